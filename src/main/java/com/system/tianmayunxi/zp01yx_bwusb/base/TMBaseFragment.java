/*
 * Base for the module's screens. onCreateView inflates the layout a subclass names, binds
 * annotated views with ButterKnife and only then calls initView, so subclass setup always sees
 * bound views; onDestroyView releases that binding. checkLogin and open leave the screen through
 * implicit intents named from the app package. checkLogin opens the login action when no token is
 * stored. open sends the web container action, whose type 1 and class-name url let
 * TMWebContainerActivity instantiate the fragment with these extras.
 */
package com.system.tianmayunxi.zp01yx_bwusb.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;

/**
 * 社区模块 Fragment 基类：加载布局并由 ButterKnife 绑定（*_ViewBinding），
 * 页面之间经 web 容器（type 1，类名）打开
 */
public abstract class TMBaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    /**
     * 绑定完成后调用
     */
    protected void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 关闭所在页面
     */
    protected void close() {
        requireActivity().finish();
    }

    /**
     * 未登录时打开登录页
     */
    protected boolean checkLogin() {
        // An empty or null token counts as logged out, and the false return lets callers skip the
        // guarded action.
        if (TextUtils.isEmpty(BaseConfig.getToken(requireContext()))) {
            startActivity(new Intent(requireContext().getPackageName() + ".usercenter.login"));
            return false;
        }
        return true;
    }

    /**
     * 经 web 容器打开社区页面；id 作为 paramStr 传给页面
     */
    protected void open(Class<? extends Fragment> page, String title, String id, boolean hideNavigation) {
        JsonObject param = new JsonObject();
        // With id null and hideNavigation false the param is {} but is still sent, and the
        // container parses it because it is not an empty string.
        if (id != null) {
            param.addProperty("id", id);
        }
        if (hideNavigation) {
            param.addProperty("tmHideNavgation", 1);
        }
        Intent intent = new Intent(requireContext().getPackageName() + ".web.container");
        intent.putExtra("type", 1);
        intent.putExtra("url", page.getName());
        intent.putExtra("model_name", title);
        intent.putExtra("param", param.toString());
        startActivity(intent);
    }
}
