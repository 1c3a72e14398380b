package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The type Activity template manage binding.
 */
public final class ActivityTemplateManageBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  /**
   * The Rv template list.
   */
  public final SwipeRecyclerView rvTemplateList;
  
  /**
   * Only bind constructs this, after rvTemplateList has been found.
   */
  private ActivityTemplateManageBinding(LinearLayout rootView, SwipeRecyclerView rvTemplateList) {
    this.rootView = rootView;
    this.rvTemplateList = rvTemplateList;
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  /**
   * Inflate activity template manage binding.
   *
   * @param inflater the inflater
   * @return the activity template manage binding
   */
  public static ActivityTemplateManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate activity template manage binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity template manage binding
   */
  public static ActivityTemplateManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; the explicit addView below does, and only when asked.
    View root = inflater.inflate(R.layout.activity_template_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Bind activity template manage binding.
   *
   * @param rootView the root view
   * @return the activity template manage binding
   */
  public static ActivityTemplateManageBinding bind(View rootView) {
    int id;
    missingId: {
      // If rv_template_list is absent, id is left on it and the exception names it.
      id = R.id.rv_template_list;
      SwipeRecyclerView rvTemplateList = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateList == null) {
        break missingId;
      }
      
      // The root must be a LinearLayout or the cast throws.
      return new ActivityTemplateManageBinding((LinearLayout) rootView, rvTemplateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
