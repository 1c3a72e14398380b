/*
 * Exercises custom document types reached from the main screen's store-ops tiles. The list is laid
 * out by the field list the server returns, and the request must carry the document code and the
 * field. Opening a bill loads its goods lines in pages. The header's quantity and amount must add
 * up every page loaded, so the test triggers a second page by hand and checks the sum.
 */
package com.galronex.f8laike.view.activity.purchase.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.ReportScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDocHistoryActivityTest {

    /** Store-ops › a custom document tile lists that document type's bills, laid out by the server's field list. */
    @Test
    public void customDocumentListShowsTheServersBills() {
        // ReportScreens.main opens MainActivity with the named server answers, and open then taps
        // the labelled tile.
        MainActivity main = ReportScreens.main("custom-documents");
        CustomDocHistoryActivity screen = ReportScreens.open(main, "巡店单", CustomDocHistoryActivity.class);
        String texts = App.texts(screen);
        // Each row is rendered as "label | value" pairs taken from the server's fields.
        assertTrue(texts, texts.contains("单据编号 | XD0001"));
        String sent = ReportScreens.backend().requests("whxwxwposdrp/stock/get_custominventorylist").get(0).body;
        // The list request must name the document code CD01 and the DJBH field.
        assertTrue(sent, sent.contains("CD01") && sent.contains("DJBH"));
    }

    /**
     * A bill's goods lines come in pages (here two, each answered with one line of 3 at ￥30); the header's quantity
     * and amount count every page loaded, not the last alone.
     */
    @Test
    public void billTotalsCountEveryPageOfGoods() {
        MainActivity main = ReportScreens.main("custom-document-paged-goods");
        CustomDocHistoryActivity list = ReportScreens.open(main, "巡店单", CustomDocHistoryActivity.class);
        // rv_channel_list holds the bill rows; row 0 is the bill that gets opened.
        RecyclerView rows = list.findViewById(R.id.rv_channel_list);
        // The swipe list wraps each row; the row's own click sits on the view inside swipe_content.
        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        App.settle();
        AddCustomDocmentActivity bill = App.follow(list, AddCustomDocmentActivity.class);
        // onLoadMore is called directly with the bill's refresh layout to fetch the second page,
        // with no scroll gesture.
        bill.onLoadMore(bill.getRefreshLayout());
        App.settle();
        // Exactly two detail requests confirm that the first page and the second page were both
        // fetched.
        assertEquals(2, ReportScreens.backend().requests("whxwxwposdrp/stock/get_skucustominventorydetail").size());
        TextView sl = bill.findViewById(R.id.tv_store_sl);
        TextView je = bill.findViewById(R.id.tv_store_je);
        // Each page adds 3 pieces and 30.00, so the totals are 3 + 3 = 6 and 30 + 30 = 60.00;
        // counting only the last page would show "3 | 30.00".
        assertEquals("6 | 60.00", sl.getText() + " | " + je.getText());
    }
}
