/*
 * Binds customer setting fields into a list with two row layouts: pick or read-only rows (type 0)
 * and typed-entry rows (type 1). Each bind also marks required fields and hides the divider under
 * the final row. Text typed into an entry row is written straight back into the bound bean through
 * a watcher, so the list itself carries the form's current values. viewType is read only while
 * binding and affects only entry rows whose FISEDIT is "0"; setViewType does not refresh rows
 * already shown.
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
import com.galronex.f8laike.entity.bean.CustomerSettingBean;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class CustomAddCustomerAdapter extends BaseMultiItemQuickAdapter<CustomerSettingBean.DataBean, BaseViewHolder> {
    /**
     * Mode flag shared by all rows; it stays -1 until set, and only the value 0 alters binding.
     */
    private int viewType = -1;

    public CustomAddCustomerAdapter(List<CustomerSettingBean.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_add_customer_text);
        // Only types 0 and 1 have layouts here, and convert handles only those two.
        addItemType(1, R.layout.item_add_customer_edit);

        addChildClickViewIds(R.id.rl_switch, R.id.ll_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerSettingBean.DataBean documentMainBean) {

        int type = documentMainBean.getType();
        String FISEDIT = documentMainBean.getFISEDIT();
        String FEDITTYPE = documentMainBean.getFEDITTYPE();
        String FDISPLYNAME = documentMainBean.getFDISPLYNAME();
        String FFIELDTYPE = documentMainBean.getFFIELDTYPE();
        String FFIELDNAME = documentMainBean.getFFIELDNAME();
        String FDEFAULT = documentMainBean.getFDEFAULT();

        // The required marker shows only when FNEED is exactly "1"; null or any other value hides
        // it.
        helper.setVisible(R.id.tv_custom_btx, "1".equals(documentMainBean.getFNEED()));

        // no divider under the last row
        int itemPosition = getItemPosition(documentMainBean);
        // getItemPosition looks this bean up in the data list. With 5 rows, the bean at index 4
        // equals 5 - 1, so its divider is hidden while rows 0 to 3 keep theirs. Because this is
        // decided at bind time, a row added after the end leaves the old last row without a
        // divider until it is bound again.
        int itemSumber = getData().size();
        helper.setGone(R.id.view_line, itemPosition == itemSumber - 1);

        if (type == 0) {
            helper.setText(R.id.tv_title, FDISPLYNAME);

            TextView tvView = (TextView) helper.getView(R.id.tv_value);
            // Here the hint and calendar icon follow FEDITTYPE rather than FISEDIT or viewType:
            // "4" or "1" shows both, and anything else, including null, hides them.
            tvView.setHint(("4".equals(FEDITTYPE) || "1".equals(FEDITTYPE)) ? "请选择" : "");

            helper.setGone(R.id.iv_calendar, !(("4".equals(FEDITTYPE) || "1".equals(FEDITTYPE))));

            helper.setText(R.id.tv_value, documentMainBean.getValueName());
        } else if (type == 1) {
            helper.setText(R.id.tv_title, FDISPLYNAME);
            EditText edtValue = (EditText) helper.getView(R.id.edt_custom);
            // Non-editable entry rows take no input; viewType 0 only clears their hint.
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
                // An unmatched FFIELDTYPE keeps the recycled view's previous input type.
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
            // This must run before setText, because the old watcher still points at the bean this
            // view showed before and would otherwise receive this row's text.
            edtValue.removeTextChangedListener(textWatcher);
            edtValue.setText(documentMainBean.getValueName());
            // Attached after setText so the refill is not treated as typing; each later change
            // copies the full text into value and valueName alike.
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
            // Stored on the view so the next bind can detach it; the tag must hold only this
            // watcher, or the cast above fails.
            edtValue.setTag(tw);

            edtValue.setOnEditorActionListener((v, actionId, event) -> {
                // Done, or IME_NULL from the Enter key, saves the text again and hides the
                // keyboard, which needs the context to be an Activity; true marks the action as
                // handled.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    documentMainBean.setValue(edtValue.getText().toString());
                    documentMainBean.setValueName(edtValue.getText().toString());
                    CommonUtils.hideSoftInputMethod((Activity) getContext());
                    return true;
                }
                return false;
            });

        }
    }

    public void setViewType(int viewType) {
        // Rows already displayed keep their old hints until they are rebound.
        this.viewType = viewType;
    }
}
