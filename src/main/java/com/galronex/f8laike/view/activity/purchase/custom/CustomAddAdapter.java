/*
 * Binds the main fields of a custom document into a list with three row layouts: pick or read-only
 * rows (type 0), typed-entry rows (type 1) and switch rows (type 2). convert branches on each
 * bean's getType() and fills the row from the bean's string flags. Text typed into an entry row is
 * written straight back into the same bean, so the data list also holds the form's current values.
 * viewType is shared by all rows and read only while binding; when it is 0, pick rows lose their
 * hint and calendar icon and non-editable entry rows lose their hint.
 */
package com.galronex.f8laike.view.activity.purchase.custom;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class CustomAddAdapter extends BaseMultiItemQuickAdapter<CustomDocDetailBean.DataBean.MainfieldsBean, BaseViewHolder> {
    /**
     * Mode flag read during binding; it stays -1 until setViewType is called, and only the value 0
     * changes how rows look.
     */
    private int viewType = -1;

    public CustomAddAdapter(List<CustomDocDetailBean.DataBean.MainfieldsBean> data) {
        super(data);
        // The library picks each row's layout from the item's type, so convert must handle these
        // same keys.
        addItemType(0, R.layout.item_document_text);
        addItemType(1, R.layout.item_document_edit);
        addItemType(2, R.layout.item_document_switch);
        // Taps on these child views go to the adapter's child click listener, which is registered
        // by whoever owns the adapter.
        addChildClickViewIds(R.id.rl_switch, R.id.ll_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomDocDetailBean.DataBean.MainfieldsBean documentMainBean) {

        int type = documentMainBean.getType();
        String FISEDIT = documentMainBean.getFISEDIT();
        String FEDITTYPE = documentMainBean.getFEDITTYPE();
        String FDISPLYNAME = documentMainBean.getFDISPLYNAME();
        String FFIELDTYPE = documentMainBean.getFFIELDTYPE();
        String FFIELDNAME = documentMainBean.getFFIELDNAME();
        String FDEFAULT = documentMainBean.getFDEFAULT();
        if (type == 0) {
            helper.setText(R.id.tv_title, FDISPLYNAME);

            TextView tvView = (TextView) helper.getView(R.id.tv_value);
            // Pick rows get the hint and calendar icon only when editable and not in mode 0:
            // FISEDIT "1" with viewType -1 shows both, while the same row with viewType 0 shows
            // neither.
            tvView.setHint(("1".equals(FISEDIT) && viewType != 0) ? "请选择" : "");

            helper.setGone(R.id.iv_calendar, !("1".equals(FISEDIT)) || viewType == 0);

            helper.setText(R.id.tv_value, documentMainBean.getValueName());
        } else if (type == 1) {
            helper.setText(R.id.tv_title, FDISPLYNAME);
            EditText edtValue = (EditText) helper.getView(R.id.edt_custom);
            // Rows with FISEDIT "0" take no keyboard input through TYPE_NULL; viewType only
            // decides which hint they show.
            if ("0".equals(FISEDIT)) {
                if (viewType != 0) {
                    edtValue.setHint("保存后自动生成");
                    edtValue.setInputType(InputType.TYPE_NULL);
                } else {
                    edtValue.setHint("");
                    edtValue.setInputType(InputType.TYPE_NULL);
                }
            } else {
                edtValue.setHint("请填写");
                // FFIELDTYPE selects a text, whole-number or decimal keyboard; any other value
                // leaves whatever input type the recycled view last had.
                if ("0".equals(FFIELDTYPE)) {
                    edtValue.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if ("1".equals(FFIELDTYPE)) {
                    edtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if ("2".equals(FFIELDTYPE)) {
                    edtValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                }
            }
            // drop the watcher left by a recycled row before refilling the text
            TextWatcher textWatcher = (TextWatcher) edtValue.getTag();
            // This must run before setText, because the old watcher is still tied to the bean this
            // view showed before and would copy this row's text into it. The tag holds only this
            // watcher, so nothing else may be stored there.
            edtValue.removeTextChangedListener(textWatcher);
            edtValue.setText(documentMainBean.getValueName());
            // The watcher is attached only after setText, so refilling the field does not count as
            // an edit; from then on each change copies the full text into value and valueName
            // alike.
            TextWatcher tw = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        documentMainBean.setValue(s.toString());
                        documentMainBean.setValueName(s.toString());
                    }
                }
            };
            edtValue.addTextChangedListener(tw);
            // Kept on the view so the next bind can find it and detach it.
            edtValue.setTag(tw);

            edtValue.setOnEditorActionListener((v, actionId, event) -> {
                // Done, or IME_NULL from an Enter key, saves the text again and closes the
                // keyboard; returning true consumes the action, and any other action gets the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    documentMainBean.setValue(edtValue.getText().toString());
                    documentMainBean.setValueName(edtValue.getText().toString());
                    // The cast requires the adapter's context to be an Activity.
                    CommonUtils.hideSoftInputMethod((Activity) getContext());
                    return true;
                }
                return false;
            });

        } else if (type == 2) {
            // The switch icon depends only on whether FISEDIT holds the text "GONE": the down
            // image if it does, the up image for anything else, including null.
            helper.setImageResource(R.id.iv_switch_btn, ("GONE".equals(FISEDIT) ? R.mipmap.img_sw_down : R.mipmap.img_sw_up));

        }
    }

    public void setViewType(int viewType) {
        // Rows already on screen keep their old look until they are bound again.
        this.viewType = viewType;
    }
}
