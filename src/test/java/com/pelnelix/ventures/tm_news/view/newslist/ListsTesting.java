package com.pelnelix.ventures.tm_news.view.newslist;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.util.FragmentUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;

import org.robolectric.Robolectric;

/** Shared steps of the list tests: the server's columns, a host screen, rows on screen. */
final class ListsTesting {

    private ListsTesting() {
    }

    /** The server's column as the home receives it (Types/getOneTypeList). */
    static TypeBean.ListBean column(int typeId) throws Exception {
        TypeBean types = GsonUtil.gson.fromJson(TestServer.call("/tenma01zx_eqlil/Types/getOneTypeList", null, null).get("data"), TypeBean.class);
        for (TypeBean.ListBean column : types.getList()) {
            if (column.getType_id() == typeId) return column;
        }
        throw new AssertionError("no column " + typeId);
    }

    /** A screen holding one fragment, resumed. */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The page the home makes of a server column. */
    static FragmentActivity openColumn(int typeId) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = FragmentUtil.createFragment(activity, column(typeId), "1");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    /** The text of a view in a laid-out row, or null while the row is not laid out. */
    static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        View view = row == null ? null : row.itemView.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    static View view(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static RecyclerView list(Activity activity, int id) throws InterruptedException {
        TestServer.await(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }
}
