#!/usr/bin/env bash
# Unpacks the AARs that Maven copied and links the app's resources with those of every AAR (Debian's aapt v1): R.java for the
# app and each library package, the resources apk, and the config by which Robolectric finds
# them. Puts each AAR's classes on the class path. Argument: the Maven target directory.
set -euo pipefail
target=$1
res=(-S src/main/res)
packages=()
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
unpack() {
    dir=$1/$(basename "$2" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$2")
    (cd "$3" && jar xf "$dir/classes.jar")
}
for aar in "$target"/aars/*.aar; do
    unpack "$target/aars" "$aar" "$target/classes"
done
for dir in "$target"/aars/*/; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # The first commit holds androidx.core.ktx's R itself.
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.core.ktx ]; then packages+=("$package"); fi
done
for aar in "$target"/test-aars/*.aar; do
    unpack "$target/test-aars" "$aar" "$target/test-classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.Cyritix.Area.videostatus
PROPERTIES
