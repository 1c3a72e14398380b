/*
 * Shows one coupon handed over in the intent under "coupon_detail": its base type picks a unit
 * label and a type name, its fields fill the text views, and its code is drawn both as a QR code
 * and as a Code 128 barcode. The binding created in getLayoutView must exist before
 * initViewsAndEvents touches any view. Both image generators turn a ZXing BitMatrix into a
 * black-and-white bitmap one pixel at a time.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.databinding.ActivityCouponDetailBinding;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

public class MemberCouponDetailActivity extends XDBaseActivity {

    private ActivityCouponDetailBinding binding;

    @Override
    protected View getLayoutView() {
        binding = ActivityCouponDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("优惠劵详情");

        Intent intent = getIntent();
        if (intent != null) {
            // The extra must hold a MemberCouponBean.UsedBean; if the extra is absent, nothing
            // below runs and the views keep their layout defaults.
            MemberCouponBean.UsedBean usedBean = (MemberCouponBean.UsedBean) intent.getSerializableExtra("coupon_detail");
            if (usedBean != null) {
                String newParentOptionSettingId = usedBean.getBaseType();
                String discount = "优惠劵";
                // Type "1" shows the currency sign in tvCouponTitle3, while "2" and "3" put a unit
                // after the number in tvCouponTitle2. Any other value touches neither view and
                // keeps the generic label.
                if ("1".equals(newParentOptionSettingId)) {
                    //现金劵
                    binding.tvCouponTitle3.setText("¥");
                    binding.tvCouponTitle3.setVisibility(View.VISIBLE);
                    discount = "现金劵";
                } else if ("2".equals(newParentOptionSettingId)) {
                    //劵包
                    binding.tvCouponTitle2.setText("张");
                    binding.tvCouponTitle2.setVisibility(View.VISIBLE);
                    discount = "劵包";
                } else if ("3".equals(newParentOptionSettingId)) {
                    //折扣劵
                    binding.tvCouponTitle2.setText("折");
                    binding.tvCouponTitle2.setVisibility(View.VISIBLE);
                    discount = "折扣劵";
                }

                binding.tvCouponTitle.setText(CommonUtils.getString(usedBean.getNumber()));
                binding.tvCouponMc.setText(CommonUtils.getString(usedBean.getName()));
                binding.tvCouponJf.setText(CommonUtils.getString(usedBean.getCondition()));

                binding.tvCouponTime.setText(CommonUtils.getString(usedBean.getTime()));
                binding.tvCouponDiscount.setText(discount);

                // The same code string feeds both the QR image and the barcode image.
                initQRCode(usedBean.getCode());
            }
        }
    }


    private void initQRCode(String invitecode) {
        // A WriterException from the QR step skips the barcode too, because both calls share this
        // try block.
        try {
            Bitmap bitmap = generateQRCode(invitecode);
            binding.ivCouponCode.setImageBitmap(bitmap);
            Bitmap bitmap2 = generateBarcode(invitecode);
            binding.ivCouponCode2.setImageBitmap(bitmap2);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private Bitmap generateQRCode(String text) throws WriterException {
        // 设置二维码的宽度和高度
        int width = 200;
        int height = 200;

        // 使用QRCodeWriter生成二维码
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        // The writer may return a matrix bigger than 200 by 200 when the content needs more
        // modules, so the bitmap is sized from the matrix and not from these numbers.
        BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height);

        int matrixWidth = bitMatrix.getWidth();
        int matrixHeight = bitMatrix.getHeight();

        // RGB_565 has no alpha, which is enough for pure black and white and uses two bytes per
        // pixel.
        Bitmap qrBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);

        for (int x = 0; x < matrixWidth; x++) {
            for (int y = 0; y < matrixHeight; y++) {
                // A true cell becomes black and a false cell white. A 200 by 200 matrix takes
                // 40,000 setPixel calls.
                qrBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return qrBitmap;
    }

    public Bitmap generateBarcode(String text) throws WriterException {
        int width = 200;
        int height = 100;

        Code128Writer code128Writer = new Code128Writer();
        // The requested width is 200, but Code128Writer widens the matrix if the encoded symbol
        // needs more columns. The height of 100 sets the bar length.
        BitMatrix bitMatrix = code128Writer.encode(text, BarcodeFormat.CODE_128, width, height);

        int matrixWidth = bitMatrix.getWidth();
        int matrixHeight = bitMatrix.getHeight();

        Bitmap barcodeBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);

        for (int x = 0; x < matrixWidth; x++) {
            for (int y = 0; y < matrixHeight; y++) {
                barcodeBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return barcodeBitmap;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
