/*
 * Multi-type news adapter base that gives the shared header layout its own holder and works out,
 * for each position, whether the row is the header, a data row or one of the adapter's fixed
 * special types. Data rows get their type from getDefItemViewType.
 */
package com.pelnelix.ventures.tm_news.adapter.newslist;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseNewsListAdapter extends BaseMultiItemQuickAdapter<ListV3Item, BaseViewHolder> {

    public BaseNewsListAdapter(List<ListV3Item> data) {
        super(data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // 268435729 is the value getItemViewType returns for the header row.
        if (viewType == 268435729) {
            //如果是这个type，就为它设置一个header view
            final LinearLayout headerLayout = getHeaderLayout();
            // Without a header layout, the call falls through to the library's own holder
            // creation.
            if (headerLayout != null) {
                // A view can have only one parent. The header is detached first, because adding an
                // attached view to another parent would throw.
                if (headerLayout.getParent() instanceof ViewGroup) {
                    ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
                }
                return new BaseViewHolder(headerLayout);
            }
        }
        //其他类型交给 super 处理
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        //有 emptyView 时按位置返回 header / empty / footer 类型
        if (hasEmptyView()) {
            // True only when headers may show alongside the empty view and a header layout exists.
            boolean header;
            if (getHeaderWithEmptyEnable() && hasHeaderLayout()) {
                header = true;
            } else {
                header = false;
            }
            // The types are fixed by position. With a header, 0 is the header and 1 gets the same
            // type that position 0 gets without one. Without a header, position 1 gets 268436275.
            switch (position) {
                case 0:
                    if (header)
                        return 268435729;
                    else
                        return 268436821;
                case 1:
                    if (header) {
                        return 268436821;
                    }
                    return 268436275;
                case 2:
                    return 268436275;
                default:
                    return 268436821;
            }
        } else {
            boolean isHeader = hasHeaderLayout();
            if (isHeader && position == 0) {
                return 268435729;
            }
            if (isHeader) {
                // Skips past the header so that position indexes the data list.
                position--;
            }
            final int dataSize = getData().size();
            if (position < dataSize) {
                return getDefItemViewType(position);
            } else {
                // Example: with a header and 3 items, position 4 becomes 3 and then 0. With a
                // footer it gets 268436275, and without one it gets 268436002.
                position = position - dataSize;
                return position < (hasFooterLayout() ? 1 : 0) ? 268436275 : 268436002;
            }
        }
    }




}
