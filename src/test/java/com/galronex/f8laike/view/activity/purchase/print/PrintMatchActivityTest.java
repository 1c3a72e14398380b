package com.galronex.f8laike.view.activity.purchase.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PrintMatchActivityTest {

    /**
     * A distribution-out document's print preview shows the cloud page header/footer and the document;
     * printing sends the rendered page as a Base64 image to the shop's default cloud printer.
     */
    @Test
    public void distributionNoteIsPrintedOnTheCloudPrinter() {
        BackendStandIn backend = App.backend("cloud-print-preview");
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintMatchActivity.class);
        intent.putExtra("print_djbh", "PH0001");
        intent.putExtra("print_type", "配货出库单");
        intent.putExtra("print_tabname", "SDPHD");
        intent.putExtra("print_zdr", "王店长");
        intent.putExtra("print_jgxd", "吊牌价");
        PrintMatchActivity preview = (PrintMatchActivity) App.open(intent);
        String texts = App.texts(preview);
        assertTrue(texts, texts.contains("示例服饰配货") && texts.contains("配货出库单") && texts.contains("一号店"));
        assertTrue(backend.requests("whxwxwposdrp/stock/get_sdphddetail").get(0).body.contains("PH0001"));
        Taps.id(preview, R.id.top_right_iv);
        long end = System.currentTimeMillis() + 5000;
        while (backend.requests("api/v1.1/unlimitedPrint").isEmpty() && System.currentTimeMillis() < end) {
            App.settle();
        }
        App.settle();
        String sent = backend.requests("api/v1.1/unlimitedPrint").get(0).body;
        assertTrue(sent, sent.contains("SN0009") && sent.contains("\"fileType\":\"photo\"") && sent.length() > 500);
        assertEquals("打印成功", Taps.toast());
    }

    /** With no discount on the record, no standard price on the line and a size without position (empty
     *  ggwz2): the preview is still built and shows the line's unit price 90.00 and that size. */
    @Test
    public void aRecordWithoutDiscountAndALineWithoutStandardPriceArePreviewed() {
        App.backend("cloud-print-preview-blanks");
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintMatchActivity.class);
        intent.putExtra("print_djbh", "PH0001");
        intent.putExtra("print_type", "配货出库单");
        intent.putExtra("print_tabname", "SDPHD");
        PrintMatchActivity preview = (PrintMatchActivity) App.open(intent);
        RecyclerView lines = preview.findViewById(R.id.rv_print);
        Pos.layoutTall(lines);
        String texts = App.texts(preview);
        assertTrue(texts, texts.contains("纯棉T恤(SP1001)") && texts.contains("90.00") && texts.contains("折扣:") && texts.contains("均码"));
    }
}
