/*
 * Shows the article list for one tag. It reads the tag from the launching intent, titles the
 * screen with it after a '#', and hosts a TagAggregationFragment in flTagAggregation, given
 * channel 0, the tag and onlyTag set to true.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;

public class TagAggregationActivity extends NewsBaseActivity {
    /**
     * Stays null when the intent has no extras, and string concatenation then makes the title
     * "#null".
     */
    private String currentTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_aggregation);
        initVariable();
        initView();
    }

    private void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // Defaults to an empty string when extras exist but lack the key, which gives the
            // title "#".
            currentTag = bundle.getString("currentTag","");
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout drClickBack = findViewById(R.id.back_ll);
        tvTitle.setText("#" + currentTag);
        drClickBack.setOnClickListener(v -> finish());
        // Adds the fragment only when the container is empty, so a fragment the manager restores
        // after the activity is recreated is not stacked under a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.flTagAggregation) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flTagAggregation, createNewsListFragment())
                    .commit();
        }
    }

    private Fragment createNewsListFragment() {
        TagAggregationFragment tagAggregationFragment = new TagAggregationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", 0);
        bundle.putString("currentTag", currentTag);
        bundle.putBoolean("onlyTag", true);//加onlyTag参数
        tagAggregationFragment.setArguments(bundle);
        return tagAggregationFragment;
    }
}
