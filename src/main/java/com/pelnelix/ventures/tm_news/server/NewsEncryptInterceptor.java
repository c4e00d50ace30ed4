/*
 * Rewrites outgoing OkHttp requests and incoming responses for an encrypted protocol. When consent
 * has been given and a device id exists, POST JSON bodies are first re-serialised. If the request
 * then carries tmencrypt "1" with tmtimestamp and tmrandomnum headers, the timestamp is replaced
 * by one fetched from NTP servers. A key header is then derived from the timestamp and the random
 * string, and the GET query parameters or the POST body are encrypted into a tm_encrypt_data
 * value. The same timestamp and random string then decrypt the response's data field, while
 * requests without those headers get only the first rewrite.
 */
package com.pelnelix.ventures.tm_news.server;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.encrypt.EncryptInterceptor;
import com.pelnelix.ventures.api.utils.Utils;
import com.pelnelix.ventures.api.utils.ntp.SntpClient;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.encrypt.Encrypt;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 基于OkHttp的请求和响应的拦截器，主用于加密数据的转换
 */

public class NewsEncryptInterceptor extends EncryptInterceptor {

    /**
     * Log tag shared by the TMLog and android Log calls below.
     */
    public static final String TAG = "EncryptInterceptor";
    /**
     * Used only to read the privacy-agreement flag on each request; it stays null with the no-arg
     * constructor.
     */
    private Context context;
    private String deviceNo;
    /**
     * Leaves context and deviceNo null, so the consent-gated rewrite never runs, though the
     * encryption step still can.
     */
    public NewsEncryptInterceptor() {

    }

    /**
     * Reads the Android ID once at construction; if it is empty, the consent-gated rewrite is
     * skipped for as long as this interceptor lives.
     */
    public NewsEncryptInterceptor(Context context) {
        deviceNo = TMAndroid.getAndroidId(context);
        this.context = context;
    }

    //NTP服务器地址
    private final String[] ntpServerHost = new String[]{"cn.ntp.org.cn", "edu.ntp.org.cn", "cn.pool.ntp.org", "time.apple.com", "ntp3.aliyun.com",
            "hk.ntp.org.cn", "tw.ntp.org.cn", "jp.ntp.org.cn", "kr.ntp.org.cn", "sgp.ntp.org.cn", "us.ntp.org.cn", "de.ntp.org.cn", "ina.ntp.org.cn"};

