package com.pelnelix.ventures.tm_subscribe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.share.login.LoginActivity;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeMainFragment;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the subscription tests: sign-in through the login screen, a column host, row texts. */
final class SubscribeTesting {

    private SubscribeTesting() {
    }

    /** Signs a member in on the stand-in login screen, the screen the login action opens. */
    static void signIn(Intent loginAction, String name) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginAction).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        login.findViewById(R.id.btn_login).performClick();
        TestServer.await(() -> TMSharedPUtil.getTMUser(login) != null);
    }

    /** A subscription column (data_type 14) as a column page hosts it. */
    static AppCompatActivity column(int smallStyleOne, int smallStyleTwo) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("data_type", 14);
        args.putInt("small_style_one", smallStyleOne);
        args.putInt("small_style_two", smallStyleTwo);
        Fragment column = new SubscribeMainFragment();
        column.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, column).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return host;
    }

    /** The text of the view with this id in the row at this position, or null while the row is not laid out. */
    static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The texts of the view with this id in all rows, once every row is laid out. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(list, i, id));
        }
        return texts;
    }

    /** Clicks the view with this id in the row at this position. */
    static void click(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }
}
