/*
 * Binds the views of the activity_authorization_data_list layout, rooted in a LinearLayout, to
 * typed final fields. The inflate overloads create the hierarchy and pass it to bind. bind returns
 * a binding only when every id is found and otherwise throws a NullPointerException naming the
 * first missing one.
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

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAuthorizationDataListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivityAuthorizationDataListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKeyword, @NonNull MagicIndicator magicIndicator, @NonNull TextView save,
      @NonNull TextView tvSearch, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.magicIndicator = magicIndicator;
    this.save = save;
    this.tvSearch = tvSearch;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the new root; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_authorization_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationDataListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Same early-exit scheme: the five lookups run in field order and the first absent one breaks
    // out with its id kept for the message.
    missingId: {
      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // Unlike the DrawerLayout binding, the root is cast only here, after all lookups, so a root
      // that is not a LinearLayout fails with ClassCastException only once every id has been
      // found.
      return new ActivityAuthorizationDataListBinding((LinearLayout) rootView, etKeyword,
          magicIndicator, save, tvSearch, viewpager);
    }
    // Converts the numeric id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
