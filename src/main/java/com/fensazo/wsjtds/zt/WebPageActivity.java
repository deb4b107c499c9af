/*
 * Home screen with an ad banner and a grid of tool entries. initView makes this activity the click
 * listener of each entry. onClick either opens an EasyPhotos album under request code 104, 105 or
 * 102, or starts a tool activity directly. onActivityResult maps each request code to the next
 * screen and passes the chosen photos on. eventBus turns an "event_jump" EventStrings event into
 * the matching video activity, with the event value as the path extra.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.MakeGifActivity;
import com.fensazo.wsjtds.add.activity.VideoBackRunActivity;
import com.fensazo.wsjtds.add.activity.VideoCutActivity;
import com.fensazo.wsjtds.add.activity.VideoEditActivity;
import com.fensazo.wsjtds.add.activity.VideoMirrorActivity;
import com.fensazo.wsjtds.add.activity.VideoSelectActivity;
import com.fensazo.wsjtds.add.activity.VideoSpeedActivity;
import com.fensazo.wsjtds.add.activity.WebScreenSetActivity;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.EasyPhotos;
import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;
import com.fensazo.wsjtds.photos.activity.JigsawActivity;
import com.fensazo.wsjtds.picedit.marker.WaterMarkActivity;
import com.fensazo.wsjtds.picedit.marker.models.EventStrings;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.util.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebPageActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the photos for the puzzle flow; it is cleared and refilled on each 102 result before
     * being passed to startPuzzleWithPhotos.
     */
    private ArrayList<Photo> mSelectedPhotos = new ArrayList<>();
    /**
     * mType starts as TYPE_PUZZLE and the shown code only ever assigns TYPE_PUZZLE to it, so both
     * puzzle checks in the 102 result pass.
     */
    private int TYPE_PUZZLE = 1;
    private int mType = TYPE_PUZZLE;
    private Banner banner;
    private List<String> urllist;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.white,true);
        banner = findViewById(R.id.page_banner);
        banner.setOnClickListener(this);
        findViewById(R.id.page_tpsy).setOnClickListener(this);
        findViewById(R.id.page_ctpj).setOnClickListener(this);
        findViewById(R.id.page_wycjt).setOnClickListener(this);
        findViewById(R.id.page_tpcj).setOnClickListener(this);
        findViewById(R.id.page_pjtp).setOnClickListener(this);
        findViewById(R.id.page_spbs).setOnClickListener(this);
        findViewById(R.id.page_ewm).setOnClickListener(this);
        findViewById(R.id.page_jsq).setOnClickListener(this);
        findViewById(R.id.page_mh).setOnClickListener(this);
        findViewById(R.id.page_dxx).setOnClickListener(this);
        findViewById(R.id.page_shezhi).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initBanner();
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initData call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initBanner() {
        // The list is reused across calls and cleared first, so calling initBanner again does not
        // append duplicate URLs.
        if (urllist == null) {
            urllist = new ArrayList<>();
        }
        urllist.clear();
        List<Ads> allAds = DataSaveUtils.getInstance().getAllAds();
        for (Ads ads: allAds){
            // Only ads whose pos equals "984" feed the banner, and their img values become the
            // image URLs.
            if (ads.getPos().equals("984")){
                urllist.add(ads.getImg());
            }
        }
        // The banner is only ever made visible here. With no matching ads it keeps its layout
        // visibility, and start still runs with an empty list.
        if (urllist != null && urllist.size() > 0) {
            banner.setVisibility(View.VISIBLE);
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(urllist);
        //设置轮播时间
        banner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        // 开始滚动
        banner.start();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Records which album entry was tapped, so the shared 104 result can tell WaterMarkActivity
     * which edit page to open. It must be set before the album starts.
     */
    private int page;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // page_tpsy, page_tpcj and page_mh all use request code 104. They differ only in the
            // page value (26, 24, 23) and the photo limit (100, 1, 100).
            case R.id.page_tpsy:
                page = 26;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.zx.cq.zxjt.fileprovider")
                        .setCount(100)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(104);
                break;
            case R.id.page_tpcj:
                page = 24;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.zx.cq.zxjt.fileprovider")
                        .setCount(1)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(104);
                break;
            case R.id.page_mh:
                page = 23;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.zx.cq.zxjt.fileprovider")
                        .setCount(100)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(104);
                break;
            // The puzzle album allows up to 9 photos and returns under 102.
            case R.id.page_pjtp:
                mType = TYPE_PUZZLE;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.zx.cq.zxjt.fileprovider")
                        .setCount(9)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(102);
                break;
            // Allows up to 5 photos and returns under 105, which leads to JigsawActivity.
            case R.id.page_ctpj:
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.zx.cq.zxjt.fileprovider")
                        .setCount(5)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(105);
                break;
            case R.id.page_spbs:
                // Passes 1, 3, 3 to VideoSelectActivity.startJump and does not start for a result,
                // so nothing from this tap reaches onActivityResult.
                VideoSelectActivity.startJump(this, 1, 3, 3);
                break;
            case R.id.page_dxx:
                startActivity(new Intent(this, UpperCaseTransfromActivity.class));
                break;
            case R.id.page_ewm:
                startActivity(new Intent(this, QCodeActivity.class));
                break;
            case R.id.page_jsq:
                startActivity(new Intent(this, CaculaterActivity.class));
                break;
            case R.id.page_wycjt:
                startActivity(new Intent(this, WebScreenSetActivity.class));
                break;
            case R.id.page_shezhi:
                startActivity(new Intent(this, HuaWeiMeActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread so it can start activities. The event type picks the target: 1
     * MakeGifActivity, 3 VideoSpeedActivity, 4 VideoBackRunActivity, 5 VideoMirrorActivity, 6
     * VideoCutActivity, 7 VideoEditActivity. Any other type, 2 included, leaves intent null and
     * nothing starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventStrings eventStrings) {
        if (eventStrings != null) {
            // Events with a null or different name are ignored; the null check comes first so
            // equals is never called on null.
            if (eventStrings.getEvent() != null && eventStrings.getEvent().equals("event_jump")) {
                String value = eventStrings.getValue();
                Intent intent = null;
                int runType = eventStrings.getType();
                switch (runType) {
                    case 1:
                        //视频转GIF
                        intent = new Intent(this, MakeGifActivity.class);
                        break;
                    case 3:
                        Log.e("nimasile", "1111");
                        //视频倍速
                        intent = new Intent(this, VideoSpeedActivity.class);
                        break;
                    case 4:
                        //视频倒放
                        intent = new Intent(this, VideoBackRunActivity.class);
                        break;
                    case 5:
                        //视频镜像
                        intent = new Intent(this, VideoMirrorActivity.class);
                        break;
                    case 6:
                        //视频裁剪
                        intent = new Intent(this, VideoCutActivity.class);
                        break;
                    case 7:
                        //视频编辑
                        intent = new Intent(mActivity, VideoEditActivity.class);
                        break;
                }
                if (intent != null) {
                    // The event's value is forwarded unchanged as the "path" extra.
                    intent.putExtra("path", value);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return here, so data is read only when the result is RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // All three 104 album flows land here, and page from the last tap selects the edit
            // page. For example, a page_tpcj tap sends page 24 together with its single photo.
            case 104: {
                ArrayList<Photo> result1 = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                Intent intent = new Intent(this, WaterMarkActivity.class);
                intent.putParcelableArrayListExtra("batch_photos", result1);
                intent.putExtra("photos_edit_page", page);
                startActivity(intent);
                break;
            }
            case 105: {
                ArrayList<Photo> result = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                //只选了一张照片时复制成两张
                if (result.size() == 1) {
                    result.add(result.get(0));
                }
                Log.e("TAGxx", "选择图片：" + result.size());

                Intent intentp = new Intent(this, JigsawActivity.class);
                intentp.putParcelableArrayListExtra("keyOfPuzzleFiles", result);
                // The static image engine is assigned before startActivity, so it is already set
                // when JigsawActivity is created.
                Setting.imageEngine = GlideEngine.getInstance();
                startActivity(intentp);
                break;
            }
            case 102: {
                ArrayList<Photo> result1 = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                // Same duplication as in the 105 case, applied only when mType is TYPE_PUZZLE.
                if (result1.size() == 1 && mType == TYPE_PUZZLE) {
                    //拼图时只选了一张照片，就拼成两张一样的
                    result1.add(result1.get(0));
                }
                mSelectedPhotos.clear();
                mSelectedPhotos.addAll(result1);
                if (mType == TYPE_PUZZLE) {
                    // Passes Constants.SAVE_PATH and "puzzle" with request code 103. This switch
                    // has no case for 103, so that result only reaches the super call.
                    EasyPhotos.startPuzzleWithPhotos(
                            this,
                            mSelectedPhotos,
                            Constants.SAVE_PATH,
                            "puzzle",
                            103,
                            false,
                            GlideEngine.getInstance()
                    );
                    // Returning here skips the break; both end the method, since nothing follows
                    // the switch.
                    return;
                }
                break;
            }
        }

    }

}
