/*
 * Carries one picked photo between screens as a Parcelable. writeToParcel writes name, uri and
 * path in that order. The Parcel constructor reads them back in the same order through the main
 * constructor, so a new field must go at the same place in both.
 */
package com.fensazo.wsjtds.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked photo: its content uri, file path and display name.
 */
public class Photo implements Parcelable {
    public final String name;
    public final Uri uri;
    public final String path;

    public Photo(String name, Uri uri, String path) {
        this.name = name;
        this.uri = uri;
        this.path = path;
    }

    protected Photo(Parcel in) {
        // The Uri is read with its own class loader, matching writeParcelable, which stores it
        // with its class name.
        this(in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readString());
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
    }
}
