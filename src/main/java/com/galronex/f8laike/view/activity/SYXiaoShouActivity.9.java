package com.galronex.f8laike.view.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Sales screen. The methods shown read the member card held in dataVipInfo to work out discount
 * rates for each item.
 */
public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Must be set before getZszDiscountFromDetail or getZSZAfter runs, because both read it
     * without a null check.
     */
    private SYVipKardEntity.DataDTOX dataVipInfo;//会员信息

    /**
     * Returns the zk of the first zsz_info entry whose [zk_min, zk_max] range holds goodsZk, with
     * both bounds inclusive. Returns 0 when nothing matches. defaultZk is only logged, so the
     * caller must replace a 0 result itself. Example: entries [0.5,0.7]→0.9 and [0.6,0.8]→0.95
     * with goodsZk 0.65 return 0.9, because list order decides overlaps.
     */
    private double getZszDiscountFromDetail(double goodsZk, double defaultZk) {
        LogUtils.i("getZszDiscountFromDetail: ========== 开始匹配折上折明细 ==========");
        LogUtils.i("getZszDiscountFromDetail: 商品折扣=" + goodsZk + "，默认折上折=" + defaultZk);

        List<SYVipKardEntity.DataDTOX.ZszInfoBean> zszInfo = dataVipInfo.getZsz_info();
        LogUtils.i("getZszDiscountFromDetail: zsz_info字段获取结果=" + (zszInfo != null ? "存在" : "null"));

        if (zszInfo != null && !zszInfo.isEmpty()) {
            LogUtils.i("getZszDiscountFromDetail: zsz_info列表大小=" + zszInfo.size());
            List<SYVipKardEntity.DataDTOX.ZszInfoBean> matchedList = new ArrayList<>();

            for (int i = 0; i < zszInfo.size(); i++) {
                SYVipKardEntity.DataDTOX.ZszInfoBean item = zszInfo.get(i);
                double zkMin = item.getZk_min();
                double zkMax = item.getZk_max();
                LogUtils.i("getZszDiscountFromDetail: 明细[" + i + "] zk_min=" + zkMin + ", zk_max=" + zkMax + ", zk=" + item.getZk());

                // Both ends are inclusive double comparisons. A goodsZk equal to a boundary shared
                // by two ranges matches both, and the earlier entry wins.
                if (goodsZk <= zkMax && goodsZk >= zkMin) {
                    LogUtils.i("getZszDiscountFromDetail: 明细[" + i + "]匹配成功！goodsZk(" + goodsZk + ")在[" + zkMin + "," + zkMax + "]范围内");
                    matchedList.add(item);
                } else {
                    LogUtils.i("getZszDiscountFromDetail: 明细[" + i + "]不匹配：goodsZk(" + goodsZk + ")不在[" + zkMin + "," + zkMax + "]范围内");
                }
            }

            if (matchedList.size() > 0) {
                double resultZk = matchedList.get(0).getZk();
                LogUtils.i("getZszDiscountFromDetail: ========== 匹配成功！找到" + matchedList.size() + "个匹配项，使用第一项的zk=" + resultZk + " ==========");
                return resultZk;
            } else {
                LogUtils.i("getZszDiscountFromDetail: 没有找到匹配的明细项");
            }
        } else {
            LogUtils.i("getZszDiscountFromDetail: zsz_info为空或不存在");
        }

        LogUtils.i("getZszDiscountFromDetail: ========== 没有匹配到明细，返回0（将使用默认折上折） ==========");
        return 0;
    }

    /**
     * 价格处理
     */
    private void allMoneyDeal(List<SyShowPriceListEntity.DataBean> dataBeanList, boolean isShowNew) {
        // Changes the beans in place, and only when isShowNew is true. A null or empty list is
        // left as it is.
        if (!isShowNew) {
            return;
        }
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            LogUtils.i("allMoneyDeal: 开始处理商品折上折相关字段，商品数量=" + dataBeanList.size());

            for (SyShowPriceListEntity.DataBean bean : dataBeanList) {
                String zk3 = bean.getZk3();
                // After this pass zk3 is never empty: a missing value becomes the text "1.0000".
                if (TextUtils.isEmpty(zk3)) {
                    bean.setZk3("1.0000");
                    LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] zk3为空，设置为默认值1.0000");
                } else {
                    LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] zk3=" + zk3);
                }

                boolean isDoubleDiscount = bean.isIs_double_discount();
                boolean isChangePriceRebate = bean.isIs_change_price_rebate();
                int isApplyZszDzk = isDoubleDiscount && !isChangePriceRebate ? 1 : 0;

                LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] is_double_discount=" + isDoubleDiscount + ", is_change_price_rebate=" + isChangePriceRebate + ", is_apply_zsz_dzk=" + isApplyZszDzk);

                double zszDzkZk = bean.getZsz_dzk_zk();
                LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] zsz_dzk_zk=" + zszDzkZk);

                double originalZszDzkZk = bean.getOriginal_zsz_dzk_zk();
                // Only an exact 0 counts as unset and is replaced by 1. Any other value, including
                // negative ones, is kept.
                if (originalZszDzkZk == 0) {
                    bean.setOriginal_zsz_dzk_zk(1);
                    LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] original_zsz_dzk_zk为0，设置为默认值1");
                } else {
                    LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] original_zsz_dzk_zk=" + originalZszDzkZk);
                }
            }

            LogUtils.i("allMoneyDeal: 处理完成");
        }
    }


    /*折上折处理,使用折上折后，折上折价格不能超过多折后*/
    private double getZSZAfter(SyShowPriceListEntity.DataBean nextFcBean, double zszRebate, double rebate, double dzkRebate, boolean hasMultipleRebateFromSettings) {
        // The steps run in a fixed order: first the zk_min floor, then the multi-discount caps,
        // then the goods rebate, and the member rebate only when no multi-discount applied. Each
        // cap keeps the smaller value. Example: zk_min 0.7, zszRebate 0.6, rebate 0.8, no
        // multi-discount and vip rebate 0.75 give 0.7.
        LogUtils.i("getZSZAfter: 开始处理，computeRebate=" + zszRebate + "，goodsZk=" + rebate);

        double zk_min = 0d;

        // A blank or unparsable zk_min leaves 0, which switches off both the floor and the early
        // return.
        if (!TextUtils.isEmpty(dataVipInfo.getZk_min())) {
            try {
                zk_min = Double.parseDouble(dataVipInfo.getZk_min());
            } catch (NumberFormatException e) {
                LogUtils.e("getZSZAfter: zk_min字段值格式错误：" + dataVipInfo.getZk_min());
            }
        }
        LogUtils.i("getZSZAfter: zk_min=" + zk_min);

        // A rate above a positive zk_min is returned unchanged and skips every cap below,
        // including the goods rebate. For example, zk_min 0.7 and zszRebate 0.85 return 0.85 even
        // when rebate is 0.8.
        if (zk_min > 0 && zszRebate > zk_min) {
            LogUtils.i("getZSZAfter: computeRebate(" + zszRebate + ") > zk_min(" + zk_min + ")，直接返回（不进行后续处理）");
            return zszRebate;
        } else if (zk_min > 0 && zszRebate <= zk_min) {
            LogUtils.i("getZSZAfter: computeRebate(" + zszRebate + ") <= zk_min(" + zk_min + ")，设置为zk_min，然后进行后续处理");
            zszRebate = zk_min;
        }

        boolean hasMultiple = false;

        // dzkRebate is applied as given, with no check that it is above 0. A 0 passed in therefore
        // drives the result to 0.
        if (hasMultipleRebateFromSettings) {
            if (zszRebate > dzkRebate) {
                LogUtils.i("getZSZAfter: 有多折扣，computeRebate(" + zszRebate + ") > discountToApply(" + dzkRebate + ")，取discountToApply");
                zszRebate = dzkRebate;
            }
            if (zszRebate > rebate) {
                LogUtils.i("getZSZAfter: 有多折扣，computeRebate(" + zszRebate + ") > goodsZk(" + rebate + ")，取goodsZk");
                zszRebate = rebate;
            }
            hasMultiple = true;
        } else {
            // getMultipleRebate returns 0 when no entry matches, so only a positive rate counts as
            // a multi-discount.
            double dzkRebateFromDetail = getMultipleRebate(nextFcBean);
            if (dzkRebateFromDetail > 0) {
                LogUtils.i("getZSZAfter: 检查到多折扣配置，dzkRebate=" + dzkRebateFromDetail);
                if (zszRebate > dzkRebateFromDetail) {
                    LogUtils.i("getZSZAfter: computeRebate(" + zszRebate + ") > dzkRebate(" + dzkRebateFromDetail + ")，取dzkRebate");
                    zszRebate = dzkRebateFromDetail;
                }
                if (zszRebate > rebate) {
                    LogUtils.i("getZSZAfter: 有多折扣，computeRebate(" + zszRebate + ") > goodsZk(" + rebate + ")，取goodsZk");
                    zszRebate = rebate;
                }
                hasMultiple = true;
            }
        }

        if (!hasMultiple) {
            if (zszRebate > rebate) {
                LogUtils.i("getZSZAfter: 没有多折扣，computeRebate(" + zszRebate + ") > goodsZk(" + rebate + ")，取goodsZk");
                zszRebate = rebate;
            }
        }

        // The member rebate caps the result only when no multi-discount applied. A blank or
        // unparsable value leaves zszRebate unchanged.
        if (!hasMultiple) {
            String vipRebate = dataVipInfo.getRebate();
            if (!TextUtils.isEmpty(vipRebate)) {
                try {
                    double vipRebateValue = Double.parseDouble(vipRebate);
                    LogUtils.i("getZSZAfter: vip.rebate=" + vipRebateValue);
                    if (zszRebate > vipRebateValue) {
                        LogUtils.i("getZSZAfter: computeRebate(" + zszRebate + ") > vipRebate(" + vipRebateValue + ")，取vipRebate");
                        zszRebate = vipRebateValue;
                    }
                } catch (NumberFormatException e) {
                    LogUtils.e("getZSZAfter: rebate字段值格式错误：" + vipRebate);
                }
            } else {
                LogUtils.i("getZSZAfter: rebate字段为空");
            }
        }

        LogUtils.i("getZSZAfter: 最终返回折扣=" + zszRebate);
        return zszRebate;
    }

    /**
     * Finds the multi-discount rate for item. dzk_table selects an item field, and the first
     * dzk_info entry whose sxdm equals that field's value wins. Any missing input gives 0, which
     * callers read as no multi-discount.
     */
    private double getMultipleRebate(SyShowPriceListEntity.DataBean item) {
        if (dataVipInfo == null || item == null) {
            LogUtils.i("getMultipleRebate: dataVipInfo或item为null，返回0");
            return 0;
        }

        List<SYVipKardEntity.DataDTOX.DzkInfoBean> dzkInfo = dataVipInfo.getDzk_info();
        LogUtils.i("getMultipleRebate: dzk_info字段获取结果=" + (dzkInfo != null ? "存在" : "null"));

        if (dzkInfo == null || dzkInfo.isEmpty()) {
            LogUtils.i("getMultipleRebate: dzk_info为null或为空，返回0");
            return 0;
        }

        String category = getMultipleRebateCategory();
        LogUtils.i("getMultipleRebate: 多折扣分类字段=" + category);

        if (TextUtils.isEmpty(category)) {
            LogUtils.i("getMultipleRebate: 分类字段为空，返回0");
            return 0;
        }

        String categoryValue = getCategoryValue(item, category);
        LogUtils.i("getMultipleRebate: 商品属性值（" + category + "）=" + categoryValue);

        if (TextUtils.isEmpty(categoryValue)) {
            LogUtils.i("getMultipleRebate: 商品属性值为空，返回0");
            return 0;
        }

        LogUtils.i("getMultipleRebate: dzk_info列表大小=" + dzkInfo.size());

        for (int i = 0; i < dzkInfo.size(); i++) {
            SYVipKardEntity.DataDTOX.DzkInfoBean dzkItem = dzkInfo.get(i);
            String sxdm = dzkItem.getSxdm();
            double zk = dzkItem.getZk();
            LogUtils.i("getMultipleRebate: 明细[" + i + "] sxdm=" + sxdm + ", zk=" + zk);

            // categoryValue is non-empty at this point, so equals is never called on null. A null
            // sxdm simply fails to match.
            if (categoryValue.equals(sxdm)) {
                LogUtils.i("getMultipleRebate: 匹配成功！返回多折扣=" + zk);
                return zk;
            } else {
                LogUtils.i("getMultipleRebate: 明细[" + i + "]不匹配：sxdm(" + sxdm + ") != categoryValue(" + categoryValue + ")");
            }
        }

        LogUtils.i("getMultipleRebate: 没有匹配到多折扣，返回0");
        return 0;
    }

    /**
     * Maps dzk_table to a key that getCategoryValue looks up. Several tables accept two spellings
     * that map to the same key. A value not listed leaves result as an empty string, which makes
     * getMultipleRebate return 0.
     */
    private String getMultipleRebateCategory() {
        if (dataVipInfo == null) {
            LogUtils.i("getMultipleRebateCategory: dataVipInfo为null，返回空字符串");
            return "";
        }

        String dzkTable = dataVipInfo.getDzk_table();
        LogUtils.i("getMultipleRebateCategory: dzk_table字段获取结果=" + (dzkTable != null ? dzkTable : "null"));

        if (TextUtils.isEmpty(dzkTable)) {
            LogUtils.i("getMultipleRebateCategory: dzk_table为空，返回空字符串");
            return "";
        }

        LogUtils.i("getMultipleRebateCategory: dzk_table值=" + dzkTable);

        String result = "";
        switch (dzkTable) {
            case "com_base_pinpai":
            case "byzd3":
                result = "ppdm";
                break;
            case "com_base_dalei":
            case "byzd4":
                result = "dldm";
                break;
            case "com_base_jijie":
            case "byzd5":
                result = "jjdm";
                break;
            case "com_base_niandu":
            case "byzd8":
                result = "nddm";
                break;
            case "com_base_sexi":
                result = "sxdm";
                break;
            case "com_base_xilie":
                result = "xldm";
                break;
            case "com_base_boduan":
                result = "bddm";
                break;
            case "04":
            case "fjsx1":
                result = "sx1dm";
                break;
            case "05":
            case "fjsx2":
                result = "sx2dm";
                break;
            case "06":
            case "fjsx3":
                result = "sx3dm";
                break;
            case "07":
            case "fjsx4":
                result = "sx4dm";
                break;
            case "08":
            case "fjsx5":
                result = "sx5dm";
                break;
            case "09":
            case "fjsx6":
                result = "sx6dm";
                break;
        }

        LogUtils.i("getMultipleRebateCategory: dzk_table(" + dzkTable + ") -> category(" + result + ")");
        return result;
    }

    /**
     * Returns the item's value for category as text. It returns an empty string when item is null,
     * the field is null, the key is unknown or reading the field throws. Non-string fields pass
     * through String.valueOf, so a match in getMultipleRebate depends on that text form.
     */
    private String getCategoryValue(SyShowPriceListEntity.DataBean item, String category) {
        if (item == null || TextUtils.isEmpty(category)) {
            LogUtils.i("getCategoryValue: item或category为空，返回空字符串");
            return "";
        }

        LogUtils.i("getCategoryValue: 开始获取商品属性值，category=" + category);

        String result = "";
        try {
            switch (category) {
                case "ppdm":
                    result = item.getPpdm() != null ? item.getPpdm() : "";
                    LogUtils.i("getCategoryValue: ppdm=" + result);
                    break;
                case "dldm":
                    Object dldmObj = item.getDldm();
                    result = dldmObj != null ? String.valueOf(dldmObj) : "";
                    LogUtils.i("getCategoryValue: dldm=" + result);
                    break;
                case "jjdm":
                    result = item.getJjdm() != null ? String.valueOf(item.getJjdm()) : "";
                    LogUtils.i("getCategoryValue: jjdm=" + result);
                    break;
                case "nddm":
                    result = item.getNddm() != null ? String.valueOf(item.getNddm()) : "";
                    LogUtils.i("getCategoryValue: nddm=" + result);
                    break;
                case "xldm":
                    result = item.getXldm() != null ? String.valueOf(item.getXldm()) : "";
                    LogUtils.i("getCategoryValue: xldm=" + result);
                    break;
                case "sx1dm":
                    result = item.getSx1dm() != null ? String.valueOf(item.getSx1dm()) : "";
                    LogUtils.i("getCategoryValue: sx1dm=" + result);
                    break;
                case "sx2dm":
                    result = item.getSx2dm() != null ? String.valueOf(item.getSx2dm()) : "";
                    LogUtils.i("getCategoryValue: sx2dm=" + result);
                    break;
                case "sx3dm":
                    result = item.getSx3dm() != null ? String.valueOf(item.getSx3dm()) : "";
                    LogUtils.i("getCategoryValue: sx3dm=" + result);
                    break;
                case "sx4dm":
                    result = item.getSx4dm() != null ? String.valueOf(item.getSx4dm()) : "";
                    LogUtils.i("getCategoryValue: sx4dm=" + result);
                    break;
                case "sx5dm":
                    result = item.getSx5dm() != null ? String.valueOf(item.getSx5dm()) : "";
                    LogUtils.i("getCategoryValue: sx5dm=" + result);
                    break;
                case "sx6dm":
                    result = item.getSx6dm() != null ? String.valueOf(item.getSx6dm()) : "";
                    LogUtils.i("getCategoryValue: sx6dm=" + result);
                    break;
                default:
                    LogUtils.i("getCategoryValue: 未知的category=" + category + "，返回空字符串");
                    break;
            }
        } catch (Exception e) {
            LogUtils.e("getCategoryValue: 获取属性值出错：" + e.getMessage());
            result = "";
        }
        return result;
    }

}
