/* Stand-in for SmartRefreshLayout 1.x (not served): a text footer telling the load-more state.
   The pulling and release texts are read when a footer is created; the others each time they are shown. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Only a centered TextView here; the library's classic footer also shows an arrow and a progress
 * image beside its text.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private final String pulling = REFRESH_FOOTER_PULLING;
    private final String release = REFRESH_FOOTER_RELEASE;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(pulling);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case STATE_RELEASE:
                setText(release);
                break;
            case STATE_LOADING:
                setText(REFRESH_FOOTER_LOADING);
                break;
            case STATE_FINISHED:
                setText(REFRESH_FOOTER_FINISH);
                break;
            case STATE_NO_MORE_DATA:
                setText(REFRESH_FOOTER_NOTHING);
                break;
            default:
                setText(pulling);
        }
    }
}
