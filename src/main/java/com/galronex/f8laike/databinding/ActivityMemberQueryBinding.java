/*
 * Holds typed references to the views of the activity_member_query layout, whose root is a
 * DrawerLayout, so callers do not look views up one by one. Instances come from bind, either
 * directly or through one of the two inflate overloads, which both end in bind. The private
 * constructor is called only from bind. bind checks every required child ID in a fixed order and
 * throws before building anything if one is absent, so any binding it returns has every field set.
 * The drawerLayout field and getRoot() return the same view object.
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

public final class ActivityMemberQueryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), the ViewBinding accessor; bind passes the cast
   * root twice, so this is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvQueryCondition;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayoutResult;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvLine;

  /**
   * Typed as an ImageView although its prefix matches the TextView fields, so only ImageView
   * methods are available on it.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that fills these fields, and bind has already null-checked
   * every argument.
   */
  private ActivityMemberQueryBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch,
      @NonNull LinearLayout llSearch, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
      @NonNull RecyclerView rcvQueryCondition, @NonNull RecyclerView rcvResult,
      @NonNull SmartRefreshLayout refreshLayoutResult, @NonNull TextView tvClear,
      @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure, @NonNull TextView tvEnsure,
      @NonNull TextView tvLine, @NonNull ImageView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.llSearch = llSearch;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvQueryCondition = rcvQueryCondition;
    this.rcvResult = rcvResult;
    this.refreshLayoutResult = refreshLayoutResult;
    this.tvClear = tvClear;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvEnsure = tvEnsure;
    this.tvLine = tvLine;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout parameters from a
   * container; the caller must place getRoot() in the hierarchy, for example with setContentView.
   */
  @NonNull
  public static ActivityMemberQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent, and bind receives the right view. A non-null parent still lets LayoutInflater
    // build matching layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_member_query, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberQueryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with a
      // ClassCastException rather than the missing-view error below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is assigned just before each lookup so that a break still leaves it naming the view
      // that failed; e.g. if edt_search is found but ll_search is not, id equals R.id.ll_search
      // when the block is left.
      id = R.id.edt_search;
      // The generic return type is inferred from the variable, so a view with this ID but of
      // another class throws ClassCastException on assignment; null means the ID was not found.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.rcv_query_condition;
      RecyclerView rcvQueryCondition = ViewBindings.findChildViewById(rootView, id);
      if (rcvQueryCondition == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.refreshLayout_result;
      SmartRefreshLayout refreshLayoutResult = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutResult == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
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

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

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

      // Reached only when all fifteen lookups returned non-null. The root is passed twice, once as
      // the root and once as the drawer.
      return new ActivityMemberQueryBinding((DrawerLayout) rootView, drawerLayout, edtSearch,
          llSearch, radioOne, radioTwo, radiogroup, rcvQueryCondition, rcvResult,
          refreshLayoutResult, tvClear, tvDrawCancel, tvDrawEnsure, tvEnsure, tvLine, tvSearch,
          tvTitle);
    }
    // Turns the numeric ID back into its resource name, e.g. com.galronex.f8laike:id/tv_title, for a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor the inflate overloads need a throws clause; the
    // message ends with the resource name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
