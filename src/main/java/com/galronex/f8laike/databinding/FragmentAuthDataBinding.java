/*
 * Binds the auth-data fragment layout, whose root is a DrawerLayout, to typed view references.
 * inflate builds the tree from R.layout.fragment_auth_data and calls bind. bind first casts the
 * root, then finds seventeen child views by id in a fixed order and passes them all to the private
 * constructor. The root is exposed twice, privately through getRoot and publicly as drawerLayout,
 * and both hold the same object. A binding is returned only when every lookup succeeds; otherwise
 * bind throws with the name of the first missing id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAuthDataBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so no id lookup backs this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgMeau;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayoutData;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  /**
   * Typed ImageView, unlike the TextView fields around it. The lookup for tv_search assigns to an
   * ImageView, so a view of an unrelated class there throws ClassCastException.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, once as rootView and once as drawerLayout, and stores both references
   * as given.
   */
  private FragmentAuthDataBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch,
      @NonNull ImageView imgMeau, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTip, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioGroup radiogroup, @NonNull RecyclerView rcv, @NonNull RecyclerView rcvResult,
      @NonNull SmartRefreshLayout refreshLayoutData, @NonNull TextView tvDrawCancel,
      @NonNull TextView tvDrawEnsure, @NonNull TextView tvLine, @NonNull TextView tvName,
      @NonNull ImageView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.imgMeau = imgMeau;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.llTip = llTip;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcv = rcv;
    this.rcvResult = rcvResult;
    this.refreshLayoutData = refreshLayoutData;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, the class bind casts the root to.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no LayoutParams from any
   * container.
   */
  @NonNull
  public static FragmentAuthDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what gets bound; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_auth_data, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, as long as its root is a DrawerLayout.
   */
  @NonNull
  public static FragmentAuthDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of the wrong class fails with
      // ClassCastException before any missing-view check. The same cast result later fills the
      // drawerLayout field.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edt_search;
      // The search covers rootView's descendants. The generic result is cast to EditText here, so
      // an unrelated view class under edt_search throws ClassCastException rather than breaking
      // out.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_meau;
      ImageView imgMeau = ViewBindings.findChildViewById(rootView, id);
      if (imgMeau == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.refreshLayout_data;
      // SmartRefreshLayout is a library class, but the lookup only compares ids, so it is found
      // the same way as the platform views.
      SmartRefreshLayout refreshLayoutData = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutData == null) {
        break missingId;
      }

      id = R.id.tv_draw_cancel;
      TextView tvDrawCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCancel == null) {
        break missingId;
      }

      id = R.id.tv_draw_ensure;
      TextView tvDrawEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawEnsure == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root as both rootView and drawerLayout; this cast repeats the one made at the
      // start of the block, so it cannot fail here.
      return new FragmentAuthDataBinding((DrawerLayout) rootView, drawerLayout, edtSearch, imgMeau,
          llEmpty, llSearch, llTip, radioOne, radioTwo, radiogroup, rcv, rcvResult,
          refreshLayoutData, tvDrawCancel, tvDrawEnsure, tvLine, tvName, tvSearch, tvTitle);
    }
    // If rcv_result is missing but the earlier views exist, id ends as R.id.rcv_result and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception makes a layout that lacks any of these ids fail at bind time, before
    // any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
