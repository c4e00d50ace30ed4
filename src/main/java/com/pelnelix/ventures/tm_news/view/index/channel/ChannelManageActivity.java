/*
 * Runs a screen where the user manages their news channel subscriptions. One three-column grid
 * shows subscribed channels, which can be reordered by long-press drag and deleted in edit mode. A
 * second grid shows the remaining channels, and tapping one subscribes to it. The column list is
 * drawn first from the cache and again from the network. Each result is split against the saved
 * subscribed ids (SharePChannel) and sorted into their saved order. Every edit writes the ids back
 * and sets changeType. Leaving the screen posts a ChangeColumnEvent with the chosen channel and
 * the edited list, then finishes.
 */
package com.pelnelix.ventures.tm_news.view.index.channel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.bean.v3.TopLevelConfig;
import com.pelnelix.ventures.tm_news.event.ChangeColumnEvent;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.ShapeUtil;
import com.pelnelix.ventures.tm_news.util.SharePChannel;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Screen for subscribing to, unsubscribing from and reordering channels, with both grids backed by
 * the list fields below.
 */
public class ChannelManageActivity extends NewsBaseActivity {
    private RecyclerView lvChannelManageRv;
    private NewsModelImpl mNewsModel;
    private TextView mTvEditChannel;
    private TextView channelOptionTipsTv;
    /**
     * Subscribed type ids as strings, in display order; when showIndex is set, index 0 holds the
     * "推荐" placeholder so indices line up with mMyChannelListA for remove(position).
     */
    private List<String> mIds = new ArrayList<>();
    private List<TypeBean.ListBean> mMyChannelListA = new ArrayList<>();
    private List<TypeBean.ListBean> mMoreChannelList = new ArrayList<>();
    private static final int CHANNEL_MODE_CHECK = 0;
    private static final int CHANNEL_MODE_EDIT = 1;
    private MoreChannelAdapter<TypeBean.ListBean> apMore;
    private RecyAdapter<TypeBean.ListBean> apMy;
    /**
     * Toggled between CHANNEL_MODE_CHECK and CHANNEL_MODE_EDIT by the edit button; only apMy
     * receives it.
     */
    private int mEditMode;
    /**
     * Type ids taken from the "noIds" extra; entries with these ids are dropped from both grids.
     */
    private String[] categoryIdList;
    /**
     * True only when the stored config's show_index equals "2"; this pins a fixed first entry that
     * cannot be dragged or deleted.
     */
    private boolean showIndex;
    private RecyItemTouchHelperCallback mTouchCallback;

