package com.galronex.f8laike.view.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.BottomChooseCouponPopuWindow;
import com.galronex.f8laike.customview.popuwindow.SYDiscountPopupWindow;
import com.galronex.f8laike.databinding.ActivitySyXiaoshouBinding;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.GoodsExchangeBean;
import com.galronex.f8laike.entity.bean.GoodsPackageBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    private ActivitySyXiaoshouBinding binding;
    private SyCarGoodsAdapter adapter;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    String daoGouName = "", daoGouCode = "", vipCode = "";
    String khwymkz = "";

    double min = 0;
    double max = 1;

    /**
     * Holds the remaining stock for the goods being scanned between stock checks.
     */
    private int smKcsl = 0;//扫码时商品的库存

    TextView tvGuid;
    private QueryConditionFilterAdapter resultAdapter;
    private int baseKcsl;

    /**
     * 是否单次扫码
     */
    private boolean isDanSm = false;

    @Override
    public void showGoodsKCSL(ReadStockBean entity, List<SyShowPriceListEntity.DataBean> temp) {
        int fkcks = 0;
        try {
            // If the setting cannot be read or parsed, fkcks stays 0 and goods are added with no
            // stock check.
            fkcks = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + fkcks);//0不控制库存，1警告控制库存，2严格控制库存
        } catch (Exception o) {
            o.printStackTrace();
        }

        // A null response adds nothing, even when stock is not controlled.
        if (entity == null)
            return;

        List<ReadStockBean.DataBeanX.DataBean> data = entity.getData().getData();
        if (data != null && data.size() > 0) {
            ReadStockBean.DataBeanX.DataBean bean = data.get(0);
            //当前库存数量
            String sl = bean.getSl();

            try {
                // An unparsable quantity leaves baseKcsl at its previous value.
                baseKcsl = (int) Double.parseDouble(sl);
            } catch (NumberFormatException e) {

            }

            //判断是否控制库存
            if (fkcks == 0) {//不控制库存，直接添加
                smKcsl = (int) Double.parseDouble(sl);

                //添加商品到列表
                addScanGoodsSm(temp, bean);
                return;
            }

            // An empty stock quantity is treated as no stock.
            if (TextUtils.isEmpty(sl)) {//库存不足
                if (fkcks == 1) {//警告控制库存,只显示弹框提示，不加入商品
                    // The fourth argument is 0 under warning control and 1 under strict control;
                    // the same pairing is used in every branch below.
                    showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, temp, bean);
                } else if (fkcks == 2) {
                    showAlertGoods("温馨提示", "该商品库存不足", 1, temp, bean);
                }
            } else {
                // Only the first entry of temp is checked against stock.
                if (temp.size() > 0) {
                    int count = temp.get(0).getSl();//当前要添加的数量
                    //购物车中没有该商品，取查询到的库存
                    if (!checkKcsl(bean, sl)) {
                        LogUtils.i("购物车不包涵添加商品====");
                        try {
                            smKcsl = (int) Double.parseDouble(sl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Cleared before any add so that later package lookups use the "xz" mode.
                    isDanSm = false;
                    LogUtils.i("===库存数量==" + smKcsl + "===预添加的数量=" + count);
                    // The quantity is subtracted only to test the result and is added back in both
                    // branches. smKcsl therefore keeps the remaining stock as it was before this
                    // add, not after it.
                    smKcsl = smKcsl - count;
                    if (smKcsl < 0) {//库存不足，不添加
                        smKcsl = smKcsl + count;
                        if (fkcks == 1) {//警告控制库存,只显示弹框提示，不加入商品
                            showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, temp, bean);
                        } else if (fkcks == 2) {
                            showAlertGoods("温馨提示", "该商品库存不足", 1, temp, bean);
                        }
                    } else {
                        smKcsl = smKcsl + count;
                        //添加商品到列表
                        addScanGoodsSm(temp, bean);
                    }
                } else {//扫码没有数据
                    if (fkcks == 1) {//警告控制库存,只显示弹框提示，不加入商品
                        showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, temp, bean);
                    } else if (fkcks == 2) {
                        showAlertGoods("温馨提示", "该商品库存不足", 1, temp, bean);
                    }
                }
            }
        } else {//没有查到库存，按库存不足处理
            if (fkcks == 1) {//警告控制库存,只显示弹框提示，不加入商品
                // There is no stock record here, so null is passed in place of the stock bean.
                showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, temp, null);
            } else if (fkcks == 2) {
                showAlertGoods("温馨提示", "该商品库存不足", 1, temp, null);
            } else if (fkcks == 0) {//不控制库存，直接添加
                // The overload without a stock bean is used because no record was found.
                addScanGoodsSm(temp);
            }
        }
    }

    @Override
    public void showGoodsKCSLGkw(ReadStockBean entity, int position, String kwdm, String kwmc) {
        baseHideLoading();
        int fkcks = 0;
        try {
            fkcks = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + fkcks);//0不控制库存，1警告控制库存，2严格控制库存
        } catch (Exception o) {
            o.printStackTrace();
        }

        if (entity == null)
            return;

        List<ReadStockBean.DataBeanX.DataBean> data = entity.getData().getData();
        if (data != null && data.size() > 0) {
            ReadStockBean.DataBeanX.DataBean bean = data.get(0);
            //当前库存数量
            String sl = bean.getSl();

            // An out-of-range position leaves the cart unchanged.
            if (adapter.getData().size() > position) {


                SyShowPriceListEntity.DataBean datas = adapter.getData().get(position);

                if (fkcks == 0) {//0不控制库存，1警告控制库存，2严格控制库存
                    datas.setKwmc(kwmc);
                    datas.setKw_id(kwdm);
                    adapter.notifyDataSetChanged();
                } else {
                    try {
                        int kcsl = (int) Double.parseDouble(sl);
                        // The new location is written only when stock covers the line's quantity,
                        // or when stock is not controlled.
                        if (datas.getSl() > kcsl) {//商品数量大于库存数量
                            if (fkcks == 1) {//警告控制库存,只显示弹框提示
                                showAlertGoodsGkw("温馨提示", "该商品库存不足,是否添加?", 0, datas, kcsl, position, kwdm, kwmc);
                            } else if (fkcks == 2) {
                                showAlertGoodsGkw("温馨提示", "该商品库存不足", 1, datas, kcsl, position, kwdm, kwmc);
                            }
                        } else {//商品数量小于等于库存数量
                            datas.setKwmc(kwmc);
                            datas.setKw_id(kwdm);
                            adapter.notifyDataSetChanged();
                        }

                    } catch (
                            NumberFormatException e) {

                    }
                }
            }
        } else {//没有查到库存，按库存不足处理
            LogUtils.i("没有查到库存数量，按没有库存处理");
            if (adapter.getData().size() > position) {
                SyShowPriceListEntity.DataBean datas = adapter.getData().get(position);

                if (fkcks == 0) {//0不控制库存，1警告控制库存，2严格控制库存
                    datas.setKwmc(kwmc);
                    datas.setKw_id(kwdm);
                    adapter.notifyDataSetChanged();
                } else {
                    try {
                        if (fkcks == 1) {//警告控制库存,只显示弹框提示
                            // A missing stock record is passed on as a stock of 0.
                            showAlertGoodsGkw("温馨提示", "该商品库存不足,是否添加?", 0, datas, 0, position, kwdm, kwmc);
                        } else if (fkcks == 2) {
                            showAlertGoodsGkw("温馨提示", "该商品库存不足", 1, datas, 0, position, kwdm, kwmc);
                        }

                    } catch (
                            NumberFormatException e) {

                    }
                }
            }
        }
    }

    @Override
    public void showCouponList(SYCouponEntity entity) {
        if (entity != null && entity.getData() != null && entity.getData().getData().size() > 0) {
            List<SYCouponEntity.DataDTOX.DataDTO> datas = entity.getData().getData();
            HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> map = new HashMap<>();
            List<SYCouponEntity.DataDTOX.DataDTO> dai = new ArrayList<>();//未使用
            List<SYCouponEntity.DataDTOX.DataDTO> yi = new ArrayList<>();//已使用
            List<SYCouponEntity.DataDTOX.DataDTO> guo = new ArrayList<>();//已过期
            for (SYCouponEntity.DataDTOX.DataDTO bean : datas) {
                bean.setSelect(false);
                // Status 1 is unused and 4 is used; every other value lands in the expired list.
                int type = (int) Double.parseDouble(bean.getXpstatus());
                bean.setType(type);
                if (type == 1) {
                    dai.add(bean);
                } else if (type == 4) {//已使用
                    yi.add(bean);
                } else {//已过期
                    guo.add(bean);
                }
            }

            // These three keys are the buckets the coupon popup receives.
            map.put("dai", dai);
            map.put("yi", yi);
            map.put("guo", guo);
            showChooseCouponView(map);
        } else {
            showToast("没有可用的优惠券");
        }

    }

    private SYDiscountPopupWindow couponPopup;

    /**
     * 显示选择优惠券列表
     */
    private void showChooseCouponView(HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> map) {
        BottomChooseCouponPopuWindow bottomChooseCouponPopuWindow = (BottomChooseCouponPopuWindow) new XPopup.Builder(this).asCustom(new BottomChooseCouponPopuWindow(this, map, "2"));
        // couponPopup must already be assigned before a coupon is chosen.
        bottomChooseCouponPopuWindow.setOnEnsureClick((code, vipm, name) -> {
            couponPopup.setCouponCode(code);
            couponPopup.setCouponName(name);
            couponPopup.setInputMoney(vipm);
        });
        bottomChooseCouponPopuWindow.show();

    }

    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();

    /**
     * 已经使用的优惠券编码
     */
    private List<String> coupons = new ArrayList<>();

    @Override
    public void showCouponInfo2(SYCouponInfoEntity entity, String code, CouponInfoBean bean) {
        // selectList is emptied on every response, including failed ones.
        selectList.clear();
        if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {
            couponPopup.dismiss();
            LogUtils.json(coupons);
            LogUtils.i(code);
            // A code is refused once it is in coupons. It is recorded before the rebate is parsed,
            // so a later parse failure still leaves it marked as used.
            if (coupons.contains(code)) {
                baseShowToast("该折扣券已使用");
                return;
            }
            coupons.add(code);
            String rebate = bean.getData().getCoupon().getRebate();
            double tobig;//折扣
            try {
                tobig = Double.parseDouble(rebate);
            } catch (NumberFormatException e) {
                throw new RuntimeException(e);
            }

            SYCouponInfoEntity.Coupon.DataBean couponInfo1 = entity.getData().getData();
            if (couponInfo1 != null) {
                //1.先获取全部的
                List<SyShowPriceListEntity.DataBean> datas = adapter.getData();
                //2.折扣券能使用的商品
                List<SYCouponInfoEntity.Coupon.DataBean.GoodsOkBean> goods_ok = couponInfo1.getGoods_ok();
                //3.循坏比较获取符合折扣的
                for (SyShowPriceListEntity.DataBean bean1 : datas) {
                    for (SYCouponInfoEntity.Coupon.DataBean.GoodsOkBean bean2 : goods_ok) {
                        LogUtils.i(bean1.getSpdm());
                        // A cart line matches on goods, color and size codes. The break ensures
                        // each line takes at most one entry from goods_ok.
                        if (bean1.getSpdm().equals(bean2.getGoods_code())
                                && bean1.getGg1_dm().equals(bean2.getColor_code())
                                && bean1.getGg2_dm().equals(bean2.getSize_code())) {
                            bean1.setYhjName(couponPopup.getCouponName());
                            bean1.setDzbh(code);
                            //使用折扣券前的金额
                            double yhjMoney = bean1.getJe();

                            //原单价
                            double ddj = !TextUtils.isEmpty(bean1.getCkj()) ? Double.parseDouble(bean1.getCkj()) : 0;
                            bean1.setZk(tobig);
                            LogUtils.i("==========新单价  " + ddj * tobig);
                            // The new unit price always comes from ckj, not from the current dj,
                            // so applying a second rebate does not compound. For example, ckj 200
                            // at 0.8 gives dj 160. With sl 2, je becomes 320; if je was 400
                            // before, yhjMoney is 80 and yhjMoneyTag is 40 per unit.
                            bean1.setDj(ddj * tobig);
                            bean1.setJe(bean1.getDj() * bean1.getSl());
                            LogUtils.i(yhjMoney + "  抵扣金额======  " + bean1.getJe());
                            yhjMoney = yhjMoney - bean1.getJe();
                            bean1.setYhjMoney(NumberUtils.fromatDouble2(yhjMoney));
                            bean1.setYhjMoneyTag(NumberUtils.fromatDouble2(yhjMoney / bean1.getSl()));
                            bean1.setIs_change_price_rebate(true);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // This runs after the cart lines are updated, and also when the coupon has no goods
            // data.
            jiSuanJiaGe();
        } else {
            showToast(entity.getMessage());
        }
    }

    @Override
    public void verify(String couponCode, Boolean ok, String message) {
        if (ok) {
            // currentVip must be set before a verified code is looked up.
            mPresenter.getCouponInfo(couponCode, currentVip.getVip_code(), currentVip.getTel(), "lq", "");
        } else {
            showToast(message);
        }
    }


    @Override
    public void showSalesErrorList(SalesErrorListBean bean, boolean ok) {
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() > 0) {
                Intent intent = new Intent(SYXiaoShouActivity.this, SYSalesListErrorActivity.class);
                intent.putExtra("SALES_ERROR_DATA", (Serializable) bean.getData());
                startActivity(intent);
            } else {
                ToastUtils.showShort("没有查询到异常小票");
            }
        }
    }

    List<GoodsDetailBean> packageTempList = new ArrayList<>();
    List<SyShowPriceListEntity.DataBean> packageTempList2 = new ArrayList<>();

    @Override
    public void showGoodsPackageInfo(GoodsPackageBean bean, int size) {
        if (bean != null) {
            List<GoodsPackageBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                packageTempList.clear();
                packageTempList2.clear();
                JSONArray jsonArray = new JSONArray();
                for (GoodsPackageBean.DataBean dataBean : data) {
                    JSONObject jsonObject = new JSONObject();
                    // Each component is keyed as goods, color and size codes joined by commas. Its
                    // quantity is scaled by the package count, so 2 per package with size 3 gives
                    // 6.
                    jsonObject.put("sptm", (dataBean.getSpdm() + "," + dataBean.getGg1dm() + "," + dataBean.getGg2dm()));
                    jsonObject.put("sl", dataBean.getSl() * size);
                    jsonArray.add(jsonObject);
                }
                // The mode is "sm" when isDanSm is set and "xz" otherwise.
                mPresenter.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", isDanSm ? "sm" : "xz", false, vipCode, khwymkz, "");
            } else {
                // Empty package data means the goods is not a package. The list held back earlier
                // is added directly, and the list of found goods takes precedence over the scanned
                // one.
                LogUtils.i(packageTempList.size() + "==" + packageTempList2.size());
                //不是材料包
                if (packageTempList.size() > 0) {
                    // 直接查询出来的商品列表
                    addGoodsShowList(packageTempList);
                    // Clearing after use stops a later response from adding the same goods twice.
                    packageTempList.clear();
                } else if (packageTempList2.size() > 0) {//扫码出来的商品列表
                    addScanList(packageTempList2);
                    packageTempList2.clear();
                }
            }
        }
    }

    @Override
    public void showKuweiList(SyKuweiBean bean, boolean isMore) {
        // A first-page response with data only caches kuWeiList and does not touch the drawer. A
        // null response falls through to the drawer logic.
        if (!isMore) {
            if (bean != null && bean.getData() != null) {
                kuWeiList = bean.getData().getData();
                return;
            }
        }

        binding.tvTitle.setText("库位");
        // The drawer opens only for the first page; each non-null page moves filterIndex forward.
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }

        if (bean != null && bean.getData() != null) {
            filterIndex++;
            List<SyKuweiBean.DataBeanX.DataBean> data = bean.getData().getData();
            List<CommonFilterEntity.EntitiesDTO> temp = new ArrayList<>();
            if (data != null && data.size() > 0) {
                for (SyKuweiBean.DataBeanX.DataBean datum : data) {
                    CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                    dto.setCode(datum.getKwdm());
                    dto.setName(datum.getKwmc());
                    temp.add(dto);
                }
            }

            resultAdapter.addData(temp);
            // Loading always ends here, so only one page is ever appended.
            binding.srCondition.finishLoadMoreWithNoMoreData();
        } else {//没有数据
            if (filterIndex == 1) {
                resultAdapter.setEmptyView(R.layout.base_empty);
            } else {
                binding.srCondition.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private int filterIndex = 1;
    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;

    @Override
    public void showGuideList(SyGuideEntity bean) {
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getData() != null) {
                if (bean.getData().getData().size() > 0) {
                    guidListAll = bean.getData().getData();

                    String currentCode = UserManager.getSYUserDydm();
                    //最大值和最小值 从导购中获取
                    min = -1;
                    max = 1;
                    for (SyGuideEntity.DataDTOX.DataDTO datum : guidListAll) {
                        // Only the guide matching the logged-in user's code is used, and the loop
                        // stops at the first match.
                        if (datum.getUser_code().equals(currentCode)) {
                            double min2 = 0;
                            double max2 = 1;
                            try {
                                min2 = Double.parseDouble(datum.getMin_rebate());
                                max2 = Double.parseDouble(datum.getMax_rebate());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (min < min2) {
                                min = min2;
                            }

                            if (max2 > max) {
                                max = max2;
                            }

                            daoGouName = datum.getUserName();
                            daoGouCode = currentCode;
                            tvGuid.setText(daoGouName);
                            LogUtils.i(max + "===导购最大最小折扣=======" + min);
                            break;
                        }
                    }

                }
            }
        }
    }

    private int checkNum = 0;

    @Override
    public void showGoodsExchange(GoodsExchangeBean bean, List<SyShowPriceListEntity.DataBean> list, boolean isPackage) {
        if (bean != null && bean.getData() != null) {
            List<GoodsExchangeBean.DataBeanX.DataBean> datas = bean.getData().getData();
            if (datas != null && datas.size() > 0) {
                GoodsExchangeBean.DataBeanX.DataBean dataBean = datas.get(0);
                // For packages the given list is marked; otherwise the goodsList field is marked.
                if (isPackage) {
                    for (SyShowPriceListEntity.DataBean datum : list) {
                        if (datum.getSpdm().equals(dataBean.getSpdm())) {
                            datum.setExchange(true);
                            try {
                                datum.setExchange_je(Double.parseDouble(dataBean.getMoney()));
                                datum.setExchange_point(Double.parseDouble(dataBean.getPoint()));
                            } catch (NumberFormatException e) {

                            }
                        }
                    }
                } else {
                    for (SyShowPriceListEntity.DataBean datum : goodsList) {
                        if (datum.getSpdm().equals(dataBean.getSpdm())) {
                            datum.setExchange(true);
                            try {
                                datum.setExchange_je(Double.parseDouble(dataBean.getMoney()));
                                datum.setExchange_point(Double.parseDouble(dataBean.getPoint()));
                            } catch (NumberFormatException e) {

                            }
                        }
                    }
                }
            }
            // This counts every non-null response, including ones without matching exchange data.
            checkNum++;
            //获取积分兑换
            if (isPackage) {
                checkGoodsExStatusOrder(list);
            } else {
                checkGoodsExStatus(list);
            }
        }
    }

    @Override
    public void showCouponFail(String t) {
        showToast(t);
    }

    /**
     * @param goodsInfo 新添加的商品
     */
    private boolean checkKcsl(ReadStockBean.DataBeanX.DataBean goodsInfo, String kcsl) {
        boolean isHasShop = false;
        for (SyShowPriceListEntity.DataBean bean : adapter.getData()) {
            // Goods match on code, name and color name only; size is not compared.
            if (bean.getSpdm().equals(goodsInfo.getGoodsCode())
                    && bean.getSpmc().equals(goodsInfo.getGoodsName())
                    && bean.getGg1_mc().equals(goodsInfo.getColorName())) {
                LogUtils.i(smKcsl + " 购物车包涵===已添加的数量" + bean.getSl() + "===" + bean.getKcsl());
                //购物车中商品的库存总数-已添加的数量
                try {
                    // smKcsl is left unchanged when the cart line's stock is null or unparsable.
                    if (bean.getKcsl() != null)
                        smKcsl = (int) Double.parseDouble(bean.getKcsl()) - bean.getSl();
                } catch (NumberFormatException e) {

                }
                isHasShop = true;
                break;
            }
        }
        return isHasShop;
    }
}
