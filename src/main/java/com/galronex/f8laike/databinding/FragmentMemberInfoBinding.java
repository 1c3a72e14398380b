/*
 * Binds the views of the fragment_member_info layout to typed fields. Both inflate overloads
 * inflate that layout and pass its root to bind, and bind can also wrap a tree inflated elsewhere.
 * bind searches for nine descendants by ID in a fixed order and builds a binding only when all
 * nine are found. Otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FragmentMemberInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public view field here, this is never null in a built instance, because bind
   * constructs one only after all lookups have returned a view.
   */
  @NonNull
  public final LinearLayout llCanhui;

  @NonNull
  public final LinearLayout llHuifang;

  @NonNull
  public final LinearLayout llJichun;

  @NonNull
  public final LinearLayout llShexiao;

  @NonNull
  public final LinearLayout llTakeSetting;

  @NonNull
  public final RecyclerView rvMemberInfo;

  @NonNull
  public final RecyclerView rvMemberTrade;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private FragmentMemberInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llCanhui, @NonNull LinearLayout llHuifang,
      @NonNull LinearLayout llJichun, @NonNull LinearLayout llShexiao,
      @NonNull LinearLayout llTakeSetting, @NonNull RecyclerView rvMemberInfo,
      @NonNull RecyclerView rvMemberTrade, @NonNull TextView tvAddRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCanhui = llCanhui;
    this.llHuifang = llHuifang;
    this.llJichun = llJichun;
    this.llShexiao = llShexiao;
    this.llTakeSetting = llTakeSetting;
    this.rvMemberInfo = rvMemberInfo;
    this.rvMemberTrade = rvMemberTrade;
    this.tvAddRecord = tvAddRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_member_info, parent, false);
    // Attachment is done by hand here, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a search yields null the break
    // leaves id naming the view that was not found. For example, if ll_canhui is present but
    // ll_huifang is not, control skips every later lookup and the return, and the exception names
    // ll_huifang.
    missingId: {
      id = R.id.ll_canhui;
      LinearLayout llCanhui = ViewBindings.findChildViewById(rootView, id);
      if (llCanhui == null) {
        break missingId;
      }

      id = R.id.ll_huifang;
      LinearLayout llHuifang = ViewBindings.findChildViewById(rootView, id);
      if (llHuifang == null) {
        break missingId;
      }

      id = R.id.ll_jichun;
      LinearLayout llJichun = ViewBindings.findChildViewById(rootView, id);
      if (llJichun == null) {
        break missingId;
      }

      id = R.id.ll_shexiao;
      LinearLayout llShexiao = ViewBindings.findChildViewById(rootView, id);
      if (llShexiao == null) {
        break missingId;
      }

      id = R.id.ll_take_setting;
      LinearLayout llTakeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTakeSetting == null) {
        break missingId;
      }

      id = R.id.rv_member_info;
      RecyclerView rvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberInfo == null) {
        break missingId;
      }

      id = R.id.rv_member_trade;
      RecyclerView rvMemberTrade = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberTrade == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      TextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentMemberInfoBinding((NestedScrollView) rootView, llCanhui, llHuifang,
          llJichun, llShexiao, llTakeSetting, rvMemberInfo, rvMemberTrade, tvAddRecord, tvTitle);
    }
    // getResourceName gives the ID in package:type/entry form, so the message shows a readable
    // name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