    /**
     * 请求头tmencrypt为"1"且带有时间戳和随机字符串时，用NTP校准的时间戳加密请求参数，
     * 并解密响应中的data字段
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // Header values are taken from the request as it arrived; the rebuilds below keep headers,
        // so they are the same either way.
        Headers.Builder newHeaders = chain.request().headers().newBuilder();

        String oldEncrypt = newHeaders.get("tmencrypt");
        //加密的时间戳
        String oldTimeStamp = newHeaders.get("tmtimestamp");
        //加密的随机字符串
        String oldRandNum = newHeaders.get("tmrandomnum");

        Request request = chain.request();
        String method = request.method();
        //只有在同意隐私协议之后才对请求做预处理
        boolean isAgree = false;
        // Without a context, isAgree stays false and the pre-processing block is skipped.
        if (context != null) {
            isAgree = TMSharedPUtil.getTMAgreeAgreement(context);
        }
        //请求预处理
        if (!TextUtils.isEmpty(deviceNo) && isAgree) {
            if (TextUtils.equals("GET", method)) {
                String url = request.url().toString();
                TMLog.i(TAG, "url  " + url);
                request = request.newBuilder().url(url).build();

            } else if (TextUtils.equals("POST", method)) {
                RequestBody requestBody = request.body();
                if (requestBody != null) {
                    TMLog.i(TAG, "encrypt post body");
                    String oldBody = getRequestBody(requestBody);

                    Gson gson = new Gson();
                    // Gson parses the body into a JsonObject and writes it back, so the new body
                    // is compact JSON sent as application/json; charset=utf-8; e.g. '{ "a" : 1 }'
                    // becomes '{"a":1}'.
                    JsonObject jsonObject = gson.fromJson(oldBody, JsonObject.class);
                    //空body解析结果为null，此时保持原请求
                    if (jsonObject != null) {
                        RequestBody newRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                        request = request.newBuilder()
                                .post(newRequestBody)
                                .build();
                    }
                }
            }
        }

        // Encryption runs only when all three headers are present and tmencrypt is exactly "1";
        // any other case falls through to the plain proceed at the end.
        if (null != oldEncrypt && oldEncrypt.equals("1") && null != oldTimeStamp && null != oldRandNum) {

            long originLocalTime = System.currentTimeMillis();
            // Hosts are tried in array order with a 1000 ms timeout each, and the loop stops at
            // the first that answers; e.g. if the first host fails and the second returns a time,
            // that time becomes the timestamp. If all 13 fail, the local clock is used after about
            // 13 timeouts, and this work blocks the calling thread on every encrypted request.
            for (int i = 0; i < ntpServerHost.length; i++) {
                Log.i(TAG, "开始校准时间：" + originLocalTime + "," + ntpServerHost[i]);
                long ntpTime = getTimeFromNtpServer(ntpServerHost[i]);
                Log.i(TAG, "校准的时间为：" + ntpTime);
                if (ntpTime != -1) {
                    oldTimeStamp = String.valueOf(ntpTime);
                    break;
                }
                // Reached only when the last host has also failed, because any success breaks out
                // earlier.
                if (i == ntpServerHost.length - 1) {
                    oldTimeStamp = String.valueOf(System.currentTimeMillis());
                }
            }
            long currentLocalTime = System.currentTimeMillis();
            Log.i(TAG, "结束校准时间：" + currentLocalTime);
            Log.i(TAG, "校准时间总耗时：" + (currentLocalTime - originLocalTime));


            Log.i(TAG, "tmEncrypt = " + oldEncrypt
                    + ", tmTimeStamp = " + oldTimeStamp
                    + ", tmRandomNum = " + oldRandNum);
            // The old copies of the four headers are removed before adding, so each header ends up
            // exactly once. The caller's timestamp gives way to the calibrated one, and
            // tmencryptkey is always recomputed.
            Request.Builder newBuilder = request.newBuilder();
            newBuilder.removeHeader("tmencrypt").removeHeader("tmtimestamp")
                    .removeHeader("tmrandomnum").removeHeader("tmencryptkey")
                    .addHeader("tmencrypt", oldEncrypt)
                    .addHeader("tmtimestamp", oldTimeStamp)
                    .addHeader("tmrandomnum", oldRandNum)
                    .addHeader("tmencryptkey", getEncryptKey(oldTimeStamp, oldRandNum));

            TMLog.i(TAG, "Encrypt method " + method);
            //GET表单加密
            if (TextUtils.equals("GET", method)) {
                String url = request.url().toString();
                TMLog.i(TAG, "url  " + url);

                //GET请求参数转为JSON，加密后作为tm_encrypt_data参数
                int index = url.indexOf("?");
                // Needs a '?' after the first character with at least one character following it;
                // a URL without a query keeps its URL and only gets the new headers.
                if (index > 0 && index < url.length() - 1) {
                    String baseUrl = url.substring(0, index + 1);
                    String source = url.substring(index + 1);
                    JsonObject object = new JsonObject();
                    String[] key_value_array = source.split("&");
                    for (String key_values : key_value_array) {
                        // Only pairs that split into exactly two parts are kept: "a=1" gives
                        // a:"1", while "a=" and "a=b=c" are dropped. Values are stored as strings
                        // with the URL's percent-encoding intact; e.g. "...?index=1&page_size=20"
                        // becomes "...?tm_encrypt_data=" followed by the encryption of
                        // {"index":"1","page_size":"20"}.
                        String[] temp = key_values.split("=");
                        if (temp.length == 2) {
                            object.addProperty(temp[0], temp[1]);
                        }
                    }
                    newBuilder.url(baseUrl + "tm_encrypt_data=" + Encrypt.encrypt(object.toString(), oldTimeStamp, oldRandNum));
                }
            }

            //POST加密：原body加密后放入tm_encrypt_data字段
            if ("POST".equals(method)) {
                RequestBody requestBody = request.body();
                if (requestBody != null) {
                    TMLog.i(TAG, "encrypt post body");
                    String oldBody = getRequestBody(requestBody);

                    JsonObject object = new JsonObject();
                    // The whole original body text is encrypted unparsed and becomes the only
                    // field of the new JSON body.
                    object.addProperty("tm_encrypt_data", Encrypt.encrypt(oldBody, oldTimeStamp, oldRandNum));
                    newBuilder.post(Utils.createJson(object.toString()));
                }
            }

            // Decryption below reuses this request's calibrated timestamp and random string, so
            // both must be the ones sent in the headers.
            Response response = chain.proceed(newBuilder.build());
            Response.Builder responseBuilder = response.newBuilder();
            ResponseBody responseBody = response.body();

            //response使用加密的处理
            if (null != responseBody) {
                try {
                    Gson gson = new Gson();

                    // Reads a buffered copy, so the original body stays readable when no
                    // decryption applies.
                    String responseBodyString = getResponseBody(responseBody);
                    TMLog.i(TAG, responseBodyString);
                    if (!TextUtils.isEmpty(responseBodyString)) {
                        JsonObject object = gson.fromJson(responseBodyString, JsonObject.class);
                        // Decrypts only when the response JSON itself has tmencrypt "1" and a data
                        // field; other responses keep their original body.
                        if (object.has("tmencrypt") && object.get("tmencrypt").getAsString().equals("1") && object.has("data")) {
                            TMLog.i(TAG, "decrypt data");

                            // data must be a JSON string holding the ciphertext; it is removed
                            // here and re-added below in parsed form.
                            String dataString = object.get("data").getAsString();
                            object.remove("data");

                            String dataDecryptString = Encrypt.decrypt(dataString, oldTimeStamp, oldRandNum);

                            Object data = null;
                            try {
                                // JSONTokener serves only to tell an object from an array; Gson
                                // then builds the matching tree, so data is re-added as structured
                                // JSON rather than as a string.
                                data = new JSONTokener(dataDecryptString).nextValue();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (data instanceof JSONObject) {
                                JsonObject dataObject = gson.fromJson(dataDecryptString, JsonObject.class);
                                object.add("data", dataObject);
                            } else if (data instanceof JSONArray) {
                                JsonArray dataArray = gson.fromJson(dataDecryptString, JsonArray.class);
                                object.add("data", dataArray);
                            }
                            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

                            // The rebuilt JSON replaces the body, typed as UTF-8 JSON whatever
                            // type the server sent.
                            responseBuilder.body(ResponseBody.create(mediaType, object.toString()));
                        }
                    }
                } catch (Exception e) {
                }
            }
            // If an exception occurs while decoding, responseBuilder still holds the original
            // body, so the response goes back as it was received.
            return responseBuilder.build();
        } else {
            TMLog.i(TAG, "Encrypt null");
            // Sends the possibly pre-processed request with its headers as given.
            return chain.proceed(request);
        }

    }


    /**
     * 获取请求body的值
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String getRequestBody(RequestBody request) throws IOException {
        StringBuilder sb = new StringBuilder();
        final RequestBody requestCopy = request;
        Buffer buffer = new Buffer();
        // writeTo serialises the body into a memory buffer; the charset comes from the content
        // type and falls back to UTF-8.
        requestCopy.writeTo(buffer);
        Charset charset = StandardCharsets.UTF_8;
        final MediaType contentType = requestCopy.contentType();
        if (null != contentType) {
            charset = contentType.charset(charset);
        }
        sb.append(buffer.readString(charset));
        return sb.toString();
    }


    /**
     * 获取Response body
     */
    private String getResponseBody(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        // Asking for Long.MAX_VALUE bytes buffers the whole body, and reading from a clone leaves
        // those bytes in the source for the next reader; the charset falls back to the platform
        // default when the content type names none.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = Charset.defaultCharset();
        MediaType contentType = responseBody.contentType();
        if (null != contentType) {
            charset = contentType.charset(charset);
        }
        return buffer.clone().readString(charset);
    }


    /**
     * Returns the time SntpClient reports, or -1 when the request fails within the 1000 ms
     * timeout; the caller treats -1 as a signal to try the next host.
     */
    private long getTimeFromNtpServer(String host) {
        SntpClient sntpClient = new SntpClient();
        //超时时间1s
        int timeOut = 1000;
        if (sntpClient.requestTime(host, timeOut)) {
            long time = sntpClient.getNtpTime();
            return time;
        }
        return -1;
    }

    /**
     * 获取加密密钥
     */
    private String getEncryptKey(String timeStamp, String randNum) {
        // The key is the MD5 of (the Base64 of (the MD5 of timestamp, followed by the random
        // string), followed by the random string), so a change to either header value changes the
        // key.
        return Encrypt.MD5(Encrypt.encryptBASE64(Encrypt.MD5(timeStamp) + randNum) + randNum);
    }
}
