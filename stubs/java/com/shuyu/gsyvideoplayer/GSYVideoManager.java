/* Stand-in for GSYVideoPlayer (not served): tracks the one player that plays. Nothing is downloaded or
 * cached, so nothing is buffered and no video plays from a cache file. */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYBaseVideoPlayer mCurrentPlayer;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = instance().mCurrentPlayer;
        if (player != null) {
            player.release();
        }
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mCurrentPlayer;
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        mCurrentPlayer = player;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public boolean isCacheFile() {
        return false;
    }
}
