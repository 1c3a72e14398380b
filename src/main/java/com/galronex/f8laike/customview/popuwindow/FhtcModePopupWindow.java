/*
 * Shows a centered single-choice dialog for picking one of two fill modes, keyed "1" and "2", with
 * the first one preselected. onCreate builds the two entries and binds them to a list through a
 * quick adapter. Item clicks act like radio buttons. The confirm button reports the key of the
 * selected entry to OnFhtcModeListener and closes the dialog. The content view comes from view
 * binding instead of a layout id.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupPriceLayoutBinding;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class FhtcModePopupWindow extends CenterPopupView implements View.OnClickListener {

    private PopupPriceLayoutBinding binding;
    private OnFhtcModeListener onFhtcModeListener;
    private List<KeyValueEntity> showList = new ArrayList<>();
    private String title;
    private BaseQuickAdapter adapter;
    private List<KeyValueEntity> keyValueEntities;
    public KeyValueEntity entity;


    public void setOnFhtcModeListener(OnFhtcModeListener onFhtcModeListener) {
        this.onFhtcModeListener = onFhtcModeListener;
    }

    public List<KeyValueEntity> getShowList() {
        return showList;
    }


    public FhtcModePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // No layout id is returned, because the content is inflated in getImplLayoutView instead.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated against centerPopupContainer for its layout parameters but not attached; the
        // root is returned as the popup content.
        binding = PopupPriceLayoutBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        // 填充模式 1：以未分配数自动填充 2：参考已分货客户规则
        keyValueEntities = new ArrayList<>();
        // Entry 1 starts selected, so from the start exactly one choice is selected.
        KeyValueEntity entity = new KeyValueEntity();
        entity.setValue("以未分配数自动填充");
        entity.setKey("1");
        entity.setSelected(true);
        KeyValueEntity entity2 = new KeyValueEntity();
        entity2.setValue("参考已分货客户规则");
        entity2.setKey("2");
        keyValueEntities.add(entity);
        keyValueEntities.add(entity2);

        binding.rvPriceList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<KeyValueEntity, BaseViewHolder>(R.layout.item_price_check, keyValueEntities) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, KeyValueEntity statusModel) {
                baseViewHolder.setText(R.id.tv_price_value, statusModel.getValue());
                // The icon follows the entry's selected flag and is redrawn on each
                // notifyDataSetChanged.
                baseViewHolder.setImageResource(R.id.iv_price_select, statusModel.isSelected() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck);
            }
        };
        binding.rvPriceList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> data = adapter.getData();
                // Clears every flag and then sets the tapped one, so exactly one entry stays
                // selected. The whole list is then refreshed so both icons are redrawn.
                if (data != null && data.size() > 0) {
                    for (KeyValueEntity keyValueEntity : (List<KeyValueEntity>) data) {
                        keyValueEntity.setSelected(false);
                    }
                    KeyValueEntity keyValueEntity = (KeyValueEntity) data.get(position);
                    keyValueEntity.setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.tvName.setText("填充模式");
    }

    /**
     * The header text changes right away only once the binding exists; onCreate also sets its own
     * header text.
     */
    public void setTitle(String title) {
        this.title = title;
        if (binding != null) {
            binding.tvName.setText(title);
        }
    }

    /**
     * Stores the first selected entry in the public entity field and reports whether one was
     * found.
     */
    private boolean checkSelected() {
        List<KeyValueEntity> list = adapter.getData();
        for (KeyValueEntity entity : list) {
            if (entity.isSelected()) {
                this.entity = entity;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_yes) {
            if (onFhtcModeListener != null) {
                // Since exactly one entry is selected at any time, selectMode is called once, with
                // "1" or "2".
                for (KeyValueEntity entity : keyValueEntities) {
                    if (entity.isSelected()) {
                        onFhtcModeListener.selectMode(entity.getKey());
                    }
                }
            }
            dismiss();
        } else if (id == R.id.tv_no) {
            dismiss();
        }
    }

    public interface OnFhtcModeListener {

        void selectMode(String mode);
    }
}
