/*
 * Shows a centered popup listing six fixed generation modes, each a title with a hint line, and
 * passes the chosen one back to the caller. onCreate looks up the views, wires the cancel text and
 * then calls initList, which builds the data and a BaseQuickAdapter. A tap on an item title hands
 * that ExecutTypeBean to the OnExecutClickListener and closes the popup. The cancel text calls its
 * own listener and closes it. Both listeners are read at tap time, so they can be set any time
 * before the user taps.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ExecutTypeBean;
import com.lxj.xpopup.core.CenterPopupView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class AlertExecutListPopuWindow extends CenterPopupView implements View.OnClickListener {
    private View.OnClickListener onCancelClickListener;

    private RecyclerView rvExecut;

    /**
     * Receives the picked item. It may stay null, in which case a title tap only closes the popup.
     */
    private OnExecutClickListener onExecutClickListener;

    public void setOnExecutClickListener(OnExecutClickListener onExecutClickListener) {
        this.onExecutClickListener = onExecutClickListener;
    }

    public AlertExecutListPopuWindow(@NonNull Context context) {
        super(context);
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Kept in a field because initList, called at the end of onCreate, attaches the layout
        // manager and adapter to it.
        rvExecut = ((RecyclerView) findViewById(R.id.rv_execut));
        TextView tvCancel = findViewById(R.id.tv_execut_cancel);
        tvCancel.setOnClickListener(this);
        initList();
    }

    private void initList() {
        // Codes run 1 to 6 in list order, so position i holds the bean with code i+1. For example,
        // a tap on the title at position 3 reports code 4.
        List<ExecutTypeBean> data = new ArrayList<>();
        data.add(new ExecutTypeBean(1, "空数量", "*生成通知单为空单"));
        data.add(new ExecutTypeBean(2, "未通知数", "*生成通知单内订单所有商品，数量为未通知数量"));
        data.add(new ExecutTypeBean(3, "未完成数", "*生成通知单内订单所有商品，数量为未完工数"));
        data.add(new ExecutTypeBean(4, "在库数", "*根据在库数生成通知单内订单所有商品"));
        data.add(new ExecutTypeBean(5, "可用数", "*根据可用数生成通知单内订单所有商品"));
        data.add(new ExecutTypeBean(6, "零数量", "*生成通知单内订单所有商品，但数量为零"));

        rvExecut.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter adapter = new BaseQuickAdapter<ExecutTypeBean, BaseViewHolder>(R.layout.item_execut_list, data) {
            @Override
            protected void convert(@NotNull BaseViewHolder baseViewHolder, ExecutTypeBean data) {
                baseViewHolder.setText(R.id.tv_execut_title,data.getTitle());
                baseViewHolder.setText(R.id.tv_execut_hint,data.getHint());
            }
        };

        rvExecut.setAdapter(adapter);
        // Only the title view is registered as a child click target, and no item click listener is
        // set. Taps on the hint text or elsewhere in the row therefore do nothing.
        adapter.addChildClickViewIds(R.id.tv_execut_title);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                // Guards the position against the list size. The popup is dismissed even when the
                // index is out of range or no listener is set.
                if (data.size() > i) {
                    ExecutTypeBean executTypeBean = data.get(i);
                    if (onExecutClickListener != null) {
                        onExecutClickListener.execut(executTypeBean);
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the cancel id is handled. Its listener runs before dismiss, while the popup is
        // still showing.
        switch (view.getId()) {
            case R.id.tv_execut_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_alert_execut_list;
    }

    public interface OnExecutClickListener {
        void execut(ExecutTypeBean executTypeBean);
    }
}
