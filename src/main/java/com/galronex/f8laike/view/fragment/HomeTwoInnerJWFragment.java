/*
 * Shows one tab's board of home-page modules as a list of cards, one card per module type (0
 * retail, 1 membership, 2 guider tasks, 3 regional sales, 5 sales ranking). loadData finds the
 * parent HomeTwoJWFragment and sets up the list and refresh control. initPermissionData then fills
 * the shared list with one entity per module that the parent's permissions grant and the locally
 * stored home order includes, and sorts it. Presenter results arrive in the get...Success
 * callbacks, and each one swaps in a new entity for the row of its type. Pull-to-refresh, an
 * EventBus list of HomeSetEntity and setRefreshFragment all rebuild the list, and clicks open
 * detail screens that carry the parent's filter condition.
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
import com.galronex.f8laike.constants.ApiConstants;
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
import com.galronex.f8laike.view.activity.TodaySalesVolumeActivity;
import com.galronex.f8laike.view.adapter.HomeTwoInnerJWAdapter;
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

/**
 * 首页白板 头部dialog 最内层
 */
public class HomeTwoInnerJWFragment extends XDBaseFragment<IHomeTwoInnerContract.View, HomeTwoInnerPresenter> implements IHomeTwoInnerContract.View, OnItemChildClickListener, RankClickListener {


    /**
     * Set by the matching _ViewBinding class when views are bound, and set back to null on unbind.
     */
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;//刷新控件


    String type;//首页头部切换类型  返回到后台 用来筛选对应 dialog 里面的参数

    /**
     * Stays null until loadData calls initRecyclerView, which is why localShow and
     * initPermissionData check it before notifying.
     */
    private HomeTwoInnerJWAdapter adapter;

    /**
     * Handed to the adapter in initRecyclerView. initPermissionData clears and refills it, and the
     * success callbacks replace entries through adapter.getData().
     */
    List<HomeTwoInnerEntity> list = new ArrayList<HomeTwoInnerEntity>();

    /**
     * Assigned in loadData only when the parent is a HomeTwoJWFragment. It supplies the
     * permissions, the filter condition (getParentJudge) and the store list, and while it is null
     * initPermissionData only empties the list.
     */
    HomeTwoJWFragment parentFragment;
    /**
     * Taken from the MSA08 entry's children during initPermissionData whether or not MSA08 itself
     * is granted, and used by getRankingSuccess to filter ranking rows.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> rankingDataPermission;//销售排行榜的子权限


    /**
     * The type string is saved under the key "type" and read back in initViewsAndEvents.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new HomeTwoInnerJWFragment();
        final Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomeTwoInnerPresenter initPresenter() {
        return new HomeTwoInnerPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }


    @Override
    public void initViewsAndEvents() {

        // Relies on the arguments bundle set by newInstance.
        type = getArguments().getString("type");
        // Paired with unregister in onDestroy; while registered, getMessageEvent receives posted
        // HomeSetEntity lists on the main thread.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到eventBus 传递过来内层刷新
     * @param homeSetEntities
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(List<HomeSetEntity> homeSetEntities) {

        // Rebuilds the list from permissions first, then localShow drops any module whose type is
        // not in the received settings.
        initPermissionData();
        localShow(homeSetEntities);

    }


    /**
     * Filters list in place: an entry stays only if some HomeSetEntity in the argument has the
     * same type, and the order is not changed. Example: list types [0,1,3,5] with settings types
     * [1,5] leaves [1,5]. An empty argument removes every entry.
     */
    public void localShow(List<HomeSetEntity> homeSetEntities) {


        // Removing through the Iterator avoids a ConcurrentModificationException while the list is
        // being walked.
        Iterator<HomeTwoInnerEntity> iterator = list.iterator();
        while (iterator.hasNext()) {

            // This local variable shadows the type field that is sent to the presenter.
            int type = iterator.next().getType();
            boolean isDel = true;

            //不想展示删除
            for (int i = 0; i < homeSetEntities.size(); i++) {

                if (homeSetEntities.get(i).getType() == type) {
                    isDel = false;
                    break;
                }

            }

            if (isDel)
                iterator.remove();//删除

        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载数据 首页对应内容的数据
     * 每个 fragment 代表首页的一个模块
     */
    @Override
    public void loadData() {


        // Any other kind of parent leaves parentFragment unset, so initPermissionData builds
        // nothing.
        if (getParentFragment() instanceof HomeTwoJWFragment) {
            parentFragment = (HomeTwoJWFragment) getParentFragment();
        }

        // The adapter must exist before initPermissionData runs so that its notifyDataSetChanged
        // call takes effect.
        initRecyclerView();

        /*刷新控件设置*/
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The spinner closes at once because the rebuild that follows is synchronous.
                refreshLayout.finishRefresh();
                initPermissionData();

            }
        });


