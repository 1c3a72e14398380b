package com.galronex.f8laike.view.activity.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.CommonSelectedBean;
import com.galronex.f8laike.entity.bean.CustomReportBean;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.ReportScreens;
import com.galronex.f8laike.view.activity.purchase.StoreTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomFormsActivityTest {

    /** Statistics › a custom report tile opens the server-defined report and fills its table with the server's rows. */
    @Test
    public void customReportFillsTheTableTheServerDefines() {
        MainActivity main = ReportScreens.main("custom-report");
        CustomFormsActivity screen = ReportScreens.open(main, "销售日报", CustomFormsActivity.class);
        // the rows load once the conditions are confirmed in the condition screen, which returns them (here unchanged)
        screen.findViewById(R.id.top_right_iv).performClick();
        Intent query = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerQueryActivity.class.getName(), query.getComponent().getClassName());
        Intent confirmed = new Intent().putParcelableArrayListExtra("custom_condition",
                query.getParcelableArrayListExtra("custom_condition"));
        Shadows.shadowOf(screen).receiveResult(query, 200, confirmed);
        App.settle();
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("店铺", "销售额"), table.get(0));
        assertEquals(Arrays.asList("一号店", "1234.50"), table.get(1));
    }

    /** Branch: when the server does not confirm the report's configuration (status not 1), its message is shown and no report opens. */
    @Test
    public void aReportTheServerRefusesShowsItsMessage() {
        MainActivity main = ReportScreens.main("custom-report-refused");
        ReportScreens.tap(main, "销售日报");
        assertEquals("报表未启用", ReportScreens.toast());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** With a condition: the report's total is asked for with the same condition as its rows. */
    @Test
    public void theTotalIsAskedWithTheConfirmedCondition() {
        MainActivity main = ReportScreens.main("custom-report");
        CustomFormsActivity screen = ReportScreens.open(main, "销售日报", CustomFormsActivity.class);
        screen.findViewById(R.id.top_right_iv).performClick();
        Intent query = Shadows.shadowOf(screen).getNextStartedActivity();
        CustomReportBean.DataBean.FilterBean shop = new CustomReportBean.DataBean.FilterBean();
        shop.setZDDM("KHDM");
        shop.setMRZ("S01");
        ArrayList<CustomReportBean.DataBean.FilterBean> conditions = new ArrayList<>();
        conditions.add(shop);
        Shadows.shadowOf(screen).receiveResult(query, 200, new Intent().putParcelableArrayListExtra("custom_condition", conditions));
        App.settle();
        String total = ReportScreens.backend().requests("whxwreportnew/getreportbilltotal").get(0).body;
        assertEquals("KHDM = 'S01'", StoreTile.part(total, "procparam"));
    }

    /**
     * A plain name with a quote (O'Brien), confirmed in the condition screen or passed on by a parent report, reaches
     * the SQL the server runs with its quote doubled: in a stored procedure's arguments (as a value, and doubled once
     * more inside the IN list an argument carries as text) and in a range's BETWEEN.
     */
    @Test
    public void aQuoteInAConditionIsDoubledInTheSqlSent() {
        BackendStandIn backend = App.backend("custom-report-procedure");
        Activity screen = App.open(new Intent(RuntimeEnvironment.getApplication(), CustomFormsActivity.class).putExtra("custom_fmid", "FM02"));
        screen.findViewById(R.id.top_right_iv).performClick();
        Intent query = Shadows.shadowOf(screen).getNextStartedActivity();
        ArrayList<CustomReportBean.DataBean.FilterBean> conditions = query.getParcelableArrayListExtra("custom_condition");
        conditions.get(0).setMRZ("O'Brien");
        Shadows.shadowOf(screen).receiveResult(query, 200, new Intent().putParcelableArrayListExtra("custom_condition", conditions));
        App.settle();
        String arguments = "'O''Brien','KHMC IN (''O''''Brien'')'";
        assertEquals(arguments, sent(backend));
        for (Class<? extends Activity> linked : Arrays.asList(CustomForms2Activity.class, CustomForms3Activity.class)) {
            assertEquals(arguments, sent(backend, linked, "O'Brien"));
        }
        backend = App.backend("custom-report-range");
        for (Class<? extends Activity> linked : Arrays.asList(CustomForms2Activity.class, CustomForms3Activity.class)) {
            assertEquals("KHMC BETWEEN 'O''Brien' AND 'O''Neil'", sent(backend, linked, "O'Brien@O'Neil"));
        }
    }

    /** Opens the linked report SCREEN as a parent report does, passing VALUE for KHMC; the condition its rows are asked with. */
    private static String sent(BackendStandIn backend, Class<? extends Activity> screen, String value) {
        App.open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("custom_fmid", "FM02")
                .putParcelableArrayListExtra("CUSTOM_CT_CONDITION", new ArrayList<>(Collections.singletonList(new CommonSelectedBean("KHMC", value)))));
        return sent(backend);
    }

    private static String sent(BackendStandIn backend) {
        List<BackendStandIn.Request> rows = backend.requests("whxwreportnew/getreportbillinfo");
        return StoreTile.part(rows.get(rows.size() - 1).body, "procparam");
    }
}
