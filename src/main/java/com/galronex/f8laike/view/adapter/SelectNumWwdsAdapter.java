/*
 * Binds each size entry of a goods detail to a row showing its name, its stock as a whole number
 * and an editable selected quantity, with the plus and minus views reported as child clicks.
 * Typing writes the entry's selectCount, and integer text also notifies the listener with the
 * entry's current position. setInputType and setWwdsType only store flags, which every later
 * convert call reads. Because row views are recycled, each bind removes the watcher kept in the
 * field's tag before setting text and adding a new one.
 */
package com.galronex.f8laike.view.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

/**
 * 操作数量
 */
public class SelectNumWwdsAdapter extends BaseQuickAdapter<SyGoodsDetailEntity.DataBean.SizeinfoBean, BaseViewHolder> {
    private int focusedPosition = -1;
    private boolean isNegative;
    private int isWholesale=-1;//1、2 展示提示数量,其他不展示

    public SelectNumWwdsAdapter(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> list) {
        super(R.layout.item_select_num_wwds, list);
        addChildClickViewIds(R.id.tv_jia, R.id.tv_jian);
    }

    private OnTextChangeListener listener;

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SyGoodsDetailEntity.DataBean.SizeinfoBean item) {
        helper.setText(R.id.tv_cm, CommonUtils.getString(item.getGg2mc()));
        String s = CommonUtils.getString(item.getZksl());
        // Stock text is parsed as a double and truncated, so "12.0" shows as "12" and an empty
        // value shows as "0".
        helper.setText(R.id.tv_kc, s.length()>0?(int)Double.parseDouble(s)+"":"0");

        EditText editText = helper.getView(R.id.et_count);

        if (isNegative) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);  //数字

            //负数 输入框过滤器
            InputFilter inputFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Any input containing a minus sign is dropped while the field is empty and
                    // kept otherwise, so typing "-" into an empty field inserts nothing.
                    if (source.toString().contains("-")) {   //查找标识
                        if (dest.length() == 0) {       //判断输入框内容长度 等于零 说明 符号在开头
                            return "";       //返回空
                        }
                    }
                    return null;     //返回原source
                }
            };
            editText.setFilters(new InputFilter[]{inputFilter});

        }

        // Detaching the previous watcher first keeps the setText below from firing a watcher bound
        // to another entry and writing into it.
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        // A zero count is shown as an empty field; otherwise the cursor moves to the end of the
        // number.
        int glCount = item.getSelectCount();
        if (glCount != 0) {
            editText.setText(glCount + "");
            editText.setSelection(editText.getText().length());
        } else {
            editText.setText("");
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text resets the count to 0 without notifying the listener. Text such as
                // "-" alone fails the integer check and is neither stored nor reported.
                if (!TextUtils.isEmpty(s.toString())) {
                        if (isValidInteger(s.toString())){
                            try {
                                // A value too large for an int shows a toast and keeps the old
                                // count, but the listener below is still called.
                                item.setSelectCount(Integer.parseInt(s.toString()));
                            } catch (NumberFormatException e) {
                                ToastUtils.showShort("输入格式有误");
                            }
                        // The position is looked up by entry when the text changes, not captured
                        // at bind time.
                        int position = getItemPosition(item);
                        if (listener != null) {

                            listener.onTextChanged(position, item, editText);
                        }
                    }
                } else {
                    item.setSelectCount(0);
                }
            }
        };
        editText.addTextChangedListener(textWatcher);

        // The tag holds this watcher so the next bind of this view can remove it.
        editText.setTag(textWatcher);
        // Types 1 and 2 both show sl_1 and make the notice visible; any other type hides it.
        if (isWholesale==1){
            helper.setText(R.id.tv_notice_value, item.getSl_1() + "");
            helper.setGone(R.id.tv_notice_value,!true);
        }else if (isWholesale==2){
            helper.setText(R.id.tv_notice_value, item.getSl_1() + "");
            helper.setGone(R.id.tv_notice_value,!true);
        }else{
            helper.setGone(R.id.tv_notice_value,!false);
        }


    }


    /**
     * Accepts an optional leading minus followed by digits only: "-12" passes, while "1.5", "+3"
     * and "" fail.
     */
    public boolean isValidInteger(String str) {
        if (str == null) {
            return false;
        }
        String regex = "-?\\d+";
        return str.matches(regex);
    }



    /**
     * Only onTextChanged is called from this adapter; inputChanged never is.
     */
    public interface OnTextChangeListener {
        void onTextChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean itemSizeinfo, EditText editText);

        void inputChanged();
    }

    public void setInputType(boolean isNegative) {
        this.isNegative = isNegative;
    }

    public void setWwdsType(int isWholesale) {
        this.isWholesale = isWholesale;
    }
}
