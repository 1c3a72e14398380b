/*
 * Gathers the twelve required child views of the activity_member_sign_add layout, a LinearLayout
 * root, into final typed fields: one EditText, four LinearLayouts, one RecyclerView and six
 * TextViews. bind checks the twelve IDs in declaration order and stops at the first absent one. It
 * then throws a NullPointerException carrying that ID's resource name. Both inflate overloads
 * build the view tree and delegate to bind. The private constructor is called nowhere else, so
 * every field of a returned binding refers to a found view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityMemberSignAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSignDkjf;

  /**
   * llNote and tvNote, llSignVipName and tvSignVipName, and llTime and tvTime are separate views
   * with separate IDs. bind checks each one on its own, so a layout needs all six.
   */
  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llSignVip;

  @NonNull
  public final LinearLayout llSignVipName;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Uses the same R.id.rv_hf_icon constant as ActivityMemberReturnVisitBinding. Each binding
   * searches only under its own root, so the two fields refer to views in their own layouts.
   */
  @NonNull
  public final RecyclerView rvHfIcon;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSignDqjf;

  @NonNull
  public final TextView tvSignVipName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, and reached only from bind after all twelve lookups returned non-null, which is what
   * lets every field be marked NonNull.
   */
  private ActivityMemberSignAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSignDkjf, @NonNull LinearLayout llNote, @NonNull LinearLayout llSignVip,
      @NonNull LinearLayout llSignVipName, @NonNull LinearLayout llTime,
      @NonNull RecyclerView rvHfIcon, @NonNull TextView tvCardNum, @NonNull TextView tvNote,
      @NonNull TextView tvSignDqjf, @NonNull TextView tvSignVipName, @NonNull TextView tvTime,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.etSignDkjf = etSignDkjf;
    this.llNote = llNote;
    this.llSignVip = llSignVip;
    this.llSignVipName = llSignVipName;
    this.llTime = llTime;
    this.rvHfIcon = rvHfIcon;
    this.tvCardNum = tvCardNum;
    this.tvNote = tvNote;
    this.tvSignDqjf = tvSignDqjf;
    this.tvSignVipName = tvSignVipName;
    this.tvTime = tvTime;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSignAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place getRoot() in the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSignAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; parent, if given, only shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_member_sign_add, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSignAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first of twelve checks; each later step reassigns id just before its lookup so a break
      // always leaves the failing ID in id.
      id = R.id.et_sign_dkjf;
      EditText etSignDkjf = ViewBindings.findChildViewById(rootView, id);
      if (etSignDkjf == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      // Checked before ll_sign_vip_name, so if both are absent the message names ll_sign_vip.
      id = R.id.ll_sign_vip;
      LinearLayout llSignVip = ViewBindings.findChildViewById(rootView, id);
      if (llSignVip == null) {
        break missingId;
      }

      id = R.id.ll_sign_vip_name;
      LinearLayout llSignVipName = ViewBindings.findChildViewById(rootView, id);
      if (llSignVipName == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rv_hf_icon;
      // A view found under this ID that is not a RecyclerView throws ClassCastException on
      // assignment, not the missing-view error.
      RecyclerView rvHfIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvHfIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_sign_dqjf;
      TextView tvSignDqjf = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDqjf == null) {
        break missingId;
      }

      id = R.id.tv_sign_vip_name;
      TextView tvSignVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignVipName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The last lookup. A break here means the eleven earlier views were found and id is
      // R.id.tv_upload.
      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a wrong root class is detected after, not
      // before, the child checks.
      return new ActivityMemberSignAddBinding((LinearLayout) rootView, etSignDkjf, llNote,
          llSignVip, llSignVipName, llTime, rvHfIcon, tvCardNum, tvNote, tvSignDqjf, tvSignVipName,
          tvTime, tvUpload);
    }
    // For example, with ll_time missing, id was set to R.id.ll_time just before its failed lookup,
    // so that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
