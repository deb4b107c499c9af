/*
 * Shows the user's "me" screen: login name, VIP state, support contact, help and legal pages,
 * sharing, and a three-dialog account deletion flow. The base activity calls initView to bind
 * clicks and views, then initData to fill VIP and contact text, and onResume masks the stored user
 * name each time the screen returns. Deletion runs logout1, then logout2 (phone plus SMS code),
 * then logout3 (final confirm), then a chain of server calls: loginOut, postRegister, postUpdate.
 * The fields mKey, progressDialog and mTimeCount hold state shared across those dialogs and
 * callbacks. onDestroy stops the countdown and drops the progress dialog.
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
import android.widget.ImageView;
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
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.feedback.tool.HttpHelper;
import com.fensazo.wsjtds.feedback.tool.LogoutDialog;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.widget.DisclaimerDialog;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Handles most row clicks itself in onClick, while a few rows get their own lambda or anonymous
 * listeners in initView.
 */
public class HuaWeiMeActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_login_state;
    private TextView tv_vip_state;
    private TextView tv_vip_data;

    private static final String USER_DOC_URL = "http://app.example/h5/help/detail-2-4.html";
    private TextView kefu;

    private ImageView iv_user_image;
    private TextView name;

    /**
     * Key returned by a successful code request in logout2. It is passed to logout3 as the sign
     * argument, and it keeps its value after the dialog closes, so a later attempt can reuse it.
     */
    String mKey;
    /**
     * Progress dialog for the deletion request chain. Each start replaces it, and each terminal
     * callback dismisses it and sets it to null.
     */
    ProgressDialog progressDialog;
    /**
     * Countdown for the "get code" button. It is non-null only while a countdown runs, and logout2
     * uses that null check to block a second timer.
     */
    private TimeCount mTimeCount;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_me_huawei;
    }

    @Override
    protected void onDestroy() {
        // Calling cancel alone would skip onFinish. Calling onFinish explicitly restores the
        // button text and clears mTimeCount, so no countdown outlives the activity.
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount.onFinish();
            mTimeCount = null;
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_set_myvip).setOnClickListener(this);
        findViewById(R.id.denglu).setOnClickListener(this);
        findViewById(R.id.ll_set_vipdata).setOnClickListener(this);
        findViewById(R.id.ll_set_userdoc).setOnClickListener(this);
        findViewById(R.id.ll_set_help).setOnClickListener(this);
        findViewById(R.id.ll_set_usersuggetion).setOnClickListener(this);
        findViewById(R.id.ll_kefu).setOnClickListener(this);
        findViewById(R.id.ll_set_about).setOnClickListener(this);
        findViewById(R.id.ll_jsk).setOnClickListener(this);
        findViewById(R.id.ll_fenxiang).setOnClickListener(this);


        // Closes this screen and returns to whatever activity started it.
        findViewById(R.id.dis).setOnClickListener(v -> finish());

        findViewById(R.id.ll_logout).setOnClickListener(v -> {
            // Deletion only starts when a user id is stored; with no id the user just gets a
            // toast.
            if (Utils.isNotEmpty(Utils.getUserId())) {
                logout1();
            } else {
                ToastUtils.showShortToast("您还未登录，无需注销");
            }
        });

        // The privacy and agreement rows both open BrowserActivity, which reads the "url" and
        // "title" extras.
        findViewById(R.id.yszc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HuaWeiMeActivity.this, BrowserActivity.class);
                intent.putExtra("url", "https://doc.example/cqzx/privacy_policy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
        });

        findViewById(R.id.yhxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HuaWeiMeActivity.this, BrowserActivity.class);
                intent.putExtra("url", "https://doc.example/cqzx/user_agreemen.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        });

        findViewById(R.id.mzsm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisclaimerDialog dialog = new DisclaimerDialog(HuaWeiMeActivity.this);
                // Any button in the disclaimer dialog simply closes it.
                dialog.setOnDialogClickListener(b -> dialog.dismiss());
                dialog.show();
            }
        });
        // These views are looked up after the listeners are set. initData and onResume run later
        // and need them to be non-null.
        tv_login_state = findViewById(R.id.tv_set_loginstate);
        tv_vip_state = findViewById(R.id.tv_set_myvipstate);
        tv_vip_data = findViewById(R.id.tv_set_vipdate);
        kefu = findViewById(R.id.kefu);
        name = findViewById(R.id.name);
    }


    @Override
    protected void initData() {
        // VIP counts as absent when no VIP object is loaded or the isout flag is set. Otherwise
        // the expiry text comes from Constants.vip.getTime().
        if (Constants.vip == null || Constants.isout) {
            tv_vip_state.setText("未开通");
            tv_vip_data.setText("未开通");
        } else {
            tv_vip_state.setText("已开通");
            tv_vip_data.setText(Constants.vip.getTime());
        }

        // Assumes Constants.updateBean and its contract are already loaded; only a missing number
        // is skipped.
        if (Constants.updateBean.getContract().getNum() != null) {
            kefu.setText("QQ：" + Constants.updateBean.getContract().getNum());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the login name on every resume, so it also refreshes after a login screen closes
        // or after deletion calls onResume directly.
        String username = SpUtils.getInstance().getString(USER_NAME);
        if (!TextUtils.isEmpty(username)) {
            // Masks the middle of the name: keeps the first three characters, then "****", then
            // everything from index 7. For example, "12345678901" becomes "123****8901". The name
            // therefore needs at least seven characters.
            name.setText(username.substring(0, 3) + "****" + username.substring(7));
        } else {
            name.setText("未登录");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.denglu:
                startActivity(new Intent(HuaWeiMeActivity.this, CodeLoginActivity.class));
                break;
            case R.id.ll_set_help:

                //文档引导
                Intent docIntent = new Intent(this, BrowserActivity.class);
                docIntent.putExtra("title", "新手帮助");
                // Picks the help page. Asset 03 is shown only to a non-VIP user when either the
                // stored "log_in_first_status" equals 1 or BaseActivity.showWebPageByIpAddesss is
                // true. Any other case, including every VIP, gets asset 02.
                if (!DataSaveUtils.getInstance().isVip() && (SpUtils.getInstance().getInt("log_in_first_status", 0) == 1
                        || BaseActivity.showWebPageByIpAddesss)
                ) {
                    docIntent.putExtra("url", "file:///android_asset/help/03.html");
                } else {
                    docIntent.putExtra("url", "file:///android_asset/help/02.html");
                }
                startActivity(docIntent);
                break;
            case R.id.ll_set_usersuggetion:
                startActivity(new Intent(HuaWeiMeActivity.this, FeedbackListActivity.class));
                break;
            case R.id.ll_set_about:
                startActivity(new Intent(HuaWeiMeActivity.this, AboutActivity.class));
                break;

            case R.id.ll_kefu:
                // Opens the chat deep link only when its app package is installed. Without the
                // check, the ACTION_VIEW intent could find no handler.
                if (checkApkExist(this, "com.tencent.mobileqq")) {
                    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000&version=1"));
                    ContextCompat.startActivity(this, web, null);
                } else {
                    Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_set_userdoc:
                Intent wwwIntent = new Intent(this, BrowserActivity.class);
                wwwIntent.putExtra("title", "用户协议");
                wwwIntent.putExtra("url", "file:///android_asset/help/01.html");
                startActivity(wwwIntent);
                break;
            case R.id.ll_jsk:
                startActivity(new Intent(HuaWeiMeActivity.this, PersonListActivity.class));
                break;
            case R.id.ll_fenxiang:
                // Shares the share_url from the cached update data with an empty title. This
                // assumes DataSaveUtils already holds update data.
                GTShareUtils.shareText(this, "", DataSaveUtils.getInstance().getUpdate().getShare_url());
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the package manager knows the package. getApplicationInfo throws
     * NameNotFoundException for unknown names, which maps to false. GET_UNINSTALLED_PACKAGES also
     * matches apps removed with their data kept. A null or empty name returns false before any
     * lookup.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 注销1
     */
    private void logout1() {
        // CenterDialog forwards clicks only for the view ids in this array to the listener below.
        int[] listenedItems = {R.id.tv_cancel, R.id.tv_next};
        CenterDialog centerDialog = new CenterDialog(this, R.layout.logout_1, listenedItems, false);
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            if (view.getId() == R.id.tv_cancel) {
                // Every show and dismiss is guarded by isFinishing, so the code never touches a
                // dialog window after the activity has begun to close.
                if (!isFinishing()) {
                    centerDialog.dismiss();
                }
            } else if (view.getId() == R.id.tv_next) {

                // The next dialog is created and shown before this one is dismissed, so the user
                // never sees a gap between steps.
                logout2();
                if (!isFinishing()) {
                    centerDialog.dismiss();
                }
            }
        });

        if (!isFinishing()) {
            centerDialog.show();
        }
    }

    /**
     * 注销2
     */
    private void logout2() {
        // The stored login name is the reference that both the code request and the next step
        // check the typed phone number against.
        String userTel = SpUtils.getInstance().getString(USER_NAME);
        int[] listenedItems = {R.id.tv_next, R.id.tv_cancel, R.id.et_tel, R.id.et_code, R.id.tv_code};
        LogoutDialog centerDialog = new LogoutDialog(this, R.layout.logout_2, listenedItems, true);
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            if (view.getId() == R.id.tv_code) {//获取验证码
                String tel = centerDialog.getEditText(R.id.et_tel);
                if (Utils.isEmpty(tel)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }

                // The check uses contains, not equals. Any typed text that includes the stored
                // name passes, for example the name with a prefix added.
                if (!tel.contains(userTel)) {
                    ToastUtils.showShortToast("请输入本机已登录的手机号");
                    return;
                }

                // The timer is created only while mTimeCount is null, and it is cleared when it
                // finishes and in onDestroy. A request during a running countdown starts no new
                // one, and that countdown stays bound to its own dialog.
                if (mTimeCount == null) {
                    // 59000 ms at 1000 ms steps. onTick writes millisUntilFinished / 1000 with
                    // integer division, so 58400 ms shows "58s". The countdown starts before the
                    // request returns, so it runs even if sending fails.
                    mTimeCount = new TimeCount(centerDialog, 59000, 1000);
                    mTimeCount.start();
                }

                // Asks the server to send an SMS code to the typed number. The second argument is
                // passed through as given.
                HttpUtils.getInstance().getVarCode(tel, "STP_143624", "", new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtils.showShortToast("网络连接失败");
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        if (resultBean != null && resultBean.isIssucc()) {
                            // Disabling the button happens only on success. TimeCount.onFinish
                            // re-enables it when the countdown ends.
                            centerDialog.setEnabled(R.id.tv_code, false);
                            // Overwrites any key from an earlier request. tv_next then requires
                            // this key to be non-empty.
                            mKey = resultBean.getCode();
                            ToastUtils.showShortToast("验证码发送成功");
                        } else {
                            // A refused request shows the server message when there is one, and
                            // otherwise nothing.
                            if (resultBean != null && !CommonUtils.isEmpty(resultBean.getMsg())) {
                                ToastUtils.showShortToast(resultBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        ToastUtils.showShortToast("服务器连接失败");
                    }
                });
            } else if (view.getId() == R.id.tv_cancel) {
                if (!isFinishing()) {
                    centerDialog.dismiss();
                }
            } else if (view.getId() == R.id.tv_next) {
                // Repeats the phone check, because the number may have been edited after the code
                // was requested.
                String tel = centerDialog.getEditText(R.id.et_tel);
                String code = centerDialog.getEditText(R.id.et_code);
                if (Utils.isEmpty(tel)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }

                if (!tel.contains(userTel)) {
                    ToastUtils.showShortToast("请输入本机已登录的手机号");
                    return;
                }


                if (Utils.isEmpty(code)) {
                    ToastUtils.showShortToast("请输入验证码");
                    return;
                }
                // An empty key means no code request has succeeded in this activity yet. The typed
                // code alone is not enough to continue.
                if (Utils.isEmpty(mKey)) {
                    ToastUtils.showShortToast("验证码无效");
                    return;
                }
                // Hands the typed number, the typed code and the server key to the final
                // confirmation. This dialog closes right after.
                logout3(tel, code, mKey);
                if (!isFinishing()) {
                    centerDialog.dismiss();
                }
            }
        });

        if (!isFinishing()) {
            centerDialog.show();
        }
    }


    /**
     * 注销3
     *
     * @param tel  tel
     * @param code code
     */
    private void logout3(String tel, String code, String sign) {
        int[] listenedItems = {R.id.tv_next, R.id.tv_cancel};
        // Unlike the other exits, this final dialog stays open on any failure. It is dismissed
        // only after the whole chain succeeds.
        CenterDialog centerDialog = new CenterDialog(this, R.layout.logout_3, listenedItems, false);
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            if (view.getId() == R.id.tv_cancel) {
                if (!isFinishing()) {
                    centerDialog.dismiss();
                }
            } else if (view.getId() == R.id.tv_next) {
                // Each step runs only after the previous step succeeds. loginOut triggers
                // postRegister, which triggers postUpdate. Failure or error at any step closes the
                // progress dialog.
                HttpHelper.loginOut(tel, code, sign, new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                        // Drops a still-showing dialog from an earlier attempt before creating a
                        // new one, so only one is tracked.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        progressDialog = new ProgressDialog(HuaWeiMeActivity.this);
                        progressDialog.setMessage("注销账号中...");
                        progressDialog.show();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // Transport failures close the progress dialog without a toast. Server
                        // refusals go through deletionFailed instead, which does show a message.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        if (resultBean != null && resultBean.isIssucc()) {
                            // Once the server accepts deletion, the local login info, the stored
                            // user name and all rows from SQLdaoManager are cleared before the
                            // next requests run.
                            Utils.setLoginInfo("", "", "");
                            SpUtils.getInstance().putString(BaseActivity.USER_NAME, "");
                            SQLdaoManager.deleteAll();
                            // Registers again after the local data is cleared. postUpdate then
                            // runs only if this registration succeeds.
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
                                public void onSuccess(Response response, ResultBean resultBean) {
                                    if (resultBean != null && resultBean.isIssucc()) {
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
                                            public void onSuccess(Response response, UpdateBean updateBean) {
                                                if (updateBean != null && updateBean.getIssucc()) {
                                                    // Calling onResume directly rereads the now-empty
                                                    // user name, so the header switches to "未登录".
                                                    onResume();
                                                    ToastUtils.showShortToast("账号注销成功！");
                                                    if (!isFinishing()) {
                                                        centerDialog.dismiss();
                                                    }
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                        progressDialog = null;
                                                    }
                                                } else {
                                                    // A null bean passes null, which makes
                                                    // deletionFailed show its default text.
                                                    deletionFailed(updateBean == null ? null : updateBean.getMsg());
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
                                        deletionFailed(resultBean == null ? null : resultBean.getMsg());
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
                            deletionFailed(resultBean == null ? null : resultBean.getMsg());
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
        if (!isFinishing()) {
            centerDialog.show();
        }
    }

    /**
     * Closes the progress dialog of a deletion step the server refused and shows its message.
     */
    private void deletionFailed(String msg) {
        // Shared by all three refusal branches of the chain. A null or empty message falls back to
        // "账号注销失败".
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        ToastUtils.showShortToast(CommonUtils.isEmpty(msg) ? "账号注销失败" : msg);
    }

    /**
     * Inner, non-static class: onFinish writes the activity's mTimeCount field, and each instance
     * drives only the dialog it was built with.
     */
    class TimeCount extends CountDownTimer {
        private LogoutDialog dialog = null;

        public TimeCount(LogoutDialog dialog, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label that onTick replaced and re-enables the button disabled after a
            // successful send. Clearing mTimeCount lets logout2 start a fresh countdown. onDestroy
            // also calls this method after cancel.
            dialog.setText(R.id.tv_code, "获取验证码");
            dialog.setEnabled(R.id.tv_code, true);
            // allow a new countdown for the next code request
            mTimeCount = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Runs on each 1000 ms step, showing the remaining whole seconds in place of the
            // button label.
            dialog.setText(R.id.tv_code, millisUntilFinished / 1000 + "s");
        }
    }

}
