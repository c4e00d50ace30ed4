/*
 * Shows a Material bottom sheet with four rows: take photo, pick photo, pick video and cancel.
 * Each constructor inflates the layout and routes every row's click to onClick. onClick passes the
 * choice to the registered listener, if there is one, and then always closes the sheet. show()
 * also forces the sheet fully open instead of its default partly-open height.
 */
package com.ixnevex.matrixnum.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnevex.matrixnum.R;

public class SelectPhotoBottom extends BottomSheetDialog implements View.OnClickListener {

    /**
     * May stay null; clicks then only dismiss the sheet.
     */
    private OnSelectedListener mListener;

    public SelectPhotoBottom(@NonNull Context context) {
        super(context);
        init();
    }

    public SelectPhotoBottom(@NonNull Context context, int theme) {
        super(context, theme);
        init();
    }

    protected SelectPhotoBottom(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Called by every constructor, so each instance has its content view and all four click
     * handlers in place before show().
     */
    private void init() {
        View view = getLayoutInflater().inflate(R.layout.nc_bottom_select_photo, null);
        this.setContentView(view);

        view.findViewById(R.id.tv_pick_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_pick_video).setOnClickListener(this);
        view.findViewById(R.id.tv_take).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setOnSelectListener(OnSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // design_bottom_sheet is the Material sheet container, which exists only once the dialog
        // is shown. The state change is posted so it runs after the sheet is attached. Without the
        // null check, a different content structure would crash.
        View view = findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.post(() -> {
                /*完全展开底部弹窗*/
                BottomSheetBehavior<View> mBottomSheetBehavior = BottomSheetBehavior.from(view);
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            });
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no listener set, no callback fires, but the sheet still closes below.
        if (mListener != null) {
            if (id == R.id.tv_take) {
                mListener.onTakePhoto();
            } else if (id == R.id.tv_pick_photo) {
                mListener.onPickPhoto();
            } else if (id == R.id.tv_pick_video) {
                mListener.onPickVideo();
            } else if (id == R.id.tv_cancel) {

            }
        }
        // Runs for every click, whatever the row and whether or not a listener is set, so callers
        // never close the sheet themselves.
        dismiss();
    }

    /**
     * One callback per action row; cancel has none.
     */
    public interface OnSelectedListener {
        void onTakePhoto();

        void onPickPhoto();

        void onPickVideo();
    }
}
