/*
 * Shows a customer's or supplier's detail list split into five date-range pages (today, yesterday,
 * this week, this month, custom) in a view pager with a tab indicator. One AppConditionEntity
 * taken from the intent is shared across the screen: its conditions get a filter for the given
 * code, its date type follows the selected page, and the query-condition screen's result rewrites
 * it. Start-up runs initViewsAndEvents, then initView, which builds pages and tabs, selects the
 * page for the incoming date type and shows the date. Every page change or returned filter then
 * re-runs setCenterDate.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.YingShouZongDetailFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 应收汇总的明细（包含今日、昨日）
 */

public class YingShouHuiZongDetailActivity extends XDBaseActivity{
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    /**
     * Five pages in fixed order; index 0 to 4 matches TODAY, YESTERDAY, WEEK, MONTH, CUSTOM in
     * initView, juedePage, onPageSelected and onActivityResult, so all of them must change
     * together.
     */
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Shared query state, assigned only when the intent carries the "condition" extra; initView
     * and the listeners read it, so callers must supply that extra.
     */
    AppConditionEntity appConditions;

    private String showCode;

    /**
     * JSON holding the single code filter built at start; every returned filter is merged onto
     * this base, not onto the previous merge, so keys from an earlier result that a new result
     * lacks are dropped.
     */
    private String oldConditions;

    /**
     * Value returned by the condition screen and sent back unchanged the next time it is opened.
     */
    private Serializable showList;

