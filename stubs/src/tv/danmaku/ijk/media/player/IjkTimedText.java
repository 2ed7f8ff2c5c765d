/*
 * Stand-in for ijkplayer's timed text, which no registry serves: the player stand-in never
 * renders, so it never has subtitles to pass on.
 */
package tv.danmaku.ijk.media.player;

public class IjkTimedText {
}
