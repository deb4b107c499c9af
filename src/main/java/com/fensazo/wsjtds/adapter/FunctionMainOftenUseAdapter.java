/*
 * Adds one trailing edit tile to the function grid. Positions below the list size behave as in the
 * parent. The extra position returns null as item and -1 as id, and draws the edit label and icon
 * through the parent's itemView.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fensazo.wsjtds.R;

/**
 * The often-used functions followed by an edit tile whose item id is -1.
 */
public class FunctionMainOftenUseAdapter extends FunctionMainAdapter {

    public FunctionMainOftenUseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // One more than the list, so an empty list still shows the edit tile at position 0.
        return datas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position < datas.size() ? datas.get(position).id : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < datas.size()) {
            return super.getView(position, convertView, parent);
        }
        return itemView("编辑", R.drawable.fun_edit, convertView, parent);
    }
}
