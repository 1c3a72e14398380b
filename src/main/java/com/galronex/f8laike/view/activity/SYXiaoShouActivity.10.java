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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checkout sales screen: keeps the cart adapter, member state and the flags that choose between
 * local pricing and server promotion.
 */
public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter>
        implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    private SyCarGoodsAdapter adapter;
    private SYVipKardEntity.DataDTOX dataVipInfo;
    private int baseKcsl;
    /**
     * When true, the next getPromotion call goes to the server even without autocx. It is reset
     * once used.
     */
    private boolean isDeleteStatu;
    private SoundPool soundPool;
    private int soundID;
    /**
     * Set by jiSuanJiaGe. It is the base from which the SY_ML credit is subtracted.
     */
    double totalPrice;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    String daoGouName = "";
    String daoGouCode = "";
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private List<Map<String, String>> tempHYList;
    /**
     * Pending selection from a scan alert. It is cleared when that alert is cancelled.
     */
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    private JSONArray currGoodsJson;
    /**
     * Only rows actually repriced by the birthday discount are collected here.
     */
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();
    /**
     * When on, every added row gets the jc status and a jc quantity equal to sl.
     */
    private boolean jcStatus = false;
    /**
     * Asks the next local price pass in getPromotion to spread the SY_ML credit over the rows.
     */
    private boolean isRefreshMoling = false;

    /**
     * Merges scanned goods into the cart. Rows match on the triple spdm, gg1_dm and gg2_dm. Stock
     * (kcsl) is overwritten by each source in turn: cart row, then currGoodsJson, then stored
     * GoodsDetailBean records, then tempHYList. So the last source that matches wins.
     */
    private void addScanList(List<SyShowPriceListEntity.DataBean> goodsBeans) {
        refreshMoling();


        List<SyShowPriceListEntity.DataBean> tempList = new ArrayList<>();
        List<SyShowPriceListEntity.DataBean> carlist = adapter.getData();
        LogUtils.i(goodsList.size() + "============addScanGoods  " + carlist.size());

        for (SyShowPriceListEntity.DataBean goodsBean : goodsBeans) {
            LogUtils.i(goodsBean.getSpdm() + "==" + goodsBean.getGg1_dm());
            for (SyShowPriceListEntity.DataBean carBean : carlist) {
                if (carBean.getSpdm().equals(goodsBean.getSpdm())
                        && carBean.getGg1_dm().equals(goodsBean.getGg1_dm())
                        && carBean.getGg2_dm().equals(goodsBean.getGg2_dm())) {
                    LogUtils.i("============setKcsl  " + carBean.getKcsl());
                    goodsBean.setKcsl(carBean.getKcsl());
                }

                String spwym = goodsBean.getSpwym();
                if (!TextUtils.isEmpty(spwym)) {
                    String spwymInCar = carBean.getSpwym();
                    if (spwymInCar.equals(spwym)) {
                        ToastUtils.showShort("唯一码商品不允许多次录入!");
                        // Returning here drops the whole batch, including beans already handled in
                        // this loop. Nothing is added to the adapter, and refreshMoling has
                        // already run.
                        return;
                    }
                }

            }

            if (currGoodsJson != null) {
                for (Object o : currGoodsJson) {
                    JSONObject jo = (JSONObject) o;
                    String spdm = jo.getString("spdm");
                    String gg1_dm = jo.getString("gg1dm");
                    String gg2_dm = jo.getString("gg2dm");
                    String kcsl = jo.getString("kcsl");
                    String kw_id = jo.getString("kwdm");
                    String kwmc = jo.getString("kwmc");
                    String spwym = jo.getString("spwym");
                    if (spdm.equals(goodsBean.getSpdm())
                            && gg1_dm.equals(goodsBean.getGg1_dm())
                            && gg2_dm.equals(goodsBean.getGg2_dm())) {
                        LogUtils.i("添加原来的库存数量" + kcsl);
                        goodsBean.setKcsl(kcsl);
                        goodsBean.setKwmc(kwmc);
                        goodsBean.setKw_id(kw_id);
                        try {
                            // Truncates toward zero, so "12.7" gives 12. Text that does not parse
                            // leaves the previous baseKcsl in place.
                            this.baseKcsl = (int) Double.parseDouble(kcsl);
                        } catch (NumberFormatException e) {
                        }
                        // Catalogue codes are taken from the stock record only where the scanned
                        // bean has none. Existing values are kept.
                        if (goodsBean.getPpdm() == null) {
                            String ppdm = jo.getString("ppdm");
                            goodsBean.setPpdm(ppdm);
                        }
                        if (goodsBean.getDldm() == null) {
                            String dldm = jo.getString("dldm");
                            goodsBean.setDldm(dldm);
                        }
                        if (goodsBean.getJjdm() == null) {
                            String jjdm = jo.getString("jjdm");
                            goodsBean.setJjdm(jjdm);
                        }
                        if (goodsBean.getNddm() == null) {
                            String nddm = jo.getString("nddm");
                            goodsBean.setNddm(nddm);
                        }
                        if (goodsBean.getXldm() == null) {
                            String xldm = jo.getString("xldm");
                            goodsBean.setXldm(xldm);
                        }
                        if (goodsBean.getSx1dm() == null) {
                            String sx1dm = jo.getString("sx1dm");
                            goodsBean.setSx1dm(sx1dm);
                        }
                        if (goodsBean.getSx2dm() == null) {
                            String sx2dm = jo.getString("sx2dm");
                            goodsBean.setSx2dm(sx2dm);
                        }
                        if (goodsBean.getSx3dm() == null) {
                            String sx3dm = jo.getString("sx3dm");
                            goodsBean.setSx3dm(sx3dm);
                        }
                        if (goodsBean.getSx4dm() == null) {
                            String sx4dm = jo.getString("sx4dm");
                            goodsBean.setSx4dm(sx4dm);
                        }
                        if (goodsBean.getSx5dm() == null) {
                            String sx5dm = jo.getString("sx5dm");
                            goodsBean.setSx5dm(sx5dm);
                        }
                        if (goodsBean.getSx6dm() == null) {
                            String sx6dm = jo.getString("sx6dm");
                            goodsBean.setSx6dm(sx6dm);
                        }
                        // 只取第一条匹配的库存记录
                        break;
                    }
                }
            }


            List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
            if (goodsDetailBeans != null && goodsDetailBeans.size() > 0) {

                for (GoodsDetailBean goodsDetailBean : goodsDetailBeans)
                    if (goodsDetailBean.getSpdm().equals(goodsBean.getSpdm()) && goodsDetailBean.getGg1_dm().equals(goodsBean.getGg1_dm()) && goodsDetailBean.getGg2_dm().equals(goodsBean.getGg2_dm())) {
                        LogUtils.i("回显库存===" + goodsDetailBean.getKcsl());
                        goodsBean.setKcsl(goodsDetailBean.getKcsl());
                        goodsBean.setKwmc(goodsDetailBean.getKwmc());
                    }


            }


            if(tempHYList!=null && tempHYList.size()>0){
                for(Map<String, String> item : tempHYList){
                    if(item.get("spdm") !=null && item.get("gg1dm") !=null && item.get("gg2dm") !=null) {
                        if (item.get("spdm").equals(goodsBean.getSpdm()) && item.get("gg1dm").equals(goodsBean.getGg1_dm()) && item.get("gg2dm").equals(goodsBean.getGg2_dm())) {
                            goodsBean.setKcsl(item.get("kcsl"));
                        }
                    }
                }
            }

            if (jcStatus) {
                goodsBean.setJcStatus(true);
                // In jc mode the jc quantity starts equal to the scanned quantity.
                goodsBean.setJc_num(goodsBean.getSl());
            }
            tempList.add(goodsBean);
        }
        // The member discount is applied to the batch before it reaches the adapter.
        applyMemberDiscountOnGoods(tempList);
        LogUtils.i("============addScanGoods");
        // Inserting at position 0 puts the newest scans at the top. getPromotion derives
        // goods_sort_index from this order.
        adapter.addData(0, tempList);
        checkExchange(tempList);
    }

    private void showAlertGoods(String title, String messgae, int type, final List<SyShowPriceListEntity.DataBean> goodsList, final ReadStockBean.DataBeanX.DataBean goods) {
        // The sound plays for every call, whatever the type.
        soundPool.play(soundID, 1, 1, 0, 0, 1); //播放提示音

        AlertPopuWindow alertPopuWindow;
        // Type 1 uses a single acknowledge button. Only type 0 adds the goods on confirm.
        if (type == 1) {
            alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, messgae, "我知道了"));
        } else {
            alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, messgae));
        }
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    addScanGoodsSm(goodsList, goods);
                }
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling drops the pending selection.
                selectList.clear();
            }
        });
        alertPopuWindow.show();


    }


    private void showAlertGoodsGkw(String title, String messgae, int type, SyShowPriceListEntity.DataBean goods, double kcsl, int kcslInt, String kw_id, String kwmc) {
        AlertPopuWindow alertPopuWindow;
        if (type == 1) {
            alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, messgae, "我知道了"));
        } else {
            alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, messgae));
        }
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is stored as the text of a double, so 5 becomes "5.0".
                goods.setKcsl(kcsl + "");
                goods.setKwmc(kwmc);
                goods.setKw_id(kw_id);
                adapter.notifyDataSetChanged();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPopuWindow.show();
    }

    private void getPromotion(List<SyShowPriceListEntity.DataBean> goodsBeans) {
        // Empty or null input clears the delete flag, so the next non-empty call follows the
        // normal autocx branch.
        if (goodsBeans == null || goodsBeans.size() == 0) {
            isDeleteStatu = false;
            return;
        }
        //所有数据都取消参与优惠了直接返回
        boolean isAll = true;
        for (SyShowPriceListEntity.DataBean goodsBean : goodsBeans) {
            if (!goodsBean.isExit() && !goodsBean.isChange()) {
                isAll = false;
                break;
            }
        }
        // When every row has left or been changed out of promotions, this returns without clearing
        // isDeleteStatu.
        if (isAll) return;
        SYUserInfoEntity.DataBeanX dataBean = UserManager.getSYUserInfo();
        // isDeleteStatu forces the server promotion path even when autocx is not "1". It is
        // cleared right after.
        if (dataBean != null && !isDeleteStatu) {
            String autocx = dataBean.getZdkzb().getAutocx(); //是否自动获取优惠信息
            LogUtils.i("=============是否自动促销  " + autocx);
            if ("1".equals(autocx)) {
            } else {
                jiSuanJiaGe();
                if (isRefreshMoling) {
                    // Redistributing the rounding credit needs API 24 (Build.VERSION_CODES.N) or
                    // higher. Below that the total stays unrounded. The flag is still cleared.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        List<SyShowPriceListEntity.DataBean> tempDatas = adapter.getData();
                        String totalMl = SPUtils.getInstance().getString("SY_ML");
                        if (!TextUtils.isEmpty(totalMl)) {
                            double credit = Double.parseDouble(totalMl);
                            // The rows share the total minus the stored credit. For example, a
                            // total of 105.6 with SY_ML "0.6" gives 105.0 to spread across the
                            // rows.
                            redistributeTotalPrice(tempDatas, NumberUtils.subtract(totalPrice, credit));
                        }
                    }
                    // One-shot flag: each redistribution needs a new refreshMoling request.
                    isRefreshMoling = false;
                }
                return;
            }
        }
        isDeleteStatu = false;
        // Falls through to here when autocx is "1", when isDeleteStatu is set, or when there is no
        // user info. The request goes out after 1000 ms. It uses the goodsBeans list passed to
        // this call, as it stands when the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                allMoneyDeal(goodsBeans, false);
                JSONObject yhObj = new JSONObject();
                yhObj.put("zddm", UserManager.getSYUserShopCode());
                yhObj.put("wk_kh", "");
                yhObj.put("wk_zk", 1);
                yhObj.put("spinput_act", 0);
                yhObj.put("vip_change", 0);
                // An empty vip code counts as no member: discount 1 and the input-vip flag 0.
                if (currentVip == null || currentVip.getVip_code().length() <= 0) {
                    yhObj.put("vpdm", "");
                    yhObj.put("vpzk", 1);
                    yhObj.put("vplbdm", "");
                    yhObj.put("input_vip_after_input_good", 0);
                } else {
                    yhObj.put("vpdm", currentVip.getVip_code());
                    yhObj.put("vpzk", currentVip.getRebate());
                    yhObj.put("vplbdm", currentVip.getCategory_id());
                    yhObj.put("input_vip_after_input_good", 1);
                }
                JSONArray mxArray = new JSONArray();
                // Rows with goods_status 7 (birthday price) are left out of the request. sp_id and
                // the sort index still count them. With 4 rows where row 1 has status 7, sp_id is
                // 0, 2, 3 and goods_sort_index is 3, 1, 0.
                for (int i = 0; i < goodsBeans.size(); i++) {
                    SyShowPriceListEntity.DataBean bean = goodsBeans.get(i);
                    if (bean.getGoods_status() == 7) {
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("possptm", bean.getSpwym());
                        jsonObject.put("sp_id", i);
                        LogUtils.i(bean.getSpmc() + "  goods_sort_index    " + (goodsBeans.size() - (i + 1)));
                        // The top row gets the highest index, and the last row gets 0. The value
                        // is also written back to the bean, not only to the request.
                        bean.setGoods_sort_index(goodsBeans.size() - (i + 1));
                        jsonObject.put("goods_sort_index", goodsBeans.size() - (i + 1));  //和列表顺序一致
                        jsonObject.put("spdm", bean.getSpdm());
                        jsonObject.put("spmc", bean.getSpmc());
                        jsonObject.put("gg1_id", bean.getGg1_dm());
                        jsonObject.put("gg2_id", bean.getGg2_dm());
                        jsonObject.put("epc", bean.getEpc());

                        double mje = bean.getJe();
                        double mdj = bean.getDj();
                        int msl = bean.getSl();
                        jsonObject.put("sp_status", bean.isIs_change_price_rebate() ? 21 : 0); //手动改过价格时为21
                        jsonObject.put("is_sr", bean.getIs_sr());  //生日优惠
                        jsonObject.put("goods_status", bean.getGoods_status());
                        jsonObject.put("kbzddz_no", "");
                        jsonObject.put("vpxe", "0");
                        jsonObject.put("zdfjid", 0);
                        jsonObject.put("cx", "" + bean.getCx());
                        jsonObject.put("kbfj", 0);
                        jsonObject.put("price", mdj);
                        jsonObject.put("zk", bean.getZk());
                        jsonObject.put("sjzk", bean.getZk());
                        jsonObject.put("dj", mdj);
                        jsonObject.put("je", mje);
                        jsonObject.put("sl", msl);
                        jsonObject.put("num", msl);
                        jsonObject.put("spzk", bean.getSpzk());
                        String kw_id = bean.getKw_id();
                        String kwmc = bean.getKwmc();
                        // Without a location, kw_id falls back to numeric 0, kwdm to "000" and
                        // kwmc to "普通库位".
                        jsonObject.put("kw_id", kw_id != null && kw_id.length() > 0 ? kw_id : 0);
                        jsonObject.put("kwdm", kw_id != null && kw_id.length() > 0 ? kw_id : "000");
                        jsonObject.put("kwmc", kwmc != null && kwmc.length() > 0 ? kwmc : "普通库位");
                        jsonObject.put("sptm", bean.getSptm());   //条形码
                        jsonObject.put("kb_id", "0");
                        jsonObject.put("zdcx_id", "0");
                        jsonObject.put("tj", "0");
                        jsonObject.put("tejia", "0");
                        jsonObject.put("pp_id", "");
                        jsonObject.put("ckj", bean.getCkj());
                        jsonObject.put("ckj_i", bean.getCkj_i());
                        jsonObject.put("zjf", bean.getZjf() != null ? bean.getZjf() : "");
                        jsonObject.put("bzj", bean.getCkj());
                        jsonObject.put("bz", bean.getBz()!=null?bean.getBz():"");
                        jsonObject.put("gg1_mc", bean.getGg1_mc());

                        jsonObject.put("gg2_mc", bean.getGg2_mc());

                        jsonObject.put("gg1_dm", bean.getGg1_dm());
                        jsonObject.put("gg2_dm", bean.getGg2_dm());
                        jsonObject.put("gg3_id", "0");
                        jsonObject.put("gg3_mc", "");
                        jsonObject.put("dz_djh", "");
                        jsonObject.put("djdh", "");
                        jsonObject.put("clwz", "");
                        LogUtils.i("kcsl============ "+ bean.getKcsl());
                        jsonObject.put("kcsl", bean.getKcsl() == null ? "0":bean.getKcsl() );     //库存数量
                        jsonObject.put("zkdy_id", "");
                        jsonObject.put("kbsp_id", "0");
                        jsonObject.put("kbcx_spid", "0");
                        jsonObject.put("jfbl", "0");
                        jsonObject.put("jrbl", "1");
                        jsonObject.put("cx_rl", "0");
                        jsonObject.put("jf", "");
                        jsonObject.put("mx_id", "");
                        jsonObject.put("dgy_id", daoGouCode != null ? daoGouCode : "");
                        jsonObject.put("dgy_mc", daoGouName != null ? daoGouName : "");
                        jsonObject.put("dgy_qz", "1");
                        jsonObject.put("dgy_dm", daoGouCode != null ? daoGouCode : "");
                        jsonObject.put("qtsygj", "0");
                        jsonObject.put("weborder", "0");
                        jsonObject.put("kbfj_rl", "0");
                        jsonObject.put("is_hyj", "0");
                        jsonObject.put("zdcxdh", "");
                        jsonObject.put("zdcxmc", "");
                        jsonObject.put("zkq_sy", "1");
                        String zk3 = bean.getZk3();
                        if (TextUtils.isEmpty(zk3)) {
                            zk3 = "1.0000";
                        }
                        jsonObject.put("zk3", zk3);
                        // Double discount applies only when the row has it and its price was not
                        // changed by hand.
                        jsonObject.put("is_apply_zsz_dzk", bean.isIs_double_discount() && !bean.isIs_change_price_rebate() ? 1 : 0);  //是否参与双打折
                        jsonObject.put("zsz_dzk_zk", bean.getZsz_dzk_zk());
                        double original_zsz_dzk_zk = bean.getOriginal_zsz_dzk_zk();
                        // A stored 0 is sent as 1.0000, the same neutral value zk3 falls back to.
                        if (original_zsz_dzk_zk == 0) {
                            original_zsz_dzk_zk = 1.0000;
                        }
                        jsonObject.put("original_zsz_dzk_zk", original_zsz_dzk_zk);

                        mxArray.add(jsonObject);
                    }

                }
                yhObj.put("mx", mxArray);
                mPresenter.getGoodPromotion(yhObj.toString());
            }
        }, 1000);
    }

    private void showBirthdayDialog(List<SyShowPriceListEntity.DataBean> tempList) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, "提示", "确认要使用生日优惠吗？", "确定", "取消"));

        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row not yet at status 7 is marked as birthday (is_sr 1). Only rows whose
                // sryh_zk is non-empty and not exactly "1" are repriced and added to tempSryhList.
                for (SyShowPriceListEntity.DataBean bean : tempList) {
                    if (bean.getGoods_status() != 7) {
                        bean.setGoods_status(7);
                        bean.setIs_sr(1); //生日优惠
                        String sryhZk = dataVipInfo.getSryh_zk();
                        if (!TextUtils.isEmpty(sryhZk) && !"1".equals(sryhZk)) {
                            bean.setZk(Double.parseDouble(sryhZk));
                            double ckj = 0;
                            if (!TextUtils.isEmpty(bean.getCkj())) {
                                ckj = Double.parseDouble(bean.getCkj());
                            }
                            // Price is ckj times the birthday discount. With ckj "200", zk 0.8 and
                            // sl 2, dj is 160 and je is 320. An empty ckj gives a price of 0.
                            double dj = ckj * bean.getZk();
                            bean.setDj(dj);
                            double je = dj * bean.getSl();
                            bean.setJe(je);
                            tempSryhList.add(bean);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining requests promotions again for the whole cart, not just the offered
                // rows.
                List<SyShowPriceListEntity.DataBean> tempList = adapter.getData();
                LogUtils.i("==========刷新促销");
                getPromotion(tempList);
                jiSuanJiaGe();
            }
        });
        alertPopuWindow.show();
    }


    /**
     * 检查生日优惠数量
     */
    private void checkGoodsSryhNum(List<SyShowPriceListEntity.DataBean> infoEntity) {
        List<SyShowPriceListEntity.DataBean> list = adapter.getData();
        int sryhNum = 0;
        for (SyShowPriceListEntity.DataBean bean : list) {
            if (bean.getGoods_status() == 7) {
                sryhNum += bean.getSl();
            }
        }
        int tempSryhNum = 0;
        for (SyShowPriceListEntity.DataBean bean : infoEntity) {
            tempSryhNum += bean.getSl();
        }
        LogUtils.i(tempSryhNum + "生日优惠数量=======" + sryhNum);
        if (sryhNum > dataVipInfo.getSryh_sl() || tempSryhNum > (dataVipInfo.getSryh_sl() - sryhNum)) {
            ToastUtils.showLong("超过生日优惠");
            LogUtils.i("==========刷新促销");
            getPromotion(adapter.getData());
            jiSuanJiaGe();
        } else {
            showBirthdayDialog(infoEntity);
        }
    }
}
