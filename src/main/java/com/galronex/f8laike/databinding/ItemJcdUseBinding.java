/*
 * Holds typed references to the children of one item_jcd_use layout: an EditText, an
 * ImageFilterView, two ImageViews and four TextViews. inflate builds the tree and passes it to
 * bind. bind looks up each child in a fixed order and is the only caller of the private
 * constructor, so every public field is non-null once an instance exists. A missing child ends in
 * a NullPointerException that names its resource ID.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemJcdUseBinding implements ViewBinding {
    public final EditText etSl;
    public final ImageFilterView imgGoods;
    private final LinearLayout rootView;
    /**
     * tvAdd and tvSubtract are typed ImageView, and bind casts their lookups to ImageView.
     * Changing the widget type in the layout means changing both the field and the cast.
     */
    public final ImageView tvAdd;
    public final TextView tvColor;
    public final TextView tvGoodName;
    public final TextView tvKysl;
    public final ImageView tvSubtract;
    public final TextView tvYtsl;

    /**
     * Only bind calls this, after every argument has been checked to be non-null.
     */
    private ItemJcdUseBinding(LinearLayout rootView, EditText etSl, ImageFilterView imgGoods, ImageView tvAdd, TextView tvColor, TextView tvGoodName, TextView tvKysl, ImageView tvSubtract, TextView tvYtsl) {
        this.rootView = rootView;
        this.etSl = etSl;
        this.imgGoods = imgGoods;
        this.tvAdd = tvAdd;
        this.tvColor = tvColor;
        this.tvGoodName = tvGoodName;
        this.tvKysl = tvKysl;
        this.tvSubtract = tvSubtract;
        this.tvYtsl = tvYtsl;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemJcdUseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false, so the parent only supplies layout params, then adds the
     * view itself when asked. If the flag is true and parent is null, addView throws. The view is
     * attached before bind runs, so a failure in bind leaves it in the parent.
     */
    public static ItemJcdUseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_jcd_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the ID before its lookup, so the final throw reports the first absent child
     * in this order: et_sl, img_goods, tv_add, tv_color, tv_good_name, tv_kysl, tv_subtract,
     * tv_ytsl.
     */
    public static ItemJcdUseBinding bind(View rootView) {
        int id = R.id.et_sl;
        EditText etSl = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_sl);
        if (etSl != null) {
            id = R.id.img_goods;
            ImageFilterView imgGoods = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.img_goods);
            if (imgGoods != null) {
                id = R.id.tv_add;
                ImageView tvAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_add);
                if (tvAdd != null) {
                    id = R.id.tv_color;
                    TextView tvColor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_color);
                    if (tvColor != null) {
                        id = R.id.tv_good_name;
                        TextView tvGoodName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_good_name);
                        if (tvGoodName != null) {
                            id = R.id.tv_kysl;
                            TextView tvKysl = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_kysl);
                            if (tvKysl != null) {
                                id = R.id.tv_subtract;
                                ImageView tvSubtract = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_subtract);
                                if (tvSubtract != null) {
                                    id = R.id.tv_ytsl;
                                    TextView tvYtsl = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ytsl);
                                    if (tvYtsl != null) {
                                        // The root is cast only here, after all eight lookups
                                        // succeed; a root that is not a LinearLayout throws
                                        // ClassCastException at this point.
                                        return new ItemJcdUseBinding((LinearLayout) rootView, etSl, imgGoods, tvAdd, tvColor, tvGoodName, tvKysl, tvSubtract, tvYtsl);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: et_sl is present and img_goods is missing, so id holds R.id.img_goods, and
        // getResourceName turns it into a full name such as com.galronex.f8laike:id/img_goods for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
