package com.galronex.f8laike.view.activity.purchase;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.customview.popuwindow.AlertGoodsReturnPopuWindow;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddWholesaleEntryActivity extends XDBaseActivity<IWholesaleEntryContract.View, WholesaleEntryPresenter> implements IWholesaleEntryContract.View, OnLoadMoreListener
        , OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    private WholesaleMainAdapter adapter;

    private QueryConditionFilterAdapter resultAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.sr_condition)
    RefreshLayout refreshTipLayout;

    private double totalNum = 0;
    private double totalJe = 0;

    KeyValueEntity valueEntity = new KeyValueEntity();

    List<KeyValueEntity> keyValues = new ArrayList<>();

    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();

    /**
     * One list per filter type: plain 3, 1 for 37, 2 for 4, 3 for 8, Qd for 41, Kh for 2, Type for
     * 43.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListKh = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();

    private int viewType = 0;

    private boolean isEdit;

    private int noticeType;

    /**
     * Page number of the filter list, starting from 1.
     */
    int filterIndex;

    private String djbh;
    private String jzr;

    private LinearLayout llStoreTotal;

    private LinearLayout llStoreSwitch;

    TextView tvStoreJe;

    TextView tvStoreSl;

    TextView tvStoreKs;

    TextView timeZdrqTv;

    TextView timeTv;
    TextView tvQd;
    TextView tvKh;
    TextView tvJgxd;
    TextView tvKhck;
    TextView orderTv;
    TextView warehouseTv;
    TextView discountTv;
    TextView salesmanTv;
    TextView noteTv;
    private TextView producerTv;

    int index;
    int type;
    String isJs;

    private String qdCode;
    private String khdm;
    private String khckdm;
    private String khmc;
    private String ckdm;
    private String ckmc;
    private String rq;
    private String dz;
    private String dh1;
    private String ywy;
    private String js;
    private String je;
    private String qkje;
    private String scqkje;

    private boolean showQkjePermission;


    private ArrayList<PurchaseWholesaleEntity.Rejected> docStatusList;

    private int docStatusPosition;

    private int totalKs = 0;

    private void initDocmentBottom(WholesaleDetailBean bean) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
        // Paging stops when the detail is missing or index is past the last page. A later page
        // with no rows stops the same way further down.
        if (mi_detail == null || mi_detail.getData() == null || index > mi_detail.getTotalPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = mi_detail.getData();
        LogUtils.i("获取商品明细详情的数量===" + list.size());
        if (list.size() > 0) {

            if (viewType != 0) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
                    dataBean.setEdit(isEdit);
                    // Only view type 2 tags skus: notice type 0 marks them "unchanged", any other
                    // type marks them "inserting".
                    if (viewType == 2) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skusBean : dataBean.getSku()) {
                            if (noticeType == 0) {
                                skusBean.setState("unchanged");
                            } else {
                                skusBean.setState("inserting");
                            }
                        }
                    }
                }
            }

            // mList collects the raw skus of every loaded page before the rows are regrouped for
            // the adapter.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                mList.addAll(sku);
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = DataManageUtils.transformMiDetailData(list);
            adapter.addData(dataBeanList);
            adapter.notifyDataSetChanged();
            WholesaleDetailBean.DataBeanX.RecordBean recordBean = bean.getData().getRecord();
            // These totals are replaced by the record totals on every page, not added up, so the
            // footer always shows the whole document.
            totalNum = recordBean.getSl();
            totalJe = recordBean.getJe();
            totalKs = recordBean.getKxs();
            // Type 2 keeps sl and copies it into sl_2 before the group totals are rebuilt.
            if (noticeType == 2) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                        skuBean.setSl_2(skuBean.getSl());
                    }
                    totalSkuNum(dataBean, sku);
                }
            } else if (noticeType == 3) {
                totalJe = 0;
                totalNum = 0;
                totalKs = 0;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                        skuBean.setSl_2(skuBean.getSl());
                        skuBean.setSl(0);
                    }
                    totalSkuNum(dataBean, sku);
                }
            }
            if (llStoreTotal != null) {
                llStoreTotal.setVisibility(View.VISIBLE);
                llStoreSwitch.setVisibility(View.VISIBLE);
                // Without price permission the amount is masked as "*".
                tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                tvStoreKs.setText(totalKs + "");
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        refreshLayout.finishLoadMore();
    }

    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku) {
        // Group sl is the sum of its sku sl values and group sl_2 the sum of its sku sl_1 values,
        // each cut to int, so sku sl 1.5 and 2.0 give 3. Below API 24 both are set to 0, because
        // streams are not used there.
        dataBean.setSl((int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? sku.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum() : 0));
        dataBean.setSl_2((int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? sku.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum() : 0));
    }

    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list;

    private void initDocmentTop(WholesaleDetailBean bean) {
        // The status area is refreshed only for view type 0 and only with the first page.
        if (viewType == 0 && index == 1) {
            refreshStatusLayout(bean);
        }
        WholesaleDetailBean.DataBeanX.RecordBean recordBean = bean.getData().getRecord();
        rq = recordBean.getRq();
        khmc = recordBean.getKhmc();
        ywy = recordBean.getYgmc();
        je = NumberUtils.fromat2(recordBean.getJe());
        js = NumberUtils.fromat3(recordBean.getSl());
        if (timeZdrqTv != null) {
            // A notice opened from this document shows today's date rather than the record date.
            if (noticeType != 0) {
                timeZdrqTv.setText(DateUtils.getToday());
            } else {
                timeZdrqTv.setText(recordBean.getRq_4());
            }
        }
        khdm = recordBean.getDm1();
        qdCode = recordBean.getQddm();
        khckdm = recordBean.getKhckdm();
        ckdm = recordBean.getCkdm();
        ckmc = recordBean.getCkmc();
        timeTv.setText(rq);
        tvQd.setText(recordBean.getQdmc());
        qkje = recordBean.getQkje();
        dz = recordBean.getDz();  //地址
        dh1 = recordBean.getDh1(); //电话
        scqkje = recordBean.getScqkje();
        // The debt is appended only with permission and when qkje parses to a non-zero value. Text
        // that does not parse falls back to the bare name.
        if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
            try {
                double qkjeDouble = Double.parseDouble(qkje);
                if (qkjeDouble != 0) {
                    tvKh.setText(khmc + " 欠 " + NumberUtils.fromat2(qkjeDouble));
                } else {
                    tvKh.setText(khmc);
                }
            } catch (NumberFormatException e) {
                tvKh.setText(khmc);
            }
        } else {
            tvKh.setText(khmc);
        }
        isJs = recordBean.getLl();
        String jgxd = recordBean.getByzd1();
        // byzd1 holds a 1-based code offset by 3, so "3" selects keyValues[0]. If it is not a
        // number or is out of range, the raw text is shown and valueEntity keeps its old key and
        // value. This local index hides the page field.
        try {
            int index = Integer.parseInt(jgxd);
            KeyValueEntity valueEntity = keyValues.get(index - 3);
            tvJgxd.setText(valueEntity.getValue());
            this.valueEntity.setKey(valueEntity.getKey());
            this.valueEntity.setValue(valueEntity.getValue());
        } catch (Exception e) {
            tvJgxd.setText(jgxd);
        }
        String khck = recordBean.getKhckmc();
        // The customer warehouse row is only ever shown here, never hidden, so an empty name
        // leaves its earlier state.
        if (!TextUtils.isEmpty(khck)) {
            tvKhck.setVisibility(View.VISIBLE);
            tvKhck.setText(khck);
        }
        orderTv.setText(recordBean.getLxmc());
        warehouseTv.setText(recordBean.getCkmc());
        // byzd12 must parse as a number. Unlike the fields above, there is no fallback here.
        discountTv.setText(NumberUtils.fromat1(Double.parseDouble(recordBean.getByzd12())));
        salesmanTv.setText(recordBean.getYgmc());
        noteTv.setText(recordBean.getBz());
        // Each filter list starts with the record's own value checked. These lists are not cleared
        // here, so every call appends one more entry.
        CommonFilterEntity.EntitiesDTO data = new CommonFilterEntity.EntitiesDTO();
        data.setName(recordBean.getGhsmc());
        data.setCode(recordBean.getDm1());
        data.setCheck(true);
        currentSelectList.add(data);

        CommonFilterEntity.EntitiesDTO data1 = new CommonFilterEntity.EntitiesDTO();
        data1.setName(recordBean.getLxmc());
        data1.setCode(recordBean.getDm4());
        data1.setCheck(true);
        currentSelectList1.add(data1);

        CommonFilterEntity.EntitiesDTO data2 = new CommonFilterEntity.EntitiesDTO();
        data2.setName(recordBean.getCkmc());
        data2.setCode(recordBean.getCkdm());
        data2.setCheck(true);
        currentSelectList2.add(data2);

        CommonFilterEntity.EntitiesDTO data3 = new CommonFilterEntity.EntitiesDTO();
        data3.setName(recordBean.getYgmc());
        data3.setCode(recordBean.getYgdm());
        data3.setCheck(true);
        currentSelectList3.add(data3);

        CommonFilterEntity.EntitiesDTO data6 = new CommonFilterEntity.EntitiesDTO();
        data6.setName(recordBean.getQdmc());
        data6.setCode(recordBean.getQddm());
        data6.setCheck(true);
        currentSelectListQd.add(data6);

        CommonFilterEntity.EntitiesDTO data5 = new CommonFilterEntity.EntitiesDTO();
        data5.setName(recordBean.getLxmc());
        data5.setCode(recordBean.getDm4());
        data5.setCheck(true);
        currentSelectListType.add(data5);

        CommonFilterEntity.EntitiesDTO data4 = new CommonFilterEntity.EntitiesDTO();
        data4.setName(recordBean.getKhmc());
        data4.setCode(recordBean.getDm1());
        data4.setCheck(true);
        currentSelectListKh.add(data4);


        jzr = recordBean.getZdr();
        producerTv.setText(jzr);
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        // Any other type code leaves the title unchanged.
        if (type == 3) {
            tvTitle.setText("供货商");
        } else if (type == 37) {
            tvTitle.setText("入库类型");
        } else if (type == 4) {
            tvTitle.setText("仓库");
        } else if (type == 8) {
            tvTitle.setText("业务员");
        } else if (type == 41) {
            tvTitle.setText("渠道");
        } else if (type == 2) {
            tvTitle.setText("客户");
        } else if (type == 43) {
            tvTitle.setText("退货类型");
        }
        // The drawer opens only with the first page, so loading more keeps it as it is.
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }

        // An empty first page shows error 1001; a later one only ends load-more. filterIndex
        // advances only after a page arrives, so the next load asks for the following page.
        if (entity == null || filterIndex > entity.getPageCount()) {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
            return;
        }

        filterIndex++;

        resultAdapter.addData(entity.getEntities());
    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {
        tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }
        // Here the page limit comes from getTotal rather than a page count.
        if (entity == null || filterIndex > entity.getTotal()) {

            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
            return;
        }

        filterIndex++;

        List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
        for (RejectedTypeEntity.Type type : entity.getData()) {
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setCode(type.getLxdm());
            entitiesDTO.setName(type.getLxmc());
            list.add(entitiesDTO);
        }

        resultAdapter.addData(list);
    }

    @Override
    public void showSuccess(String successMsgBean) {
        Intent intent = new Intent();
        intent.putExtra("message", "验收成功");
        // Result code 200 with a message tells the caller the acceptance succeeded.
        setResult(200, intent);
        finish();
    }

    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        //更新单据状态
        EventBus.getDefault().post(new DocRefreshEvent());
        // After a delete, the next document from the caller's list opens in a new instance of this
        // screen. Without one, result 201 is returned. This screen finishes in both cases.
        docStatusPosition++;
        Intent intent = new Intent(this, AddWholesaleEntryActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            PurchaseWholesaleEntity.Rejected entity = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", entity.getDjbh());
            intent.putExtra("jzr", entity.getZdr());
            intent.putExtra("type", 0);
            // The next screen starts 100 ms after finish() has already been called on this one.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            setResult(201);
        }
        finish();
    }

    @Override
    public void showSuccessFinish(String msg) {
        // After finishing, the document detail is loaded again so its status is current.
        refreshStatus();
    }

    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> infoList, String njls, List<SyShowPriceListEntity.DataBean> tempList) {
        // njls "2" adds the scanned goods at once. Any other value waits for the user to confirm
        // in the popup.
        if ("2".equals(njls)) {
            setScanGoods(tempList);
            return;
        }
        AlertGoodsReturnPopuWindow popuWindow = (AlertGoodsReturnPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertGoodsReturnPopuWindow(this, njls, infoList));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScanGoods(tempList);
            }
        });
        popuWindow.show();
    }

    private void refreshStatus() {
        mPresenter.getSpthdDetail(
                "0",
                "1",
                "1",
                djbh,
                UserManager.getSYUserShopCode(),
                "1",
                false
        );
    }

    private boolean showPricePermission;


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Log.e("TAG", "onLoadMore: " + refreshLayout + "refreshTipLayout :" + refreshTipLayout);
        // One listener serves both the filter drawer and the main list, told apart by the layout
        // instance.
        if (refreshLayout == refreshTipLayout) {
            getFilterList();
        } else {
            // The page counter moves on even when djbh is empty and nothing is requested.
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh is handled only for the filter drawer. The page counter is reset before
        // the list is cleared and reloaded.
        if (refreshLayout == refreshTipLayout) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    /**
     * Checked entries are added without a contains check, so selecting a checked entry twice adds
     * it twice. Removal uses List.remove(Object), which matches by equals.
     */
    private void select(CommonFilterEntity.EntitiesDTO entity) {
        clear();
        if (type == 3) {
            if (entity.isCheck()) {
                currentSelectList.add(entity);
            } else {
                currentSelectList.remove(entity);
            }

        } else if (type == 37) {

            if (entity.isCheck()) {
                currentSelectList1.add(entity);
            } else {
                currentSelectList1.remove(entity);
            }

        } else if (type == 4) {
            if (entity.isCheck()) {
                currentSelectList2.add(entity);
            } else {
                currentSelectList2.remove(entity);
            }
        } else if (type == 8) {
            if (entity.isCheck()) {
                currentSelectList3.add(entity);
            } else {
                currentSelectList3.remove(entity);
            }
        } else if (type == 41) {
            if (entity.isCheck()) {
                currentSelectListQd.add(entity);
            } else {
                currentSelectListQd.remove(entity);
            }
        } else if (type == 2) {
            if (entity.isCheck()) {
                currentSelectListKh.add(entity);
            } else {
                currentSelectListKh.remove(entity);
            }
        } else if (type == 43) {
            if (entity.isCheck()) {
                currentSelectListType.add(entity);
                // A return type's attribute is parsed as the discount and must be numeric.
                // Unchecking the type does not restore the earlier discount.
                String attribute = entity.getAttribute();
                if (!TextUtils.isEmpty(attribute)) {
                    if (discountTv != null) {
                        double discountDouble = Double.parseDouble(attribute);
                        discountTv.setText(NumberUtils.fromat2(discountDouble));
                    }
                }
            } else {
                currentSelectListType.remove(entity);
            }
        }
    }
}
