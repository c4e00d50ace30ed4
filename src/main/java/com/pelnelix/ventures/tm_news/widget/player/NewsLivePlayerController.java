/*
 * Concrete controller for the news live player. It binds the base class's start/stop button, time
 * labels and seek bar to this layout's ids, and swaps the button icon when playback starts or
 * pauses.
 */
package com.pelnelix.ventures.tm_news.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelix.ventures.tm_news.R;

public class NewsLivePlayerController extends PLMediaController {
    public NewsLivePlayerController(@NonNull Context context) {
        super(context);
    }

    public NewsLivePlayerController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsLivePlayerController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from onFinishInflate before the base wires listeners, so these ids must exist in the
     * inflated layout or the base skips the matching control.
     */
    @Override
    protected void initViews() {
        _ibStartStop = (ImageButton) findViewById(R.id.controller_stop_play);
        _tvCurrentTime = (TextView) findViewById(R.id.current);
        _tvTotalTime = (TextView) findViewById(R.id.total);
        _progressBar = (SeekBar) findViewById(R.id.bottom_seek_progress);
    }

    /**
     * Called by the base whenever it refreshes play state; a playing stream shows the stop icon
     * and a paused one shows the play icon.
     */
    @Override
    protected void onPausePlay(boolean isPlaying) {
        if (isPlaying) {
            _ibStartStop.setImageResource(R.drawable.player_stop);
        } else {
            _ibStartStop.setImageResource(R.drawable.play_player);
        }
    }
}
