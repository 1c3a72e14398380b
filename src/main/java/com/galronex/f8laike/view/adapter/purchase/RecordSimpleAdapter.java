/*
 * Shows filter entries as rows with a name, a checkbox image and an editable amount, and writes
 * user changes straight back into the entry objects the caller passed in. Binding copies each
 * entry's name, amount and checked flag into the row. Typing updates the amount through a text
 * watcher attached to that row, and tapping the row flips the checked flag and rebinds that row.
 * The caller keeps the list and can read the edited amounts and flags from it afterwards.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CommonFilterEntity;

import java.util.List;

public class RecordSimpleAdapter extends RecyclerView.Adapter<RecordSimpleAdapter.SimpleViewHolder> {

    /**
     * Holds the caller's list by reference. getItemCount treats null as an empty list.
     */
    private List<CommonFilterEntity.EntitiesDTO> itemList;

    public RecordSimpleAdapter(List<CommonFilterEntity.EntitiesDTO> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_info, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        final CommonFilterEntity.EntitiesDTO entitiesDTO = itemList.get(position);

        TextView tv_bank_name = holder.itemView.findViewById(R.id.tv_bank_name);
        ImageView iv_bank_checkbox = holder.itemView.findViewById(R.id.iv_bank_checkbox);
        EditText edt_bank_je = holder.itemView.findViewById(R.id.edt_bank_je);
        LinearLayout ll_main = holder.itemView.findViewById(R.id.ll_main);
        // The previous bind stores its watcher in a tag keyed by the field's own id. Removing it
        // first stops a recycled row from writing new text into the entry it showed before.
        Object oldWatcher = edt_bank_je.getTag(R.id.edt_bank_je);
        if (oldWatcher instanceof TextWatcher) {
            edt_bank_je.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        tv_bank_name.setText(entitiesDTO.getName());
        // A null amount clears the field.
        if (entitiesDTO.getJe() != null){
            // The text is set while no watcher is attached, so filling the field does not write
            // back into the entry. This depends on the new watcher being added only further down.
            edt_bank_je.setText(entitiesDTO.getJe());
            // Moves the cursor past the last character, so an amount of "12.5" leaves the cursor
            // at index 4.
            edt_bank_je.setSelection(edt_bank_je.getText().length());
        } else {
            edt_bank_je.setText("");
        }
        if (entitiesDTO.isCheck()){
            iv_bank_checkbox.setImageResource(R.mipmap.ic_radio_check);
        }else {
            iv_bank_checkbox.setImageResource(R.mipmap.img_bank);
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
                // Any edit replaces the amount of the entry captured at bind time, and clearing
                // the field stores an empty string.
                if (s != null){
                    entitiesDTO.setJe(s.toString());
                }
            }
        };
        edt_bank_je.addTextChangedListener(watcher);
        // Kept on the view so the next bind of this row can find this watcher and detach it.
        edt_bank_je.setTag(R.id.edt_bank_je, watcher);

        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the entry up by the position at click time rather than the bound position.
                // The local name shadows the entry captured above.
                CommonFilterEntity.EntitiesDTO entitiesDTO = itemList.get(holder.getLayoutPosition());
                entitiesDTO.setCheck(!entitiesDTO.isCheck());
                // Rebinding runs onBindViewHolder again, which redraws the checkbox image from the
                // flipped flag.
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
