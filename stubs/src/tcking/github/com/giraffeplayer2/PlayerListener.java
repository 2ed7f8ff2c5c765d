/*
 * Stand-in for the GiraffePlayer2 video player, which no registry serves. A renderer is not
 * rebuilt here: the player keeps the path it was given and whether it plays and loops.
 */
package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.IjkTimedText;

public interface PlayerListener {
    void onPrepared(GiraffePlayer giraffePlayer);

    void onBufferingUpdate(GiraffePlayer giraffePlayer, int percent);

    void onCompletion(GiraffePlayer giraffePlayer);

    boolean onInfo(GiraffePlayer giraffePlayer, int what, int extra);

    boolean onError(GiraffePlayer giraffePlayer, int what, int extra);

    void onSeekComplete(GiraffePlayer giraffePlayer);

    void onPause(GiraffePlayer giraffePlayer);

    void onRelease(GiraffePlayer giraffePlayer);

    void onStart(GiraffePlayer giraffePlayer);

    void onTargetStateChange(int oldState, int newState);

    void onCurrentStateChange(int oldState, int newState);

    void onDisplayModelChange(int oldModel, int newModel);

    void onPreparing(GiraffePlayer giraffePlayer);

    void onTimedText(GiraffePlayer giraffePlayer, IjkTimedText text);

    void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress);

    void onLazyLoadError(GiraffePlayer giraffePlayer, String message);
}
