package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.AlertSYPromotionPopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.SYDiscountPopupWindow;
import com.galronex.f8laike.customview.popuwindow.SYIntegralPopupWindow;
import com.galronex.f8laike.databinding.ActivitySyXiaoshouBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Sales screen activity. It is the contract view and also handles item-child clicks, radio
 * switching, and refresh and load-more for the filter list.
 */
public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    private ActivitySyXiaoshouBinding binding;

    /**
     * 优惠券弹窗
     */
    private SYDiscountPopupWindow couponPopup;

    /**
     * 会员信息
     */
    private SyVipListEntity.DataDTOX.DataDTO currentVip;

    private SyVipDetailListEntity.DataDTOX.DataDTO dto;

    /**
     * 搜索关键字
     */
    private String keyword;

    /**
     * 商品列表Adapter
     */
    private SyCarGoodsAdapter adapter;

    /**
     * 底部显示商品条目
     */
    int totalCount;

    /**
     * 底部显示商品价格
     */
    double totalPrice;

    /**
     * 原价合计
     */
    private double totalAll;

    LookupVipPopupWindow vipPopup;

    @BindView(R.id.tv_edt)
    TextView tvEdit;

    String daoGouName = "";
    String daoGouCode = "";


    String vipCode = "";

    @BindView(R.id.tv_sy_edit_discount)
    TextView tvEditDiscount;

    @BindView(R.id.tv_sy_edit_price)
    TextView tvEditPrice;

    @BindView(R.id.tv_sy_more)
    TextView tvSyMore;

    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();

    private String zkjPwd = "";

    private List<String> coupons = new ArrayList<>();

    private boolean isShowGkw = false;

    private boolean isShowGcx = false;

    /**
     * 编辑折扣
     */
    private boolean isShowGz = false;

    /**
     * 改价格
     */
    private boolean isShowGj = false;

    private boolean isShowVip = false;

    private boolean isSelectVip = false;

    private QueryConditionFilterAdapter resultAdapter;

    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();

    private int filterIndex = 1;

    /**
     * 扫描动态码
     */
    private void startScanVip() {
        // Without camera permission, an explanation popup is shown first. Scanning starts only
        // after its confirm button is tapped; closing it any other way starts nothing.
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            PermissionPopuWindown windown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            windown.setYesOnClickListener(view1 -> {
                scanVipCard();
                windown.dismiss();
            });
            windown.show();
        } else {
            scanVipCard();
        }
    }

    /**
     * 查找会员弹窗
     */
    private void showLookupVip() {
        // A new popup is built on every call, so it always reflects the current isShowVip, and
        // vipPopup points to the latest instance.
        vipPopup = (LookupVipPopupWindow) new XPopup.Builder(this).asCustom(new LookupVipPopupWindow(this, isShowVip));
        vipPopup.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addVip();
            }
        });
        vipPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanVip();
            }
        });
        vipPopup.setOnSureClickListener(new LookupVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String code) {
                isSelectVip = false;
                vipPopup.dismiss();
                // The entered code is kept in vipCode and sent to the presenter together with the
                // shop code.
                vipCode = code;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), code);
            }
        });
        vipPopup.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio_one shows every result as type 0 with single selection. radio_two shows only the
        // checked results as type 1, where a tap removes one.
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The old state is read before everything is cleared, so tapping the
                        // checked item unchecks it. Example: item 2 checked, tap item 2 gives none
                        // checked; tap item 3 gives only item 3 checked.
                        boolean isSelect = resultList.get(position).isCheck();
                        for (int x = 0; x < resultList.size(); x++) {
                            resultList.get(x).setCheck(false);
                        }
                        resultList.get(position).setCheck(!isSelect);
                        CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                        select(entitiesDTO);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                // The list is rebuilt on each switch to radio_two, and the listener below captures
                // this instance.
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO newDto = resultList.get(i);
                    if (newDto.isCheck()) {
                        newDto.setType(1);
                        tempList.add(newDto);
                    }
                }
                resultAdapter.setNewData(tempList);

                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (tempList.size() > 0) {
                            // A removed entry is matched back to resultList by code. Only the
                            // first match is unchecked, and the whole current selection is
                            // dropped.
                            CommonFilterEntity.EntitiesDTO removeDto = tempList.remove(position);
                            for (int x = 0; x < resultList.size(); x++) {
                                if (removeDto.getCode().equals(resultList.get(x).getCode())) {
                                    resultList.get(x).setCheck(false);
                                    break;
                                }
                            }
                            currentSelectList.clear();
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    /**
     * currentSelectList holds at most one entry: the given item if it is checked, otherwise
     * nothing.
     */
    private void select(CommonFilterEntity.EntitiesDTO position) {
        currentSelectList.clear();
        if (position.isCheck()) {
            currentSelectList.add(position);
        } else {
            currentSelectList.remove(position);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            // The page index and the no-more-data flag are reset before clearing and reloading, so
            // a refresh starts from the first page.
            filterIndex = 1;
            binding.srCondition.resetNoMoreData();
            clearFilterList();
            getFilterList();
        }
    }

    private void getFilterList() {
        // A null keyword becomes "" so the presenter always receives a string.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        mPresenter.getSyKuwei(UserManager.getSYUserShopCode(), keyword, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        }
    }

    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 优惠券处理
     */
    private void couponPay() {
        // The callbacks below read currentVip directly, so a member must be selected before this
        // popup opens.
        couponPopup = (SYDiscountPopupWindow) new XPopup.Builder(this).asCustom(new SYDiscountPopupWindow(this, currentVip));
        couponPopup.setEnsure(new SYDiscountPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String money, double remain, int type) {
                // An empty amount only shows a hint and sends no request.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请选择折扣劵");
                    return;
                }
                mPresenter.getCouponInfo(money, currentVip.getVip_code(), currentVip.getTel(), "lq", "");
            }

            @Override
            public void onClickPwd(String money, double remain, String pwd) {
                // The password is kept in zkjPwd because showCouponInfo passes it on to
                // getCzkInfo.
                zkjPwd = pwd;
                mPresenter.getCouponInfo(money, currentVip.getVip_code(), currentVip.getTel(), "lq", zkjPwd);

            }
        });
        couponPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareScanYhj();
            }
        });
        couponPopup.setOnSelectClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCouponList(currentVip.getVip_code(),currentVip.getCustomer_sn(),"");
            }
        });

        couponPopup.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the coupon popup drops the selected goods.
                selectList.clear();
            }
        });

        couponPopup.show();
    }

    private void prepareScanYhj() {
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            PermissionPopuWindown windown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            windown.setYesOnClickListener(view1 -> {
                startScanYhj(CamActivity.class, "扫描条形码", false);
                windown.dismiss();

            });
            windown.show();
        } else {
            startScanYhj(CamActivity.class, "扫描条形码", false);
        }
    }


    /**
     * True if any item has cx above 0. An empty list gives false.
     */
    private boolean checkCx(List<SyShowPriceListEntity.DataBean> list) {
        boolean isFlag = false;
        for (SyShowPriceListEntity.DataBean entity : list) {
            if (entity.getCx() > 0) {
                isFlag = true;
                break;
            }
        }
        return isFlag;
    }

    private boolean checkSryh(SyShowPriceListEntity.DataBean entity) {
        // Status 7 marks the item this check looks for. The list overload returns true if any item
        // has it.
        if (entity.getGoods_status() == 7) {
            return true;
        }
        return false;
    }

    private boolean checkSryh(List<SyShowPriceListEntity.DataBean> list) {
        boolean isFlag = false;
        for (SyShowPriceListEntity.DataBean entity : list) {
            if (entity.getGoods_status() == 7) {
                isFlag = true;
                break;
            }
        }
        return isFlag;
    }

    private boolean checkGoodsSl(List<SyShowPriceListEntity.DataBean> list) {
        boolean isFlag = false;
        for (SyShowPriceListEntity.DataBean entity : list) {
            // True as soon as one item has a negative quantity.
            if (entity.getSl() < 0) {
                isFlag = true;
                break;
            }
        }
        return isFlag;
    }


    /**
     * 检查特价
     */
    private boolean checkTj(List<SyShowPriceListEntity.DataBean> list) {
        boolean isFlag = false;
        try {
            for (SyShowPriceListEntity.DataBean entity : list) {
                // Values are parsed as double and truncated, so "1.0" and "1.9" both count as 1.
                // The flag is set only when an item's tejia is 1 and the shop setting tjspgj is 0.
                // Any parse or lookup exception returns false.
                int tejia = (int) Double.parseDouble(entity.getTejia());
                int zdkzc = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getTjspgj());
                if (tejia == 1 && zdkzc == 0) {
                    isFlag = true;
                    break;
                }
            }
        } catch (Exception exception) {

        }

        return isFlag;
    }


    @Override
    public void showCouponInfo(CouponInfoBean couponInfoBean, String sql) {
        // Only status 1 continues; any other status shows the server message. A null data object
        // does nothing.
        if (couponInfoBean.getStatus() == 1) {
            if (couponInfoBean.getData() != null) {
                //得到主订单对象
                JSONObject jsonRecord = createRecordYhj();
                //得到子订单对象
                JSONArray jsonDetails = createDetailYhj();


                // Both the main record and at least one detail are required. xxxje sums je over
                // selectList and is sent as a string built by concatenation. Example: 12.5 + 3.0
                // gives "15.5", while 0.1 + 0.2 gives "0.30000000000000004".
                if (jsonRecord != null && jsonDetails.size() > 0) {
                    LogUtils.i(selectList.size());
                    double xxxje = 0.00;
                    for (SyShowPriceListEntity.DataBean entity1 : selectList) {
                        xxxje += entity1.getJe();
                    }
                    mPresenter.getCzkInfo(sql, UserManager.getSYUserShopCode(), currentVip.getVip_code(),
                            xxxje + "", jsonRecord.toJSONString(), jsonDetails.toJSONString(), "1", "1", "lq", couponInfoBean, zkjPwd);

                }


            }
        } else {
            ToastUtils.showShort(couponInfoBean.getMessage());
        }
    }

    /**
     * 修改折扣，让折扣在商品详情里面进行保存
     *
     * @param price 计算后的价格
     * @param zk    享受折扣
     * @param list  商品列表
     * @param index 商品所在位置
     */
    private void setGoodsListDjZk(double price, double zk, List<SyShowPriceListEntity.DataBean> list, int index) {
        LogUtils.i(price + "==setGoodsListDjZk=" + zk);
        // The new price and discount are stored on the item, and the amount follows as je = sl *
        // price, e.g. 2 * 45.5 = 91.0. Its dzbh is removed from coupons and cleared, and the item
        // is marked as changed before totals are recalculated.
        SyShowPriceListEntity.DataBean entity = list.get(index);
        entity.setDj(price);
        entity.setZk(zk);
        entity.setSpzk(zk);
        entity.setJe(entity.getSl() * price);
        coupons.remove(entity.getDzbh());
        entity.setDzbh("");
        entity.setIs_change_price_rebate(true);
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }


    /**
     * 获取商品促销
     */
    private void showPromotionDialog(List<SyShowPriceListEntity.DataBean> list) {
        AlertSYPromotionPopupWindow popup = (AlertSYPromotionPopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new AlertSYPromotionPopupWindow(this, list, currentVip, daoGouCode, daoGouName));
        popup.setOnEditPromotionListener(new AlertSYPromotionPopupWindow.OnEditPromotionListener() {
            @Override
            public void confirm(org.json.JSONObject object) {
                // Confirming and cancelling all promotions send the popup's JSON through the same
                // presenter call.
                mPresenter.getGoodPromotion(object.toString());
            }

            @Override
            public void allPromotionCancel(org.json.JSONObject object) {
                mPresenter.getGoodPromotion(object.toString());
            }
        });
        popup.show();
    }

    /**
     * 积分弹窗
     */
    private void showUsePointDialog(double vipJf, String xfdh, double xiaofeije, double dk_jf, double dk_je) {
        SYIntegralPopupWindow popup = (SYIntegralPopupWindow) new XPopup.Builder(this)
                .asCustom(new SYIntegralPopupWindow(this, vipJf, xfdh, xiaofeije, dk_jf));
        popup.setOnConfirmListener(new SYIntegralPopupWindow.OnConfirmListener() {
            @Override
            public void payIntegral(String je, String jf) {
                //得到主订单对象
                JSONObject jsonRecord = createRecord();
                //得到子订单对象
                JSONArray jsonDetails = createDetail();
                // Nothing is opened unless both a record and at least one detail exist.
                if (null != jsonRecord && jsonDetails.size() > 0) {
                    Intent intent = new Intent(SYXiaoShouBjActivity.this, SyConfirmationReceiptActivity.class);
                    intent.putExtra("record", jsonRecord.toJSONString());
                    intent.putExtra("details", jsonDetails.toJSONString());
                    // The member extra is added only when one is selected.
                    if (currentVip != null) {
                        intent.putExtra("vip", currentVip);
                    }

                    //单笔积分抵扣金额
                    intent.putExtra("SY_EXCHANGE_JE", String.valueOf(dk_je));
                    //使用--剩余积分
                    intent.putExtra("SY_EXCHANGE_INTEGRAL", jf);

                    //应收金额
                    intent.putExtra("ZZSY_ALLJE", NumberUtils.formatDouble(totalPrice));
                    //优惠合计
                    intent.putExtra("ZZSY_YHJE", NumberUtils.formatDouble(NumberUtils.subtract(totalAll, totalPrice)));
                    //商品数量
                    intent.putExtra("ZZSY_SP_NUM", String.valueOf(totalCount));

                    // Request code 333 identifies the result of the receipt screen.
                    startActivityForResult(intent, 333);
                }
            }
        });
        popup.show();
    }

    /**
     * 编辑促销
     */
    private void editPromotion() {
        // Every item's use2 flag is toggled and its useGcx cleared before the mode switch, so item
        // state flips together with the mode.
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean entity = adapter.getData().get(i);
            entity.setUse2(!entity.isUse2());
            entity.setUseGcx(false);
        }


        // The promotion mode is entered only when it is off and the list is not empty; otherwise
        // the buttons are restored. tvEdtGkw serves as the finish control for this mode and for
        // the location mode.
        if (!isShowGcx && adapter.getData().size() > 0) {
            selectList.clear();
            ToastUtils.showShort("请选择需要改促销的商品");
            isShowGcx = true;
            tvEditDiscount.setVisibility(View.GONE);
            tvSyMore.setVisibility(View.GONE);
            tvEditPrice.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            binding.tvEdtGkw.setVisibility(View.VISIBLE);
        } else {
            isShowGcx = false;
            // Price and discount buttons come back only when isShowGj and isShowGz allow them.
            if (isShowGj) {
                tvEditPrice.setVisibility(View.VISIBLE);
            }

            if (isShowGz) {
                tvEditDiscount.setVisibility(View.VISIBLE);
            }
            tvEdit.setVisibility(View.VISIBLE);
            tvSyMore.setVisibility(View.VISIBLE);
            binding.tvEdtGkw.setVisibility(View.GONE);
        }


        adapter.notifyDataSetChanged();
    }

    /**
     * 更改库位
     */
    private void editKuWei() {
        // Same toggling as editPromotion, but useGkw is cleared instead.
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean entity = adapter.getData().get(i);
            entity.setUse2(!entity.isUse2());
            entity.setUseGkw(false);
        }

        // The location mode is entered only when it is off and there are goods. Its selection
        // starts empty, and the other edit buttons are hidden until it ends.
        if (!isShowGkw && adapter.getData().size() > 0) {
            selectList.clear();
            ToastUtils.showShort("请选择需要改库位商品");
            isShowGkw = true;
            tvEditDiscount.setVisibility(View.GONE);
            tvSyMore.setVisibility(View.GONE);
            tvEditPrice.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            binding.tvEdtGkw.setVisibility(View.VISIBLE);
        } else {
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
        }


        adapter.notifyDataSetChanged();

    }

}
