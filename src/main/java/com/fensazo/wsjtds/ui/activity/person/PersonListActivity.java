/*
 * Lists the persons stored through SQLdaoManager as one-line rows and adds a new one from the name
 * field. The add button stores the typed text, clears the field and calls showPersons. showPersons
 * builds a new adapter from a fresh query each time, so the list shows the stored state rather
 * than an in-memory copy.
 */
package com.fensazo.wsjtds.ui.activity.person;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.dao.SQLdaoManager;

/**
 * The role library: the saved persons, and a name field to add one.
 */
public class PersonListActivity extends BaseActivity {
    private ListView lv_person;
    private EditText et_person_name;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_tetxt)).setText("角色库");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        lv_person = findViewById(R.id.lv_person);
        et_person_name = findViewById(R.id.et_person_name);
    }

    @Override
    protected void initData() {
        findViewById(R.id.bt_person_add).setOnClickListener(v -> {
            SQLdaoManager.addPerson(et_person_name.getText().toString());
            et_person_name.setText("");
            showPersons();
        });
        showPersons();
    }

    private void showPersons() {
        // Each call replaces the old adapter with a new one. Each row shows its item's toString
        // text in the simple_list_item_1 layout.
        lv_person.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, SQLdaoManager.getPersons()));
    }
}
