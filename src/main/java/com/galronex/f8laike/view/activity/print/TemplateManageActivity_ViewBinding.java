/*
 * Binds the activity's one list view. The one-argument constructor searches the window's decor
 * view. Both constructors store rv_template_list in the activity as a SwipeRecyclerView. unbind
 * clears that field and the target, so a second call throws IllegalStateException.
 */
package com.galronex.f8laike.view.activity.print;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TemplateManageActivity_ViewBinding implements Unbinder {
  private TemplateManageActivity target;

  public TemplateManageActivity_ViewBinding(TemplateManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemplateManageActivity_ViewBinding(TemplateManageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_template_list, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    TemplateManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
