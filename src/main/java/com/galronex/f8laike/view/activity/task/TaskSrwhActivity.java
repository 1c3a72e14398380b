/*
 * Shows birthday-greeting tasks for the logged-in clerk as tabs, one per task group the presenter
 * returns. Each tab is a TaskSrwhFragment whose current child fragment holds the user's member
 * selection. On start it reads the clerk code and type from UserManager and asks the presenter for
 * the groups; showGwgh then builds the pager, the tab titles with count badges, and sets current
 * to the first tab. Three buttons act on the current child's selection: message opens
 * TaskSendMsgActivity, call dials a single member and records a "phone" result, and coupons opens
 * the coupon screen. Result codes 300 and 301, and a successful phone result, refresh that child;
 * every contract callback except showGwgh is empty.
 */
package com.galronex.f8laike.view.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ITaskGuiderContract;
import com.galronex.f8laike.databinding.ActivityTaskGwghBinding;
import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskJrghListBean;
import com.galronex.f8laike.entity.bean.TaskMainBean;
import com.galronex.f8laike.model.TaskGuiderModel;
import com.galronex.f8laike.presenter.TaskGuiderPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.task.TaskSrwhChildFragment;
import com.galronex.f8laike.view.fragment.task.TaskSrwhFragment;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class TaskSrwhActivity extends XDBaseActivity<ITaskGuiderContract.View, TaskGuiderPresenter> implements
        ITaskGuiderContract.View {
    /**
     * Clerk code taken from UserManager on start; without it no groups are requested.
     */
    public String syUserDydm;
    private ActivityTaskGwghBinding binding;
    /**
     * One TaskSrwhFragment per task group, in the order received; index i matches tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab whose child selection the buttons use; null until initView runs, then set to the first
     * tab and changed only by tab title clicks.
     */
    private Fragment current;
    /**
     * Task type from the "TASK_TYPE" extra, passed to the group request.
     */
    public String taskType;
    /**
     * Clerk type parsed from UserManager; stays 0 when parsing fails.
     */
    public int guiderType;

    @Override
    protected View getLayoutView() {
        binding = ActivityTaskGwghBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TaskGuiderPresenter initPresenter() {
        return new TaskGuiderPresenter();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("生日问候");
        // Launcher registration has to happen during setup, before the activity starts; all three
        // buttons launch through it.
        initLauncher();
        initClick();
        Intent intent = getIntent();
        if (intent != null) {
            taskType = intent.getStringExtra("TASK_TYPE");
            syUserDydm = UserManager.getSYUserDydm();
            String syUserDyxzdm = UserManager.getSYUserDyxzdm();
            // Returning here skips the request, so no tabs are built, current stays null and every
            // button does nothing.
            if (TextUtils.isEmpty(syUserDydm)) {
                ToastUtils.showShort("请关联店员代码");
                return;
            }
            this.guiderType = 0;
            // Integer.parseInt also throws NumberFormatException for null, so a missing type code
            // shows the toast and the request still goes out with guiderType 0.
            try {
                this.guiderType = Integer.parseInt(syUserDyxzdm);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("店员性质代码异常");
            }
            // The groups come back through showGwgh.
            mPresenter.getGwgh(guiderType, syUserDydm, taskType);
        }
    }

    private void initClick() {
        // The casts assume current is a TaskSrwhFragment and its current child a
        // TaskSrwhChildFragment; with no selected member nothing happens.
        binding.tvMemberMsg.setOnClickListener(v -> {
            if (current != null) {
                Fragment fragment = ((TaskSrwhFragment) current).getCurrent();
                if (fragment != null) {
                    List<TaskGwghListBean.EntitiesBean> childSelectUser = ((TaskSrwhChildFragment) fragment).getSelectUser();
                    if (childSelectUser != null && childSelectUser.size() > 0) {
                        Intent intent = new Intent(this, TaskSendMsgActivity.class);
                        // Message type handed to TaskSendMsgActivity, which uses it to load
                        // presets and send.
                        intent.putExtra("TASK_MSG_TYPE", "IsSalesVisit");
                        intent.putExtra("TASK_SELECT_USER", (Serializable) childSelectUser);
                        launcher.launch(intent);
                    }
                }
            }
        });
        // Dials only when exactly one member is selected: two or more show a toast, none does
        // nothing.
        binding.tvMemberCall.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            if (current != null) {
                Fragment fragment = ((TaskSrwhFragment) current).getCurrent();
                if (fragment != null) {
                    List<TaskGwghListBean.EntitiesBean> childSelectUser = ((TaskSrwhChildFragment) fragment).getSelectUser();
                    if (childSelectUser != null) {
                        if (childSelectUser.size() > 1) {
                            ToastUtils.showShort("只能选择一个客户打电话");
                        } else if (childSelectUser.size() > 0) {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call.
                            intent.setData(Uri.parse("tel:" + childSelectUser.get(0).getMobile()));
                            startActivity(intent);
                            // Recorded as soon as the dialer opens, whether or not the call is
                            // made.
                            taskResult(childSelectUser);
                        }
                    }

                }
            }
        });
        // Opens the coupon screen for the current selection; an empty or null selection launches
        // nothing.
        binding.tvMemberCallCoupons.setOnClickListener(v -> {
            Intent intent = new Intent(this, TaskMemberCouponSendActivity.class);
            if (current != null) {
                Fragment fragment = ((TaskSrwhFragment) current).getCurrent();
                if (fragment != null) {
                    List<TaskGwghListBean.EntitiesBean> childSelectUser = ((TaskSrwhChildFragment) fragment).getSelectUser();
                    if (childSelectUser != null) {
                        if (childSelectUser.size() > 0) {
                            intent.putExtra("TASK_SELECT_USER", (Serializable) childSelectUser);
                            launcher.launch(intent);
                        }
                    }
                }
            }


        });
    }

    /**
     * Reports every selected member's task id with channel "phone"; on success the current child
     * reloads so handled tasks update.
     */
    private void taskResult(List<TaskGwghListBean.EntitiesBean> selectUser) {
        List<String> taskIds = new ArrayList<>();
        for (TaskGwghListBean.EntitiesBean entitiesBean : selectUser) {
            taskIds.add(entitiesBean.getTaskId());
        }
        // A fresh model per call, since this class otherwise works through the presenter.
        TaskGuiderModel mModel = new TaskGuiderModel();
        mModel.taskResult(taskIds, 0, "phone")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            if (current != null) {
                                Fragment fragment = ((TaskSrwhFragment) current).getCurrent();
                                if (fragment != null) {
                                    ((TaskSrwhChildFragment) fragment).setRefreshFragment();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object object) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }
                });
    }

    private ActivityResultLauncher<Intent> launcher;

    /**
     * Handles codes 300 and 301 the same way apart from the toast text; 301 is the code
     * TaskSendMsgActivity sets after a successful send.
     */
    private void initLauncher() {
        // 注册Activity Result的回调
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 处理返回的结果
                        if (result.getResultCode() == 300) {
                            ToastUtils.showShort("发劵成功");
                            if (current != null) {
                                Fragment fragment = ((TaskSrwhFragment) current).getCurrent();
                                if (fragment != null) {
                                    ((TaskSrwhChildFragment) fragment).setRefreshFragment();
                                }
                            }
                        } else if (result.getResultCode() == 301) {
                            ToastUtils.showShort("发送消息成功");
                            if (current != null) {
                                Fragment fragment = ((TaskSrwhFragment) current).getCurrent();
                                if (fragment != null) {
                                    ((TaskSrwhChildFragment) fragment).setRefreshFragment();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Appends a placeholder entry to each group before the fragments are built, then creates one
     * tab per group. It mutates the presenter's list in place and calls add on getPcList, so that
     * list must be non-null.
     */
    private void initView(List<TaskGwghBean> data) {
        List<String> stringList = new ArrayList<>();
        List<String> redList = new ArrayList<>();

        for (TaskGwghBean item : data) {
            String taskTypeCode = item.getTaskTypeCode();
            TaskGwghBean.PcListBean taskGwghBean = new TaskGwghBean.PcListBean();
            // Placeholder carries order number "100" and the group's own type code, so each
            // TaskSrwhFragment receives it with its group.
            taskGwghBean.setOrderNum("100");
            taskGwghBean.setTaskTypeCode(taskTypeCode);
            item.getPcList().add(taskGwghBean);
        }
        // Fragments, titles and badge counts are filled in one pass so the three lists share
        // indexes.
        for (TaskGwghBean item : data) {
            fragments.add(TaskSrwhFragment.newInstance(item));
            stringList.add(item.getTaskTypeName());
            // Badge text is the group's count, e.g. 5 shows "5".
            redList.add(item.getCount() + "");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter fragmentPagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        binding.viewpager.setAdapter(fragmentPagerAdapter);
        binding.viewpager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the tabs evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stringList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                //设置选中字体颜色就行了
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(stringList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pager page and current are changed together here; the buttons read
                        // current.
                        binding.viewpager.setCurrentItem(index);
                        current = fragments.get(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                badgeTextView.setText(redList.get(index));
                badgePagerTitleView.setBadgeView(badgeTextView);
                // Badge sits right of the title text, pulled 6dp left, and aligned to the text
                // top.
                BadgeRule badgeRule = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6));
                badgePagerTitleView.setXBadgeRule(badgeRule);

                BadgeRule badgeRule2 = new BadgeRule(BadgeAnchor.CONTENT_TOP, 0);
                badgePagerTitleView.setYBadgeRule(badgeRule2);
                // The badge remains after its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });

        binding.miIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.miIndicator, binding.viewpager);
        // Safe to index 0 because showGwgh calls this only with a non-empty list.
        current = fragments.get(0);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showGwghList(TaskGwghListBean data) {

    }

    @Override
    public void showJrghList(List<TaskJrghListBean> data) {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void showSrwhList(TaskGwghListBean data) {

    }

    @Override
    public void showGuideTask(List<TaskMainBean> mInfo) {

    }

    @Override
    public void showGwgh(List<TaskGwghBean> data) {
        // A null or empty result builds nothing, leaving current null.
        if (data != null && data.size() > 0) {
            initView(data);
        }
    }

    @Override
    public void resetDataNo() {

    }
}
