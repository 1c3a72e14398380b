package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.EditDiscountPopupWindow;
import com.galronex.f8laike.customview.popuwindow.SYIntegralPopupWindow;
import com.galronex.f8laike.customview.popuwindow.SYSpecialPopupWindow;
import com.galronex.f8laike.databinding.ActivitySyXiaoshouBinding;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {
    private ActivitySyXiaoshouBinding binding;

    /**
     * Bulk price and discount edits are refused while this is empty.
     */
    String daoGouCode="";

    /**
     * Default discount bounds of 0 to 1. They are passed to EditDiscountPopupWindow for both bulk
     * edit modes.
     */
    double min = 0,max = 1;

    @BindView(R.id.tv_sy_edit_discount)
    TextView tvEditDiscount;
    @BindView(R.id.tv_sy_more)
    TextView tvSyMore;
    @BindView(R.id.tv_sy_edit_price)
    TextView tvEditPrice;
    @BindView(R.id.tv_edt_zkj)
    TextView tvEditZkjDone;
    @BindView(R.id.tv_edt)
    TextView tvEdit;


    private SyCarGoodsAdapter adapter;

    /**
     * Coupon rows are kept in editYhj only when this is 0. The starting value of -1 rejects them
     * all.
     */
    private int goods_type = -1;


    /**
     * Cleared whenever a selection mode is entered. editYhj removes rows from it that do not
     * qualify for a coupon.
     */
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    /**
     * Coupon codes in use. A code is removed when its row is given a manual price or discount.
     */
    private List<String> coupons = new ArrayList<>();

    private boolean isShowZkj = false;
    private boolean isShowGkw = false;
    private boolean isShowGcx = false;
    /**
     * Together with isShowGj, decides whether the price and discount buttons reappear when a
     * selection mode ends.
     */
    private boolean isShowGz = false; // 是否单独改折
    private boolean isShowGj = false; // 是否单独改价



    private SYVipKardEntity.DataDTOX dataVipInfo;// 会员信息
    int totalCount;
    double totalPrice;
    private double totalAll;
    private SyVipListEntity.DataDTOX.DataDTO currentVip; // 当前会员信息

    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;

    /**
     * Items with isUseGcx false are left untouched. Every other item is marked kbfj "1" and gets
     * its discount reset from the QYZSZ setting. The price is then rebuilt from ckj: with ckj
     * "100", spzk 0.9 and sl 2, dj is 90 and je is 180 before moneyEnd rounding.
     */
    private void allNoUsePromotion(List<SyShowPriceListEntity.DataBean> dataBeans) {
        if (dataBeans == null || dataBeans.isEmpty()) {
            return;
        }

        LogUtils.i("allNoUsePromotion: 开始处理所有商品不促销，商品数量=" + dataBeans.size());

        // 判断后台会员设置是否确认使用会员折上折
        boolean isQyzszEnabled = false;
        // The member discount-on-discount path is used only when member info is loaded and QYZSZ
        // is exactly "1". A null or any other value falls back to zk = 1.
        if (dataVipInfo != null) {
            String qyzszValue = dataVipInfo.getQYZSZ();
            isQyzszEnabled = "1".equals(qyzszValue);
            LogUtils.i("allNoUsePromotion: QYZSZ=" + qyzszValue + ", isQyzszEnabled=" + isQyzszEnabled);
        }

        for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
            // 检查商品是否可以促销（isUseGcx控制是否可促销）
            if (!dataBean.isUseGcx()) {
                LogUtils.i("allNoUsePromotion: 商品[" + dataBean.getSpmc() + "] 不可促销（isUseGcx=false），跳过");
                continue;
            }

            // isUseGcx为true的商品，kbfj始终设为"1"表示不促销
            // 会员折上折判断基于QYZSZ参数，而不是kbfj参数
            dataBean.setKbfj("1");

            // zk is stored through NumberUtils.fromat4 with 4 as the second argument, in both
            // branches.
            if (isQyzszEnabled) {
                // 启用了会员折上折，设置折扣率为spzk
                double spzk = dataBean.getSpzk();
                dataBean.setZk(NumberUtils.fromat4(spzk, 4));
                LogUtils.i("allNoUsePromotion: 商品[" + dataBean.getSpmc() + "] 启用折上折，设置zk=spzk=" + spzk);
            } else {
                // 未启用会员折上折，设置折扣率为1
                dataBean.setZk(NumberUtils.fromat4(1.0, 4));
                LogUtils.i("allNoUsePromotion: 商品[" + dataBean.getSpmc() + "] 未启用折上折，设置zk=1");
            }

            // 重新计算价格
            try {
                String ckjStr = dataBean.getCkj();
                if (!TextUtils.isEmpty(ckjStr)) {
                    double ckj = Double.parseDouble(ckjStr);
                    double dj = NumberUtils.multiply(ckj, dataBean.getZk());
                    double je = NumberUtils.multiply(dj, dataBean.getSl());
                    dataBean.setDj(CommonUtils.moneyEnd(dj));
                    dataBean.setJe(CommonUtils.moneyEnd(je));
                    LogUtils.i("allNoUsePromotion: 商品[" + dataBean.getSpmc() + "] 重新计算价格：标准价=" + ckj + "，折扣=" + dataBean.getZk() + "，单价=" + dj + "，总价=" + je);
                }
            } catch (Exception e) {
                LogUtils.e("allNoUsePromotion: 商品[" + dataBean.getSpmc() + "] 计算价格出错：" + e.getMessage());
            }
        }
        LogUtils.i("allNoUsePromotion: 处理完成");
    }

    private void showUsePointDialog(double conversionRate, String pointRate, double totalMoney, double totalIntegral ,double dk_je){
        SYIntegralPopupWindow syIntegralPopupWindow = (SYIntegralPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this).asCustom(new SYIntegralPopupWindow(SYXiaoShouActivity.this, conversionRate, pointRate, totalMoney, totalIntegral));
        syIntegralPopupWindow.setOnConfirmListener(new SYIntegralPopupWindow.OnConfirmListener() {
            @Override
            public void payIntegral(String exchangeJe, String exchangeIntegral) {
                JSONObject recordInfo = createRecord();
                JSONArray detailsInfo = createDetail();
                // Nothing is launched unless a record exists and the detail array has at least one
                // row.
                if (recordInfo != null && detailsInfo.size() > 0){
                    Intent intent = new Intent(SYXiaoShouActivity.this, SyConfirmationReceiptActivity.class);
                    intent.putExtra("record", recordInfo.toJSONString());
                    intent.putExtra("details", detailsInfo.toJSONString());
                    if (currentVip != null) {
                        intent.putExtra("vip", currentVip);
                    }
                    // The exchange amount sent is dk_je as captured when the dialog was opened.
                    intent.putExtra("SY_EXCHANGE_JE", String.valueOf(dk_je));
                    intent.putExtra("SY_EXCHANGE_INTEGRAL", exchangeIntegral);
                    intent.putExtra("ZZSY_ALLJE",NumberUtils.formatDouble(totalPrice)); //总金额
                    // Discount total is totalAll minus totalPrice. For example, 500 minus 450
                    // sends "50".
                    intent.putExtra("ZZSY_YHJE",  NumberUtils.formatDouble(NumberUtils.subtract(totalAll,totalPrice))); //优惠金额
                    intent.putExtra("ZZSY_SP_NUM",String.valueOf(totalCount)); //商品数量
                    startActivityForResult(intent, 333);
                }
            }
        });
        syIntegralPopupWindow.show();
    }

    private void editPromotion() {
        // Row flags are flipped before the mode check, so they toggle on both entering and leaving
        // the mode. useGcx is always cleared.
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean selectBean = adapter.getData().get(i);
            selectBean.setUse2(!selectBean.isUse2());
            selectBean.setUseGcx(false);
        }

        // 事件 可编辑促销
        if (isShowGcx || adapter.getData().size() <= 0) {
            isShowGcx = false;
            if (isShowGj) {
                tvEditPrice.setVisibility(View.VISIBLE);
            }
            if (isShowGz) {
                tvEditDiscount.setVisibility(View.VISIBLE);
            }
            tvEdit.setVisibility(View.VISIBLE);
            tvSyMore.setVisibility(View.VISIBLE);
            binding.tvEdtGkw.setVisibility(View.GONE);
        } else {
            // Entering the mode starts with an empty selection and hides the other edit buttons.
            // It shows tvEdtGkw, the same view the location mode uses.
            selectList.clear();
            ToastUtils.showShort("请选择需要改促销的商品");
            isShowGcx = true;
            tvEditDiscount.setVisibility(View.GONE);
            tvSyMore.setVisibility(View.GONE);
            tvEditPrice.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            binding.tvEdtGkw.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    // 改库位
    private void editKuWei() {
        // Flags flip on every call, so a second call undoes the first. useGkw is always cleared.
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean selectBean = adapter.getData().get(i);
            selectBean.setUse2(!selectBean.isUse2());
            selectBean.setUseGkw(false);
        }

        // 事件 可编辑库位
        if (isShowGkw || adapter.getData().size() <= 0) {
            isShowGkw = false;
            if (isShowGj) {
                tvEditPrice.setVisibility(View.VISIBLE);
            }
            if (isShowGz) {
                tvEditDiscount.setVisibility(View.VISIBLE);
            }
            tvEdit.setVisibility(View.VISIBLE);
            tvSyMore.setVisibility(View.VISIBLE);
            binding.tvEdtGkw.setVisibility(View.GONE);
        } else {
            selectList.clear();
            ToastUtils.showShort("请选择需要改库位商品");
            isShowGkw = true;
            tvEditDiscount.setVisibility(View.GONE);
            tvSyMore.setVisibility(View.GONE);
            tvEditPrice.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            binding.tvEdtGkw.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void editYhj() {
        if (currentVip == null) {
            ToastUtils.showShort("请选择会员");
            return;
        }
        // A non-empty selectList means a selection was already made, so it is filtered and paid.
        // An empty one means selection mode is toggled instead.
        if (selectList.size() > 0) {
            // The iterator's remove is used so rows can be dropped while walking the list.
            Iterator<SyShowPriceListEntity.DataBean> iterator = selectList.iterator();
            while (iterator.hasNext()) {
                SyShowPriceListEntity.DataBean list = iterator.next();
                LogUtils.i(list.getCx() +"===getZkq_sy="+list.getZkq_sy()+"==Dzbh=="+(list.getDzbh()));
                // A row is kept only when sl > 0, goods_type is 0, goods_status is not 7, dzbh is
                // empty, and either cx is 0 or zkq_sy is "1". Every other row is removed.
                if (list.getSl() > 0) {
                    if (goods_type == 0) {
                        if (list.getGoods_status()!=7) {
                            if (TextUtils.isEmpty(list.getDzbh()) && (list.getCx() == 0 || "1".equals(list.getZkq_sy()))) {
                                continue;
                            }
                        }
                    }
                }
                LogUtils.i("移除不符合条件的商品");
                iterator.remove();
            }

            if (selectList.size() == 0) {
                ToastUtils.showShort("没有符合折扣劵条件的商品");
                return;
            }
            couponPay();
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setUse(!adapter.getData().get(i).isUse());
                adapter.getData().get(i).setUseZkj(false);
            }

            // 事件 可编辑折扣券
            if (isShowZkj || adapter.getData().size() <= 0) {
                isShowZkj = false;
                if (isShowGj) {
                    tvEditPrice.setVisibility(View.VISIBLE);
                }
                if (isShowGz) {
                    tvEditDiscount.setVisibility(View.VISIBLE);
                }
                tvEdit.setVisibility(View.VISIBLE);
                tvSyMore.setVisibility(View.VISIBLE);
                tvEditZkjDone.setVisibility(View.GONE);
            } else {
                selectList.clear();
                ToastUtils.showShort("请选择需要使用折扣劵的商品");
                isShowZkj = true;
                tvEditDiscount.setVisibility(View.GONE);
                tvSyMore.setVisibility(View.GONE);
                tvEditPrice.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                tvEditZkjDone.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     *
     *  一键改价弹框
     */
    private void editAllPrice() {
        // The checks run in a fixed order: no goods, birthday offer, promotion, special price,
        // then a missing guide code. The first failing check shows its message and stops.
        if (adapter.getData().size()==0){
            ToastUtils.showShort("请先添加商品");
            return;
        }
        List<SyShowPriceListEntity.DataBean> ts = adapter.getData();
        if (ts.size()>0){
            //判断商品是否含有生日优惠，如果含有则不能改
            boolean isSryh = checkSryh(ts);
            if (isSryh){
                baseShowToast("生日优惠商品不能改价！");
                return;
            }
            //判断商品是否含有促销商品，如果含有不能改价
            boolean isCx = checkCx(ts);
            if (isCx){
                baseShowToast("促销商品不能改价！");
                return;
            }
            //判断商品是否含有特价商品，如果含有不能改价
            boolean isTj = checkTj(ts);
            if (isTj){
                baseShowToast("特价商品不能改价!");
                return;
            }
            if (TextUtils.isEmpty(daoGouCode)){
                showToast("请选择导购用户");
                return;
            }
            // Mode 0 asks for prices, and the field bounds max and min are passed along.
            // returnListData applies the result directly, while showSpecialListData first asks for
            // guide bounds.
            final EditDiscountPopupWindow editDiscountPopupWindow = (EditDiscountPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this).asCustom(new EditDiscountPopupWindow(SYXiaoShouActivity.this, 0, ts, max, min));
            editDiscountPopupWindow.setOnSureClickListener(new EditDiscountPopupWindow.OnEnsureClick() {
                @Override
                public void onClick(double zk) {
                }

                @Override
                public void returnListData(List<SyShowPriceListEntity.DataBean> bean, double ckj) {
                    setGoodsPrice(bean,ts);
                }

                @Override
                public void showSpecialListData(List<SyShowPriceListEntity.DataBean> bean, double ckj) {
                    SYSpecialPopupWindow syIntegralPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this)
                            .asCustom(new SYSpecialPopupWindow(SYXiaoShouActivity.this,guidListAll));
                    syIntegralPopupWindow.setData(bean,ckj);
                    syIntegralPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String daoGouCode, String daogouPass, List<SyShowPriceListEntity.DataBean> bean) {
                            // The two strings from the popup are used as the min and max discount
                            // bounds for each returned row. Nothing is applied if any row falls
                            // outside them.
                            if (checkGuildZk(daoGouCode,daogouPass,bean)){
                                return;
                            }
                            setGoodsPrice(bean,ts);
                        }
                    });
                    syIntegralPopupWindow.show();
                }

                @Override
                public void showSpecial(double ckj) {
                }
            });
            editDiscountPopupWindow.show();
        }

    }

    /**
     *一键改折弹框
     */
    private void editAllDiscount() {
        if (adapter.getData().size()==0){
            ToastUtils.showShort("请先添加商品");
            return;
        }
        List<SyShowPriceListEntity.DataBean> ts = adapter.getData();
        if (ts.size()>0){
            //判断商品是否含有生日优惠，如果含有则不能改折
            boolean isSryh = checkSryh(ts);
            if (isSryh){
                baseShowToast("生日优惠商品不能改折！");
                return;
            }
            //判断商品是否含有促销商品，如果含有不能改折
            boolean isCx = checkCx(ts);
            if (isCx){
                baseShowToast("促销商品不能改折！");
                return;
            }
            //判断商品是否含有特价商品，如果含有不能改折
            boolean isTj = checkTj(ts);
            if (isTj){
                baseShowToast("特价商品不能改折!");
                return;
            }
            if (TextUtils.isEmpty(daoGouCode)){
                showToast("请选择导购用户");
                return;
            }
            // Mode 1 asks for a single discount. onClick applies it directly, while showSpecial
            // first checks it against guide bounds.
            final EditDiscountPopupWindow editDiscountPopupWindow = (EditDiscountPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this).asCustom(new EditDiscountPopupWindow(SYXiaoShouActivity.this, 1, ts, max, min));
            editDiscountPopupWindow.setOnSureClickListener(new EditDiscountPopupWindow.OnEnsureClick() {
                @Override
                public void onClick(double zk) {
                    setGoodsListZk(zk,ts);
                }

                @Override
                public void returnListData(List<SyShowPriceListEntity.DataBean> bean, double ckj) {}

                @Override
                public void showSpecialListData(List<SyShowPriceListEntity.DataBean> bean, double ckj) {}

                @Override
                public void showSpecial(double zk) {
                    SYSpecialPopupWindow syIntegralPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this)
                            .asCustom(new SYSpecialPopupWindow(SYXiaoShouActivity.this,guidListAll));
                    syIntegralPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String daoGouCode, String daogouPass, List<SyShowPriceListEntity.DataBean> bean) {
                            // The two strings returned by the popup are parsed as the lower and
                            // upper discount bounds, and this single zk is checked against them
                            // before it is applied to every row.
                            if (checkGuildZk(daoGouCode,daogouPass,zk)){
                                return;
                            }
                            setGoodsListZk(zk,ts);
                        }
                    });
                    syIntegralPopupWindow.show();
                }

            });
            editDiscountPopupWindow.show();
        }
    }

    /**
     *  检查导购员的折扣，超出范围时提示并返回true
     */
    private boolean checkGuildZk(String minZk,String maxZk,List<SyShowPriceListEntity.DataBean> list) {
        // These locals shadow the fields of the same names, so the field bounds are not read here.
        double max = 1.0;
        double min = 0.0;
        try {
            min = Double.parseDouble(minZk);
            max = Double.parseDouble(maxZk);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (SyShowPriceListEntity.DataBean dataBean : list) {
            double zk = dataBean.getZk();
            LogUtils.i(""+min+"导购折扣"+max+"=="+zk);
            if (zk>max){
                ToastUtils.showShort("超出导购折扣限制");
                return true;
            }

            if (zk<min){
                ToastUtils.showShort("超出导购折扣限制");
                return true;
            }
        }
        return false;
    }


    /**
     *  检查导购员折扣，超出范围时提示并返回true
     */
    private boolean checkGuildZk(String minZk,String maxZk,double zk) {
        double max = 1.0;
        double min = 0.0;
        try {
            min = Double.parseDouble(minZk);
            max = Double.parseDouble(maxZk);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i(minZk+"==checkGuildZk="+maxZk+"==="+zk);
        if (zk>max){
            ToastUtils.showShort("超出导购折扣限制");
            return true;
        }

        if (zk<min){
            ToastUtils.showShort("超出导购折扣限制");
            return true;
        }
        return false;
    }

    /**
     *  改折时，把折扣赋值到商品
     */
    private void setGoodsListZk(double zk,List<SyShowPriceListEntity.DataBean> ts){
        LogUtils.i("setGoodsListZk"+zk);
        for (SyShowPriceListEntity.DataBean spxxListBean : ts) {
            if (spxxListBean.getCx() > 0) {
            } else {
                double spckj = 0;
                if (!TextUtils.isEmpty(spxxListBean.getCkj())) {
                    spckj = Double.parseDouble(spxxListBean.getCkj());
                }
                spxxListBean.setZk(zk);
                spxxListBean.setSpzk(zk);
                spxxListBean.setIs_change_price_rebate(true);
                spxxListBean.setDj(spckj*zk);
                spxxListBean.setJe(spxxListBean.getDj()*spxxListBean.getSl());
                // Applying a manual discount cancels any discount coupon on the row.
                coupons.remove(spxxListBean.getDzbh());
                spxxListBean.setDzbh("");
            }
        }
        // jiSuanJiaGe runs only after every row has been updated.
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }

    /**
     *  一键改价
     */
    private void setGoodsPrice(List<SyShowPriceListEntity.DataBean> bean,List<SyShowPriceListEntity.DataBean> ts){
        LogUtils.i(bean.size()+"===="+ts.size());
        for (SyShowPriceListEntity.DataBean spxxListBean1 : ts) {
            for (SyShowPriceListEntity.DataBean spxxListBean2 : bean) {
                // Rows are matched on the spdm, gg1_dm and gg2_dm triple. Rows in ts with no match
                // keep their prices. If several returned beans share a key, the last one processed
                // wins.
                if (spxxListBean1.getSpdm().equals(spxxListBean2.getSpdm()) && spxxListBean1.getGg1_dm().equals(spxxListBean2.getGg1_dm()) && spxxListBean1.getGg2_dm().equals(spxxListBean2.getGg2_dm())) {
                    LogUtils.i("============"+spxxListBean2.getZk());
                    spxxListBean1.setDj(spxxListBean2.getDj());
                    spxxListBean1.setJe(spxxListBean2.getJe());
                    double zk = spxxListBean2.getZk();
                    // zk is normalised through NumberUtils.getNearestWholeNumber3 before being
                    // stored as both zk and spzk.
                    spxxListBean1.setZk(NumberUtils.getNearestWholeNumber3(zk));
                    spxxListBean1.setSpzk(NumberUtils.getNearestWholeNumber3(zk));
                    spxxListBean1.setIs_change_price_rebate(true);
                    // A manually priced row loses its discount coupon, so its code is dropped from
                    // coupons and dzbh is blanked.
                    coupons.remove(spxxListBean1.getDzbh());
                    spxxListBean1.setDzbh("");
                }
            }
        }
        // The list is redrawn first, then jiSuanJiaGe runs after all rows are updated.
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }

}
