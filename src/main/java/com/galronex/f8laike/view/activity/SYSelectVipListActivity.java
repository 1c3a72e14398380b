/*
 * Drives a paged member list through SYVipListPersenter. Every reload goes through onRefresh,
 * which resets paging and empties the list. getList then sends the current page together with all
 * filter fields. The presenter answers through the contract callbacks, chiefly showVipList, which
 * appends rows and moves the page on. The keyword, birthday range, shop and guide codes and source
 * are shared state read by every request; the search box, the cancel icon and the query screen's
 * result change them. The adapter is built over the same list field, so clearing the list and
 * appending rows keep the view and the data in step.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYvipListContract;
import com.galronex.f8laike.databinding.ActivitySySelectViplistBinding;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYVipListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.view.adapter.SySelectVipAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Store member list (会员, menu MSA101; layout activity_sy_select_viplist). Searches by keyword,
 * filters through the query screen, pages 10 at a time and opens a member's detail on tap. The
 * optional "source" extra picks a reminder list (srtx birthday, jetx amount, wxftx no purchase,
 * dqtx expiry, jftx points) and is sent with every request.
 */
public class SYSelectVipListActivity extends XDBaseActivity<ISYvipListContract.View, SYVipListPersenter>
        implements ISYvipListContract.View, OnLoadMoreListener {
    private ActivitySySelectViplistBinding binding;
    /**
     * Backing list handed to the adapter when it is created; onRefresh clears it in place and
     * notifies, so the adapter must keep this same instance.
     */
    private final List<SyVipListEntity.DataDTOX.DataDTO> list = new ArrayList<>();
    private SySelectVipAdapter adapter;
    /**
     * Any return from the add-member screen reloads the list, whatever the result code.
     */
    private ActivityResultLauncher<Intent> launcher;
    /** Next page to request, from 1; moves on only when a page arrives with rows. */
    private int index;
    /**
     * Changes only on a search action, a cancel tap or a query result, never while the user is
     * typing.
     */
    private String keyword = "";
    private String birthdayStart = "";
    private String birthdayEnd = "";
    /** Shop codes (KHDM) and guide codes (DYDM) chosen on the query screen. */
    private String shops = "";
    private String sales = "";
    private String source = "";
    /**
     * Whatever the query screen returned, passed back to it unchanged the next time it opens.
     */
    private Serializable showList;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivitySySelectViplistBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SYVipListPersenter initPresenter() {
        return new SYVipListPersenter();
    }

    @Override
    public void initViewsAndEvents() {
        // A missing extra becomes empty so that it can be sent as is.
        source = getIntent().getStringExtra("source");
        if (source == null) {
            source = "";
        }
        // Result launchers must be registered before the activity starts.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onRefresh());
        setBackView();
        setTitleName("会员");
        binding.centerRlChoose.setVisibility(View.GONE);
        binding.centerRl.setVisibility(View.VISIBLE);
        // Shown only when canAddVip finds the grant.
        binding.llAddVip.setVisibility(canAddVip() ? View.VISIBLE : View.GONE);
        binding.llAddVip.setOnClickListener(v -> launcher.launch(new Intent(this, AddVipActivity.class)));
        binding.llVipSaixuan.setOnClickListener(v -> openQuery());
        initSearch();
        initRecyclerView();
        onRefresh();
    }

    /** Adding needs button QX17 granted under MSA101. */
    private boolean canAddVip() {
        // A null list of buttons counts as no grant.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttons = PermissionUtil.getDocumentPermission("MSA101");
        if (buttons != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : buttons) {
                if ("QX17".equals(button.getButtonCode()) && button.isHasPermission()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initSearch() {
        // Only the keyboard's search action is consumed; other actions keep their default
        // handling.
        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        binding.ivSearchBtn.setOnClickListener(v -> search());
        // Clearing drops the keyword and reloads, but the query-screen filters stay in force.
        binding.ivSearchCancel.setOnClickListener(v -> {
            binding.edtSearch.setText("");
            keyword = "";
            onRefresh();
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel icon is visible only while the box has text.
                binding.ivSearchCancel.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void search() {
        // This is the only place where the box's text becomes the keyword.
        keyword = binding.edtSearch.getText().toString();
        CommonUtils.hideSoftInputMethod(this);
        onRefresh();
    }

    private void openQuery() {
        Intent intent = new Intent(this, QueryConditionActivity.class);
        intent.putExtra("type", "MSA101");
        intent.putExtra("keyword", keyword);
        intent.putExtra("birthdayStart", birthdayStart);
        intent.putExtra("birthdayEnd", birthdayEnd);
        intent.putExtra("showList", showList);
        // Request code 200 is the one that onActivityResult checks.
        startActivityForResult(intent, 200);
    }

    private void initRecyclerView() {
        binding.rcvVip.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SySelectVipAdapter(list);
        binding.rcvVip.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Reloads happen from code only (start, search, filter, return from adding).
        binding.refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Taps on positions past the loaded rows are ignored.
            if (position < adapter.getData().size()) {
                SyVipListEntity.DataDTOX.DataDTO dto = adapter.getData().get(position);
                Intent intent = new Intent(this, SyVipDetailActivity.class);
                intent.putExtra("vip_code", dto.getVip_code());
                intent.putExtra("customer_code", dto.getCustomer_sn());
                startActivity(intent);
            }
        });
    }

    private void onRefresh() {
        // The order matters. The page goes back to 1, and the no-more-data flag is cleared so that
        // load-more works again. The list is emptied before the fetch so that page 1 is not
        // appended after old rows.
        showLoading("");
        index = 1;
        resetDataNo();
        list.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        // Page size is 10. Example: the first request sends page 1; when it returns rows, index
        // becomes 2, so the next load-more asks for page 2.
        mPresenter.getVipList(index, 10, keyword, "", shops, sales, source, birthdayStart, birthdayEnd);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current index, which the last page with rows has already advanced. After an
        // empty answer the index stays put, so the same page is asked for again.
        getList();
    }

    @Override
    public void showVipList(SyVipListEntity entity) {
        // Example with 25 members: pages 1 and 2 bring 10 rows each and page 3 brings 5, leaving
        // index at 4. Page 4 comes back empty with index above 1, so load-more is closed with no
        // more data. An empty first page shows the empty view instead.
        if (entity != null && entity.getData() != null && entity.getData().getData() != null
                && entity.getData().getData().size() > 0) {
            index++;
            adapter.addData(entity.getData().getData());
        } else if (index == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void showLoading(String text) {
        baseShowLoading(text);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String text) {
        baseShowToast(text);
    }

    /** 1002 (no network) shows the no-network view; anything else the empty view. */
    @Override
    public void showErrorType(int type) {
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            // The no-network case reports the load and refresh as failed; the other case reports a
            // normal finish.
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void refreshDataFinish() {
        // Ends both indicators, because either a refresh or a load-more may be running.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more calls until resetDataNo runs in onRefresh.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks the load and refresh as failed rather than done.
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The query screen answers with 200; the KHDM and DYDM choices go with every request.
        if (requestCode == 200 && resultCode == 200 && data != null) {
            keyword = valueOf(data.getStringExtra("keyword"));
            birthdayStart = valueOf(data.getStringExtra("birthdayStart"));
            birthdayEnd = valueOf(data.getStringExtra("birthdayEnd"));
            shops = valueOf(data.getStringExtra("KHDM"));
            sales = valueOf(data.getStringExtra("DYDM"));
            showList = data.getSerializableExtra("showList");
            // The box shows the keyword chosen on the query screen, so a later search starts from
            // it.
            binding.edtSearch.setText(keyword);
            onRefresh();
        }
    }

    /**
     * Turns a missing extra into an empty string, so no filter field is ever null when sent.
     */
    private static String valueOf(String text) {
        return text == null ? "" : text;
    }
}
