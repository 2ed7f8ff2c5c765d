/*
 * Stand-in for the GiraffePlayer2 video player, which no registry serves. A renderer is not
 * rebuilt here: the player keeps the path it was given and whether it plays and loops.
 */
package tcking.github.com.giraffeplayer2;

public class GiraffePlayer {

    private boolean playing;
    private boolean looping;

    public void start() {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }
}
