/*
 * Shows a paged, sortable and filterable list of members, with multi-select sending, per-row swipe
 * actions, and a title drop-down for switching customer. initViewsAndEvents wires the views.
 * loadData and every search, sort or filter change go through onRefresh, which resets to page 1
 * and calls getList; getList hands isLookMine, page, size, the filter array, sortValue and
 * selectValue to the presenter. The presenter answers through showMemberList, showErrorType and
 * the refresh* callbacks. One ActivityResultLauncher serves every screen opened for a result, and
 * its callback tells them apart by result code. Card sending runs checkCustomerCard, then
 * showCheckCard, getCardStatus, showCardStatus and sendCustomerCard, sometimes through an
 * entry-or-scan popup.
 */
package com.galronex.f8laike.view.fragment.member;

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
import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseFragment;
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
import com.galronex.f8laike.databinding.FragmentMemberBinding;
import com.galronex.f8laike.databinding.LayoutHeaderMemberBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomerItemEntity;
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
import com.galronex.f8laike.view.activity.member.AddCustomerActivity;
import com.galronex.f8laike.view.activity.member.MemberCouponSendActivity;
import com.galronex.f8laike.view.activity.member.MemberDetailActivity;
import com.galronex.f8laike.view.activity.member.MemberGuideCodeActivity;
import com.galronex.f8laike.view.activity.member.MemberQueryActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.task.TaskSendMsgActivity;
import com.galronex.f8laike.view.adapter.CustomerList2Adapter;
import com.galronex.f8laike.view.adapter.PopupMemberAdapter;
import com.galronex.f8laike.view.fragment.member.adapter.MemberAdapter;
import com.google.gson.JsonParseException;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 会员fragment
 */

