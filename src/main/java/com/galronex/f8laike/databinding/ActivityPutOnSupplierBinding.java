/*
 * Wraps the views of the activity_put_on_supplier layout so screen code can reach them through
 * typed final fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * hand the root to bind. bind resolves every required child by ID in a fixed order and passes them
 * all to the private constructor. The first ID with no matching view ends the lookups and throws a
 * NullPointerException naming that resource. The layout root must be a DrawerLayout; it is stored
 * twice, as rootView and as drawerLayout.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from inflate or bind, so every field is set once and is non-null for the
 * life of the binding.
 */
public final class ActivityPutOnSupplierBinding implements ViewBinding {
    /**
     * Same object as drawerLayout, kept separately so getRoot can satisfy the ViewBinding
     * contract.
     */
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout rootView;

    /**
     * Not looked up by ID: bind casts the root itself into this field, so it always equals
     * rootView.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final EditText edtCode;
    @NonNull
    public final EditText edtSearch;        //搜索内容
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etFaren;      //法人
    @NonNull
    public final EditText etKhh;    //开户行
    @NonNull
    public final EditText etKhhzh;      //开户行账号
    @NonNull
    public final EditText etKjkm;       //科目
    @NonNull
    public final EditText etName;    //名称
    @NonNull
    public final EditText etPhone;  //联系方式
    /**
     * Typed as TextView although its name starts with et, so only TextView methods are reachable
     * here; the layout needs a TextView or subclass at et_select_price.
     */
    @NonNull
    public final TextView etSelectPrice;

    @NonNull
    public final EditText etSuihao;     //税号
    @NonNull
    public final EditText etTelephone;  //电话
    @NonNull
    public final EditText etZjf;
    @NonNull
    public final LinearLayout llChannel;    //所属频道
    @NonNull
    public final LinearLayout llCodeRec;    //编码推荐
    @NonNull
    public final LinearLayout llDiscount;   //优惠
    @NonNull
    public final LinearLayout llNameRec;    //名字推荐
    @NonNull
    public final LinearLayout llRegion; //所在地区
    @NonNull
    public final LinearLayout llSalesman;   //业务员
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llSelectPrice;
    @NonNull
    public final LinearLayout llType;   //类型
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final RadioGroup radiogroup;
    @NonNull
    public final RecyclerView rcvResult;
    /**
     * Pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvChannelValue;
    @NonNull
    public final TextView tvCodeDo;
    @NonNull
    public final TextView tvCodeRecommend;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvDrawCancel;
    @NonNull
    public final TextView tvDrawEnsure;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvNameDo;
    @NonNull
    public final TextView tvNameRecommend;
    @NonNull
    public final TextView tvPhoneRequired;
    @NonNull
    public final TextView tvRegion;
    @NonNull
    public final TextView tvSalesman;
    /**
     * An ImageView despite the tv prefix; bind casts it to ImageView, so the layout view at
     * tv_search must be one.
     */
    @NonNull
    public final ImageView tvSearch;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvYes;

