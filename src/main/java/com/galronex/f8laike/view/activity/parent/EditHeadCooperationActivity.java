/*
 * Lets the user edit which shops a clerk is linked to. The clerk comes in as the "clerk" intent
 * extra. Presenter callbacks fill the screen: showCooperList records the server's current links in
 * oldSelectList and copies them, checked, into currentSelectList. showFriendShopList stores
 * dataBeans and then requests the shop list, which getCommonFilterSuccess or showAllCooperList
 * turns into checked or unchecked rows. Row clicks and the radio group edit currentSelectList, and
 * save sends the difference from oldSelectList to deleteCooper. resultList backs the adapter and
 * is shared by both radio views, the item handlers and the search.
 */
package com.galronex.f8laike.view.activity.parent;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.clerk.IClerkContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.FriendShopBean;
import com.galronex.f8laike.entity.clerk.ClerkEntity;
import com.galronex.f8laike.entity.clerk.CooperEntity;
import com.galronex.f8laike.entity.clerk.FriendShopEntity;
import com.galronex.f8laike.presenter.ClerkPresenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.CooperAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 协作店铺
 */
public class EditHeadCooperationActivity extends XDBaseActivity<IClerkContract.View, ClerkPresenter> implements IClerkContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshTipLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set from the "clerk" intent extra. Its user code goes into each request and into every row
     * built from a shop list.
     */
    ClerkEntity.DataDX.Clerk clerk;
    private CooperAdapter resultAdapter;
    /**
     * Passed together with Integer.MAX_VALUE to getFriendList and getCommonFilter, and nothing in
     * this class changes it.
     */
    int filterIndex = 1;
    /**
     * Rows of the full shop list. The adapter is created on this list, and the radio_one and
     * default item handlers index into it by adapter position.
     */
    List<CooperEntity.DataDX.Cooper> resultList = new ArrayList<>();
    /**是否勾选的列表*/
    List<CooperEntity.DataDX.Cooper> currentSelectList = new ArrayList<>();
    /**
     * Links reported by the server in showCooperList. getDetail compares currentSelectList against
     * it by sddm to find additions and removals.
     */
    List<CooperEntity.DataDX.Cooper> oldSelectList = new ArrayList<>();
    /**默认的用户关系*/
    private List<FriendShopBean.DataBean> dataBeans;
    /**默认筛选条件*/
    private String currentConditions;
    /**当前使用的搜索关键词*/
    private String keyWords = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_cooperation;
    }


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("协作店铺");
        // Without the extra, no request is made and currentConditions stays null.
        Serializable serializable = getIntent().getSerializableExtra("clerk");
        if (serializable != null) {
            clerk = (ClerkEntity.DataDX.Clerk) serializable;
            mPresenter.getFriendList(clerk.getUser_code(), filterIndex, Integer.MAX_VALUE);
            // The conditions are kept as a JSON string. search parses it, adds KeyWords and writes
            // it back, so every later query carries the same XZDM and QDDM values.
            currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + clerk.getQddm() + "\"}";
        }
        initResultRecyclerView();
        radioGroup.setOnCheckedChangeListener(this);
        // Only the IME search action starts a search. Returning false for any other action leaves
        // it to the default handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new CooperAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        // Refresh and load-more are both turned off, so onRefresh and onLoadMore stay empty and
        // the refresh callbacks below only close the indicators.
        refreshTipLayout.setEnableRefresh(false);
        refreshTipLayout.setEnableLoadMore(false);
        // This activity is the first row handler. Choosing a radio button replaces it with one of
        // the listeners set in onCheckedChanged.
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * 搜索
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Asks for radio_one so the list goes back to the all-rows view, not the selected-only
        // one.
        radioGroup.check(R.id.radio_one);
        keyWords = editText.getText().toString();
        // Re-parsing keeps the earlier keys. For example, the object with XZDM "SD" and the
        // clerk's QDDM, searched with "abc", becomes the same object plus "KeyWords":"abc", and a
        // later search overwrites that key rather than adding a second one.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", keyWords);
        currentConditions = jsonObject.toJSONString();
        mPresenter.getCommonFilter("2", filterIndex, Integer.MAX_VALUE, currentConditions, false, false);
    }

    /**
     * 保存
     */
    private void save() {
        // An empty detail means nothing was added or removed, so no request is sent.
        if (TextUtils.isEmpty(getDetail())) {
            baseShowToast("请选择店铺");
            return;
        }
        // getDetail is computed a second time here. One request carries both additions and
        // removals, told apart by update_status.
        mPresenter.deleteCooper(clerk.getUser_code(), getDetail());
    }

    /**
     * 新增的 update_status 为空字符串，删除的 update_status 为 deleting；
     * 没有变动时返回空字符串
     */
    private String getDetail() {
        // Worked example: old links A and B with current selection B and C gives C with
        // update_status "" and then A with "deleting". B is in both lists and is left out.
        JSONArray jsonArray = new JSONArray();
        //获取新增
        for (CooperEntity.DataDX.Cooper cooper : currentSelectList) {
            if (!isHaveInOld(cooper.getDianyuanmx_sddm())){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dydm", cooper.getDianyuanmx_dydm());
                jsonObject.put("sddm", cooper.getDianyuanmx_sddm());
                jsonObject.put("update_status", "");
                jsonArray.add(jsonObject);
            }
        }
        //获取删除的
        for (CooperEntity.DataDX.Cooper cooper : oldSelectList) {
            if (!have(cooper.getDianyuanmx_sddm())){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dydm", cooper.getDianyuanmx_dydm());
                jsonObject.put("sddm", cooper.getDianyuanmx_sddm());
                jsonObject.put("update_status", "deleting");
                jsonArray.add(jsonObject);
            }
        }
        if (jsonArray.size() == 0) return "";
        return jsonArray.toJSONString();
    }
    /**
     * Linear scan of oldSelectList by sddm, the counterpart of have(). equals is called on the
     * argument, so sddm must not be null.
     */
    private boolean isHaveInOld(String sddm){
        for (CooperEntity.DataDX.Cooper cooper : oldSelectList) {
            if (sddm.equals(cooper.getDianyuanmx_sddm())) return true;
        }
        return false;
    }


    @Override
    public ClerkPresenter initPresenter() {
        return new ClerkPresenter();
    }

    @Override
    public void showToast(String toast) {
        baseShowToast(toast);
    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showLoading(String hit) {
        baseShowLoading(hit);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showStoreUserList(ClerkEntity clerkEntity) {

    }

    @Override
    public void showCooperList(CooperEntity cooperEntity) {
        if (cooperEntity != null && cooperEntity.getStatus() == 1) {
            if (cooperEntity.getData() != null && cooperEntity.getData().getDymx() != null) {
                // The baseline keeps the server's own list, while currentSelectList gets fresh
                // checked copies, so toggling rows later does not touch what getDetail compares
                // against.
                oldSelectList = cooperEntity.getData().getDymx();
                List<CooperEntity.DataDX.Cooper> cooperList = new ArrayList<>();
                for (CooperEntity.DataDX.Cooper cooper : cooperEntity.getData().getDymx()) {
                    CooperEntity.DataDX.Cooper cooper1 = new CooperEntity.DataDX.Cooper();
                    cooper1.setDianyuanmx_sdmc(cooper.getDianyuanmx_sdmc());
                    cooper1.setDianyuanmx_sddm(cooper.getDianyuanmx_sddm());
                    cooper1.setDianyuanmx_dydm(cooper.getDianyuanmx_dydm());
                    cooper1.setCheck(true);
                    cooper1.setType(1);
                    cooperList.add(cooper1);
                }
                currentSelectList = cooperList;
            }
            // The shop request is made only on a status-1 reply, even when that reply carries no
            // link data.
            mPresenter.getFriendShop(UserManager.getSYUserShopCode(), keyWords, "1");
        }
    }

    @Override
    public void showAllCooperList(FriendShopEntity friendShopEntity) {
        // Builds one row per friend shop, stamped with the clerk's user code. Rows whose sddm is
        // already in currentSelectList start checked.
        if (friendShopEntity != null && friendShopEntity.getStatus() == 1 && friendShopEntity.getData() != null && friendShopEntity.getData().getData() != null) {
            List<CooperEntity.DataDX.Cooper> list = new ArrayList<>();
            List<CooperEntity.DataDX.Cooper> tempList = new ArrayList<>();
            // When dataBeans holds relations, they replace the current selection, with khdm mapped
            // to sddm. Unlike in getCommonFilterSuccess, dataBeans is not cleared here.
            if (dataBeans != null && dataBeans.size() > 0) {
                currentSelectList.clear();
                for (FriendShopBean.DataBean dataBean : dataBeans) {
                    CooperEntity.DataDX.Cooper cooper1 = new CooperEntity.DataDX.Cooper();
                    cooper1.setDianyuanmx_dydm(dataBean.getDydm());
                    cooper1.setDianyuanmx_sddm(dataBean.getKhdm());
                    cooper1.setDianyuanmx_sdmc(dataBean.getKhmc());
                    currentSelectList.add(cooper1);
                }
            }
            for (FriendShopEntity.DataDX.FriendShop friendShop : friendShopEntity.getData().getData()) {
                CooperEntity.DataDX.Cooper cooper = new CooperEntity.DataDX.Cooper();
                cooper.setDianyuanmx_dydm(clerk.getUser_code());
                cooper.setDianyuanmx_sddm(friendShop.getFriend_shop_code());
                cooper.setDianyuanmx_sdmc(friendShop.getFriend_shop_name());
                if (have(cooper.getDianyuanmx_sddm())) {
                    cooper.setCheck(true);
                    tempList.add(cooper);
                }
                cooper.setType(0);
                list.add(cooper);
            }
            // resultList is the list the adapter was created with, so clearing it before addData
            // keeps earlier rows out of the new result.
            resultList.clear();
            resultAdapter.addData(list);
            resultAdapter.notifyDataSetChanged();
        }
    }

    public void clearList() {
        // The null check lets this run before initResultRecyclerView has built the adapter.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否在选中的列表
     */
    private boolean have(String sddm) {
        // Linear scan by sddm. equals is called on the argument, so sddm must not be null.
        for (CooperEntity.DataDX.Cooper cooper : currentSelectList) {
            if (sddm.equals(cooper.getDianyuanmx_sddm())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showSuccess(String successMsg, int type) {
        // Every success callback closes the screen, whatever the type.
        finish();
    }

    @Override
    public void showErrorToast(String errorMsg) {
        baseShowToast(errorMsg);
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        if (entity != null && entity.getEntities() != null) {
            List<CooperEntity.DataDX.Cooper> list = new ArrayList<>();
            List<CooperEntity.DataDX.Cooper> tempList = new ArrayList<>();
            // dataBeans seeds the selection only once. It is set to null after use, so later
            // searches through this callback keep the user's edited selection instead of resetting
            // it.
            if (dataBeans != null && dataBeans.size() > 0) {
                currentSelectList.clear();
                for (FriendShopBean.DataBean dataBean : dataBeans) {
                    CooperEntity.DataDX.Cooper cooper1 = new CooperEntity.DataDX.Cooper();
                    cooper1.setDianyuanmx_dydm(dataBean.getDydm());
                    cooper1.setDianyuanmx_sddm(dataBean.getKhdm());
                    cooper1.setDianyuanmx_sdmc(dataBean.getKhmc());
                    currentSelectList.add(cooper1);
                }
                dataBeans = null;
            }
            // Same row building as showAllCooperList, but using the code and name of each filter
            // entity.
            for (CommonFilterEntity.EntitiesDTO friendShop : entity.getEntities()) {
                CooperEntity.DataDX.Cooper cooper = new CooperEntity.DataDX.Cooper();
                cooper.setDianyuanmx_dydm(clerk.getUser_code());
                cooper.setDianyuanmx_sddm(friendShop.getCode());
                cooper.setDianyuanmx_sdmc(friendShop.getName());
                if (have(cooper.getDianyuanmx_sddm())) {
                    cooper.setCheck(true);
                    tempList.add(cooper);
                }
                cooper.setType(0);
                list.add(cooper);
            }
            resultList.clear();
            resultAdapter.addData(list);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFriendShopList(FriendShopBean response) {
        if (response != null) {
            // A null response leaves dataBeans as it was, but the shop list is requested either
            // way.
            dataBeans = response.getData();
        }
        mPresenter.getCommonFilter("2", filterIndex, Integer.MAX_VALUE, currentConditions, false, false);
    }

    @Override
    public void refreshDataFinish() {
        refreshTipLayout.finishRefresh();
        refreshTipLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false closes both indicators as failed.
        refreshTipLayout.finishLoadMore(false);
        refreshTipLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshTipLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshTipLayout.resetNoMoreData();
    }

    /**
     * The binding class forwards clicks on these three ids here.
     */
    @OnClick({R.id.tv_search, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                finish();
                break;
            case R.id.tv_draw_ensure:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio_one shows every row with type 0. A click toggles the row's check and mirrors the
        // change in currentSelectList.
        if (checkedId == R.id.radio_one){
            for (int i = 0; i < resultList.size(); i++){
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        resultList.get(position).setCheck(!resultList.get(position).isCheck());
                        CooperEntity.DataDX.Cooper cooper = resultList.get(position);
                        if (cooper.isCheck()) {
                            currentSelectList.add(cooper);
                        } else {
                            currentSelectList.remove(cooper);
                        }
                        resultAdapter.notifyDataSetChanged();
                }
            });
        }else if (checkedId == R.id.radio_two){
            // radio_two shows only the checked rows, set to type 1. The listener captures
            // tempList, so click positions refer to tempList and not to resultList.
            List<CooperEntity.DataDX.Cooper> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++){
                CooperEntity.DataDX.Cooper cooper = resultList.get(i);
                if (cooper.isCheck()){
                    cooper.setType(1);
                    tempList.add(cooper);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Removing the row from tempList, unchecking the row with the same sddm in
                    // resultList and dropping it from currentSelectList keeps all three lists in
                    // step. The size check stops removal from an empty list.
                    if (tempList.size() > 0){
                        CooperEntity.DataDX.Cooper cooper = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++){
                            if (cooper.getDianyuanmx_sddm().equals(resultList.get(i).getDianyuanmx_sddm())){
                                resultList.get(i).setCheck(false);
                                break;
                            }
                        }
                        currentSelectList.remove(cooper);
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Default handler from initResultRecyclerView, limited to the CooperAdapter. It uses the
        // same toggle logic as the radio_one listener.
        if (adapter instanceof CooperAdapter) {
            resultList.get(position).setCheck(!resultList.get(position).isCheck());
            CooperEntity.DataDX.Cooper cooper = resultList.get(position);
            if (cooper.isCheck()) {
                currentSelectList.add(cooper);
            } else {
                currentSelectList.remove(cooper);
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

}
