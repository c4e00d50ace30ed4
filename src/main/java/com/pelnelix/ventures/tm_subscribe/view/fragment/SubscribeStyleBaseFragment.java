/*
 * Base fragment for the subscription styles. It keeps the hosting activity in mContext, which is
 * set in onViewCreated, so subclasses must call super first.
 */
package com.pelnelix.ventures.tm_subscribe.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pelnelix.ventures.base.TMFragment;

/**
 * 订阅顶层样式类
 */
public class SubscribeStyleBaseFragment extends TMFragment {

    protected FragmentActivity mContext;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
    }
}
