package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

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
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.SYDiscountPopupWindow;
import com.galronex.f8laike.databinding.ActivitySyXiaoshouBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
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

import org.json.JSONException;

public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View , OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    private ActivitySyXiaoshouBinding binding;
    private SyCarGoodsAdapter adapter;
    private SYVipKardEntity.DataDTOX dataVipInfo;
    String daoGouName = "";
    String daoGouCode = "";
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();//  用于优惠卷模式的商品列表
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;//当前用户
    private String zkjPwd = "";// 使用折扣券密码
    private SYDiscountPopupWindow couponPopup;//折扣券
    private String keyword ;

    private List<String> coupons=new ArrayList<>();

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                // The item click listener is replaced on every tab switch, so the click behaviour
                // always matches the visible tab.
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The old state is read before all items are cleared. Clicking the already
                        // checked item therefore unchecks it, and at most one item is checked at a
                        // time.
                        boolean ischeck = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!ischeck);

                        CommonFilterEntity.EntitiesDTO currentChoice = resultList.get(position);
                        select(currentChoice);

                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                // The second tab shows only the checked items, marked type 1. tempList is held by
                // the listener below.
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                    if (entitiesDTO.isCheck()) {
                        entitiesDTO.setType(1);
                        tempList.add(entitiesDTO);
                    }
                }
                resultAdapter.setNewData(tempList);//  设置新数据列表
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Guards against a click arriving when tempList is empty.
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO entitiesDTO = tempList.remove(position);//移除自身
                            for (int i = 0; i < resultList.size(); i++) {
                                // The removed item is found in resultList by code and unchecked
                                // there, so the first tab shows it as unselected.
                                if (entitiesDTO.getCode().equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            currentSelectList.clear();
                            resultAdapter.notifyDataSetChanged();//刷新一次
                        }
                    }
                });
                break;
        }
    }
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();//  当前选中的筛选项
    private QueryConditionFilterAdapter resultAdapter;
    private int filterIndex = 1;

    /**
     * currentSelectList is cleared first, so it holds at most one entry: the checked choice, or
     * nothing.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        currentSelectList.clear();
        if (entitiesDTO.isCheck()) {
            currentSelectList.add(entitiesDTO);
        } else {
            currentSelectList.remove(entitiesDTO);
        }
    }

    // 刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the condition list refreshes. The page index and the no-more-data footer are reset
        // before the list is cleared and fetched again.
        if (refreshLayout == binding.srCondition) {
            // 货位名称查询
            filterIndex = 1;
            binding.srCondition.resetNoMoreData();//将底部的加载更多页脚复位

            clearFilterList();
            getFilterList();
        }
    }

    // 获取列表
    private void getFilterList() {
        // A null keyword is sent as an empty string.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        mPresenter.getSyKuwei(UserManager.getSYUserShopCode(), keyword,true);

    }


    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more only applies to the condition list.
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        }
    }

    // 清空列表
    public void clearFilterList() {
        resultList.clear();
        // resultAdapter may still be null before the filter list has been set up.
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 折扣劵支付
     */
    private void couponPay() {
        couponPopup = (SYDiscountPopupWindow) new XPopup.Builder(
                SYXiaoShouActivity.this)
                .asCustom(new SYDiscountPopupWindow(SYXiaoShouActivity.this, currentVip));

        couponPopup.setEnsure(new SYDiscountPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String coupons, double couponsMoney, int totalNum) {
                // An empty coupon string is rejected with a toast before any request is made.
                if (TextUtils.isEmpty(coupons)) {
                    ToastUtils.showShort("请选择折扣劵");
                    return;
                }
                mPresenter.getCouponInfo(coupons, currentVip.getVip_code(), currentVip.getTel(), "lq", "");
            }

            @Override
            public void onClickPwd(String coupons, double couponsMoney, String zkPwd) {
                zkjPwd = zkPwd;
                mPresenter.getCouponInfo(coupons, currentVip.getVip_code(), currentVip.getTel(), "lq", zkjPwd);
            }
        });
        couponPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转扫码

                    prepareScanYhj();
            }
        });
        couponPopup.setOnSelectClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择查询
                mPresenter.getCouponList(currentVip.getVip_code(), currentVip.getCustomer_sn(), "");
            }
        });
        couponPopup.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不使用 将当前绑定的商品 全部解绑
                selectList.clear();
            }
        });
        couponPopup.show();
    }

    // 检查相机权限
    private void prepareScanYhj() {
        // Without camera permission, an explanation popup is shown first, and scanning starts only
        // from its confirm button.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(view -> {
                startScanYhj(CamActivity.class, "扫描条形码", false);
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }


    /**
     * 是否有商品选择了促销
     */
    private boolean checkCx(List<SyShowPriceListEntity.DataBean> dataBean) {
        for (SyShowPriceListEntity.DataBean bean : dataBean) {
            // True as soon as one item has cx above 0. An empty list gives false.
            if (bean.getCx() > 0) return true;
        }
        return false;
    }

    /**
     * 商品状态是否为7
     */
    private boolean checkSryh(SyShowPriceListEntity.DataBean bean) {
        if (bean.getGoods_status() == 7) {// 不满足则进入弹框
            return true;
        }
        return false;
    }

    private boolean checkSryh(List<SyShowPriceListEntity.DataBean> dataBeans) {
        for (SyShowPriceListEntity.DataBean bean : dataBeans) {
            if (bean.getGoods_status() == 7) {// 有一个满足则进入弹框
                return true;
            }
        }
        return false;
    }

    // 检查是否有商品数量为负 进行弹框提示
    private boolean checkGoodsSl(List<SyShowPriceListEntity.DataBean> dataBeans) {
        for (SyShowPriceListEntity.DataBean bean : dataBeans) {
            // A negative quantity on any one item is enough. An empty list gives false.
            if (bean.getSl() < 0) {// 有一个满足则进入弹框
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为特价 且 是否允许特价参与改价， 当前策略有一个为真
     */
    private boolean checkTj(List<SyShowPriceListEntity.DataBean> dataBeans) {
        try {
            for (SyShowPriceListEntity.DataBean bean : dataBeans) {
                // Values are parsed as doubles and truncated, so "1.0" and "1.9" both count as 1.
                // Any parse failure or null returns false for the whole list, including items not
                // yet checked.
                int tejia = (int) Double.parseDouble(bean.getTejia());
                // The store setting is re-read for each item. A list item only triggers when it is
                // tejia 1 and the setting is 0.
                int checkTj = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getTjspgj());
                if (tejia == 1 && checkTj == 0) {// 有一个满足则进入弹框
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    @Override
    public void showCouponInfo(CouponInfoBean entity, String value) {
        // Only status 1 with non-null data goes on. Any other status shows the server message.
        if (entity.getStatus() == 1) {
            if (entity.getData() != null) {
                JSONObject record = createRecordYhj();
                JSONArray detail = createDetailYhj();
                // A null record or empty detail ends the flow silently, with no toast.
                if (record == null || detail.size()<=0) {
                    return;
                }
                LogUtils.i(selectList.size());
                // Sums je over selectList. For example, 10.0 and 5.5 give 15.5, which is sent as
                // the string "15.5".
                double hionJe=0.0;
                for (SyShowPriceListEntity.DataBean data:selectList){
                    hionJe+=data.getJe();
                }


                // zkjPwd is assigned only in onClickPwd.
                mPresenter.getCzkInfo(value, UserManager.getSYUserShopCode(), currentVip.getVip_code(), hionJe + "", record.toJSONString(), detail.toJSONString(), "1", "1","lq", entity, zkjPwd);

            }

        } else {
            ToastUtils.showShort(entity.getMessage());
        }
    }

    /**
     * Writes the new price and discount into the bean at position. Both zk and spzk get the same
     * value.
     */
    private void setGoodsListDjZk(double price, double zk, List<SyShowPriceListEntity.DataBean> dataList, int position) {
        LogUtils.i(price + "==setGoodsListDjZk=" + zk);
        SyShowPriceListEntity.DataBean bean = dataList.get(position);
        bean.setDj(price);// 设置当前商品价格
        bean.setZk(zk);// 设置当前商品折扣
        bean.setSpzk(zk);// 设置当前商品折扣
        // The line total is quantity times the new price. For example, sl 3 at price 12.5 gives je
        // 37.5.
        bean.setJe(bean.getSl() * price);// 设置当前商品合计金额
        // The item's coupon code is taken out of coupons and its dzbh cleared. After a manual
        // price change the item no longer holds a coupon.
        coupons.remove(bean.getDzbh());//有改价的使用了使用券退回
        bean.setDzbh("");// 修改价格后该款商品无法单独使用优惠券等活动 因此手动解绑绑定的优惠券
        bean.setIs_change_price_rebate(true);//修改是否修改改过折扣参数
        adapter.notifyDataSetChanged();// 刷新列表
        jiSuanJiaGe();
    }

    /***
     * 价格和折扣、预存卡、用券等管理收发
     */
    private void showPromotionDialog(List<SyShowPriceListEntity.DataBean> dataList) {
        // Amounts are dealt with before the popup is built from dataList.
        allMoneyDeal(dataList, false);

        AlertSYPromotionPopupWindow alertSYPromotionPopupWindow = (AlertSYPromotionPopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new AlertSYPromotionPopupWindow(SYXiaoShouActivity.this, dataList,currentVip, daoGouCode,daoGouName));
        alertSYPromotionPopupWindow.setOnEditPromotionListener(new AlertSYPromotionPopupWindow.OnEditPromotionListener() {

            /**
             * 确定了哪个折扣
             * @param jsonObject 促销明细
             */
            @Override
            public void confirm(org.json.JSONObject jsonObject) {
                try {
                    // 检查所有商品是否都没有勾选过其他促销（促销ID为0的情况）
                    org.json.JSONArray mxArray = jsonObject.getJSONArray("mx");
                    boolean allNoUsePromotion = true;

                    for (int i = 0; i < mxArray.length(); i++) {
                        org.json.JSONObject item = mxArray.getJSONObject(i);
                        int kbId = item.optInt("kb_id", 0);
                        int zdcxId = item.optInt("zdcx_id", 0);
                        String cx = item.optString("cx", "0");

                        // An item counts as using a promotion if any of kb_id, zdcx_id or cx is
                        // set. Missing fields default to 0 or "0", so an item without them counts
                        // as unused. One such item is enough to make allNoUsePromotion false and
                        // skip the kbfj/zk block below for every item.
                        if (kbId != 0 || zdcxId != 0 || !"0".equals(cx)) {
                            allNoUsePromotion = false;
                            break;
                        }
                    }

                    // 为所有商品设置透传字段
                    for (int i = 0; i < mxArray.length(); i++) {
                        org.json.JSONObject item = mxArray.getJSONObject(i);
                        String spdm = item.optString("spdm");
                        String gg1Id = item.optString("gg1_id");
                        String gg2Id = item.optString("gg2_id");

                        // 在dataList中查找对应的商品并设置透传字段
                        for (SyShowPriceListEntity.DataBean bean : dataList) {
                            // Items match on spdm, gg1_dm and gg2_dm, and only beans with isUseGcx
                            // take part. The break after the first match means each mx item is
                            // filled from one bean. mx items with no matching bean are sent
                            // unchanged.
                            if (bean.getSpdm().equals(spdm) &&
                                    bean.getGg1_dm().equals(gg1Id) &&
                                    bean.getGg2_dm().equals(gg2Id) && bean.isUseGcx()) {
                                if (allNoUsePromotion) {
                                    LogUtils.i("confirm: 商品[" + bean.getSpmc() + "] 检测到所有商品都没有勾选促销，按照allNoUsePromotion逻辑处理");
                                    item.put("kbfj", 1);
                                    // zk carries the line discount only when member info is loaded
                                    // and QYZSZ is "1". A null dataVipInfo is treated the same as
                                    // "not enabled", and zk is 1.
                                    if (dataVipInfo != null ? "1".equals(dataVipInfo.getQYZSZ()) : false) {
                                        double spzk = bean.getSpzk();
                                        item.put("zk", spzk);
                                        LogUtils.i("confirm: 商品[" + bean.getSpmc() + "] 启用折上折，设置zk=spzk=" + spzk);
                                    } else {
                                        item.put("zk", 1);
                                        LogUtils.i("confirm: 商品[" + bean.getSpmc() + "] 未启用折上折，设置zk=1");
                                    }
                                }
                                // 添加zk3折扣和是否支持折上折参数
                                String zk3 = bean.getZk3();
                                // A null or empty zk3 is sent as "1.0000", meaning no discount.
                                item.put("zk3", zk3 == null || zk3.isEmpty() ? "1.0000" : zk3);

                                // 是否支持折上折（支持折上折且未改价）
                                boolean isApplyZszDzk = bean.isIs_double_discount() && !bean.isIs_change_price_rebate();
                                item.put("is_apply_zsz_dzk", isApplyZszDzk ? 1 : 0);

                                // 折上折折扣（从DataBean的zsz_dzk_zk字段获取）
                                double zszDzkZk = bean.getZsz_dzk_zk();
                                item.put("zsz_dzk_zk", zszDzkZk);

                                // 原始折上折折扣（从DataBean的original_zsz_dzk_zk字段获取，为0时按1处理）
                                double originalZszDzkZk = bean.getOriginal_zsz_dzk_zk();
                                // A zero original double discount is sent as 1.0, meaning no
                                // discount, rather than as 0.
                                if (originalZszDzkZk == 0.0) {
                                    originalZszDzkZk = 1.0;
                                }
                                item.put("original_zsz_dzk_zk", originalZszDzkZk);

                                LogUtils.i("confirm: 商品[" + bean.getSpmc() + "] 折上折参数：zk3=" + zk3 + ", is_apply_zsz_dzk=" + (isApplyZszDzk ? 1 : 0) + ", zsz_dzk_zk=" + zszDzkZk + ", original_zsz_dzk_zk=" + originalZszDzkZk);
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e("confirm: 处理JSON出错：" + e.getMessage());
                }

                // jsonObject is changed in place by the loops above, so the request carries the
                // added fields.
                mPresenter.getGoodPromotion(jsonObject.toString());
            }

            /**
             * 不使用任何折扣或者折上折
             * @param jsonObject 促销明细
             */
            @Override
            public void allPromotionCancel(org.json.JSONObject jsonObject) {
                // Unlike confirm, this sets zk on every matched item and never sets kbfj.
                try {
                    // 为所有商品设置透传字段
                    org.json.JSONArray mxArray = jsonObject.getJSONArray("mx");
                    for (int i = 0; i < mxArray.length(); i++) {
                        org.json.JSONObject item = mxArray.getJSONObject(i);
                        String spdm = item.optString("spdm");
                        String gg1Id = item.optString("gg1_id");
                        String gg2Id = item.optString("gg2_id");

                        // 在dataList中查找对应的商品并设置透传字段
                        for (SyShowPriceListEntity.DataBean bean : dataList) {
                            if (bean.getSpdm().equals(spdm) &&
                                    bean.getGg1_dm().equals(gg1Id) &&
                                    bean.getGg2_dm().equals(gg2Id) && bean.isUseGcx()) {
                                if (dataVipInfo != null ? "1".equals(dataVipInfo.getQYZSZ()) : false) {
                                    double spzk = bean.getSpzk();
                                    item.put("zk", spzk);
                                    LogUtils.i("allPromotionCancel: 商品[" + bean.getSpmc() + "] 启用折上折，设置zk=spzk=" + spzk);
                                } else {
                                    item.put("zk", 1);
                                    LogUtils.i("allPromotionCancel: 商品[" + bean.getSpmc() + "] 未启用折上折，设置zk=1");
                                }

                                // 添加zk3折扣和是否支持折上折参数
                                String zk3 = bean.getZk3();
                                item.put("zk3", zk3 == null || zk3.isEmpty() ? "1.0000" : zk3);

                                // 是否支持折上折（支持折上折且未改价）
                                boolean isApplyZszDzk = bean.isIs_double_discount() && !bean.isIs_change_price_rebate();
                                item.put("is_apply_zsz_dzk", isApplyZszDzk ? 1 : 0);

                                // 折上折折扣（从DataBean的zsz_dzk_zk字段获取）
                                double zszDzkZk = bean.getZsz_dzk_zk();
                                item.put("zsz_dzk_zk", zszDzkZk);

                                // 原始折上折折扣（从DataBean的original_zsz_dzk_zk字段获取，为0时按1处理）
                                double originalZszDzkZk = bean.getOriginal_zsz_dzk_zk();
                                if (originalZszDzkZk == 0.0) {
                                    originalZszDzkZk = 1.0;
                                }
                                item.put("original_zsz_dzk_zk", originalZszDzkZk);

                                LogUtils.i("allPromotionCancel: 商品[" + bean.getSpmc() + "] 折上折参数：zk3=" + zk3 + ", is_apply_zsz_dzk=" + (isApplyZszDzk ? 1 : 0) + ", zsz_dzk_zk=" + zszDzkZk + ", original_zsz_dzk_zk=" + originalZszDzkZk);
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e("allPromotionCancel: 处理JSON出错：" + e.getMessage());
                }

                mPresenter.getGoodPromotion(jsonObject.toString());
            }
        });
        alertSYPromotionPopupWindow.show();
    }

}
