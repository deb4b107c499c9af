/*
 * Covers the Me tab of the home screen and the account, VIP, feedback and settings screens it
 * leads to, all talking to the backend that AppTest starts. mePage() builds the home activity,
 * waits for its startup requests, switches to the Me tab and keeps the controller in main so tests
 * can pause and resume it to make the page reload login and VIP state. The click helper settles
 * after every tap, so requests started by a click and their main-thread callbacks have finished
 * before the next assertion. Login state is written straight into SpUtils and Utils or reached
 * through the real SMS login screen, and activate() redeems a code the backend issued and then
 * fetches a fresh update so the cached VIP data changes. Shared helpers drive the two-dialog
 * account-deletion flow, failing once with a wrong code and then succeeding.
 */
package com.fensazo.wsjtds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.widget.DisclaimerDialog;
import com.fensazo.wsjtds.zt.ActivationCodeActivity;
import com.fensazo.wsjtds.zt.CodeLoginActivity;
import com.fensazo.wsjtds.zt.EnterTheActivationCodeActivity;
import com.fensazo.wsjtds.zt.HuaWeiMeActivity;
import com.fensazo.wsjtds.zt.MainActiviy;
import com.fensazo.wsjtds.zt.MyActivationCodeActivity;
import com.fensazo.wsjtds.zt.SettingActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.Request;
import okhttp3.Response;

public class MeTest extends AppTest {
    /**
     * Kept so tests can call pause().resume() on the same home activity, which makes the Me page
     * read login and VIP state again.
     */
    private ActivityController<MainActiviy> main;

    /** The app started, then the Me tab. */
    private Activity mePage() {
        // Settling before tapping the tab lets the startup update request finish, so the Me page
        // fills from stored data.
        main = Robolectric.buildActivity(MainActiviy.class).setup();
        settle();
        main.get().findViewById(R.id.rb_me).performClick();
        settle();
        return main.get();
    }

    /**
     * Activity and Dialog share no type with findViewById, so the parent is taken as Object and
     * cast by its runtime class.
     */
    private static String text(Object parent, int id) {
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((Dialog) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void click(Object parent, int id) {
        (parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((Dialog) parent).findViewById(id)).performClick();
        // Settles after every tap so network calls started by the click and their callbacks are
        // done before the caller asserts.
        settle();
    }

    private static void type(Dialog d, int id, String s) {
        ((TextView) d.findViewById(id)).setText(s);
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void login(String tel) {
        // Writes the user name and the login info the app reads on resume; the user id is "u" plus
        // the number, which is the account later tests issue codes to.
        SpUtils.getInstance().putString(BaseActivity.USER_NAME, tel);
        Utils.setLoginInfo("u" + tel, tel, "k");
    }

    @Test
    public void mePageShowsFreshAndLoggedInUser() {
        Activity a = mePage();
        assertEquals("我的", text(a, R.id.tv_title_tetxt));
        assertEquals("未登录", text(a, R.id.name));
        assertEquals("未开通", text(a, R.id.tv_set_myvipstate));
        assertEquals("未开通", text(a, R.id.tv_set_vipdate));
        assertEquals("QQ：123456789", text(a, R.id.kefu));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_fenxiang).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.me_jhm).getVisibility());

        login("13800005101");
        main.pause().resume();
        // An 11-digit number is shown with its middle four digits masked, while the 10-digit name
        // on the next lines is shown unchanged.
        assertEquals("138****5101", text(a, R.id.name));
        SpUtils.getInstance().putString(BaseActivity.USER_NAME, "1380000510");
        main.pause().resume();
        assertEquals("1380000510", text(a, R.id.name));
    }

