/*
 * Exposes the eighteen views of the delivery information layout as typed final fields: three text
 * inputs, six linear containers and nine text views. Control flows from the one-argument inflate
 * to the three-argument inflate to bind, or directly into bind for a view that is already
 * inflated. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only a complete set of views reaches the private
 * constructor. The object keeps no state beyond these references.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityDeliveryInformationQddBinding implements ViewBinding {
    /**
     * This is the view handed to bind, cast to LinearLayout. getRoot returns it, and it is the
     * view a caller places on screen.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three EditText fields are only exposed here. This class neither reads nor writes their
     * text.
     */
    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etReceiverName;

    @NonNull
    public final EditText etReceiverTel;

    /**
     * The containers are bound as LinearLayout. A different ViewGroup under any of these ids fails
     * in bind with a ClassCastException, not with the missing-view exception.
     */
    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout llDistrict;

    @NonNull
    public final LinearLayout llExpressTypeSection;

    @NonNull
    public final LinearLayout llProvince;

    @NonNull
    public final LinearLayout llSupplierForm;

    @NonNull
    public final LinearLayout llTabToggle;

    /**
     * The nine TextView fields are each matched by their own id. Any subclass of TextView in the
     * layout also satisfies these types.
     */
    @NonNull
    public final TextView tvAddressCount;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDistrict;

    @NonNull
    public final TextView tvExpress;

    @NonNull
    public final TextView tvFreight;

    @NonNull
    public final TextView tvProvince;

    @NonNull
    public final TextView tvToHeadquarters;

    @NonNull
    public final TextView tvToSupplier;

    /**
     * The constructor is only reachable from bind, after all eighteen lookups have returned
     * non-null, so no field is ever left null.
     */
    private ActivityDeliveryInformationQddBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
                                                  @NonNull EditText etReceiverName, @NonNull EditText etReceiverTel,
                                                  @NonNull LinearLayout llCity, @NonNull LinearLayout llDistrict,
                                                  @NonNull LinearLayout llExpressTypeSection,
                                                  @NonNull LinearLayout llProvince, @NonNull LinearLayout llSupplierForm,
                                                  @NonNull LinearLayout llTabToggle, @NonNull TextView tvAddressCount,
                                                  @NonNull TextView tvCity, @NonNull TextView tvConfirm,
                                                  @NonNull TextView tvDistrict, @NonNull TextView tvExpress,
                                                  @NonNull TextView tvFreight, @NonNull TextView tvProvince,
                                                  @NonNull TextView tvToHeadquarters, @NonNull TextView tvToSupplier) {
        this.rootView = rootView;
        this.etAddress = etAddress;
        this.etReceiverName = etReceiverName;
        this.etReceiverTel = etReceiverTel;
        this.llCity = llCity;
        this.llDistrict = llDistrict;
        this.llExpressTypeSection = llExpressTypeSection;
        this.llProvince = llProvince;
        this.llSupplierForm = llSupplierForm;
        this.llTabToggle = llTabToggle;
        this.tvAddressCount = tvAddressCount;
        this.tvCity = tvCity;
        this.tvConfirm = tvConfirm;
        this.tvDistrict = tvDistrict;
        this.tvExpress = tvExpress;
        this.tvFreight = tvFreight;
        this.tvProvince = tvProvince;
        this.tvToHeadquarters = tvToHeadquarters;
        this.tvToSupplier = tvToSupplier;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeliveryInformationQddBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means nothing is attached, and the root's layout_* attributes are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeliveryInformationQddBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. Attaching is handled by the check below, so the
        // layout is never added twice.
        View root = inflater.inflate(R.layout.activity_delivery_information_qdd, parent, false);
        // A true flag with a null parent throws at addView, so callers who attach must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only once the root is already in
        // the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDeliveryInformationQddBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the view that was not found.
        int id;
        // Every lookup assigns id before searching and leaves the block on null. Example: if the
        // first seventeen lookups succeed and tv_to_supplier is absent, id ends as
        // R.id.tv_to_supplier and that name goes into the message.
        missingId: {
            id = R.id.et_address;
            // The search covers the root's descendants but not the root itself. The result is cast
            // to the local's declared type.
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_receiver_name;
            EditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverName == null) {
                break missingId;
            }

            id = R.id.et_receiver_tel;
            EditText etReceiverTel = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverTel == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.ll_district;
            LinearLayout llDistrict = ViewBindings.findChildViewById(rootView, id);
            if (llDistrict == null) {
                break missingId;
            }

            id = R.id.ll_express_type_section;
            LinearLayout llExpressTypeSection = ViewBindings.findChildViewById(rootView, id);
            if (llExpressTypeSection == null) {
                break missingId;
            }

            id = R.id.ll_province;
            LinearLayout llProvince = ViewBindings.findChildViewById(rootView, id);
            if (llProvince == null) {
                break missingId;
            }

            // The lookup order follows the field order, so when several views are missing, the one
            // reported is the earliest in this sequence.
            id = R.id.ll_supplier_form;
            LinearLayout llSupplierForm = ViewBindings.findChildViewById(rootView, id);
            if (llSupplierForm == null) {
                break missingId;
            }

            id = R.id.ll_tab_toggle;
            LinearLayout llTabToggle = ViewBindings.findChildViewById(rootView, id);
            if (llTabToggle == null) {
                break missingId;
            }

            id = R.id.tv_address_count;
            TextView tvAddressCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressCount == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_district;
            TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tvDistrict == null) {
                break missingId;
            }

            id = R.id.tv_express;
            TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
            if (tvExpress == null) {
                break missingId;
            }

            id = R.id.tv_freight;
            TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
            if (tvFreight == null) {
                break missingId;
            }

            id = R.id.tv_province;
            TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
            if (tvProvince == null) {
                break missingId;
            }

            id = R.id.tv_to_headquarters;
            TextView tvToHeadquarters = ViewBindings.findChildViewById(rootView, id);
            if (tvToHeadquarters == null) {
                break missingId;
            }

            id = R.id.tv_to_supplier;
            TextView tvToSupplier = ViewBindings.findChildViewById(rootView, id);
            if (tvToSupplier == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root passed in is not a LinearLayout.
            return new ActivityDeliveryInformationQddBinding((LinearLayout) rootView, etAddress, etReceiverName,
                    etReceiverTel, llCity, llDistrict, llExpressTypeSection, llProvince, llSupplierForm, llTabToggle,
                    tvAddressCount, tvCity, tvConfirm, tvDistrict, tvExpress, tvFreight, tvProvince,
                    tvToHeadquarters, tvToSupplier);
        }
        // The id is turned into its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so a caller either gets a fully bound object or
        // an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
