/*
 * Lists Yhd documents on two tabs, default and draft, each a YhdHistoryFragment made with -1 or 0.
 * A single AppConditionEntity filter is shared with the query screen and with AddYhdActivity.
 * Setup seeds that filter with a MONTH date type and the shop-code customer clause, builds the
 * pager and MagicIndicator bar, and adds a create button when button QX17 of MSA5001 is granted.
 * Every reload goes through onRefresh to the fragment in current, which onActivityResult triggers
 * after a query or add screen returns.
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
import com.galronex.f8laike.view.fragment.purchase.YhdHistoryFragment;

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

public class MatchYhdHistoryActivity extends XDBaseActivity implements View.OnClickListener {

    //条件
    private AppConditionEntity appConditions = null;
    private ActivityChannelMainBinding binding;
    private String djbh = "";
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Index order matches titles: position 0 is newInstance(-1) and position 1 is newInstance(0).
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Target of onRefresh; it starts as page 0 and changes only on a title tap.
     */
    private Fragment current;

    @Override
    public int getLayoutId() {
        // Zero here means the view comes from getLayoutView's binding, not a resource id.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        //默认
        fragments.add(YhdHistoryFragment.newInstance(-1));
        //草稿
        fragments.add(YhdHistoryFragment.newInstance(0));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        FragmentManager fm = getSupportFragmentManager();
        // The adapter shares the fragments list, so pager positions equal list indexes.
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode off keeps each title at its own width rather than splitting the bar evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
                        // Storing the page before switching makes the following onRefresh hit the
                        // tapped page, even if it was already shown.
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
        // Keeps the indicator line and title colours in step with pager scrolling.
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
        current = fragments.get(0);
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        if(djbh==null) return "";
        return djbh;
    }

    //刷新
    private void onRefresh() {
        // Skips the reload while current is null. The cast is valid because only
        // YhdHistoryFragment instances are put in fragments.
        if (current != null)
            ((YhdHistoryFragment) current).setRefreshFragment();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("配货订单");
        // Filter setup happens before initView, so the pages are created after it exists.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        String conditions = "{\"KHDM\":\"KEHU.KHDM IN (''BY001'' )\"}";
        // With shop code S01, the template's ''BY001'' becomes ''S01'', giving KEHU.KHDM IN
        // (''S01'' ).
        conditions = replaceDynamicValue(conditions, "BY001", UserManager.getSYUserShopCode());
        LogUtils.i(conditions);
        appConditions.setConditions(conditions);
        initView();
        // The create icon is set only when an entry with code QX17 and hasPermission true exists;
        // a null or empty list means none.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = PermissionUtil.getDocumentPermission("MSA5001");
        if (list != null && !list.isEmpty()) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : list) {
                if ("QX17".equals(permissionsDTO.getButtonCode()) && permissionsDTO.isHasPermission()) {
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent = new Intent(getMContext(), AddYhdActivity.class);
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        // Request 101 always ends in a reload in onActivityResult, whatever result
                        // code comes back.
                        startActivityForResult(intent, 101);
                    });
                }
            }
        }
    }

    public String replaceDynamicValue(String paramsStr, String replaceStr, String name) {
        // Both sides get two single quotes, so only quoted tokens are replaced, and every one of
        // them. Example: "(''BY001'' )" with name S01 becomes "(''S01'' )".
        String fhStr = "''" + replaceStr + "''";
        String fhStr1 = "''" + name + "''";
        return paramsStr.replace(fhStr, fhStr1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA5001");
            intent.putExtra("condition", appConditions);
            // showList holds the latest value returned by the query screen and stays null before
            // the first result with code 200.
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
            // Starts again from the shop-only clause so that an earlier merge does not carry over.
            String conditions = "{\"KHDM\":\"KEHU.KHDM IN (''BY001'' )\"}";
            conditions = replaceDynamicValue(conditions, "BY001", UserManager.getSYUserShopCode());
            // An empty conditionsJson, or a parse failure caught below, leaves only the shop
            // clause as the filter.
            if (!TextUtils.isEmpty(conditionsJson)) {
                try {
                    JSONObject obj = JSONObject.parseObject(conditionsJson);
                    JSONObject xzkh = JSONObject.parseObject(conditions);
                    if (xzkh != null && xzkh.containsKey("KHDM")) {
                        // Whatever KHDM the query screen sent is replaced by the shop clause.
                        // Example: {"KHDM":"y","B":2} becomes {"KHDM":"KEHU.KHDM IN (''S01''
                        // )","B":2}.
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
            // The start, end and date type are replaced as a whole by the returned values before
            // the reload.
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            String message = data.getStringExtra("message");
            baseShowToast(message);
            onRefresh();
        } else if (requestCode == 101) {
            // Reached for request 101 with any code other than 200, such as RESULT_CANCELED; the
            // page is reloaded without a toast.
            onRefresh();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding's view references after the activity is destroyed.
        binding = null;
    }

}
