/*
 * Lets a user pick a creator kind (company or personal) and a creation category before moving on
 * to InputCreatorInfoActivity. The category list is fetched through ChooseCreatorTypePresenter
 * each time the category field is tapped. It is kept in createTypeBeanList and shown in a
 * three-column grid inside a bottom sheet, and confirming copies the first selected entry's id and
 * name into typeId and the field. The Next button refuses to go on while typeId is 0, and it opens
 * the info screen for a result, so an OK result for REQ_APPLY_CREATOR closes this screen too. A
 * cached subscribe-info value in shared preferences is blanked when the views are set up.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.creator.ChooseCreateTypeAdapter;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.creator.CreateTypeBean;
import com.pelnelix.ventures.tm_news.widget.ShadowLayout;
import com.pelnelix.ventures.tm_news.widget.SpaceItemDecoration;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.TMSharedP;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择创作者类型
 */
public class ChooseCreatorTypeActivity extends NewsBaseActivity implements ChooseCreatorTypeContract.View {
    /**
     * This request code is matched in onActivityResult, and only RESULT_OK with this code finishes
     * the activity.
     */
    private static final int REQ_APPLY_CREATOR = 1207; // 申请创作者

    private ChooseCreatorTypePresenter presenter;
    private TextView tvChooseCreateType;
    /**
     * It starts at 1, so company is used unless the personal card is tapped. The two card
     * listeners below set this value and swap the selected marks and borders.
     */
    private int subscribeType = 1; // 1 企业 2 个人
    /**
     * A value of 0 means no category has been confirmed yet, and the Next button checks for it.
     */
    private int typeId; // 创作分类
    /**
     * This list is kept across sheet openings, so a failed or unusable response leaves the last
     * good list in place.
     */
    private final List<CreateTypeBean> createTypeBeanList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_creator_type);

        // The presenter is needed only when the category field is tapped, and by then both init
        // steps have run.
        initView();
        initPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of the info screen, keeps
        // this screen open so the choices can be changed.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQ_APPLY_CREATOR:
                        finish();
                        break;
                }
                break;
        }
    }

    private void initPresenter() {
        presenter = new ChooseCreatorTypePresenter(this);
        presenter.attachView(this);
    }

    private void initView() {
        ShadowLayout slPersonal = findViewById(R.id.slPersonal);
        ShadowLayout slCompany = findViewById(R.id.slCompany);
        ImageView ivPersonalBorder = findViewById(R.id.ivPersonalBorder);
        ImageView ivCompanyBorder = findViewById(R.id.ivCompanyBorder);
        ImageView ivPersonalSelected = findViewById(R.id.ivPersonalSelected);
        ImageView ivCompanySelected = findViewById(R.id.ivCompanySelected);
        ImageView backIv = findViewById(R.id.back_iv);
        TextView btnNext = findViewById(R.id.btnNext);
        tvChooseCreateType = findViewById(R.id.tvChooseCreateType);

        tvChooseCreateType.setOnClickListener(v -> getCreatorTypeList());

        btnNext.setOnClickListener(v -> {
            if (typeId == 0) {
                showToast("请选择创作分类");
                return;
            }
            Intent intent = new Intent(this, InputCreatorInfoActivity.class);
            Bundle bundle = new Bundle();
            // Both values are passed as extras: subscribeType (1 or 2) and the confirmed typeId.
            bundle.putInt("subscribeType", subscribeType);
            bundle.putInt("typeId", typeId);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQ_APPLY_CREATOR);
        });

        slPersonal.setOnClickListener(v -> {
            subscribeType = 2;
            ivPersonalSelected.setVisibility(View.VISIBLE);
            ivCompanySelected.setVisibility(View.INVISIBLE);
            ivPersonalBorder.setBackgroundResource(R.drawable.bg_white_shadow_radius_3_selected);
            ivCompanyBorder.setBackgroundResource(R.drawable.bg_white_shadow_radius_3_normal);
        });
        slCompany.setOnClickListener(v -> {
            subscribeType = 1;
            ivPersonalSelected.setVisibility(View.INVISIBLE);
            ivCompanySelected.setVisibility(View.VISIBLE);
            ivPersonalBorder.setBackgroundResource(R.drawable.bg_white_shadow_radius_3_normal);
            ivCompanyBorder.setBackgroundResource(R.drawable.bg_white_shadow_radius_3_selected);
        });

        backIv.setOnClickListener(v -> finish());

        // 清空SP中得缓存
        TMSharedP.putString(this, "tm_sp", "SP_SUBSCRIBE_INFO", "");
    }

    /**
     * 获取创作分类列表
     */
    private void getCreatorTypeList() {
        showLoadingDialog();

        String tmToken = TMSharedPUtil.getTMToken(this);

        // On error or cancel, only the loading dialog closes and no sheet appears. On success the
        // sheet is always shown, even if parsing left the list empty.
        presenter.getCreatorTypeList(tmToken, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                hideLoadingDialog();
                getCreatorTypeListCallback(response);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
            }
        });
    }

    public void getCreatorTypeListCallback(String response) {
        // The list is replaced only when the body is non-empty and not "[]", code is 200, data is
        // an array, and parsing returns non-null. Otherwise the sheet opens with whatever list was
        // there before.
        if (!TextUtils.isEmpty(response) && !response.equals("[]")) {
            JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
            if (jsonObject.get("code").getAsInt() == 200 && jsonObject.get("data").isJsonArray()) {
                // 解析JsonObject
                List<CreateTypeBean> tempCreateTypeBeanList = GsonUtil.gson.fromJson(jsonObject.get("data"), new TypeToken<List<CreateTypeBean>>() {
                }.getType());
                if (tempCreateTypeBeanList != null) {
                    createTypeBeanList.clear();
                    createTypeBeanList.addAll(tempCreateTypeBeanList);
                }
            }
        }

        // 显示弹窗
        BottomSheetDialog bottomSheetDialog = createChooseCreateTypeDialog(createTypeBeanList);
        bottomSheetDialog.show();
    }

    /**
     * 创建创作者类型选择弹窗
     *
     * @param createTypeBeanList 创作者类型集合
     */
    private BottomSheetDialog createChooseCreateTypeDialog(List<CreateTypeBean> createTypeBeanList) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View parent = LayoutInflater.from(this).inflate(R.layout.dialog_choose_create_type, null);
        TextView tvEmptyView = parent.findViewById(R.id.tvEmptyView);
        LinearLayout llClose = parent.findViewById(R.id.llClose);
        TextView tvConfirm = parent.findViewById(R.id.tvConfirm);
        RecyclerView rvCreateType = parent.findViewById(R.id.rvCreateType);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rvCreateType.getLayoutParams();

        // With three columns, up to 3 items fit in one row and get 161dp. More than 12 items,
        // which is over four rows, are capped at 307dp and scroll, and 4 to 12 items keep the
        // layout's own height.
        if (createTypeBeanList.size() <= 3) {
            layoutParams.height = TMDensity.dipToPx(this, 161);
        } else if (createTypeBeanList.size() > 12) {
            layoutParams.height = TMDensity.dipToPx(this, 307);
        }

        // The adapter receives the current typeId along with the list.
        ChooseCreateTypeAdapter adapter = new ChooseCreateTypeAdapter(this, createTypeBeanList, typeId);
        rvCreateType.setLayoutManager(new GridLayoutManager(this, 3));
        rvCreateType.addItemDecoration(new SpaceItemDecoration(TMDensity.dipToPx(this, 15), true, 1));
        rvCreateType.setAdapter(adapter);

        // Both views are hidden first, then exactly one is shown: the empty text for an empty
        // list, or the grid otherwise.
        tvEmptyView.setVisibility(View.GONE);
        rvCreateType.setVisibility(View.GONE);
        if (createTypeBeanList.isEmpty()) {
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            rvCreateType.setVisibility(View.VISIBLE);
        }

        llClose.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            boolean hasAny = false;
            // The first entry whose selected flag is set wins. If none is set, the sheet stays
            // open with a prompt and typeId is left unchanged.
            for (CreateTypeBean createTypeBean : createTypeBeanList) {
                if (createTypeBean.isSelected()) {
                    hasAny = true;
                    typeId = createTypeBean.getType_id();
                    tvChooseCreateType.setText(createTypeBean.getType_name());
                    break;
                }
            }
            if (!hasAny) {
                showToast("请选择创作分类");
                return;
            }

            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.setContentView(parent);

        return bottomSheetDialog;
    }
}
