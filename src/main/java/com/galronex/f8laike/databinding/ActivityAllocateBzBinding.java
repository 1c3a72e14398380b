/*
 * Binds the activity_allocate_bz layout, whose root is a DrawerLayout rather than a LinearLayout.
 * It exposes a search field, a two-button radio group, a RecyclerView, a SmartRefreshLayout and a
 * set of text views and linear containers. As with the other bindings, inflate creates the view
 * tree and bind resolves every child by id, so an instance exists only when all 21 child views
 * were found. The drawer itself is not looked up but taken from the root, which makes getRoot and
 * the public drawerLayout field the same object.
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

public final class ActivityAllocateBzBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than searching the children
   * for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llSalesman;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllocateSave;

  @NonNull
  public final TextView tvAllocateUp;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvSalesman;

  /**
   * Typed as an ImageView, not a TextView, despite its prefix.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments must arrive in the same order as the single call in bind; many neighbouring
   * parameters share the TextView type, so a swap would still compile but bind the wrong views.
   */
  private ActivityAllocateBzBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llOrderType, @NonNull LinearLayout llSalesman,
      @NonNull LinearLayout llSearch, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioGroup radiogroup, @NonNull RecyclerView rcvResult,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAllocateSave,
      @NonNull TextView tvAllocateUp, @NonNull TextView tvDrawCancel,
      @NonNull TextView tvDrawEnsure, @NonNull TextView tvLine, @NonNull TextView tvNote,
      @NonNull TextView tvOrderType, @NonNull TextView tvSalesman, @NonNull ImageView tvSearch,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.llNote = llNote;
    this.llOrderType = llOrderType;
    this.llSalesman = llSalesman;
    this.llSearch = llSearch;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.tvAllocateSave = tvAllocateSave;
    this.tvAllocateUp = tvAllocateUp;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvLine = tvLine;
    this.tvNote = tvNote;
    this.tvOrderType = tvOrderType;
    this.tvSalesman = tvSalesman;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllocateBzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the drawer root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllocateBzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and an explicit addView
    // follows when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_allocate_bz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllocateBzBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the drawer: findChildViewById searches only the descendants of
      // rootView, so this view is obtained by casting instead, and a root that is not a
      // DrawerLayout throws ClassCastException before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here every lookup follows the labelled-block pattern: the first null ends the search
      // and leaves id pointing at the missing view.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_order_type;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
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

      // This layout names its refresh container refresh_layout, in snake case, so the lookup id
      // differs from the allocate screen's refreshLayout.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_allocate_save;
      TextView tvAllocateSave = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateSave == null) {
        break missingId;
      }

      id = R.id.tv_allocate_up;
      TextView tvAllocateUp = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateUp == null) {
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

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_salesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      // An ImageView is expected here; if the layout puts a view of another type under this id,
      // the assignment throws ClassCastException instead of the missing-id error.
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

      // rootView is passed twice, once as the private root and once as drawerLayout; this cast
      // repeats the one made at the top of the block.
      return new ActivityAllocateBzBinding((DrawerLayout) rootView, drawerLayout, edtSearch,
          llNote, llOrderType, llSalesman, llSearch, radioOne, radioTwo, radiogroup, rcvResult,
          refreshLayout, tvAllocateSave, tvAllocateUp, tvDrawCancel, tvDrawEnsure, tvLine, tvNote,
          tvOrderType, tvSalesman, tvSearch, tvTitle, tvType);
    }
    // For example, if only tv_type were absent, all twenty earlier lookups succeed, id is left as
    // R.id.tv_type, and the message ends with its name in package:id/tv_type form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every public field non-null, matching their @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
