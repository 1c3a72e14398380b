package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;
import com.galronex.f8laike.view.fragment.InventoryDetailSYFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InventoryDetailSYActivityTest {

    /** Cashier › 库存查询 looks a typed code up in this shop and shows the goods with its prices. */
    @Test
    public void shopStockLookupShowsTheGoodsOfATypedCode() {
        BackendStandIn backend = App.backend("shop-stock-lookup");
        App.signIn();
        Activity screen = open();
        EditText code = screen.findViewById(R.id.edt_search_inventory);
        code.setText("6901234500011");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.settle();
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("针织开衫(SP5001)") && texts.contains("¥159.00"));
        String sent = backend.requests("whxwstock/dim_allocate_order_record/phone_search_good").toString();
        assertTrue(sent, sent.contains("6901234500011") && sent.contains("MD001"));
    }

    /** A code that finds no goods hides the stock panel, says so, and searches the goods list with the code. */
    @Test
    public void unknownCodeSaysNoGoodsFound() {
        BackendStandIn backend = App.backend("shop-stock-lookup-no-goods");
        App.signIn();
        Activity screen = open();
        EditText code = screen.findViewById(R.id.edt_search_inventory);
        code.setText("6900000000009");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.settle();
        assertEquals("未查询到商品信息", Taps.toast());
        assertFalse(Taps.texts(screen), Taps.texts(screen).contains("¥159.00"));
        assertTrue(backend.requests().toString(), backend.requests("api/app/account/commonFilter").toString().contains("GET"));
    }

    /** Sorting a colour's stock table by its total (what the sort menu's 数量 does) moves every shop row and keeps 合计 last. */
    @Test
    public void sortingByTotalKeepsTheTotalRowLast() {
        App.backend("shop-stock-lookup-shops");
        App.signIn();
        InventoryDetailSYActivity screen = (InventoryDetailSYActivity) open();
        EditText code = screen.findViewById(R.id.edt_search_inventory);
        code.setText("6901234500011");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.settle();
        InventoryDetailSYFragment colour = (InventoryDetailSYFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InventoryDetailSYFragment).findFirst().get();
        colour.countShort(false);
        colour.showTable();
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.indexOf("二号店") < texts.indexOf("三号店") && texts.indexOf("三号店") < texts.indexOf("一号店")
                && texts.indexOf("一号店") < texts.lastIndexOf("合计"));
    }

    /** With 库位 shown, a stock row with no shop name ahead of the shops gets no row, and each shop shows its own 库位. */
    @Test
    public void eachShopShowsItsOwnLocationAfterARowWithNoShopName() {
        App.backend("shop-stock-lookup-kuwei");
        App.signIn();
        Activity screen = open();
        EditText code = screen.findViewById(R.id.edt_search_inventory);
        code.setText("6901234500011");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.settle();
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("K01") && texts.indexOf("K01") < texts.indexOf("K02") && !texts.contains("K00"));
    }

    /** 邻店 stock with sales shown: a shop row whose sales figure is missing or empty shows it as 0 instead of crashing. */
    @Test
    public void neighbourStockShowsAMissingSalesFigureAsZero() {
        App.backend("shop-stock-lookup-neighbours");
        App.signIn();
        Activity screen = open();
        EditText code = screen.findViewById(R.id.edt_search_inventory);
        code.setText("6901234500011");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.settle();
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("5/0") && texts.contains("3/0") && texts.contains("4/2") && texts.contains("12/2"));
    }

    /** The cashier tab's 库存查询 entry, as a user reaches it from the main screen. */
    static Activity open() {
        Activity main = App.main();
        Taps.tap(main, "收银");
        main.findViewById(R.id.ll_kccx).performClick();
        Activity screen = App.open(Shadows.shadowOf(main).getNextStartedActivity());
        assertTrue(screen.getClass().getSimpleName(), screen instanceof InventoryDetailSYActivity);
        return screen;
    }
}
