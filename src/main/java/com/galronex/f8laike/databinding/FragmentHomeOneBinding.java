/*
 * Binds the fragment_home_one layout, a LinearLayout root with nine required children: an image
 * view, four linear layouts, a RecyclerView and three text views. The inflate overloads build that
 * tree and hand its root to bind, which can also wrap a tree built elsewhere. bind checks each ID
 * in alphabetical order and constructs the binding only when all nine are present.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FragmentHomeOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout llFormHistory;

  @NonNull
  public final LinearLayout llKccx;

  /**
   * LinearLayout here, whereas FragmentHomeInfoBinding expects a ConstraintLayout under the same
   * ID name. A tree whose ll_xs is a ConstraintLayout would make the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llXs;

  @NonNull
  public final RecyclerView rcvMenu;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so each instance comes from bind with all nine views already checked non-null.
   */
  private FragmentHomeOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull LinearLayout llFormHistory, @NonNull LinearLayout llKccx, @NonNull LinearLayout llXs,
      @NonNull RecyclerView rcvMenu, @NonNull LinearLayout statusBarView, @NonNull TextView tvShop,
      @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.llFormHistory = llFormHistory;
    this.llKccx = llKccx;
    this.llXs = llXs;
    this.rcvMenu = rcvMenu;
    this.statusBarView = statusBarView;
    this.tvShop = tvShop;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, when given, only supplies layout parameters.
    // addView below attaches it and throws NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.fragment_home_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and its ID is reported.
    int id;
    // Leaving this block without returning means a lookup failed; id is updated before each
    // lookup, so it names the view that was not found.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.ll_form_history;
      LinearLayout llFormHistory = ViewBindings.findChildViewById(rootView, id);
      if (llFormHistory == null) {
        break missingId;
      }

      id = R.id.ll_kccx;
      LinearLayout llKccx = ViewBindings.findChildViewById(rootView, id);
      if (llKccx == null) {
        break missingId;
      }

      id = R.id.ll_xs;
      LinearLayout llXs = ViewBindings.findChildViewById(rootView, id);
      if (llXs == null) {
        break missingId;
      }

      id = R.id.rcv_menu;
      RecyclerView rcvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcvMenu == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root class throws ClassCastException here
      // even though every child was found.
      return new FragmentHomeOneBinding((LinearLayout) rootView, imgAdd, llFormHistory, llKccx,
          llXs, rcvMenu, statusBarView, tvShop, tvTime, tvWeek);
    }
    // Only the first missing view in lookup order is named, for example
    // "com.galronex.f8laike:id/img_add".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so no partly bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
