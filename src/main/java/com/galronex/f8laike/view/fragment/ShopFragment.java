/*
 * Shows five goods list pages in a pager with a tab strip, and holds the query state they share: a
 * data type code, a search keyword and an AppConditionEntity with a conditions string and a date
 * range. initViewsAndEvents reads the permission entries passed in the arguments and builds the
 * top menu of history screens from them. It then sets a default month range and the "KC" type, and
 * builds the pager. Tab clicks, page changes, the search key, a barcode scan and the result from
 * the query-condition screen each update that state. Each then asks the current page to reload
 * through onRefresh. getKeyWord and getParentJudge expose the state as a keyword and a merged
 * conditions object.
 */
package com.galronex.f8laike.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IShopContract;
import com.galronex.f8laike.customview.popuwindow.MenuPopupView;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.form.MenuEntity;
import com.galronex.f8laike.presenter.ShopPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.DistributionHistoryActivity;
import com.galronex.f8laike.view.activity.OutboundHistoryActivity;
import com.galronex.f8laike.view.activity.PriceAdjustmentFormHistoryActivity;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.activity.ShiftInHistoryActivity;
import com.galronex.f8laike.view.activity.ShiftOutHistoryActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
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

public class ShopFragment extends XDBaseFragment<IShopContract.View, ShopPresenter> implements IShopContract.View {
    /**
     * Permission entries for the menu items under this screen. They are replaced by the "children"
     * argument when it is present; otherwise the list stays empty and no menu entries are built.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList<>();

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.edt_search)
    EditText edtText;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.top_shop_layout)
    LinearLayout layout;


    /**
     * Lets onActivityResult tell a scan result apart from the query-condition result, which is
     * requested with code 100.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * Extra keys read by the scan screen: its title, and whether it keeps scanning after one code.
     * startScan passes false for the second.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * The five pages in tab order JH, PH, PF, LS, KC. Indexes 0 to 4 must match across this list,
     * the titles, the tab click switch and juedePage.
     */
    List<Fragment> fragments = new ArrayList<>();


    /**
     * Returned by the query-condition screen and handed back to it on the next open, so that
     * screen gets back what it last returned.
     */
    private Serializable showList;
    /**
     * The page onRefresh reloads. Only tab clicks and juedePage set it, and both set it before
     * calling setCurrentItem.
     */
    private Fragment current;

