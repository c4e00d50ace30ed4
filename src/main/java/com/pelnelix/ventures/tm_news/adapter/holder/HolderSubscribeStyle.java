/*
 * Binds a "recommended topics" row: a horizontal list of subscription entries that is loaded over
 * the network each time the row is bound. bind lays out the list, sets the title, and installs an
 * empty adapter at once. It then requests the entries for the item's subscribe_ids with the stored
 * user token. When the response arrives, the "list" array is parsed with Gson into that bind's
 * list, and its adapter is refreshed. The "more" link is hidden once, in the constructor.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tm_subscribe.adapter.SubscribeRecommendAdapter;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModel;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题推荐
 */
public class HolderSubscribeStyle extends BaseSecondHolder {
    private static final String TAG = HolderSubscribeStyle.class.getSimpleName();
    private final Context mContext;
    private final TextView tv_second_title;
    private final RecyclerView rvSubscribe;
    private final LinearLayout holder_second_head;
    private SubscribeRecommendAdapter listAdapter;
    /**
     * Replaced with a new empty list on every bind. The adapter shares this same list object, so
     * filling it and calling notifyDataSetChanged updates the display.
     */
    private List<SubscribeChildBean> dataList;
    private final SubscribeModel mModel;

    public HolderSubscribeStyle(Context context, View itemView) {
        super(itemView,context);
        this.mContext = context;
        TextView tv_more_news = itemView.findViewById(R.id.tv_more_news);
        tv_more_news.setVisibility(View.GONE);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        rvSubscribe = itemView.findViewById(R.id.rv_subscribe);
        holder_second_head = itemView.findViewById(R.id.holder_second_head);
        mModel = SubscribeModelImpl.getInstance(context);
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void bind(ListV3Item item, int position) {
        // The cast needs the list's parent to be a LinearLayout. show_head == 1 hides the header
        // and gives the list a 10dp top margin; any other value shows the header with a zero top
        // margin. The side margins are always 10dp.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)rvSubscribe.getLayoutParams();
        if (item.getShow_head() == 1){
            holder_second_head.setVisibility(View.GONE);
            lp.topMargin = TMDensity.dipToPx(mContext,10);
        } else {
            holder_second_head.setVisibility(View.VISIBLE);
            lp.topMargin = 0;
        }
        lp.leftMargin = TMDensity.dipToPx(mContext,10);
        lp.rightMargin = TMDensity.dipToPx(mContext,10);
        rvSubscribe.setLayoutParams(lp);
        rvSubscribe.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        tv_second_title.setText(item.getType_name());
        TMFontUtil.getInstance().setTextStyle(mContext,tv_second_title, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);

        // A new list and adapter per bind mean the row starts empty until the request returns,
        // even when the same item is bound again.
        dataList = new ArrayList<>();
        listAdapter = new SubscribeRecommendAdapter(mContext,dataList);
        rvSubscribe.setAdapter(listAdapter);
        String token = TMSharedPUtil.getTMToken(mContext);
        TMLog.i(TAG, "getSubscribeListByIds");
        // The callback holds on to the list and adapter of this particular bind rather than
        // reading the fields. If the holder is rebound before an older response arrives, that
        // response fills the old, detached list. The newer row's contents stay untouched.
        final List<SubscribeChildBean> requestList = dataList;
        final SubscribeRecommendAdapter requestAdapter = listAdapter;
        mModel.getSubscribeListByIds(token,item.getSubscribe_ids(), new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object o, int code, String msg, JsonObject data) {
                Gson gson = new Gson();
                List<SubscribeChildBean> dataBean = gson.fromJson(data.get("list"), new TypeToken<List<SubscribeChildBean>>() {}.getType());
                // If "list" parses to null, the current contents and display are left as they are.
                // A parsed empty list clears them.
                if (dataBean != null){
                    requestList.clear();
                    requestList.addAll(dataBean);
                    requestAdapter.notifyDataSetChanged();
                }
            }
        });
        super.bind(item,position);
    }

}
