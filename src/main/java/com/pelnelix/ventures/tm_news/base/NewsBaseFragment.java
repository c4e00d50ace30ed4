package com.pelnelix.ventures.tm_news.base;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mmkv.MMKV;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.tm_news.util.ACache;

/**
 * A base fragment that takes its context from the host activity, sets up the ACache and
 * initialises MMKV in onCreate. Any exception thrown during this setup is caught and printed, so
 * fragment creation still continues.
 */
public class NewsBaseFragment extends TMFragment {
    protected Context mContext;    // 上下文
    protected ACache aCache;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mContext = getActivity();
            aCache =ACache.get(mContext);
            if (mContext != null) {
                // MMKV.initialize returns the MMKV root directory path, which is printed to
                // standard output.
                String initialize = MMKV.initialize(mContext);
                System.out.println(initialize);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
