/*
 * Holds a fixed catalogue of functions keyed by id and keeps the user's often-used list as an id
 * string in SpUtils under one key. Screens turn an id string into Function objects with
 * getFunctionList, list the whole catalogue with getAllFunctions, and map a tapped id to its
 * screen class with getIntent. One shared instance is built lazily, and its catalogue is filled in
 * the constructor.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangePreviewActivity;
import com.fensazo.wsjtds.zt.WebPageActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalogue of functions and the saved often-used ones. A function list is written as ids
 * each followed by '&', e.g. "1&222&".
 */
public class FunctionModel {
    private static final String OFTEN_KEY = "often_fun";
    private static FunctionModel instance;
    /**
     * LinkedHashMap keeps the order of the add calls, so catalogue lists follow the order of the
     * constructor, not the order of the ids.
     */
    private final Map<Long, Function> functions = new LinkedHashMap<>();

    public static class Function {
        public final long id;
        public final String name;
        public final int icon;
        public final Class<?> target;

        Function(long id, String name, int icon, Class<?> target) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.target = target;
        }
    }

    /**
     * The ids are not consecutive (1, 222, 333, 8, ...), and saved often-used strings and other
     * screens refer to them. If an id changes, stored entries with the old id silently drop out,
     * because getFunctionList skips unknown ids.
     */
    private FunctionModel() {
        add(1, "单聊", R.drawable.fun_chat, WxAloneSetActivity.class);
        add(222, "群聊", R.drawable.fun_chat, WxGroupSetActivity.class);
        add(333, "零钱", R.drawable.fun_money, WxChangePreviewActivity.class);
        add(8, "角色库", R.drawable.fun_person, PersonListActivity.class);
        add(4, "工具箱", R.drawable.fun_tool, WebPageActivity.class);
        add(3, "二维码", R.drawable.fun_tool, QCodeActivity.class);
        add(5, "计算器", R.drawable.fun_tool, CaculaterActivity.class);
        add(7, "大写转换", R.drawable.fun_tool, UpperCaseTransfromActivity.class);
    }

    /**
     * Adding an id again would replace its Function but keep the entry's first position in the
     * map.
     */
    private void add(long id, String name, int icon, Class<?> target) {
        functions.put(id, new Function(id, name, icon, target));
    }

    public static synchronized FunctionModel getInstance(Context context) {
        if (instance == null) {
            instance = new FunctionModel();
        }
        return instance;
    }

    /** All functions of the catalogue. */
    public List<Function> getAllFunctions() {
        // Returns a copy, so callers can change the list without touching the catalogue.
        return new ArrayList<>(functions.values());
    }

    /** The functions named in ids, in order; unknown ids and empty parts are left out. */
    public List<Function> getFunctionList(String ids) {
        List<Function> list = new ArrayList<>();
        // Splitting "1&222&" gives "1" and "222", since split drops trailing empty parts. A middle
        // empty part, as in "1&&3", fails parsing and is skipped. An id that appears twice gives
        // the same Function twice.
        for (String part : ids.split("&")) {
            try {
                Function function = functions.get(Long.parseLong(part.trim()));
                if (function != null) {
                    list.add(function);
                }
            } catch (NumberFormatException e) {
                // an empty or broken part names no function
            }
        }
        return list;
    }

    public String getOftenFunString() {
        return SpUtils.getInstance().getString(OFTEN_KEY);
    }

    public void saveOftenFunString(String ids) {
        SpUtils.getInstance().putString(OFTEN_KEY, ids);
    }

    /** The screen of function id, or null when the id is unknown. */
    public Class<?> getIntent(long id) {
        // Callers get null for an id missing from the catalogue and must handle it before building
        // an Intent.
        Function function = functions.get(id);
        return function == null ? null : function.target;
    }
}
