/*
 * Holds the views of the put-on-record layout, whose root is a DrawerLayout, as final public
 * fields: EditText inputs, LinearLayout rows, a RadioGroup and two RadioButtons, a RecyclerView, a
 * SmartRefreshLayout and many TextViews. The inflate overloads inflate the layout, attach it only
 * on request and pass the root to bind, which can also be called on a view inflated elsewhere.
 * bind casts the root to DrawerLayout, then resolves forty children one by one in a fixed order
 * and throws at the first absent one; the root is stored twice, as rootView and as drawerLayout.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPutOnRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same DrawerLayout here and to drawerLayout, so both
   * fields always refer to one object.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Never looked up as a child; bind fills it with the root, so it equals getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Declared as TextView despite the et prefix, matching the type bind looks it up with; an
   * EditText in the layout would still fit, since it extends TextView.
   */
  @NonNull
  public final TextView etSelectPrice;

  @NonNull
  public final EditText etSourceBz1;

  @NonNull
  public final EditText etSourceCode;

  @NonNull
  public final EditText etSourceZjf;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final LinearLayout llAddDiscount;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llCodeRec;

  @NonNull
  public final LinearLayout llKhYdm;

  @NonNull
  public final LinearLayout llNameRec;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llSalesman;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelectPrice;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvResult;

  /**
   * The type comes from the SmartRefreshLayout library rather than the platform, so the view at
   * refresh_layout must be that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChannel;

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
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSalesman;

  /**
   * An ImageView despite the tv prefix; bind looks it up with this type, so the layout's tv_search
   * view must be an ImageView or a subclass.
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
   * Only bind calls this, after every lookup has succeeded, so every field is non-null. Arguments
   * map to fields purely by position, and many neighbours share a type, so a swapped pair would
   * still compile and bind the wrong views.
   */
  private ActivityPutOnRecordBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtCode, @NonNull EditText edtSearch,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull TextView etSelectPrice, @NonNull EditText etSourceBz1,
      @NonNull EditText etSourceCode, @NonNull EditText etSourceZjf, @NonNull EditText etTelephone,
      @NonNull LinearLayout llAddDiscount, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llCodeRec, @NonNull LinearLayout llKhYdm,
      @NonNull LinearLayout llNameRec, @NonNull LinearLayout llRegion,
      @NonNull LinearLayout llSalesman, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSelectPrice, @NonNull LinearLayout llType,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
      @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvChannel, @NonNull TextView tvCodeDo, @NonNull TextView tvCodeRecommend,
      @NonNull TextView tvDiscount, @NonNull TextView tvDrawCancel,
      @NonNull TextView tvDrawEnsure, @NonNull TextView tvLine, @NonNull TextView tvNameDo,
      @NonNull TextView tvNameRecommend, @NonNull TextView tvRegion, @NonNull TextView tvSalesman,
      @NonNull ImageView tvSearch, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvYes) {
    // Plain assignment with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtCode = edtCode;
    this.edtSearch = edtSearch;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSelectPrice = etSelectPrice;
    this.etSourceBz1 = etSourceBz1;
    this.etSourceCode = etSourceCode;
    this.etSourceZjf = etSourceZjf;
    this.etTelephone = etTelephone;
    this.llAddDiscount = llAddDiscount;
    this.llChannel = llChannel;
    this.llCodeRec = llCodeRec;
    this.llKhYdm = llKhYdm;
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
    this.tvChannel = tvChannel;
    this.tvCodeDo = tvCodeDo;
    this.tvCodeRecommend = tvCodeRecommend;
    this.tvDiscount = tvDiscount;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvLine = tvLine;
    this.tvNameDo = tvNameDo;
    this.tvNameRecommend = tvNameRecommend;
    this.tvRegion = tvRegion;
    this.tvSalesman = tvSalesman;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvYes = tvYes;
  }

  /**
   * The return type narrows ViewBinding's View to DrawerLayout, so callers can use drawer methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivityPutOnRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutOnRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the DrawerLayout itself rather than parent,
    // which bind needs for its root cast.
    View root = inflater.inflate(R.layout.activity_put_on_record, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast to DrawerLayout comes before any lookup, so a wrong root type throws
   * ClassCastException before any missing child could be reported.
   */
  @NonNull
  public static ActivityPutOnRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;
    // Holds the constant of the lookup in progress, so after a break it identifies the first
    // absent view for the message.
    int id;
    // Lookups run in field order, edt_code first and tv_yes last; if both et_name and tv_title are
    // absent, only et_name is reported.
    missingId: {
      id = R.id.edt_code;
      // The result is typed by the local variable, so each lookup also checks the view's class; a
      // view of the wrong type throws ClassCastException here instead of taking the missing-id
      // path.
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
      TextView etSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSelectPrice == null) {
        break missingId;
      }

      id = R.id.et_source_bz1;
      EditText etSourceBz1 = ViewBindings.findChildViewById(rootView, id);
      if (etSourceBz1 == null) {
        break missingId;
      }

      id = R.id.et_source_code;
      EditText etSourceCode = ViewBindings.findChildViewById(rootView, id);
      if (etSourceCode == null) {
        break missingId;
      }

      id = R.id.et_source_zjf;
      EditText etSourceZjf = ViewBindings.findChildViewById(rootView, id);
      if (etSourceZjf == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      // From here ten LinearLayout containers are required; each follows the same null check and
      // break, so adding a view means adding one such step and one constructor argument.
      id = R.id.ll_add_discount;
      LinearLayout llAddDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llAddDiscount == null) {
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

      id = R.id.ll_kh_ydm;
      LinearLayout llKhYdm = ViewBindings.findChildViewById(rootView, id);
      if (llKhYdm == null) {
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

      // Both radio buttons and the group are fetched independently from rootView; bind does not
      // check that the buttons sit inside radiogroup.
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

      // Needs the SmartRefreshLayout class at this id; a plain platform layout here would fail the
      // type check rather than the null check.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The remaining fifteen lookups are TextViews except tv_search, which is fetched as an
      // ImageView.
      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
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

      // Its local is an ImageView, so a TextView at tv_search would throw ClassCastException here.
      id = R.id.tv_search;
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

      // Last lookup; passing it means all forty views exist with their declared types.
      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The constructor receives the DrawerLayout twice, as root and as the drawerLayout field,
      // ahead of the forty looked-up views.
      return new ActivityPutOnRecordBinding(drawerLayout, drawerLayout,
          edtCode, edtSearch, etAddress, etName, etPhone, etSelectPrice, etSourceBz1, etSourceCode,
          etSourceZjf, etTelephone, llAddDiscount, llChannel, llCodeRec, llKhYdm, llNameRec,
          llRegion, llSalesman, llSearch, llSelectPrice, llType, radioOne, radioTwo, radiogroup,
          rcvResult, refreshLayout, tvChannel, tvCodeDo, tvCodeRecommend, tvDiscount, tvDrawCancel,
          tvDrawEnsure, tvLine, tvNameDo, tvNameRecommend, tvRegion, tvSalesman, tvSearch, tvTitle,
          tvType, tvYes);
    }
    // getResourceName gives the full package:type/entry name, e.g. a layout lacking only tv_yes
    // yields a message ending in id/tv_yes after the 39 earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
