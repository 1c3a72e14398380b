package com.galronex.f8laike.view.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomSYGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.EditDiscountPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditGoodsNumPopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.SYSpecialPopupWindow;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sales cart screen. It holds the goods list, takes barcode-scanner keystrokes, applies price,
 * discount and coupon edits, and hands the cart to SyConfirmationReceiptActivity.
 */
public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_sy_edit_discount)
    TextView tvEditDiscount;//编辑折扣
    @BindView(R.id.tv_sy_edit_price)
    TextView tvEditPrice; //编辑一口价
    @BindView(R.id.tv_edt)
    TextView tvEdit;//编辑优惠券
    @BindView(R.id.tv_edt_zkj)
    TextView tvEditZkjDone;//完成优惠券编辑
    @BindView(R.id.tv_sy_more)
    TextView tvSyMore;//更多


    String daoGouCode = "";//导购用户Code
    String vipCode = "";
    /**
     * Discounts are fractions, so the defaults allow anything from 0.0 to 1.0.
     */
    double min = 0.0, max = 1.0;//导购折扣限制

    private int goods_type = -1;
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();//使用推荐优惠的数据
    private List<String> coupons = new ArrayList<>(); //优惠券


    private boolean isShowZkj = false;//是否展示使用折扣券
    private SyCarGoodsAdapter adapter;
    private boolean jcStatus = false;//是否是交叉销售
    private boolean isShowGz = false;//是否允许改折
    private boolean isShowGj = false;//是否允许改价
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;//库位

    /**
     * Holds scanner characters until the newline that ends a scan.
     */
    private StringBuilder buffer = new StringBuilder();
    private String bj_djbh;//报价单号
    private SyVipListEntity.DataDTOX.DataDTO currentVip;//当前选择的会员对象
    private double totalAll;//优惠前总金额
    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;//导购列表
    int totalCount;//商品数量
    double totalPrice;

    /**
     * 使用折扣券
     */
    private void editYhj() {
        if (currentVip == null) {
            ToastUtils.showShort("请选择会员");
            return;
        }
        if (selectList.size() > 0) {
            //有选择的流程
            Iterator<SyShowPriceListEntity.DataBean> iterator = selectList.iterator();
            while (iterator.hasNext()) {
                SyShowPriceListEntity.DataBean bean = iterator.next();
                LogUtils.i(bean.getCx() + "===getZkq_sy=" + bean.getZkq_sy()+"==Dzbh=="+bean.getDzbh());
                // 检查商品是否符合勾选使用折扣券的要求
                boolean isEligible = bean.getSl() > 0 && goods_type == 0 && bean.getGoods_status() != 7 && TextUtils.isEmpty(bean.getDzbh()) &&
                        (bean.getCx() == 0  || "1".equals(bean.getZkq_sy()));
                // 如果不符合条件，则移除该商品
                if (!isEligible) {
                    // 移除不符合条件的商品
                    LogUtils.i("移除不符合条件的商品");
                    iterator.remove();
                }
            }
            // Stop when filtering removed every item; selectList is left empty.
            if (selectList.size() == 0){
                ToastUtils.showShort("没有符合折扣劵条件的商品");
                return;
            }
            couponPay();
        } else {
            //没有选择的流程 则全选
            for (int i = 0; i < adapter.getData().size(); i++) {
                // isUse is flipped on every item, so entering and leaving selection mode both
                // toggle it. The coupon flag is reset each time.
                adapter.getData().get(i).setUse(!adapter.getData().get(i).isUse());
                //是否使用折扣券
                adapter.getData().get(i).setUseZkj(false);

            }
            // The first call with a non-empty cart enters selection mode and shows only the done
            // button. A second call, or an empty cart, leaves it. The price and discount buttons
            // come back only if isShowGj or isShowGz allow.
            if (!isShowZkj && adapter.getData().size() > 0) {
                selectList.clear();
                ToastUtils.showShort("请选择需要使用折扣劵的商品");
                isShowZkj = true;
                tvEditDiscount.setVisibility(View.GONE);
                tvSyMore.setVisibility(View.GONE);
                tvEditPrice.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                tvEditZkjDone.setVisibility(View.VISIBLE);
            } else {
                isShowZkj = false;
                if (isShowGj){
                    tvEditPrice.setVisibility(View.VISIBLE);
                }
                if (isShowGz){
                    tvEditDiscount.setVisibility(View.VISIBLE);
                }
                tvEdit.setVisibility(View.VISIBLE);
                tvSyMore.setVisibility(View.VISIBLE);
                tvEditZkjDone.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
        }


    }

    /**
     * 一键改价
     */
    private void editAllPrice() {
        if (adapter.getData().size()==0){
            ToastUtils.showShort("请先添加商品");
            return;
        }
        final List<SyShowPriceListEntity.DataBean> storeList = adapter.getData();
        if (storeList.size() > 0) {
            // A single birthday, promotion or special-price item blocks the edit for the whole
            // cart. A guide must also be chosen.
            if (checkSryh(storeList)) {
                baseShowToast("生日优惠商品不能改价！");
                return;
            }
            if (checkCx(storeList)) {
                baseShowToast("促销商品不能改价！");
                return;
            }
            if (checkTj(storeList)) {
                baseShowToast("特价商品不能改价!");
                return;
            }
            if (TextUtils.isEmpty(daoGouCode)) {
                showToast("请选择导购用户");
                return;
            }
            // Mode 0 opens the popup for price editing (editAllDiscount passes 1). max and min are
            // the guide's discount limits.
            EditDiscountPopupWindow jjModifyPopupWindow = (EditDiscountPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                    .asCustom(new EditDiscountPopupWindow(SYXiaoShouBjActivity.this, 0, storeList,max,min));
            jjModifyPopupWindow.setOnSureClickListener(new EditDiscountPopupWindow.OnEnsureClick() {
                @Override
                public void returnListData(List<SyShowPriceListEntity.DataBean> editList, double zk) {

                    setGoodsPrice(editList, storeList);
                }

                @Override
                public void onClick(double zk) {

                }

                @Override
                public void showSpecialListData(List<SyShowPriceListEntity.DataBean> editList, double sl) {
                    //显示特批
                    SYSpecialPopupWindow specialPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                            .asCustom(new SYSpecialPopupWindow(SYXiaoShouBjActivity.this, guidListAll));
                    specialPopupWindow.setData(editList, sl);
                    specialPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String cusCode, String djbh, List<SyShowPriceListEntity.DataBean> edStoreList) {

                            // Each edited line must fall inside the approved range before any
                            // price is applied.
                            if (checkGuildZk(cusCode, djbh, edStoreList))
                                return;

                            setGoodsPrice(edStoreList, storeList);

                        }
                    });
                    specialPopupWindow.show();
                }

                @Override
                public void showSpecial(double zk) {

                }
            });
            jjModifyPopupWindow.show();

        }
    }

    /**
     * 一键改折
     */
    private void editAllDiscount() {
        if (adapter.getData().size()==0){
            ToastUtils.showShort("请先添加商品");
            return;
        }
        final List<SyShowPriceListEntity.DataBean> storeList = adapter.getData();
        if (storeList.size() > 0) {
            if (checkSryh(storeList)) {
                baseShowToast("生日优惠商品不能改折！");
                return;
            }
            if (checkCx(storeList)) {
                baseShowToast("促销商品不能改折！");
                return;
            }
            if (checkTj(storeList)) {
                baseShowToast("特价商品不能改折!");
                return;
            }
            if (TextUtils.isEmpty(daoGouCode)) {
                showToast("请选择导购用户");
                return;
            }

            EditDiscountPopupWindow jjModifyPopupWindow = (EditDiscountPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                    .asCustom(new EditDiscountPopupWindow(SYXiaoShouBjActivity.this, 1, storeList,max,min));
            jjModifyPopupWindow.setOnSureClickListener(new EditDiscountPopupWindow.OnEnsureClick() {
                @Override
                public void returnListData(List<SyShowPriceListEntity.DataBean> editList, double zk) {

                }

                @Override
                public void onClick(final double zk) {
                    setGoodsListZk(zk, storeList);
                }

                @Override
                public void showSpecialListData(List<SyShowPriceListEntity.DataBean> editList, double sl) {

                }

                @Override
                public void showSpecial(final double zk) {
                    //显示特批
                    SYSpecialPopupWindow specialPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                            .asCustom(new SYSpecialPopupWindow(SYXiaoShouBjActivity.this, guidListAll));
                    specialPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String cusCode, String djbh, List<SyShowPriceListEntity.DataBean> edStoreList) {

                            // Only the single zk is range-checked. It is then applied to the whole
                            // cart, and edStoreList is not used.
                            if (checkGuildZk(cusCode, djbh, zk))
                                return;
                            setGoodsListZk(zk, storeList);
                        }
                    });
                    specialPopupWindow.show();
                }
            });
            jjModifyPopupWindow.show();
        }
    }


    /**
     * 设置价格
     *
     * @param editList
     */

    private void setGoodsPrice(List<SyShowPriceListEntity.DataBean> editList, List<SyShowPriceListEntity.DataBean> storeList) {
        LogUtils.i(editList.size() + "====" + storeList.size());
        for (SyShowPriceListEntity.DataBean data : storeList) {
            for (SyShowPriceListEntity.DataBean dataNew : editList) {
                // Lines are matched on spdm plus both spec codes, and these must be non-null on
                // cart items. Every matching cart line gets the edit, including duplicates.
                if (data.getSpdm().equals(dataNew.getSpdm()) && data.getGg1_dm().equals(dataNew.getGg1_dm()) && data.getGg2_dm().equals(dataNew.getGg2_dm())) {
                    LogUtils.i("============" + dataNew.getZk());
                    data.setDj(dataNew.getDj());
                    data.setJe(dataNew.getJe());
                    double nearestWholeNumber = NumberUtils.getNearestWholeNumber3(dataNew.getZk());
                    // zk and spzk always receive the same rounded value.
                    data.setZk(nearestWholeNumber);
                    data.setSpzk(nearestWholeNumber);
                    data.setIs_change_price_rebate(true);
                    // A repriced line no longer carries a coupon, so its code is dropped from
                    // coupons and from the item.
                    coupons.remove(data.getDzbh());
                    data.setDzbh("");//清空券
                }
            }
        }
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }

    /**
     * 设置价格
     *
     * @param editList
     */
    private void setGoodsPriceMl(List<SyShowPriceListEntity.DataBean> editList, List<SyShowPriceListEntity.DataBean> storeList) {
        LogUtils.i(editList.size() + "====" + storeList.size());
        for (SyShowPriceListEntity.DataBean data : storeList) {
            for (SyShowPriceListEntity.DataBean dataNew : editList) {
                if (data.getSpdm().equals(dataNew.getSpdm()) && data.getGg1_dm().equals(dataNew.getGg1_dm()) && data.getGg2_dm().equals(dataNew.getGg2_dm())) {
                    LogUtils.i("============" + dataNew.getZk());
                    data.setDj(dataNew.getDj());
                    data.setJe(dataNew.getJe());
                    double nearestWholeNumber = NumberUtils.getNearestWholeNumber3(dataNew.getZk());
                    data.setZk(nearestWholeNumber);
                    data.setSpzk(nearestWholeNumber);
                    data.setIs_change_price_rebate(true);
                    data.setIs_ml(true);
                    coupons.remove(data.getDzbh());
                    data.setDzbh("");//清空券
                }
            }
        }
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }

    /**
     * 检查导购折扣
     *
     * @param cusCode
     * @param djbh
     * @param edStoreList
     * @return
     */
    private boolean checkGuildZk(String cusCode, String djbh, List<SyShowPriceListEntity.DataBean> edStoreList) {

        double zkDjfrom = 0.00, zkDjTo = 1.00;
        try {
            zkDjfrom = Double.parseDouble(cusCode);
            zkDjTo = Double.parseDouble(djbh);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (SyShowPriceListEntity.DataBean goodsBean : edStoreList) {
            double zk = goodsBean.getZk();
            LogUtils.i(zkDjfrom+"导购折扣"+zkDjTo+"=="+zk);
            if (zk > zkDjTo) {
                ToastUtils.showShort("超出导购折扣限制");
                return true;
            }
            if (zk < zkDjfrom) {
                ToastUtils.showShort("超出导购折扣限制");
                return true;
            }
        }
        return false;
    }
    /**
     * 检查导购折扣
     * @param cusCode
     * @param djbh
     * @param zk
     * @return
     */
    private boolean checkGuildZk(String cusCode, String djbh, double zk) {

        double zkDjfrom = 0.00, zkDjTo = 1.00;
        try {
            zkDjfrom = Double.parseDouble(cusCode);
            zkDjTo = Double.parseDouble(djbh);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.i(cusCode+"==checkGuildZk="+djbh+"==="+zk);

        if (zk > zkDjTo) {
            ToastUtils.showShort("超出导购折扣限制");
            return true;
        }
        if (zk < zkDjfrom) {
            ToastUtils.showShort("超出导购折扣限制");
            return true;
        }
        return false;
    }

    /**
     * 批量设置非促销商品的折扣
     *
     * @param zk
     * @param list
     */
    private void setGoodsListZk(double zk, List<SyShowPriceListEntity.DataBean> list) {
        LogUtils.i("setGoodsListZk"+zk);
        for (SyShowPriceListEntity.DataBean goodsBean : list) {
            if (goodsBean.getCx() > 0) {
                continue;
            }
            double price = 0.00;
            if (!TextUtils.isEmpty(goodsBean.getCkj())) {
                price = Double.parseDouble(goodsBean.getCkj());
            }
            goodsBean.setZk(zk);
            goodsBean.setSpzk(zk);
            goodsBean.setIs_change_price_rebate(true);
            goodsBean.setDj(price * zk);
            goodsBean.setJe(goodsBean.getDj() * goodsBean.getSl());
            coupons.remove(goodsBean.getDzbh());
            goodsBean.setDzbh("");//清空券
        }
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }


    /**
     * 清空方法 (取消交易)
     */
    private void showClearDialog() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                .asCustom(new AlertPopuWindow(SYXiaoShouBjActivity.this, "是否确认取消交易？", "", "确定", "取消"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        alertPopuWindow.show();

    }

    /**
     * 显示底部详情
     *
     * @param dataBean
     */
    public void showBottomGoodsDetail(SyShowPriceListEntity.DataBean dataBean) {

        BottomSYGoodsEditPopuWindown bottomGoodsDetailPopuWindown = (BottomSYGoodsEditPopuWindown) new XPopup.Builder(SYXiaoShouBjActivity.this)
                .asCustom(new BottomSYGoodsEditPopuWindown(SYXiaoShouBjActivity.this, dataBean, entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000", vipCode));
        bottomGoodsDetailPopuWindown.show();
        bottomGoodsDetailPopuWindown.setCusOnClick(new BottomSYGoodsEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SyShowPriceListEntity.DataBean dataBean) {
                LogUtils.i("重新调用促销");
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
                //刷新促销
                LogUtils.i("==========刷新促销");
                getPromotion(adapter.getData());

            }
        });
    }


    /**
     * 跳转至结算页面
     */
    private void startJiesuan(String is_sxsy) {
        JSONObject json = createRecord();
        JSONArray details = createDetail();
        // Nothing opens unless there is a record and at least one detail line.
        if (json == null || details.size() == 0) {
            return;
        }
        Intent intent = new Intent(SYXiaoShouBjActivity.this, SyConfirmationReceiptActivity.class);
        //主数据
        intent.putExtra("record", json.toJSONString());
        //子数据
        intent.putExtra("details", details.toJSONString());
        //会员数据
        if (currentVip != null) {
            intent.putExtra("vip", currentVip);
        }

        intent.putExtra("is_sxsy", is_sxsy);

        intent.putExtra("bj_djbh", bj_djbh);
        //交叉销售状态
        intent.putExtra("JC_STATUS", jcStatus);
        intent.putExtra("ZZSY_ALLJE",NumberUtils.formatDouble(totalPrice));
        //优惠金额
        intent.putExtra("ZZSY_YHJE",NumberUtils.formatDouble(NumberUtils.subtract(totalAll,totalPrice)));
        intent.putExtra("ZZSY_SP_NUM",String.valueOf(totalCount));
        startActivityForResult(intent, 333);
    }

    /**
     * 编辑商品数量
     *
     * @param oldNum
     * @param dataBean
     */
    private void editGoodsNum(int oldNum, double goods_status, SyShowPriceListEntity.DataBean dataBean, int type) {
        EditGoodsNumPopupWindow numPopup = (EditGoodsNumPopupWindow) new XPopup.Builder(this)
                .asCustom(new EditGoodsNumPopupWindow(this, goods_status, type));
        numPopup.setTitle("请输入数量");
        numPopup.setOldNum(String.valueOf(oldNum));
        numPopup.setJcStatus(jcStatus);
        numPopup.setYesOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Empty input changes nothing. Otherwise num must be an integer string for
                // parseInt.
                if (!TextUtils.isEmpty(numPopup.num)) {
                    int newNum = Integer.parseInt(numPopup.num);
                    // Type 2 changes only the cross-sale count. Price, promotion and totals are
                    // not recalculated.
                    if (type == 2) {
                        //改交叉销售数量
                        dataBean.setJc_num(newNum);
                        adapter.notifyDataSetChanged();
                    } else {
                        dataBean.setSl(newNum);
                        // Stock is reduced only when the quantity grows; lowering it does not give
                        // stock back. For example, kcsl "10" going from 2 to 5 becomes "7.0".
                        if (newNum > oldNum) {
                            String kcsl = dataBean.getKcsl();
                            if (!TextUtils.isEmpty(kcsl)) {
                                double parseDouble = Double.parseDouble(kcsl);
                                dataBean.setKcsl(String.valueOf(parseDouble- (newNum - oldNum) ));
                            }
                        }

                        // The line amount is quantity × unit price, rounded half-up to 2 decimals;
                        // for example 2 × 19.99 gives 39.98.
                        double je = BigDecimal.valueOf(newNum * dataBean.getDj()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        dataBean.setJe(je);
                        adapter.notifyDataSetChanged();
                        //刷新促销
                        LogUtils.i("==========刷新促销");
                        // Promotions are refreshed before jiSuanJiaGe recomputes the totals.
                        getPromotion(adapter.getData());
                        //刷新价格
                        jiSuanJiaGe();

                    }
                }
            }
        });
        numPopup.show();
    }


    /**
     * 扫码枪输入
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is handled here on the down event and then also passed to the normal dispatch.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }

            // Every key event except back on ACTION_DOWN is consumed, including ACTION_UP and keys
            // with no character. Views inside this activity therefore never receive typed text.
            // Characters pile up in buffer until a newline, and the whole string then goes to
            // oneScan.
            int unicodeChar = event.getUnicodeChar();
            if (unicodeChar > 0) {
                char c = (char) unicodeChar;
                if (c == '\n') {
                    // 扫码结束，获取完整字符串
                    String scannedCode = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + scannedCode);

                    // 处理扫码结果
                    oneScan(scannedCode);
                    // The buffer is reset only after oneScan returns, so the next scan starts
                    // empty.
                    buffer.setLength(0); // 清空缓冲区
                } else {
                    buffer.append(c);
                }
            }
            return true; // 阻止事件传播
        }
        return true;
    }

    /**
     * 编辑备注
     * @param dataBean
     */
    public void showEditBzDialog(SyShowPriceListEntity.DataBean dataBean) {

        final NotePopuWindown popuWindown = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, dataBean.getBz()));
        popuWindown.setYesOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popuWindown != null) {
                    String newNote = popuWindown.getNote();
                    dataBean.setBz(newNote);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        popuWindown.show();
    }
}
