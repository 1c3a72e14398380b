/*
 * Holds typed references to the views of the fragment_home_two layout, whose outer container is a
 * LinearLayout. An instance comes from either inflate overload, which inflates the layout and
 * passes the tree to bind, or from calling bind on a tree inflated elsewhere. bind looks up ten
 * child views by id in a fixed order and builds the object only when all of them are found, so
 * every public field is non-null once an instance exists.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are immutable: the class is final and each reference is set once in the private
 * constructor.
 */
public final class FragmentHomeTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final ImageView imgTiaojian;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final TextView topRightTv;

  @NonNull
  public final CustomViewPager viewpager;

  private FragmentHomeTwoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout centerRl,
      @NonNull ImageView imgQueryconditions, @NonNull ImageView imgTiaojian,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout statusBarView,
      @NonNull LinearLayout titleBack, @NonNull TextView titleName, @NonNull ImageView topRightIv,
      @NonNull TextView topRightTv, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.imgQueryconditions = imgQueryconditions;
    this.imgTiaojian = imgTiaojian;
    this.magicIndicator = magicIndicator;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightTv = topRightTv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never given to the inflater; a supplied parent only provides layout
    // parameters here, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if center_rl resolves but img_queryconditions does not, the remaining
    // eight lookups are skipped and the error names img_queryconditions.
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.img_queryconditions;
      ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryconditions == null) {
        break missingId;
      }

      id = R.id.img_tiaojian;
      ImageView imgTiaojian = ViewBindings.findChildViewById(rootView, id);
      if (imgTiaojian == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.titleBack;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.top_right_iv;
      ImageView topRightIv = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv == null) {
        break missingId;
      }

      id = R.id.top_right_tv;
      TextView topRightTv = ViewBindings.findChildViewById(rootView, id);
      if (topRightTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails with a
      // ClassCastException instead of the missing-id error.
      return new FragmentHomeTwoBinding((LinearLayout) rootView, centerRl, imgQueryconditions,
          imgTiaojian, magicIndicator, statusBarView, titleBack, titleName, topRightIv, topRightTv,
          viewpager);
    }
    // Reached only through a break. The id is turned into its full resource name for the message,
    // and that lookup itself throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
