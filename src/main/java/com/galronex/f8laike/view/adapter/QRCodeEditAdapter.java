/*
 * Binds each SKU row of an editable quantity list: name, product code, an optional mnemonic, spec
 * text and an EditText holding the quantity. The mnemonic is shown only when the "IS_SHOW_ZJF"
 * preference was true when the adapter was built. Typing a valid number writes it straight into
 * the bound item and reports it through OnTextChangeListener. setInputType and setEditNum must be
 * called before the rows are bound to shape that input, and the host handles the delete, add and
 * subtract buttons through the base adapter's child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;
import java.util.regex.Pattern;

public class QRCodeEditAdapter extends BaseQuickAdapter<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean,BaseViewHolder> {
    private OnTextChangeListener onTextChangeListener;
    private boolean isNegative;
    private boolean isEdit;
    /**
     * Read once in the constructor, so changing the preference later does not affect an adapter
     * that already exists.
     */
    private final boolean isShowZjf;


    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public QRCodeEditAdapter(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data) {
        super(R.layout.item_qrcode_edit, data);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF",false);
        // Registering these ids lets the base adapter forward taps on the delete, plus and minus
        // icons to its child-click listener.
        addChildClickViewIds(R.id.iv_qr_delete,R.id.iv_add,R.id.iv_subtract);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item) {
        helper.setText(R.id.tv_sm_name,item.getSpmc());
        String zjf = item.getZjf();
        helper.setText(R.id.tv_sm_dm,"商品代码："+item.getSpdm()+(isShowZjf?"  助记符："+zjf:""));

        helper.setText(R.id.tv_sm_mx, "规格：" + item.getGg1mc() + "/" + item.getGg2mc());
        EditText view = helper.getView(R.id.et_count);
        // isEdit is read only here, so it affects rows only when they are next bound; when it is
        // false this block does nothing.
        if (isEdit){
            view.setFocusableInTouchMode(false);
            view.setFocusable(false);
        }
        // The filter builds the text as it would look after the edit and returns "" to drop the
        // typed characters, or null to accept them. It reads isNegative on every keystroke, so
        // setInputType applies at once to rows already bound. A deletion has an empty source, so
        // returning "" still lets it happen: deleting the 1 from "10" leaves "0".
        view.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder(dest);
                builder.replace(dstart, dend, source.subSequence(start, end).toString());
                String resultingNum = builder.toString();
                if (isNegative && resultingNum.startsWith("-")) {
                    return "";
                }
                if (isNegative && resultingNum.length() ==1 && resultingNum.equals("0")) {
                    return "";
                }
                // With isNegative on, "05" or "00" is refused, but "50" passes.
                if (isNegative && resultingNum.length() >1 && resultingNum.startsWith("0")) {
                    return "";
                }
                return null;
            }
        } });


        // Bound rows are recycled, so the watcher from the previous item is removed before
        // setText. Otherwise setting the new value would run the old watcher and write it into the
        // wrong item.
        TextWatcher textWatcher = (TextWatcher) view.getTag(R.id.et_count);
        if (textWatcher != null) {
            view.removeTextChangedListener(textWatcher);
        }
        view.setText(NumberUtils.formatDouble(item.getSl()));
        // Places the cursor after the last character so typing appends.
        view.setSelection(view.getText().length());
        TextWatcher newTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a lone "-" is skipped, and the item keeps its last value. Text
                // such as "." fails parseDouble and is ignored by the catch, while "1." parses as
                // 1.0.
                if (!TextUtils.isEmpty(s.toString()) && !"-".equals(s.toString())) {
                    try {
                        item.setSl(Double.parseDouble(s.toString()));
                        if (onTextChangeListener != null) {
                            onTextChangeListener.onTextChanged(Double.parseDouble(s.toString()), item);
                        }
                    } catch (NumberFormatException e) {
                        // 非数字输入，忽略
                    }
                }
            }
        };
        // The watcher is kept in the view's tag so the next bind of this view can find and remove
        // it.
        view.setTag(R.id.et_count, newTextWatcher); // 设置新的TextWatcher作为Tag
        view.addTextChangedListener(newTextWatcher); // 添加新的TextWatcher
    }

    public interface OnTextChangeListener {
        void onTextChanged(double sl, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item);
    }


    public boolean isValidInteger(String value) {
        // An optional leading minus followed by one or more digits: "-12" passes, while "1.5", ""
        // and null fail.
        return value != null && Pattern.matches("-?\\d+", value);
    }

    public void setInputType(boolean isNegative) {
        this.isNegative = isNegative;
    }

    public void setEditNum(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
