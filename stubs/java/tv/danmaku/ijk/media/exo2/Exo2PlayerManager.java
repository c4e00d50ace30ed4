/* Stand-in for GSYVideoPlayer's ExoPlayer2 back end (not served): only its class literal is used. */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
