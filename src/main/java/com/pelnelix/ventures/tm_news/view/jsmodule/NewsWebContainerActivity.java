/*
 * Builds the web container activity for the news module and supplies the news-specific fragment,
 * passing it the container's bundle unchanged.
 */
package com.pelnelix.ventures.tm_news.view.jsmodule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tianma.tm_new_time.container.TMWebContainerActivity;

public class NewsWebContainerActivity extends TMWebContainerActivity {
    @Override
    protected Fragment createWebContainerFragment(Bundle bundle) {
        return NewsWebContainerFragment.newInstance(bundle);
    }
}