    @Test
    public void mePageRowsOpenTheirScreens() {
        Activity a = mePage();
        // Each row pairs a view id with the screen its tap must start; next(a) removes the started
        // intent from the queue, so each loop pass checks only its own click.
        Object[][] rows = {
                {R.id.denglu, CodeLoginActivity.class}, {R.id.ll_set_myvip, VipActivity.class},
                {R.id.ll_set_vipdata, VipActivity.class}, {R.id.ll_set_usersuggetion, FeedbackListActivity.class},
                {R.id.ll_set_about, AboutActivity.class}, {R.id.ll_jsk, PersonListActivity.class},
                {R.id.shuru_jhm, EnterTheActivationCodeActivity.class},
                {R.id.ll_purchase_activation_code, ActivationCodeActivity.class},
                {R.id.me_jhm, MyActivationCodeActivity.class}};
        for (Object[] row : rows) {
            click(a, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next(a).getComponent().getClassName());
        }
        // These rows all start BrowserActivity and differ only in the title and url extras.
        Object[][] pages = {
                {R.id.ll_set_userdoc, "用户协议", "file:///android_asset/help/01.html"},
                {R.id.ll_set_help, "新手帮助", "file:///android_asset/help/02.html"},
                {R.id.yhxy, "用户协议", "https://docs.example/cqzx/user_agreemen.html"},
                {R.id.yszc, "隐私政策", "https://docs.example/cqzx/privacy_policy.html"}};
        for (Object[] page : pages) {
            click(a, (Integer) page[0]);
            Intent i = next(a);
            assertEquals(BrowserActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(page[1], i.getStringExtra("title"));
            assertEquals(page[2], i.getStringExtra("url"));
        }

        click(a, R.id.ll_kefu);
        // Robolectric has no QQ app installed, so the service row falls back to a toast.
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());

        click(a, R.id.ll_fenxiang);
        // The share row starts a chooser whose wrapped ACTION_SEND intent carries the share text.
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://share.example/wsjtds", send.getStringExtra(Intent.EXTRA_TEXT));

        click(a, R.id.mzsm);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DisclaimerDialog && d.isShowing());
        click(d, R.id.tv_agree);
        assertFalse(d.isShowing());
    }

    @Test
    public void aboutShowsVersionAndDisclaimerReportsTheAnswer() {
        Activity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本 1.0", text(a, R.id.tv_version));
        // A one-element array lets the lambda record the answer; cancel reports false, a back
        // press leaves the dialog open, and touching outside does not cancel it.
        Boolean[] answer = new Boolean[1];
        DisclaimerDialog d = new DisclaimerDialog(a);
        d.setOnDialogClickListener(agree -> answer[0] = agree);
        d.show();
        click(d, R.id.tv_cancel);
        assertEquals(false, answer[0]);
        d.onBackPressed();
        assertTrue(d.isShowing());
        assertFalse(shadowOf(d).isCancelableOnTouchOutside());
    }

    @Test
    public void feedbackIsSentAndListed() {
        // Settling first lets requests left from app startup finish before the feedback screen
        // loads its list.
        settle();
        Activity a = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        settle();
        ((TextView) a.findViewById(R.id.et_feedback)).setText("希望增加朋友圈截图");
        click(a, R.id.tv_send);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ListView list = a.findViewById(R.id.lv_feedback);
        assertEquals(1, list.getCount());
        // After sending, the list is reloaded from the backend and its one item starts with the
        // text, a newline and the no-reply marker.
        assertTrue(list.getItemAtPosition(0).toString().startsWith("希望增加朋友圈截图\n暂无回复"));
    }

    @Test
    public void codeLoginRefusesEmptyInputAndLogsIn() {
        settle();
        Activity a = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        // An empty phone is refused first; with a phone but no code the code is asked for next.
        click(a, R.id.tv_confirm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        String tel = "13800005102";
        ((TextView) a.findViewById(R.id.et_tel)).setText(tel);
        click(a, R.id.tv_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.et_tel)).setText("12345");
        // A 5-digit number is refused before any request, so the backend never recorded a code for
        // it.
        click(a, R.id.tv_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.lastSmsCode("12345"));
        codeLogin(tel);
        assertEquals(tel, SpUtils.getInstance().getString(BaseActivity.USER_NAME));
        assertFalse(Utils.getUserId().isEmpty());

        // The code is issued to the logged-in user id; after switching to another number the Me
        // page shows no VIP, and logging back in as tel shows it active with the stored expiry, on
        // both the home Me page and HuaWeiMeActivity.
        activate(backend.issueCode(Utils.getUserId()));
        codeLogin("13800005104");
        Activity me = mePage();
        assertEquals("未开通", text(me, R.id.tv_set_myvipstate));
        codeLogin(tel);
        main.pause().resume();
        assertEquals("已开通", text(me, R.id.tv_set_myvipstate));
        assertEquals(DataSaveUtils.getInstance().getVip().getTime(), text(me, R.id.tv_set_vipdate));
        Activity huaWei = Robolectric.buildActivity(HuaWeiMeActivity.class).setup().get();
        assertEquals("已开通", text(huaWei, R.id.tv_set_myvipstate));
        assertEquals(DataSaveUtils.getInstance().getVip().getTime(), text(huaWei, R.id.tv_set_vipdate));
    }

    /** Logs in on the code login screen with the SMS code the stand-in sent. */
    private static void codeLogin(String tel) {
        // Requests an SMS code, copies the code the backend recorded for tel and confirms; a
        // successful login finishes the screen.
        Activity a = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_tel)).setText(tel);
        click(a, R.id.tv_code);
        ((TextView) a.findViewById(R.id.et_code)).setText(backend.lastSmsCode(tel));
        click(a, R.id.tv_confirm);
        assertTrue(a.isFinishing());
    }

    /** Callback with nothing to do but on success. */
    abstract static class Done<T> extends BaseCallback<T> {
        /**
         * Empty request, failure and error hooks let anonymous subclasses supply only onSuccess; a
         * failed request is ignored here and shows up in the caller's later assertions.
         */
        public void onRequestBefore() {
        }

        public void onFailure(Request request, Exception e) {
        }

        public void onError(Response response, int errorCode, Exception e) {
        }
    }

    /**
     * Redeems the code, then fetches a fresh update so DataSaveUtils holds the new VIP state; each
     * step settles because the update must be read after activation completes.
     */
    private static void activate(String code) {
        HttpsUtils.cdkeyAct(code, new Done<Object>() {
            public void onSuccess(Response response, Object o) {
            }
        });
        settle();
        HttpUtils.getInstance().postUpdate(new Done<UpdateBean>() {
            public void onSuccess(Response response, UpdateBean bean) {
            }
        });
        settle();
    }

    @Test
    public void codeEntriesShowForVipOnlyWhenUsecdAnswersZero() {
        settle();
        // The device account is "dev:" plus the device id; activating a code issued to a different
        // account still gives VIP, but the my-codes row stays hidden.
        String account = "dev:" + Utils.getDeviceId();
        activate(backend.issueCode("other-" + account));
        Activity a = mePage();
        assertEquals("已开通", text(a, R.id.tv_set_myvipstate));
        assertEquals(DataSaveUtils.getInstance().getVip().getTime(), text(a, R.id.tv_set_vipdate));
        assertEquals(View.GONE, a.findViewById(R.id.me_jhm).getVisibility());

        // Once the backend issues a code to this device's own account, resuming the page and
        // settling makes both code rows visible.
        backend.issueCode(account);
        main.pause().resume();
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.me_jhm).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_purchase_activation_code).getVisibility());
    }

    @Test
    public void accountDeletionRefusesThenDeletes() {
        Activity a = mePage();
        // Without a login, deletion is refused with a toast and no dialog.
        click(a, R.id.ll_logout);
        assertEquals("您还未登录，无需注销", ShadowToast.getTextOfLatestToast());

        String tel = "13800005103";
        login(tel);
        activate(backend.issueCode("u" + tel));
        main.pause().resume();
        assertEquals("已开通", text(a, R.id.tv_set_myvipstate));
        // The first dialog's next button opens the form dialog; each refusal row gives phone, code
        // and the toast expected, covering empty phone, a number other than the logged-in one,
        // empty code and a code the app rejects.
        click(a, R.id.ll_logout);
        click(ShadowDialog.getLatestDialog(), R.id.tv_next);
        Dialog d = ShadowDialog.getLatestDialog();
        String[][] refusals = {{"", "", "请输入手机号"}, {"13800005199", "", "请输入本机已登录的手机号"},
                {tel, "", "请输入验证码"}, {tel, "123456", "验证码无效"}};
        for (String[] r : refusals) {
            type(d, R.id.et_tel, r[0]);
            type(d, R.id.et_code, r[1]);
            click(d, R.id.tv_next);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }

        click(d, R.id.tv_code);
        // Requesting a code starts the countdown, whose text is two characters and s, such as 59s,
        // and disables the button while it runs.
        assertTrue(text(d, R.id.tv_code).matches("5\\ds"));
        assertFalse(d.findViewById(R.id.tv_code).isEnabled());
        // Appending 0 gives a code the form accepts but the backend refuses at the confirm step.
        type(d, R.id.et_code, backend.lastSmsCode(tel) + "0");
        click(d, R.id.tv_next);
        confirmRefused();
        deleteWithLastCode(a, tel);
        // After deletion the Me page shows no VIP and the stored user id is the empty string.
        assertEquals("未开通", text(a, R.id.tv_set_myvipstate));
        assertEquals("", Utils.getUserId());
    }

    @Test
    public void huaWeiAccountDeletionCountsDownAgainAndShowsRefusal() {
        String tel = "13800005105";
        login(tel);
        settle();
        Activity a = Robolectric.buildActivity(HuaWeiMeActivity.class).setup().get();
        settle();
        click(a, R.id.ll_logout);
        click(ShadowDialog.getLatestDialog(), R.id.tv_next);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.et_tel, tel);
        click(d, R.id.tv_code);
        // Advancing the clock 60 seconds lets the countdown run out and restores the request
        // label, so a second request starts counting again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(d, R.id.tv_code));
        click(d, R.id.tv_code);
        assertTrue(text(d, R.id.tv_code).matches("5\\ds"));
        type(d, R.id.et_code, backend.lastSmsCode(tel) + "0");
        click(d, R.id.tv_next);
        confirmRefused();
        deleteWithLastCode(a, tel);
    }

    /** Confirms a deletion with a wrong code: the progress dialog closes and the refusal shows. */
    private static void confirmRefused() {
        // The confirm dialog is read before tapping, because the tap opens a progress dialog that
        // becomes the latest one; the refusal must close that progress dialog and leave the
        // confirm dialog to be cancelled.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm, R.id.tv_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(confirm, R.id.tv_cancel);
    }

    /** Opens the deletion dialogs again and deletes with the code last sent to tel. */
    private static void deleteWithLastCode(Activity a, String tel) {
        // Goes through both dialogs again with the last code sent to tel; the form closes on valid
        // input, and the final confirm shows the success toast and resets the name.
        click(a, R.id.ll_logout);
        click(ShadowDialog.getLatestDialog(), R.id.tv_next);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.et_tel, tel);
        type(d, R.id.et_code, backend.lastSmsCode(tel));
        click(d, R.id.tv_next);
        assertFalse(d.isShowing());
        click(ShadowDialog.getLatestDialog(), R.id.tv_next);
        assertEquals("账号注销成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", text(a, R.id.name));
    }

    @Test
    public void vipPaymentIsAnsweredUnpaid() {
        settle();
        Activity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        settle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        View first = list.getChildAt(0);
        // The first plan shows its Alipay price, and the second plan hides its wechat pay button.
        assertEquals("支付宝价格：¥9.90", ((TextView) first.findViewById(R.id.tv_pricess)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.wx_zhifu).getVisibility());
        for (int button : new int[]{R.id.zfb_zhifu, R.id.wx_bt_kaitong}) {
            // Resetting toasts before each button ensures the toast checked comes from that click
            // and not the previous one.
            ShadowToast.reset();
            first.findViewById(button).performClick();
            settle();
            assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void huaWeiHelpPageFollowsFirstLoginStatus() {
        settle();
        for (int status : new int[]{1, 0}) {
            SpUtils.getInstance().putInt("log_in_first_status", status);
            Activity a = Robolectric.buildActivity(HuaWeiMeActivity.class).setup().get();
            click(a, R.id.ll_set_help);
            // Status 1 selects help page 03, any other value page 02; the dis control finishes the
            // screen.
            assertEquals(status == 1 ? "file:///android_asset/help/03.html" : "file:///android_asset/help/02.html",
                    next(a).getStringExtra("url"));
            click(a, R.id.dis);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void settingShowsExpiryAndOpensRows() {
        settle();
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no VIP the expiry row shows the not-opened text; each row must start the screen at
        // the same index in screens.
        assertEquals("未开通", text(a, R.id.tv_vip_daoqi));
        int[] rows = {R.id.ll_vip, R.id.ll_help, R.id.ll_xieyi, R.id.ll_guanyu, R.id.ll_yijian};
        Class<?>[] screens = {VipActivity.class, BrowserActivity.class, BrowserActivity.class,
                AboutActivity.class, FeedbackListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(screens[i].getName(), next(a).getComponent().getClassName());
        }
    }
}
