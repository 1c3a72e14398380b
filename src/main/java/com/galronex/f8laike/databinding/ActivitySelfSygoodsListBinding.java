/*
 * Binds the activity_self_sygoods_list layout to typed fields, so callers reach its nineteen child
 * views without calling findViewById themselves. Callers can inflate the layout through one of the
 * two inflate methods, both of which end in bind, or they can pass an already inflated root
 * straight to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only when all of them are found, so a returned object never holds a null view. If
 * the layout lacks any of these ids, bind throws and names the first id that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Holds the root and its child views for one inflated copy of the layout; every field is final and
 * set once by the constructor, so another copy of the layout needs its own binding.
 */
public final class ActivitySelfSygoodsListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a layout with another root type fails with ClassCastException after all
   * its children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clJs;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ConstraintLayout clSelfMemberInfo;

  @NonNull
  public final ConstraintLayout llSelfInfo;

  @NonNull
  public final LinearLayout llSelfVip;

  @NonNull
  public final RelativeLayout rlSelfTime;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSelfGoods;

  @NonNull
  public final TextView tvSelfCancel;

  @NonNull
  public final TextView tvSelfInfoTitle;

  @NonNull
  public final TextView tvSelfJe;

  @NonNull
  public final TextView tvSelfJs;

  @NonNull
  public final TextView tvSelfMember;

  @NonNull
  public final TextView tvSelfMoney;

  @NonNull
  public final TextView tvSelfNum;

  @NonNull
  public final TextView tvSelfTime;

  @NonNull
  public final TextView tvSelfYhje;

  @NonNull
  public final TextView tvVipMobile;

  @NonNull
  public final TextView tvVipName;

  /**
   * Declared as an ImageView although its name begins with tv, so callers must treat it as an
   * image view, not a text view.
   */
  @NonNull
  public final ImageView tvVipPic;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivitySelfSygoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clJs, @NonNull ConstraintLayout clMember,
      @NonNull ConstraintLayout clSelfMemberInfo, @NonNull ConstraintLayout llSelfInfo,
      @NonNull LinearLayout llSelfVip, @NonNull RelativeLayout rlSelfTime,
      @NonNull RecyclerView rvSelfGoods, @NonNull TextView tvSelfCancel,
      @NonNull TextView tvSelfInfoTitle, @NonNull TextView tvSelfJe, @NonNull TextView tvSelfJs,
      @NonNull TextView tvSelfMember, @NonNull TextView tvSelfMoney, @NonNull TextView tvSelfNum,
      @NonNull TextView tvSelfTime, @NonNull TextView tvSelfYhje, @NonNull TextView tvVipMobile,
      @NonNull TextView tvVipName, @NonNull ImageView tvVipPic) {
    this.rootView = rootView;
    this.clJs = clJs;
    this.clMember = clMember;
    this.clSelfMemberInfo = clSelfMemberInfo;
    this.llSelfInfo = llSelfInfo;
    this.llSelfVip = llSelfVip;
    this.rlSelfTime = rlSelfTime;
    this.rvSelfGoods = rvSelfGoods;
    this.tvSelfCancel = tvSelfCancel;
    this.tvSelfInfoTitle = tvSelfInfoTitle;
    this.tvSelfJe = tvSelfJe;
    this.tvSelfJs = tvSelfJs;
    this.tvSelfMember = tvSelfMember;
    this.tvSelfMoney = tvSelfMoney;
    this.tvSelfNum = tvSelfNum;
    this.tvSelfTime = tvSelfTime;
    this.tvSelfYhje = tvSelfYhje;
    this.tvVipMobile = tvVipMobile;
    this.tvVipName = tvVipName;
    this.tvVipPic = tvVipPic;
  }

  /**
   * Returns the view held since construction, never a new one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivitySelfSygoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivitySelfSygoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs; a non-null parent still lets LayoutInflater build fitting layout params.
    View root = inflater.inflate(R.layout.activity_self_sygoods_list, parent, false);
    // Adding the root by hand after inflation gives the same attached result as inflating with
    // attach set to true, while keeping the reference to the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout; each lookup uses ViewBindings.findChildViewById,
   * and the first null result stops the chain.
   */
  @NonNull
  public static ActivitySelfSygoodsListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then holds the view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls to the throw below;
    // when the block runs to its end it returns, so the throw is never reached.
    missingId: {
      // id is reassigned before each lookup, so it always names the view being checked; for
      // example, if cl_js is found but cl_member is not, id holds R.id.cl_member at the break.
      id = R.id.cl_js;
      ConstraintLayout clJs = ViewBindings.findChildViewById(rootView, id);
      if (clJs == null) {
        break missingId;
      }

      id = R.id.cl_member;
      ConstraintLayout clMember = ViewBindings.findChildViewById(rootView, id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.cl_self_member_info;
      ConstraintLayout clSelfMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSelfMemberInfo == null) {
        break missingId;
      }

      id = R.id.ll_self_info;
      ConstraintLayout llSelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSelfInfo == null) {
        break missingId;
      }

      id = R.id.ll_self_vip;
      LinearLayout llSelfVip = ViewBindings.findChildViewById(rootView, id);
      if (llSelfVip == null) {
        break missingId;
      }

      id = R.id.rl_self_time;
      RelativeLayout rlSelfTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfTime == null) {
        break missingId;
      }

      id = R.id.rv_self_goods;
      RecyclerView rvSelfGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvSelfGoods == null) {
        break missingId;
      }

      id = R.id.tv_self_cancel;
      TextView tvSelfCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCancel == null) {
        break missingId;
      }

      id = R.id.tv_self_info_title;
      TextView tvSelfInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_self_je;
      TextView tvSelfJe = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfJe == null) {
        break missingId;
      }

      id = R.id.tv_self_js;
      TextView tvSelfJs = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfJs == null) {
        break missingId;
      }

      id = R.id.tv_self_member;
      TextView tvSelfMember = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfMember == null) {
        break missingId;
      }

      id = R.id.tv_self_money;
      TextView tvSelfMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfMoney == null) {
        break missingId;
      }

      id = R.id.tv_self_num;
      TextView tvSelfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNum == null) {
        break missingId;
      }

      id = R.id.tv_self_time;
      TextView tvSelfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTime == null) {
        break missingId;
      }

      id = R.id.tv_self_yhje;
      TextView tvSelfYhje = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfYhje == null) {
        break missingId;
      }

      id = R.id.tv_vip_mobile;
      TextView tvVipMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMobile == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_pic;
      ImageView tvVipPic = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPic == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast of rootView happens
      // here, after the lookups, so a wrong root type shows up as ClassCastException rather than
      // as the missing-view message.
      return new ActivitySelfSygoodsListBinding((ConstraintLayout) rootView, clJs, clMember,
          clSelfMemberInfo, llSelfInfo, llSelfVip, rlSelfTime, rvSelfGoods, tvSelfCancel,
          tvSelfInfoTitle, tvSelfJe, tvSelfJs, tvSelfMember, tvSelfMoney, tvSelfNum, tvSelfTime,
          tvSelfYhje, tvVipMobile, tvVipName, tvVipPic);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
