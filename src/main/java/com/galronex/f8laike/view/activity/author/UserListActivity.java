/*
 * Runs the user management screen. On setup it asks UserPresenter for the customer profile and the
 * per-role user counts. When the counts arrive through showUserNum, it builds three pager tabs,
 * each holding a UserListInfoFragment. The field current names the fragment that is refreshed
 * after a search key press, a search button click or a return from the user edit screen. The
 * search text lives in keyword and is read back through getKeyword. The profile response supplies
 * status and the customer fields.
 */
package com.galronex.f8laike.view.activity.author;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IUserContract;
import com.galronex.f8laike.databinding.ActivityUserListBinding;
import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomerProfileEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.entity.bean.UserListNumBean;
import com.galronex.f8laike.entity.bean.UserRoleBean;
import com.galronex.f8laike.presenter.UserPresenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.UserEditActivity;
import com.galronex.f8laike.view.activity.UserEditOldActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.member.UserListInfoFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * The refresh and load-more callbacks are implemented with empty bodies, as are most presenter
 * result callbacks, so this screen reacts only to the profile, the user counts and its own clicks.
 */
public class UserListActivity extends XDBaseActivity<IUserContract.View, UserPresenter> implements IUserContract.View, OnRefreshListener, OnLoadMoreListener {

    private ActivityUserListBinding binding;
    /**
     * Assigned only in getCustomerProfileSuccess, so it holds Java's default 0 unless that
     * callback has already run when getUserListNum is called during setup.
     */
    private int status;
    /**
     * Null until initViewPager runs, which is why every refresh path checks it before casting to
     * UserListInfoFragment; after that it changes only when a tab title is clicked.
     */
    private Fragment current;
    private CommonNavigator tabCommonNavigator;
    private String customerId = "";
    /**
     * Taken from the profile response and passed to the edit screen as the customerName extra.
     */
    private String customerName = "";
    /**
     * Starts empty and mirrors the search field on every edit.
     */
    private String keyword = "";

    /**
     * Set by initLauncher during setup; AddOrEditUser launches through it, so it must not be
     * called before setup has run.
     */
    private ActivityResultLauncher launcher;

