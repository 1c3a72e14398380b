/*
 * Walks from the main screen's 会员列表 entry to the member list and on to one member's detail,
 * following each started activity with App.follow. The detail is checked two ways: by the vpdm
 * field sent to whxwcrm/vip/get_vip_list, and by the texts it renders from the vip-list data.
 */
package com.galronex.f8laike.view.activity.parent;

import static com.galronex.f8laike.testing.crm.Ui.click;
import static com.galronex.f8laike.testing.crm.Ui.part;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.SyVipDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipListActivityTest {

    /** Store-ops › 会员列表 lists whxwcrm/vip/get_list; a row opens the member's detail (get_vip_list, coupons). */
    @Test
    public void browseMembersAndOpenOne() {
        BackendStandIn backend = App.backend("vip-list");
        App.signIn();
        MainActivity main = App.main();
        click(main, "会员列表");
        VipListActivity list = App.follow(main, VipListActivity.class);
        assertTrue(App.texts(list).contains("周寿星"));
        click(list, "周寿星");
        SyVipDetailActivity detail = App.follow(list, SyVipDetailActivity.class);

        // vpdm carries V7, the code of the tapped member row.
        assertEquals("V7", part(backend.requests("whxwcrm/vip/get_vip_list").get(0).body, "vpdm"));
        String texts = App.texts(detail);
        // The figures are matched as substrings of all collected texts, so each only has to appear
        // somewhere on the detail screen.
        assertTrue(texts, texts.contains("周寿星") && texts.contains("No.V7") && texts.contains("金卡")
                && texts.contains("880") && texts.contains("120.50") && texts.contains("2"));
    }
}