        //权限  白板 数据写入
        initPermissionData();

    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * 对于form表单查询 其他viewpager里面的fragment 也是缓存的  也要同步更新
     *由于其他viewpager fragment也是缓存的  现在解决  修改条件后 其他fragment 刷新逻辑
     */
    public void setRefreshFragment() {

        // Skips the rebuild when isAdd reports false.
        if (!isAdd()) {
            return;
        }


        initPermissionData();

    }


    /**
     * Number of outstanding requests. addNetCount raises it, deleteNetCount lowers it, and
     * initPermissionData resets it to 0 at the start of each rebuild.
     */
    int netCount = 0;

    @Override
    public void addNetCount() {

        netCount++;
    }

    @Override
    public void deleteNetCount() {

        netCount--;

        //当所有数据到齐  关闭加载框
        if (netCount == 0) {
            baseHideLoading();
        }

    }

    /**
     * 获取 某个form 表单 对应的网络数据
     * getType  参考首页权限 划分的 类型
     */
    public void getNetData(int getType) {

        // Every branch sends the type field, the parent's start and end dates, 1, 1 and the
        // parent's conditions. Types 4, 6 and 7 have no branch, so nothing is requested for them
        // here.
        switch (getType) {
            case 0://零售
                mPresenter.getRetail(type, parentFragment.getParentJudge().getStartDate(),
                        parentFragment.getParentJudge().getEndDate(), 1, 1,
                        parentFragment.getParentJudge().getConditions());
                return;


            case 1://会员

                mPresenter.getMemberShipConversionRateAmountData(type, parentFragment.getParentJudge().getStartDate(),
                        parentFragment.getParentJudge().getEndDate(), 1, 1,
                        parentFragment.getParentJudge().getConditions());

                return;

            case 2://导购任务完成情况
                LogUtils.i(" 导购任务完成情况===");
                mPresenter.getReportTGuiderTaskList(type, parentFragment.getParentJudge().getStartDate(),
                        parentFragment.getParentJudge().getEndDate(), 1, 1,
                        parentFragment.getParentJudge().getConditions());
                return;

            case 3://区域销售情况

                //每次网络请求前 清空已有的区域数据

                for (HomeTwoInnerEntity entity : adapter.getData()) {

                    // Empties the region rows held by the current type-3 entity before the new
                    // request is sent, so the earlier result is not kept.
                    if (entity.getType() == 3) {

                        RegionalSalesEntity regionalSalesEntity = entity.getRegionalSalesEntity();
                        if (regionalSalesEntity != null) {
                            List<RegionalSalesEntity.EntitiesDTO> entities = regionalSalesEntity.getEntities();

                            if (entities != null) {
                                entities.clear();
                            }
                        }

                    }

                }

                mPresenter.getRegionalSalesData(type, parentFragment.getParentJudge().getStartDate(),
                        parentFragment.getParentJudge().getEndDate(), 1, 1,
                        parentFragment.getParentJudge().getConditions());
                return;


            case 5://销售排行榜
                mPresenter.getRankingData(type, parentFragment.getParentJudge().getStartDate(),
                        parentFragment.getParentJudge().getEndDate(), 1, 1,
                        parentFragment.getParentJudge().getConditions());
                return;
        }


    }


