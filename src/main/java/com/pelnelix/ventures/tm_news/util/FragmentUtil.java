/*
 * Builds the fragment for one column tab and fills its arguments. Every fragment gets channel_id,
 * thumbnail_style and data_type, and each branch adds the keys its own fragment reads.
 */
package com.pelnelix.ventures.tm_news.util;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListV2Fragment;
import com.pelnelix.ventures.tm_news.view.newslist.externallinks.ExternalLinksFragment;
import com.pelnelix.ventures.tm_news.view.newslist.relatedcolumn.RelatedColumnNewsMainFragment;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeMainFragment;

/**
 * 栏目对应的页面：有关联栏目 → RelatedColumnNewsMainFragment；data_type 2（原生/H5）→ ExternalLinksFragment；
 * 14（订阅）→ SubscribeMainFragment；其余为新闻列表 NewsListV2Fragment（marks 为标签，首个“全部”，enable_hot 2 时第二个“热门”）
 */
public class FragmentUtil {

    public static Fragment createFragment(FragmentActivity activity, TypeBean.ListBean column, String tabType) {
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", column.getType_id());
        bundle.putInt("thumbnail_style", column.getThumbnail_style());
        bundle.putInt("data_type", column.getData_type());
        Fragment fragment;
        // Checked first, so a column with related columns opens RelatedColumnNewsMainFragment even
        // when its data_type is 2 or 14; the related list is passed as JSON text.
        if (column.getRelation_type_list() != null && !column.getRelation_type_list().isEmpty()) {
            fragment = new RelatedColumnNewsMainFragment();
            bundle.putString("typeList", GsonUtil.gson.toJson(column.getRelation_type_list()));
            // tabType is stored only for the related-column page.
            bundle.putString("type", tabType);
        } else if (column.getData_type() == 2) {
            fragment = new ExternalLinksFragment();
            // The whole column goes along as JSON, and its name and param also go as separate
            // strings.
            bundle.putString("data", GsonUtil.gson.toJson(column));
            bundle.putString("model_name", column.getType_name());
            bundle.putString("param", column.getParam());
        } else if (column.getData_type() == 14) {
            fragment = new SubscribeMainFragment();
            bundle.putInt("small_style_one", column.getSmall_style_one());
            bundle.putInt("small_style_two", column.getSmall_style_two());
        } else {
            fragment = new NewsListV2Fragment();
            bundle.putInt("enable_hot", column.getEnable_hot());
            if (column.getMarks() != null && !column.getMarks().isEmpty()) {
                // For marks [A, B], enable_hot 2 gives 全部,热门,A,B and any other value gives 全部,A,B;
                // with no marks, the tags key is left out.
                String tags = "全部" + (column.getEnable_hot() == 2 ? ",热门," : ",") + TextUtils.join(",", column.getMarks());
                bundle.putString("tags", tags);
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
