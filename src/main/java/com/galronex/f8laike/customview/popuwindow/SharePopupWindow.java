/*
 * Shows a centered popup for a wholesale sales order (type 1) or a wholesale return-to-stock order
 * (any other type). It fills in the order fields and the user name. It builds a share link from
 * the tenant id, the order number and a shareOnlyDetail flag, shows the link as a QR code and
 * sends it as a WeChat web share when the WeChat icon is tapped. Construction only stores values.
 * onCreate needs the binding set in getImplLayoutView.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupShareBinding;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.WxShareUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lxj.xpopup.core.CenterPopupView;

public class SharePopupWindow extends CenterPopupView {
    /**
     * Set in getImplLayoutView and read by onCreate, the share click and generateQRCode; it is
     * null before the layout view is built.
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
     * Stores the order values for onCreate; type 1 picks the sales texts and link, and every other
     * value picks the return ones.
     */
    public SharePopupWindow(@NonNull Context context, int type,String djbh, String khmc, String rq, String ywy, String js, String je) {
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
        // Zero because the view is inflated through view binding in getImplLayoutView rather than
        // by resource id.
        return 0;
    }

    @NonNull
    @Override
    protected View getImplLayoutView() {
        binding = PopupShareBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer,false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        if(type == 1){
            binding.tvShareTitle.setText("批发销货单");
        }else{
            binding.tvShareTitle.setText("批退入库单");
        }
        binding.tvShareDjbh.setText("单号: " + djbh);
        binding.tvShareKh.setText("客户: " + khmc);
        binding.tvShareRq.setText("日期: " + rq);
        binding.tvShareYwy.setText("业务员: " + ywy);
        binding.tvShareJs.setText("件数: " + js);
        binding.tvShareJe.setText("金额: ¥" + je);

        binding.tvShareName.setText(UserManager.getUserName());

        // With no permission entity the flag stays false; otherwise it is copied from the
        // permission, and the boolean is written into the link as "true" or "false".
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        boolean shareOnlyDetail = false;
        if(permission != null){
            shareOnlyDetail = permission.isShareOnlyDetail();
        }


        String url ;
        // Both links carry orgId, orderId and shareOnlyDetail, so tenant 7, order "B2" and a false
        // flag give "...orgId=7&orderId=B2&shareOnlyDetail=false".
        if(type == 1){
            url= "http://report.example/appshare/#/pages/sales?" +
                    "orgId="+ UserManager.getUserxTenantId() +
                    "&orderId="+ djbh +
                    "&shareOnlyDetail="+ shareOnlyDetail +
                    "";
        }else{
            url= "http://report.example/appshare/#/pages/return?" +
                    "orgId="+ UserManager.getUserxTenantId() +
                    "&orderId="+ djbh +
                    "&shareOnlyDetail="+ shareOnlyDetail +
                    "";
        }

        // The click shares the same url used for the QR code and then closes the popup.
        binding.ivWechat.setOnClickListener( view ->{
                doShare(url);
                dismiss();
        });

        //生成二维码
        generateQRCode(url);
    }

    private void doShare(String url) {
        // The thumbnail is decoded from the logo resource on every click; title and description
        // are chosen by the same type rule as the link.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.img_logo2);
        WxShareUtils.shareWeb(getContext(), url,
                type == 1 ? "批发销货单" : "批退入库单",
                type == 1 ? "批发销货单商品明细" : "批退入库单商品明细",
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
