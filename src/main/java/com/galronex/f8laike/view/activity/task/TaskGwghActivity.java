/*
 * Shows a screen of customer follow-up tasks as a row of tabs, one per task type returned by the
 * presenter, with three action buttons (message, phone, coupon) underneath. On startup it reads
 * the task type from the intent and the clerk codes from UserManager, then asks the presenter for
 * the task groups; the answer comes back through showGwgh, which builds the pager and tab strip.
 * Each button asks the current tab for its selected child page and that page for the selected
 * customers. Message and coupon open other screens through a shared result launcher, and phone
 * dials directly and reports the result to the server. A success from any of these refreshes that
 * child page.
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
import com.galronex.f8laike.view.fragment.task.TaskGwghChildFragment;
import com.galronex.f8laike.view.fragment.task.TaskGwghFragment;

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

/**
 * Description： 购物关怀任务
 **/
public class TaskGwghActivity extends XDBaseActivity<ITaskGuiderContract.View, TaskGuiderPresenter> implements ITaskGuiderContract.View{

    private ActivityTaskGwghBinding binding;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Outer tab page whose selected child supplies the customers for the buttons. It is null until
     * initView runs and afterwards changes only on tab-title clicks. Every entry in fragments is a
     * TaskGwghFragment, which is what makes the casts in the click handlers and callbacks hold.
     */
    private Fragment current;

    public String taskType;
    public String syUserDydm;
    /**
     * Stays at 0 when the stored code cannot be parsed as an integer. In that case the request
     * below still goes out with 0.
     */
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
        setTitleName("购物关怀");
        // The Activity Result API requires launchers to be registered before the activity is
        // started, so this has to stay in the setup path rather than move into a click handler.
        initLauncher();

