/*
 * Binds the fragment_goods_hot layout, whose root is a LinearLayout, to ten typed child fields,
 * including an EditText, a LockTableView and a SmartRefreshLayout. The inflate overloads build the
 * tree from the layout and delegate to bind, and bind can also wrap a tree built elsewhere. bind
 * checks each child in alphabetical order of its ID name and constructs the binding only after all
 * ten are found; otherwise it throws, naming the first missing ID. Fields are final, so a binding
 * stays tied to the one tree it was made from.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.tableview.LockTableView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGoodsHotBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so passing a view of another class throws
   * ClassCastException once the child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LockTableView lockTableView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Declared as ImageView to match the view class in the layout. findChildViewById returns its
   * generic type, so if the layout put another class under this ID, the assignment in bind would
   * throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final ImageView tvQueryconditions;

  @NonNull
  public final TextView tvSearchMore;

  private FragmentGoodsHotBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivSearchBtn, @NonNull ImageView ivSearchCancel,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull LockTableView lockTableView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView tvQueryconditions,
      @NonNull TextView tvSearchMore) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.lockTableView = lockTableView;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.tvQueryconditions = tvQueryconditions;
    this.tvSearchMore = tvSearchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given, so the parent only supplies layout
    // parameters. The addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goods_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsHotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_btn;
      ImageView ivSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBtn == null) {
        break missingId;
      }

      id = R.id.iv_search_cancel;
      ImageView ivSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCancel == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lockTableView;
      LockTableView lockTableView = ViewBindings.findChildViewById(rootView, id);
      if (lockTableView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_queryconditions;
      ImageView tvQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryconditions == null) {
        break missingId;
      }

      id = R.id.tv_search_more;
      TextView tvSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMore == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every constructor argument
      // satisfies its @NonNull annotation.
      return new FragmentGoodsHotBinding((LinearLayout) rootView, edtSearch, ivSearchBtn,
          ivSearchCancel, llEmpty, llSearch, lockTableView, refreshLayout, relativeLayout,
          tvQueryconditions, tvSearchMore);
    }
    // For example, "com.galronex.f8laike:id/edt_search" when edt_search is the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps callers from ever holding a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
