/*
 * Binds the fragment_task_gwgh layout, a LinearLayout root holding a MagicIndicator and a
 * CustomViewPager, to typed final fields. inflate inflates the layout and passes the root to bind.
 * bind finds both children by id and builds the binding, or throws an exception naming the first
 * id it could not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTaskGwghBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miGwghIndicator;

  @NonNull
  public final CustomViewPager vpGwghContent;

  private FragmentTaskGwghBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miGwghIndicator, @NonNull CustomViewPager vpGwghContent) {
    this.rootView = rootView;
    this.miGwghIndicator = miGwghIndicator;
    this.vpGwghContent = vpGwghContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskGwghBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskGwghBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own LinearLayout; when attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_task_gwgh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskGwghBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The indicator is checked before the pager, and id keeps the one last tried, so if both are
    // missing only mi_gwgh_indicator is reported.
    missingId: {
      id = R.id.mi_gwgh_indicator;
      MagicIndicator miGwghIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miGwghIndicator == null) {
        break missingId;
      }

      id = R.id.vp_gwgh_content;
      CustomViewPager vpGwghContent = ViewBindings.findChildViewById(rootView, id);
      if (vpGwghContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // both children were found.
      return new FragmentTaskGwghBinding((LinearLayout) rootView, miGwghIndicator, vpGwghContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's package:type/name form, which is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
