/*
 * Shows one group of CustomAuthBean items, chosen by the "index" argument from the host
 * AuthCustomActivity's mList. Tapping an item switches its status flag and redraws that row,
 * changing the shared item object directly. It has no presenter, and nothing is shown under any
 * other host.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.view.activity.AuthCustomActivity;
import com.galronex.f8laike.view.adapter.GroupCustomMeauListAdapter;

import java.util.List;

public class MeauCustomFragment extends XDBaseFragment  implements OnItemClickListener{


    @BindView(R.id.rcv)
    RecyclerView recyclerView;

    /**
     * The same item objects held in the host activity's mList, so status changes made here can
     * also be seen through the activity.
     */
    private List<CustomAuthBean> customAuthBeans;

    private void initRecyclerview(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        GroupCustomMeauListAdapter groupCustomMeauListAdapter=new GroupCustomMeauListAdapter(customAuthBeans);
        groupCustomMeauListAdapter.setEmptyView(R.layout.base_empty);
        recyclerView.setAdapter(groupCustomMeauListAdapter);
        groupCustomMeauListAdapter.setOnItemClickListener(this);
    }


   /**
    * The index is stored in the arguments and later used to pick a group out of the host's mList.
    */
   public static Fragment newInstance(int index){
        Fragment fragment=new MeauCustomFragment();
       Bundle args = new Bundle();
       args.putInt("index", index);
       fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nomal_meau;
    }

    @Override
    public void loadData() {
        // Must be a valid position in activity.mList, or the get call fails.
        int index = getArguments().getInt("index");

        if (getActivity() instanceof AuthCustomActivity) {
            AuthCustomActivity activity = (AuthCustomActivity) getActivity();
            customAuthBeans = activity.mList.get(index);
            initRecyclerview();
        }

    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CustomAuthBean item = (CustomAuthBean) adapter.getData().get(position);
        int temp;
        // Status 1 becomes 0 and any other value becomes 1; for example, 0 becomes 1, and 1
        // becomes 0 again on the next tap.
        if (1 == item.getStatus()) {
            temp = 0;
        }else {
            temp = 1;
        }

        item.setStatus(temp);
        adapter.notifyItemChanged(position);
    }
}
