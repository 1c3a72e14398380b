package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The type Activity template edit binding.
 */
public final class ActivityTemplateEditBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  /**
   * The Et paper height.
   */
  public final EditText etPaperHeight;
  
  /**
   * The Et paper spacing.
   */
  public final EditText etPaperSpacing;
  
  /**
   * The Et paper width.
   */
  public final EditText etPaperWidth;
  
  /**
   * The Rv field list.
   */
  public final SwipeRecyclerView rvFieldList;
  
  /**
   * The Tv add field.
   */
  public final TextView tvAddField;
  
  /**
   * The Tv copy template.
   */
  public final TextView tvCopyTemplate;
  
  /**
   * The Tv modify name.
   */
  public final TextView tvModifyName;
  
  /**
   * The Tv template name.
   */
  public final TextView tvTemplateName;
  
  /**
   * Only bind constructs this, so all eight views are guaranteed non-null.
   */
  private ActivityTemplateEditBinding(LinearLayout rootView, EditText etPaperHeight,
      EditText etPaperSpacing, EditText etPaperWidth, SwipeRecyclerView rvFieldList,
      TextView tvAddField, TextView tvCopyTemplate, TextView tvModifyName, TextView tvTemplateName) {
    this.rootView = rootView;
    this.etPaperHeight = etPaperHeight;
    this.etPaperSpacing = etPaperSpacing;
    this.etPaperWidth = etPaperWidth;
    this.rvFieldList = rvFieldList;
    this.tvAddField = tvAddField;
    this.tvCopyTemplate = tvCopyTemplate;
    this.tvModifyName = tvModifyName;
    this.tvTemplateName = tvTemplateName;
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  /**
   * Inflate activity template edit binding.
   *
   * @param inflater the inflater
   * @return the activity template edit binding
   */
  public static ActivityTemplateEditBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent; the root's layout_* attributes are then ignored.
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate activity template edit binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity template edit binding
   */
  public static ActivityTemplateEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for LayoutParams; the attach happens separately below so the same
    // code serves both cases.
    View root = inflater.inflate(R.layout.activity_template_edit, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Bind activity template edit binding.
   *
   * @param rootView the root view
   * @return the activity template edit binding
   */
  public static ActivityTemplateEditBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups stop at the first view not found. Because id is assigned before each search,
      // the error below reports exactly that view.
      id = R.id.et_paper_height;
      EditText etPaperHeight = ViewBindings.findChildViewById(rootView, id);
      if (etPaperHeight == null) {
        break missingId;
      }
      
      id = R.id.et_paper_spacing;
      EditText etPaperSpacing = ViewBindings.findChildViewById(rootView, id);
      if (etPaperSpacing == null) {
        break missingId;
      }
      
      id = R.id.et_paper_width;
      EditText etPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (etPaperWidth == null) {
        break missingId;
      }
      
      // The view with this id must be a SwipeRecyclerView. A different type fails on this
      // assignment with ClassCastException rather than returning null.
      id = R.id.rv_field_list;
      SwipeRecyclerView rvFieldList = ViewBindings.findChildViewById(rootView, id);
      if (rvFieldList == null) {
        break missingId;
      }
      
      id = R.id.tv_add_field;
      TextView tvAddField = ViewBindings.findChildViewById(rootView, id);
      if (tvAddField == null) {
        break missingId;
      }
      
      id = R.id.tv_copy_template;
      TextView tvCopyTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTemplate == null) {
        break missingId;
      }
      
      id = R.id.tv_modify_name;
      TextView tvModifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyName == null) {
        break missingId;
      }
      
      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }
      
      // Throws ClassCastException if the root element is not a LinearLayout.
      return new ActivityTemplateEditBinding((LinearLayout) rootView, etPaperHeight, etPaperSpacing,
          etPaperWidth, rvFieldList, tvAddField, tvCopyTemplate, tvModifyName, tvTemplateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
