/*
 * Binds the views of the qr_code2_activity_new layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each of the nineteen child ids in a fixed order and stops at the first one
 * that is absent. Otherwise it passes all of them, with the root, to the private constructor. The
 * object keeps only those references and never changes them, and getRoot returns the FrameLayout
 * that holds the whole tree.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.king.view.viewfinderview.ViewfinderView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; every field is final and set once in that call.
 */
public final class QrCode2ActivityNewBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot; it gets its type from the cast in bind, so the
   * layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * EditText found by id editCode; like every other public field it is non-null once bind has
   * returned.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final FrameLayout flQRView;

  @NonNull
  public final ImageView ivCodeDelete;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final LinearLayout llCodeDelete;

  @NonNull
  public final LinearLayout llInfrared;

  @NonNull
  public final LinearLayout llQrMain;

  @NonNull
  public final LinearLayout llSmTotal;

  @NonNull
  public final ImageView moScannerBack;

  /**
   * CameraX PreviewView found by id previewView; this class only holds the reference and starts
   * nothing on it.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * RecyclerView found by id rv_sm_list; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSmList;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final TextView tvHwTotal;

  @NonNull
  public final TextView tvSmTotal;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  @NonNull
  public final FrameLayout zxingTitle;

  /**
   * Takes the root and the nineteen children in the same order that bind passes them. Several
   * parameters share a type: five TextViews, five LinearLayouts and three ImageViews. So a
   * reordered argument in bind would still compile but put the wrong view into a field.
   */
  private QrCode2ActivityNewBinding(@NonNull FrameLayout rootView, @NonNull EditText editCode,
      @NonNull FrameLayout flQRView, @NonNull ImageView ivCodeDelete,
      @NonNull ImageView ivFlashlight, @NonNull LinearLayout llCodeDelete,
      @NonNull LinearLayout llInfrared, @NonNull LinearLayout llQrMain,
      @NonNull LinearLayout llSmTotal, @NonNull ImageView moScannerBack,
      @NonNull PreviewView previewView, @NonNull RecyclerView rvSmList,
      @NonNull LinearLayout statusBarView, @NonNull TextView tvHwTotal, @NonNull TextView tvSmTotal,
      @NonNull TextView tvSure, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull ViewfinderView viewfinderView, @NonNull FrameLayout zxingTitle) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.flQRView = flQRView;
    this.ivCodeDelete = ivCodeDelete;
    this.ivFlashlight = ivFlashlight;
    this.llCodeDelete = llCodeDelete;
    this.llInfrared = llInfrared;
    this.llQrMain = llQrMain;
    this.llSmTotal = llSmTotal;
    this.moScannerBack = moScannerBack;
    this.previewView = previewView;
    this.rvSmList = rvSmList;
    this.statusBarView = statusBarView;
    this.tvHwTotal = tvHwTotal;
    this.tvSmTotal = tvSmTotal;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewfinderView = viewfinderView;
    this.zxingTitle = zxingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCode2ActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCode2ActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. The call then returns the layout's own root, which bind needs, instead
    // of parent.
    View root = inflater.inflate(R.layout.qr_code2_activity_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one from inflate. rootView must be a
   * FrameLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static QrCode2ActivityNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // Through the labeled block, each failed lookup jumps past the return straight to the error
    // path while id still holds the failing resource id.
    missingId: {
      // Lookup order decides which id is reported: if editCode is present but flQRView is absent,
      // the block exits at the second step and names flQRView, even if later views are missing
      // too.
      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.flQRView;
      FrameLayout flQRView = ViewBindings.findChildViewById(rootView, id);
      if (flQRView == null) {
        break missingId;
      }

      id = R.id.iv_code_delete;
      ImageView ivCodeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeDelete == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ll_code_delete;
      LinearLayout llCodeDelete = ViewBindings.findChildViewById(rootView, id);
      if (llCodeDelete == null) {
        break missingId;
      }

      id = R.id.llInfrared;
      LinearLayout llInfrared = ViewBindings.findChildViewById(rootView, id);
      if (llInfrared == null) {
        break missingId;
      }

      id = R.id.ll_qr_main;
      LinearLayout llQrMain = ViewBindings.findChildViewById(rootView, id);
      if (llQrMain == null) {
        break missingId;
      }

      id = R.id.ll_sm_total;
      LinearLayout llSmTotal = ViewBindings.findChildViewById(rootView, id);
      if (llSmTotal == null) {
        break missingId;
      }

      id = R.id.mo_scanner_back;
      ImageView moScannerBack = ViewBindings.findChildViewById(rootView, id);
      if (moScannerBack == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rv_sm_list;
      RecyclerView rvSmList = ViewBindings.findChildViewById(rootView, id);
      if (rvSmList == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_hw_total;
      TextView tvHwTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvHwTotal == null) {
        break missingId;
      }

      id = R.id.tv_sm_total;
      TextView tvSmTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSmTotal == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      id = R.id.zxing_title;
      FrameLayout zxingTitle = ViewBindings.findChildViewById(rootView, id);
      if (zxingTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view.
      return new QrCode2ActivityNewBinding((FrameLayout) rootView, editCode, flQRView,
          ivCodeDelete, ivFlashlight, llCodeDelete, llInfrared, llQrMain, llSmTotal, moScannerBack,
          previewView, rvSmList, statusBarView, tvHwTotal, tvSmTotal, tvSure, tvTip, tvTitle,
          viewfinderView, zxingTitle);
    }
    // getResourceName turns the int into its package-qualified name, such as package:id/tv_tip,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that handles a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
