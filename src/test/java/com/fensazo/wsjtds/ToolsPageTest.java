/*
 * Checks the tools page, WebPageActivity, and the editor and utility screens its buttons start.
 * Each test opens a fresh page; click() taps a button and returns the intent it started, open()
 * asserts that intent's target and builds that activity with it, and pickOne() answers the album
 * screen with one 40x20 PNG from a temporary folder so the page starts its editor. Saved output is
 * measured by counting files with a name prefix in Constants.SAVE_PATH before and after, because
 * files from earlier tests stay there. The last tests call the static amount and formula helpers
 * directly, covering rounding, limits and errors.
 */
package com.fensazo.wsjtds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fensazo.wsjtds.add.activity.VideoSpeedActivity;
import com.fensazo.wsjtds.add.activity.WebScreenSetActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.ui.EasyPhotosActivity;
import com.fensazo.wsjtds.easyphotos.ui.PuzzleActivity;
import com.fensazo.wsjtds.photos.activity.JigsawActivity;
import com.fensazo.wsjtds.picedit.marker.WaterMarkActivity;
import com.fensazo.wsjtds.picedit.marker.models.EventStrings;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.zt.HuaWeiMeActivity;
import com.fensazo.wsjtds.zt.WebPageActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/** The tools page and the screens it opens. */
public class ToolsPageTest extends AppTest {
    /**
     * Gives each test its own temporary files for picked photos, removed when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private WebPageActivity page;

    private void openPage() {
        page = Robolectric.buildActivity(WebPageActivity.class).setup().get();
    }

    /**
     * Returns whatever the tap started next, so callers can check the target class and extras.
     */
    private Intent click(int id) {
        page.findViewById(id).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Asserting the target class first makes a wrong button fail with a clear message before the
     * activity is built.
     */
    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Picks one 40x20 photo in the album the button opened; returns what the page started next. */
    private Intent pickOne(int button) throws Exception {
        Intent album = click(button);
        assertEquals(EasyPhotosActivity.class.getName(), album.getComponent().getClassName());
        File file = tmp.newFile();
        // A new BufferedImage is all black; 40x20 makes width and height distinct, so the tests
        // can tell cropping and stacking apart.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        ArrayList<Photo> picked = new ArrayList<>(Collections.singletonList(
                new Photo("p.png", Uri.fromFile(file), file.getPath())));
        // The result goes back under the album's result key, as the album screen would send it,
        // and the page reacts by starting the next screen.
        shadowOf(page).receiveResult(album, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        return shadowOf(page).getNextStartedActivity();
    }

    private static int saved(String prefix) {
        // list returns null when the folder does not exist, which counts as zero saved files.
        String[] names = new File(Constants.SAVE_PATH).list((dir, name) -> name.startsWith(prefix));
        return names == null ? 0 : names.length;
    }