        Intent intent = getIntent();
        if(intent != null) {
            taskType = intent.getStringExtra("TASK_TYPE");
            syUserDydm = UserManager.getSYUserDydm();
            String syUserDyxzdm = UserManager.getSYUserDyxzdm();
            // Returning here skips both the presenter request and initClick, so without a clerk
            // code the tabs are never built and the buttons get no listeners.
            if(TextUtils.isEmpty(syUserDydm)) {
                ToastUtils.showShort("请关联店员代码");
                return;
            }
            try {
                guiderType = Integer.parseInt(syUserDyxzdm);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("店员性质代码异常");
            }
            // The reply is delivered asynchronously to showGwgh.
            mPresenter.getGwgh(guiderType,syUserDydm,taskType);
        }
        initClick();
    }

    /**
     * All three handlers walk the same chain: current tab, then its current child page, then the
     * selected customers. Each one stops silently wherever a link is null.
     */
    private void initClick() {
        //发送短信
        binding.tvMemberMsg.setOnClickListener(v->{
            if(current == null) return;
            Fragment fragment = ((TaskGwghFragment) current).getCurrent();
            if(fragment == null) return;
            List<TaskGwghListBean.EntitiesBean> selectUser = ((TaskGwghChildFragment) fragment).getSelectUser();
            // An empty selection also stops here, so the message screen is only opened when at
            // least one customer is chosen.
            if(selectUser == null || selectUser.size() <= 0) return;

            Intent intent = new Intent(this,TaskSendMsgActivity.class);
            intent.putExtra("TASK_MSG_TYPE","IsSalesVisit");
            intent.putExtra("TASK_SELECT_USER", (Serializable) selectUser);
            launcher.launch(intent);
        });

        //拨打电话
        binding.tvMemberCall.setOnClickListener(v->{
            Intent intent=new Intent(Intent.ACTION_DIAL);
            if(current == null) return;
            Fragment fragment = ((TaskGwghFragment) current).getCurrent();
            if(fragment == null) return;
            List<TaskGwghListBean.EntitiesBean> selectUser = ((TaskGwghChildFragment) fragment).getSelectUser();
            if(selectUser == null) return;

            // More than one selection only shows a toast, and exactly one dials. With an empty
            // list neither branch runs, so nothing happens. For example, with three customers
            // ticked the user just sees the toast.
            if (selectUser.size() > 1) {
                ToastUtils.showShort("只能选择一个客户打电话");
            }  else if(selectUser.size() > 0){
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                intent.setData(Uri.parse("tel:"+selectUser.get(0).getMobile()));
                startActivity(intent);
                // The task is reported as done as soon as the dialer is opened, with no later
                // result from the call.
                taskResult(selectUser);
            }
        });

        //赠送优惠券
        binding.tvMemberCallCoupons.setOnClickListener(v->{
            Intent intent = new Intent(this,TaskMemberCouponSendActivity.class);
            if(current == null) return;
            Fragment fragment = ((TaskGwghFragment) current).getCurrent();
            if(fragment == null) return;
            List<TaskGwghListBean.EntitiesBean> selectUser = ((TaskGwghChildFragment) fragment).getSelectUser();
            if(selectUser == null || selectUser.size() <= 0) return;

            intent.putExtra("TASK_SELECT_USER", (Serializable) selectUser);
            launcher.launch(intent);
        });
    }

    /**
     * Collects the task id of every given customer and sends them in one request tagged "phone".
     * The response is switched to the main thread before the callbacks touch the fragments.
     */
    private void taskResult(List<TaskGwghListBean.EntitiesBean> selectUser) {
        List<String> taskIds = new ArrayList<>();
        for (TaskGwghListBean.EntitiesBean bean : selectUser){
            taskIds.add(bean.getTaskId());
        }

        TaskGuiderModel guiderModel = new TaskGuiderModel();
        guiderModel.taskResult(taskIds, 0,"phone")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with the base activity ties it to the
                        // activity's subscription list.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Boolean response) {
                        // Looks up the current child page again at success time rather than
                        // reusing the page from the click, so a tab switched in the meantime is
                        // the one that refreshes.
                        if(current != null){
                            final Fragment fragment = ((TaskGwghFragment) current).getCurrent();
                            if (fragment != null) {
                                ((TaskGwghChildFragment) fragment).setRefreshFragment();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorcode, String message, Object response) {
                        ToastUtils.showShort(message);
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
                // Result codes 300 and 301 each toast and refresh the current child page. Any
                // other code, including a plain back press, is ignored.
                if (result.getResultCode() == 300) {
                    ToastUtils.showShort("发劵成功");
                    if(current == null) return;
                    final Fragment fragment = ((TaskGwghFragment) current).getCurrent();
                    if (fragment != null) {
                        ((TaskGwghChildFragment) fragment).setRefreshFragment();
                    }
                }else if (result.getResultCode() == 301) {
                    ToastUtils.showShort("发送消息成功");
                    if(current == null) return;
                    final Fragment fragment = ((TaskGwghFragment) current).getCurrent();
                    if (fragment != null) {
                        ((TaskGwghChildFragment) fragment).setRefreshFragment();
                    }
                }
            }
        });
    }

    /**
     * Builds one outer page and one titled tab per bean, in list order. Index i in fragments,
     * datas and coundata always refers to the same bean. Expects a non-empty list, which showGwgh
     * guarantees before calling.
     */
    private void initView(List<TaskGwghBean> listData) {
        List<String> datas = new ArrayList<>();
        List<String> coundata = new ArrayList<>();
        //做数据处理
        for (TaskGwghBean bean : listData) {
            String taskTypeCode = bean.getTaskTypeCode();
            TaskGwghBean.PcListBean pcListBean = new TaskGwghBean.PcListBean();
            pcListBean.setOrderNum("100");
            pcListBean.setTaskTypeCode(taskTypeCode);
            List<TaskGwghBean.PcListBean> pcList = bean.getPcList();
            pcList.add(pcListBean);
        }

        for (TaskGwghBean bean : listData) {
            fragments.add(TaskGwghFragment.newInstance(bean,0));
            datas.add(bean.getTaskTypeName());
            // Counts are turned into text here so the badge can display them directly.
            coundata.add(bean.getCount()+"");
        }

        FragmentManager manager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(manager,fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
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
                        // Tab-title clicks are the only place current changes after setup, which
                        // keeps the button target in step with the tapped tab.
                        current = fragments.get(i);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTextWechatModeTitleView);
                // The badge view is inflated without a parent, so the badge title view decides its
                // placement.
                TextView numTv = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                numTv.setText(coundata.get(i));

                badgePagerTitleView.setBadgeView(numTv);

                // Places the badge against the title text's right edge, pulled 6 dp back to the
                // left and level with the text's top. The dp value is converted to pixels for the
                // current screen density.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // Keeps the count badge visible when its tab is selected.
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
        // The pager shows the first tab first, so current starts there to match it.
        current = fragments.get(0);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public TaskGuiderPresenter initPresenter() {
        return new TaskGuiderPresenter();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorType(int tagCache) {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void showGwgh(List<TaskGwghBean> data) {
        // A null or empty reply leaves the screen without tabs, and current stays null.
        if(data == null || data.size() <= 0) return;
        initView(data);
    }

    @Override
    public void showGuideTask(List<TaskMainBean> data) {
        
    }

    @Override
    public void showGwghList(TaskGwghListBean data) {

    }

    @Override
    public void showSrwhList(TaskGwghListBean data) {

    }

    @Override
    public void showJrghList(List<TaskJrghListBean> data) {

    }
}
