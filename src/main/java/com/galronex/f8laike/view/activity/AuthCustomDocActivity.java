/*
 * Shows one permission group's custom-document menus as a list the user can toggle, and saves
 * them. The group code comes from the launching intent and is passed to the presenter. The
 * presenter answers through ShowCustomDocMeauList, which builds the RecyclerView and its adapter.
 * Tapping a row's child view flips that menu's permission flag and copies the new value to its
 * nodes. Save sends the adapter's current data back with the group code, and saveSuccess closes
 * the screen.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IAuthorizationGroupContract;
import com.galronex.f8laike.entity.AuthGroupListEntity;
import com.galronex.f8laike.entity.CustomEntity;
import com.galronex.f8laike.entity.GroupMeauEntity;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.entity.bean.CustomDocAuthBean;
import com.galronex.f8laike.presenter.AuthorizationGroupPresenter;
import com.galronex.f8laike.view.adapter.GroupDocMeauListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AuthCustomDocActivity extends XDBaseActivity<IAuthorizationGroupContract.View, AuthorizationGroupPresenter> implements IAuthorizationGroupContract.View {

    @BindView(R.id.rcv)
    RecyclerView recyclerView;

    private GroupDocMeauListAdapter adapter;

    public List<CustomAuthBean> list = new ArrayList<>();
    public List<List<CustomEntity>> allList = new ArrayList<>();
    List<CustomEntity> firstList = new ArrayList<>();
    /**
     * Group code taken from the intent extra "code"; it selects which menus are loaded and is sent
     * back as "groupCode" on save.
     */
    private String code;
    private int menu_type;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("自定义单据授权");

        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        menu_type = intent.getIntExtra("MENU_TYPE", -1);

        // Only starts the request; the list arrives later through ShowCustomDocMeauList, so the
        // adapter does not exist yet when this method returns.
        mPresenter.getCustomDocGroupMeauList(code);
    }

    @Override
    public AuthorizationGroupPresenter initPresenter() {
        return new AuthorizationGroupPresenter();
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
    public void showGroupList(AuthGroupListEntity model) {

    }

    @Override
    public void ShowCustomDocMeauList(List<CustomDocAuthBean> list) {
        // A null or empty result builds no adapter, which leaves the list blank and makes the save
        // button do nothing.
        if (list!=null&&list.size()>0){
            initRecyclerview(list);
        }
    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void showGroupMeauList(GroupMeauEntity model) {

    }

    /**
     * Each call creates a new adapter over the given beans, and that adapter becomes the one save
     * reads from.
     */
    private void initRecyclerview(List<CustomDocAuthBean> customDocAuthBeans) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GroupDocMeauListAdapter(customDocAuthBeans);
        recyclerView.setAdapter(adapter);
        // Child-view clicks edit the bean objects held by the adapter, so the edits are already in
        // getData() when save serializes it.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CustomDocAuthBean model = (CustomDocAuthBean) adapter.getData().get(position);
                // Any value other than 1 becomes 1 and 1 becomes 0: a menu at 0 goes to 1 and back
                // to 0 on the next tap, and a menu at 2 goes to 1.
                model.setPermissions(model.getPermissions() == 1 ? 0 : 1);
                LogUtils.i("==============="+model.getPermissions());
                // Every node under the menu takes the menu's new value, so a single tap grants or
                // revokes the whole branch.
                for (CustomDocAuthBean.NodeVosBean node : model.getNodeVos()) {
                    node.setPermissions(model.getPermissions());
                }
                // Only the tapped row is redrawn; other rows keep their views.
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void saveSuccess() {
        finish();
    }

    @OnClick({R.id.save})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            // the adapter only exists once a non-empty menu list has been loaded
            if (adapter == null) {
                return;
            }
            List<CustomDocAuthBean> list = adapter.getData();

            JSONObject object = new JSONObject();
            // fastjson turns the bean list into a JSON array through the beans' getters, so the
            // toggled permission values are sent as they stand in memory.
            object.put("menus",JSONObject.toJSON(list));
            object.put("groupCode",code);
            mPresenter.saveCustomDocMenuPermission(object);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_meanu_list_custom;
    }

    @Override
    public void ShowCustomMeauList(List<CustomAuthBean> list) {

    }

    @Override
    public void showErrorType(int typeRequest) {

    }

    @Override
    public void addSuccess() {

    }


}
