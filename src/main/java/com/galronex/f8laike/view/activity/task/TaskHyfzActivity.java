/*
 * Shows a two-tab screen for member tasks. The tabs carry fixed titles, and each is backed by a
 * TaskMemberFragment created with index 0 or 1. It reuses the layout binding of the follow-up task
 * screen but hides its action button group, so the activity itself only hosts the pager and tab
 * strip. It reads the same clerk codes from UserManager as the follow-up screen and stores them in
 * public fields. It registers a result launcher that only shows toasts for result codes 300 and
 * 301.
 */
package com.galronex.f8laike.view.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityTaskGwghBinding;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.task.TaskMemberFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * Description： 会员分组: 待处理，已处理
 **/
public class TaskHyfzActivity extends XDBaseActivity {

    /**
     * Same generated binding class as TaskGwghActivity, so the layout includes clTaskCall,
     * viewpager and miIndicator.
     */
    private ActivityTaskGwghBinding binding;

    private List<Fragment> fragments = new ArrayList<>();
    private Fragment current;

    public String taskType;
    public String syUserDydm;
    public int guiderType = 0;
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View getLayoutView() {
        binding = ActivityTaskGwghBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("会员分组");
        initLauncher();

        Intent intent = getIntent();
        if(intent != null) {
            taskType = intent.getStringExtra("TASK_TYPE");
            syUserDydm = UserManager.getSYUserDydm();
            String syUserDyxzdm = UserManager.getSYUserDyxzdm();
            // Returning here skips initView, so without a clerk code the screen shows no tabs at
            // all.
            if(TextUtils.isEmpty(syUserDydm)) {
                ToastUtils.showShort("请关联店员代码");
                return;
            }
            try {
                // A code that cannot be parsed only produces a toast, and guiderType keeps 0.
                guiderType = Integer.parseInt(syUserDyxzdm);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("店员性质代码异常");
            }
        }

        // Runs even when getIntent() is null, so the tabs do not depend on intent data.
        initView();
    }

    /**
     * Nothing in this class launches the launcher. Registration still has to happen before the
     * activity is started.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 300) {
                    ToastUtils.showShort("发劵成功");
                }else if (result.getResultCode() == 301) {
                    ToastUtils.showShort("发送消息成功");
                }
            }
        });
    }

    private void initView() {
        // Hides the action button group that the shared layout provides.
        binding.clTaskCall.setVisibility(View.GONE);
        List<String> datas = new ArrayList<>();
        datas.add("待处理");
        datas.add("已处理");

        // The argument matches the tab's position, so index 0 goes with the first title and index
        // 1 with the second.
        fragments.add(TaskMemberFragment.newInstance(0));
        fragments.add(TaskMemberFragment.newInstance(1));

        FragmentManager manager = getSupportFragmentManager();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(manager,fragments);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.viewpager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTextWechatModeTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTextWechatModeTitleView.setNormalColor(Color.GRAY);
                simplePagerTextWechatModeTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTextWechatModeTitleView.setText(datas.get(i));
                simplePagerTextWechatModeTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.viewpager.setCurrentItem(i);
                        // Only title clicks update current. Unlike the follow-up screen, nothing
                        // else in this class reads current.
                        current = fragments.get(i);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTextWechatModeTitleView);
                // No badge view is set, so each tab shows only its title.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });

        binding.miIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.miIndicator, binding.viewpager);
        // Starts on the first page, matching the pager's initial item.
        current = fragments.get(0);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
