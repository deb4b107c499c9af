/*
 * Shows the whole function catalogue as a multiple-choice list, with the entries of the saved
 * often-used string already ticked. The save button rebuilds that string from the ticked rows,
 * stores it through FunctionModel and closes the screen. The back button closes without saving.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.FunctionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Tick the often-used functions; saving stores them as "id&id&" and closes the screen.
 */
public class FunctionEditActivity extends BaseActivity {
    private ListView lv_function_edit;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_function_edit;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_tetxt)).setText("编辑常用功能");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        lv_function_edit = findViewById(R.id.lv_function_edit);
    }

    @Override
    protected void initData() {
        FunctionModel model = FunctionModel.getInstance(this);
        List<FunctionModel.Function> all = model.getAllFunctions();
        List<FunctionModel.Function> often = model.getFunctionList(model.getOftenFunString());
        List<String> names = new ArrayList<>();
        for (FunctionModel.Function function : all) {
            names.add(function.name);
        }
        lv_function_edit.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < all.size(); i++) {
            // Function does not override equals, so contains compares by identity. This works
            // because getFunctionList returns the catalogue's own instances.
            lv_function_edit.setItemChecked(i, often.contains(all.get(i)));
        }
        findViewById(R.id.bt_function_save).setOnClickListener(v -> {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < all.size(); i++) {
                if (lv_function_edit.isItemChecked(i)) {
                    // Ticking the first and third rows saves "1&333&". Ids follow the catalogue's
                    // order, not the order of ticking, and with nothing ticked an empty string is
                    // saved.
                    ids.append(all.get(i).id).append('&');
                }
            }
            model.saveOftenFunString(ids.toString());
            finish();
        });
    }
}