    /**
     * 获取本地存储首页顺序类
     */
    public List<HomeSetEntity> getLocalShort() {

        // Parses the stored "home_list" JSON into the saved module order, or returns null when
        // nothing is stored; initPermissionData takes null to mean first entry.
        String itemJson = SPUtils.getInstance().getString("home_list");

        if (!TextUtils.isEmpty(itemJson)) {

            return JSONArray.parseArray(itemJson, HomeSetEntity.class);

        }

        return null;

    }

    /**
     * 根据  某个item type
     * 判断本地顺序集合 是否存在对应的type
     * 缺省则为首次进入 默认true
     */
    public boolean judgeLocal(int getType) {

        // Example: with stored types [0,3], type 3 gives true and type 1 gives false. A missing or
        // empty stored list gives true for every type, so all permitted modules are shown.
        String itemJson = SPUtils.getInstance().getString("home_list");

        if (!TextUtils.isEmpty(itemJson)) {

            List<HomeSetEntity> homeShortLocalList = JSONArray.parseArray(itemJson, HomeSetEntity.class);

            if (homeShortLocalList.size() > 0) {

                for (int i = 0; i < homeShortLocalList.size(); i++) {

                    if (homeShortLocalList.get(i).getType() == getType) {
                        return true;
                    }

                }

                return false;

            } else {

                return true;

            }

        }

        return true;

    }

    void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives both the shared list and this fragment.
        adapter = new HomeTwoInnerJWAdapter(list, this);
        recyclerView.setAdapter(adapter);

