/*
 * Edits and saves a data-permission entity for either a staff member or a permission group. The
 * intent's authCategory decides both the load call and the save call. A load callback stores the
 * entity and builds a tabbed pager with one AuthDataFragment per category. A channel tab is added
 * first only when the entity allows it. Tab clicks move the pager and record the tab index. Save
 * reads that index to decide whether to enforce the supplier rule. Save then copies the entity
 * into a new one, with null lists replaced by empty ones, and sends it to the endpoint that
 * matches the category.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IOtherAuthorizationContract;
import com.galronex.f8laike.entity.AuthDataEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PriceEntity;
import com.galronex.f8laike.presenter.OtherAuthorizationPresenter;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.AuthDataFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AuthorizationDataActivity extends XDBaseActivity<IOtherAuthorizationContract.View, OtherAuthorizationPresenter> implements IOtherAuthorizationContract.View {
    /**
     * "staff" in any letter case chooses the staff endpoints; any other value, or null when the
     * extra is missing, chooses the group endpoints.
     */
    private String authCategory = "";

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.et_keyword)
    EditText editText;
    /**
     * Entity shared by the whole screen; getParentData exposes it, and save reads every field from
     * it.
     */
    public AuthDataEntity data;

    /**
     * Staff code or permission group code, depending on authCategory; save attaches it as one or
     * the other.
     */
    private String code;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("数据授权");

        // The category is read once here, and the same test is repeated in onClick, so load and
        // save always use the same kind of endpoint.
        authCategory = getIntent().getStringExtra("authCategory");
        code = getIntent().getStringExtra("code");
        if ("staff".equalsIgnoreCase(authCategory)){ //员工
            mPresenter.getStaffDataPermissionList(code);
        }else {
            mPresenter.getDataList(code);
        }

    }

    @Override
    public OtherAuthorizationPresenter initPresenter() {
        return new OtherAuthorizationPresenter();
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
    public void showDispalyNames(List<DisplayNameEntity> dataList) {

    }

    @Override
    public void getPriceSuccess(PriceEntity body) {

    }

    @Override
    public void getStaffPricePermissionListSuccess(PriceEntity body) {

    }

    /**
     * Both load callbacks store the entity and then build the tabs, because initView reads data
     * right away.
     */
    @Override
    public void getStaffDataPermissionListSuccess(AuthDataEntity body) {
        this.data = body;
        initView();
    }

    @Override
    public void saveStaffPermissionSuccess(String title, Object body) {
        finish();
    }

    @OnClick({R.id.save, R.id.tv_search})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            // Clicking save before the entity has loaded sends nothing.
            if (data == null) {
                return;
            }
            // A new entity is built instead of sending data as it is, so that every list field is
            // non-null in the request.
            AuthDataEntity data1 = new AuthDataEntity();

            data1.setChannels(data.getChannels() != null ? data.getChannels() : new ArrayList<>());
            data1.setStoreRegion(data.getStoreRegion() != null ? data.getStoreRegion() : new ArrayList<>());
            data1.setStoreCategory(data.getStoreCategory() != null ? data.getStoreCategory() : new ArrayList<>());
            data1.setWarehouseRegion(data.getWarehouseRegion() != null ? data.getWarehouseRegion() : new ArrayList<>());
            data1.setWarehouseCategory(data.getWarehouseCategory() != null ? data.getWarehouseCategory() : new ArrayList<>());
            data1.setAllBrand(data.isAllBrand());
            data1.setAllChannel(data.isAllChannel());
            data1.setAllSupplier(data.isAllSupplier());
            data1.setAllStore(data.isAllStore());
            data1.setAllWarehouse(data.isAllWarehouse());
            // The supplier tab's position depends on the channel tab: with channels visible the
            // tabs are channel 0, store 1, warehouse 2, supplier 3, brand 4, and without them
            // supplier is 2. The check runs only while that tab is selected. It rejects both a
            // null and an empty supplier list unless all suppliers is set.
            if (index == (data.isChannelPermissionVisible() ? 3 : 2)) {
                //点击供货商时需要判断供货商是否选择
                if (!data.isAllSupplier() && data.getSuppliers() == null) {
                    ToastUtils.showShort("请至少选择一个供货商");
                    return;
                } else if (!data.isAllSupplier() && data.getSuppliers() != null && data.getSuppliers().size() == 0) {
                    ToastUtils.showShort("请至少选择一个供货商");
                    return;
                }
            }
            // These lists are copied only after the supplier check, but nothing is sent until the
            // presenter call, so the early return leaves nothing half-saved.
            data1.setWarehouses(data.getWarehouses() != null ? data.getWarehouses() : new ArrayList<>());
            data1.setBrands(data.getBrands() != null ? data.getBrands() : new ArrayList<>());
            data1.setStores(data.getStores() != null ? data.getStores() : new ArrayList<>());
            data1.setSuppliers(data.getSuppliers() != null ? data.getSuppliers() : new ArrayList<>());
            data1.setOtherStorePermissions(data.getOtherStorePermissions()!= null ? data.getOtherStorePermissions(): new ArrayList<>());
            data1.setOtherWarehousePermission(data.getOtherWarehousePermission()!= null ? data.getOtherWarehousePermission(): new ArrayList<>());

            // For staff the code is stored as the staff code, and otherwise as the permission
            // group code.
            if ("staff".equalsIgnoreCase(authCategory)){
                data1.setStaffCode(code);
                mPresenter.saveStaffDataPermission(data1);
                LogUtils.i("=======saveStaffDataPermission");
            }else {
                LogUtils.i("=======saveData");
                data1.setPermissionGroupCode(code);
                mPresenter.saveData(data1);
            }
        } else if (id == R.id.tv_search) {
            ((AuthDataFragment) fragments.get(viewPager.getCurrentItem())).getSearchData(editText.getText().toString());
        }
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    /**
     * Gives access to the shared entity held by this screen.
     */
    public AuthDataEntity getParentData() {
        return data;
    }

    @Override
    public void savePriceSuccess(Object body) {
        finish();
    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorType(int typeRequest) {

    }

    @Override
    public void getDataSuccess(AuthDataEntity body) {
        this.data = body;
        initView();
    }

    /**
     * Requires data to be set. The order in which fragments are added must match the order of
     * titles, because both lists are indexed by the same tab position.
     */
    private void initView() {
        // The channel page and title are added only when the entity allows channels, and that
        // moves every later tab up by one.
        if (data.isChannelPermissionVisible())
            fragments.add(AuthDataFragment.newInstance(41));
        fragments.add(AuthDataFragment.newInstance(2));
        fragments.add(AuthDataFragment.newInstance(4));
        fragments.add(AuthDataFragment.newInstance(3));
        fragments.add(AuthDataFragment.newInstance(5));
        List<String> titles = new ArrayList<>();
        if (data.isChannelPermissionVisible())
            titles.add("渠道");
        titles.add("商店权限");
        titles.add("仓库");
        titles.add("供货商");
        titles.add("品牌");
        final FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        // Page changes are meant to go through the title click handler below, which applies the
        // channel rule and updates index.
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When channels are shown, every tab switch is refused until at least one
                        // channel is chosen or all channels is set. For example, an empty channel
                        // list with all channels false keeps the user on the current tab and shows
                        // a toast.
                        if ((data.isChannelPermissionVisible() && (data.getChannels() == null || data.getChannels().size() <= 0)) && !data.isAllChannel()) {
                            baseShowToast("请先选择渠道");
                        } else {
                            viewPager.setCurrentItem(index);
                            // Stored on the activity so that save can tell whether the supplier
                            // tab is the one being shown.
                            AuthorizationDataActivity.this.index = index;
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator linePagerIndicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                linePagerIndicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so the title highlight follows the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Starts at 0, the first tab, and changes only through title clicks that pass the channel
     * check.
     */
    private int index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization_data_list;
    }
}
