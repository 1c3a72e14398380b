package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.utils.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SYXiaoShouActivityTest {

    /** The sales screen as the sell button starts it for today's business day. */
    static SYXiaoShouActivity openSale() {
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SYXiaoShouActivity.class);
        intent.putExtra("cash_time", DateUtils.getToday());
        intent.putExtra("goods_type", 0);
        return (SYXiaoShouActivity) App.open(intent);
    }

    /** The goods picker (request 202) hands back its cart of two pieces of one SKU. */
    static void pickGoods(SYXiaoShouActivity sale) {
        Intent picked = new Intent();
        picked.putExtra("reuslt_goods_car", "[{\"sptm\":\"SP001,01,M\",\"spdm\":\"SP001\",\"gg1dm\":\"01\",\"gg2dm\":\"M\",\"sl\":2,\"kcsl\":\"5\"}]");
        sale.onActivityResult(202, Activity.RESULT_OK, picked);
        App.settle();
    }

    /** Goods picked into the cart are priced by the shop's price lookup and shown with the cart total. */
    @Test
    public void pickedGoodsArePricedIntoTheCart() {
        BackendStandIn backend = App.backend("sales-cart");
        SYXiaoShouActivity sale = openSale();
        pickGoods(sale);
        String texts = App.texts(sale);
        assertTrue(texts, texts.contains("共2件商品") && texts.contains("¥199.00"));
        assertEquals("MD001", Pos.sent(backend, "whxwstock/dim_allocate_order_record/phone_search_good_app", "shop_code"));
        assertTrue(Pos.sent(backend, "whxwstock/dim_allocate_order_record/phone_search_good_app", "sptm").contains("SP001,01,M"));
        assertEquals("MD001", Pos.sent(backend, "whxwpurview/user/get_list", "shop_code"));
    }

    /** One clerk with a full share, as the guide picker hands it back. */
    static ArrayList<SyGuideEntity.DataDTOX.DataDTO> guides() {
        SyGuideEntity.DataDTOX.DataDTO guide = new Gson().fromJson(
                "{\"user_code\":\"U1\",\"user_name\":\"张三\",\"min_rebate\":\"0.8\",\"max_rebate\":\"1\",\"share\":100}",
                SyGuideEntity.DataDTOX.DataDTO.class);
        ArrayList<SyGuideEntity.DataDTOX.DataDTO> guides = new ArrayList<>();
        guides.add(guide);
        return guides;
    }

    /** The guide picker (request 200) hands back one clerk with a full share. */
    static void pickGuide(SYXiaoShouActivity sale) {
        Intent picked = new Intent();
        picked.putExtra("guid_list", guides());
        sale.onActivityResult(200, Activity.RESULT_OK, picked);
        App.settle();
    }

    /** The next screen SALE started, passing over the system's permission requests. */
    static Intent nextScreen(Activity from) {
        Intent next;
        do {
            next = Shadows.shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Rule: checkout needs a guide; with one chosen, it hands the cart to payment as the receipt and its lines. */
    @Test
    public void checkoutNeedsAGuideThenHandsTheCartToPayment() {
        App.backend("sales-cart");
        SYXiaoShouActivity sale = openSale();
        pickGoods(sale);
        Pos.click(sale.findViewById(R.id.tv_jiesuan));
        assertEquals("请选择导购用户", Pos.toast());
        assertEquals(null, nextScreen(sale));
        pickGuide(sale);
        Pos.click(sale.findViewById(R.id.tv_jiesuan));
        Intent pay = nextScreen(sale);
        assertEquals(SyConfirmationReceiptActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject record = JSON.parseObject(pay.getStringExtra("record"));
        assertEquals(199.0, record.getDoubleValue("final_money"), 0.001);
        assertEquals("MD001 U1 " + DateUtils.getToday(), record.getString("shop_code") + " " + record.getString("guide_user_code")
                + " " + record.getString("cashDate"));
        JSONObject line = JSON.parseArray(pay.getStringExtra("details")).getJSONObject(0);
        assertEquals("SP001 01 M 2 99.5", line.getString("goods_code") + " " + line.getString("color_code") + " "
                + line.getString("size_code") + " " + line.getIntValue("num") + " " + line.getDoubleValue("price"));
    }

    /** A line the price lookup gives no reference price (empty ckj) is still priced into the cart and totalled. */
    @Test
    public void aLineWithoutAReferencePriceIsStillTotalled() {
        App.backend("sales-cart-no-reference-price");
        SYXiaoShouActivity sale = openSale();
        pickGoods(sale);
        String texts = App.texts(sale);
        assertTrue(texts, texts.contains("共2件商品") && texts.contains("¥199.00"));
    }

    /** Holding the cart parks it on the server (lock_qtlsd) and empties the sales screen. */
    @Test
    public void holdingTheCartParksItAndEmptiesTheScreen() {
        BackendStandIn backend = App.backend("held-orders");
        SYXiaoShouActivity sale = openSale();
        pickGoods(sale);
        pickGuide(sale);
        Pos.click(sale.findViewById(R.id.tv_pender_order));
        App.settle();
        JSONObject record = JSON.parseObject(Pos.sent(backend, "whxwpos/pos/lock_qtlsd", "record"));
        assertEquals("MD001 U1 199.0", record.getString("shop_code") + " " + record.getString("guide_user_code") + " "
                + record.getDoubleValue("final_money"));
        assertEquals("SP001", JSON.parseArray(Pos.sent(backend, "whxwpos/pos/lock_qtlsd", "details")).getJSONObject(0).getString("goods_code"));
        assertEquals("挂单成功", Pos.toast());
        assertTrue(App.texts(sale), !App.texts(sale).contains("共2件商品"));
    }

    /** Error: a hold the server refuses says so and keeps the cart. */
    @Test
    public void aFailedHoldKeepsTheCart() {
        App.backend("hold-order-refused");
        SYXiaoShouActivity sale = openSale();
        pickGoods(sale);
        pickGuide(sale);
        Pos.click(sale.findViewById(R.id.tv_pender_order));
        App.settle();
        assertEquals("挂单失败", Pos.toast());
        assertTrue(App.texts(sale), App.texts(sale).contains("共2件商品"));
    }

    /** Rule: the shop's cashier rounding (to the jiao, cut off) makes 3 x 33.35 = 100.05 a total of 100.00. */
    @Test
    public void theCartTotalFollowsTheShopsCashierRounding() {
        App.backend("sales-cart-rounding");
        SYXiaoShouActivity sale = openSale();
        pickGoods(sale);
        String texts = App.texts(sale);
        assertTrue(texts, texts.contains("共3件商品") && texts.contains("¥100.00"));
        pickGuide(sale);
        Pos.click(sale.findViewById(R.id.tv_jiesuan));
        Intent pay = nextScreen(sale);
        assertEquals(100.0, JSON.parseObject(pay.getStringExtra("record")).getDoubleValue("final_money"), 0.001);
    }

    /**
     * Rule: a whole-order discount inside the guide's limits (0.8 to 1) is applied at once (90% of 199.00 is
     * 179.10); one below them (50%) is not applied but asks for a clerk's authorisation.
     */
    @Test
    public void aWholeOrderDiscountMustStayInTheGuidesLimits() {
        App.backend("sales-cart");
        SYXiaoShouActivity sale = openSale();
        pickGoods(sale);
        pickGuide(sale);
        discount(sale, "50");
        assertTrue(App.texts(sale), App.texts(sale).contains("¥199.00"));
        assertTrue(sale.findViewById(R.id.ll_select_guide) != null);
        discount(sale, "90");
        assertTrue(App.texts(sale), App.texts(sale).contains("¥179.10"));
    }

    /** A line's size sheet steps the quantity up to the stock (5) before the shop's stock rule stops it. */
    @Test
    public void theSizeSheetStepsUpToTheStock() {
        App.backend("sales-cart-stock-limit");
        SYXiaoShouActivity sale = openSale();
        pickGoods(sale);
        Pos.layoutTall(sale.findViewById(R.id.rcv_goods));
        Pos.click(Pos.<View>all(sale.getWindow().getDecorView(), R.id.tv_color).get(0));
        App.settle();
        List<View> plus = Pos.all(sale.getWindow().getDecorView(), R.id.tv_jia);
        for (int i = 0; i < 3; i++) {
            plus.get(plus.size() - 1).performClick();
            App.settle();
        }
        List<TextView> counts = Pos.all(sale.getWindow().getDecorView(), R.id.et_count);
        assertEquals("5", counts.get(counts.size() - 1).getText().toString());
    }

    /** Rule: a whole-order discount that is not a number (a lone ".") is refused and leaves the cart as it was. */
    @Test
    public void aWholeOrderDiscountThatIsNoNumberIsRefused() {
        App.backend("sales-cart");
        SYXiaoShouActivity sale = openSale();
        pickGoods(sale);
        pickGuide(sale);
        discount(sale, ".");
        assertEquals("输入格式不正确！", Pos.toast());
        assertTrue(App.texts(sale), App.texts(sale).contains("¥199.00"));
    }

    /**
     * A line picked for a promotion change is not shown as picked when the location change starts: that mode clears
     * the lines' location picks, and its check box shows the line unpicked.
     */
    @Test
    public void theLocationChangeStartsWithNoLinePicked() {
        App.backend("sales-cart");
        BaseApplication.mInstance.syxsbuttonpermission = new Gson().fromJson(
                "[{\"buttonCode\":\"QX37\",\"hasPermission\":true},{\"buttonCode\":\"QX93\",\"hasPermission\":true}]",
                new TypeToken<List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO>>() {
                }.getType());
        SYXiaoShouActivity sale = openSale();
        pickGoods(sale);
        more(sale, "促销");
        Pos.layoutTall(sale.findViewById(R.id.rcv_goods));
        Pos.all(sale.findViewById(R.id.rcv_goods), R.id.img_check_gkw).get(0).performClick();
        Pos.click(sale.findViewById(R.id.tv_edt_gkw));
        App.settle();
        more(sale, "改库位");
        Pos.layoutTall(sale.findViewById(R.id.rcv_goods));
        ImageView check = Pos.<ImageView>all(sale.findViewById(R.id.rcv_goods), R.id.img_check_gkw).get(0);
        assertEquals(R.mipmap.ic_sy_new_red_uncheck, Shadows.shadowOf(check.getDrawable()).getCreatedFromResId());
    }

    /** Opens the more sheet and taps its entry NAME. */
    private static void more(SYXiaoShouActivity sale, String name) {
        Pos.click(sale.findViewById(R.id.tv_sy_more));
        App.settle();
        List<View> menus = Pos.all(sale.getWindow().getDecorView(), R.id.rv_sy_menu);
        Pos.layoutTall(menus.get(menus.size() - 1));
        for (TextView entry : Pos.<TextView>all(menus.get(menus.size() - 1), R.id.tv_sy_menu_text)) {
            if (name.contentEquals(entry.getText())) {
                ((View) entry.getParent()).performClick();
            }
        }
        App.settle();
    }

    private static void discount(SYXiaoShouActivity sale, String percent) {
        Pos.click(sale.findViewById(R.id.tv_sy_edit_discount));
        App.settle();
        List<EditText> inputs = Pos.all(sale.getWindow().getDecorView(), R.id.et_input_value);
        inputs.get(inputs.size() - 1).setText(percent);
        List<View> confirms = Pos.all(sale.getWindow().getDecorView(), R.id.tv_edit_confirm);
        confirms.get(confirms.size() - 1).performClick();
        App.settle();
    }
}
