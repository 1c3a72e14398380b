/*
 * Maps the popup_edit_print_confirm layout onto final fields: EditTexts edtIp and edtPort,
 * ImageViews imgOne and imgTwo, and TextViews tvName, tvNo and tvYes. inflate produces the view
 * tree and passes its root to bind. bind resolves every id under that root and either builds the
 * object or throws, naming the first missing id. The instance only carries these references, and
 * nothing here reads or checks the entered text.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupEditPrintConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIp;

  @NonNull
  public final EditText edtPort;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so a binding exists only once bind has found all seven child views.
   */
  private PopupEditPrintConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText edtIp,
      @NonNull EditText edtPort, @NonNull ImageView imgOne, @NonNull ImageView imgTwo,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.edtIp = edtIp;
    this.edtPort = edtPort;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditPrintConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers without a container; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditPrintConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets the parent's LayoutParams apply without adding the
    // view, and keeps the return value as the layout root that bind expects. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_edit_print_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditPrintConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.edt_ip;
      EditText edtIp = ViewBindings.findChildViewById(rootView, id);
      if (edtIp == null) {
        break missingId;
      }

      id = R.id.edt_port;
      EditText edtPort = ViewBindings.findChildViewById(rootView, id);
      if (edtPort == null) {
        break missingId;
      }

      id = R.id.img_one;
      // R.id.img_one, img_two, tv_no and tv_yes are the same constants
      // PopupEditPriceConfirmBinding looks up. They do not clash because each lookup searches only
      // under the rootView passed in.
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_two;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new PopupEditPrintConfirmBinding((LinearLayout) rootView, edtIp, edtPort, imgOne,
          imgTwo, tvName, tvNo, tvYes);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null, for
    // example R.id.edt_port when edt_ip exists but edt_port does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
