/*
 * Opens a booked shop settlement from its list and tests its share popup. The popup is found in
 * the window's views, and its QR bitmap is decoded with ZXing so the full link can be compared.
 * Two share buttons are pressed. One belongs to an app absent from the test device. The other
 * loads corp settings from api/app/account/qyConfigs and dismisses the popup. A second popup is
 * opened for that button, and lastShare picks the newest one.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.testing.App;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AddSdjsdActivityTest {

    /**
     * A booked shop settlement opened from its list offers 分享; the share popup shows the document's lines and a
     * QR code of its H5 link (page store-settlement with the tenant, the document and je=true). WeChat is not
     * installed, so its button only says so; WeWork gets the tenant's corp settings from qyConfigs and closes the popup.
     */
    @Test
    public void shareShopSettlementLink() throws Exception {
        SdjsdHistoryActivity list = StoreTile.open("shop-settlement-share", "商店结算单", SdjsdHistoryActivity.class);
        StoreTile.row(list.findViewById(android.R.id.content), "SDJSD260006").performClick();
        AddSdjsdActivity doc = App.follow(list, AddSdjsdActivity.class);
        doc.findViewById(R.id.top_right_iv2).performClick();
        App.settle();
        // StoreTile.view searches the view tree under the decor view for a view of the popup's
        // type.
        ShareBasePopupWindow share = StoreTile.view(doc.getWindow().getDecorView(), ShareBasePopupWindow.class);
        StringBuilder texts = new StringBuilder();
        App.texts(share, texts);
        assertTrue(texts.toString(), texts.toString().contains("商店结算单") && texts.toString().contains("单号: SDJSD260006"));
        // The QR image is decoded back to text, so the exact link is checked, not just the
        // presence of an image.
        String link = decode(((BitmapDrawable) ((ImageView) share.findViewById(R.id.qrCodeImageView)).getDrawable()).getBitmap());
        assertEquals("http://report.example/appshare/#/pages/store-settlement?orgId=DEMO&orderId=SDJSD260006"
                + "&shareOnlyDetail=false&je=true&showQk=false", link);

        share.findViewById(R.id.iv_wechat).performClick();
        App.settle();
        // The button only shows a not-installed toast because the app is absent.
        assertEquals("您还没有安装微信", StoreTile.toast());

        // The popup is opened again and the newest one taken, so the second button is pressed on a
        // freshly shown popup.
        doc.findViewById(R.id.top_right_iv2).performClick();
        App.settle();
        share = lastShare(doc);
        share.findViewById(R.id.iv_wechat_qy).performClick();
        App.settle();
        // Exactly one qyConfigs request shows the corp settings were fetched for this tap.
        assertEquals(1, StoreTile.backend.requests("api/app/account/qyConfigs").size());
        assertTrue(!share.isShow());
    }

    /**
     * Walks the content view's children from last to first, so the most recently added popup is
     * returned; fails if no child holds one.
     */
    private static ShareBasePopupWindow lastShare(AddSdjsdActivity doc) {
        android.view.ViewGroup content = doc.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            ShareBasePopupWindow found = StoreTile.view(content.getChildAt(i), ShareBasePopupWindow.class);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no share popup");
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills ARGB ints row by row, one per pixel; a 300 by 300 bitmap needs 90000
        // entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white; if no code is found,
        // MultiFormatReader throws and the test fails.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
