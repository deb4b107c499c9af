/*
 * Drives the launcher activity MainActiviy and the screens it reaches, with every request going to
 * the shared backend that AppTest starts. Most tests call start(), which replaces any earlier home
 * controller, builds a fresh activity through its full lifecycle and waits in settle() until
 * startup requests and main-looper work are done; close() destroys the last controller after each
 * test. Helpers read or type text by view id, press back through onKeyDown, and find grid items by
 * adapter id rather than position. Some tests touch app-wide state directly (SpUtils,
 * BaseActivity.int_login, EventBus, SQLdaoManager), and those values carry over between tests in
 * the same JVM unless a test resets them.
 */
package com.fensazo.wsjtds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.MessageEvent;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.ui.activity.main.FunctionEditActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.*;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangePreviewActivity;
import com.fensazo.wsjtds.zt.*;
import com.gtdev5.geetolsdk.mylibrary.util.*;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

public class HomeTest extends AppTest {
    private ActivityController<MainActiviy> home;

    /**
     * Destroying the previous controller before building a new one keeps a single home activity
     * alive, so a test that starts twice sees only the second instance's work; settle() waits for
     * the update request sent at startup before the test reads its result.
     */
    private MainActiviy start() {
        if (home != null) home.destroy();
        home = Robolectric.buildActivity(MainActiviy.class).setup();
        settle();
        return home.get();
    }

    @After
    public void close() {
        // Runs after each test so the activity of the last start() is torn down even when an
        // assertion failed midway.
        if (home != null) home.destroy();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean back(MainActiviy a) {
        // Returns onKeyDown's own result, so a test can tell whether the activity consumed the
        // back key; only an ACTION_DOWN event is sent, with no matching up event.
        return a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Collects getItemIdAtPosition for each position in display order, so assertions compare the
     * adapter's ids rather than labels.
     */
    private static List<Long> ids(AdapterView<?> grid) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) ids.add(grid.getItemIdAtPosition(i));
        return ids;
    }

    /**
     * Turns an item id into its position and passes the child view, the position and the id to
     * performItemClick, giving the listener the same arguments a real tap would.
     */
    private static void click(AdapterView<?> grid, long id) {
        int pos = ids(grid).indexOf(id);
        grid.performItemClick(grid.getChildAt(pos), pos, id);
    }

    @Test
    public void startOpensHomeAndSavesTheUpdate() {
        MainActiviy a = start();
        assertEquals(a.getString(R.string.app_name), text(a, R.id.tv_title_tetxt));
        // The third switch code and the count of three come from the update the backend answers at
        // startup: DataSaveUtils stores it and Constants.updateBean keeps the same switch list.
        assertEquals("S0740588", DataSaveUtils.getInstance().getUpdate().getSwt().get(2).getCode());
        assertEquals(3, Constants.updateBean.getSwt().size());
    }

    @Test
    public void firstLaunchWithSwitchesReadsTheStatusOnce() {
        // The key is still unset (-1) after the first start and holds 1 after the second; once the
        // test writes 0, a third start leaves it at 0.
        start();
        assertEquals(-1, SpUtils.getInstance().getInt("log_in_first_status", -1));
        start();
        assertEquals(1, SpUtils.getInstance().getInt("log_in_first_status", -1));
        SpUtils.getInstance().putInt("log_in_first_status", 0);
        start();
        assertEquals(0, SpUtils.getInstance().getInt("log_in_first_status", -1));
    }

