/*
 * Adds nothing to HasBeenUsedAdapter; it only passes the row layout and the list of CditemBean
 * codes on to it.
 */
package com.fensazo.wsjtds.zt.adapter;

import com.fensazo.wsjtds.adapter.HasBeenUsedAdapter;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

/**
 * Used activation codes.
 */
public class UsedActivationCodeAdapter extends HasBeenUsedAdapter {
    public UsedActivationCodeAdapter(int layoutResId, List<CditemBean> data) {
        super(layoutResId, data);
    }
}
