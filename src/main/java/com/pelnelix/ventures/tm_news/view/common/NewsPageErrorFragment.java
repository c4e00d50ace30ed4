/*
 * Shows a static error page: the fragment inflates its layout with attachToRoot false, leaving the
 * fragment manager to add the view to the container.
 */
package com.pelnelix.ventures.tm_news.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseFragment;

public class NewsPageErrorFragment extends NewsBaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tm_news_page_error, container, false);
    }
}
