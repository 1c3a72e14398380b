/*
 * Shows Phd documents on two tabbed pages and keeps one AppConditionEntity filter that the pages
 * and the screens opened from here share. The pages are PhdHistoryFragment instances made with -1
 * and 0, and a MagicIndicator title bar switches between them. initViewsAndEvents seeds the filter
 * with a MONTH date type and a customer clause bound to the shop code from UserManager. It then
 * builds the pager and shows an add button when the QX17 permission allows. Results from the query
 * screen (request 100) and the add screen (request 101) come back through onActivityResult, which
 * updates the filter and reloads the page held in current through onRefresh.
 */
package com.galronex.f8laike.view.activity.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityChannelMainBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.purchase.PhdHistoryFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MatchPhdActivity extends XDBaseActivity implements View.OnClickListener {

    /**
     * Shared filter: built in initViewsAndEvents, rewritten in onActivityResult, and sent to the
     * query and add screens. It is null until initViewsAndEvents runs.
     */
    private AppConditionEntity appConditions = null;
    private ActivityChannelMainBinding binding;
    private String djbh = "";
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Pages in tab order: index 0 holds newInstance(-1) and index 1 holds newInstance(0). This
     * matches titles, so one index picks the same page in both lists.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Fragment current;

    @Override
    public int getLayoutId() {
        // No layout resource id is given; the content view comes from the binding inflated in
        // getLayoutView.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    protected View getLayoutView() {
        // binding is assigned here, so initView and every later use of binding rely on this having
        // run; onDestroy clears it.
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        //默认
        fragments.add(PhdHistoryFragment.newInstance(-1));
        //草稿
        fragments.add(PhdHistoryFragment.newInstance(0));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, the titles keep their own width instead of being stretched across
        // the bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, so adding a page needs an entry in both titles and
                // fragments.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                //普通颜色
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                //选中颜色
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // current is set before the switch so that onRefresh reloads the tapped
                        // page; tapping the tab already shown still triggers a reload.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
                        onRefresh();
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置指示器宽度
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);// 指示器宽度随内容变化，
                //线条颜色
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager's scroll and selection events so the highlighted title
        // and line follow the page shown.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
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
        // Page 0 is the refresh target until a title is tapped, since a tap is the only other
        // place current changes.
        current = fragments.get(0);
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        if (djbh == null) return "";
        return djbh;
    }

    private void onRefresh() {
        // Does nothing before initView sets current. The cast holds because fragments only ever
        // receives PhdHistoryFragment instances.
        if (current != null) {
            ((PhdHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("配货单");
        // The filter is created before initView, so it already exists when the pages are made.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        String conditions = "{\"KHDM\":\"KEHU.KHDM IN (''BY001'' )\"}";
        conditions = replaceDynamicValue(conditions, "BY001", UserManager.getSYUserShopCode());
        LogUtils.i(conditions);
        appConditions.setConditions(conditions);
        initView();
        // The add icon appears only if the MSA5002 button list has an entry with code QX17 and
        // hasPermission true; a null or empty list leaves no add icon.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = PermissionUtil.getDocumentPermission("MSA5002");
        if (list != null && !list.isEmpty()) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : list) {
                if ("QX17".equals(permissionsDTO.getButtonCode()) && permissionsDTO.isHasPermission()) {
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent = new Intent(getMContext(), AddPhdActivity.class);
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        startActivityForResult(intent, 101);
                    });
                }
            }
        }
    }

    /**
     * 替换动态参数
     *
     * @param paramsStr  参数字符串
     * @param replaceStr 需要替换的字符串
     * @param name       替换名称
     * @return 替换后的参数字符串
     */
    public String replaceDynamicValue(String paramsStr, String replaceStr, String name) {
        // The token matches only when wrapped in two single quotes on each side, and
        // String.replace swaps every such occurrence. Example: ("(''BY001'' )", "BY001", "S01")
        // gives "(''S01'' )", while a bare BY001 stays unchanged.
        String fhStr = "''" + replaceStr + "''";
        String fhStr1 = "''" + name + "''";
        return paramsStr.replace(fhStr, fhStr1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA5002");
            intent.putExtra("condition", appConditions);
            // Passes the showList last returned by the query screen; it is null until one result
            // with code 200 has arrived.
            intent.putExtra("showList", showList);
            intent.putExtra("IS_DOC",true);
            startActivityForResult(intent, 100);
        }
    }

    private Serializable showList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            //结果表达式
            String conditionsJson = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            // The shop clause is rebuilt from the template each time, so it always carries the
            // current shop code.
            String conditions = "{\"KHDM\":\"KEHU.KHDM IN (''BY001'' )\"}";
            conditions = replaceDynamicValue(conditions, "BY001", UserManager.getSYUserShopCode());
            // If conditionsJson is empty, or either string fails to parse, conditions stays as the
            // shop clause alone.
            if (!TextUtils.isEmpty(conditionsJson)) {
                try {
                    JSONObject obj = JSONObject.parseObject(conditionsJson);
                    JSONObject xzkh = JSONObject.parseObject(conditions);
                    if (xzkh != null && xzkh.containsKey("KHDM")) {
                        // The returned KHDM entry is overwritten by the shop clause. Example:
                        // {"A":1,"KHDM":"x"} becomes {"A":1,"KHDM":"KEHU.KHDM IN (''S01'' )"}.
                        obj.put("KHDM", xzkh.get("KHDM"));
                    }
                    conditions = obj.toJSONString();
                } catch (Exception ignored) {
                }
            }
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            String message = data.getStringExtra("message");
            baseShowToast(message);
            onRefresh();
        } else if (requestCode == 101) {
            // Any other result from the add screen, including RESULT_CANCELED, still reloads the
            // current page.
            onRefresh();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
