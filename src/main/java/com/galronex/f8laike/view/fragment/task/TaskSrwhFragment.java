/*
 * Shows a row of tabs over a pager, with one page for each entry in the pcList of the TaskGwghBean
 * passed in the arguments. initViewsAndEvents reads back the bean that newInstance stored.
 * initView then builds one TaskSrwhChildFragment and one title per entry, in the same order, so
 * tab i always maps to fragments.get(i). A CommonNavigator draws the titles and a line indicator,
 * and ViewPagerHelper keeps the indicator in step with the pager. The current field holds the page
 * last chosen through a title, starting at the first page, and getCurrent exposes it.
 */
package com.galronex.f8laike.view.fragment.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.FragmentTaskGwghBinding;
import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TaskSrwhFragment extends XDBaseFragment {

    private FragmentTaskGwghBinding binding;
    /**
     * Page last selected by tapping a title. initView sets it to the first page, or to null when
     * there are no pages. Page changes made through the pager without a title tap do not update
     * it.
     */
    private Fragment current;

    private ActivityResultLauncher<Intent> launcher;

    /**
     * Pages in tab order. initView appends to this list, so it lines up index for index with the
     * titles list built alongside it.
     */
    List<Fragment> fragments = new ArrayList<>();

    public Fragment getCurrent() {
        return current;
    }

    private int mainType;

    /**
     * Stores the bean under the TASK_CONTENT key, which initViewsAndEvents reads back.
     */
    public static Fragment newInstance(TaskGwghBean gwghBean) {
        Fragment fragment = new TaskSrwhFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TASK_CONTENT", gwghBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentTaskGwghBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        initLaucher();
        Bundle args = getArguments();
        if (args != null) {
            TaskGwghBean gwghBean = (TaskGwghBean) args.getSerializable("TASK_CONTENT");
            // Bundle.getInt returns 0 when the key is absent.
            mainType = args.getInt("TASK_MAIN_TYPE");
            // Without a bean nothing is built, so the pager gets no adapter and current stays
            // null.
            if (gwghBean != null) {
                initView(gwghBean.getPcList());
            }
        }
    }

    /**
     * 初始化启动器
     */
    private void initLaucher() {
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                    }
                }
        );
    }

    /**
     * pcList must not be null. An empty list gives a navigator with no titles and sets current to
     * null.
     */
    private void initView(List<TaskGwghBean.PcListBean> pcList) {

        List<String> titles = new ArrayList<>();

        for (TaskGwghBean.PcListBean pcListBean : pcList) {
            String orderNum = pcListBean.getOrderNum();
            // Every entry makes a page and a title at the same position, which keeps the click
            // handler's index valid for both lists.
            fragments.add(TaskSrwhChildFragment.newInstance(orderNum, pcListBean.getTaskTypeCode(),pcList));
            String beginNum = pcListBean.getBeginNum();
            // Order number "100" always gets the "更多" label. Otherwise an empty beginNum gives
            // "今日", and any other value gives a day range; for example, beginNum "1" and endNum
            // "7" give "1-7日".
            titles.add("100".equals(orderNum) ? "更多" :
                    TextUtils.isEmpty(beginNum) ? "今日" : beginNum + "-" + pcListBean.getEndNum() + "日");
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        // The child fragment manager owns the pages, so they follow this fragment's lifecycle
        // rather than the activity's.
        MainPagerAdapter adapter = new MainPagerAdapter(childFragmentManager, fragments);
        binding.vpGwghContent.setAdapter(adapter);
        binding.vpGwghContent.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title fades from gray to the theme blue as its page becomes the selected
                // one.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getActivity());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves the pager and records the page, so getCurrent matches the tapped
                        // tab.
                        binding.vpGwghContent.setCurrentItem(index);
                        current = fragments.get(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.miGwghIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // the visible page.
        ViewPagerHelper.bind(binding.miGwghIndicator, binding.vpGwghContent);

        current = fragments.isEmpty() ? null : fragments.get(0);

    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }
}
