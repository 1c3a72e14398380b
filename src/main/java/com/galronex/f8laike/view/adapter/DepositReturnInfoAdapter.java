/*
 * Binds deposit-return rows that have an editable amount. Each row shows the settlement name, the
 * code and the available amount, plus an input capped at that amount. As the user types, the input
 * is written back into the item's return amount. A TextWatcher kept in the EditText's tag is
 * swapped on each bind, so a recycled field only updates the item it currently shows.
 */
package com.galronex.f8laike.view.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.InputFilterMinMax;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class DepositReturnInfoAdapter extends BaseQuickAdapter<DepositReturnInfoBean.DataBean, BaseViewHolder>  {

    public DepositReturnInfoAdapter(List<DepositReturnInfoBean.DataBean> data) {
        super(R.layout.item_deposit_return, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositReturnInfoBean.DataBean item) {
        helper.setText(R.id.tv_return_name, item.getJsmc());
        helper.setText(R.id.tv_return_code, item.getDm());
        String je = item.getJe();
        // A null, empty or unparseable amount stays 0, and the input cap then becomes 0 as well.
        double a = 0.0;
        try {
            if (!TextUtils.isEmpty(je)) {
                a = Double.parseDouble(je);
            }
        } catch (NumberFormatException e) {
            // 金额无法解析时保持默认值 0
        }
        helper.setText(R.id.tv_return_money, NumberUtils.formatWithoutTrailingZeros(a));
        EditText editText = helper.getView(R.id.edt_return_input);
        // The parsed amount becomes the input's upper bound. For example, "150.5" allows entries
        // from 0 to 150.5.
        float maxValue = (float) a;
        editText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0f, maxValue, 2)});

        // 清除旧的 TextWatcher（如果存在）
        Object tag = editText.getTag();
        if (tag != null && tag instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) tag);
        }
        // The saved input is restored while no watcher is attached, so this call writes nothing
        // back.
        editText.setText(item.getReturn_je());

        // 创建并设置新的 TextWatcher
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 不需要实现
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Each edit goes straight into the bound item, so the host reads return
                    // amounts from the data list.
                    item.setReturn_je(s.toString());
                }
            }
        };

        editText.addTextChangedListener(textWatcher);
        // The tag holds the watcher so that the next bind of this field can remove it.
        editText.setTag(textWatcher);

    }
}
