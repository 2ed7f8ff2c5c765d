/*
 * Stand-in for the GiraffePlayer2 video player, which no registry serves. A renderer is not
 * rebuilt here: the player keeps the path it was given and whether it plays and loops.
 */
package tcking.github.com.giraffeplayer2;

import android.net.Uri;

public class VideoInfo {

    private Uri uri;
    private boolean fullScreenOnly;

    public VideoInfo setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public VideoInfo setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
        return this;
    }
}
