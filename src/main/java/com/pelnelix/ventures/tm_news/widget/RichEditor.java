/*
 * Hosts a contenteditable div on a local HTML page and keeps a copy of its HTML on the Java side.
 * Page script calls the "RE" bridge on each input and on image clicks, and the bridge posts to the
 * UI thread, where the copy is updated and listeners are called. Script commands sent before the
 * page has finished loading are queued and run in order once it has. setHtml and insertImage
 * update the copy right away and then send the change to the page.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑器：WebView 里一个可编辑的 div。页面每次输入把整段 HTML 回传（RE.onChange），点图片回传图片地址（RE.onImageClick）；
 * 这里保存的 HTML 即 getHtml() 的内容，插图、setHtml 同步更新它并通知监听
 */
public class RichEditor extends WebView {

    /**
     * The placeholder is drawn by CSS from the div's placeholder attribute and shows only while
     * the div is empty. changed() is the single path by which the page reports its HTML.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>img{max-width:100%}"
            + "#editor{min-height:100%;outline:0}#editor:empty:before{content:attr(placeholder);color:#bbb}</style></head>"
            + "<body style=\"margin:0\"><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var e=document.getElementById('editor');function changed(){RE.onChange(e.innerHTML);}"
            + "e.addEventListener('input',changed);"
            + "e.addEventListener('click',function(v){if(v.target.tagName=='IMG')RE.onImageClick(v.target.getAttribute('src'));});"
            + "</script></body></html>";

    /**
     * Commands wait here until onPageFinished sets loaded, because evaluating script before the
     * page exists would find no editor element.
     */
    private final List<String> pending = new ArrayList<>();
    private boolean loaded;
    private String html = "";
    private OnTextChangeListener textChangeListener;
    private OnImageClickListener imageClickListener;

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnImageClickListener {
        void onImageClick(String imageUrl);
    }

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RE");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // loaded is set before the queue is drained, so commands issued from now on run at
                // once rather than being queued and left behind.
                loaded = true;
                for (String js : pending) {
                    evaluateJavascript(js, null);
                }
                pending.clear();
            }
        });
        // The page is loaded from a string with a file base URL rather than from a network
        // address.
        loadDataWithBaseURL("file:///", PAGE, "text/html", "utf-8", null);
    }

    class Bridge {
        @JavascriptInterface
        public void onChange(String text) {
            // JavaScript interface calls arrive on a WebView background thread, so the update is
            // posted to the UI thread before touching fields or listeners.
            post(() -> update(text));
        }

        @JavascriptInterface
        public void onImageClick(String imageUrl) {
            post(() -> {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(imageUrl);
                }
            });
        }
    }

    private void exec(String js) {
        if (loaded) {
            evaluateJavascript(js, null);
        } else if (pending != null) {
            pending.add(js);
        }
    }

    private void update(String text) {
        // A null from the page is stored as an empty string, so getHtml never returns null.
        html = text == null ? "" : text;
        if (textChangeListener != null) {
            textChangeListener.onTextChange(html);
        }
    }

    private static String rgb(int color) {
        // The alpha byte is dropped and the colour becomes six hex digits for CSS. For example,
        // 0xFF3366CC becomes #3366CC.
        return String.format("#%06X", color & 0xFFFFFF);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setImageClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String contents) {
        update(contents);
        // JSONObject.quote turns the HTML into a quoted, escaped string literal that the script
        // can use as it is.
        exec("e.innerHTML=" + JSONObject.quote(html) + ";");
    }

    /**
     * 在光标处插入图片；这里的 HTML 先把它接在末尾，页面插入后回传的整段 HTML 再覆盖它
     */
    public void insertImage(String url, String alt) {
        String img = "<img src=\"" + url + "\" alt=\"" + alt + "\" width=\"100%\"><br>";
        // The copy is updated at once by appending the image. When the page runs the command,
        // changed() sends the real HTML with the image at the cursor, and that replaces this
        // guess.
        update(html + img);
        exec("e.focus();document.execCommand('insertHTML',false," + JSONObject.quote(img) + ");changed();");
    }

    public void setPlaceholder(String placeholder) {
        exec("e.setAttribute('placeholder'," + JSONObject.quote(placeholder) + ");");
    }

    public void setEditorFontSize(int px) {
        exec("e.style.fontSize='" + px + "px';");
    }

    public void setEditorFontColor(int color) {
        exec("e.style.color='" + rgb(color) + "';");
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
        exec("document.body.style.backgroundColor='" + rgb(color) + "';");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding is applied as CSS on the editor div instead of the WebView. The CSS order is
        // top, right, bottom, left.
        exec("e.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px';");
    }

    public void focusEditor() {
        requestFocus();
        exec("e.focus();");
    }

    public void setInputEnabled(boolean enabled) {
        // The boolean prints as true or false, which the script reads as a boolean.
        exec("e.contentEditable=" + enabled + ";");
    }
}
