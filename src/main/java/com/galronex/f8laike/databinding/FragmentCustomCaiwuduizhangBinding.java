/*
 * Holds typed references to the fragment_custom_caiwuduizhang layout, whose root is a
 * NestedScrollView holding a RecyclerView and fourteen TextViews. Both inflate overloads inflate
 * the layout and call bind. bind resolves all fifteen views by id in field order, stopping at the
 * first that is absent. Only when every lookup succeeds does it call the private constructor,
 * which stores each view in a public final field. Unlike the other bindings here, getRoot returns
 * a NestedScrollView, so code that expects a LinearLayout root will not accept this one.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FragmentCustomCaiwuduizhangBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because that is the layout's root; getRoot returns it with this
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvFhds;

  @NonNull
  public final TextView tvFhje;

  @NonNull
  public final TextView tvFhjs;

  @NonNull
  public final TextView tvJfhe;

  @NonNull
  public final TextView tvJfhs;

  @NonNull
  public final TextView tvKhdm;

  @NonNull
  public final TextView tvKhmc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPjdj;

  @NonNull
  public final TextView tvPjzk;

  @NonNull
  public final TextView tvThds;

  @NonNull
  public final TextView tvThje;

  @NonNull
  public final TextView tvThjs;

  /**
   * Parameter order must match the argument order in bind. A swap between two TextView parameters
   * would still compile and silently bind the wrong view to a field.
   */
  private FragmentCustomCaiwuduizhangBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcvData, @NonNull TextView tvFhds, @NonNull TextView tvFhje,
      @NonNull TextView tvFhjs, @NonNull TextView tvJfhe, @NonNull TextView tvJfhs,
      @NonNull TextView tvKhdm, @NonNull TextView tvKhmc, @NonNull TextView tvName,
      @NonNull TextView tvNoData, @NonNull TextView tvPjdj, @NonNull TextView tvPjzk,
      @NonNull TextView tvThds, @NonNull TextView tvThje, @NonNull TextView tvThjs) {
    this.rootView = rootView;
    this.rcvData = rcvData;
    this.tvFhds = tvFhds;
    this.tvFhje = tvFhje;
    this.tvFhjs = tvFhjs;
    this.tvJfhe = tvJfhe;
    this.tvJfhs = tvJfhs;
    this.tvKhdm = tvKhdm;
    this.tvKhmc = tvKhmc;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvPjdj = tvPjdj;
    this.tvPjzk = tvPjzk;
    this.tvThds = tvThds;
    this.tvThje = tvThje;
    this.tvThjs = tvThjs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomCaiwuduizhangBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and without parent-derived layout
    // params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomCaiwuduizhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the NestedScrollView itself, not the
    // parent. The manual addView that follows needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_custom_caiwuduizhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomCaiwuduizhangBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Fifteen lookups follow in field order. Each failure breaks out at once, so if tv_fhje and
      // tv_thjs are both absent, only tv_fhje is reported.
      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tv_fhds;
      TextView tvFhds = ViewBindings.findChildViewById(rootView, id);
      if (tvFhds == null) {
        break missingId;
      }

      id = R.id.tv_fhje;
      TextView tvFhje = ViewBindings.findChildViewById(rootView, id);
      if (tvFhje == null) {
        break missingId;
      }

      id = R.id.tv_fhjs;
      TextView tvFhjs = ViewBindings.findChildViewById(rootView, id);
      if (tvFhjs == null) {
        break missingId;
      }

      id = R.id.tv_jfhe;
      TextView tvJfhe = ViewBindings.findChildViewById(rootView, id);
      if (tvJfhe == null) {
        break missingId;
      }

      id = R.id.tv_jfhs;
      TextView tvJfhs = ViewBindings.findChildViewById(rootView, id);
      if (tvJfhs == null) {
        break missingId;
      }

      id = R.id.tv_khdm;
      TextView tvKhdm = ViewBindings.findChildViewById(rootView, id);
      if (tvKhdm == null) {
        break missingId;
      }

      id = R.id.tv_khmc;
      TextView tvKhmc = ViewBindings.findChildViewById(rootView, id);
      if (tvKhmc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every TextView is required, so a layout variant without this id makes bind throw instead
      // of leaving the field null.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_pjdj;
      TextView tvPjdj = ViewBindings.findChildViewById(rootView, id);
      if (tvPjdj == null) {
        break missingId;
      }

      id = R.id.tv_pjzk;
      TextView tvPjzk = ViewBindings.findChildViewById(rootView, id);
      if (tvPjzk == null) {
        break missingId;
      }

      id = R.id.tv_thds;
      TextView tvThds = ViewBindings.findChildViewById(rootView, id);
      if (tvThds == null) {
        break missingId;
      }

      id = R.id.tv_thje;
      TextView tvThje = ViewBindings.findChildViewById(rootView, id);
      if (tvThje == null) {
        break missingId;
      }

      id = R.id.tv_thjs;
      TextView tvThjs = ViewBindings.findChildViewById(rootView, id);
      if (tvThjs == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups return non-null views. The root must be a
      // NestedScrollView, or this cast throws ClassCastException.
      return new FragmentCustomCaiwuduizhangBinding((NestedScrollView) rootView, rcvData, tvFhds,
          tvFhje, tvFhjs, tvJfhe, tvJfhs, tvKhdm, tvKhmc, tvName, tvNoData, tvPjdj, tvPjzk, tvThds,
          tvThje, tvThjs);
    }
    // getResourceName maps the int id to its package:id/entry name, so the message reads, for
    // example, "...:id/tv_pjzk" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
