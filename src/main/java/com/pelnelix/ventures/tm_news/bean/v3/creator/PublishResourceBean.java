/*
 * Pairs a resource's local file path with its remote url, plus a flag saying whether it counts
 * toward a quantity, and carries them across Android components as a Parcelable. The Parcel
 * constructor reads local_path, url and then one byte, in the same order that writeToParcel writes
 * them, so the two must change together.
 */
package com.pelnelix.ventures.tm_news.bean.v3.creator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创作的资源文件bean
 */
public class PublishResourceBean implements Parcelable {

    private String local_path;
    private String url;

    /**
     * Defaults to false. The two-argument constructor leaves it false, so only setCalculation or
     * unparceling can make it true.
     */
    private boolean isCalculation;//资源是否计入到数量中

    public static final Creator<PublishResourceBean> CREATOR = new Creator<PublishResourceBean>() {
        @Override
        public PublishResourceBean createFromParcel(Parcel in) {
            return new PublishResourceBean(in);
        }

        @Override
        public PublishResourceBean[] newArray(int size) {
            return new PublishResourceBean[size];
        }
    };

    public PublishResourceBean() {
    }

    public PublishResourceBean(String local_path, String url) {
        this.local_path = local_path;
        this.url = url;
    }

    protected PublishResourceBean(Parcel in) {
        local_path = in.readString();
        url = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // counts as true.
        isCalculation = in.readByte() != 0;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCalculation() {
        return isCalculation;
    }

    public void setCalculation(boolean calculation) {
        isCalculation = calculation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(local_path);
        dest.writeString(url);
        dest.writeByte((byte) (isCalculation ? 1 : 0));
    }
}
