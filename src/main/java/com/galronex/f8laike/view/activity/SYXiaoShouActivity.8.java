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
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.Iterator;
import java.util.List;

/**
 * Sales screen. It serves as its own contract view and as the listener for item child clicks,
 * radio group changes, refresh and load more.
 */
public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    // --- 会员折上折相关字段 ---
    private SYVipKardEntity.DataDTOX dataVipInfo;

    /**
     * 对商品列表应用会员折上折（用原始标准价×折上折后折扣重新计算实付价格）
     */
    private void applyMemberDiscountOnGoods(List<SyShowPriceListEntity.DataBean> goodList) {
        LogUtils.i("========== 开始应用会员折上折 ==========");
        LogUtils.i("商品列表数量：" + (goodList == null ? 0 : goodList.size()));

        // A null or empty list, like missing member info below, returns before any logging of
        // totals or any price change.
        if (goodList == null || goodList.isEmpty()) {
            LogUtils.i("商品列表为空，退出折上折处理");
            return;
        }

        // 检查会员信息是否存在
        if (dataVipInfo == null) {
            LogUtils.i("会员信息为空，退出折上折处理");
            return;
        }

        String vipCode = dataVipInfo.getVip_code() != null ? dataVipInfo.getVip_code() : "null";
        LogUtils.i("会员信息存在，会员卡号：" + vipCode);

        // 获取会员折扣字段（字符串型）
        String zkStr = dataVipInfo.getZk();
        LogUtils.i("会员折扣字段值：" + zkStr);

        // 空值或"1"直接退出
        if (TextUtils.isEmpty(zkStr) || "1".equals(zkStr)) {
            LogUtils.i("会员折扣为空或为1，退出折上折处理");
            return;
        }

        // A member discount that fails to parse lands in the outer catch before any good is
        // touched.
        try {
            // 解析折扣值
            double zk = Double.parseDouble(zkStr);

            // 折扣值有效性校验（0 < zk ≤ 1）
            if (zk <= 0 || zk > 1) {
                LogUtils.i("会员折扣值无效：" + zk + "，退出折上折处理");
                return;
            }
            LogUtils.i("会员折扣解析成功：" + zk);

            // 校验QYZSZ字段，必须为"1"才启用折上折
            String qyzsz = dataVipInfo.getQYZSZ();
            LogUtils.i("QYZSZ字段值：" + qyzsz);
            // Member stacking is enabled only by the exact string "1". Any other value, including
            // null, leaves every good unchanged.
            if (!"1".equals(qyzsz)) {
                LogUtils.i("QYZSZ未启用（需为1），不进行折上折赋值，退出处理");
                return;
            }
            LogUtils.i("QYZSZ=1，启用折上折");

            // 获取最大折扣限制（zk_limit字段）
            String zkLimitStr = dataVipInfo.getZk_limit();
            double zkLimit = 1.0; // 默认值1.0表示不限制
            boolean hasZkLimit = false;

            // An empty zk_limit means no limit, so every remaining good may take the extra
            // discount.
            if (TextUtils.isEmpty(zkLimitStr)) {
                LogUtils.i("zk_limit字段为空，使用默认值1.0（不限制）");
            } else {
                // 字段非空即视为存在限制，格式错误时保持默认值1.0
                hasZkLimit = true;
                // A non-empty zk_limit always sets hasZkLimit, even when it fails to parse.
                // zkLimit then stays 1.0, so only goods with a discount above 1 pass the limit
                // check.
                try {
                    zkLimit = Double.parseDouble(zkLimitStr);
                    LogUtils.i("获取到zk_limit字段：" + zkLimit);
                } catch (NumberFormatException e) {
                    LogUtils.e("zk_limit字段值格式错误：" + zkLimitStr);
                }
            }

            int successCount = 0;
            int skipCount = 0;
            LogUtils.i("折上折参数：会员折扣=" + zk + "，最大折扣限制=" + zkLimit + "（hasZkLimit=" + hasZkLimit + "）");

            // 遍历每个商品：用"原始标准价×折上折"重新计算实付价格
            for (SyShowPriceListEntity.DataBean good : goodList) {
                LogUtils.i("--- 处理商品：" + good.getSpmc() + " ---");

                // 跳过退换货或已修改的商品
                if (good.isExit() || good.isChange()) {
                    LogUtils.i("商品" + good.getSpmc() + "是退换货或已修改，跳过");
                    skipCount++;
                    continue;
                }

                // 商品原折扣校验
                double goodsZk = good.getZk();
                LogUtils.i("商品" + good.getSpmc() + "当前折扣：" + goodsZk);

                if (goodsZk <= 0) {
                    LogUtils.i("商品" + good.getSpmc() + "折扣无效（<=0），跳过");
                    skipCount++;
                    continue;
                }

                // 获取原标准价（ckj字段）
                String standardPriceStr = good.getCkj();
                if (TextUtils.isEmpty(standardPriceStr)) {
                    LogUtils.i("商品" + good.getSpmc() + "标准价为空，跳过");
                    skipCount++;
                    continue;
                }

                // A failure here only skips this good. Goods already repriced earlier in the loop
                // keep their new values.
                try {
                    double standardPrice = Double.parseDouble(standardPriceStr);

                    if (standardPrice <= 0) {
                        LogUtils.i("商品" + good.getSpmc() + "标准价无效（<=0），跳过");
                        skipCount++;
                        continue;
                    }
                    LogUtils.i("商品" + good.getSpmc() + "标准价：" + standardPrice);

                    // 有zk_limit时，只有商品折扣大于zk_limit才应用折上折
                    boolean allowZsz;
                    if (hasZkLimit) {
                        // The comparison is strictly greater. With zk_limit 0.9, a good at 0.95
                        // gets the extra discount, while a good at exactly 0.9 or below is
                        // skipped.
                        allowZsz = goodsZk > zkLimit;
                        LogUtils.i("商品" + good.getSpmc() + "折扣检查：goodsZk(" + goodsZk + ") > zkLimit(" + zkLimit + ") = " + allowZsz);
                    } else {
                        LogUtils.i("商品" + good.getSpmc() + "折扣检查：zk_limit不存在，允许应用折上折");
                        allowZsz = true;
                    }
                    if (!allowZsz) {
                        LogUtils.i("商品" + good.getSpmc() + "折扣已大于等于折上折最大限制，跳过");
                        skipCount++;
                        continue;
                    }

                    // 判断是否应用多折扣：多折扣有效且与会员折扣不同
                    boolean useMultipleDiscount = false;
                    double multipleRebate = 0;

                    LogUtils.i("商品" + good.getSpmc() + "开始检查多折扣");

                    // 获取最新的多折扣
                    multipleRebate = getMultipleRebate(good);
                    LogUtils.i("商品" + good.getSpmc() + "多折扣检查结果：" + multipleRebate);

                    // A multiple discount wins only when it is positive and differs from the
                    // member discount by more than 0.0001. A value equal to zk within that
                    // tolerance falls through to the zsz detail lookup instead.
                    if (multipleRebate > 0 && Math.abs(multipleRebate - zk) > 0.0001) {
                        // 有多折扣：应用多折扣
                        useMultipleDiscount = true;
                        LogUtils.i("商品" + good.getSpmc() + "应用多折扣：" + multipleRebate);
                    }

                    // 如果没有应用多折扣，则判断是否关联了折上折明细
                    if (!useMultipleDiscount) {
                        // 查询商品关联的折上折明细
                        LogUtils.i("商品" + good.getSpmc() + "开始检查折上折明细，商品折扣=" + goodsZk + "，默认折上折=" + zk);
                        double discountFromZszDetail = getZszDiscountFromDetail(goodsZk, zk);
                        LogUtils.i("商品" + good.getSpmc() + "折上折明细检查结果：" + discountFromZszDetail + "（0表示使用默认折上折）");

                        if (discountFromZszDetail > 0) {
                            // 从zsz_info中匹配到了折上折明细，使用匹配到的折扣值
                            multipleRebate = discountFromZszDetail;
                            LogUtils.i("商品" + good.getSpmc() + "使用折上折明细折扣：" + discountFromZszDetail + "（从zsz_info中匹配）");
                        } else {
                            // zsz_info中没有匹配项，使用默认的折上折
                            LogUtils.i("商品" + good.getSpmc() + "使用默认折上折：" + zk + "（vip.zk）");
                            multipleRebate = zk;
                        }

                        double expectedZk = NumberUtils.multiply(goodsZk, multipleRebate);
                        LogUtils.i("商品" + good.getSpmc() + "预期最终折扣（折上折前）：" + goodsZk + " * " + multipleRebate + " = " + expectedZk);
                    }

                    LogUtils.i("商品" + good.getSpmc() + "确定应用折扣：" + multipleRebate + "（" + (useMultipleDiscount ? "多折扣" : "折上折") + "）");

                    // 计算新价格：使用原始标准价 * 折上折
                    double originalGoodsZk = good.getZk(); // 重新读取商品当前折扣
                    double newZk = NumberUtils.multiply(originalGoodsZk, multipleRebate);
                    LogUtils.i("商品" + good.getSpmc() + "计算新折扣（折上折前）：" + originalGoodsZk + " * " + multipleRebate + " = " + newZk);

                    // 应用getZSZAfter处理折扣
                    newZk = getZSZAfter(good, newZk, originalGoodsZk, multipleRebate, useMultipleDiscount);
                    LogUtils.i("商品" + good.getSpmc() + "计算新折扣（折上折后，应用getZSZAfter）：" + newZk);

                    // Example: standard price 100 and a final newZk of 0.855 (0.9 × 0.95) give a
                    // unit price of 85.5, and quantity 2 gives a total of 171. The unit price is
                    // always rebuilt from ckj, never from the current dj.
                    double newPrice = NumberUtils.multiply(standardPrice, newZk);
                    double total = NumberUtils.multiply(newPrice, good.getSl());

                    LogUtils.i("商品" + good.getSpmc() + "价格计算：标准价=" + standardPrice + "，新折扣=" + newZk + "，新单价=" + newPrice + "，数量=" + good.getSl() + "，新总价=" + total);

                    // 重新赋值
                    good.setZk(NumberUtils.fromat4(newZk, 4));
                    good.setDj(CommonUtils.moneyEnd(newPrice));
                    good.setJe(CommonUtils.moneyEnd(total));
                    good.setZk3(NumberUtils.fromat2(newZk));

                    // 标记为双重折扣商品
                    if (!good.isIs_double_discount()) {
                        good.setIs_double_discount(true);
                    }
                    // 设置折上折系数
                    good.setZsz_dzk_zk(newZk);
                    // 如果原始折扣为0，设置为1
                    if (good.getOriginal_zsz_dzk_zk() == 0) {
                        good.setOriginal_zsz_dzk_zk(1.0);
                    }

                    String discountTypeName = useMultipleDiscount ? "多折扣" : "折上折";
                    LogUtils.i("✓✓✓ 商品" + discountTypeName + "应用成功：" + good.getSpmc() + " 商品原折扣：" + originalGoodsZk + " 应用折扣：" + multipleRebate + " " + discountTypeName + "后折扣：" + newZk + " 原单价：" + standardPrice + " " + discountTypeName + "后单价：" + newPrice);
                    successCount++;
                } catch (Exception e) {
                    LogUtils.e("商品" + good.getSpmc() + "应用折上折/多折扣时出错：" + e.getMessage());
                    e.printStackTrace();
                    skipCount++;
                }
            }

            LogUtils.i("========== 折上折处理完成 ==========");
            LogUtils.i("处理成功：" + successCount + " 个商品");
            LogUtils.i("跳过：" + skipCount + " 个商品");
            LogUtils.i("总计：" + goodList.size() + " 个商品");
        } catch (Exception e) {
            LogUtils.e("解析会员折上折折扣出错：" + e.getMessage());
            e.printStackTrace();
        }
    }

}
