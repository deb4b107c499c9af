/*
 * Base of the app's pages: onCreateView inflates the layout without attaching it and passes the
 * root to initview for finding views. It then runs initData and returns the root, so initData can
 * use views set up in initview.
 */
package com.fensazo.wsjtds.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Every page: inflates getLayoutID(), then initview and initData.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching to the fragment manager; container only supplies layout
        // parameters.
        View view = inflater.inflate(getLayoutID(), container, false);
        initview(view);
        initData();
        return view;
    }

    protected abstract int getLayoutID();

    protected abstract void initview(View view);

    protected abstract void initData();

    protected void startFragmentActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
