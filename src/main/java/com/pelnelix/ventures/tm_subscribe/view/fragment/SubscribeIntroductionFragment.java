/*
 * Shows an introduction text and a subscription name taken from the fragment's arguments under the
 * keys "intro_two" and "subscribe_name". onViewCreated binds both text views and fills them from
 * the arguments. refreshData writes new values back into the same keys and, once the views exist,
 * also sets them on screen. The name view is hidden each time the view is created.
 */
package com.pelnelix.ventures.tm_subscribe.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.tm_news.R;

/**
 * 订阅介绍 Fragment
 */
public class SubscribeIntroductionFragment extends TMFragment {

    private TextView introTwoTv;
    private TextView introSubscribeNameTv;

    public SubscribeIntroductionFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscribe_introduction, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        introTwoTv = view.findViewById(R.id.intro_two_tv);
        introSubscribeNameTv = view.findViewById(R.id.intro_subscribe_name_tv);

        // Without arguments both views keep the text from the layout; the missing-key default is
        // an empty string.
        Bundle arguments = getArguments();
        if (arguments != null) {
            introTwoTv.setText(arguments.getString("intro_two", ""));
            introSubscribeNameTv.setText(arguments.getString("subscribe_name", ""));
        }
        // The name view is hidden after its text is set, and neither method makes it visible
        // again, so the name is held but not shown.
        introSubscribeNameTv.setVisibility(View.GONE);
    }

    public void refreshData(String name, String intro) {
        // Kept in the arguments too, so that a call before onViewCreated is shown there.
        getArguments().putString("subscribe_name", name);
        getArguments().putString("intro_two", intro);
        // Both views are null until onViewCreated binds them, so before that only the arguments
        // change.
        if (introSubscribeNameTv != null && introTwoTv != null) {
            introSubscribeNameTv.setText(name);
            introTwoTv.setText(intro);
        }
    }

}
