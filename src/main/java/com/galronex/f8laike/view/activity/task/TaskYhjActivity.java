/*
 * Shows a tabbed list of customers for one task type and lets the user message, call or send
 * coupons to the customers they select. At startup the activity reads the task type from the
 * intent and the user's codes from UserManager, then calls the presenter's getGwgh; the reply
 * arrives in showGwgh, which builds the tabs in initView. Each tab is a TaskYhjChildFragment. The
 * field current holds the fragment the three bottom actions read their selection from. Message and
 * coupon screens return result codes 300 and 301, which refresh current; a phone call reports its
 * result to the server and refreshes on success.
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
import com.galronex.f8laike.view.fragment.task.TaskYhjChildFragment;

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

public class TaskYhjActivity extends XDBaseActivity<ITaskGuiderContract.View, TaskGuiderPresenter> implements ITaskGuiderContract.View {

    private ActivityTaskGwghBinding binding;
    /**
     * Filled in initView in the same order as titles and redList, so index i in each of the three
     * lists refers to the same tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until initView runs, and every click handler returns early while it is null. Only
     * TaskYhjChildFragment instances are added to fragments, so the casts on this field hold.
     */
    private Fragment current;
    /**
     * Registered in initViewsAndEvents through initLauncher. It is shared by the message and
     * coupon actions, and their result codes are told apart in the callback.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Set from the user's code by parsing it as an integer, and left at 0 when parsing fails.
     */
    public int guiderType;
    public String syUserDydm;
    public String taskType;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        // binding is assigned here; initClick and initView reach every view through it.
        binding = ActivityTaskGwghBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("其它");
        // The launcher is registered before the early return below, so it exists whatever the
        // intent holds.
        initLauncher();
        Intent intent = getIntent();
        if (intent != null) {
            taskType = intent.getStringExtra("TASK_TYPE");
            syUserDydm = UserManager.getSYUserDydm();
            String syUserDyxzdm = UserManager.getSYUserDyxzdm();
            // With no clerk code the method shows a toast and returns. That skips both the request
            // and initClick, so the bottom buttons get no listeners.
            if (TextUtils.isEmpty(syUserDydm)) {
                ToastUtils.showShort("请关联店员代码");
                return;
            }
            guiderType = 0;
            // For example "2" parses to 2. A null or non-numeric code throws
            // NumberFormatException, which leaves guiderType at 0, and the request is still sent.
            try {
                guiderType = Integer.parseInt(syUserDyxzdm);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("店员性质代码异常");
            }
            // The reply comes back through showGwgh, not as a return value.
            mPresenter.getGwgh(guiderType, syUserDydm, taskType);
        }
        // This runs even when the intent is null, in which case no request is made and the buttons
        // act on a null current.
        initClick();
    }

    private void initClick() {
        // Needs at least one selected customer. The selection is passed as a Serializable list
        // with message type "IsSalesVisit"; the launcher callback handles result code 301.
        binding.tvMemberMsg.setOnClickListener(v -> {
            if (current == null) {
                return;
            }
            List<TaskGwghListBean.EntitiesBean> selectUser = ((TaskYhjChildFragment) current).getSelectUser();
            if (selectUser == null || selectUser.size() <= 0) {
                return;
            }
            Intent intent = new Intent(TaskYhjActivity.this, TaskSendMsgActivity.class);
            intent.putExtra("TASK_MSG_TYPE", "IsSalesVisit");
            intent.putExtra("TASK_SELECT_USER", (Serializable) selectUser);
            launcher.launch(intent);
        });
        // Needs exactly one selected customer. Two or more gives a toast; zero does nothing.
        binding.tvMemberCall.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            if (current == null) {
                return;
            }
            List<TaskGwghListBean.EntitiesBean> selectUser = ((TaskYhjChildFragment) current).getSelectUser();
            if (selectUser == null) {
                return;
            }
            if (selectUser.size() > 1) {
                ToastUtils.showShort("只能选择一个客户打电话");
                return;
            }
            if (selectUser.size() > 0) {
                // Opens the dialer with the customer's mobile number and reports the task result
                // at once, without waiting for the call to happen.
                intent.setData(Uri.parse("tel:" + selectUser.get(0).getMobile()));
                startActivity(intent);
                taskResult(selectUser);
            }
        });
        // Same guard as the message action. The launcher callback handles result code 300 from the
        // coupon screen.
        binding.tvMemberCallCoupons.setOnClickListener(v -> {
            Intent intent = new Intent(TaskYhjActivity.this, TaskMemberCouponSendActivity.class);
            if (current == null) {
                return;
            }
            List<TaskGwghListBean.EntitiesBean> selectUser = ((TaskYhjChildFragment) current).getSelectUser();
            if (selectUser == null || selectUser.size() <= 0) {
                return;
            }
            intent.putExtra("TASK_SELECT_USER", (Serializable) selectUser);
            launcher.launch(intent);
        });
    }

    /**
     * 上报所选客户任务的电话处理结果，成功后刷新当前页
     */
    private void taskResult(List<TaskGwghListBean.EntitiesBean> selectUser) {
        // Task ids are collected in selection order; from the call action this is always a single
        // id.
        List<String> taskIds = new ArrayList<>();
        for (TaskGwghListBean.EntitiesBean entitiesBean : selectUser) {
            taskIds.add(entitiesBean.getTaskId());
        }
        // Reports the ids with 0 and "phone" through a new TaskGuiderModel. The Disposable is
        // handed to addSubscription.
        new TaskGuiderModel().taskResult(taskIds, 0, "phone").compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        // Refreshes whichever tab is current when the reply arrives, which may
                        // differ from the tab the call was made from.
                        if (current != null) {
                            ((TaskYhjChildFragment) current).setRefreshFragment();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }
                });
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Code 300 means the coupon screen reported success, and 301 the message screen.
                // Any other code, such as a cancel, is ignored.
                if (result.getResultCode() == 300) {
                    ToastUtils.showShort("发劵成功");
                    if (current != null) {
                        ((TaskYhjChildFragment) current).setRefreshFragment();
                    }
                } else if (result.getResultCode() == 301) {
                    ToastUtils.showShort("发送消息成功");
                    if (current != null) {
                        ((TaskYhjChildFragment) current).setRefreshFragment();
                    }
                }
            }
        });
    }

    private void initView(List<TaskGwghBean> list) {
        List<String> titles = new ArrayList<>();
        List<String> redList = new ArrayList<>();
        // Only the first bean is used. Its pcList gets an extra entry with orderNum "100",
        // pageCount 0 and the bean's taskTypeCode, and that entry becomes the "更多" tab.
        TaskGwghBean taskGwghBean = list.get(0);
        List<TaskGwghBean.PcListBean> pcList = taskGwghBean.getPcList();
        TaskGwghBean.PcListBean pcListBean1 = new TaskGwghBean.PcListBean();
        pcListBean1.setOrderNum("100");
        pcListBean1.setPageCount(0);
        pcListBean1.setTaskTypeCode(taskGwghBean.getTaskTypeCode());
        pcList.add(pcListBean1);

        for (TaskGwghBean.PcListBean pcListBean : pcList) {
            String orderNum = pcListBean.getOrderNum();
            // Each fragment receives the whole pcList, including the added entry.
            fragments.add(TaskYhjChildFragment.newInstance(orderNum, pcListBean.getTaskTypeCode(), pcList));
            // An orderNum of "100" gives the title "更多". Otherwise the title is beginNum plus
            // "日后", so a beginNum of 3 gives "3日后".
            if ("100".equals(orderNum)) {
                titles.add("更多");
            } else {
                titles.add(pcListBean.getBeginNum() + "日后");
            }
            // The badge text is pageCount as a string, so 5 becomes "5". The added entry's 0 gives
            // "0", which later suppresses its badge.
            redList.add(pcListBean.getPageCount() + "");
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(supportFragmentManager, fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setScanScroll(false);
        CommonNavigator navigator = new CommonNavigator(this);
        // In adjust mode the tab titles share the indicator's width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title both moves the pager and changes current. These title
                        // clicks are the only place current changes after initView.
                        binding.viewpager.setCurrentItem(index);
                        current = fragments.get(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                String count = redList.get(index);
                // A badge appears only for a nonzero count. It is placed 6dp to the left of the
                // title content's right edge, aligned with the content's top.
                if (!"0".equals(count)) {
                    TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                    badgeTextView.setText(count);
                    badgePagerTitleView.setBadgeView(badgeTextView);
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                }
                // With auto-cancel off, the badge stays visible after its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline matches the width of the title text rather than the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        binding.miIndicator.setNavigator(navigator);
        // Keeps the indicator's selection and underline in step with the pager's position.
        ViewPagerHelper.bind(binding.miIndicator, binding.viewpager);
        // The first tab starts as current, so the bottom actions work before any title is clicked.
        current = fragments.get(0);
    }

    @Override
    public TaskGuiderPresenter initPresenter() {
        return new TaskGuiderPresenter();
    }

    /**
     * These view callbacks have empty bodies; of the presenter results, only showGwgh changes this
     * screen.
     */
    @Override
    public void showErrorType(int reqeustCode) {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showGuideTask(List<TaskMainBean> taskMainBeanList) {

    }

    @Override
    public void showGwghList(TaskGwghListBean bean) {

    }

    @Override
    public void showGwgh(List<TaskGwghBean> list) {
        // A null or empty list builds no tabs, so current stays null and the bottom buttons do
        // nothing.
        if (list != null && list.size() > 0) {
            initView(list);
        }
    }

    @Override
    public void showSrwhList(TaskGwghListBean bean) {
    }

    @Override
    public void showJrghList(List<TaskJrghListBean> list) {
    }
}
