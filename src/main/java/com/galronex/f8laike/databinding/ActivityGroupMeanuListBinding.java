/*
 * Gives typed access to the MagicIndicator, the TextView and the CustomViewPager of the
 * activity_group_meanu_list layout under a LinearLayout root. inflate builds the tree, and bind
 * looks up the three children in declaration order. bind throws for the first missing id and
 * otherwise builds the binding.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGroupMeanuListBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final MagicIndicator magicIndicator;

@NonNull
public final TextView save;

@NonNull
public final CustomViewPager viewpager;

private ActivityGroupMeanuListBinding(@NonNull LinearLayout rootView,
    @NonNull MagicIndicator magicIndicator, @NonNull TextView save,
    @NonNull CustomViewPager viewpager) {
  this.rootView = rootView;
  this.magicIndicator = magicIndicator;
  this.save = save;
  this.viewpager = viewpager;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityGroupMeanuListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityGroupMeanuListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attach is kept false so the call returns the root itself. parent, when given, only supplies
  // layout params, and it must be non-null if attachToParent is true.
  View root = inflater.inflate(R.layout.activity_group_meanu_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityGroupMeanuListBinding bind(@NonNull View rootView) {
  // On the first missing child, id holds its resource id for the error message.
  int id;
  // If magic_indicator is present but save is not, the second step breaks to the throw and
  // viewpager is never looked up.
  missingId: {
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

    id = R.id.viewpager;
    CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
    if (viewpager == null) {
      break missingId;
    }

    return new ActivityGroupMeanuListBinding((LinearLayout) rootView, magicIndicator, save,
        viewpager);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
