/*
 * Binds the children of the activity_custom_detail layout, a LinearLayout root holding a
 * MagicIndicator, a CustomViewPager and a set of TextViews, to typed final fields. The inflate
 * methods inflate the layout and pass its root to bind; bind checks each ID in a fixed order and
 * builds the binding only when all are found. A missing ID stops binding with a
 * NullPointerException that carries the ID's resource name.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are final and set once by the private constructor, which only bind calls, so each holds a
 * non-null view for the binding's lifetime.
 */
public final class ActivityCustomDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateFile;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvWholeFahuochengben;

  @NonNull
  public final TextView tvWholeHuanbi2;

  @NonNull
  public final TextView tvWholeLirun;

  @NonNull
  public final TextView tvWholeLirunlv;

  @NonNull
  public final TextView tvWholeTongbi2;

  @NonNull
  public final TextView tvYewuyuan;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Arguments map one to one onto the fields of the same name, in declaration order.
   */
  private ActivityCustomDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvAddress,
      @NonNull TextView tvCreateFile, @NonNull TextView tvNote,
      @NonNull TextView tvWholeFahuochengben, @NonNull TextView tvWholeHuanbi2,
      @NonNull TextView tvWholeLirun, @NonNull TextView tvWholeLirunlv,
      @NonNull TextView tvWholeTongbi2, @NonNull TextView tvYewuyuan,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvAddress = tvAddress;
    this.tvCreateFile = tvCreateFile;
    this.tvNote = tvNote;
    this.tvWholeFahuochengben = tvWholeFahuochengben;
    this.tvWholeHuanbi2 = tvWholeHuanbi2;
    this.tvWholeLirun = tvWholeLirun;
    this.tvWholeLirunlv = tvWholeLirunlv;
    this.tvWholeTongbi2 = tvWholeTongbi2;
    this.tvYewuyuan = tvYewuyuan;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout root; the public fields are views found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityCustomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call even when attachToParent is true, so the inflater returns the
    // layout root, not the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_custom_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check jump to the error path below with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_create_file;
      TextView tvCreateFile = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFile == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_whole_fahuochengben;
      TextView tvWholeFahuochengben = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeFahuochengben == null) {
        break missingId;
      }

      id = R.id.tv_whole_huanbi2;
      TextView tvWholeHuanbi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeHuanbi2 == null) {
        break missingId;
      }

      id = R.id.tv_whole_lirun;
      TextView tvWholeLirun = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeLirun == null) {
        break missingId;
      }

      id = R.id.tv_whole_lirunlv;
      TextView tvWholeLirunlv = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeLirunlv == null) {
        break missingId;
      }

      id = R.id.tv_whole_tongbi2;
      TextView tvWholeTongbi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeTongbi2 == null) {
        break missingId;
      }

      id = R.id.tv_yewuyuan;
      TextView tvYewuyuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYewuyuan == null) {
        break missingId;
      }

      // The viewpager ID is checked last, so if it and tv_address are both absent, the error names
      // tv_address, the earlier lookup.
      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityCustomDetailBinding((LinearLayout) rootView, magicIndicator, tvAddress,
          tvCreateFile, tvNote, tvWholeFahuochengben, tvWholeHuanbi2, tvWholeLirun, tvWholeLirunlv,
          tvWholeTongbi2, tvYewuyuan, viewpager);
    }
    // Reached only by a break; getResourceName converts id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
