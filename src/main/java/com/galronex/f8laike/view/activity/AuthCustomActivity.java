/*
 * Loads menu permission beans for the permission group named by the 'code' extra and saves them
 * back through AuthorizationGroupPresenter. On startup the list is requested. ShowCustomMeauList
 * stores the returned beans as the first entry of mList and an empty list as the second, and
 * initViewPager2 builds one MeauCustomFragment per entry plus a two-title MagicIndicator bound to
 * the ViewPager. The toolbar save image calls saveAuth, which sends every bean of mList under the
 * key 'menus', and saveSuccess closes the screen. A separate path through onClick and
 * initViewPager assembles a SaveMenuPermission from firstLevelList and allList.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IAuthorizationGroupContract;
import com.galronex.f8laike.entity.AuthGroupListEntity;
import com.galronex.f8laike.entity.CustomEntity;
import com.galronex.f8laike.entity.GroupMeauEntity;
import com.galronex.f8laike.entity.SaveMenuPermission;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.entity.bean.CustomDocAuthBean;
import com.galronex.f8laike.presenter.AuthorizationGroupPresenter;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.MeauCustomFragment;
import com.galronex.f8laike.view.fragment.MeauFragment;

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

public class AuthCustomActivity extends XDBaseActivity<IAuthorizationGroupContract.View, AuthorizationGroupPresenter> implements IAuthorizationGroupContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.save)
    TextView tvSave;

    /**
     * Permission group code from the 'code' extra; sent to the presenter when loading and stored
     * in SaveMenuPermission by onClick.
     */
    private String code;
    /**
     * Menu type from the 'MENU_TYPE' extra, -1 when absent; read only when onClick builds
     * SaveMenuPermission.
     */
    private int menu_type;

    public List<GroupMeauEntity.EntityDTO> list = new ArrayList<>();
    /**
     * Pages of CustomEntity trees walked by onClick; each top-level entry and each of its
     * secondList children becomes one permission record.
     */
    public List<List<CustomEntity>> allList = new ArrayList<>();
    List<CustomAuthBean> customList = new ArrayList<>();
    List<CustomAuthBean> customPierceList = new ArrayList<>();
    /**
     * One list per tab: index 0 holds the loaded beans and index 1 the customPierceList, which
     * starts empty. The lists are added by reference, so later changes to customList or
     * customPierceList appear in mList and in what saveAuth sends.
     */
    public List<List<CustomAuthBean>> mList = new ArrayList<>();
    /**
     * Pages handed to MainPagerAdapter; both pager builders append to it.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Top-level menu records with status 1, filled by initViewPager and copied to the front of the
     * menu list that onClick sends. initViewPager2 clears it and adds none.
     */
    List<SaveMenuPermission.CustomerPermissionMenuListBean> firstLevelList = new ArrayList<>();


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("自定义报表授权");
        code = getIntent().getStringExtra("code");
        menu_type = getIntent().getIntExtra("MENU_TYPE", -1);
        // The toolbar image is this screen's save action, and the layout's own save text view is
        // hidden.
        setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> saveAuth());
        tvSave.setVisibility(View.GONE);
        mPresenter.getCustomGroupMeauList(code);
    }

    private void saveAuth() {

        // Flattens the tab lists in mList order, so the beans of tab 0 come before those of tab 1.
        List<CustomAuthBean> showList = new ArrayList<>();

        for (List<CustomAuthBean> list1 : mList) {
            showList.addAll(list1);
        }


        JSONObject objMap = new JSONObject();
        // The request body is a JSON object whose single 'menus' key holds the serialized beans.
        objMap.put("menus", JSONObject.toJSON(showList));
        mPresenter.saveCustomMenuPermission(objMap);

    }

    @Override
    public AuthorizationGroupPresenter initPresenter() {
        return new AuthorizationGroupPresenter();
    }

    @Override
    public void showToast(String tips) {
        baseShowToast(tips);
    }

    @Override
    public void showLoading(String loadingTips) {
        baseShowLoading(loadingTips);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showGroupList(AuthGroupListEntity authGroupListEntity) {

    }

    @Override
    public void ShowCustomMeauList(List<CustomAuthBean> authBeanList) {
        // A null or empty response leaves the pager unbuilt.
        if (authBeanList != null && authBeanList.size() > 0) {

            customList.addAll(authBeanList);
            mList.add(customList);
            mList.add(customPierceList);
            initViewPager2();
        }

    }

    private void initViewPager2() {

        List<String> titles = new ArrayList<>();
        titles.add("自定义开发");
        titles.add("被穿透报表");

        firstLevelList.clear();

        // Creates one MeauCustomFragment per mList entry, passing its index; with the two lists
        // added in ShowCustomMeauList this yields two pages, matching the two titles.
        for (int i = 0; i < mList.size(); i++) {
            fragments.add(MeauCustomFragment.newInstance(i));
        }

        FragmentManager childFragmentManager = getSupportFragmentManager();
        MainPagerAdapter vpAdapter = new MainPagerAdapter(childFragmentManager, fragments);
        viewPager.setAdapter(vpAdapter);
        viewPager.setScanScroll(false);

        CommonNavigator navigator = new CommonNavigator(getMContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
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
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline indicator is sized to the title's content width and drawn in the
                // theme blue.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Keeps the indicator's selection and scrolling in step with the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void saveSuccess() {
        finish();
    }


    @Override
    public void ShowCustomDocMeauList(List<CustomDocAuthBean> authBeanList) {

    }

    /**
     * Builds one title, one MeauFragment and one status-1 firstLevelList record per menu entity,
     * in list order, so title i, page i and record i all refer to entity i.
     */
    private void initViewPager(List<GroupMeauEntity.EntityDTO> list) {
        List<String> titles = new ArrayList<>();
        firstLevelList.clear();

        for (int i = 0; i < list.size(); i++) {
            SaveMenuPermission.CustomerPermissionMenuListBean bean = new SaveMenuPermission.CustomerPermissionMenuListBean();
            bean.setMenuCode(list.get(i).getMenuCode());
            bean.setStatus(1);
            firstLevelList.add(bean);
            titles.add(list.get(i).getMenuName());
            fragments.add(MeauFragment.newInstance(i));
        }

        FragmentManager childFragmentManager = getSupportFragmentManager();
        MainPagerAdapter vpAdapter = new MainPagerAdapter(childFragmentManager, fragments);
        viewPager.setAdapter(vpAdapter);
        viewPager.setScanScroll(false);

        CommonNavigator navigator = new CommonNavigator(getMContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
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
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    public void showGroupMeauList(GroupMeauEntity groupMeauEntity) {

    }

    @Override
    @OnClick({R.id.save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // Assembles the save payload: group code and menu type, a menu list that starts
                // with the firstLevelList records, and a product list. The walk over allList below
                // adds to both lists.
                SaveMenuPermission permission = new SaveMenuPermission();
                permission.setMenuType(menu_type);
                permission.setPermissionGroupCode(code);
                List<SaveMenuPermission.CustomerPermissionMenuListBean> customerPermissionMenuList = new ArrayList<>();
                customerPermissionMenuList.addAll(firstLevelList);

                List<SaveMenuPermission.CustomerPermissionProductListBean> customerPermissionProductList = new ArrayList<>();
                permission.setCustomerPermissionMenuList(customerPermissionMenuList);
                permission.setCustomerPermissionProductList(customerPermissionProductList);
                // Visits each top-level entity and then its direct secondList children, without
                // descending further. Level 1 entities become menu records, and any other level
                // becomes a product record that also carries the entity's code. Status is 1 when
                // isHasPermision is true and 0 otherwise. Example: a level-1 entry A with
                // permission and a level-2 child B without it add the menu record (A's menu code,
                // 1) and the product record (B's menu code, B's code, 0).
                for (int i = 0; i < allList.size(); i++) {
                    List<CustomEntity> meauList = allList.get(i);
                    for (int j = 0; j < meauList.size(); j++) {
                        CustomEntity meauEntity = meauList.get(j);
                        if (meauEntity.getLevel() == 1) {
                            SaveMenuPermission.CustomerPermissionMenuListBean bean = new SaveMenuPermission.CustomerPermissionMenuListBean();
                            bean.setStatus(meauEntity.isHasPermision() ? 1 : 0);
                            bean.setMenuCode(meauEntity.getMenuCode());
                            customerPermissionMenuList.add(bean);
                        } else {
                            SaveMenuPermission.CustomerPermissionProductListBean bean = new SaveMenuPermission.CustomerPermissionProductListBean();
                            bean.setStatus(meauEntity.isHasPermision() ? 1 : 0);
                            bean.setMenuCode(meauEntity.getMenuCode());
                            bean.setProductPermissionsCode(meauEntity.getCode());
                            customerPermissionProductList.add(bean);
                        }

                        List<CustomEntity> secondList = meauEntity.getSecondList();
                        if (secondList != null && secondList.size() > 0) {
                            for (int k = 0; k < secondList.size(); k++) {
                                CustomEntity meauEntity2 = secondList.get(k);
                                if (meauEntity2.getLevel() == 1) {
                                    SaveMenuPermission.CustomerPermissionMenuListBean bean = new SaveMenuPermission.CustomerPermissionMenuListBean();
                                    bean.setStatus(meauEntity2.isHasPermision() ? 1 : 0);
                                    bean.setMenuCode(meauEntity2.getMenuCode());
                                    customerPermissionMenuList.add(bean);
                                } else {
                                    SaveMenuPermission.CustomerPermissionProductListBean bean = new SaveMenuPermission.CustomerPermissionProductListBean();
                                    bean.setStatus(meauEntity2.isHasPermision() ? 1 : 0);
                                    bean.setMenuCode(meauEntity2.getMenuCode());
                                    bean.setProductPermissionsCode(meauEntity2.getCode());
                                    customerPermissionProductList.add(bean);
                                }
                            }
                        }
                    }
                }

                mPresenter.saveMenuPermission(permission);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_meanu_list;
    }

    /**
     * The contract's list-refresh, add and error callbacks do nothing on this screen.
     */
    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void addSuccess() {

    }

    @Override
    public void showErrorType(int type) {
    }
}
