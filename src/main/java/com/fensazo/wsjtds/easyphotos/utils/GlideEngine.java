package com.fensazo.wsjtds.easyphotos.utils;

// SKELETON: to be filled in.
public class GlideEngine {
    public static GlideEngine getInstance() { return new GlideEngine(); }
}
