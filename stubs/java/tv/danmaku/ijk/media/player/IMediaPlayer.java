/*
 * Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk), a native player that cannot run here. The
 * app only uses the type as a parameter and wraps android.media.MediaPlayer in it.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