        // Child-view clicks go to onItemChildClick, and ranking header clicks go to click(String).
        adapter.setOnItemChildClickListener(this);
        adapter.setRankClickListener(this);

    }


    /**
     * 从父类获得权限 赋值
     */
    void initPermissionData() {

        // Clearing and notifying first empties the screen even if the method returns early because
        // the parent is missing.
        if (list != null) {
            list.clear();
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        // Drops counts left over from any earlier round of requests.
        netCount = 0;

        if (parentFragment == null)
            return;

        // Each permission child maps to one module type by its menu code, and codes not listed
        // below are ignored.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> permissionDataList = parentFragment.getParentPermission();

        for (int i = 0; i < permissionDataList.size(); i++) {

            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = permissionDataList.get(i);

            String menuCode = childrenDTO.getMenuCode();
            boolean hasPermission = childrenDTO.isHasPermission();


            switch (menuCode) {

                case "MSA04"://零售

                    if (hasPermission && judgeLocal(0)) {
                        list.add(new HomeTwoInnerEntity(0));
                    }

                    // The retail field permissions are stored in the application instance even
                    // when the retail module itself is hidden.
                    BaseApplication.mInstance.lineshouChildPermission = childrenDTO.getFieldPermission();

                    break;

                case "MSA05"://会员

                    // Membership is also hidden for one specific tenant id.
                    if (hasPermission && judgeLocal(1) && !"ZZQR".equals(UserManager.getUserxTenantId())) {
                        list.add(new HomeTwoInnerEntity(1));

                    }

                    break;

                case "MSA49"://导购任务完成情况

                    LogUtils.i("导购任务完成情况");
                    if (hasPermission && judgeLocal(2)) {

                        LogUtils.i("导购任务完成情况===");
                        list.add(new HomeTwoInnerEntity(2));

                    }

                    break;


                case "MSA06"://区域销售

                    if (hasPermission && judgeLocal(3)) {
                        list.add(new HomeTwoInnerEntity(3));
                    }


                    break;


                case "MSA08"://销售排行榜

                    rankingDataPermission = childrenDTO.getChildren();

                    if (hasPermission && judgeLocal(5)) {
                        list.add(new HomeTwoInnerEntity(5));
                    }

                    break;

            }


        }

        // With no stored order, entities sort by type ascending. Otherwise each entity gets its
        // index in the stored list as its order; for example, stored [5,0] gives type 5 order 0
        // and type 0 order 1, and the list is sorted by that.
        List<HomeSetEntity> homeShortLocalList = getLocalShort();

        //首次进入  默认 数据添加排序
        if (homeShortLocalList == null) {

            if (list != null && list.size() > 0) {

                Collections.sort(list, new Comparator<HomeTwoInnerEntity>() {
                    @Override
                    public int compare(HomeTwoInnerEntity entity1, HomeTwoInnerEntity entity2) {

                        return entity1.getType() - entity2.getType();//升序
                    }
                });

            }

        } else {//非初次进入

            for (int i = 0; i < homeShortLocalList.size(); i++) {

                int getType = homeShortLocalList.get(i).getType();

                for (int j = 0; j < list.size(); j++) {

                    if (getType == list.get(j).getType()) {
                        list.get(j).setOrder(i);
                        break;
                    }

                }

            }

            Collections.sort(list, new Comparator<HomeTwoInnerEntity>() {
                @Override
                public int compare(HomeTwoInnerEntity entity1, HomeTwoInnerEntity entity2) {
                    return entity1.getOrder() - entity2.getOrder();//升序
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

    @Override
    public void getRetailSuccess(RetailEntity rawData) {


        // A new type-0 entity replaces the first type-0 row and only that row is redrawn. If no
        // type-0 row is in the list, the result is dropped.
        HomeTwoInnerEntity homeTwoEntity = new HomeTwoInnerEntity(0);
        homeTwoEntity.setRetailEntity(rawData);

        for (int i = 0; i < adapter.getData().size(); i++) {

            if (adapter.getData().get(i).getType() == 0) {
                adapter.getData().set(i, homeTwoEntity);
                adapter.notifyItemChanged(i);
                break;
            }

        }


    }


    /**
     * Sorts by type ascending, ignoring any stored order, and redraws the whole list.
     */
    void updateList() {


        Collections.sort(list, new Comparator<HomeTwoInnerEntity>() {
            @Override
            public int compare(HomeTwoInnerEntity entity1, HomeTwoInnerEntity entity2) {

                return entity1.getType() - entity2.getType();//升序
            }
        });

        adapter.notifyDataSetChanged();

    }

    /**
     * 客户欠款
     * 暂时没用
     */
    @Override
    public void getCustomerDebtSuccess(List<CustomerDebtEntity> rawData) {

    }



    @Override
    public void getWholeSaleEntitySuccess(WholeSaleEntity rawData) {

        // Same replace-by-type pattern for type 4.
        HomeTwoInnerEntity homeTwoEntity = new HomeTwoInnerEntity(4);
        homeTwoEntity.setWholeSaleEntity(rawData);

        for (int i = 0; i < adapter.getData().size(); i++) {

            if (adapter.getData().get(i).getType() == 4) {
                adapter.getData().set(i, homeTwoEntity);
                adapter.notifyItemChanged(i);
                break;
            }

        }

    }


    /**
     * 销售排行榜
     */
    @Override
    public void getRankingSuccess(List<RankingEntity> rawData) {

        // Keeps a row only when its pxlx is "shop" with a granted MSA41 child, or "guider" with a
        // granted MSA42 child; all other pxlx values are dropped. When rawData is empty or
        // rankingDataPermission is null or empty, the existing row is left untouched.
        HomeTwoInnerEntity homeTwoEntity = new HomeTwoInnerEntity(5);

        if (rawData != null && rawData.size() > 0) {

            if (rankingDataPermission != null && rankingDataPermission.size() > 0) { //筛选 没有权限的数据


                List<RankingEntity> temp = new ArrayList<>();

                for (int i = 0; i < rawData.size(); i++) {


                    String pxlx = rawData.get(i).getPxlx();

                    if ("shop".equals(pxlx)) {

                        for (int j = 0; j < rankingDataPermission.size(); j++) {

                            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = rankingDataPermission.get(j);

                            if (childrenDTO.isHasPermission() && childrenDTO.getMenuCode().equalsIgnoreCase("MSA41")) {

                                temp.add(rawData.get(i));//门店对应上级节点有权限 则头部显示 门店排名

                            }

                        }


                    }

                    if ("guider".equals(pxlx)) {

                        for (int j = 0; j < rankingDataPermission.size(); j++) {

                            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = rankingDataPermission.get(j);

                            if (childrenDTO.isHasPermission() && childrenDTO.getMenuCode().equalsIgnoreCase("MSA42")) {

                                temp.add(rawData.get(i));//导购对应上级节点有权限 则头部显示 导购排名

                            }

                        }


                    }

                }

                // The filtered copy is stored, and rawData itself is left unchanged.
                homeTwoEntity.setRankingEntityList(temp);


                for (int i = 0; i < adapter.getData().size(); i++) {

                    if (adapter.getData().get(i).getType() == 5) {

                        adapter.getData().set(i, homeTwoEntity);
                        adapter.notifyItemChanged(i);
                        break;
                    }

                }


            }


        }


    }

    /**
     * 会员列表数据 占比 销售额
     */
    @Override
    public void getMemberShipConversionRateAmountDataSuccess(VIPCountEntity rawData) {

        // Same replace-by-type pattern for type 1.
        HomeTwoInnerEntity homeTwoEntity = new HomeTwoInnerEntity(1);
        homeTwoEntity.setVipCountEntity(rawData);

        for (int i = 0; i < adapter.getData().size(); i++) {

            if (adapter.getData().get(i).getType() == 1) {
                adapter.getData().set(i, homeTwoEntity);
                adapter.notifyItemChanged(i);
                break;
            }

        }

    }


    /**
     * 导购任务完成情况
     */
    @Override
    public void getReportTGuiderTaskListSuccess(GuiderTaskEntity rawData) {
        // Same replace-by-type pattern for type 2.
        HomeTwoInnerEntity homeTwoEntity = new HomeTwoInnerEntity(2);
        homeTwoEntity.setGuiderTaskEntity(rawData);

        for (int i = 0; i < adapter.getData().size(); i++) {

            if (adapter.getData().get(i).getType() == 2) {
                adapter.getData().set(i, homeTwoEntity);
                adapter.notifyItemChanged(i);
                break;
            }

        }
    }


    @Override
    public void getCategorySalesSuccess(List<CategorySalesEntity> rawData) {

        // Same replace-by-type pattern for type 6; the list is stored as received.
        HomeTwoInnerEntity homeTwoEntity = new HomeTwoInnerEntity(6);
        homeTwoEntity.setCategorySalesEntityList(rawData);

        for (int i = 0; i < adapter.getData().size(); i++) {

            if (adapter.getData().get(i).getType() == 6) {
                adapter.getData().set(i, homeTwoEntity);
                adapter.notifyItemChanged(i);
                break;
            }

        }


    }

    @Override
    public void getBrandSalesSuccess(List<BrandSalesEntity> rawData) {

        if (rawData != null && rawData.size() > 0) {

            // A header entry that holds only column titles is inserted at index 0 of the received
            // list itself, so it becomes the table's first line. A null or empty list gets no
            // header.
            BrandSalesEntity entity = new BrandSalesEntity();

            entity.setPpmcTitle("品牌名称");
            entity.setXsjeTitle("销售额");
            entity.setXsslTitle("销售数量");
            entity.setKdjTitle("客单价");
            entity.setXszbTitle("销售占比");
            entity.setSdslTitle("门店数");

            rawData.add(0, entity);

        }

        HomeTwoInnerEntity homeTwoEntity = new HomeTwoInnerEntity(7);
        homeTwoEntity.setBrandSalesEntityList(rawData);

        for (int i = 0; i < adapter.getData().size(); i++) {

            if (adapter.getData().get(i).getType() == 7) {
                adapter.getData().set(i, homeTwoEntity);
                adapter.notifyItemChanged(i);
                break;
            }

        }


    }

    /**
     * 区域销售情况
     */
    @Override
    public void getRegionalSalesDataSuccess(RegionalSalesEntity rawData) {

        // rawData must not be null, though its entities may be. The title row is inserted first,
        // as with brand sales.
        if (rawData.getEntities() != null && rawData.getEntities().size() > 0) {

            RegionalSalesEntity.EntitiesDTO entity = new RegionalSalesEntity.EntitiesDTO();

            entity.setQymcTitle("区域");
            entity.setXsjeTitle("销售额");
            entity.setXsslTitle("销售数量");
            entity.setKdjTitle("客单价");
            entity.setXszbTitle("店均");
            entity.setSdslTitle("门店数");

            rawData.getEntities().add(0, entity);

        }


        LogUtils.i("==getRegionalSalesDataSuccess===" + (rawData.getEntities() == null ? 0 : rawData.getEntities().size()));

        // Replaces the type-3 entity whose rows getNetData cleared before the request.
        HomeTwoInnerEntity homeTwoEntity = new HomeTwoInnerEntity(3);

        homeTwoEntity.setRegionalSalesEntity(rawData);

        for (int i = 0; i < adapter.getData().size(); i++) {

            if (adapter.getData().get(i).getType() == 3) {
                adapter.getData().set(i, homeTwoEntity);
                adapter.notifyItemChanged(i);
                break;
            }

        }


    }


    /**
     * item里面子控件点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        Intent intent;

        // Each branch passes the parent's filter as "condition" so the detail screen opens with
        // the same query.
        switch (view.getId()) {

            case R.id.ll_jw_quxsqk://去销售情况
                intent = new Intent(getContext(), TodaySalesVolumeActivity.class);
                intent.putExtra("condition", parentFragment.getParentJudge());//固定压入参数对象 维持二级界面 参数不变
                intent.putExtra("showList", parentFragment.getShowList());//固定压入门店权限对象
                startActivity(intent);
                break;

            case R.id.ll_fahuokehu_info://发货客户

                intent = new Intent(getContext(), CustomCenterActivity.class);
                intent.putExtra("condition", parentFragment.getParentJudge());//固定压入参数对象 维持二级界面 参数不变
                startActivity(intent);

                break;

            case R.id.tv_daogou_detail://导购任务详情
                intent = new Intent(getContext(), StoreTaskListActivity.class);
                intent.putExtra("condition", parentFragment.getParentJudge());//固定压入参数对象 维持二级界面 参数不变
                startActivity(intent);
                break;
        }


    }


    /**
     * 销售排行 点击事件
     * @param type
     */
    @Override
    public void click(String type) {

        // "shop" goes to TodaySalesVolumeActivity with the store list for particular tenant ids,
        // which differ between release and non-release builds, and to StoreRankListActivity for
        // all other tenants. "guider" goes to GuidRankListActivity, and any other value, including
        // null, goes to GoodsAnalysisListActivity.
        Intent intent;

        //排行榜点击跳转

        if ("shop".equals(type)) {

            if(ApiConstants.isRelease){
                if("GYJW".equals(UserManager.getUserxTenantId()) || "ZZQR".equals(UserManager.getUserxTenantId())){//门店排行跳转
                    intent = new Intent(getContext(), TodaySalesVolumeActivity.class);
                    intent.putExtra("condition", parentFragment.getParentJudge());//固定压入参数对象 维持二级界面 参数不变
                    intent.putExtra("showList", parentFragment.getShowList());//固定压入门店权限对象
                }else{

                    intent = new Intent(getContext(), StoreRankListActivity.class);
                    intent.putExtra("condition", parentFragment.getParentJudge());
                }
            }else{

                if("E3F8".equals(UserManager.getUserxTenantId())){//门店排行跳转
                    intent = new Intent(getContext(), TodaySalesVolumeActivity.class);
                    intent.putExtra("condition", parentFragment.getParentJudge());//固定压入参数对象 维持二级界面 参数不变
                    intent.putExtra("showList", parentFragment.getShowList());//固定压入门店权限对象
                }else{

                    intent = new Intent(getContext(), StoreRankListActivity.class);
                    intent.putExtra("condition", parentFragment.getParentJudge());
                }
            }


            startActivity(intent);

        } else if ("guider".equals(type)) {//导购

            intent = new Intent(getContext(), GuidRankListActivity.class);
            intent.putExtra("condition", parentFragment.getParentJudge());


            startActivity(intent);
        } else {//商品

            intent = new Intent(getContext(), GoodsAnalysisListActivity.class);
            intent.putExtra("condition", parentFragment.getParentJudge());

            startActivity(intent);
        }


    }
}
