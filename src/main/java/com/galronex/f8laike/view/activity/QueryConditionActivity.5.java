package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.presenter.QueryConditionPresenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

public class QueryConditionActivity extends XDBaseActivity<IQueryConditionContract.View, IQueryConditionContract.Presenter> implements IQueryConditionContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.cb_all_select)
    CheckBox cbAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    private QueryConditionFilterAdapter resultAdapter;
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList;//当前选中项
    private List<InventoryZbckListBean.DataBeanX.DataBean> zbckList;//仓库
    private List<InventoryLdckListBean.DataBeanX.DataBean> ldckList;//ldck仓库

    private String keyword_ld = "";
    int index = 1;
    private int typeId;
    private String kccxType = "";
    String currentConditions = "{}";
    String queryType;

    /**
     * Copies field values into the intent by their title. Both 订单单号 and 原单号 write the "ydjh"
     * extra, so whichever comes later in list wins. Titles that match none of these are skipped.
     */
    private void getDocDjbh(Intent intent) {
        for (QueryConditionEntity.EntityBean.QueryFieldsBean entity : list) {
            String title = entity.getTitle();
            if ("单据编号".equals(title)) {
                intent.putExtra("djbh", entity.getLabel());
            } else if ("通知单号".equals(title)) {
                intent.putExtra("byzd3", entity.getLabel());
            } else if ("订单单号".equals(title)) {
                intent.putExtra("ydjh", entity.getLabel());
            } else if ("备注".equals(title)) {
                intent.putExtra("bz", entity.getLabel());
            } else if ("原单号".equals(title)) {
                intent.putExtra("ydjh", entity.getLabel());
            }
        }
    }

    /**
     * 搜索
     */
    public void search() {
        radioGroup.check(R.id.radio_one);//先选中第一项
        cbAll.setChecked(false);//全选也变换下
        keyword_ld = editText.getText().toString();
        // currentConditions must stay a JSON object string. Only KeyWords is replaced and other
        // keys are kept, e.g. "{}" with input A1 becomes {"KeyWords":"A1"}.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", keyword_ld);
        currentConditions = jsonObject.toJSONString();
        // Goes through onRefresh so a search always starts from page 1 on an emptied list.
        onRefresh(refreshLayout);
    }

    @Override
    public QueryConditionPresenter initPresenter() {
        return new QueryConditionPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        // For these four query types with typeId 4, the warehouse list is fetched whole in one
        // call, so no page index is sent. A kccxType other than "2" or "3" sends no request at
        // all.
        if (typeId == 4 && ("MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA991".equals(queryType) || "MSA37".equals(queryType))
        ) {
            LogUtils.i("kccxType===========" + kccxType);
            // Keeps the keyword non-null for the presenter call.
            if (TextUtils.isEmpty(keyword_ld)) {
                keyword_ld = "";
            }
            if ("2".equals(kccxType)) {
                mPresenter.getLdckList(UserManager.getSYUserShopCode(), keyword_ld, true);
            } else if ("3".equals(kccxType)) {
                mPresenter.getZbckList(UserManager.getSYUserShopCode(), "kc", keyword_ld, true);
            }


        } else {
            // Paged filter query: pages start at 1, 15 rows per page, filtered by the current JSON
            // conditions.
            mPresenter.getCommonFilter(typeId + "", index, 15, currentConditions, false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page number and the no-more-data flag are reset and old rows cleared before the
        // request. Otherwise new results would be appended to the previous ones, and a completed
        // warehouse list would keep load-more switched off.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        resultList.clear();
        // The adapter may not exist yet when a refresh comes first.
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network view and ends the refresh as failed. Every other type counts
        // as an empty result.
        if (type == 1002) {
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showZbckList(InventoryZbckListBean inventoryZbckListBean, boolean isSelect) {
        // With isSelect false the list is only cached; the title, drawer and result list are left
        // untouched.
        if (!isSelect) {
            zbckList = inventoryZbckListBean.getData().getData();

        } else {
            //仓库
            tvTitle.setText("仓库");
            drawerLayout.openDrawer(Gravity.END);
            if (inventoryZbckListBean != null) {
                zbckList = inventoryZbckListBean.getData().getData();

                if (zbckList != null && zbckList.size() > 0) {

                    // Rows are appended to resultList, which onRefresh clears beforehand.
                    for (InventoryZbckListBean.DataBeanX.DataBean zbck : zbckList) {
                        CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                        entity.setCode(zbck.getCkdm());
                        entity.setName(zbck.getCkmc());
                        resultList.add(entity);
                    }
                    // Re-checks rows whose code is already in the current selection. Rows are only
                    // ever set checked here, never unchecked.
                    if (currentSelectList != null && currentSelectList.size() > 0) {

                        for (int i = 0; i < resultList.size(); i++) {
                            String code = resultList.get(i).getCode();
                            for (int j = 0; j < currentSelectList.size(); j++) {
                                if (code.equals(currentSelectList.get(j).getCode())) {
                                    resultList.get(i).setCheck(true);
                                }
                            }
                        }
                    }

                    // The warehouse list arrives complete, so loading more is switched off.
                    refreshDataNo();
                } else {
                    // An empty list shows the empty view plus the server message.
                    resultAdapter.setEmptyView(R.layout.base_empty);
                    ToastUtils.showShort(inventoryZbckListBean.getMessage());
                }
            } else {
                resultAdapter.setEmptyView(R.layout.base_empty);
            }
        }
    }


    @Override
    public void showLdckList(InventoryLdckListBean inventoryLdckListBean, boolean isSelect) {
        // Works like showZbckList, but codes and names come from the friend shop fields.
        if (!isSelect) {
            ldckList = inventoryLdckListBean.getData().getData();

        } else {
            tvTitle.setText("仓库");
            drawerLayout.openDrawer(Gravity.END);
            if (inventoryLdckListBean != null) {
                ldckList = inventoryLdckListBean.getData().getData();
                if (ldckList != null && ldckList.size() > 0) {

                    for (InventoryLdckListBean.DataBeanX.DataBean zbckBean : ldckList) {
                        CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                        entity.setCode(zbckBean.getFriend_shop_code());
                        entity.setName(zbckBean.getFriend_shop_name());
                        resultList.add(entity);
                    }
                    if (currentSelectList != null && currentSelectList.size() > 0) {

                        for (int i = 0; i < resultList.size(); i++) {
                            String code = resultList.get(i).getCode();
                            for (int j = 0; j < currentSelectList.size(); j++) {
                                if (code.equals(currentSelectList.get(j).getCode())) {
                                    resultList.get(i).setCheck(true);
                                }
                            }
                        }
                    }

                    refreshDataNo();
                } else {
                    resultAdapter.setEmptyView(R.layout.base_empty);
                    ToastUtils.showShort(inventoryLdckListBean.getMessage());
                }
            } else {
                resultAdapter.setEmptyView(R.layout.base_empty);
            }
        }
    }
}
