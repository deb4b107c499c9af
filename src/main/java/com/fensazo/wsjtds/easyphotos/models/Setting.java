package com.fensazo.wsjtds.easyphotos.models;

import com.fensazo.wsjtds.easyphotos.engine.ImageEngine;

/**
 * Album settings shared across the app.
 */
public class Setting {
    public static ImageEngine imageEngine;
}
