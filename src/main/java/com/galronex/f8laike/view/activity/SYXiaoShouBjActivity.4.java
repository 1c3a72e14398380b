package com.galronex.f8laike.view.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.GravityCompat;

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
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCode3Activity;
import com.galronex.f8laike.view.activity.scanning.QRCodeSyBluetoothActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {


    private ActivitySyXiaoshouBinding binding;
    private TextView tvKuWei, tvTip;
    private SyCarGoodsAdapter adapter;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    TextView tvGuid;
    private SYDiscountPopupWindow couponPopup;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * This is the page counter for the location drawer, where 1 means the first page.
     */
    private int filterIndex = 1;
    private String bjh;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;

    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;
    String daoGouName = "", daoGouCode = "", daoGouFt = "";
    String vipCode = "";
    /**
     * These are the rebate bounds of the current guide, set in showGuideList.
     */
    double min = 0d, max = 1d;
    private int smKcsl = 0;

    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    /**
     * These are the coupon codes already applied, used to reject a second use.
     */
    private List<String> coupons = new ArrayList<>();

    String khwymkz = "";
    private List<String> codes = new ArrayList<>();
    HashMap<String, Good> goodMap = new HashMap<>();

    private int total = 0;
    private int skuNum = 0;

    // 是否单次扫描
    private boolean isDanSm = false;

    private String dydm;
    List<GoodsDetailBean> packageTempList = new ArrayList<>();
    List<SyShowPriceListEntity.DataBean> packageTempList2 = new ArrayList<>();
    private int checkNum = 0;

    @Override
    public void showGoodsKCSLGkw(ReadStockBean readStockBean, int position, String kwId, String kwMc) {
        baseHideLoading();
        int gkzb = 0;

        try {
            // The value is parsed as a double before the int cast, so "1.0" is read as 1. If
            // reading or parsing fails, gkzb stays 0, which means no stock control and the
            // location is set directly.
            gkzb = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + gkzb);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (readStockBean != null) {
            List<ReadStockBean.DataBeanX.DataBean> list = readStockBean.getData().getData();
            if (list != null && list.size() > 0) {
                String kcsl = list.get(0).getSl();

                // The position may no longer exist if the cart changed while the stock request was
                // running. In that case the reply is dropped.
                if (adapter.getData().size() > position) {
                    SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(position);
                    // With mode 0 the location is always applied, whatever the stock. Mode 1 asks
                    // whether to add anyway. Mode 2 only warns. Any other value changes nothing.
                    if (gkzb == 0) {
                        dataBean.setKwmc(kwMc);
                        dataBean.setKw_id(kwId);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    try {
                        // If kcsl is not a number, the exception is swallowed and the line keeps
                        // its old location.
                        int kcsl2 = (int) Double.parseDouble(kcsl);
                        if (dataBean.getSl() > kcsl2) {
                            if (gkzb == 1) {
                                // 弹窗提示是否继续添加
                                showAlertGoodsGkw("温馨提示", "该商品库存不足,是否添加?", 0, dataBean, kcsl2, position, kwId, kwMc);
                            } else if (gkzb == 2) {
                                showAlertGoodsGkw("温馨提示", "该商品库存不足", 1, dataBean, kcsl2, position, kwId, kwMc);
                            }
                        } else {
                            dataBean.setKwmc(kwMc);
                            dataBean.setKw_id(kwId);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (NumberFormatException e) {
                    }
                }

            } else {
                // An empty stock list is treated as zero stock. A line that needs stock control
                // therefore always gets the shortage dialog here.
                LogUtils.i("没有查到库存数量，按没有库存处理");
                if (adapter.getData().size() > position) {
                    SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(position);
                    if (gkzb == 0) {
                        dataBean.setKwmc(kwMc);
                        dataBean.setKw_id(kwId);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    try {

                        if (gkzb == 1) {
                            // 弹窗提示是否继续添加
                            showAlertGoodsGkw("温馨提示", "该商品库存不足,是否添加?", 0, dataBean, 0, position, kwId, kwMc);
                        } else if (gkzb == 2) {
                            showAlertGoodsGkw("温馨提示", "该商品库存不足", 1, dataBean, 0, position, kwId, kwMc);
                        }

                    } catch (NumberFormatException e) {
                    }
                }

            }
        }

    }

    @Override
    public void showCouponList(SYCouponEntity entity) {

        if (entity != null && entity.getData() != null) {

            if (entity.getData().getData().size() > 0) {


                HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> result = new HashMap<>();

                List<SYCouponEntity.DataDTOX.DataDTO> dai = new ArrayList<>();
                List<SYCouponEntity.DataDTOX.DataDTO> yi = new ArrayList<>();
                List<SYCouponEntity.DataDTOX.DataDTO> guo = new ArrayList<>();


                List<SYCouponEntity.DataDTOX.DataDTO> data = entity.getData().getData();

                for (SYCouponEntity.DataDTOX.DataDTO dataDTO : data) {
                    dataDTO.setSelect(false);

                    // The status is parsed as a double first, so "4.0" is read as 4.
                    int status = (int) Double.parseDouble(dataDTO.getXpstatus());
                    dataDTO.setType(status);
                    /* 1 待使用，4 已使用，其余归入过期 */
                    if (status == 1) {
                        dai.add(dataDTO);
                    } else if (status == 4) {
                        yi.add(dataDTO);
                    } else {
                        guo.add(dataDTO);
                    }
                }
                // The popup reads the lists under the keys "dai", "yi" and "guo".
                result.put("dai", dai);
                result.put("yi", yi);
                result.put("guo", guo);
                showChooseCouponView(result);
            } else {
                showToast("没有可用的优惠券");
            }


        } else {
            showToast("没有可用的优惠券");
        }

    }

    private void showChooseCouponView(HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> result) {


        BasePopupView basePopupView = new XPopup.Builder(this).asCustom(new BottomChooseCouponPopuWindow(this, result, "2"));
        BottomChooseCouponPopuWindow couponPopuWindow = ((BottomChooseCouponPopuWindow) basePopupView);
        couponPopuWindow.setOnEnsureClick(new BottomChooseCouponPopuWindow.OnEnsureClick() {
            @Override
            public void onClick(String couponCode, double zhekouCoupon, String name) {
                // The chosen coupon is written into couponPopup, so couponPopup must already exist
                // when this popup is shown.
                couponPopup.setCouponCode(couponCode);
                couponPopup.setCouponName(name);
                couponPopup.setInputMoney(zhekouCoupon);
            }
        });
        couponPopuWindow.show();

    }

    @Override
    public void showCouponInfo2(SYCouponInfoEntity entity, String couponCode, CouponInfoBean couponInfoBean) {

        // selectList is cleared on every reply, including a failed one.
        selectList.clear();

        if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {


            // The popup is dismissed before the duplicate check, so it closes even when the coupon
            // is rejected.
            couponPopup.dismiss();

            LogUtils.json(coupons);
            LogUtils.i(couponCode);
            // coupons holds the codes already applied in this activity. A repeated code shows a
            // toast and changes no prices.
            if (coupons.contains(couponCode)) {
                baseShowToast("该折扣券已使用");
                return;
            } else {
                coupons.add(couponCode);
            }


            String rebate = couponInfoBean.getData().getCoupon().getRebate();
            double zk = 0;
            try {
                // A rebate that is not a number ends in a RuntimeException rather than a toast.
                zk = Double.parseDouble(rebate);
            } catch (NumberFormatException e) {
                throw new RuntimeException(e);
            }

            SYCouponInfoEntity.Coupon.DataBean data = entity.getData().getData();
            if (data != null) {
                // 先获取到购物车中的数据 然后设置到折扣
                List<SyShowPriceListEntity.DataBean> data2 = adapter.getData();

                List<SYCouponInfoEntity.Coupon.DataBean.GoodsOkBean> goods_ok = data.getGoods_ok();


                for (SyShowPriceListEntity.DataBean datum : data2) {


                    for (SYCouponInfoEntity.Coupon.DataBean.GoodsOkBean goodsOkBean : goods_ok) {

                        LogUtils.i(datum.getSpdm());
                        // A cart line matches only on goods code, color code and size code
                        // together. After the first match the inner loop stops, so each line is
                        // discounted at most once per coupon.
                        if (datum.getSpdm().equals(goodsOkBean.getGoods_code())
                                && datum.getGg1_dm().equals(goodsOkBean.getColor_code())
                                && datum.getGg2_dm().equals(goodsOkBean.getSize_code())) {
                            datum.setYhjName(couponPopup.getCouponName());
                            datum.setDzbh(couponCode);

                            double je = datum.getJe();
                            double oldDj = 0d;
                            if (!TextUtils.isEmpty(datum.getCkj())) {
                                oldDj = Double.parseDouble(datum.getCkj());
                            }

                            datum.setZk(zk);
                            // The new unit price is always taken from ckj times the rebate, not
                            // from the current dj. For example, with ckj "200", rebate 0.8, sl 2
                            // and a previous je of 400, dj becomes 160, je becomes 320, yhjMoney
                            // is 80 and yhjMoneyTag is 40 per piece.
                            double newDj = oldDj * zk;
                            LogUtils.i("==========新单价  " + newDj);
                            datum.setDj(newDj);
                            datum.setJe(datum.getDj() * datum.getSl());
                            LogUtils.i(je + "  抵扣金额======  " + datum.getJe());
                            datum.setYhjMoney(NumberUtils.fromatDouble2(je - datum.getJe()));
                            datum.setYhjMoneyTag(NumberUtils.fromatDouble2((je - datum.getJe()) / datum.getSl()));
                            datum.setIs_change_price_rebate(true);
                            break;
                        }
                    }


                }


                adapter.notifyDataSetChanged();


            }


            // The totals are recalculated even when the coupon returned no goods data.
            jiSuanJiaGe();

        } else {

            showToast(entity.getMessage());
        }


    }

    @Override
    public void verify(String title, Boolean aBoolean, String code) {
        if (aBoolean) {
            // currentVip must be set before a successful check reaches this point. The coupon is
            // looked up with the "lq" type.
            mPresenter.getCouponInfo(title, currentVip.getVip_code(), currentVip.getTel(), "lq", "");
        } else {
            showToast(code);
        }
    }

    @Override
    public void showSalesErrorList(SalesErrorListBean entity, boolean bj) {
        if (entity != null && entity.getData() != null) {
            if (entity.getData().size() > 0) {
                Intent intent = new Intent(SYXiaoShouBjActivity.this, SYSalesListErrorActivity.class);
                // The cast needs the returned list to be Serializable at runtime so that it can
                // travel in the Intent.
                intent.putExtra("SALES_ERROR_DATA", (Serializable) entity.getData());
                startActivity(intent);
            } else {
                ToastUtils.showShort("没有查询到异常小票");
            }
        }
    }

    @Override
    public void showGoodsPackageInfo(GoodsPackageBean entity, int sl) {

        if (entity != null) {
            List<GoodsPackageBean.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {
                packageTempList.clear();
                packageTempList2.clear();

                JSONArray jsonArray = new JSONArray();
                for (GoodsPackageBean.DataBean decodeBean : data) {

                    JSONObject jsonObject = new JSONObject();
                    // Each component is sent as "spdm,gg1dm,gg2dm". Its quantity is multiplied by
                    // the number of packages, so 2 per package times 3 packages requests 6.
                    jsonObject.put("sptm", decodeBean.getSpdm() + "," + decodeBean.getGg1dm() + "," + decodeBean.getGg2dm());
                    jsonObject.put("sl", decodeBean.getSl() * sl);
                    jsonArray.add(jsonObject);

                }
                // In single-scan mode the request is tagged "sm", otherwise "xz".
                mPresenter.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", isDanSm ? "sm" : "xz", false, vipCode, khwymkz, "");

            } else {
                LogUtils.i(packageTempList.size() + "==" + packageTempList2.size());

                // When the package has no components, whatever is pending is added to the cart.
                // packageTempList takes precedence, and only one of the two lists is flushed.
                if (packageTempList.size() > 0) {
                    addGoodsShowList(packageTempList);
                    packageTempList.clear();
                } else if (packageTempList2.size() > 0) {
                    addScanList(packageTempList2);
                    packageTempList2.clear();
                }

            }
        }

    }

    @Override
    public void showKuweiList(SyKuweiBean entity, boolean isCurrent) {
        // A reply that is not for the current request only sets the default location, taken from
        // the first entry. Every other reply fills the drawer list.
        if (!isCurrent && entity != null && entity.getData() != null) {
            kuWeiList = entity.getData().getData();
            if (kuWeiList != null && kuWeiList.size() > 0) {
                SyKuweiBean.DataBeanX.DataBean kuWeiBean = kuWeiList.get(0);
                entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                entitiesDTOKuWei.setName(kuWeiBean.getKwmc());
                entitiesDTOKuWei.setCode(kuWeiBean.getKwdm());
                tvKuWei.setText(kuWeiBean.getKwmc());
            }
        } else {
            binding.tvTitle.setText("库位");
            // filterIndex starts at 1. The drawer opens only for the first page, and the empty
            // view is shown only when that first page is empty.
            if (filterIndex == 1) {
                binding.drawerLayout.openDrawer(GravityCompat.END);
            }
            if (entity != null && entity.getData() != null) {
                filterIndex++;
                List<SyKuweiBean.DataBeanX.DataBean> list = entity.getData().getData();

                List<CommonFilterEntity.EntitiesDTO> adapterList = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (SyKuweiBean.DataBeanX.DataBean dataBean : list) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                        entitiesDTO.setCode(dataBean.getKwdm());
                        entitiesDTO.setName(dataBean.getKwmc());
                        adapterList.add(entitiesDTO);
                    }
                }
                resultAdapter.addData(adapterList);
                // Loading stops after every page that returns data, so the drawer never asks for a
                // second page.
                binding.srCondition.finishLoadMoreWithNoMoreData();
            } else {
                if (filterIndex == 1) {
                    resultAdapter.setEmptyView(R.layout.base_empty);

                } else {
                    binding.srCondition.finishLoadMoreWithNoMoreData();
                }
            }
        }

    }

    @Override
    public void showGuideList(SyGuideEntity entity) {

        if (entity != null && entity.getData() != null && entity.getData().getData() != null && entity.getData().getData().size() > 0) {
            guidListAll = entity.getData().getData();
            String dydm2 = UserManager.getSYUserDydm();
            String userName = UserManager.getSYUserName();

            for (SyGuideEntity.DataDTOX.DataDTO dataDTO : guidListAll) {
                daoGouName = "";
                daoGouCode = "";
                daoGouFt = "1";
                // Every guide in the loop resets these values. So when no guide matches, the
                // result is an empty name and code, ft "1", min -1 and max 1, and tvGuid keeps its
                // old text.
                min = -1d;
                max = 1d;

                // Without a bjh, the guide is matched against the dydm field. Otherwise it is
                // matched against the logged-in user's dydm. The first match wins and ends the
                // method.
                if (TextUtils.isEmpty(bjh)) {
                    if (dataDTO.getUser_code().equals(dydm)) {
                        double minZk = 0;
                        double maxZk = 1d;

                        // If min_rebate parses but max_rebate does not, minZk keeps the parsed
                        // value and maxZk stays 1.
                        try {
                            minZk = Double.parseDouble(dataDTO.getMin_rebate());
                            maxZk = Double.parseDouble(dataDTO.getMax_rebate());
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        // min was just reset to -1, so any parsed min_rebate above -1 is taken.
                        // max only moves when max_rebate is above 1. For example, "0.7" and "0.95"
                        // give min 0.7 and max 1.
                        if (min < minZk) {
                            min = minZk;
                        }
                        if (maxZk > max) {
                            max = maxZk;
                        }
                        daoGouName = dataDTO.getUserName();
                        daoGouCode = dydm;

                        tvGuid.setText(daoGouName);
                        LogUtils.i(max + "===导购最大最小折扣=======" + min);
                        return;
                    }
                } else {

                    if (dataDTO.getUser_code().equals(dydm2)) {
                        double minZk = 0;
                        double maxZk = 1d;

                        try {
                            minZk = Double.parseDouble(dataDTO.getMin_rebate());
                            maxZk = Double.parseDouble(dataDTO.getMax_rebate());
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        if (min < minZk) {
                            min = minZk;
                        }
                        if (maxZk > max) {
                            max = maxZk;
                        }
                        daoGouName = dataDTO.getUserName();
                        daoGouCode = dydm2;

                        tvGuid.setText(daoGouName);
                        LogUtils.i(max + "===导购最大最小折扣=======" + min);
                        return;
                    }
                }
            }

        }
    }

    @Override
    public void showGoodsExchange(GoodsExchangeBean entity, List<SyShowPriceListEntity.DataBean> dataList, boolean flag) {

        if (entity != null && entity.getData() != null) {
            List<GoodsExchangeBean.DataBeanX.DataBean> list = entity.getData().getData();
            if (list != null && list.size() > 0) {
                GoodsExchangeBean.DataBeanX.DataBean bean = list.get(0);
                // When flag is set, the lines passed in are marked. Otherwise goodsList is marked.
                // Only the first exchange entry is used, and every line with its spdm is marked.
                if (flag) {
                    for (SyShowPriceListEntity.DataBean priceListEntity : dataList) {
                        if (priceListEntity.getSpdm().equals(bean.getSpdm())) {
                            priceListEntity.setExchange(true);
                            // setExchange(true) runs before the parse. If money or point is not a
                            // number, the line stays marked with the old amounts.
                            try {
                                priceListEntity.setExchange_je(Double.parseDouble(bean.getMoney()));
                                priceListEntity.setExchange_point(Double.parseDouble(bean.getPoint()));
                            } catch (NumberFormatException e) {

                            }
                        }
                    }
                } else {
                    for (SyShowPriceListEntity.DataBean priceListEntity : goodsList) {
                        if (priceListEntity.getSpdm().equals(bean.getSpdm())) {
                            priceListEntity.setExchange(true);
                            try {
                                priceListEntity.setExchange_je(Double.parseDouble(bean.getMoney()));
                                priceListEntity.setExchange_point(Double.parseDouble(bean.getPoint()));
                            } catch (NumberFormatException e) {

                            }
                        }
                    }
                }
            }

            // checkNum is counted even when no exchange entry came back, so the check below still
            // moves on.
            checkNum++;
            if (flag) {
                checkGoodsExStatusOrder(dataList);
            } else {
                checkGoodsExStatus(dataList);
            }

        }
    }

    @Override
    public void showCouponFail(String msg) {
        showToast(msg);
    }


    /**
     * This holds one scanned code and the number of times it was scanned in this session.
     */
    public static class Good {
        private String code;
        private int num;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    private boolean checkKcsl(ReadStockBean.DataBeanX.DataBean dataBean, String kcsl) {
        for (SyShowPriceListEntity.DataBean datum : adapter.getData()) {

            // A cart line matches on goods code, name and color name, but not on size.
            if (datum.getSpdm().equals(dataBean.getGoodsCode())
                    && datum.getSpmc().equals(dataBean.getGoodsName())
                    && datum.getGg1_mc().equals(dataBean.getColorName())
            ) {

                // 购物车包涵了该商品
                // 剩余库存
                LogUtils.i(smKcsl + " 购物车包涵===已添加的数量" + datum.getSl() + "===" + datum.getKcsl());

                try {
                    if (datum.getKcsl() != null) {
                        // The remaining stock is stock minus the quantity already in the cart. For
                        // example, kcsl "10" with sl 3 gives 7. If kcsl is null or not a number,
                        // smKcsl keeps its previous value.
                        smKcsl = (int) Double.parseDouble(datum.getKcsl()) - datum.getSl();

                    }
                } catch (NumberFormatException e) {
                }
                return true;

            }


        }

        return false;
    }

    private void showTip(String code) {

        // total counts every scan, while skuNum counts distinct codes. codes and goodMap are kept
        // in step, and goodMap holds the per-code count. Scanning A, A, B gives total 3, SKU 2 and
        // A=2.
        total += 1;
        if (!codes.contains(code)) {
            codes.add(code);
            Good good = new Good();
            good.setCode(code);
            good.setNum(1);
            goodMap.put(code, good);
            skuNum += 1;
        } else {
            Good good = goodMap.get(code);
            good.setNum(good.getNum() + 1);
        }

        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }

    private void beforeStart(boolean continus) {
        // 连续扫描
        if (continus) {
            // 先判断蓝牙是否连接
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    if (isConnected) {
                        // A connected scanner gets the scanner-based activity. Without one, the
                        // camera scanner is used.
                        startScan(QRCodeSyBluetoothActivity.class, "扫描条形码", true);
                    } else {
                        startScan(QRCode3Activity.class, "扫描条形码", true);
                    }
                }
            });
        } else {
            // 点击摄像头处使用默认的扫描
            startScan(CamActivity.class, "扫描条形码", continus);
        }

    }

    private void startScanYhj(Class<?> activityClass, String title, boolean continuousScan) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", continuousScan);
        // Results come back to onActivityResult with request code 1.
        ActivityCompat.startActivityForResult(this, intent, 1, options.toBundle());
    }

}
