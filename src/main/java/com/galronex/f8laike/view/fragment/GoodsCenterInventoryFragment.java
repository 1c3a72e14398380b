/*
 * Shows per-colour inventory for one goods code as a tab strip over a pager of
 * GoodsInventoryDetailFragment children. The code arrives in the SPDM argument, and loadData
 * captures the host GoodsCenterInfoActivity and asks the presenter for goods attributes. The
 * presenter's showGoodsAttr callback then builds one tab and child for each colour entry. Children
 * load on demand: selecting a page or calling refreshInnerFragments runs loadData on the visible
 * child only, and most of the other contract callbacks are left empty.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IGoodsCenterInventoryContract;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsXCEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.presenter.GoodsInventoryPresenter;
import com.galronex.f8laike.view.activity.GoodsCenterInfoActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class GoodsCenterInventoryFragment extends XDBaseFragment<IGoodsCenterInventoryContract.View, GoodsInventoryPresenter> implements IGoodsCenterInventoryContract.View {
    @BindView(R.id.fragment_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.fragment_magic_indicator)
    MagicIndicator magicIndicator;

    private GoodsCenterInfoActivity activity;
    /**
     * The goods code read from the arguments in initViewsAndEvents; it is passed to the presenter
     * and to nothing else here.
     */
    private String SPDM;
    /**
     * Rebuilt on every attribute result, with index i being tab i and page i.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        // Precondition: create this fragment through newInstance, so that an arguments bundle
        // holding SPDM exists.
        SPDM = getArguments().getString("SPDM");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }



    public static Fragment newInstance(String SPDM) {
        Fragment fragment = new GoodsCenterInventoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SPDM", SPDM);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GoodsInventoryPresenter initPresenter() {
        return new GoodsInventoryPresenter();
    }

    @Override
    public void loadData() {
        if (getActivity() instanceof GoodsCenterInfoActivity) {
            activity = (GoodsCenterInfoActivity) getActivity();
        }

        getGoodXC();
    }

    /**
     * Reloads only the child that is on screen. The guards cover calls made before attributes
     * arrive, when fragments is empty, and an index past the list; with three colours, for
     * example, only indices 0 to 2 reach loadData.
     */
    public void refreshInnerFragments() {
        if (viewPager != null && fragments != null && fragments.size() > 0) {
            int currentIndex = viewPager.getCurrentItem();
            LogUtils.i("======"+currentIndex);
            if (currentIndex < 0 || currentIndex >= fragments.size()) {
                return;
            }
            Fragment fragment = fragments.get(currentIndex);
            if (fragment instanceof GoodsInventoryDetailFragment) {
                ((GoodsInventoryDetailFragment) fragment).loadData();
            }
        }
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String loading) {
        baseShowLoading(loading);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_center_inventory;
    }


    @Override
    public void showGoodsStock(GoodsCenterGoodsXCEntity goodsCenterGoodsXCEntity) {
    }

    public void getGoodXC() {
        // Requests attributes only when the host activity was captured and its getParentJudge is
        // non-null. Otherwise no request is sent and no tabs are built.
        if (activity != null && activity.getParentJudge() != null) {
            mPresenter.getGoodsAttr(SPDM);
        }
    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity goodsAttrEntity) {
        // A null result leaves the previous tabs in place.
        if (goodsAttrEntity != null) {
            initView(goodsAttrEntity.getGoodsColors());
        }

    }

    /**
     * Builds the tabs from the colour list: ggmc gives each title, and ggdm and spdm configure
     * each child. A null or empty list yields zero tabs, while the adapter and strip are still
     * installed.
     */
    private void initView(List<GoodsAttrEntity.GoodsColorsDTO> data) {
        // Clearing first keeps a repeated attribute result from appending duplicate pages.
        fragments.clear();

        List<String> titles = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                titles.add(data.get(i).getGgmc());
                fragments.add(GoodsInventoryDetailFragment.newInstance(data.get(i).getGgdm(), data.get(i).getSpdm()));
            }
        }
        // Uses the activity's fragment manager rather than this fragment's child manager, so the
        // pages are managed by the activity.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(activity.getMContext());
        // With adjust mode off, titles keep their own width and scroll when there are many
        // colours.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(activity.getMContext());
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setTypeface(null, Typeface.BOLD);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                // excute when you click title
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("TAG", "onClick: index == "+index);
                        // Unlike in the rank list, every title click here switches the page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Loads data for the newly selected child. Bounds are checked because initView can
                // rebuild the list.
                if (fragments == null) return;
                if (position < 0 || position >= fragments.size()) {
                    return;
                }

                Fragment fragment = fragments.get(position);
                if (fragment instanceof GoodsInventoryDetailFragment) {
                    ((GoodsInventoryDetailFragment) fragment).loadData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @Override
    public void showGoodsKcsl(InventoryCountEntity inventoryCountEntity) {

    }


    /**
     * Type 1002 goes to refreshDataError and any other type goes to refreshDataFinish; both are
     * empty here, so errors have no visible effect in this fragment.
     */
    @Override
    public void showErrorType(int type) {
        if (type == 1002) {
            refreshDataError();
        } else {
            refreshDataFinish();
        }
    }

    @Override
    public void deleteSuccess(Object result, int what) {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }
}
