/* Stand-in for SmartRefreshLayout 1.x (not served): the view shown below the content while pulling up. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    int STATE_PULLING = 0;
    int STATE_RELEASE = 1;
    int STATE_LOADING = 2;
    int STATE_FINISHED = 3;
    int STATE_NO_MORE_DATA = 4;

    View getView();

    void onStateChanged(int state);
}
