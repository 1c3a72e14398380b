package com.galronex.f8laike.view.activity;
import android.Manifest;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Sales cart activity: builds the JSON payloads for goods, details and records,
// computes the guide-user share amounts, and checks stock before adding scanned goods.
public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View,OnItemChildClickListener,RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<SyShowPriceListEntity.DataBean>();
    private SyCarGoodsAdapter adapter;
    private ConstraintLayout clMemberInfo;
    private LinearLayout llVip;
    private TextView tvMemberTitle, tvMemberScan, tvMemberRecharge,tvMemberRefund, tvKdrq;
    private ImageView ivCalendar, ivCancel;
    private View viewMemberLine;
    private String remark = "";

    private TextView tvKuWei;
    private int baseKcsl;
    String daoGouName = "";
    String daoGouCode = "";
    String daoGouFt = "";

    private String old_djbh;

    String vipCode = "";
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;
    private SyPendingOrderDateEntity pendingOrder;

    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();

    private SoundPool soundPool;
    private int soundFailed;
    private int smKcsl = 0;

    private boolean jcStatus = false;
    private String currCode = "";
    private boolean isDanSm = false;
    private boolean defaultKuWei = false;

    TextView tvChoose;
    TextView tvSell;
    TextView tvNote;
    double totalPrice;
    private String sryh_djbh;

    /**
     * Resets the screen to a new empty sale. Prices are recalculated after the lists are cleared
     * so the totals shown become zero.
     */
    public void clearData() {
        tvSell.setText(DateUtils.getDate(new Date()));
        currentVip = null;
        vipCode = "";
        clMemberInfo.setVisibility(View.GONE);
        tvChoose.setVisibility(View.VISIBLE);
        tvMemberTitle.setVisibility(View.VISIBLE);
        tvMemberScan.setVisibility(View.VISIBLE);
        viewMemberLine.setVisibility(View.VISIBLE);
        tvMemberRecharge.setVisibility(View.GONE);
        tvMemberRefund.setVisibility(View.GONE);
        entitiesDTOKuWei = null;
        defaultKuWei = false;
        tvKuWei.setText("");
        llVip.setEnabled(true);
        ivCalendar.setVisibility(View.VISIBLE);
        ivCancel.setVisibility(View.GONE);
        remark = "";
        tvNote.setText("");
        goodsList.clear();
        tempSryhList.clear();
        jiSuanJiaGe();
        adapter.notifyDataSetChanged();
        pendingOrder = null;
        jcStatus = false;
    }

    /**
     * Every cart row is sent here, checked or not.
     */
    private JSONArray createGoods() {
        JSONArray goodsArray = new JSONArray();

        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean data = goodsList.get(i);

            JSONObject goods = new JSONObject();
            // The composite key is goods code, colour code and size code, for example "A01,RED,L".
            goods.put("sptm", data.getSpdm() + "," + data.getGg1_dm() + "," + data.getGg2_dm());
            goods.put("sl", data.getSl());
            goods.put("spdm", data.getSpdm());
            goods.put("gg1_dm", data.getGg1_dm());
            goods.put("gg2_dm", data.getGg2_dm());
            goods.put("small_img", data.getSmall_img());
            goods.put("big_img", data.getBig_img());
            goods.put("kcsl", data.getKcsl());
            goodsArray.add(goods);
        }

        return goodsArray;
    }

    /**
     * Only checked cart rows become detail lines.
     */
    private JSONArray createDetail() {
        JSONArray detailArray = new JSONArray();

        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean data = goodsList.get(i);
            if (data.isChecked()) {
                int cx = data.getCx();
                int goods_status = data.getGoods_status();
                int sl = data.getSl();

                JSONObject detail = new JSONObject();
                detail.put("kwdm", data.getKw_id());
                detail.put("kwmc", data.getKwmc());
                detail.put("possptm", data.getSpwym());
                detail.put("goods_code", data.getSpdm());
                detail.put("goods_name", data.getSpmc());
                detail.put("color_code", data.getGg1_dm());
                detail.put("size_code", data.getGg2_dm());
                detail.put("guide_user_code", daoGouCode);
                detail.put("guide_user_name", daoGouName);
                detail.put("guide_user_ftbl", daoGouFt);
                detail.put("refer_price", data.getCkj());
                detail.put("zk1", data.getZk());
                detail.put("rebate", data.getZk());
                detail.put("price", CommonUtils.moneyEnd(data.getDj()));
                detail.put("money", CommonUtils.moneyEnd(data.getJe()));
                detail.put("remark", data.getBz());
                detail.put("bind_pro", data.getKbcxdh());
                detail.put("whole_pro", data.getZdcxdh());
                detail.put("bind_pro_name", data.getKbcxmc());
                detail.put("whole_pro_name", data.getZdcxmc());
                // A status already set on the row is sent as a number. Otherwise it is derived and
                // sent as a string: "1" when cx > 0, "0" when the quantity is positive, and "2"
                // otherwise.
                if (goods_status > 0) {
                    detail.put("goods_status", goods_status);
                } else {
                    String type = "2";
                    if (cx > 0) {
                        type = "1";
                    }else {
                        if (sl > 0){
                            type = "0";
                        }else {
                            type = "2";
                        }
                    }
                    detail.put("goods_status", type);
                }
                // These puts replace the promotion fields written above, so they must stay after
                // them. cx 0 clears both kinds of promotion, cx 1 keeps only the bind (kb) fields,
                // and cx 2 keeps only the whole-order (zdcx) fields.
                if (cx == 0) {
                    detail.put("kb_id", 0);
                    detail.put("kbcxmc", "");
                    detail.put("kbcxdh", "");

                    detail.put("zdcx_id", 0);
                    detail.put("zdcxmc", "");
                    detail.put("zdcxdh", "");

                    detail.put("bind_pro", "");
                    detail.put("bind_pro_name", "");
                    detail.put("whole_pro", "");
                    detail.put("whole_pro_name", "");
                }
                if (cx == 1) {
                    detail.put("zdcx_id", 0);
                    detail.put("zdcxmc", "");
                    detail.put("zdcxdh", "");

                    detail.put("whole_pro", "");
                    detail.put("whole_pro_name", "");
                }
                if (cx == 2) {
                    detail.put("bind_pro", "");
                    detail.put("bind_pro_name", "");

                    detail.put("kb_id", 0);
                    detail.put("kbcxmc", "");
                    detail.put("kbcxdh", "");
                }
                detail.put("num", data.getSl());
                // "sl" is only added when jcStatus is set, and then it carries the jc quantity
                // rather than the cart quantity.
                if (jcStatus) {
                    detail.put("sl", data.getJc_num());
                }
                // This is the row's position in goodsList, not in the output array. Unchecked rows
                // are skipped, so indexes can have gaps.
                detail.put("detail_index", i);

                // Rows with a discount voucher number send its rate and saved amount. Rows without
                // one send an empty number and zeros.
                if (!TextUtils.isEmpty(data.getDzbh())){
                    LogUtils.i("结算时======折扣劵信息  " + data.getDzbh() + "===" + data.getZk() + "===" + data.getYhjMoney());
                    detail.put("dzbh", data.getDzbh());
                    detail.put("dzzk", data.getZk());
                    //打折券优惠金额
                    detail.put("dzyhje", data.getYhjMoney());
                }else {
                    detail.put("dzbh", "");
                    detail.put("dzzk", "0");
                    detail.put("dzyhje", "0");
                }

                //导购分提金额
                detail.put("guide_user_ftje", getFtje(CommonUtils.moneyEnd(data.getJe())));

                // is_return is only present for changed or returned rows.
                if (data.isChange() || data.isExit()) {
                    detail.put("is_return", 0);
                }
                detailArray.add(detail);
            }
        }

        return detailArray;
    }

    /**
     * Detail rows for selected goods. The status is always derived here, and the discount voucher
     * fields are always blank.
     */
    private JSONArray createDetailYhj() {
        JSONArray detailArray = new JSONArray();


        for (int i = 0; i < selectList.size(); i++) {
            SyShowPriceListEntity.DataBean data = selectList.get(i);
            if (data.isChecked()) {
                int cx = data.getCx();
                int sl = data.getSl();

                JSONObject detail = new JSONObject();
                detail.put("possptm", data.getSpwym());
                detail.put("goods_code", data.getSpdm());
                detail.put("goods_name", data.getSpmc());
                detail.put("color_code", data.getGg1_dm());
                detail.put("size_code", data.getGg2_dm());
                detail.put("guide_user_code", daoGouCode);
                detail.put("guide_user_name", daoGouName);
                detail.put("guide_user_ftbl", daoGouFt);
                detail.put("refer_price", data.getCkj());
                detail.put("zk1", data.getZk());
                detail.put("rebate", data.getZk());
                detail.put("price", CommonUtils.moneyEnd(data.getDj()));
                detail.put("money", CommonUtils.moneyEnd(data.getJe()));
                detail.put("remark", data.getBz());
                detail.put("bind_pro", data.getKbcxdh());
                detail.put("whole_pro", data.getZdcxdh());
                detail.put("bind_pro_name", data.getKbcxmc());
                detail.put("whole_pro_name", data.getZdcxmc());
                String type = "2";
                if (cx > 0) {
                    type = "1";
                }else {
                    if (sl > 0){
                        type = "0";
                    }else {
                        type = "2";
                    }
                }
                detail.put("goods_status", type);
                detail.put("num", data.getSl());

                detail.put("detail_index", i);

                detail.put("dzbh", "");
                detail.put("dzzk", "0");
                detail.put("dzyhje", "0");

                //导购分提金额
                detail.put("guide_user_ftje", getFtje(CommonUtils.moneyEnd(data.getJe())));

                detailArray.add(detail);
            }
        }

        return detailArray;
    }

    /**
     * Splits money among the guide users in proportion to the integer weights in daoGouFt and
     * returns the shares joined by commas, in the same order. For "1,3" and money 100 the result
     * is "25.0,75.0". Shares are not rounded.
     */
    private String getFtje(double money) {
        String result = "";
        if (daoGouFt.length() > 0) {
            String[] fts = daoGouFt.split(",");
            if (fts != null && fts.length > 0) {
                List<Integer> ftLists = new ArrayList<>();
                double sum = 0;
                for (String ft : fts) {
                    // Each weight must be a plain integer. A decimal such as "0.5" or a blank
                    // entry makes parseInt throw.
                    Integer cc = Integer.parseInt(ft);
                    sum += cc;
                    ftLists.add(cc);
                }
                int length = ftLists.size();
                for (int i = 0; i < length; i++) {
                    // sum is a double, so this is floating-point division, not integer division.
                    double sumFt = (ftLists.get(i) / sum) * money;
                    if (i == length - 1) {
                        result += sumFt;
                    } else {
                        result += sumFt + ",";
                    }
                }
            }
        }
        // With no weights configured, the whole amount goes to one guide as a single value.
        if (result.length() == 0) {
            result += money;
        }

        return result;
    }

    public String s4() {
        return Double.toHexString(Math.floor((Math.random() + 1) * 65536))
                .substring(1);
    }

    /**
     * Builds the sale header. It uses the open-date and sell-date texts shown on screen, and the
     * storage location and original bill number when they are set.
     */
    private JSONObject createRecord() {

        JSONObject record = new JSONObject();
        record.put("shop_code", UserManager.getSYUserShopCode());
        UserInfoEntity userInfoBean = UserManager.getUserInfo();
        record.put("zdr", CommonUtils.getString(userInfoBean.getEntity().getUserName()));
        record.put("shr", CommonUtils.getString(userInfoBean.getEntity().getUserName()));
        record.put("cashNum", "0");
        // Rounded half-up to 2 decimals. For example, 12.345 becomes 12.35.
        record.put("final_money", BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).doubleValue());
        record.put("pay_money", 0);
        record.put("change_money", 0);
        record.put("gkname", currentVip == null ? "" : currentVip.getCustomer_name());
        record.put("customer_code", currentVip == null ? "" : currentVip.getCustomer_sn());
        record.put("vip_code", currentVip == null ? "" : currentVip.getVip_code());
        LogUtils.i("生日优惠单据编号======="+sryh_djbh);
        record.put("srcldh",  sryh_djbh == null ? "" : sryh_djbh);
        record.put("kwdm", entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "");
        if (!TextUtils.isEmpty(old_djbh)) {
            record.put("old_record_code", old_djbh);
            record.put("init_code", old_djbh);
        }
        record.put("remark", remark);
        record.put("zdrq", tvKdrq.getText().toString());
        // The method returns null after a toast when no guide is chosen or the cart is empty, so
        // callers must check for null before sending.
        if (TextUtils.isEmpty(daoGouCode)) {
            showToast("请选择导购用户");
            return null;
        }
        // Only the first guide code and name go on the header. All guides still go on each detail
        // row.
        String[] tempArray = daoGouCode.split(",");
        String[] tempArray2 = daoGouName.split(",");
        record.put("trade_user_code", UserManager.getSYUserCode());
        record.put("trade_user_name", UserManager.getSYUserName());
        record.put("guide_user_code", tempArray[0]);
        record.put("guide_user_name", tempArray2[0]);
        record.put("cashDate", tvSell.getText().toString());
        // The total counts every cart row, checked or not. This differs from createDetail, which
        // sends only checked rows.
        if (goodsList == null || goodsList.size() == 0) {
            showToast("请选择商品");
            return null;
        } else {
            int totalNums = 0;
            for (SyShowPriceListEntity.DataBean bean : goodsList) {
                totalNums += bean.getSl();
            }
            record.put("num", totalNums);
        }

        return record;
    }

    /**
     * Header for the discount-voucher request. It is built from selectList rather than the cart,
     * and it returns null on the same conditions.
     */
    private JSONObject createRecordYhj() {

        JSONObject record = new JSONObject();
        record.put("shop_code", UserManager.getSYUserShopCode());
        record.put("cashNum", "0");
        record.put("final_money", BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).doubleValue());
        record.put("pay_money", 0);
        record.put("change_money", 0);
        record.put("gkname", currentVip == null ? "" : currentVip.getCustomer_name());
        record.put("customer_code", currentVip == null ? "" : currentVip.getCustomer_sn());
        // gkdm repeats the customer number sent as customer_code.
        record.put("gkdm", currentVip == null ? "" : currentVip.getCustomer_sn());
        record.put("vip_code", currentVip == null ? "" : currentVip.getVip_code());
        record.put("remark", remark);
        if (TextUtils.isEmpty(daoGouCode)) {
            showToast("请选择导购用户");
            return null;
        }
        String[] tempArray = daoGouCode.split(",");
        String[] tempArray2 = daoGouName.split(",");
        record.put("trade_user_code", UserManager.getSYUserCode());
        record.put("trade_user_name", UserManager.getSYUserName());
        record.put("guide_user_code", tempArray[0]);
        record.put("guide_user_name", tempArray2[0]);
        record.put("cashDate", tvSell.getText().toString());
        if (selectList == null || selectList.size() == 0) {
            showToast("折扣劵无法使用");
            return null;
        } else {
            int totalNums = 0;
            for (SyShowPriceListEntity.DataBean bean : selectList) {
                totalNums += bean.getSl();
            }
            record.put("num", totalNums);
        }

        return record;
    }

    /**
     * With the camera permission already granted, scanning starts at once. Otherwise an
     * explanation is shown first, and scanning only starts after the user confirms it.
     */
    private void prepareScan(boolean isSple) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            beforeStart(isSple);
        } else {
            PermissionPopuWindown pop = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            pop.setYesOnClickListener(v -> {
                beforeStart(isSple);
                pop.dismiss();
            });
            pop.show();
        }
    }

    @Override
    public void showGoodsPrice(SyShowPriceListEntity entity) {
        // The lookup counts as found only when the status is 1 and at least one price row came
        // back.
        if (entity != null && entity.getStatus() == 1) {
            if (entity.getData() != null && entity.getData().size() > 0) {
                showTip(currCode);
            } else {
                showErrorToast(currCode);
            }
        } else {
            showErrorToast(currCode);
        }
    }

    @Override
    public void showErrorToast(String code) {
        // Plays the failure sound. The message is built from currCode, which is the value the
        // callers pass in.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（" + currCode + "）,没有对应商品信息");
    }

    @Override
    public void showGoodsKCSL(ReadStockBean data, List<SyShowPriceListEntity.DataBean> tempList) {
        int msgState = 0;
        try {
            // Stock control mode: 0 adds without checking, 1 asks whether to add anyway, and 2
            // only reports the shortage. If the setting cannot be read, it stays 0.
            msgState = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + msgState);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null stock response leaves the cart unchanged.
        if (data != null) {
            List<ReadStockBean.DataBeanX.DataBean> subDataList = data.getData().getData();
            if (subDataList != null && subDataList.size() > 0) {
                //只取第1条数据
                ReadStockBean.DataBeanX.DataBean subData = subDataList.get(0);
                String sl = subData.getSl();
                try {
                    // baseKcsl keeps its previous value when the stock text is not a number.
                    baseKcsl = (int) Double.parseDouble(sl);
                } catch (NumberFormatException e) {
                }
                if (msgState == 0) {
                    smKcsl = (int) Double.parseDouble(sl);
                    addScanGoodsSm(tempList, subData);
                } else {
                    if (!TextUtils.isEmpty(sl) && tempList.size() > 0) {
                        int exc_sl = tempList.get(0).getSl();
                        // When checkKcsl reports false, the remaining count restarts from the
                        // stock just read.
                        boolean isEnough = checkKcsl(subData, sl);
                        if (!isEnough) {
                            LogUtils.i("购物车不包涵添加商品====");
                            try {
                                smKcsl = (int) Double.parseDouble(sl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        isDanSm = false;
                        LogUtils.i("===库存数量==" + smKcsl + "===预添加的数量=" + exc_sl);
                        // The requested quantity is subtracted from the remaining stock. With
                        // stock 3 and a request of 5 the result is -2, so the value is restored to
                        // 3 and the user is warned. When checkKcsl returns true, smKcsl is not
                        // reset, so the subtraction continues from what earlier scans left.
                        smKcsl -= exc_sl;
                        if (smKcsl < 0) {
                            smKcsl += exc_sl;
                            if (msgState == 1) {
                                showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, tempList, subData);
                            } else if (msgState == 2) {
                                showAlertGoods("温馨提示", "该商品库存不足", 1, tempList, subData);
                            }
                        } else {
                            addScanGoodsSm(tempList, subData);
                        }
                    } else {
                        if (msgState == 1) {
                            showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, tempList, subData);
                        } else if (msgState == 2) {
                            showAlertGoods("温馨提示", "该商品库存不足", 1, tempList, subData);
                        }
                    }
                }
            } else {
                // No stock rows came back. This is treated as zero stock, except in mode 0, which
                // adds the goods anyway.
                if (msgState == 1) {
                    showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, tempList, null);
                } else if (msgState == 2) {
                    showAlertGoods("温馨提示", "该商品库存不足", 1, tempList, null);
                } else if (msgState == 0) {
                    addScanGoodsSm(tempList);
                }
            }
        }
    }
}
