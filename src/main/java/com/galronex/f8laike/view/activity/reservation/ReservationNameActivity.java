/*
 * Shows a paged, filterable list of reservation entries for one activity and lets staff sign
 * members in by scanned code, typed code or a batch of checked rows. The launching intent supplies
 * the activity id, time range and status name. initViewsAndEvents wires up the add buttons, result
 * launcher, list and filters, then starts the first getData request. Filter popups, the search
 * box, a 200 result from a launched screen and every successful sign-in all lead to onRefresh,
 * which resets page to 1, clears the adapter and calls getData again. onLoadMore advances page for
 * appended results.
 */
package com.galronex.f8laike.view.activity.reservation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.MemberPopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupCodeSignPopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.ReservationAddPopupWindow;
import com.galronex.f8laike.customview.popuwindow.ReservationBatchAddPopupWindow;
import com.galronex.f8laike.databinding.ActivityReservationNameBinding;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.ArcGuideListBean;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.YyActNameBean;
import com.galronex.f8laike.entity.bean.YyRecordInfoBean;
import com.galronex.f8laike.entity.bean.YyhdListBean;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.member.MemberReservationListActivity;
import com.galronex.f8laike.view.activity.reservation.adapter.ReservationNameListAdapter;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.PopupMemberAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约名单
 */
