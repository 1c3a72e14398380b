/*
 * Lets the user view and change which menus and permissions a permission group holds. The group's
 * code and a menu type come from the launching Intent. On start it asks the presenter for the
 * group's menu tree. showGroupMeauList then turns each top-level entry into a list of CustomEntity
 * items in allList, and builds one MeauFragment page and one tab title per entry, all in the same
 * order. The save button walks firstLevelList and allList to build a SaveMenuPermission request,
 * and saveSuccess closes the screen. Until the tree has loaded, both lists are empty, so a save
 * sends only the group code and menu type with empty lists.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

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

public class AuthorizationGroupMeanuListActivity extends XDBaseActivity<IAuthorizationGroupContract
                .View, AuthorizationGroupPresenter>
        implements IAuthorizationGroupContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    /**
     * Permission group code from the "code" extra; used both to load the tree and as the group
     * code when saving.
     */
    private String code;
    /**
     * Top-level entries from the last non-empty response; index i here matches index i in allList,
     * in the tab titles and in the fragments.
     */
    public List<GroupMeauEntity.EntityDTO> list = new ArrayList<>();
    /**
     * One inner list per top-level entry, filled by handlerData; onClick reads it to collect every
     * menu and permission flag.
     */
    public List<List<CustomEntity>> allList = new ArrayList<>();

    /**
     * Pages for the view pager, one per top-level entry, each created with its position.
     */
    List<Fragment> fragments = new ArrayList<>();
    //一级权限显示
    List<SaveMenuPermission.CustomerPermissionMenuListBean> firstLevelList = new ArrayList<>();
    /**
     * Value of the "MENU_TYPE" extra, or -1 when the Intent lacks it; sent as a string when
     * loading and as an int when saving.
     */
    private  int menu_type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_meanu_list;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("菜单授权");
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        menu_type=intent.getIntExtra("MENU_TYPE",-1);
        // The load is asynchronous; the result arrives later through showGroupMeauList.
        mPresenter.getGroupMeauList(code,menu_type+"");
    }

    @Override
    public AuthorizationGroupPresenter initPresenter() {
        return new AuthorizationGroupPresenter();
    }

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void showToast(String result) {
        baseShowToast(result);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void showGroupMeauList(GroupMeauEntity entity) {
        // A null entity or an empty tree leaves the screen with no pages and no data for save.
        if (entity!=null&&entity.getEntity().size()>0){
            list = entity.getEntity();
            // handlerData must run before initViewPager so allList holds data for each page index
            // before the fragments are created.
            handlerData(list);
            initViewPager(entity.getEntity());
        }
    }

    @Override
    public void showGroupList(AuthGroupListEntity entity) {

    }

    @Override
    public void ShowCustomMeauList(List<CustomAuthBean> entity) {

    }

    @Override
    public void ShowCustomDocMeauList(List<CustomDocAuthBean> entity) {

    }

    @Override
    public void saveSuccess() {
        finish();
    }

    @Override
    public void addSuccess() {

    }

    /**
     * Builds one List<CustomEntity> per top-level entry and appends it to allList in input order.
     * Each child menu becomes an item with the numbers (1,1), and its secondList holds its own
     * children with (2,1), followed by its permissions with (2,2). The entry's own permissions are
     * added after all its children with (1,2). Only menu items carry icons, and only permission
     * items carry a permission code. Example: an entry with two children, where the first has one
     * grandchild and two permissions, plus one direct permission, gives three items; the first has
     * a secondList of three.
     */
    public void handlerData(List<GroupMeauEntity.EntityDTO> list) {
        for (int i = 0; i < list.size(); i++) {
            GroupMeauEntity.EntityDTO entityDTO = list.get(i);
            //添加子菜单
            List<GroupMeauEntity.EntityDTO.ChildrenDTO> children = entityDTO.getChildren();
            List<CustomEntity> menuEntities = new ArrayList<>();
            // Entries with no children still get an inner list, possibly empty, so allList keeps
            // one slot per top-level entry.
            if (children != null && children.size() > 0) {
                for (int i1 = 0; i1 < children.size(); i1++) {
                    GroupMeauEntity.EntityDTO.ChildrenDTO childrenDTO = children.get(i1);
                    CustomEntity customEntity = new CustomEntity(childrenDTO.getMenuName(),
                            null,
                            childrenDTO.isHasPermission(),
                            childrenDTO.getMenuCode(), 1, 1,childrenDTO.getIcon());
                    List<CustomEntity> secondList = new ArrayList<>();
                    if (childrenDTO.getChildren() != null && childrenDTO.getChildren().size() > 0) {
                        //添加二级菜单
                        List<GroupMeauEntity.EntityDTO.ChildrenDTO> menuList = childrenDTO.getChildren();
                        if (menuList!=null&&menuList.size()>0){
                            for (int j = 0; j < menuList.size(); j++) {
                                GroupMeauEntity.EntityDTO.ChildrenDTO childrenDTO1 = menuList.get(j);
                                CustomEntity customEntity1 = new CustomEntity(childrenDTO1.getMenuName(),
                                        null, childrenDTO1.isHasPermission(),
                                        childrenDTO1.getMenuCode(), 2, 1,childrenDTO1.getIcon());
                                secondList.add(customEntity1);
                            }
                        }

                    }
                    //添加二级菜单下的权限
                    if (childrenDTO.getPermissionList() != null && childrenDTO.getPermissionList().size() > 0) {
                        List<GroupMeauEntity.EntityDTO.PermissionListDTO> permissionList = childrenDTO.getPermissionList();
                        if (permissionList!=null&&permissionList.size()>0){
                            for (int j = 0; j < permissionList.size(); j++) {
                                GroupMeauEntity.EntityDTO.PermissionListDTO permissionListDTO = permissionList.get(j);
                                CustomEntity customEntity2 = new CustomEntity(permissionListDTO.getPermissionsName(),
                                        permissionListDTO.getPermissionsCode(),
                                        permissionListDTO.isHasPermission(),
                                        permissionListDTO.getMenuCode(), 2, 2,null);
                                secondList.add(customEntity2);
                            }
                        }

                    }
                    // Every child item gets a secondList, empty when it has neither children nor
                    // permissions.
                    customEntity.setSecondList(secondList);
                    menuEntities.add(customEntity);
                }
            }
            List<GroupMeauEntity.EntityDTO.PermissionListDTO> permissionList = entityDTO.getPermissionList();
            //添加一级菜单权限
            if (permissionList != null && permissionList.size() > 0) {
                for (int j = 0; j < permissionList.size(); j++) {
                    GroupMeauEntity.EntityDTO.PermissionListDTO permissionListDTO1 = permissionList.get(j);
                    CustomEntity customEntity1 = new CustomEntity(permissionListDTO1.getPermissionsName(),
                            permissionListDTO1.getPermissionsCode(), permissionListDTO1.isHasPermission(),
                            permissionListDTO1.getMenuCode(), 1, 2,null);
                    menuEntities.add(customEntity1);
                }
            }
            // allList is only appended to, so index i keeps lining up with list index i.
            allList.add(menuEntities);
        }

    }

    /**
     * Builds the tab strip and pager from the top-level entries and records one first-level bean
     * per entry for save.
     */
    private void initViewPager(List<GroupMeauEntity.EntityDTO> list) {
        List<String> titles = new ArrayList();
//        一级数据
        firstLevelList.clear();
        for (int i = 0; i < list.size(); i++) {
            SaveMenuPermission.CustomerPermissionMenuListBean firstLevelBean = new SaveMenuPermission.CustomerPermissionMenuListBean();
            firstLevelBean.setMenuCode(list.get(i).getMenuCode());
            // Each top-level menu is marked with status 1 here, whatever the response's permission
            // flag says; save sends these beans first.
            firstLevelBean.setStatus(1);
            firstLevelList.add(firstLevelBean);
            titles.add(list.get(i).getMenuName());
            // The page index is the only data handed to the fragment; it matches the entry's
            // position in list and allList.
            fragments.add(MeauFragment.newInstance(i));
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(supportFragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new
                        ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                // The same theme colour is used for the selected title and the indicator line, so
                // the two match.
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab's position, so tapping a title shows the page built for
                        // the same entry.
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
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager as pages change.
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }

    /**
     * Builds the save request from the loaded data; a missing response leaves the menu and product
     * lists empty.
     */
    @OnClick({R.id.save})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            SaveMenuPermission menuPermission = new SaveMenuPermission();
            menuPermission.setMenuType(menu_type);
            menuPermission.setPermissionGroupCode(code);
//        一级菜单
            List<SaveMenuPermission.CustomerPermissionMenuListBean> bean = new ArrayList<>();
            // Top-level menus go first in the menu list, each with status 1, followed by the items
            // from allList in tree order.
            bean.addAll(firstLevelList);
//                        产品权限
            List<SaveMenuPermission.CustomerPermissionProductListBean> productBean = new ArrayList();
            menuPermission.setCustomerPermissionMenuList(bean);
            menuPermission.setCustomerPermissionProductList(productBean);
            for (int i = 0; i < allList.size(); i++) {
                List<CustomEntity> customEntityList = allList.get(i);
                for (int j = 0; j < customEntityList.size(); j++) {
                    CustomEntity customEntity = customEntityList.get(j);
                    // Items whose getLevel() is 1 become menu entries carrying only the menu code
                    // and a status. All other items become product entries that also carry the
                    // permission code. In both cases status is 1 when the item has permission and
                    // 0 when it does not.
                    if (customEntity.getLevel() == 1) {
                        SaveMenuPermission.CustomerPermissionMenuListBean bean1 = new SaveMenuPermission.CustomerPermissionMenuListBean();
                        bean1.setStatus(customEntity.isHasPermision() ? 1 : 0);
                        bean1.setMenuCode(customEntity.getMenuCode());
                        bean.add(bean1);
                    } else {
                        SaveMenuPermission.CustomerPermissionProductListBean bean1 = new SaveMenuPermission.CustomerPermissionProductListBean();
                        bean1.setStatus(customEntity.isHasPermision() ? 1 : 0);
                        bean1.setMenuCode(customEntity.getMenuCode());
                        bean1.setProductPermissionsCode(customEntity.getCode());
                        productBean.add(bean1);
                    }
                    List<CustomEntity> secondList = customEntity.getSecondList();
                    // Only one nested level is walked, which matches the depth handlerData builds.
                    if (secondList != null && secondList.size() > 0) {
                        //                添加二级菜单
                        for (int j1 = 0; j1 < secondList.size(); j1++) {
                            CustomEntity customEntity1 = secondList.get(j1);
                            if (customEntity1.getLevel() == 1) {
                                SaveMenuPermission.CustomerPermissionMenuListBean bean1 = new SaveMenuPermission.CustomerPermissionMenuListBean();
                                bean1.setStatus(customEntity1.isHasPermision() ? 1 : 0);
                                bean1.setMenuCode(customEntity1.getMenuCode());
                                bean.add(bean1);
                            } else {
                                SaveMenuPermission.CustomerPermissionProductListBean bean2 = new SaveMenuPermission.CustomerPermissionProductListBean();
                                bean2.setStatus(customEntity1.isHasPermision() ? 1 : 0);
                                bean2.setMenuCode(customEntity1.getMenuCode());
                                bean2.setProductPermissionsCode(customEntity1.getCode());
                                productBean.add(bean2);
                            }

                        }

                    }
                }

            }
            // The request goes out asynchronously; the screen closes only when saveSuccess is
            // called.
            mPresenter.saveMenuPermission(menuPermission);
        }

    }
}
