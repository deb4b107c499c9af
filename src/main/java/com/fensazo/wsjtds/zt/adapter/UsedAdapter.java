/*
 * Passes the layout and the CditemBean rows on to HasBeenUsedAdapter unchanged and adds no
 * behaviour of its own.
 */
package com.fensazo.wsjtds.zt.adapter;

import com.fensazo.wsjtds.adapter.HasBeenUsedAdapter;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

/**
 * Unused activation codes.
 */
public class UsedAdapter extends HasBeenUsedAdapter {
    public UsedAdapter(int layoutResId, List<CditemBean> data) {
        super(layoutResId, data);
    }
}
