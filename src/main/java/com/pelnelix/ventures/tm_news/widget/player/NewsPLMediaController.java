/*
 * Drives an on-screen playback controller for the player library's IMediaController: a FrameLayout
 * with a start/stop button, a seek bar and current/total time labels that hides itself after a
 * timeout. Subclasses bind those views in initViews, which onFinishInflate calls before listeners
 * are wired, and draw the button state in onPausePlay. One main-thread Handler runs a repeating
 * progress refresh, a delayed hide and a debounced seek. The player is supplied through
 * setMediaPlayer, and show and hide flip the shared _isShowing flag and notify the hide listener.
 */
package com.pelnelix.ventures.tm_news.widget.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

public abstract class NewsPLMediaController extends FrameLayout implements IMediaController {
    /**
     * Auto-hide delay in milliseconds applied after taps, keys and the end of a drag.
     */
    private static final int S_DEFAULT_TIMEOUT = 6000;
    /**
     * Seek debounce while dragging: only a position that stays unchanged for 200 ms reaches
     * seekTo.
     */
    private static final int SEEK_TO_POST_DELAY_MILLIS = 200;

    private AudioManager _audioManager;
    private MediaPlayerControl _mediaPlayerControl;
    private Handler _handler = new Handler();
    /**
     * Told true on hide and false on show, only when visibility actually changes.
     */
    private PLMediaController.OnHideChangeListener _onHideChangeListener;
    private boolean _isShowing;
    /**
     * True between start and stop tracking; it makes updateProgress skip the player so the dragged
     * thumb is not overwritten.
     */
    private boolean _dragging;
    /**
     * Last duration read by updateProgress, used to turn seek bar positions into milliseconds; it
     * is 0 until the first refresh, so an earlier drag seeks to 0.
     */
    private long _duration;
    protected ImageButton _ibStartStop;
    /**
     * The pending seek, replaced on every user move so it can be cancelled.
     */
    private Runnable _lastSeekBarRunnable;

    /**
     * After initControllerView the bar runs 0 to 1000, in thousandths of the duration.
     */
    protected SeekBar _progressBar;
    protected TextView _tvTotalTime, _tvCurrentTime;

    /**
     * Refreshes progress and reposts itself every 50 ms while playing, showing and not dragging;
     * once playback stops or the controller hides, the loop ends until show or a drag release
     * posts it again.
     */
    private Runnable _progressTask = new Runnable() {
        @Override
        public void run() {
            if (_mediaPlayerControl == null || !_mediaPlayerControl.isPlaying()) {
                return;
            }
            long pos = updateProgress();
            // A negative position ends the loop without a repost.
            if (pos <= -1) {
                return;
            }
            if (!_dragging && _isShowing) {
                _handler.postDelayed(this, 50);
                updatePausePlay();
            }
        }
    };

