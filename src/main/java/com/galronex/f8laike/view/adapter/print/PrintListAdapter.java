/*
 * Binds print rows: each row shows a product's code, name, colour, SKU and size, and lets the user
 * set how many copies to print with an edit box and minus/plus buttons. The count is stored in the
 * PrintItem itself. Typing and button taps both write to the bound item, and the box is refreshed
 * from it. Each recycled edit box keeps its current TextWatcher in its view tag, and every bind
 * swaps that watcher out so edits only reach the item now shown.
 */
package com.galronex.f8laike.view.adapter.print;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.print.PrintItem;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class PrintListAdapter extends BaseQuickAdapter<PrintItem, BaseViewHolder> {

    public PrintListAdapter(List<PrintItem> data) {
        super(R.layout.item_print_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrintItem item) {
        // 商品编码
        TextView tvGoodsCode = holder.getView(R.id.tv_goods_code);
        tvGoodsCode.setText(CommonUtils.getString(item.getGoodsCode()));
        
        // 商品名称
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        tvGoodsName.setText(CommonUtils.getString(item.getGoodsName()));
        
        // 颜色
        TextView tvColor = holder.getView(R.id.tv_color);
        tvColor.setText(CommonUtils.getString(item.getColorName()));
        
        // SKU - 如果为空显示商品编码
        TextView tvSku = holder.getView(R.id.tv_sku);
        String sku = item.getSku();
        // An empty or null SKU falls back to the goods code, so a row without a SKU shows its code
        // in that column.
        if (TextUtils.isEmpty(sku)) {
            sku = item.getGoodsCode();
        }
        tvSku.setText(CommonUtils.getString(sku));
        
        // 尺码
        TextView tvSize = holder.getView(R.id.tv_size);
        tvSize.setText(CommonUtils.getString(item.getSizeName()));
        
        // 打印数量编辑框
        EditText etPrintCount = holder.getView(R.id.tv_print_count);
        
        // 移除之前的TextWatcher
        TextWatcher oldWatcher = (TextWatcher) etPrintCount.getTag();
        // The tag holds the watcher attached by an earlier bind of this recycled view. If it
        // stayed attached, it would keep writing into that earlier item, and the setText below
        // would push the new item's count into it.
        if (oldWatcher != null) {
            etPrintCount.removeTextChangedListener(oldWatcher);
        }
        
        // 设置初始值
        etPrintCount.setText(String.valueOf(item.getPrintCount()));
        // The initial value is written while no watcher is attached, so binding never writes back
        // into the item; the cursor then goes to the end.
        etPrintCount.setSelection(etPrintCount.getText().length());
        
        // 添加TextWatcher
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // An emptied box is left as it is, and the item keeps its last count until a
                // number is typed.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                
                // Text that fails to parse, such as a lone "-" or a value past int range like
                // 99999999999, falls to the catch, which puts back the item's saved count.
                try {
                    int count = Integer.parseInt(text);
                    // 限制范围：1-9999
                    if (count < 1) {
                        // Clamping rewrites the box, which re-enters this watcher with "1"; that
                        // second pass finds an in-range value and only syncs the item.
                        count = 1;
                        etPrintCount.setText("1");
                        etPrintCount.setSelection(1);
                    } else if (count > 9999) {
                        // Example: typing 12345 becomes 9999, with the cursor placed after the
                        // fourth digit.
                        count = 9999;
                        etPrintCount.setText("9999");
                        etPrintCount.setSelection(4);
                    }
                    // Only a real change is stored; text set by the minus/plus buttons re-enters
                    // here with the value already saved.
                    if (item.getPrintCount() != count) {
                        item.setPrintCount(count);
                    }
                } catch (NumberFormatException e) {
                    // 输入非数字，恢复原值
                    etPrintCount.setText(String.valueOf(item.getPrintCount()));
                    etPrintCount.setSelection(etPrintCount.getText().length());
                }
            }
        };
        etPrintCount.addTextChangedListener(textWatcher);
        // Kept in the tag so the next bind of this view can detach it before reuse.
        etPrintCount.setTag(textWatcher);
        
        // 减按钮点击事件
        ImageView ivJian = holder.getView(R.id.iv_jian);
        ivJian.setOnClickListener(v -> {
            int count = item.getPrintCount();
            // Minus stops at 1 and plus stops at 9999, the same range the watcher enforces on
            // typed text.
            if (count > 1) {
                item.setPrintCount(count - 1);
                etPrintCount.setText(String.valueOf(item.getPrintCount()));
                etPrintCount.setSelection(etPrintCount.getText().length());
            }
        });
        
        // 加按钮点击事件
        ImageView ivJia = holder.getView(R.id.iv_jia);
        ivJia.setOnClickListener(v -> {
            int count = item.getPrintCount();
            if (count < 9999) {
                item.setPrintCount(count + 1);
                etPrintCount.setText(String.valueOf(item.getPrintCount()));
                etPrintCount.setSelection(etPrintCount.getText().length());
            }
        });
        
        // 删除图标显示
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        // The delete icon is shown on every row.
        ivDelete.setVisibility(View.VISIBLE);
    }
}
