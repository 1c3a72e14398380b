package com.galronex.f8laike.view.activity;

import android.media.SoundPool;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter>
        implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {
    private SYVipKardEntity.DataDTOX dataVipInfo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    private TextView tvKuWei;
    private SoundPool soundPool;
    private int soundFailed;
    private double totalAll;
    private String dskwmc;
    private String spkw;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    private SyCarGoodsAdapter adapter;
    private int smKcsl = 0;
    private List<SyShowPriceListEntity.DataBean> tempGoodsList = new ArrayList<>();
    private boolean jcStatus = false;
    private String dsKwdm = "000";
    private boolean isShowEx = false;
    private boolean defaultKuWei = false;


    /**
     * Recomputes the amount of only the row at position as quantity times unit price, rounded
     * half-up to two decimals. For example, 3 × 19.99 gives 59.97. A position outside the list
     * changes no row, but the list is still redrawn and the totals are still rebuilt.
     */
    private void update(int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (position == i) {
                SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(i);
                double wjmxkwm = dataBean.getSl() * dataBean.getDj();
                dataBean.setJe(BigDecimal.valueOf(wjmxkwm).setScale(2, RoundingMode.HALF_UP).doubleValue());
            }
        }
        // The rows are redrawn first. Promotions are then requested against the whole list, and
        // the totals are recomputed last.
        adapter.notifyDataSetChanged();
        LogUtils.i("==========刷新促销");
        getPromotion(adapter.getData());
        jiSuanJiaGe();
    }


    int totalCount;
    double totalPrice;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;

    /**
     * Rebuilds the count and price totals from scratch on every call, so it is safe to call after
     * any change to the list.
     */
    public void jiSuanJiaGe() {
        totalCount = 0;
        totalPrice = 0;
        totalAll = 0;
        LogUtils.i("计算商品明细数据量====" + adapter.getData().size());
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean data = adapter.getData().get(i);
            // totalAll covers every row, checked or not. ckj must be a numeric string, or
            // parseDouble throws.
            totalAll += Double.parseDouble(data.getCkj()) * data.getSl();
            // Only the first row can supply a default storage location. It is adopted once, and
            // only while none has been chosen or defaulted yet.
            if (i == 0) {
                String kwmc = data.getKwmc();
                if (!TextUtils.isEmpty(kwmc) && !defaultKuWei && entitiesDTOKuWei == null) {
                    defaultKuWei = true;
                    tvKuWei.setText(kwmc);
                    entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTOKuWei.setName(kwmc);
                    entitiesDTOKuWei.setCode(data.getKw_id());
                }
            }
            // Only checked rows add to the item count and the payable total.
            if (data.isChecked()) {
                double je = data.getJe();
                if (!NumberUtils.fromat2(je).equals(NumberUtils.fromat2(data.getDj() * data.getSl()))) {
                    totalCount += data.getSl();
                    LogUtils.i("===========" + CommonUtils.moneyEnd(je));
                    totalPrice += CommonUtils.moneyEnd(je);
                } else {
                    totalCount += data.getSl();
                    LogUtils.i("===========" + CommonUtils.moneyEnd(data.getJe()));
                    totalPrice += CommonUtils.moneyEnd(data.getJe());
                }
            }
        }
        // The summed total goes through moneyEnd again, because adding already-rounded doubles can
        // leave stray fractional digits.
        totalPrice = CommonUtils.moneyEnd(totalPrice);
        tvCount.setText("共" + totalCount + "件商品");
        tvTotalPrice.setText("¥" + NumberUtils.fromat2(totalPrice));
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    boolean isShow = false;

    /**
     * isShow keeps show and hide balanced. A second show does nothing while one is visible, and a
     * hide with nothing shown does nothing.
     */
    @Override
    public void showLoading(String msg) {
        if (isShow) return;
        isShow = true;
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        if (!isShow) return;
        isShow = false;
        baseHideLoading();
    }


    private boolean isRefreshMoling = false;


    /**
     * Reacts only to an empty or missing result. The fallback message is used when the whole
     * entity is null.
     */
    @Override
    public void showVipList(SyVipListEntity syVipListEntity) {
        if (syVipListEntity == null || syVipListEntity.getData() == null || syVipListEntity.getData().getData() == null
                || syVipListEntity.getData().getData().size() <= 0) {
            showToast(syVipListEntity != null ? syVipListEntity.getMessage() : "没有查到该会员");
            hideLoading();
        }
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity,
                                   boolean isScan, String method) {
        if (syShowPriceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> data1 = syShowPriceListEntity.getData();
            // One row without either spec code rejects the whole batch. getData must be non-null
            // whenever the entity is non-null.
            for (SyShowPriceListEntity.DataBean dataBean : data1) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    // The failure sound plays only for scans, not for manual lookups.
                    if (isScan) {
                        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                    return;
                }
            }
            if (syShowPriceListEntity.getStatus() == 1 && data1.size() > 0) {
                // Reading the stock-control flag only logs it. Any parse or null error here is
                // swallowed, and adding goods continues.
                try {
                    SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
                    double kczt = Double.parseDouble(userInfo.getZdkzb().getFkckz());
                    LogUtils.i("====库存控制状态=" + (int) kczt);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A scan in "sm" mode first reads stock for the first returned row, keyed as
                // "spdm,gg1,gg2" in the current storage location. The full list is passed along so
                // it can be added afterwards.
                if ("sm".equals(method) && isScan) {
                    SyShowPriceListEntity.DataBean dataBean = data1.get(0);
                    SYXiaoShouPersenter syXiaoShouPersenter = (SYXiaoShouPersenter) mPresenter;
                    syXiaoShouPersenter.readGoodsStock(UserManager.getSYUserShopCode(),
                            dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm(), dsKwdm, dataBean.getSpdm(),
                            dataBean.getGg1_dm(), dataBean.getGg2_dm(), data1);
                } else {
                    addScanGoods(data1);
                }
            } else {
                showToast(syShowPriceListEntity.getMessage());
                if (isScan) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            if (isScan) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
            showToast("没有对应的商品信息");
        }
    }

    @Override
    public void showGoodsPriceListVip(SyShowPriceListEntity syShowPriceListEntity,
                                      boolean isScan, String method) {
        if (syShowPriceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> dataBeans = syShowPriceListEntity.getData();
            for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (isScan) {
                        soundPool.play(1, 1, 1, 0, 0, 1);
                    }
                    return;
                }
            }

            if (syShowPriceListEntity.getStatus() == 1 && dataBeans.size() > 0) {
                // Applies member prices to goodsList rows whose code and both spec codes match a
                // returned row. Rows with no match keep their current prices.
                if (goodsList != null && goodsList.size() > 0) {
                    for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
                        for (SyShowPriceListEntity.DataBean bean : dataBeans) {
                            if (dataBean.getSpdm().equals(bean.getSpdm()) && dataBean.getGg1_dm().equals(bean.getGg1_dm())
                                    && dataBean.getGg2_dm().equals(bean.getGg2_dm())) {
                                dataBean.setDj(bean.getDj());
                                dataBean.setBzj(bean.getBzj());
                                dataBean.setBzsj(bean.getBzsj());
                                dataBean.setZk(bean.getZk());
                                dataBean.setCkj(bean.getCkj());
                                dataBean.setJe(bean.getJe());
                                dataBean.setSpzk(bean.getSpzk());
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
            } else {
                showToast(syShowPriceListEntity.getMessage());
            }
        } else {
            showToast("没有对应的商品信息");
        }
    }

    public void showGoodsPriceList2(List<GoodsDetailBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            addScanGoods2(dataBeans);
        } else {
            showToast("未获取到商品信息");
        }
    }

    /**
     * Variant without stock data: every added row gets a stock count of "0".
     */
    private void addScanGoodsSm(List<SyShowPriceListEntity.DataBean> addList) {
        // Must run before the duplicate check so that the check sees the list that will actually
        // be shown.
        refreshMoling();
        List<SyShowPriceListEntity.DataBean> tempList = new ArrayList<>();
        LogUtils.i("扫描添加商品============addScanGoodsSm");
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        for (SyShowPriceListEntity.DataBean dataBean : addList) {
            // spkw "2" applies the chosen storage location only if one exists. spkw "1" always
            // applies the default location code and name.
            if ("2".equals(spkw) && entitiesDTOKuWei != null) {
                dataBean.setKw_id(entitiesDTOKuWei.getCode());
                dataBean.setKwmc(entitiesDTOKuWei.getName());
            } else if ("1".equals(spkw)) {
                dataBean.setKw_id(dsKwdm);
                dataBean.setKwmc(dskwmc);
            }
            boolean flag = false;
            for (SyShowPriceListEntity.DataBean data1 : data) {
                String spwym = dataBean.getSpwym();
                // Existing rows are assumed to have a non-null unique code whenever the incoming
                // row has one.
                if (!TextUtils.isEmpty(spwym)
                        && data1.getSpwym().equals(spwym)) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                LogUtils.i("============");
                ToastUtils.showShort("唯一码商品不允许多次录入!");
                // A repeated unique code aborts the whole batch. Rows already processed in this
                // loop were relabelled but are not added.
                return;
            }
            if (jcStatus) {
                dataBean.setJcStatus(true);
                dataBean.setJc_num(dataBean.getSl());
            }
            dataBean.setKcsl("0");
            tempList.add(dataBean);
        }
        LogUtils.i("============addScanGoodsSm");
        // New rows go to the top of the list. Then the exchange, birthday and promotion chain runs
        // on just these rows.
        adapter.addData(0, tempList);
        checkExchange(tempList);
    }

    /**
     * When checkIsml holds, the list is replaced wholesale by the cached tempGoodsList.
     */
    private void refreshMoling() {
        if (checkIsml()) {
            isRefreshMoling = true;
            adapter.getData().clear();
            LogUtils.i("缓存的商品数量====" + tempGoodsList.size());
            adapter.addData(tempGoodsList);
        }
    }

    private void addScanGoodsSm(List<SyShowPriceListEntity.DataBean> addList, ReadStockBean.DataBeanX.DataBean readStockBean) {
        refreshMoling();
        List<SyShowPriceListEntity.DataBean> tempList = new ArrayList<>();
        LogUtils.i("扫描添加商品============addScanGoodsSm");
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        for (SyShowPriceListEntity.DataBean dataBean : addList) {
            if ("2".equals(spkw) && entitiesDTOKuWei != null) {
                dataBean.setKw_id(entitiesDTOKuWei.getCode());
                dataBean.setKwmc(entitiesDTOKuWei.getName());
            } else if ("1".equals(spkw)) {
                dataBean.setKw_id(dsKwdm);
                dataBean.setKwmc(dskwmc);
            }
            boolean flag = false;
            for (SyShowPriceListEntity.DataBean data1 : data) {
                String spwym = dataBean.getSpwym();
                if (!TextUtils.isEmpty(spwym)
                        && data1.getSpwym().equals(spwym)) {
                    flag = true;
                    break;
                }
            }

            if (flag) {
                LogUtils.i("============");
                ToastUtils.showShort("唯一码商品不允许多次录入!");
                return;
            }

            // Stock is set only on a row whose code, name and colour name all match the stock
            // result. Other rows keep whatever kcsl they arrived with.
            if (readStockBean != null && dataBean.getSpdm()
                    .equals(readStockBean.getGoodsCode()) && dataBean.getSpmc()
                    .equals(readStockBean.getGoodsName()) && dataBean.getGg1_mc()
                    .equals(readStockBean.getColorName())) {
                LogUtils.i("单扫设置库存数量==" + smKcsl);
                dataBean.setKcsl("" + smKcsl);
                dataBean.setTotalKcsl(readStockBean.getSl());
            }

            if (jcStatus) {
                dataBean.setJcStatus(true);
                dataBean.setJc_num(dataBean.getSl());
            }
            tempList.add(dataBean);
        }
        LogUtils.i("============addScanGoodsSm");
        adapter.addData(0, tempList);
        checkExchange(tempList);
    }

    List<GoodsDetailBean> packageTempList = new ArrayList<>();
    List<SyShowPriceListEntity.DataBean> packageTempList2 = new ArrayList<>();

    private void addScanGoods2(List<GoodsDetailBean> dataBeans) {
        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if (userInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
            if (zdkzb != null) {
                String autoMatic = zdkzb.getAutomatic_bag();
                LogUtils.i("automatic_bag======" + autoMatic);
                //1开启自动整包
                if ("1".equals(autoMatic)) {
                    // The iterator's remove is used so bundle items can be taken out while
                    // iterating without a concurrent-modification error. dataBeans must therefore
                    // be a mutable list.
                    Iterator<GoodsDetailBean> iterator = dataBeans.iterator();
                    while (iterator.hasNext()) {
                        GoodsDetailBean next = iterator.next();
                        String bag = next.getBag();
                        // With auto-bundling on, each bundle item is set aside in packageTempList
                        // and its package details are requested. It is not added directly.
                        if ("1".equals(bag)) {
                            LogUtils.i("开启整单商品并获取详情===" + next.getSpmc() + "===" + next.getGg1_mc() + next.getGg2_mc());
                            //获取商品详情
                            getPackageGoodsInfo(next.getSpdm(), next.getGg1_dm(), next.getGg2_dm(), next.getSl());
                            packageTempList.add(next);
                            iterator.remove();
                        }
                    }
                }


            }
        }
        // Only the remaining non-bundle items are added. An empty list still runs the check chain.
        addGoodsShowList(dataBeans);
    }

    private void getPackageGoodsInfo(String goodsCode, String goodsColor, String goodsSize, int goodsNum) {
        mPresenter.getPackageInfo(goodsCode, goodsColor, goodsSize, goodsNum);
    }


    private void addGoodsShowList(List<GoodsDetailBean> addList) {
        LogUtils.json(addList);
        refreshMoling();
        List<SyShowPriceListEntity.DataBean> tempList = new ArrayList<>();
        for (GoodsDetailBean dataBeans : addList) {
            SyShowPriceListEntity.DataBean dataBean = new SyShowPriceListEntity.DataBean();
            if (jcStatus) {
                dataBean.setJcStatus(true);
                dataBean.setJc_num(dataBeans.getSl());
            }
            dataBean.setGg1_mc(dataBeans.getGg1_mc());
            dataBean.setGg1_dm(dataBeans.getGg1_dm());
            dataBean.setGg2_mc(dataBeans.getGg2_mc());
            dataBean.setGg2_dm(dataBeans.getGg2_dm());
            dataBean.setGgwz2(dataBeans.getGgwz2());
            dataBean.setBzj(dataBeans.getBzj());
            dataBean.setCkj(dataBeans.getCkj());
            dataBean.setDj(dataBeans.getDj());
            dataBean.setJe(dataBeans.getJe());
            dataBean.setSl(dataBeans.getSl());
            dataBean.setSpmc(dataBeans.getSpmc());
            dataBean.setSpdm(dataBeans.getSpdm());
            dataBean.setZk(dataBeans.getZk());
            dataBean.setSmall_img(dataBeans.getSmall_img());
            dataBean.setBig_img(dataBeans.getBig_img());
            dataBean.setIsbh(dataBeans.getIsbh());
            dataBean.setKcsl(dataBeans.getKcsl());
            dataBean.setZjf(dataBeans.getZjf());
            dataBean.setKwmc(dataBeans.getKwmc());
            // The storage location comes from the source row's kwdm unless spkw "2" with a chosen
            // location overrides it.
            dataBean.setKw_id(dataBeans.getKwdm());
            dataBean.setBz(dataBeans.getBz());
            if ("2".equals(spkw) && entitiesDTOKuWei != null) {
                dataBean.setKw_id(entitiesDTOKuWei.getCode());
                dataBean.setKwmc(entitiesDTOKuWei.getName());
            }
            dataBean.setChange(dataBeans.getIsChange());
            dataBean.setExit(dataBeans.getIsExit());

            tempList.add(dataBean);
        }


        adapter.addData(0, tempList);
        checkExchange(tempList);
    }

    private void checkBirthday(List<SyShowPriceListEntity.DataBean> tempList) {
        // The birthday discount applies only when sryh is "1" and sryh_sl is positive.
        if (dataVipInfo != null && "1".equals(dataVipInfo.getSryh()) && dataVipInfo.getSryh_sl() > 0) {
            // A remaining use count of zero or less means the discount is exhausted, so only
            // promotions and totals are refreshed.
            if (dataVipInfo.getSryh_cs() <= 0) {
                ToastUtils.showLong("超过生日优惠");
                LogUtils.i("==========刷新促销");
                getPromotion(adapter.getData());
                jiSuanJiaGe();
            } else {
                checkGoodsSryhNum(tempList);
            }
        } else {
            LogUtils.i("==========刷新促销");
            getPromotion(adapter.getData());
            jiSuanJiaGe();
        }
    }


    private void checkExchange(List<SyShowPriceListEntity.DataBean> tempList) {
        // checkNum is a cursor into tempList, so it is reset before a new round of per-item
        // exchange checks.
        if (isShowEx) {
            checkNum = 0;
            checkGoodsExStatus(tempList);
        } else {
            checkBirthday(tempList);
        }
    }


    private int checkNum = 0;


    private void checkGoodsExStatus(List<SyShowPriceListEntity.DataBean> tempList) {
        // Sends one exchange check per call for the item at checkNum. Once the cursor passes the
        // end, it is reset and the birthday check runs. An empty list goes straight there.
        if (tempList.size() > checkNum) {
            LogUtils.i("========是否是积分商品");
            SyShowPriceListEntity.DataBean dataBean = tempList.get(checkNum);
            ((SYXiaoShouPersenter) mPresenter).checkGoodsExchange(dataBean.getSpdm(), tempList, false);
        } else {
            checkNum = 0;
            checkBirthday(tempList);
        }
    }

    /**
     * Same cursor walk with the order flag set. When it finishes, the rows are appended at the end
     * of the list rather than the top, and totals are recomputed.
     */
    private void checkGoodsExStatusOrder(List<SyShowPriceListEntity.DataBean> tempList) {
        if (tempList.size() > checkNum) {
            LogUtils.i("========是否是积分商品");
            SyShowPriceListEntity.DataBean dataBean = tempList.get(checkNum);
            ((SYXiaoShouPersenter) mPresenter).checkGoodsExchange(dataBean.getSpdm(), tempList, true);
        } else {
            checkNum = 0;
            adapter.addData(tempList);
            jiSuanJiaGe();
        }
    }


    private void addScanGoods(List<SyShowPriceListEntity.DataBean> addList) {
        LogUtils.i("==========" + addList.size());

        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if (userInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
            if (zdkzb != null) {
                String autoMatic = zdkzb.getAutomatic_bag();
                LogUtils.i("automatic_bag======" + autoMatic);
                //1开启自动整包
                if ("1".equals(autoMatic)) {
                    // Same bundle split as for detail beans. Removed items are kept in
                    // packageTempList2, and addList must be mutable.
                    Iterator<SyShowPriceListEntity.DataBean> iterator = addList.iterator();
                    while (iterator.hasNext()) {
                        SyShowPriceListEntity.DataBean next = iterator.next();
                        String bag = next.getBag();
                        LogUtils.i("是否整包商品  " + bag);
                        if ("1".equals(bag)) {
                            LogUtils.i("开启整单商品并获取详情===" + next.getSpmc());
                            //获取商品详情
                            getPackageGoodsInfo(next.getSpdm(), next.getGg1_dm(), next.getGg2_dm(), next.getSl());
                            packageTempList2.add(next);
                            iterator.remove();
                        }
                    }
                }


            }
        }
        addScanList(addList);
    }

}
