/*
 * Binds the activity_user_info layout: it inflates or accepts a view tree, finds seven child views
 * by id and holds them as final fields beside the LinearLayout root. Either inflate overload ends
 * in bind, and bind builds the instance only after every lookup returns non-null. A missing view
 * stops binding with a NullPointerException naming its id.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNickName;

  @NonNull
  public final LinearLayout llAboutMe;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final LinearLayout llYs;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances only come from bind. Every argument has already passed a null check
   * there.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtNickName, @NonNull LinearLayout llAboutMe,
      @NonNull LinearLayout llTest, @NonNull LinearLayout llYs, @NonNull TextView save,
      @NonNull TextView tvGroup, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.edtNickName = edtNickName;
    this.llAboutMe = llAboutMe;
    this.llTest = llTest;
    this.llYs = llYs;
    this.save = save;
    this.tvGroup = tvGroup;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. If attachToParent is true, parent must be
    // non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. The id variable keeps the last id tried, so the
    // error below names the view that was missing.
    missingId: {
      id = R.id.edt_nick_name;
      EditText edtNickName = ViewBindings.findChildViewById(rootView, id);
      if (edtNickName == null) {
        break missingId;
      }

      id = R.id.ll_about_me;
      LinearLayout llAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (llAboutMe == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.ll_ys;
      LinearLayout llYs = ViewBindings.findChildViewById(rootView, id);
      if (llYs == null) {
        break missingId;
      }

      // R.id.save is only looked up under this rootView, so a view with the same id in another
      // layout's tree does not affect the result.
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, edtNickName, llAboutMe, llTest,
          llYs, save, tvGroup, tvPhone);
    }
    // If tv_group is absent, id still holds R.id.tv_group. getResourceName then turns it into a
    // package:id/tv_group name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
