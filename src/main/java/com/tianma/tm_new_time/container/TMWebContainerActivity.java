/*
 * Routes a container intent by its extras. With type 1, url is a class name: a name containing
 * Activity is relaunched as an activity with the same extras, and any other name is instantiated
 * as a fragment. Other types, 2 by default, get a TMWebContainerFragment, and the chosen fragment
 * fills the content area.
 */
package com.tianma.tm_new_time.container;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * 网页容器页面。extras：type（1 原生模块，url 为 Activity / Fragment 类名；2 网页）、url、title、model_name、param
 */
public class TMWebContainerActivity extends AppCompatActivity {

    private static final String TAG = "TMWebContainerActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String url = bundle.getString("url", "");
        Fragment fragment;
        if (bundle.getInt("type", 2) == 1) {
            try {
                if (url.contains("Activity")) {
                    startActivity(new Intent(this, Class.forName(url)).putExtras(bundle));
                    finish();
                    return;
                }
                // Only class-name fragments get this flag, which is added to the same bundle that
                // becomes their arguments.
                bundle.putBoolean("tm_show_back_button", true);
                fragment = Fragment.instantiate(this, url, bundle);
            } catch (Exception e) {
                Log.e(TAG, "cannot open " + url, e);
                finish();
                return;
            }
        } else {
            fragment = createWebContainerFragment(bundle);
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    protected Fragment createWebContainerFragment(Bundle bundle) {
        Fragment fragment = new TMWebContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
