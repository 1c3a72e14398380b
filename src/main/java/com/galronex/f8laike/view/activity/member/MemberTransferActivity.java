/*
 * Hosts one page of MemberTransferPageFragment under a tab indicator and holds the query
 * conditions for that page. initViewsAndEvents takes the conditions from the "condition" extra, or
 * builds a default for today, before initView builds the pager and posts the first refresh. The
 * toolbar's right image opens QueryConditionActivity with the current conditions. A result code of
 * 200 copies the returned conditions, dates and date type into appConditions, pulls the DYDM and
 * KHDM values from the condition JSON and refreshes the current page. The public getters expose
 * this state without copying it.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.MemberTransferPageFragment;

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

public class MemberTransferActivity extends XDBaseActivity {


    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Pages in tab order: an index from a tab click or page change is used directly as a position
     * in this list, so it must stay in step with the titles built in initView.
     */
    List<Fragment> fragments = new ArrayList<>();


    AppConditionEntity appConditions;
    /**
     * Opaque value taken from the query screen's result and passed back unchanged the next time
     * that screen is opened.
     */
    private Serializable showList;
    /**
     * The page that a query result refreshes; it is set to the first page in initView and changed
     * only by a tab click, not by onPageSelected.
     */
    private Fragment current;
    private String dydm_value;
    private String khdm_value;


    private void initView() {

        List<String> titles = new ArrayList<>();

        // Only one page and one title are added, so the indicator shows a single tab and every
        // position used below is 0.
        fragments.add(MemberTransferPageFragment.newInstance(""));
        titles.add("离职导购分配");

        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);

        //初始化顶部tag按钮
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off the tabs keep their own width instead of sharing the indicator's
        // width evenly.
        commonNavigator.setAdjustMode(false);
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
                        // The clicked page is recorded before switching so that a later query
                        // result refreshes the page the user chose.
                        current = fragments.get(index);
                        viewPager.setCurrentItem(index);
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
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        current = fragments.get(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //清空数据重新加载
                setFragmentDataByPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first refresh is posted to the pager's message queue, so it runs after
        // initViewsAndEvents has returned rather than during setup.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setFragmentDataByPosition(0);
            }
        });

    }

    /**
     * The cast requires every entry in fragments to be a MemberTransferPageFragment, and position
     * must be below the list size, which is 1 here.
     */
    public void setFragmentDataByPosition(int position) {
        MemberTransferPageFragment fragment = (MemberTransferPageFragment) fragments.get(position);
        fragment.setRefreshFragment();
    }

    /**
     * Returns the live entity rather than a copy; after initViewsAndEvents it is never null.
     */
    public AppConditionEntity getParentJudge() {

        return appConditions;
    }

    public String getDydm_value() {
        return dydm_value;
    }

    public String getKhdm_value() {
        return khdm_value;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list2;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("会员转移");
        Serializable banben = getIntent().getSerializableExtra("condition");
        if (null != banben) {
            appConditions = (AppConditionEntity) banben;
        }
        // Default when no condition came in: dateType "TODAY", start and end both
        // DateUtils.getToday(), and conditions "{}", an empty JSON object.
        if (null == appConditions) {
            appConditions = new AppConditionEntity();
            appConditions.setDateType("TODAY");
            appConditions.setStartDate(DateUtils.getToday());
            appConditions.setEndDate(DateUtils.getToday());
            appConditions.setConditions("{}");
        }
        // Request code 100 is sent, but onActivityResult ignores requestCode and acts on
        // resultCode 200 from any screen.
        setRightImg(R.mipmap.ic_nav_selection, view -> {
            Intent intent2 = new Intent(getMContext(), QueryConditionActivity.class);
            intent2.putExtra("type", "MSA1001");
            intent2.putExtra("condition", appConditions);
            intent2.putExtra("showList", showList);
            startActivityForResult(intent2, 100);
        });

        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 200) {
            if (data != null) {
                String con = data.getStringExtra("conditions");
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                String dateType = data.getStringExtra("dateType");
                showList = data.getSerializableExtra("showList");
                LogUtils.i(con);
                // An empty conditions string keeps the previous conditions, DYDM and KHDM. For
                // {"DYDM":"A","KHDM":"B"}, dydm_value becomes "A" and khdm_value becomes "B", and
                // a missing key yields null.
                if (!TextUtils.isEmpty(con)) {
                    JSONObject jsonObject = JSONObject.parseObject(con);
                    dydm_value = jsonObject.getString("DYDM");
                    khdm_value = jsonObject.getString("KHDM");
                    appConditions.setConditions(con);
                }
                // The dates and date type are overwritten whether or not conditions came back, so
                // a missing extra stores null.
                appConditions.setStartDate(startTime);
                appConditions.setEndDate(endTime);
                appConditions.setDateType(dateType);
                // Only the recorded page is refreshed; current is null only if initView has not
                // run.
                if (current != null) {
                    MemberTransferPageFragment pageFragment = (MemberTransferPageFragment) current;
                    pageFragment.setRefreshFragment();
                }
            }
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
