/*
 * Builds a crop request in the manner of UCrop but aimed at NewsCropActivity: of() stores the
 * source and destination URIs in the options bundle, and getIntent() points the intent at the news
 * crop screen and copies that bundle into it.
 */
package com.pelnelix.ventures.tm_news.view.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tianma.ventures.tm_ucrop.UCrop;

public class TMUCrop extends UCrop {

    public static TMUCrop of(@NonNull Uri source, @NonNull Uri destination) {
        return new TMUCrop(source, destination);
    }

    private TMUCrop(@NonNull Uri source, @NonNull Uri destination) {
        mCropIntent = new Intent();
        mCropOptionsBundle = new Bundle();
        mCropOptionsBundle.putParcelable("com.tianma.tm_ucrop.InputUri", source);
        mCropOptionsBundle.putParcelable("com.tianma.tm_ucrop.OutputUri", destination);
    }

    @Override
    public Intent getIntent(@NonNull Context context) {
        // putExtras copies the bundle at the moment of this call, so options must be set before
        // getIntent is called.
        mCropIntent.setClass(context, NewsCropActivity.class);
        mCropIntent.putExtras(mCropOptionsBundle);
        return mCropIntent;
    }
}
