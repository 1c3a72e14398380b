package com.galronex.f8laike.view.activity.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;
import com.galronex.f8laike.utils.DataManageUtils;
import com.king.camera.scan.CameraScan;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QRCodeMainActivityTest {

    /**
     * On a PDA (a SUNMI handheld), codes its infrared scanner broadcasts are looked up and tallied by SKU; 确定
     * hands the tally back to the document (the stock adjustment's continuous scan) as SCAN_RESULT.
     */
    @Test
    public void infraredScansAreTalliedAndHandedBack() {
        BackendStandIn backend = App.backend("pda-scan");
        App.signIn();
        ShadowBuild.setManufacturer("SUNMI");
        Activity scanner = App.open(scannerOfAStockAdjustment());

        scan(2, "6901234500028");
        String sent = backend.requests("whxwstock/dim_allocate_order_record/phone_search_good_app").toString();
        assertEquals(sent, 2, backend.requests("whxwstock/dim_allocate_order_record/phone_search_good_app").size());
        assertTrue(sent, sent.contains("6901234500028"));
        assertTrue(Taps.texts(scanner), Taps.texts(scanner).contains("羊绒大衣"));

        scanner.findViewById(R.id.tv_sure).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultCode());
        String result = Shadows.shadowOf(scanner).getResultIntent().getStringExtra(CameraScan.SCAN_RESULT);
        assertTrue(result, result.contains("\"sptm\":\"SP7001,01,L\"") && result.contains("\"sl\":2"));
    }

    /** A code whose goods has no colour/size is refused (条码无效); a code the gateway rejects shows its message; neither is tallied. */
    @Test
    public void unknownCodesAreRefused() {
        App.backend("pda-scan-no-size");
        App.signIn();
        ShadowBuild.setManufacturer("SUNMI");
        Activity scanner = App.open(scannerOfAStockAdjustment());
        scan(1, "6900000000001");
        assertEquals("条码无效", Taps.toast());
        App.backend("pda-scan-unregistered");
        scan(1, "6900000000002");
        assertEquals("条码未登记", Taps.toast());
        scanner.findViewById(R.id.tv_sure).performClick();
        assertNull(Shadows.shadowOf(scanner).getResultIntent().getStringExtra(CameraScan.SCAN_RESULT));
    }

    /**
     * A wholesale return (PFTHD) that already holds 2 of a size, on a server of version 2.56.0 (stored as the main
     * screen stores it) and an ERP type other than 1: each scan of the size asks the server's return check about the
     * size's total after the scan, 3 and then 4.
     */
    @Test
    public void returnCheckIsAskedAboutTheTotalAfterEachScan() {
        BackendStandIn backend = App.backend("pda-scan-return");
        App.signIn();
        SPUtils.getInstance("NEW_VERSION").put("NEW_VERSION", "2.56.0");
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean line = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
        line.setSpdm("SP7001");
        line.setGg1dm("01");
        line.setGg2dm("L");
        line.setMibh("1");
        line.setSl(2);
        ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> lines = new ArrayList<>();
        lines.add(line);
        DataManageUtils.saveSku(lines, null);
        ShadowBuild.setManufacturer("SUNMI");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeMainActivity.class);
        intent.putExtra("wholesale_type", "PFTHD");
        intent.putExtra(Constants.DJBH, "PT001");
        App.open(intent);

        scan(2, "6901234500028");
        List<BackendStandIn.Request> checks = backend.requests("whxwxwposdrp/stock/checkptspnum");
        assertEquals(checks.toString(), 2, checks.size());
        assertTrue(checks.get(0).body, checks.get(0).body.contains("\"sl\":3"));
        assertTrue(checks.get(1).body, checks.get(1).body.contains("\"sl\":4"));
    }

    /**
     * Leaving a wholesale return's scanner while the server's return check of a scan is still unanswered: the late
     * answer is dropped with the screen, not added to it or saved (it used to crash on the released sound pool).
     */
    @Test
    public void aReturnCheckAnsweredAfterTheScannerClosedIsDropped() {
        BackendStandIn backend = App.backend("pda-scan-return");
        App.signIn();
        SPUtils.getInstance("NEW_VERSION").put("NEW_VERSION", "2.56.0");
        ShadowBuild.setManufacturer("SUNMI");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeMainActivity.class);
        intent.putExtra("wholesale_type", "PFTHD");
        intent.putExtra(Constants.DJBH, "PT001");
        ActivityController<QRCodeMainActivity> screen = Robolectric.buildActivity(QRCodeMainActivity.class, intent).setup();
        App.settle();

        Intent scan = new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        scan.putExtra("data", "6901234500028");
        RuntimeEnvironment.getApplication().sendBroadcast(scan);
        long end = System.currentTimeMillis() + 10_000;
        while (backend.requests("whxwxwposdrp/stock/checkptspnum").isEmpty() && System.currentTimeMillis() < end) {
            // One task at a time, so the screen closes before the check's answer is handled.
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // On a device an exception in the answer's callback reaches the thread's handler and ends the app.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            screen.pause().stop().destroy();
            App.settle();
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(1, backend.requests("whxwxwposdrp/stock/checkptspnum").size());
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertEquals(0, backend.requests("whxwxwposdrp/stock/update_pfthddetail").size());
    }

    /**
     * The custom document's scanner (opened as CustomDocSkuItemFragment opens it, for a bill without a number yet)
     * hands its lines back with the looked-up price: two scans at ￥899 are stored as 2 × 899 = 1798.
     */
    @Test
    public void customDocumentScansKeepTheirPrice() {
        App.backend("pda-scan");
        App.signIn();
        ShadowBuild.setManufacturer("SUNMI");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeCustomActivity.class);
        intent.putExtra("key_title", "扫描条形码");
        intent.putExtra("key_continuous_scan", true);
        intent.putExtra("custom_fmid", "CD01");
        Activity scanner = App.open(intent);

        scan(2, "6901234500028");
        scanner.findViewById(R.id.tv_sure).performClick();
        List<GoodsDetailBean> lines = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
        assertEquals(1, lines.size());
        assertEquals(899, lines.get(0).getDj(), 0);
        assertEquals(1798, lines.get(0).getJe(), 0);
    }

    /** The extras AddKctzActivity.startScan gives the continuous scanner (no document number yet). */
    private static Intent scannerOfAStockAdjustment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeMainActivity.class);
        intent.putExtra("wholesale_type", "CKTZD");
        intent.putExtra("khdm", "");
        intent.putExtra(Constants.DJBH, "");
        intent.putExtra("key_title", "扫描条形码");
        intent.putExtra("key_continuous_scan", true);
        return intent;
    }

    /** The SUNMI scanner's broadcast of CODE, TIMES times. */
    private static void scan(int times, String code) {
        for (int i = 0; i < times; i++) {
            Intent scan = new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
            scan.putExtra("data", code);
            RuntimeEnvironment.getApplication().sendBroadcast(scan);
            App.settle();
        }
    }
}
