/*
 * Hosts one of three subscription style fragments in the container subscribe_fl, chosen by the
 * "small_style_one" argument. onViewCreated first copies "small_style_two" into
 * "subscribe_article_style" in its own arguments Bundle. It then hands that same Bundle to the
 * chosen child, so the child reads the article style from its own arguments. Without arguments no
 * child is added.
 */
package com.pelnelix.ventures.tm_subscribe.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;

/**
 * 订阅主页 Fragment
 */
public class SubscribeMainFragment extends TMFragment {

    private final static String TAG = "SubscribeMainFragment";

    public SubscribeMainFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscribe_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TMLog.i(TAG, "onViewCreated");

        Bundle arguments = getArguments();
        // Both style keys default to 1 when missing, which selects style 141 with article style 1.
        if (arguments != null) {
            // 小模式
            int smallStyle = arguments.getInt("small_style_one", 1);
            // 设置小模式 2 里面文章的样式
            arguments.putInt("subscribe_article_style", arguments.getInt("small_style_two", 1));
            String tag;
            Fragment fragment;
            FragmentManager childFragmentManager = getChildFragmentManager();
            // A value of 1 picks style 141, 2 picks 142, and any other value (for example 0 or 3)
            // picks 143.
            if (smallStyle == 1) {
                tag = SubscribeStyle141Fragment.class.getSimpleName();
                Fragment oldFragment = childFragmentManager.findFragmentByTag(tag);
                // A child left under the same tag, from an earlier onViewCreated or from restored
                // state, is removed before a new instance is made.
                if (oldFragment != null) {
                    childFragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss();
                }

                fragment = new SubscribeStyle141Fragment();
            } else if(smallStyle == 2) {
                tag = SubscribeStyle142Fragment.class.getSimpleName();
                Fragment oldFragment = childFragmentManager.findFragmentByTag(tag);
                if (oldFragment != null) {
                    childFragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss();
                }

                fragment = new SubscribeStyle142Fragment();
            } else {
                tag = SubscribeStyle143Fragment.class.getSimpleName();
                Fragment oldFragment = childFragmentManager.findFragmentByTag(tag);
                if (oldFragment != null) {
                    childFragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss();
                }

                fragment = new SubscribeStyle143Fragment();
            }

            // setArguments keeps a reference to this Bundle, so the subscribe_article_style value
            // written above reaches the child. SubscribeStyle142Fragment reads it there.
            fragment.setArguments(arguments);
            // replace swaps out whatever sits in subscribe_fl and tags the new child so the lookup
            // above finds it next time. commitAllowingStateLoss does not throw if state was
            // already saved, but the change may then be lost on restore.
            childFragmentManager.beginTransaction().replace(R.id.subscribe_fl, fragment, tag).commitAllowingStateLoss();

        }

    }

}
