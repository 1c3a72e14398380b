/*
 * Robolectric tests of the purchase-expense list and its new-expense screen. Each test names a
 * backend scenario, opens the list from its store tile, drives views and then reads either the
 * rendered text or the requests the backend recorded. The first test checks what one listed
 * document shows. The second walks through the header pickers of a new expense and checks that
 * saving still sends a save request. The tall screen qualifier on the class leaves room for every
 * row to be laid out, so text lookups can find them.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CgfydHistoryActivityTest {

    /** Store tile 采购费用 opens the purchase-expense list, which shows the supplier, the expense amount and jz 0 as draft. */
    @Test
    public void purchaseExpenseTileListsTheExpenses() {
        // The scenario name, the tile label and the expected screen class go together; the call
        // returns the list screen of that class.
        CgfydHistoryActivity list = StoreTile.open("purchase-expenses", "采购费用", CgfydHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("JHFYD260006")
                && texts.contains("宁波织造")
                && texts.contains("150.00")
                && texts.contains("草稿"));
    }

    /** Cancelling the reopened salesperson drawer of a new expense keeps the salesperson already chosen. */
    @Test
    public void cancellingTheSalespersonDrawerKeepsTheChosenOne() {
        CgfydHistoryActivity list = StoreTile.open("purchase-expense-salesperson", "采购费用", CgfydHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddCgfydActivity add = App.follow(list, AddCgfydActivity.class);
        // Robolectric draws nothing, so the drawer's slides are finished by hand.
        DrawerLayout drawer = add.findViewById(R.id.drawer_layout);
        // The same entry is picked for both header fields. Each pick leaves the end drawer open,
        // so the drawer is closed before the next field is tapped.
        StoreTiles.pick(add, R.id.ll_qd_kh, "甲仓(CK01)");
        drawer.closeDrawer(Gravity.END, false);
        StoreTiles.pick(add, R.id.ll_ywy, "甲仓(CK01)");
        drawer.closeDrawer(Gravity.END, false);
        // Taps the salesperson field again after a choice is already made; the cancel below must
        // leave that earlier choice in place.
        add.findViewById(R.id.ll_ywy).performClick();
        App.settle();
        drawer.openDrawer(Gravity.END, false);
        // Opening the drawer by hand makes its cancel button reachable without animation.
        add.findViewById(R.id.tv_draw_cancel).performClick();
        App.settle();
        StoreTiles.titleButton(add);
        // A recorded save request shows the header, salesperson included, passed the screen's
        // checks. The toast text is the message when it did not.
        assertFalse(StoreTiles.toast(), StoreTile.backend.requests("whxwxwposdrp/stock/save_jhfyd").isEmpty());
    }
}
