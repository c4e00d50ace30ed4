/*
 * Binds a mobile number to the logged-in member. The user requests an SMS code, waits out a
 * 60-second resend countdown, and then submits the number and the code. getValidateCode and
 * doBindMobile both check the number before making a request. On success the server returns a new
 * member record and token, which are cached and announced over EventBus before the screen closes.
 * If the screen was started with extras, they are passed on to ApplyCreatorSuccessActivity.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.api.callback.TMValidateCodeCallback;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.TMValidateCode;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.model.TMModelManager;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tools.TMAccountValidatorUtil;
import com.pelnelix.ventures.tools.TMCountDown;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.server.impl.TMLoginedUserAjaxModelImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 订阅绑定手机
 */
public class SubscribeBindPhoneActivity extends NewsBaseActivity {
    private SuperTextView btnGetValidateCode;
    private EditText etMobile;
    private EditText etValidateCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_bind_phone);
        initView();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown started by countSecond; the countdown also cancels itself when it
        // reaches zero.
        TMCountDown.cancel();
        super.onDestroy();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        btnGetValidateCode = findViewById(R.id.btnGetValidateCode);
        TextView btnApply = findViewById(R.id.btnApply);
        etMobile = findViewById(R.id.etMobile);
        etValidateCode = findViewById(R.id.etValidateCode);

        btnGetValidateCode.setOnClickListener(v -> getValidateCode());

        btnApply.setOnClickListener(v -> doBindMobile());
    }

    /**
     * 获取验证码
     */
    private void getValidateCode() {
        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (!TMAccountValidatorUtil.isMobile(mobile)) {
            showToast("手机号不合法");
            return;
        }
        showLoadingDialog();
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        // The code is requested with the login code type.
        params.addProperty("state", TMUCConstant.ValidateCodeType.TYPE_LOGIN);
        TMModelManager.getInstance(this).getValidateCode(params.toString(), new TMValidateCodeCallback<TMValidateCode>() {

            @Override
            public void onNext(Object tag, int id, String msg, TMValidateCode tmValidateCode) {
                hideLoadingDialog();
                // A non-200 code shows the server's message and does not start the countdown, so
                // the button stays usable.
                if (tmValidateCode.getCode() != 200) {
                    showToast(tmValidateCode.getMsg());
                    return;
                }
                countSecond();
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("验证码发送失败");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 开始倒计时
     */
    private void countSecond() {
        try {
            // The button is disabled first so that no second code can be requested while the
            // countdown runs; any failure to disable it is ignored.
            RxView.enabled(btnGetValidateCode).accept(false);
        } catch (Exception ignored) {
        }

        // Runs once per second, with the remaining time computed as 60 minus the tick count. For
        // example, at tick 15 the button reads 重发(45). Once the remainder reaches 0, the colour,
        // enabled state and label are restored and the countdown is cancelled.
        TMCountDown.interval(1L, (currSecond) -> {
            long remainSecond = 60L - currSecond;
            if (remainSecond <= 0L) {
                btnGetValidateCode.setSolid(mContext.getResources().getColor(R.color.color_EEB763));
                RxView.enabled(btnGetValidateCode).accept(true);
                RxTextView.text(btnGetValidateCode).accept("获取验证码");
                TMCountDown.cancel();
            } else {
                btnGetValidateCode.setSolid(mContext.getResources().getColor(R.color.color_999999));
                RxTextView.text(btnGetValidateCode).accept("重发(" + remainSecond + ")");
            }
        });
    }

    /**
     * 去绑定手机号
     */
    private void doBindMobile() {
        String mobile = etMobile.getText().toString();
        String validateCode = etValidateCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (!TMAccountValidatorUtil.isMobile(mobile)) {
            showToast("手机号不合法");
            return;
        }
        if (TextUtils.isEmpty(validateCode)) {
            showToast("请输入验证码");
            return;
        }
        bindSystemAccount(mobile, validateCode);
    }

    /**
     * 调用自身绑定手机号
     */
    private void bindSystemAccount(String mobile, String validateCode) {
        showLoadingDialog();
        // The member code comes from the cached logged-in user, and the site code comes from the
        // cached base config.
        TMUser tmUser = TMSharedPUtil.getTMUser(this);
        TMEncryptBean encryptBean = new TMEncryptBean();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("code", validateCode);
        jsonObject.addProperty("member_code", tmUser.getMember_code());
        jsonObject.addProperty("site_code", TMSharedPUtil.getTMBaseConfig(this).
                getSiteCode());

        // The request is sent with a header taken from a new TMEncryptBean.
        TMLoginedUserAjaxModelImpl.getInstance(this, encryptBean.getEncryptHeader()).bindMobile(jsonObject.toString(), new RxStringCallback() {

            @Override
            public void onNext(Object tag, String s) {
                hideLoadingDialog();
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(s, JsonObject.class);
                // A reply without a "code" field is treated like a network failure.
                if (null == jsonObject || !jsonObject.has("code")) {
                    showToast("当前网络异常，请检查你的网络链接");
                    return;
                }
                int code = jsonObject.get("code").getAsInt();
                // Success is only completed when "data" contains both "member_info" and "token".
                // If either is missing, nothing is shown and the screen stays open.
                if (200 == code) {// 绑定成功
                    if (jsonObject.has("data")) {
                        jsonObject = jsonObject.getAsJsonObject("data");
                        if (null != jsonObject && jsonObject.has("member_info")) {
                            // 获取信息
                            TMUser tmUser = gson.fromJson(jsonObject.getAsJsonObject("member_info").toString(), TMUser.class);
                            if (jsonObject.has("token") && null != tmUser) {
                                // "appname" is optional; when it is absent, the parsed user keeps
                                // whatever app name it already had.
                                if (jsonObject.has("appname")) {
                                    tmUser.setAppName(jsonObject.get("appname").getAsString());
                                }
                                tmUser.setToken(jsonObject.get("token").getAsString());
                                // 缓存信息
                                TMSharedPUtil.saveTMUser(mContext, tmUser);
                                // 通知应用绑定号码
                                EventBus.getDefault().post(new ModifyMemberSuccessEvent());

                                showToast("绑定成功");
                                Bundle bundle = getIntent().getExtras();
                                // With extras, the success page is opened and RESULT_OK is set.
                                // Without extras, the screen only finishes and leaves the default
                                // result.
                                if (bundle != null) {
                                    Intent resultIntent = new Intent(mContext, ApplyCreatorSuccessActivity.class);
                                    resultIntent.putExtras(bundle);
                                    startActivity(resultIntent);
                                    setResult(RESULT_OK);
                                }
                                finish();
                            }
                        }
                    }
                } else if (jsonObject.has("msg")) {
                    showToast(jsonObject.get("msg").getAsString());
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("当前网络异常，请检查你的网络链接");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("请求取消");
            }
        });
    }
}
