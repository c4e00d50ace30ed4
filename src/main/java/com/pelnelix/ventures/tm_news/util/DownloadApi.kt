/*
 * Each call starts a new thread that fetches the URL with a fresh OkHttp client and streams the
 * body into a .tmp file beside the target. onLoad is posted once the response is successful,
 * before any byte is written, and onFinish is posted after the rename. A failed response or any
 * exception is only printed, and onFinish is then not posted.
 */
package com.pelnelix.ventures.tm_news.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * 下载文件到 FileUtils.getFilePath 给出的位置（先写临时文件，完成后改名），回调在主线程
 */
class DownloadApi {
    companion object {
        fun download(context: Context, url: String, dir: String, type: Int, callBack: DownloadCallBack) {
            val target = File(FileUtils.getFilePath(context, dir, url, type))
            val main = Handler(Looper.getMainLooper())
            Thread {
                try {
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IllegalStateException("下载失败：" + response.code())
                        main.post { callBack.onLoad() }
                        target.parentFile?.mkdirs()
                        val temp = File(target.path + ".tmp")
                        response.body()!!.byteStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
                        // Renaming only after the copy ends keeps a partial file off the target
                        // path that FileUtils.isFileExist checks.
                        temp.renameTo(target)
                    }
                    main.post { callBack.onFinish() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.start()
        }
    }
}
