package com.galronex.f8laike.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements
        ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    //计算商品实时价格使用
    private SYVipKardEntity.DataDTOX dataVipInfo;
    private SyCarGoodsAdapter adapter;
    private int smKcsl = 0;   //单扫商品库存数量
    private boolean isRefreshMoling = false;  //是否已刷新默认模板的数据显示
    private String spkw;//是否需要选择商品的库位 为2时需要
    /**
     * Used as the location for spkw "1" scans when none was picked.
     */
    private String dsKwdm = "000";  //点扫需要使用的默认库位
    private String dskwmc;  //点扫需要使用的默认库位名称
    private boolean isShowEx = false;  //是否开启积分兑换
    private List<SyShowPriceListEntity.DataBean> tempGoodsList = new ArrayList<>();
    private boolean jcStatus = false;

    List<GoodsDetailBean> packageTempList = new ArrayList<>(); //整单商品暂存列表 用于需要获取数据进行加入到列表的商品数据
    List<SyShowPriceListEntity.DataBean> packageTempList2 = new ArrayList<>(); //整单商品暂存列表 用于需要获取数据进行加入到列表的商品数据

    private int checkNum = 0;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei; //单扫使用的商品库位信息

    private void addScanGoodsSm(List<SyShowPriceListEntity.DataBean> resBeanList, ReadStockBean.DataBeanX.DataBean dataBean) {
        // Must run before adapter.getData() is read, so the unique-code check also sees the cached
        // goods it puts back.
        refreshMoling();//刷新默认模板数据
        List<SyShowPriceListEntity.DataBean> scanAddList = new ArrayList<>();
        LogUtils.i("扫描添加商品============addScanGoodsSm");
        List<SyShowPriceListEntity.DataBean> dataBeans = adapter.getData();
        for (SyShowPriceListEntity.DataBean dataBean1 : resBeanList) {
            if ("2".equals(spkw) && entitiesDTOKuWei != null) {//设置库位
                dataBean1.setKw_id(entitiesDTOKuWei.getCode());
                dataBean1.setKwmc(entitiesDTOKuWei.getName());
            } else if ("1".equals(spkw)) {
                dataBean1.setKw_id(dsKwdm);
                dataBean1.setKwmc(dskwmc);
            }

            // Checks only rows already in the list, not repeats inside resBeanList itself; an
            // empty spwym never counts as a repeat.
            for (SyShowPriceListEntity.DataBean bean : dataBeans) {
                String spwym = dataBean1.getSpwym();
                if (!TextUtils.isEmpty(spwym) && spwym.equals(bean.getSpwym())) {
                    LogUtils.i("============");
                    ToastUtils.showShort("唯一码商品不允许多次录入!");
                    // One repeated unique code aborts the whole batch: nothing from resBeanList is
                    // added, though items before it already had their location set.
                    return;
                }
            }
            // Only the item matching the single-scanned stock row (code, name and colour) takes
            // smKcsl as stock and the row's sl as total stock.
            if (dataBean != null && dataBean1.getSpdm().equals(dataBean.getGoodsCode()) && dataBean1.getSpmc().equals(dataBean.getGoodsName()) && dataBean1.getGg1_mc().equals(dataBean.getColorName())) {
                LogUtils.i("单扫设置库存数量==" + smKcsl);
                dataBean1.setKcsl(smKcsl + "");
                dataBean1.setTotalKcsl(dataBean.getSl());
            }
            if (jcStatus) {
                dataBean1.setJcStatus(jcStatus);
                // In this mode jc_num starts as the scanned quantity.
                dataBean1.setJc_num(dataBean1.getSl());
            }
            scanAddList.add(dataBean1);
        }
        // The member discount is applied before the rows reach the adapter, so they never show
        // undiscounted prices.
        applyMemberDiscountOnGoods(scanAddList);
        LogUtils.i("============addScanGoodsSm");
        // New rows go to the top of the list.
        adapter.addData(0, scanAddList);

        checkExchange(scanAddList); //检查是否是兑换商品
    }

    private void refreshMoling() { //每当有商品添加进购物列表 如果是默认模板的情况 就先刷新显示默认模板的数据
        if (checkIsml()) {
            isRefreshMoling = true;
            // When checkIsml() holds, every row shown is dropped and replaced by tempGoodsList;
            // this runs even if the scan is later rejected.
            adapter.getData().clear();
            //展示缓存的商品
            LogUtils.i("缓存的商品数量====" + tempGoodsList.size());
            adapter.addData(tempGoodsList);
        }
    }

    private void addScanGoodsSm(List<SyShowPriceListEntity.DataBean> resBeanList) {
        refreshMoling();//刷新默认模板数据
        List<SyShowPriceListEntity.DataBean> scanAddList = new ArrayList<>();
        LogUtils.i("扫描添加商品============addScanGoodsSm");
        List<SyShowPriceListEntity.DataBean> dataBeans = adapter.getData();
        for (SyShowPriceListEntity.DataBean dataBean : resBeanList) {

            if ("2".equals(spkw) && entitiesDTOKuWei != null) {//设置库位
                dataBean.setKw_id(entitiesDTOKuWei.getCode());
                dataBean.setKwmc(entitiesDTOKuWei.getName());
            } else if ("1".equals(spkw)) {
                dataBean.setKw_id(dsKwdm);
                dataBean.setKwmc(dskwmc);
            }

            for (SyShowPriceListEntity.DataBean bean : dataBeans) {
                String spwym = dataBean.getSpwym();
                if (!TextUtils.isEmpty(spwym) && spwym.equals(bean.getSpwym())) {
                    LogUtils.i("============");
                    ToastUtils.showShort("唯一码商品不允许多次录入!");
                    // One repeated unique code aborts the whole batch: nothing from resBeanList is
                    // added, though items before it already had their location set.
                    return;
                }
            }

            if (jcStatus) {
                dataBean.setJcStatus(jcStatus);
                dataBean.setJc_num(dataBean.getSl());
            }
            // Without a stock row to match, stock is always set to "0".
            dataBean.setKcsl("0");
            scanAddList.add(dataBean);
        }
        applyMemberDiscountOnGoods(scanAddList);
        LogUtils.i("============addScanGoodsSm");
        adapter.addData(0, scanAddList);
        checkExchange(scanAddList); //检查是否是兑换商品
    }

    private void addScanGoods2(List<GoodsDetailBean> resBeanList) {//将商询返回的数据添加到集合
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null && syUserInfo.getZdkzb() != null) {
            String automatic_bag = syUserInfo.getZdkzb().getAutomatic_bag();
            LogUtils.i("automatic_bag======" + automatic_bag);
            if ("1".equals(automatic_bag)) {
                for (Iterator<GoodsDetailBean> it = resBeanList.iterator(); it.hasNext(); ) {
                    GoodsDetailBean goodsDetailBean = it.next();

                    String bag = goodsDetailBean.getBag();
                    if ("1".equals(bag)) {
                        LogUtils.i("开启整单商品并获取详情===" + goodsDetailBean.getSpmc() + "===" + goodsDetailBean.getGg1_mc() + goodsDetailBean.getGg2_mc());
                        getPackageGoodsInfo(goodsDetailBean.getSpdm(), goodsDetailBean.getGg1_dm(), goodsDetailBean.getGg2_dm(), goodsDetailBean.getSl());
                        packageTempList.add(goodsDetailBean); //添加到暂存集合
                        // Iterator.remove keeps the loop free of ConcurrentModificationException
                        // and changes the caller's list; bag goods are held in packageTempList and
                        // requested through the presenter, not shown now.
                        it.remove();
                    }
                }
            }
        }

        // May be empty when every item was a bag; the template refresh and exchange/birthday
        // checks still run.
        addGoodsShowList(resBeanList);
    }

    private void getPackageGoodsInfo(String goodsCode, String color, String size, int sl) {//添加整单商品
        mPresenter.getPackageInfo(goodsCode, color, size, sl);
    }

    private void addGoodsShowList(List<GoodsDetailBean> resBeanList) {//将商询返回的数据添加到集合
        LogUtils.json(resBeanList);
        refreshMoling();//刷新默认模板数据
        List<SyShowPriceListEntity.DataBean> sy_scanAddList = new ArrayList<>();
        for (GoodsDetailBean goodsDetailBean : resBeanList) {
            SyShowPriceListEntity.DataBean dataBean = new SyShowPriceListEntity.DataBean();

            if (jcStatus) {
                dataBean.setJcStatus(jcStatus);
                dataBean.setJc_num(goodsDetailBean.getSl());
            }

            dataBean.setGg1_mc(goodsDetailBean.getGg1_mc());
            dataBean.setGg1_dm(goodsDetailBean.getGg1_dm());
            dataBean.setGg2_mc(goodsDetailBean.getGg2_mc());
            dataBean.setGg2_dm(goodsDetailBean.getGg2_dm());
            dataBean.setGgwz2(goodsDetailBean.getGgwz2());
            dataBean.setBzj(goodsDetailBean.getBzj());
            dataBean.setCkj(goodsDetailBean.getCkj());
            dataBean.setDj(goodsDetailBean.getDj());
            dataBean.setJe(goodsDetailBean.getJe());
            dataBean.setSl(goodsDetailBean.getSl());
            dataBean.setSpmc(goodsDetailBean.getSpmc());
            dataBean.setSpdm(goodsDetailBean.getSpdm());
            dataBean.setZk(goodsDetailBean.getZk());
            dataBean.setSmall_img(goodsDetailBean.getSmall_img());
            dataBean.setBig_img(goodsDetailBean.getBig_img());
            dataBean.setIsbh(goodsDetailBean.getIsbh());
            dataBean.setKcsl(goodsDetailBean.getKcsl());
            dataBean.setZjf(goodsDetailBean.getZjf());



            dataBean.setKwmc(goodsDetailBean.getKwmc());
            dataBean.setKw_id(goodsDetailBean.getKwdm());
            dataBean.setBz(goodsDetailBean.getBz());
            // Only spkw "2" overrides the location here; otherwise the location from the query
            // result is kept, and "1" applies no default.
            if ("2".equals(spkw) && entitiesDTOKuWei != null) {//设置库位显示
                dataBean.setKw_id(entitiesDTOKuWei.getCode());
                dataBean.setKwmc(entitiesDTOKuWei.getName());
            }


            dataBean.setChange(goodsDetailBean.getIsChange());
            dataBean.setExit(goodsDetailBean.getIsExit());
            String kbcxmc = goodsDetailBean.getKbcxmc();
            String zdcxmc = goodsDetailBean.getZdcxmc();
            // Either a counter or a whole-order promotion name is enough to flag the row as
            // promoted.
            if (!TextUtils.isEmpty(kbcxmc) || !TextUtils.isEmpty(zdcxmc)) {
                dataBean.setCx(1);
            }
            dataBean.setZdcxdh(goodsDetailBean.getZdcxdh());
            dataBean.setZdcxmc(zdcxmc);
            dataBean.setKbcxdh(goodsDetailBean.getKbcxdh());
            dataBean.setKbcxmc(kbcxmc);
            dataBean.setSp_status(goodsDetailBean.getSp_status());
            sy_scanAddList.add(dataBean);
        }

        applyMemberDiscountOnGoods(sy_scanAddList);  //应用会员折扣

        adapter.addData(0, sy_scanAddList);
        checkExchange(sy_scanAddList);   //检查是否是兑换商品
    }

    private void checkBirthday(List<SyShowPriceListEntity.DataBean> scanAddList) {
        // The birthday offer applies only when it is on ("1") with a quota above 0.
        if (dataVipInfo != null && "1".equals(dataVipInfo.getSryh()) && dataVipInfo.getSryh_sl() > 0) {//计算生日优惠
            // With no uses left, promotions are recomputed over every row, not just the new ones.
            if (dataVipInfo.getSryh_cs() <= 0) {
                ToastUtils.showLong("超过生日优惠");
                LogUtils.i("==========刷新促销");
                List<SyShowPriceListEntity.DataBean> beanList = adapter.getData();
                getPromotion(beanList);
                jiSuanJiaGe();
            } else {

                // Uses remain, so only the newly added rows are checked against the birthday
                // quantity.
                checkGoodsSryhNum(scanAddList);
            }
        } else {
            LogUtils.i("==========刷新促销");
            List<SyShowPriceListEntity.DataBean> beanList = adapter.getData();
            getPromotion(beanList);
            jiSuanJiaGe();
        }
    }

    /**
     * Order is exchange check, then birthday offer, then promotion and price over the whole list.
     */
    private void checkExchange(List<SyShowPriceListEntity.DataBean> scanAddList) {
        if (isShowEx) {//如果积分兑换开启则进行是否是积分兑换商品校验
            checkNum = 0;
            checkGoodsExStatus(scanAddList);  //积分校验完成后进行在检查生日优惠
        } else {//未开启积分兑换则直接检查生日优惠
            checkBirthday(scanAddList);
        }
    }

    /**
     * checkNum indexes the next item; each call sends one item to the presenter. Once checkNum
     * reaches the size, it resets to 0 and the birthday check follows. An empty list goes straight
     * there.
     */
    private void checkGoodsExStatus(List<SyShowPriceListEntity.DataBean> scanAddList) {//调用接口去检查是否是兑换商品
        if (scanAddList.size() > checkNum) {
            LogUtils.i("========是否是积分商品");
            SyShowPriceListEntity.DataBean dataBean = scanAddList.get(checkNum);
            mPresenter.checkGoodsExchange(dataBean.getSpdm(), scanAddList, false);
        } else {
            checkNum = 0;
            checkBirthday(scanAddList);
        }
    }

    /**
     * Same walk as checkGoodsExStatus, but when done, the whole list is appended at the bottom and
     * the price recomputed, with no birthday check.
     */
    private void checkGoodsExStatusOrder(List<SyShowPriceListEntity.DataBean> scanAddList) {//调用接口去检查是否是兑换商品
        if (scanAddList.size() > checkNum) {
            LogUtils.i("========是否是积分商品");
            SyShowPriceListEntity.DataBean dataBean = scanAddList.get(checkNum);
            mPresenter.checkGoodsExchange(dataBean.getSpdm(), scanAddList, true);
        } else {
            checkNum = 0;
            adapter.addData(scanAddList);
            jiSuanJiaGe();
        }
    }

    private void addScanGoods(List<SyShowPriceListEntity.DataBean> resBeanList) {
        LogUtils.i("==========" + resBeanList.size());
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null && syUserInfo.getZdkzb() != null) {
            String automatic_bag = syUserInfo.getZdkzb().getAutomatic_bag();
            LogUtils.i("automatic_bag======" + automatic_bag);
            if ("1".equals(automatic_bag)) {
                for (Iterator<SyShowPriceListEntity.DataBean> iterator = resBeanList.iterator(); iterator.hasNext(); ) {
                    SyShowPriceListEntity.DataBean dataBean = iterator.next();

                    String bag = dataBean.getBag();
                    LogUtils.i("是否整包商品  " + bag);
                    if ("1".equals(bag)) {
                        LogUtils.i("开启整单商品并获取详情===" + dataBean.getSpmc());
                        getPackageGoodsInfo(dataBean.getSpdm(), dataBean.getGg1_dm(), dataBean.getGg2_dm(), dataBean.getSl());
                        packageTempList2.add(dataBean); //添加到暂存集合
                        // Same as the GoodsDetailBean path, but bag goods are held in
                        // packageTempList2.
                        iterator.remove();
                    }
                }
            }
        }

        addScanList(resBeanList);
    }
}