public class MemberFragment extends XDBaseFragment<IMemberContract.View, MemberPresenter> implements IMemberContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * Created in getLayoutView; hideCustomerSwitchEntry and showCustomerSwitchEntry null-check it
     * before touching views.
     */
    private FragmentMemberBinding binding;
    private LayoutHeaderMemberBinding headerBinding;
    /**
     * Built in initViewsAndEvents from memberList, which is still null at that point;
     * showMemberList later replaces or appends its rows.
     */
    private MemberAdapter adapter;
    /**
     * Registered once in initLauncher and shared by the add, edit, filter, coupon, message,
     * guide-code and scan screens, so result codes must not collide between them.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Extra keys put on the CamActivity intent in scanVipCard, for the title and the
     * continuous-scan flag.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;
    public static final int REQUEST_CODE_SCAN_YHJ = 0X03;


    /**
     * Rows of the most recent response only; the adapter keeps the accumulated list across pages.
     */
    private List<MemberListBean.ListBean> memberList;
    /**
     * One-based page index. onRefresh resets it, onLoadMore increments it, and refreshDataError
     * steps it back after a failed load.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    /**
     * Sort options built by initSorts, in the same order as sorts, and handed to the sort popup.
     */
    private List<SyGoodsAttrEntity.DataDTOX.DataDTO> listSorts;
    /**
     * Display labels; each index is mapped to a server sort field in initSorts, so a new label
     * needs a matching branch there.
     */
    private String[] sorts = {"新会员优先", "消费金额最多优先", "购买次数最多优先", "最近消费优先", "会员生日排序", "消费积分最多优先"};
    //替换数据的排序字段
    private String sortValue = "";
    //是否是查看自己的：1 只看自己，0 查看全部
    private int isLookMine = 1;
    //查询的条件
    private String selectValue = "";
    /**
     * Filter conditions returned by MemberQueryActivity under result code 200; getList substitutes
     * an empty array while it is still null.
     */
    private JSONArray array;
    /**
     * Kept in a field so that a scan result arriving through the launcher can fill in the card
     * number of the popup that is open.
     */
    private LookupSendCardPopupWindow vipPopup;
    //权限
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions;
    /**
     * "1" while select-all is checked. It is passed as vip_is_all to the send screens and reset to
     * "0" by checkSendCoupon once rows are toggled one at a time.
     */
    private String isAll = "0";

    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentMemberBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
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

    @Override
    public void showMemberList(MemberListBean bean) {
        if (bean != null) {
            binding.tvMemberNum.setText("共" + bean.getCount() + "位会员");
            memberList = bean.getList();

            // While select-all is active, rows from newly loaded pages arrive already checked, so
            // the send actions include them.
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
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        } else {
            LogUtils.i("====333333===");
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
    public void getCommonFilterSuccess(CommonFilterEntity bean) {

    }

    @Override
    public void getListSuccess(QueryConditionEntity bean) {

    }

    @Override
    public void showMarkName(String cardName, int position) {
        if (adapter != null) {
            // position is the adapter index passed through editMarkName. Only that row's mark name
            // is replaced and redrawn, without reloading the list.
            adapter.getData().get(position).setMarkName(cardName);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showTags(MemberTagListBean bean) {

    }

    @Override
    public void showCardStatus(CustomerVirtualCardBean bean, String vipCode) {
        // An entity response sends the card at once, with an empty card code and user name.
        // Otherwise a popup asks for a card number, typed or scanned.
        if (bean.isEntity()) {
            mPresenter.sendCustomerCard(vipCode, "", "");
        } else {
            showSendCardDialog(vipCode);
        }
    }

    private void showSendCardDialog(String vipCode) {
        // A new popup is built on each call and replaces vipPopup. Confirming dismisses it and
        // sends the entered code together with the SY user name.
        vipPopup = (LookupSendCardPopupWindow) new XPopup.Builder(getContext()).asCustom(new LookupSendCardPopupWindow(getContext()));
        vipPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanCard();
            }
        });
        vipPopup.setOnSureClickListener(new LookupSendCardPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String code) {
                vipPopup.dismiss();
                mPresenter.sendCustomerCard(vipCode, code, UserManager.getSYUserName());
            }
        });
        vipPopup.show();
    }

    //开启扫一扫，绑定会员卡
    private void startScanCard() {
        // Without camera permission, an explanation popup appears first. Confirming it goes
        // straight to scanVipCard; with permission already granted, the scan starts immediately.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown pupown = (PermissionPopuWindown) new XPopup.Builder(getContext()).asCustom(new PermissionPopuWindown(getContext(), "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            pupown.setYesOnClickListener(view -> {
                scanVipCard();
                pupown.dismiss();
            });
            pupown.show();
        } else {
            scanVipCard();
        }
    }

    private void scanVipCard() {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(getContext(), CamActivity.class);
        //支持设置标题
        intent.putExtra(KEY_TITLE, "VIP卡");
        //是否支持连续扫描
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        // The scanner's answer returns through the launcher as RESULT_OK, where
        // CameraScan.parseScanResult extracts the card number for vipPopup.
        launcher.launch(intent);
    }

    @Override
    public void showCheckCard(FormNullEntity bean, String vipCode) {
        // The server code is compared as the string "200". Success moves on to getCardStatus for
        // the same member; any other code toasts the server message and stops the flow.
        if ("200".equals(bean.getCode())) {
            mPresenter.getCardStatus(vipCode);
        } else {
            ToastUtils.showShort(bean.getMessage());
        }
    }


    @Override
    public void showSendCard(CustomerVirtualCardBean bean) {
        // isEntity alone decides between the success and failure toast.
        if (bean.isEntity()) {
            ToastUtils.showShort("发卡成功");
        } else {
            ToastUtils.showShort("发卡失败");
        }
    }

    @Override
    public void initViewsAndEvents() {
        // initSorts runs first so sortValue holds the default field before any request is made.
        // initLauncher registers the launcher while the fragment is still initialising, because
        // registerForActivityResult throws once the fragment is started. initPermission fills
        // buttonPermissions and isSwitch before the swipe menu or the customer list reads them.
        initSorts();
        initLauncher();
        initPermission();
        binding.topRightIv.setOnClickListener(v -> {
            launcher.launch(new Intent(getActivity(), AddCustomerActivity.class));
        });
        binding.rvMemberList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Right-menu items are added in the order buttonPermissions lists the granted QX48 and
        // QX20 codes. For example, with QX20 then QX48 both granted, index 0 is 发卡 and index 1 is
        // 修改. menuCodeAt repeats this walk to turn a tapped index back into a code.
        binding.rvMemberList.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            if (buttonPermissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                    if ("QX48".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("修改");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.green_text_color);
                            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(deleteItem);
                        }
                    }
                    if ("QX20".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
                            swipeMenuItem.setText("发卡");
                            swipeMenuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            swipeMenuItem.setBackground(R.color.yellow_text_color);
                            swipeMenuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            swipeMenuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(swipeMenuItem);
                        }
                    }
                }
            }
        });

        // The menu position is the index of the tapped item in the right menu; it is mapped back
        // to its button code: QX48 opens the add-customer screen, QX20 starts the card flow with
        // checkCustomerCard.
        binding.rvMemberList.setOnItemMenuClickListener((menuBridge, position) -> {
            int direction = menuBridge.getPosition();
            List<MemberListBean.ListBean> data = adapter.getData();
            // Guards against a stale position after the list has been cleared by a refresh.
            if (data.size() > position) {
                MemberListBean.ListBean listBean = data.get(position);
                String menuCode = menuCodeAt(direction);
                if ("QX48".equals(menuCode)) {
                    Intent intent = new Intent(getActivity(), AddCustomerActivity.class);
                    intent.putExtra("DM", listBean.getMemberCode());
                    launcher.launch(intent);
                } else if ("QX20".equals(menuCode)) { //配卡
                    mPresenter.checkCustomerCard(listBean.getMemberCode());
                }
                menuBridge.closeMenu();
            }

        });
        // The adapter is created after the swipe creator and menu listener are set, and before any
        // data is loaded.
        adapter = new MemberAdapter(memberList);
        binding.rvMemberList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);

        // Pull-to-refresh is disabled, so a reload only comes from explicit onRefresh calls;
        // load-more stays active.
        binding.srRefresh.setEnableRefresh(false);

        initAdapterHeader();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<MemberListBean.ListBean> data = adapter.getData();
                // Positions can outlive the data after a refresh, so out-of-range taps are
                // ignored.
                if (data.size() > position) {
                    MemberListBean.ListBean listBean = data.get(position);
                    switch (view.getId()) {
                        case R.id.ll_member_list_main:
                            // Opens the detail screen with the member's phone, member code and
                            // card value (ipo).
                            Intent intent = new Intent(getActivity(), MemberDetailActivity.class);
                            intent.putExtra("phone_number", listBean.getMobile());
                            intent.putExtra("vip_code", listBean.getMemberCode());
                            LogUtils.i("===listBean.getIpo()  "+listBean.getIpo());
                            intent.putExtra("VIP_CARD", listBean.getIpo());
                            startActivity(intent);
                            break;
                        case R.id.iv_member_check: //多选
                            // Toggling one row flips only its own flag; the send bar then reflects
                            // whether any row in the adapter is still checked.
                            listBean.setCheck(!listBean.isCheck());
                            adapter.notifyItemChanged(position);
                            //有选中的会员时显示发送栏
                            boolean b = checkSendCoupon(data);
                            if (b) {
                                binding.llMemberSend.setVisibility(View.VISIBLE);
                            } else {
                                binding.llMemberSend.setVisibility(View.GONE);
                            }
                            break;
                        case R.id.tv_member_edit://编辑备注名
                            // The current mark name is pre-filled in the popup; position is
                            // carried so showMarkName can update the right row.
                            editPrice(position, listBean.getMarkName(), listBean.getMemberCode());
                            break;
                    }
                }
            }
        });

        binding.llMemberSort.setOnClickListener(this);
        binding.tvMemberSendCard.setOnClickListener(this);
        binding.tvMemberSendMsg.setOnClickListener(this);
        binding.llMemberScreen.setOnClickListener(this);
        binding.ivMemberSearch.setOnClickListener(this);
        binding.tvDgCode.setOnClickListener(this);

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Pressing the keyboard's search action stores the trimmed text as the query
                    // and reloads from page 1.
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

        binding.cbMemberAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking or unchecking select-all applies to every row currently loaded and sets
                // isAll. Rows loaded later follow isAll in showMemberList.
                List<MemberListBean.ListBean> list = adapter.getData();
                if (isChecked) {
                    for (MemberListBean.ListBean bean : list) {
                        bean.setCheck(true);
                    }
                    isAll = "1";
                } else {
                    for (MemberListBean.ListBean bean : list) {
                        bean.setCheck(false);
                    }
                    isAll = "0";
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The popup and adapterMenu are created before the asynchronous customer-list request, so
        // adapterMenu exists when getCustomerListSuccess runs.
        initWeiboPop();
        initMoreClick();
        getCustomerList();
    }

    private void initPermission() {
        // Walks the menu-permission tree. MSA80/MSA81 supplies the row button permissions, and
        // QX17 reveals the add button. Any of MSA47, MSA471 or MSA472 under MSA44 sets isSwitch,
        // and the last matching child wins: if MSA47 is granted and a later MSA471 is denied,
        // isSwitch ends up false. With no permission data, isSwitch stays false and the switch
        // entry is hidden.
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermission : menuPermissions) {
                if ("MSA80".equals(menuPermission.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermission.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                        //按钮权限
                        if ("MSA81".equals(child.getMenuCode())) {
                            buttonPermissions = child.getButtonPermissions();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissions) {
                                if ("QX17".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()) {
                                    binding.topRightIv.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                //切换功能权限
                if ("MSA44".equals(menuPermission.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermission.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                        if ("MSA47".equals(child.getMenuCode()) || "MSA471".equals(child.getMenuCode()) || "MSA472".equals(child.getMenuCode())) {
                            isSwitch = child.isHasPermission();
                        }
                    }
                }

            }
        }

        if (!isSwitch) {
            hideCustomerSwitchEntry();
        }
    }

    /**
     * Returns the button code of the swipe menu item at index, following the order used by the
     * swipe menu creator.
     */
    private String menuCodeAt(int index) {
        // Only granted QX48 and QX20 entries are counted, matching the items the creator added.
        // For example, with QX48 denied and QX20 granted, index 0 maps to QX20. An index past the
        // end returns "", and the menu listener then does nothing.
        int i = 0;
        if (buttonPermissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO bp : buttonPermissions) {
                String code = bp.getButtonCode();
                if (("QX48".equals(code) || "QX20".equals(code)) && bp.isHasPermission()) {
                    if (i == index) {
                        return code;
                    }
                    i++;
                }
            }
        }
        return "";
    }

    private void hideCustomerSwitchEntry() {
        // May be called before the view exists, hence the binding check.
        if (binding == null) {
            return;
        }
        binding.ivTitleMore.setVisibility(View.GONE);
        binding.llMemberMore.setClickable(false);
        binding.llMemberMore.setEnabled(false);
    }

    private void showCustomerSwitchEntry() {
        if (binding == null) {
            return;
        }
        // Showing is refused without the switch permission, so callers cannot expose the entry by
        // mistake.
        if (!isSwitch) {
            hideCustomerSwitchEntry();
            return;
        }
        binding.ivTitleMore.setVisibility(View.VISIBLE);
        binding.llMemberMore.setEnabled(true);
        binding.llMemberMore.setClickable(true);
    }

    /**
     * Rows of the customer-switch drop-down, filled from the customer list.
     */
    private CustomerList2Adapter adapterMenu;
    private EasyPopup mMenuPop;
    /**
     * Switch permission; false until initPermission finds a granted MSA47-family entry.
     */
    private boolean isSwitch = false;

    private void getCustomerList() {
        // Fetches the customers available to this user. A failure is ignored, leaving the title
        // and the switch entry as they were.
        MineModel mineModel = new MineModel();
        Observable<List<CustomerItemEntity>> listObservable = mineModel.getCustomerList();
        listObservable.compose(RxThreadUtils.<List<CustomerItemEntity>>observableToMain())
                .subscribe(new ApiCallback<List<CustomerItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<CustomerItemEntity> result) {
                        //获取客户列表成功
                        getCustomerListSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object errData) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void getCustomerListSuccess(List<CustomerItemEntity> result) {
        if (result != null && !result.isEmpty()) {
            // Here size is a local count of customers and shadows the page-size field.
            int size = result.size();
            //0个权限不显示下拉，1 个不显示下拉   多个显示下拉
            binding.ivTitleMore.setVisibility(View.GONE);
            binding.llMemberMore.setClickable(false);
            binding.llMemberMore.setEnabled(false);

            String tenantId = UserManager.getUserxTenantId();
            for (CustomerItemEntity bean : result) {
                // The title takes the name of the customer whose code equals the current tenant
                // id; tenantId must be non-null for this comparison.
                if (tenantId.equals(bean.getCustomerCode())) {
                    binding.tvTitle.setText(bean.getCustomerName());
                }
            }

            if (size > 1) {
                // The drop-down is filled only when there is more than one customer to choose
                // from.
                adapterMenu.addData(result);
                if (isSwitch) {
                    showCustomerSwitchEntry();
                } else {
                    hideCustomerSwitchEntry();
                }
            }
        }
    }


    private void initMoreClick() {
        binding.llMemberMore.setOnClickListener(v -> {
            showMenuPop(v);
        });
    }

    private void showMenuPop(View v) {
        // Without switch permission, a tap on the title does nothing.
        if (!isSwitch) {
            return;
        }
        if (mMenuPop != null) {
            // Measuring with UNSPECIFIED specs gives the popup's natural width before it is shown,
            // so it can be centred. For example, a 300 px anchor and a 200 px popup give an x
            // offset of 50.
            mMenuPop.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = mMenuPop.getContentView().getMeasuredWidth();
            int x = (v.getWidth() - width) / 2;
            mMenuPop.showAsDropDown(v, x, 0);
        }
    }

    private void initWeiboPop() {
        // Builds the dimmed drop-down that lists customers; tapping a row may switch the logged-in
        // customer.
        mMenuPop = EasyPopup.create().setContentView(getContext(), R.layout.layout_customer_menu)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView contentView = mMenuPop.findViewById(R.id.rv_custom_menu);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterMenu = new CustomerList2Adapter();
        contentView.setAdapter(adapterMenu);
        adapterMenu.setOnItemClickListener((adapter, view, position) -> {
            if (!isSwitch) {
                return;
            }
            String tenantId = UserManager.getUserxTenantId();
            UserInfoEntity userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                //切换客户权限
                CustomerItemEntity customerItemEntity = adapterMenu.getData().get(position);
                String customerCode = customerItemEntity.getCustomerCode();
                int staffType = customerItemEntity.getStaffType();
                // When IS_AUTHORIZE is set, a row with the same customer code but a different
                // staff type also triggers a switch. Otherwise only a different code does. For
                // example, same code with staff type 2 versus the user's 1: a switch happens when
                // the flag is true and nothing happens when it is false.
                boolean amount = SPUtils.getInstance().getBoolean("IS_AUTHORIZE");
                if (amount) {
                    int userStaffType = userInfo.getEntity().getStaffType();
                    //判断当前的客户
                    if (!Objects.equals(tenantId, customerCode) || staffType != userStaffType) {
                        //切换客户权限
                        switchCustomer(customerCode, staffType);
                    }
                } else {
                    if (!Objects.equals(tenantId, customerCode)) {
                        switchCustomer(customerCode, staffType);
                    }
                }
            }

        });
    }


    private void switchCustomer(String customerCode, int staffType) {
        // Loading is shown here and hidden again on both failure and finish.
        baseShowLoading("");
        MineModel mineModel = new MineModel();
        mineModel.switchCustomer(customerCode, staffType)
                .compose(RxThreadUtils.<UserInfoEntity.EntityDTO>observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity.EntityDTO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity.EntityDTO result) {
                        //切换客户权限成功
                        switchCustomerSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object errData) {
                        baseHideLoading();
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }
                });
    }

    private void switchCustomerSuccess(UserInfoEntity.EntityDTO result) {
        //保存最新的租户id和token
        if (result != null && result.getToken() != null) {
            UserInfoEntity userInfo = new UserInfoEntity();
            userInfo.setEntity(result);
            // The new session is saved, along with the member URL, and store selection,
            // NEW_VERSION preferences and SY user info are reset. All of this happens before
            // ActivityCollector.finishAll and the start of LoadingActitity, so the restarted
            // screens read the new state.
            UserManager.saveUserInfo(userInfo);
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(Constants.MEMBER_URL, result.getBaseMemberUrl());
            SPUtils.getInstance().put("STORE_SELECT", "");
            SPUtils.getInstance("NEW_VERSION").clear();
            SPUtils.getInstance().put(Constants.SY_USER_INFO, "", true);
            adapterMenu.notifyDataSetChanged();
            // Closes the shared client bound to the SY base URL as part of the switch, before the
            // app restarts at LoadingActitity.
            OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).close();
            //清除stack 数据
            ActivityCollector.finishAll();
            //清除水印
            clearWater();
            startActivity(new Intent(getActivity(), LoadingActitity.class));
        } else {
            showToast("切换失败");
        }
    }

    private void clearWater() {
        // Empties the watermark list and unregisters the application's lifecycle callbacks before
        // the app restarts.
        WaterMarkManager.LIST.clear();
        getActivity().getApplication().unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
    }

    private boolean checkSendCoupon(List<MemberListBean.ListBean> list) {
        // Returns true at the first checked row. On that path it also resets isAll to "0", so
        // after a manual toggle the send screens work from the explicit selection.
        boolean b = false;
        for (MemberListBean.ListBean bean : list) {
            if (bean.isCheck()) {
                b = true;
                isAll = "0";
                break;
            }
        }

        return b;
    }

    private void initLauncher() {
        // Result code 200 means filter conditions came back and the list reloads. 300 means
        // coupons were sent. RESULT_OK carries a scan result for the card popup.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == 200) {
                    //筛选会员
                    if (data != null) {
                        String stringExtra = data.getStringExtra("member_condition");
                        LogUtils.i("获取查询的条件=====" + stringExtra);
                        try {
                            // If parsing throws JsonParseException, array keeps its previous value
                            // and the list still refreshes.
                            array = GsonUtils.fromJson(stringExtra, JSONArray.class);
                        } catch (JsonParseException e) {
                            LogUtils.e("解析异常");
                        }
                    }
                    onRefresh(binding.srRefresh);
                } else if (resultCode == 300) {
                    ToastUtils.showShort("发劵成功");
                } else if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        //获取扫描结果
                        String cardNo = CameraScan.parseScanResult(data);
                        LogUtils.i("扫码会员卡===" + cardNo);
                        if (vipPopup != null) {
                            vipPopup.setCode(cardNo);
                        }
                    }
                }
            }
        });
    }

    private void initSorts() {
        // Index i of sorts is given a server field: 0 CreateDate (checked by default, and copied
        // to sortValue), 1 amount, 2 times, 3 time_at, 4 DayOfBirth, 5 TotalIntegral.
        listSorts = new ArrayList<>();
        for (int i = 0; i < sorts.length; i++) {
            SyGoodsAttrEntity.DataDTOX.DataDTO entity = new SyGoodsAttrEntity.DataDTOX.DataDTO();
            entity.setSxmc(sorts[i]);
            if (i == 0) {
                entity.setCheck(true);
                entity.setSxdm("CreateDate");
                sortValue = entity.getSxdm();
            } else if (i == 1) {
                entity.setCheck(false);
                entity.setSxdm("amount");
            } else if (i == 2) {
                entity.setCheck(false);
                entity.setSxdm("times");
            } else if (i == 3) {
                entity.setCheck(false);
                entity.setSxdm("time_at");
            } else if (i == 4) {
                entity.setCheck(false);
                entity.setSxdm("DayOfBirth");
            } else if (i == 5) {
                entity.setCheck(false);
                entity.setSxdm("TotalIntegral");
            }
            listSorts.add(entity);
        }
    }

    private void initAdapterHeader() {
        // Toggling the mine-only checkbox maps checked to 1 and unchecked to 0. It re-reads the
        // search text so a query typed but not submitted is applied too, then reloads from page 1.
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

    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network view and fails the refresh, which also steps page back. Every
        // other code shows the empty view and finishes refresh and load-more normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            LogUtils.i("====444");
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page, clearing the rows and reopening load-more must all happen before
        // getList, or the new query's first page would be appended to old rows.
        page = 1;
        if (memberList != null) {
            memberList.clear();
        }
        resetDataNo();
        if (adapter != null) {
            List<MemberListBean.ListBean> listBeans = adapter.getData();
            listBeans.clear();
            adapter.notifyDataSetChanged();
        }
        getList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances optimistically; refreshDataError steps back on failure, so the same page is
        // requested again on the next load-more.
        page++;
        getList();
    }

    @Override
    public void refreshDataFinish() {
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        // Page 1 is never decremented. For example, a failure on page 3 leaves page at 2, and the
        // next load-more asks for page 3 again.
        if (page > 1) {
            page -= 1;
        }
        baseHideLoading();
    }

    @Override
    public void refreshDataNo() {
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public MemberPresenter initPresenter() {
        return new MemberPresenter();
    }

    @Override
    public void loadData() {
        // Initial load goes through onRefresh so it follows the same reset path as a user reload.
        onRefresh(binding.srRefresh);
    }

    private void getList() {
        // An empty array stands for "no filter" until MemberQueryActivity returns conditions.
        if (array == null) {
            array = new JSONArray();
        }
        mPresenter.getMemberList(isLookMine, page, size, array, sortValue, selectValue);
    }

    public void showPopup(List<SyGoodsAttrEntity.DataDTOX.DataDTO> list) {
        // Anchored under the sort bar. Choosing an option unchecks all, checks the chosen one,
        // stores its sxdm in sortValue, shows its label on the button and reloads from page 1.
        XPopup.Builder builder = new XPopup.Builder(getActivity()).atView(binding.llMemberSortMain);
        BasePopupView basePopupView = builder.asCustom(new MemberPopupWindow(getActivity(), list, new MemberPopupWindow.CustomItemChildClick() {
            @Override
            public void customClick(PopupMemberAdapter adapter, int pos) {
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> data = adapter.getData();
                for (SyGoodsAttrEntity.DataDTOX.DataDTO datum : data) {
                    datum.setCheck(false);
                }
                SyGoodsAttrEntity.DataDTOX.DataDTO attrDTO = data.get(pos);
                sortValue = attrDTO.getSxdm();
                attrDTO.setCheck(true);
                binding.tvMemberSortBtn.setText(attrDTO.getSxmc());
                adapter.notifyDataSetChanged();
                onRefresh(binding.srRefresh);
            }
        }, binding.ivMemberSortIcon));
        basePopupView.show();
    }

    private void editPrice(final int position, String oldPrice, String vipCode) {
        // A confirmed edit sends the popup's price value as the new mark name, together with the
        // row position for showMarkName.
        EditMarkNamePopupWindow editPopup = (EditMarkNamePopupWindow) new XPopup.Builder(getActivity()).asCustom(new EditMarkNamePopupWindow(getActivity()));
        editPopup.setOldPrice(oldPrice);
        editPopup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("改备注名======" + editPopup.price);
                mPresenter.editMarkName(vipCode, editPopup.price, position);
            }
        });
        editPopup.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_member_sort:
                // The sort arrow is switched to its up state before the options popup opens; the
                // icon view is also handed to the popup.
                binding.ivMemberSortIcon.setImageResource(R.mipmap.img_member_up);
                showPopup(listSorts);
                break;
            case R.id.iv_member_search:
                // Submitting through the search icon behaves the same as the keyboard search
                // action.
                selectValue = binding.edtSearch.getText().toString().trim();
                if (selectValue == null) {
                    selectValue = "";
                }
                onRefresh(binding.srRefresh);
                break;
            case R.id.ll_member_screen: //筛选
                Intent intent = new Intent(getActivity(), MemberQueryActivity.class);
                launcher.launch(intent);
                break;
            case R.id.tv_member_send_card:
                // Codes and names of the checked rows go out as parallel lists in the same order,
                // together with isAll, so the coupon screen also knows whether select-all was on.
                List<MemberListBean.ListBean> data = adapter.getData();
                List<String> listVip = new ArrayList<>();
                List<String> listVipName = new ArrayList<>();
                for (MemberListBean.ListBean bean : data) {
                    if (bean.isCheck()) {
                        String memberCode = bean.getMemberCode();
                        listVipName.add(bean.getName());
                        listVip.add(memberCode);
                    }
                }
                Intent intentSend = new Intent(getActivity(), MemberCouponSendActivity.class);
                intentSend.putExtra("vip_code", (Serializable) listVip);
                intentSend.putExtra("vip_name", (Serializable) listVipName);
                intentSend.putExtra("vip_is_all", isAll);
                launcher.launch(intentSend);
                break;
            case R.id.tv_member_send_msg: //发送短信
                Intent intentMsg = new Intent(getActivity(), TaskSendMsgActivity.class);
                intentMsg.putExtra("TASK_MSG_TYPE", "IsGroupSend");
                // Each checked member becomes an EntitiesBean carrying its code and name, sent to
                // the message screen in group-send mode along with isAll.
                List<TaskGwghListBean.EntitiesBean> listUser = new ArrayList<>();
                List<MemberListBean.ListBean> dataMsg = adapter.getData();
                for (MemberListBean.ListBean bean : dataMsg) {
                    if (bean.isCheck()) {
                        TaskGwghListBean.EntitiesBean entitiesBean = new TaskGwghListBean.EntitiesBean();
                        entitiesBean.setMemebershipCode(bean.getMemberCode());
                        entitiesBean.setGoodsName(bean.getName());
                        listUser.add(entitiesBean);
                    }
                }
                intentMsg.putExtra("TASK_SELECT_USER", (Serializable) listUser);
                intentMsg.putExtra("vip_is_all", isAll);
                launcher.launch(intentMsg);
                break;
            case R.id.tv_dg_code:
                // Opened through the shared launcher, so any result code it returns is handled by
                // the callback in initLauncher.
                Intent intentDg = new Intent(getActivity(), MemberGuideCodeActivity.class);
                launcher.launch(intentDg);
                break;
        }
    }

}