    /**
     * 0 means nothing changed, 1 means the subscription set or order changed, and 2 means only the
     * selected channel changed; add, remove and onMove set 1 unconditionally, while a tap sets 2
     * only from 0.
     */
    private int changeType = 0;
    /**
     * Last column-list response, passed back unchanged in the exit event.
     */
    private JsonObject columnList;
    /**
     * Highlighted channel, -1 when the extra is missing; tapping a channel in check mode
     * overwrites it.
     */
    private int currentTypeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tm_channel_manage);
        mNewsModel = NewsModelImpl.getInstance(this);
        // initView must run before initData, because initData writes to mTouchCallback and
        // initChannel calls apMy.setData and apMore.setData, which are created in initView.
        initIntent();
        initView();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("noIds")) {
                String categoryIds = intent.getStringExtra("noIds");
                if (categoryIds != null && !TextUtils.isEmpty(categoryIds)) {
                    // An empty extra leaves categoryIdList null, so initChannel skips filtering.
                    categoryIdList = categoryIds.split(",");
                }

            }
            // The default -1 equals the placeholder's type_id, so with no extra the "推荐" entry is
            // the one highlighted.
            currentTypeId = intent.getIntExtra("currentTypeId", -1);
        }
    }

    private void initData() {
        try {
            // A missing or unparsable config throws inside the try, so showIndex keeps its false
            // default.
            TopLevelConfig config = GsonUtil.gson.fromJson(SPUtil.getConfig(mContext, "config"), TopLevelConfig.class);
            String showIndex = config.getShow_index();
            this.showIndex = "2".equals(showIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView built the callback before showIndex was read, when it was still false, so the
        // flag is corrected here.
        mTouchCallback.isFirstDragUnable = this.showIndex;
        // 获取已订阅的Id。
        mIds = SharePChannel.getString(mContext);
        // The cached list is rendered at once so the grids are filled while the request runs; the
        // network result then re-renders through the same callback.
        JsonObject jsonObject = aCache.getAsJsonObject("CACHE_KEY_COLUMN_LIST");
        if (jsonObject != null) {
            getOneTypeListCallback(jsonObject);
        }
        getOneTypeList();
    }

    private void getOneTypeList() {
        // Success and cache loads share getOneTypeListCallback; errors are left to the base
        // callback.
        mNewsModel.getOneTypeList(new RxNewsBaseCallBack<JsonObject>(this) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject jsonObject) {
                getOneTypeListCallback(jsonObject);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                super.onError(tag, e);
            }
        });
    }

    private void getOneTypeListCallback(JsonObject jsonObject) {
        if (jsonObject == null)
            return;
        this.columnList = jsonObject;
        // Stores the newest response for the next time the screen opens.
        aCache.put("CACHE_KEY_COLUMN_LIST", jsonObject);
        Log.i("getOneTypeList", "getOneTypeList: " + GsonUtil.gson.toJson(jsonObject));
        // Round-trips the JsonObject through a JSON string to bind it to TypeBean.
        TypeBean typeBean = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(jsonObject), TypeBean.class);
        List<TypeBean.ListBean> list = typeBean.getList();
        // 没有设置过订阅栏目时，使用服务下发的默认栏目进行设置。
       if ((mIds == null || mIds.size() == 0) && !SharePChannel.getHasSetting(mContext)) {
            // Only entries with is_default equal to 2 are subscribed, both in memory and
            // persisted, in server order.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIs_default() ==2) {
                    mIds.add("" + list.get(i).getType_id());
                    SharePChannel.putKey(mContext, "" + list.get(i).getType_id());
                }
            }
        }
        initChannel(list);
    }

    private void initChannel(List<TypeBean.ListBean> list) {
        // Fresh lists on every call, so the network load replaces the cached load's result instead
        // of appending to it.
        mMyChannelListA = new ArrayList<>();
        mMoreChannelList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String typeId = String.valueOf(list.get(i).getType_id());
            TypeBean.ListBean bean = list.get(i);
            if (mIds.contains(typeId)) {
                //是已订阅频道的栏目
                mMyChannelListA.add(bean);

            } else {
                //是未添加到频道的栏目
                mMoreChannelList.add(bean);
            }
        }
        // Rebuilds the subscribed list in mIds order. Example: mIds ["5","2"] and server order 2,
        // 5, 7 split to my list [2, 5]; this pass makes it [5, 2]. Saved ids absent from the
        // server list are skipped.
        List<TypeBean.ListBean> reMy = new ArrayList<>();
        for (int i2 = 0; i2 < mIds.size(); i2++) {
            for (int i = 0; i < mMyChannelListA.size(); i++) {
                if (mIds.get(i2).equals("" + mMyChannelListA.get(i).getType_id())) {
                    reMy.add(mMyChannelListA.get(i));
                }
            }
        }
        mMyChannelListA.clear();
        mMyChannelListA.addAll(reMy);
        // Placeholder entry with type_id -1 is inserted at index 0 of both the list and mIds,
        // keeping the two aligned.
        if (showIndex) {
            TypeBean.ListBean recommend = new TypeBean.ListBean();
            recommend.setType_name("推荐");
            recommend.setType_id(-1);
            mMyChannelListA.add(0, recommend);
            mIds.add(0, "推荐");
        }

        // Drops every entry whose id string appears in categoryIdList, which includes the
        // placeholder if "-1" is listed; mIds is not filtered.
        if (categoryIdList != null) {
            List<TypeBean.ListBean> lis = new ArrayList<>();
            for (int i = 0; i < mMyChannelListA.size(); i++) {
                if (!Arrays.asList(categoryIdList).contains("" + mMyChannelListA.get(i).getType_id())) {
                    lis.add(mMyChannelListA.get(i));
                }
            }
            mMyChannelListA = lis;
            List<TypeBean.ListBean> mMoreChannelList1 = new ArrayList<>();
            for (int i = 0; i < mMoreChannelList.size(); i++) {
                if (!Arrays.asList(categoryIdList).contains("" + mMoreChannelList.get(i).getType_id())) {
                    mMoreChannelList1.add(mMoreChannelList.get(i));
                }
            }
            mMoreChannelList = mMoreChannelList1;

        }
        // The adapters now hold these same list objects, so later adapter add/remove calls also
        // change mMyChannelListA and mMoreChannelList, and callback sends the edited list.
        apMy.setData(mMyChannelListA);
        apMore.setData(mMoreChannelList);
    }

    private void initView() {
        ImageView lvBackIv = findViewById(R.id.lv_back_iv);
        lvBackIv.setOnClickListener(this);
        lvBackIv.setColorFilter(Color.BLACK);
        mTvEditChannel = findViewById(R.id.lv_edit_channel_tv);
        channelOptionTipsTv = findViewById(R.id.my_channel_option_tips);
        mTvEditChannel.setOnClickListener(this);

        // The theme colour string from TMSharedPUtil is parsed into a colour for the button text
        // and its outline.
        mTvEditChannel.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(getApplicationContext())));
        mTvEditChannel.setBackground(ShapeUtil.createShape(TMDensity.dipToPx(mContext, 1), TMDensity.dipToPx(mContext, 10),
                Color.WHITE, TMSharedPUtil.getTMThemeColor(mContext), "#ffffffff"));

        // isFirstSpecial lets position 0 show the fixed label when showIndex is set.
        apMy = new RecyAdapter<TypeBean.ListBean>(this, mMyChannelListA, true);
        lvChannelManageRv = findViewById(R.id.lv_my_manage_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        lvChannelManageRv.setLayoutManager(gridLayoutManager);
        // Swipe is off, and showIndex is still false at this point; initData fixes the first-item
        // flag later.
        RecyItemTouchHelperCallback touch = new RecyItemTouchHelperCallback(apMy, false, showIndex);
        mTouchCallback = touch;
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touch);
        itemTouchHelper.attachToRecyclerView(lvChannelManageRv);
        // Single taps are handled by each item's own listeners, so onItemClick does nothing.
        lvChannelManageRv.addOnItemTouchListener(new OnRecyclerItemClickListener(lvChannelManageRv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder holder) {
                // Long press starts a drag on every position except 0, whether or not a
                // placeholder is present.
                if (holder.getLayoutPosition() != 0) {
                    itemTouchHelper.startDrag(holder);
                }
            }
        });
        lvChannelManageRv.setAdapter(apMy);
        // listType 1 makes a tap on an entry subscribe to it instead of opening it.
        apMore = new MoreChannelAdapter<>(this, mMoreChannelList, 1);
        RecyclerView lvAddMoreChannelRv = findViewById(R.id.lv_add_more_channel_rv);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        lvAddMoreChannelRv.setLayoutManager(gridLayoutManager1);
        // This grid never leaves check mode, so its delete icons stay hidden.
        apMore.setEditMode(0);
        lvAddMoreChannelRv.setAdapter(apMore);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.lv_back_iv) {
            callback();
        } else if (v.getId() == R.id.lv_edit_channel_tv) {
            // Flips between the two modes and swaps the button text and hint to match.
            mEditMode = mEditMode == CHANNEL_MODE_CHECK ? CHANNEL_MODE_EDIT : CHANNEL_MODE_CHECK;
            if (mEditMode == CHANNEL_MODE_EDIT) {
                mTvEditChannel.setText("完成");
                channelOptionTipsTv.setText("拖拽可以排序");
            } else {
                mTvEditChannel.setText("编辑");
                channelOptionTipsTv.setText("点击进入频道");
            }

            apMy.setEditMode(mEditMode);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press reports the result through callback instead of simply closing.
        callback();
    }

    private void callback() {
        // The receiver gets the live subscribed list and the raw column list, plus the current id
        // and change kind.
        ChangeColumnEvent changeColumnEvent = new ChangeColumnEvent();
        changeColumnEvent.setTypeId(currentTypeId);
        changeColumnEvent.setChangeType(changeType);
        changeColumnEvent.setColumnList(mMyChannelListA);
        changeColumnEvent.setAllColumnList(columnList);
        EventBus.getDefault().post(changeColumnEvent);
        finish();
    }

    /**
     * Adapter for the subscribed grid; listType is fixed at 0, so remove() unsubscribes.
     */
    class RecyAdapter<T> extends RecyclerView.Adapter<RecyAdapter<T>.MyChannelHolder> {
        private Context context;
        private static final int CHANNEL_MODE_CHECK = 0;
        private static final int CHANNEL_MODE_EDIT = 1;
        public List<T> stringList;
        private int listType;
        int mEditMode = CHANNEL_MODE_CHECK;
        private boolean isFirstSpecial;

        public RecyAdapter(Context context, List<T> list, boolean isFirstSpecial) {
            this.context = context;
            this.stringList = list;
            this.listType = 0;
            this.isFirstSpecial=isFirstSpecial;
        }


        @Override
        public MyChannelHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View item_channel_manage = LayoutInflater.from(context).inflate(R.layout.news_item_manage_type_rv, null);
            MyChannelHolder holder = new MyChannelHolder(item_channel_manage);
            return holder;
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final MyChannelHolder holder, final int position) {
            TypeBean.ListBean bean = (TypeBean.ListBean) stringList.get(position);

            // The first cell shows the fixed label only when it is special and showIndex is on.
            if (isFirstSpecial && position == 0&&showIndex) {
                holder.tv.setText("推荐");
            } else {
                holder.tv.setText(bean.getType_name());
            }
            // Compares ids, so the placeholder (-1) is highlighted when currentTypeId is -1.
            if (currentTypeId == bean.getType_id()) {
                holder.tv.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext)));
            } else {
                holder.tv.setTextColor(Color.parseColor("#000000"));
            }
            // The delete icon appears only in edit mode and never on the pinned first entry.
            if (mEditMode != CHANNEL_MODE_CHECK && !(position == 0 && showIndex)) {
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                holder.iv.setVisibility(View.GONE);
            }
            // The lambda captures the bind-time position; remove() rebinds the following items so
            // their captured positions stay current.
            holder.iv.setOnClickListener(view -> {
                // The one-channel check counts every entry, including the placeholder.
                if (stringList.size() == 1 && listType == 0) {
                    showToast("至少保留一个频道");
                } else {
                    // The entry is appended to the end of the more grid before being removed here.
                    apMore.add(mMyChannelListA.get(position));
                    remove(position);
                }
            });
            // In check mode a tap selects the channel and leaves the screen; in edit mode taps do
            // nothing.
            holder.tv.setOnClickListener(view -> {
                if (mEditMode == CHANNEL_MODE_CHECK) {
                    int typeId = ((TypeBean.ListBean) stringList.get(position)).getType_id();
                    if (currentTypeId != typeId) {
                        currentTypeId = typeId;
                        if (changeType==0) {
                            changeType = 2;
                        }
                    }
                    callback();
                }
            });
        }

        private List<T> getData() {
            return stringList;
        }

        public void setData(List<TypeBean.ListBean> list) {
            // Unchecked cast; the adapter shares the caller's list object rather than copying it.
            this.stringList = (List<T>) list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return stringList.size();
        }


        /**
         * 添加数据到栏目中
         *
         * @param data 新增的栏目
         */
        public void add(T data) {
            // Any insertion marks the subscription set as changed.
            changeType = 1;
            int position = stringList.size();
            stringList.add(data);
            notifyItemInserted(position);
        }

        public void add(int position, T data) {
            changeType = 1;
            stringList.add(position, data);
            notifyItemInserted(position);
        }

        /**
         * 移除some index data
         *
         * @param position 移除的位置
         */
        void remove(int position) {
            // Removes the persisted id, the list entry and the mIds entry at the same index, so it
            // relies on mIds matching the list position by position.
            changeType = 1;
            if (listType == 0) {
                SharePChannel.remove(mContext, "" + ((TypeBean.ListBean) stringList.get(position)).getType_id());
                stringList.remove(position);
                notifyItemRemoved(position);
                // Rebinds items from the removed position onward so the positions captured by
                // their click lambdas shift down by one.
                notifyItemRangeChanged(position, stringList.size());
                mIds.remove(position);
            }
        }

        /**
         * Full refresh so each cell re-evaluates delete-icon visibility.
         */
        public void setEditMode(int editMode) {
            mEditMode = editMode;
            notifyDataSetChanged();
        }

        class MyChannelHolder extends RecyclerView.ViewHolder {
            TextView tv;
            ImageView iv;

            MyChannelHolder(View view) {
                super(view);
                tv = view.findViewById(R.id.tv);
                iv = view.findViewById(R.id.iv_delete);

            }
        }
    }

    /**
     * Adapter for the unsubscribed grid; with listType 1, as used here, tapping a cell moves it
     * into apMy.
     */
    class MoreChannelAdapter<T> extends RecyclerView.Adapter<MoreChannelAdapter<T>.MoreChannelHolder> {
        private final Context context;
        private static final int CHANNEL_MODE_CHECK = 0;
        private static final int CHANNEL_MODE_EDIT = 1;
        public List<T> stringList;
        private int mEditMode = CHANNEL_MODE_CHECK;
        private final int listType;

        public MoreChannelAdapter(Context context, List<T> list, int listType) {
            this.context = context;
            this.stringList = list;
            this.listType = listType;
        }


        @NotNull
        @Override
        public MoreChannelHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View item_channel_manage = LayoutInflater.from(context).inflate(R.layout.news_item_manage_type_rv, null);
            MoreChannelHolder holder = new MoreChannelHolder(item_channel_manage);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MoreChannelHolder holder, final int position) {
            Log.i("clickTime", System.currentTimeMillis() + "onBindViewHolder" + position);
            TypeBean.ListBean bean = (TypeBean.ListBean) stringList.get(position);
            holder.tv.setText(bean.getType_name());
            // Hides the delete icon by name for the "推荐" entry; outside edit mode it is hidden for
            // all entries.
            if (mEditMode != CHANNEL_MODE_CHECK && !bean.getType_name().equals("推荐")) {
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                holder.iv.setVisibility(View.GONE);
            }
            holder.iv.setOnClickListener(view -> {
                if (stringList.size() == 1 && listType == 0) {
                    showToast("至少保留一个频道");
                } else {
                    apMore.add(mMyChannelListA.get(position));
                    remove(position);
                }
            });
            holder.tv.setOnClickListener(view -> {
                if (listType == 1) {
                    //点击了更多频道，加入到我的频道
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Adds to the subscribed grid first, then remove() persists the id and
                        // drops the entry here.
                        apMy.add(mMoreChannelList.get(holder.getAdapterPosition()));
                        remove(holder.getAdapterPosition());

                        Log.i("clickTime", "holder.getAdapterPosition()" + holder.getAdapterPosition());
                    }
                } else {
                    if (mEditMode == CHANNEL_MODE_CHECK) {
                        ChangeColumnEvent changeColumnEvent = new ChangeColumnEvent();
                        changeColumnEvent.setTypeId(((TypeBean.ListBean) stringList.get(position)).getType_id());
                        EventBus.getDefault().post(changeColumnEvent);
                        finish();
                    } else {
                        apMore.add(mMyChannelListA.get(position));
                        remove(position);
                    }
                }

            });
        }

        @Override
        public int getItemCount() {
            return stringList.size();
        }


        /**
         * 添加数据到栏目中
         *
         * @param data 新增的栏目
         */
        public void add(T data) {
            changeType = 1;
            int position = stringList.size();
            stringList.add(data);
            notifyItemInserted(position);
        }

        public void add(int position, T data) {
            changeType = 1;
            stringList.add(position, data);
            notifyItemInserted(position);
        }

        /**
         * 移除some index data
         *
         * @param position 移除的位置
         */
        void remove(int position) {
            // Marks a change in both branches, even though the branches differ in what they
            // persist.
            changeType = 1;
            if (listType == 0) {
                SharePChannel.remove(mContext, "" + ((TypeBean.ListBean) stringList.get(position)).getType_id());
                stringList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, stringList.size());
                mIds.remove(position);
            } else {
                // putKey appends the id, so the persisted order puts the new channel last,
                // matching apMy.add appending it to the end.
                SharePChannel.putKey(mContext, "" + ((TypeBean.ListBean) stringList.get(position)).getType_id());
                // The id is read before the entry is removed from the list.
                mIds.add("" + ((TypeBean.ListBean) stringList.get(position)).getType_id());
                stringList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, stringList.size());
                Log.i("clickTime remove", "" + System.currentTimeMillis());

            }
        }

        public void setEditMode(int editMode) {
            mEditMode = editMode;
            notifyDataSetChanged();
        }

        class MoreChannelHolder extends RecyclerView.ViewHolder {
            TextView tv;
            ImageView iv;

            MoreChannelHolder(View view) {
                super(view);
                tv = view.findViewById(R.id.tv);
                iv = view.findViewById(R.id.iv_delete);

            }
        }

        public void setData(List<TypeBean.ListBean> list) {
            this.stringList = (List<T>) list;
            notifyDataSetChanged();
        }
    }

    /**
     * Feeds every touch on the list to a gesture detector and turns taps and long presses into
     * callbacks with the item's holder.
     */
    public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private final RecyclerView mRecyclerView;
        private final GestureDetectorCompat mGestureDetectorCompat;

        public OnRecyclerItemClickListener(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
            mGestureDetectorCompat = new GestureDetectorCompat(mContext, new ItemTouchHelperGestureListener());
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
            mGestureDetectorCompat.onTouchEvent(e);
            // Returning false never steals the gesture, so child views still get their own clicks.
            return false;
        }

        @Override
        public void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
            mGestureDetectorCompat.onTouchEvent(e);

        }

        public abstract void onItemClick(RecyclerView.ViewHolder vh);

        public abstract void onLongClick(RecyclerView.ViewHolder vh);

        private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps that land between cells find no child and are ignored.
                View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(view);
                    onItemClick(vh);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(view);
                    onLongClick(vh);
                }
            }
        }

    }

    /**
     * Drag-reorder behaviour for the subscribed grid; moves write the new order straight to
     * SharePChannel.
     */
    public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {

        RecyclerView.Adapter mAdapter;

        /**
         * first item can't has long press action
         */
        boolean isFirstDragUnable;
        /**
         * item's swipe action is enable
         */
        boolean isSwipeEnable;

        public RecyItemTouchHelperCallback(RecyclerView.Adapter adapter) {
            mAdapter = adapter;
            isSwipeEnable = true;
            isFirstDragUnable = false;

        }

        public RecyItemTouchHelperCallback(RecyclerView.Adapter adapter, boolean isSwipeEnable, boolean isFirstDragUnable) {
            mAdapter = adapter;
            this.isSwipeEnable = isSwipeEnable;
            this.isFirstDragUnable = isFirstDragUnable;
        }


        @Override
        public int getMovementFlags(RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {

            final int dragFlags;
            final int swipeFlags;
            // Grids drag in four directions with no swipe; other layouts drag vertically and swipe
            // sideways.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = 0;

            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;

            }
            //第一个参数是拖动的方向，第二个参数是扫动的方向
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        //long press drag enable
        @Override
        public boolean isLongPressDragEnabled() {
            return !isFirstDragUnable;
        }

        //item swipe enable
        @Override
        public boolean isItemViewSwipeEnabled() {
            return isSwipeEnable;
        }

        @Override
        public boolean onMove(@NotNull RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {

            int fromPosition = current.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Blocks any move onto the pinned first slot.
            if (isFirstDragUnable &&
                    toPosition == 0)
                return false;
            // Adjacent swaps shift the items in between. Example: moving 1 to 3 swaps (1,2) then
            // (2,3); the item from 1 ends at 3, and the items from 2 and 3 move up one.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(apMy.getData(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(apMy.getData(), i, i - 1);
                }
            }
            // The saved id list is cleared and rebuilt in the new order after every single move
            // step.
            SharePChannel.setString(mContext, new ArrayList<String>(), "");
            for (int i = 0; i < apMy.getData().size(); i++) {
                SharePChannel.putKey(mContext, "" + apMy.getData().get(i).getType_id());
            }
            changeType = 1;
            // Only the moved item is animated here; clearView does a full refresh once the drag
            // ends.
            apMy.notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        //侧滑删除的时候使用
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int adapterPosition = viewHolder.getAdapterPosition();
            // Notifies first, then drops the entry from the adapter's list.
            mAdapter.notifyItemRemoved(adapterPosition);
            ((RecyAdapter) mAdapter).getData().remove(adapterPosition);

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Grey marks the item being dragged; clearView restores white.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);

            }
            // 记得一定要调用父类的方法,不然没有拖动的效果
            super.onSelectedChanged(viewHolder, actionState);


        }

        @Override
        public void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
            // After a drop the order is persisted again and everything is rebound, so the
            // positions captured in click lambdas match the new order.
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < apMy.getData().size(); i++) {
                Log.i("drag后", "onMove: " + apMy.getData().get(i).getType_name());
            }
            SharePChannel.setString(mContext, new ArrayList<String>(), "");
            for (int i = 0; i < apMy.getData().size(); i++) {
                SharePChannel.putKey(mContext, "" + apMy.getData().get(i).getType_id());
            }
            apMy.notifyDataSetChanged();
        }
    }

}
