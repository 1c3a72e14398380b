/*
 * Binds the activity_user_list_old layout: it looks up six child views, including a
 * SwipeRecyclerView inside a SmartRefreshLayout, and keeps them as final fields with the
 * LinearLayout root. Both inflate overloads funnel into bind, which constructs the binding only
 * after every lookup is non-null. The first missing id, in lookup order, is reported through a
 * NullPointerException.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityUserListOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final RoundedImageView imgAdd;

  /**
   * Holds the SwipeRecyclerView from R.id.rcv_content. Its adapter and refresh handling are set up
   * by whoever uses this binding.
   */
  @NonNull
  public final SwipeRecyclerView rcvContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private constructor; only bind calls it, and only with views it has already checked for null.
   */
  private ActivityUserListOldBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
      @NonNull RoundedImageView imgAdd, @NonNull SwipeRecyclerView rcvContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.imgAdd = imgAdd;
    this.rcvContent = rcvContent;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserListOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The attachToParent flag is applied only on the next
    // line, where a null parent would make addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_list_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserListOldBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. The id variable then holds
    // the id that failed.
    missingId: {
      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.img_add;
      RoundedImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      // The result is cast to SwipeRecyclerView on assignment. A view of another class with this
      // id causes ClassCastException, not a null result.
      SwipeRecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // R.id.refreshLayout uses camel case and must match the layout id exactly.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only with six non-null views. The root must be a LinearLayout or the cast fails.
      return new ActivityUserListOldBinding((LinearLayout) rootView, etKeyword, imgAdd, rcvContent,
          refreshLayout, relativeLayout, tvSearch);
    }
    // If rcv_content is missing, id still holds R.id.rcv_content. The thrown message ends with the
    // package:id/rcv_content resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