    private int category;//7客户，其他为供货商

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        Serializable parameterList = getIntent().getSerializableExtra("condition");//顶部查询条件
        // Defaults to 7, so a missing extra means the customer view.
        category = getIntent().getIntExtra("category",7);
        showCode = getIntent().getStringExtra("shop_code");//当前查询的部门、客户代码
        if(parameterList!=null) {
            appConditions = (AppConditionEntity) parameterList;
            JSONObject json = new JSONObject();
            // Filter key and column depend on category: KHDM for customers, GHSDM otherwise, with
            // the code from "shop_code" embedded in the value text.
            if (category==7) {//客户
                json.put("KHDM", "KEHU.KHDM = '" +"'"+ showCode + "'" + "'");
            } else {//供应商
                json.put("GHSDM", "GONGHUOSHANG.GHSDM = '" + "'"+showCode + "'"  + "'");
            }
            oldConditions = json.toJSONString();
            appConditions.setConditions(oldConditions);
        }
        setBackView();
        setTitleName(category==7?"应收明细":"应付明细");
        initView();
    }

    /**
     * 设置默认时间
     */
    public void setCenterDate(){
        // Posted to the view pager rather than run directly, so it executes on the UI thread after
        // the current event finishes and reads the date type as it stands then.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    private void initView() {
        // Each fragment gets its own fixed date type plus the category.
        fragments.add(YingShouZongDetailFragment.newInstance("TODAY",category));
        fragments.add(YingShouZongDetailFragment.newInstance("YESTERDAY",category));
        fragments.add(YingShouZongDetailFragment.newInstance("WEEK",category));
        fragments.add(YingShouZongDetailFragment.newInstance("MONTH",category));
        fragments.add(YingShouZongDetailFragment.newInstance("CUSTOM",category));

        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The custom tab has an empty title.
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode makes the tabs share the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the custom tab does nothing; juedePage and onActivityResult
                        // select that page from code.
                        if(index!=4) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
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
        // Keeps the indicator's position in step with pager scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Writes the page's date type back into the shared conditions before the shown
                // date is refreshed; for example, moving to index 2 sets WEEK.
                switch (i){
                    case 0://今日
                        appConditions.setDateType("TODAY");
                        break;
                    case 1://昨日
                        appConditions.setDateType("YESTERDAY");
                        break;
                    case 2://本周
                        appConditions.setDateType("WEEK");
                        break;
                    case 3://本月
                        appConditions.setDateType("MONTH");
                        break;
                    case 4://自定义时间
                        appConditions.setDateType("CUSTOM");
                        break;
                }
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager does not call onPageSelected when the requested item is already current (index
        // 0 at start), so setCenterDate is called explicitly afterwards.
        juedePage();//跳转选择列表
        setCenterDate();
    }

    /**
     * Maps the shared date type to a page index; null or any value other than the four named ones
     * falls to the custom page 4. Moving to a different page fires onPageSelected, which writes
     * the same type back.
     */
    public void juedePage(){
        String category = appConditions.getDateType();
        if("TODAY".equals(category)){//今日
            viewPager.setCurrentItem(0);
        }else if("YESTERDAY".equals(category)){//昨日
            viewPager.setCurrentItem(1);
        }else if("WEEK".equals(category)){//本周
            viewPager.setCurrentItem(2);
        }else if("MONTH".equals(category)){//本月
            viewPager.setCurrentItem(3);
        }else{//自定义时间
            viewPager.setCurrentItem(4);
        }
    }

    /**
     * Returns the shared condition object itself, so changes made here by page selection or
     * returned filters are seen by whoever holds it.
     */
    public AppConditionEntity getParentJudge(){
        return appConditions;
    }


    /**
     * Opens the condition screen with a type chosen by category, the current conditions and the
     * last returned showList, expecting a result for request code 100.
     */
    @Override
    @OnClick({R.id.img_queryconditions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_queryconditions://查询条件
                Intent intent2 = new Intent(getMContext(), QueryConditionActivity.class);
                if(category==7) {
                    intent2.putExtra("type", "MSA19");
                }else{//供应商
                    intent2.putExtra("type", "MSA20");
                }
                intent2.putExtra("condition",appConditions);
                intent2.putExtra("showList",showList);
                startActivityForResult(intent2, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; the request code is not checked.
        if(resultCode==200){//表示修改了筛选条件
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            LogUtils.i("===onActivityResult===1111===="+appConditions.getConditions());
            // An empty or missing conditions string keeps the current filter; otherwise result
            // keys overwrite same-named base keys and new keys are added. Example: base {KHDM:a}
            // with result {KHDM:b, X:c} gives {KHDM:b, X:c}.
            if(!TextUtils.isEmpty(conditions)){
                JSONObject jsonObject1 = JSONObject.parseObject(oldConditions);
                JSONObject jsonObject2 = JSONObject.parseObject(conditions);
                Set<String> keys = jsonObject2.keySet();
                for(String key:keys){
                    if(jsonObject1.containsKey(key)){//如果有，就替换
                        jsonObject1.put(key,jsonObject2.getString(key));
                    }else{//没有就添加
                        jsonObject1.put(key,jsonObject2.getString(key));
                    }
                }
                String newQueryConditions = jsonObject1.toString();
                appConditions.setConditions(newQueryConditions);
            }
            // Dates and type are always overwritten, with null when the result lacks them.
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            LogUtils.i("===onActivityResult======="+appConditions.getConditions());
            // The page for the returned type is refreshed before it is selected; as in juedePage,
            // an unknown type goes to page 4. If that page is already current no page-change event
            // follows, so the final setCenterDate runs regardless.
            if("TODAY".equals(dateType)){//今日
                Fragment fragment = fragments.get(0);
                if(fragment instanceof YingShouZongDetailFragment) {
                    ((YingShouZongDetailFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            }else if("YESTERDAY".equals(dateType)){//昨日
                Fragment fragment = fragments.get(1);
                if(fragment instanceof YingShouZongDetailFragment) {
                    ((YingShouZongDetailFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            }else if("WEEK".equals(dateType)){//本周
                Fragment fragment = fragments.get(2);
                if(fragment instanceof YingShouZongDetailFragment) {
                    ((YingShouZongDetailFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            }else if("MONTH".equals(dateType)){//本月
                Fragment fragment = fragments.get(3);
                if(fragment instanceof YingShouZongDetailFragment) {
                    ((YingShouZongDetailFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            }else{//自定义时间
                Fragment fragment = fragments.get(4);
                if(fragment instanceof YingShouZongDetailFragment) {
                    ((YingShouZongDetailFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            setCenterDate();
        }
    }
}
