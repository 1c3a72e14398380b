/*
 * Binds each EntitiesDTO to an item_record_info row with its name, a check icon and an amount box
 * whose text is kept in the entity's je. Checked entities get a signed decimal keyboard and keep
 * their je. Unchecked ones get no keyboard and have je cleared to "" on bind. Each change in the
 * box is written back to je and reported through totalJe, so the host can add up the amounts.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CommonFilterEntity;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<CommonFilterEntity.EntitiesDTO, BaseViewHolder> {
    /**
     * -1 by default. Only 0 makes the amount boxes non-focusable; every other value leaves them
     * focusable.
     */
    private int viewType = -1;
    private boolean isEdit;

    public void setIsEdit(boolean isEdt) {
        this.isEdit = isEdt;
    }

    public void setIsEditViewType(int viewTy) {
        this.viewType = viewTy;
    }

    private OnRecordSumListener onRecordSumListener;

    public void setOnRecordSumListener(OnRecordSumListener onRecordSumListener) {
        this.onRecordSumListener = onRecordSumListener;
    }

    public RecordAdapter(List<CommonFilterEntity.EntitiesDTO> data) {
        super(R.layout.item_record_info, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommonFilterEntity.EntitiesDTO entitiesDTO) {

        helper.setText(R.id.tv_bank_name, entitiesDTO.getName());

        EditText editText = helper.getView(R.id.edt_bank_je);


        if (viewType == 0) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        } else {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        }

        if (entitiesDTO.isCheck()) {
            helper.setImageResource(R.id.iv_bank_checkbox, R.mipmap.ic_radio_check);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            helper.setImageResource(R.id.iv_bank_checkbox, R.mipmap.img_bank);
            editText.setInputType(InputType.TYPE_NULL);
            // Because je is cleared here, unchecking an entity discards its amount once the row is
            // bound again.
            entitiesDTO.setJe("");
        }
        // The old watcher is removed before setText, so seeding this entity's je doesn't write
        // into the entity bound here before.
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        if (!TextUtils.isEmpty(entitiesDTO.getJe())) {
            editText.setText(entitiesDTO.getJe());
            // Puts the cursor after the existing amount, ready for typing.
            editText.setSelection(editText.getText().length());
        } else {
            editText.setText("");
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // je keeps the raw text, which may be "", "-" or partial input. totalJe is
                    // called on every change.
                    entitiesDTO.setJe(s.toString());
                    if (onRecordSumListener != null) {
                        onRecordSumListener.totalJe();
                    }
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    public interface OnRecordSumListener {
        void totalJe();
    }
}
