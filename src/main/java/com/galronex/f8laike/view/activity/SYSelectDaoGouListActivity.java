/*
 * Lets the user pick guides from the shop's own list merged with friend guides, search them by
 * name or code, and set each guide's share, then returns the choice to the caller.
 * initViewsAndEvents asks the presenter for the shop list. showGuideList then fetches friend
 * guides through NetworkUtils, merges them, resets shares to 1 and pre-checks the names from the
 * "guide_name" extra before storing the result as sourceList. Search filters sourceList into the
 * adapter. The ensure button returns the checked rows and all shown rows. The ddg setting decides
 * whether several guides may be checked at once.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYGuideContract;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.presenter.SYGuidePersenter;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SySelectDaoGouAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SYSelectDaoGouListActivity extends XDBaseActivity<ISYGuideContract.View, SYGuidePersenter> implements ISYGuideContract.View,
        OnItemClickListener, OnItemChildClickListener {
    @BindView(R.id.rcv_daogou)
    RecyclerView recyclerView;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;
    private SySelectDaoGouAdapter adapter;
    /**
     * Empty starting rows for the adapter; later setNewData calls replace them.
     */
    private List<SyGuideEntity.DataDTOX.DataDTO> list = new ArrayList<>();
    /**
     * The full merged list; search reads from it rather than from the adapter's rows, so clearing
     * the query brings every guide back.
     */
    private List<SyGuideEntity.DataDTOX.DataDTO> sourceList = new ArrayList<>();
    private String daogou;
    /**
     * 1 allows several checked guides and shows select-all; any other value keeps a single choice.
     */
    private int ddg;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("选择导购");
        initRecyclerView();
        // Without user info no list is requested and search is not wired, so the adapter stays
        // empty.
        if (UserManager.getSYUserInfo() == null) {
            return;
        }
        daogou = getIntent().getStringExtra("guide_name");
        String code = UserManager.getSYUserShopCode();
        mPresenter.getGuideList("2", code);
        initSerach();
        // Ddg is a numeric string that is parsed and truncated, e.g. "1.0" gives 1; any value
        // other than 1 hides the select-all icon.
        ddg = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getDdg());
        if (ddg != 1) {
            imgSelect.setVisibility(View.GONE);
        }
    }

    private void initSerach() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                List<SyGuideEntity.DataDTOX.DataDTO> searchList = new ArrayList<>();
                // A case-sensitive substring test on name or code. For example, the query "12"
                // matches code "A120", and a blank query shows sourceList itself.
                if (!"".equals(s.toString().trim()) && !(s.toString().trim().length() == 0)) {
                    for (int i = 0; i < sourceList.size(); i++) {
                        String name = sourceList.get(i).getUser_name();
                        String code = sourceList.get(i).getUser_code();
                        if (name.contains(s.toString().trim()) || code.contains(s.toString().trim())) {
                            // 姓名或者导购号包含搜索关键字
                            searchList.add(sourceList.get(i));
                        }
                    }
                } else {
                    searchList = sourceList;
                }
                adapter.setNewData(searchList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_ensure, R.id.iv_search_btn, R.id.img_select})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ensure) {
            List<SyGuideEntity.DataDTOX.DataDTO> newList = new ArrayList<>();
            // Only rows now in the adapter count, so a checked guide hidden by the current search
            // is not returned.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isChecked()) {
                    newList.add(adapter.getData().get(i));
                }
            }
            if (newList.size() == 0) {
                showToast("请选择导购员");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("guid_list", (Serializable) newList);
            // Carries every row now shown, with its checked flag and share.
            intent.putExtra("guid_list_all", (Serializable) adapter.getData());
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.iv_search_btn) {
            // 搜索
            String code = editText.getText().toString().trim();
            List<SyGuideEntity.DataDTOX.DataDTO> searchList = new ArrayList<>();
            if (!"".equals(code.toString().trim()) && !(code.toString().trim().length() == 0)) {
                for (int i = 0; i < sourceList.size(); i++) {
                    String name = sourceList.get(i).getUser_name();
                    String userCode = sourceList.get(i).getUser_code();
                    if (name.contains(code.toString().trim()) || userCode.contains(code.toString().trim())) {
                        // 姓名或者导购号包含搜索关键字
                        searchList.add(sourceList.get(i));
                    }
                }
            } else {
                searchList = sourceList;
            }
            adapter.setNewData(searchList);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.img_select) {
            // Toggles the check on the rows now shown; rows hidden by a search keep their state.
            selectAll = !selectAll;
            if (selectAll) {
                imgSelect.setImageResource(R.mipmap.ic_white_check);
            } else {
                imgSelect.setImageResource(R.mipmap.ic_white_un_check);
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setChecked(selectAll);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts false, so the first select-all click checks every shown row.
     */
    boolean selectAll = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_select_daogoulist;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 创建 Adapter
        adapter = new SySelectDaoGouAdapter(list);
        recyclerView.setAdapter(adapter);
        // 设置点击事件
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public SYGuidePersenter initPresenter() {
        return new SYGuidePersenter();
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
    public void showErrorType(int errorType) {
        if (1002 == errorType) {
            adapter.setEmptyView(R.layout.base_no_network);
        } else {
            adapter.setEmptyView(R.layout.base_empty);
        }
    }

    @Override
    public void showGuideList(SyGuideEntity bean) {
        getFriendGuide(bean);
    }


    private void getFriendGuide(SyGuideEntity bean) {
        // The adapter is filled only in this callback, after the shop list has arrived.
        NetworkUtils.getGuildDataFriend(new NetworkUtils.ApiCallback<SyGuideEntity>() {
            @Override
            public void onSuccess(SyGuideEntity friendGuide) {
                // Friend guides are merged in only when the shop's own list is non-empty. An empty
                // shop list shows the base_empty view, and a failed friend request shows the
                // shop's own list alone.
                if (bean != null && bean.getData() != null) {
                    List<SyGuideEntity.DataDTOX.DataDTO> data = bean.getData().getData();
                    if (data != null && data.size() > 0) {
                        if (friendGuide != null && friendGuide.getData() != null) {
                            List<SyGuideEntity.DataDTOX.DataDTO> data1 = friendGuide.getData().getData();
                            if (data1 != null && data1.size() > 0) {
                                for (SyGuideEntity.DataDTOX.DataDTO dataDTO : data1) {
                                    dataDTO.setUserName(dataDTO.getUser_name());
                                    dataDTO.setUserCode(dataDTO.getUser_code());
                                }
                                // Friend guides are appended after the shop's own guides.
                                data.addAll(data1);
                            }
                        }
                        for (SyGuideEntity.DataDTOX.DataDTO dataDTO : data) {
                            // Every merged guide starts at a share of 1, replacing any value it
                            // carried.
                            dataDTO.setShare(1);
                        }
                        sourceList = data;
                        String[] split;
                        // The "guide_name" extra is split on commas and each piece must equal
                        // user_name exactly; "A,B" checks A and B, but "A, B" misses B because the
                        // pieces are not trimmed.
                        if (!TextUtils.isEmpty(daogou)) {
                            if (daogou.contains(",")) {
                                split = daogou.split(",");
                                for (SyGuideEntity.DataDTOX.DataDTO dataDTO : sourceList) {
                                    for (String s : split) {
                                        if (s.equals(dataDTO.getUser_name())) {
                                            dataDTO.setChecked(true);
                                        }
                                    }
                                }
                            } else {
                                for (SyGuideEntity.DataDTOX.DataDTO dataDTO : sourceList) {
                                    if (daogou.equals(dataDTO.getUser_name())) {
                                        dataDTO.setChecked(true);
                                    }
                                }
                            }
                        }
                        adapter.setNewData(sourceList);
                    } else {
                        // Any code other than 1002 selects the base_empty view.
                        showErrorType(1001);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                onSuccess(null);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The old state is read before clearing. In single mode every row is cleared and then the
        // tapped row is flipped, so tapping the checked row leaves none checked.
        boolean checked = this.adapter.getData().get(position).isChecked();
        if (ddg != 1) {
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                this.adapter.getData().get(i).setChecked(false);
            }
        }
        this.adapter.getData().get(position).setChecked(!checked);  // 修改状态
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SyGuideEntity.DataDTOX.DataDTO dataDTO = (SyGuideEntity.DataDTOX.DataDTO) adapter.getData().get(position);
        int share = dataDTO.getShare();
        int id = view.getId();
        // tv_jia adds 1 to the share; tv_jian subtracts 1 but never below 1, so a share of 1 stays
        // 1.
        if (id == R.id.tv_jia) {
            share++;
            dataDTO.setShare(share);
        } else if (id == R.id.tv_jian) {
            if (share > 1) {
                share--;
                dataDTO.setShare(share);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
