package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.entity.CommonFilterEntity;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener,
        RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    private TextView tvKuWei;
    private TextView tvMemberRefund;
    private TextView tvMemberRecharge;
    private View viewMemberLine;
    private TextView tvMemberScan;
    private TextView tvMemberTitle;
    private ConstraintLayout clMemberInfo;
    private LinearLayout llVip;
    private ImageView ivCancel;
    private ImageView ivCalendar;
    private String old_djbh;
    private SyCarGoodsAdapter adapter;
    private SoundPool soundPool;
    private int soundFailed;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;
    private SyPendingOrderDateEntity pendingOrder;
    private String sryh_djbh;
    TextView tvChoose;
    TextView tvNote;
    TextView tvSell;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    private String remark = "";
    /**
     * Guide names, codes and weights are comma-separated lists in the same order. daoGouFt must
     * hold integers.
     */
    String daoGouName = "";
    String daoGouCode = "";
    String daoGouFt = "";
    String vipCode = "";
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();
    /**
     * When set, detail lines send jc_num as "sl". clearData resets it.
     */
    private boolean jcStatus = false;
    private String currCode = "";
    private boolean defaultKuWei = false;

    public void setDate() {
        TimePickerView pvTime;
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range is 1 Jan 2013 to 31 Dec 2050.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        // A picked date is applied only if DateUtils.checkCashTime accepts it. Otherwise the field
        // silently keeps its old value.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (DateUtils.checkCashTime(DateUtils.getDate(date))) {
                tvSell.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // The dialog exists only because isDialog(true) was set. The picker is shown only when it
        // is present.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Stretches the picker container across the full width and pins it to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /**
     * Resets the sale to an empty state, with today's date, no member, no storage location, no
     * remark and no pending order.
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
        // The total is recalculated after the lists are emptied, so it reflects the empty cart
        // before the list redraws.
        jiSuanJiaGe();
        adapter.notifyDataSetChanged();
        pendingOrder = null;
        jcStatus = false;
    }

    /**
     * Serializes every cart line, checked or not. sptm joins code, colour and size, e.g.
     * "A01,RED,M".
     */
    private JSONArray createGoods() {
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean bean = goodsList.get(i);
            JSONObject object = new JSONObject();
            object.put("sptm", bean.getSpdm() + "," + bean.getGg1_dm() + "," + bean.getGg2_dm());
            object.put("sl", bean.getSl());
            object.put("spdm", bean.getSpdm());
            object.put("gg1_dm", bean.getGg1_dm());
            object.put("gg2_dm", bean.getGg2_dm());
            object.put("small_img", bean.getSmall_img());
            object.put("big_img", bean.getBig_img());
            object.put("kcsl", bean.getKcsl());
            jsonArray.add(object);
        }
        return jsonArray;
    }

    /**
     * Builds one detail object per checked cart line. Unchecked lines are skipped.
     */
    private JSONArray createDetail() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean bean = goodsList.get(i);
            if (bean.isChecked()) {
                LogUtils.e("==========" + bean.getZdcx_id());
                int goods_status = bean.getGoods_status();
                int cx = bean.getCx();
                int sl = bean.getSl();
                JSONObject object = new JSONObject();
                object.put("kwdm", bean.getKw_id());
                object.put("kwmc", bean.getKwmc());
                object.put("possptm", bean.getSpwym());
                object.put("goods_code", bean.getSpdm());
                object.put("goods_name", bean.getSpmc());
                object.put("color_code", bean.getGg1_dm());
                object.put("size_code", bean.getGg2_dm());
                object.put("size_name", bean.getGg2_mc());
                object.put("color_name", bean.getGg1_mc());
                object.put("guide_user_code", daoGouCode);
                object.put("guide_user_name", daoGouName);
                object.put("guide_user_ftbl", daoGouFt);
                object.put("refer_price", bean.getCkj());
                object.put("zk1", bean.getZk());
                object.put("rebate", bean.getZk());
                object.put("price", CommonUtils.moneyEnd(bean.getDj()));
                object.put("money", CommonUtils.moneyEnd(bean.getJe()));
                object.put("remark", bean.getBz());
                object.put("bind_pro", bean.getKbcxdh());
                object.put("whole_pro", bean.getZdcxdh());
                object.put("bind_pro_name", bean.getKbcxmc());
                object.put("whole_pro_name", bean.getZdcxmc());
                object.put("zdcx_id", bean.getZdcx_id());
                object.put("cx", bean.getCx());
                if (goods_status > 0) {
                    object.put("goods_status", goods_status);
                } else {
                    // A non-positive goods_status is derived, and is sent as a string: "1" for any
                    // promotion (cx > 0), otherwise "0" when sl > 0, else "2". A positive stored
                    // status is sent unchanged as an int.
                    object.put("goods_status", cx > 0 ? "1" : sl > 0 ? "0" : "2");
                }
                // The cx blocks must stay after the generic puts above, because put replaces
                // earlier values. cx 0 blanks both promotion groups, 1 keeps only the bind (kb)
                // fields, 2 keeps only the whole-order (zdcx) fields, and 3 keeps both. Any other
                // cx value leaves the generic values in place.
                if (cx == 0) {
                    object.put("kb_id", 0);
                    object.put("kbcxmc", "");
                    object.put("kbcxdh", "");
                    object.put("zdcx_id", 0);
                    object.put("zdcxmc", "");
                    object.put("zdcxdh", "");
                    object.put("bind_pro", "");
                    object.put("bind_pro_name", "");
                    object.put("whole_pro", "");
                    object.put("whole_pro_name", "");
                }
                if (cx == 1) {
                    object.put("zdcx_id", 0);
                    object.put("zdcxmc", "");
                    object.put("zdcxdh", "");
                    object.put("whole_pro", "");
                    object.put("whole_pro_name", "");

                    object.put("kb_id", bean.getKb_id());
                    object.put("kbcxmc", bean.getKbcxmc());
                    object.put("kbcxdh", bean.getKbcxdh());
                }
                if (cx == 2) {
                    object.put("bind_pro", "");
                    object.put("bind_pro_name", "");
                    object.put("kb_id", 0);
                    object.put("kbcxmc", "");
                    object.put("kbcxdh", "");

                    object.put("zdcx_id", bean.getZdcx_id());
                    object.put("zdcxmc", bean.getZdcxmc());
                    object.put("zdcxdh", bean.getZdcxdh());
                }
                if (cx == 3) {
                    object.put("kb_id", bean.getKb_id());
                    object.put("kbcxmc", bean.getKbcxmc());
                    object.put("kbcxdh", bean.getKbcxdh());

                    object.put("zdcx_id", bean.getZdcx_id());
                    object.put("zdcxmc", bean.getZdcxmc());
                    object.put("zdcxdh", bean.getZdcxdh());

                }
                object.put("num", bean.getSl());
                // In this mode "sl" carries jc_num, while "num" above still carries the cart
                // quantity. Outside this mode "sl" is not written at all.
                if (jcStatus) {
                    object.put("sl", bean.getJc_num());
                }
                // The index is the position in goodsList, including unchecked rows. Indexes in the
                // array can therefore skip numbers.
                object.put("detail_index", i);
                // With a coupon, dzzk reuses the line discount zk. Without one, the three coupon
                // fields are sent as empty or "0" strings, not left out.
                if (!TextUtils.isEmpty(bean.getDzbh())) {
                    LogUtils.i("结算时======折扣券信息  " + bean.getDzbh() + "===" + bean.getZk() + "===" + bean.getYhjMoney());
                    object.put("dzbh", bean.getDzbh());
                    object.put("dzzk", bean.getZk());
                    object.put("dzyhje", bean.getYhjMoney());
                } else {
                    object.put("dzbh", "");
                    object.put("dzzk", "0");
                    object.put("dzyhje", "0");
                }
                object.put("guide_user_ftje", getFtje(CommonUtils.moneyEnd(bean.getJe())));
                // is_return is written only for changed or exited lines. Other lines omit the key.
                if (bean.isChange() || bean.isExit()) {
                    object.put("is_return", 0);
                }
                array.add(object);
            }
        }

        return array;
    }

    /**
     * Coupon variant built from selectList. It has no storage location, no cx-based promotion
     * fields and no coupon fields, and detail_index counts positions in selectList.
     */
    private JSONArray createDetailYhj() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < selectList.size(); i++) {
            SyShowPriceListEntity.DataBean bean = selectList.get(i);
            if (bean.isChecked()) {
                int cx = bean.getCx();
                int sl = bean.getSl();
                JSONObject object = new JSONObject();
                object.put("possptm", bean.getSpwym());
                object.put("goods_code", bean.getSpdm());
                object.put("goods_name", bean.getSpmc());
                object.put("color_code", bean.getGg1_dm());
                object.put("size_code", bean.getGg2_dm());
                object.put("guide_user_code", daoGouCode);
                object.put("guide_user_name", daoGouName);
                object.put("guide_user_ftbl", daoGouFt);
                object.put("refer_price", bean.getCkj());
                object.put("zk1", bean.getZk());
                object.put("rebate", bean.getZk());
                object.put("price", CommonUtils.moneyEnd(bean.getDj()));
                object.put("money", CommonUtils.moneyEnd(bean.getJe()));
                object.put("remark", bean.getBz());
                object.put("bind_pro", bean.getKbcxdh());
                object.put("whole_pro", bean.getZdcxdh());
                object.put("bind_pro_name", bean.getKbcxmc());
                object.put("whole_pro_name", bean.getZdcxmc());
                object.put("goods_status", cx > 0 ? "1" : sl > 0 ? "0" : "2");
                object.put("num", bean.getSl());
                object.put("detail_index", i);
                object.put("dzbh", "");
                object.put("dzzk", "0");
                object.put("dzyhje", "0");
                object.put("guide_user_ftje", getFtje(CommonUtils.moneyEnd(bean.getJe())));
                array.add(object);
            }
        }
        return array;
    }

    /**
     * Splits the line amount across guides in proportion to the integer weights in daoGouFt. For
     * example, weights "60,40" and je 100 give "60.0,40.0". With no weights it returns je alone,
     * e.g. "100.0". A non-integer weight throws NumberFormatException.
     */
    private String getFtje(double je) {
        String rs = "";
        String[] r = daoGouFt.length() > 0 ? daoGouFt.split(",") : null;
        if (r != null && r.length > 0) {
            List<Integer> R = new ArrayList<>();
            double fs = 0;
            for (String v : r) {
                Integer tf = Integer.parseInt(v);
                fs += tf;
                R.add(tf);
            }
            int z = R.size();
            for (int i = 0; i < z; i++) {
                // fs is a double, so this division is not integer division. Shares keep full
                // double precision and are not rounded.
                double jz = R.get(i) / fs * je;
                if (i == z - 1) {
                    rs += jz;
                } else {
                    rs += jz + ",";
                }
            }
        }
        return rs.length() == 0 ? "" + je : rs;
    }

    public String s4() {
        return Double.toHexString(Math.floor((Math.random() + 1.0) * 65536))
                .substring(1);
    }

    private JSONObject createRecord() {
        JSONObject object = new JSONObject();
        object.put("shop_code", UserManager.getSYUserShopCode());
        UserInfoEntity infoEntity = UserManager.getUserInfo();
        object.put("zdr", CommonUtils.getString(infoEntity.getEntity().getUserName()));
        object.put("shr", CommonUtils.getString(infoEntity.getEntity().getUserName()));
        object.put("cashNum", "0");
        // Rounded half-up to two decimals. For example, 12.345 becomes 12.35.
        object.put("final_money", BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).doubleValue());
        object.put("pay_money", 0);
        object.put("change_money", 0);
        object.put("gkname", currentVip == null ? "" : currentVip.getCustomer_name());
        object.put("customer_code", currentVip == null ? "" : currentVip.getCustomer_sn());
        object.put("vip_code", currentVip == null ? "" : currentVip.getVip_code());
        LogUtils.i("生日优惠单据编号=======" + sryh_djbh);
        object.put("srcldh", sryh_djbh == null ? "" : sryh_djbh);
        object.put("kwdm", entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "");
        // The original document number is sent twice, as old_record_code and init_code, and only
        // when one is set.
        if (!TextUtils.isEmpty(old_djbh)) {
            object.put("old_record_code", old_djbh);
            object.put("init_code", old_djbh);
        }
        object.put("remark", remark);
        // This check runs after most fields are filled, and returns null. Callers must test for
        // null before submitting.
        if (TextUtils.isEmpty(daoGouCode)) {
            showToast("请选择导购用户");
            return null;
        }
        // Only the first guide code and name go on the header. The whole comma-separated lists go
        // on every detail line. If daoGouName is empty, split still yields one empty element, so
        // index 0 exists.
        String[] daoGouCodeList = daoGouCode.split(",");
        String[] daoGouNameList = daoGouName.split(",");
        object.put("trade_user_code", UserManager.getSYUserCode());
        object.put("trade_user_name", UserManager.getSYUserName());
        object.put("guide_user_code", daoGouCodeList[0]);
        object.put("guide_user_name", daoGouNameList[0]);
        object.put("cashDate", tvSell.getText().toString());
        // The count includes every cart line, checked or not.
        int total = 0;
        for (SyShowPriceListEntity.DataBean bean : goodsList) {
            total += bean.getSl();
        }
        object.put("num", total);
        return object;
    }

    private JSONObject createRecordYhj() {
        JSONObject object = new JSONObject();
        object.put("shop_code", UserManager.getSYUserShopCode());
        object.put("cashNum", "0");
        object.put("final_money", BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).doubleValue());
        object.put("pay_money", 0);
        object.put("change_money", 0);
        object.put("gkname", currentVip == null ? "" : currentVip.getCustomer_name());
        object.put("customer_code", currentVip == null ? "" : currentVip.getCustomer_sn());
        object.put("gkdm", currentVip == null ? "" : currentVip.getCustomer_sn());
        object.put("vip_code", currentVip == null ? "" : currentVip.getVip_code());
        object.put("remark", remark);
        if (TextUtils.isEmpty(daoGouCode)) {
            showToast("请选择导购用户");
            return null;
        }
        String[] daoGouCodeList = daoGouCode.split(",");
        String[] daoGouNameList = daoGouName.split(",");
        object.put("trade_user_code", UserManager.getSYUserCode());
        object.put("trade_user_name", UserManager.getSYUserName());
        object.put("guide_user_code", daoGouCodeList[0]);
        object.put("guide_user_name", daoGouNameList[0]);
        object.put("cashDate", tvSell.getText().toString());
        int total = 0;
        // A coupon sale needs at least one selected line. Otherwise it shows a toast and returns
        // null, like a missing guide.
        if (selectList==null||selectList.size()==0){
            showToast("折扣券无法使用");
            return null;
        }
        for (SyShowPriceListEntity.DataBean bean : selectList) {
            total += bean.getSl();
        }
        object.put("num", total);

        return object;
    }


    /**
     * Without camera permission, an explanation popup is shown first. The scan starts only when
     * the user confirms; closing the popup any other way does nothing.
     */
    private void prepareScan(boolean last) {
        int hasCameraPermission = ContextCompat.checkSelfPermission(SYXiaoShouActivity.this,
                Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {//缺少权限
            PermissionPopuWindown windown = (PermissionPopuWindown) new XPopup.Builder(this).
                    asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            windown.setYesOnClickListener(v -> {
                beforeStart(last);
                windown.dismiss();
            });
            windown.show();
        } else {
            beforeStart(last);
        }

    }

    /**
     * Order total that createRecord and createRecordYhj round into final_money.
     */
    double totalPrice;

    @Override
    public void showGoodsPrice(SyShowPriceListEntity data) {
        // Success needs status 1 and a non-empty data list. A null response or any other result
        // counts as a failed lookup for currCode.
        if (data != null && data.getStatus() == 1 && data.getData() != null && data.getData().size() > 0) {
            showTip(currCode);
        } else {
            showErrorToast(currCode);
        }
    }

    @Override
    public void showErrorToast(String vipCode) {
        // Plays the failure sound once at full volume and normal rate. The message names currCode,
        // not the parameter.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（" + currCode + "）,没有对应商品信息");
    }

}
