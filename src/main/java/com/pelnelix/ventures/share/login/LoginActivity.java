/*
 * Stand-in for the sign-in service's login screen (not rebuilt): handles the "<applicationId>.usercenter.login"
 * action, signs a member in by name against the stand-in server (POST /api/standin/login {name} →
 * {member_info, token}), stores user and token through TMSharedPUtil, tells TMLoginManager's listeners and
 * finishes. WeChat sign-in is not offered: getApi() is null and a WeChat result is only kept.
 */
package com.pelnelix.ventures.share.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.api.interceptor.LogInterceptor;
import com.pelnelix.ventures.api.utils.Utils;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.server.NewsApiManager;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LoginActivity extends Activity {

    private static final String LOGIN = "/api/standin/login";

    interface Api {
        @POST(LOGIN)
        Observable<ResponseBody> login(@Body RequestBody body);
    }

    private static String wxCode;
    private static int wxErrCode;

    private EditText etName;
    private Button btnLogin;

    /**
     * Always returns null, so every caller that asks for the WeChat API must cope with its
     * absence.
     */
    public static IWXAPI getApi() {
        return null;
    }

    public static void setWxLoginMessage(String code, int errCode) {
        wxCode = code;
        wxErrCode = errCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_standin_login);
        etName = findViewById(R.id.et_login_name);
        btnLogin = findViewById(R.id.btn_login);
        // trim turns a name of only spaces into an empty string, which login rejects before
        // sending any request.
        btnLogin.setOnClickListener(v -> login(etName.getText().toString().trim()));
    }

    private void login(String name) {
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.tm_login_name_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled while the request is in flight, so repeated taps cannot send
        // duplicate logins; both callbacks enable it again.
        btnLogin.setEnabled(false);
        // A new manager is built for each attempt; no converter factory is needed because the Api
        // uses only okhttp3 RequestBody and ResponseBody, which Retrofit handles itself.
        NewsApiManager manager = new NewsApiManager.Builder(getApplicationContext())
                .baseUrl(TMServerConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addInterceptor(new LogInterceptor())
                .build();
        // Building the body with JsonObject escapes any quotes or backslashes in the name.
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        manager.call(manager.create(Api.class).login(Utils.createJson(body.toString())), new RxSubscriber<>(LOGIN, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                btnLogin.setEnabled(true);
                // The reply is expected as {code, msg, data}; a reply without a numeric code
                // throws here inside onNext.
                JsonObject reply = GsonUtil.gson.fromJson(response, JsonObject.class);
                // Any code other than 200 shows the server's msg and leaves the screen open for
                // another try, with nothing stored.
                if (reply.get("code").getAsInt() != 200) {
                    Toast.makeText(LoginActivity.this, reply.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                JsonObject data = reply.getAsJsonObject("data");
                // member_info becomes the TMUser, and the separately returned token is attached
                // before saving, so the stored user carries its token.
                TMUser user = GsonUtil.gson.fromJson(data.get("member_info"), TMUser.class);
                user.setToken(data.get("token").getAsString());
                // Saving comes before notifyLogin, so listeners that read the stored user find the
                // new one; finish closes the screen only after both.
                TMSharedPUtil.saveTMUser(LoginActivity.this, user);
                TMLoginManager.notifyLogin();
                finish();
            }

            @Override
            public void onError(Object tag, Throwable e) {
                btnLogin.setEnabled(true);
                // Every failure on this path shows the same generic tm_login_failed message,
                // whatever the cause.
                Toast.makeText(LoginActivity.this, R.string.tm_login_failed, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
