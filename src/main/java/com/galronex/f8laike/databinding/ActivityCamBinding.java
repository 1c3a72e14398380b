/*
 * Wraps the activity_cam layout in one object with a typed field for each of eight required child
 * views, plus the ConstraintLayout root. inflate builds the view tree and hands its root to bind.
 * bind looks up each id under that root in a fixed order and either passes every view found to the
 * private constructor or throws. Callers therefore get a fully populated object or an exception,
 * never one with a null field.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.king.view.viewfinderview.ViewfinderView;

public final class ActivityCamBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root it is given to ConstraintLayout,
   * so a layout whose top element is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Typed as plain View, so any widget class under img_qr_box satisfies the lookup, and callers
   * see only View methods unless they cast.
   */
  @NonNull
  public final View imgQrBox;

  @NonNull
  public final TextView lblSubTitle;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView scannerBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnFlash,
      @NonNull FrameLayout flTitle, @NonNull View imgQrBox, @NonNull TextView lblSubTitle,
      @NonNull PreviewView previewView, @NonNull ImageView scannerBack, @NonNull TextView tvTitle,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.flTitle = flTitle;
    this.imgQrBox = imgQrBox;
    this.lblSubTitle = lblSubTitle;
    this.previewView = previewView;
    this.scannerBack = scannerBack;
    this.tvTitle = tvTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent to build layout params from,
    // and the view comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned view is the layout root
    // itself and not parent; parent still supplies layout params. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so inflate throws exactly what bind throws when the layout lacks a
    // required id.
    return bind(root);
  }

  @NonNull
  public static ActivityCamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null: if btn_flash and tv_title were both
      // absent, the message would name only btn_flash.
      id = R.id.btn_flash;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.img_qr_box;
      View imgQrBox = ViewBindings.findChildViewById(rootView, id);
      if (imgQrBox == null) {
        break missingId;
      }

      id = R.id.lbl_subTitle;
      TextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanner_back;
      ImageView scannerBack = ViewBindings.findChildViewById(rootView, id);
      if (scannerBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast runs last, so a missing id is
      // reported before a wrong root type.
      return new ActivityCamBinding((ConstraintLayout) rootView, btnFlash, flTitle, imgQrBox,
          lblSubTitle, previewView, scannerBack, tvTitle, viewfinderView);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
