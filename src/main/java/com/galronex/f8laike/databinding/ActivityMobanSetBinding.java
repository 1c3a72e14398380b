/*
 * Binds the views of the activity_moban_set layout into typed final fields, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind; bind can also be called directly on a view inflated elsewhere. bind looks up nine
 * child ids in a fixed order and calls the private constructor only when all of them are found.
 * The first absent id ends bind with a NullPointerException that names it, so a binding object
 * never holds a null field.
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

import com.galronex.f8laike.R;

public final class ActivityMobanSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and it is the same view that bind searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgSelectOne;

  @NonNull
  public final ImageView imgSelectTwo;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameTwo;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityMobanSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOne,
      @NonNull ImageView imgSelectOne, @NonNull ImageView imgSelectTwo, @NonNull ImageView imgTwo,
      @NonNull RelativeLayout rlOne, @NonNull RelativeLayout rlTwo, @NonNull TextView save,
      @NonNull TextView tvNameOne, @NonNull TextView tvNameTwo) {
    this.rootView = rootView;
    this.imgOne = imgOne;
    this.imgSelectOne = imgSelectOne;
    this.imgSelectTwo = imgSelectTwo;
    this.imgTwo = imgTwo;
    this.rlOne = rlOne;
    this.rlTwo = rlTwo;
    this.save = save;
    this.tvNameOne = tvNameOne;
    this.tvNameTwo = tvNameTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityMobanSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand. The parent is
   * used only to generate layout params, and the binding's root is the inflated view itself, not
   * the parent.
   */
  @NonNull
  public static ActivityMobanSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_moban_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown after the root
    // has already been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMobanSetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_select_one;
      ImageView imgSelectOne = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectOne == null) {
        break missingId;
      }

      id = R.id.img_select_two;
      ImageView imgSelectTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectTwo == null) {
        break missingId;
      }

      id = R.id.img_two;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.rl_one;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rl_two;
      RelativeLayout rlTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_name_one;
      TextView tvNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      TextView tvNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTwo == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all nine lookups succeed, so a root of another
      // type fails here with a ClassCastException rather than with the missing-view error.
      return new ActivityMobanSetBinding((LinearLayout) rootView, imgOne, imgSelectOne,
          imgSelectTwo, imgTwo, rlOne, rlTwo, save, tvNameOne, tvNameTwo);
    }
    // id still holds the value set just before the failed lookup. For example, if img_select_two
    // is absent, the two earlier lookups succeeded and the message names img_select_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
