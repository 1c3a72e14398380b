/*
 * Builds a tabbed pager with one TaskGwghChildFragment per bucket in the TaskGwghBean passed to
 * newInstance. initViewsAndEvents registers an activity-result launcher, reads the arguments and
 * calls initView. initView creates the child pages and tab titles in the same loop, so tab index i
 * always maps to fragments.get(i). A MagicIndicator navigator is bound to the ViewPager, and
 * current holds the child last chosen by a title click so the host can reach it through
 * getCurrent.
 */
package com.galronex.f8laike.view.fragment.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

public class TaskGwghFragment extends XDBaseFragment {

    private FragmentTaskGwghBinding binding;
    private int mainType;

    /**
     * Child pages in tab order, filled by initView; current always points into this list.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Assigned only in initView, to the first page, and in the title click listener.
     */
    private Fragment current;


    public Fragment getCurrent() {
        return current;
    }
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * The bean is serialized whole; its pcList decides how many tabs initView creates.
     */
    public static Fragment newInstance(TaskGwghBean content,int mainType) {
        Fragment fragment = new TaskGwghFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TASK_CONTENT", content);
        bundle.putInt("TASK_MAIN_TYPE",mainType);
        fragment.setArguments(bundle);
        return fragment;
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
    public Object initPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }


    @Override
    public void initViewsAndEvents() {
        // Registration happens during view setup because AndroidX only accepts
        // registerForActivityResult before the fragment reaches the started state.
        initLaucher();
        Bundle arguments = getArguments();
        if (arguments != null) {
            TaskGwghBean taskBean = (TaskGwghBean) arguments.getSerializable("TASK_CONTENT");
            mainType = arguments.getInt("TASK_MAIN_TYPE");
            // Without a bean no pages or tabs are built.
            if (taskBean != null) {
                initView(taskBean.getPcList());

            }
        }

    }

    private void initLaucher() {
        //结果回调
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

            }
        });
    }

    private void initView(List<TaskGwghBean.PcListBean> pcList) {
        List<String> titleContents = new ArrayList<>();
        for (TaskGwghBean.PcListBean pcBean : pcList) {
            String orderNum = pcBean.getOrderNum();
            // Each child gets its own order number and type code but the full pcList, which it
            // forwards with its presenter requests.
            Fragment fragment = TaskGwghChildFragment.newInstance(orderNum, pcBean.getTaskTypeCode(), pcList);
            fragments.add(fragment);
            // The bucket with order number "100" is labelled 更多; others show their day range, e.g.
            // begin 1 and end 7 give "1-7日".
            titleContents.add("100".equals(orderNum) ? "更多" : pcBean.getBeginNum() + "-" + pcBean.getEndNum() + "日");
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        // Uses the child fragment manager so the pages belong to this fragment.
        MainPagerAdapter adapter = new MainPagerAdapter(childFragmentManager, fragments);
        binding.vpGwghContent.setAdapter(adapter);
        binding.vpGwghContent.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        //自适应模式
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleContents.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getActivity());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titleContents.get(index));
                //设置点击位置
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the page and records the chosen child for getCurrent.
                        binding.vpGwghContent.setCurrentItem(index);
                        current = fragments.get(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline spans the title text width in the theme blue also used for the
                // selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        //设置nav
        binding.miGwghIndicator.setNavigator(commonNavigator);
        //和viewpager进行关联
        ViewPagerHelper.bind(binding.miGwghIndicator, binding.vpGwghContent);
        // Defaults to the first page, the one the pager shows first.
        current = fragments.get(0);


    }
}
