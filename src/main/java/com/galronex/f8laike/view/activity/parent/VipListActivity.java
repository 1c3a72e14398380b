/*
 * Shows a paged, searchable list of members and lets the user open a member's detail, add a member
 * or narrow the query through a filter screen. On start it reads a serialized permission tree from
 * MMKV to decide whether the add button shows, sets up the list, then loads page one. Every reload
 * goes through onRefresh, which resets the page counter and the list before getList asks the
 * presenter for a page. The presenter answers through showVipList or showErrorType, which either
 * advance the page counter or close the refresh footer. The search field, the filter screen's
 * result and the add screen's return all either change the query fields or simply reload.
 */
package com.galronex.f8laike.view.activity.parent;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYvipListContract;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYVipListPersenter;
import com.galronex.f8laike.view.activity.AddVipActivity;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.activity.SyVipDetailActivity;
import com.galronex.f8laike.view.adapter.SySelectVipAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipListActivity extends XDBaseActivity<ISYvipListContract.View, SYVipListPersenter> implements ISYvipListContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.rcv_vip)
    RecyclerView rcvVip;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter in initRecyclerView; clearList empties it in place, so
     * the adapter keeps working on the same instance.
     */
    private List<SyVipListEntity.DataDTOX.DataDTO> list = new ArrayList<>();
    private SySelectVipAdapter adapter;
    /**
     * Next page number to request; onRefresh sets it to 1 and showVipList increments it only after
     * a non-empty page arrives.
     */
    private int index;
    /**
     * The query fields below are sent with every page request and persist across reloads until the
     * search box or the filter screen replaces them.
     */
    private String keyword = "";
    private String birthdayStart = "";
    private String birthdayEnd = "";
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.ll_close_choose)
    LinearLayout llClose;
    @BindView(R.id.ll_add_vip)
    LinearLayout llAddVip;
    @BindView(R.id.ll_vip_saixuan)
    LinearLayout llVipCondition;
    @BindView(R.id.ll_add_vip_choose)
    LinearLayout llAddVipChoose;
    @BindView(R.id.center_rl_choose)
    RelativeLayout chooseLayout;
    @BindView(R.id.center_rl)
    RelativeLayout rLayout;
    @BindView(R.id.titleName_choose)
    TextView titleTV;
    private int viewType = 0;
    private ActivityResultLauncher<Intent> launcher;
    private String shops = "";//筛选条件需要的参数 店铺编码
    private String sales = "";//筛选条件需要的参数 导购号码
    private String source = "";
    /**
     * Sent back to the filter screen when it opens so it can show the earlier choices, and
     * replaced from that screen's result.
     */
    private Serializable showList;//搜索条件选中的内容

    @Override
    public void initViewsAndEvents() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are optional; getStringExtra yields null when "source" is absent, which
            // getList later turns into an empty string.
            viewType = intent.getIntExtra("type", 0);
            source = intent.getStringExtra("source");
        }
        // Registered here during initialisation because registerForActivityResult must be called
        // before the activity is started.
        initLauncher();
        setTitleName("会员");
        setBackView();
        // The plain title bar is shown and the alternate choose-mode header is hidden.
        chooseLayout.setVisibility(View.GONE);
        rLayout.setVisibility(View.VISIBLE);
        MMKV kv = MMKV.defaultMMKV();
        // A missing key gives null bytes, so dto stays null and the add button keeps its layout
        // visibility; a failed deserialize also yields null.
        byte[] permissionBytes = kv.decodeBytes("permission");
        PermissionEntity.EntityDTO dto = permissionBytes == null ? null : deserialize(permissionBytes);//本地保存的权限列表
        if (dto!=null){
            LogUtils.i("====menuPermissions===="+dto.getMenuPermissions().size());
            // Walks menu "MSA50", then its child "MSA211", then button "QX17"; only that button's
            // flag changes the add button, visible when granted and gone otherwise, and without a
            // match the visibility is left unchanged.
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO entityDTO : dto.getMenuPermissions()) {
                if ("MSA50".equals(entityDTO.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> list = entityDTO.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO : list) {
                        if ("MSA211".equals(childrenDTO.getMenuCode())) {
                            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissionsList = childrenDTO.getButtonPermissions();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto1 : buttonPermissionsList) {
                                if ("QX17".equals(dto1.getButtonCode())) {
                                    if (dto1.isHasPermission()){
                                        llAddVip.setVisibility(View.VISIBLE);
                                    }else {
                                        llAddVip.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        initRecyclerView();
        // Loads page one right away, after the adapter exists, so clearList and showVipList have
        // an adapter to update.
        onRefresh(refreshLayout);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true only for the search action consumes it; other editor actions fall
                // through to default handling.
                boolean dismissDialog = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The typed text replaces the keyword and the list reloads from page one,
                        // keeping the other filter fields as they are.
                        keyword = editText.getText().toString();
                        onRefresh(refreshLayout);
                        dismissDialog = true;
                        break;
                }
                return dismissDialog;
            }
        });
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Any return from the add screen reloads from page one, whatever its result code,
                // so a newly added member can appear.
                onRefresh(refreshLayout);
            }
        });
    }

    /**
     * Reads one Java-serialized object back from the bytes; on an I/O or class error it prints the
     * trace and returns null, and try-with-resources closes both streams.
     */
    private PermissionEntity.EntityDTO deserialize(byte[] bytes) {
        PermissionEntity.EntityDTO obj = null;
        try (ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
             ObjectInputStream ois = new ObjectInputStream(bis)) {
            obj = (PermissionEntity.EntityDTO) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public SYVipListPersenter initPresenter() {
        return new SYVipListPersenter();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvVip.setLayoutManager(linearLayoutManager);
        adapter = new SySelectVipAdapter(list);
        rcvVip.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; reloads come only from onRefresh calls in code, while reaching
        // the end of the list triggers onLoadMore.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void showToast(String toast) {
        baseShowToast(toast);
    }

    @Override
    public void showLoading(String loading) {
        LogUtils.i("====="+"showLoading====");
        baseShowLoading(loading);
    }

    @Override
    public void hideLoading() {
        LogUtils.i("===="+"hideLoading=====");
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both the load-more and the refresh as unsuccessful, unlike
        // refreshDataFinish.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Switches the footer to the no-more-data state, so further load-more stops until
        // resetDataNo is called.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests page index, which showVipList has already advanced past the last page received.
        getList();
    }

    public void getList() {
        // source is null when the launching intent lacked the extra; replacing it keeps null out
        // of the presenter call.
        if (source == null) {
            source = "";
        }
        // Page size is fixed at 10, and the empty fourth argument is sent unchanged on every call.
        mPresenter.getVipList(index, 10, keyword, "", shops, sales, source, birthdayStart, birthdayEnd);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        showLoading("");
        // Order matters: the page resets to 1 and the no-more-data footer is cleared before the
        // list is emptied and page one requested, so an earlier end-of-list state does not block
        // paging of the new query.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int type) {
        // Type 1002 shows the no-network layout and fails the refresh; any other type, such as the
        // 1001 sent by showVipList, shows the plain empty layout and finishes normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showVipList(SyVipListEntity entity) {
        // Example: page 1 returns 10 rows, so index becomes 2 and the rows are appended; if page 2
        // then returns none, index is not 1, so the footer switches to no more data, whereas an
        // empty page 1 shows the empty view.
        if (entity != null && entity.getData() != null && entity.getData().getData() != null && entity.getData().getData().size() > 0) {
            index++;
            adapter.addData(entity.getData().getData());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }


    /**
     * Both add buttons open the add screen through launcher so the list reloads on return; the
     * filter button uses startActivityForResult with request code 200, handled in
     * onActivityResult.
     */
    @Override
    @OnClick({R.id.ll_add_vip, R.id.ll_add_vip_choose, R.id.titleBack_choose, R.id.ll_vip_saixuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBack_choose:
                this.finish();
                break;
            case R.id.ll_add_vip:
            case R.id.ll_add_vip_choose:
                Intent intent = new Intent(this, AddVipActivity.class);
                intent.putExtra("HEAD_ADD", 1);
                launcher.launch(intent);
                break;
            case R.id.ll_vip_saixuan://会员筛选
                Intent intent1 = new Intent(this, QueryConditionActivity.class);
                intent1.putExtra("type", "MSA101");
                intent1.putExtra("keyword", keyword);
                intent1.putExtra("birthdayStart", birthdayStart);
                intent1.putExtra("birthdayEnd", birthdayEnd);
                intent1.putExtra("showList", showList);
                startActivityForResult(intent1, 200);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row from the activity's own adapter field rather than the parameter;
        // all three child ids open the same detail screen.
        SyVipListEntity.DataDTOX.DataDTO dto = this.adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_info:
            case R.id.card_vip:
            case R.id.ll_select_vip:
                goVipDetail(dto);
                break;
        }

    }

    private void goVipDetail(SyVipListEntity.DataDTOX.DataDTO dto) {
        Intent intent = new Intent(this, SyVipDetailActivity.class);
        intent.putExtra("vip_code", dto.getVip_code());
        intent.putExtra("customer_code", dto.getCustomer_sn());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data applies the filter; every filter field is replaced from
        // the extras, where an absent extra becomes null, and the list reloads from page one.
        if (resultCode == 200 && data != null) {
            keyword = data.getStringExtra("keyword");
            birthdayStart = data.getStringExtra("birthdayStart");
            birthdayEnd = data.getStringExtra("birthdayEnd");
            shops = data.getStringExtra("KHDM");
            sales = data.getStringExtra("DYDM");
            showList = data.getSerializableExtra("showList");
            onRefresh(refreshLayout);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_select_viplist;
    }
}