    private Runnable _hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Toggles playback and restarts the six-second hide timer.
     */
    private OnClickListener _pauseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
          doPauseResume();
            show(S_DEFAULT_TIMEOUT);
        }
    };

    private SeekBar.OnSeekBarChangeListener _seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // show with 3,600,000 ms keeps the controller up during a long drag; show also posts
            // the progress task, so it is removed next, and the music stream is muted while
            // scrubbing.
            _dragging = true;
            show(60 * 60 * 1000);
            _handler.removeCallbacks(_progressTask);
            _audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // setProgress calls from updateProgress arrive with fromUser false and are ignored,
            // otherwise each refresh would trigger a seek.
            if (!fromUser) {
                return;
            }

            // Example: with _duration 200000 ms and progress 250, newPosition is 50000 ms and the
            // label reads "00:50".
            long newPosition = _duration * progress / 1000L;
            String time = generateTime(newPosition);
            // Cancelling the previous seek before posting a new one means a fast drag issues one
            // seekTo, 200 ms after the last move.
            _handler.removeCallbacks(_lastSeekBarRunnable);
            _lastSeekBarRunnable = () -> _mediaPlayerControl.seekTo(newPosition);
            _handler.postDelayed(_lastSeekBarRunnable, SEEK_TO_POST_DELAY_MILLIS);
            if (null != _tvCurrentTime) {
                _tvCurrentTime.setText(time);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Restores the normal timeout and unmutes before clearing the flag; the refresh
            // restarts after one second, after the last 200 ms seek delay has elapsed.
            show(S_DEFAULT_TIMEOUT);
            _handler.removeCallbacks(_progressTask);
            _audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            _dragging = false;
            _handler.postDelayed(_progressTask, 1000);
        }
    };
    public NewsPLMediaController(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NewsPLMediaController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsPLMediaController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * The AudioManager serves only to mute and unmute the music stream around drags.
     */
    private void init(Context context) {
        _audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void initControllerView() {
        if (_ibStartStop != null) {
            _ibStartStop.requestFocus();
            _ibStartStop.setOnClickListener(_pauseListener);
        }

        if (_progressBar != null) {
            _progressBar.setOnSeekBarChangeListener(_seekListener);
            _progressBar.setThumbOffset(1);
            // A max of 1000 gives the per-mille scale used by updateProgress and
            // onProgressChanged.
            _progressBar.setMax(1000);
            _progressBar.setEnabled(true);
        }
    }

    protected abstract void initViews();

    /**
     * Order matters: initViews must assign the protected view fields before initControllerView
     * attaches listeners to them.
     */
    @Override
    public void onFinishInflate() {
        initViews();
        initControllerView();
        super.onFinishInflate();
    }

    /**
     * Consumes every touch and only restarts the hide timer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show(S_DEFAULT_TIMEOUT);
        return true;
    }

    /**
     * Restarts the timer but returns false, so trackball events keep propagating.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(S_DEFAULT_TIMEOUT);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only events with repeat count 0 toggle, so holding the key does not toggle repeatedly.
        boolean uniqueDown = event.getRepeatCount() == 0;
        if (uniqueDown
                && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE)) {
            doPauseResume();
            show(S_DEFAULT_TIMEOUT);
            if (_ibStartStop != null) {
                _ibStartStop.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            // Pauses only when playing and consumes the key either way.
            if (_mediaPlayerControl.isPlaying()) {
                _mediaPlayerControl.pause();
                updatePausePlay();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            // Back and menu are consumed here and only hide the controller.
            hide();
            return true;
        }

        // Any other key keeps the controller visible and continues normal dispatch.
        show(S_DEFAULT_TIMEOUT);
        return super.dispatchKeyEvent(event);
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        _mediaPlayerControl = player;
    }

    /**
     * The controller sits in its own layout, so the anchor is ignored.
     */
    @Override
    public void setAnchorView(View view) {
    }

    @Override
    public void show() {
        show(S_DEFAULT_TIMEOUT);
    }

    /**
     * A timeout of 0 schedules no hide and cancels none, so an earlier pending hide still fires.
     */
    public void show(int timeout) {
        if (!_isShowing) {
            if (_ibStartStop != null) {
                _ibStartStop.requestFocus();
            }
            disableUnsupportedButtons();
            setVisibility(View.VISIBLE);
            _isShowing = true;
            if (_onHideChangeListener != null) {
                _onHideChangeListener.onHideChange(false);
            }
        }
        updatePausePlay();

        // Removing before posting keeps a single progress loop running.
        _handler.removeCallbacks(_progressTask);
        _handler.post(_progressTask);
        if (timeout != 0) {
            _handler.removeCallbacks(_hideTask);
            _handler.postDelayed(_hideTask, timeout);
        }
    }

    @Override
    public void hide() {
        // Only a visible controller changes state; a failed setVisibility is printed and the
        // controller is still marked hidden.
        if (_isShowing) {
            try {
                _handler.removeCallbacks(_progressTask);
                setVisibility(View.INVISIBLE);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            _isShowing = false;
            if (_onHideChangeListener != null) {
                _onHideChangeListener.onHideChange(true);
            }
        }
    }

    @Override
    public boolean isShowing() {
        return _isShowing;
    }

    /**
     * Disabling unsupported buttons afterwards keeps the button off when the player cannot pause,
     * even if enabled is true.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (_ibStartStop != null) {
            _ibStartStop.setEnabled(enabled);
        }
        if (_progressBar != null) {
            _progressBar.setEnabled(enabled);
        }
        disableUnsupportedButtons();
    }

    /**
     * Returns 0 without reading the player when none is set or a drag is in progress; otherwise
     * returns the current position in milliseconds.
     */
    private long updateProgress() {
        if (_mediaPlayerControl == null || _dragging) {
            return 0;
        }

        long position = _mediaPlayerControl.getCurrentPosition();
        long duration = _mediaPlayerControl.getDuration();
        _duration = duration;
        if (_progressBar != null) {
            if (duration > 0) {
                // Example: position 30000 and duration 120000 give 1000 * 30000 / 120000 = 250; a
                // zero or negative duration leaves the bar untouched.
                long pos = 1000L * position / duration;
                _progressBar.setProgress((int) pos);
            }
            int percent = _mediaPlayerControl.getBufferPercentage();
            // Buffer percent is scaled to the 0–1000 range, so 40 % becomes 400.
            _progressBar.setSecondaryProgress(percent * 10);
        }

        if (_tvTotalTime != null) {
            _tvTotalTime.setText(generateTime(duration));
        }

        if (null != _tvCurrentTime) {
            _tvCurrentTime.setText(generateTime(position));
        }
        return position;
    }

    /**
     * Truncates to whole seconds; 3725000 ms becomes "01:02:05", and 65000 ms becomes "01:05"
     * because the hour field is dropped below one hour.
     */
    private static String generateTime(long position) {
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private void updatePausePlay() {
        if (_ibStartStop == null || _mediaPlayerControl == null) {
            return;
        }
        onPausePlay(_mediaPlayerControl.isPlaying());
    }

    /**
     * Errors of the IncompatibleClassChangeError kind from canPause are printed and the button is
     * left as it was.
     */
    private void disableUnsupportedButtons() {
        try {
            if (_ibStartStop != null && _mediaPlayerControl != null && !_mediaPlayerControl.canPause()) {
                _ibStartStop.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing without a player; otherwise flips the state and redraws the button.
     */
    private void doPauseResume() {
        if (_mediaPlayerControl == null) {
            return;
        }

        if (_mediaPlayerControl.isPlaying()) {
            _mediaPlayerControl.pause();
        } else {
            _mediaPlayerControl.start();
        }
        updatePausePlay();
    }

    /**
     * Subclass hook for the button icon, invoked through updatePausePlay only when both the button
     * and the player are set.
     */
    protected abstract void onPausePlay(boolean isPlaying);

    /**
     * Takes PLMediaController's listener type, which the _onHideChangeListener field also uses.
     */
    public void setOnHideChangeListener(PLMediaController.OnHideChangeListener onHideChangeListener) {
        _onHideChangeListener = onHideChangeListener;
    }

    /**
     * 隐藏显示回调监听
     */
    public interface OnHideChangeListener {
        void onHideChange(boolean isHide);
    }
}
