package com.galronex.f8laike.view.activity;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener,
        OnRefreshListener, OnLoadMoreListener {

    private SyCarGoodsAdapter adapter;
    TextView tvGuid, tvSell;
    TextView tvNote;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    int totalCount;
    double totalPrice;
    private double totalAll;
    private String remark = "";
    String daoGouName = "";
    String daoGouCode = "";
    String vipCode = "";
    private NotePopuWindown popup;
    private TextView tvKuWei;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private SoundPool soundPool;
    private int soundFailed;
    private boolean pick = false;
    private boolean jcStatus = false;
    private JSONArray currGoodsJson;// 当前单的商品明细（用于比对）
    private String dsKwdm = "000";// 默认可售库位
    private boolean isKuWei;// 是否显示仓库
    private boolean isShowEx = false;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;
    private boolean defaultKuWei = false;// 是否默认给过仓库
    boolean isShow = false;
    private int checkNum = 0;

    /**
     * Restores a held order into the cart. Header fields, guide and rows are rebuilt from the
     * saved record; null input does nothing.
     */
    public void showOrderDetail(Serializable dataBean) {
        if (dataBean != null) {
            SYHoldOrderEntity dataBean1 = (SYHoldOrderEntity) dataBean;
            SYHoldOrderEntity.DataBean.RecordBean record = dataBean1.getData().getRecord();
            List<SYHoldOrderEntity.DataBean.RecordDetailBean> record_detail = dataBean1.getData().getRecord_detail();
            if (record != null) {
                tvSell.setText(CommonUtils.getString(record.getCashDate()));
                vipCode = record.getVip_code();
                // A non-empty member code rebuilds currentVip from the record and marks it picked,
                // then requests the member again.
                if (vipCode.length() > 0) {
                    currentVip = new SyVipListEntity.DataDTOX.DataDTO();
                    currentVip.setCustomer_name(record.getVip_name());
                    currentVip.setCustomer_sn(record.getCustomer_code());
                    currentVip.setVip_code(record.getVip_code());
                    pick = true;
                    mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
                } else {
                    vipCode = "";
                }

                remark = record.getRemark();
                tvNote.setText(remark);
                // The stored warehouse is restored only when warehouses are shown and a name
                // exists. Once set, jiSuanJiaGe will not replace it with the first row's
                // warehouse.
                if (isKuWei) {
                    String kw_name = record.getKwmc();
                    String kw_id = record.getKw_id();
                    if (!TextUtils.isEmpty(kw_name)) {
                        tvKuWei.setText(kw_name);
                        entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                        entitiesDTOKuWei.setName(kw_name);
                        entitiesDTOKuWei.setCode(kw_id);
                    }
                }
            }
            // The guide is taken from the first detail row only.
            if (record_detail != null && record_detail.size() > 0) {
                daoGouCode = record_detail.get(0).getGuide_user_code();
                daoGouName = record_detail.get(0).getGuide_user_name();
                tvGuid.setText(CommonUtils.getString(daoGouName));
                SyShowPriceListEntity syShowPriceListEntity = new SyShowPriceListEntity();
                List<SyShowPriceListEntity.DataBean> dataBeans = new ArrayList<>();
                for (int i = 0; i < record_detail.size(); i++) {
                    SyShowPriceListEntity.DataBean dataBean3 = new SyShowPriceListEntity.DataBean();
                    SYHoldOrderEntity.DataBean.RecordDetailBean recordDetailBean = record_detail.get(i);
                    // An unparseable status stays 0, so the row is not flagged as promoted (cx is
                    // 1 only for status 1).
                    int goodsStatus = 0;
                    try {
                        goodsStatus = Integer.parseInt(recordDetailBean.getGoods_status());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.i("getReceipt_record_detail_id===" + recordDetailBean.getReceipt_record_detail_id());
                    // The detail id doubles as sort key, so the sort below restores the saved
                    // entry order. Integer.compare avoids subtraction overflow.
                    dataBean3.setGoods_sort_index(recordDetailBean.getReceipt_record_detail_id());
                    dataBean3.setGg1_dm(recordDetailBean.getColor_code());
                    dataBean3.setGg1_mc(recordDetailBean.getColor_name());
                    dataBean3.setGg2_dm(recordDetailBean.getSize_code());
                    dataBean3.setGg2_mc(recordDetailBean.getSize_name());
                    LogUtils.i(recordDetailBean.getKwmc() + "=====" + recordDetailBean.getKwdm());
                    dataBean3.setKwmc(recordDetailBean.getKwmc());
                    dataBean3.setKw_id(recordDetailBean.getKwdm());

                    dataBean3.setSpdm(recordDetailBean.getGoods_code());
                    dataBean3.setSpmc(recordDetailBean.getGoods_name());
                    dataBean3.setCkj(recordDetailBean.getCkj());
                    // Rebate, money, price and num must be numeric strings; Double.valueOf and
                    // Integer.valueOf throw otherwise.
                    dataBean3.setZk(Double.valueOf(recordDetailBean.getRebate()));
                    dataBean3.setJe(Double.valueOf(recordDetailBean.getMoney()));
                    dataBean3.setDj(Double.valueOf(recordDetailBean.getPrice()));
                    dataBean3.setSl(Integer.valueOf(recordDetailBean.getNum()));
                    dataBean3.setBzj(recordDetailBean.getRefer_price());
                    dataBean3.setSpzk(Double.valueOf(recordDetailBean.getRebate()));
                    dataBean3.setKbcxdh(recordDetailBean.getKbcxdh());
                    dataBean3.setKbcxmc(recordDetailBean.getKbcxmc());
                    dataBean3.setZdcxdh(recordDetailBean.getZdcxdh());
                    dataBean3.setZdcxmc(recordDetailBean.getZdcxmc());
                    dataBean3.setZjf(recordDetailBean.getZjf());
                    dataBean3.setCx(goodsStatus == 1 ? 1 : 0);
                    dataBean3.setGoods_status(goodsStatus);
                    dataBean3.setBz(recordDetailBean.getRemark());
                    LogUtils.i("促销状态====" + dataBean3.getCx());
                    dataBean3.setSmall_img(recordDetailBean.getSmall_img());
                    dataBean3.setBig_img(recordDetailBean.getBig_img());
                    dataBeans.add(dataBean3);
                }
                Collections.sort(dataBeans, new Comparator<SyShowPriceListEntity.DataBean>() {
                    @Override
                    public int compare(SyShowPriceListEntity.DataBean a, SyShowPriceListEntity.DataBean b) {
                        return Integer.compare(a.getGoods_sort_index(), b.getGoods_sort_index());
                    }
                });
                syShowPriceListEntity.setData(dataBeans);
                syShowPriceListEntity.setStatus(1);
                goodsList.clear();
                List<SyShowPriceListEntity.DataBean> data = new ArrayList<>();
                for (SyShowPriceListEntity.DataBean dataBean2 : dataBeans) {
                    // The first entry matching on spdm, gg1dm and gg2dm wins. Stock is always
                    // copied, but category codes fill only fields that are still null.
                    if (currGoodsJson != null) {
                        for (Object object : currGoodsJson) {
                            JSONObject jsonObject = (JSONObject) object;
                            String spdm = jsonObject.getString("spdm");
                            String gg1dm = jsonObject.getString("gg1dm");
                            String gg2dm = jsonObject.getString("gg2dm");
                            String kcsl = jsonObject.getString("kcsl");
                            if (spdm.equals(dataBean2.getSpdm()) && gg1dm.equals(dataBean2.getGg1_dm()) && gg2dm.equals(dataBean2.getGg2_dm())) {
                                dataBean2.setKcsl(kcsl);
                                if (dataBean2.getPpdm() == null) {
                                    dataBean2.setPpdm(jsonObject.getString("ppdm"));
                                }
                                if (dataBean2.getDldm() == null) {
                                    dataBean2.setDldm(jsonObject.getString("dldm"));
                                }
                                if (dataBean2.getJjdm() == null) {
                                    dataBean2.setJjdm(jsonObject.getString("jjdm"));
                                }
                                if (dataBean2.getNddm() == null) {
                                    dataBean2.setNddm(jsonObject.getString("nddm"));
                                }
                                if (dataBean2.getXldm() == null) {
                                    dataBean2.setXldm(jsonObject.getString("xldm"));
                                }
                                if (dataBean2.getSx1dm() == null) {
                                    dataBean2.setSx1dm(jsonObject.getString("sx1dm"));
                                }
                                if (dataBean2.getSx2dm() == null) {
                                    dataBean2.setSx2dm(jsonObject.getString("sx2dm"));
                                }
                                if (dataBean2.getSx3dm() == null) {
                                    dataBean2.setSx3dm(jsonObject.getString("sx3dm"));
                                }
                                if (dataBean2.getSx4dm() == null) {
                                    dataBean2.setSx4dm(jsonObject.getString("sx4dm"));
                                }
                                if (dataBean2.getSx5dm() == null) {
                                    dataBean2.setSx5dm(jsonObject.getString("sx5dm"));
                                }
                                if (dataBean2.getSx6dm() == null) {
                                    dataBean2.setSx6dm(jsonObject.getString("sx6dm"));
                                }
                                break;
                            }
                        }
                    }
                    // When jcStatus is set, the jc count starts at the full quantity of each row.
                    if (jcStatus) {
                        dataBean2.setJcStatus(true);
                        dataBean2.setJc_num(dataBean2.getSl());
                    }
                    data.add(dataBean2);
                }
                // checkNum is reset before the status check. Without isShowEx, rows go straight
                // into the adapter and totals are recomputed.
                if (isShowEx) {
                    checkNum = 0;
                    checkGoodsExStatusOrder(data);
                } else {
                    adapter.addData(data);
                    jiSuanJiaGe();
                }
            }
        }
    }

    public void showMyDialog() {
        popup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, remark));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty note is ignored, so the previous remark stays.
                if (popup != null && !TextUtils.isEmpty(popup.getNote())) {
                    remark = popup.getNote();
                    tvNote.setText(remark);
                }
            }
        });
        popup.show();
    }


    @Override
    public SYXiaoShouPersenter initPresenter() {
        return new SYXiaoShouPersenter();
    }

    private void update(int p) {
        // Only row p gets a new amount. The list refresh, promotion pass and totals still run for
        // every row, even when p is out of range.
        for (int j = 0; j < adapter.getData().size(); j++) {
            if (p == j) {
                SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(j);
                // Rounds quantity times unit price to cents, HALF_UP. For example, 3 × 19.99 =
                // 59.970000000000006 becomes 59.97.
                double je = BigDecimal.valueOf(dataBean.getSl() * dataBean.getDj()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                dataBean.setJe(je);
            }
        }
        adapter.notifyDataSetChanged();
        LogUtils.i("==========刷新促销");
        // Promotions are applied before totals so the totals see promoted amounts.
        getPromotion(adapter.getData());
        jiSuanJiaGe();
    }

    private void showAlert(SyShowPriceListEntity.DataBean cBean, String title, String msg, int pos, int sl) {
        AlertPopuWindow popup = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, title, msg));
        popup.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The difference must be taken before setSl overwrites the old quantity; computed
                // afterwards it would always be 0 and the shown stock would not move.
                int number = sl - cBean.getSl();// 需要再扣掉的 例如变动7-5 =2
                cBean.setSl(sl);
                String kcsl = cBean.getKcsl();
                if (kcsl != null) {
                    double i = Double.parseDouble(kcsl);
                    cBean.setKcsl(String.valueOf(i - number));
                }
                update(pos);
            }
        });
        popup.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popup.show();
    }

    private void showAlert(String title, String msg, int type) {
        AlertPopuWindow popup = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, title, msg, "我知道了"));
        popup.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popup.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popup.show();
    }

    private void jia(SyShowPriceListEntity.DataBean item, int p) {
        int i = item.getSl();
        // A quantity of -1 steps straight to 1, skipping 0, so a minus-one row never passes
        // through zero quantity on "+".
        if (i == -1) {
            i = i + 2;
        } else {
            i = i + 1;
        }
        double parseDouble;
        try {
            parseDouble = Double.parseDouble(item.getKcsl());
        } catch (Exception e) {
            parseDouble = 0;
            e.printStackTrace();
        }
        // Stock is truncated to whole units. A null or non-numeric kcsl counts as 0, so any
        // positive quantity exceeds it.
        int result = (int) parseDouble;
        int fkckz;
        try {
            // A missing or unparseable stock-control flag becomes 0. That matches neither branch
            // below, so the item is added without any stock prompt.
            fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
        } catch (Exception e) {
            e.printStackTrace();
            fkckz = 0;
        }
        LogUtils.i(i + "==jia===" + result);
        if (i > 0) {
            // Over-stock handling depends on fkckz. With 1 the user confirms and the dialog
            // applies the quantity. With 2 the add is refused. Any other value adds silently.
            if (i > result) {
                if (fkckz == 1) {
                    showAlert(item, "温馨提示", "该商品库存不足,是否添加?", p, i);
                    return;
                } else if (fkckz == 2) {
                    showAlert("温馨提示", "该商品库存不足", 1);
                    return;
                }
            }
        }
        item.setSl(i);
        // The shown stock is set to the truncated old stock minus one, whatever the quantity step
        // was. For example, kcsl "5.0" becomes "4".
        i = result - 1;
        LogUtils.i("kcsl============  " + i);
        item.setKcsl(i + "");
        update(p);

    }

    public void jiSuanJiaGe() {
        // Totals are rebuilt from scratch on each call. totalAll sums ckj × sl over all rows,
        // checked or not, so every ckj must parse as a number. Count and price include checked
        // rows only.
        totalCount = 0;
        totalPrice = 0;
        totalAll = 0;
        LogUtils.i("计算商品明细数据量====" + adapter.getData().size());
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean fServiceBean = adapter.getData().get(i);
            totalAll += Double.parseDouble(fServiceBean.getCkj()) * fServiceBean.getSl();
            // The first row's warehouse becomes the default only once. It is skipped when a
            // warehouse was already restored from a held order.
            if (i == 0) {
                String kwmc = fServiceBean.getKwmc();
                if (!TextUtils.isEmpty(kwmc)) { // 默认给出第一个商品的仓库
                    if (!defaultKuWei) {
                        if (entitiesDTOKuWei == null) {
                            defaultKuWei = true;
                            tvKuWei.setText(kwmc);
                            entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                            entitiesDTOKuWei.setName(kwmc);
                            entitiesDTOKuWei.setCode(fServiceBean.getKw_id());
                        }
                    }
                }
            }
            // A checked row always contributes its stored je, whether it still equals dj × sl or
            // was edited.
            if (fServiceBean.isChecked()) {
                double je = fServiceBean.getJe();
                if (NumberUtils.fromat2(je).equals(NumberUtils.fromat2(fServiceBean.getDj() * fServiceBean.getSl()))) {
                    totalCount += fServiceBean.getSl();
                    LogUtils.i("===========" + CommonUtils.moneyEnd(je));
                    totalPrice += CommonUtils.moneyEnd(je);
                } else {// 改价
                    totalCount += fServiceBean.getSl();
                    LogUtils.i("===========" + CommonUtils.moneyEnd(fServiceBean.getJe()));
                    totalPrice += CommonUtils.moneyEnd(fServiceBean.getJe());
                }
            }
        }
        totalPrice = CommonUtils.moneyEnd(totalPrice);
        tvCount.setText("共" + totalCount + "件商品");
        LogUtils.i("=====显示总金额  " + totalPrice);
        tvTotalPrice.setText("¥" + NumberUtils.fromat2(totalPrice));
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String tip) {
        // The isShow flag keeps show and hide from stacking. Repeated shows need only one hide.
        if (isShow) {
            return;
        }
        isShow = true;
        baseShowLoading(tip);
    }

    @Override
    public void hideLoading() {
        if (!isShow) {
            return;
        }
        isShow = false;
        baseHideLoading();
    }


    @Override
    public void showVipList(SyVipListEntity dataBean) {
        // Only the empty result is handled here. It toasts the server message, or a fixed text
        // when the response is null.
        if (dataBean == null || dataBean.getData() == null || dataBean.getData().getData() == null || dataBean.getData().getData().size() <= 0) {
            showToast(dataBean == null ? "没有查到该会员" : dataBean.getMessage());
            hideLoading();
        }
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean needPlaySound, String type) {
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> dataBeans = entity.getData();
            // One row with an empty colour or size code rejects the whole response. It shows a
            // toast, hides loading, plays the failure sound and adds nothing.
            for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (needPlaySound) {
                        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                    return;
                }
            }
            if (entity.getStatus() == 1 && dataBeans.size() > 0) {
                applyMemberDiscountOnGoods(dataBeans);
                try {
                    // This value is parsed only for logging here.
                    int i = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
                    LogUtils.i("====库存控制状态=" + i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only sound-enabled scans look up stock first. The key is "spdm,gg1dm,gg2dm" in
                // the default location dsKwdm. Other lookups add the rows directly.
                if ("sm".equals(type) && needPlaySound) {// 扫码获取库存
                    SyShowPriceListEntity.DataBean dataBean = dataBeans.get(0);
                    mPresenter.readGoodsStock(UserManager.getSYUserShopCode(), dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm(), dsKwdm, dataBean.getSpdm(), dataBean.getGg1_dm(), dataBean.getGg2_dm(), dataBeans);
                } else {
                    addScanGoods(dataBeans);
                }
            } else {
                showToast(entity.getMessage());
                if (needPlaySound)
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        } else {
            if (needPlaySound)
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            showToast("没有对应的商品信息");
        }
    }

    @Override
    public void showGoodsPriceListVip(SyShowPriceListEntity entity, boolean needPlaySound, String type) {
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> dataBeans = entity.getData();
            for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (needPlaySound) {
                        soundPool.play(1, 1, 1, 0, 0, 1);
                    }
                    return;
                }
            }
            if (entity.getStatus() == 1 && dataBeans.size() > 0) {
                applyMemberDiscountOnGoods(dataBeans);
                // Member pricing rewrites price fields on every cart row matching spdm, colour and
                // size. Quantities are left as they are.
                if (goodsList != null && goodsList.size() > 0) {
                    for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
                        for (SyShowPriceListEntity.DataBean dataBean1 : dataBeans) {
                            if (dataBean.getSpdm().equals(dataBean1.getSpdm()) && dataBean.getGg1_dm().equals(dataBean1.getGg1_dm()) && dataBean.getGg2_dm().equals(dataBean1.getGg2_dm())) {
                                dataBean.setDj(dataBean1.getDj());
                                dataBean.setBzj(dataBean1.getBzj());
                                dataBean.setBzsj(dataBean1.getBzsj());
                                dataBean.setZk(dataBean1.getZk());
                                dataBean.setCkj(dataBean1.getCkj());
                                dataBean.setJe(dataBean1.getJe());
                                dataBean.setSpzk(dataBean1.getSpzk());
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
            } else {
                showToast(entity.getMessage());
            }
        } else {
            showToast("没有对应的商品信息");
        }
    }

    public void showGoodsPriceList2(List<GoodsDetailBean> entity) {
        // Null and empty lists both give the same toast.
        if (entity != null && entity.size() > 0) {
            addScanGoods2(entity);
        } else {
            showToast("未获取到商品信息");
        }
    }
}
