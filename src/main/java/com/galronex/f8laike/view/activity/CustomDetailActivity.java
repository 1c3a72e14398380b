/*
 * Shows one customer's details, with the code passed in as "khdm". It asks CustomCenterPresenter
 * for the shipment summary under the filter conditions it received. When the summary arrives,
 * showFaHuoHuiZong fills the header text views and then builds the tabs: shipment summary,
 * shipment detail, financial reconciliation, and a ledger tab only when the ERP type is 1. The
 * fragments read the conditions and field permissions through getParentJudge and
 * getFieldPermission. If the user holds the edit button permission, a toolbar icon opens
 * PutOnRecordActivity. A successful edit reloads the summary, which rebuilds the tabs.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICustomCenterContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CustomCenterBean;
import com.galronex.f8laike.entity.CustomDetailCaiWuDuiZhangEntity;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.entity.CustomDetailFaHuoMingXi;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.presenter.CustomCenterPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.CustomCaiWuDuiZhangFragment;
import com.galronex.f8laike.view.fragment.CustomFaHuoMingXiFragment;
import com.galronex.f8laike.view.fragment.CustomWangStreamFragment;
import com.galronex.f8laike.view.fragment.FragmentCustomFaHuoHuiZong;

import java.io.Serializable;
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

public class CustomDetailActivity extends XDBaseActivity<ICustomCenterContract.View, CustomCenterPresenter> implements ICustomCenterContract.View {
    /**
     * The field names do not match their layout ids. Which text goes where is decided only by
     * showFaHuoHuiZong, so both must be changed together.
     */
    @BindView(R.id.tv_whole_fahuochengben)
    TextView tvKeHuDaima;
    @BindView(R.id.tv_whole_lirun)
    TextView tvKeHuMingCheng;
    @BindView(R.id.tv_whole_lirunlv)
    TextView tvLinkMan;
    @BindView(R.id.tv_whole_tongbi2)
    TextView tvTelPhone;
    @BindView(R.id.tv_whole_huanbi2)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_yewuyuan)
    TextView tvYeWuYuan;
    @BindView(R.id.tv_create_file)
    TextView tvCreateFile;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    List<Fragment> fragments = new ArrayList<>();
    private AppConditionEntity appConditions;
    /**
     * Holds the latest summary from the presenter and is passed to the first tab's fragment each
     * time the tabs are rebuilt.
     */
    private CustomDetailFaHuoHuiZong data;
    /**
     * customerCode comes from the "khdm" extra. customName stays null until a summary with
     * wholeSaleStore arrives, and the finance and ledger tabs receive whatever value it has at
     * build time.
     */
    private String customerCode,customName;
    /**
     * children is the menu node passed in as "permission". permission is its child with menu code
     * "MSA51302", or null when that child is absent.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children, permission;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Stays null unless the "MSA51302" permission node was found, so fragments calling
     * getFieldPermission must handle null.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermission;

    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> getFieldPermission() {
        return fieldPermission;
    }

    /**
     * Runs after each summary arrives, not at startup. Because it is called again after a
     * successful edit, it reinstalls the edit icon and gives the pager a new adapter over newly
     * created fragments.
     */
    private void initView() {
        final List<String> titles = new ArrayList<>();
        Serializable permissionExtra = getIntent().getSerializableExtra("permission");
        if (permissionExtra != null) {
            children = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) permissionExtra;
            permission = children("MSA51302");
            if (permission != null){
                fieldPermission = permission.getFieldPermission();
                // The edit icon appears only when button "QX48" exists under "MSA51302" with its
                // flag set. The launcher must already be registered, which initViewsAndEvents does
                // first.
                if (getButtonPermission("QX48")){
                    setRightImg(R.mipmap.ic_nav_modify, ImageView.ScaleType.CENTER_INSIDE, v -> {
                        Intent intent = new Intent(this, PutOnRecordActivity.class);
                        intent.putExtra("record_type", 2);
                        intent.putExtra("khdm", customerCode);
                        launcher.launch(intent);
                    });
                }
            }
        }
        // Clearing first keeps repeated calls from appending a second set of fragments. With ERP
        // type 1 the list holds exactly four, otherwise three.
        fragments.clear();
        fragments.add(FragmentCustomFaHuoHuiZong.newInstance(data));
        fragments.add(CustomFaHuoMingXiFragment.newInstance(customerCode));
        fragments.add(CustomCaiWuDuiZhangFragment.newInstance(customerCode,customName));
        titles.add("发货汇总");
        titles.add("发货明细");
        titles.add("财务对账");
        // The title and its fragment are added together, so both lists stay the same length and
        // each tab index still matches its page.
        if (UserManager.getErpType() == 1){
            titles.add("往来账流水");
            fragments.add(CustomWangStreamFragment.newInstance(customerCode,customName));

        }


        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);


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
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * registerForActivityResult must run before the activity reaches the STARTED state, which is
     * why initViewsAndEvents calls this before anything else.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 200 counts as a successful edit. The reload asks for page 1
                // with Integer.MAX_VALUE as the page size, so everything comes back in one page.
                // Its response goes through showFaHuoHuiZong again, which refreshes the header and
                // the tabs.
                if (result.getResultCode() == 200){
                    baseShowToast("修改成功");
                    mPresenter.getFaHuoHuiZong(appConditions.getDateType(),appConditions.getStartDate(),appConditions.getEndDate(),1,Integer.MAX_VALUE,appConditions.getConditions(),customerCode);
                }
            }
        });
    }

    /**
     * Scans the direct children in order and returns the first whose menu code matches exactly. It
     * returns null when none match, and does not search deeper levels.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children(String menuCode) {
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO menus : children.getChildren()){
            if (menus.getMenuCode().equals(menuCode))
                return menus;
        }
        return null;
    }
    /**
     * Logs each button it visits, then returns the flag of the first button whose code matches. If
     * no code matches, the result is false. The caller must make sure permission is not null.
     */
    private boolean getButtonPermission(String buttonCode){
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttons : permission.getButtonPermissions()){
            LogUtils.i(buttons.getButtonName() + "==" + buttons.getButtonCode() + "==" + buttons.isHasPermission());
            if (buttons.getButtonCode().equals(buttonCode)){
                return buttons.isHasPermission();
            }
        }
        return false;
    }
    /**
     * These view callbacks forward to the base activity's toast and loading dialog. The refresh,
     * error and list callbacks below do nothing on this screen.
     */
    @Override
    public void showToast(String text) {
        baseShowToast(text);
    }

    @Override
    public void showLoading(String hints) {
        baseShowLoading(hints);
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
    public void refreshDataNo() {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showList(CustomCenterBean bean) {

    }

    /**
     * A null summary is stored but changes nothing on screen, and the tabs are not built. A
     * summary without wholeSaleStore leaves the header unchanged but still builds the tabs.
     */
    @Override
    public void showFaHuoHuiZong(CustomDetailFaHuoHuiZong data) {
        this.data = data;
        if (data != null){
            CustomDetailFaHuoHuiZong.WholeSaleStoreDTO wholeSaleStore = data.getWholeSaleStore();
            if (wholeSaleStore != null){
                customName = wholeSaleStore.getKhmc();
                // Every header value goes through CommonUtils.getString before display. customName
                // above keeps the raw value.
                String khdm = CommonUtils.getString(wholeSaleStore.getKhdm());
                tvKeHuDaima.setText(khdm);
                tvKeHuMingCheng.setText(CommonUtils.getString(wholeSaleStore.getKhmc()));
                tvTelPhone.setText(CommonUtils.getString(wholeSaleStore.getDh1()));
                tvPhone.setText(CommonUtils.getString(wholeSaleStore.getSj()));
                tvLinkMan.setText(CommonUtils.getString(wholeSaleStore.getLxr()));
                tvAddress.setText(CommonUtils.getString(wholeSaleStore.getDz()));
                tvYeWuYuan.setText(CommonUtils.getString(wholeSaleStore.getYgmc()));
                tvCreateFile.setText(CommonUtils.getString(wholeSaleStore.getJdrq()));
                tvNote.setText(CommonUtils.getString(wholeSaleStore.getBz()));
            }
            initView();
        }

    }

    @Override
    public void showFaHuoMingXi(CustomDetailFaHuoMingXi list) {

    }

    @Override
    public void showCaiWuDuiZhang(CustomDetailCaiWuDuiZhangEntity list) {

    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * The steps run in a fixed order: register the launcher, read the extras, then start the
     * single summary request whose answer builds the tabs. The same conditions are reused for the
     * reload after an edit.
     */
    @Override
    public void initViewsAndEvents() {
        initLauncher();
        setBackView();
        setTitleName( "客户详情") ;
        Serializable conditionExtra = getIntent().getSerializableExtra("condition");
        customerCode = getIntent().getStringExtra("khdm"); // 获取客户代码
        if (conditionExtra != null) {
            appConditions = (AppConditionEntity) conditionExtra;   // 获取筛选条件
        }
        mPresenter.getFaHuoHuiZong(appConditions.getDateType(),appConditions.getStartDate(),appConditions.getEndDate(),1,Integer.MAX_VALUE,appConditions.getConditions(),customerCode);
    }



    /**
     * Returns a new presenter. The base class stores it as mPresenter, which initViewsAndEvents
     * and the launcher callback use.
     */
    @Override
    public CustomCenterPresenter initPresenter() {
        return new CustomCenterPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_detail;
    }

}
