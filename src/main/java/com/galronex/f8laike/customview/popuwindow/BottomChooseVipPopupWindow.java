/*
 * Shows a bottom sheet of SyVipDetailListEntity entries, one row per entry with its customer
 * level, vip code and phone number. Tapping a row reports that entry's vip code and row index to
 * the OnEnsureClick listener and closes the sheet; the confirm button only closes it. It inflates
 * the bottom_choose_popup layout, so that layout must provide the tv_title, rcv_result and tv_sure
 * views looked up here.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class BottomChooseVipPopupWindow extends BottomPopupView implements View.OnClickListener {
    private List<SyVipDetailListEntity.DataDTOX.DataDTO> list = new ArrayList<>();
    private OnEnsureClick onEnsureClick;

    private String title;

    /**
     * The list is stored by reference and bound to the adapter in onCreate.
     */
    public BottomChooseVipPopupWindow(Context context, List<SyVipDetailListEntity.DataDTOX.DataDTO> list, String title) {
        super(context);
        this.list = list;
        this.title = title;
    }

    RecyclerView recyclerView;
    TextView tvSure;
    TextView tvTitle;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rcv_result);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvTitle.setText(title);
        initRecycerView();
    }

    private void initRecycerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        // The adapter is kept only as a local; the click listener reads rows back through the
        // adapter passed to it.
        BaseQuickAdapter adapter = new BaseQuickAdapter<SyVipDetailListEntity.DataDTOX.DataDTO, BaseViewHolder>(R.layout.item_select_vip, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SyVipDetailListEntity.DataDTOX.DataDTO model) {
                baseViewHolder.setText(R.id.tv_vip_type, model.getCustomer_level());
                baseViewHolder.setText(R.id.tv_vip_id, model.getVip_code());
                baseViewHolder.setText(R.id.tv_vip_phone, model.getTel());
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // With no listener set, a tap just closes the sheet.
                if (onEnsureClick != null){
                    List<SyVipDetailListEntity.DataDTOX.DataDTO> data = baseQuickAdapter.getData();
                    // Checks the position against the data size before reading the vip code.
                    if(data.size() > i){
                        String vipCode = data.get(i).getVip_code();
                        onEnsureClick.onClick(vipCode, i);
                    }
                }
                // The sheet closes on every tap, whether or not a code was reported.
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_choose_popup;
    }

    public interface OnEnsureClick {
        /**
         * Receives the tapped entry's vip code and its zero-based row index.
         */
        void onClick(String value, int position);
    }
}
