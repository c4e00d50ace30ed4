/* Stand-in for SmartRefreshLayout 1.x (not served): the view shown above the content while pulling down. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    int STATE_PULLING = 0;
    int STATE_RELEASE = 1;
    int STATE_REFRESHING = 2;
    int STATE_FINISHED = 3;

    View getView();

    void onStateChanged(int state);
}
