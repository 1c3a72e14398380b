package com.galronex.f8laike.view.activity.purchase;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.printer.XinyeBluetoothPrinter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for adding and editing a wholesale entry. It adds scanned goods, checks them against
 * returned goods, keeps the document totals up to date and shows a status-dependent action menu.
 */
public class AddWholesaleEntryActivity extends XDBaseActivity<IWholesaleEntryContract.View, WholesaleEntryPresenter> implements IWholesaleEntryContract.View,
        OnLoadMoreListener, OnRefreshListener,
        OnItemClickListener, OnItemChildClickListener,
        RadioGroup.OnCheckedChangeListener {
    private double totalJe = 0.0;
    private double totalNum = 0.0;

    private List<String> eventList;
    private BaseQuickAdapter eventAdapter;
    private boolean showPricePermission;
    private List<String> recordList, draftList, sendList, copyList;
    private WholesaleMainAdapter adapter;
    //标题栏右上角三个点的Dialog
    private EasyPopup mWeiboPop;

    private XinyeBluetoothPrinter bluetoothPrinter;
    private RelativeLayout rlDocStatus;
    private TextView tvDocStatus;
    private LinearLayout llStoreTotal, llStoreSwitch;
    TextView tvStoreSl;
    TextView tvStoreJe;
    private String djbh, isJz;
    private ArrayList<PurchaseWholesaleEntity.Rejected> docStatusList;
    private int soundFailed;
    private SoundPool soundPool;
    private int noticeType;
    /**
     * Every sku on the document, used for duplicate checks and for numbering mibh.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Skus and main rows deleted locally, sent with the next update and cleared once updateResult
     * runs.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    private boolean isEdit;
    int index;
    private boolean isLxsm;
    private boolean isAutoSave;
    /**
     * -1 means the document was not opened from an entry in docStatusList.
     */
    private int docStatusPosition;
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list;
    private boolean isShowDetail;

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isAutoSave) {
        if (syShowPriceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> tempList = syShowPriceListEntity.getData();
            // In continuous scanning, the scanned goods are added at once without any check.
            if (isLxsm) {
                hideLoading();
                setScanGoods(tempList);
                return;
            } else {
                // ERP type 1, a server without the 2300 API, and continuous scanning all skip the
                // return-goods check and add the scanned goods directly.
                if (UserManager.getErpType() == 1 || !CommonUtils.checkServerApi2300()) {
                    setScanGoods(tempList);
                    return;
                } else {
                    if (tempList != null && tempList.size() > 0) {
                        for (SyShowPriceListEntity.DataBean dataBean : tempList) {
                            // One entry without either spec code rejects the whole scan, even if
                            // the other entries are complete.
                            if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                                showToast("条码无效");
                                hideLoading();
                                if (isAutoSave)
                                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                                return;
                            }
                        }

                        //扫码得到的商品,默认取其中一条变量
                        SyShowPriceListEntity.DataBean dataBean = tempList.get(0);
                        JSONArray products = new JSONArray();
                        JSONArray sku = new JSONArray();
                        JSONObject youhui = new JSONObject();
                        int count = 1;
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean1 : adapter.getData()) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean1.getSku()) {
                                // Matches on product code plus both spec codes; if several rows
                                // match, the last one wins. The quantity is truncated to int, so
                                // 2.5 already on the document sends 3.
                                if (dataBean.getSpdm().equals(skuBean.getSpdm()) && dataBean.getGg1_dm().equals(skuBean.getGg1dm()) && dataBean.getGg2_dm().equals(skuBean.getGg2dm())) {
                                    count = (int) skuBean.getSl() + 1;
                                }
                            }
                        }

                        youhui.put("gg1dm", dataBean.getGg1_dm());
                        youhui.put("gg1mc", dataBean.getGg1_mc());
                        youhui.put("gg2mc", dataBean.getGg2_mc());
                        youhui.put("gg2dm", dataBean.getGg2_dm());
                        youhui.put("sl", count);
                        youhui.put("spdm", dataBean.getSpdm());
                        youhui.put("spmc", dataBean.getSpmc());
                        sku.add(youhui);

                        JSONObject product = new JSONObject();
                        product.put("bz", dataBean.getBz());
                        product.put("bzj", dataBean.getBzj());
                        product.put("ckj", dataBean.getCkj());
                        product.put("dj", dataBean.getDj());
                        product.put("sl", count);
                        product.put("spdm", dataBean.getSpdm());
                        product.put("spmc", dataBean.getSpmc());
                        product.put("zk", dataBean.getZk());
                        product.put("sku", sku);
                        products.add(product);
                        // The check runs asynchronously, so hideLoading at the end of this method
                        // runs before either callback fires.
                        NetworkUtils.checkGoodsReturn(djbh, products.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                            @Override
                            public void onSuccess(GoodsReturnInfoBean returnInfoBean) {
                                if (returnInfoBean != null) {
                                    // Status 1 means the goods are not returned goods. Any other
                                    // status shows the return hint with the control level thkzjb,
                                    // and that hint decides about adding tempList.
                                    if (returnInfoBean.getStatus() == 1) {
                                        //true不是退货商品
                                        setScanGoods(tempList);
                                    } else {
                                        GoodsReturnInfoBean.DataBeanX dataBeanX = returnInfoBean.getData();
                                        List<GoodsReturnInfoBean.DataBeanX.DataBean> mList = dataBeanX.getData();
                                        String thkzjb = dataBeanX.getThkzjb();
                                        showReturnHint(mList, thkzjb, tempList);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                ToastUtils.showShort("获取退货商品信息异常");
                            }
                        });
                    } else {
                        showToast(syShowPriceListEntity.getMessage());
                        if (isAutoSave)
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isAutoSave)
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        }
        hideLoading();
    }

    private void setScanGoods(List<SyShowPriceListEntity.DataBean> tempList) {
        if (tempList != null && tempList.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
            for (SyShowPriceListEntity.DataBean dataBean : tempList) {
                // Entries already on the document, as judged against the adapter and mList, are
                // skipped entirely.
                if (!DataManageUtils.have(dataBean, adapter, isLxsm, mList)) {
                    // A second entry with a product code already seen in this batch is added as
                    // another sku under that row. Its quantity and amount are added to the row's
                    // totals.
                    if (map.containsKey(dataBean.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mian = map.get(dataBean.getSpdm());

                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean son = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm)
                            son.setState("inserting");
                        son.setGg1mc(dataBean.getGg1_mc());
                        son.setGg1dm(dataBean.getGg1_dm());
                        son.setGg2mc(dataBean.getGg2_mc());
                        son.setGg2dm(dataBean.getGg2_dm());
                        son.setGgwz2(dataBean.getGgwz2());
                        son.setSpdm(dataBean.getSpdm());
                        son.setSpmc(dataBean.getSpmc());
                        // The maximum is taken before the new sku is added to mList, so
                        // consecutive skus get increasing numbers. For example, if the maximum is
                        // 7, the next sku gets 8 and the one after it gets 9.
                        son.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        son.setSl(dataBean.getSl());
                        if (mian != null) {
                            mian.getSku().add(son);
                            mian.setSl(mian.getSl() + dataBean.getSl());
                            mian.setJe(mian.getJe() + dataBean.getJe());
                        }
                        mList.add(son);
                        continue;
                    }

                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mian = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();

                    mian.setEdit(isEdit);
                    mian.setSwitch(isShowDetail);

                    mian.setBz(dataBean.getBz());
                    mian.setBzj(dataBean.getBzj());
                    mian.setCkj(dataBean.getCkj() + "");
                    mian.setDj(dataBean.getDj() + "");
                    mian.setJe(dataBean.getJe());
                    mian.setSl(dataBean.getSl());
                    mian.setSpmc(dataBean.getSpmc());
                    mian.setSpdm(dataBean.getSpdm());
                    mian.setZk(dataBean.getZk() + "");

                    mian.setSmall_img(dataBean.getSmall_img());
                    mian.setBig_img(dataBean.getBig_img());
                    mian.setIsbh(dataBean.getIsbh());
                    mian.setZjf(dataBean.getZjf());

                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mSkuList = new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    if (!isLxsm)
                        sku.setState("inserting");
                    sku.setGg1mc(dataBean.getGg1_mc());
                    sku.setGg1dm(dataBean.getGg1_dm());
                    sku.setGg2mc(dataBean.getGg2_mc());
                    sku.setGg2dm(dataBean.getGg2_dm());
                    sku.setGgwz2(dataBean.getGgwz2());
                    sku.setSpdm(dataBean.getSpdm());
                    sku.setSpmc(dataBean.getSpmc());
                    sku.setSl(dataBean.getSl());
                    sku.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    mSkuList.add(sku);

                    mian.setSku(mSkuList);
                    mList.add(sku);
                    map.put(dataBean.getSpdm(), mian);

                    // Inserting at index 0 puts new rows above existing ones and reverses their
                    // order within this batch.
                    mainList.add(0, mian);
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mList1 = DataManageUtils.transformMiDetailData(mainList);
            adapter.addData(0, mList1);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // On an auto-save scan, the whole detail is sent to the server right after the rows
            // are added.
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            // Both flags are reset only when the list was non-empty. An empty scan leaves the
            // continuous-scan and auto-save modes as they were.
            isLxsm = false;
            isAutoSave = false;
        }
    }

    private void autoUpdata() {
        String mDetail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        // A document without a number is sent with an empty string rather than null.
        mPresenter.updateDetail(djbh == null ? "" : djbh, mDetail);
    }

    @Override
    public void updateResult() {
        //从数据源中删除已经删除的数据
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : deleteList) {
                    // Skus are identified by product code plus both spec codes, not by mibh.
                    if (bean.getSpdm().equals(next.getSpdm()) && bean.getGg1dm().equals(next.getGg1dm()) && bean.getGg2dm().equals(next.getGg2dm())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            deleteList.clear();
        }

        // Every sku of each deleted main row is removed from mList.
        if (deleteMainList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> stringIterator = mList.iterator();
            while (stringIterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = stringIterator.next();
                for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mItr = deleteMainList.iterator(); mItr.hasNext(); ) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = mItr.next();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : dataBean.getSku()) {
                        if (sku.getSpdm().equals(skuBean.getSpdm()) && sku.getGg1dm().equals(skuBean.getGg1dm()) && sku.getGg2dm().equals(skuBean.getGg2dm())) {
                            stringIterator.remove();
                            break;
                        }
                    }
                }
            }
            deleteMainList.clear();
        }

        adapter.notifyDataSetChanged();
        baseHideLoading();
    }

    TextView tvStoreKs;
    private void showTotalNumAndJe() {
        // The total views may not be set up yet, and then nothing is calculated.
        if (llStoreTotal == null)
            return;
        llStoreTotal.setVisibility(View.VISIBLE);
        llStoreSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        // ks counts rows with a positive quantity, while totalNum also adds zero and negative
        // quantities. Rows with 3, 0 and -1 give ks = 1 and a total of 2.
        int ks=0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mian : data) {
            int dataSl =mian.getSl();
            if(dataSl>0){
                ks = ks+1;
            }
            totalNum += dataSl;
            totalJe += mian.getJe();
        }
        tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        // Without price permission the amount is masked, although it is still calculated.
        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        tvStoreKs.setText(ks+"");
    }

    /**
     * 刷新单据状态的图标
     */
    private void refreshStatusLayout(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String jz = record.getJz();
            String ys = record.getYs();
            isJz = jz;
            initRecordButtom();
            //根据两个数据，设置改单据最新状态
            if (docStatusPosition == -1)
                setStatus(jz, ys, new PurchaseWholesaleEntity.Rejected());
            else {
                // A position outside docStatusList leaves the status and menu unchanged.
                if (docStatusList != null && docStatusList.size() > docStatusPosition)
                    setStatus(jz, ys, docStatusList.get(docStatusPosition));
            }
        }
    }

    private void setStatus(String jz, String ys, PurchaseWholesaleEntity.Rejected rejected) {
        // The menu is rebuilt from scratch: first the copy actions, then the actions allowed in
        // the current state.
        eventList.clear();
        if (copyList != null)
            eventList.addAll(copyList);
        // The booking flag jz is only looked at once the document is accepted. An unaccepted
        // document is always treated as a draft.
        if ("1".equals(ys)) {
            //已验收
            eventEditFalse();
            // Accepted documents get eventEditFalse, which runs before the booked or accepted
            // actions are added.
            if ("1".equals(jz)) {
                //已记账
                rejected.setStatus(PurchaseWholesaleEntity.RjStatus.RECORD);
                tvDocStatus.setText("已记账");
                rlDocStatus.setVisibility(View.VISIBLE);
                eventList.addAll(recordList);
            } else {
                //未记账
                rejected.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE);
                tvDocStatus.setText("已验收");
                rlDocStatus.setVisibility(View.VISIBLE);
                eventList.addAll(sendList);
            }
        } else {
            //没有验收(草稿态)
            rejected.setStatus(PurchaseWholesaleEntity.RjStatus.DRAFT);
            tvDocStatus.setText("");
            rlDocStatus.setVisibility(View.GONE);
            eventList.addAll(draftList);
        }
        // Print settings are offered only while a Bluetooth printer is connected.
        if (bluetoothPrinter != null && bluetoothPrinter.isConnected())
            eventList.add("打印设置");
        eventAdapter.notifyDataSetChanged();
        // The more button is set only when there is at least one action.
        if (eventList.size() > 0)
            setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
                //点击了右上角三个点
                mWeiboPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0);
            });
    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String isFalse) {
        if (bean == null || bean.getData() == null) {
            baseHideLoading();
            return;
        }
        // "1" means only the document status is refreshed. The header and detail rows are left
        // alone.
        if ("1".equals(isFalse)) {
            refreshStatusLayout(bean);
        } else {
            adapter.setNotice_type(noticeType);
            // Notice type 1 shows only the document header. Every other type also loads the detail
            // rows.
            if (noticeType == 1) {
                initDocmentTop(bean);
            } else {
                initDocmentTop(bean);

                initDocmentBottom(bean);
            }
        }
        baseHideLoading();
    }

    @Override
    public void showRejectedDetail2(WholesaleDetailBean bean) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
        if (mi_detail != null && mi_detail.getData() != null) {
            int totalPage = mi_detail.getTotalPage();
            // A page index beyond totalPage is treated like an empty document.
            if (index <= totalPage) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = mi_detail.getData();
                if (data.size() > 0) {
                    String s = new Gson().toJson(data);
                    // The detail rows are stored as Gson JSON under WHOLESALE_COPY. Each copy
                    // overwrites the previous one.
                    SPUtils.getInstance().put("WHOLESALE_COPY", s);
                    ToastUtils.showShort("复制成功");
                } else
                    ToastUtils.showShort("请添加商品明细后再复制");
            } else
                ToastUtils.showShort("请添加商品明细后再复制");

        } else {
            ToastUtils.showShort("请添加商品明细后再复制");
        }
        baseHideLoading();
    }

}
