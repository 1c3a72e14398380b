/*
 * Binds the footer_update_archive layout and exposes eighteen views as final fields: a CheckBox, a
 * Switch, seven EditTexts and nine LinearLayouts. inflate builds the view tree and passes it to
 * bind. bind searches for every child in a fixed order and constructs the binding only if all
 * eighteen lookups succeed. Otherwise it throws a NullPointerException naming the first id it
 * could not find. Nothing in an instance changes after construction, so a rebuilt layout needs a
 * new bind call.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FooterUpdateArchiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final EditText edtTip;

    /**
     * The etGoodsCf, etTm, llGoodsCf and llTm fields come in numbered triples. Each member of a
     * triple has its own lookup in bind, so removing one view from the layout makes bind throw
     * even if its siblings remain.
     */
    @NonNull
    public final EditText etGoodsCf1;

    @NonNull
    public final EditText etGoodsCf2;

    @NonNull
    public final EditText etGoodsCf3;

    @NonNull
    public final EditText etTm1;

    @NonNull
    public final EditText etTm2;

    @NonNull
    public final EditText etTm3;

    @NonNull
    public final LinearLayout llAttribute;

    @NonNull
    public final LinearLayout llCompany;

    @NonNull
    public final LinearLayout llGoodsCf1;

    @NonNull
    public final LinearLayout llGoodsCf2;

    @NonNull
    public final LinearLayout llGoodsCf3;

    @NonNull
    public final LinearLayout llRemark;

    @NonNull
    public final LinearLayout llTm1;

    @NonNull
    public final LinearLayout llTm2;

    @NonNull
    public final LinearLayout llTm3;

    /**
     * Typed as android.widget.Switch, so the view with id sw_special must be that class or a
     * subclass.
     */
    @NonNull
    public final Switch swSpecial;

    /**
     * Many parameters share a type. Swapping two EditTexts or LinearLayouts in the call from bind
     * still compiles but binds the wrong views, so keep that call's argument order in line with
     * this signature.
     */
    private FooterUpdateArchiveBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
            @NonNull EditText edtTip, @NonNull EditText etGoodsCf1, @NonNull EditText etGoodsCf2,
            @NonNull EditText etGoodsCf3, @NonNull EditText etTm1, @NonNull EditText etTm2,
            @NonNull EditText etTm3, @NonNull LinearLayout llAttribute,
            @NonNull LinearLayout llCompany, @NonNull LinearLayout llGoodsCf1,
            @NonNull LinearLayout llGoodsCf2, @NonNull LinearLayout llGoodsCf3,
            @NonNull LinearLayout llRemark, @NonNull LinearLayout llTm1,
            @NonNull LinearLayout llTm2, @NonNull LinearLayout llTm3, @NonNull Switch swSpecial) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.edtTip = edtTip;
        this.etGoodsCf1 = etGoodsCf1;
        this.etGoodsCf2 = etGoodsCf2;
        this.etGoodsCf3 = etGoodsCf3;
        this.etTm1 = etTm1;
        this.etTm2 = etTm2;
        this.etTm3 = etTm3;
        this.llAttribute = llAttribute;
        this.llCompany = llCompany;
        this.llGoodsCf1 = llGoodsCf1;
        this.llGoodsCf2 = llGoodsCf2;
        this.llGoodsCf3 = llGoodsCf3;
        this.llRemark = llRemark;
        this.llTm1 = llTm1;
        this.llTm2 = llTm2;
        this.llTm3 = llTm3;
        this.swSpecial = swSpecial;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterUpdateArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterUpdateArchiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets parent shape the layout params without
        // adding the view yet.
        View root = inflater.inflate(R.layout.footer_update_archive, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterUpdateArchiveBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        // A failed lookup breaks out with id still holding the id it tried. For example, if
        // checkbox, edt_tip and et_goods_cf1 are found but et_goods_cf2 is missing, the exception
        // names et_goods_cf2 and the last fourteen ids are not searched.
        missingId: {
            id = R.id.checkbox;
            // Each result is assigned to a typed local, so a view of the wrong class under a
            // matching id fails with a ClassCastException rather than taking the null path.
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.edt_tip;
            EditText edtTip = ViewBindings.findChildViewById(rootView, id);
            if (edtTip == null) {
                break missingId;
            }

            id = R.id.et_goods_cf1;
            EditText etGoodsCf1 = ViewBindings.findChildViewById(rootView, id);
            if (etGoodsCf1 == null) {
                break missingId;
            }

            id = R.id.et_goods_cf2;
            EditText etGoodsCf2 = ViewBindings.findChildViewById(rootView, id);
            if (etGoodsCf2 == null) {
                break missingId;
            }

            id = R.id.et_goods_cf3;
            EditText etGoodsCf3 = ViewBindings.findChildViewById(rootView, id);
            if (etGoodsCf3 == null) {
                break missingId;
            }

            id = R.id.et_tm1;
            EditText etTm1 = ViewBindings.findChildViewById(rootView, id);
            if (etTm1 == null) {
                break missingId;
            }

            id = R.id.et_tm2;
            EditText etTm2 = ViewBindings.findChildViewById(rootView, id);
            if (etTm2 == null) {
                break missingId;
            }

            id = R.id.et_tm3;
            EditText etTm3 = ViewBindings.findChildViewById(rootView, id);
            if (etTm3 == null) {
                break missingId;
            }

            id = R.id.ll_attribute;
            LinearLayout llAttribute = ViewBindings.findChildViewById(rootView, id);
            if (llAttribute == null) {
                break missingId;
            }

            id = R.id.ll_company;
            LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
            if (llCompany == null) {
                break missingId;
            }

            id = R.id.ll_goods_cf1;
            LinearLayout llGoodsCf1 = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsCf1 == null) {
                break missingId;
            }

            id = R.id.ll_goods_cf2;
            LinearLayout llGoodsCf2 = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsCf2 == null) {
                break missingId;
            }

            id = R.id.ll_goods_cf3;
            LinearLayout llGoodsCf3 = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsCf3 == null) {
                break missingId;
            }

            id = R.id.ll_remark;
            LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
            if (llRemark == null) {
                break missingId;
            }

            id = R.id.ll_tm1;
            LinearLayout llTm1 = ViewBindings.findChildViewById(rootView, id);
            if (llTm1 == null) {
                break missingId;
            }

            id = R.id.ll_tm2;
            LinearLayout llTm2 = ViewBindings.findChildViewById(rootView, id);
            if (llTm2 == null) {
                break missingId;
            }

            id = R.id.ll_tm3;
            LinearLayout llTm3 = ViewBindings.findChildViewById(rootView, id);
            if (llTm3 == null) {
                break missingId;
            }

            id = R.id.sw_special;
            Switch swSpecial = ViewBindings.findChildViewById(rootView, id);
            if (swSpecial == null) {
                break missingId;
            }

            // The cast makes bind throw a ClassCastException when the layout's root is not a
            // LinearLayout.
            return new FooterUpdateArchiveBinding((LinearLayout) rootView, checkbox, edtTip,
                    etGoodsCf1, etGoodsCf2, etGoodsCf3, etTm1, etTm2, etTm3, llAttribute, llCompany,
                    llGoodsCf1, llGoodsCf2, llGoodsCf3, llRemark, llTm1, llTm2, llTm3, swSpecial);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
