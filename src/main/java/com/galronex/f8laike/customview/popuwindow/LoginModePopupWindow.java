/*
 * Shows a centered dialog listing two fixed login types, keyed "0" and "1", as a single-choice
 * radio list, and pre-selects the entry whose key equals the code passed to the constructor. The
 * view binding is inflated in getImplLayoutView, then onCreate wires the buttons, builds both
 * entries and attaches the adapter. Tapping a row moves the single selection to it. The confirm
 * button reports the selected key through OnFhtcModeListener and closes the dialog, while cancel
 * only closes it.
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

/**
 * Description:选择登录类型
 */
public class LoginModePopupWindow extends CenterPopupView implements View.OnClickListener {

    private OnFhtcModeListener onFhtcModeListener;
    private BaseQuickAdapter adapter;
    private List<KeyValueEntity> showList = new ArrayList<>();
    private String title;
    public KeyValueEntity entity;
    private String selectCode;
    private List<KeyValueEntity> keyValueEntities;

    public void setOnFhtcModeListener(OnFhtcModeListener onFhtcModeListener) {
        this.onFhtcModeListener = onFhtcModeListener;
    }

    public List<KeyValueEntity> getShowList() {
        return showList;
    }

    private PopupPriceLayoutBinding binding;

    public LoginModePopupWindow(Context context, String selectCode) {
        super(context);
        this.selectCode = selectCode;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflates against centerPopupContainer with attachToParent false, so the layout
        // parameters come from the container but the root is not added to it here; the returned
        // root becomes the popup's content.
        binding = PopupPriceLayoutBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected int getImplLayoutId() {
        // No layout id is given because the content comes from the binding built in
        // getImplLayoutView.
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        keyValueEntities = new ArrayList<>();
        KeyValueEntity v1 = new KeyValueEntity();
        v1.setValue("总部管理");
        v1.setKey("0");
        // Selects a row only on an exact key match, so selectCode "1" selects only the second row,
        // and a null or unknown code leaves both rows unselected.
        v1.setSelected("0".equals(selectCode));
        KeyValueEntity v2 = new KeyValueEntity();
        v2.setValue("零售门店");
        v2.setKey("1");
        v2.setSelected("1".equals(selectCode));
        keyValueEntities.add(v1);
        keyValueEntities.add(v2);
        binding.rvPriceList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the entry's value plus a checked or unchecked radio image chosen from its
        // selected flag.
        adapter = new BaseQuickAdapter<KeyValueEntity, BaseViewHolder>(R.layout.item_price_check, keyValueEntities) {
            @Override
            protected void convert(BaseViewHolder helper, KeyValueEntity item) {
                helper.setText(R.id.tv_price_value, item.getValue());
                helper.setImageResource(R.id.iv_price_select, item.isSelected() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck);
            }
        };
        binding.rvPriceList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every flag before setting the tapped one, so at most one entry is
                // selected, and then redraws all rows to update the radio images.
                List<KeyValueEntity> data = (List<KeyValueEntity>) adapter.getData();
                if (data != null && data.size() > 0) {
                    for (KeyValueEntity item : data) {
                        item.setSelected(false);
                    }
                    data.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Sets a fixed heading each time the view is created; a later setTitle call replaces it.
        binding.tvName.setText("类型");
    }

    public void setTitle(String title) {
        this.title = title;
        // binding is null until getImplLayoutView has run, so before the popup is built this only
        // stores the title and shows nothing.
        if (binding != null) {
            binding.tvName.setText(title);
        }
    }

    public interface OnFhtcModeListener {
        void selectMode(String code);
    }

    private boolean checkSelected() {
        // Stores the first selected entry in entity and returns true, or returns false when
        // nothing is selected.
        List<KeyValueEntity> data = (List<KeyValueEntity>) adapter.getData();
        for (KeyValueEntity keyValueEntity : data) {
            if (keyValueEntity.isSelected()) {
                entity = keyValueEntity;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                boolean isSelected = false;
                // With no listener set, confirm does nothing and the dialog stays open.
                if (onFhtcModeListener != null) {
                    // keyValueEntities is the list the adapter was built on, so the flags changed
                    // by row taps are the ones read here.
                    for (KeyValueEntity keyValueEntity : keyValueEntities) {
                        if (keyValueEntity.isSelected()) {
                            onFhtcModeListener.selectMode(keyValueEntity.getKey());
                            isSelected = true;
                        }
                    }
                    // With no row selected, a toast asks for a login type and the dialog stays
                    // open.
                    if (!isSelected) {
                        ToastUtils.showShort("请选择登录类型");
                        return;
                    }
                    dismiss();
                }
                break;
            case R.id.tv_no:
                dismiss();
                break;
        }
    }
}
