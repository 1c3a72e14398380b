/*
 * Shows a paged member list that can be searched, sorted, filtered and narrowed to "mine", lets
 * the user tick rows, and sends the ticked members plus the current query in one batch booking
 * request built from the YY_ID, YY_DATE and YY_CONTENT intent extras. initViewsAndEvents wires
 * everything and then calls onRefresh. onRefresh and onLoadMore set page and call getList, which
 * asks MemberPresenter. The presenter answers through the IMemberContract.View callbacks such as
 * showMemberList, showErrorType and the refreshData methods. The fields page, sortValue,
 * selectValue, isLookMine and array feed both the list query and the data block of addYycc. A
 * single launcher handles results from the edit, filter and scan screens, telling them apart by
 * result code.
 */
package com.galronex.f8laike.view.activity.member;

import android.Manifest;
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
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.ActivityCollector;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.galronex.f8laike.databinding.ActivityMemberBatchListBinding;
import com.galronex.f8laike.databinding.LayoutHeaderMemberBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.bean.ReturnVisitResultBatchBean;
import com.galronex.f8laike.entity.bean.YyRecordInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.model.MineModel;
import com.galronex.f8laike.presenter.MemberPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GsonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.LoadingActitity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.CustomerList2Adapter;
import com.galronex.f8laike.view.adapter.PopupMemberAdapter;
import com.galronex.f8laike.view.fragment.member.adapter.MemberAdapter;
import com.google.gson.JsonParseException;
import com.king.camera.scan.CameraScan;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 批量会员列表
 */
