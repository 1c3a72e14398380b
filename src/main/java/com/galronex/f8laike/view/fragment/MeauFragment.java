/*
 * Shows one page of permission entries that belongs to the hosting
 * AuthorizationGroupMeanuListActivity and lets the user switch each entry on or off. loadData
 * reads the page index from the arguments and takes that page's list from the activity's allList.
 * It then builds the RecyclerView over that list. A tap on a row's child view flips the entry's
 * flag and copies the new value to the entry's second-level entries. The entries changed are the
 * same objects held in the activity's list, not copies.
 */
package com.galronex.f8laike.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CustomEntity;
import com.galronex.f8laike.entity.GroupMeauEntity;
import com.galronex.f8laike.view.activity.AuthorizationGroupMeanuListActivity;
import com.galronex.f8laike.view.adapter.GroupMeauListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeauFragment extends XDBaseFragment implements OnItemClickListener {
    private GroupMeauEntity.EntityDTO cData;

    @BindView(R.id.rcv)
    RecyclerView recyclerView;

    /**
     * Empty placeholder until loadData swaps in the activity's list; the adapter is only created
     * after that swap.
     */
    List<CustomEntity> firstList = new ArrayList<>();

    /**
     * Must run after firstList has been replaced, because the adapter is built over whatever list
     * object firstList holds at that moment.
     */
    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        GroupMeauListAdapter adapter = new GroupMeauListAdapter(firstList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is a CustomEntity, which holds because the
                // adapter was built over firstList.
                CustomEntity customEntity = (CustomEntity) adapter.getData().get(position);
                customEntity.setHasPermision(!customEntity.isHasPermision());
                LogUtils.i("===============" + customEntity.isHasPermision());
                // Propagate the toggled permission to all child entries
                List<CustomEntity> secondList = customEntity.getSecondList();
                // A null or empty child list is skipped. Children are set to the parent's new
                // value rather than toggled one by one, so mixed children become uniform: a parent
                // going from false to true with children [true, false] leaves them [true, true].
                if (null != secondList && secondList.size() > 0){
                    for (int i = 0; i < secondList.size(); i++) {
                        CustomEntity customEntity1 = secondList.get(i);
                        customEntity1.setHasPermision(customEntity.isHasPermision());
                    }
                }
                // Only the tapped row is redrawn.
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * The page index stored here is what loadData uses to pick an entry from the activity's
     * allList.
     */
    public static Fragment newInstance(int index) {
        Fragment fragment = new MeauFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nomal_meau;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        int index = getArguments().getInt("index");
        Activity activity = getActivity();
        // Under any other host activity, firstList stays empty and no adapter is attached.
        if (activity instanceof AuthorizationGroupMeanuListActivity) {
            firstList = ((AuthorizationGroupMeanuListActivity) activity).allList.get(index);
            initRecyclerview();
        }
    }

    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
