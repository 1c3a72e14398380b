/*
 * Shows a centered single-choice list of KeyValueEntity values in a RecyclerView with a title, and
 * hands the chosen entry to callers through the public entity field. The view comes from a view
 * binding made in getImplLayoutView. onCreate then wires it up: the buttons, a linear layout
 * manager, and an adapter over the list given to the constructor. Tapping a row clears every
 * entry's selected flag, sets the tapped one and redraws the rows. Yes then looks for the first
 * selected entry; if there is none, it shows a toast and keeps the dialog open.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupPriceLayoutBinding;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectPopupWindow extends CenterPopupView implements View.OnClickListener {

    private View.OnClickListener onNoClickListener;
    private View.OnClickListener onYesClickListener;
    private String title;
    private List<KeyValueEntity> list = new ArrayList<>();
    /**
     * Null until getImplLayoutView runs, which is why setTitle checks it before use.
     */
    private PopupPriceLayoutBinding binding;
    public KeyValueEntity entity;
    private BaseQuickAdapter adapter;

    public void setYesOnClickListener(View.OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public CommonSelectPopupWindow(Context context, List<KeyValueEntity> data) {
        super(context);
        this.list = data;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated with the popup's centre container as parent for its layout parameters, but not
        // attached to it.
        binding = PopupPriceLayoutBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvYes.setOnClickListener(CommonSelectPopupWindow.this);
        binding.tvNo.setOnClickListener(CommonSelectPopupWindow.this);
        binding.rvPriceList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each row shows the entry's value and a radio icon chosen from its selected flag, so the
        // icons follow the flags.
        adapter = new BaseQuickAdapter<KeyValueEntity, BaseViewHolder>(R.layout.item_price_check, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, KeyValueEntity item) {
                helper.setText(R.id.tv_price_value, item.getValue());
                helper.setImageResource(R.id.iv_price_select, item.isSelected() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck);
            }
        };
        binding.rvPriceList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Works on the adapter's data, which the given position indexes.
                List<KeyValueEntity> datas = (List<KeyValueEntity>) baseQuickAdapter.getData();
                if (datas != null && datas.size() > 0) {
                    for (KeyValueEntity entity : datas) {
                        entity.setSelected(false);
                    }
                    datas.get(position).setSelected(true);
                    // Redraws all rows, since the previous selection can be on any row.
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.tvName.setText(title);
    }

    public void setTitle(String title) {
        this.title = title;
        if (binding != null) binding.tvName.setText(title);
    }

    /**
     * Also finds an entry that was selected before the dialog opened, even if no row was tapped.
     * For example, with the third entry preselected, tapping yes stores it in entity at once.
     */
    private boolean checkSelected() {
        List<KeyValueEntity> datas = adapter.getData();
        for (KeyValueEntity entity : datas) {
            if (entity.isSelected()) {
                this.entity = entity;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                if (checkSelected()) {
                    if (onYesClickListener != null) {
                        onYesClickListener.onClick(view);
                    }
                    dismiss();
                } else {
                    ToastUtils.showShort("请选择");
                }
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // Returns 0 because the content view comes from the binding rather than from a layout
        // resource.
        return 0;
    }
}
