package com.fensazo.wsjtds.easyphotos;

import android.app.Activity;

import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;

import java.util.ArrayList;

// SKELETON: to be filled in.
public class EasyPhotos {
    public static EasyPhotos createAlbum(Activity activity, boolean camera, GlideEngine engine) { return new EasyPhotos(); }
    public EasyPhotos setFileProviderAuthority(String a) { return this; }
    public EasyPhotos setCount(int c) { return this; }
    public EasyPhotos setNeedCount(boolean b) { return this; }
    public EasyPhotos setPuzzleMenu(boolean b) { return this; }
    public void start(int requestCode) { }
    public static void startPuzzleWithPhotos(Activity a, ArrayList<Photo> photos, String folder, String prefix, int requestCode, boolean replace, GlideEngine engine) { }
}
