package com.galronex.f8laike.view.activity.purchase;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.customview.popuwindow.AlertGoodsReturnPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AddWholesaleEntryActivity extends XDBaseActivity<IWholesaleEntryContract.View, WholesaleEntryPresenter> implements
        IWholesaleEntryContract.View,
        OnLoadMoreListener,
        OnRefreshListener,
        OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Table name sent with every goods detail query.
     */
    private String TableName = "PFTHD";

    @BindView(R.id.rv_channel_goods)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private WholesaleMainAdapter adapter;
    private TextView deliveryTv;
    private TextView producerTv;

    private String khdm;
    private String jzr;
    private String djbh;
    private String ydjh;
    private boolean editPricePermission;
    private boolean showPricePermission;
    private boolean showBzjPermission;
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Rows taken out of mList that were not marked "inserting".
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Confirmed popup data per goods code, filled in editBottomData and read before querying.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    private int viewType = 0;
    private String qdCode;
    private String ckdm;
    private int noticeType;
    String xdjg;
    TextView discountTv;

    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list;

    /**
     * RecyclerView初始化
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new WholesaleMainAdapter(list);

        // viewType 0 always uses show type 0. Otherwise noticeType 0 uses type 1 and any other
        // value uses type 0.
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(noticeType != 0 ? 0 : 1);
        }
        adapter.setShowBz(true);

        adapter.setPermission(showBzjPermission,showPricePermission,editPricePermission);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, and only load-more is wired to this listener.
        refreshLayout.setEnableRefresh(false);

        //如果是新增，不要自动加载,反之开启
        if (TextUtils.isEmpty(djbh)) {
            refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {


                // viewType 0 ignores this tab, so no edit popup opens.
                if (viewType == 0) {
                    return;
                }
                //从缓存区读取
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm
                            , "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, discountTv.getText().toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", bean);
                }
            }
        });
        addHeaderView();

        addFooterView();
    }

    public void showBottomGoodsDetail(SyGoodsDetailEntity mBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean isfristAdd) {
        if (mBean != null && mBean.getData() != null && mBean.getData().size() > 0) {
            mBean.setMiDetail(selectBean);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> merge = mList;

            // Existing mList rows set the popup's starting counts. A row matches on spdm plus
            // colour name and code plus size name and code. Casting to int truncates any
            // fractional quantity.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skub : merge) {
                List<SyGoodsDetailEntity.DataBean> data = mBean.getData();
                for (SyGoodsDetailEntity.DataBean entity : data) {
                    if (entity.getGoodsCode().equals(skub.getSpdm()) && skub.getGg1mc().equals(entity.getGg1mc()) && skub.getGg1dm().equals(entity.getGg1dm())) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean info : entity.getSizeinfo()) {
                            if (info.getGg2mc().equals(skub.getGg2mc()) && info.getGg2dm().equals(skub.getGg2dm())) {
                                info.setSelectCount((int) skub.getSl());
                                info.setSl_1((int) skub.getSl_1());
                            }
                        }
                    }
                }
            }
            final BottomGoodsEditPopuWindown confirm = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, mBean, showPricePermission));
            confirm.show();
            //底部弹窗选择商品，点击确定购物车按钮的事件监听回调
            confirm.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity bean) {
                    if (confirm != null) {
                        confirm.dismiss();
                    }
                    LogUtils.i("购物车确认");

                    // The return check runs only when the ERP type is not 1 and checkServerApi2300
                    // passes. Otherwise the edit is applied at once.
                    if(UserManager.getErpType()!=1){
                        if (CommonUtils.checkServerApi2300()) {
                            //校验退货商品
                            JSONArray goodJsonArray = getJsonArray(bean);

                            NetworkUtils.checkGoodsReturn(djbh, goodJsonArray.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                                @Override
                                public void onSuccess(GoodsReturnInfoBean result) {
                                    // A null result applies nothing. Status 1 applies the edit
                                    // directly.
                                    if (result != null) {
                                        if (result.getStatus() == 1) {
                                            editButtomGoods(bean, selectBean);
                                        } else {
                                            //弹窗列表数据
                                            GoodsReturnInfoBean.DataBeanX resultData = result.getData();
                                            List showList = resultData.getData();
                                            //退货控制级别
                                            String thkzjb = resultData.getThkzjb();
                                            // Any control level other than "2" shows the return
                                            // alert, and the edit is applied only when its confirm
                                            // button is pressed.
                                            if ("2".equals(thkzjb)) {
                                                //控制级别为2时不弹窗，直接修改
                                                editButtomGoods(bean, selectBean);
                                            } else {
                                                //退货提示弹窗
                                                AlertGoodsReturnPopuWindow alertGoodsReturnPopuWindow = (AlertGoodsReturnPopuWindow) new XPopup.Builder(AddWholesaleEntryActivity.this)
                                                        .asCustom(new AlertGoodsReturnPopuWindow(AddWholesaleEntryActivity.this, thkzjb, showList));
                                                alertGoodsReturnPopuWindow.setOnSureClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        //点击确定
                                                        editButtomGoods(bean, selectBean);
                                                    }
                                                });
                                                alertGoodsReturnPopuWindow.show();
                                            }
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    // On failure the popup is already dismissed and nothing is
                                    // applied.
                                    ToastUtils.showShort("获取退货商品信息异常");
                                }
                            });
                        } else {
                            editButtomGoods(bean, selectBean);
                        }
                    } else {
                        editButtomGoods(bean, selectBean);
                    }
                }

            });

        }
    }

    /**
     * Each goods entry is always sent, even with no selected sizes. Its sku array holds only sizes
     * with selectCount > 0.
     */
    private JSONArray getJsonArray(SyGoodsDetailEntity bean) {
        List<SyGoodsDetailEntity.DataBean> bottomData = bean.getData();
        JSONArray goods = new JSONArray();
        for (SyGoodsDetailEntity.DataBean data : bottomData) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> skuList = data.getSizeinfo();
            JSONArray skuGoods = new JSONArray();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sku : skuList) {
                int selectCount = sku.getSelectCount();
                if (selectCount > 0) {
                    //有数量的自带
                    JSONObject good = new JSONObject();
                    good.put("gg1dm", sku.getGg1dm());
                    good.put("gg1mc", sku.getGg1mc());
                    good.put("gg2mc", sku.getGg2mc());
                    good.put("gg2dm", sku.getGg2dm());
                    good.put("sl", selectCount);
                    good.put("spdm", data.getGoodsCode());
                    good.put("spmc", data.getGoodsName());
                    skuGoods.add(good);
                }
            }
            JSONObject mainGood = new JSONObject();
            mainGood.put("bz", data.getBz());
            mainGood.put("bzj", data.getBzj());
            mainGood.put("ckj", data.getCkj());
            mainGood.put("dj", data.getDj());
            // For example, dj 30 and localCount 4 give je 120.
            mainGood.put("je", data.getDj() * data.getLocalCount());
            mainGood.put("sl", data.getLocalCount());
            mainGood.put("spdm", data.getGoodsCode());
            mainGood.put("spmc", data.getGoodsName());
            mainGood.put("zk", data.getZk());
            mainGood.put("sku", skuGoods);
            goods.add(mainGood);
        }
        return goods;
    }

    /**
     * Grid and list data must be updated before totals are shown and autoUpdata runs. The adapter
     * is refreshed last.
     */
    private void editButtomGoods(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        editBottomData(bean, selectBean);
        showTotalNumAndJe();
        //下面 加入商品列表
        autoUpdata();

        adapter.notifyDataSetChanged();
    }

    private void editBottomData(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // The confirmed entity is cached by spdm, so reopening the same goods uses it instead of
        // querying again.
        goodCarMap.put(bean.getMiDetail().getSpdm(), bean);
        List<SyGoodsDetailEntity.DataBean> bottomData = bean.getData();
        // Totals and the colour/size grid are rebuilt from scratch on every confirm. Row 0 is
        // always the header row.
        selectBean.setJe(0);
        selectBean.setSl(0);
        List<List<Object>> list = selectBean.getGoodsSkuDetails();
        list.clear();
        list.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        Map<String, Integer> map = new HashMap<>();

        for (SyGoodsDetailEntity.DataBean choice : bottomData) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> choiceSizeinfo = choice.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean data : choiceSizeinfo) {
                if (data.getSelectCount() > 0) {
                    // Keyed by size name, so the same size under several colours becomes one
                    // column, and the last ggwz2 seen wins. ggwz2 must parse as an int or parseInt
                    // throws NumberFormatException.
                    map.put(data.getGg2mc(), Integer.parseInt(data.getGgwz2()));
                }

            }
        }
        // Size columns are ordered by their parsed ggwz2 value. The stream API needs API 24, so
        // below that the header row keeps only its first cell, "颜色尺码".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sizes = map.entrySet().stream().sorted(Map.Entry.comparingByValue()).map(Map.Entry::getKey).collect(Collectors.toList());
            list.get(0).addAll(sizes);
        }
        for (SyGoodsDetailEntity.DataBean choice : bottomData) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> choiceSizeinfo = choice.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean data : choiceSizeinfo) {
                String code = choice.getGoodsCode();
                String name = choice.getGoodsName();
                if (data.getSelectCount() > 0) {
                    String color = choice.getGg1mc();
                    String size = data.getGg2mc();
                    // When haveSubmitList returns false, a new row marked "inserting" is added
                    // both under the matching goods in the adapter and to mList.
                    if (!DataManageUtils.haveSubmitList(data, code, mList, selectBean)) {
                        //没有的添加上来
                        LogUtils.i(name + "  添加新的上传商品明细" + color + size);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState("inserting");
                        skuBean.setSl(data.getSelectCount());
                        skuBean.setSpmc(name);
                        skuBean.setSpdm(code);
                        skuBean.setGg1mc(data.getGg1mc());
                        skuBean.setGg1dm(data.getGg1dm());
                        skuBean.setGg2mc(data.getGg2mc());
                        skuBean.setGg2dm(data.getGg2dm());
                        skuBean.setJe(selectBean.getJe());
                        skuBean.setDj(selectBean.getDj());
                        skuBean.setBzj(selectBean.getBzj());
                        skuBean.setCkj(selectBean.getCkj());
                        skuBean.setZk(selectBean.getZk());
                        skuBean.setIsbh(selectBean.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);
                    }
                    int currentCount = data.getSelectCount();
                    int rowIndex = selectBean.getColorRowIndex(color);
                    if (rowIndex == -1) {
                        list.add(new ArrayList<>(Collections.singletonList(color)));
                        rowIndex = list.size() - 1;
                    }
                    // The column is found by the size's position in the header row. Shorter rows
                    // are padded with nulls so set() lands in range, and unselected cells stay
                    // null.
                    int columnIndex = list.get(0).indexOf(size);
                    while (list.get(rowIndex).size() <= columnIndex) {
                        list.get(rowIndex).add(null);
                    }
                    list.get(rowIndex).set(columnIndex, currentCount);
                    // sl grows with every selected size and je is recomputed from it each time.
                    // For example, dj "12.5" with counts 2 and 3 gives sl 5 and je 62.5. dj is a
                    // String here and must parse as a double.
                    selectBean.setSl(selectBean.getSl() + currentCount);
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());
                } else {
                    //如果选择了原来是的
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanIterator = mList.iterator();
                    while (skuBeanIterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = skuBeanIterator.next();
                        if (skuBean.getSpdm().equals(code) && skuBean.getGg1dm().equals(data.getGg1dm()) && skuBean.getGg2dm().equals(data.getGg2dm())) {
                            // In viewType 1 rows are only removed. Otherwise rows not marked
                            // "inserting" are also kept in deleteList, and newly inserted ones
                            // leave no trace.
                            if (viewType == 1) {
                                skuBeanIterator.remove();
                            } else {
                                if ("inserting".equals(skuBean.getState())) {
                                    skuBeanIterator.remove();
                                } else {
                                    deleteList.add(skuBean);
                                    skuBeanIterator.remove();
                                }
                                LogUtils.i("设置已有数据状态" + deleteList.size());

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 主数据列表
     *
     * @param skuBean
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> beans = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : beans) {
            // The row is added under every main entry with the same spdm. If none matches, it
            // lives only in mList.
            if (bean.getSpdm().equals(skuBean.getSpdm())) {
                bean.getSku().add(skuBean);
            }
        }
    }

    /**
     * 添加尾部View
     */
    public void addFooterView() {
        // Old footers are removed first, so repeated calls never stack footers.
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        producerTv = footerView.findViewById(R.id.tv_producer);
        TextView tvTradeTitle = footerView.findViewById(R.id.tv_note_title);
        TextView producertitle = footerView.findViewById(R.id.tv_producer_title);
        LinearLayout ll_tzdh = footerView.findViewById(R.id.ll_tzdh);
        LinearLayout ll_ddh = footerView.findViewById(R.id.ll_ddh);
        TextView tv_tzdh = footerView.findViewById(R.id.tv_tzdh);
        TextView tv_ddh = footerView.findViewById(R.id.tv_ddh);
        tvTradeTitle.setText("批发退货入库单号");
        producertitle.setText("制单人");

        // With noticeType 0, djbh goes in the delivery field and the notice and order rows are
        // hidden. Otherwise djbh and ydjh fill those rows only when non-empty, and the delivery
        // field is cleared.
        if (noticeType == 0) {
            deliveryTv.setText(djbh);
            if(ll_tzdh!=null){
                ll_tzdh.setVisibility(View.GONE);
            }
            if(ll_ddh!=null){
                ll_ddh.setVisibility(View.GONE);
            }
        } else {
            if(!TextUtils.isEmpty(djbh)&&ll_tzdh!=null){
                ll_tzdh.setVisibility(View.VISIBLE);
                if (tv_tzdh != null) {
                    tv_tzdh.setText(djbh);
                }
            }
            if(!TextUtils.isEmpty(ydjh)&&ll_ddh!=null){
                ll_ddh.setVisibility(View.VISIBLE);
                if (tv_ddh != null) {
                    tv_ddh.setText(ydjh);
                }
            }

            if(deliveryTv!=null){
                deliveryTv.setText("");
            }
        }

        producerTv.setText(jzr);

        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

}
