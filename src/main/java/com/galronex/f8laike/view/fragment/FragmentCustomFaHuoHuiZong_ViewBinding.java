/*
 * Connects each field of FragmentCustomFaHuoHuiZong to its view in the inflated layout. The
 * constructor runs one required lookup per field, 25 in all. Each lookup checks that the id exists
 * and that the view has the expected type. Each lookup that fails throws, naming the field in its
 * message. unbind reverses this: it drops the target and nulls every one of those fields, so the
 * fragment holds no view references after its layout is torn down.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class FragmentCustomFaHuoHuiZong_ViewBinding implements Unbinder {
  private FragmentCustomFaHuoHuiZong target;

  /**
   * The field-to-id pairs in the constructor are the only link between the layout and the
   * fragment. Changing an id in the layout without changing the matching line here makes the
   * lookup throw when the view is created.
   */
  public FragmentCustomFaHuoHuiZong_ViewBinding(FragmentCustomFaHuoHuiZong target, View source) {
    this.target = target;

    // The quoted text is only used in the message if the lookup fails. It names the field so a
    // missing or wrongly typed view can be traced to its field.
    target.tvljfhe = Utils.findRequiredViewAsType(source, R.id.tv_whole_fahuochengben, "field 'tvljfhe'", TextView.class);
    target.tvljks = Utils.findRequiredViewAsType(source, R.id.tv_whole_lirun, "field 'tvljks'", TextView.class);
    target.tvljfhjs = Utils.findRequiredViewAsType(source, R.id.tv_whole_tongbi2, "field 'tvljfhjs'", TextView.class);
    target.tvljds = Utils.findRequiredViewAsType(source, R.id.tv_whole_huanbi2, "field 'tvljds'", TextView.class);
    target.tvzjfhrq = Utils.findRequiredViewAsType(source, R.id.tv_whole_lirunlv, "field 'tvzjfhrq'", TextView.class);
    target.tvzjthrq = Utils.findRequiredViewAsType(source, R.id.tv_yewuyuan, "field 'tvzjthrq'", TextView.class);
    target.tvdqqk = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvdqqk'", TextView.class);
    target.tvzjfhje = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvzjfhje'", TextView.class);
    target.tvzjthje = Utils.findRequiredViewAsType(source, R.id.tv_create_file, "field 'tvzjthje'", TextView.class);
    target.tvFhje = Utils.findRequiredViewAsType(source, R.id.tv_fhje, "field 'tvFhje'", TextView.class);
    target.tvFhjs = Utils.findRequiredViewAsType(source, R.id.tv_fhjs, "field 'tvFhjs'", TextView.class);
    target.tvFhds = Utils.findRequiredViewAsType(source, R.id.tv_fhds, "field 'tvFhds'", TextView.class);
    target.tvjfhs = Utils.findRequiredViewAsType(source, R.id.tv_jfhs, "field 'tvjfhs'", TextView.class);
    target.tvPjdj = Utils.findRequiredViewAsType(source, R.id.tv_pjdj, "field 'tvPjdj'", TextView.class);
    target.tvMlje = Utils.findRequiredViewAsType(source, R.id.tv_mlje, "field 'tvMlje'", TextView.class);
    target.tvFhjetb = Utils.findRequiredViewAsType(source, R.id.tv_fhjetb, "field 'tvFhjetb'", TextView.class);
    target.tvThje = Utils.findRequiredViewAsType(source, R.id.tv_thje, "field 'tvThje'", TextView.class);
    target.tvThjs = Utils.findRequiredViewAsType(source, R.id.tv_thjs, "field 'tvThjs'", TextView.class);
    target.tvThds = Utils.findRequiredViewAsType(source, R.id.tv_thds, "field 'tvThds'", TextView.class);
    target.tvJfhe = Utils.findRequiredViewAsType(source, R.id.tv_jfhe, "field 'tvJfhe'", TextView.class);
    target.tvPjzk = Utils.findRequiredViewAsType(source, R.id.tv_pjzk, "field 'tvPjzk'", TextView.class);
    target.tvMlv = Utils.findRequiredViewAsType(source, R.id.tv_mlv, "field 'tvMlv'", TextView.class);
    target.tvFhjehb = Utils.findRequiredViewAsType(source, R.id.tv_fhjehb, "field 'tvFhjehb'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentCustomFaHuoHuiZong target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any access to these fields from the fragment sees null, so code running
    // after unbind must not touch the views.
    target.tvljfhe = null;
    target.tvljks = null;
    target.tvljfhjs = null;
    target.tvljds = null;
    target.tvzjfhrq = null;
    target.tvzjthrq = null;
    target.tvdqqk = null;
    target.tvzjfhje = null;
    target.tvzjthje = null;
    target.tvFhje = null;
    target.tvFhjs = null;
    target.tvFhds = null;
    target.tvjfhs = null;
    target.tvPjdj = null;
    target.tvMlje = null;
    target.tvFhjetb = null;
    target.tvThje = null;
    target.tvThjs = null;
    target.tvThds = null;
    target.tvJfhe = null;
    target.tvPjzk = null;
    target.tvMlv = null;
    target.tvFhjehb = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
