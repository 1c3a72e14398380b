/*
 * Lets the user choose which friend shops a clerk works with, and sends only the changes to the
 * server. On start it reads the clerk from the intent and asks the presenter for the clerk's saved
 * cooper list. showCooperList keeps that list as the old selection, copies it into the current
 * selection, and then requests the friend shops. showAllCooperList turns those shops into
 * checkable rows, while taps and the radio tabs change the rows and currentSelectList. On confirm,
 * getDetail compares the current selection with the old one and save passes the result to
 * deleteCooper; a success callback closes the screen.
 */
package com.galronex.f8laike.view.activity;

import android.annotation.SuppressLint;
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
 * 编辑协作店铺
 */
public class EditCooperationActivity extends XDBaseActivity<IClerkContract.View, ClerkPresenter> implements IClerkContract.View,
        OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Clerk taken from the "clerk" intent extra, assigned only when that extra is present. Its
     * user code keys the cooper-list request and fills the dydm of every row built in
     * showAllCooperList.
     */
    ClerkEntity.DataDX.Clerk clerk;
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
     * Adapter for the result list. The second radio tab swaps its data for a list of only the
     * checked rows, and the first tab points it back at resultList.
     */
    private CooperAdapter resultAdapter;
    /**
     * Rows for all fetched friend shops. Each row's check flag is what both tabs read and flip.
     */
    List<CooperEntity.DataDX.Cooper> resultList = new ArrayList<>();
    /**
     * Shops selected right now. It starts as copies of the server's list, then grows and shrinks
     * as rows are tapped; getDetail compares it by sddm with oldSelectList to find added shops.
     */
    List<CooperEntity.DataDX.Cooper> currentSelectList = new ArrayList<>();
    /**
     * Selection as loaded from the server and never changed afterwards here. getDetail treats any
     * of its shops missing from currentSelectList as removed.
     */
    List<CooperEntity.DataDX.Cooper> oldSelectList = new ArrayList<>();

    /**
     * Keyword sent with every friend-shop request. It is empty until a search runs, so the first
     * load passes an empty keyword.
     */
    private String keyWords = "";

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("协作店铺");
        Serializable serializable = getIntent().getSerializableExtra("clerk");
        if (serializable != null) {
            clerk = (ClerkEntity.DataDX.Clerk) serializable;
        }

        initResultRecyclerView();
        radioGroup.setOnCheckedChangeListener(this);

        // Consumes only the keyboard's search action; returning false for other actions leaves
        // them to default handling.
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

        // Starts the load chain. The reply reaches showCooperList, which then requests the friend
        // shops, so the rows can be checked against the saved selection when they arrive.
        mPresenter.getCooperList(clerk.getUser_code());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_cooperation;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public ClerkPresenter initPresenter() {
        return new ClerkPresenter();
    }


    /**
     * The RecyclerView gets a vertical linear layout and an adapter built on resultList.
     * Pull-to-refresh and load-more gestures are both turned off.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new CooperAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshTipLayout.setEnableRefresh(false);
        refreshTipLayout.setEnableLoadMore(false);
        // This activity-level tap handler applies until a radio tab change installs its own
        // listener.
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Hides the keyboard, goes back to the all-shops tab and reloads friend shops with the typed
     * keyword. check() fires onCheckedChanged only when the checked button actually changes, which
     * restores the full list and its tap handler before results arrive.
     */
    public void search() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        radioGroup.check(R.id.radio_one);
        keyWords = editText.getText().toString();
        // The reply lands in showAllCooperList, which replaces the rows but keeps selected shops
        // that are not among the new results.
        mPresenter.getFriendShop(UserManager.getSYUserShopCode(), keyWords, "1");
    }

    /**
     * An empty detail means nothing was added or removed, so the user gets a toast instead of a
     * request being sent.
     */
    private void save() {
        String str = getDetail();
        if (TextUtils.isEmpty(str)) {
            baseShowToast("请选择店铺");
            return;
        }

        // showSuccess closes the screen once the presenter reports success.
        mPresenter.deleteCooper(clerk.getUser_code(), getDetail());
    }

    /**
     * @return 以供给服务器保存的详情参数
     */
    private String getDetail() {
        // Builds one JSON entry per changed shop, matched by sddm. A shop that is current but not
        // old gets an empty update_status, and an old shop missing from current gets "deleting";
        // unchanged shops are left out. For example, old {A,B} and current {B,C} give C with ""
        // and A with "deleting".
        JSONArray array = new JSONArray();
        for (CooperEntity.DataDX.Cooper cooper : currentSelectList) {
            if (!isHaveInOld(cooper.getDianyuanmx_sddm())) {
                JSONObject object = new JSONObject();
                object.put("dydm", cooper.getDianyuanmx_dydm());
                object.put("sddm", cooper.getDianyuanmx_sddm());
                object.put("update_status", "");
                array.add(object);
            }
        }

        for (CooperEntity.DataDX.Cooper cooper : oldSelectList) {
            if (!have(cooper.getDianyuanmx_sddm())) {
                JSONObject object = new JSONObject();
                object.put("dydm", cooper.getDianyuanmx_dydm());
                object.put("sddm", cooper.getDianyuanmx_sddm());
                object.put("update_status", "deleting");
                array.add(object);
            }
        }

        // No change yields an empty string rather than "[]", which save checks to refuse the
        // request.
        if (array.size() == 0) {
            return "";
        }
        return array.toJSONString();
    }

    /**
     * Linear search of the server baseline by sddm. The code must be non-null, since equals is
     * called on it.
     */
    private boolean isHaveInOld(String code) {
        for (CooperEntity.DataDX.Cooper cooper : oldSelectList) {
            if (code.equals(cooper.getDianyuanmx_sddm())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Required by the view contract; this screen does nothing with the callbacks left empty here.
     */
    @Override
    public void showErrorType(int pageState) {

    }

    @Override
    public void showStoreUserList(ClerkEntity entity) {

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
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    /**
     * Handles the clerk's saved cooper list. Only status 1 is acted on; a null entity or any other
     * status stops the chain, so no friend shops are fetched.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showCooperList(CooperEntity cooperEntity) {
        if (cooperEntity != null && cooperEntity.getStatus() == 1) {
            if (cooperEntity.getData() != null &&
                    cooperEntity.getData().getDymx() != null) {
                oldSelectList = cooperEntity.getData().getDymx();

                // Fresh copies are made, marked checked and given type 1, so toggling them never
                // alters the baseline held in oldSelectList.
                List<CooperEntity.DataDX.Cooper> list = new ArrayList<>();
                for (CooperEntity.DataDX.Cooper c : cooperEntity.getData().getDymx()) {
                    CooperEntity.DataDX.Cooper cooper = new CooperEntity.DataDX.Cooper();
                    cooper.setDianyuanmx_sdmc(c.getDianyuanmx_sdmc());
                    cooper.setDianyuanmx_sddm(c.getDianyuanmx_sddm());
                    cooper.setDianyuanmx_dydm(c.getDianyuanmx_dydm());
                    cooper.setCheck(true);
                    cooper.setType(1);
                    list.add(cooper);
                }
                currentSelectList = list;
            }

            // Requested even when the data part is missing, so the friend-shop list still loads,
            // just with nothing pre-selected.
            mPresenter.getFriendShop(UserManager.getSYUserShopCode(), keyWords, "1");
        }
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void showAllCooperList(FriendShopEntity friendShopEntity) {
        if (friendShopEntity != null && friendShopEntity.getStatus() == 1) {
            if (friendShopEntity.getData() != null &&
                    friendShopEntity.getData().getData() != null) {
                List<CooperEntity.DataDX.Cooper> list = new ArrayList<>();
                List<CooperEntity.DataDX.Cooper> allList = new ArrayList<>();
                for (FriendShopEntity.DataDX.FriendShop shop : friendShopEntity.getData().getData()) {
                    CooperEntity.DataDX.Cooper cooper = new CooperEntity.DataDX.Cooper();
                    cooper.setDianyuanmx_dydm(clerk.getUser_code());
                    cooper.setDianyuanmx_sddm(shop.getFriend_shop_code());
                    cooper.setDianyuanmx_sdmc(shop.getFriend_shop_name());

                    if (have(cooper.getDianyuanmx_sddm())) {
                        cooper.setCheck(true);
                        list.add(cooper);
                    }

                    cooper.setType(0);
                    allList.add(cooper);
                }

                // The old rows are dropped before the new ones are handed to the adapter through
                // addData.
                resultList.clear();
                // Selected entries for the fetched shops are replaced by the new row objects, so the
                // objects later toggled and removed on tap are the same ones it holds. Selected shops
                // not among the fetched rows are kept.
                for (CooperEntity.DataDX.Cooper row : allList) {
                    for (int i = currentSelectList.size() - 1; i >= 0; i--) {
                        if (row.getDianyuanmx_sddm().equals(currentSelectList.get(i).getDianyuanmx_sddm())) {
                            currentSelectList.remove(i);
                        }
                    }
                }
                // Puts back the checked new rows, so each selected shop that was just fetched
                // appears once and points at its displayed row.
                currentSelectList.addAll(list);
                resultAdapter.addData(allList);
                resultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showFriendShopList(FriendShopBean bean) {

    }

    /**
     * Redraws only if the adapter already exists, so it can be called before
     * initResultRecyclerView has run.
     */
    public void clearList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Tells whether a shop with this sddm is in the current selection. It is used both to
     * pre-check fetched rows and to find old shops that were dropped.
     */
    private boolean have(String code) {
        for (CooperEntity.DataDX.Cooper cooper : currentSelectList) {
            if (code.equals(cooper.getDianyuanmx_sddm())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any success report closes the screen, whatever its message or status.
     */
    @Override
    public void showSuccess(String msg, int status) {
        finish();
    }

    @Override
    public void refreshDataFinish() {
        refreshTipLayout.finishRefresh();
        refreshTipLayout.finishLoadMore();
    }

    /**
     * Passing false marks both the refresh and the load-more as failed.
     */
    @Override
    public void refreshDataError() {
        refreshTipLayout.finishLoadMore(false);
        refreshTipLayout.finishRefresh(false);
    }

    /**
     * Shows the no-more-data state on load-more; resetDataNo below clears it again.
     */
    @Override
    public void refreshDataNo() {
        refreshTipLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshTipLayout.resetNoMoreData();
    }

    @SuppressLint("NotifyDataSetChanged")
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
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    // Rows go back to type 0 and the adapter is pointed back at the full
                    // resultList.
                    resultList.get(i).setType(0);
                }

                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                        // Same toggle as onItemClick: flip the check flag, then add the row to the
                        // current selection or remove it.
                        resultList.get(pos).setCheck(!resultList.get(pos).isCheck());
                        CooperEntity.DataDX.Cooper cooper = resultList.get(pos);
                        if (cooper.isCheck()) {
                            currentSelectList.add(cooper);
                        } else {
                            currentSelectList.remove(cooper);
                        }
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                // Checked rows are set to type 1 and shown on their own. The listener below
                // captures tempList, so a tap position indexes the same list the adapter shows.
                List<CooperEntity.DataDX.Cooper> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CooperEntity.DataDX.Cooper c = resultList.get(i);
                    if (c.isCheck()) {
                        c.setType(1);
                        tempList.add(c);
                    }
                }

                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                        // A tap on this tab always deselects. The row leaves tempList, its match
                        // in resultList (found by sddm) is unchecked, and it is removed from the
                        // current selection.
                        if (tempList.size() > 0) {
                            CooperEntity.DataDX.Cooper cooper = tempList.remove(pos);
                            for (int i = 0; i < resultList.size(); i++) {
                                if (cooper.getDianyuanmx_sddm().equals(resultList.get(i).getDianyuanmx_sddm())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }

                            currentSelectList.remove(cooper);
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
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

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
