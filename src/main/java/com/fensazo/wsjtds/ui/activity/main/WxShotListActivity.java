/*
 * Fragment that shows four catalogue functions in a grid. A tap opens the function's screen and
 * passes its id as "fun_id".
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.FunctionMainAdapter;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.model.FunctionModel;

/**
 * The WeChat page: a grid of the WeChat screenshot functions.
 */
public class WxShotListActivity extends BaseFragment {
    private GridView gridView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_shot_list;
    }

    @Override
    protected void initview(View view) {
        gridView = view.findViewById(R.id.gv_wx_fun);
    }

    @Override
    protected void initData() {
        FunctionModel functionModel = FunctionModel.getInstance(getActivity());
        FunctionMainAdapter adapter = new FunctionMainAdapter(getActivity());
        // Fixed ids, in this order: single chat, group chat, change and role library, as named in
        // FunctionModel.
        adapter.setDatas(functionModel.getFunctionList("1&222&333&8&"));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, v, position, id) -> {
            // The listener's id argument is the adapter's item id, and this code uses it both to
            // look up the screen class and as the extra.
            Intent intent = new Intent(getActivity(), functionModel.getIntent(id));
            intent.putExtra("fun_id", id);
            startActivity(intent);
        });
    }
}
