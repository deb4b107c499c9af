package com.fensazo.wsjtds.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.fensazo.wsjtds.easyphotos.engine.ImageEngine;
import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.ui.EasyPhotosActivity;
import com.fensazo.wsjtds.easyphotos.ui.PuzzleActivity;

import java.util.ArrayList;

/**
 * Entry to the album (pick photos) and the puzzle (photos drawn into one saved image).
 */
public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private final Activity activity;
    private int count = 1;

    private EasyPhotos(Activity activity) {
        this.activity = activity;
    }

    /** The album has no camera tile, so showCamera is not used. */
    public static EasyPhotos createAlbum(Activity activity, boolean showCamera, ImageEngine engine) {
        Setting.imageEngine = engine;
        return new EasyPhotos(activity);
    }

    /** Used by a camera tile, which this album does not have. */
    public EasyPhotos setFileProviderAuthority(String authority) {
        return this;
    }

    /** Most photos the user may pick. */
    public EasyPhotos setCount(int count) {
        this.count = count;
        return this;
    }

    /** The album shows no count badges, so this changes nothing. */
    public EasyPhotos setNeedCount(boolean needCount) {
        return this;
    }

    /** The album has no puzzle menu, so this changes nothing. */
    public EasyPhotos setPuzzleMenu(boolean puzzleMenu) {
        return this;
    }

    /** Opens the album; the picks come back under RESULT_PHOTOS with RESULT_OK. */
    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class)
                .putExtra("count", count), requestCode);
    }

    /** Opens the puzzle, which saves the image in folder as prefix*.jpg; the editor choice is not used. */
    public static void startPuzzleWithPhotos(Activity activity, ArrayList<Photo> photos, String folder,
                                             String prefix, int requestCode, boolean replaceCustom,
                                             ImageEngine engine) {
        Setting.imageEngine = engine;
        activity.startActivityForResult(new Intent(activity, PuzzleActivity.class)
                .putParcelableArrayListExtra("photos", photos)
                .putExtra("folder", folder)
                .putExtra("prefix", prefix), requestCode);
    }
}
