/*
 * Shows a centered popup that summarizes a channel transfer order (type 1) or a channel return
 * order (any other type). It turns the order number and the current tenant id into a share link,
 * draws that link as a QR code and shares it to WeChat when the WeChat icon is tapped. The
 * constructor only stores the values. onCreate fills the texts and builds the link, and it needs
 * the binding that getImplLayoutView has already set.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupShareBinding;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.WxShareUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lxj.xpopup.core.CenterPopupView;

/***
 * 渠道调拨单、渠道退货单分享使用的弹窗
 */
public class SharePopup2Window extends CenterPopupView {
    /**
     * Assigned only in getImplLayoutView; onCreate, the click handler and generateQRCode all read
     * it, so it stays null until the layout view is built.
     */
    private PopupShareBinding binding;
    private String djbh;
    private  String khmc;
    private String rq;
    private String ywy;
    private String js;
    private String je;
    private int type;

    /**
     * Only stores the arguments; they are formatted later in onCreate. A type of 1 selects the
     * transfer texts and link, and every other value selects the return ones.
     */
    public SharePopup2Window(@NonNull Context context, int type,String djbh, String khmc, String rq, String ywy, String js, String je) {
        super(context);
        this.djbh = djbh;
        this.khmc = khmc;
        this.rq = rq;
        this.ywy = ywy;
        this.js = js;
        this.je = je;
        this.type = type;


    }


    @Override
    protected int getImplLayoutId() {
        // No layout resource id is given because the content view is supplied by getImplLayoutView
        // through view binding.
        return 0;
    }

    @NonNull
    @Override
    protected View getImplLayoutView() {
        // The container is passed for layout params only (attachToRoot false); the popup adds the
        // returned root itself.
        binding = PopupShareBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer,false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        if(type == 1){
            binding.tvShareTitle.setText("渠道调拨单");
        }else{
            binding.tvShareTitle.setText("渠道退货单");
        }
        binding.tvShareDjbh.setText("单号: " + djbh);
        binding.tvShareKh.setText("渠道仓库: " + khmc);
        binding.tvShareRq.setText("日期: " + rq);
        binding.tvShareYwy.setText("业务员: " + ywy);
        binding.tvShareJs.setText("件数: " + js);
        binding.tvShareJe.setText("金额: ¥" + je);

        binding.tvShareName.setText(UserManager.getUserName());
        String url ;
        // The page path follows the same type rule as the title; orderId is djbh as given, so djbh
        // "A1" ends the link with "&orderId=A1".
        if(type == 1){
            url= "http://report.example/appshare/#/pages/channel-allocate?" +
                    "orgId="+ UserManager.getUserxTenantId() +
                    "&orderId="+ djbh +
                    "";
        }else{
            url= "http://report.example/appshare/#/pages/channel-return?" +
                    "orgId="+ UserManager.getUserxTenantId() +
                    "&orderId="+ djbh +
                    "";
        }

        // url is captured by the lambda, so sharing, the QR code and the log all use the same
        // link; the popup closes after each share.
        binding.ivWechat.setOnClickListener( view ->{
            doShare(url);
                LogUtils.i("====分享的链接 "+ url);
                dismiss();
        });

        //生成二维码
        generateQRCode(url);
    }

    private void doShare(String url) {
        // The logo is decoded again on every share and used as the thumbnail; title and
        // description follow the same type rule as the page path.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.img_logo2);
        WxShareUtils.shareWeb(getContext(), url,
                type == 1 ? "渠道调拨单" : "渠道退货单",
                type == 1 ? "渠道调拨单商品明细" : "渠道退货单商品明细",
                thumb); // type是当前窗口类型

    }

    private void generateQRCode(String url) {
        // 创建MultiFormatWriter对象
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // 使用encode()方法将字符串转换为二维码
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, 400, 400);

            // 创建Bitmap对象来绘制二维码
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

            // 在Bitmap上绘制二维码
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            // 显示二维码图像到ImageView
            binding.qrCodeImageView.setImageBitmap(bmp);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
