/*
 * Launch screen whose layout holds one container; the news home fragment is placed in it, and the
 * shared page behaviour comes from TMActivity.
 */
package com.pelnelix.ventures;

import android.os.Bundle;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.index.NewsMainFragment;

/**
 * 启动页：承载新闻首页 NewsMainFragment
 */
public class BottomNavigationActivity extends TMActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation);
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already had, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bottom_navigation_container, new NewsMainFragment()).commit();
        }
    }
}
