package com.galronex.f8laike.view.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.galronex.f8laike.customview.popuwindow.BottomSYGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.BottomSyMorePopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditGoodsNumPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditMoLingPopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

// This file shows part of the SYXiaoShouActivity class. This part handles the sales screen's
// price and goods editing, key-scan input, remark and clear-order dialogs, checkout, and the "more" menu.
// Members used here but declared elsewhere in the class:
//   public void onBackPressed()
//   private boolean checkIsml()
//   public void clearData()
//   private JSONArray createDetail()
//   private JSONObject createRecord()
//   private void oneScan(String s)
//   public void jiSuanJiaGe()
//   private void getPromotion(List<SyShowPriceListEntity.DataBean> list)
//   private boolean checkGoodsSl(List<SyShowPriceListEntity.DataBean> list)
//   private void showUsePointDialog(double d, String s, double d1, double d2, double dk_je)
//   private void editPromotion()
//   private void editKuWei()
//   private void editYhj()
//   private boolean checkChangeAll()
public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter>
        implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener,
        OnRefreshListener, OnLoadMoreListener {
    private SyCarGoodsAdapter adapter;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;
    private String spkw;
    private BottomSyMorePopupWindow tagPopup;
    private double totalAll;
    int totalCount;
    double totalPrice;
    String vipCode = "";
    private List<SyShowPriceListEntity.DataBean> tempGoodsList = new ArrayList<>();
    private List<String> coupons = new ArrayList<>();
    private boolean jcStatus = false;
    private StringBuilder buffer = new StringBuilder();

    /**
     * Copies the rounded-off dj, je and zk from the dialog's result list onto the live rows,
     * matching on spdm, gg1_dm and gg2_dm. Those three getters on mlGoodsList must not return
     * null, or equals throws.
     */
    private void setGoodsPriceMl(List<SyShowPriceListEntity.DataBean> tempGoodsList, List<SyShowPriceListEntity.DataBean> mlGoodsList) {
        LogUtils.i(tempGoodsList.size() + "====" + mlGoodsList.size());

        for (SyShowPriceListEntity.DataBean oldDataBean : mlGoodsList) {
            for (SyShowPriceListEntity.DataBean newDataBean : tempGoodsList) {
                if (oldDataBean.getSpdm().equals(newDataBean.getSpdm()) && oldDataBean.getGg1_dm().equals(newDataBean.getGg1_dm()) && oldDataBean.getGg2_dm().equals(newDataBean.getGg2_dm())) {
                    LogUtils.i("============" + newDataBean.getZk());
                    oldDataBean.setDj(newDataBean.getDj());
                    oldDataBean.setJe(newDataBean.getJe());
                    double zk = newDataBean.getZk();
                    oldDataBean.setZk(NumberUtils.getNearestWholeNumber3(zk));
                    oldDataBean.setSpzk(NumberUtils.getNearestWholeNumber3(zk));
                    oldDataBean.setIs_change_price_rebate(true);
                    oldDataBean.setIs_ml(true);

                    //去掉原本的优惠券
                    coupons.remove(oldDataBean.getDzbh());
                    oldDataBean.setDzbh("");
                }
            }
        }
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }

    private void showClearDialog() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, "是否确认取消交易？", "", "确定", "取消"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearData();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        alertPopuWindow.show();
    }

    public void showBottomGoodsDetail(SyShowPriceListEntity.DataBean dataBean) {
        // When no storage location is selected, the code "000" is passed.
        BottomSYGoodsEditPopuWindown popuWindown = (BottomSYGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomSYGoodsEditPopuWindown(this, dataBean, entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000", vipCode));
        popuWindown.show();
        popuWindown.setCusOnClick(new BottomSYGoodsEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SyShowPriceListEntity.DataBean dataBean) {
                LogUtils.i("重新调用促销");
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
                LogUtils.i("==========刷新促销");
            }
        });
    }

    private void startJiesuan(String smType) {
        JSONObject record = createRecord();
        JSONArray details = createDetail();
        // Checkout starts only with a non-null record and at least one detail line. Otherwise
        // nothing happens.
        if (record != null && details.size() > 0) {
            Intent intent = new Intent(this, SyConfirmationReceiptActivity.class);
            intent.putExtra("record", record.toJSONString());
            intent.putExtra("details", details.toJSONString());
            if (currentVip != null) {
                intent.putExtra("vip", currentVip);
            }
            intent.putExtra("is_sxsy", smType);
            intent.putExtra("JC_STATUS", jcStatus);
            //总应收
            intent.putExtra("ZZSY_ALLJE", NumberUtils.formatDouble(Double.valueOf(totalPrice)));

            //优惠金额
            double sy_je = NumberUtils.subtract(totalAll, totalPrice);
            intent.putExtra("ZZSY_YHJE", NumberUtils.formatDouble(Double.valueOf(sy_je)));

            //商品数量
            intent.putExtra("ZZSY_SP_NUM", String.valueOf(totalCount));

            // Request code 333 identifies this result in onActivityResult.
            startActivityForResult(intent, 333);
        }
    }

    private void editGoodsNum(int oldNum, double vipRebate, SyShowPriceListEntity.DataBean dataBean, int type) {
        EditGoodsNumPopupWindow editGoodsNumPopupWindow = (EditGoodsNumPopupWindow) new XPopup.Builder(this).asCustom(new EditGoodsNumPopupWindow(this, vipRebate, type));
        editGoodsNumPopupWindow.setTitle("请输入数量");
        editGoodsNumPopupWindow.setOldNum(String.valueOf(oldNum));
        editGoodsNumPopupWindow.setJcStatus(jcStatus);
        editGoodsNumPopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(editGoodsNumPopupWindow.num)) {
                    // num must hold digits only, otherwise parseInt throws NumberFormatException.
                    int newNum = Integer.parseInt(editGoodsNumPopupWindow.num);
                    // Type 2 edits only the stored quantity. The amount, promotions and totals are
                    // not recalculated.
                    if (type == 2) {
                        //寄存
                        dataBean.setJc_num(newNum);
                        adapter.notifyDataSetChanged();
                    } else {
                        dataBean.setSl(newNum);
                        // Stock is reduced only when the quantity goes up. Lowering the quantity
                        // does not add stock back. Example: kcsl "10", old 2, new 5 gives "7.0".
                        if (newNum > oldNum) {
                            //数量增加了，库存减少
                            String kcsl = dataBean.getKcsl();
                            if (!TextUtils.isEmpty(kcsl)) {
                                double nums = Double.parseDouble(kcsl);
                                //减掉新增的数量
                                dataBean.setKcsl(String.valueOf(nums - (newNum - oldNum)));
                            }
                        }

                        // je is the new quantity times dj, rounded half-up to 2 decimals. For
                        // example, 3 × 2.5 gives 7.5.
                        BigDecimal dj = BigDecimal.valueOf(newNum * dataBean.getDj());
                        double je = dj.setScale(2, RoundingMode.HALF_UP).doubleValue();
                        dataBean.setJe(je);
                        adapter.notifyDataSetChanged();
                        LogUtils.i("==========刷新促销");

                        // Promotions are reapplied to the new quantities before the totals are
                        // recomputed, so the totals include them.
                        getPromotion(adapter.getData());
                        jiSuanJiaGe();
                    }

                }
            }
        });
        editGoodsNumPopupWindow.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed(); // 执行自定义逻辑
                return super.dispatchKeyEvent(event);
            }

            // 获取按下的字符
            int unicodeChar = event.getUnicodeChar();
            // getUnicodeChar returns 0 for non-printing keys, so those keys add nothing to the
            // buffer.
            if (unicodeChar > 0) {
                char c = (char) unicodeChar;
                if (c == '\n') { // 遇到回车
                    // 完整一次扫码结束
                    String result = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + result);
                    oneScan(result);

                    // 清空 buffer
                    buffer.setLength(0);
                } else {
                    buffer.append(c); // 拼接字符
                }
            }
        }
        // Every key event except back key-down is consumed here, so no view on this screen
        // receives key input directly.
        return true;
    }

    public void showEditBzDialog(SyShowPriceListEntity.DataBean dataBean) {
        NotePopuWindown popuWindown = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, dataBean.getBz()));
        popuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popuWindown != null) {
                    String content = popuWindown.getNote();
                    dataBean.setBz(content);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        popuWindown.show();
    }


    /**
     * Spreads a new order total over the goods in proportion to each line's dj × sl share, then
     * rewrites dj, je and zk on every line. Example: lines of 10×1 and 20×1 with a new total of 25
     * give ratios 0.3333333333 and 0.6666666667, so the first line gets 8.33 and the last line
     * gets 25 − 8.33 = 16.67.
     */
    public void redistributeTotalPrice(List<SyShowPriceListEntity.DataBean> goodsList, double newTotalPrice) {
        // 1. 计算原总价 (去掉 je == 0 的商品)
        BigDecimal originalTotal = goodsList.stream()
                .filter(item -> item.getJe() != 0)
                .map(item -> BigDecimal.valueOf(item.getDj()).multiply(BigDecimal.valueOf(item.getSl())))
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        // If every line has je == 0 the sum is zero, and the ratios below could not be computed,
        // so nothing is changed.
        if (originalTotal.compareTo(BigDecimal.ZERO) == 0) {
            ToastUtils.showShort("总价格为0不能抹零");
            return;
        }

        // 2. 累计分配过的金额
        BigDecimal allocatedTotal = BigDecimal.ZERO;

        // 3. 最新总价
        BigDecimal newTotal = BigDecimal.valueOf(newTotalPrice);

        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean item = goodsList.get(i);

            // 单品总价 = 单价 * 数量
            BigDecimal itemTotal = BigDecimal.valueOf(item.getDj())
                    .multiply(BigDecimal.valueOf(item.getSl()));

            // 占比
            BigDecimal ratio = itemTotal.divide(originalTotal, 10, RoundingMode.HALF_UP);

            // 最后一个商品补齐
            BigDecimal allocated;
            // The last line takes whatever is left rather than its rounded share, so the allocated
            // amounts always add up to exactly newTotal despite the 2-decimal rounding of the
            // earlier lines.
            if (i == goodsList.size() - 1) {
                allocated = newTotal.subtract(allocatedTotal);
            } else {
                allocated = newTotal.multiply(ratio).setScale(2, RoundingMode.HALF_UP);
            }

            // 计算单价 = 总金额 ÷ 数量
            BigDecimal dj_new = allocated.divide(BigDecimal.valueOf(item.getSl()), 2, RoundingMode.HALF_UP);
            LogUtils.i(dj_new + "=计算折扣==" + item.getCkj());
            if (!TextUtils.isEmpty(item.getCkj())) {
                double ckj = Double.parseDouble(item.getCkj());
                if (ckj != 0) {
                    //计算folat折扣
                    BigDecimal defaultDJ = BigDecimal.valueOf(ckj);
                    // The discount is the new unit price over ckj, kept to 4 decimals. For
                    // example, 8.33 / 10 gives 0.8330.
                    BigDecimal zk = dj_new.divide(defaultDJ, 4, RoundingMode.HALF_UP);
                    item.setZk(zk.doubleValue());
                } else {
                    // When ckj is 0, zk is set to 0 instead of dividing, which avoids division by
                    // zero. When ckj is empty, zk is left unchanged.
                    item.setZk(BigDecimal.valueOf(ckj).doubleValue());
                }
            }
            item.setDj(dj_new.doubleValue());
            item.setJe(allocated.doubleValue());
            item.setIs_ml(true);

            allocatedTotal = allocatedTotal.add(allocated);
        }
        adapter.notifyDataSetChanged();

        // Refills the snapshot with deep copies made by a Gson round trip, so later edits to the
        // adapter rows do not change tempGoodsList.
        tempGoodsList.clear();
        for (SyShowPriceListEntity.DataBean bean : adapter.getData()) {
            Gson gson = new Gson();
            String temp = gson.toJson(bean);
            SyShowPriceListEntity.DataBean entity = gson.fromJson(temp, SyShowPriceListEntity.DataBean.class);
            tempGoodsList.add(entity);
        }

        jiSuanJiaGe();
    }


    private void showMoreFunction() {
        // The popup is built and its listener attached only once. spkw is passed only at that
        // point, so later changes to spkw do not reach the popup.
        if (tagPopup == null) {
            tagPopup = (BottomSyMorePopupWindow) new XPopup.Builder(this).asCustom(new BottomSyMorePopupWindow(this));
            tagPopup.setKuWeiStatus(spkw);
            tagPopup.setOnEnsureClick(new BottomSyMorePopupWindow.OnEnsureClick() {
                @Override
                public void onClick(String data) {
                    switch (data) {
                        case "1"://促销
                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }
                            editPromotion();
                            break;
                        case "2"://手动抹零
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                                return;
                            }

                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }

                            //抹零
                            double mlFlot = 0;
                            // If there is no user info, mlFlot stays 0 and the dialog still opens.
                            // A configured mlje that is empty or 0 blocks rounding off.
                            SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
                            if (userInfo != null) {
                                String zdz = userInfo.getZdkzb().getMlje();
                                if (TextUtils.isEmpty(zdz)) {
                                    ToastUtils.showShort("不允许抹零");
                                    return;
                                }
                                mlFlot = Double.parseDouble(zdz);
                                if (mlFlot == 0) {
                                    ToastUtils.showShort("不允许抹零");
                                    return;
                                }
                            }

                            //克隆
                            tempGoodsList.clear();
                            List<SyShowPriceListEntity.DataBean> storeList = adapter.getData();

                            for (SyShowPriceListEntity.DataBean bean : storeList) {
                                Gson gson = new Gson();
                                String temp = gson.toJson(bean);
                                SyShowPriceListEntity.DataBean entity = gson.fromJson(temp, SyShowPriceListEntity.DataBean.class);
                                tempGoodsList.add(entity);
                            }

                            String sy_ml = SPUtils.getInstance().getString("SY_ML");
                            // When an SY_ML amount is stored and checkIsml passes, totals are
                            // recomputed and that amount is added back to totalPrice before the
                            // dialog receives it.
                            if (!TextUtils.isEmpty(sy_ml) && checkIsml()) {
                                jiSuanJiaGe();
                                LogUtils.i(totalPrice + "===========" + sy_ml);
                                double mljeFlot = Double.parseDouble(sy_ml);
                                totalPrice = NumberUtils.add(totalPrice, mljeFlot);
                            }

                            EditMoLingPopupWindow window = (EditMoLingPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this).asCustom(new EditMoLingPopupWindow(SYXiaoShouActivity.this, 0, storeList, mlFlot, totalPrice));
                            window.setOnSureClickListener(new EditMoLingPopupWindow.OnEnsureClick() {
                                @Override
                                public void returnListData(List<SyShowPriceListEntity.DataBean> data) {
                                    // storeList is the adapter's live list, so the returned prices
                                    // are written straight into the displayed rows.
                                    setGoodsPriceMl(data, storeList);
                                }
                            });
                            window.show();
                            break;
                        case "3"://优惠券
                            editYhj();
                            break;
                        case "4"://赊销
                            // Credit sale checks exchanged goods, returns without a receipt, a
                            // selected member and a non-empty order, in that order, before
                            // checking out.
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                                return;
                            }

                            if (checkGoodsSl(adapter.getData())) {
                                ToastUtils.showShort("存在无票退货商品，无法使用赊销");
                                return;
                            }

                            if (currentVip == null) {
                                ToastUtils.showShort("请选择会员");
                                return;
                            }

                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }
                            startJiesuan("credit_sale");
                            break;
                        case "5"://寄存
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                                return;
                            }

                            if (checkGoodsSl(adapter.getData())) {
                                ToastUtils.showShort("存在无票退货商品，无法使用寄存");
                                return;
                            }


                            if (currentVip == null) {
                                ToastUtils.showShort("请选择会员");
                                return;
                            }

                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }

                            // Each press toggles storage mode. Every row's jc_num is reset to its
                            // full sl whenever it is toggled, so per-row storage edits are lost.
                            jcStatus = !jcStatus;
                            tagPopup.setJcStatus(jcStatus);
                            List<SyShowPriceListEntity.DataBean> goodsList = adapter.getData();
                            for (SyShowPriceListEntity.DataBean bean : goodsList) {
                                bean.setJcStatus(jcStatus);
                                bean.setJc_num(bean.getSl());
                            }

                            adapter.notifyDataSetChanged();

                            break;
                        case "6"://异常单据
                            mPresenter.getSalesListError(UserManager.getSYUserShopCode(), "0", false);
                            break;
                        case "7"://库位
                            editKuWei();
                            break;
                        case "8":
                            if (currentVip == null) {
                                ToastUtils.showShort("请选择会员");
                                return;
                            }

                            //点击使用积分
                            String vipIntegral = currentVip.getVip_integral();
                            double use_point = 0;
                            boolean hasPointGoods = false;
                            double kdk_price = 0;
                            double dk_price = 0;
                            for (SyShowPriceListEntity.DataBean goodsBean : adapter.getData()) {
                                if (goodsBean.isExchange()) {
                                    hasPointGoods = true;
                                    double exchangePrice = goodsBean.getExchange_je();
                                    double exchangePoint = goodsBean.getExchange_point();
                                    double goodsSl = goodsBean.getSl();
                                    // For exchange goods, the amount paid is exchange_je × sl, the
                                    // remainder dj × sl − that amount is covered by points, and
                                    // exchange_point × sl points are needed. Example: dj 50,
                                    // exchange_je 10, exchange_point 100, sl 2 gives 20, 80 and
                                    // 200 points.
                                    double kdkPrice = exchangePrice * goodsSl;
                                    double dkPrice = goodsBean.getDj() * goodsSl - kdkPrice;

                                    kdk_price = NumberUtils.add(kdk_price, kdkPrice);
                                    dk_price = NumberUtils.add(dk_price, dkPrice);
                                    use_point = NumberUtils.add(use_point, exchangePoint * goodsSl);
                                }
                            }

                            if (!hasPointGoods) {
                                ToastUtils.showShort("没有可积分兑换商品");
                                return;
                            }
                            // A null vip_integral ends the action without any message.
                            if (vipIntegral != null) {
                                try {
                                    double vipPoint = Double.parseDouble(vipIntegral);
                                    if (vipPoint < use_point) {
                                        ToastUtils.showShort("积分不足, 不能进行积分兑换");
                                        return;
                                    }

                                    // The first argument is the points the member keeps after the
                                    // exchange.
                                    showUsePointDialog(vipPoint - use_point, vipIntegral, kdk_price, use_point, dk_price);
                                } catch (NumberFormatException e) {
                                    ToastUtils.showShort("会员积分异常");
                                    return;
                                }

                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        tagPopup.show();

    }
}
