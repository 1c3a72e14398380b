/*
 * Binds the fragment_bj_look layout, whose root is a LinearLayout, to three typed children: an
 * ImageView, a MagicIndicator and a CustomViewPager from outside libraries. inflate reads
 * R.layout.fragment_bj_look and calls bind. bind looks the three ids up in order and builds the
 * binding only when all are found; otherwise it throws with the missing id's name.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBjLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final MagicIndicator miIndicator;

  /**
   * Typed as the library's CustomViewPager; any view class under vp_content that cannot be cast to
   * it throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomViewPager vpContent;

  private FragmentBjLookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgQueryconditions, @NonNull MagicIndicator miIndicator,
      @NonNull CustomViewPager vpContent) {
    this.rootView = rootView;
    this.imgQueryconditions = imgQueryconditions;
    this.miIndicator = miIndicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBjLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBjLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachToRoot false keeps the inflated root as
    // the returned view, and the attach follows by hand.
    View root = inflater.inflate(R.layout.fragment_bj_look, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBjLookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With img_queryconditions and mi_indicator present but vp_content absent, id ends as
    // R.id.vp_content, and the exception below names it.
    missingId: {
      id = R.id.img_queryconditions;
      ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryconditions == null) {
        break missingId;
      }

      id = R.id.mi_indicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.vp_content;
      CustomViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed; a root of another class throws
      // ClassCastException here.
      return new FragmentBjLookBinding((LinearLayout) rootView, imgQueryconditions, miIndicator,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
