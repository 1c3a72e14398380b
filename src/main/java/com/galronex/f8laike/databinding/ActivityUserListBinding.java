/*
 * Binds the activity_user_list layout: it finds six child views, including a MagicIndicator, a
 * CustomViewPager and a RoundedImageView, and keeps them as final fields with the LinearLayout
 * root. Control goes from inflate to bind to the private constructor, and bind rejects the tree as
 * soon as one lookup returns null. The binding only holds references; wiring the indicator to the
 * pager is left to its callers.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final RoundedImageView imgAdd;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Holds the CustomViewPager found under R.id.viewpager; it is non-null whenever a binding
   * exists.
   */
  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private ActivityUserListBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
      @NonNull RoundedImageView imgAdd, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvSearch,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.imgAdd = imgAdd;
    this.magicIndicator = magicIndicator;
    this.relativeLayout = relativeLayout;
    this.tvSearch = tvSearch;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_list, parent, false);
    // The inflater is called with attach set to false whatever the flag says. Attachment happens
    // only here, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below skips construction and lands on the throw. Because of the
    // lookup order, et_keyword is reported first when several views are missing.
    missingId: {
      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.img_add;
      // The assignment casts the generic result to RoundedImageView, so a plain ImageView with
      // this id throws ClassCastException.
      RoundedImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The id is written in camel case in the layout, unlike the snake-case ids around it.
      // R.id.relativeLayout must match it exactly.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All six views were found. The root cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new ActivityUserListBinding((LinearLayout) rootView, etKeyword, imgAdd,
          magicIndicator, relativeLayout, tvSearch, viewpager);
    }
    // For example, a layout missing magic_indicator leaves id equal to R.id.magic_indicator. The
    // message then ends with its package:id/magic_indicator name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
