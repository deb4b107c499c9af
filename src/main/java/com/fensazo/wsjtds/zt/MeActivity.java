/*
 * Shows the account screen as a fragment: the user name, membership state and expiry, a contact
 * number, and rows that open other screens, documents or dialogs. onResume rereads stored login
 * and membership data each time the fragment returns, and for members asks the server whether the
 * activation-code rows should appear. Account deletion runs as a chain of three dialogs (confirm,
 * phone plus verification code, final confirm), then a server call. Its success clears local login
 * data, re-registers, re-fetches update data and refreshes the screen through onResume. The
 * progress dialog, the countdown timer and the code key mKey are shared across these asynchronous
 * callbacks.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.feedback.tool.HttpHelper;
import com.fensazo.wsjtds.feedback.tool.LogoutDialog;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.widget.DisclaimerDialog;
import com.fensazo.wsjtds.zt.bean.BaseActivationBean;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Extends BaseFragment and handles its rows through its own onClick; each row registered with this
 * listener in initview has a matching case there, so a new row needs both.
 */
public class MeActivity extends BaseFragment implements View.OnClickListener {
    /**
     * Row leading to the member's own activation codes; hidden unless showActivationCode gets code
     * 0 from the server.
     */
    private LinearLayout me_jhm;
    /**
     * Row for buying activation codes; shown and hidden together with me_jhm by the same server
     * check.
     */
    private LinearLayout ll_purchase_activation_code;
    private TextView tv_login_state;
    private TextView tv_vip_state;
    private TextView tv_vip_data;
    private TextView kefu;
    private LinearLayout ll_fenxiang;
    /**
     * Shows the stored user name, masked in onResume when it is longer than 10 characters.
     */
    private TextView name;

    /**
     * Progress dialog for the final deletion request, shared by the callbacks of the loginOut,
     * postRegister and postUpdate chain; every path that ends the chain dismisses and nulls it, so
     * a later attempt can create a fresh one.
     */
    ProgressDialog progressDialog;
    /**
     * Countdown on the get-code button; it stays non-null while running so a repeated code request
     * does not start a second timer, and TimeCount.onFinish resets it to null.
     */
    private TimeCount mTimeCount;
    /**
     * Key returned with a successfully sent verification code; logout2 will not continue while it
     * is empty and passes it to logout3 for the deletion request.
     */
    String mKey;

