/*
 * Binds the activity_task_main layout: a LinearLayout root containing a SmartRefreshLayout, a
 * RelativeLayout and a RecyclerView. inflate builds the tree and passes its root to bind. bind
 * resolves the three views in order and returns a binding holding them, or throws naming the first
 * one not found.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTaskMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvTaskMain;

  private ActivityTaskMainBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvTaskMain) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.rvTaskMain = rvTaskMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so layout params fit it, but the inflater is told not to attach. The check
    // below attaches by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves id holding the missing view's ID for the
    // message below.
    missingId: {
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

      id = R.id.rv_task_main;
      RecyclerView rvTaskMain = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskMain == null) {
        break missingId;
      }

      // The three views were all found by now. A root that is not a LinearLayout makes this cast
      // throw.
      return new ActivityTaskMainBinding((LinearLayout) rootView, refreshLayout, relativeLayout,
          rvTaskMain);
    }
    // For example, if refreshLayout and relativeLayout are found but rv_task_main is not, id
    // equals R.id.rv_task_main and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