public class ReservationNameActivity extends XDBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned in getLayoutView; every other method reaches the views through it, so it must be
     * set before initViewsAndEvents runs.
     */
    private ActivityReservationNameBinding binding;
    /**
     * 1-based page index: getData replaces the list when it is 1 and appends otherwise; onLoadMore
     * increments it and a failed load rolls it back.
     */
    private int page = 1;
    /**
     * Used only by getData; the activity and guide option requests ask for Integer.MAX_VALUE rows
     * instead.
     */
    private int pageSize = 20;
    private ReservationNameListAdapter adapter;
    /**
     * Defaults to "0", the code of the first statusList entry; it is sent as queryModel.status,
     * handed to the adapter and the detail screen, and only "0" lets llMemberSend appear.
     */
    private String status = "0";//预约状态
    private String searchCode = "0";//查询条件
    /**
     * Copied from edtSearch only when the search icon or the IME search action fires, not while
     * the user types.
     */
    private String key = "";
    /**
     * Latest page returned by getActName; it is still null when handed to the adapter constructor
     * in initRecyclerView.
     */
    private List<YyActNameBean.EntitiesBean> entities;
    /**
     * Starts as the ACTION_ID extra and can be replaced by the type 1 popup; it goes into the list
     * query, both add dialogs and both sign-in requests.
     */
    private String actionId = "";
    private String startTime, endTime, statusName;
    /**
     * Read from UserManager when the activity is constructed, sent as storeGuideCode in getData,
     * and replaced by the type 3 popup.
     */
    private String storeCode = UserManager.getSYUserDydm();
    /**
     * "1" only while the select-all checkbox is checked; unchecking it or any call to
     * checkSendCoupon that finds a checked row sets it back to "0".
     */
    private String isAll = "0";// 选择当前页全部用户签到
    /**
     * Id of the first entry of the latest non-empty page; it stays 0 until such a page arrives,
     * and onClick uses 0 to block scan and code sign-in.
     */
    private int act_id;
    /**
     * statusList and searchList are built locally in getStore; actList and storeList are filled by
     * async requests and remain null if those fail or return nothing.
     */
    private List<SyGoodsAttrEntity.DataDTOX.DataDTO> statusList;
    private List<SyGoodsAttrEntity.DataDTOX.DataDTO> searchList;
    private List<SyGoodsAttrEntity.DataDTOX.DataDTO> actList;
    private List<SyGoodsAttrEntity.DataDTOX.DataDTO> storeList;
    /**
     * Registered in initLauncher; the add-batch flow and the row click both launch through it, so
     * it must exist before any click is possible.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Inflates the view binding and hands its root to the base class as the content view.
     */
    @Override
    protected View getLayoutView() {
        binding = ActivityReservationNameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Order matters: the launcher is registered and the adapter created before getData runs,
     * because getData's callback and the click handlers use both.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("预约名单");
        Intent intent = getIntent();
        // Missing extras leave the fields null; a null statusName makes both add buttons do
        // nothing when tapped.
        if (intent != null) {
            actionId = intent.getStringExtra("ACTION_ID");
            startTime = intent.getStringExtra("START_TIME");
            endTime = intent.getStringExtra("END_TIME");
            statusName = intent.getStringExtra("STATUS_NAME");
        }
        initAdd();
        initLauncher();
        initVisible();
        initRecyclerView();
        // The loading indicator is hidden again in both of getData's callbacks.
        baseShowLoading("");
        getData();
        initClick();
        // Builds the filter option lists and starts their requests after the first list request
        // has been sent.
        getStore();
    }

    /**
     * Walks the permission tree: the top menu coded "MSA160", then its child "MSA1618", then a
     * button "QX88" whose hasPermission is true; only then are the two right-hand add buttons
     * installed. With no permission entity or no match, neither button appears.
     */
    private void initAdd() {
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO permissionsDTO : permission.getMenuPermissions()) {
                if ("MSA160".equals(permissionsDTO.getMenuCode())) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO : permissionsDTO.getChildren()) {
                        if ("MSA1618".equals(childrenDTO.getMenuCode())) {
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission1 : childrenDTO.getButtonPermissions()) {
                                if ("QX88".equals(permission1.getButtonCode()) && permission1.isHasPermission()) {
                                    // Batch add opens its dialog only when statusName equals
                                    // "生效中"; any other non-empty status shows a toast of "活动" plus
                                    // that status, and an empty status does nothing.
                                    setRightImg4(R.mipmap.img_pl_add, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                        if (!TextUtils.isEmpty(statusName)) {
                                            if ("生效中".equals(statusName)) {
                                                showAddDialogBatch();
                                            } else {
                                                ToastUtils.showShort("活动" + statusName);
                                            }
                                        }
                                    });
                                    // Same status check as the batch button, but it opens the
                                    // single-add dialog.
                                    setRightImg(R.mipmap.ic_nav_add, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                        if (!TextUtils.isEmpty(statusName)) {
                                            if ("生效中".equals(statusName)) {
                                                showAddDialog();
                                            } else {
                                                ToastUtils.showShort("活动" + statusName);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the batch-add popup with the activity's time range and id. On confirm it closes and
     * launches MemberReservationListActivity through launcher with the chosen keyWords as YY_DATE,
     * so a 200 result from that screen reloads the list.
     */
    private void showAddDialogBatch() {
        ReservationBatchAddPopupWindow priceDialog = (ReservationBatchAddPopupWindow) new XPopup.Builder(this)
                .asCustom(new ReservationBatchAddPopupWindow(this, startTime, endTime, actionId));
        priceDialog.setOnEnsureClick(new ReservationBatchAddPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String keyWords, YyRecordInfoBean yyRecordInfoBean) {
                priceDialog.dismiss();
                Intent intent = new Intent(ReservationNameActivity.this, MemberReservationListActivity.class);
                intent.putExtra("YY_DATE", keyWords);
                intent.putExtra("YY_ID", actionId);
                intent.putExtra("YY_CONTENT", yyRecordInfoBean);
                launcher.launch(intent);
            }
        });
        priceDialog.show();
    }

    /**
     * Single-add popup with the same arguments; its confirm callback reloads page 1 directly
     * rather than waiting on a launched screen's result.
     */
    private void showAddDialog() {
        LogUtils.i(actionId);
        ReservationAddPopupWindow addPopupWindow = (ReservationAddPopupWindow) new XPopup.Builder(this)
                .asCustom(new ReservationAddPopupWindow(this, startTime, endTime, actionId));
        addPopupWindow.setOnEnsureClick(new ReservationAddPopupWindow.OnEnsureClick() {
            @Override
            public void onClick() {
                onRefresh(binding.srRefresh);
            }
        });
        addPopupWindow.show();
    }

    /**
     * The guide filter and its divider are made visible only when UserManager.getSYUserDyxzdm()
     * returns "2"; otherwise they keep their layout visibility.
     */
    private void initVisible() {
        if ("2".equals(UserManager.getSYUserDyxzdm())) {
            binding.viewYyGuide.setVisibility(View.VISIBLE);
            binding.llYyQd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * AndroidX requires registerForActivityResult before the activity is started, which is why it
     * runs from initViewsAndEvents. Only a result code of exactly 200 triggers a reload; RESULT_OK
     * or a cancel leaves the list unchanged.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 200) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    /**
     * Builds two fixed option lists where sxdm is the code sent to the server and sxmc the label
     * shown: status codes "0" to "3" and search codes "0" to "2". It then fires the activity and
     * guide requests that fill the other two lists.
     */
    private void getStore() {
        statusList = new ArrayList<>();
        SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO = new SyGoodsAttrEntity.DataDTOX.DataDTO();
        dataDTO.setSxdm("0");
        dataDTO.setSxmc("已预约");
        statusList.add(dataDTO);
        SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO1 = new SyGoodsAttrEntity.DataDTOX.DataDTO();
        dataDTO1.setSxdm("1");
        dataDTO1.setSxmc("已取消");
        statusList.add(dataDTO1);
        SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO2 = new SyGoodsAttrEntity.DataDTOX.DataDTO();
        dataDTO2.setSxdm("2");
        dataDTO2.setSxmc("已过期");
        statusList.add(dataDTO2);
        SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO3 = new SyGoodsAttrEntity.DataDTOX.DataDTO();
        dataDTO3.setSxdm("3");
        dataDTO3.setSxmc("已签到");
        statusList.add(dataDTO3);
        searchList = new ArrayList<>();
        SyGoodsAttrEntity.DataDTOX.DataDTO searchDTO = new SyGoodsAttrEntity.DataDTOX.DataDTO();
        searchDTO.setSxdm("0");
        searchDTO.setSxmc("手机号");
        searchList.add(searchDTO);
        SyGoodsAttrEntity.DataDTOX.DataDTO searchDTO1 = new SyGoodsAttrEntity.DataDTOX.DataDTO();
        searchDTO1.setSxdm("1");
        searchDTO1.setSxmc("会员名称");
        searchList.add(searchDTO1);
        SyGoodsAttrEntity.DataDTOX.DataDTO searchDTO2 = new SyGoodsAttrEntity.DataDTOX.DataDTO();
        searchDTO2.setSxdm("2");
        searchDTO2.setSxmc("会员卡号");
        searchList.add(searchDTO2);
        getYyhdList();
        getGuideList();
    }

    /**
     * Requests every guide with status 1 for the current shop in one page of Integer.MAX_VALUE
     * rows and maps each to a DataDTO of guide code and name. Failure is ignored, so storeList
     * stays null and the guide filter shows a toast instead of a popup.
     */
    private void getGuideList() {
        JSONObject object = new JSONObject();
        object.put("pageSize", Integer.MAX_VALUE);
        object.put("page", 1);
        object.put("storeGuideName", "");
        object.put("mobile", "");
        object.put("storeGuideCode", "");
        object.put("status", 1);
        List<String> storeCodeList = new ArrayList<>();
        storeCodeList.add(UserManager.getSYUserShopCode());
        object.put("storeCodes", JSON.toJSON(storeCodeList));
        NetworkUtils.getArcGuide(object, new NetworkUtils.ApiCallback<ArcGuideListBean>() {
            @Override
            public void onSuccess(ArcGuideListBean arcGuideListBean) {
                if (arcGuideListBean != null && arcGuideListBean.getEntities().size() > 0) {
                    // The list is recreated only when entities arrive, so an empty reply leaves
                    // storeList as it was.
                    storeList = new ArrayList<>();
                    for (ArcGuideListBean.EntitiesBean bean : arcGuideListBean.getEntities()) {
                        SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO = new SyGoodsAttrEntity.DataDTOX.DataDTO();
                        dataDTO.setSxdm(bean.getStoreGuideCode());
                        dataDTO.setSxmc(bean.getStoreGuideName());
                        storeList.add(dataDTO);
                    }
                }
            }

            @Override
            public void onFailure(Throwable errorMessage) {

            }
        });
    }

    /**
     * Requests activities with status "2" and an empty actionId filter, one page of
     * Integer.MAX_VALUE rows; at startup the page field is still 1. Each activity becomes a
     * DataDTO of actionId and actionName for the type 1 filter.
     */
    private void getYyhdList() {
        JSONObject object = new JSONObject();
        object.put("pageSize", Integer.MAX_VALUE);
        object.put("pageIndex", page);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("actionId", "");
        jsonObject.put("status", "2");
        object.put("queryModel", jsonObject);
        NetworkUtils.getYyhdList(object, new NetworkUtils.ApiCallback<YyhdListBean>() {
            @Override
            public void onSuccess(YyhdListBean yyhdListBean) {
                if (yyhdListBean != null) {
                    List<YyhdListBean.EntitiesBean> entities = yyhdListBean.getEntities();
                    if (entities != null && entities.size() > 0) {
                        actList = new ArrayList<>();
                        for (YyhdListBean.EntitiesBean bean : entities) {
                            SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO = new SyGoodsAttrEntity.DataDTOX.DataDTO();
                            dataDTO.setSxdm(bean.getActionId());
                            dataDTO.setSxmc(bean.getActionName());
                            actList.add(dataDTO);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable errorMessage) {

            }
        });
    }

    /**
     * The select-all checkbox marks or unmarks every loaded row and sets isAll to "1" or "0". It
     * does not change llMemberSend, which only row child clicks update.
     */
    private void initClick() {
        binding.cbReservationAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<YyActNameBean.EntitiesBean> list = adapter.getData();
                if (isChecked) {
                    for (YyActNameBean.EntitiesBean itemsBean : list) {
                        itemsBean.setCheck(true);
                    }
                    isAll = "1";
                } else {
                    for (YyActNameBean.EntitiesBean itemsBean : list) {
                        itemsBean.setCheck(false);
                    }
                    isAll = "0";
                }
                // Every row's check state changed, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
            }
        });
        // These views are routed to onClick below, which dispatches by view id.
        binding.tvAllSign.setOnClickListener(this);
        binding.llYySmqd.setOnClickListener(this);
        binding.tvYyQdmqd.setOnClickListener(this);
        binding.llYyHdxz.setOnClickListener(this);
        binding.llYyWqd.setOnClickListener(this);
        binding.llYyQd.setOnClickListener(this);
        binding.llYySearch.setOnClickListener(this);
        // The search icon and the IME search action follow the same path: show loading, copy the
        // text into key, and reload page 1 with all other filters unchanged.
        binding.ivMemberSearch.setOnClickListener(view -> {
            baseShowLoading("");
            key = binding.edtSearch.getText().toString();
            onRefresh(binding.srRefresh);
        });
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes only the search action; any other editor action gets
                // default handling. The actionId parameter here shadows the field of the same
                // name.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    baseShowLoading("");
                    key = binding.edtSearch.getText().toString();
                    onRefresh(binding.srRefresh);
                    return true;
                }
                return false;
            }
        });
    }


    // 跳转到扫一扫的类中
    public static final int REQUEST_CODE_SCAN = 0x01;
    /**
     * Extra keys put on the scanner intent for its title and whether it scans continuously.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    /**
     * 开始扫码
     *
     * @param cls   要跳转的Class
     * @param title 标题
     */
    private void startScan(Class<?> cls, String title) {
        // Opens the scanner with custom enter/exit animations and continuous scanning off; the
        // scanned result comes back through onActivityResult under REQUEST_CODE_SCAN, not through
        // launcher.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, options.toBundle());
    }

    /**
     * Posts one page of the reservation list with the current filters: actionId, storeCode as
     * storeGuideCode, the shop code, status and key. For example, page 2 with pageSize 20 asks for
     * rows 21 to 40. The success and failure branches below decide whether to replace, append,
     * show empty or roll back.
     */
    private void getData() {
        JSONObject object = new JSONObject();
        object.put("pageSize", pageSize);
        object.put("pageIndex", page);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("actionId", actionId);// 活动ID
        jsonObject.put("storeGuideCode", storeCode);// 门店导购
        jsonObject.put("storeCode", UserManager.getSYUserShopCode());// 门店code
        jsonObject.put("status", status);// 当前签到状态
        jsonObject.put("keyWords", key);// 关键字搜索
        object.put("queryModel", jsonObject);
        NetworkUtils.getActName(object, new NetworkUtils.ApiCallback<YyActNameBean>() {
            @Override
            public void onSuccess(YyActNameBean actNameBean) {
                baseHideLoading();
                if (actNameBean != null) {
                    entities = actNameBean.getEntities();
                    if (entities != null && entities.size() > 0) {
                        YyActNameBean.EntitiesBean entitiesBean = entities.get(0);
                        // Overwritten by every non-empty page, so it holds the first id of the
                        // most recent page, not of page 1.
                        act_id = entitiesBean.getId();
                        // Page 1 replaces the adapter contents; later pages append and close the
                        // load-more spinner.
                        if (page == 1) {
                            adapter.setNewData(entities);
                        } else {
                            adapter.addData(entities);
                            binding.srRefresh.finishLoadMore();
                        }
                    } else {
                        // An empty page 1 shows the empty layout; an empty later page tells the
                        // refresh layout that nothing more is available.
                        if (page == 1) {
                            adapter.setEmptyView(R.layout.base_empty);
                        } else {
                            binding.srRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable errorMessage) {
                baseHideLoading();
                // Undoes onLoadMore's increment so the next pull retries the same page: if loading
                // page 3 fails, page returns to 2 and the next pull requests 3 again.
                if (page > 1) {
                    page--;
                    binding.srRefresh.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Pull-to-refresh is disabled, so onRefresh is only reached from code, while load-more stays
     * active.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReservationNameActivity.this);
        binding.rvYyNameList.setLayoutManager(linearLayoutManager);
        adapter = new ReservationNameListAdapter(entities);
        //刷新
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        binding.srRefresh.setEnableRefresh(false);
        binding.rvYyNameList.setAdapter(adapter);
        // A row tap opens ReservationDetailActivity with the row id and the current status through
        // launcher, so a 200 result reloads the list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<?> data = adapter.getData();
                if (data != null && data.size() > 0) {
                    YyActNameBean.EntitiesBean entitiesBean = (YyActNameBean.EntitiesBean) data.get(position);
                    Intent intent = new Intent(ReservationNameActivity.this, ReservationDetailActivity.class);
                    intent.putExtra("YY_ID", entitiesBean.getId());
                    intent.putExtra("YY_STATUS", status);
                    launcher.launch(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List data = adapter.getData();
                // A child click toggles that row's check, then shows llMemberSend only while at
                // least one row is checked and the status filter is "0". For example, under status
                // "3" checking rows keeps it hidden.
                if (data != null && data.size() > position) {
                    YyActNameBean.EntitiesBean bean = (YyActNameBean.EntitiesBean) data.get(position);
                    bean.setCheck(!bean.isCheck());
                    adapter.notifyItemChanged(position);
                    if (checkSendCoupon(data) && "0".equals(status)) {
                        binding.llMemberSend.setVisibility(View.VISIBLE);
                    } else {
                        binding.llMemberSend.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Returns true at the first checked row and, as a side effect, resets isAll to "0" in that
     * case; it returns false and leaves isAll untouched when nothing is checked.
     */
    private boolean checkSendCoupon(List<YyActNameBean.EntitiesBean> list) {
        for (YyActNameBean.EntitiesBean bean : list) {
            if (bean.isCheck()) {
                isAll = "0";
                return true;
            }
        }
        return false;
    }


    /**
     * Resets to page 1, clears the no-more-data flag so load-more works again, empties the adapter
     * list in place, then reloads with the current filters. The refreshLayout argument is not
     * used; callers pass binding.srRefresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        binding.srRefresh.setNoMoreData(false);
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        getData();
    }

    /**
     * Increments before the request; getData's failure branch undoes this for pages above 1.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    /**
     * Acts only on RESULT_OK with non-null data for REQUEST_CODE_SCAN: the parsed scan text is
     * sent to doReservation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == REQUEST_CODE_SCAN) {
                //扫描二维码/条码回传
                String content = CameraScan.parseScanResult(data);
                doReservation(content);
            }
        }
    }

    /**
     * Posts the sign-in code with the current actionId. When isEntity is true it toasts success
     * and reloads page 1; otherwise it toasts the server message, and a failed request toasts a
     * generic failure.
     */
    private void doReservation(String content) {
        baseShowLoading("");
        JSONObject object = new JSONObject();
        object.put("signInCode", content);// 签到码
        object.put("actionId", actionId);// 活动ID
        NetworkUtils.doActSign(object, new NetworkUtils.ApiCallback<CustomerVirtualCardBean>() {
            @Override
            public void onSuccess(CustomerVirtualCardBean customerVirtualCardBean) {
                baseHideLoading();
                if (customerVirtualCardBean.isEntity()) {
                    ToastUtils.showShort("签到成功");
                    onRefresh(binding.srRefresh);
                } else {
                    ToastUtils.showShort(customerVirtualCardBean.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable errorMessage) {
                baseHideLoading();
                ToastUtils.showShort("签到失败");
            }
        });
    }

    /**
     * Manual alternative to scanning: the typed code takes the same doReservation path, and the
     * cancel button only closes the popup.
     */
    private void showSendCardDialog() {
        LookupCodeSignPopupWindow vipPopup = (LookupCodeSignPopupWindow) new XPopup.Builder(this).asCustom(new LookupCodeSignPopupWindow(this));
        vipPopup.setOnSureClickListener(new LookupCodeSignPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String content) {
                vipPopup.dismiss();
                doReservation(content);
            }
        });
        vipPopup.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipPopup.dismiss();
            }
        });
        vipPopup.show();
    }

    /**
     * Shared single-choice filter popup anchored to linearLayout; type picks the field to change:
     * 1 actionId, 2 status, 3 storeCode, 4 searchCode. The chosen row becomes the only checked
     * one, its label replaces title, and page 1 reloads. For example, picking "已取消" under type 2
     * sets status to "1".
     */
    public void showPopup(List<SyGoodsAttrEntity.DataDTOX.DataDTO> statusList, ImageView icon, LinearLayout
            linearLayout, TextView title, int type) {
        MemberPopupWindow popupWindow = (MemberPopupWindow) new XPopup.Builder(ReservationNameActivity.this)
                .atView(linearLayout)
                .asCustom(new MemberPopupWindow(ReservationNameActivity.this, statusList, new MemberPopupWindow.CustomItemChildClick() {
                    @Override
                    public void customClick(PopupMemberAdapter mAdapter, int position) {
                        List<SyGoodsAttrEntity.DataDTOX.DataDTO> list = mAdapter.getData();
                        for (SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO : list) {
                            dataDTO.setCheck(false);
                        }
                        SyGoodsAttrEntity.DataDTOX.DataDTO bean = list.get(position);
                        if (1 == type) {
                            actionId = bean.getSxdm();
                            LogUtils.i("=====" + actionId);
                        } else if (2 == type) {
                            // Changing status hides the send bar and tells the adapter the new
                            // status before the reload.
                            binding.llMemberSend.setVisibility(View.GONE);
                            status = bean.getSxdm();
                            adapter.setStatus(status);
                        } else if (3 == type) {
                            storeCode = bean.getSxdm();
                        } else if (4 == type) {
                            searchCode = bean.getSxdm();
                        }
                        bean.setCheck(true);
                        title.setText(bean.getSxmc());
                        mAdapter.notifyDataSetChanged();
                        onRefresh(binding.srRefresh);
                    }
                }, icon));
        popupWindow.show();
    }

    /**
     * Collects the ids of checked rows in list order and sends them with actionId and isAll. For
     * example, after select-all over ids 5, 7 and 9 it sends isAll "1" and [5,7,9]; if a child
     * click then unchecks 7, checkSendCoupon sets isAll to "0" and the list becomes [5,9].
     */
    private void batchSign() {
        JSONObject object = new JSONObject();
        List<Integer> integers = new ArrayList<>();
        List<YyActNameBean.EntitiesBean> list = adapter.getData();
        for (YyActNameBean.EntitiesBean itemsBean : list) {
            if (itemsBean.isCheck()) {
                integers.add(itemsBean.getId());
            }
        }
        object.put("actionId", actionId);// 活动ID
        object.put("isAll", isAll);// 是否全选,0否,1是
        object.put("idList", integers.toArray());// 选中的id集合 Id为预约信息id
        baseShowLoading("");
        NetworkUtils.batchSign(object, new NetworkUtils.ApiCallback<CustomerVirtualCardBean>() {
            @Override
            public void onSuccess(CustomerVirtualCardBean customerVirtualCardBean) {
                baseHideLoading();
                // A successful sign-in reloads page 1, which also drops every row's check state
                // along with the old data.
                if (customerVirtualCardBean != null) {
                    if (customerVirtualCardBean.isEntity()) {
                        ToastUtils.showShort("签到成功");
                        onRefresh(binding.srRefresh);
                    } else {
                        ToastUtils.showShort(customerVirtualCardBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable errorMessage) {
                baseHideLoading();
                ToastUtils.showShort("签到失败");
            }
        });
    }

    /**
     * Dispatches the clicks registered in initClick by view id. Scan and code sign-in need a
     * non-zero act_id, meaning some non-empty page has loaded.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_yy_smqd) {
            if (act_id == 0) {
                ToastUtils.showShort("没有可以签到的活动");
                return;
            }
            // Without camera permission an explanation popup appears first, and its confirm button
            // opens the scanner directly; with permission granted the scanner opens at once.
            if (ContextCompat.checkSelfPermission(ReservationNameActivity.this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this)
                        .asCustom(new PermissionPopuWindown(ReservationNameActivity.this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
                popup.setYesOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startScan(CamActivity.class, "扫描签到码");
                        popup.dismiss();
                    }
                });
                popup.show();
            } else {
                startScan(CamActivity.class, "扫描签到码");
            }
        } else if (id == R.id.tv_yy_qdmqd) {//签到码签到
            if (act_id == 0) {
                ToastUtils.showShort("没有可以签到的活动");
                return;
            }
            showSendCardDialog();
        } else if (id == R.id.ll_yy_hdxz) {//活动选择
            // The activity and guide filters depend on their async lists and show a toast while
            // those are null or empty; the status and search filters are always available.
            if (actList == null || actList.size() == 0) {
                ToastUtils.showShort("没有更多活动");
                return;
            }
            // Each filter flips its arrow icon to the up image before opening its popup.
            binding.ivYyHdxzIcon.setImageResource(R.mipmap.img_member_up);
            showPopup(actList, binding.ivYyHdxzIcon, binding.llYyCondition, binding.tvYyHdxz, 1);
        } else if (id == R.id.ll_yy_wqd) {//签到状态
            binding.ivYyWqdIcon.setImageResource(R.mipmap.img_member_up);
            showPopup(statusList, binding.ivYyWqdIcon, binding.llYyCondition, binding.tvYyWqd, 2);
        } else if (id == R.id.ll_yy_qd) {//导购
            if (storeList == null || storeList.size() == 0) {
                ToastUtils.showShort("没有更多导购");
                return;
            }
            binding.ivYyQdIcon.setImageResource(R.mipmap.img_member_up);
            showPopup(storeList, binding.ivYyQdIcon, binding.llYyCondition, binding.tvYyQd, 3);
        } else if (id == R.id.ll_yy_search) {//搜索条件
            binding.ivYySearchIcon.setImageResource(R.mipmap.img_member_up);
            // The search-condition popup is anchored to llSearch, while the other three anchor to
            // llYyCondition.
            showPopup(searchList, binding.ivYySearchIcon, binding.llSearch, binding.tvYySearch, 4);
        } else if (id == R.id.tv_all_sign) {//全部签到
            // Sends whatever rows are currently checked, with no guard for an empty selection.
            batchSign();
        }
    }

    /**
     * Returns 0; in this class the content view is built by getLayoutView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
