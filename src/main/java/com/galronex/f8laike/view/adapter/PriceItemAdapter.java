/*
 * Binds editable price rows and keeps the rows keyed "zk" and "zkj" consistent with a base row.
 * Each bind swaps in a fresh TextWatcher stored in the EditText's tag. On input, the watcher
 * writes the parsed value into the entity and recomputes or clears the partner row, then
 * notifyItemChanged rebinds that row. The base row is the last item whose key is neither "zk" nor
 * "zkj".
 */
package com.galronex.f8laike.view.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.InputFilterMinMax;
import com.galronex.f8laike.entity.form.PriceItemEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class PriceItemAdapter extends BaseQuickAdapter<PriceItemEntity, BaseViewHolder> {
    public PriceItemAdapter(@Nullable List<PriceItemEntity> data) {
        super(R.layout.popup_price_item, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PriceItemEntity priceItemEntity) {
        holder.setText(R.id.tv_name, priceItemEntity.getName() + "：");
        holder.setText(R.id.tv_value, priceItemEntity.getOldPrice() + "");

        EditText etPrice = holder.getView(R.id.edt_price);
        String key = priceItemEntity.getKey();
        // The filter bounds the "zk" field to 0..1 and every other key to 0..Integer.MAX_VALUE;
        // the third constructor argument is passed through unchanged.
        int maxValue = Integer.MAX_VALUE;
        if ("zk".equals(key)) {
            maxValue = 1;
        }
        etPrice.setHint("zk".equals(key) ? "请输入折扣" : "zkj".equals(key) ? "请输入折扣价" : "请输入单价");
        InputFilterMinMax inputFilterMinMax = new InputFilterMinMax(0, maxValue, 2);
        etPrice.setFilters(new InputFilter[]{inputFilterMinMax});
        // The previous watcher must be removed before setText. Otherwise, setting the recycled
        // view's text would fire a watcher bound to another item, and the notifyItemChanged calls
        // could feed back into recalculation.
        if (etPrice.getTag(R.id.edt_price) != null) {
            etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag(R.id.edt_price));
        }
        etPrice.setText(priceItemEntity.getNewPrice());

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field empties the entity and also empties the partner row: clearing
                // "zk" clears "zkj", and clearing "zkj" clears "zk".
                String price = etPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    priceItemEntity.setNewPrice("");
                    int itemPosition = getItemPosition(priceItemEntity);
                    if (itemPosition == -1)
                        return;
                    if ("zk".equals(key)) {
                        clearDiscountedPrice(itemPosition);
                    } else if ("zkj".equals(key)) {
                        clearDiscount(itemPosition);
                    }
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    return;
                }
                try {
                    // Input that does not parse, such as ".", is dropped by the catch and the
                    // entity keeps its previous value. A parsed value is stored in double form, so
                    // "5" becomes "5.0".
                    double priceD = Double.parseDouble(price);
                    priceItemEntity.setNewPrice(priceD + "");

                    int itemPosition = getItemPosition(priceItemEntity);
                    if (itemPosition == -1)
                        return;
                    if ("zk".equals(key)) {
                        calculateDiscountedPrice(itemPosition);
                    } else if ("zkj".equals(key)) {
                        calculateDiscount(itemPosition);
                    }

                } catch (NumberFormatException ignored) {
                }

            }
        };
        etPrice.addTextChangedListener(textWatcher);
        etPrice.setTag(R.id.edt_price, textWatcher);
    }

    /**
     * Finds the first "zkj" item, empties it and rebinds it.
     */
    private void clearDiscountedPrice(int position) {
        PriceItemEntity priceItemEntity = null;
        for (PriceItemEntity item : getData()) {
            if ("zkj".equals(item.getKey())) {
                priceItemEntity = item;
                break;
            }
        }
        if (priceItemEntity != null) {
            priceItemEntity.setNewPrice("");
            notifyItemChanged(getData().indexOf(priceItemEntity));
        }
    }

    /**
     * Mirror of clearDiscountedPrice for the first "zk" item.
     */
    private void clearDiscount(int position) {
        PriceItemEntity priceItemEntity = null;
        for (PriceItemEntity item : getData()) {
            if ("zk".equals(item.getKey())) {
                priceItemEntity = item;
                break;
            }
        }
        if (priceItemEntity != null) {
            priceItemEntity.setNewPrice("");
            notifyItemChanged(getData().indexOf(priceItemEntity));
        }
    }

    /**
     * Sets the "zkj" row to the base value times the "zk" value at position, using
     * NumberUtils.multiply; e.g. base 200 and 0.8 give 160. Returns without change when the base
     * or "zkj" row is missing or either input is empty.
     */
    private void calculateDiscountedPrice(int position) {
        PriceItemEntity priceItemEntity = getData().get(position);
        PriceItemEntity basePrice = null;
        PriceItemEntity discountedPrice = null;
        for (PriceItemEntity item : getData()) {
            if ("zkj".equals(item.getKey())) {
                discountedPrice = item;
            } else if (!"zk".equals(item.getKey())) {
                basePrice = item;
            }
        }
        if (basePrice == null || discountedPrice == null) {
            return;
        }
        String basePricePrice = basePrice.getNewPrice();
        String discount = priceItemEntity.getNewPrice();
        LogUtils.i(basePricePrice + "======" + discount);
        if (TextUtils.isEmpty(basePricePrice) || TextUtils.isEmpty(discount)) {
            return;
        }
        double v = Double.parseDouble(basePricePrice);
        double multiplier = Double.parseDouble(discount);
        double result = NumberUtils.multiply(v, multiplier);
        discountedPrice.setNewPrice(NumberUtils.formatDouble(result));

        notifyItemChanged(getData().indexOf(discountedPrice));
    }

    /**
     * Sets the "zk" row to the "zkj" value divided by the base, rounded to two decimals. For
     * example, base 200 and 150 give 0.75 * 100 = 75, which rounds to 75, then 75 / 100.0 = 0.75.
     * It returns early in the same cases as calculateDiscountedPrice.
     */
    private void calculateDiscount(int position) {
        PriceItemEntity priceItemEntity = getData().get(position);
        PriceItemEntity basePrice = null;
        PriceItemEntity discountedPrice = null;
        for (PriceItemEntity item : getData()) {
            if ("zk".equals(item.getKey())) {
                discountedPrice = item;
            } else if (!"zkj".equals(item.getKey())) {
                basePrice = item;
            }
        }
        if (basePrice == null || discountedPrice == null) {
            return;
        }

        String basePricePrice = basePrice.getNewPrice();
        String discount = priceItemEntity.getNewPrice();
        if (TextUtils.isEmpty(basePricePrice) || TextUtils.isEmpty(discount)) {
            return;
        }

        double v = Double.parseDouble(basePricePrice);
        double multiplier = Double.parseDouble(discount);
        double result = multiplier / v * 100;
        long ceil = Math.round(result);
        discountedPrice.setNewPrice(NumberUtils.fromat2(ceil / 100.0));

        notifyItemChanged(getData().indexOf(discountedPrice));
    }

}