    private String keyWord;
    /**
     * Code of the selected tab. juedePage maps it to a page index, and getParentJudge returns null
     * while it is null or empty.
     */
    private String dataType;
    /**
     * One shared conditions object for all pages. The query-condition result overwrites its
     * conditions, dates and date type, and getParentJudge adds the type and keyword to it.
     */
    private AppConditionEntity appConditions;
    /**
     * One entry per permitted code accepted by the switch below. When the list is empty the menu
     * trigger is hidden.
     */
    List<MenuEntity> menuList = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        // Expects the arguments set by newInstance; the list is cast unchecked to the entry type.
        Serializable ms = getArguments().getSerializable("children");
        if (ms != null) {
            children = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>) ms;
        }

        // Menu entries are only offered when the base URL is set and well-formed
        boolean hasUrl = false;
        if (ApiConstants.SYBaseUrl == null || ApiConstants.SYBaseUrl.length() <= 0) {
            hasUrl = false;
        } else {
            hasUrl = true;
        }
        try {
            new URL(ApiConstants.SYBaseUrl);
        } catch (MalformedURLException e) {
            hasUrl = false;
        }

        if (hasUrl) {
            for (int i = 0; i < children.size(); i++) {
                PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO dto = children.get(i);
                boolean hasPermission = dto.isHasPermission();
                String menuCode = dto.getMenuCode();
                // Only these codes become entries, and only when the user has permission. The menu
                // name is used as both title and description, and entries keep the order of
                // children.
                switch (menuCode) {
                    case "MSA52"://调价单---MSA52
                    case "MSA54"://配货单---MSA54
                    case "MSA53":
                    case "MSA55"://出库单---MSA55
                    case "MSA56"://移仓收货---MSA56
                    case "MSA57"://移仓发货---MSA57
                        if (hasPermission) {
                            MenuEntity menuEntity = new MenuEntity();
                            menuEntity.setKey(menuCode);
                            menuEntity.setTitle(dto.getMenuName());
                            menuEntity.setDes(dto.getMenuName());
                            menuEntity.setShow(true);
                            menuList.add(menuEntity);
                        }

                        break;
                    default:
                        break;
                }
            }
        }

        if (menuList.size() <= 0) {
            // INVISIBLE rather than GONE keeps the layout's space, so the rest of the top bar does
            // not move.
            layout.setVisibility(View.INVISIBLE);
        }

        // Defaults are the stock tab "KC" (index 4) and a monthly range. They must be set before
        // initView, because juedePage selects the first page from dataType.
        dataType = "KC";
        keyWord = "";
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        setSelectTime(CommonUtils.getTopSelectTime(appConditions));

        initView();
        // Search and unspecified actions both take the typed text as the keyword and refresh the
        // current page without resetting its scroll. Returning false for other actions leaves them
        // to the default handling.
        edtText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                keyWord = edtText.getText().toString();
                onRefresh(false);
                CommonUtils.hideSoftInputMethod(requireActivity());
                return true;
            }
            return false;
        });

    }

    public void setSelectTime(String time) {

        tvTime.setText(time);
    }

    /**
     * Creates the pages and titles in matching order and gives the pager a child fragment manager,
     * so the pages are nested in this fragment. It then builds the tab strip and selects the page
     * that dataType points to.
     */
    private void initView() {


        fragments.add(GoodsCenterListFragment.newInstance("JH"));
        fragments.add(GoodsCenterListFragment.newInstance("PH"));
        fragments.add(GoodsCenterListFragment.newInstance("PF"));
        fragments.add(GoodsCenterListFragment.newInstance("LS"));
        fragments.add(GoodsCenterListFragment.newInstance("KC"));

        List<String> titles = new ArrayList<>();
        titles.add("进货");
        titles.add("配货");
        titles.add("批发");
        titles.add("零售");
        titles.add("库存");


        FragmentManager manager = getChildFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(manager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tab titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(requireContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                // dataType and current must be set before setCurrentItem, because setCurrentItem
                // fires onPageSelected, which refreshes current. For example, clicking tab 1 sets
                // "PH" and current = fragments[1], and then page 1 is refreshed with its scroll
                // reset. Clicking the tab that is already selected changes no page, so no refresh
                // runs.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    switch (index) {
                        case 0:
                            dataType = "JH";
                            break;
                        case 1:
                            dataType = "PH";
                            break;
                        case 2:
                            dataType = "PF";
                            break;
                        case 3:
                            dataType = "LS";
                            break;
                        case 4:
                            dataType = "KC";
                            break;

                    }
                    current = fragments.get(index);
                    viewPager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline follows the width of the title text, in the same blue as the
                // selected title.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });


        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip's selection and underline in step with the pager's scrolling and
        // page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes current with its scroll reset. It relies on every caller of
                // setCurrentItem to update current first.
                onRefresh(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is registered before this call, so moving from page 0 to page 4 here
        // already calls onRefresh(true) on the stock page.
        juedePage();

    }


    /**
     * Does nothing until current is set. The cast holds because initView fills the pager only with
     * GoodsCenterListFragment pages. The flag is true from page changes and false from search,
     * scan and new conditions.
     */
    private void onRefresh(boolean isResetScoller) {
        if (current != null)
            ((GoodsCenterListFragment) current).setRefreshFragment(isResetScoller);
    }

    public String getKeyWord() {
        // Never returns null; an unset keyword comes back as an empty string.
        return keyWord == null ? "" : keyWord;
    }

    /**
     * Writes the type under DATATYPE and the keyword under SPCX into the conditions JSON, stores
     * it back and returns the shared appConditions itself. For example, {"A":1} with "PF" and "x"
     * becomes {"A":1,"DATATYPE":"PF","SPCX":"x"}. Existing keys are overwritten, so repeated calls
     * add no duplicates. If the stored conditions parse to null, a new empty object is used.
     */
    public AppConditionEntity getParentJudge() {
        if (dataType == null || dataType.length() == 0) {
            return null;
        }

        JSONObject judgeInfo = JSON.parseObject(appConditions.getConditions());
        if (judgeInfo == null) {
            judgeInfo = new JSONObject();
        }
        judgeInfo.put("DATATYPE", dataType);
        judgeInfo.put("SPCX", keyWord);
        Log.e("TAG", "getParentJudge: " + judgeInfo.toString());
        appConditions.setConditions(judgeInfo.toString());
        return appConditions;
    }

    /**
     * Any value other than the four named codes, including null, falls through to the stock page
     * at index 4. current is set before setCurrentItem for the same reason as in the tab click
     * handler.
     */
    public void juedePage() {
        if ("JH".equals(dataType)) {
            current = fragments.get(0);
            viewPager.setCurrentItem(0);
        } else if ("PH".equals(dataType)) {
            current = fragments.get(1);
            viewPager.setCurrentItem(1);
        } else if ("PF".equals(dataType)) {
            current = fragments.get(2);
            viewPager.setCurrentItem(2);
        } else if ("LS".equals(dataType)) {
            current = fragments.get(3);
            viewPager.setCurrentItem(3);
        } else {

            current = fragments.get(4);
            viewPager.setCurrentItem(4);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void resetDataNo() {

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

    @Override
    public void showErrorType(int code) {

    }


    @Override
    public void loadData() {
        mPresenter.getCdjgInfo("2024-5-12");
        mPresenter.getDisplayNames("1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public ShopPresenter initPresenter() {
        return new ShopPresenter();
    }

    /**
     * Stores the list under "children", the key initViewsAndEvents reads. The cast requires a
     * Serializable list such as ArrayList, otherwise it throws ClassCastException.
     */
    public static Fragment newInstance(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children) {
        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("children", (Serializable) children);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.img_queryconditions, R.id.img_scan, R.id.top_shop_layout, R.id.top_iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_shop_layout:
                // The popup lists menuList. Choosing an entry opens its history screen with a new
                // month-type condition, not this fragment's appConditions, and then closes the
                // popup.
                MenuPopupView menuPopupView = (MenuPopupView) new XPopup.Builder(getContext()).asCustom(new MenuPopupView(requireContext(), menuList));
                menuPopupView.setOnClick(entit -> {
                    switch (entit.getKey()) {
                        case "MSA52":
                            Intent toHis = new Intent(getContext(), PriceAdjustmentFormHistoryActivity.class);
                            AppConditionEntity entity = new AppConditionEntity();
                            entity.setDateType("MONTH");
                            toHis.putExtra("condition", entity);
                            requireContext().startActivity(toHis);
                            break;
                        case "MSA54":
                            Intent toDis = new Intent(getContext(), DistributionHistoryActivity.class);

                            AppConditionEntity disc = new AppConditionEntity();
                            disc.setDateType("MONTH");
                            toDis.putExtra("condition", disc);
                            requireContext().startActivity(toDis);
                            break;
                        case "MSA55":
                            //跳转出库历史
                            Intent toOut = new Intent(getContext(), OutboundHistoryActivity.class);

                            AppConditionEntity out = new AppConditionEntity();
                            out.setDateType("MONTH");
                            toOut.putExtra("condition", out);
                            requireContext().startActivity(toOut);
                            break;
                        case "MSA56":
                            Intent toShtiftIn = new Intent(getContext(), ShiftInHistoryActivity.class);

                            AppConditionEntity inHis = new AppConditionEntity();
                            inHis.setDateType("MONTH");
                            toShtiftIn.putExtra("condition", inHis);
                            requireContext().startActivity(toShtiftIn);
                            break;
                        case "MSA57":
                            Intent toShtiftOut = new Intent(getContext(), ShiftOutHistoryActivity.class);

                            AppConditionEntity shtOut = new AppConditionEntity();
                            shtOut.setDateType("MONTH");
                            toShtiftOut.putExtra("condition", shtOut);
                            requireContext().startActivity(toShtiftOut);
                            break;


                    }
                    menuPopupView.dismiss();
                });
                // Places the popup just under the trigger, using the trigger's screen position
                // plus its height. For example, a trigger at (0, 120) that is 48 px tall gives
                // offsets (0, 168).
                int[] locat = new int[2];
                layout.getLocationOnScreen(locat);
                int x = locat[0];
                int y = locat[1];
                menuPopupView.popupInfo.offsetX = x;
                menuPopupView.popupInfo.offsetY = y + layout.getHeight();
                menuPopupView.show();
                break;
            case R.id.img_queryconditions:
                Intent intent = new Intent(getContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA51");
                // Sends the current conditions and the saved showList. onActivityResult recognises
                // the reply by result code 200, not by request code 100.
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", this.showList);
                startActivityForResult(intent, 100);
                break;
            case R.id.img_scan:
                // Without camera permission, an explanation popup is shown first; its yes button
                // calls startScan and then closes the popup.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionPopuWindown popuWindown = (PermissionPopuWindown) new XPopup.Builder(getContext()).asCustom(new PermissionPopuWindown(requireContext(), "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
                    popuWindown.setYesOnClickListener(v -> {
                        startScan();
                        popuWindown.dismiss();
                    });
                    popuWindown.show();
                } else {
                    startScan();
                }

                break;
        }
    }

    private void startScan() {
        // Opens the scan screen for a single code, with custom enter and exit animations, under
        // REQUEST_CODE_SCAN.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.anim_enter, R.anim.anim_exit);
        Intent intentScan = new Intent(getContext(), CamActivity.class);
        intentScan.putExtra(KEY_TITLE, "扫描条形码");
        intentScan.putExtra(KEY_IS_CONTINUOUS, false);
        startActivityForResult(intentScan, REQUEST_CODE_SCAN, compat.toBundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan reports success with Activity.RESULT_OK, the query-condition screen with 200.
        // Any other code, including a cancel, is ignored.
        if (resultCode == 200 || (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN)) {
            // A scan result replaces both the keyword and the search box text. The current page is
            // then refreshed with its scroll kept.
            if (requestCode == REQUEST_CODE_SCAN) {
                String resultString = CameraScan.parseScanResult(data);
                keyWord = resultString;
                edtText.setText(resultString);

                onRefresh(false);
                CommonUtils.hideSoftInputMethod(requireActivity());
            } else {
                // The local dataType shadows the field and holds the returned date type, so the
                // selected tab is unchanged. Each returned value overwrites the shared conditions,
                // even when it is null.
                if (data == null) return;
                String conditions = data.getStringExtra("conditions");
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                String dataType = data.getStringExtra("dateType");
                showList = data.getSerializableExtra("showList");

                appConditions.setConditions(conditions);
                appConditions.setStartDate(startTime);
                appConditions.setEndDate(endTime);
                appConditions.setDateType(dataType);

                setSelectTime(CommonUtils.getTopSelectTime(appConditions));


                // Every page gets setChange(true), but only current is refreshed right away.
                for (Fragment fragment : fragments) {
                    ((GoodsCenterListFragment) fragment).setChange(true);
                }

                onRefresh(false);
            }
        }
    }


    @Override
    public void saveFormPrice(FormPriceEntity data) {
        UserManager.saveFormPrice(data);
    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> list) {
        UserManager.saveGoodCenterPrice(list);
    }
}
