/*
 * Lists sizes with their stock count and a quantity field tied to each item's selected count.
 * Stock is zksl when kcType is 0 and kysl otherwise, cut down to an int for display. In SY mode
 * the field cannot be typed into and taps are passed to the listener's inputChanged. Otherwise a
 * TextWatcher writes typed integers back to the model and reports them through onTextChanged. The
 * flags need to be set before rows are bound.
 */
package com.galronex.f8laike.view.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class SelectNumAdapter extends BaseQuickAdapter<SyGoodsDetailEntity.DataBean.SizeinfoBean, BaseViewHolder> {
    private OnTextChangeListener listener;
    private boolean isNegative;
    private boolean isSY;
    private int focusedPosition = -1;
    private int kcType = 0;

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public SelectNumAdapter(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> data) {
        super(R.layout.item_select_num, data);
        addChildClickViewIds(R.id.tv_jia, R.id.tv_jian);
    }

    @Override
    protected void convert(BaseViewHolder holder, SyGoodsDetailEntity.DataBean.SizeinfoBean model) {
        holder.setText(R.id.tv_cm, CommonUtils.getString(model.getGg2mc()));
        String kc = CommonUtils.getString(kcType == 0 ? model.getZksl() : model.getKysl());
        // A stock of "12.7" shows 12 and an empty value shows 0.
        holder.setText(R.id.tv_kc, "" + (kc.length() > 0 ? (int) Double.parseDouble(kc) : 0));

        EditText input = holder.getView(R.id.et_count);
        // With negatives disallowed, the field takes only digits, and a filter also drops any
        // insertion that contains "-" while the field is empty.
        if (isNegative) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // 输入内容含负号且当前文本为空时，拦截输入
                    if (source.toString().contains("-") && dest.length() == 0) {
                        // Returning an empty string throws away the inserted text, while null
                        // keeps it unchanged.
                        return "";
                    }
                    return null;
                }
            }});
        }

        // The watcher from an earlier bind is kept in the tag and removed before setText, or
        // filling in this item's count would write into the model of whichever item the view
        // showed before.
        if (input.getTag() != null && input.getTag() instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) input.getTag());
        }
        int count = model.getSelectCount();
        // A count of 0 shows an empty field instead of "0".
        if (count != 0) {
            input.setText("" + count);
            // 将光标移动到文本末尾
            input.setSelection(input.getText().length());
        } else {
            input.setText("");
        }

        if (isSY) {
            input.setFocusable(false);//不可输入
            input.setFocusableInTouchMode(false);//不可输入
            input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is looked up at tap time, so it stays right after rows
                        // move.
                        int position = getItemPosition(model);
                        listener.inputChanged(position, model);
                    }
                }
            });

        } else {//普通输入框计算
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text that is not a plain integer, such as a lone "-", leaves the model
                    // unchanged, and clearing the field resets the count to 0 without calling the
                    // listener.
                    if (!TextUtils.isEmpty(s.toString())) {//修改数量
                        if (isValidInteger(s.toString())) {
                            try {
                                // A digit string beyond int range, e.g. "99999999999", passes the
                                // regex, but parseInt throws; such text keeps the last count.
                                model.setSelectCount(Integer.parseInt(s.toString()));
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // The raw typed text is stored alongside the parsed count.
                            model.setTempSelectCount(s.toString());
                            int position = getItemPosition(model);
                            if (listener != null) {
                                listener.onTextChanged(position, model, input);
                            }
                        }
                    } else {
                        model.setSelectCount(0);
                    }
                }
            };
            input.addTextChangedListener(textWatcher);
            // Storing the watcher in the tag lets the next bind find and remove it; SY mode adds
            // no watcher.
            input.setTag(textWatcher);
        }
    }

    /**
     * The whole string must match, so "-12" and "7" pass, while "1.5", "" and "+3" fail.
     */
    public boolean isValidInteger(String s) {
        if (s == null) {
            return false;
        }
        // 正则表达式，匹配可能带有负号的整数字符串
        String regex = "-?\\d+";
        return s.matches(regex);
    }


    public interface OnTextChangeListener {
        void onTextChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean model, EditText et);

        void inputChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean model);

    }

    public void setInputType(boolean isNegative) {
        this.isNegative = isNegative;
    }

    public void setIsSy(boolean isSY) {
        this.isSY = isSY;
    }

    public void setKcType(int type) {
        this.kcType = type;
    }
}
