/*
 * Binds the activity_add_vip layout: a LinearLayout root holding three EditText fields, four
 * LinearLayout containers and five TextView fields. inflate builds the tree and hands its root to
 * bind. bind looks up all twelve by id in declaration order and constructs the binding only when
 * none is null; the first null ends the search and raises an exception naming that id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityAddVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNickName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout llBsd;

  @NonNull
  public final LinearLayout llDg;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llSd;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvGaogou;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root and the twelve children in the same order as the field declarations; bind is
   * its only caller and passes only non-null views.
   */
  private ActivityAddVipBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull EditText edtNickName, @NonNull EditText edtPhone, @NonNull LinearLayout llBsd,
      @NonNull LinearLayout llDg, @NonNull LinearLayout llGender, @NonNull LinearLayout llSd,
      @NonNull TextView save, @NonNull TextView tvGaogou, @NonNull TextView tvGender,
      @NonNull TextView tvStore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtNickName = edtNickName;
    this.edtPhone = edtPhone;
    this.llBsd = llBsd;
    this.llDg = llDg;
    this.llGender = llGender;
    this.llSd = llSd;
    this.save = save;
    this.tvGaogou = tvGaogou;
    this.tvGender = tvGender;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but attachToRoot is false; the addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.activity_add_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so if the first four succeed and ll_dg is absent, id
      // still holds R.id.ll_dg when the break leaves the block.
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_nick_name;
      EditText edtNickName = ViewBindings.findChildViewById(rootView, id);
      if (edtNickName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ll_bsd;
      LinearLayout llBsd = ViewBindings.findChildViewById(rootView, id);
      if (llBsd == null) {
        break missingId;
      }

      id = R.id.ll_dg;
      LinearLayout llDg = ViewBindings.findChildViewById(rootView, id);
      if (llDg == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_sd;
      LinearLayout llSd = ViewBindings.findChildViewById(rootView, id);
      if (llSd == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_gaogou;
      TextView tvGaogou = ViewBindings.findChildViewById(rootView, id);
      if (tvGaogou == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new ActivityAddVipBinding((LinearLayout) rootView, edtName, edtNickName, edtPhone,
          llBsd, llDg, llGender, llSd, save, tvGaogou, tvGender, tvStore, tvTime);
    }
    // This point is reached only through a break, and the exception is a NullPointerException
    // carrying the resource name, such as the name for tv_time when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
