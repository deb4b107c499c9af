/*
 * Feeds a grid with function entries, each drawn as a single TextView with the entry's name as
 * text and its icon as a drawable above it. getView reads name and icon from the list entry and
 * hands them to itemView, which subclasses reuse for tiles that have no entry behind them.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.model.FunctionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of functions: icon above name; the item id is the function id.
 */
public class FunctionMainAdapter extends BaseAdapter {
    protected final Context context;
    protected List<FunctionModel.Function> datas = new ArrayList<>();

    public FunctionMainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself and triggers no refresh, so the caller must notify the adapter;
     * a null list makes getCount throw.
     */
    public void setDatas(List<FunctionModel.Function> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return itemView(datas.get(position).name, datas.get(position).icon, convertView, parent);
    }

    protected View itemView(String name, int icon, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so both it and the root of item_function must be
        // TextViews or the cast fails.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_function, parent, false));
        view.setText(name);
        // Zero in the left, right and bottom slots means no drawable there, so only the top icon
        // is shown; icon must be a drawable resource id.
        view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        return view;
    }
}
