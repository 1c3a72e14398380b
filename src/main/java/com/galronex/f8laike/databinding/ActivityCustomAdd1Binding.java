/*
 * Binds the views of the activity_custom_add1 layout, whose root is a DrawerLayout, to typed final
 * fields so callers can use them directly. Callers either go through an inflate method, which
 * inflates the layout and hands its root to bind, or call bind on a root they inflated themselves.
 * bind resolves each required child by ID in a fixed order and only then calls the private
 * constructor, so a built binding never holds a null view. The first ID not found aborts binding
 * with a NullPointerException naming that ID.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCustomAdd1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  /**
   * Not a child view: bind casts the root to fill this field, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivTopRightBtn;

  @NonNull
  public final ImageView ivTopRightCancel;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final RecyclerView rvCustomMx;

  @NonNull
  public final SmartRefreshLayout srCondition;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final LinearLayout topRightLayout;

  @NonNull
  public final TextView tvCustomCancel;

  @NonNull
  public final TextView tvCustomConfirm;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvLine;

  /**
   * Declared as ImageView despite its prefix; bind requires the view under tv_search to be an
   * ImageView.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build a binding; it copies each argument into the
   * field of the same name.
   */
  private ActivityCustomAdd1Binding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout centerRl,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch,
      @NonNull ImageView ivTopRightBtn, @NonNull ImageView ivTopRightCancel,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTitle,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
      @NonNull RecyclerView rcvResult, @NonNull RecyclerView rvCustomMx,
      @NonNull SmartRefreshLayout srCondition, @NonNull LinearLayout statusBarView,
      @NonNull TextView titleName, @NonNull LinearLayout topRightLayout,
      @NonNull TextView tvCustomCancel, @NonNull TextView tvCustomConfirm,
      @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure, @NonNull TextView tvLine,
      @NonNull ImageView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.ivTopRightBtn = ivTopRightBtn;
    this.ivTopRightCancel = ivTopRightCancel;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvResult = rcvResult;
    this.rvCustomMx = rvCustomMx;
    this.srCondition = srCondition;
    this.statusBarView = statusBarView;
    this.titleName = titleName;
    this.topRightLayout = topRightLayout;
    this.tvCustomCancel = tvCustomCancel;
    this.tvCustomConfirm = tvCustomConfirm;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvLine = tvLine;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the inflated layout root; every public view field lies inside it, except
    // drawerLayout, which is this root.
    return rootView;
  }

  @NonNull
  public static ActivityCustomAdd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomAdd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and done below by hand, so this call returns the layout root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_custom_add1, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a missing ID throws with the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomAdd1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value it holds at a break survives and names the
    // view that was not found.
    int id;
    // Each lookup is followed by a null check that breaks out of this block; the return at its end
    // is reached only when every lookup succeeds.
    missingId: {
      id = R.id.center_rl;
      // findChildViewById searches the views below the root, not the root itself.
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      // The root is cast here, after the center_rl check, so a root missing center_rl reports that
      // ID first, while a root that is not a DrawerLayout throws ClassCastException at this point.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Every lookup sets id before searching, so a failed lookup leaves id at that view: with
      // center_rl found but edt_search absent, the break happens with id equal to R.id.edt_search.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_right_btn;
      ImageView ivTopRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightBtn == null) {
        break missingId;
      }

      id = R.id.iv_top_right_cancel;
      ImageView ivTopRightCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightCancel == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.rv_custom_mx;
      RecyclerView rvCustomMx = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomMx == null) {
        break missingId;
      }

      id = R.id.sr_condition;
      SmartRefreshLayout srCondition = ViewBindings.findChildViewById(rootView, id);
      if (srCondition == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.top_right_layout;
      LinearLayout topRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRightLayout == null) {
        break missingId;
      }

      id = R.id.tv_custom_cancel;
      TextView tvCustomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomCancel == null) {
        break missingId;
      }

      id = R.id.tv_custom_confirm;
      TextView tvCustomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomConfirm == null) {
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

      id = R.id.tv_search;
      // The result is cast to ImageView on assignment, so a view of another type under tv_search
      // throws ClassCastException instead of reaching the null check.
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once, through the earlier cast, as
      // drawerLayout.
      return new ActivityCustomAdd1Binding((DrawerLayout) rootView, centerRl, drawerLayout,
          edtSearch, ivTopRightBtn, ivTopRightCancel, llSearch, llTitle, radioOne, radioTwo,
          radiogroup, rcvResult, rvCustomMx, srCondition, statusBarView, titleName, topRightLayout,
          tvCustomCancel, tvCustomConfirm, tvDrawCancel, tvDrawEnsure, tvLine, tvSearch, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, ending in id/edt_search in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
