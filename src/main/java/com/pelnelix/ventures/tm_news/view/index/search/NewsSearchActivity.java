/*
 * A search screen that shows locally stored search history as wrapping chips above a two-column
 * list of hot keywords fetched from the server. Submitting typed text, or tapping any chip or
 * keyword, opens SearchResultActivity with the trimmed term under the "key" extra and remembers it
 * in mCurrentKey. That term is written to history only when a SearchAddHistoryEvent arrives on the
 * EventBus. The history area is clipped to a height worked out after layout by measuring a second,
 * unclipped RecyclerView that shares the same adapter. A delete mode is held both in the
 * activity's mEditMode and in the adapter's own field, and the two are kept in step by hand.
 */
package com.pelnelix.ventures.tm_news.view.index.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.news.KeyWordBean;
import com.pelnelix.ventures.tm_news.event.SearchAddHistoryEvent;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.widget.RecycleViewDaddy;
import com.pelnelix.ventures.tm_news.widget.dialog.ClearAllDialog;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class NewsSearchActivity extends NewsBaseActivity {
    private RecyclerView mySearchHistoryRv;
    /**
     * Shared by the visible history list and by rv_my_history_fade, so one data change updates
     * both views.
     */
    private Adapter<String> apMyHistory;
    private Adapter apHotSearch;
    private RecyclerView lvHotKeyRv;
    private View separateView;
    private List<KeyWordBean> mKeyWordsList = new ArrayList<>();
    /**
     * Raw list of history strings, reloaded from SPUtil in onResume and getSearch and replaced
     * with an empty list on clear-all.
     */
    private List mySearchRecords;
    private LinearLayout mySearchHistoryListLL;
    private ImageView switchHistoryMoreOpenIv;
    /**
     * True when the history area is expanded; flipped by the toggle icon, forced true on entering
     * delete mode, and set by resizeHistoryListLayout when a new search yields four rows.
     */
    private boolean isHistoryListOpen = false;
    /**
     * Trimmed term last sent to the results screen; searchAddHistoryEvent saves exactly this
     * value.
     */
    private String mCurrentKey = "";
    private EditText etSearch;
    private ImageView ivClearInput;
    private TextView tvSearchHistoryClearAll;
    private TextView tvSearchHistoryClearFinish;
    private NewsModelImpl newsModel;
    private RecycleViewDaddy rv_my_history_fade;
    private ImageView news_delete_record_iv;
    private LinearLayout llSearchHistoryTitle;
    private LinearLayout llSearchHotKeyTitle;
    /**
     * 0 is browse and 1 is delete mode; every change must also go to apMyHistory.setEditMode,
     * because the adapter reads its own copy.
     */
    private int mEditMode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists, so an event delivered on the main thread can still
        // arrive before onResume has loaded history.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_news_search);
        // Order matters: getWordsList in initData uses newsModel from initPresenter, and its
        // callback writes to apHotSearch and the views created in initView.
        initPresenter();
        initView();
        initData();
    }

    private void initData() {
        getWordsList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so entries added while the results screen was open show on
        // return; the title and container are hidden when the list is empty.
        mySearchRecords = SPUtil.getString(mContext);
        apMyHistory.setData(mySearchRecords);
        if(mySearchRecords.size()==0){
            llSearchHistoryTitle.setVisibility(View.GONE);
            mySearchHistoryListLL.setVisibility(View.GONE);
        }else{
            llSearchHistoryTitle.setVisibility(View.VISIBLE);
            mySearchHistoryListLL.setVisibility(View.VISIBLE);
        }
    }

    private void getSearch() {
        mySearchRecords = SPUtil.getString(mContext);
        apMyHistory.setData(mySearchRecords);
        resizeHistoryListLayout(true);
    }

    private void getWordsList() {
        // The response's "list" member is parsed with a TypeToken, because Gson needs the full
        // generic type to build KeyWordBean elements.
        newsModel.getWordsList(0,10,new RxNewsBaseCallBack<JsonObject>(this) {
            @Override
            protected void OnNext(Object data, int code, String msg, JsonObject object) {
                Gson gson = new Gson();
                Log.i("getWordsList", "getWordsList: "+gson.toJson(object));
                List<KeyWordBean> keyWordBeans = gson.fromJson(object.get("list"), new TypeToken<List<KeyWordBean>>() {
                }.getType());
                // A fresh list replaces the one given to the adapter at construction, so setData
                // right after is what makes the adapter see it.
                mKeyWordsList = new ArrayList<>();
                mKeyWordsList.addAll(keyWordBeans);
                apHotSearch.setData(mKeyWordsList);
                if(mKeyWordsList.size()==0) {
                    llSearchHotKeyTitle.setVisibility(View.GONE);
                }else{
                    llSearchHotKeyTitle.setVisibility(View.VISIBLE);
                }
                // Posted so it runs after the grid has laid out the new rows; the 1dp-wide
                // separator is then stretched to the grid's real height.
                lvHotKeyRv.post(() -> {
                    int h = lvHotKeyRv.getHeight();
                    ViewGroup.LayoutParams layoutParams = separateView.getLayoutParams();
                    layoutParams.width = TMDensity.dipToPx(mContext,1);
                    layoutParams.height = lvHotKeyRv.getHeight();
                    separateView.setLayoutParams(layoutParams);
                });
            }
        });
    }

    private void initPresenter() {
        newsModel = NewsModelImpl.getInstance(this);
    }

    private void initView() {

        llSearchHistoryTitle = findViewById(R.id.ll_search_history_title);
        llSearchHotKeyTitle = findViewById(R.id.ll_search_hot_key_title);
        ImageView lvHistorySearch = findViewById(R.id.news_iv_search);
        tvSearchHistoryClearAll = findViewById(R.id.tv_search_history_clear_all);
        tvSearchHistoryClearFinish = findViewById(R.id.tv_search_history_clear_finish);
        mySearchHistoryListLL = findViewById(R.id.ll_my_search_history_list);
        news_delete_record_iv = findViewById(R.id.news_delete_record_iv);
        ivClearInput = findViewById(R.id.iv_clear_input);
        etSearch = findViewById(R.id.et_search);
        lvHistorySearch.setOnClickListener(this);
        news_delete_record_iv.setOnClickListener(this);
        tvSearchHistoryClearAll.setOnClickListener(this);
        tvSearchHistoryClearFinish.setOnClickListener(this);
        tvSearchHistoryClearFinish.setOnClickListener(this);
        ivClearInput.setOnClickListener(this);
        lvHistorySearch.setColorFilter(Color.parseColor("#000000"));
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only to ACTION_UP keeps one Enter press from searching twice. Returning
            // false lets the key event go on to the default handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if(!TextUtils.isEmpty(etSearch.getText())){
                    goSearchResultActivity(etSearch.getText().toString());
                }
            }
            return false;
        });
        // Caps the search term at 50 characters.
        etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text to clear.
                if (!TextUtils.isEmpty(s)) {
                    ivClearInput.setVisibility(View.VISIBLE);
                } else {
                    ivClearInput.setVisibility(View.GONE);
                }
            }
        });

        // Type 1 selects the history item layout and the delete-icon behaviour in the adapter.
        apMyHistory = new Adapter(this, mySearchRecords, 1);
        mySearchHistoryRv = findViewById(R.id.lv_my_manage_rv);
        rv_my_history_fade = findViewById(R.id.rv_my_history_fade);
        switchHistoryMoreOpenIv = findViewById(R.id.iv_switch_history_more_open);
        switchHistoryMoreOpenIv.setOnClickListener(this);
        // Disabling vertical scroll makes the list lay out every chip at full height; the
        // enclosing LinearLayout then clips it to the height chosen in code.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置项目内容的对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_END);

        mySearchHistoryRv.setLayoutManager(flexboxLayoutManager);
        apMyHistory.setEditMode(0);
        mySearchHistoryRv.setAdapter(apMyHistory);

        FlexboxLayoutManager fade_flexboxLayoutManager = new FlexboxLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fade_flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        fade_flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        fade_flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置项目内容的对齐方式
        fade_flexboxLayoutManager.setAlignItems(AlignItems.FLEX_END);
        // An identically configured flexbox list bound to the same adapter.
        // resizeHistoryListLayout measures it to find the unclipped height of all chips.
        rv_my_history_fade.setLayoutManager(fade_flexboxLayoutManager);
        rv_my_history_fade.setAdapter(apMyHistory);

        // After the first layout, a list taller than 126dp (three 42dp rows) has its container
        // clamped to 126dp, and the expand toggle is shown.
        mySearchHistoryRv.post(()->{
            TMLog.i("flexboxLayoutManager",rv_my_history_fade.getMeasuredHeight()+"height");
            if(mySearchHistoryRv.getMeasuredHeight()>TMDensity.dipToPx(mContext,126)){
                ViewGroup.LayoutParams llMineChannel = mySearchHistoryListLL.getLayoutParams();
                ((LinearLayout.LayoutParams) llMineChannel).height = TMDensity.dipToPx(mContext,126);
                mySearchHistoryListLL.setLayoutParams(llMineChannel);
                switchHistoryMoreOpenIv.setVisibility(View.VISIBLE);
            }
        });

        // Type 2 selects the hot keyword layout; the grid puts even positions in the left column
        // and odd positions in the right.
        apHotSearch = new Adapter(this,mKeyWordsList, 2);
        lvHotKeyRv = findViewById(R.id.lv_add_more_channel_rv);
        lvHotKeyRv.setLayoutManager(new GridLayoutManager(this,2));
        apHotSearch.setEditMode(0);
        lvHotKeyRv.setAdapter(apHotSearch);
        TextView tv_search_cancel = findViewById(R.id.tv_search_cancel);
        tv_search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        separateView = findViewById(R.id.separateView);

        showSoftKeyboard(etSearch);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.lv_back_iv) {
            finish();
        } else if(v.getId()==R.id.news_iv_search){
            // Empty and whitespace-only input are both ignored; the trimmed text becomes
            // mCurrentKey so a later SearchAddHistoryEvent saves it.
            if(!TextUtils.isEmpty(etSearch.getText())&&!Objects.equals(etSearch.getText().toString().trim(),"")){
                mCurrentKey = etSearch.getText().toString().trim();
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key", etSearch.getText().toString().trim());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if(v.getId()==R.id.iv_switch_history_more_open){
            // When open, the container is collapsed back to 126dp after layout; when closed, it is
            // resized to the measured full height. The flag flips after either branch.
            if(isHistoryListOpen) {
                mySearchHistoryRv.post(new Runnable() {
                    @Override
                    public void run() {
                        TMLog.i("flexboxLayoutManager",mySearchHistoryRv.getMeasuredHeight()+"height");
                        ViewGroup.LayoutParams llMineChannel = mySearchHistoryListLL.getLayoutParams();
                        ((LinearLayout.LayoutParams) llMineChannel).height = TMDensity.dipToPx(mContext,126);;
                        mySearchHistoryListLL.setLayoutParams(llMineChannel);
                    }
                });
                switchHistoryMoreOpenIv.setImageResource(R.drawable.oc_more_open);
            } else{
                resizeHistoryListLayout(false);
                switchHistoryMoreOpenIv.setImageResource(R.drawable.oc_more_close);
            }
            isHistoryListOpen = !isHistoryListOpen;
        } else if(v.getId()==R.id.iv_clear_input){
            etSearch.setText("");
            ivClearInput.setVisibility(View.GONE);
        } else if(v.getId()==R.id.news_delete_record_iv){
            // Entering or leaving delete mode first expands a collapsed list, so entries hidden
            // below the fold can also be removed.
            if(!isHistoryListOpen){
                resizeHistoryListLayout(false);
                switchHistoryMoreOpenIv.setImageResource(R.drawable.oc_more_close);
                isHistoryListOpen = true;
            }

            // The finish and clear-all buttons show only in mode 1; the delete icon shows only in
            // mode 0.
            mEditMode = mEditMode == 0 ? 1 : 0;

            apMyHistory.setEditMode(mEditMode);
            if (mEditMode == 1) {
                tvSearchHistoryClearFinish.setVisibility(View.VISIBLE);
                tvSearchHistoryClearAll.setVisibility(View.VISIBLE);
                news_delete_record_iv.setVisibility(View.GONE);
            } else {
                tvSearchHistoryClearFinish.setVisibility(View.GONE);
                tvSearchHistoryClearAll.setVisibility(View.GONE);
                news_delete_record_iv.setVisibility(View.VISIBLE);
            }
        } else if(v.getId()==R.id.tv_search_history_clear_finish){
            // The finish button is visible only in mode 1, so this toggle always returns to browse
            // mode.
            mEditMode = mEditMode == 0 ? 1 : 0;

            apMyHistory.setEditMode(mEditMode);
            if (mEditMode == 1) {
                tvSearchHistoryClearFinish.setVisibility(View.VISIBLE);
                tvSearchHistoryClearAll.setVisibility(View.VISIBLE);
                news_delete_record_iv.setVisibility(View.GONE);
            } else {
                tvSearchHistoryClearFinish.setVisibility(View.GONE);
                tvSearchHistoryClearAll.setVisibility(View.GONE);
                news_delete_record_iv.setVisibility(View.VISIBLE);
            }
        } else if(v.getId()==R.id.tv_search_history_clear_all){
            // Runs only once the dialog confirms. Clear-all is visible only in mode 1, so the
            // toggle returns to mode 0. The list is then emptied, the area hidden, and an empty
            // list written to SPUtil.
            ClearAllDialog clearAllDialog = new ClearAllDialog(mContext,()->{
                mEditMode = mEditMode == 0 ? 1 : 0;

                apMyHistory.setEditMode(mEditMode);
                if (mEditMode == 1) {
                    tvSearchHistoryClearFinish.setVisibility(View.VISIBLE);
                    tvSearchHistoryClearAll.setVisibility(View.VISIBLE);
                    news_delete_record_iv.setVisibility(View.GONE);
                } else {
                    tvSearchHistoryClearFinish.setVisibility(View.GONE);
                    tvSearchHistoryClearAll.setVisibility(View.GONE);
                    news_delete_record_iv.setVisibility(View.VISIBLE);
                }
                apMyHistory.setEditMode(mEditMode);
                mySearchRecords = new ArrayList<>();
                apMyHistory.setData(mySearchRecords);
                llSearchHistoryTitle.setVisibility(View.GONE);
                mySearchHistoryListLL.setVisibility(View.GONE);
                resizeHistoryListLayout(false);
                SPUtil.setString(mContext, new ArrayList(),"");

            });
            clearAllDialog.show();
        }
    }

    /**
     * One adapter for both lists. mType picks the layout and the click behaviour, while each
     * item's text is chosen by its runtime class: String for history, KeyWordBean for hot
     * keywords.
     */
    class Adapter<T> extends RecyclerView.Adapter<Adapter<T>.Vh> {
        private final Context context;
        public List<T> stringList;
        private int mType = 0;

        public Adapter(Context context, List<T> stringList, int type) {
            this.context = context;
            this.stringList = stringList;
            this.mType = type;
        }

        @Override
        public void onBindViewHolder(@NotNull Vh holder, int position) {

            if (stringList.get(position) instanceof KeyWordBean) {
                KeyWordBean keyWordBean = (KeyWordBean) stringList.get(position);
                holder.tv.setText(keyWordBean.getWords());
            } else if (stringList.get(position) instanceof String) {
                String stringItem = (String) stringList.get(position);
                holder.tv.setText(stringItem);
            }
            // Holders are recycled, so the gap is hidden before the type-specific branch decides
            // again.
            if (holder.view_right_item_gap != null) {
                holder.view_right_item_gap.setVisibility(View.GONE);
            }
            if (mType == 2) {
                holder.tv.setGravity(Gravity.LEFT);
                // Odd positions sit in the right column of the two-span grid. For example,
                // position 0 hides the separator and gap, and position 1 shows both.
                if (position % 2 == 1) {
                    holder.view_hot_search_separate.setVisibility(View.VISIBLE);
                    holder.view_right_item_gap.setVisibility(View.VISIBLE);
                } else {
                    holder.view_hot_search_separate.setVisibility(View.GONE);
                    holder.view_right_item_gap.setVisibility(View.GONE);
                }
            }
            //如果是历史搜索
            else {
                // This reads the adapter's own mEditMode, which shadows the activity field of the
                // same name.
                if (mEditMode == 0) {
                    holder.iv.setVisibility(View.GONE);
                } else {
                    holder.iv.setVisibility(View.VISIBLE);
                }
                holder.tv.setGravity(Gravity.CENTER);
                // The listener keeps the bound position. remove calls notifyDataSetChanged, which
                // rebinds every row and refreshes these positions.
                holder.iv.setOnClickListener(v -> {
                    remove(position);
                });
            }
            holder.tv.setOnClickListener(v -> {
                // In history delete mode, tapping the text removes the entry; otherwise the item's
                // text is opened as a search.
                if (mType == 1 && mEditMode == 1) {
                    remove(position);
                } else {
                    String key = "";
                    if (stringList.get(position) instanceof KeyWordBean) {
                        key = ((KeyWordBean) stringList.get(position)).getWords();
                    } else if (stringList.get(position) instanceof String) {
                        String stringItem = (String) stringList.get(position);
                        holder.tv.setText(stringItem);
                        key = String.valueOf(stringList.get(position));
                    }
                    goSearchResultActivity(key);
                }
            });
        }

        @NotNull
        @Override
        public Vh onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            if (mType == 1) {
                // Inflating with a null parent means the root's layout_ attributes in the item XML
                // are not applied.
                return new Vh(LayoutInflater.from(context).inflate(R.layout.search_history_keywords_item, null));
            }
            return new Vh(LayoutInflater.from(context).inflate(R.layout.search_hot_keywords_item, null));
        }

        public void setData(List stringList) {
            // Keeps the caller's list reference and redraws all rows.
            this.stringList = stringList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return stringList.size();
        }


        public void add(T data) {
            // Appends, then notifies only the new last index.
            int position = stringList.size();
            stringList.add(data);
            notifyItemInserted(position);
        }

        public void add(int position, T data) {
            stringList.add(position, data);
            notifyItemInserted(position);
        }

        void remove(int position) {
            // The entry is removed from SPUtil by its string value before it leaves the list, so
            // this path assumes String items.
            SPUtil.remove(mContext, (String) stringList.get(position));
            stringList.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
            notifyItemRangeChanged(position, stringList.size());
            // The area is resized after each removal, since the row count may drop.
            resizeHistoryListLayout(false);
            // When the last entry is gone, the area is hidden and delete mode is reset in both the
            // adapter and the activity, with the buttons restored to browse state.
            if(stringList.size()==0){
                mySearchHistoryListLL.setVisibility(View.GONE);
                llSearchHistoryTitle.setVisibility(View.GONE);
                setEditMode(0);
                // Qualified because the adapter's own mEditMode shadows the activity field.
                NewsSearchActivity.this.mEditMode = 0;
                tvSearchHistoryClearFinish.setVisibility(View.GONE);
                tvSearchHistoryClearAll.setVisibility(View.GONE);
                news_delete_record_iv.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 编辑模式
         */
        private static final int CHANNEL_MODE_CHECK = 0;
        private static final int CHANNEL_MODE_EDIT = 1;

        /**
         * Adapter copy of the edit mode. setEditMode updates it and rebinds all rows, so delete
         * icons appear or vanish at once.
         */
        int mEditMode = 0;

        public void setEditMode(int mode) {
            mEditMode = mode;
            notifyDataSetChanged();
        }

        /**
         * Views missing from a layout stay null. The type 2 binding uses the separator and gap
         * without a null check, so the hot keyword layout must contain both.
         */
        class Vh extends RecyclerView.ViewHolder {
            TextView tv;
            ImageView iv;
            View view_hot_search_separate;
            View view_right_item_gap;


            Vh(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                iv = itemView.findViewById(R.id.iv_delete);
                view_hot_search_separate = itemView.findViewById(R.id.view_hot_search_separate);
                view_right_item_gap = itemView.findViewById(R.id.view_right_item_gap);

            }
        }
    }

    private void saveLocal(String s) {
        // Stores the term through SPUtil, then reloads history and resizes with isGetSearch set,
        // so four rows mark the list as expanded.
        SPUtil.putKey(mContext, s);
        getSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     *
     * @param key 搜索词
     */
    private void goSearchResultActivity(String key){
        // Keys that are empty after trimming start nothing. Valid keys are trimmed once and used
        // both for mCurrentKey and for the extra.
        if(!Objects.equals("", key.trim())){
            mCurrentKey = key.trim();
            Intent intent = new Intent(mContext, SearchResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key", key.trim());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void resizeHistoryListLayout(boolean isGetSearch) {
        // Posted so both lists have been measured after the latest data change before heights are
        // read.
        mySearchHistoryRv.post(new Runnable() {
            @Override
            public void run() {
                TMLog.i("flexboxLayoutManager",rv_my_history_fade.getMeasuredHeight()+"height");
                TMLog.i("flexboxLayoutManager",mySearchHistoryRv.getMeasuredHeight()+"height");
                // Integer division by the 42dp row height gives the row count of the unclipped
                // list. For example, 130dp full height gives 3 rows, so the container becomes
                // 126dp and the toggle is hidden.
                int element_counts = rv_my_history_fade.getMeasuredHeight()/TMDensity.dipToPx(mContext, 42);

                ViewGroup.LayoutParams llMineChannel = mySearchHistoryListLL.getLayoutParams();
                // More than six rows are capped at 252dp, the same as six, with the toggle shown.
                if(element_counts>6){
                    ((LinearLayout.LayoutParams) llMineChannel).height = TMDensity.dipToPx(mContext, 252);
                    mySearchHistoryListLL.setLayoutParams(llMineChannel);
                    switchHistoryMoreOpenIv.setVisibility(View.VISIBLE);
                }else
                    switch (element_counts){
                        case 1:
                            ((LinearLayout.LayoutParams) llMineChannel).height = TMDensity.dipToPx(mContext, 42);
                            mySearchHistoryListLL.setLayoutParams(llMineChannel);;
                            switchHistoryMoreOpenIv.setVisibility(View.GONE);
                            break;
                        case 2:
                            ((LinearLayout.LayoutParams) llMineChannel).height = TMDensity.dipToPx(mContext, 84);
                            mySearchHistoryListLL.setLayoutParams(llMineChannel);
                            switchHistoryMoreOpenIv.setVisibility(View.GONE);
                            break;
                        case 3:
                            ((LinearLayout.LayoutParams) llMineChannel).height = TMDensity.dipToPx(mContext, 126);
                            mySearchHistoryListLL.setLayoutParams(llMineChannel);
                            switchHistoryMoreOpenIv.setVisibility(View.GONE);
                            break;

                        case 4:
                            ((LinearLayout.LayoutParams) llMineChannel).height = TMDensity.dipToPx(mContext, 168);
                            mySearchHistoryListLL.setLayoutParams(llMineChannel);
                            switchHistoryMoreOpenIv.setVisibility(View.VISIBLE);
                            // Only the getSearch path marks four rows as expanded and switches the
                            // icon to its collapse image.
                            if(isGetSearch && !isHistoryListOpen) {
                                switchHistoryMoreOpenIv.setImageResource(R.drawable.oc_more_close);
                                isHistoryListOpen = true;
                            }
                            break;
                        case 5:
                            ((LinearLayout.LayoutParams) llMineChannel).height = TMDensity.dipToPx(mContext, 210);
                            mySearchHistoryListLL.setLayoutParams(llMineChannel);
                            switchHistoryMoreOpenIv.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            ((LinearLayout.LayoutParams) llMineChannel).height = TMDensity.dipToPx(mContext, 252);
                            mySearchHistoryListLL.setLayoutParams(llMineChannel);
                            switchHistoryMoreOpenIv.setVisibility(View.VISIBLE);
                            break;
                        // Reached with 0 rows, for an empty history, and the container collapses
                        // to zero height.
                        default:
                            ((LinearLayout.LayoutParams) llMineChannel).height = 0;
                            mySearchHistoryListLL.setLayoutParams(llMineChannel);
                            switchHistoryMoreOpenIv.setVisibility(View.GONE);
                    }

            }
        });
    }

    /**
     * Delivered on the main thread. Saving mCurrentKey here means a term joins history when this
     * event arrives, not when it is submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchAddHistoryEvent(SearchAddHistoryEvent searchAddHistoryEvent) {
        saveLocal(mCurrentKey);
    }

}
