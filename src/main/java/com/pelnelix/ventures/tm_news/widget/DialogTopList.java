/*
 * Shows a bottom-anchored, full-screen dialog listing top articles, and dismisses it on taps or an
 * item selection. In onCreate it gets the news model and registers with EventBus, then builds the
 * views. It then reads a saved config JSON to style the title bar and requests the article list,
 * whose response either fills the adapter or shows the empty-state view. Choosing an item
 * dismisses the dialog and posts a ShowAndJumpPositionEvent with that item's number. The EventBus
 * registration made in onCreate is released in onDetachedFromWindow.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.config.TMConstant;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.hbb.TopListAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.SearchArticleBean;
import com.pelnelix.ventures.tm_news.event.DeleteCommentEvent;
import com.pelnelix.ventures.tm_news.event.ShowAndJumpPositionEvent;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogTopList extends Dialog implements View.OnClickListener {

    /**
     * Receives the chosen type in goClick before the dialog closes; when null, goClick only
     * dismisses.
     */
    private ShareTypeSelectListener listener;
    private Context mContext;
    private RecyclerView mTopListRv;
    private TopListAdapter topListAdapter;
    private NewsModel newsModel;
    private Gson gson = new Gson();
    /**
     * Touch-down coordinates saved by the list's touch listener, compared on ACTION_UP to tell a
     * tap from a scroll.
     */
    private float scrollX;
    private float scrollY;
    /**
     * Empty-state view, shown when the request fails, the list is empty or the response cannot be
     * parsed.
     */
    private RelativeLayout rv_no_content_flip;
    private ImageView iv_top_list_icon;
    private TextView iv_top_list_text;
    private ImageView iv_top_list_image;
    private View view_top_list_image_gap;
    private View view_dialog_top_list_blank;

    public DialogTopList(Context context) {
        super(context, R.style.TMNewsDialog);
        // The context is kept for the model, the layout manager and Glide; views cannot be looked
        // up until onCreate has set the content view.
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_top_list);
        newsModel = NewsModelImpl.getInstance(mContext);
        EventBus.getDefault().register(this);
        // initView must run before initData, because the title-bar styling and the response
        // callback write to the view fields it assigns.
        initView();
        initData();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTopListRv = findViewById(R.id.recycler_view_top_list);
        mTopListRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        topListAdapter = new TopListAdapter(mContext, new ArticleOperationListener.TopListOperation() {
            @Override
            public void clickItem(SearchArticleBean articleDatum,int share_number) {
                // The dialog is closed first, then share_number is posted, and subscribers treat
                // it as the position to jump to.
                dismiss();
                EventBus.getDefault().post(new ShowAndJumpPositionEvent(share_number));
            }
        });
        mTopListRv.setHasFixedSize(true);
        mTopListRv.setNestedScrollingEnabled(false);
        mTopListRv.setAdapter(topListAdapter);
        // Returning false lets the RecyclerView still scroll and deliver item clicks; this
        // listener only watches for a tap.
        mTopListRv.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                scrollX = motionEvent.getX();
                scrollY = motionEvent.getY();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (view.getId() != 0) {
                    // A tap means the finger moved 5 pixels or less on both axes: down at
                    // (100,200) and up at (103,204) gives 3 and 4, so the dialog closes; up at
                    // (100,210) gives 10, so it stays open.
                    if (Math.abs(scrollX - motionEvent.getX()) <= 5 && Math.abs(scrollY - motionEvent.getY()) <= 5){
                        dismiss();
                    }
                }
            }
            return false;
        });
        iv_top_list_icon = findViewById(R.id.iv_top_list_icon);
        iv_top_list_text = findViewById(R.id.iv_top_list_text);
        iv_top_list_image = findViewById(R.id.iv_top_list_image);
        view_top_list_image_gap = findViewById(R.id.view_top_list_image_gap);
        view_dialog_top_list_blank = findViewById(R.id.view_dialog_top_list_blank);
        rv_no_content_flip = findViewById(R.id.rv_no_content_flip);
        // A tap on the blank area outside the list content closes the dialog.
        view_dialog_top_list_blank.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void initData() {
        // The "top_settings" entry inside the stored config is itself a JSON string, so it is
        // parsed a second time below.
        String config = SPUtil.getConfig(mContext, "config");
        try {
            JsonObject jsonObject = GsonUtil.gson.fromJson(config, JsonObject.class);
            if (jsonObject.has("top_settings")){
                if (!TextUtils.isEmpty(jsonObject.get("top_settings").getAsString())){
                    JsonObject top_settings = GsonUtil.gson.fromJson(jsonObject.get("top_settings").getAsString(), JsonObject.class);
                    handleTopListTitleBar(top_settings);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The list is requested whether or not the title-bar config could be applied.
        getTopArticleList();
    }

    /**
     * 设置顶部标题栏
     */
    @SuppressLint("SetTextI18n")
    private void handleTopListTitleBar(JsonObject top_settings) {
        // Type 1 shows text only and hides the icon, type 2 loads the icon from "url" next to the
        // text, and type 3 swaps both for a full image. Any other type leaves the layout as
        // declared.
        if (top_settings.has("list_name")){
            JsonObject list_name = top_settings.get("list_name").getAsJsonObject();
            if (list_name.has("type")){
                int type = list_name.get("type").getAsInt();
                switch (type){
                    case 1:
                        // A trailing space is added to the title text; a missing "words" key makes
                        // get() return null and throws, which initData catches.
                        iv_top_list_text.setText(list_name.get("words").getAsString() + " ");
                        if (list_name.has("words_color")){
                            if (!TextUtils.isEmpty(list_name.get("words_color").getAsString())){
                                // Color.parseColor throws on an unrecognised string, which stops
                                // the remaining setup for this case.
                                iv_top_list_text.setTextColor(Color.parseColor(list_name.get("words_color").getAsString()));
                            }
                        }
                        iv_top_list_icon.setVisibility(View.GONE);
                        break;
                    case 2:
                        GlideApp.with(mContext).load(list_name.get("url").getAsString()).placeholder(TMConstant.logo).into(iv_top_list_icon);
                        iv_top_list_text.setText(list_name.get("words").getAsString() + " ");
                        if (list_name.has("words_color")){
                            if (!TextUtils.isEmpty(list_name.get("words_color").getAsString())){
                                iv_top_list_text.setTextColor(Color.parseColor(list_name.get("words_color").getAsString()));
                            }
                        }
                        break;
                    case 3:
                        iv_top_list_text.setVisibility(View.GONE);
                        iv_top_list_icon.setVisibility(View.GONE);
                        iv_top_list_image.setVisibility(View.VISIBLE);
                        view_top_list_image_gap.setVisibility(View.VISIBLE);
                        // In image mode the gap view is shown along with the image, and the
                        // layout's default news icon is used as the placeholder.
                        GlideApp.with(mContext).load(list_name.get("url").getAsString()).placeholder(R.drawable.ic_news_icon_default).into(iv_top_list_image);
                        break;
                }
            }
        }
    }

    private void getTopArticleList() {
        newsModel.getTopArticleList(new RxStringCallback() {

            @Override
            public void onNext(Object tag, String response) {
                TMLog.i("getTopArticleList", response);
                JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                // Only code 200 is handled; any other code leaves the list and the empty-state
                // view unchanged.
                int code = jsonObject.get("code").getAsInt();
                if (code == 200) {
                    try {
                        // An absent "data" key gives null and skips the update. An explicit JSON
                        // null gives JsonNull, whose getAsJsonObject throws into the catch and
                        // shows the empty state.
                        if (jsonObject.get("data") != null) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            // The dialog's own Gson turns the "list" array into beans through a
                            // TypeToken, so the generic element type is kept.
                            List<SearchArticleBean> result = gson.fromJson(data.get("list"), new TypeToken<List<SearchArticleBean>>() {
                            }.getType());
                            // A non-empty result replaces the adapter's data and hides the empty
                            // state; null or zero items show it.
                            if (result != null && result.size() > 0) {
                                topListAdapter.setData(result);
                                rv_no_content_flip.setVisibility(View.GONE);
                            } else {
                                rv_no_content_flip.setVisibility(View.VISIBLE);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        rv_no_content_flip.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // Any request error shows the empty-state view.
                rv_no_content_flip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }
        });
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onCreate, so the dialog stops receiving events once its
        // window is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentEvent(DeleteCommentEvent result) {
        if(result.getFromType().equals("FROM_HOT_DISCUSS")){

        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reports the selected type to the listener if one is set, then closes the dialog.
     */
    private void goClick(int i) {
        if (listener != null) {
            listener.onTypeSelect(i);
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are set after super.show. They anchor the dialog to the bottom at full
        // width and height, with the bottomDialog animation, and outside touches cancel it.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.bottomDialog);
    }

    /**
     * Callback that goClick uses to pass a selected type to whoever set it.
     */
    public interface ShareTypeSelectListener {
        void onTypeSelect(int type);
    }
}
