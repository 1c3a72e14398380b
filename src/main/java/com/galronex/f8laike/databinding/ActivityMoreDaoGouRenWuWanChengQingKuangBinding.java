/*
 * Binds the views of the activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang layout, whose root is a
 * DrawerLayout, into typed final fields. The inflate overloads build the view tree and pass its
 * root to bind. bind casts the root first, then looks up eleven child ids in a fixed order, and
 * calls the private constructor only when every one is found. A missing id ends bind with a
 * NullPointerException naming that id, so callers never see a half-filled binding.
 * ActivityNomalListBinding has the same fields and lookup order, but each class reads its own
 * layout resource.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMoreDaoGouRenWuWanChengQingKuangBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since bind passes the one cast root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not found by id: it is the root view itself, so it exists whenever bind is given a
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final RadioButton rbTable;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Private, so instances exist only after bind has verified every lookup.
   */
  private ActivityMoreDaoGouRenWuWanChengQingKuangBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView imgQueryconditions,
      @NonNull ImageView imgSetting, @NonNull MagicIndicator magicIndicator,
      @NonNull RadioGroup radiogroup, @NonNull RadioButton rbCard, @NonNull RadioButton rbTable,
      @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure, @NonNull TextView tvLine,
      @NonNull TextView tvTitle, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imgQueryconditions = imgQueryconditions;
    this.imgSetting = imgSetting;
    this.magicIndicator = magicIndicator;
    this.radiogroup = radiogroup;
    this.rbCard = rbCard;
    this.rbTable = rbTable;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDaoGouRenWuWanChengQingKuangBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root manually when attachToParent is set. The parent
   * only supplies layout params to the inflated root.
   */
  @NonNull
  public static ActivityMoreDaoGouRenWuWanChengQingKuangBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDaoGouRenWuWanChengQingKuangBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with a
      // ClassCastException before a missing id could be reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.img_queryconditions;
      ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryconditions == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // findChildViewById has a generic return type, and its result is cast on assignment. A view
      // of another class under this id would therefore fail here with a ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rb_card;
      RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.rb_table;
      RadioButton rbTable = ViewBindings.findChildViewById(rootView, id);
      if (rbTable == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held as drawerLayout.
      return new ActivityMoreDaoGouRenWuWanChengQingKuangBinding((DrawerLayout) rootView,
          drawerLayout, imgQueryconditions, imgSetting, magicIndicator, radiogroup, rbCard, rbTable,
          tvDrawCancel, tvDrawEnsure, tvLine, tvTitle, viewpager);
    }
    // getResourceName gives the full package:type/entry form of the id. For example, if tv_line is
    // missing, the message ends with the app package followed by ":id/tv_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
