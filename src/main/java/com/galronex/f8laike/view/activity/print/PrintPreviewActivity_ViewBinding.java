/*
 * Binds the print preview screen's image view and loading text into the activity and clears them
 * again in unbind; no listeners are attached.
 */
package com.galronex.f8laike.view.activity.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

/**
 * Class         :  PrintPreviewActivity_ViewBinding
 * Description   :  打印预览界面 ViewBinding
 */
public class PrintPreviewActivity_ViewBinding implements Unbinder {
  private PrintPreviewActivity target;

  /**
   * Uses the window's decor view, so the activity's layout must already be set.
   */
  public PrintPreviewActivity_ViewBinding(PrintPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintPreviewActivity_ViewBinding(PrintPreviewActivity target, View source) {
    this.target = target;

    // Throws if either ID is missing or its view has the wrong type.
    target.ivLabelPreview = Utils.findRequiredViewAsType(source, R.id.iv_label_preview, "field 'ivLabelPreview'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintPreviewActivity target = this.target;
    // Guards against unbinding twice by checking the target cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLabelPreview = null;
    target.tvLoading = null;
  }
}
