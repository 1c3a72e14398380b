/*
 * Binds the views of the activity_reservation_name layout, including a RecyclerView list, a
 * SmartRefreshLayout, a search EditText and a CheckBox, to typed public fields. The two inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by id in a
 * fixed order and builds the object only when all twenty-four are present. On the first absent id
 * it stops and throws an exception carrying that id's resource name, so later ids are never
 * checked. The fields are final, so a binding always refers to the same view tree it was built
 * from.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityReservationNameBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as LinearLayout because bind casts the layout root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbReservationAll;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivMemberSearch;

  @NonNull
  public final ImageView ivYyHdxzIcon;

  @NonNull
  public final ImageView ivYyQdIcon;

  @NonNull
  public final ImageView ivYySearchIcon;

  @NonNull
  public final ImageView ivYyWqdIcon;

  @NonNull
  public final LinearLayout llMemberSend;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llYyCondition;

  @NonNull
  public final LinearLayout llYyHdxz;

  @NonNull
  public final LinearLayout llYyQd;

  @NonNull
  public final LinearLayout llYySearch;

  @NonNull
  public final LinearLayout llYySmqd;

  @NonNull
  public final LinearLayout llYyWqd;

  /**
   * Only the view is held here; attaching an adapter or layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvYyNameList;

  /**
   * A third-party view type; bind finds it by id the same way as the platform widgets.
   */
  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final TextView tvAllSign;

  @NonNull
  public final TextView tvYyHdxz;

  @NonNull
  public final TextView tvYyQd;

  @NonNull
  public final TextView tvYyQdmqd;

  @NonNull
  public final TextView tvYySearch;

  @NonNull
  public final TextView tvYyWqd;

  @NonNull
  public final View viewYyGuide;

  /**
   * Private, so instances come only from bind, which checks each argument for null before calling
   * it.
   */
  private ActivityReservationNameBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbReservationAll, @NonNull EditText edtSearch,
      @NonNull ImageView ivMemberSearch, @NonNull ImageView ivYyHdxzIcon,
      @NonNull ImageView ivYyQdIcon, @NonNull ImageView ivYySearchIcon,
      @NonNull ImageView ivYyWqdIcon, @NonNull LinearLayout llMemberSend,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llYyCondition,
      @NonNull LinearLayout llYyHdxz, @NonNull LinearLayout llYyQd,
      @NonNull LinearLayout llYySearch, @NonNull LinearLayout llYySmqd,
      @NonNull LinearLayout llYyWqd, @NonNull RecyclerView rvYyNameList,
      @NonNull SmartRefreshLayout srRefresh, @NonNull TextView tvAllSign,
      @NonNull TextView tvYyHdxz, @NonNull TextView tvYyQd, @NonNull TextView tvYyQdmqd,
      @NonNull TextView tvYySearch, @NonNull TextView tvYyWqd, @NonNull View viewYyGuide) {
    this.rootView = rootView;
    this.cbReservationAll = cbReservationAll;
    this.edtSearch = edtSearch;
    this.ivMemberSearch = ivMemberSearch;
    this.ivYyHdxzIcon = ivYyHdxzIcon;
    this.ivYyQdIcon = ivYyQdIcon;
    this.ivYySearchIcon = ivYySearchIcon;
    this.ivYyWqdIcon = ivYyWqdIcon;
    this.llMemberSend = llMemberSend;
    this.llSearch = llSearch;
    this.llYyCondition = llYyCondition;
    this.llYyHdxz = llYyHdxz;
    this.llYyQd = llYyQd;
    this.llYySearch = llYySearch;
    this.llYySmqd = llYySmqd;
    this.llYyWqd = llYyWqd;
    this.rvYyNameList = rvYyNameList;
    this.srRefresh = srRefresh;
    this.tvAllSign = tvAllSign;
    this.tvYyHdxz = tvYyHdxz;
    this.tvYyQd = tvYyQd;
    this.tvYyQdmqd = tvYyQdmqd;
    this.tvYySearch = tvYySearch;
    this.tvYyWqd = tvYyWqd;
    this.viewYyGuide = viewYyGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_reservation_name, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationNameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each step first stores the id and then looks it up. If cb_reservation_all is found but
      // edt_search is not, id holds R.id.edt_search at the break and the message names edt_search.
      id = R.id.cb_reservation_all;
      CheckBox cbReservationAll = ViewBindings.findChildViewById(rootView, id);
      if (cbReservationAll == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_member_search;
      ImageView ivMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberSearch == null) {
        break missingId;
      }

      id = R.id.iv_yy_hdxz_icon;
      ImageView ivYyHdxzIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivYyHdxzIcon == null) {
        break missingId;
      }

      id = R.id.iv_yy_qd_icon;
      ImageView ivYyQdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivYyQdIcon == null) {
        break missingId;
      }

      id = R.id.iv_yy_search_icon;
      ImageView ivYySearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivYySearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_yy_wqd_icon;
      ImageView ivYyWqdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivYyWqdIcon == null) {
        break missingId;
      }

      // The order of these steps decides which id is reported. With both ll_member_send and
      // rv_yy_name_list absent, only ll_member_send appears in the message.
      id = R.id.ll_member_send;
      LinearLayout llMemberSend = ViewBindings.findChildViewById(rootView, id);
      if (llMemberSend == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_yy_condition;
      LinearLayout llYyCondition = ViewBindings.findChildViewById(rootView, id);
      if (llYyCondition == null) {
        break missingId;
      }

      id = R.id.ll_yy_hdxz;
      LinearLayout llYyHdxz = ViewBindings.findChildViewById(rootView, id);
      if (llYyHdxz == null) {
        break missingId;
      }

      id = R.id.ll_yy_qd;
      LinearLayout llYyQd = ViewBindings.findChildViewById(rootView, id);
      if (llYyQd == null) {
        break missingId;
      }

      id = R.id.ll_yy_search;
      LinearLayout llYySearch = ViewBindings.findChildViewById(rootView, id);
      if (llYySearch == null) {
        break missingId;
      }

      id = R.id.ll_yy_smqd;
      LinearLayout llYySmqd = ViewBindings.findChildViewById(rootView, id);
      if (llYySmqd == null) {
        break missingId;
      }

      id = R.id.ll_yy_wqd;
      LinearLayout llYyWqd = ViewBindings.findChildViewById(rootView, id);
      if (llYyWqd == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared variable type decides the cast. A view with
      // this id but of another class would throw ClassCastException on assignment rather than
      // break out.
      id = R.id.rv_yy_name_list;
      RecyclerView rvYyNameList = ViewBindings.findChildViewById(rootView, id);
      if (rvYyNameList == null) {
        break missingId;
      }

      // The id name sr_refresh is matched exactly, so renaming it in the layout makes this lookup
      // return null and bind throw.
      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_sign;
      TextView tvAllSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSign == null) {
        break missingId;
      }

      id = R.id.tv_yy_hdxz;
      TextView tvYyHdxz = ViewBindings.findChildViewById(rootView, id);
      if (tvYyHdxz == null) {
        break missingId;
      }

      id = R.id.tv_yy_qd;
      TextView tvYyQd = ViewBindings.findChildViewById(rootView, id);
      if (tvYyQd == null) {
        break missingId;
      }

      id = R.id.tv_yy_qdmqd;
      TextView tvYyQdmqd = ViewBindings.findChildViewById(rootView, id);
      if (tvYyQdmqd == null) {
        break missingId;
      }

      id = R.id.tv_yy_search;
      TextView tvYySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvYySearch == null) {
        break missingId;
      }

      id = R.id.tv_yy_wqd;
      TextView tvYyWqd = ViewBindings.findChildViewById(rootView, id);
      if (tvYyWqd == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this id satisfies the lookup.
      id = R.id.view_yy_guide;
      View viewYyGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewYyGuide == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast requires the layout root to
      // be a LinearLayout.
      return new ActivityReservationNameBinding((LinearLayout) rootView, cbReservationAll,
          edtSearch, ivMemberSearch, ivYyHdxzIcon, ivYyQdIcon, ivYySearchIcon, ivYyWqdIcon,
          llMemberSend, llSearch, llYyCondition, llYyHdxz, llYyQd, llYySearch, llYySmqd, llYyWqd,
          rvYyNameList, srRefresh, tvAllSign, tvYyHdxz, tvYyQd, tvYyQdmqd, tvYySearch, tvYyWqd,
          viewYyGuide);
    }
    // Runs only after a break. getResourceName expands the stored int id into its
    // package:type/entry name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
