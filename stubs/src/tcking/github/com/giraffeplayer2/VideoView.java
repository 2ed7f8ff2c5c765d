/*
 * Stand-in for the GiraffePlayer2 video player, which no registry serves. A renderer is not
 * rebuilt here: the player keeps the path it was given and whether it plays and loops.
 */
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The player's view: a cover image, and the player for the path it was given. */
public class VideoView extends FrameLayout {

    private final VideoInfo videoInfo = new VideoInfo();
    private final GiraffePlayer player = new GiraffePlayer();
    private final ImageView coverView;
    private PlayerListener playerListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public VideoView setVideoPath(String path) {
        videoInfo.setUri(Uri.parse(path));
        return this;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public GiraffePlayer getPlayer() {
        return player;
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public boolean isCurrentActivePlayer() {
        return player.isPlaying();
    }

    public VideoView setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
        return this;
    }
}