    List<RoleUserListEntity.DataBean> list = new ArrayList<>();
    List<RoleEntity.DataDTO> roleList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        // The only place binding is assigned; every other method reaches its views through it.
        binding = ActivityUserListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setBackView();
        setTitleName("用户管理");
        initLauncher();
        // The result arrives in getCustomerProfileSuccess, which fills customerId, customerName
        // and status.
        mPresenter.getCustomerProfile(UserManager.getUserxTenantId());
        baseShowLoading("");
        // The counts come back through showUserNum, which is what builds the tabs, so the pager
        // stays empty until this call returns.
        mPresenter.getUserListNum("", 0, status);
        initSearch();
    }

    private void initSearch() {
        binding.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key copies the text and reloads the visible list. Returning true
                // consumes the action, and false leaves other IME actions to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {   //判断是否是“搜索”键
                    keyword = binding.etKeyword.getText().toString();
                    if (null != current) {
                        ((UserListInfoFragment) current).setRefreshFragment();
                    }
                    return true;
                }
                return false;
            }
        });

        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeping keyword current on each change lets the tv_search button refresh with
                // the typed text without reading the field itself.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // This refreshes whatever the result code is, so backing out of the edit screen
                // also reloads the current tab.
                if (null != current) {
                    ((UserListInfoFragment) current).setRefreshFragment();
                }
            }
        });
    }


    /**
     * Tab i pairs count number 2-i with UserListInfoFragment.newInstance(2-i, i). For example,
     * totalCount2 = 5 labels the first tab "收银(5)", and that tab holds newInstance(2, 0).
     */
    private void initViewPager(UserListNumBean userListNumBean) {
        List<String> mDataList = new ArrayList<>();
        mDataList.add("收银(" + userListNumBean.getTotalCount2() + ")");
        mDataList.add("开单(" + userListNumBean.getTotalCount1() + ")");
        mDataList.add("报表(" + userListNumBean.getTotalCount0() + ")");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(UserListInfoFragment.newInstance(2, 0));
        fragmentList.add(UserListInfoFragment.newInstance(1, 1));
        fragmentList.add(UserListInfoFragment.newInstance(0, 2));

        FragmentManager fm = getSupportFragmentManager();

        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragmentList);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setScanScroll(false);
        // All three callbacks are empty, so a page change made here does not update current; only
        // a title click does.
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
        tabCommonNavigator = new CommonNavigator(getMContext());
        // Adjust mode makes the titles share the indicator width evenly instead of scrolling.
        tabCommonNavigator.setAdjustMode(true);
        tabCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                // Current is set before the page switch so that a later search or edit return
                // refreshes the tab being shown; index 2 falls to the default branch.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    switch (index) {
                        case 0:
                            current = fragmentList.get(0);
                            break;
                        case 1:
                            current = fragmentList.get(1);
                            break;
                        default:
                            current = fragmentList.get(2);
                    }
                    binding.viewpager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(tabCommonNavigator);
        // Binding keeps the indicator's highlight and line in step with the pager's scrolling and
        // selected page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        // Tab 0 starts as current, matching the pager's initial item.
        current = (UserListInfoFragment) fragmentList.get(0);
    }

    public String getKeyword() {
        return keyword;
    }

    public int getStatus() {
        return status;
    }

    public CommonNavigator getTabCommonNavigator() {
        return tabCommonNavigator;
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void getCustomerProfileSuccess(CustomerProfileEntity customerProfileEntity) {
        customerId = customerProfileEntity.getCustomerCode();
        customerName = customerProfileEntity.getCustomerName();
        status = customerProfileEntity.getStatus();
    }

    @Override
    public void getUserListSuccess(RoleUserListEntity roleUserListEntity) {

    }

    @Override
    public void getRoleListSuccess(RoleEntity roleEntity, int position) {

    }

    @Override
    public void addUserSuccess(APICommonEntity<Boolean> apiCommonEntity) {

    }

    @Override
    public void updateUserRoleSuccess(APICommonEntity<Boolean> apiCommonEntity, List<String> userIds, int roleId) {

    }

    @Override
    public void deleteUserSuccess(APICommonEntity<Boolean> apiCommonEntity) {

    }

    @Override
    public void showErrorType(int code) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilter) {

    }

    public void getList() {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void showUserNum(UserListNumBean userListNumBean) {
        // Each call creates a new adapter and navigator, so counts arriving again rebuild the tabs
        // and reset current to the first one.
        initViewPager(userListNumBean);
    }

    @Override
    public void showUserRoleBean(UserRoleBean userRoleBean) {

    }

    @OnClick({R.id.img_add, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add:
                // Add mode: roleId -1 keeps the bean out of the intent, and ROLE_ID is sent as -1.
                AddOrEditUser(-1, -1, null);
                break;
            case R.id.tv_search:
                // Same refresh as the search key; keyword already holds the field text through the
                // text watcher.
                if (null != current) {
                    ((UserListInfoFragment) current).setRefreshFragment();
                }
                break;
        }
    }

    public void AddOrEditUser(int roleId, int editId, RoleUserListEntity.DataBean bean) {
        // The SPUtils boolean IS_AUTHORIZE picks the edit screen. An unset key reads as false,
        // which opens UserEditOldActivity.
        Intent intent = new Intent(this, SPUtils.getInstance().getBoolean("IS_AUTHORIZE") ? UserEditActivity.class : UserEditOldActivity.class);
        intent.putExtra("customerName", customerName);
        // The ROLE_ID extra carries editId, while roleId only decides whether the bean is
        // attached.
        intent.putExtra("ROLE_ID", editId);
        if (roleId >= 0)
            intent.putExtra("bean", bean);
        // Launching through the registered launcher routes the edit screen's return to the refresh
        // in initLauncher.
        launcher.launch(intent);
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }
}