    private static Bitmap shown(Activity activity, int id) {
        // Assumes the image view holds a BitmapDrawable, which is how the edited result is shown.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Types text into the input and taps the button; returns the latest toast. */
    private static String enter(Activity activity, int input, String text, int button) {
        ((EditText) activity.findViewById(input)).setText(text);
        activity.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bannerShowsOnlyAdsAt984() {
        settle(); // the backend's update holds one ad at 984 and one at 985
        openPage();
        Banner banner = page.findViewById(R.id.page_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Of the two ads, only the one at 984 becomes a banner page.
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void watermarkCropAndMosaicEditThePickedPhotoAndSaveIt() throws Exception {
        openPage();
        // Each button is paired with the photos_edit_page value it must send: 26 for watermark, 24
        // for crop, 23 for mosaic; all three open WaterMarkActivity.
        int[][] pages = {{R.id.page_tpsy, 26}, {R.id.page_tpcj, 24}, {R.id.page_mh, 23}};
        for (int[] p : pages) {
            Intent intent = pickOne(p[0]);
            assertEquals(p[1], intent.getIntExtra("photos_edit_page", 0));
            assertEquals(1, intent.getParcelableArrayListExtra("batch_photos").size());
            WaterMarkActivity mark = open(intent, WaterMarkActivity.class);
            int before = saved("mark");
            if (p[1] == 26) {
                // Only the watermark page refuses empty text, and a refusal must save nothing.
                assertEquals("请输入水印文字", enter(mark, R.id.mark_text, "", R.id.mark_save));
                assertEquals(before, saved("mark"));
            }
            enter(mark, R.id.mark_text, "水印", R.id.mark_save);
            assertEquals(before + 1, saved("mark"));
            Bitmap result = shown(mark, R.id.mark_image);
            // Cropping 40x20 gives a 20x20 square, while the other two pages keep the full
            // 40-pixel width; every result is 20 high.
            assertEquals(p[1] == 24 ? 20 : 40, result.getWidth());
            assertEquals(20, result.getHeight());
        }
    }

    @Test
    public void stitchingDoublesASinglePhotoAndSavesOneLongImage() throws Exception {
        openPage();
        Intent intent = pickOne(R.id.page_ctpj);
        // One picked photo is sent twice, so stitching two 20-pixel-high images gives a
        // 40-pixel-high result, saved as one file.
        assertEquals(2, intent.getParcelableArrayListExtra("keyOfPuzzleFiles").size());
        int before = saved("jigsaw");
        JigsawActivity jigsaw = open(intent, JigsawActivity.class);
        assertEquals(40, shown(jigsaw, R.id.photo_result).getHeight());
        assertEquals(before + 1, saved("jigsaw"));
    }

    @Test
    public void puzzleDoublesASinglePhotoAndSavesTheGrid() throws Exception {
        openPage();
        Intent intent = pickOne(R.id.page_pjtp);
        // The puzzle also gets the photo twice and the save folder; two squares side by side give
        // a grid twice as wide as high.
        assertEquals(2, intent.getParcelableArrayListExtra("photos").size());
        assertEquals(Constants.SAVE_PATH, intent.getStringExtra("folder"));
        int before = saved("puzzle");
        PuzzleActivity puzzle = open(intent, PuzzleActivity.class);
        Bitmap grid = shown(puzzle, R.id.photo_result);
        assertEquals(2 * grid.getHeight(), grid.getWidth());
        assertEquals(before + 1, saved("puzzle"));
    }

    @Test
    public void pickedVideoOpensTheSpeedScreenOnItsPath() {
        openPage();
        // The video button opens the album with type 3; posting the jump event with a path and 3
        // makes the page start the speed screen once the main looper runs the event.
        assertEquals(3, click(R.id.page_spbs).getIntExtra("type", 0));
        EventBus.getDefault().post(new EventStrings("event_jump", "/sdcard/v.mp4", 3));
        shadowOf(Looper.getMainLooper()).idle();
        VideoSpeedActivity speed = open(shadowOf(page).getNextStartedActivity(), VideoSpeedActivity.class);
        assertEquals("/sdcard/v.mp4", shadowOf((VideoView) speed.findViewById(R.id.video_view)).getVideoPath());
        speed.findViewById(R.id.speed_double).performClick();
        // The speed button before the video is prepared shows a toast instead of changing speed.
        assertEquals("视频还未准备好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smallToolsActOnInputAndRefuseEmptyInput() throws Exception {
        openPage();
        QCodeActivity qr = open(click(R.id.page_ewm), QCodeActivity.class);
        // Input of a single space counts as empty; the generated bitmap is decoded back with ZXing
        // to prove it encodes the exact text.
        assertEquals("请输入内容", enter(qr, R.id.qcode_text, " ", R.id.qcode_make));
        enter(qr, R.id.qcode_text, "微商 hello", R.id.qcode_make);
        Bitmap code = shown(qr, R.id.qcode_image);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("微商 hello", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        UpperCaseTransfromActivity upper = open(click(R.id.page_dxx), UpperCaseTransfromActivity.class);
        assertEquals("请输入金额", enter(upper, R.id.upper_input, "", R.id.upper_transfer));
        // 1234.56 is written out in capital Chinese numerals with yuan, jiao and fen.
        enter(upper, R.id.upper_input, "1234.56", R.id.upper_transfer);
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", ((TextView) upper.findViewById(R.id.upper_result)).getText().toString());

        CaculaterActivity calc = open(click(R.id.page_jsq), CaculaterActivity.class);
        assertEquals("请输入算式", enter(calc, R.id.calc_input, "", R.id.calc_equal));
        // Division by zero gets its own toast, and 2+3*4 gives 14, so multiplication binds tighter
        // than addition.
        assertEquals("除数不能为0", enter(calc, R.id.calc_input, "1/0", R.id.calc_equal));
        enter(calc, R.id.calc_input, "2+3*4", R.id.calc_equal);
        assertEquals("14", ((TextView) calc.findViewById(R.id.calc_result)).getText().toString());

        WebScreenSetActivity web = open(click(R.id.page_wycjt), WebScreenSetActivity.class);
        assertEquals("请输入网址", enter(web, R.id.web_url, "", R.id.web_shot));
        int before = saved("web");
        WebView view = web.findViewById(R.id.web_view);
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        enter(web, R.id.web_url, "example.com", R.id.web_shot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://example.com", shadowOf(view).getLastLoadedUrl());
        assertEquals(before + 1, saved("web"));
    }

    @Test
    public void uppercaseAndCalculatorRules() {
        // Each pair is amount and expected text; zeros inside 1001 and 100010000 give a single
        // zero word, and 0.125 comes out as 0.13, so a third decimal is rounded to cents.
        String[][] amounts = {{"0", "零元整"}, {"10", "壹拾元整"}, {"1001", "壹仟零壹元整"},
                {"100010000", "壹亿零壹万元整"}, {"10.05", "壹拾元零伍分"}, {"0.5", "伍角"},
                {"0.125", "壹角叁分"}, {"200000000000", "贰仟亿元整"}};
        for (String[] a : amounts) {
            assertEquals(a[0], a[1], UpperCaseTransfromActivity.toUpperCase(new BigDecimal(a[0])));
        }
        // Negative amounts and 1E16 are rejected with IllegalArgumentException, while 200000000000
        // is still accepted.
        assertThrows(IllegalArgumentException.class, () -> UpperCaseTransfromActivity.toUpperCase(new BigDecimal("-1")));
        assertThrows(IllegalArgumentException.class, () -> UpperCaseTransfromActivity.toUpperCase(new BigDecimal("1E16")));

        // 2 + 12 - 2 is 12, with spaces ignored; 0.1+0.2 is exactly 0.3 because BigDecimal is
        // used, and 1/3 is cut to ten decimals.
        assertEquals("12", CaculaterActivity.calculate("2 + 3*4 - 6/3").toPlainString());
        assertEquals("0.3", CaculaterActivity.calculate("0.1+0.2").toPlainString());
        assertEquals("0.3333333333", CaculaterActivity.calculate("1/3").toPlainString());
        // A trailing operator and the unsupported % operator both raise NumberFormatException.
        assertThrows(NumberFormatException.class, () -> CaculaterActivity.calculate("3+"));
        assertThrows(NumberFormatException.class, () -> CaculaterActivity.calculate("3%2"));
    }

    @Test
    public void settingsIconOpensTheMePage() {
        openPage();
        // The settings icon starts HuaWeiMeActivity.
        assertEquals(HuaWeiMeActivity.class.getName(), click(R.id.page_shezhi).getComponent().getClassName());
    }
}
