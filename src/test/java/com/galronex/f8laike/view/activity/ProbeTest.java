package com.galronex.f8laike.view.activity;

import android.app.Activity;
import android.content.Intent;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() {
        BackendStandIn backend = App.backend("b2");
        App.signIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SYXiaoShouActivity.class);
        i.putExtra("cash_time", "2026-12-14");
        i.putExtra("goods_type", 0);
        try {
            Activity a = App.open(i);
            System.out.println("PROBE XS " + App.texts(a));
        } catch (Throwable e) { e.printStackTrace(System.out); }
        for (BackendStandIn.Request r : backend.requests()) System.out.println("PROBE   " + r.route);
        backend = App.backend("b2");
        i = new Intent(RuntimeEnvironment.getApplication(), SYSalesDetailActivity.class);
        i.putExtra("isth", "0");
        i.putExtra("record_code", "XS0001");
        try {
            Activity a = App.open(i);
            System.out.println("PROBE DT " + App.texts(a));
        } catch (Throwable e) { e.printStackTrace(System.out); }
        for (BackendStandIn.Request r : backend.requests()) System.out.println("PROBE   " + r.route);
    }
}
