/*
 * Lets the user pick a goods item and one of its specifications, then returns the chosen print
 * items to the calling screen. Goods load page by page through the presenter. Each request is
 * filtered by the search keyword, the sort field and direction, and an attribute condition built
 * from the checked values in the horizontal attribute bar. Tapping a goods row fetches its detail
 * rows and opens a specification popup, whose selection goes into the result intent before the
 * activity finishes. Paging state lives in index, which onRefresh resets and each non-empty page
 * advances.
 */
package com.galronex.f8laike.view.activity.print;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYAddGoodsContract;
import com.galronex.f8laike.customview.CustomPartShadowPopupView;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsSortPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomSkuSelectPopupWindow;
import com.galronex.f8laike.entity.bean.GoodsSortBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.print.PrintItem;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.presenter.SYAddGoodsListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.GoodsAdapter;
import com.galronex.f8laike.view.adapter.GoodsAttrAdapter;
import com.galronex.f8laike.view.adapter.PopupAttrAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsSelectActivity extends XDBaseActivity<ISYAddGoodsContract.View, SYAddGoodsListPersenter> implements  ISYAddGoodsContract.View, OnItemClickListener, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener{
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;
    @BindView(R.id.iv_search_btn)
    ImageView ivSearchBtn;

    @BindView(R.id.h_rcyclerview)
    RecyclerView hRecyclerView;
    @BindView(R.id.ll_goods_sort)
    View llGoodsSort;
    private GoodsAttrAdapter attrAdapter;
    private String pxField;//排序字段
    private String issx;//是否是顺序

    private List<GoodsSortBean> sortlist;
    private GoodsAdapter goodsAdapter;
    /**
     * Top-level attributes shown in the horizontal bar. Each may cache its child values once they
     * are fetched, and the check flags on those children drive queryStrng.
     */
    private List<SyGoodsAttrEntity.DataDTOX.DataDTO> attrList =new ArrayList<>();
    /**
     * Backing list handed to goodsAdapter; clearList empties it before each refresh.
     */
    private List<SyGoodsListEntity.DataDTO> goodsList =new ArrayList<>();
    /**
     * Next page number to request, starting at 1. onRefresh sets it back to 1 and showGoodsList
     * adds one after each non-empty page.
     */
    private int index = 1;//当前页
    private String keyword= "";
    /**
     * Attribute condition built in showPopup, such as shangpin.x in ('A','B'); empty means no
     * attribute filter. It is sent with both the list and the detail requests.
     */
    private String queryStrng ="";
    private int searchType = 0;
    /**
     * Goods row last tapped; used as fallback parent info when the detail response does not carry
     * one.
     */
    private SyGoodsListEntity.DataDTO selectBean;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("选择商品");


        // The adapters and the sort defaults must exist before the attribute request and the first
        // refresh below. Their callbacks add to the adapters, and getList reads pxField and issx.
        initAttrRecyclerView();

        initGoodsRecyclerView();

        initEditText();

        initSortData();


        // Type 1 requests the top-level attributes from com_set_spsx, filtered on column qy equal
        // to 1; showAttrList appends them to the bar.
        mPresenter.getAttrList(1,"com_set_spsx", "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]");

        llGoodsSort.setOnClickListener(v -> {
            BottomGoodsSortPopupWindow window = (BottomGoodsSortPopupWindow) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsSortPopupWindow(this, sortlist));
            window.show();
            // Confirming stores the chosen field and direction flag, then reloads from page 1 so
            // the new order applies to the whole list.
            window.setOnEnsureClick(
                    new BottomGoodsSortPopupWindow.OnEnsureClick() {
                        @Override
                        public void onConfirm(String pxField, String isjx) {
                            GoodsSelectActivity.this.pxField = pxField;
                            GoodsSelectActivity.this.issx = isjx;
                            onRefresh(refreshLayout);
                        }
                    });
        });

        // First load of page 1 using the default sort.
        onRefresh(refreshLayout);



    }

    private void initEditText() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true only for the search action consumes it; other actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    keyword = editText.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // The clear icon is visible only while the box has text.
                ivSearchCancel.setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing empties the box and the keyword but does not reload; the next refresh or search
        // uses the empty keyword.
        ivSearchCancel.setOnClickListener(v -> {
            editText.setText("");
            keyword = "";
            ivSearchCancel.setVisibility(View.GONE);
        });
        ivSearchBtn.setOnClickListener(v -> {
            keyword = editText.getText().toString();
            onRefresh(refreshLayout);
            CommonUtils.hideSoftInputMethod(GoodsSelectActivity.this);
        });
    }

    private void initSortData() {
        sortlist = new ArrayList<>();
        GoodsSortBean goodsSortBean = new GoodsSortBean();
        goodsSortBean.setPxfield("zksl");
        goodsSortBean.setPxName("库存");

        GoodsSortBean goodsSortBean2 = new GoodsSortBean();
        goodsSortBean2.setPxfield("price");
        goodsSortBean2.setPxName("价格");

        GoodsSortBean goodsSortBean3 = new GoodsSortBean();
        goodsSortBean3.setPxfield("dhrq");
        goodsSortBean3.setPxName("到货时间");

        GoodsSortBean goodsSortBean4 = new GoodsSortBean();
        goodsSortBean4.setPxfield("jdrq");
        goodsSortBean4.setPxName("建档时间");
        // Build time is the preselected sort, so pxField starts as jdrq.
        goodsSortBean4.setIsjx(true);
        goodsSortBean4.setSelect(true);

        sortlist.add(goodsSortBean);
        sortlist.add(goodsSortBean2);
        sortlist.add(goodsSortBean3);
        sortlist.add(goodsSortBean4);

        //默认排序方式
        pxField = goodsSortBean4.getPxfield();
        // issx becomes "1" or "0" from the bean's flag; the string form is what getList sends.
        issx = goodsSortBean4.isIssx()?"1":"0";
    }

    private void initGoodsRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvGoods.setLayoutManager(linearLayoutManager);

        goodsAdapter = new GoodsAdapter(goodsList);
        goodsAdapter.setShowMoney(true);
        rcvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);
        goodsAdapter.setOnItemChildClickListener(this);
        // This activity handles both pull-to-refresh and load-more, as well as taps on goods rows.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public SYAddGoodsListPersenter initPresenter() {
        return new SYAddGoodsListPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_select;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof GoodsAdapter) {
            // Saved before the request so showGoodsDetailList and showSkuSelectPopup can fall back
            // to it.
            selectBean = goodsAdapter.getData().get(position);
            getGoodsDetail(selectBean);
        }
    }
    private void getGoodsDetail(SyGoodsListEntity.DataDTO bean) {
        baseShowLoading("加载商品信息...");
        // Page 1 with Integer.MAX_VALUE as the page size asks for all detail rows of this goods
        // code at once, narrowed by the current attribute condition and shop code. The bean is
        // handed along, and showGoodsDetailList prefers the parent goods it receives over
        // selectBean.
        mPresenter.getGoodsDetailList( 1,
                Integer.MAX_VALUE, bean.getGoodsCode(), queryStrng,
                UserManager.getSYUserShopCode(), "mddj", bean,
                "", "", "", "", "",
                "", "", "", "", "", "", "", "");
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, SyGoodsListEntity.DataDTO parentGoods, String flag, String flag1, String flag2, String flag3) {
        // Hides the loader shown in getGoodsDetail before either branch runs.
        baseHideLoading();
        // A missing or empty detail list shows a toast instead of the popup.
        if (entity != null && entity.getData() != null && !entity.getData().isEmpty()) {
            if (parentGoods != null) {
                entity.setParentGoodsInfo(parentGoods);

            } else if (selectBean != null) {
                entity.setParentGoodsInfo(selectBean);
            }
            showSkuSelectPopup(entity);
        } else {
            ToastUtils.showShort("未获取到商品详情");
        }
    }

    /**
     * 显示规格选择弹窗
     */
    private void showSkuSelectPopup(SyGoodsDetailEntity detailEntity) {
        // Without a tapped row there is nothing to attach as parent info, so no popup opens.
        if (selectBean == null) return;
        if (detailEntity.getParentGoodsInfo() == null) {
            detailEntity.setParentGoodsInfo(selectBean);
        }
        BottomSkuSelectPopupWindow skuSelectPopup = new  BottomSkuSelectPopupWindow(this, detailEntity);
        // The selected print items travel back as a Serializable extra named printItems with
        // RESULT_OK. Finishing right after ends the selection flow.
        skuSelectPopup.setOnSkuSelectedListener(printItems -> {
            Intent data = new Intent();
            data.putExtra("printItems",(Serializable) printItems);
            setResult(RESULT_OK, data);
            finish();//结束activity
        });
    new XPopup.Builder(this).asCustom(skuSelectPopup)
            .show();

    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 and clearing the no-more-data state before emptying the list lets
        // load-more work again after an earlier end of data.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current index, which showGoodsList advanced after the previous page.
        getList();
    }


    private void getList() {


        // staffCode stays empty when no user info or entity is stored.
        UserInfoEntity userInfo = UserManager.getUserInfo();
        String staffCode="";
        if(userInfo!=null && userInfo.getEntity()!=null){
            staffCode=userInfo.getEntity().getStaffCode();
        }
        String type = "";
        // searchType 1, 2 and 3 map to sp, tm and zjf; any other value sends an empty type.
        if(searchType==1){
            type = "sp";
        } else if(searchType==2){
            type = "tm";
        } else if(searchType==3){
            type ="zjf";
        }
        // Ten goods per page. pxField and issx are sent as empty strings when unset.
        mPresenter.getGoodsList(index, 10,
                keyword, queryStrng,
                UserManager.getSYUserShopCode(), "mddj",
                "", "", "",
                "", "", "", staffCode,
                type, "", "", 0,
                "", TextUtils.isEmpty(pxField)?"":pxField, !TextUtils.isEmpty(issx)?issx:"");
    }

    private void clearList() {
        goodsList.clear();
        // The null check lets this run before the adapter exists.
        if (goodsAdapter != null) goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGoodsList(SyGoodsListEntity entity) {
        // Example: pages 1 and 2 return rows, so index ends at 3. If page 3 is then empty,
        // load-more closes with no more data. An empty page 1 instead shows the empty view.
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            index++;
            goodsAdapter.addData(entity.getData());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }
    @Override
    public void showErrorType(int i) {
        // 1002 shows the no-network view and ends refresh and load-more as failed. Any other code,
        // including 1001 from showGoodsList, shows the empty view and ends them normally.
        if(i == 1002){
            goodsAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        }else{
            goodsAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void initAttrRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        hRecyclerView.setLayoutManager(linearLayoutManager);

        attrAdapter = new GoodsAttrAdapter(attrList);

        hRecyclerView.setAdapter(attrAdapter);

        attrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Child values load lazily. The first tap on an attribute requests them as type 2
                // by its table name, and showAttrList caches them on that attribute and opens the
                // popup; later taps reuse the cached list.
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> data = attrAdapter.getData();
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = data.get(position).getChildList();
                if(childList==null||childList.size()==0){
                    mPresenter.getAttrList(2, data.get(position).getTable_name(), "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]");
                }else {
                    showPopup(childList);
                }

            }
        });
    }

    private void showPopup(List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList) {
        new XPopup.Builder(this)
                .atView(hRecyclerView)
                .asCustom(new CustomPartShadowPopupView(this, childList, new CustomPartShadowPopupView.CustomItemChildClick() {
                    @Override
                    public void customClick(PopupAttrAdapter attrAdapter, int childPosition) {
                        // Here attrAdapter is the popup's adapter parameter, which shadows the
                        // field. The bar's adapter is reached through GoodsSelectActivity.this
                        // further down.
                        List<SyGoodsAttrEntity.DataDTOX.DataDTO> data = attrAdapter.getData();
                        data.get(childPosition).setCheck(!data.get(childPosition).isCheck());
                        attrAdapter.notifyDataSetChanged();
                        // The whole condition is rebuilt from every attribute in attrList, not
                        // only the one tapped, so checks across attributes combine with and.
                        List<String> where = new ArrayList<>();
                        for (int i = 0; i < attrList.size(); i++) {
                            List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = attrList.get(i).getChildList();
                            String name = "shangpin." + attrList.get(i).getXsdm();
                            if (childList != null&&childList.size()>0) {
                                // Example: with codes A and B checked under xsdm x, shuzu goes
                                // from ( to ('A','B', and then, after dropping the last comma and
                                // closing, becomes shangpin.x in ('A','B').
                                String shuzu= "(";
                                boolean flag= false;
                                for (int j = 0; j < childList.size(); j++) {
                                    if (childList.get(j).isCheck()) {
                                        shuzu += "\'"+ childList.get(j).getSxdm() +"\',";
                                        flag= true;
                                    }

                                }
                                if(shuzu.endsWith(",")){
                                    shuzu=shuzu.substring(0,shuzu.length()-1);
                                }
                                shuzu+=")";
                                // An attribute with no checked child adds no condition and is
                                // shown unchecked in the bar.
                                if(flag) {
                                    shuzu = name+" in " +shuzu;
                                    where.add(shuzu);
                                    attrList.get(i).setCheck(true);
                                }else{
                                    attrList.get(i).setCheck(false);
                                }


                            }

                        }
                        GoodsSelectActivity.this.attrAdapter.notifyDataSetChanged();
                        // Parts are joined with " and " between them. No checks at all leaves
                        // query empty, which removes the attribute filter.
                        String query = "";
                        if(where.size()>0){
                            for (int z = 0; z < where.size(); z++) {
                                if(z!=where.size()-1){
                                    query+=where.get(z) +" and ";
                                }else {
                                    query+=where.get(z);
                                }
                            }
                        }

                        // Stored for later list and detail requests, then the list reloads from
                        // page 1.
                        queryStrng = query;
                        onRefresh(refreshLayout);
                    }
                }))
                .show();
    }

    @Override
    public void showAttrList(int type, SyGoodsAttrEntity entity, String tableName) {
        if (entity != null && entity.getData() != null && entity.getData().getData() != null) {
            // Type 1 is the top-level list and is appended to the bar. Any other type carries
            // children for the attribute whose table name matches tableName.
            if (type != 1) {
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = new ArrayList<>();
                for (int i = 0; i < attrList.size(); i++) {
                    if (attrList.get(i).getTable_name().equals(tableName)) {
                        attrList.get(i).setChildList(entity.getData().getData());
                        childList = attrList.get(i).getChildList();
                        break;
                    }

                }


                // If no attribute matches tableName, the popup opens with an empty list.
                showPopup(childList);
                return;
            }
            attrAdapter.addData(entity.getData().getData());


        }
    }

    public void refreshDataFinish(){
        // Ends both the pull-to-refresh and the load-more indicators, whichever is active.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void refreshDataError(){
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    public void refreshDataNo(){
        // Marks the end of data so load-more stops until resetDataNo runs on the next refresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void resetDataNo(){
        refreshLayout.resetNoMoreData();
    }

    /**
     * Count of requests in flight. The loader appears when the count rises from 0 and hides when
     * it falls back to 0, so two overlapping requests show one loader that stays until both end.
     */
    int netCount = 0;

    @Override
    public void addNetCount() {
        if (netCount == 0) showLoading("");
        netCount++;
    }

    @Override
    public void deleteNetCount() {
        netCount--;
        if (netCount == 0) hideLoading();
    }

    @Override
    public void hideLoading() {
        super.baseHideLoading();
    }

    @Override
    public void showLoading(String msg) {
        super.baseShowLoading(msg);
    }

}
