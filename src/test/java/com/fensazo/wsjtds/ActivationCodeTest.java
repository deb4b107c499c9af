/*
 * Robolectric tests of the activation-code screens: buying codes, entering one, listing used and
 * unused codes, and the customer-service and explanation pages. Screens are built through start
 * and clicks go through click, so each assertion runs only after settle() has let pending work
 * run. Codes are issued to this device's account with backend.issueCode. backend.failNext(500) is
 * called just before the request whose failure path is under test.
 */
package com.fensazo.wsjtds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.ui.fragment.WeiFragment;
import com.fensazo.wsjtds.ui.fragment.YiFragment;
import com.fensazo.wsjtds.zt.ActivationCodeActivity;
import com.fensazo.wsjtds.zt.EnterTheActivationCodeActivity;
import com.fensazo.wsjtds.zt.ExplainActivity;
import com.fensazo.wsjtds.zt.HasBeenUsedActivity;
import com.fensazo.wsjtds.zt.HuaWeiMeActivity;
import com.fensazo.wsjtds.zt.MyActivationCodeActivity;
import com.fensazo.wsjtds.zt.ViewActivationCodeActivity;
import com.fensazo.wsjtds.zt.WeChatCustomerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendStandIn;

public class ActivationCodeTest extends AppTest {