    /**
     * Dismisses the deletion progress dialog so it does not outlive the view, and stops any
     * running countdown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mTimeCount != null) {
            mTimeCount.cancel();
            // cancel only stops further ticks and does not call onFinish, so it is called by hand
            // to restore and enable the get-code button.
            mTimeCount.onFinish();
            mTimeCount = null;
        }
    }

    /**
     * Shows the contact number only when the stored one is non-empty; otherwise the layout's
     * default text stays, and any exception while reading stored data is printed and ignored.
     */
    @Override
    protected void initData() {
        try {
            if (!TextUtils.isEmpty(DataSaveUtils.getInstance().getContractNum())){
                kefu.setText("QQ："+DataSaveUtils.getInstance().getContractNum());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds views and wires click handling; onResume dereferences name, ll_fenxiang and the
     * membership rows assigned only here, without null checks.
     */
    @Override
    protected void initview(View view) {

        view.findViewById(R.id.denglu).setOnClickListener(this);
        view.findViewById(R.id.ll_set_myvip).setOnClickListener(this);
        view.findViewById(R.id.ll_set_vipdata).setOnClickListener(this);
        view.findViewById(R.id.ll_set_userdoc).setOnClickListener(this);
        view.findViewById(R.id.ll_set_help).setOnClickListener(this);
        view.findViewById(R.id.ll_set_usersuggetion).setOnClickListener(this);
        view.findViewById(R.id.ll_kefu).setOnClickListener(this);
        view.findViewById(R.id.ll_set_about).setOnClickListener(this);
        view.findViewById(R.id.ll_logout).setOnClickListener(this);
        view.findViewById(R.id.ll_jsk).setOnClickListener(this);
        view.findViewById(R.id.shuru_jhm).setOnClickListener(this);
        ll_fenxiang = view.findViewById(R.id.ll_fenxiang);
        ll_fenxiang.setOnClickListener(this);

        ll_purchase_activation_code = view.findViewById(R.id.ll_purchase_activation_code);
        ll_purchase_activation_code.setOnClickListener(this);

        me_jhm = view.findViewById(R.id.me_jhm);
        me_jhm.setOnClickListener(this);

        tv_login_state = view.findViewById(R.id.tv_set_loginstate);
        tv_vip_state = view.findViewById(R.id.tv_set_myvipstate);
        tv_vip_data = view.findViewById(R.id.tv_set_vipdate);
        kefu = view.findViewById(R.id.kefu);
        name = view.findViewById(R.id.name);

        //隐私政策
        view.findViewById(R.id.yszc).setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra("url", "https://docs.example/cqzx/privacy_policy.html");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);

        });
        //用户协议
        view.findViewById(R.id.yhxy).setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra("url", "https://docs.example/cqzx/user_agreemen.html");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        });
        //免责申明
        view.findViewById(R.id.mzsm).setOnClickListener(view1 -> {
            DisclaimerDialog dialog = new DisclaimerDialog(getActivity());
            // The dialog's only action closes it, whatever the confirm value is.
            dialog.setOnDialogClickListener(confirm -> {
                dialog.dismiss();
            });
            dialog.show();
        });
    }

    /**
     * Rebuilds the visible state from stored data on every return to the screen; logout3 also
     * calls it directly after a completed deletion to show the cleared state.
     */
    @Override
    public void onResume() {
        super.onResume();
        String userName = SpUtils.getInstance().getString(BaseActivity.USER_NAME);
        if (!TextUtils.isEmpty(userName)) {
            // Long names keep the first 3 characters and everything from index 7, with four stars
            // in place of indexes 3 to 6, e.g. "abcdefghijk" (11 characters) becomes
            // "abc****hijk"; a name of exactly 10 characters is shown whole.
            if (userName.length() > 10) {
                name.setText(userName.substring(0, 3) + "****" + userName.substring(7));
            } else {
                name.setText(userName);
            }
        } else {
            name.setText("未登录");
        }
        // The share row is offered only when the stored update data carries a share URL, so the
        // share action has something to send.
        if (TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getShare_url())) {
            ll_fenxiang.setVisibility(View.GONE);
        } else {
            ll_fenxiang.setVisibility(View.VISIBLE);
        }
        // Members see the expiry time, and the activation-code rows then depend on a server check;
        // non-members always have both rows hidden.
        if (DataSaveUtils.getInstance().isVip()) {
            tv_vip_state.setText("已开通");
            tv_vip_data.setText(DataSaveUtils.getInstance().getVip().getTime());
            showActivationCode();
        } else {
            tv_vip_state.setText("未开通");
            tv_vip_data.setText("未开通");
            ll_purchase_activation_code.setVisibility(View.GONE);
            me_jhm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; most rows only start another screen, while share, contact and
        // deletion do work of their own.
        switch (v.getId()) {
            case R.id.denglu:
                startFragmentActivity(CodeLoginActivity.class);
                break;
            case R.id.ll_set_myvip:
            case R.id.ll_set_vipdata:
                startFragmentActivity(VipActivity.class);
                break;
            case R.id.ll_set_userdoc:
                // The user guide and help rows load pages bundled in the app assets rather than
                // from the network.
                Intent intent3 = new Intent(getActivity(), BrowserActivity.class);
                intent3.putExtra("title", "用户协议");
                intent3.putExtra("url", "file:///android_asset/help/01.html");
                startActivity(intent3);
                break;
            case R.id.ll_set_help:
                Intent intent4 = new Intent(getActivity(), BrowserActivity.class);
                intent4.putExtra("title", "新手帮助");
                intent4.putExtra("url", "file:///android_asset/help/02.html");
                startActivity(intent4);
                break;
            case R.id.ll_set_usersuggetion:
                startActivity(new Intent(getActivity(), FeedbackListActivity.class));
                break;
            case R.id.ll_set_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ll_fenxiang: {
                // The URL is read again at click time, so it matches the stored update data rather
                // than what onResume saw.
                String shareUrl = DataSaveUtils.getInstance().getUpdate().getShare_url();
                GTShareUtils.shareText(getActivity(), "", shareUrl);
            }
            break;
            case R.id.ll_kefu:
                // The chat is opened through a custom URI scheme only when the package is present,
                // since the ACTION_VIEW intent would otherwise have no handler; without it a toast
                // says the app is not installed.
                if (checkApkExist(getActivity(), "com.tencent.mobileqq")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                    ContextCompat.startActivity(getActivity(), intent, null);
                } else {
                    Toast.makeText(getActivity(), "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_logout:
                // Deletion starts only for a logged-in user, judged by a non-empty stored user id.
                if (Utils.isNotEmpty(Utils.getUserId())) {
                    logout1();
                } else {
                    ToastUtils.showShortToast("您还未登录，无需注销");
                }
                break;
            case R.id.ll_purchase_activation_code:
                startFragmentActivity(ActivationCodeActivity.class);
                break;
            case R.id.me_jhm:
                startFragmentActivity(MyActivationCodeActivity.class);
                break;
            case R.id.ll_jsk:
                startActivity(new Intent(getActivity(), PersonListActivity.class));
                break;
            case R.id.shuru_jhm:
                startFragmentActivity(EnterTheActivationCodeActivity.class);
                break;
        }
    }


    /**
     * 检查软件是否安装
     *
     * @param pkgName 包名:例如：cn.xiaochuankeji.tieba
     */
    public boolean checkApkExist(Context context, String pkgName) {
        // A null or empty package name returns false without asking the package manager.
        if (pkgName == null || "".equals(pkgName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps removed with their data kept;
            // NameNotFoundException is the "not installed" answer.
            context.getPackageManager().getApplicationInfo(pkgName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_me;
    }

    /**
     * Hides both activation-code rows first, so they stay hidden on failure, error or any non-zero
     * code, and only shows them when the cdkeyUsecd response code parses to 0.
     */
    private void showActivationCode() {
        me_jhm.setVisibility(View.GONE);
        ll_purchase_activation_code.setVisibility(View.GONE);
        HttpsUtils.cdkeyUsecd(new BaseCallback<BaseActivationBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, BaseActivationBean bean) {
                try {
                    // A null bean or a non-numeric code throws inside the try and is swallowed,
                    // leaving the rows hidden; e.g. code "0" shows them, while "1" or "abc" does
                    // not.
                    if (!TextUtils.isEmpty(bean.toString()) && Integer.parseInt(bean.getCode()) == 0) {
                        me_jhm.setVisibility(View.VISIBLE);
                        ll_purchase_activation_code.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }


    /**
     * First deletion step: a confirm dialog with cancel and next, where next opens the
     * verification dialog from logout2 and then closes this one.
     */
    private void logout1() {
        int[] listenedItems = {R.id.tv_cancel, R.id.tv_next};
        final CenterDialog dialog = new CenterDialog(getActivity(), R.layout.logout_1, listenedItems, false);
        dialog.setOnCenterClickListener((dia, v) -> {
            if (v.getId() == R.id.tv_cancel) {
                // These activity checks keep dialogs from being dismissed or shown on behalf of an
                // activity that is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dialog.dismiss();
            } else if (v.getId() == R.id.tv_next) {
                logout2();
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        // The dialog is shown only while the host activity is alive, since showing it on a
        // finishing one would fail.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Second step: the user re-enters the phone number and requests a verification code; tel is
     * the stored user name, and the entered text must contain it.
     */
    private void logout2() {
        String tel = SpUtils.getInstance().getString(BaseActivity.USER_NAME);
        int[] listenedItems = {R.id.tv_next, R.id.tv_cancel, R.id.et_tel, R.id.et_code, R.id.tv_code};
        final LogoutDialog dialog = new LogoutDialog(getActivity(), R.layout.logout_2, listenedItems, true);
        dialog.setOnCenterClickListener((dia, v) -> {
            if (v.getId() == R.id.tv_code) {
                String et_tel = dialog.getEditText(R.id.et_tel);
                if (Utils.isEmpty(et_tel)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                if (!et_tel.contains(tel)) {
                    ToastUtils.showShortToast("请输入本机已登录的手机号");
                    return;
                }
                // Tapping get code again while the countdown runs still sends a request but keeps
                // the running timer.
                if (mTimeCount == null) {
                    mTimeCount = new TimeCount(dialog, 59000, 1000);
                    mTimeCount.start();
                }
                HttpUtils.getInstance().getVarCode(et_tel, "STP_143624", "", new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtils.showShortToast("网络连接失败");
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        // On success the button is disabled until TimeCount.onFinish re-enables
                        // it, and the returned code becomes mKey; a refusal with a message shows
                        // that message, and a null bean shows nothing.
                        if (bean != null && bean.isIssucc()) {
                            dialog.setEnabled(R.id.tv_code, false);
                            mKey = bean.getCode();
                            ToastUtils.showShortToast("验证码发送成功");
                        } else if (bean != null && !CommonUtils.isEmpty(bean.getMsg())) {
                            ToastUtils.showShortToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        ToastUtils.showShortToast("服务器连接失败");
                    }
                });
            } else if (v.getId() == R.id.tv_cancel) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dialog.dismiss();
            } else if (v.getId() == R.id.tv_next) {
                // Next checks in order that the phone is present, that it matches, that a code was
                // typed and that a key exists; the first failing check shows its toast and keeps
                // the dialog open.
                String et_tel = dialog.getEditText(R.id.et_tel);
                String et_code = dialog.getEditText(R.id.et_code);
                if (Utils.isEmpty(et_tel)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                if (!et_tel.contains(tel)) {
                    ToastUtils.showShortToast("请输入本机已登录的手机号");
                    return;
                }
                if (Utils.isEmpty(et_code)) {
                    ToastUtils.showShortToast("请输入验证码");
                    return;
                }
                if (Utils.isEmpty(mKey)) {
                    ToastUtils.showShortToast("验证码无效");
                    return;
                }
                // The final confirmation dialog is shown before this one closes, so the user never
                // sees the screen without a dialog in between.
                logout3(et_tel, et_code, mKey);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Final confirmation: next sends the deletion request with the phone, the typed code and the
     * key; this dialog stays open until the whole chain succeeds, so a failure leaves it available
     * for another try.
     */
    private void logout3(String et_tel, String et_code, String mKey) {
        int[] listenedItems = {R.id.tv_next, R.id.tv_cancel};
        final CenterDialog dialog = new CenterDialog(getActivity(), R.layout.logout_3, listenedItems, false);
        dialog.setOnCenterClickListener((dia, v) -> {
            if (v.getId() == R.id.tv_cancel) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dialog.dismiss();
            } else if (v.getId() == R.id.tv_next) {
                HttpHelper.loginOut(et_tel, et_code, mKey, new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                        // A progress dialog still showing from an earlier attempt is closed before
                        // a new one replaces it.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("注销账号中...");
                        progressDialog.show();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        if (bean != null && bean.isIssucc()) {
                            // After the server confirms the deletion, local login info, the stored
                            // user name and all local database rows are cleared before anything
                            // else, so onResume later finds no user.
                            Utils.setLoginInfo("", "", "");
                            SpUtils.getInstance().putString(BaseActivity.USER_NAME, "");
                            SQLdaoManager.deleteAll();
                            //重新注册
                            HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
                                @Override
                                public void onRequestBefore() {

                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                }

                                @Override
                                public void onSuccess(Response response, ResultBean bean) {
                                    if (bean != null && bean.isIssucc()) {
                                        //重新更新
                                        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
                                            @Override
                                            public void onRequestBefore() {

                                            }

                                            @Override
                                            public void onFailure(Request request, Exception e) {
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                            }

                                            @Override
                                            public void onSuccess(Response response, UpdateBean bean) {
                                                if (bean != null && bean.getIssucc()) {
                                                    //更新成功之后就算是刷新界面
                                                    onResume();
                                                    if (getActivity() != null) {
                                                        if (!getActivity().isFinishing()){
                                                            // The toast still shows when the activity is
                                                            // finishing; only the dialog dismissal is skipped.
                                                            dialog.dismiss();
                                                        }
                                                        ToastUtils.showShortToast("账号注销成功！");
                                                    }
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                        progressDialog = null;
                                                    }
                                                } else {
                                                    deletionFailed(bean == null ? null : bean.getMsg());
                                                }
                                            }

                                            @Override
                                            public void onError(Response response, int errorCode, Exception e) {
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                            }
                                        });
                                    } else {
                                        deletionFailed(bean == null ? null : bean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                }
                            });
                        } else {
                            deletionFailed(bean == null ? null : bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                });
            }
        });
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Closes the progress dialog of a deletion step the server refused and shows its message.
     */
    private void deletionFailed(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        ToastUtils.showShortToast(CommonUtils.isEmpty(msg) ? "账号注销失败" : msg);
    }

    /**
     * Inner rather than static, so onFinish can clear the fragment's mTimeCount; it drives the
     * get-code button of the verification dialog it was given.
     */
    class TimeCount extends CountDownTimer {
        private LogoutDialog logoutDialog;

        public TimeCount(LogoutDialog logoutDialog, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.logoutDialog = logoutDialog;
        }

        @Override
        public void onFinish() {
            // Restores the original label and enables the button again, whether the countdown ran
            // out or was stopped in onDestroyView.
            logoutDialog.setText(R.id.tv_code, "获取验证码");
            logoutDialog.setEnabled(R.id.tv_code, true);
            // allow a new countdown for the next code request
            mTimeCount = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, e.g. 58600 ms left shows "58s"; ticks
            // come about once a second from the 1000 ms interval set in logout2.
            logoutDialog.setText(R.id.tv_code, millisUntilFinished / 1000 + "s");
        }
    }
}
