/*
 * Shows full-size pages of one album in a ViewPager, starting at the item passed in, and lets the
 * user toggle the current item in a selection collection of its own. That collection starts from
 * the saved state or from the caller's bundle. On back it returns the collection to the caller
 * with apply false, and on the apply button with apply true, always using RESULT_OK. The album's
 * cursor is copied into a list once it loads, and the title, check icon and apply button are
 * redrawn after each page change or toggle.
 */
package com.pelnelix.ventures.tm_news.view.matisse.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览：左右翻看相册里的媒体，勾选或取消当前一张；返回时带回选中集合，点“完成”则直接完成选择
 */
public class NewsAlbumPreviewActivity extends NewsBaseActivity implements AlbumMediaCollection.AlbumMediaCallbacks {

    private final AlbumMediaCollection mCollection = new AlbumMediaCollection();
    /**
     * The collection is built in a field initializer with this activity, so it exists before
     * onCreate fills it.
     */
    private final SelectedItemCollection mSelectedCollection = new SelectedItemCollection(this);
    private final List<Item> mItems = new ArrayList<>();
    private SelectionSpec mSpec;
    private ViewPager mPager;
    private ImageView mCheck;
    private TextView mTitle;
    private TextView mApply;
    private boolean mOriginalEnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        // The theme has to be set before super.onCreate and setContentView for it to affect the
        // inflated layout.
        setTheme(mSpec.themeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_album_preview);
        // Saved state wins over the intent bundle, so a recreated activity keeps the toggles made
        // here instead of the caller's original selection.
        mSelectedCollection.onCreate(savedInstanceState != null ? savedInstanceState : getIntent().getBundleExtra("extra_default_bundle"));
        mOriginalEnable = getIntent().getBooleanExtra("extra_result_original_enable", false);
        mPager = findViewById(R.id.vpPreview);
        mCheck = findViewById(R.id.ivPreviewCheck);
        mTitle = findViewById(R.id.tvPreviewCount);
        mApply = findViewById(R.id.button_apply);
        findViewById(R.id.back_ll).setOnClickListener(v -> sendBack(false));
        mApply.setOnClickListener(v -> sendBack(true));
        mCheck.setOnClickListener(v -> toggleCurrent());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateViews();
            }
        });
        mCollection.onCreate(this, this);
        // Passing false means no capture entry is added, so every page is real media.
        mCollection.load(getIntent().getParcelableExtra("extra_album"), false);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mSelectedCollection.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCollection.onDestroy();
    }

    @Override
    public void onBackPressed() {
        sendBack(false);
    }

    /**
     * The rows are copied into mItems so the pager never reads the cursor again. The cursor is
     * rewound to -1 first so the loop starts at the first row whatever its current position.
     */
    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        mItems.clear();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            mItems.add(Item.valueOf(cursor));
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(imageView).load(mItems.get(position).getContentUri()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        Item start = getIntent().getParcelableExtra("extra_item");
        // If the start item isn't in the list, indexOf returns -1 and max clamps it to page 0.
        mPager.setCurrentItem(Math.max(0, mItems.indexOf(start)), false);
        updateViews();
    }

    /**
     * Nothing needs resetting because the pages use the copied list, not the cursor.
     */
    @Override
    public void onAlbumMediaReset() {
    }

    private void toggleCurrent() {
        // An empty album has no current item to toggle, so the tap is ignored.
        if (mItems.isEmpty()) {
            return;
        }
        Item item = mItems.get(mPager.getCurrentItem());
        if (mSelectedCollection.isSelected(item)) {
            mSelectedCollection.remove(item);
        } else {
            // Only a null cause lets the item be added. Any other cause leaves the selection
            // unchanged.
            IncapableCause cause = mSelectedCollection.isAcceptable(item);
            IncapableCause.handleCause(this, cause);
            if (cause == null) {
                mSelectedCollection.add(item);
            }
        }
        updateViews();
    }

    private void updateViews() {
        // The apply button is disabled while nothing is selected, and otherwise its label shows
        // count and limit. For example, 3 selected with a limit of 9 shows 3/9. Page title and
        // check icon are skipped for an empty album.
        int count = mSelectedCollection.count();
        mApply.setEnabled(count > 0);
        mApply.setText(count == 0 ? "完成" : "完成（" + count + "/" + mSpec.maxSelectable + "）");
        if (mItems.isEmpty()) {
            return;
        }
        mTitle.setText((mPager.getCurrentItem() + 1) + "/" + mItems.size());
        boolean selected = mSelectedCollection.isSelected(mItems.get(mPager.getCurrentItem()));
        mCheck.setImageResource(selected ? R.drawable.ic_news_matisse_checked : R.drawable.ic_news_matisse_un_checked);
    }

    /**
     * Back and apply both return RESULT_OK with the current selection, and only the apply flag
     * tells them apart. The original-image flag received in the intent is sent back unchanged.
     */
    private void sendBack(boolean apply) {
        Intent intent = new Intent();
        intent.putExtra("extra_result_bundle", mSelectedCollection.getDataWithBundle());
        intent.putExtra("extra_result_apply", apply);
        intent.putExtra("extra_result_original_enable", mOriginalEnable);
        setResult(RESULT_OK, intent);
        finish();
    }
}
