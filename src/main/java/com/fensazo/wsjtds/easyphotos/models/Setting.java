package com.fensazo.wsjtds.easyphotos.models;

import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;

// SKELETON: to be filled in.
public class Setting {
    public static GlideEngine imageEngine;
}
