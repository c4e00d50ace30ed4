/*
 * Rejects picked videos whose stored duration exceeds a limit and tells the user with a dialog.
 * filter looks up the item's duration through its content URI, compares it with the limit and,
 * when it is too long, shows the dialog and returns a non-null IncapableCause so the item is
 * refused. The dialog is built on the first rejection and reused after that.
 */
package com.pelnelix.ventures.tm_news.widget.crop;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;

import com.pelnelix.ventures.tm_news.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class NewsVideoDurationFilter extends Filter {
    /**
     * Limit in milliseconds, the unit of the media store's duration column; 0 turns the check off.
     */
    private int mVideoMaximumDuration = 0;
    private AlertDialog videoDurationErrorDialog;

    public NewsVideoDurationFilter() {
        // 600000 ms is ten minutes.
        mVideoMaximumDuration = 600000;
    }

    public NewsVideoDurationFilter(int mVideoMaximumDuration) {
        this.mVideoMaximumDuration = mVideoMaximumDuration;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            MimeType.ofVideo();
        }};
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) return null;
        // needFiltering always returns true, so this check is what lets images through unchecked.
        if (!item.isVideo()) return null;

        String[] columns = {"_data", "duration"};
        // loadInBackground runs the query on the calling thread; a null cursor lets the item pass.
        Cursor cursor = new CursorLoader(context, item.getContentUri(), columns, null, null, null).loadInBackground();
        if (cursor == null) {
            return null;
        }

        cursor.moveToFirst();
        // Reads the first row; getColumnIndexOrThrow throws if the duration column is missing.
        long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
        cursor.close();
        // A maximum duration of 0 means no limit
        if (duration > mVideoMaximumDuration && mVideoMaximumDuration != 0) {
            showVideoDurationErrorDialog(context);
            // The message is empty because the dialog already explains the rejection.
            return new IncapableCause(IncapableCause.NONE, "");
        }
        return null;
    }


    @Override
    protected boolean needFiltering(Context context, Item item) {
        return true;
    }


    private void showVideoDurationErrorDialog(Context context) {
        // Reuses the dialog built on the first rejection.
        if (videoDurationErrorDialog != null) {
            videoDurationErrorDialog.show();
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_duration_error, null);
        videoDurationErrorDialog = new AlertDialog.Builder(context).create();
        TextView tvClose = view.findViewById(R.id.tvClose);
        ImageView ivClose = view.findViewById(R.id.ivClose);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoDurationErrorDialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoDurationErrorDialog.dismiss();
            }
        });
        // Only the two close views can dismiss the dialog.
        videoDurationErrorDialog.setCancelable(false);
        videoDurationErrorDialog.setCanceledOnTouchOutside(false);
        videoDurationErrorDialog.show();
        // getWindow is non-null once shown; the transparent background lets the custom layout's
        // own background show.
        Objects.requireNonNull(videoDurationErrorDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        videoDurationErrorDialog.setContentView(view);
    }
}
