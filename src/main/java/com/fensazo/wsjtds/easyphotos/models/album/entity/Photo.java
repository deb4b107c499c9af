package com.fensazo.wsjtds.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON: to be filled in.
public class Photo implements Parcelable {
    public Photo() { }
    protected Photo(Parcel in) { }
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        public Photo createFromParcel(Parcel in) { return new Photo(in); }
        public Photo[] newArray(int size) { return new Photo[size]; }
    };
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel dest, int flags) { }
}
