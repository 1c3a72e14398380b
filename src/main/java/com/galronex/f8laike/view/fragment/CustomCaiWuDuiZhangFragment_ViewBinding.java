/*
 * Connects CustomCaiWuDuiZhangFragment's @BindView fields to the views in its inflated layout,
 * then clears them again. The constructor looks up each id in source and casts the view to the
 * field's declared type. unbind nulls the same fields and the target reference, and it may run
 * only once.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class CustomCaiWuDuiZhangFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which drops it so the binding no longer references the fragment.
   */
  private CustomCaiWuDuiZhangFragment target;

  public CustomCaiWuDuiZhangFragment_ViewBinding(CustomCaiWuDuiZhangFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from source or the view has the wrong type, so every listed id must exist in
    // fragment_custom_caiwuduizhang.
    target.tvKhdm = Utils.findRequiredViewAsType(source, R.id.tv_khdm, "field 'tvKhdm'", TextView.class);
    target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    // Here the summary fields take views whose ids differ from their names, for example tvcqqk
    // from tv_fhje and tvdfdf from tv_pjzk. Renaming a field does not change which view it shows.
    target.tvcqqk = Utils.findRequiredViewAsType(source, R.id.tv_fhje, "field 'tvcqqk'", TextView.class);
    target.tvqmqk = Utils.findRequiredViewAsType(source, R.id.tv_thje, "field 'tvqmqk'", TextView.class);
    target.tvbqfh = Utils.findRequiredViewAsType(source, R.id.tv_fhjs, "field 'tvbqfh'", TextView.class);
    target.tvbqfhs = Utils.findRequiredViewAsType(source, R.id.tv_thjs, "field 'tvbqfhs'", TextView.class);
    target.tvbqth = Utils.findRequiredViewAsType(source, R.id.tv_fhds, "field 'tvbqth'", TextView.class);
    target.tvbqths = Utils.findRequiredViewAsType(source, R.id.tv_thds, "field 'tvbqths'", TextView.class);
    target.tvbqtz = Utils.findRequiredViewAsType(source, R.id.tv_jfhs, "field 'tvbqtz'", TextView.class);
    target.tvbqsk = Utils.findRequiredViewAsType(source, R.id.tv_jfhe, "field 'tvbqsk'", TextView.class);
    target.tvwfdf = Utils.findRequiredViewAsType(source, R.id.tv_pjdj, "field 'tvwfdf'", TextView.class);
    target.tvdfdf = Utils.findRequiredViewAsType(source, R.id.tv_pjzk, "field 'tvdfdf'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'recyclerView'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNodata'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomCaiWuDuiZhangFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields stay null until a new binding is made, so view
    // callbacks must not run in between.
    target.tvKhdm = null;
    target.tvKhmc = null;
    target.tvcqqk = null;
    target.tvqmqk = null;
    target.tvbqfh = null;
    target.tvbqfhs = null;
    target.tvbqth = null;
    target.tvbqths = null;
    target.tvbqtz = null;
    target.tvbqsk = null;
    target.tvwfdf = null;
    target.tvdfdf = null;
    target.recyclerView = null;
    target.tvNodata = null;
    target.tv_name = null;
  }
}
