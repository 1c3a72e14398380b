/*
 * One test walks from the sales screen's "more" menu to the list of abnormal slips, then on to a
 * payment query for one slip. It finds the menu entry by title among the adapter's data and calls
 * the adapter's item listener directly. It then checks the get_qtlsd_status_error request and
 * opens the next started screen as SYSalesListErrorActivity. A child click on the first row's
 * tv_sales_read must produce an online_pay request for that slip.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.form.MenuEntity;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SYSalesListErrorActivityTest {

    /**
     * The sales screen's "more" menu lists the shop's abnormal slips; asking for one's payment queries the
     * online payment of that slip (Alipay for trade type 997).
     */
    @Test
    public void abnormalSlipsAreListedAndTheirPaymentQueried() {
        BackendStandIn backend = App.backend("sales-list-error");
        SYXiaoShouActivity sale = SYXiaoShouActivityTest.openSale();
        Pos.click(sale.findViewById(R.id.tv_sy_more));
        App.settle();
        RecyclerView menu = sale.findViewById(R.id.rv_sy_menu);
        Pos.layoutTall(menu);
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        // The loop does not stop at the first match, so every entry titled "异常小票" is clicked; if
        // none matches, nothing is clicked and the zddm assertion fails.
        for (int i = 0; i < items.getData().size(); i++) {
            if ("异常小票".equals(((MenuEntity) items.getData().get(i)).getTitle())) {
                // The view argument is null, so the menu listener has to work from the position
                // alone.
                items.getOnItemClickListener().onItemClick(items, null, i);
            }
        }
        App.settle();
        assertEquals("MD001", Pos.sent(backend, "whxwpos/pos/get_qtlsd_status_error", "zddm"));
        SYSalesListErrorActivity errors = (SYSalesListErrorActivity) App.open(SYXiaoShouActivityTest.nextScreen(sale));
        RecyclerView list = errors.findViewById(R.id.rcv_list);
        // The list is laid out before Pos.all looks for row views; get(0) below throws if no row
        // has been bound.
        Pos.layoutTall(list);
        String texts = App.texts(errors);
        assertTrue(texts, texts.contains("异常单据列表") && texts.contains("XS0077"));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        View read = Pos.<View>all(list, R.id.tv_sales_read).get(0);
        // The tapped child view is passed in so the listener can tell the read button from other
        // children; position 0 is slip XS0077.
        rows.getOnItemChildClickListener().onItemChildClick(rows, read, 0);
        App.settle();
        assertEquals("XS0077", Pos.sent(backend, "whxwpos/pos/online_pay", "djbh"));
        assertEquals("alipay", Pos.sent(backend, "whxwpos/pos/online_pay", "paymethod"));
    }
}
