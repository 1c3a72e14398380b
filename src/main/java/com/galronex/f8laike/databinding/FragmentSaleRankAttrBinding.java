/*
 * Wraps the fragment_sale_rank_attr layout, exposing an ImageView, a MagicIndicator and a
 * CustomViewPager as typed fields. inflate builds the tree and passes it to bind, which resolves
 * the three children in order and throws naming the first absent id. Nothing here connects the
 * indicator to the pager; callers wire them up after binding.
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

public final class FragmentSaleRankAttrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final MagicIndicator miIndicator;

  /**
   * Typed as CustomViewPager, so the layout must declare that class under vp_content, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager vpContent;

  private FragmentSaleRankAttrBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSaleRankAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_ attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleRankAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself; the parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_sale_rank_attr, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleRankAttrBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    // Any break below skips the return and reaches the throw with id set to the view not found.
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

      // All three lookups succeeded; the cast needs the layout's root to be a LinearLayout.
      return new FragmentSaleRankAttrBinding((LinearLayout) rootView, imgQueryconditions,
          miIndicator, vpContent);
    }
    // For example, a missing mi_indicator leaves id at R.id.mi_indicator, and the message ends
    // with id/mi_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