    /**
     * Does no null checks of its own and relies on bind having rejected every missing view before
     * calling it.
     */
    private ActivityPutOnSupplierBinding(@NonNull androidx.drawerlayout.widget.DrawerLayout rootView, @NonNull androidx.drawerlayout.widget.DrawerLayout drawerLayout,
                                         @NonNull EditText edtCode, @NonNull EditText edtSearch, @NonNull EditText etAddress, @NonNull EditText etFaren,
                                         @NonNull EditText etKhh, @NonNull EditText etKhhzh, @NonNull EditText etKjkm, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView etSelectPrice,
                                         @NonNull EditText etSuihao, @NonNull EditText etTelephone, @NonNull EditText etZjf, @NonNull LinearLayout llChannel,
                                         @NonNull LinearLayout llCodeRec, @NonNull LinearLayout llDiscount, @NonNull LinearLayout llNameRec, @NonNull LinearLayout llRegion,
                                         @NonNull LinearLayout llSalesman, @NonNull LinearLayout llSearch, @NonNull LinearLayout llSelectPrice, @NonNull LinearLayout llType, @NonNull RadioButton radioOne,
                                         @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup, @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout refreshLayout,
                                         @NonNull TextView tvChannelValue, @NonNull TextView tvCodeDo,
                                         @NonNull TextView tvCodeRecommend, @NonNull TextView tvDiscount, @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure,
                                         @NonNull TextView tvLine, @NonNull TextView tvNameDo, @NonNull TextView tvNameRecommend, @NonNull TextView tvPhoneRequired,
                                         @NonNull TextView tvRegion, @NonNull TextView tvSalesman, @NonNull ImageView tvSearch, @NonNull TextView tvTitle,
                                         @NonNull TextView tvType, @NonNull TextView tvYes) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.edtCode = edtCode;
        this.edtSearch = edtSearch;
        this.etAddress = etAddress;
        this.etFaren = etFaren;
        this.etKhh = etKhh;
        this.etKhhzh = etKhhzh;
        this.etKjkm = etKjkm;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etSelectPrice = etSelectPrice;
        this.etSuihao = etSuihao;
        this.etTelephone = etTelephone;
        this.etZjf = etZjf;
        this.llChannel = llChannel;
        this.llCodeRec = llCodeRec;
        this.llDiscount = llDiscount;
        this.llNameRec = llNameRec;
        this.llRegion = llRegion;
        this.llSalesman = llSalesman;
        this.llSearch = llSearch;
        this.llSelectPrice = llSelectPrice;
        this.llType = llType;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radiogroup = radiogroup;
        this.rcvResult = rcvResult;
        this.refreshLayout = refreshLayout;
        this.tvChannelValue = tvChannelValue;
        this.tvCodeDo = tvCodeDo;
        this.tvCodeRecommend = tvCodeRecommend;
        this.tvDiscount = tvDiscount;
        this.tvDrawCancel = tvDrawCancel;
        this.tvDrawEnsure = tvDrawEnsure;
        this.tvLine = tvLine;
        this.tvNameDo = tvNameDo;
        this.tvNameRecommend = tvNameRecommend;
        this.tvPhoneRequired = tvPhoneRequired;
        this.tvRegion = tvRegion;
        this.tvSalesman = tvSalesman;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvYes = tvYes;
    }

    /**
     * Returns the DrawerLayout root, which the activity would pass to setContentView.
     */
    @Override
    @NonNull
    public androidx.drawerlayout.widget.DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not applied
     * against any container.
     */
    @NonNull
    public static ActivityPutOnSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityPutOnSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always passes false so the inflater returns the layout root itself rather than the
        // parent; the parent is used only to build layout parameters.
        View root = inflater.inflate(R.layout.activity_put_on_supplier, parent, false);
        if (attachToParent) {
            // The view joins the parent before bind runs, so if bind throws, the inflated view
            // stays in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child of rootView, which must be the inflated root of
     * activity_put_on_supplier.
     */
    @NonNull
    public static ActivityPutOnSupplierBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // The labelled block ends either in the return below or in a break; a break skips straight
        // to the error path after the block.
        missingId:
        {
            // A root of any other type fails here with a ClassCastException, before any child
            // lookup.
            final androidx.drawerlayout.widget.DrawerLayout drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) rootView;

            // Lookups run in field order. For example, if et_address is absent, edt_code and
            // edt_search are found and then dropped, id is left at R.id.et_address, and the
            // exception message names et_address.
            id = R.id.edt_code;
            // ViewBindings.findChildViewById searches among the root's children, not the root
            // itself, and returns null when no view has the ID.
            EditText edtCode = ViewBindings.findChildViewById(rootView, id);
            if (edtCode == null) {
                break missingId;
            }

            id = R.id.edt_search;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_faren;
            EditText etFaren = ViewBindings.findChildViewById(rootView, id);
            if (etFaren == null) {
                break missingId;
            }

            id = R.id.et_khh;
            EditText etKhh = ViewBindings.findChildViewById(rootView, id);
            if (etKhh == null) {
                break missingId;
            }

            id = R.id.et_khhzh;
            EditText etKhhzh = ViewBindings.findChildViewById(rootView, id);
            if (etKhhzh == null) {
                break missingId;
            }

            id = R.id.et_kjkm;
            EditText etKjkm = ViewBindings.findChildViewById(rootView, id);
            if (etKjkm == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_select_price;
            // Looked up as a TextView, matching the field type, even though most et fields are
            // EditText.
            TextView etSelectPrice = ViewBindings.findChildViewById(rootView, id);
            if (etSelectPrice == null) {
                break missingId;
            }

            id = R.id.et_suihao;
            EditText etSuihao = ViewBindings.findChildViewById(rootView, id);
            if (etSuihao == null) {
                break missingId;
            }

            id = R.id.et_telephone;
            EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
            if (etTelephone == null) {
                break missingId;
            }

            id = R.id.et_zjf;
            EditText etZjf = ViewBindings.findChildViewById(rootView, id);
            if (etZjf == null) {
                break missingId;
            }

            id = R.id.ll_channel;
            LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
            if (llChannel == null) {
                break missingId;
            }

            id = R.id.ll_code_rec;
            LinearLayout llCodeRec = ViewBindings.findChildViewById(rootView, id);
            if (llCodeRec == null) {
                break missingId;
            }

            id = R.id.ll_discount;
            LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llDiscount == null) {
                break missingId;
            }

            id = R.id.ll_name_rec;
            LinearLayout llNameRec = ViewBindings.findChildViewById(rootView, id);
            if (llNameRec == null) {
                break missingId;
            }

            id = R.id.ll_region;
            LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
            if (llRegion == null) {
                break missingId;
            }

            id = R.id.ll_salesman;
            LinearLayout llSalesman = ViewBindings.findChildViewById(rootView, id);
            if (llSalesman == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_select_price;
            LinearLayout llSelectPrice = ViewBindings.findChildViewById(rootView, id);
            if (llSelectPrice == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.radio_one;
            RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radio_two;
            RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            id = R.id.radiogroup;
            RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
            if (radiogroup == null) {
                break missingId;
            }

            id = R.id.rcv_result;
            RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
            if (rcvResult == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // The result is assigned to a SmartRefreshLayout variable, so a view of another type
            // at refresh_layout fails with a ClassCastException rather than the missing-view
            // exception.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_channel_value;
            TextView tvChannelValue = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelValue == null) {
                break missingId;
            }

            id = R.id.tv_code_do;
            TextView tvCodeDo = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeDo == null) {
                break missingId;
            }

            id = R.id.tv_code_recommend;
            TextView tvCodeRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeRecommend == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_draw_cancel;
            TextView tvDrawCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDrawCancel == null) {
                break missingId;
            }

            id = R.id.tv_draw_ensure;
            TextView tvDrawEnsure = ViewBindings.findChildViewById(rootView, id);
            if (tvDrawEnsure == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_name_do;
            TextView tvNameDo = ViewBindings.findChildViewById(rootView, id);
            if (tvNameDo == null) {
                break missingId;
            }

            id = R.id.tv_name_recommend;
            TextView tvNameRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvNameRecommend == null) {
                break missingId;
            }

            id = R.id.tv_phone_required;
            TextView tvPhoneRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneRequired == null) {
                break missingId;
            }

            id = R.id.tv_region;
            TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.tv_salesman;
            TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesman == null) {
                break missingId;
            }

            id = R.id.tv_search;
            // Assigned to an ImageView variable, matching the tv_search field type.
            ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // The root appears twice in the arguments, once as rootView and once as drawerLayout;
            // the argument order must match the constructor's parameter list exactly.
            return new ActivityPutOnSupplierBinding((androidx.drawerlayout.widget.DrawerLayout) rootView, drawerLayout, edtCode, edtSearch,
                    etAddress, etFaren, etKhh, etKhhzh, etKjkm, etName, etPhone, etSelectPrice, etSuihao, etTelephone,
                    etZjf, llChannel, llCodeRec, llDiscount, llNameRec, llRegion, llSalesman, llSearch, llSelectPrice,
                    llType, radioOne, radioTwo, radiogroup, rcvResult, refreshLayout, tvChannelValue, tvCodeDo,
                    tvCodeRecommend, tvDiscount, tvDrawCancel, tvDrawEnsure, tvLine, tvNameDo, tvNameRecommend,
                    tvPhoneRequired, tvRegion, tvSalesman, tvSearch, tvTitle, tvType, tvYes);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers cannot tell it from
        // other null errors by its type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
