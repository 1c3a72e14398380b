/*
 * Lists price fields for editing. Each row shows a name, a required marker, and an EditText whose
 * text is written back into its ArchivePrice as the user types. Input is enabled only when the
 * adapter was built with isEditPrice and the item's isEdit is true. Each EditText keeps its
 * current TextWatcher in a view tag, so a later bind can remove the old watcher before it sets
 * text.
 */
package com.galronex.f8laike.view.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.archives.ArchivePrice;

import java.util.List;

public class UpdateArchivesAdapter extends BaseQuickAdapter<ArchivePrice, BaseViewHolder> {

    /**
     * Set once in the constructor. It gates the required marker and the input on every row.
     */
    private boolean isEditPrice;

    public UpdateArchivesAdapter(List<ArchivePrice> data, boolean isEditPrice) {
        super(R.layout.item_update_archive_price, data);
        this.isEditPrice = isEditPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArchivePrice item) {
        helper.setVisible(R.id.tv_edit_required, isEditPrice && item.isREQUIRED());
        helper.setText(R.id.tv_title, item.getName());
        EditText editText = helper.getView(R.id.edt_price);
        editText.setEnabled(item.isEdit() && isEditPrice);

        // The old watcher must come off before setText. Otherwise, setting this item's text would
        // fire the previous item's watcher and write the text into that other item.
        TextWatcher t = (TextWatcher) editText.getTag(R.id.edt_price);
        if (t != null) {
            editText.removeTextChangedListener(t);
        }
        
        // A value of 0 or less shows an empty field. Otherwise the raw text is restored, so
        // "12.50" keeps its trailing zero.
        if(item.getValue()>0)
            editText.setText(item.getRawValue());
        else
            editText.setText("");
        
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = editText.getText().toString();
                // Clearing the field stores value 0 and empty raw text.
                if (TextUtils.isEmpty(value)) {
                    item.setValue(0);
                    item.setRawValue("");
                } else {
                    try {
                        double valuex = Double.parseDouble(value);
                        // Negative input stores value 0 but keeps the typed text, so "-5" gives
                        // value 0 and raw text "-5".
                        if (valuex < 0)
                            valuex = 0;
                        item.setValue(valuex);
                        item.setRawValue(value);
                    } catch (Exception ex) {
                        // Text that does not parse, such as "." alone, leaves the item's previous
                        // value and raw text unchanged.
                        ex.printStackTrace();
                    }
                }
            }
        };

        // The tag is keyed by the view id so the next bind can find this watcher and remove it.
        editText.setTag(R.id.edt_price, mTextWatcher);
        editText.addTextChangedListener(mTextWatcher);
    }
}
