/*
 * Hosts a three-tab screen in which each radio button swaps a new page into primary_frame and
 * rewrites the shared title bar. initView looks up the title views and the tab buttons. initData
 * needs initView to have run first, because it attaches listeners to those buttons, checks
 * rb_weixin and shows MainFragment1 as the first page. On a first launch initData also copies val1
 * from a matching Swt entry into SpUtils under log_in_first_status, then clears log_in_first so
 * that copy is attempted once. The back key must be pressed twice within 2000 ms to end the
 * process.
 */
package com.fensazo.wsjtds.zt;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.ui.activity.main.WxShotListActivity;

import java.util.List;

public class MainActiviy extends BaseActivity {

    /**
     * Tab buttons; each click listener replaces the page in primary_frame and then retitles the
     * bar.
     */
    private RadioButton rb_weixin;
    private RadioButton rb_zfb;
    private RadioButton rb_me;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long mExitTime;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_main4;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StatusBarCompat is called only above KITKAT (API 19); older devices keep their default
        // status bar colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.add_money_text1), false);
        }
    }

    @Override
    public void initView() {
        View titleLayout = findViewById(R.id.title);
        // The title is an included layout that may be absent; without it only a log line is
        // written, and the tab buttons are still looked up below.
        if (titleLayout != null) {
            ImageView ivTitleLeft = titleLayout.findViewById(R.id.iv_title_left);
            ImageView ivTitleRight = titleLayout.findViewById(R.id.iv_title_right);
            TextView tvTitleText = titleLayout.findViewById(R.id.tv_title_tetxt);
            // The right icon gets an image, but both side icons are then hidden, so only the title
            // text shows.
            ivTitleRight.setImageResource(R.mipmap.geren);
            ivTitleLeft.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            tvTitleText.setText(R.string.app_name);
        } else {
            showLog("当前activity布局中并未设置title(include)");
        }

        rb_weixin = findViewById(R.id.rb_weixin);
        rb_zfb = findViewById(R.id.rb_zfb);
        rb_me = findViewById(R.id.rb_me);
    }




    @Override
    public void initData() {


        List<Swt> swt = DataSaveUtils.getInstance().getSwt();
        // The block runs only while log_in_first is true (default true) and the Swt list is
        // non-empty. The flag is set to false afterwards even if no entry matched, so later
        // launches skip it.
        if(swt != null && swt.size()>0 && SpUtils.getInstance().getBoolean("log_in_first",true)){
            for (Swt swt1:swt) {
                // An entry counts only when both its code and its val2 equal these literals; if
                // several match, the last one's val1 is the value left stored.
                if(swt1.getCode().equals("S0740588") && swt1.getVal2().equals("1.7.2")){
                    int statu = swt1.getVal1();
                    SpUtils.getInstance().putInt("log_in_first_status",statu);
                }
            }

            SpUtils.getInstance().putBoolean("log_in_first",false);
        }

        // Listeners are attached before the button is checked, and the first page is loaded
        // directly, because setChecked does not fire an OnClickListener.
        setViewListener();
        rb_weixin.setChecked(true);

        toJietu();
    }

    private void setViewListener() {
        // Each click builds a new page instance, even on the tab that is already checked, and then
        // resets the title views the same way initView does.
        rb_weixin.setOnClickListener(v->{

            toJietu();
            View titleLayout = findViewById(R.id.title);
            if (titleLayout != null) {
                ImageView ivTitleLeft = titleLayout.findViewById(R.id.iv_title_left);
                ImageView ivTitleRight = titleLayout.findViewById(R.id.iv_title_right);
                TextView tvTitleText = titleLayout.findViewById(R.id.tv_title_tetxt);
                ivTitleRight.setImageResource(R.mipmap.geren);
                ivTitleLeft.setVisibility(View.GONE);
                ivTitleRight.setVisibility(View.GONE);
                tvTitleText.setText(R.string.app_name);
            } else {
                showLog("当前activity布局中并未设置title(include)");
            }
        });
        rb_zfb.setOnClickListener(v->{

            toWx();
            View titleLayout = findViewById(R.id.title);
            if (titleLayout != null) {
                ImageView ivTitleLeft = titleLayout.findViewById(R.id.iv_title_left);
                ImageView ivTitleRight = titleLayout.findViewById(R.id.iv_title_right);
                TextView tvTitleText = titleLayout.findViewById(R.id.tv_title_tetxt);
                ivTitleRight.setImageResource(R.mipmap.geren);
                ivTitleLeft.setVisibility(View.GONE);
                ivTitleRight.setVisibility(View.GONE);
                tvTitleText.setText("微信截图");
            } else {
                showLog("当前activity布局中并未设置title(include)");
            }
        });
        rb_me.setOnClickListener(v->{
            toQt();
            View titleLayout = findViewById(R.id.title);
            if (titleLayout != null) {
                ImageView ivTitleLeft = titleLayout.findViewById(R.id.iv_title_left);
                ImageView ivTitleRight = titleLayout.findViewById(R.id.iv_title_right);
                TextView tvTitleText = titleLayout.findViewById(R.id.tv_title_tetxt);
                ivTitleRight.setImageResource(R.mipmap.geren);
                ivTitleLeft.setVisibility(View.GONE);
                ivTitleRight.setVisibility(View.GONE);
                tvTitleText.setText("我的");
            } else {
                showLog("当前activity布局中并未设置title(include)");
            }
        });
    }

    /**
     * Puts a fresh MainFragment1 in primary_frame on every call, replacing the page there.
     */
    private void toJietu() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        MainFragment1 fragment = new MainFragment1();
        transaction.replace(R.id.primary_frame, fragment);
        transaction.commit();
    }

    /**
     * Same replace as toJietu, but the instance placed in primary_frame is a WxShotListActivity;
     * no back-stack entry is added.
     */
    private void toWx() {
        WxShotListActivity wxShtopListActivity = new WxShotListActivity();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.primary_frame, wxShtopListActivity);
        transaction.commit();
    }

    private void toQt() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        MeActivity fragment = new MeActivity();
        transaction.replace(R.id.primary_frame, fragment);
        transaction.commit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses more than 2000 ms apart only show a toast and reset mExitTime; a second
        // press within 2000 ms calls System.exit(0). Example: presses at 10000 and 11500 differ by
        // 1500, so the process exits. True is returned in both cases, so the default back handling
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
