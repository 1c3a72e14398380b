/*
 * Centered popup that shows a message above a list of users for a role. Each row toggles its own
 * selection when tapped, so several users can be selected at once. The list and parentCode are
 * handed to RoleUserAdapter, and selection is stored on each item through setSelect. The yes
 * button only runs the caller's listener. The no button and the delete icon close the popup.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.view.adapter.RoleUserAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 *  角色可分配用户
 */
public class UserListPopuWindown extends CenterPopupView implements View.OnClickListener {

    private String msg;
    /**
     * Passed to RoleUserAdapter together with the list when the recycler view is set up.
     */
    private final String parentCode;
    private List<RoleUserListEntity.DataBean> list;

    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    RecyclerView rcv;

    private TextView tvYes,tvNo;

    /**
     * Only stores the values; the views are found and filled in onCreate.
     */
    public UserListPopuWindown(@NonNull Context context, String msg, List<RoleUserListEntity.DataBean> list, String parentCode) {
        super(context);
        this.msg = msg;
        this.list = list;
        this.parentCode = parentCode;
    }

    public void setYesOnClickListener(View.OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }
    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.user_list_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Outside touches are ignored, so only the buttons, the delete icon or the yes listener
        // can close the popup.
        popupInfo.isDismissOnTouchOutside=false;
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        rcv = findViewById(R.id.rcv);

        ImageView imgClose = findViewById(R.id.img_delete);
        // The delete icon closes the popup directly, whatever listeners are set.
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvMsg = findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(manager);

        RoleUserAdapter roleUserAdapter = new RoleUserAdapter(list,parentCode);
        rcv.setAdapter(roleUserAdapter);

        roleUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the tapped item flips, so selections add up: tapping rows 0 and 2 leaves
                // both selected, and tapping row 0 again clears only it. Only that row is redrawn.
                roleUserAdapter.getData().get(position).setSelect(!roleUserAdapter.getData().get(position).isSelect());
                roleUserAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_no){
            dismiss();
        }else if(id == R.id.tv_yes){
            // Yes does not dismiss by itself; without a yes listener the tap has no effect, and
            // with one the listener decides whether to close.
            if(onYesClickListener != null){
                onYesClickListener.onClick(v);
            }
        }
    }
}
