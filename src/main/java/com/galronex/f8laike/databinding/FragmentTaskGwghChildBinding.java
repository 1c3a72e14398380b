/*
 * Binds the fragment_task_gwgh_child layout to typed fields: a LinearLayout root with three check
 * boxes, a RelativeLayout, a RecyclerView, a SmartRefreshLayout and a TextView. inflate turns the
 * layout into views and hands the root to bind. bind resolves all seven children by id before the
 * private constructor stores them, so every public field of a built binding is non-null. A missing
 * child stops bind with an exception that names its id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTaskGwghChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTaskAll;

  @NonNull
  public final CheckBox cbTaskExpire;

  @NonNull
  public final CheckBox cbTaskVisit;

  @NonNull
  public final RelativeLayout rlTaskAllSelect;

  @NonNull
  public final RecyclerView rvGwghChild;

  @NonNull
  public final SmartRefreshLayout srChildRefresh;

  @NonNull
  public final TextView tvMemberNum;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded; it only
   * stores the views it is given.
   */
  private FragmentTaskGwghChildBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTaskAll,
      @NonNull CheckBox cbTaskExpire, @NonNull CheckBox cbTaskVisit,
      @NonNull RelativeLayout rlTaskAllSelect, @NonNull RecyclerView rvGwghChild,
      @NonNull SmartRefreshLayout srChildRefresh, @NonNull TextView tvMemberNum) {
    this.rootView = rootView;
    this.cbTaskAll = cbTaskAll;
    this.cbTaskExpire = cbTaskExpire;
    this.cbTaskVisit = cbTaskVisit;
    this.rlTaskAllSelect = rlTaskAllSelect;
    this.rvGwghChild = rvGwghChild;
    this.srChildRefresh = srChildRefresh;
    this.tvMemberNum = tvMemberNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): without a parent, the layout_ attributes on the root
   * in the layout are not turned into layout params.
   */
  @NonNull
  public static FragmentTaskGwghChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskGwghChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself, which bind
    // needs; attaching to parent happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_gwgh_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskGwghChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each of the seven lookups, so after a break it names the child that was
    // missing; e.g. with cb_task_expire absent, cb_task_all is found, id becomes
    // R.id.cb_task_expire, and that name goes into the exception.
    missingId: {
      id = R.id.cb_task_all;
      // findChildViewById returns null when no view below the root has this id; a view of another
      // class under the id fails with ClassCastException at this assignment instead.
      CheckBox cbTaskAll = ViewBindings.findChildViewById(rootView, id);
      if (cbTaskAll == null) {
        break missingId;
      }

      id = R.id.cb_task_expire;
      CheckBox cbTaskExpire = ViewBindings.findChildViewById(rootView, id);
      if (cbTaskExpire == null) {
        break missingId;
      }

      id = R.id.cb_task_visit;
      CheckBox cbTaskVisit = ViewBindings.findChildViewById(rootView, id);
      if (cbTaskVisit == null) {
        break missingId;
      }

      id = R.id.rl_task_all_select;
      RelativeLayout rlTaskAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskAllSelect == null) {
        break missingId;
      }

      id = R.id.rv_gwgh_child;
      RecyclerView rvGwghChild = ViewBindings.findChildViewById(rootView, id);
      if (rvGwghChild == null) {
        break missingId;
      }

      id = R.id.sr_child_refresh;
      SmartRefreshLayout srChildRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srChildRefresh == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      // Every local here was checked non-null above; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentTaskGwghChildBinding((LinearLayout) rootView, cbTaskAll, cbTaskExpire,
          cbTaskVisit, rlTaskAllSelect, rvGwghChild, srChildRefresh, tvMemberNum);
    }
    // Reached only by a break; getResourceName maps the id to its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
