/*
 * My-posts screen with a two-page ViewPager and two tab labels kept in sync both ways: a label
 * click moves the pager, and a page change marks the matching label selected. Page 0 is
 * DynamicFragment and page 1 is an empty placeholder fragment.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.myissue;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;

/**
 * 我的发布：动态（DynamicFragment）与消息两页，上方两个标签切换
 */
public class MyIssueFragment extends TMBaseFragment {

    @BindView(R2.id.viewpager)
    ViewPager mViewpager;
    @BindView(R2.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R2.id.tv_message)
    TextView tv_message;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_myissue_zp01yx_bwusb;
    }

    @Override
    protected void initView() {
        // The child fragment manager ties the pages to this fragment's lifecycle, and with the
        // resume-only behavior only the visible page reaches the resumed state.
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // 消息页没有内容来源，显示空页
                return position == 0 ? new DynamicFragment() : new Fragment(R.layout.fragment_empty_zp01yx_view);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Page-change callbacks do not fire for the initial page, so the first tab is marked here.
        selectTab(0);
    }

    private void selectTab(int position) {
        tv_dynamic.setSelected(position == 0);
        tv_message.setSelected(position == 1);
    }

    @OnClick({R2.id.tv_dynamic, R2.id.tv_message})
    public void onClick(View v) {
        // Any id other than tv_dynamic maps to page 1, and only tv_message can send one.
        mViewpager.setCurrentItem(v.getId() == R.id.tv_dynamic ? 0 : 1);
    }
}
