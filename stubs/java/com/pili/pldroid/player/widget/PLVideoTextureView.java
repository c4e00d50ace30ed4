/* Stand-in for PLDroidPlayer 2.x (not served): a plain black view that decodes nothing. It reads the local
 * video's length from its metadata, runs the position on the clock while started, fires the completion
 * listener at the end, and drives the media controller; a touch shows or hides the controller. */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private String mVideoPath;
    private long mDuration;
    private long mPosition;
    private long mStartedAt;
    private boolean mPlaying;
    private IMediaController mMediaController;
    private PLOnCompletionListener mOnCompletionListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCompletionTask = this::onPlaybackEnd;

    public PLVideoTextureView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setVideoPath(String path) {
        stopPlayback();
        mVideoPath = path;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // When the length can't be read, for instance from a stream the retriever can't open,
            // the duration stays 0. No completion is then ever posted and the position keeps
            // growing. The real player instead learns the length when it prepares the stream.
            mDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            mDuration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void setMediaController(IMediaController controller) {
        mMediaController = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
        controller.setEnabled(true);
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void start() {
        if (mVideoPath == null || mPlaying) {
            return;
        }
        if (mDuration > 0 && mPosition >= mDuration) {
            mPosition = 0;
        }
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public void pause() {
        if (mPlaying) {
            mPosition = getCurrentPosition();
            mPlaying = false;
            mHandler.removeCallbacks(mCompletionTask);
        }
    }

    public void stopPlayback() {
        mPlaying = false;
        mPosition = 0;
        mVideoPath = null;
        mHandler.removeCallbacks(mCompletionTask);
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public long getCurrentPosition() {
        long position = mPosition;
        if (mPlaying) {
            position += SystemClock.uptimeMillis() - mStartedAt;
        }
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    @Override
    public void seekTo(long pos) {
        mPosition = pos;
        mStartedAt = SystemClock.uptimeMillis();
        if (mPlaying) {
            scheduleCompletion();
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    /** A local file is all there. */
    @Override
    public int getBufferPercentage() {
        // Any path that is set counts as fully buffered here, network or not; the real player
        // reports how much it has actually buffered.
        return mVideoPath != null ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        return true;
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletionTask);
        if (mDuration > 0) {
            mHandler.postDelayed(mCompletionTask, Math.max(0, mDuration - mPosition));
        }
    }

    private void onPlaybackEnd() {
        mPlaying = false;
        mPosition = mDuration;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }
}