    /** After the app's start (register, update) has finished. */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        settle();
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // The second settle covers requests the screen itself starts during setup, because tests
        // read their results as soon as start returns.
        settle();
        return a;
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    private static void click(View v) {
        // performClick runs the listener on the test thread; settle then lets any request it
        // started finish before the caller asserts.
        v.performClick();
        settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String account() {
        // Codes are issued to this dev:-prefixed device id, the same account the screens under
        // test then list and activate.
        return "dev:" + Utils.getDeviceId();
    }

    /** Two codes issued to this device, the second used on the enter-code screen. */
    private static String[] unusedAndUsedCode() {
        settle();
        // Both codes start unused; activating codes[1] below leaves codes[0] as the only unused
        // code, which the tab tests check.
        String[] codes = {backend.issueCode(account()), backend.issueCode(account())};
        EnterTheActivationCodeActivity a = start(EnterTheActivationCodeActivity.class);
        ((EditText) a.findViewById(R.id.et_enter_activation_code)).setText(codes[1]);
        click(a.findViewById(R.id.tv_confirm));
        return codes;
    }

    /** Row pos of a list as laid out on screen. */
    private static View row(RecyclerView rv, int pos) {
        // A RecyclerView creates row views only during layout, so it is measured and laid out at
        // 1080 by 1920 first; without this, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void buyCodesListsGoodsAndPaysTheChosenOne() {
        // The stored number makes the screen show a logged-in user, with its middle four digits
        // masked: 13800006101 becomes 138****6101.
        SpUtils.getInstance().putString(BaseActivity.USER_NAME, "13800006101");
        ActivationCodeActivity a = start(ActivationCodeActivity.class);
        assertEquals("138****6101", text(a, R.id.tv_login_type));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("会员激活码（30天）x5", text(row(rv, 1), R.id.tv_name));
        View wxPay = a.findViewById(R.id.wx_pay);
        // first item preselected: wxid set and its pw "1,2" holds WeChat
        assertEquals(View.VISIBLE, wxPay.getVisibility());
        // Each pay attempt in this test ends with the 支付未完成 (payment not completed) toast.
        click(wxPay);
        assertEquals("支付未完成", toast());

        // Reset so that the next toast check cannot pass on the earlier toast.
        ShadowToast.reset();
        click(row(rv, 1));
        // Choosing the second goods item hides the WeChat option, so its pay ways lack WeChat. The
        // toast right after the tap shows that tapping a row also starts a payment attempt.
        assertEquals(View.GONE, wxPay.getVisibility());
        assertEquals("支付未完成", toast());
        ShadowToast.reset();
        click(a.findViewById(R.id.zfb_pay));
        assertEquals("支付未完成", toast());
    }

    @Test
    public void buyCodesWithoutGoodsRefusesToPay() throws ReflectiveOperationException {
        // The seed JSON is private to the backend class, so reflection reaches it. The goods array
        // is kept and put back in finally, so later passes and tests see the normal list.
        Field field = BackendStandIn.class.getDeclaredField("seed");
        field.setAccessible(true);
        JsonObject seed = (JsonObject) field.get(backend);
        JsonElement goods = seed.get("cdkeyGoods");
        // Two passes: first a goods request that fails with 500, then an empty goods list. Both
        // must leave the screen with no goods.
        for (boolean emptyList : new boolean[]{false, true}) {
            settle();
            if (emptyList) {
                seed.add("cdkeyGoods", new JsonArray());
            } else {
                backend.failNext(500);
            }
            try {
                ActivationCodeActivity a = start(ActivationCodeActivity.class);
                // This test stores no number, so the header reads 未登录 (not logged in).
                assertEquals("未登录", text(a, R.id.tv_login_type));
                assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
                for (int id : new int[]{R.id.zfb_pay, R.id.wx_pay}) {
                    ShadowToast.reset();
                    click(a.findViewById(id));
                    // With no goods to choose, both pay buttons refuse with the payment-info toast
                    // instead of starting a payment.
                    assertEquals("支付信息获取失败，请重试", toast());
                }
            } finally {
                seed.add("cdkeyGoods", goods);
            }
        }
    }

    @Test
    public void enterCodeActivatesOnlyAnIssuedCode() {
        EnterTheActivationCodeActivity a = start(EnterTheActivationCodeActivity.class);
        EditText et = a.findViewById(R.id.et_enter_activation_code);
        // Empty input is refused with 请先输入激活码 and an unknown code with 激活码无效或已使用; the screen stays
        // open after both.
        click(a.findViewById(R.id.tv_confirm));
        assertEquals("请先输入激活码", toast());
        et.setText("NO-SUCH-CODE");
        click(a.findViewById(R.id.tv_confirm));
        assertEquals("激活码无效或已使用", toast());
        assertFalse(a.isFinishing());

        // A freshly issued code activates, marks the user VIP both in DataSaveUtils and in the
        // stored app_vip JSON, and closes the screen.
        et.setText(backend.issueCode(account()));
        click(a.findViewById(R.id.tv_confirm));
        assertEquals("激活成功", toast());
        assertTrue(DataSaveUtils.getInstance().isVip());
        assertTrue(SpUtils.getInstance().getString("app_vip").contains("\"isout\":false"));
        assertTrue(a.isFinishing());
        // The me screen then reads the same VIP state: opened, with the time held in the saved VIP
        // data.
        HuaWeiMeActivity me = start(HuaWeiMeActivity.class);
        assertEquals("已开通", text(me, R.id.tv_set_myvipstate));
        assertEquals(DataSaveUtils.getInstance().getVip().getTime(), text(me, R.id.tv_set_vipdate));
    }

    @Test
    public void myCodesListBothTabsAndExplain() {
        String[] codes = unusedAndUsedCode();
        MyActivationCodeActivity a = start(MyActivationCodeActivity.class);
        View empty = a.findViewById(R.id.ll_no_activation_code);
        // With one unused code, the empty layout stays hidden and row 0 of the unused list holds
        // codes[0].
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(codes[0], text(row(a.findViewById(R.id.rv_unused), 0), R.id.tv_code));
        // The used tab shows its own list holding codes[1]; the empty layout stays hidden because
        // that list is not empty.
        click(a.findViewById(R.id.tv_used));
        RecyclerView rvUsed = a.findViewById(R.id.rv_my_actiation_code);
        assertEquals(View.VISIBLE, rvUsed.getVisibility());
        assertEquals(codes[1], text(row(rvUsed, 0), R.id.tv_code));
        assertEquals(View.GONE, empty.getVisibility());

        click(a.findViewById(R.id.tv_explanation));
        assertEquals("激活码可在我的激活码中查看，激活后开通会员",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void myCodesEmptyStatesFollowTheTabAndBuyNowOpensBuyScreen() {
        settle();
        // With a blank UpdateBean saved as app data, the explanation view starts hidden.
        DataSaveUtils.getInstance().saveAppData(new UpdateBean());
        MyActivationCodeActivity a = start(MyActivationCodeActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.tv_explanation).getVisibility());
        View empty = a.findViewById(R.id.ll_no_activation_code);
        View buy = a.findViewById(R.id.tv_buy_now);
        // No codes exist for this device here, so each tab shows the empty layout with its own
        // message. The buy button appears only on the unused tab.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("您还没有购买激活码哟~~~", text(a, R.id.tv_no_jhm));
        click(a.findViewById(R.id.tv_used));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("您还未使用过激活码哟~~~", text(a, R.id.tv_no_jhm));
        assertEquals(View.GONE, buy.getVisibility());
        click(a.findViewById(R.id.tv_unused));
        assertEquals(View.VISIBLE, buy.getVisibility());

        // Buy now opens the buy screen and closes this one.
        click(buy);
        assertEquals(ActivationCodeActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** The list of the fragment on top of primary_frame. */
    private static RecyclerView topList(FragmentActivity a, Class<? extends Fragment> type) {
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        // The last fragment in the manager is taken as the one on top. The type check makes a
        // wrong tab fail here rather than later at a missing row.
        Fragment top = fragments.get(fragments.size() - 1);
        assertEquals(type, top.getClass());
        return top.getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void usedAndUnusedTabsShowTheirOwnCodes() {
        String[] codes = unusedAndUsedCode();
        HasBeenUsedActivity a = start(HasBeenUsedActivity.class);
        assertEquals(codes[0], text(row(topList(a, WeiFragment.class), 0), R.id.tv_code));
        click(a.findViewById(R.id.yishiyong));
        View usedRow = row(topList(a, YiFragment.class), 0);
        assertEquals(codes[1], text(usedRow, R.id.tv_code));
        assertEquals("会员激活码（30天）", text(usedRow, R.id.tv_name));
        click(a.findViewById(R.id.weishiyong));
        // Back on the unused tab there is still one code and only one fragment, so switching tabs
        // replaces the fragment rather than adding another.
        assertEquals(1, topList(a, WeiFragment.class).getAdapter().getItemCount());
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void codeTabsShowEmptyLayoutOrToastFailure() {
        HasBeenUsedActivity a = start(HasBeenUsedActivity.class);
        // With no codes, the list's only row is the empty view, a TextView reading 暂无激活码.
        assertEquals("暂无激活码", ((TextView) row(topList(a, WeiFragment.class), 0)).getText().toString());
        // The failure hits the used tab's request, which toasts the connection error and falls
        // back to the empty row.
        backend.failNext(500);
        click(a.findViewById(R.id.yishiyong));
        assertEquals("服务器连接失败", toast());
        assertEquals("暂无激活码", ((TextView) row(topList(a, YiFragment.class), 0)).getText().toString());
    }

    @Test
    public void weChatCustomerShowsSwitchTextAndCopiesIt() {
        WeChatCustomerActivity a = start(WeChatCustomerActivity.class);
        // Default app data gives the customer-service text and a visible QR code; tapping the top
        // area copies that same text to the clipboard.
        assertEquals("客服微信：wsjtds_kf", text(a, R.id.tv_weCHar_customer));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_qrcode).getVisibility());
        click(a.findViewById(R.id.mClTop));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("客服微信：wsjtds_kf", cm.getPrimaryClip().getItemAt(0).getText().toString());

        DataSaveUtils.getInstance().saveAppData(new UpdateBean());
        a = start(WeChatCustomerActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.iv_qrcode).getVisibility());
    }

    @Test
    public void explainLoadsTheIntentsPage() {
        // The screen takes both its title and the page it loads from the intent extras title and
        // url.
        Intent intent = new Intent().putExtra("title", "用户协议")
                .putExtra("url", "file:///android_asset/help/01.html");
        ExplainActivity a = start(ExplainActivity.class, intent);
        assertEquals("用户协议", text(a, R.id.tv_title_tetxt));
        WebView web = a.findViewById(R.id.webView);
        assertEquals("file:///android_asset/help/01.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void viewActivationCodeOpens() {
        // Only checks that the screen starts and has its fragment container.
        assertNotNull(start(ViewActivationCodeActivity.class).findViewById(R.id.primary_frame));
    }
}
