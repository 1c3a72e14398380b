/*
 * Saves a one-row size list twice through DataManageUtils.saveSku and checks that exactly one SKU
 * row is stored. The row is read back through DaoUtilsStore's SKU utilities and counted again
 * through the DAO session, and its fields must match what was set.
 */
package com.galronex.f8laike.db;

import static org.junit.Assert.assertEquals;

import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.DataManageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    /**
     * The SKU cart: DataManageUtils.saveSku writes a document's sizes through DaoManager's SKU session
     * (SkuDetailBeanDao on Robolectric's SQLite), and the document screens read them back the same way.
     */
    @Test
    public void skuDetailBeanDaoStoresAndReadsBackTheCart() {
        // One size of one article: its article code and name, two spec codes with their names,
        // line number 1, quantity 3 and state add.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
        sku.setSpdm("SP6001");
        sku.setSpmc("羊毛围巾");
        sku.setGg1dm("01");
        sku.setGg1mc("驼色");
        sku.setGg2dm("F");
        sku.setGg2mc("均码");
        sku.setMibh("1");
        sku.setSl(3);
        sku.setState("add");
        ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sizes = new ArrayList<>();
        sizes.add(sku);
        DataManageUtils.saveSku(sizes, null);
        // Saves the same row a second time; the assertions below expect one stored row, not two.
        DataManageUtils.saveSku(sizes, null);

        List<SkuDetailBean> stored = DaoUtilsStore.getInstance().getSkuDaoUtils().queryAll();
        assertEquals(1, stored.size());
        SkuDetailBean row = stored.get(0);
        assertEquals("SP6001", row.getSpdm());
        assertEquals("羊毛围巾", row.getSpmc());
        assertEquals("驼色", row.getGg1mc());
        assertEquals("均码", row.getGg2mc());
        // The quantity is read as a double and compared with zero tolerance, so the 3 set above
        // must read back as exactly 3.0.
        assertEquals(3.0, row.getSl(), 0);
        assertEquals("add", row.getState());
        // Counts rows through the SKU DAO session directly, a second way into the same table.
        assertEquals(1, DaoManager.getInstance().getSkuDaoSession().getSkuDetailBeanDao().count());
    }
}
