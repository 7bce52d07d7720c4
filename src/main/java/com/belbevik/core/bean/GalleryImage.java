/*
 * Carries one image address between screens as a Parcelable, writing and reading the single url
 * string.
 */
package com.belbevik.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of the gallery page.
 */
public class GalleryImage implements Parcelable {

    private final String url;

    public GalleryImage(String url) {
        this.url = url;
    }

    protected GalleryImage(Parcel in) {
        // Reads in the order writeToParcel writes; any new field has to be added to both at the
        // same place.
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild GalleryImage objects and arrays from a Parcel.
     */
    public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel in) {
            return new GalleryImage(in);
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
        }
    };
}
