/*
 * Binds the activity_wholesale_out layout: it finds an ImageView, a MagicIndicator and a
 * CustomViewPager under a LinearLayout root, and keeps them as final fields. Control runs from
 * either inflate overload into bind, which constructs the binding only when all three lookups
 * succeed. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityWholesaleOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ImageView found under R.id.img_queryconditions; it is never null once the binding
   * exists.
   */
  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Private; bind is the only caller, and it supplies views that have already passed null checks.
   */
  private ActivityWholesaleOutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgQueryconditions, @NonNull MagicIndicator magicIndicator,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.imgQueryconditions = imgQueryconditions;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWholesaleOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWholesaleOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The flag is honoured just below, where a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_wholesale_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWholesaleOutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here, and id keeps the value that failed. Lookups go in order:
    // img_queryconditions, magic_indicator, viewpager.
    missingId: {
      id = R.id.img_queryconditions;
      ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryconditions == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // The assignment casts to MagicIndicator. A view of another type with this id throws
      // ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Constructed only after all three views are found. The root cast requires the layout's top
      // view to be a LinearLayout.
      return new ActivityWholesaleOutBinding((LinearLayout) rootView, imgQueryconditions,
          magicIndicator, viewpager);
    }
    // For example, if only viewpager is missing, the first two lookups pass. id is left as
    // R.id.viewpager, and the message ends with package:id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
