/* Stand-in for GSYVideoPlayer (not served): a plain player view (cover slot, start button, back button and
 * title on top, fullscreen button, fullscreen lock) that decodes nothing. It keeps what the app sets and a
 * clock-driven play state, and fires the callbacks in order: startPlayLogic -> onPrepared (posted), release,
 * startWindowFullscreen -> a copy of the same class (needs a public (Context) constructor) laid over the
 * activity, whose back button returns -> onQuitFullscreen. Nothing is decoded, so the length stays 0. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected FrameLayout mThumbImageViewLayout;
    protected ImageView mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;

    protected String mUrl;
    protected String mTitle;
    protected String mPlayTag;
    protected boolean mCache;
    protected boolean mLooping;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected long mPosition;
    protected long mStartedAt;

    private GSYBaseVideoPlayer mFullPlayer;
    private boolean mHideActionBar;
    private boolean mHideStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStart());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        mLockScreen.setVisibility(GONE);
        mLockScreen.setOnClickListener(v -> {
            mLockCurScreen = !mLockCurScreen;
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        });
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        // Only kept and copied to the fullscreen player: nothing is fetched, so nothing is cached
        // while playing as the library does.
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setLooping(boolean looping) {
        // Only kept: with nothing decoded, playback never ends, so this stub never loops and never
        // calls onAutoComplete, which the library calls when a video finishes.
        mLooping = looping;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        // Only kept: this stub has no touch gestures for seeking, volume or brightness, which the
        // library turns on or off with this flag.
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** One player plays at a time: starting this one releases the one playing before. */
    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYBaseVideoPlayer previous = manager.getCurrentPlayer();
        manager.setCurrentPlayer(this);
        if (previous != null && previous != this) {
            previous.release();
        }
        mPosition = 0;
        setState(CURRENT_STATE_PREPAREING);
        prepareLater();
    }

    private void prepareLater() {
        // Fires on the next main-loop turn without opening mUrl, whereas the library waits for its
        // decoder to prepare; a release before then leaves the state off PREPAREING, so onPrepared
        // is skipped.
        mHandler.post(() -> {
            if (mCurrentState == CURRENT_STATE_PREPAREING) {
                onPrepared();
            }
        });
    }

    public void onPrepared() {
        mStartedAt = SystemClock.uptimeMillis();
        setState(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
        reportProgress();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mPosition = getCurrentPositionWhenPlaying();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mStartedAt = SystemClock.uptimeMillis();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        mPosition = 0;
        setState(CURRENT_STATE_NORMAL);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getCurrentPlayer() == this) {
            manager.setCurrentPlayer(null);
        }
    }

    public void seekTo(long position) {
        mPosition = position;
        mStartedAt = SystemClock.uptimeMillis();
        reportProgress();
    }

    public int getCurrentPositionWhenPlaying() {
        // The position comes from the uptime clock since mStartedAt plus mPosition, not from a
        // decoder, so it keeps growing with no end: paused 3000 ms in, it gives 3000, and 500 ms
        // after resuming it gives 3500.
        long position = mPosition;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            position += SystemClock.uptimeMillis() - mStartedAt;
        }
        return (int) position;
    }

    /** Nothing is decoded, so the length of the video is not known. */
    public int getDuration() {
        return 0;
    }

    /**
     * Runs only from onPrepared and seekTo, not on a timer during playback as in the library; the
     * buffered percent is always 0, and since getDuration is 0 here, so is the played percent.
     */
    private void reportProgress() {
        if (mGSYVideoProgressListener != null) {
            int position = getCurrentPositionWhenPlaying();
            int duration = getDuration();
            mGSYVideoProgressListener.onProgress(duration > 0 ? position * 100 / duration : 0, 0, position, duration);
        }
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState == CURRENT_STATE_NORMAL) {
            startPlayLogic();
        }
    }

    protected void setState(int state) {
        mCurrentState = state;
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
    }

    /** Playback moves to the other player; the manager follows it. */
    private void takeStateFrom(GSYBaseVideoPlayer from) {
        mPosition = from.getCurrentPositionWhenPlaying();
        mStartedAt = SystemClock.uptimeMillis();
        setState(from.mCurrentState);
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            prepareLater();
        }
        from.setState(CURRENT_STATE_NORMAL);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getCurrentPlayer() == from) {
            manager.setCurrentPlayer(this);
        }
    }

    /** actionBar / statusBar: whether to hide the action bar / the status bar while fullscreen. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setUp(mUrl, mCache, mTitle);
        full.mPlayTag = mPlayTag;
        full.mLooping = mLooping;
        full.mIsTouchWiget = mIsTouchWigetFull;
        full.mNeedLockFull = mNeedLockFull;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mLockClickListener = mLockClickListener;
        full.mGSYVideoProgressListener = mGSYVideoProgressListener;
        full.mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        full.mBackButton.setVisibility(VISIBLE);
        full.mBackButton.setOnClickListener(v -> onBackFullscreen());
        full.setOnClickListener(v -> {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickBlankFullscreen(mUrl, mTitle, full);
            }
        });
        full.takeStateFrom(this);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHideActionBar = actionBar;
        mHideStatusBar = statusBar;
        showBars(activity, false);
        mFullPlayer = full;
        return full;
    }

    /** Leaves the fullscreen copy opened by startWindowFullscreen, if one is showing. */
    public void onBackFullscreen() {
        GSYBaseVideoPlayer full = mFullPlayer;
        if (full == null) {
            return;
        }
        mFullPlayer = null;
        ((ViewGroup) full.getParent()).removeView(full);
        showBars((Activity) full.getContext(), true);
        takeStateFrom(full);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    private void showBars(Activity activity, boolean show) {
        if (mHideStatusBar) {
            if (show) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (mHideActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (show) {
                    bar.show();
                } else {
                    bar.hide();
                }
            }
        }
    }

    private static Activity scanForActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
