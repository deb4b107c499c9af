/*
 * Builds the home page that MainActiviy places in primary_frame: a two-image banner, a fixed grid
 * of functions, and a grid of often-used functions. Both grids send item clicks to onItemClick,
 * which opens FunctionEditActivity for id -1 and otherwise the class FunctionModel returns for
 * that id, passing the id as fun_id. functionModel is set in initData and read in onResume, so
 * initData must have run before the first resume. The fragment registers with EventBus in initData
 * and unregisters in onDestroy; an event of type 1 shows a login dialog.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.FunctionMainAdapter;
import com.fensazo.wsjtds.adapter.FunctionMainOftenUseAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.bean.MessageEvent;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.ui.activity.main.FunctionEditActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangePreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.ui.dialog.TimeHMSPickDialog;
import com.fensazo.wsjtds.util.GlideImageLoader;
import com.fensazo.wsjtds.view.MyFootView;
import com.fensazo.wsjtds.widget.MaxGridView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment1 extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Looked up from drawer_layout; onClick opens its left drawer for the title-left view.
     */
    private DrawerLayout mainlayout;



    private MaxGridView gv_main_fun;
    private MaxGridView gv_main_oftenuse;
    /**
     * Source of function lists and target classes; set in initData and read by both grids and by
     * onItemClick.
     */
    private FunctionModel functionModel;



    private Banner banner;
    private PullToRefreshLayout refreshLayout;
    private DrawerLayout drawer;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main1;
    }

    @Override
    protected void initview(View view) {
        this.banner = view.findViewById(R.id.main_banner);
        mainlayout = view.findViewById(R.id.drawer_layout);
        this.gv_main_fun = view.findViewById(R.id.gv_main_fun);
        this.gv_main_oftenuse = view.findViewById(R.id.gv_main_often);
        refreshLayout = view.findViewById(R.id.pulltoreferes);
        // Pull-down refresh is off while load-more is on; loadMore only calls finishLoadMore, so
        // the footer appears and closes with no data loaded.
        refreshLayout.setCanRefresh(false);//不可刷新
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setFooterView(new MyFootView(getActivity()));
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
            }

            @Override
            public void loadMore() {
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        functionModel = FunctionModel.getInstance(getActivity());

        initBanner();
        initMainFunGrid();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The often-use grid gets a fresh adapter on every resume, so it always reflects what
        // getOftenFunString() returns at that moment.
        initOftenUseGrid();
    }


    private void initOftenUseGrid() {
        FunctionMainOftenUseAdapter funadapter = new FunctionMainOftenUseAdapter(getActivity());
        gv_main_oftenuse.setAdapter(funadapter);
        funadapter.setDatas(functionModel.getFunctionList(functionModel.getOftenFunString()));
        funadapter.notifyDataSetChanged();
        gv_main_oftenuse.setOnItemClickListener(this);
    }

    private void initMainFunGrid() {
        FunctionMainAdapter mainAdapter = new FunctionMainAdapter(getActivity());
        gv_main_fun.setAdapter(mainAdapter);
        // The main grid uses a fixed '&'-separated id string instead of the stored often-use
        // string, so its contents never change at runtime.
        mainAdapter.setDatas(functionModel.getFunctionList("1&222&333&8&4&3&5&7&"));
        mainAdapter.notifyDataSetChanged();
        gv_main_fun.setOnItemClickListener(this);
    }

    private void initBanner() {
        // Banner images are local resource ids, loaded through GlideImageLoader and switched every
        // 2000 ms.
        List<Integer> imagesDatas = new ArrayList<>();

        imagesDatas.add(R.mipmap.jt_banner01);
        imagesDatas.add(R.mipmap.jt_banner02);

        banner.setVisibility(View.VISIBLE);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imagesDatas);
        banner.setDelayTime(2000);
        banner.start();
    }

    @Override
    public void onClick(View view) {
        // One Intent is created up front and given a target only in the cases that start an
        // activity; the time-picker case shows each picked result as a short toast instead.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_main_addmartphone:
                TimeHMSPickDialog timeHMSPickDialog = new TimeHMSPickDialog(getActivity(), result -> Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show());
                timeHMSPickDialog.show();
                break;
            case R.id.tv_main_wxnumchange:
                intent.setClass(getActivity(), PersonListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_main_getfriendarea:
                intent.setClass(getActivity(), WxAloneSetActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_main_getftarea:
                intent.setClass(getActivity(), WxGroupSetActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_main_setpreview:
                intent.setClass(getActivity(), WxChangePreviewActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_title_left:
                // The drawer is opened only when it is closed, so a repeated tap leaves it open
                // rather than toggling it.
                if (!mainlayout.isDrawerOpen(Gravity.LEFT)) {
                    mainlayout.openDrawer(Gravity.LEFT);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // An id of -1 is treated as the edit entry. Any other id is looked up with getIntent; an
        // id with no class does nothing, and a found one is passed as a long extra under fun_id.
        if (id == -1) {
            intent.setClass(getActivity(), FunctionEditActivity.class);
            startActivity(intent);
        } else {
            if (functionModel.getIntent(id) != null) {
                intent.setClass(getActivity(), functionModel.getIntent(id));
                intent.putExtra("fun_id", id);
                startActivity(intent);
            }
        }
    }

    /**
     * Delivered on the main thread because the handler shows a dialog; only event type 1 is acted
     * on, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventmainThread(MessageEvent event) {
        switch (event.getEventType()) {
            case 1://显示微信登录
                showLoginDialog();
                break;
        }
    }

    private void showLoginDialog() {
        CenterDialog dialog = new CenterDialog(getActivity(), R.layout.dialog_login_layout, new int[]{R.id.iv_logindialog_dis, R.id.ll_logindialog_wxlogin, R.id.tv_logindialog_xieyi});
        dialog.show();
        dialog.setOnCenterClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.ll_logindialog_wxlogin:
                    // The login option only sets the static BaseActivity.int_login to 1 and leaves
                    // the dialog open; only the close icon dismisses it, and the third registered
                    // view has no case.
                    BaseActivity.int_login = 1;
                    break;
                case R.id.iv_logindialog_dis:
                    dialog1.dismiss();
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initData, so a destroyed fragment no longer
        // receives MessageEvents.
        EventBus.getDefault().unregister(this);
    }
}
