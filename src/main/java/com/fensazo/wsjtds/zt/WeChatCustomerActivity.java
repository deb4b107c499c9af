/*
 * Shows a contact screen. initData scans the saved Swt list for the entry whose code is
 * "S0771026". CommonUtils splits that entry's val2 into a text part, shown in mTvWeCHarCustomer,
 * and a second part, which Glide loads into iv_qrcode. Tapping mClTop copies the shown text to the
 * clipboard through copyClipboard and shows a toast. WeChatCustomerActivity_ViewBinding fills the
 * @BindView fields and routes the mClTop click to onClick.
 */
package com.fensazo.wsjtds.zt;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.view.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;

import java.util.List;

public class WeChatCustomerActivity extends BaseActivity {

    @BindView(R.id.tv_weCHar_customer)
    TextView mTvWeCHarCustomer;
    @BindView(R.id.mClTop)
    LinearLayout mClTop;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_tetxt)
    TextView tv_title_tetxt;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    /**
     * These start as empty strings rather than null, so the "".equals test in initData hides the
     * image when no Swt entry matched.
     */
    private String val2Str1 = "";
    private String val2Str2 = "";
    private String custome;
    private CenterDialog customerDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_we_chat_customer;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.title);

    }


    @Override
    protected void initData() {
        tv_title_tetxt.setText("微信客服");
        List<Swt> swt = DataSaveUtils.getInstance().getSwt();
        // A null or empty list hides the copy row. If the list has entries but none match, the row
        // stays visible and val2Str2 stays empty.
        if (swt != null && !swt.isEmpty()){
            for (Swt swt1 : swt){
                // Each matching entry overwrites the earlier values, so with duplicate codes the
                // last one wins.
                if (swt1.getCode().equals("S0771026")){
                    val2Str1 = CommonUtils.getVal2Str1(swt1.getVal2());
                    val2Str2 = CommonUtils.getVal2Str2(swt1.getVal2());
                    mTvWeCHarCustomer.setText(val2Str1);
                }
            }
        }else{
            mClTop.setVisibility(View.GONE);
        }
        iv_title_left.setOnClickListener(view -> finish());
        // val2Str2 is non-empty only if a matching entry's val2 produced a second part, which
        // Glide then uses as the image source.
        if (!"".equals(val2Str2)){
            iv_qrcode.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(val2Str2).into(iv_qrcode);
        }else{
            iv_qrcode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mClTop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mClTop:
                // Empty text means there is nothing to copy, so the tap is ignored.
                if (!"".equals(mTvWeCHarCustomer.getText().toString())){
                    copyClipboard(this,mTvWeCHarCustomer.getText().toString());
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so it does not outlive the
        // window it was shown in.
        if (customerDialog !=null){
            customerDialog.dismiss();
        }
        super.onDestroy();
    }
    private void showCustomer(String custome) {
        int[] ids = {R.id.iv_qrcode};
        customerDialog = new CenterDialog(mContext, R.layout.dialog_customer_layout, ids);
        customerDialog.show();
        ImageView iv_qrcode = customerDialog.findViewById(R.id.iv_qrcode);
        Glide.with(mContext).load(custome).into(iv_qrcode);
    }

    /**
     * Puts content on the system clipboard as plain text labelled "content", then shows a short
     * toast. Being static, it can be called with any Activity.
     */
    public static void copyClipboard(Activity activity, String content) {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("content", content));
        ToastUtils.showShortToast( "内容已复制到剪切板");
    }
}
