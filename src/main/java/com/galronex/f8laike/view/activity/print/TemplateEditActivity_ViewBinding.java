/*
 * Wires a template-editing activity to its layout. The constructor looks up each required view by
 * id under the given root, stores it in the target's fields and attaches debounced click listeners
 * that call the target's rename, copy and add-field handlers. unbind clears those fields and
 * detaches the listeners, and it may run only once, since a second call throws.
 */
package com.galronex.f8laike.view.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TemplateEditActivity_ViewBinding implements Unbinder {
  private TemplateEditActivity target;

  private View modifyNameView;
  private View copyTemplateView;
  private View addFieldView;

  public TemplateEditActivity_ViewBinding(TemplateEditActivity target) {
    // The window's decor view serves as the root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateEditActivity_ViewBinding(final TemplateEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here with an exception naming the field,
    // instead of leaving a null behind.
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_name, "field 'tvModifyName' and method 'onModifyNameClick'");
    target.tvModifyName = Utils.castView(view, R.id.tv_modify_name, "field 'tvModifyName'", TextView.class);
    // Kept so unbind can detach the listener after the target's field has been cleared.
    modifyNameView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so rapid taps reach onModifyNameClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_template, "field 'tvCopyTemplate' and method 'onCopyTemplateClick'");
    target.tvCopyTemplate = Utils.castView(view, R.id.tv_copy_template, "field 'tvCopyTemplate'", TextView.class);
    copyTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyTemplateClick();
      }
    });
    target.etPaperWidth = Utils.findRequiredViewAsType(source, R.id.et_paper_width, "field 'etPaperWidth'", EditText.class);
    target.etPaperHeight = Utils.findRequiredViewAsType(source, R.id.et_paper_height, "field 'etPaperHeight'", EditText.class);
    target.etPaperSpacing = Utils.findRequiredViewAsType(source, R.id.et_paper_spacing, "field 'etPaperSpacing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_field, "field 'tvAddField' and method 'onAddFieldClick'");
    target.tvAddField = Utils.castView(view, R.id.tv_add_field, "field 'tvAddField'", TextView.class);
    addFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFieldClick();
      }
    });
    target.rvFieldList = Utils.findRequiredViewAsType(source, R.id.rv_field_list, "field 'rvFieldList'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    TemplateEditActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemplateName = null;
    target.tvModifyName = null;
    target.tvCopyTemplate = null;
    target.etPaperWidth = null;
    target.etPaperHeight = null;
    target.etPaperSpacing = null;
    target.tvAddField = null;
    target.rvFieldList = null;

    // Removing the listeners stops the views from holding callbacks that reference the old target.
    modifyNameView.setOnClickListener(null);
    modifyNameView = null;
    copyTemplateView.setOnClickListener(null);
    copyTemplateView = null;
    addFieldView.setOnClickListener(null);
    addFieldView = null;
  }
}
