package com.galronex.f8laike.view.activity;

import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sales screen for the cashier. Scanned goods are merged into the cart, their stock is taken from
 * several sources, and prices are set either locally or by a delayed promotion request.
 */
public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener
{

    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();

    private SYVipKardEntity.DataDTOX dataVipInfo;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private SyCarGoodsAdapter adapter;
    private JSONArray currGoodsJson;
    /**
     * Stock count from the last currGoodsJson row that matched, truncated to an int.
     */
    private int baseKcsl;

    /**
     * While true, getPromotion always asks the server. It is reset after each request and when the
     * cart is empty.
     */
    private boolean isDeleteStatu;
    private boolean isExit = false;
    double totalPrice;
    String daoGouName = "";
    String daoGouCode = "";

    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    private List<Map<String, String>> tempHYList;
    /**
     * Lines whose price was changed by a confirmed birthday discount.
     */
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();

    private int soundID;
    private SoundPool soundPool;
    private boolean jcStatus = false; // 判断是否是寄存
    /**
     * Consumed by the local pricing path in getPromotion, which clears it.
     */
    private boolean isRefreshMoling = false;

    private void addScanList(List<SyShowPriceListEntity.DataBean> bean) {
        refreshMoling();
        List<SyShowPriceListEntity.DataBean> tempScanData = new ArrayList<>();
        List<SyShowPriceListEntity.DataBean> tempData = adapter.getData();
        LogUtils.i( goodsList.size() + "============addScanGoods  " + tempData.size());
        for (SyShowPriceListEntity.DataBean item : bean) {
            LogUtils.i( item.getSpdm() + "==" + item.getGg1_dm());
            for (SyShowPriceListEntity.DataBean itemTemp : tempData) {
                // Stock is copied from a cart line with the same spdm, gg1 and gg2, so a repeat
                // scan starts from the count already on screen. Later sources below overwrite it
                // in this order: currGoodsJson, then the database, then tempHYList, which wins.
                if (itemTemp.getSpdm().equals(item.getSpdm()) && itemTemp.getGg1_dm().equals(item.getGg1_dm()) && itemTemp.getGg2_dm().equals(item.getGg2_dm())){
                    LogUtils.i("============setKcsl  " + itemTemp.getKcsl()) ;
                    item.setKcsl(itemTemp.getKcsl());

                }
                String daMaItem = item.getSpwym();
                // A unique code already in the cart aborts the whole batch. Nothing from this call
                // is added, including items checked earlier in the loop.
                if (!TextUtils.isEmpty(daMaItem) && itemTemp.getSpwym().equals(daMaItem)){
                    ToastUtils.showShort("唯一码商品不允许多次录入!");
                    return;
                }
            }
            if (currGoodsJson != null) {
                for (Object o1 : currGoodsJson) {
                    JSONObject jsonObject = (JSONObject) o1;
                    String spdm = jsonObject.getString("spdm");
                    String gg1dm = jsonObject.getString("gg1dm");
                    String gg2dm = jsonObject.getString("gg2dm");
                    String kcsl = jsonObject.getString("kcsl");
                    String kwdm = jsonObject.getString("kwdm");
                    String kwmc = jsonObject.getString("kwmc");
                    String spwym = jsonObject.getString("spwym");
                    if (spdm.equals(item.getSpdm()) && gg1dm.equals(item.getGg1_dm()) && gg2dm.equals(item.getGg2_dm())) {
                        LogUtils.i("添加原来的库存数量" + kcsl);
                        item.setKcsl(kcsl);
                        item.setKwmc(kwmc);
                        item.setKw_id(kwdm);
                        try {
                            // The value is truncated, so "12.7" gives 12. A number that cannot be
                            // parsed leaves baseKcsl at its previous value.
                            baseKcsl = (int) Double.parseDouble(kcsl);
                        } catch (NumberFormatException e) {
                        }
                        // Only the first matching JSON row is used. The database and tempHYList
                        // loops have no break, so the last match wins there.
                        break;
                    }
                }
            }
            // 查询保存在数据库中的商品库存数
            List<GoodsDetailBean> userInfo = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
            if (userInfo != null && userInfo.size() > 0)
            {
                for (int i = 0; i < userInfo.size(); i++)
                {
                    if (userInfo.get(i).getSpdm().equals(item.getSpdm()) && userInfo.get(i).getGg1_dm().equals(item.getGg1_dm()) && userInfo.get(i).getGg2_dm().equals(item.getGg2_dm()))
                    {
                        LogUtils.i("回显库存===" + userInfo.get(i).getKcsl());
                        item.setKcsl(userInfo.get(i).getKcsl());
                        item.setKwmc(userInfo.get(i).getKwmc());
                    }
                }
            }
            if (tempHYList != null && tempHYList.size() > 0) {
                for (Map<String, String> map : tempHYList) {
                    // Entries missing any of the three keys cannot be matched and are ignored.
                    if (map.get("spdm") == null || map.get("gg1dm") == null || map.get("gg2dm") == null) {
                        continue;
                    }
                    if (map.get("spdm").equals(item.getSpdm()) && map.get("gg1dm").equals(item.getGg1_dm()) && map.get("gg2dm").equals(item.getGg2_dm())) {
                        item.setKcsl(map.get("kcsl"));
                    }
                }
            }

            if (jcStatus) {
                item.setJcStatus(true);
                // A deposited item starts with its deposit count equal to its quantity.
                item.setJc_num(item.getSl());
            }
            tempScanData.add(item);
        }

        LogUtils.i( "============addScanGoods");
        // New items go in at position 0, so the newest scan is always at the top of the list.
        adapter.addData(0, tempScanData);
        checkExchange(tempScanData);
    }

    private void showAlertGoods(String title, String message, int status, List<SyShowPriceListEntity.DataBean> bean, ReadStockBean.DataBeanX.DataBean dataBean) {
        // The alert sound plays before the popup, whatever the status is.
        soundPool.play(this.soundID, 1, 1, 0, 0, 1);
        BasePopupView pv1;
        // Status 1 shows a single button and only informs. Only status 0 adds the goods when
        // confirmed.
        if (status == 1) {
            pv1 = new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, message, "我知道了"));

        }else{
            pv1 = new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, message));
        }

        ((AlertPopuWindow)pv1).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == 0) {
                    addScanGoodsSm(bean,dataBean);
                }
            }
        });
        ((AlertPopuWindow)pv1).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling drops the pending selection.
                selectList.clear();
            }
        });

        pv1.show();
    }

    private void showAlertGoodsGkw(String title, String message, int status, SyShowPriceListEntity.DataBean item, double kcsl, int finalSubtractNum, String kwid, String kwmc) {
        BasePopupView pv;
        if (status == 1) {
            pv = new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, message, "我知道了"));

        }else{
            pv = new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, message));
        }
        ((AlertPopuWindow)pv).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setKcsl(kcsl + "");
                item.setKwmc(kwmc);
                item.setKw_id(kwid);
                adapter.notifyDataSetChanged();
            }
        });
        ((AlertPopuWindow)pv).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        pv.show();
    }

    private void getPromotion(List<SyShowPriceListEntity.DataBean> dataBeanList) {
        if (dataBeanList == null || dataBeanList.size() == 0){
            isDeleteStatu = false;
        }else{
            boolean boolResult = true;
            for (SyShowPriceListEntity.DataBean dataBean : dataBeanList) {
                // If every line is marked exit or change, nothing is recalculated and
                // isDeleteStatu keeps its value.
                if (!dataBean.isExit() && !dataBean.isChange()){
                    boolResult = false;
                    break;
                }
            }
            if (boolResult) {
                return;
            }
            SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();


            // While isDeleteStatu is true, the local path is bypassed and the request is always
            // sent, and then the flag is cleared.
            if (syUserInfo != null && !isDeleteStatu) {
                String autocx = syUserInfo.getZdkzb().getAutocx();
                LogUtils.i( "=============是否自动促销  " + autocx);
                // "1".equals also treats a null autocx as "not automatic". In that case prices are
                // computed locally and no request is sent.
                if (!"1".equals(autocx)) {
                    jiSuanJiaGe();
                    if (isRefreshMoling) {
                        // The saved rounding amount is subtracted from the total and spread back
                        // over the lines. Example: total 100.5 with SY_ML "0.5" spreads 100.0.
                        // Below API 24 this is skipped, but the flag is still cleared.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            List<SyShowPriceListEntity.DataBean> dataList = adapter.getData();
                            String SY_ML = SPUtils.getInstance().getString("SY_ML");
                            if (!TextUtils.isEmpty(SY_ML)) {
                                double subtract = Double.parseDouble(SY_ML);
                                double redistributedPrice = NumberUtils.subtract(totalPrice,subtract);
                                redistributeTotalPrice(dataList,redistributedPrice);
                            }
                        }
                        isRefreshMoling = false;
                    }
                    return;
                }
            }
            isDeleteStatu = false;
            // This waits 1000 ms before building the request. The list is read at that moment, not
            // when getPromotion was called. A Handler made with no Looper argument binds to the
            // calling thread, so that thread must have one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonOBJ = new JSONObject();
                    jsonOBJ.put("zddm", UserManager.getSYUserShopCode());
                    jsonOBJ.put("wk_kh", "");
                    jsonOBJ.put("wk_zk", 1);
                    jsonOBJ.put("spinput_act", 0);
                    jsonOBJ.put("vip_change", 0);
                    // The VIP code must not be null here. With no VIP, the discount rate sent is
                    // 1, meaning no discount.
                    if (currentVip != null && currentVip.getVip_code().length()>0) {
                        jsonOBJ.put("vpdm", currentVip.getVip_code());
                        jsonOBJ.put("vpzk", currentVip.getRebate());
                        jsonOBJ.put("vplbdm", currentVip.getCategory_id());
                        jsonOBJ.put("input_vip_after_input_good",1);
                    } else {
                        jsonOBJ.put("vpdm", "");
                        jsonOBJ.put("vpzk", 1);
                        jsonOBJ.put("vplbdm", "");
                        jsonOBJ.put("input_vip_after_input_good",0);
                    }

                    JSONArray mxArray = new JSONArray();

                    for (int i = 0; i < dataBeanList.size(); i++) {
                        SyShowPriceListEntity.DataBean salesGoodsInfo = dataBeanList.get(i);
                        // Birthday-discount lines (status 7) are priced locally and never sent for
                        // promotion.
                        if (salesGoodsInfo.getGoods_status() == 7){
                            continue;
                        }
                        JSONObject mxInfo = new JSONObject();
                        mxInfo.put("possptm",salesGoodsInfo.getSpwym());
                        // sp_id is the index in the full list, skipped lines included, so the ids
                        // sent can have gaps.
                        mxInfo.put("sp_id", i);
                        LogUtils.i(salesGoodsInfo.getSpmc() + "  goods_sort_index    " + (dataBeanList.size() - (i + 1)));
                        // The sort index counts from the bottom. With 3 lines, index 0 gets 2 and
                        // index 2 gets 0, so the newest line has the highest index. It is also
                        // written back to the bean.
                        salesGoodsInfo.setGoods_sort_index(dataBeanList.size() - (i + 1));
                        mxInfo.put("goods_sort_index",dataBeanList.size() - (i + 1));

                        mxInfo.put("spdm", salesGoodsInfo.getSpdm());
                        mxInfo.put("spmc",salesGoodsInfo.getSpmc());
                        mxInfo.put("gg1_id",salesGoodsInfo.getGg1_dm());
                        mxInfo.put("gg2_id",salesGoodsInfo.getGg2_dm());
                        mxInfo.put("epc",salesGoodsInfo.getEpc());

                        double sumJe = salesGoodsInfo.getJe();
                        double itemPrice = salesGoodsInfo.getDj();
                        Integer slShu = salesGoodsInfo.getSl();

                        // 是否改价
                        if (salesGoodsInfo.isIs_change_price_rebate()){
                            mxInfo.put("sp_status", 21);
                        }else{
                            mxInfo.put("sp_status", 0);
                        }

                        // 是否是生日优惠标志
                        mxInfo.put("is_sr", salesGoodsInfo.getIs_sr());
                        // 商品状态  7代表生日优惠
                        mxInfo.put("goods_status", salesGoodsInfo.getGoods_status());

                        mxInfo.put("kbzddz_no","");
                        mxInfo.put("vpxe","0");
                        mxInfo.put("zdfjid",0);
                        mxInfo.put("cx","" + salesGoodsInfo.getCx());
                        mxInfo.put("kbfj",0);
                        mxInfo.put("price",itemPrice);
                        mxInfo.put("zk", salesGoodsInfo.getZk());
                        mxInfo.put("sjzk",salesGoodsInfo.getZk());
                        mxInfo.put("dj",itemPrice);
                        mxInfo.put("je",sumJe);
                        mxInfo.put("sl",slShu);
                        mxInfo.put("num",slShu);
                        mxInfo.put("spzk", salesGoodsInfo.getSpzk());

                        String kw_id = salesGoodsInfo.getKw_id()==null?"":salesGoodsInfo.getKw_id();
                        String kwmc = salesGoodsInfo.getKwmc()==null?"":salesGoodsInfo.getKwmc();

                        // A line with no location falls back to kw_id 0, code "000" and the
                        // ordinary location name.
                        mxInfo.put("kw_id",  kw_id.length() > 0 ? kw_id : 0);
                        mxInfo.put("kwdm",  kw_id.length() > 0 ? kw_id : "000");
                        mxInfo.put("kwmc",  kwmc.length() > 0 ? kwmc :"普通库位");

                        mxInfo.put("sptm",salesGoodsInfo.getSptm());
                        mxInfo.put("kb_id","0");
                        mxInfo.put("zdcx_id","0");
                        mxInfo.put("tj","0");
                        mxInfo.put("tejia","0");
                        mxInfo.put("pp_id","");
                        mxInfo.put("ckj", salesGoodsInfo.getCkj());
                        mxInfo.put("ckj_i",salesGoodsInfo.getCkj_i());
                        mxInfo.put("zjf",salesGoodsInfo.getZjf()==null?"":salesGoodsInfo.getZjf());
                        mxInfo.put("bzj",salesGoodsInfo.getCkj());
                        mxInfo.put("bz",salesGoodsInfo.getBz()==null?"":salesGoodsInfo.getBz());
                        mxInfo.put("gg1_mc",salesGoodsInfo.getGg1_mc());
                        mxInfo.put("gg2_mc",salesGoodsInfo.getGg2_mc());
                        mxInfo.put("gg1_dm", salesGoodsInfo.getGg1_dm());
                        mxInfo.put("gg2_dm",salesGoodsInfo.getGg2_dm());

                        mxInfo.put("gg3_id","0");
                        mxInfo.put("gg3_mc","");
                        mxInfo.put("dz_djh","");
                        mxInfo.put("djdh","");
                        mxInfo.put("clwz","");
                        LogUtils.i("kcsl============ "  + salesGoodsInfo.getKcsl());
                        mxInfo.put("kcsl",salesGoodsInfo.getKcsl()==null ? "0" :salesGoodsInfo.getKcsl());
                        mxInfo.put("zkdy_id","");
                        mxInfo.put("kbsp_id","0");
                        mxInfo.put("kbcx_spid","0");
                        mxInfo.put("jfbl","0");
                        mxInfo.put("jrbl","1");
                        mxInfo.put("cx_rl","0");
                        mxInfo.put("jf","");
                        mxInfo.put("mx_id","");
                        mxInfo.put("dgy_id",daoGouCode!=null?daoGouCode:"");
                        mxInfo.put("dgy_mc",daoGouName!=null?daoGouName:"");
                        mxInfo.put("dgy_qz","1");
                        mxInfo.put("dgy_dm",daoGouCode!=null?daoGouCode:"");
                        mxInfo.put("qtsygj","0");
                        mxInfo.put("weborder","0");
                        mxInfo.put("kbfj_rl","0");
                        mxInfo.put("is_hyj","0");
                        mxInfo.put("zdcxdh","");
                        mxInfo.put("zdcxmc","");
                        mxInfo.put("zkq_sy","1");
                        mxArray.add(mxInfo);

                    }

                    jsonOBJ.put("mx",mxArray);

                    mPresenter.getGoodPromotion(jsonOBJ.toString());
                }
            }, 1000);

        }

    }

    private void showBirthdayDialog(List<SyShowPriceListEntity.DataBean> tempList) {
        BasePopupView pv = new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, "提示","确认要使用生日优惠吗？","确定","取消"));

        ((AlertPopuWindow)pv).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (SyShowPriceListEntity.DataBean dataBean : tempList) {
                    // Lines that already have the birthday discount are not discounted a second
                    // time.
                    if (dataBean.getGoods_status() == 7) {
                        continue;
                    }else {
                        dataBean.setGoods_status(7);
                    }
                    // The line is flagged as birthday even when sryh_zk is empty or "1". It then
                    // keeps its price and is not added to tempSryhList.
                    dataBean.setIs_sr(1);

                    // dataVipInfo must be set before the dialog is confirmed.
                    String sryhZk = dataVipInfo.getSryh_zk();
                    if (!TextUtils.isEmpty(sryhZk) && !"1".equals(sryhZk)) {
                        dataBean.setZk(Double.parseDouble(sryhZk));
                        // Price is reference price times the birthday rate. Example: ckj "200" and
                        // rate 0.8 give dj 160, and with sl 2 je is 320. An empty ckj gives 0.
                        double price = !TextUtils.isEmpty(dataBean.getCkj())?Double.parseDouble(dataBean.getCkj()):0;
                        double dj = price * dataBean.getZk();
                        dataBean.setDj(dj);
                        dataBean.setJe(dataBean.getDj() * dataBean.getSl());
                        tempSryhList.add(dataBean);
                    }
                }


                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
            }
        });
        ((AlertPopuWindow)pv).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SyShowPriceListEntity.DataBean> dataList1 = adapter.getData();
                LogUtils.i("==========刷新促销");
                getPromotion(dataList1);
                jiSuanJiaGe();
            }
        });
        pv.show();
    }

    /**
     * 核验生日优惠数量
     */
    private void checkGoodsSryhNum(List<SyShowPriceListEntity.DataBean> tempList) {
        int allSryhNum = 0;
        List<SyShowPriceListEntity.DataBean> dataList = adapter.getData();
        for (SyShowPriceListEntity.DataBean dataBean : dataList) {
            if (dataBean.getGoods_status() == 7) {
                allSryhNum+=dataBean.getSl();
            }
        }
        int scanGoodsSryhNum = 0;
        for (SyShowPriceListEntity.DataBean dataBean : tempList) {
            scanGoodsSryhNum += dataBean.getSl();
        }
        LogUtils.i(scanGoodsSryhNum+"生日优惠数量=======" + allSryhNum);
        // Both the cart total and the new scan must fit the quota. Example: with a quota of 3 and
        // 2 already used, scanning 1 passes and scanning 2 is refused.
        if (allSryhNum <= dataVipInfo.getSryh_sl() && scanGoodsSryhNum <= (dataVipInfo.getSryh_sl() - allSryhNum)) {
            showBirthdayDialog(tempList);
        }else {
            ToastUtils.showLong("超过生日优惠");
            LogUtils.i("==========刷新促销");
            getPromotion(adapter.getData());
            jiSuanJiaGe();
        }
    }
}
