/*
 * Wraps a layout whose root is a DrawerLayout and resolves its required child views into typed
 * public fields, among them a RecyclerView, a SmartTable, a SmartRefreshLayout and a RadioGroup
 * with two buttons. Either inflate overload inflates the layout and hands its root to bind, and
 * bind can also be called directly on a view inflated elsewhere. bind checks each id in a fixed
 * order and stops at the first missing one, throwing with its resource name. Otherwise it passes
 * every view to the private constructor. The root also serves as the drawerLayout field.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUnsalableBinding implements ViewBinding {
  /**
   * rootView and drawerLayout hold the same DrawerLayout instance, because bind passes the one
   * cast root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the root itself rather than a child, so it is never looked up by id and can never be
   * the cause of the missing-view exception.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final RadioButton rbTable;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvUnsalableList;

  @NonNull
  public final SmartTable smartTable;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once every lookup has succeeded. The sixteen arguments must stay in
   * this order: several share a type, with five TextViews in a row at the end, so swapping two of
   * them would still compile but would cross-wire the fields.
   */
  private ActivityUnsalableBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView imgQueryconditions,
      @NonNull ImageView imgSetting, @NonNull LinearLayout llEmpty,
      @NonNull RadioGroup radiogroup, @NonNull RadioButton rbCard, @NonNull RadioButton rbTable,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvUnsalableList,
      @NonNull SmartTable smartTable, @NonNull TextView tvDrawCancel,
      @NonNull TextView tvDrawEnsure, @NonNull TextView tvLine, @NonNull TextView tvQuery,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imgQueryconditions = imgQueryconditions;
    this.imgSetting = imgSetting;
    this.llEmpty = llEmpty;
    this.radiogroup = radiogroup;
    this.rbCard = rbCard;
    this.rbTable = rbTable;
    this.refreshLayout = refreshLayout;
    this.rvUnsalableList = rvUnsalableList;
    this.smartTable = smartTable;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvLine = tvLine;
    this.tvQuery = tvQuery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same object as drawerLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUnsalableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsalableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. Attaching through
    // the inflater would make it return the parent instead, which bind would then try to cast and
    // search.
    View root = inflater.inflate(R.layout.activity_unsalable, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsalableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root is obtained by a cast. A root
      // that is not a DrawerLayout fails here with ClassCastException before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.img_queryconditions;
      // A null result, whether the id is absent or rootView has no children to search, leaves the
      // block with id still set to this value.
      ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryconditions == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      // The group is looked up before its two buttons, so if the whole group is missing from the
      // layout, the error names radiogroup rather than rb_card.
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rb_card;
      RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.rb_table;
      RadioButton rbTable = ViewBindings.findChildViewById(rootView, id);
      if (rbTable == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_unsalable_list;
      RecyclerView rvUnsalableList = ViewBindings.findChildViewById(rootView, id);
      if (rvUnsalableList == null) {
        break missingId;
      }

      id = R.id.smartTable;
      // The found view is cast to SmartTable on assignment, so a view of another class under this
      // id throws ClassCastException rather than the missing-view error.
      SmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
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

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot() and drawerLayout always agree.
      return new ActivityUnsalableBinding((DrawerLayout) rootView, drawerLayout,
          imgQueryconditions, imgSetting, llEmpty, radiogroup, rbCard, rbTable, refreshLayout,
          rvUnsalableList, smartTable, tvDrawCancel, tvDrawEnsure, tvLine, tvQuery, tvTitle);
    }
    // Only the first missing id is named. If img_queryconditions exists but img_setting does not,
    // the message carries img_setting's resource name, and the ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
