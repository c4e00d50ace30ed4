/*
 * Screen that sends a verification code to a typed phone number and then binds that number to the
 * member passed in the intent. Both buttons first run checkedMobile and stop if it returns null. A
 * successful code request starts a sixty-second resend countdown. The bind request sends the
 * number, code, member code and site code through the encrypted user client. On a 200 reply the
 * returned member and token are saved, an event goes out on the default EventBus, and the screen
 * closes.
 */
package com.pelnelix.ventures.usercenter.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.api.callback.TMValidateCodeCallback;
import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.TMValidateCode;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.model.TMModelManager;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tools.TMAccountValidatorUtil;
import com.pelnelix.ventures.tools.TMCountDown;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.server.impl.TMLoginedUserAjaxModelImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号：给手机号发验证码，用验证码把它绑定到会员（extras：member_code），成功后保存新的会员信息并发出 ModifyMemberSuccessEvent
 */
public class BindMobileNewActivity extends TMActivity {

    private EditText etMobile;
    private EditText etValidateCode;
    /**
     * This view also shows the countdown text and stays disabled while the countdown runs.
     */
    private TextView btnGetValidateCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_bind_phone);
        etMobile = findViewById(R.id.etMobile);
        etValidateCode = findViewById(R.id.etValidateCode);
        btnGetValidateCode = findViewById(R.id.btnGetValidateCode);
        btnGetValidateCode.setOnClickListener(v -> getValidateCode());
        findViewById(R.id.btnApply).setOnClickListener(v -> bindMobile());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared timer so its callback no longer updates this screen's button. Because
        // the timer is shared, this also stops a timer started by any other screen.
        TMCountDown.cancel();
    }

    /**
     * Returns the trimmed number if it matches the mobile pattern. Otherwise it shows a toast and
     * returns null, with a different message for empty input than for malformed input.
     */
    private String checkedMobile() {
        String mobile = etMobile.getText().toString().trim();
        if (!TMAccountValidatorUtil.isMobile(mobile)) {
            showToast(TextUtils.isEmpty(mobile) ? "请输入手机号" : "手机号不合法");
            return null;
        }
        return mobile;
    }

    private void getValidateCode() {
        String mobile = checkedMobile();
        if (mobile == null) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("state", TMUCConstant.ValidateCodeType.TYPE_LOGIN);
        TMModelManager.getInstance(this).getValidateCode(params.toString(), new TMValidateCodeCallback<TMValidateCode>() {
            @Override
            public void onNext(Object tag, int code, String msg, TMValidateCode data) {
                // The server message is shown whatever the code, so failures reach the user as
                // well.
                showToast(msg);
                if (code == 200) {
                    // Disabling right away blocks repeat taps before the first tick arrives one
                    // second later.
                    btnGetValidateCode.setEnabled(false);
                    TMCountDown.interval(1L, second -> {
                        // Ticks count up from 1. At tick 1 the label shows 59, at tick 59 it shows
                        // 1, and at tick 60 the button is re-enabled, its label reset and the
                        // timer cancelled.
                        boolean done = second >= 60;
                        btnGetValidateCode.setEnabled(done);
                        btnGetValidateCode.setText(done ? "获取验证码" : "重发(" + (60 - second) + ")");
                        if (done) {
                            TMCountDown.cancel();
                        }
                    });
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                showToast("验证码发送失败");
            }
        });
    }

    private void bindMobile() {
        String mobile = checkedMobile();
        String code = etValidateCode.getText().toString().trim();
        if (mobile == null) {
            return;
        }
        // Locally, only an empty code is rejected.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("code", code);
        // If the intent has no member_code, getStringExtra returns null and Gson's addProperty
        // stores a JSON null.
        params.addProperty("member_code", getIntent().getStringExtra("member_code"));
        params.addProperty("site_code", TMSharedPUtil.getTMBaseConfig(this).getSiteCode());
        showLoadingDialog();
        // A new header bean is made on each tap, but the client singleton keeps the headers it was
        // first built with.
        TMLoginedUserAjaxModelImpl.getInstance(this, new TMEncryptBean().getEncryptHeader()).bindMobile(params.toString(), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                // The dialog is dismissed before any branch, so every reply path hides it.
                hideLoadingDialog();
                JsonObject reply = new Gson().fromJson(response, JsonObject.class);
                // An empty body parses to null; that, or a reply without code, gets the
                // network-failure toast.
                if (reply == null || !reply.has("code")) {
                    showToast("当前网络异常，请检查你的网络链接");
                } else if (reply.get("code").getAsInt() != 200) {
                    showToast(reply.get("msg").getAsString());
                } else {
                    JsonObject data = reply.getAsJsonObject("data");
                    // member_info maps to TMUser, and the separate token field is attached before
                    // saving, so the stored user holds the new token.
                    TMUser user = new Gson().fromJson(data.get("member_info"), TMUser.class);
                    user.setToken(data.get("token").getAsString());
                    TMSharedPUtil.saveTMUser(BindMobileNewActivity.this, user);
                    // Posting after saving means subscribers that read the stored user see the
                    // updated one.
                    EventBus.getDefault().post(new ModifyMemberSuccessEvent());
                    showToast("绑定成功");
                    finish();
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // Every transport error ends with the same generic network toast.
                hideLoadingDialog();
                showToast("当前网络异常，请检查你的网络链接");
            }
        });
    }
}
