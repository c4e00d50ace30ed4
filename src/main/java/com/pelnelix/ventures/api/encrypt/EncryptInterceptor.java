/*
 * OkHttp interceptor whose request rewriting and reply decryption both derive from the request's
 * tmtimestamp and tmrandomnum headers. The same pair is passed to Encrypt for the outgoing payload
 * and for the reply's data, so both sides of one call share keys. Requests not marked with
 * tmencrypt "1", or missing either header, are proceeded with unchanged and their reply is not
 * touched.
 */
package com.pelnelix.ventures.api.encrypt;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.api.utils.Utils;
import com.pelnelix.ventures.tools.encrypt.Encrypt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 加密拦截器：请求头 tmencrypt 为 "1" 且带 tmtimestamp、tmrandomnum 时，补 tmencryptkey，
 * GET 参数转 JSON 加密为 tm_encrypt_data，POST body 加密放入 tm_encrypt_data，
 * 响应 "tmencrypt":"1" 时解密 data；否则原样放行
 */
public class EncryptInterceptor implements Interceptor {

    public EncryptInterceptor() {
    }

    public EncryptInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String ts = request.header("tmtimestamp");
        String rand = request.header("tmrandomnum");
        if (!"1".equals(request.header("tmencrypt")) || ts == null || rand == null) {
            return chain.proceed(request);
        }
        // Key chain: MD5 of the timestamp, the random number appended, Base64 of that, the random
        // number appended again, then MD5 of the result.
        String key = Encrypt.MD5(Encrypt.encryptBASE64(Encrypt.MD5(ts) + rand) + rand);
        Request.Builder builder = request.newBuilder().header("tmencryptkey", key);
        if ("GET".equals(request.method())) {
            String url = request.url().toString();
            int index = url.indexOf('?');
            // Needs a non-empty query; a URL without '?' or ending in '?' is sent as is, apart
            // from the key header.
            if (index > 0 && index < url.length() - 1) {
                JsonObject params = new JsonObject();
                for (String pair : url.substring(index + 1).split("&")) {
                    // A pair without exactly one '=' (such as "flag" or "a=b=c") is dropped;
                    // values are taken as they appear in the URL, and a repeated key keeps its
                    // last value.
                    String[] kv = pair.split("=");
                    if (kv.length == 2) {
                        params.addProperty(kv[0], kv[1]);
                    }
                }
                // The whole query is replaced by the single tm_encrypt_data parameter; the path
                // before '?' is kept.
                builder.url(url.substring(0, index + 1) + "tm_encrypt_data=" + Encrypt.encrypt(params.toString(), ts, rand));
            }
        } else if ("POST".equals(request.method()) && request.body() != null) {
            Buffer buffer = new Buffer();
            // The original body is serialized and read as UTF-8; the new body is JSON regardless
            // of the original content type.
            request.body().writeTo(buffer);
            JsonObject object = new JsonObject();
            object.addProperty("tm_encrypt_data", Encrypt.encrypt(buffer.readUtf8(), ts, rand));
            builder.post(Utils.createJson(object.toString()));
        }
        // Methods other than GET and POST reach this point with only the key header added.
        Response response = chain.proceed(builder.build());
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        // Reading the body consumes it, so a fresh body must be built from this text before
        // returning.
        String text = body.string();
        try {
            JsonObject object = JsonParser.parseString(text).getAsJsonObject();
            // Decrypts only when tmencrypt reads as "1" and data is present; data must be a
            // string, and its decrypted text is parsed as JSON and put back under "data".
            if (object.has("tmencrypt") && "1".equals(object.get("tmencrypt").getAsString()) && object.has("data")) {
                JsonElement data = JsonParser.parseString(Encrypt.decrypt(object.get("data").getAsString(), ts, rand));
                object.add("data", data);
                text = object.toString();
            }
        } catch (RuntimeException ignored) {
            // not an encrypted JSON reply: passed on unchanged
        }
        // The body is rebuilt with the original content type whether or not the text changed.
        return response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
    }
}
