/*
 * Shows a member's shopping records, either as one paged list fetched through the presenter or,
 * when any of three button permissions is held, as a tabbed pager of child record fragments.
 * initViewsAndEvents reads the phone number and gkdm from the arguments, runs initPermission to
 * set the three flags, then shows one of the two layouts. In list mode, onRefresh and onLoadMore
 * set the page counter and call the presenter, whose callbacks showShopRecord, refreshDataFinish,
 * refreshDataError and refreshDataNo fill the adapter and settle the refresh layout. A
 * TabChangeEvent posted on EventBus switches the pager tab; the fragment registers in
 * initViewsAndEvents and unregisters in onDestroy.
 */
package com.galronex.f8laike.view.fragment.member;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IMemberDetailContract;
import com.galronex.f8laike.databinding.FragmentMemberRecordBinding;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberJcListBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberSxListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.event.TabChangeEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.MemberDetailPresenter;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.view.activity.member.MemberDetailActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.member.adapter.MemberRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 会员信息 购物记录
 * **/
public class MemberRecordFragment extends XDBaseFragment<IMemberDetailContract.View,MemberDetailPresenter> implements IMemberDetailContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Button permissions of the last child menu that initPermission matched; only read inside that
     * method.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions;

    private  FragmentMemberRecordBinding binding;
    /**
     * Handed to MemberRecordAdapter as its initial data; records arrive later through setNewData
     * and addData.
     */
    private List<MemberOnlineBean> recordList;
    private MemberRecordAdapter adapter;
    private String phoneNumber;
    private String gkdm;
    /**
     * One-based page index: onRefresh sets it to 1, onLoadMore increments it, refreshDataError
     * steps it back when above 1.
     */
    private int page = 1;
    /**
     * Page size, sent to the presenter as a string together with page.
     */
    private int size = 10;

    /**
     * Permission flags set by initPermission, which only ever sets them to true; any one being
     * true selects pager mode, and each true flag adds one tab.
     */
    private boolean isOnline;
    private boolean isShexiao;
    private boolean isJichun;
    /**
     * Cast in onAttach, so the host must be a MemberDetailActivity or attaching throws
     * ClassCastException; initPermission reads isClient from it.
     */
    private MemberDetailActivity activity;

    /**
     * Stores the values under "member_phone" and "GKDM", the keys initViewsAndEvents reads back.
     */
    public static MemberRecordFragment newInstance(String phoneNumber, String gkdm) {
        MemberRecordFragment fragment = new MemberRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("member_phone", phoneNumber);
        bundle.putString("GKDM", gkdm);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MemberDetailActivity)context;
    }

    @Override
    protected View getLayoutView(ViewGroup parent) {
        binding = FragmentMemberRecordBinding.inflate(getLayoutInflater(), parent, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        Bundle args = getArguments();
        EventBus.getDefault().register(this);
        // Without arguments nothing below runs: no permission check, no list and no pager are set
        // up.
        if (args != null) {
            LogUtils.i("initViewsAndEvents");
            phoneNumber = args.getString("member_phone");
            gkdm = args.getString("GKDM");
            // Must run before the branch, because the branch tests the flags it sets.
            initPermission();
            if(isOnline || isShexiao || isJichun){
                LogUtils.i("========");
               binding.llViewpage.setVisibility(View.VISIBLE);
                binding.refreshLayout.setVisibility(View.GONE);
                initViewPager(phoneNumber, gkdm);
                // Still sends a page-1 request; in this mode adapter stays null, so showShopRecord
                // leaves the result unused.
                onRefresh(binding.refreshLayout);
            }else{
                LogUtils.i("========");
                binding.llViewpage.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                initRecyclerView();
            }
        }
    }
    /**
     * Sets up list mode: pull-down refresh is disabled so only swipe-up load-more is offered, and
     * the closing onRefresh call loads page 1.
     */
    private void initRecyclerView() {
        binding.rvVipOnline.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MemberRecordAdapter(recordList);
        binding.rvVipOnline.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        //进入界面设置列表
        onRefresh(binding.refreshLayout);
    }

    /**
     * Walks the permission tree along one of two paths chosen by activity.isClient(): menu MSA02
     * then child MSA1002 for a client, otherwise menu MSA80 then child MSA81. Within the matched
     * child, a granted QX91 sets isOnline, QX84 sets isShexiao and QX85 sets isJichun. A null
     * permission entity leaves all three false, and a later call can only add flags, never clear
     * them.
     */
    private void initPermission() {
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if(permission !=null){
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();
            if(activity.isClient()){
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermission : menuPermissions) {
                    if("MSA02".equals(menuPermission.getMenuCode())){
                        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermission.getChildren();
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                            if("MSA1002".equals(child.getMenuCode())){
                                buttonPermissions = child.getButtonPermissions();
                                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                                    if("QX91".equals(buttonPermission.getButtonCode())){
                                        if(buttonPermission.isHasPermission()){
                                            isOnline = true;
                                        }
                                    }else if("QX84".equals(buttonPermission.getButtonCode())){
                                        if(buttonPermission.isHasPermission()){
                                            isShexiao = true;
                                        }
                                    }else if("QX85".equals(buttonPermission.getButtonCode())){
                                        if(buttonPermission.isHasPermission()){
                                            isJichun = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermission : menuPermissions) {
                    if("MSA80".equals(menuPermission.getMenuCode())){
                        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermission.getChildren();
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                            if("MSA81".equals(child.getMenuCode())){
                                buttonPermissions = child.getButtonPermissions();
                                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                                    if("QX91".equals(buttonPermission.getButtonCode())){
                                        if(buttonPermission.isHasPermission()){
                                            isOnline = true;
                                        }
                                    }else if("QX84".equals(buttonPermission.getButtonCode())){
                                        if(buttonPermission.isHasPermission()){
                                            isShexiao = true;
                                        }
                                    }else if("QX85".equals(buttonPermission.getButtonCode())){
                                        if(buttonPermission.isHasPermission()){
                                            isJichun = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager(String number, String gkdm) {
        // Builds tabs in a fixed order: the offline tab (type 2) always comes first, then online
        // (1), shexiao (3) and jichun (4) as their flags allow. Example: with only isShexiao true
        // the titles are 线下 and 赊销, holding types 2 and 3 at positions 0 and 1. Each title and its
        // fragment are added together, so both lists keep the same indexes.
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        //线下
        titleList.add("线下");
        fragments.add(MemberOnlineFragment.newInstance(number, 2, gkdm));
        if(isOnline){
            //线上
            titleList.add("线上");
            fragments.add(MemberOnlineFragment.newInstance(number, 1, gkdm));
        }
        if(isShexiao){
            //赊销
            titleList.add("赊销");
            fragments.add(MemberOnlineFragment.newInstance(number, 3, gkdm));
        }

        if(isJichun){
            //寄存
            titleList.add("寄存");
            fragments.add(MemberOnlineFragment.newInstance(number, 4, gkdm));
        }
        //先创建adapter
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The child fragment manager keeps the tab pages inside this fragment's lifecycle.
        MainPagerAdapter mAdapter = new MainPagerAdapter(childFragmentManager, fragments);
        binding.viewpager.setAdapter(mAdapter);
        // The page callbacks are empty; the indicator follows the pager through
        // ViewPagerHelper.bind at the end.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //再创建titles
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Title count equals page count, since titleList and fragments grow in step.
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getActivity());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i("======点击11");
                        if(binding!=null){
                            LogUtils.i("======点击");
                            // index is the tab's position in titleList, which is also its page
                            // position in the adapter.
                            binding.viewpager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);//设置与title内容一样宽度
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so scrolling and page selection move the highlighted
        // title.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }

    @Override
    public MemberDetailPresenter initPresenter() {
        return new MemberDetailPresenter();
    }

    /**
     * Page and size are sent as strings with the phone number and gkdm from the arguments; the
     * reply comes back through showShopRecord or refreshDataError.
     */
    private void getList() {
        mPresenter.getMemberOfflineShop(page +"", size +"", phoneNumber, gkdm);
    }

    @Override
    public void refreshDataFinish() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Rolls back the page a failed load-more asked for, so the next swipe asks for it again.
        // Example: page 3 fails, page goes back to 2, and the next onLoadMore requests 3 again. A
        // failed page 1 stays at 1.
        if(page > 1){
            page--;
        }
        // Passing false ends both refresh states as failed rather than successful.
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void refreshDataNo() {
        //没有更多数据的时候
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        // Lifts an earlier no-more-data state so load-more works again; onRefresh calls this
        // before refetching.
        binding.refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // errorType is ignored; the empty layout is set only in list mode, where adapter exists.
        if(adapter!=null){
            adapter.setEmptyView(R.layout.base_empty);
        }
    }
    @Override
    public void showJcList(MemberJcListBean bean) {

    }

    @Override
    public void showSxList(MemberSxListBean bean) {

    }

    @Override
    public void showLoading(String msg) {

    }
    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showCheckCard(FormNullEntity entity, String checkPassword) {

    }

    @Override
    public void showMarkName(String markName, int visitNo) {

    }

    @Override
    public void showTags(MemberTagListBean tagListBean) {

    }

    @Override
    public void showMemberDetail(MemberDetailBean body) {

    }

    @Override
    public void showCardStatus(CustomerVirtualCardBean myCustomerVirtualCardBean, String cardStatusType) {

    }

    @Override
    public void showMemberCoupon(MemberCouponBean body) {

    }

    @Override
    public void showSendCard(CustomerVirtualCardBean customerVirtualCardBean) {

    }


    /**
     * A null list, or pager mode with its null adapter, changes nothing. A non-empty list replaces
     * the data on page 1 and is appended on later pages. An empty list shows the empty view on
     * page 1 and ends paging on later pages. Example: page 2 returns no rows, so refreshDataNo
     * stops further load-more while page stays 2.
     */
    @Override
    public void showShopRecord(List<MemberOnlineBean> list) {
        if(list !=null){
            if(adapter !=null){
                if(list.size()>0){
                    if(page == 1){
                        adapter.setNewData(list);
                    }else{
                        adapter.addData(list);
                    }
                }else{
                    if(page == 1){
                        showErrorType(1001);
                    }else{
                        refreshDataNo();
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The view comes from view binding in getLayoutView.
        return 0;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page is reset first so the reply lands in the page-1 branch of showShopRecord; the
        // adapter's list is then cleared in place, which is skipped in pager mode.
        page = 1;
        resetDataNo();
        if(adapter!=null){
            adapter.getData().clear();
        }
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increment happens before the request; refreshDataError undoes it if the request fails.
        page++;
        getList();
    }



    /**
     * Runs on the main thread and passes the position straight to the pager as a page index, so it
     * refers to whichever tab sits there for the current permission flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangeEvent(TabChangeEvent event) {
        LogUtils.i("======="+event.getPosition());
        binding.viewpager.setCurrentItem(event.getPosition(),true);
    }
    @Override
    public void onDestroy() {
        // Pairs with the register call in initViewsAndEvents.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
