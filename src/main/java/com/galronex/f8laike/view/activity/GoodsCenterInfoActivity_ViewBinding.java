/*
 * Wires GoodsCenterInfoActivity's views by resource id and routes four of them to the activity's
 * onClick. The constructor that takes only the activity searches its window's decor view, while
 * the two-argument form searches any given root. Required lookups fail when an id is absent or has
 * the wrong type, so layout and fields must agree. Each clickable view gets a debouncing listener
 * that calls target.onClick, and its reference is kept in a field so unbind can detach it. unbind
 * nulls every field it set and clears those four listeners, and a second call throws.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsCenterInfoActivity_ViewBinding implements Unbinder {
  private GoodsCenterInfoActivity target;

  /**
   * Holds the iv_logo view so unbind can clear its listener; the three fields after it do the same
   * for the delete, select and take-picture views.
   */
  private View view7f09031a;

  private View view7f090886;

  private View view7f090b3f;

  private View view7f090be1;

  public GoodsCenterInfoActivity_ViewBinding(GoodsCenterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCenterInfoActivity_ViewBinding(GoodsCenterInfoActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The view is looked up once and used for both the ivLogo field and its click listener, so the
    // cast below checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name text, four value texts, upload container and image list are bound for display only
    // and get no click handling.
    target.nameTView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTView'", TextView.class);
    target.valueTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'valueTextView1'", TextView.class);
    target.valueTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'valueTextView2'", TextView.class);
    target.valueTextView3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'valueTextView3'", TextView.class);
    target.valueTextView4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'valueTextView4'", TextView.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_goods_center_upload, "field 'llUpload'", LinearLayout.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rcv_imgs, "field 'rvIcon'", RecyclerView.class);
    // Although its id starts with tv_, the cast requires this view to be an ImageView, and the
    // same holds for the select and take-picture views below.
    view = Utils.findRequiredView(source, R.id.tv_delete_picture, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.tv_delete_picture, "field 'imgDelete'", ImageView.class);
    view7f090886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_picture, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = Utils.castView(view, R.id.tv_select_picture, "field 'imgSelect'", ImageView.class);
    view7f090b3f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tack_picture, "field 'imgTack' and method 'onClick'");
    target.imgTack = Utils.castView(view, R.id.tv_tack_picture, "field 'imgTack'", ImageView.class);
    view7f090be1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any repeated unbind fail fast instead of clearing fields twice.
    GoodsCenterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.ivLogo = null;
    target.nameTView = null;
    target.valueTextView1 = null;
    target.valueTextView2 = null;
    target.valueTextView3 = null;
    target.valueTextView4 = null;
    target.llUpload = null;
    target.rvIcon = null;
    target.imgDelete = null;
    target.imgSelect = null;
    target.imgTack = null;

    // Each listener is removed before its field is nulled; reversing the order would leave the
    // listener attached and its reference to the activity in place.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090886.setOnClickListener(null);
    view7f090886 = null;
    view7f090b3f.setOnClickListener(null);
    view7f090b3f = null;
    view7f090be1.setOnClickListener(null);
    view7f090be1 = null;
  }
}
