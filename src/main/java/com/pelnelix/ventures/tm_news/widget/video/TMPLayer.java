/*
 * Extends the GSYVideoPlayer standard player and watches its state changes. It calls the
 * registered callback's ready when the player enters the playing state and pause when it enters
 * the paused state.
 */
package com.pelnelix.ventures.tm_news.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 播放器：开始播放时回调 ready()，暂停时回调 pause()
 */
public class TMPLayer extends StandardGSYVideoPlayer {

    public interface PlayCallBack {
        void ready();

        void pause();
    }

    private PlayCallBack playCallBack;

    public TMPLayer(Context context) {
        super(context);
    }

    public TMPLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayCallBack(PlayCallBack playCallBack) {
        this.playCallBack = playCallBack;
    }

    @Override
    protected void setState(int state) {
        // The old state is read before super.setState changes it, so calling again with the same
        // state fires nothing.
        int old = mCurrentState;
        super.setState(state);
        if (playCallBack == null || old == state) {
            return;
        }
        // Other states, such as completion or error, trigger no callback.
        if (state == CURRENT_STATE_PLAYING) {
            playCallBack.ready();
        } else if (state == CURRENT_STATE_PAUSE) {
            playCallBack.pause();
        }
    }
}
