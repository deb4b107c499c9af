/*
 * Loads album images with Glide, centre-cropped into the given ImageView, through one lazily
 * created shared instance.
 */
package com.fensazo.wsjtds.easyphotos.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.easyphotos.engine.ImageEngine;

/**
 * The album's image engine on Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * Synchronized so that two first calls at the same time still create only one instance.
     */
    public static synchronized GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).centerCrop().into(imageView);
    }
}
