package com.galronex.f8laike.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.db.SkuDetailBean;
import com.galronex.f8laike.entity.bean.CombinedItem;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;
import com.galronex.f8laike.view.adapter.purchase.AddGoodsForRejectAdapter;
import com.galronex.f8laike.view.adapter.purchase.AddWholesaleAdapter;
import com.galronex.f8laike.view.adapter.purchase.ChannelAllotAdapter;
import com.galronex.f8laike.view.adapter.purchase.PcpdAdapter;
import com.galronex.f8laike.view.adapter.purchase.PddAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleLinShouAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Every method here is static and the four string constants below are the only fields, so the
 * class is used without creating an instance.
 */
public class DataManageUtils {

    /**
     * These four strings serve both as the values a SKU's state may hold and as the update_status
     * values written into the JSON. A SKU whose state is unchanged is left out of the JSON. One
     * whose state matches none of them is sent without an update_status key.
     */
    private static final String STATE_INS = "inserting";
    private static final String STATE_UPDATE = "updating";
    private static final String STATE_DEL = "deleting";
    private static final String STATE_UN = "unchanged";


    /**
     * Replaces the whole SKU table with copies of the given beans. deleteAll runs before the
     * insert, so afterwards the table holds only this list, and an empty input still clears the
     * table first. Only the fields set in the loop are copied; every other field of a new
     * SkuDetailBean keeps the value the bean starts with.
     */
    public static void saveSku(ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> size_names, Activity activity){
        DaoUtilsStore.getInstance().getSkuDaoUtils().deleteAll();
        List<SkuDetailBean> list = new ArrayList<>();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean size_name : size_names) {
            SkuDetailBean bean = new SkuDetailBean();
            bean.setGg1mc(size_name.getGg1mc());
            bean.setGg1dm(size_name.getGg1dm());
            bean.setGg2mc(size_name.getGg2mc());
            bean.setGg2dm(size_name.getGg2dm());
            bean.setGgwz2(size_name.getGgwz2());
            bean.setSpdm(size_name.getSpdm());
            bean.setSpmc(size_name.getSpmc());
            bean.setMibh(size_name.getMibh());
            bean.setSl(size_name.getSl());
            bean.setState(size_name.getState());
            bean.setBz(size_name.getBz());
            list.add(bean);
        }
        DaoUtilsStore.getInstance().getSkuDaoUtils().insertMultiple(list, activity);
    }

    /**
     * Builds the JSON array sent on save in three passes that change their inputs. First, SKUs the
     * user removed (selectTemp) are marked deleting and appended to the sku list of each data
     * product with the same spdm. Next, whole products removed (list) are written with every SKU
     * as deleting, and list is then cleared. Then every product in data is written, and products
     * whose sl is 0 are finally dropped from data. Deleted products therefore come before live
     * ones in the array, and the selectTemp entries stay attached to the data SKU lists after
     * return.
     */
    public static String getDetail(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data,
                                 List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> selectTemp,
                                 List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list){
        JSONArray array = new JSONArray();
        //将删除的明细添加到有SKU的列表中
        if (selectTemp.size() > 0){
            LogUtils.i("有删除明细==="+selectTemp.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : selectTemp) {
                // Marking the SKU before attaching it is what makes the later data pass send it as
                // deleting, since that pass reads each SKU's stored state.
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
                    // A removed SKU whose spdm matches no product is left out of the output
                    // entirely. One whose spdm matches several products is added to each of them.
                    // Each product's spdm must not be null here, as equals is called on it.
                    if (bean.getSpdm().equals(skuBean.getSpdm())){
                        bean.getSku().add(skuBean);
                    }
                }
            }
        }

        // Products in list were removed as a whole, so every SKU they hold is sent for deletion
        // along with the product-level fields.
        if (list.size() > 0){
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : list) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
                LogUtils.i("列表sku数据==="+sku.size());
                JSONArray arraySku = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    // The state is overwritten just before it is tested, so every SKU in this pass
                    // leaves with update_status deleting, and the unchanged branch below cannot
                    // skip any SKU of a removed product.
                    skuBean.setState(STATE_DEL);
                    JSONObject jsonSKU = new JSONObject();
                    jsonSKU.put("mibh",skuBean.getMibh() );
                    jsonSKU.put("gg1dm",skuBean.getGg1dm() );
                    jsonSKU.put("gg2dm",skuBean.getGg2dm() );
                    jsonSKU.put("sl",skuBean.getSl() );
                    jsonSKU.put("spdm",skuBean.getSpdm() );
                    jsonSKU.put("spmc",skuBean.getSpmc() );
                    // sl_1 is filled from getSl, not from a separate getter, so the sl and sl_1
                    // keys always carry the same number in this payload.
                    jsonSKU.put("sl_1",skuBean.getSl() );
                    jsonSKU.put("sl_2",skuBean.getSl_2() );
                    jsonSKU.put("sl_3",skuBean.getSl_3() );

                    // Example: a state of "updating" gives update_status "updating". A null state,
                    // or any text outside the four constants, adds no update_status key, but the
                    // SKU object is still appended.
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        jsonSKU.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        jsonSKU.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        jsonSKU.put("update_status", STATE_DEL);
                    }else if (STATE_UN.equals(state)){
                        // continue jumps past arraySku.add, so an unchanged SKU never reaches the
                        // payload, though its product object is still written.
                        continue;
                    }
                    arraySku.add(jsonSKU);
                }
                // Product-level values are copied as the bean holds them. If every SKU was
                // skipped, the product is still added, with an empty sku array.
                JSONObject json = new JSONObject();
                json.put("bz", bean.getBz());
                json.put("bzj", bean.getBzj());
                json.put("ckj", bean.getCkj());
                json.put("dj", bean.getDj());
                json.put("je", bean.getJe());
                json.put("sl", bean.getSl());
                json.put("spdm", bean.getSpdm());
                json.put("spmc", bean.getSpmc());
                json.put("zk", bean.getZk());
                json.put("sku", arraySku);
                array.add(json);
            }
            // Clearing list once it has been written means a second call will not resend the same
            // product deletions. Any caller holding a reference to list sees it empty afterwards.
            list.clear();
        }

        //正常添加
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            // Main pass over live products. For each SKU, a zero quantity takes priority over
            // whatever state is stored.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
            JSONArray arraySku = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                JSONObject jsonSKU = new JSONObject();
                jsonSKU.put("mibh",skuBean.getMibh() );
                jsonSKU.put("gg1dm",skuBean.getGg1dm() );
                jsonSKU.put("gg2dm",skuBean.getGg2dm() );
                jsonSKU.put("sl",skuBean.getSl() );
                jsonSKU.put("spdm",skuBean.getSpdm() );
                jsonSKU.put("spmc",skuBean.getSpmc() );
                jsonSKU.put("sl_1",skuBean.getSl() );
                jsonSKU.put("sl_2",skuBean.getSl_2() );
                jsonSKU.put("sl_3",skuBean.getSl_3() );

                String state = skuBean.getState();
                double sl = skuBean.getSl();
                // This check runs before the state checks, so a zero quantity wins. Example: a SKU
                // with state inserting and sl 0 is sent as deleting, and an unchanged SKU with sl
                // 0 is sent as deleting instead of being skipped. Only an exact double zero
                // matches.
                if (sl == 0){
                    jsonSKU.put("update_status", STATE_DEL);
                }else if (STATE_INS.equals(state)) {
                    jsonSKU.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    jsonSKU.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    jsonSKU.put("update_status", STATE_DEL);
                }else if (STATE_UN.equals(state)){
                    continue;
                }

                arraySku.add(jsonSKU);
            }
            JSONObject json = new JSONObject();
            json.put("bz", bean.getBz());
            json.put("bzj", bean.getBzj());
            json.put("ckj", bean.getCkj());
            json.put("dj", bean.getDj());
            json.put("je", bean.getJe());
            json.put("sl", bean.getSl());
            json.put("spdm", bean.getSpdm());
            json.put("spmc", bean.getSpmc());
            json.put("zk", bean.getZk());
            json.put("sku", arraySku);
            array.add(json);
        }

        // Runs after the JSON is built, so zero-quantity products are still in the output but are
        // removed from data in place. The Iterator's own remove is needed because removing through
        // the list inside a for-each loop throws ConcurrentModificationException.
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = iterator.next();
            if (bean.getSl() == 0) {
                LogUtils.i("删除的商品==="+bean.getSpmc());
                iterator.remove();
            }
        }
        // The array is serialised with fastjson's toJSONString. Keys whose value is null are left
        // out by that library's default settings.
        return array.toJSONString();
    }

    /**
     * Runs the same three passes as getDetail, with two differences. The data pass has no
     * zero-quantity rule, so an unchanged SKU with sl 0 is skipped and an inserting one is sent as
     * inserting. Zero-quantity products are also not removed from data afterwards. The selectTemp
     * entries are still appended to data, and list is still cleared after its products are
     * written.
     */
    public static String getDetailKctz(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data,
                                 List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> selectTemp,
                                 List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list){
        JSONArray array = new JSONArray();
        //将删除的明细添加到有SKU的列表中
        if (selectTemp.size() > 0){
            LogUtils.i("有删除明细==="+selectTemp.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : selectTemp) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
                    if (bean.getSpdm().equals(skuBean.getSpdm())){
                        bean.getSku().add(skuBean);
                    }
                }
            }
        }

        if (list.size() > 0){
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : list) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
                LogUtils.i("列表sku数据==="+sku.size());
                JSONArray arraySku = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    // As in getDetail, the state is set right before it is tested, so every SKU of
                    // a removed product leaves with update_status deleting.
                    skuBean.setState(STATE_DEL);
                    JSONObject jsonSKU = new JSONObject();
                    jsonSKU.put("mibh",skuBean.getMibh() );
                    jsonSKU.put("gg1dm",skuBean.getGg1dm() );
                    jsonSKU.put("gg2dm",skuBean.getGg2dm() );
                    jsonSKU.put("sl",skuBean.getSl() );
                    jsonSKU.put("spdm",skuBean.getSpdm() );
                    jsonSKU.put("spmc",skuBean.getSpmc() );
                    jsonSKU.put("sl_1",skuBean.getSl() );
                    jsonSKU.put("sl_2",skuBean.getSl_2() );
                    jsonSKU.put("sl_3",skuBean.getSl_3() );

                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        jsonSKU.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        jsonSKU.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        jsonSKU.put("update_status", STATE_DEL);
                    }else if (STATE_UN.equals(state)){
                        continue;
                    }
                    arraySku.add(jsonSKU);
                }
                JSONObject json = new JSONObject();
                json.put("bz", bean.getBz());
                json.put("bzj", bean.getBzj());
                json.put("ckj", bean.getCkj());
                json.put("dj", bean.getDj());
                json.put("je", bean.getJe());
                json.put("sl", bean.getSl());
                json.put("spdm", bean.getSpdm());
                json.put("spmc", bean.getSpmc());
                json.put("zk", bean.getZk());
                json.put("sku", arraySku);
                array.add(json);
            }
            list.clear();
        }

        //正常添加
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
            JSONArray arraySku = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                JSONObject jsonSKU = new JSONObject();
                jsonSKU.put("mibh",skuBean.getMibh() );
                jsonSKU.put("gg1dm",skuBean.getGg1dm() );
                jsonSKU.put("gg2dm",skuBean.getGg2dm() );
                jsonSKU.put("sl",skuBean.getSl() );
                jsonSKU.put("spdm",skuBean.getSpdm() );
                jsonSKU.put("spmc",skuBean.getSpmc() );
                jsonSKU.put("sl_1",skuBean.getSl() );
                jsonSKU.put("sl_2",skuBean.getSl_2() );
                jsonSKU.put("sl_3",skuBean.getSl_3() );

                // With no sl check before it, update_status here depends only on the stored state.
                // Example: a SKU with sl 0 and state updating is sent as updating.
                String state = skuBean.getState();

                if (STATE_INS.equals(state)) {
                    jsonSKU.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    jsonSKU.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    jsonSKU.put("update_status", STATE_DEL);
                }else if (STATE_UN.equals(state)){
                    continue;
                }

                arraySku.add(jsonSKU);
            }
            JSONObject json = new JSONObject();
            json.put("bz", bean.getBz());
            json.put("bzj", bean.getBzj());
            json.put("ckj", bean.getCkj());
            json.put("dj", bean.getDj());
            json.put("je", bean.getJe());
            json.put("sl", bean.getSl());
            json.put("spdm", bean.getSpdm());
            json.put("spmc", bean.getSpmc());
            json.put("zk", bean.getZk());
            json.put("sku", arraySku);
            array.add(json);
        }
        return array.toJSONString();
    }

    /**
     * Rebuilds the user DAO table from the stock-in view. The table is cleared first; then each
     * SKU of each product becomes one GoodsDetailBean, with the SKU's rksl as sl and the product's
     * dj, zk and big_img. An empty adapter leaves the table cleared and inserts nothing. dj and zk
     * are product-level strings parsed as doubles, so non-numeric text throws
     * NumberFormatException.
     */
    public static void setSelectDataRuku(WholesaleMainAdapter adapter, XDBaseActivity activity){
        //先删除后添加
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        // Logs the whole adapter data as JSON before it is copied into the table.
        PrintUtils.logcat(JSONObject.toJSONString(data));
        if (data.size() > 0){
            List<GoodsDetailBean> list = new ArrayList<>();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                int size = sku.size();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    GoodsDetailBean bean = new GoodsDetailBean();
                    bean.setSpdm(skuBean.getSpdm());
                    bean.setSpmc(skuBean.getSpmc());
                    // The cast truncates toward zero, so an rksl of 2.7 is stored as 2, while je
                    // below uses the untruncated 2.7.
                    bean.setSl((int) skuBean.getRksl());
                    bean.setGg1_dm(skuBean.getGg1dm());
                    bean.setGg1_mc(skuBean.getGg1mc());
                    bean.setGg2_dm(skuBean.getGg2dm());
                    bean.setGg2_mc(skuBean.getGg2mc());
                    bean.setBig_img(dataBean.getBig_img());
                    String dj = dataBean.getDj();
                    // An empty or null dj leaves both dj and je unset on the bean. Example: dj
                    // "12.5" and rksl 3 give dj 12.5 and je 37.5.
                    if (!TextUtils.isEmpty(dj)){
                        double v = Double.parseDouble(dj);
                        bean.setDj(v);
                        bean.setJe(v * skuBean.getRksl());
                    }

                    String zk = dataBean.getZk();
                    if (!TextUtils.isEmpty(zk)){
                        double v = Double.parseDouble(zk);
                        bean.setZk(v);
                    }

                    list.add(bean);
                }
            }
            DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(list,activity);
        }
    }

    /**
     * Flattens the data the same way as setSelectDataRuku but uses each SKU's sl instead of rksl.
     * The table is cleared first, and one GoodsDetailBean is written per SKU. Example: dj "8" and
     * sl 5 give je 40.0, and an sl of 2.5 is stored as 2 by the cast while je uses 2.5.
     */
    public static void setSelectData(WholesaleMainAdapter adapter,XDBaseActivity activity){
        //先删除后添加
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        PrintUtils.logcat(JSONObject.toJSONString(data));
        if (data.size() > 0){
            List<GoodsDetailBean> list = new ArrayList<>();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                int size = sku.size();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    GoodsDetailBean bean = new GoodsDetailBean();
                    bean.setSpdm(skuBean.getSpdm());
                    bean.setSpmc(skuBean.getSpmc());
                    bean.setSl((int) skuBean.getSl());
                    bean.setGg1_dm(skuBean.getGg1dm());
                    bean.setGg1_mc(skuBean.getGg1mc());
                    bean.setGg2_dm(skuBean.getGg2dm());
                    bean.setGg2_mc(skuBean.getGg2mc());
                    bean.setBig_img(dataBean.getBig_img());
                    String dj = dataBean.getDj();
                    if (!TextUtils.isEmpty(dj)){
                        double v = Double.parseDouble(dj);
                        bean.setDj(v);
                        bean.setJe(v * skuBean.getSl());
                    }

                    String zk = dataBean.getZk();
                    if (!TextUtils.isEmpty(zk)){
                        double v = Double.parseDouble(zk);
                        bean.setZk(v);
                    }

                    list.add(bean);
                }
            }
            DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(list,activity);
        }
    }


    /**
     * Copies data the same way as the WholesaleMainAdapter overload of setSelectData; only the
     * adapter type that supplies the data differs.
     */
    public static void setSelectData(WholesaleLinShouAdapter adapter,XDBaseActivity activity){
        //先删除后添加
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        PrintUtils.logcat(JSONObject.toJSONString(data));
        if (data.size() > 0){
            List<GoodsDetailBean> list = new ArrayList<>();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                int size = sku.size();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    GoodsDetailBean bean = new GoodsDetailBean();
                    bean.setSpdm(skuBean.getSpdm());
                    bean.setSpmc(skuBean.getSpmc());
                    bean.setSl((int) skuBean.getSl());
                    bean.setGg1_dm(skuBean.getGg1dm());
                    bean.setGg1_mc(skuBean.getGg1mc());
                    bean.setGg2_dm(skuBean.getGg2dm());
                    bean.setGg2_mc(skuBean.getGg2mc());
                    bean.setBig_img(dataBean.getBig_img());
                    String dj = dataBean.getDj();
                    if (!TextUtils.isEmpty(dj)){
                        double v = Double.parseDouble(dj);
                        bean.setDj(v);
                        bean.setJe(v * skuBean.getSl());
                    }

                    String zk = dataBean.getZk();
                    if (!TextUtils.isEmpty(zk)){
                        double v = Double.parseDouble(zk);
                        bean.setZk(v);
                    }

                    list.add(bean);
                }
            }
            DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(list,activity);
        }
    }

    /**
     * Merges one incoming goods line (rukuGoodsSku) into every adapter row with the same spdm and
     * returns whether any row matched. For each match it adds sl and sl_1 to the running totals,
     * sets je to dj times the new total, and updates the grid cell for the line's gg1mc and gg2mc.
     * The loop does not stop at the first match. When nothing matches, no row is changed and the
     * caller has to add the line itself.
     */
    public static boolean have2(RejectedDetailEntity.Detail.PageDetail.DataDX.Goods rukuGoodsSku, AddGoodsForRejectAdapter adapter) {

        String spdm = rukuGoodsSku.getSpdm();
        boolean isExist = false;
        List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            RejectedDetailEntity.Detail.PageDetail.DataDX.Goods goods = list.get(i);
            if (goods.getSpdm().equals(spdm)) {
                isExist = true;
                goods.addToTotalSl(rukuGoodsSku.getSl());
                goods.addToTotalSl_1(rukuGoodsSku.getSl_1());
                double slTemp = goods.getTotalSl();
                double dj = goods.getDj();
                // je follows the running total, not this line alone. Example: a total of 4 after
                // adding and dj 15 give je 60.0.
                goods.setJe(dj * slTemp);
                //更新表格显示
                List<List<Object>> goodsSkuDetails = goods.getGoodsSkuDetails();

                //判断GoodsDetailsSku 尺码集合是否包含
                if (!goodsSkuDetails.get(0).contains(rukuGoodsSku.getGg2mc())) {
                    // A new size is appended at the end of the header, not in ggwz2 order, so a
                    // column added here can sit after larger sizes.
                    goodsSkuDetails.get(0).add(rukuGoodsSku.getGg2mc());
                }

                //颜色
                String gg1Mc = rukuGoodsSku.getGg1mc();

                // 1. 查找颜色对应的行索引
                int colorIndex = goods.getColorRowIndex(gg1Mc);
                // The new row holds only the colour; the padding loop below lengthens it to reach
                // the size column.
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    goods.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    // The index comes from the local goodsSkuDetails, so it points at the new row
                    // as long as getGoodsSkuDetails returns the same list both times.
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 2. 查找尺码列索引（匹配goodsSkuDetails.get(0)的尺码标题）
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                // The header was just made to contain this size, so indexOf finds it and the index
                // is not -1.
                int sizeIndex = sizeHeaders.indexOf(rukuGoodsSku.getGg2mc());

                // 3. 确保列表长度足够（扩展至sizeIndex+1，避免越界）
                List<Object> currentColorRow = goodsSkuDetails.get(colorIndex);
                // Rows can be shorter than the header. Padding with null up to sizeIndex lets
                // set() below succeed. Example: row ["Red"] with sizeIndex 3 becomes ["Red", null,
                // null, null].
                while (currentColorRow.size() <= sizeIndex) {
                    currentColorRow.add(null);  // 填充空白项，确保长度足够
                }

                // 4. 提取原值数字部分并累加
                Object oldValObj = currentColorRow.get(sizeIndex);
                // Only Double and Integer cells are read as numbers. A text cell, such as the
                // "sl_1/qty" form written below, counts as 0, so the next add to that cell starts
                // again from this line's sl.
                double oldQuantity = 0;
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        oldQuantity = (Integer) oldValObj;
                    }
                }
                // 5. 构建新值（sl_1不为0时显示为"sl_1/数量"）
                double sl_1 = rukuGoodsSku.getSl_1();
                Object newVal;
                // The int casts drop fractions. Example: an old cell of 2 with sl 3 and sl_1 0
                // gives the Integer 5, while the same values with sl_1 4 give the text "4/5".
                if (sl_1 == 0) {
                    newVal = (int) (oldQuantity + rukuGoodsSku.getSl());
                } else {
                    newVal = "" + (int) rukuGoodsSku.getSl_1() + "/" + (int) (oldQuantity + rukuGoodsSku.getSl());
                }

                // 6. 设置新值到目标位置
                currentColorRow.set(sizeIndex, newVal);
            }
        }
        return isExist;
    }

    /**
     * Merges lines the same way as the AddGoodsForRejectAdapter overload, except that the cell is
     * written as a Double sum of sl and the old number, so sl_1 never appears in the cell. sl_1 is
     * still added to the row's totals, and every matching row is updated.
     */
    public static boolean have2(RejectedDetailEntity.Detail.PageDetail.DataDX.Goods rukuGoodsSku, AddWholesaleAdapter adapter) {

        String spdm = rukuGoodsSku.getSpdm();
        boolean isExist = false;
        List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            RejectedDetailEntity.Detail.PageDetail.DataDX.Goods goods = list.get(i);
            if (goods.getSpdm().equals(spdm)) {
                isExist = true;
                goods.addToTotalSl(rukuGoodsSku.getSl());
                goods.addToTotalSl_1(rukuGoodsSku.getSl_1());
                double slTemp = goods.getTotalSl();
                double dj = goods.getDj();
                goods.setJe(dj * slTemp);
                //更新表格显示
                List<List<Object>> goodsSkuDetails = goods.getGoodsSkuDetails();

                //判断GoodsDetailsSku 尺码集合是否包含
                if (!goodsSkuDetails.get(0).contains(rukuGoodsSku.getGg2mc())) {
                    // As in the other overload, a new size goes to the end of the header
                    // regardless of ggwz2.
                    goodsSkuDetails.get(0).add(rukuGoodsSku.getGg2mc());
                }

                //颜色
                String gg1Mc = rukuGoodsSku.getGg1mc();

                // 1.查找颜色对应的行索引
                int colorIndex = goods.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    goods.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 2. 查找尺码列索引（goodsSkuDetails.get(0)是尺码标题）
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(rukuGoodsSku.getGg2mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 3. 获取当前单元格值（处理空值、类型转换）
                Object currentValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                // Text cells count as 0 here too. Example: an old Integer 2 plus sl 3 writes 5.0.
                double currentQuantity = 0;
                if (currentValObj != null) {
                    if (currentValObj instanceof Double) {
                        currentQuantity = (Double) currentValObj;
                    } else if (currentValObj instanceof Integer) {  // 处理Integer类型
                        currentQuantity = (Integer) currentValObj;
                    }
                }

                // 4. 累加数量并写回
                goodsSkuDetails.get(colorIndex).set(sizeIndex, rukuGoodsSku.getSl() + currentQuantity);
            }
        }
        return isExist;
    }

    /**
     * 刷新 list
     *
     * @return list
     */
    //盘点
    public static List<StockTakingDetailEntity.DataDTO.Detail> getRefreshList2(List<StockTakingDetailEntity.DataDTO.Detail> list) {
        // Collapses stocktaking lines into one row per goods_code for display. The first line seen
        // for a code becomes the merged row: it gets a fresh grid and its num as totalSl. Later
        // lines of that code add their money to totalJe and their num to totalSl. Every line then
        // adds its num into the cell for its colour and size. The returned order follows HashMap
        // iteration, not input order.
        Map<String, CombinedItem> skuMap = new HashMap<>();
        List<StockTakingDetailEntity.DataDTO.Detail> result = new ArrayList<>();

        // Sizes for each code are sorted by ggwz2 before any grid is built, so all lines of a code
        // share one column order.
        Map<String, List<String>> spdmToSortedGg2mc = getSortedSizesBySpdm2(list);

        for (StockTakingDetailEntity.DataDTO.Detail item : list) {
            String spdm = item.getGoods_code();
            // Never null here: the map was built from this same list, so every goods_code met in
            // this loop has an entry.
            List<String> sortedGg2Mc = spdmToSortedGg2mc.get(spdm);
            // 获取或创建CombinedItem
            CombinedItem combinedItem = skuMap.get(spdm);
            LogUtils.i("=====" + spdm);

            // The merged row is the input item itself, not a copy, so its grid and totals are
            // overwritten on the caller's object.
            if (combinedItem == null) {
                combinedItem = new CombinedItem(item.getGoods_code(), item.getGoods_name());
                List<List<Object>> goodsSkuDetails = new ArrayList<>();
                List<Object> firstRow = new ArrayList<>(Collections.singletonList("颜色尺码"));
                goodsSkuDetails.add(firstRow);
                item.setGoodsSkuDetails(goodsSkuDetails);
                item.setTotalSl(item.getNum());

                combinedItem.setDetails(item);
                skuMap.put(spdm, combinedItem);
            } else {
                // 累加合并数量
                combinedItem.getDetails().addToTotalJe(item.getMoney());
                combinedItem.getDetails().addToTotalSl(item.getNum());
            }

            List<List<Object>> goodsSkuDetails = combinedItem.getDetails().getGoodsSkuDetails();
            List<Object> sizeList = goodsSkuDetails.get(0);
            // The header is filled from the full sorted list on a code's first line and gains
            // nothing later, so header column i+1 holds sorted entry i. The index computed below
            // depends on that.
            for (String gg2mc : sortedGg2Mc) {
                if (!sizeList.contains(gg2mc)) {
                    sizeList.add(gg2mc);
                }
            }
            // 处理颜色分组
            String gg1mc = item.getColor_name();
            int colorIndex = combinedItem.getDetails().getColorRowIndex(gg1mc);
            if (colorIndex == -1) {
                // New colour rows are filled with null for every size column, so any cell can be
                // read before it is written.
                List<Object> newRow = new ArrayList<>(); // 初始化为包含gg1mc的列表
                newRow.add(gg1mc);
                for (int j = 1; j < sizeList.size(); j++) {
                    newRow.add(null); // 初始标题列，其他为null
                }
                goodsSkuDetails.add(newRow);
                colorIndex = goodsSkuDetails.size() - 1;
            }
            List<Object> row = goodsSkuDetails.get(colorIndex);
            // Keeps an existing row as long as the header before it is indexed, so get() below
            // stays in range.
            while (row.size() < sizeList.size()) {
                row.add(null);
            }
            // Column 0 holds the colour, hence the +1. Example: sorted sizes ["S", "M", "L"] and
            // size_name "M" give column 2.
            int index = sortedGg2Mc.indexOf(item.getSize_name()) + 1;
            // The cell is read back through toString, so Integer and Double cells both parse.
            // Example: a cell holding 3.0 plus num 2 becomes 5.0.
            double valueAtIndex = row.get(index) == null ? 0 : Double.parseDouble(row.get(index).toString());
            row.set(index, valueAtIndex + item.getNum());
        }

        // 将合并后的CombinedItem转换回List
        for (Map.Entry<String, CombinedItem> entry : skuMap.entrySet()) {
            result.add(entry.getValue().getDetails());
        }
        return result;
    }

    /**
     * 刷新 list
     *
     * @return list
     */
    public static List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> getRefreshList(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> list) {
        // Collapses reject-detail goods lines into one Goods per spdm, each with a colour/size
        // grid. The first line of an spdm becomes the merged row, with totalSl and totalSl_1
        // seeded from its own sl and sl_1. Later lines add their je, sl and sl_1 to those totals.
        // Each line writes its own value into its cell instead of adding to the cell. The result
        // is built by inserting at index 0.
        Map<String, CombinedItem> skuMap = new HashMap<>();
        List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> result = new ArrayList<>();

        Map<String, List<String>> spdmToSortedGg2mc = getSortedSizesBySpdm(list);

        for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods item : list) {
            String spdm = item.getSpdm();
            List<String> sortedGg2Mc = spdmToSortedGg2mc.get(spdm);
            // 获取或创建CombinedItem
            CombinedItem combinedItem = skuMap.get(spdm);
            if (combinedItem == null) {
                combinedItem = new CombinedItem(item.getSpdm(), item.getSpmc());
                List<List<Object>> goodsSkuDetails = new ArrayList<>();
                List<Object> firstRow = new ArrayList<>(Collections.singletonList("颜色尺码"));
                goodsSkuDetails.add(firstRow);
                item.setGoodsSkuDetails(goodsSkuDetails);

                // The totals are set from the first line instead of added to, so that line's
                // quantities are counted once, and its item object is changed in place.
                item.setTotalSl(item.getSl());
                item.setTotalSl_1(item.getSl_1());

                combinedItem.setGoods(item);
                skuMap.put(spdm, combinedItem);
            } else {
                // 累加合并数量
                combinedItem.getGoods().addToTotalJe(item.getJe());
                combinedItem.getGoods().addToTotalSl(item.getSl());
                combinedItem.getGoods().addToTotalSl_1(item.getSl_1());
            }

            List<List<Object>> goodsSkuDetails = combinedItem.getGoods().getGoodsSkuDetails();
            List<Object> sizeList = goodsSkuDetails.get(0);
            // The header is filled once per spdm from the sorted sizes, so later lines find every
            // size already present and add nothing.
            if (sortedGg2Mc != null) {
                for (String gg2mc : sortedGg2Mc) {
                    if (!sizeList.contains(gg2mc)) {
                        sizeList.add(gg2mc);
                    }
                }
            }
            // 处理颜色分组
            String gg1mc = item.getGg1mc();
            int colorIndex = combinedItem.getGoods().getColorRowIndex(gg1mc);
            if (colorIndex == -1) {
                List<Object> newRow = new ArrayList<>(); // 初始化为包含gg1mc的列表
                newRow.add(gg1mc);
                for (int j = 1; j < sizeList.size(); j++) {
                    newRow.add(null); // 初始标题列，其他为null
                }
                goodsSkuDetails.add(newRow);
                colorIndex = goodsSkuDetails.size() - 1;
            }
            List<Object> row = goodsSkuDetails.get(colorIndex);
            while (row.size() < sizeList.size()) {
                row.add(null);
            }
            // Column 0 is the colour, so the size's position in the sorted list is shifted by one.
            // Example: sorted ["S", "M"] and gg2mc "M" give column 2.
            int index = sortedGg2Mc.indexOf(item.getGg2mc()) + 1;
            double valueAtIndex = row.get(index) == null ? 0 : cellTotal(row.get(index));
            // The cell is replaced, not summed, so when two lines share a colour and size the
            // second line's value is what remains. Example: sl 4 with sl_1 0 writes the number 4,
            // while sl 4 with sl_1 2 writes the text "2/4".
            row.set(index, item.getSl_1() == 0 ? item.getSl() : "" + (int) (item.getSl_1()) + "/" + (int) item.getSl());
        }

        // 将合并后的CombinedItem转换回List
        for (Map.Entry<String, CombinedItem> entry : skuMap.entrySet()) {
            // Inserting at index 0 reverses the map's iteration order; neither order matches the
            // input.
            result.add(0, entry.getValue().getGoods());
        }
        return result;
    }


    /**
     * 按spdm分组，获取按ggwz2排序后的gg2mc列表
     *
     * @param list 原始数据列表
     * @return 键为spdm，值为排序后的gg2mc列表
     */
    public static Map<String, List<String>> getSortedSizesBySpdm(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> list) {
        // 第一步：收集每个spdm下所有唯一的gg2mc
        Map<String, Set<String>> spdmToGg2mc = new HashMap<>();
        // A HashSet per spdm drops repeated size names. Its iteration order carries no meaning, so
        // the sort below sets the final order.
        for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods item : list) {
            String spdm = item.getSpdm();

            if (!spdmToGg2mc.containsKey(spdm)){
                spdmToGg2mc.put(spdm, new HashSet<>());
            }

            Set<String> gg2mcSet = spdmToGg2mc.get(spdm);

            gg2mcSet.add(item.getGg2mc());
        }

        // 第二步：为每个spdm对应的gg2mc按规则排序
        Map<String, List<String>> spdmToSortedGg2mc = new HashMap<>();
        for (Map.Entry<String, Set<String>> entry : spdmToGg2mc.entrySet()) {
            String spdm = entry.getKey();
            List<String> uniqueGg2mc = new ArrayList<>(entry.getValue());

            // 按ggwz2排序（仅API 24及以上）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Sizes sort by ggwz2 ascending. Example: M with ggwz2 "2" and S with "1" come out
                // as S, M. A size with no non-empty ggwz2 for this spdm gets Integer.MAX_VALUE and
                // sorts last. A non-numeric ggwz2 throws NumberFormatException out of the sort.
                uniqueGg2mc.sort((a, b) -> {
                    int numA = getPosition(list, a, spdm); // 在该spdm的数据中查找a的ggwz2
                    int numB = getPosition(list, b, spdm); // 在该spdm的数据中查找b的ggwz2
                    return Integer.compare(numA, numB);
                });
            }

            spdmToSortedGg2mc.put(spdm, uniqueGg2mc);
        }

        return spdmToSortedGg2mc;
    }

    //盘点
    public static Map<String, List<String>> getSortedSizesBySpdm2(List<StockTakingDetailEntity.DataDTO.Detail> detailList) {
        // 第一步：收集每个spdm下所有唯一的gg2mc
        Map<String, Set<String>> spdmToGg2mc = new HashMap<>();
        // Runs the same two steps as getSortedSizesBySpdm, keyed by goods_code with size_name as
        // the size. Positions come from getPosition2, and the order is only sorted on API 24 and
        // above.
        for (StockTakingDetailEntity.DataDTO.Detail item : detailList) {
            String spdm = item.getGoods_code();

            if (!spdmToGg2mc.containsKey(spdm)){
                spdmToGg2mc.put(spdm, new HashSet<>());
            }

            Set<String> gg2mcSet = spdmToGg2mc.get(spdm);

            gg2mcSet.add(item.getSize_name());
        }

        // 第二步：为每个spdm对应的gg2mc按规则排序
        Map<String, List<String>> spdmToSortedGg2mc = new HashMap<>();
        for (Map.Entry<String, Set<String>> entry : spdmToGg2mc.entrySet()) {
            String spdm = entry.getKey();
            List<String> uniqueGg2mc = new ArrayList<>(entry.getValue());

            // 按ggwz2排序（仅API 24及以上）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uniqueGg2mc.sort((a, b) -> {
                    int numA = getPosition2(detailList, a, spdm); // 在该spdm的数据中查找a的ggwz2
                    int numB = getPosition2(detailList, b, spdm); // 在该spdm的数据中查找b的ggwz2
                    return Integer.compare(numA, numB);
                });
            }

            spdmToSortedGg2mc.put(spdm, uniqueGg2mc);
        }

        return spdmToSortedGg2mc;
    }


    // 辅助方法：在该spdm的数据中查找gg2mc对应的ggwz2并转换为数字
    public static int getPosition(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> list, String gg2mc, String spdm) {
        // 只在指定spdm的数据中查找gg2mc对应的ggwz2
        for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods item : list) {
            // The first line that has this spdm, this size and a non-empty ggwz2 decides the
            // position. Lines whose ggwz2 is empty are passed over, and the search goes on. gg2mc
            // and spdm must not be null, since equals is called on them.
            if (gg2mc.equals(item.getGg2mc()) && spdm.equals(item.getSpdm())) {
                String ggwz2 = item.getGgwz2();
                if (!TextUtils.isEmpty(ggwz2)) {
                    return Integer.parseInt(ggwz2);
                }
            }
        }
        // Returning Integer.MAX_VALUE makes sizes without a position sort after every numbered
        // size; two such sizes compare equal and keep their relative order.
        return Integer.MAX_VALUE;  // 找不到时返回最大值
    }

    // 辅助方法：在该goods_code的数据中查找size_name对应的ggwz2并转换为数字
    public static int getPosition2(List<StockTakingDetailEntity.DataDTO.Detail> detailList, String size_name, String goods_code) {
        for (StockTakingDetailEntity.DataDTO.Detail item : detailList) {
            if (size_name.equals(item.getSize_name()) && goods_code.equals(item.getGoods_code())) {
                String ggwz2 = item.getGgwz2();
                if (!TextUtils.isEmpty(ggwz2)) {
                    return Integer.parseInt(ggwz2);
                }
            }
        }
        return Integer.MAX_VALUE;  // 找不到时返回最大值
    }


    // 辅助方法：通过gg2mc找到对应的ggwz2并转换为数字（用于排序）
    public static int getPosition(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> list, String gg2mc) {
        for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods item : list) {
            if (gg2mc.equals(item.getGg2mc())) {
                String ggwz2 = item.getGgwz2();
                if (!TextUtils.isEmpty(ggwz2)) {
                    return Integer.parseInt(ggwz2);
                }
            }
        }
        return Integer.MAX_VALUE;  // 找不到时返回最大值，排在最后
    }


    /**
     * 是否匹配模型（方表格）
     *
     * @param data 尺码信息
     * @param spdm 商品代码
     * @param sku  SKU列表
     * @param bean 所属商品
     * @return 是否存在匹配的SKU
     */
    public static boolean haveSubmitListRuku(SyGoodsDetailEntity.DataBean.SizeinfoBean data, String spdm, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
        // Each matching SKU has its rksl compared with the count chosen in the grid. When the two
        // differ, the state moves as follows: an rksl of 0 makes the SKU inserting, and any other
        // state except inserting becomes updating. The rksl then takes the new count, and the
        // owning bean gets a fresh mibh. Example: rksl 0 and a count of 3 give inserting with rksl
        // 3, while rksl 2, state unchanged and a count of 5 give updating. A match with an equal
        // count still makes the method return true.
        boolean sfyg = false;
        // sku2 is the same list object as sku, not a copy.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku2 = sku;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku2) {
            if (skuBean.getSpdm().equals(spdm)
                    && skuBean.getGg1dm().equals(data.getGg1dm())
                    && skuBean.getGg2dm().equals(data.getGg2dm())) {
                sfyg = true;
                LogUtils.i(skuBean.getRksl() + "===数量对比==" + data.getSelectCount());
                if (skuBean.getRksl() != data.getSelectCount()) {
                    LogUtils.i(skuBean.getSpmc() + "  包涵商品的数量  = " + skuBean.getState());
                    String state = skuBean.getState();
                    if (skuBean.getRksl() == 0){
                        skuBean.setState(STATE_INS);
                    }else {
                        if (!STATE_INS.equals(state)) {
                            skuBean.setState(STATE_UPDATE);
                        }
                    }
                    skuBean.setRksl(data.getSelectCount());
                    LogUtils.i( skuBean.getState()+"==="+skuBean.getRksl());
                    // The product's mibh is set one above NumberUtils.getMaxMibh over this SKU
                    // list, once for each SKU whose count changed.
                    bean.setMibh(NumberUtils.getMaxMibh(sku) + 1);
                }
            }
        }
        return sfyg;
    }

    /**
     * 是否匹配模型（方表格）
     *
     * @param data 尺码信息
     * @param spdm 商品代码
     * @param sku  SKU列表
     * @param bean 所属商品
     * @return 是否存在匹配的SKU
     */
    public static boolean haveSubmitList(SyGoodsDetailEntity.DataBean.SizeinfoBean data, String spdm, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
        // Reconciles counts the same way as haveSubmitListRuku but on sl, and with no rule that
        // turns a zero quantity into inserting. Any state except inserting becomes updating once
        // the count differs. Example: sl 2, state unchanged and a count of 4 give updating with sl
        // 4, while a SKU already inserting stays inserting.
        boolean sfyg = false;
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku2 = sku;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku2) {
            if (skuBean.getSpdm().equals(spdm)
                    && skuBean.getGg1dm().equals(data.getGg1dm())
                    && skuBean.getGg2dm().equals(data.getGg2dm())) {
                sfyg = true;
                LogUtils.i(skuBean.getSl() + "=====" + data.getSelectCount());
                if (skuBean.getSl() != data.getSelectCount()) {
                    LogUtils.i(skuBean.getSpmc() + "包涵商品的数量" + skuBean.getSl() + "===" + data.getSelectCount());
                    if(!STATE_INS.equals(skuBean.getState())){
                        skuBean.setState(STATE_UPDATE);
                    }
                    skuBean.setSl(data.getSelectCount());
                    bean.setMibh(NumberUtils.getMaxMibh(sku) + 1);
                }
            }
        }
        return sfyg;
    }


    /**
     * Removes, from every product with the SKU's spdm, each SKU that matches its gg1dm and gg2dm.
     * The removal goes through the Iterator so the list can shrink during the loop. Products stay
     * in the list even if their SKU list becomes empty, and their grids are left as they were.
     */
    public static void removeMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean, WholesaleMainAdapter dataList) {
        //同步数据
        String spdm = skuBean.getSpdm();
        String gg1dm = skuBean.getGg1dm();
        String gg2dm = skuBean.getGg2dm();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = dataList.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(spdm)) {

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = sku.iterator();

                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 = iterator.next();
                    if (skuBean1.getSpdm().equals(spdm) && skuBean1.getGg1dm().equals(gg1dm) && skuBean1.getGg2dm().equals(gg2dm)) {
                        LogUtils.i("新增状态下删除");
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Merges one price-list SKU into the stock-in view for every product with its spdm, and
     * returns whether any existed. The product's rksl text grows by the SKU's sl, zk and dj are
     * overwritten, and je is recomputed from the product's sl, which this method leaves unchanged.
     * The grid cell is increased, and the matching SKU's rksl and sl both grow. When no SKU
     * matches, a new one is created with sl and rksl equal to the incoming quantity and is added
     * to both the product and skuList.
     */
    public static boolean haveRuku(SyShowPriceListEntity.DataBean array2, WholesaleMainAdapter dataList, boolean isAddRefresh,ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList) {
        //同步数据
        String spdm = array2.getSpdm();
        boolean sfIv = false;
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = dataList.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(spdm)) {
                //如果包含就数量相加
                String rksl = bean.getRksl();
                // An empty rksl is left untouched. Otherwise String.valueOf writes the sum as text
                // such as "3.0", which the "0" test further down will not match on a later call.
                if (!TextUtils.isEmpty(rksl)) {
                    double rkslInt = Double.parseDouble(rksl);
                    double slInt = array2.getSl();
                    bean.setRksl(String.valueOf(rkslInt + slInt));
                }
                bean.setZk(""+array2.getZk());
                //设置单价
                bean.setDj(""+array2.getDj());
                // Example: sl 4 and dj "12.5" give je 50.0. The rksl added just above plays no
                // part in je.
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                bean.setJe(dj1 * sl);

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();
                //尺码不存在时添加到表头
                if (!goodsSkuDetails.get(0).contains(array2.getGg2_mc())) {
                    // A new size is appended at the end of the header, not in ggwz2 order.
                    goodsSkuDetails.get(0).add(array2.getGg2_mc());
                }

                //颜色
                String gg1Mc = array2.getGg1_mc();

                // 1. 查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 2. 查找尺码列索引（goodsSkuDetails.get(0)是尺码标题）
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(array2.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 3. 获取当前单元格值并累加
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                double oldQuantity = 0;
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        oldQuantity = (Integer) oldValObj;
                    } else if (oldValObj instanceof String) {
                        String oldStr = (String) oldValObj;
                        // 提取字符串中的数字部分
                        if (oldStr.contains("/")) {
                            // For "a/b" text this reads the part before '/', which is the reverse
                            // of cellTotal. Text without a '/' counts as 0, and a non-numeric
                            // first part throws NumberFormatException.
                            oldQuantity = Double.parseDouble(oldStr.split("/")[0]);
                        } else {
                            oldQuantity = 0;
                        }
                    }
                }
                // 4. 更新值：设置新值
                goodsSkuDetails.get(colorIndex).set(sizeIndex, array2.getSl() + oldQuantity);

                // The grid is updated before the SKU search, so the cell grows even when a new SKU
                // is created below.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
                LogUtils.i("原数据sku数量====" + sku.size());
                boolean flag = false;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    if (skuBean.getSpdm().equals(array2.getSpdm())
                            && skuBean.getGg1dm().equals(array2.getGg1_dm())
                            && skuBean.getGg2dm().equals(array2.getGg2_dm())) {
                        //如果有相同的就 数量相加 更新命令逻辑
                        LogUtils.i(skuBean.getSl() + "=====" + array2.getSl());
                        // rksl and sl both grow by the same incoming quantity. Example: rksl 2, sl
                        // 5 and an incoming 3 give rksl 5 and sl 8.
                        skuBean.setRksl(skuBean.getRksl() + array2.getSl());
                        skuBean.setSl(skuBean.getSl() + array2.getSl());
                        // The new mibh is one above NumberUtils.getDataBeanMaxMibh over the whole
                        // product list, so the touched SKU is numbered after every other row.
                        int mibh = NumberUtils.getDataBeanMaxMibh(dataList.getData()) + 1;
                        skuBean.setMibh(String.valueOf(mibh));
                        String state = skuBean.getState();
                        LogUtils.i(state + "  修改状态  " + skuBean.getSl()+"==="+rksl);
                        // The state is left alone during a refresh or when the SKU is already
                        // inserting. Otherwise it depends on the product's rksl text as read
                        // before this call added to it.
                        if (!isAddRefresh && !STATE_INS.equals(state)) {

                            // Only the exact text "0" counts as nothing received yet. Example: a
                            // product rksl of "0" makes the SKU inserting, while "0.0" or an empty
                            // string makes it updating.
                            if ("0".equals(rksl)){
                                LogUtils.i("=======inserting");
                                skuBean.setState(STATE_INS);
                            }else {
                                LogUtils.i("=======updating");
                                skuBean.setState(STATE_UPDATE);
                            }

                        }
                        flag = true;
                        break;
                    }
                }
                // The SKU search stops at the first match, so a new SKU is created only when no
                // SKU of this product has the same spdm, gg1dm and gg2dm.
                if (!flag) {
                    //如果没有 就直接添加
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setSpdm(array2.getSpdm());
                    skuBean.setSpmc(array2.getSpmc());
                    skuBean.setGg1dm(array2.getGg1_dm());
                    skuBean.setGg1mc(array2.getGg1_mc());
                    skuBean.setGg2dm(array2.getGg2_dm());
                    skuBean.setGg2mc(array2.getGg2_mc());

                    int mibh = NumberUtils.getDataBeanMaxMibh(dataList.getData()) + 1;
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setSl(array2.getSl());
                    skuBean.setRksl(array2.getSl());
                    if (!isAddRefresh){
                        LogUtils.i("新增 SKU 的状态=======inserting");
                        skuBean.setState(STATE_INS);
                    }
                    sku.add(skuBean);
                    // skuList collects only SKUs created here, which lets the caller tell new rows
                    // from ones already on the product.
                    skuList.add(skuBean);
                }
                sfIv = true;
            }

        }
        return sfIv;
    }

    /**
     * The PddAdapter holds a flat SKU list, not products. Each SKU matching spdm, gg1dm and gg2dm
     * gets the incoming sl added, a fresh mibh, the incoming zk and dj, and je equal to dj times
     * the new sl. Its state becomes updating unless it is already inserting or this is a refresh.
     * No SKU is created when nothing matches; false is returned so the caller can add one.
     */
    public static boolean havePdd(SyShowPriceListEntity.DataBean bean, PddAdapter adapter, boolean isAddRefresh) {
        LogUtils.i("=添加商品后的总数量==" + adapter.getData().size());
        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean temp : adapter.getData()) {

            if (temp.getSpdm().equals(bean.getSpdm()) && temp.getGg1dm().equals(bean.getGg1_dm())
                    && temp.getGg2dm().equals(bean.getGg2_dm())) {
                temp.setSl(temp.getSl() + bean.getSl());
                // mibh is recomputed for each match over the whole adapter list, so a second match
                // in the same call is numbered after the first.
                int mibh = NumberUtils.getMaxMibh(adapter.getData()) + 1;
                temp.setMibh(String.valueOf(mibh));
                temp.setZk(""+bean.getZk());
                //设置单价
                temp.setDj(""+bean.getDj());
                // Example: sl 2 plus an incoming 3 with dj 10 gives sl 5 and je 50.0. dj is stored
                // as text and parsed back here, so a value that does not parse as a number throws.
                double dj = Double.parseDouble(temp.getDj());
                double je = dj * temp.getSl();
                temp.setJe(je);
                String state = temp.getState();
                LogUtils.i(state + "  修改状态  " + temp.getSl());
                // During a refresh the quantities still change but the state is left as it was.
                if (!isAddRefresh) {
                    if (!STATE_INS.equals(state)) {
                        temp.setState(STATE_UPDATE);
                    }
                }
                sfyg = true;
            }
        }
        return sfyg;
    }

    /**
     * Merges quantities the same way as the price-list overload of havePdd, with the values taken
     * from a GoodsDetailBean. Matching SKUs get its sl added, and je is recomputed from the new
     * total.
     */
    public static boolean havePdd(GoodsDetailBean goods, PddAdapter adapter, boolean isAddRefresh) {
        LogUtils.i("=添加商品后的总数量==" + adapter.getData().size());
        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean temp : adapter.getData()) {

            if (temp.getSpdm().equals(goods.getSpdm()) && temp.getGg1dm().equals(goods.getGg1_dm())
                    && temp.getGg2dm().equals(goods.getGg2_dm())) {
                // Example: sl 1.5 plus goods sl 2 gives 3.5, and with dj 4 the je becomes 14.0.
                temp.setSl(temp.getSl() + goods.getSl());

                int mibh = NumberUtils.getMaxMibh(adapter.getData()) + 1;
                temp.setMibh(String.valueOf(mibh));

                temp.setZk(""+goods.getZk());
                //设置单价
                temp.setDj(""+goods.getDj());
                double dj = Double.parseDouble(temp.getDj());
                double je = dj * temp.getSl();
                temp.setJe(je);
                String state = temp.getState();
                LogUtils.i(state + "  修改状态  " + temp.getSl());
                if (!isAddRefresh) {
                    if (!STATE_INS.equals(state)) {
                        temp.setState(STATE_UPDATE);
                    }
                }
                sfyg = true;
            }
        }
        return sfyg;
    }

    /**
     * Merges quantities the same way as havePdd, but a SKU must also match the batch code pcdm,
     * and the quantity added comes from getSl_double.
     */
    public static boolean havePcpd(GoodsDetailBean goods, PcpdAdapter adapter, boolean isAddRefresh) {
        LogUtils.i("=添加商品后的总数量==" + adapter.getData().size());
        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean temp : adapter.getData()) {
            // A null pcdm on either side is read as an empty string, so a SKU with no batch code
            // matches incoming goods that also have none.
            String tempPc = temp.getPcdm() != null ? temp.getPcdm() : "";
            String goodsPc = goods.getPcdm() != null ? goods.getPcdm() : "";
            if (temp.getSpdm().equals(goods.getSpdm()) && temp.getGg1dm().equals(goods.getGg1_dm())
                    && temp.getGg2dm().equals(goods.getGg2_dm()) && tempPc.equals(goodsPc)) {
                // Example: sl 2 plus getSl_double 1.5 gives 3.5, and je becomes dj times 3.5.
                temp.setSl(temp.getSl() + goods.getSl_double());

                int mibh = NumberUtils.getMaxMibh(adapter.getData()) + 1;
                temp.setMibh(String.valueOf(mibh));

                temp.setZk(""+goods.getZk());
                //设置单价
                temp.setDj(""+goods.getDj());
                double dj = Double.parseDouble(temp.getDj());
                double je = dj * temp.getSl();
                temp.setJe(je);
                String state = temp.getState();
                LogUtils.i(state + "  修改状态  " + temp.getSl());
                if (!isAddRefresh) {
                    if (!STATE_INS.equals(state)) {
                        temp.setState(STATE_UPDATE);
                    }
                }
                sfyg = true;
            }
        }
        return sfyg;
    }

    /**
     * Merges quantities the same way as the GoodsDetailBean overload of havePcpd, including the
     * rule that a null pcdm counts as empty, with the values taken from a price-list row.
     */
    public static boolean havePcpd(SyShowPriceListPcpdEntity.DataBean bean, PcpdAdapter adapter, boolean isAddRefresh) {
        LogUtils.i("=添加商品后的总数量==" + adapter.getData().size());
        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean temp : adapter.getData()) {
            String tempPc = temp.getPcdm() != null ? temp.getPcdm() : "";
            String goodsPc = bean.getPcdm() != null ? bean.getPcdm() : "";
            if (temp.getSpdm().equals(bean.getSpdm()) && temp.getGg1dm().equals(bean.getGg1_dm())
                    && temp.getGg2dm().equals(bean.getGg2_dm()) && tempPc.equals(goodsPc)) {
                temp.setSl(temp.getSl() + bean.getSl());

                int mibh = NumberUtils.getMaxMibh(adapter.getData()) + 1;
                temp.setMibh(String.valueOf(mibh));

                temp.setZk(""+bean.getZk());
                //设置单价
                temp.setDj(""+bean.getDj());
                double dj = Double.parseDouble(temp.getDj());
                double je = dj * temp.getSl();
                temp.setJe(je);
                String state = temp.getState();
                LogUtils.i(state + "  修改状态  " + temp.getSl());
                if (!isAddRefresh) {
                    if (!STATE_INS.equals(state)) {
                        temp.setState(STATE_UPDATE);
                    }
                }
                sfyg = true;
            }
        }
        return sfyg;
    }

    /**
     * Merges one price-list SKU into every product with its spdm in the main wholesale view and
     * returns whether any existed. The product's sl grows by the incoming sl, zk and dj are
     * overwritten, je becomes dj times the new sl, and the grid cell grows. A matching SKU has its
     * sl increased and its state moved to updating. When none matches, a new SKU is added to the
     * product and to skuList.
     */
    public static boolean have(SyShowPriceListEntity.DataBean array2, WholesaleMainAdapter dataList, boolean isAddRefresh,ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList) {
        //同步数据
        String spdm = array2.getSpdm();
        boolean sfIv = false;
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = dataList.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(spdm)) {
                //如果包含就数量相加
                bean.setSl(bean.getSl() + array2.getSl());
                sfIv = true;
                LogUtils.i("Mibh=========="+bean.getMibh());
                bean.setZk(""+array2.getZk());
                //设置单价
                bean.setDj(""+array2.getDj());
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                // Example: product sl 6 plus an incoming 2 with dj "9" gives sl 8 and je 72.0.
                bean.setJe(dj1 * sl);

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();

                //选择添加模型
                if (!goodsSkuDetails.get(0).contains(array2.getGg2_mc())) {
                    goodsSkuDetails.get(0).add(array2.getGg2_mc());
                }
                //选择的颜色
                String gg1Mc = array2.getGg1_mc();

                // 第2步：查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 第3步：查找尺码列索引
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(array2.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 第4步：获取当前单元格值
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                double oldQuantity = 0;
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        oldQuantity = (Integer) oldValObj;
                    } else if (oldValObj instanceof String) {
                        String oldStr = (String) oldValObj;
                        // 提取字符串中的数字部分
                        if (oldStr.contains("/")) {
                            oldQuantity = Double.parseDouble(oldStr.split("/")[0]);
                        } else {
                            oldQuantity = 0;
                        }
                    }
                }
                // 第5步：累加数量并写回
                LogUtils.i(array2.getSl() + "====" + oldQuantity);
                goodsSkuDetails.get(colorIndex).set(sizeIndex, array2.getSl() + oldQuantity);

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();

                boolean flag = false;
                // 遍历 List，找到并更新目标对象
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = sku.iterator();
                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                    if (skuBean.getSpdm().equals(array2.getSpdm()) && skuBean.getGg1dm().equals(array2.getGg1_dm())
                            && skuBean.getGg2dm().equals(array2.getGg2_dm())
                    ) {
                        //如果有相同的就 数量相加 更新命令逻辑
                        skuBean.setSl(skuBean.getSl() + array2.getSl());
                        int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                        skuBean.setMibh(String.valueOf(mibh));
                        String state = skuBean.getState();
                        LogUtils.i(state + "  修改状态  " + skuBean.getSl());
                        // This branch does not check isAddRefresh, so even during a refresh an
                        // existing SKU that is not inserting becomes updating. Only the new-SKU
                        // branch below honours the flag.
                        if (!STATE_INS.equals(state)) {
                            skuBean.setState(STATE_UPDATE);
                        }
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    //如果没有 就直接添加
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setSpdm(array2.getSpdm());
                    skuBean.setSpmc(array2.getSpmc());
                    skuBean.setGg1dm(array2.getGg1_dm());
                    skuBean.setGg1mc(array2.getGg1_mc());
                    skuBean.setGg2dm(array2.getGg2_dm());
                    skuBean.setGg2mc(array2.getGg2_mc());
                    int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setSl(array2.getSl());
                    // During a refresh the new SKU gets no state, and getDetail sends it without
                    // an update_status key.
                    if (!isAddRefresh){
                        skuBean.setState(STATE_INS);
                    }

                    sku.add(skuBean);
                    // skuList receives only SKUs created here.
                    skuList.add(skuBean);
                }
            }
        }
        return sfIv;
    }

    /**
     * Merges SKUs the same way as the WholesaleMainAdapter overload of have, with two differences.
     * Text cells count as 0 when the grid cell is summed, and the existing-SKU branch leaves the
     * state alone during a refresh.
     */
    public static boolean have(SyShowPriceListEntity.DataBean array2, WholesaleLinShouAdapter dataList, boolean isAddRefresh,ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList) {
        //同步数据
        String spdm = array2.getSpdm();
        boolean sfIv = false;
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = dataList.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(spdm)) {
                //如果包含就数量相加
                bean.setSl(bean.getSl() + array2.getSl());
                sfIv = true;
                LogUtils.i("Mibh=========="+bean.getMibh());
                bean.setZk(""+array2.getZk());
                //设置单价
                bean.setDj(""+array2.getDj());
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                bean.setJe(dj1 * sl);

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();

                //选择添加模型
                if (!goodsSkuDetails.get(0).contains(array2.getGg2_mc())) {
                    goodsSkuDetails.get(0).add(array2.getGg2_mc());
                }
                //选择的颜色
                String gg1Mc = array2.getGg1_mc();

                // 第2步：查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 第3步：查找尺码列索引
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(array2.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 第4步：获取当前值并更新
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                double oldQuantity = 0;
                // Only Double and Integer cells add up. An "x/y" text cell is replaced by this
                // SKU's sl alone.
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        oldQuantity = (Integer) oldValObj;
                    }
                }
                // 第5步：累加数量并写回
                goodsSkuDetails.get(colorIndex).set(sizeIndex, array2.getSl() + oldQuantity);

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();

                boolean flag = false;
                // 遍历 List，找到并更新目标对象
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = sku.iterator();
                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                    if (skuBean.getSpdm().equals(array2.getSpdm()) && skuBean.getGg1dm().equals(array2.getGg1_dm())
                            && skuBean.getGg2dm().equals(array2.getGg2_dm())
                    ) {
                        //如果有相同的就 数量相加 更新命令逻辑
                        skuBean.setSl(skuBean.getSl() + array2.getSl());
                        int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                        skuBean.setMibh(String.valueOf(mibh));
                        String state = skuBean.getState();
                        LogUtils.i(state + "  修改状态  " + skuBean.getSl());
                        // During a refresh the sl still grows, but the state is left as it was.
                        if (!isAddRefresh) {
                            if (!STATE_INS.equals(state)) {
                                skuBean.setState(STATE_UPDATE);
                            }
                        }
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    //如果没有 就直接添加
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setSpdm(array2.getSpdm());
                    skuBean.setSpmc(array2.getSpmc());
                    skuBean.setGg1dm(array2.getGg1_dm());
                    skuBean.setGg1mc(array2.getGg1_mc());
                    skuBean.setGg2dm(array2.getGg2_dm());
                    skuBean.setGg2mc(array2.getGg2_mc());
                    int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setSl(array2.getSl());
                    if (!isAddRefresh){
                        skuBean.setState(STATE_INS);
                    }

                    sku.add(skuBean);
                    skuList.add(skuBean);
                }
            }
        }
        return sfIv;
    }

    /**
     * Merges a GoodsDetailBean into every main-view product with the same spdm, in the same way as
     * the price-list have but with no refresh flag. An existing SKU not already inserting becomes
     * updating. A missing SKU is created as inserting and added only to the product, since there
     * is no skuList to report it to.
     */
    public static boolean have(GoodsDetailBean goods, WholesaleMainAdapter adapter) {
        LogUtils.i("=添加商品后的总数量==" + adapter.getData().size());
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();

        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(goods.getSpdm())) {
                //如果包含就数量相加
                bean.setSl(bean.getSl() + goods.getSl());

                bean.setZk(""+goods.getZk());
                //设置单价
                bean.setDj(""+goods.getDj());
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                bean.setJe(dj1 * sl);

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();

                //添加模型
                if (!goodsSkuDetails.get(0).contains(goods.getGg2_mc())) {
                    goodsSkuDetails.get(0).add(goods.getGg2_mc());
                }
                //选择添加颜色
                String gg1Mc = goods.getGg1_mc();

                // 第2步：查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 第3步：查找尺码列索引
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(goods.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 第4步：获取当前值并更新
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                double oldQuantity = 0;
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        oldQuantity = (Integer) oldValObj;
                    }
                }
                // 第5步：累加数量并写回
                goodsSkuDetails.get(colorIndex).set(sizeIndex, goods.getSl() + oldQuantity);

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();

                boolean flag = false;
                // 遍历 List，找到并更新目标对象
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = sku.iterator();
                LogUtils.i("原数据sku数量====" + sku.size());
                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                    if (skuBean.getSpdm().equals(goods.getSpdm()) && skuBean.getGg1dm().equals(goods.getGg1_dm())
                            && skuBean.getGg2dm().equals(goods.getGg2_dm())
                    ) {
                        //如果有相同的就 数量相加 更新命令逻辑
                        skuBean.setSl(skuBean.getSl() + goods.getSl());
                        int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                        skuBean.setMibh(String.valueOf(mibh));
                        String state = skuBean.getState();
                        LogUtils.i(state + "  修改状态  " + skuBean.getSl());
                        if(!STATE_INS.equals(state)){
                            skuBean.setState(STATE_UPDATE);
                        }
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    //如果没有 就直接添加
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setSpdm(goods.getSpdm());
                    skuBean.setSpmc(goods.getSpmc());
                    skuBean.setGg1dm(goods.getGg1_dm());
                    skuBean.setGg1mc(goods.getGg1_mc());
                    skuBean.setGg2dm(goods.getGg2_dm());
                    skuBean.setGg2mc(goods.getGg2_mc());

                    int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setSl(goods.getSl());
                    //状态
                    LogUtils.i("=======创建一个新的 SKU 并添加到集合中");
                    // With no refresh flag, a SKU created here is always inserting.
                    skuBean.setState(STATE_INS);

                    // Nothing outside the product's own SKU list records this new row.
                    sku.add(skuBean);
                }
                sfyg = true;
            }
        }

        return sfyg;
    }

    /**
     * Merges goods into the LinShou view the same way as the GoodsDetailBean overload of have. je
     * is computed through NumberUtils.multiply, and newly created SKUs are also appended to
     * skuList.
     */
    public static boolean haveMlist(GoodsDetailBean goods, WholesaleLinShouAdapter adapter,ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList) {
        LogUtils.i("=添加商品后的总数量==" + adapter.getData().size());
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(goods.getSpdm())) {
                //如果包含就数量相加
                bean.setSl(bean.getSl() + goods.getSl());

                bean.setZk(""+goods.getZk());
                //设置单价
                bean.setDj(""+goods.getDj());
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                // This is the only merge that uses NumberUtils.multiply; the others multiply the
                // doubles directly.
                bean.setJe(NumberUtils.multiply(sl, dj1));

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();

                //添加模型
                if (!goodsSkuDetails.get(0).contains(goods.getGg2_mc())) {
                    goodsSkuDetails.get(0).add(goods.getGg2_mc());
                }
                //选择添加颜色
                String gg1Mc = goods.getGg1_mc();

                // 第2步：查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 第3步：查找尺码列索引
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(goods.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 第4步：获取当前值并更新
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                double oldQuantity = 0;
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        oldQuantity = (Integer) oldValObj;
                    }
                }
                // 第5步：累加数量并写回
                goodsSkuDetails.get(colorIndex).set(sizeIndex, goods.getSl() + oldQuantity);

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();

                boolean flag = false;
                // 遍历 List，找到并更新目标对象
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = sku.iterator();
                LogUtils.i("原数据sku数量====" + sku.size());
                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                    if (skuBean.getSpdm().equals(goods.getSpdm()) && skuBean.getGg1dm().equals(goods.getGg1_dm())
                            && skuBean.getGg2dm().equals(goods.getGg2_dm())
                    ) {
                        //如果有相同的就 数量相加 更新命令逻辑
                        skuBean.setSl(skuBean.getSl() + goods.getSl());
                        int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                        skuBean.setMibh(String.valueOf(mibh));
                        String state = skuBean.getState();
                        LogUtils.i(state + "  修改状态  " + skuBean.getSl());
                        if (!STATE_INS.equals(state)) {
                            skuBean.setState(STATE_UPDATE);
                        }
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    //如果没有 就直接添加
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setSpdm(goods.getSpdm());
                    skuBean.setSpmc(goods.getSpmc());
                    skuBean.setGg1dm(goods.getGg1_dm());
                    skuBean.setGg1mc(goods.getGg1_mc());
                    skuBean.setGg2dm(goods.getGg2_dm());
                    skuBean.setGg2mc(goods.getGg2_mc());

                    int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setSl(goods.getSl());
                    //状态
                    LogUtils.i("=======创建一个新的 SKU 并添加到集合中");
                    skuBean.setState(STATE_INS);

                    sku.add(skuBean);
                    // skuList lets the caller see which SKUs were created by this call.
                    skuList.add(skuBean);
                }
                sfyg = true;
            }
        }
        return sfyg;
    }

    /**
     * Merges goods into the main view the same way as haveMlist for the LinShou view, but also
     * copies the goods' bz note onto the product and computes je with a plain multiplication.
     */
    public static boolean haveMlist(GoodsDetailBean goods, WholesaleMainAdapter adapter,ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList) {
        LogUtils.i("=添加商品后的总数量==" + adapter.getData().size());
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();

        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(goods.getSpdm())) {
                //如果包含就数量相加
                bean.setSl(bean.getSl() + goods.getSl());

                bean.setZk(""+goods.getZk());
                //设置单价
                bean.setDj(""+goods.getDj());
                // The note is overwritten, not appended, so each merge leaves the latest goods' bz
                // on the product.
                bean.setBz(goods.getBz());
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                bean.setJe(dj1 * sl);

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();
                //添加模型
                if (!goodsSkuDetails.get(0).contains(goods.getGg2_mc())) {
                    goodsSkuDetails.get(0).add(goods.getGg2_mc());
                }
                //选择添加颜色
                String gg1Mc = goods.getGg1_mc();

                // 第2步：查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 第3步：查找尺码列索引
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(goods.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 第4步：获取当前值并更新
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                double oldQuantity = 0;
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        oldQuantity = (Integer) oldValObj;
                    }
                }
                // 第5步：累加数量并写回
                goodsSkuDetails.get(colorIndex).set(sizeIndex, goods.getSl() + oldQuantity);

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();

                boolean flag = false;
                // 遍历 List，找到并更新目标对象
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = sku.iterator();
                LogUtils.i("原数据sku数量====" + sku.size());
                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                    if (skuBean.getSpdm().equals(goods.getSpdm()) && skuBean.getGg1dm().equals(goods.getGg1_dm())
                            && skuBean.getGg2dm().equals(goods.getGg2_dm())
                    ) {
                        //如果有相同的就 数量相加 更新命令逻辑
                        skuBean.setSl(skuBean.getSl() + goods.getSl());
                        int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                        skuBean.setMibh(String.valueOf(mibh));
                        String state = skuBean.getState();
                        LogUtils.i(state + "  修改状态  " + skuBean.getSl());
                        if (!STATE_INS.equals(state)) {
                            skuBean.setState(STATE_UPDATE);
                        }
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    //如果没有 就直接添加
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setSpdm(goods.getSpdm());
                    skuBean.setSpmc(goods.getSpmc());
                    skuBean.setGg1dm(goods.getGg1_dm());
                    skuBean.setGg1mc(goods.getGg1_mc());
                    skuBean.setGg2dm(goods.getGg2_dm());
                    skuBean.setGg2mc(goods.getGg2_mc());

                    int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setSl(goods.getSl());
                    //状态
                    LogUtils.i("=======创建一个新的 SKU 并添加到集合中");
                    skuBean.setState(STATE_INS);

                    sku.add(skuBean);
                    skuList.add(skuBean);
                }
                sfyg = true;
            }
        }
        return sfyg;
    }


    /**
     * Sets, rather than adds, the stock-in quantity of one SKU in the main view. zk and dj are
     * overwritten, and the grid cell is replaced with the goods' sl. A matching SKU takes the
     * goods' sl as rksl and the goods' je. A missing SKU is created with that rksl. Afterwards
     * every product in the list, not just the matched one, has its rksl and je rebuilt from its
     * SKUs.
     */
    public static boolean haveGoodsListRuku(GoodsDetailBean goods, WholesaleMainAdapter adapter, boolean isAddRefresh) {
        LogUtils.i("=添加商品后的总数量==" + adapter.getData().size());
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();

        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(goods.getSpdm())) {
                bean.setZk(""+goods.getZk());
                //设置单价
                bean.setDj(""+goods.getDj());
                // This je uses the product's sl, which this method does not change, and the totals
                // loop at the end overwrites it with the sum of SKU je values.
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                bean.setJe(dj1 * sl);

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();

                //添加模型
                if (!goodsSkuDetails.get(0).contains(goods.getGg2_mc())) {
                    goodsSkuDetails.get(0).add(goods.getGg2_mc());
                }
                //选择添加颜色
                String gg1Mc = goods.getGg1_mc();

                // 第2步：查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 第3步：查找尺码列索引
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(goods.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 第4步：获取当前值
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        double oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        int oldQuantity = (Integer) oldValObj;
                    }
                }
                // 第5步：用新数量覆盖
                goodsSkuDetails.get(colorIndex).set(sizeIndex, goods.getSl());

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();

                boolean flag = false;
                // 遍历 List，找到并更新目标对象
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = sku.iterator();
                LogUtils.i("原数据sku数量====" + sku.size());
                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                    if (skuBean.getSpdm().equals(goods.getSpdm()) && skuBean.getGg1dm().equals(goods.getGg1_dm())
                            && skuBean.getGg2dm().equals(goods.getGg2_dm())
                    ) {
                        //如果有相同的就 更新入库数量
                        skuBean.setRksl(goods.getSl());

                        int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                        skuBean.setMibh(String.valueOf(mibh));
                        String state = skuBean.getState();
                        // The SKU's je comes straight from the goods bean rather than from dj
                        // times rksl. A SKU created in the branch below gets no je from this
                        // method.
                        skuBean.setJe(goods.getJe());
                        LogUtils.i(state + "  修改状态  " + skuBean.getSl());

                        if (!isAddRefresh) {
                            if (!STATE_INS.equals(state)) {
                                skuBean.setState(STATE_UPDATE);
                            }
                        }
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    //如果没有 就直接添加
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setSpdm(goods.getSpdm());
                    skuBean.setSpmc(goods.getSpmc());
                    skuBean.setGg1dm(goods.getGg1_dm());
                    skuBean.setGg1mc(goods.getGg1_mc());
                    skuBean.setGg2dm(goods.getGg2_dm());
                    skuBean.setGg2mc(goods.getGg2_mc());

                    int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                    skuBean.setMibh(String.valueOf(mibh));
                    // The new SKU's sl is left unset; only rksl carries the received quantity.
                    skuBean.setRksl(goods.getSl());
                    if (!isAddRefresh) {
                        skuBean.setState(STATE_INS);
                    }

                    sku.add(skuBean);
                }
                sfyg = true;

            }
        }

        // 累加子项的数量（rksl）到父项（data）的rksl
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data1 : data) {
            // Each product's totals are rebuilt from scratch, so earlier product-level rksl and je
            // values are replaced.
            int totalRksl = 0;
            double sum = 0;
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = data1.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                // 转换为整数累加，忽略小数部分
                totalRksl += (int) skuBean.getRksl();
                sum+=skuBean.getJe();
            }
            // The rksl total sums truncated values. Example: SKU rksl values of 2.6 and 1.0 add up
            // to "3", not "3.6".
            data1.setRksl(""+totalRksl);
            data1.setJe(sum);
        }


        return sfyg;
    }

    /**
     * Sets, rather than adds, one SKU's sl in the main view. The grid cell and a matching SKU's sl
     * and je are replaced with the goods' values, and the state moves to updating unless it is
     * inserting. A missing SKU is created only when the goods' sl is positive. Afterwards every
     * product's sl and je are rebuilt from its SKUs.
     */
    public static boolean haveGoodsList(GoodsDetailBean goods, WholesaleMainAdapter adapter) {
        LogUtils.i("=添加商品后的总数量==" + adapter.getData().size());
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();

        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(goods.getSpdm())) {
                bean.setZk(""+goods.getZk());
                //设置单价
                bean.setDj(""+goods.getDj());
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                // This je is overwritten by the totals loop at the end, which sums the SKU je
                // values.
                bean.setJe(dj1 * sl);

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();

                //添加模型
                if (!goodsSkuDetails.get(0).contains(goods.getGg2_mc())) {
                    goodsSkuDetails.get(0).add(goods.getGg2_mc());
                }
                //选择添加颜色
                String gg1Mc = goods.getGg1_mc();

                // 第2步：查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 第3步：查找尺码列索引
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(goods.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 第4步：获取当前值
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        double oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        int oldQuantity = (Integer) oldValObj;
                    }
                }
                // 第5步：用新数量覆盖
                goodsSkuDetails.get(colorIndex).set(sizeIndex, goods.getSl());

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();

                boolean flag = false;
                // 遍历 List，找到并更新目标对象
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = sku.iterator();
                LogUtils.i("原数据sku数量====" + sku.size());
                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                    if (skuBean.getSpdm().equals(goods.getSpdm()) && skuBean.getGg1dm().equals(goods.getGg1_dm())
                            && skuBean.getGg2dm().equals(goods.getGg2_dm())
                    ) {
                        //如果有相同的就 更新数量
                        skuBean.setSl(goods.getSl());

                        int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                        skuBean.setMibh(String.valueOf(mibh));
                        // The SKU's je is taken from the goods bean, not derived from dj and sl.
                        skuBean.setJe(goods.getJe());

                        String state = skuBean.getState();
                        LogUtils.i(state + "  修改状态  " + skuBean.getSl()+"==="+goods.getJe());

                        if (!STATE_INS.equals(state)) {
                            skuBean.setState(STATE_UPDATE);
                        }
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    // A zero or negative quantity for a size the product does not yet have creates
                    // nothing, though the grid cell above was still set to that quantity.
                    if (goods.getSl() > 0) {
                        //如果没有 就直接添加
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setSpdm(goods.getSpdm());
                        skuBean.setSpmc(goods.getSpmc());
                        skuBean.setGg1dm(goods.getGg1_dm());
                        skuBean.setGg1mc(goods.getGg1_mc());
                        skuBean.setGg2dm(goods.getGg2_dm());
                        skuBean.setGg2mc(goods.getGg2_mc());

                        int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                        skuBean.setMibh(String.valueOf(mibh));
                        skuBean.setSl(goods.getSl());
                        skuBean.setState(STATE_INS);
                        LogUtils.i("创建一个新的 SKU 并添加到集合中");

                        sku.add(skuBean);
                    }
                }
                sfyg = true;

            }
        }

        // 累加子项的数量（sl）到父项（data）的sl
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data1 : data) {
            // As in haveGoodsListRuku, every product's totals are rebuilt from its SKUs.
            int totalRksl = 0;
            double sum = 0;
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = data1.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                LogUtils.i(skuBean.getSl());
                // 转换为整数累加，忽略小数部分
                totalRksl += (int) skuBean.getSl();
                sum += skuBean.getJe();
            }
            // The product's sl becomes the sum of truncated SKU quantities. Example: 1.5 and 2.5
            // give 3, while je is the untruncated sum of SKU je values.
            data1.setSl(totalRksl);
            data1.setJe(sum);
        }
        return sfyg;
    }


    /**
     * Adds a received quantity to every product with the goods' spdm, in the main view. The
     * product's rksl text grows, zk and dj are overwritten, and the grid cell grows. Every
     * matching SKU has its rksl increased, because this loop has no break. SKUs created here go to
     * both the product and skuList.
     */
    public static boolean haveRukuMlist(GoodsDetailBean goods, WholesaleMainAdapter adapter,boolean isAddRefresh,ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            //如果包含就数量相加
            if (bean.getSpdm().equals(goods.getSpdm())) {
                // The product's rksl must parse as a number: null or empty text throws here. The
                // sum is stored as text such as "5.0".
                bean.setRksl(String.valueOf(Double.parseDouble(bean.getRksl()) + goods.getSl()));

                bean.setZk(""+goods.getZk());
                //设置单价
                bean.setDj(""+goods.getDj());
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                bean.setJe(dj1 * sl);

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();
                //添加模型
                if (!goodsSkuDetails.get(0).contains(goods.getGg2_mc())) {
                    goodsSkuDetails.get(0).add(goods.getGg2_mc());
                }

                //选择添加颜色
                String gg1Mc = goods.getGg1_mc();

                // 第2步：查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 第3步：查找尺码列索引
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(goods.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 第4步：获取当前值并更新
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                double oldQuantity = 0;
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        oldQuantity = (Integer) oldValObj;
                    }
                }
                // 第5步：累加数量并写回
                goodsSkuDetails.get(colorIndex).set(sizeIndex, goods.getSl() + oldQuantity);

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();

                boolean flag = false;
                // 遍历 List，找到并更新目标对象
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    if (skuBean.getSpdm().equals(goods.getSpdm()) && skuBean.getGg1dm().equals(goods.getGg1_dm())
                            && skuBean.getGg2dm().equals(goods.getGg2_dm())
                    ) {
                        //如果有相同的就 数量相加 更新命令逻辑
                        double rksl = skuBean.getRksl();
                        // Example: rksl 2 plus an incoming 3 gives 5. The old value stays in rksl
                        // for the zero test below.
                        skuBean.setRksl(rksl + goods.getSl());

                        int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                        skuBean.setMibh(String.valueOf(mibh));

                        String state = skuBean.getState();
                        LogUtils.i(state + "  修改状态  rksl" + rksl);

                        // During a refresh the state is not moved to updating.
                        if (!isAddRefresh) {
                            if (!STATE_INS.equals(state)) {
                                skuBean.setState(STATE_UPDATE);
                            }
                        }

                        // This test runs after the refresh check and ignores it. Example: a SKU
                        // that had rksl 0 becomes inserting even during a refresh, because nothing
                        // had been received for it before.
                        if (rksl == 0){
                            skuBean.setState(STATE_INS);
                        }
                        // No break follows, so every SKU matching spdm, gg1dm and gg2dm receives
                        // the quantity.
                        flag = true;
                    }
                }
                if (!flag) {
                    //如果没有 就直接添加
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setSpdm(goods.getSpdm());
                    skuBean.setSpmc(goods.getSpmc());
                    skuBean.setGg1dm(goods.getGg1_dm());
                    skuBean.setGg1mc(goods.getGg1_mc());
                    skuBean.setGg2dm(goods.getGg2_dm());
                    skuBean.setGg2mc(goods.getGg2_mc());

                    int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                    skuBean.setMibh(String.valueOf(mibh));
                    LogUtils.i("mibh====" + skuBean.getMibh());
                    skuBean.setRksl(goods.getSl());
                    if (!isAddRefresh) {
                        skuBean.setState(STATE_INS);
                    }
                    sku.add(skuBean);
                    // skuList receives only SKUs created here.
                    skuList.add(skuBean);

                }

                sfyg = true;
            }
        }


        LogUtils.i("haveRuku======="+sfyg);
        return sfyg;
    }


    /**
     * Adds a received quantity the same way as haveRukuMlist, but stops at the first matching SKU,
     * has no rule that turns an rksl of 0 into inserting, and does not report new SKUs through a
     * list.
     */
    public static boolean haveRuku(GoodsDetailBean goods, WholesaleMainAdapter adapter,boolean isAddRefresh) {
        LogUtils.i("=添加商品后的总数量==" + adapter.getData().size());
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        boolean sfyg = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(goods.getSpdm())) {
                //如果包含就数量相加
                bean.setRksl((String.valueOf(Double.parseDouble(bean.getRksl()) + goods.getSl())));

                bean.setZk(""+goods.getZk());
                //设置单价
                bean.setDj(""+goods.getDj());
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                // je is recomputed from the product's sl, which this method leaves unchanged; only
                // rksl grows.
                bean.setJe(dj1 * sl);

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();
                //添加模型
                if (!goodsSkuDetails.get(0).contains(goods.getGg2_mc())) {
                    goodsSkuDetails.get(0).add(goods.getGg2_mc());
                }

                //选择添加颜色
                String gg1Mc = goods.getGg1_mc();

                // 第2步：查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 第3步：查找尺码列索引
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(goods.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 第4步：获取当前值并更新
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                double oldQuantity = 0;
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        oldQuantity = (Integer) oldValObj;
                    }
                }
                // 第5步：累加数量并写回
                goodsSkuDetails.get(colorIndex).set(sizeIndex, goods.getSl() + oldQuantity);

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();

                boolean flag = false;
                // 遍历 List，找到并更新目标对象
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = sku.iterator();
                LogUtils.i("原数据sku数量====" + sku.size());
                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                    if (skuBean.getSpdm().equals(goods.getSpdm()) && skuBean.getGg1dm().equals(goods.getGg1_dm())
                            && skuBean.getGg2dm().equals(goods.getGg2_dm())
                    ) {
                        //如果有相同的就 数量相加 更新命令逻辑
                        skuBean.setRksl(skuBean.getRksl() + goods.getSl());
                        int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                        skuBean.setMibh(String.valueOf(mibh));
                        LogUtils.i("mibh====" + skuBean.getMibh());

                        String state = skuBean.getState();
                        LogUtils.i(state + "  修改状态  " + skuBean.getRksl());

                        if (!isAddRefresh) {
                            if (!STATE_INS.equals(state)) {
                                skuBean.setState(STATE_UPDATE);
                            }
                        }
                        flag = true;
                        // Stopping here means at most one SKU per product receives the quantity.
                        break;
                    }
                }
                if (!flag) {
                    //如果没有 就直接添加
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setSpdm(goods.getSpdm());
                    skuBean.setSpmc(goods.getSpmc());
                    skuBean.setGg1dm(goods.getGg1_dm());
                    skuBean.setGg1mc(goods.getGg1_mc());
                    skuBean.setGg2dm(goods.getGg2_dm());
                    skuBean.setGg2mc(goods.getGg2_mc());

                    int mibh = NumberUtils.getDataBeanMaxMibh(data) + 1;
                    skuBean.setMibh(String.valueOf(mibh));
                    LogUtils.i("mibh====" + skuBean.getMibh());
                    skuBean.setRksl(goods.getSl());
                    if (!isAddRefresh) {
                        skuBean.setState(STATE_INS);
                    }
                    // The new SKU goes only to the product's own list.
                    sku.add(skuBean);
                }

                sfyg = true;

            }
        }
        LogUtils.i("haveRuku======="+sfyg);
        return sfyg;

    }

    /**
     * Merges a price-list SKU into the channel-allot view the same way as the LinShou overload of
     * have. The product's sl grows, je is recomputed, text grid cells count as 0, the existing-SKU
     * branch leaves the state alone during a refresh, and new SKUs are added to skuList.
     */
    public static boolean have2(SyShowPriceListEntity.DataBean array2, ChannelAllotAdapter adapter,boolean isAddRefresh,ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList) {
        boolean sfIv = false;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : adapter.getData()) {
            if (bean.getSpdm().equals(array2.getSpdm())) {
                //如果包含就数量相加
                bean.setSl(bean.getSl() + array2.getSl());
                sfIv = true;

                bean.setZk(""+array2.getZk());
                //设置单价
                bean.setDj(""+array2.getDj());
                double sl = bean.getSl();
                String dj = bean.getDj();
                double dj1 = Double.parseDouble(dj);
                bean.setJe(dj1 * sl);

                List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();
                //添加模型
                if (!goodsSkuDetails.get(0).contains(array2.getGg2_mc())) {
                    goodsSkuDetails.get(0).add(array2.getGg2_mc());
                }

                //选择添加颜色
                String gg1Mc = array2.getGg1_mc();

                // 第2步：查找颜色对应的行索引
                int colorIndex = bean.getColorRowIndex(gg1Mc);
                if (colorIndex == -1) {  // 未找到颜色对应的行
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1Mc));
                    bean.getGoodsSkuDetails().add(newColorRow);  // 添加到列表
                    colorIndex = goodsSkuDetails.size() - 1;       // 更新索引为最后一行
                }

                // 第3步：查找尺码列索引
                List<Object> sizeHeaders = goodsSkuDetails.get(0);
                int sizeIndex = sizeHeaders.indexOf(array2.getGg2_mc());

                // 确保列表长度足够
                while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                    goodsSkuDetails.get(colorIndex).add(null);
                }

                // 第4步：获取当前值并更新
                Object oldValObj = goodsSkuDetails.get(colorIndex).get(sizeIndex);
                double oldQuantity = 0;
                if (oldValObj != null) {
                    if (oldValObj instanceof Double) {
                        oldQuantity = (Double) oldValObj;
                    } else if (oldValObj instanceof Integer) {
                        oldQuantity = (Integer) oldValObj;
                    }
                }
                // 第5步：累加数量并写回
                goodsSkuDetails.get(colorIndex).set(sizeIndex, array2.getSl() + oldQuantity);

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();

                boolean flag = false;
                // 遍历 List，找到并更新目标对象
                LogUtils.i("原数据sku数量====" + sku.size());

                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    if (skuBean.getSpdm().equals(array2.getSpdm()) && skuBean.getGg1dm().equals(array2.getGg1_dm())
                            && skuBean.getGg2dm().equals(array2.getGg2_dm())
                    ) {
                        //如果有相同的就 数量相加 更新命令逻辑
                        skuBean.setSl(skuBean.getSl() + array2.getSl());
                        // mibh is one above NumberUtils.getDataBeanMaxMibh over the adapter's
                        // whole product list.
                        int mibh = NumberUtils.getDataBeanMaxMibh(adapter.getData()) + 1;
                        skuBean.setMibh(String.valueOf(mibh));

                        String state = skuBean.getState();
                        LogUtils.i(state + "  修改状态  " + skuBean.getSl());

                        if (!isAddRefresh) {
                            if (!STATE_INS.equals(state)) {
                                skuBean.setState(STATE_UPDATE);
                            }
                        }
                        flag = true;
                        break;
                    }
                }

                if (!flag) {
                    //如果没有 就直接添加
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setSpdm(array2.getSpdm());
                    skuBean.setSpmc(array2.getSpmc());
                    skuBean.setGg1dm(array2.getGg1_dm());
                    skuBean.setGg1mc(array2.getGg1_mc());
                    skuBean.setGg2dm(array2.getGg2_dm());
                    skuBean.setGg2mc(array2.getGg2_mc());

                    int mibh = NumberUtils.getDataBeanMaxMibh(adapter.getData()) + 1;
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setSl(array2.getSl());
                    if (!isAddRefresh) {
                        skuBean.setState(STATE_INS);
                    }
                    sku.add(skuBean);
                    // skuList receives only SKUs created here.
                    skuList.add(skuBean);
                }
            }
        }
        return sfIv;
    }



    /**
     * Rebuilds each product's grid from its SKUs, using sl_2 as the figure shown before the slash.
     * Sizes are ordered by ggwz2, with an empty ggwz2 weighing 0. A cell is a Double sum of sl
     * when sl_2 is 0; otherwise it is the text "sl_2/total". Products with a null or empty SKU
     * list keep their existing grid. Beans are changed in place, and the same list is returned.
     */
    public static List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> transformMiDetailData3(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list) {
        if (list == null || list.isEmpty()) return list;

        // 遍历每个DataBean
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
            // Skipped products are not given a new grid, so an old goodsSkuDetails, if any, is
            // kept.
            if (skuList == null || skuList.isEmpty()) continue;

            List<List<Object>> goodsSkuDetails = new ArrayList<>();
            List<Object> firstRow = new ArrayList<>(Collections.singletonList("颜色尺码"));
            goodsSkuDetails.add(firstRow);

            // 先收集所有唯一的gg2mc并确定其对应的ggwz2顺序
            Map<String, Integer> gg2mcWeightMap = new HashMap<>();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                String gg2mc = sku.getGg2mc();
                String ggwz2 = sku.getGgwz2();
                // An empty or null ggwz2 weighs 0 and sorts first. A non-numeric ggwz2 throws
                // NumberFormatException, since this version has no try block.
                int weight = 0;
                if (!TextUtils.isEmpty(ggwz2)) {
                    weight = Integer.parseInt(ggwz2);
                }
                // A size shared by several SKUs keeps the weight of the last SKU that carries it.
                gg2mcWeightMap.put(gg2mc, weight);
            }

            // 按ggwz2升序排序gg2mc列表
            List<String> sortedGg2mcList = sortedByWeight(gg2mcWeightMap);
            // On API 24 and above the stream sorts by the same weights. Both sorts are stable, so
            // sizes with equal weights stay in the map's iteration order either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sortedGg2mcList = gg2mcWeightMap.entrySet().stream()
                        .sorted(Map.Entry.comparingByValue())
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toList());
            }

            // 将排序后的gg2mc添加到第一行（尺码列表）
            firstRow.addAll(sortedGg2mcList);

            // 遍历SKU列表处理每一行数据
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                String gg1mc = sku.getGg1mc();
                String gg2mc = sku.getGg2mc();
                double today = sku.getSl();
                double yesterday = sku.getSl_2();
                // 尺码去重
                if (!firstRow.contains(gg2mc)) {
                    // Every size of these SKUs was already put in the header from the weight map,
                    // so this only adds a size that the first loop did not see.
                    firstRow.add(gg2mc);
                }

                // 处理颜色行
                int colorRowIndex = getColorRowIndex(goodsSkuDetails, gg1mc);
                // Colour rows are created in the order their colour first appears among the SKUs.
                if (colorRowIndex == -1) {
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1mc));
                    goodsSkuDetails.add(newColorRow);
                    colorRowIndex = goodsSkuDetails.size() - 1;
                }

                // 获取当前颜色行
                List<Object> colorRow = goodsSkuDetails.get(colorRowIndex);
                // 确保列表长度足够
                while (colorRow.size() < firstRow.size()) {
                    // The row grows to the header's length so any size column can be read.
                    colorRow.add(null);
                }

                // 累加数量
                int sizeIndex = firstRow.indexOf(gg2mc);
                // sizeIndex is at least 1, because the size was ensured in the header and cell 0
                // holds the label.
                Object oldValObj = colorRow.get(sizeIndex);
                if (oldValObj == null) {
                    // Example: sl 3 with sl_2 0 writes 3.0, while sl 3 with sl_2 5 writes "5/3".
                    colorRow.set(sizeIndex, yesterday == 0 ? Double.valueOf(today) : "" + (int) yesterday + "/" + (int) today);
                } else {
                    Double oldSl = cellTotal(oldValObj);
                    // The old total is read through cellTotal, which takes the number after '/',
                    // and the sl_2 of the current SKU replaces the old prefix. Example: "5/3" plus
                    // sl 2 with sl_2 0 gives 5.0, and with sl_2 4 gives "4/5".
                    colorRow.set(sizeIndex, yesterday == 0 ? Double.valueOf(oldSl + today) : "" + (int) yesterday + "/" + (int) (oldSl + today));
                }
            }

            // 将处理后的数组设置到DataBean中
            dataBean.setGoodsSkuDetails(goodsSkuDetails);
        }
        // The same list object is returned, with its beans changed in place.
        return list;
    }


    /**
     * Builds the grids the same way as transformMiDetailData3, with three differences. sl_1 is
     * used before the slash, SKUs with an sl of exactly 0 are left out of both the header and the
     * cells, and a non-numeric ggwz2 weighs 0 instead of throwing. A product whose SKUs all have
     * sl 0 gets a grid that holds only the header row.
     */
    public static List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> transformMiDetailData(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list) {
        if (list == null || list.isEmpty()) return list;

        // 遍历每个DataBean
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
            if (skuList == null || skuList.isEmpty()) continue;

            List<List<Object>> goodsSkuDetails = new ArrayList<>();
            List<Object> firstRow = new ArrayList<>(Collections.singletonList("颜色尺码"));
            goodsSkuDetails.add(firstRow);

            // 先收集所有唯一的gg2mc并确定其对应的ggwz2顺序
            Map<String, Integer> gg2mcWeightMap = new HashMap<>();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {

                // Skipping zero-quantity SKUs here keeps sizes that only they carry out of the
                // header.
                if (sku.getSl() == 0){
                    continue;
                }

                String gg2mc = sku.getGg2mc();
                String ggwz2 = sku.getGgwz2();
                int weight = 0;
                if (!TextUtils.isEmpty(ggwz2)) {
                    // Text that does not parse as an integer falls back to weight 0, so it sorts
                    // with the unweighted sizes.
                    try {
                        weight = Integer.parseInt(ggwz2);
                    } catch (NumberFormatException ignored) {
                        weight = 0;
                    }
                }
                gg2mcWeightMap.put(gg2mc, weight);
            }

            // 按ggwz2升序排序gg2mc列表
            List<String> sortedGg2mcList = sortedByWeight(gg2mcWeightMap);
            // Sorts by the same weights as sortedByWeight; both sorts are stable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sortedGg2mcList = gg2mcWeightMap.entrySet().stream()
                        .sorted(Map.Entry.comparingByValue())
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toList());
            }

            // 将排序后的gg2mc添加到第一行（尺码列表）
            firstRow.addAll(sortedGg2mcList);

            // 遍历SKU列表处理每一行数据
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {

                // This skip must match the one in the weighting loop, so that every size reaching
                // the cells is already in the header.
                if (sku.getSl() == 0){
                    continue;
                }

                String gg1mc = sku.getGg1mc();
                String gg2mc = sku.getGg2mc();
                double today = sku.getSl();
                // sl_1 becomes the figure before the slash. Example: sl 4 with sl_1 6 writes
                // "6/4", and with sl_1 0 writes 4.0.
                double yesterday = sku.getSl_1();
                // 尺码去重
                if (!firstRow.contains(gg2mc)) {
                    firstRow.add(gg2mc);
                }

                // 处理颜色行
                int colorRowIndex = getColorRowIndex(goodsSkuDetails, gg1mc);
                if (colorRowIndex == -1) {
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1mc));
                    goodsSkuDetails.add(newColorRow);
                    colorRowIndex = goodsSkuDetails.size() - 1;
                }

                // 获取当前颜色行
                List<Object> colorRow = goodsSkuDetails.get(colorRowIndex);
                // 确保列表长度足够
                while (colorRow.size() < firstRow.size()) {
                    colorRow.add(null);
                }

                // 累加数量
                int sizeIndex = firstRow.indexOf(gg2mc);
                Object oldValObj = colorRow.get(sizeIndex);
                if (oldValObj == null) {
                    // Example: a first SKU with sl 2 and sl_1 0 writes 2.0, and a second one on
                    // the same cell with sl 3 and sl_1 0 makes it 5.0.
                    colorRow.set(sizeIndex, yesterday == 0 ? Double.valueOf(today) : "" + (int) yesterday + "/" + (int) today);
                } else {
                    Double oldSl = cellTotal(oldValObj);
                    colorRow.set(sizeIndex, yesterday == 0 ? Double.valueOf(oldSl + today) : "" + (int) yesterday + "/" + (int) (oldSl + today));
                }
            }

            // 将处理后的数组设置到DataBean中
            dataBean.setGoodsSkuDetails(goodsSkuDetails);
        }
        return list;
    }

    /**
     * Builds each product's stock-in grid, in which every cell is the text "sl/rksl". SKUs whose
     * sl and rksl are both 0 are left out. Sizes are ordered by ggwz2, with an empty ggwz2
     * weighing 0, and a non-numeric ggwz2 throws NumberFormatException. Products with a null or
     * empty SKU list keep their existing grid.
     */
    public static List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> transformMiDetailDataRuku(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list) {
        if (list == null || list.isEmpty()) return list;

        // 遍历每个DataBean
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
            if (skuList == null || skuList.isEmpty()) continue;

            List<List<Object>> goodsSkuDetails = new ArrayList<>();
            List<Object> firstRow = new ArrayList<>(Collections.singletonList("颜色尺码"));
            goodsSkuDetails.add(firstRow);

            // 先收集所有唯一的gg2mc并确定其对应的ggwz2顺序
            Map<String, Integer> gg2mcWeightMap = new HashMap<>();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {

                double sl = sku.getSl();
                double rksl = sku.getRksl();
                // A SKU is kept when either quantity is non-zero, so a size with nothing ordered
                // but something received still gets a column.
                if (sl == 0 && rksl == 0){
                    continue;
                }

                String gg2mc = sku.getGg2mc();
                String ggwz2 = sku.getGgwz2();
                int weight = 0;
                if (!TextUtils.isEmpty(ggwz2)) {
                    // Unlike transformMiDetailData, this parse has no try block, so bad text stops
                    // the whole transform.
                    weight = Integer.parseInt(ggwz2);
                }
                gg2mcWeightMap.put(gg2mc, weight);
            }

            // 按ggwz2升序排序gg2mc列表
            List<String> sortedGg2mcList = sortedByWeight(gg2mcWeightMap);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sortedGg2mcList = gg2mcWeightMap.entrySet().stream()
                        .sorted(Map.Entry.comparingByValue())
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toList());
            }

            // 将排序后的gg2mc添加到第一行（尺码列表）
            firstRow.addAll(sortedGg2mcList);

            // 遍历SKU列表处理每一行数据
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {

                String gg1mc = sku.getGg1mc();
                String gg2mc = sku.getGg2mc();

                double sl = sku.getSl();
                double rksl = sku.getRksl();
                if (sl == 0 && rksl == 0){
                    continue;
                }
                // 尺码去重
                if (!firstRow.contains(gg2mc)) {
                    firstRow.add(gg2mc);
                }

                // 处理颜色行
                int colorRowIndex = getColorRowIndex(goodsSkuDetails, gg1mc);
                if (colorRowIndex == -1) {
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1mc));
                    goodsSkuDetails.add(newColorRow);
                    colorRowIndex = goodsSkuDetails.size() - 1;
                }

                // 获取当前颜色行
                List<Object> colorRow = goodsSkuDetails.get(colorRowIndex);
                // 确保列表长度足够
                while (colorRow.size() < firstRow.size()) {
                    colorRow.add(null);
                }

                // 累加数量
                int sizeIndex = firstRow.indexOf(gg2mc);
                Object oldValObj = colorRow.get(sizeIndex);
                if (oldValObj == null) {
                    // Fractions are cut by the int casts. Example: sl 2 and rksl 1 write "2/1".
                    colorRow.set(sizeIndex,  "" + (int) sl + "/" + (int) rksl);
                } else {
                    // Reads the part before '/' of the earlier cell, which this method always
                    // wrote as text.
                    double oldSl = Double.parseDouble(oldValObj.toString().split("/")[0]);
                    // The sl figures add up, but the rksl figure is replaced. Example: "2/1"
                    // followed by a SKU with sl 3 and rksl 4 gives "5/4".
                    colorRow.set(sizeIndex,  "" + (int) (oldSl + sl) + "/" + (int) rksl);
                }
            }

            // 将处理后的数组设置到DataBean中
            dataBean.setGoodsSkuDetails(goodsSkuDetails);
        }
        return list;
    }

    // 将数据转为多维数组（规则：[0][0]固定为"颜色尺码"，[0][1]开始是gg2mc值；[1]开始是gg1mc，[1][1]开始是对应数量）
    public static List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> transformMiDetailData2(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list) {
        // Builds grids whose cells hold only the summed sl as a Double, with sizes ordered by
        // ggwz2. Products with a null or empty SKU list keep their existing grid, and the same
        // list is returned with its beans changed in place.
        if (list == null || list.isEmpty()) return list;

        // 遍历每个DataBean
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
            if (skuList == null || skuList.isEmpty()) continue;

            List<List<Object>> goodsSkuDetails = new ArrayList<>();
            List<Object> firstRow = new ArrayList<>(Collections.singletonList("颜色尺码"));
            goodsSkuDetails.add(firstRow);

            // 先收集所有唯一的gg2mc并确定其对应的ggwz2顺序
            Map<String, Integer> gg2mcWeightMap = new HashMap<>();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                String gg2mc = sku.getGg2mc();
                String ggwz2 = sku.getGgwz2();
                // A null or empty ggwz2 weighs 0 and sorts first, as in transformMiDetailData3.
                int weight = TextUtils.isEmpty(ggwz2) ? 0 : Integer.parseInt(ggwz2);
                // A size shared by several SKUs keeps the weight of the last SKU that carries it.
                gg2mcWeightMap.put(gg2mc, weight);
            }

            // 按ggwz2升序排序gg2mc列表
            List<String> sortedGg2mcList = sortedByWeight(gg2mcWeightMap);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sortedGg2mcList = gg2mcWeightMap.entrySet().stream()
                        .sorted(Map.Entry.comparingByValue())
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toList());
            }

            // 将排序后的gg2mc添加到第一行（尺码列表）
            firstRow.addAll(sortedGg2mcList);

            // 遍历SKU列表处理每一行数据
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                String gg1mc = sku.getGg1mc();
                String gg2mc = sku.getGg2mc();
                double today = sku.getSl();
                // 尺码去重
                if (!firstRow.contains(gg2mc)) {
                    firstRow.add(gg2mc);
                }

                // 处理颜色行
                int colorRowIndex = getColorRowIndex(goodsSkuDetails, gg1mc);
                if (colorRowIndex == -1) {
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1mc));
                    goodsSkuDetails.add(newColorRow);
                    colorRowIndex = goodsSkuDetails.size() - 1;
                }

                // 获取当前颜色行
                List<Object> colorRow = goodsSkuDetails.get(colorRowIndex);
                // 确保列表长度足够
                while (colorRow.size() < firstRow.size()) {
                    colorRow.add(null);
                }

                // 累加数量
                int sizeIndex = firstRow.indexOf(gg2mc);
                Object oldValObj = colorRow.get(sizeIndex);
                if (oldValObj == null) {
                    // today is a double, so the cell is boxed as a Double, which the cast in the
                    // else branch relies on.
                    colorRow.set(sizeIndex, today);
                } else {
                    // Every cell in this grid is written here as a Double, so the cast holds.
                    // Example: 2.0 plus sl 3 gives 5.0.
                    Double oldSl = (Double) oldValObj;
                    colorRow.set(sizeIndex, oldSl + today);
                }
            }

            // 将处理后的数组设置到DataBean中
            dataBean.setGoodsSkuDetails(goodsSkuDetails);
        }
        return list;
    }

    // 将数据转为多维数组（规则：[0][0]固定为"颜色尺码"，[0][1]开始是gg2mc值；[1]开始是gg1mc，[1][1]开始是对应数量）
    public static List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> transformPrintData(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list) {
        // Same as transformMiDetailData2: cells hold only the summed sl, and an empty ggwz2
        // weighs 0.
        if (list == null || list.isEmpty()) return list;

        // 遍历每个DataBean
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
            // Products without SKUs keep whatever grid they already had.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
            if (skuList == null || skuList.isEmpty()) continue;

            List<List<Object>> goodsSkuDetails = new ArrayList<>();
            List<Object> firstRow = new ArrayList<>(Collections.singletonList("颜色尺码"));
            goodsSkuDetails.add(firstRow);

            // 先收集所有唯一的gg2mc并确定其对应的ggwz2顺序
            Map<String, Integer> gg2mcWeightMap = new HashMap<>();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                String gg2mc = sku.getGg2mc();
                String ggwz2 = sku.getGgwz2();
                // A non-numeric ggwz2 throws NumberFormatException out of the method.
                int weight = TextUtils.isEmpty(ggwz2) ? 0 : Integer.parseInt(ggwz2);
                gg2mcWeightMap.put(gg2mc, weight);
            }

            // 按ggwz2升序排序gg2mc列表
            List<String> sortedGg2mcList = sortedByWeight(gg2mcWeightMap);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sortedGg2mcList = gg2mcWeightMap.entrySet().stream()
                        .sorted(Map.Entry.comparingByValue())
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toList());
            }

            // 将排序后的gg2mc添加到第一行（尺码列表）
            firstRow.addAll(sortedGg2mcList);

            // 遍历SKU列表处理每一行数据
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                String gg1mc = sku.getGg1mc();
                String gg2mc = sku.getGg2mc();
                double today = sku.getSl();
                // The sl_1 value read here does not reach any cell; each cell gets only the summed
                // sl.
                double yesterday = sku.getSl_1();
                // 尺码去重
                if (!firstRow.contains(gg2mc)) {
                    firstRow.add(gg2mc);
                }

                // 处理颜色行
                int colorRowIndex = getColorRowIndex(goodsSkuDetails, gg1mc);
                if (colorRowIndex == -1) {
                    List<Object> newColorRow = new ArrayList<>(Collections.singletonList(gg1mc));
                    goodsSkuDetails.add(newColorRow);
                    colorRowIndex = goodsSkuDetails.size() - 1;
                }

                // 获取当前颜色行
                List<Object> colorRow = goodsSkuDetails.get(colorRowIndex);
                // 确保列表长度足够
                while (colorRow.size() < firstRow.size()) {
                    colorRow.add(null);
                }

                // 累加数量
                int sizeIndex = firstRow.indexOf(gg2mc);
                Object oldValObj = colorRow.get(sizeIndex);
                if (oldValObj == null) {
                    colorRow.set(sizeIndex, today);
                } else {
                    // Every cell in this grid is written here as a Double, so the cast holds.
                    // Example: 1.0 plus sl 2 gives 3.0.
                    Double oldSl = (Double) oldValObj;
                    colorRow.set(sizeIndex, oldSl + today);
                }
            }

            // 将处理后的数组设置到DataBean中
            dataBean.setGoodsSkuDetails(goodsSkuDetails);
        }
        return list;
    }

    // Orders the keys by ascending weight, on every API level.
    private static List<String> sortedByWeight(final Map<String, Integer> weights) {
        // Every key comes from the same map, so weights.get never returns null during the sort.
        List<String> keys = new ArrayList<>(weights.keySet());
        // Collections.sort is stable, so keys with equal weights keep the map's iteration order.
        // Example: {"M":2, "S":1, "L":2} gives S first, followed by M and L in map order.
        Collections.sort(keys, (a, b) -> Integer.compare(weights.get(a), weights.get(b)));
        return keys;
    }

    // Reads the quantity of a grid cell. For "x/y" text it is the part after "/".
    private static double cellTotal(Object cell) {
        // Numeric cells of any boxed type, such as Integer or Double, are read through
        // doubleValue.
        if (cell instanceof Number) {
            return ((Number) cell).doubleValue();
        }
        String text = cell.toString();
        // Text without '/' gives an indexOf of -1, so substring(0) parses the whole text. Example:
        // "3/7" gives 7.0 and "4" gives 4.0. Any other text throws NumberFormatException, and a
        // null cell throws before this line.
        return Double.parseDouble(text.substring(text.indexOf('/') + 1));
    }

    // 辅助方法：查找指定gg1mc的行索引
    public static int getColorRowIndex(List<List<Object>> data, String gg1mc) {
        // Row 0 is the size header, so the search starts at row 1. Rows that are null, or whose
        // first cell is null, are passed over, and the first row whose first cell equals gg1mc
        // wins.
        for (int i = 1; i < data.size(); i++) {  // 从索引1开始查找，跳过表头行
            if (data.get(i) != null && data.get(i).get(0) != null) {
                if (data.get(i).get(0).equals(gg1mc)) {
                    return i;
                }
            }
        }
        // -1 tells callers to append a new colour row. A null gg1mc never matches, because
        // equals(null) is false, so each call with a null colour leads the caller to add another
        // row.
        return -1;  // 未找到
    }
}
