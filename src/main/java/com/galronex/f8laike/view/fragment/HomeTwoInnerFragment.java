/*
 * Builds and refreshes a vertical list of report cards inside a parent HomeTwoFragment, each card
 * identified by an integer type from 0 to 8. The cards are rebuilt from the parent's menu
 * permissions, then filtered and ordered by a card layout saved in SPUtils under "home_list", and
 * shown through HomeTwoInnerAdapter. Each presenter success callback swaps the adapter's card of
 * its type for a new one carrying the fetched data. Dates and conditions for every request and
 * every detail screen come from parentFragment.getParentJudge(), so loadData must have found the
 * parent before any request or click.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IHomeTwoInnerContract;
import com.galronex.f8laike.entity.BrandSalesEntity;
import com.galronex.f8laike.entity.CategorySalesEntity;
import com.galronex.f8laike.entity.CustomerDebtEntity;
import com.galronex.f8laike.entity.GuiderTaskEntity;
import com.galronex.f8laike.entity.HomeSetEntity;
import com.galronex.f8laike.entity.HomeTwoInnerEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.RankingEntity;
import com.galronex.f8laike.entity.RegionalSalesEntity;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.VIPCountEntity;
import com.galronex.f8laike.entity.WholeSaleEntity;
import com.galronex.f8laike.presenter.HomeTwoInnerPresenter;
import com.galronex.f8laike.utils.RankClickListener;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.CustomCenterActivity;
import com.galronex.f8laike.view.activity.GoodsAnalysisListActivity;
import com.galronex.f8laike.view.activity.GuidRankListActivity;
import com.galronex.f8laike.view.activity.StoreRankListActivity;
import com.galronex.f8laike.view.activity.StoreTaskListActivity;
import com.galronex.f8laike.view.activity.YingShouHuiZongActivity;
import com.galronex.f8laike.view.adapter.HomeTwoInnerAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTwoInnerFragment extends XDBaseFragment<IHomeTwoInnerContract.View, HomeTwoInnerPresenter> implements IHomeTwoInnerContract.View, OnItemChildClickListener, RankClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Created in initRecyclerView, which loadData calls; until then it is null, which is why
     * localShow and initPermissionData check it before notifying.
     */
    private HomeTwoInnerAdapter adapter;
    /**
     * Set only when the direct parent is a HomeTwoFragment. While it is null, initPermissionData
     * stops right after clearing the list, and getNetData and the click handlers all dereference
     * it.
     */
    HomeTwoFragment parentFragment;
    /**
     * Children of the MSA08 menu entry, stored on every rebuild whether or not MSA08 itself is
     * granted; getRankingSuccess checks their grants to decide which ranking groups to keep.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> rankingDataPermission;

    /**
     * The argument string from newInstance, passed as the first parameter of every presenter
     * request in getNetData; it is separate from the integer card types.
     */
    String type;
    /**
     * Handed to the adapter's constructor; after clearing, adding, removing or sorting it, the
     * code tells the adapter to redraw.
     */
    List<HomeTwoInnerEntity> list = new ArrayList<>();
    /**
     * Raised and lowered through the contract's addNetCount and deleteNetCount, and reset to zero
     * at the start of each rebuild.
     */
    int netCount = 0;

    @Override
    public void addNetCount() {
        netCount++;
    }

    @Override
    public void deleteNetCount() {
        netCount--;
    }


    @Override
    public void initViewsAndEvents() {
        // The arguments bundle comes from newInstance, which stores the same "type" key.
        type = getArguments().getString("type");
        // Registration here pairs with the unregister in onDestroy; getMessageEvent only receives
        // posts between the two.
        EventBus.getDefault().register(this);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes list and the adapter. A posted
     * List<HomeSetEntity> first rebuilds the cards from permissions and the saved layout, then
     * drops any card whose type is not in the posted list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(List<HomeSetEntity> values) {
        initPermissionData();
        localShow(values);
    }

    /**
     * Keeps only cards whose type appears in homeSetEntityList. For example, cards 0, 3 and 5 with
     * a posted list of types 5 and 0 leave cards 0 and 5 in their current order. An empty posted
     * list removes every card. The iterator's remove is used because removing through the list
     * while iterating would throw a ConcurrentModificationException.
     */
    public void localShow(List<HomeSetEntity> homeSetEntityList) {
        Iterator<HomeTwoInnerEntity> itt = list.iterator();
        while (itt.hasNext()) {
            HomeTwoInnerEntity temp = itt.next();
            int type = temp.getType();
            boolean isGetType = false;
            for (int i = 0; i < homeSetEntityList.size(); i++) {
                if (homeSetEntityList.get(i).getType() == type) {
                    isGetType = true;
                    break;
                }
            }
            if (!isGetType) {
                itt.remove();
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter is built over list and given this fragment. Both listeners are also this
     * fragment, so child-view clicks reach onItemChildClick and ranking clicks reach click.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeTwoInnerAdapter(list, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setRankClickListener(this);

    }

    /**
     * Puts the tab's type string into the arguments bundle so it can be read back in
     * initViewsAndEvents.
     */
    public static Fragment newInstance(String type) {
        HomeTwoInnerFragment fragment = new HomeTwoInnerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HomeTwoInnerPresenter initPresenter() {
        return new HomeTwoInnerPresenter();
    }

    /**
     * Order matters here. The parent must be looked up and the adapter created before
     * initPermissionData, which returns early without a parent and notifies the adapter when one
     * exists. Load-more is switched off, and pull-to-refresh only rebuilds the cards.
     */
    @Override
    public void loadData() {
        if (getParentFragment() instanceof HomeTwoFragment) {
            parentFragment = (HomeTwoFragment) getParentFragment();
        }
        initRecyclerView();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed at once because the rebuild that follows sends
                // no request and has nothing to wait for.
                refreshLayout.finishRefresh();
                initPermissionData();
            }
        });
        initPermissionData();
    }

    /**
     * Adds nothing to the base behavior; a visibility change does not rebuild or reload the cards
     * here.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    /**
     * Rebuilds the cards only when isAdd() reports true; otherwise the call does nothing.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            initPermissionData();
        }
    }

    /**
     * Sends the request for one card type. The integer matches HomeTwoInnerEntity types, not the
     * string field type. Every request takes the start date, end date and conditions from the
     * parent's judge, and all but the brand request also pass 1 and 1. A type outside 0 to 8 sends
     * nothing.
     */
    public void getNetData(int type) {
        switch (type) {
            case 0:
                //零售分析
                mPresenter.getRetail(this.type, parentFragment.getParentJudge().getStartDate(), parentFragment.getParentJudge().getEndDate(), 1, 1, parentFragment.getParentJudge().getConditions());
                break;
            case 1:
                //会员转化
                mPresenter.getMemberShipConversionRateAmountData(this.type, parentFragment.getParentJudge().getStartDate(), parentFragment.getParentJudge().getEndDate(), 1, 1, parentFragment.getParentJudge().getConditions());
                break;
            case 2:

                //导购任务完成情况
                LogUtils.i("====导购任务完成情况===getNetData");
                mPresenter.getReportTGuiderTaskList(this.type, parentFragment.getParentJudge().getStartDate(), parentFragment.getParentJudge().getEndDate(), 1, 1, parentFragment.getParentJudge().getConditions());
                break;
            case 3:
                // Before regional sales are requested again, the rows held by every type 3 card
                // are emptied in place, including the header row added in
                // getRegionalSalesDataSuccess. The card object itself stays in the adapter's data
                // until the new result replaces it.
                for (HomeTwoInnerEntity homeTwoInnerEntity : adapter.getData()) {
                    if (homeTwoInnerEntity.getType() == 3) {
                        if (null != homeTwoInnerEntity.getRegionalSalesEntity()) {
                            if (null != homeTwoInnerEntity.getRegionalSalesEntity().getEntities()) {
                                homeTwoInnerEntity.getRegionalSalesEntity().getEntities().clear();
                            }
                        }
                    }
                }
                //分区销售情况
                mPresenter.getRegionalSalesData(this.type, parentFragment.getParentJudge().getStartDate(), parentFragment.getParentJudge().getEndDate(), 1, 1, parentFragment.getParentJudge().getConditions());
                break;
            case 4:
                //发货客户状况
                mPresenter.getWholeSaleAmountData(this.type, parentFragment.getParentJudge().getStartDate(), parentFragment.getParentJudge().getEndDate(), 1, 1, parentFragment.getParentJudge().getConditions());
                break;
            case 5:
                //排行榜
                mPresenter.getRankingData(this.type, parentFragment.getParentJudge().getStartDate(), parentFragment.getParentJudge().getEndDate(), 1, 1, parentFragment.getParentJudge().getConditions());
                break;
            case 6:
                //所有大类销售情况
                mPresenter.getCategorySalesData(this.type, parentFragment.getParentJudge().getStartDate(), parentFragment.getParentJudge().getEndDate(), 1, 1, parentFragment.getParentJudge().getConditions());
                break;
            case 7:
                //所有品牌销售情况
                mPresenter.getBrandSalesData(this.type, parentFragment.getParentJudge().getStartDate(), parentFragment.getParentJudge().getEndDate(), parentFragment.getParentJudge().getConditions());
                break;
            case 8:
                //所有客户欠款
                mPresenter.getCustomerDebtData(this.type, parentFragment.getParentJudge().getStartDate(), parentFragment.getParentJudge().getEndDate(), 1, 1, parentFragment.getParentJudge().getConditions());
                break;
        }
    }

    /**
     * Returns the saved card layout parsed from the "home_list" string, or null when that string
     * is empty. initPermissionData treats null as a signal to order the cards by type.
     */
    public List<HomeSetEntity> getLocalShort() {
        String LocalStr = SPUtils.getInstance().getString("home_list");
        if (!TextUtils.isEmpty(LocalStr)) {
            return JSONArray.parseArray(LocalStr, HomeSetEntity.class);
        }
        return null;
    }

    /**
     * Tells whether a card type may be shown under the saved layout. If nothing is saved, or the
     * saved array is empty, every type is allowed; otherwise only listed types pass. Example: with
     * saved types 0 and 5, judgeLocal(5) is true and judgeLocal(3) is false. The string is read
     * and parsed again on every call.
     */
    public boolean judgeLocal(int type) {
        String LocalStr = SPUtils.getInstance().getString("home_list");
        if (!TextUtils.isEmpty(LocalStr)) {
            List<HomeSetEntity> homeSetEntities = JSONArray.parseArray(LocalStr, HomeSetEntity.class);
            if (homeSetEntities.size() > 0) {
                for (int i = 0; i < homeSetEntities.size(); i++) {
                    if (homeSetEntities.get(i).getType() == type) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds list from scratch. It clears the list, notifies so the adapter shows it empty, and
     * resets netCount. It then adds one card for each granted and locally allowed menu code and
     * orders the cards. It sends no requests and makes no notify call after adding the cards.
     */
    void initPermissionData() {
        if (list != null) {
            list.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        netCount = 0;
        // Without a parent there are no permissions to read, so the list stays empty.
        if (null == parentFragment) {
            return;
        }
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> menuPermissionsDTOS = parentFragment.getParentPermission();
        for (int i = 0; i < menuPermissionsDTOS.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission = menuPermissionsDTOS.get(i);
            String menuCode = permission.getMenuCode();
            boolean hasPermission = permission.isHasPermission();
            // Each menu code maps to one card type, and codes not listed here are ignored. If the
            // same code appears twice among the permissions, its card is added twice.
            switch (menuCode) {
                case "MSA04"://零售分析
                    if (hasPermission && judgeLocal(0)) {
                        list.add(new HomeTwoInnerEntity(0));
                    }
                    // The MSA04 field permissions are copied to the application object even when
                    // the retail card is not granted or is hidden.
                    BaseApplication.mInstance.lineshouChildPermission = permission.getFieldPermission();
                    break;
                case "MSA05": //会员转化
                    if (hasPermission && judgeLocal(1)) {
                        // The member conversion card is left out for the tenant id "ZZQR" even
                        // when it is granted and allowed.
                        String userxTenantId = UserManager.getUserxTenantId();
                        if (!"ZZQR".equals(userxTenantId)) {
                            list.add(new HomeTwoInnerEntity(1));
                        }
                    }
                    break;
                case "MSA07": //发货客户状况
                    if (hasPermission && judgeLocal(4)) {
                        list.add(new HomeTwoInnerEntity(4));
                        // Both MSA07 field permission sets are stored only when the card is added,
                        // and the detail set is taken from the first child only.
                        BaseApplication.mInstance.fahuokehuzhuangkuangPermission = permission.getFieldPermission();

                        if (permission.getChildren() != null && permission.getChildren().size() > 0) {
                            BaseApplication.mInstance.fahuokehuzhuangkuangDetailPermission = permission.getChildren().get(0).getFieldPermission();
                        }
                    }
                    break;

                case "MSA06"://分区销售情况
                    if (hasPermission && judgeLocal(3)) {
                        list.add(new HomeTwoInnerEntity(3));
                    }
                    break;
                case "MSA49": //导购任务完成情况
                    if (hasPermission && judgeLocal(2)) {
                        LogUtils.i("====导购任务完成情况===");
                        list.add(new HomeTwoInnerEntity(2));
                    }
                    break;
                case "MSA08"://排行榜
                    // Stored before the grant check, so getRankingSuccess has the child list even
                    // when the MSA08 card is denied or hidden.
                    rankingDataPermission = permission.getChildren();
                    if (hasPermission && judgeLocal(5)) {
                        list.add(new HomeTwoInnerEntity(5));
                    }
                    break;
                case "MSA09"://所有大类销售情况
                    if (hasPermission && judgeLocal(6)) {
                        list.add(new HomeTwoInnerEntity(6));
                    }
                    break;
                case "MSA129"://所有品牌销售情况
                    if (hasPermission && judgeLocal(7)) {
                        list.add(new HomeTwoInnerEntity(7));
                    }
                   
                    break;


                case "MSA144"://所有客户欠款
                    if (hasPermission && judgeLocal(8)) {
                        list.add(new HomeTwoInnerEntity(8));
                    }

                    break;
            }

        }


        // With no saved layout, the cards are sorted by type in ascending order. With a saved
        // layout, each card's order is set to the index of its type in that layout, and the cards
        // are then sorted by order. Example: saved types 5, 0, 3 give card 5 order 0, card 0 order
        // 1 and card 3 order 2, so the list reads 5, 0, 3. A saved empty array leaves every card
        // with the order it was constructed with.
        List<HomeSetEntity> homeShorts = getLocalShort();
        if (homeShorts == null) {
            if (null != list) {
                if (list.size() > 0) {
                    Collections.sort(list, new Comparator<HomeTwoInnerEntity>() {
                        @Override
                        public int compare(HomeTwoInnerEntity lhs, HomeTwoInnerEntity rhs) {
                            return lhs.getType() - rhs.getType(); // 升序
                        }
                    });
                }
            }
        } else {
            for (int i = 0; i < homeShorts.size(); i++) {
                int type = homeShorts.get(i).getType();
                // Only the first card with a matching type gets the index; a duplicate card of the
                // same type keeps its constructed order.
                for (int j = 0; j < list.size(); j++) {
                    if (type == list.get(j).getType()) {
                        list.get(j).setOrder(i);
                        break;
                    }
                }
            }
            Collections.sort(list, new Comparator<HomeTwoInnerEntity>() {
                @Override
                public int compare(HomeTwoInnerEntity lhs, HomeTwoInnerEntity rhs) {
                    return lhs.getOrder() - rhs.getOrder(); // 升序
                }
            });

        }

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


    /**
     * Replaces the first type 0 card in the adapter's data with a new one holding the retail
     * result, then redraws that row. If there is no type 0 card, the result is dropped.
     */
    @Override
    public void getRetailSuccess(RetailEntity retailEntity) {
        HomeTwoInnerEntity homeTwoInnerEntity = new HomeTwoInnerEntity(0);
        homeTwoInnerEntity.setRetailEntity(retailEntity);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == 0) {
                adapter.getData().set(i, homeTwoInnerEntity);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sorts by type in ascending order and redraws the whole list, ignoring any saved layout
     * order.
     */
    void updateList() {
        Collections.sort(list, new Comparator<HomeTwoInnerEntity>() {
            @Override
            public int compare(HomeTwoInnerEntity lhs, HomeTwoInnerEntity rhs) {
                return lhs.getType() - rhs.getType(); // 升序
            }
        });
        adapter.notifyDataSetChanged();

    }

    /**
     * The same replace-by-type step as getRetailSuccess, applied to the type 4 wholesale card.
     */
    @Override
    public void getWholeSaleEntitySuccess(WholeSaleEntity wholeSaleEntity) {
        HomeTwoInnerEntity homeTwoInnerEntity = new HomeTwoInnerEntity(4);
        homeTwoInnerEntity.setWholeSaleEntity(wholeSaleEntity);
        LogUtils.d("返回==========发货客户状况");
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == 4) {
                LogUtils.json(homeTwoInnerEntity);
                adapter.getData().set(i, homeTwoInnerEntity);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The ranking card is replaced only when both the result and the MSA08 child list are
     * non-empty; otherwise the card keeps its previous content. An item is kept once for each
     * granted child whose code matches its group: "shop" needs MSA41, "guider" needs MSA42 and
     * "goods" needs MSA43, with codes compared ignoring case. Example: with only MSA42 granted,
     * the items shop, guider and goods reduce to the guider item. Items from any other group are
     * dropped.
     */
    @Override
    public void getRankingSuccess(List<RankingEntity> rankingEntityList) {
        HomeTwoInnerEntity homeTwoInnerEntity = new HomeTwoInnerEntity(5);
        if (rankingEntityList != null) {
            if (rankingEntityList.size() > 0) {
                if (null != rankingDataPermission) {
                    if (rankingDataPermission.size() > 0) {

                        List<RankingEntity> pxList2 = new ArrayList<>();
                        for (int i = 0; i < rankingEntityList.size(); i++) {
                            String pxlx = rankingEntityList.get(i).getPxlx();
                            if ("shop".equals(pxlx)) {
                                for (int j = 0; j < rankingDataPermission.size(); j++) {
                                    PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childDTO = rankingDataPermission.get(j);
                                    if (childDTO.isHasPermission()) {
                                        if (childDTO.getMenuCode().equalsIgnoreCase("MSA41")) {
                                            pxList2.add(rankingEntityList.get(i));
                                        }
                                    }
                                }
                            }
                            if ("guider".equals(pxlx)) {
                                for (int j = 0; j < rankingDataPermission.size(); j++) {
                                    PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childDTO = rankingDataPermission.get(j);
                                    if (childDTO.isHasPermission()) {
                                        if (childDTO.getMenuCode().equalsIgnoreCase("MSA42")) {
                                            pxList2.add(rankingEntityList.get(i));
                                        }
                                    }
                                }
                            }
                            if ("goods".equals(pxlx)) {
                                for (int j = 0; j < rankingDataPermission.size(); j++) {
                                    PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childDTO = rankingDataPermission.get(j);
                                    if (childDTO.isHasPermission()) {
                                        if (childDTO.getMenuCode().equalsIgnoreCase("MSA43")) {
                                            pxList2.add(rankingEntityList.get(i));
                                        }
                                    }
                                }
                            }
                        }

                        homeTwoInnerEntity.setRankingEntityList(pxList2);

                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getType() == 5) {
                                adapter.getData().set(i, homeTwoInnerEntity);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * The same replace-by-type step, applied to the type 1 member conversion card.
     */
    @Override
    public void getMemberShipConversionRateAmountDataSuccess(VIPCountEntity vipCountEntity) {
        HomeTwoInnerEntity homeTwoInnerEntity = new HomeTwoInnerEntity(1);
        homeTwoInnerEntity.setVipCountEntity(vipCountEntity);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == 1) {
                adapter.getData().set(i, homeTwoInnerEntity);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The same replace-by-type step, applied to the type 2 guider task card.
     */
    @Override
    public void getReportTGuiderTaskListSuccess(GuiderTaskEntity guiderTaskEntity) {
        HomeTwoInnerEntity homeTwoInnerEntity = new HomeTwoInnerEntity(2);
        homeTwoInnerEntity.setGuiderTaskEntity(guiderTaskEntity);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == 2) {
                adapter.getData().set(i, homeTwoInnerEntity);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The same replace-by-type step, applied to the type 6 category card; the list is stored as
     * received.
     */
    @Override
    public void getCategorySalesSuccess(List<CategorySalesEntity> categorySalesEntityList) {
        HomeTwoInnerEntity homeTwoInnerEntity = new HomeTwoInnerEntity(6);
        homeTwoInnerEntity.setCategorySalesEntityList(categorySalesEntityList);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == 6) {
                adapter.getData().set(i, homeTwoInnerEntity);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * A non-empty brand list gets a header row carrying the column titles inserted at index 0, so
     * the list passed in grows by one. A null or empty list is stored as it is. The type 7 card is
     * then replaced like the other results.
     */
    @Override
    public void getBrandSalesSuccess(List<BrandSalesEntity> brandSalesEntityList) {
        if (null != brandSalesEntityList) {
            if (brandSalesEntityList.size() > 0) {
                BrandSalesEntity temp = new BrandSalesEntity();
                temp.setPpmcTitle("品牌名称");
                temp.setXsjeTitle("销售额");
                temp.setXsslTitle("销售数量");
                temp.setKdjTitle("客单价");
                temp.setXszbTitle("销售占比");
                temp.setSdslTitle("门店数");
                brandSalesEntityList.add(0, temp);
            }
        }

        HomeTwoInnerEntity homeTwoInnerEntity = new HomeTwoInnerEntity(7);
        homeTwoInnerEntity.setBrandSalesEntityList(brandSalesEntityList);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == 7) {
                adapter.getData().set(i, homeTwoInnerEntity);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * The same header-row step for the customer debt list, using region, customer and closing debt
     * titles, followed by replacing the type 8 card.
     */
    @Override
    public void getCustomerDebtSuccess(List<CustomerDebtEntity> customerDebtEntityList) {
        if (null != customerDebtEntityList) {
            if (customerDebtEntityList.size() > 0) {
                CustomerDebtEntity temp = new CustomerDebtEntity();
                temp.setQydmTitle("区域代码");
                temp.setQymcTitle("区域名称");
                temp.setKhdmTitle("客户代码");
                temp.setKhmcTitle("客户名称");
                temp.setQmqkTitle("期末欠款");
                customerDebtEntityList.add(0, temp);
            }
        }
        HomeTwoInnerEntity homeTwoInnerEntity = new HomeTwoInnerEntity(8);
        homeTwoInnerEntity.setCustomerDebtEntityList(customerDebtEntityList);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == 8) {
                adapter.getData().set(i, homeTwoInnerEntity);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The header row is inserted into the regional entities only when there is at least one
     * entity, so the logged count includes that header. A null result still replaces the type 3
     * card.
     */
    @Override
    public void getRegionalSalesDataSuccess(RegionalSalesEntity regionalSalesEntity) {
        if (null != regionalSalesEntity) {
            if (null != regionalSalesEntity.getEntities()) {
                if (regionalSalesEntity.getEntities().size() > 0) {

                    RegionalSalesEntity.EntitiesDTO temp = new RegionalSalesEntity.EntitiesDTO();
                    temp.setQymcTitle("区域");
                    temp.setXsjeTitle("销售额");
                    temp.setXsslTitle("销售数量");
                    temp.setKdjTitle("客单价");
                    temp.setXszbTitle("销售占比");
                    temp.setSdslTitle("门店数");
                    regionalSalesEntity.getEntities().add(0, temp);
                }

            }
        }
        LogUtils.i("==getRegionalSalesDataSuccess===" + (regionalSalesEntity == null || regionalSalesEntity.getEntities() == null ? 0 : regionalSalesEntity.getEntities().size()));

        HomeTwoInnerEntity homeTwoInnerEntity = new HomeTwoInnerEntity(3);
        homeTwoInnerEntity.setRegionalSalesEntity(regionalSalesEntity);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == 3) {
                adapter.getData().set(i, homeTwoInnerEntity);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    /**
     * ll_fahuokehu_info has no break and falls through to ll_fahuo_lr, so both open the customer
     * center with the parent's judge as the "condition" extra. The regional sales row opens its
     * screen without any extra, and other ids do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter currentAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_fahuokehu_info:

            case R.id.ll_fahuo_lr:
                //发货客户状况

                Intent fahuoIntent = new Intent(getContext(), CustomCenterActivity.class);
                fahuoIntent.putExtra("condition", parentFragment.getParentJudge());
                startActivity(fahuoIntent);
                break;

            case R.id.tv_daogou_detail:

                //所有任务完成详情
                Intent myIntent = new Intent(getContext(), StoreTaskListActivity.class);
                myIntent.putExtra("condition", parentFragment.getParentJudge());
                startActivity(myIntent);
                break;
            case R.id.ll_jw_quxsqk:

                //分区销售详情
                startActivity(new Intent(getContext(), YingShouHuiZongActivity.class));
                break;


        }
    }

    /**
     * Receives a group tag from the adapter's ranking listener. "shop" and "guider" open their
     * ranking lists, and any other tag, including null, opens goods analysis. Each screen gets the
     * parent's judge as the "condition" extra.
     */
    @Override
    public void click(String tag) {

        if ("shop".equals(tag)) {
            Intent myIntent = new Intent(getContext(), StoreRankListActivity.class);
            myIntent.putExtra("condition", parentFragment.getParentJudge());
            startActivity(myIntent);
        } else if ("guider".equals(tag)) {
            Intent myIntent = new Intent(getContext(), GuidRankListActivity.class);
            myIntent.putExtra("condition", parentFragment.getParentJudge());
            startActivity(myIntent);
        } else {
            Intent myIntent = new Intent(getContext(), GoodsAnalysisListActivity.class);
            myIntent.putExtra("condition", parentFragment.getParentJudge());
            startActivity(myIntent);
        }


    }
}