public class MemberReservationListActivity extends XDBaseActivity<IMemberContract.View, MemberPresenter> implements IMemberContract.View, OnRefreshListener,
    OnLoadMoreListener, View.OnClickListener {

    /**
     * Codes for showErrorType; only ERROR_NO_NETWORK is compared there, so any other value shows
     * the empty layout.
     */
    private static final int ERROR_EMPTY = 1001;
    private static final int ERROR_NO_NETWORK = 1002;

    private ActivityMemberBatchListBinding binding;
    private LayoutHeaderMemberBinding headerBinding;

    private MemberAdapter adapter;
    private CustomerList2Adapter adapterMenu;

    /**
     * Extra keys that scanVipCard puts on the intent it starts for CamActivity.
     */
    public static final String KEY_TITLE = "key_title";
    // 是否连续扫码
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;
    public static final int REQUEST_CODE_SCAN_YHJ = 0X03;

    /**
     * One-based page number. onRefresh resets it to 1, onLoadMore increments it before asking, and
     * refreshDataError steps it back when a later page fails.
     */
    private int page = 1;
    private int size = 10;
    private LookupSendCardPopupWindow vipPopup;
    /**
     * Filter conditions parsed from the member_condition extra that initLauncher receives. It
     * stays null until getList swaps in an empty array, and it is sent as the list filter and as
     * "ex" in addYycc.
     */
    private JSONArray array;

    /**
     * Holds only the most recently received page; the adapter keeps its own accumulated data.
     */
    private List<MemberListBean.ListBean> memberList;
    /**
     * Display labels whose index order initSorts pairs with server sort keys, so reordering this
     * array changes which key each label sends.
     */
    private String[] sorts =
        {"新会员优先", "消费金额最多优先", "购买次数最多优先", "最近消费优先", "会员生日排序", "消费积分最多优先"};
    private List<SyGoodsAttrEntity.DataDTOX.DataDTO> listSorts;
    /**
     * Sort key of the chosen option; initSorts sets it to "CreateDate" before the first query.
     */
    private String sortValue = "";
    /**
     * Granted flag of button QX97, read once when inintRecyclerView builds the adapter, so it must
     * be set before that call.
     */
    private boolean isEditMobile;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Button list of child menu MSA1002 under menu MSA02, or null when either is absent; both the
     * swipe menu creator and getMenuCode walk it in the same order.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions;
    //是否只看我的
    private int isLookMine = 0;
    /**
     * Trimmed search text, captured only when the search key, the search icon or the look-mine box
     * fires, not on every keystroke.
     */
    private String selectValue = "";
    private EasyPopup mMenuPop;
    /**
     * "1" after the select-all box is checked, which also makes showMemberList tick every row of
     * each later page; "0" when unchecked or after checkSendCoupon sees a manually ticked row.
     */
    private String isAll = "0"; // 是否全选
    //是否允许切换
    private boolean isSwitch = false;
    //批量添加预约次次
    private String actionId;
    /**
     * Booking date and session taken from the intent; addYycc reads yyContent without a null
     * check, so the caller must supply YY_CONTENT.
     */
    private String yyDate;
    private YyRecordInfoBean yyContent;

    /**
     * Inflates the view binding; every binding field used later depends on this having run first.
     */
    @Override
    protected View getLayoutView() {
        binding = ActivityMemberBatchListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Step order matters. initSorts sets sortValue before the first query. initPermission fills
     * isEditMobile and buttonPermissions before inintRecyclerView builds the adapter and menu
     * handler. initLauncher registers the result launcher during setup. The final onRefresh loads
     * page 1 behind the loading dialog, which a presenter callback then hides.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("会员列表");

        Intent intent = getIntent();
        actionId = intent.getStringExtra("YY_ID");
        yyDate = intent.getStringExtra("YY_DATE");
        yyContent = (YyRecordInfoBean) intent.getSerializableExtra("YY_CONTENT");


        initSorts();
        initLauncher();
        initPermission();
        inintRecyclerView();
        initEvent();
        initWeiboPop();
        baseShowLoading("");
        onRefresh(binding.srRefresh);
    }

    /**
     * Walks the menu tree once. MSA02/MSA1002 supplies the button list and the QX97 edit-mobile
     * flag. Under MSA44, each child coded MSA47, MSA471 or MSA472 overwrites isSwitch, so the last
     * one in list order wins: MSA47 granted followed by MSA472 denied leaves isSwitch false.
     */
    private void initPermission() {
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO dto : menuPermissions) {
                if ("MSA02".equals(dto.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = dto.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO dto1 : children) {
                        if ("MSA1002".equals(dto1.getMenuCode())) {
                            buttonPermissions = dto1.getButtonPermissions();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : buttonPermissions) {
                                if ("QX97".equals(permissionsDTO.getButtonCode())) {
                                    isEditMobile = permissionsDTO.isHasPermission();
                                }
                            }
                        }
                    }
                }
                if ("MSA44".equals(dto.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = dto.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO dto1 : children) {
                        if ("MSA47".equals(dto1.getMenuCode())) {
                            isSwitch = dto1.isHasPermission();
                        } else if ("MSA471".equals(dto1.getMenuCode())) {
                            isSwitch = dto1.isHasPermission();
                        } else if ("MSA472".equals(dto1.getMenuCode())) {
                            isSwitch = dto1.isHasPermission();
                        }
                    }
                }
            }
        }
        // The layout manager and swipe menu creator are installed here, before inintRecyclerView
        // sets the adapter on the same list.
        binding.rvMemberList.setLayoutManager(new LinearLayoutManager(this));
        // Runs for each row. Items are added in the order their permissions appear in the list,
        // and the menu click handler maps an item's index back to its permission via getMenuCode.
        binding.rvMemberList.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // Example: if the list holds QX20 before QX48 and both are granted, each row gets 发卡
            // at index 0 and 修改 at index 1. Without granted entries no right menu item is added.
            if (buttonPermissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto3 : buttonPermissions) {
                    if ("QX48".equals(dto3.getButtonCode())) {
                        if (dto3.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(this);
                            deleteItem.setText("修改");
                            deleteItem.setTextColor(getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.green_text_color);
                            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            deleteItem.setWidth(CommonUtils.dip2px(this, 54));
                            rightMenu.addMenuItem(deleteItem);
                        }
                    }
                    if ("QX20".equals(dto3.getButtonCode())) {
                        if (dto3.isHasPermission()) {
                            SwipeMenuItem modifyItem = new SwipeMenuItem(this);
                            modifyItem.setText("发卡");
                            modifyItem.setTextColor(getResources().getColor(R.color.white));
                            modifyItem.setBackground(R.color.yellow_text_color);
                            modifyItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            modifyItem.setWidth(CommonUtils.dip2px(this, 54));
                            rightMenu.addMenuItem(modifyItem);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showLoading(String content) {
        baseShowLoading(content);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both the refresh and the load-more states, because either one may be in progress when
     * the presenter finishes.
     */
    @Override
    public void refreshDataFinish() {
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    /**
     * Undoes the increment from onLoadMore, so a retry asks for the same page: a failed page 3
     * sets page back to 2, and the next load-more requests 3 again.
     */
    @Override
    public void refreshDataError() {
        if (page > 1) {
            page--;
        }
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    /**
     * Stops further load-more until onRefresh calls resetDataNo.
     */
    @Override
    public void refreshDataNo() {
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    /**
     * The no-network case also goes through refreshDataError, which rolls page back; any other
     * type shows the empty layout and ends loading normally.
     */
    @Override
    public void showErrorType(int type) {
        if (type == ERROR_NO_NETWORK) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            LogUtils.i("====444");
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * Page 1 replaces the adapter data and later pages append to it. An empty or null result on
     * page 1 shows the empty layout, while on a later page it marks that there is no more data.
     * While isAll is "1", each new row arrives already ticked, so select-all also covers pages
     * loaded afterwards.
     */
    @Override
    public void showMemberList(MemberListBean bean) {
        if (bean != null) {
            binding.tvMemberNum.setText("共" + bean.getCount() + "位会员");
            memberList = bean.getList();
            if ("1".equals(isAll) && memberList != null) {
                for (MemberListBean.ListBean listBean : memberList) {
                    listBean.setCheck(true);
                }
            }
            if (memberList != null && memberList.size() > 0) {
                if (page == 1) {
                    adapter.setNewData(memberList);
                } else {
                    adapter.addData(memberList);
                    binding.srRefresh.finishLoadMore();
                }
            } else {
                if (page == 1) {
                    showErrorType(ERROR_EMPTY);
                } else {
                    refreshDataNo();
                }
            }
        } else {
            LogUtils.i("====333333===");
            if (page == 1) {
                showErrorType(ERROR_EMPTY);
            } else {
                refreshDataNo();
            }
        }
        baseHideLoading();
    }

    /**
     * 客户标签
     *
     * @param bean 消息实体
     */
    @Override
    public void showTags(MemberTagListBean bean) {

    }

    /**
     * @param bean 对象
     */
    @Override
    public void showMemberDetail(MemberDetailBean bean) {

    }

    /**
     * 修改手机号成功
     *
     * @param s 新手机号
     */
    @Override
    public void showMarkName(String s, int position) {
        // position is the value editPrice passed to editMarkMobile, so it indexes the adapter data
        // as it was when the dialog opened. Only the local row is updated, and no reload is made.
        if (adapter != null) {
            MemberListBean.ListBean listBean = adapter.getData().get(position);
            listBean.setMobile(s);
            adapter.notifyItemChanged(position);
            ToastUtils.showShort("手机号修改成功");
        }

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity list) {

    }

    /**
     * Third step of card issuing, after checkCustomerCard and showCheckCard. When isEntity is true
     * the card is sent at once with an empty card number and operator. Otherwise the dialog
     * collects a card number, typed or scanned, first.
     */
    @Override
    public void showCardStatus(CustomerVirtualCardBean bean, String code) {
        if (bean.isEntity()) {
            mPresenter.sendCustomerCard(code, "", "");
        } else {
            showSendCardDialog(code);
        }
    }

    /**
     * 发卡结果
     */
    @Override
    public void showSendCard(CustomerVirtualCardBean bean) {
        // The toast reports success only from bean.isEntity(); no other field of the reply is
        // checked.
        if (bean.isEntity()) {
            ToastUtils.showShort("发卡成功");
        } else {
            ToastUtils.showShort("发卡失败");
        }
    }

    /**
     * 检测卡状态
     *
     * @param entity 返回类
     * @param code   code
     */
    @Override
    public void showCheckCard(FormNullEntity entity, String code) {
        // Only the code string "200" moves on to getCardStatus; any other code shows the server
        // message and stops the flow.
        if ("200".equals(entity.getCode())) {
            mPresenter.getCardStatus(code);
        } else {
            ToastUtils.showShort(entity.getMessage());
        }
    }

    /**
     * tvMemberSendCard is registered here, but onClick has no case for it, so taps on it fall
     * through to default.
     */
    private void initEvent() {
        binding.llMemberSort.setOnClickListener(this);
        binding.tvMemberSendCard.setOnClickListener(this);
        binding.tvMemberSendMsg.setOnClickListener(this);
        binding.ivMemberSearch.setOnClickListener(this);
        binding.llMemberScreen.setOnClickListener(this);

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed; other editor actions return
                // false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    selectValue = binding.edtSearch.getText().toString().trim();
                    if (selectValue == null) {
                        selectValue = "";
                    }
                    onRefresh(binding.srRefresh);
                    return true;
                }
                return false;
            }
        });

        // Applies to the rows already loaded; rows from later pages get ticked in showMemberList
        // while isAll is "1". Visibility of llMemberSend is not changed here.
        binding.cbMemberAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<MemberListBean.ListBean> data = adapter.getData();
                if (isChecked) {
                    for (MemberListBean.ListBean bean : data) {
                        bean.setCheck(true);
                    }
                    isAll = "1";
                } else {
                    for (MemberListBean.ListBean bean : data) {
                        bean.setCheck(false);
                    }
                    isAll = "0";
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets up the swipe menu click handler, the adapter, the refresh listeners, the header
     * listener and the row child-click handler, in that order.
     */
    private void inintRecyclerView() {
        binding.rvMemberList.setOnItemMenuClickListener((menuBridge, position) -> {
            int direction = menuBridge.getPosition();
            List<MemberListBean.ListBean> data = adapter.getData();
            // Guards against a position that is no longer inside the adapter data, for example
            // after a refresh cleared it.
            if (data.size() > position) {
                MemberListBean.ListBean listBean = data.get(position);
                // direction is the item's index in the right menu, in the order the creator added
                // the items; getMenuCode maps it back to the permission that added the item.
                String menuCode = getMenuCode(direction);
                if ("QX48".equals(menuCode)) {
                    //修改
                    Intent intent = new Intent(this, AddCustomerActivity.class);
                    intent.putExtra("DM", listBean.getMemberCode());
                    // The result from AddCustomerActivity comes back through initLauncher and is
                    // routed there by its result code.
                    launcher.launch(intent);
                } else if ("QX20".equals(menuCode)) {
                    //发卡
                    mPresenter.checkCustomerCard(listBean.getMemberCode());
                }
                // The swipe menu is closed only when the position guard passed.
                menuBridge.closeMenu();
            }
        });
        // memberList is still null at this point; BaseQuickAdapter then starts from its own empty
        // list, which later pages fill.
        adapter = new MemberAdapter(memberList);
        adapter.setEditMobile(isEditMobile);
        binding.rvMemberList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so page 1 is reloaded only from code (search, sort,
        // filter, look-mine, startup). Load-more stays enabled.
        binding.srRefresh.setEnableRefresh(false);
        // 头部
        initAdapterHeader();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MemberListBean.ListBean> data = adapter.getData();
                if (data.size() > position) {
                    MemberListBean.ListBean listBean = data.get(position);
                    if (view.getId() == R.id.ll_member_list_main) {
                        // 跳转详情
                        Intent intent = new Intent(MemberReservationListActivity.this, MemberDetailActivity.class);
                        intent.putExtra("phone_number", listBean.getMobile());
                        intent.putExtra("vip_code", listBean.getMemberCode());
                        // VIP_CARD carries getIpo, together with the mobile and member code extras
                        // for MemberDetailActivity.
                        LogUtils.i("===listBean.getIpo()  " + listBean.getIpo());
                        intent.putExtra("VIP_CARD", listBean.getIpo());
                        startActivity(intent);
                    } else if (view.getId() == R.id.tv_member_edit) {
                        //修改
                        editPrice(position, listBean.getMobile(), listBean.getMemberCode());
                    } else if (view.getId() == R.id.iv_member_check) {
                        // 选中
                        listBean.setCheck(!listBean.isCheck());
                        // After each toggle, llMemberSend is shown while at least one loaded row
                        // is ticked. checkSendCoupon also sets isAll to "0" in that case.
                        adapter.notifyItemChanged(position);
                        if (checkSendCoupon(data)) {
                            binding.llMemberSend.setVisibility(View.VISIBLE);
                        } else {
                            binding.llMemberSend.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 头部视图
     */
    private void initAdapterHeader() {
        binding.cbMemberLookMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isLookMine = 1;
                } else {
                    isLookMine = 0;
                }
                selectValue = binding.edtSearch.getText().toString().trim();
                onRefresh(binding.srRefresh);
            }
        });
    }

    /**
     * 发卡
     */
    private void showSendCardDialog(String code) {
        // A new dialog is built for each call and kept in vipPopup, so a scan result arriving in
        // initLauncher can be written into the dialog that is currently open.
        vipPopup = (LookupSendCardPopupWindow) new XPopup.Builder(this)
            .asCustom(new LookupSendCardPopupWindow(this));
        vipPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开始扫码
                startScanCard();
            }
        });
        vipPopup.setOnSureClickListener(new LookupSendCardPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String vipCard) {
                vipPopup.dismiss();
                mPresenter.sendCustomerCard(code, vipCard, UserManager.getSYUserName());
            }
        });
        vipPopup.show();
    }

    /**
     * 开始扫码会员卡
     */
    private void startScanCard() {
        // When the camera permission is missing, an explanation popup is shown first; its confirm
        // button calls scanVipCard and then dismisses the popup.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (result != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this)
                .asCustom(new PermissionPopuWindown(this, "相机权限说明",
                    "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popup.setYesOnClickListener(v -> {
                scanVipCard();
                popup.dismiss();
            });
            popup.show();
        } else {
            scanVipCard();
        }
    }

    private void scanVipCard() {
        ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, CamActivity.class);
        intent.putExtra(KEY_TITLE, "VIP卡");
        // Requests a single scan rather than continuous scanning.
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        // initLauncher treats a RESULT_OK result as a scan and passes the parsed text to
        // vipPopup.setCode.
        launcher.launch(intent);
    }

    /**
     * 切换门店
     */
    private void showMenuPop(View v) {
        if (mMenuPop != null) {
            View contentView = mMenuPop.getContentView();
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredWidth = mMenuPop.getContentView().getMeasuredWidth();
            int offsetX = (v.getWidth() - measuredWidth) / 2;
            mMenuPop.showAsDropDown(v, offsetX, 0);
        }
    }

    private void initWeiboPop() {
        // Builds the store menu popup and its list adapter once; the item click handler below
        // reads adapterMenu's data by the clicked position.
        mMenuPop = EasyPopup.create()
            .setContentView(this, R.layout.layout_customer_menu)
            .setAnimationStyle(R.style.TopPopAnim)
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .apply();
        RecyclerView rv_custom_menu = mMenuPop.findViewById(R.id.rv_custom_menu);
        rv_custom_menu.setLayoutManager(new LinearLayoutManager(this));
        adapterMenu = new CustomerList2Adapter();
        rv_custom_menu.setAdapter(adapterMenu);
        adapterMenu.setOnItemClickListener((adapter, view, position) -> {
            //如果不允许切换，则不允许切换
            if (!isSwitch) {
                return;
            }
            String customerCode = UserManager.getUserxTenantId();
            UserInfoEntity userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                //所选客户编码
                CustomerItemEntity item = adapterMenu.getData().get(position);
                String currentCode = item.getCustomerCode();
                //所选员工类型
                int currentStaffType = item.getStaffType();
                // With IS_AUTHORIZE true, a switch happens when either the customer code or the
                // staff type differs from the current user. Otherwise only a different code
                // counts. Example: same code with staff type 2 selected against 1 switches only
                // when authorized.
                boolean isAuthorize = SPUtils.getInstance().getBoolean("IS_AUTHORIZE");
                if (isAuthorize) {
                    //原员工类型
                    int originStaffType = userInfo.getEntity().getStaffType();
                    if (!Objects.equals(customerCode, currentCode) || (currentStaffType != originStaffType)) {
                        switchCustomer(currentCode, currentStaffType);
                    }
                } else {
                    //判断是否切换
                    if (!Objects.equals(customerCode, currentCode)) {
                        switchCustomer(currentCode, currentStaffType);
                    }
                }

            }
        });
    }

    /**
     * 执行切换
     *
     * @param currentCode      客户编码
     * @param currentStaffType 员工类型
     */
    private void switchCustomer(String currentCode, int currentStaffType) {
        // The loading dialog is hidden by onFailure or onFinish, and the disposable is handed to
        // addSubscription when the call subscribes.
        baseShowLoading("");
        new MineModel().switchCustomer(currentCode, currentStaffType)
            .compose(RxThreadUtils.observableToMain())
            .subscribe(new ApiCallback<UserInfoEntity.EntityDTO>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    addSubscription(disposable);
                }

                @Override
                public void onSuccess(UserInfoEntity.EntityDTO entity) {
                    switchCustomerSuccess(entity);
                }

                @Override
                public void onFailure(int code, String msg, Object o) {
                    baseHideLoading();
                }

                @Override
                public void onFinish() {
                    baseHideLoading();
                }
            });
    }

    /**
     * A reply without a token counts as a failure. On success the new user is saved, stored
     * selections and cached user info are cleared, the client for ApiConstants.SYBaseUrl is
     * closed, all activities are finished, watermarks are cleared, and LoadingActitity is started.
     */
    private void switchCustomerSuccess(UserInfoEntity.EntityDTO entity) {
        if (entity != null && entity.getToken() != null) {
            UserInfoEntity userInfoEntity = new UserInfoEntity();
            userInfoEntity.setEntity(entity);
            UserManager.saveUserInfo(userInfoEntity);
            MMKV.defaultMMKV().encode(Constants.MEMBER_URL, entity.getBaseMemberUrl());
            SPUtils.getInstance().put("STORE_SELECT", "");
            SPUtils.getInstance("NEW_VERSION").clear();
            SPUtils.getInstance().put(Constants.SY_USER_INFO, "", true);
            adapterMenu.notifyDataSetChanged();
            //关闭接口
            OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).close();
            ActivityCollector.finishAll();
            //清除水印视图
            clearWater();
            startActivity(new Intent(this, LoadingActitity.class));
        } else {
            showToast("切换失败");
        }
    }

    /**
     * Empties the watermark list and removes the application's lifecycle callbacks that
     * BaseApplication holds.
     */
    private void clearWater() {
        WaterMarkManager.LIST.clear();
        getApplication().unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
    }

    /**
     * Returns true at the first ticked row. As a side effect it sets isAll to "0", so checking
     * select-all and then untoggling one row leaves isAll at "0".
     */
    private boolean checkSendCoupon(List<MemberListBean.ListBean> data) {
        for (MemberListBean.ListBean lisBean : data) {
            if (lisBean.isCheck()) {
                isAll = "0";
                return true;
            }
        }
        return false;
    }

    /**
     * Counts only granted QX48 and QX20 entries, in list order, which is the same rule the swipe
     * menu creator uses to add items. With QX48 granted and QX20 granted, index 0 gives QX48 and
     * index 1 gives QX20. An index with no match gives "", which the click handler ignores.
     */
    private String getMenuCode(int index) {
        int i = 0;
        if (buttonPermissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : buttonPermissions) {
                if (("QX48".equals(dto.getButtonCode()) || "QX20".equals(dto.getButtonCode())) && dto.isHasPermission()) {
                    if (i == index) {
                        return dto.getButtonCode();
                    }
                    i++;
                }
            }
        }
        return "";
    }

    private void initLauncher() {
        // One launcher serves the filter, edit and scan screens. Result 200 brings filter
        // conditions, 300 shows the coupon toast, and RESULT_OK (-1, so distinct from both)
        // carries a scan result.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == 200) {
                    if (data != null) {
                        String conditionValue = data.getStringExtra("member_condition");
                        LogUtils.i("获取查询的条件=====" + conditionValue);
                        // If parsing throws JsonParseException, array keeps its previous
                        // conditions and the list is still reloaded below.
                        try {
                            array = GsonUtils.fromJson(conditionValue, JSONArray.class);
                        } catch (JsonParseException e) {
                            LogUtils.e("解析异常");
                        }
                    }
                    onRefresh(binding.srRefresh);
                } else if (resultCode == 300) {
                    ToastUtils.showShort("发劵成功");
                } else if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String vipCode = CameraScan.parseScanResult(data);
                        LogUtils.i("扫码会员卡===" + vipCode);
                        if (vipPopup != null) {
                            vipPopup.setCode(vipCode);
                        }
                    }
                }
            }
        });
    }

    /**
     * Pairs each label with a sort key by index. Only index 0 starts checked, and its key
     * "CreateDate" becomes the initial sortValue; a seventh label would get no key.
     */
    private void initSorts() {
        listSorts = new ArrayList<>();
        for (int i = 0; i < sorts.length; i++) {
            SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO = new SyGoodsAttrEntity.DataDTOX.DataDTO();
            dataDTO.setSxmc(sorts[i]);
            if (i == 0) {
                dataDTO.setCheck(true);
                dataDTO.setSxdm("CreateDate");
                sortValue = dataDTO.getSxdm();
            } else if (i == 1) {
                dataDTO.setCheck(false);
                dataDTO.setSxdm("amount");
            } else if (i == 2) {
                dataDTO.setCheck(false);
                dataDTO.setSxdm("times");
            } else if (i == 3) {
                dataDTO.setCheck(false);
                dataDTO.setSxdm("time_at");
            } else if (i == 4) {
                dataDTO.setCheck(false);
                dataDTO.setSxdm("DayOfBirth");
            } else if (i == 5) {
                dataDTO.setCheck(false);
                dataDTO.setSxdm("TotalIntegral");
            }
            listSorts.add(dataDTO);
        }
    }

    /**
     * Used for every full reload: startup, search, look-mine, sort and filter results. It sets
     * page to 1, clears the last page list and the adapter data, and resets the no-more-data state
     * before the request, so showMemberList sees page 1 and replaces the data.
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
        // Incremented before the request; refreshDataError restores it if the page fails.
        page++;
        getList();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MemberPresenter initPresenter() {
        return new MemberPresenter();
    }

    @Override
    public void getListSuccess(QueryConditionEntity data) {
    }

    private void getList() {
        // Creates array lazily so the presenter always receives a non-null filter, even before any
        // filter screen has returned.
        if (array == null) {
            array = new JSONArray();
        }
        mPresenter.getMemberList(isLookMine, page, size, array, sortValue, selectValue);
    }

    /**
     * 显示popup
     *
     * @param listSorts 源数据
     */
    public void showPopup(List<SyGoodsAttrEntity.DataDTOX.DataDTO> listSorts) {
        // Choosing an item unchecks every option, checks the chosen one, stores its key in
        // sortValue, shows its label on the sort button and reloads from page 1.
        MemberPopupWindow popup = (MemberPopupWindow) new XPopup.Builder(this)
            .atView(binding.llMemberSortMain).asCustom(new MemberPopupWindow(this, listSorts, new MemberPopupWindow.CustomItemChildClick() {
                @Override
                public void customClick(PopupMemberAdapter adapter, int position) {
                    List<SyGoodsAttrEntity.DataDTOX.DataDTO> data = adapter.getData();
                    for (SyGoodsAttrEntity.DataDTOX.DataDTO dto : data) {
                        dto.setCheck(false);
                    }
                    SyGoodsAttrEntity.DataDTOX.DataDTO bean = data.get(position);
                    sortValue = bean.getSxdm();
                    bean.setCheck(true);
                    binding.tvMemberSortBtn.setText(bean.getSxmc());
                    adapter.notifyDataSetChanged();
                    onRefresh(binding.srRefresh);
                }
            }, binding.ivMemberSortIcon));
        popup.show();
    }


    /**
     * Called with the row's mobile number as oldPrice, which prefills the dialog. The confirmed
     * value editPopup.price goes to editMarkMobile with the row position, and showMarkName later
     * writes it into that row.
     */
    private void editPrice(int position, String oldPrice, String memberCode) {
        EditMarkNamePopupWindow editPopup = (EditMarkNamePopupWindow) new XPopup.Builder(this)
            .asCustom(new EditMarkNamePopupWindow(this));
        editPopup.setOldPrice(oldPrice);
        editPopup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("改手机======" + editPopup.price);
                mPresenter.editMarkMobile(memberCode, editPopup.price, position);
            }
        });
        editPopup.show();
    }

    /**
     * Builds the request body in three parts. tActRecord holds the booking fields and the ticked
     * members. data holds the current list query (filters, look-mine, last loaded page, size,
     * sort, search text and the operator's mobile). isAll is added at the top level. Code 200
     * shows a success tip, and when it closes the activity returns result 200 and finishes; other
     * codes show the server message.
     */
    private void addYycc() {
        baseShowLoading("");
        JSONObject parentJsonObj = new JSONObject();
        JSONObject tActRecordObj = new JSONObject();
        // 活动ID
        tActRecordObj.put("actionId", actionId);

        //时段ID
        tActRecordObj.put("sessId", yyContent.getSessId());
        //时段名称
        tActRecordObj.put("sessName", yyContent.getName());
        //门店编码
        tActRecordObj.put("storeCode", UserManager.getSYUserShopCode());
        //店员编码
        tActRecordObj.put("storeGuideCode", UserManager.getSYUserDydm());
        //用户信息
        List<MemberListBean.ListBean> lists = adapter.getData();
        JSONArray jsonArray = new JSONArray();
        // Only ticked rows among the pages loaded so far are sent, each as a name and mobile pair.
        for (MemberListBean.ListBean bean : lists) {
            if (bean.isCheck()) {
                JSONObject listObj = new JSONObject();
                listObj.put("name", bean.getName());
                listObj.put("mobile", bean.getMobile());
                jsonArray.add(listObj);
            }
        }
        tActRecordObj.put("memberList", jsonArray);
        // 预约时间
        tActRecordObj.put("preBookTime", yyDate);

        JSONObject datas = new JSONObject();
        datas.put("ex", array);
        datas.put("justLookMine", isLookMine);
        // page here is the last page loaded, not the number of pages the user viewed.
        datas.put("page", page);
        datas.put("size", size);
        datas.put("sort", sortValue);
        datas.put("select", selectValue);
        datas.put("mobile", UserManager.getUserPhone());
        //组合json对象
        parentJsonObj.put("tActRecord", tActRecordObj);
        parentJsonObj.put("data", datas);
        // isAll is taken from the isAll field, which checkSendCoupon resets once rows are changed
        // by hand.
        parentJsonObj.put("isAll", isAll);
        NetworkUtils.addYyTimeBatch(parentJsonObj, new NetworkUtils.ApiCallback<ReturnVisitResultBatchBean>() {

            @Override
            public void onSuccess(ReturnVisitResultBatchBean bean) {
                baseHideLoading();
                if (bean.getCode() == 200) {
                    TipDialog.show("添加成功", WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                        @Override
                        public void onDismiss(WaitDialog dialog) {
                            // The caller receives result code 200 only after the success tip is
                            // dismissed, not when the reply arrives.
                            setResult(200);
                            finish();
                        }
                    });
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                ToastUtils.showShort("添加失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_member_sort:
                // The arrow icon is switched to its up image before the sort popup opens.
                binding.ivMemberSortIcon.setImageResource(R.mipmap.img_member_up);
                showPopup(listSorts);
                break;
            case R.id.iv_member_search:
                selectValue = binding.edtSearch.getText().toString().trim();
                if (selectValue == null) {
                    selectValue = "";
                }
                onRefresh(binding.srRefresh);
                break;
            case R.id.tv_dg_code:
                launcher.launch(new Intent(this, MemberGuideCodeActivity.class));
                break;
            case R.id.ll_member_screen:
                Intent intent = new Intent(this, MemberQueryActivity.class);
                launcher.launch(intent);
                break;
            case R.id.tv_member_send_msg:
                // Submits the batch booking built from the ticked rows and the current query
                // state.
                addYycc();
                break;
            default:
                break;
        }
    }
}
