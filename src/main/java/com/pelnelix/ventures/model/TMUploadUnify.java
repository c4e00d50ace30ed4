/*
 * Uploads one local file as a raw octet-stream POST to the upload endpoint, naming it by a query
 * parameter, and reports streamed progress and the returned storage URL to an OnListener. upload
 * checks the path and builds a RequestBody that reads the file in chunks while OkHttp writes it.
 * It then enqueues the call on a client that carries SSLHelper's socket factory and trust manager.
 * The reply is parsed as {code, msg, data: {url}}: a code of 200 yields onSuccess with the URL,
 * and transport failures, other codes and malformed JSON end in onFailure.
 */
package com.pelnelix.ventures.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.inf.SSLHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * 文件上传：把本地文件 POST 到服务器上传接口（/api/standin/upload?name=文件名），
 * 回调进度与存放地址。回调在后台线程。
 */
public class TMUploadUnify {

    private static final String UPLOAD = "/api/standin/upload";

    /**
     * onProgress fires once per written chunk, from the thread writing the request body, before
     * the final onSuccess or onFailure.
     */
    public interface OnListener {
        void onProgress(Long current, Long total);

        void onSuccess(String url);

        void onFailure(Exception e);
    }

    public void upload(Context context, String localPath, String fileName, final OnListener listener) {
        final File file = new File(localPath);
        // isFile is false both for a missing path and for a directory; this failure is reported at
        // once on the calling thread, before any network work.
        if (!file.isFile()) {
            listener.onFailure(new IOException("文件不存在：" + localPath));
            return;
        }
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // A known length lets OkHttp send a Content-Length header instead of chunked
                // encoding; it must match the bytes writeTo emits.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Progress is cumulative: a 20,000-byte file read with the 8192-byte buffer
                // reports 8192, 16384 and then 20000, each against a total of 20000.
                long total = file.length();
                long current = 0;
                byte[] buffer = new byte[8192];
                // try-with-resources closes the stream even when a sink write fails mid-upload.
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        current += read;
                        listener.onProgress(current, total);
                    }
                }
            }
        };
        // addQueryParameter percent-encodes the file name, so spaces or non-ASCII characters reach
        // the server as one name value; HttpUrl.get throws IllegalArgumentException if the base
        // URL plus path is not a valid http or https URL.
        HttpUrl url = HttpUrl.get(TMServerConfig.BASE_URL + UPLOAD).newBuilder().addQueryParameter("name", fileName).build();
        // A fresh client is built per upload; OkHttp takes the socket factory and its trust
        // manager as a pair.
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(SSLHelper.getSSLSocketFactory(context), SSLHelper.getTrustManager())
                .build();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body and closes it; a null body, a non-object reply
                    // or a missing field all throw here and land in onFailure.
                    JsonObject object = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // Any server code other than 200 becomes an IOException carrying the server's
                    // msg text.
                    if (object.get("code").getAsInt() != 200) {
                        throw new IOException(object.get("msg").getAsString());
                    }
                    listener.onSuccess(object.getAsJsonObject("data").get("url").getAsString());
                } catch (Exception e) {
                    listener.onFailure(e);
                }
            }
        });
    }
}