    @Test
    public void tabsShowTheirPages() {
        MainActiviy a = start();
        a.findViewById(R.id.rb_zfb).performClick();
        settle();
        assertEquals("微信截图", text(a, R.id.tv_title_tetxt));
        // The screenshot tab's grid lists ids 1, 222, 333 and 8; the title changes with each tab.
        assertEquals(Arrays.asList(1L, 222L, 333L, 8L), ids(a.findViewById(R.id.gv_wx_fun)));
        a.findViewById(R.id.rb_me).performClick();
        settle();
        assertEquals("我的", text(a, R.id.tv_title_tetxt));
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof MeActivity);
        a.findViewById(R.id.rb_weixin).performClick();
        settle();
        assertEquals(a.getString(R.string.app_name), text(a, R.id.tv_title_tetxt));
        // After returning to the first tab the fragment manager holds one fragment, so switching
        // tabs does not pile fragments up.
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backTwiceTwoSecondsApartToastsTwice() throws InterruptedException {
        MainActiviy a = start();
        // The first press is consumed and shows the exit hint; sleeping 2100 ms puts the second
        // press past the two-second window, so it shows the toast again instead of exiting, giving
        // a count of 2.
        assertTrue(back(a));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        back(a);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void bannerRotatesAndGridItemOpensItsScreenWithFunId() {
        MainActiviy a = start();
        Banner banner = a.findViewById(R.id.main_banner);
        assertEquals(2, banner.getChildCount());
        // Advancing the main looper clock by 2000 ms lets the banner's timer move from the first
        // page to the second, hiding child 0 and showing child 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, banner.getChildAt(1).getVisibility());
        AdapterView<?> grid = a.findViewById(R.id.gv_main_fun);
        assertEquals(Arrays.asList(1L, 222L, 333L, 8L, 4L, 3L, 5L, 7L), ids(grid));
        // Tapping id 333 must start WxChangePreviewActivity and carry the id as the long extra
        // fun_id.
        click(grid, 333);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WxChangePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(333L, next.getLongExtra("fun_id", 0));
    }

    @Test
    public void oftenUsedChoicesSavedInEditShowOnReturn() {
        MainActiviy a = start();
        AdapterView<?> often = a.findViewById(R.id.gv_main_often);
        // Before any choice the often-used grid holds only the -1 item, which opens
        // FunctionEditActivity.
        assertEquals(Arrays.asList(-1L), ids(often));
        click(often, -1);
        FunctionEditActivity edit = Robolectric.buildActivity(FunctionEditActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ListView list = edit.findViewById(R.id.lv_function_edit);
        // Positions 2 and 7 in the edit list are chosen and saved; pausing and resuming home makes
        // it reload, giving ids 333 and 7 with the -1 entry kept last.
        list.performItemClick(null, 2, 0);
        list.performItemClick(null, 7, 0);
        edit.findViewById(R.id.bt_function_save).performClick();
        assertTrue(edit.isFinishing());
        home.pause().resume();
        assertEquals(Arrays.asList(333L, 7L, -1L), ids(often));
    }

    @Test
    public void dragUpAtTheBottomShowsTheFooterUntilLoadMoreFinishes() {
        MainActiviy a = start();
        ViewGroup layout = a.findViewById(R.id.pulltoreferes);
        // Scrolling the content child to its bottom is the precondition for load-more; the drag
        // then runs from y=400 up to y=100, and the footer stays visible until idling the looper
        // runs the finishing step.
        layout.getChildAt(0).scrollTo(0, 100000);
        View footer = layout.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        int[][] drag = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] e : drag) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        assertEquals(View.VISIBLE, footer.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void loginEventShowsTheDialogWhoseRowsWork() {
        start();
        // int_login is reset because it is static and survives other tests; a MessageEvent with 2
        // shows no dialog, while 1 shows the login dialog.
        BaseActivity.int_login = 0;
        EventBus.getDefault().post(new MessageEvent(2));
        assertNull(ShadowDialog.getLatestDialog());
        EventBus.getDefault().post(new MessageEvent(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_logindialog_wxlogin).performClick();
        // The wechat row sets int_login to 1 but leaves the dialog open; only the close icon
        // dismisses it.
        assertEquals(1, BaseActivity.int_login);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_logindialog_dis).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void functionListKeepsKnownIdsInOrder() {
        // getFunctionList splits its argument on '&'; the empty piece, the unknown id 99 and the
        // non-numeric x are dropped, leaving 7 then 1 in their input order, and getIntent gives
        // null for an id with no screen.
        FunctionModel model = FunctionModel.getInstance(null);
        List<Long> ids = new ArrayList<>();
        for (FunctionModel.Function f : model.getFunctionList("7&&99&x&1&")) ids.add(f.id);
        assertEquals(Arrays.asList(7L, 1L), ids);
        assertNull(model.getIntent(99));
    }

    @Test
    public void wxScreensFillTheirPreview() {
        Activity a = Robolectric.setupActivity(WxAloneSetActivity.class);
        type(a, R.id.et_alone_name, "小明");
        type(a, R.id.et_alone_msg, "你好");
        a.findViewById(R.id.bt_alone_preview).performClick();
        assertEquals("小明", text(a, R.id.tv_alone_title));
        assertEquals("你好", text(a, R.id.tv_alone_msg));
        a = Robolectric.setupActivity(WxGroupSetActivity.class);
        type(a, R.id.et_group_name, "家人群");
        type(a, R.id.et_group_count, "3");
        type(a, R.id.et_group_member, "妈妈");
        type(a, R.id.et_group_msg, "吃饭了");
        a.findViewById(R.id.bt_group_preview).performClick();
        // The group title joins the name with the member count in parentheses, and the message
        // line prefixes the member name.
        assertEquals("家人群(3)", text(a, R.id.tv_group_title));
        assertEquals("妈妈：吃饭了", text(a, R.id.tv_group_msg));
        a = Robolectric.setupActivity(WxChangePreviewActivity.class);
        type(a, R.id.et_change_money, "12.5");
        a.findViewById(R.id.bt_change_preview).performClick();
        assertEquals("¥12.50", text(a, R.id.tv_change_money));
        // An amount of just "." is refused with a toast and the earlier formatted amount stays on
        // screen.
        type(a, R.id.et_change_money, ".");
        a.findViewById(R.id.bt_change_preview).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertEquals("¥12.50", text(a, R.id.tv_change_money));
    }

    @Test
    public void personAddedIsListedAndDeleteAllClears() {
        Activity a = Robolectric.setupActivity(PersonListActivity.class);
        type(a, R.id.et_person_name, "张三");
        a.findViewById(R.id.bt_person_add).performClick();
        ListView list = a.findViewById(R.id.lv_person);
        assertEquals(1, list.getCount());
        assertEquals("张三", list.getItemAtPosition(0));
        // The person table outlives the activity, so deleteAll is checked through getPersons being
        // empty.
        SQLdaoManager.deleteAll();
        assertTrue(SQLdaoManager.getPersons().isEmpty());
    }
}
