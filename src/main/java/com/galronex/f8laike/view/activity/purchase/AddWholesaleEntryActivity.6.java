package com.galronex.f8laike.view.activity.purchase;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for entering a wholesale order. Rows are grouped by spdm, each holding its SKUs, and
 * changes are sent as inserting, updating or deleting states.
 */
public class AddWholesaleEntryActivity extends XDBaseActivity<IWholesaleEntryContract.View, WholesaleEntryPresenter> implements IWholesaleEntryContract.View, OnLoadMoreListener, OnRefreshListener,
        OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.sr_condition)
    RefreshLayout refreshTipLayout;
    KeyValueEntity valueEntity = new KeyValueEntity();
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every SKU across all rows. It is used for the duplicate check and for the next
     * mibh.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * SKUs removed from rows that still exist. They are sent as "deleting" by getDetail.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Rows removed as a whole. They are sent once by getDetail and then cleared.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListKh = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;
    private String qdCode;
    private String ckdm;
    private String khdm;
    private String djbh;
    private WholesaleMainAdapter adapter;
    int index;
    int type;
    String currentConditions;
    int filterIndex;
    private int noticeType;
    String xdjg;
    TextView discountTv;
    TextView noteTv;
    TextView tvJgxd;
    private int viewType = 0;
    private boolean isEdit;
    private boolean isLxsm;
    private boolean isAutoSave;
    private boolean isShowDetail;
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list;

    /**
     * Opens a year, month and day picker that writes the chosen date into tView.
     */
    public void setDate(final TextView tView) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so the range is 1 Jan 2013 to 31 Dec 2050.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String lastDate = DateUtils.getDate(date);
                tView.setText(lastDate);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .build();

        // The dialog exists only because isDialog(true) is set. Without it, nothing here would
        // show.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            //Dialog 模式下，在底部弹出
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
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
     * The chosen option goes into valueEntity, which onActivityResult turns into xdjg. Closing
     * without a choice keeps the previous option.
     */
    private void showCheckPopup() {
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(AddWholesaleEntryActivity.this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.entity != null) {
                    LogUtils.i(popup.entity.getValue() + "===" + popup.entity.getKey());
                    valueEntity = popup.entity;
                    tvJgxd.setText(popup.entity.getValue());
                }
            }
        });
        popup.show();
    }

    /**
     * The popup opens with the current note, and confirming replaces it.
     */
    public void showMyDialog() {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(AddWholesaleEntryActivity.this, noteTv.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    String note = popup.getNote();
                    noteTv.setText(note);
                }
            }
        });
        popup.show();
    }

    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first selected customer wins. With an empty selection khdm keeps its earlier value.
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();
        }
        String key = valueEntity.getKey();
        if ("BZSJ".equals(key)) {
            xdjg = "3";
        }

        if ("SJ1".equals(key)) {
            xdjg = "4";
        }
        if ("SJ2".equals(key)) {
            xdjg = "5";
        }
        if ("SJ3".equals(key)) {
            xdjg = "6";
        }
        if ("SJ4".equals(key)) {
            xdjg = "7";
        }
        // 202 is the goods picker. An empty extra means the picked goods are in the local
        // database, otherwise the extra is passed on as is.
        if (resultCode == RESULT_OK && requestCode == 202) {
            String stringExtra = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(stringExtra)) {
               List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
               if (list!=null)
               {
                   LogUtils.i("选择的商品数量====="+list.size());
                   showGoodsPriceList2(list);
               }
            } else {
                mPresenter.getGoodPriceList(stringExtra, khdm, "", "0", false, djbh, "PFTHD", qdCode, ckdm, xdjg, discountTv.getText().toString());
            }

        } else if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            // 单次扫码
            String scanResult = CameraScan.parseScanResult(data);
            // A single scan is sent as a one-element array: the scanned code as sptm, quantity "1"
            // and syfs "sm".
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", scanResult);
            jsonObject.put("sl", "1");
            jsonObject.put("syfs", "sm");
            jsonArray.add(jsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", true, djbh, "PFTHD", qdCode, ckdm, xdjg, discountTv.getText().toString());

        } else if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            // 连续扫码
            String  result =  data.getStringExtra(CameraScan.SCAN_RESULT);
            Log.e("TAG", "onActivityResult: json"+result);
            if (result!=null)
            {
                isLxsm = true;
                mPresenter.getGoodPriceList(result, khdm, "", "0", true, djbh, "PFTHD", qdCode, ckdm, xdjg, discountTv.getText().toString());
            }
        }
    }

    /**
     * The local selection table is emptied first, so a selection is used once. The list passed in
     * was read before the delete, so it is still processed.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (list != null && list.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newMainList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> group = new HashMap<>();
            for (GoodsDetailBean bean : list ) {
                // Goods already present in the order are skipped, so a repeat pick adds nothing.
                if (DataManageUtils.haveMlist(bean, adapter, mList)) {
                    continue;
                } else {
                    // Rows are grouped by spdm. The first item with a given spdm creates the main
                    // row, and later ones add a SKU to it and add their sl and je to its totals.
                    if (group.containsKey(bean.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetailBean = group.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState("inserting");
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        // mibh is the highest mibh in mList plus one. Each SKU joins mList before
                        // the next is numbered, so numbers run on, e.g. max 5 gives 6, 7, 8.
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(bean.getSl());
                        if (miDetailBean != null) {
                            miDetailBean.getSku().add(skuBean);
                            miDetailBean.setSl(miDetailBean.getSl() + bean.getSl());
                            miDetailBean.setJe(miDetailBean.getJe() + bean.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetailBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        miDetailBean.setEdit(isEdit);
                        miDetailBean.setSwitch(isShowDetail);
                        miDetailBean.setBzj(bean.getBzj());
                        miDetailBean.setCkj("" + bean.getCkj());
                        miDetailBean.setDj("" + bean.getDj());
                        miDetailBean.setJe(bean.getJe());
                        miDetailBean.setSl(bean.getSl());
                        miDetailBean.setSpmc(bean.getSpmc());
                        miDetailBean.setSpdm(bean.getSpdm());
                        miDetailBean.setZk("" + bean.getZk());
                        miDetailBean.setSmall_img(bean.getSmall_img());
                        miDetailBean.setBig_img(bean.getBig_img());
                        miDetailBean.setIsbh(bean.getIsbh());
                        miDetailBean.setZjf(bean.getZjf());
                        miDetailBean.setBz(bean.getBz());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState("inserting");
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(bean.getSl());
                        skuBeanList.add(skuBean);

                        miDetailBean.setSku(skuBeanList);
                        mList.add(skuBean);
                        group.put(bean.getSpdm(), miDetailBean);
                        // Inserting at index 0 reverses order. Picks A, B, A give rows [B, A],
                        // with A holding two SKUs.
                        newMainList.add(0, miDetailBean);
                    }
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = DataManageUtils.transformMiDetailData(newMainList);
            // New rows go above the existing ones. If every item was already present, an empty
            // list is added and the auto-save still runs. The "no goods" toast shows only when the
            // selection itself is empty.
            adapter.addData(0, dataBeanList);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // Auto-save is set by the picker and scan results, so the order is saved right after
            // they are merged.
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            // Both flags are cleared here, so the next result must set them again.
            isLxsm = false;
            isAutoSave = false;
        } else {
            showToast("没有对应的商品信息");
        }
    }

    /**
     * 创建Presenter
     */
    @Override
    public WholesaleEntryPresenter initPresenter() {
        return new WholesaleEntryPresenter();
    }

    public void getList() {
        LogUtils.i("noticeType===========" + noticeType);
        // A non-zero noticeType uses the notice detail call. Pages hold 20 rows and index is the
        // page number. viewType 0 sends "0" first and "1" last, and any other viewType swaps them.
        if (noticeType != 0) {
            mPresenter.getSpthdDetailNotice(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
        } else {
            mPresenter.getSpthdDetail(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0", false);
        }
    }

    public void getFilterList() {
        // The filter list pages 15 at a time, with filterIndex as the page.
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored; the loading view always shows without text.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        refreshTipLayout.finishRefresh();
        refreshTipLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends refresh and load-more as failed rather than successful.
        refreshTipLayout.finishLoadMore(false);
        refreshTipLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more once the last page is reached, until resetDataNo is called.
        refreshTipLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshTipLayout.resetNoMoreData();
    }

    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> datas = adapter.getData();
        // Each deleted SKU is put back into the sku list of the current row with the same spdm, so
        // it goes out with update_status "deleting". A deleted SKU whose spdm matches no current
        // row is left out of the payload.
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : deleteList) {
                bean.setState("deleting");
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : datas) {
                    if (dataBean.getSpdm().equals(bean.getSpdm())) {
                        dataBean.getSku().add(bean);
                    }
                }
            }
        }

        // Rows removed as a whole are sent first. Every SKU is forced to "deleting", so none is
        // skipped as "unchanged".
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray jsonArray2 = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    skuBean.setState("deleting");
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("mibh", skuBean.getMibh());
                    jsonObject2.put("gg1dm", skuBean.getGg1dm());
                    jsonObject2.put("gg2dm", skuBean.getGg2dm());
                    jsonObject2.put("sl", skuBean.getSl());
                    jsonObject2.put("spdm", skuBean.getSpdm());
                    jsonObject2.put("spmc", skuBean.getSpmc());
                    jsonObject2.put("sl_1", skuBean.getSl_1());
                    jsonObject2.put("sl_2", skuBean.getSl_2());
                    jsonObject2.put("sl_3", skuBean.getSl_3());
                    String state = skuBean.getState();
                    if ("inserting".equals(state)) {
                        jsonObject2.put("update_status", "inserting");
                    } else if ("updating".equals(state)) {
                        jsonObject2.put("update_status", "updating");
                    } else if ("deleting".equals(state)) {
                        jsonObject2.put("update_status", "deleting");
                    } else if ("unchanged".equals(state)) {
                        continue;
                    }
                    jsonArray2.add(jsonObject2);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bz", dataBean.getBz());
                jsonObject.put("bzj", dataBean.getBzj());
                jsonObject.put("ckj", dataBean.getCkj());
                jsonObject.put("dj", dataBean.getDj());
                jsonObject.put("je", dataBean.getJe());
                jsonObject.put("sl", dataBean.getSl());
                jsonObject.put("spdm", dataBean.getSpdm());
                jsonObject.put("spmc", dataBean.getSpmc());
                jsonObject.put("zk", dataBean.getZk());
                jsonObject.put("sku", jsonArray2);
                jsonArray.add(jsonObject);
            }
            // Cleared once serialized, so a later call does not send these rows again.
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : datas) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray jsonArray2 = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("mibh", skuBean.getMibh());
                jsonObject2.put("gg1dm", skuBean.getGg1dm());
                jsonObject2.put("gg2dm", skuBean.getGg2dm());
                jsonObject2.put("sl", skuBean.getSl());
                jsonObject2.put("spdm", skuBean.getSpdm());
                jsonObject2.put("spmc", skuBean.getSpmc());
                jsonObject2.put("sl_1", skuBean.getSl_1());
                jsonObject2.put("sl_2", skuBean.getSl_2());
                jsonObject2.put("sl_3", skuBean.getSl_3());
                // "unchanged" SKUs are left out. A row whose SKUs are all unchanged is still sent,
                // with an empty sku array. A state outside the four names is sent with no
                // update_status.
                String state = skuBean.getState();
                if ("inserting".equals(state)) {
                    jsonObject2.put("update_status", "inserting");
                } else if ("updating".equals(state)) {
                    jsonObject2.put("update_status", "updating");
                } else if ("deleting".equals(state)) {
                    jsonObject2.put("update_status", "deleting");
                } else if ("unchanged".equals(state)) {
                    continue;
                }
                jsonArray2.add(jsonObject2);
            }
            // Row fields match those sent for removed rows above.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bz", dataBean.getBz());
            jsonObject.put("bzj", dataBean.getBzj());
            jsonObject.put("ckj", dataBean.getCkj());
            jsonObject.put("dj", dataBean.getDj());
            jsonObject.put("je", dataBean.getJe());
            jsonObject.put("sl", dataBean.getSl());
            jsonObject.put("spdm", dataBean.getSpdm());
            jsonObject.put("spmc", dataBean.getSpmc());
            jsonObject.put("zk", dataBean.getZk());
            jsonObject.put("sku", jsonArray2);
            jsonArray.add(jsonObject);
        }
        return jsonArray.toJSONString();
    }

}
