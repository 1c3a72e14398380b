/*
 * Shows a paged, searchable and sortable member list with per-row swipe actions and bulk actions
 * on checked rows, driven by a MemberPresenter that reports back through the view callbacks.
 * Loading flows from onRefresh or onLoadMore into getList, which sends the shared page, size,
 * condition array, sort key and search text to the presenter. showMemberList then replaces the
 * adapter data when page is 1 and appends otherwise, while refreshDataError rolls page back after
 * a failure. One launcher registered in initLauncher receives the results of every screen this
 * list opens. Button permissions read at start decide which swipe items exist, and swipeMenuCode
 * must walk them in the same order.
 */
package com.galronex.f8laike.view.activity.member;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.ActivityCollector;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.IMemberContract;
import com.galronex.f8laike.customview.MemberPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditMarkNamePopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupSendCardPopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.water.WaterMarkManager;
import com.galronex.f8laike.databinding.ActivityMemberListBinding;
import com.galronex.f8laike.databinding.LayoutHeaderMemberBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.model.MineModel;
import com.galronex.f8laike.presenter.MemberPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GsonUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.LoadingActitity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.task.TaskSendMsgActivity;
import com.galronex.f8laike.view.adapter.CustomerList2Adapter;
import com.galronex.f8laike.view.adapter.PopupMemberAdapter;
import com.galronex.f8laike.view.fragment.member.adapter.MemberListAdapter;
import com.google.gson.JsonParseException;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends XDBaseActivity<IMemberContract.View, MemberPresenter> implements IMemberContract.View,
        OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * Assigned in getLayoutView; every view lookup in this class goes through it.
     */
    private ActivityMemberListBinding binding;
    private LayoutHeaderMemberBinding headerBinding;

    /**
     * One-based page number; onRefresh resets it to 1 and onLoadMore increments it before
     * requesting, while showMemberList compares it with 1 to choose between replacing and
     * appending rows.
     */
    private int page = 1;
    /**
     * Page size sent unchanged with every list request.
     */
    private int size = 10;
    /**
     * Holds only the page most recently returned, not the whole list; the accumulated rows live in
     * the adapter.
     */
    private List<MemberListBean.ListBean> memberList;
    private MemberListAdapter adapter;
    private CustomerList2Adapter adapterMenu;
    /**
     * Button entries of the matching child menu, set in initViewsAndEvents; stays null without
     * permission data, and then no swipe items are built and swipeMenuCode returns null.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions;
    /**
     * Read by the adapter once, in inintRecyclerView, which runs after the permission scan has set
     * it.
     */
    private boolean isEditMobile;
    /**
     * Display labels only; initSorts pairs each index with a server sort key, so reordering this
     * array changes which key each label sends.
     */
    private String[] sorts = {"新会员优先", "消费金额最多优先", "购买次数最多优先", "最近消费优先", "会员生日排序", "消费积分最多优先"};
    private List<SyGoodsAttrEntity.DataDTOX.DataDTO> listSorts;
    /**
     * Sort key sent with each request; initSorts sets it to the first entry's key and a pick in
     * showPopup replaces it.
     */
    private String sortValue = "";
    private EasyPopup mMenuPop;
    /**
     * Passed unchanged to the presenter and never changed in this class.
     */
    private int isLookMine = 0;
    /**
     * A parse failure in the launcher keeps the previous conditions, and getList swaps null for an
     * empty array so the presenter always receives one.
     */
    private JSONArray array;//条件
    private String selectValue = "";//搜索时的值
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public static final int REQUEST_CODE_SCAN_YHJ = 3;
    /**
     * Extra keys put on the scanner intent by scanVipCard, asking for a single scan with a title.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    private ActivityResultLauncher<Intent> launcher;
    /**
     * "1" while the select-all box is checked and "0" otherwise; it is sent to the coupon screen
     * as vip_is_all, and while it is "1" newly loaded pages arrive already checked.
     */
    private String isAll = "0";
    /**
     * Kept so that a scan result arriving in the launcher can be written into the dialog that
     * started the scan.
     */
    private LookupSendCardPopupWindow vipPopup;

    @Override
    protected View getLayoutView() {
        // Inflating here means binding exists before initViewsAndEvents touches any view.
        binding = ActivityMemberListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("会员列表");

        initSorts();
        initLauncher();

        // Walks menus, then children, then buttons; when the child codes match, its whole button
        // list is kept for the swipe menu, and QX97 sets isEditMobile, with the last matching
        // entry winning if a code repeats.
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermission : menuPermissions) {
                if ("MSA02".equals(menuPermission.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermission.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                        if ("MSA1002".equals(child.getMenuCode())) {
                            buttonPermissions = child.getButtonPermissions();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                                if ("QX97".equals(buttonPermission.getButtonCode())) {
                                    isEditMobile = buttonPermission.isHasPermission();
                                }
                            }
                        }
                    }
                }
            }
        }

        binding.rvMemberList.setLayoutManager(new LinearLayoutManager(this));
        // Runs for each row and adds one item per granted QX48 or QX20 entry, in buttonPermissions
        // order, so a row can have no swipe items at all; swipeMenuCode depends on this exact
        // order.
        binding.rvMemberList.setSwipeMenuCreator((leftMenu, rightMenu, i) -> {
            if (buttonPermissions != null) {
                for (int i1 = 0; i1 < buttonPermissions.size(); i1++) {
                    PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO = buttonPermissions.get(i1);
                    if ("QX48".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()) {
                        SwipeMenuItem update = new SwipeMenuItem(this);
                        update.setText("修改");
                        update.setTextColor(getResources().getColor(R.color.white));
                        update.setBackground(R.color.green_text_color);
                        update.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        // The width of 54dp is converted to pixels, and the height fills the row.
                        update.setWidth(CommonUtils.dip2px(this, 54));
                        rightMenu.addMenuItem(update);
                    }
                    if ("QX20".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()) {
                        SwipeMenuItem sendCard = new SwipeMenuItem(this);
                        sendCard.setText("发卡");
                        sendCard.setTextColor(getResources().getColor(R.color.white));
                        sendCard.setBackground(R.color.yellow_text_color);
                        sendCard.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        sendCard.setWidth(CommonUtils.dip2px(this, 54));
                        rightMenu.addMenuItem(sendCard);
                    }
                }
            }
        });
        // The adapter is created only now, after isEditMobile has its final value.
        inintRecyclerView();
        initEvent();

        // Pull-to-refresh is disabled in inintRecyclerView, so this call and the search, sort and
        // condition changes are the only paths that reload from page 1.
        baseShowLoading("");
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Both animations are ended because the same callback closes a first-page load and a
        // load-more.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    /**
     * Passing false marks the load as failed; for example, when loading page 3 fails, page drops
     * back to 2, so the next load-more asks for 3 again, while page 1 is left as it is.
     */
    @Override
    public void refreshDataError() {
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        if (page > 1) {
            page -= 1;
        }
        baseHideLoading();
    }

    @Override
    public void refreshDataNo() {
        // The footer shows that no more data exists, and further load-more is blocked until
        // onRefresh calls resetDataNo.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showErrorType(int type) {
        // Every type other than 1002 is treated as an empty result; showMemberList passes 1001 for
        // an empty first page.
        if (type == 1002) {//无网络
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            LogUtils.i("====444");
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showMemberList(MemberListBean bean) {
        if (bean != null) {
            // The title shows the total count from the response, not the number of rows loaded so
            // far.
            setTitleName("会员列表" + "(" + bean.getCount() + ")");
            memberList = bean.getList();

            // While select-all is on, new rows are checked before they are added, so the bulk
            // actions in onClick include them.
            if ("1".equals(isAll) && memberList != null) {
                for (MemberListBean.ListBean listBean : memberList) {
                    listBean.setCheck(true);
                }
            }

            if (memberList != null && memberList.size() > 0) {
                // For example, with size 10 a first page of 10 rows replaces the list, page 2 with
                // 10 rows appends to make 20, and an empty page 3 triggers refreshDataNo.
                if (page == 1) {
                    adapter.setNewData(memberList);
                } else {
                    adapter.addData(memberList);
                    binding.srRefresh.finishLoadMore();
                }
            } else {
                if (page == 1) {//无数据
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }

        } else {
            LogUtils.i("====333333===");

            // A null response is handled like an empty list: the empty view on page 1, otherwise
            // the no-more-data footer.
            if (page == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        baseHideLoading();
    }

    @Override
    public void showMemberDetail(MemberDetailBean bean) {

    }

    @Override
    public void showTags(MemberTagListBean tag) {

    }

    /**
     * index is the row position that editPrice passed to editMarkMobile and that is echoed back
     * here, so only that row is redrawn.
     */
    @Override
    public void showMarkName(String mobile, int index) {
        if (adapter != null) {
            MemberListBean.ListBean listBean = adapter.getData().get(index);
            listBean.setMobile(mobile);
            adapter.notifyItemChanged(index);//局部刷新
            ToastUtils.showShort("手机号修改成功");
        }
    }

    @Override
    public void showCardStatus(CustomerVirtualCardBean bean, String memberCode) {
        // When the customer already has a card, it is sent at once with an empty card code and
        // operator; otherwise a dialog asks for a card number to type or scan.
        if (bean.isEntity()) {//客户存在卡
            mPresenter.sendCustomerCard(memberCode, "", "");
        } else {
            showSendCardDialog(memberCode);
        }
    }

    @Override
    public void showSendCard(CustomerVirtualCardBean bean) {
        if (bean.isEntity()) {
            ToastUtils.showShort("发卡成功");
        } else {
            ToastUtils.showShort("发卡失败");

        }

    }

    @Override
    public void showCheckCard(FormNullEntity entity, String memberCode) {
        // The code is compared as the string "200"; any other code stops the chain and shows the
        // server message.
        if ("200".equals(entity.getCode())) {
            mPresenter.getCardStatus(memberCode);
        } else {
            ToastUtils.showShort(entity.getMessage());
        }

    }

    private void initEvent() {
        binding.llMemberSort.setOnClickListener(this);
        binding.tvMemberSendCard.setOnClickListener(this);
        binding.tvMemberSendMsg.setOnClickListener(this);
        binding.tvQueryconditions.setOnClickListener(this);
        binding.ivMemberSearch.setOnClickListener(this);

        // The keyboard search action follows the same path as the search icon: it stores the
        // trimmed text and reloads from page 1, and returning true consumes the action.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {//点击搜索
                    selectValue = binding.edtSearch.getText().toString().trim();//输入的值
                    if (selectValue == null) {
                        selectValue = "";
                    }
                    onRefresh(binding.srRefresh);
                    return true;
                }
                return false;
            }
        });

        // Flips every loaded row and records isAll; notifyDataSetChanged is used because every
        // row's checkbox may change.
        binding.cbMemberAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                List<MemberListBean.ListBean> data = adapter.getData();
                if (b) {
                    for (MemberListBean.ListBean datum : data) {
                        datum.setCheck(true);
                    }
                    isAll = "1";//全选
                } else {
                    for (MemberListBean.ListBean datum : data) {
                        datum.setCheck(false);
                    }
                    isAll = "0";//全不选
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void inintRecyclerView() {
        // getPosition is the index of the tapped item inside the swipe menu and adapterPostions is
        // the row; the size check skips taps on rows that are no longer in the data.
        binding.rvMemberList.setOnItemMenuClickListener((sbridge2, adapterPostions) -> {
            int position = sbridge2.getPosition();
            List<MemberListBean.ListBean> data = adapter.getData();
            if (data.size() > adapterPostions) {
                MemberListBean.ListBean detailBean = data.get(adapterPostions);
                // The edit item (QX48) opens the edit screen with the member code under "DM". The
                // send-card item (QX20) starts the card chain: checkCustomerCard, then showCheckCard,
                // getCardStatus, showCardStatus and finally showSendCard.
                String menuCode = swipeMenuCode(position);
                if ("QX48".equals(menuCode)) {

                    Intent intent = new Intent(this, AddCustomerActivity.class);
                    intent.putExtra("DM", detailBean.getMemberCode());
                    launcher.launch(intent);

                } else if ("QX20".equals(menuCode)) {
                    mPresenter.checkCustomerCard(detailBean.getMemberCode());

                }
                sbridge2.closeMenu();
            }
        });

        // memberList has not been loaded yet at this point, so rows arrive later through
        // setNewData or addData.
        adapter = new MemberListAdapter(memberList);
        adapter.setEditMobile(isEditMobile);
        binding.rvMemberList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Only pull-to-refresh is turned off; load-more stays enabled and calls onLoadMore.
        binding.srRefresh.setEnableRefresh(false);
        // The edit control opens the phone dialog, and a tap on the row body opens the detail
        // screen with the phone, member code and ipo card value as extras.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                List data = adapter.getData();
                if (data.size() > i) {
                    MemberListBean.ListBean listBean = (MemberListBean.ListBean) data.get(i);
                    switch (view.getId()) {
                        case R.id.tv_member_edit:
                            editPrice(i, listBean.getMobile(), listBean.getMemberCode());
                            break;
                        case R.id.ll_member_list_main:
                            Intent intent = new Intent(MemberListActivity.this, MemberDetailActivity.class);

                            intent.putExtra("phone_number", listBean.getMobile());
                            intent.putExtra("vip_code", listBean.getMemberCode());
                            LogUtils.i("===listBean.getIpo()  " + listBean.getIpo());
                            intent.putExtra("VIP_CARD", listBean.getIpo());
                            intent.putExtra("IS_CLIENT", true);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the list of codes in the order the swipe creator used; for example, with buttons
     * [QX20 granted, QX48 denied, QX48 granted] the items are QX20 at 0 and QX48 at 1, so position
     * 1 returns QX48 and any other position returns null, which ignores the tap.
     */
    private String swipeMenuCode(int position) {
        int index = 0;
        if (buttonPermissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : buttonPermissions) {
                String code = dto.getButtonCode();
                if (("QX48".equals(code) || "QX20".equals(code)) && dto.isHasPermission()) {
                    if (index == position) {
                        return code;
                    }
                    index++;
                }
            }
        }
        return null;
    }

    /**
     * A new dialog is built for every call and stored in vipPopup; confirming sends the member
     * code, the entered card code and the current user name.
     */
    private void showSendCardDialog(String memberCode) {
        vipPopup = (LookupSendCardPopupWindow) new XPopup.Builder(this)
                .asCustom(new LookupSendCardPopupWindow(this));
        vipPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScanCard();
            }
        });

        vipPopup.setOnSureClickListener(new LookupSendCardPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String code) {
                vipPopup.dismiss();
                mPresenter.sendCustomerCard(memberCode, code, UserManager.getSYUserName());
            }
        });
        vipPopup.show();
    }

    /**
     * Without the camera permission, an explanation dialog is shown first, and its confirm button
     * opens the scanner and then closes the dialog; with the permission, the scanner opens
     * directly.
     */
    private void startScanCard() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown title = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            title.setYesOnClickListener(view -> {
                scanVipCard();
                title.dismiss();
            });
            title.show();

        } else {
            scanVipCard();
        }
    }

    /**
     * The scanner runs through the shared launcher in single-scan mode; its RESULT_OK reply is
     * parsed in initLauncher and put into vipPopup.
     */
    private void scanVipCard() {
        ActivityOptionsCompat Options =
                ActivityOptionsCompat.makeCustomAnimation(MemberListActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(MemberListActivity.this, CamActivity.class);
        intent.putExtra(KEY_TITLE, "VIP卡");
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        launcher.launch(intent);
    }

    /**
     * The content is measured with UNSPECIFIED specs so its width is known before it is shown, and
     * the offset centres it under the anchor; for example, an anchor 300px wide and a popup 200px
     * wide give an x offset of 50, and a wider popup gives a negative offset; nothing happens
     * while mMenuPop is null.
     */
    private void showMenuPop(View view) {
        if (mMenuPop != null) {
            mMenuPop.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            int measuredWidth = mMenuPop.getContentView().getMeasuredWidth();
            int i = (view.getWidth() - measuredWidth) / 2;
            mMenuPop.showAsDropDown(view, i, 0);
        }
    }

    /**
     * Asks the server to switch to the given account; the subscription is handed to
     * addSubscription, and the loading dialog is hidden on both failure and finish.
     */
    private void switchCustomer(String loginName) {

        baseShowLoading("");
        MineModel loginModel = new MineModel();
        loginModel.switchCustomer(loginName, 0)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity.EntityDTO>() {
                    @Override
                    public void onSubscribe(Disposable s) {
                        addSubscription(s);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity.EntityDTO entity) {
                        switchCustomerSuccess(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        baseHideLoading();
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }
                });
    }

    /**
     * A null entity or missing token stops with a toast; otherwise the new user and member URL are
     * saved, the stored store selection, NEW_VERSION prefs and SY user info are cleared, the SY
     * client is closed and every activity is finished before the app restarts at the loading
     * screen.
     */
    private void switchCustomerSuccess(UserInfoEntity.EntityDTO bean) {
        if (bean == null || bean.getToken() == null) {
            showToast("切换失败");
            return;
        }
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        userInfoEntity.setEntity(bean);
        UserManager.saveUserInfo(userInfoEntity);
        //保存会员URL
        MMKV.defaultMMKV().encode(Constants.MEMBER_URL, bean.getBaseMemberUrl());
        SPUtils.getInstance().put("STORE_SELECT", "");
        SPUtils.getInstance("NEW_VERSION").clear();

        // The flag true makes SPUtils commit synchronously, so the cleared value is written before
        // the activities are torn down.
        SPUtils.getInstance().put(Constants.SY_USER_INFO, "", true);
        adapterMenu.notifyDataSetChanged();
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).close();
        ActivityCollector.finishAll();
        clearWater();

        Intent intent = new Intent(this, LoadingActitity.class);
        startActivity(intent);
    }

    /**
     * Empties the shared watermark list and unregisters the lifecycle callback held by the
     * application instance.
     */
    private void clearWater() {
        WaterMarkManager.LIST.clear();
        getApplication().unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
    }

    /**
     * Returns true at the first checked row and, as a side effect, resets isAll to "0"; an empty
     * list or one with no checked rows returns false.
     */
    private boolean checkSendCoupon(List<MemberListBean.ListBean> childList) {
        for (MemberListBean.ListBean listBean : childList) {
            if (listBean.isCheck()) {
                isAll = "0";
                return true;
            }
        }
        return false;
    }

    private void initLauncher() {
        // Result 200 carries the condition JSON array from the query screen, 300 signals coupons
        // sent, and RESULT_OK (which is -1, so it never overlaps 200 or 300) with data is a scan;
        // a 200 without an intent still reloads, using the old conditions.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent intent = result.getData();
                if (resultCode == 200) {
                    if (intent != null) {
                        String data = intent.getStringExtra("member_condition");
                        LogUtils.i("获取查询的条件=====" + data);
                        try {
                            array = GsonUtils.fromJson(data, JSONArray.class);
                        } catch (JsonParseException e) {
                            LogUtils.e("解析异常");
                        }
                    }
                    onRefresh(binding.srRefresh);
                } else if (resultCode == 300) {
                    ToastUtils.showShort("发劵成功");
                } else if (resultCode == Activity.RESULT_OK && intent != null) { //扫码返回
                    String result1 = CameraScan.parseScanResult(intent);
                    LogUtils.i("扫码会员卡===" + result1);
                    if (vipPopup != null) {
                        vipPopup.setCode(result1);
                    }
                }
            }
        });
    }

    /**
     * Builds one entry per label, with the key chosen by index; only index 0 starts checked, and
     * its key, CreateDate, becomes the default sortValue.
     */
    private void initSorts() {
        listSorts = new ArrayList<>();
        for (int i = 0; i < sorts.length; i++) {
            SyGoodsAttrEntity.DataDTOX.DataDTO dto = new SyGoodsAttrEntity.DataDTOX.DataDTO();
            dto.setSxmc(sorts[i]);
            if (i == 0) {
                dto.setCheck(true);
                dto.setSxdm("CreateDate");
                sortValue = dto.getSxdm();
            } else if (i == 1) {
                dto.setCheck(false);
                dto.setSxdm("amount");
            } else if (i == 2) {
                dto.setCheck(false);
                dto.setSxdm("times");
            } else if (i == 3) {
                dto.setCheck(false);
                dto.setSxdm("time_at");
            } else if (i == 4) {
                dto.setCheck(false);
                dto.setSxdm("DayOfBirth");
            } else if (i == 5) {
                dto.setCheck(false);
                dto.setSxdm("TotalIntegral");
            }
            listSorts.add(dto);
        }
    }

    /**
     * Resets page, clears the last page and the adapter rows at once so the list is empty while
     * loading, and clears the no-more-data footer before requesting page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        if (memberList != null) {
            memberList.clear();
        }
        resetDataNo();
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, and refreshDataError undoes this if the request
        // fails.
        page += 1;
        getList();
    }

    @Override
    public MemberPresenter initPresenter() {
        return new MemberPresenter();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void getListSuccess(QueryConditionEntity entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    /**
     * Every request sends the same shared state, so a change to conditions, sort or search text
     * takes effect only once onRefresh runs.
     */
    private void getList() {
        if (array == null) {
            array = new JSONArray();
        }
        mPresenter.getMemberListDd(isLookMine, page, size, array, sortValue, selectValue);
    }

    /**
     * Picking an entry unchecks them all, checks the tapped one, stores its key in sortValue,
     * shows its label on the sort button and reloads from page 1; the sort icon is handed to the
     * popup along with the entries.
     */
    public void showPopup(List<SyGoodsAttrEntity.DataDTOX.DataDTO> goodsList) {
        MemberPopupWindow[] title = new MemberPopupWindow[1];
        title[0] = (MemberPopupWindow) new XPopup.Builder(this).atView(binding.llMemberSortMain)
                .asCustom(new MemberPopupWindow(this, goodsList, new MemberPopupWindow.CustomItemChildClick() {
                    @Override
                    public void customClick(PopupMemberAdapter adapter, int position) {
                        List<SyGoodsAttrEntity.DataDTOX.DataDTO> data = adapter.getData();
                        for (SyGoodsAttrEntity.DataDTOX.DataDTO datum : data) {
                            datum.setCheck(false);
                        }
                        SyGoodsAttrEntity.DataDTOX.DataDTO dto = data.get(position);
                        sortValue = dto.getSxdm();
                        dto.setCheck(true);
                        binding.tvMemberSortBtn.setText(dto.getSxmc());
                        adapter.notifyDataSetChanged();
                        onRefresh(binding.srRefresh);
                    }
                }, binding.ivMemberSortIcon));
        title[0].show();
    }

    /**
     * The dialog starts with the current mobile number; confirming sends the member code, the
     * value entered in the dialog and the row index to editMarkMobile, whose reply arrives in
     * showMarkName.
     */
    private void editPrice(int index, String oldPrice, String memberCode) {
        EditMarkNamePopupWindow title = (EditMarkNamePopupWindow) new XPopup.Builder(this).asCustom(new EditMarkNamePopupWindow(this));
        title.setOldPrice(oldPrice);
        title.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("改手机======" + title.price);
                mPresenter.editMarkMobile(memberCode, title.price, index);
            }
        });
        title.show();
    }

    @Override
    public void onClick(View view) {
        // The bulk actions below read only the rows loaded into the adapter, so with select-all
        // on, unloaded pages are covered only through the vip_is_all flag.
        switch (view.getId()) {
            case R.id.tv_member_send_card: {
                List<MemberListBean.ListBean> data = adapter.getData();
                // listName and listCode are filled together, so the same index refers to the same
                // member in both.
                List<String> listName = new ArrayList<>();
                List<String> listCode = new ArrayList<>();
                for (MemberListBean.ListBean datum : data) {
                    if (datum.isCheck()) {
                        String memberCode = datum.getMemberCode();
                        String name = datum.getName();
                        listName.add(name);
                        listCode.add(memberCode);
                    }
                }
                Intent intent4 = new Intent(MemberListActivity.this, MemberCouponSendActivity.class);
                // The lists are ArrayLists, and the Serializable cast picks the putExtra overload
                // that accepts them.
                intent4.putExtra("vip_code", (Serializable) listCode);
                intent4.putExtra("vip_name", (Serializable) listName);
                intent4.putExtra("vip_is_all", isAll);
                launcher.launch(intent4);
            }
            break;
            case R.id.tv_dg_code: {
                Intent intent3 = new Intent(MemberListActivity.this, MemberGuideCodeActivity.class);
                launcher.launch(intent3);
            }
            break;
            case R.id.tv_member_send_msg:
                // Each checked row becomes an entry holding the member code and name, sent for a
                // group message.
                Intent intent2 = new Intent(this, TaskSendMsgActivity.class);
                intent2.putExtra("TASK_MSG_TYPE", "IsGroupSend");
                List<TaskGwghListBean.EntitiesBean> list = new ArrayList<>();

                for (MemberListBean.ListBean listBean : adapter.getData()) {
                    if (listBean.isCheck()) {
                        TaskGwghListBean.EntitiesBean bean = new TaskGwghListBean.EntitiesBean();
                        bean.setMemebershipCode(listBean.getMemberCode());
                        bean.setGoodsName(listBean.getName());
                        list.add(bean);
                    }
                }
                intent2.putExtra("TASK_SELECT_USER", (Serializable) list);
                launcher.launch(intent2);
                break;
            case R.id.ll_member_sort:
                // The icon is switched to the up arrow before the sort popup opens.
                binding.ivMemberSortIcon.setImageResource(R.mipmap.img_member_up);
                showPopup(listSorts);
                break;
            case R.id.tv_queryconditions:
                // This screen returns its conditions with result code 200, which the launcher
                // parses before reloading.
                Intent intent1 = new Intent(MemberListActivity.this, MemberQueryClientActivity.class);
                launcher.launch(intent1);
                break;

            case R.id.iv_member_search:
                // Same path as the keyboard search action: store the trimmed text, then reload
                // from page 1.
                selectValue = binding.edtSearch.getText().toString().trim();//输入的值
                if (selectValue == null) {
                    selectValue = "";
                }
                onRefresh(binding.srRefresh);
                break;
        }
    }
}
