/*
 * Binds the item_lingshou_huizong view tree: beneath its root LinearLayout it finds one image
 * view, two LinearLayouts and twenty-six text views by ID and keeps each in a final field. Both
 * inflate overloads end in bind, so the ID lookups and the missing-view check live in one method.
 * Twenty-four of the text views form twelve pairs named X and XName, and the binding treats both
 * members of a pair alike. A binding exists only when all twenty-nine views were found, so holders
 * of one need no null checks on its fields.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemLingshouHuizongBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is set once in the constructor and never reassigned, while the views
   * themselves stay mutable, so callers set text, images and listeners through these references.
   */
  @NonNull
  public final ImageView imgJiangzhang;

  /**
   * llDetailBtn and llTitleBar are typed as LinearLayout, so the layout must declare those IDs on
   * LinearLayout elements or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llDetailBtn;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final TextView tvBzjjje;

  @NonNull
  public final TextView tvBzjjjeName;

  @NonNull
  public final TextView tvHbl;

  @NonNull
  public final TextView tvHblName;

  @NonNull
  public final TextView tvKs;

  @NonNull
  public final TextView tvKsName;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLrje;

  @NonNull
  public final TextView tvLrjeName;

  @NonNull
  public final TextView tvLrl;

  @NonNull
  public final TextView tvLrlName;

  @NonNull
  public final TextView tvLsje;

  @NonNull
  public final TextView tvLsjeName;

  @NonNull
  public final TextView tvLssl;

  @NonNull
  public final TextView tvLsslName;

  @NonNull
  public final TextView tvLtje;

  @NonNull
  public final TextView tvLtjeName;

  @NonNull
  public final TextView tvLtsl;

  @NonNull
  public final TextView tvLtslName;

  @NonNull
  public final TextView tvTbl;

  @NonNull
  public final TextView tvTblName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXsje;

  @NonNull
  public final TextView tvXsjeName;

  @NonNull
  public final TextView tvXssl;

  @NonNull
  public final TextView tvXsslName;

  /**
   * Private and takes all thirty views in declaration order; only bind calls it, after every
   * lookup has succeeded, so adding a view means extending this list, the fields and bind
   * together.
   */
  private ItemLingshouHuizongBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgJiangzhang, @NonNull LinearLayout llDetailBtn,
      @NonNull LinearLayout llTitleBar, @NonNull TextView tvBzjjje, @NonNull TextView tvBzjjjeName,
      @NonNull TextView tvHbl, @NonNull TextView tvHblName, @NonNull TextView tvKs,
      @NonNull TextView tvKsName, @NonNull TextView tvLine, @NonNull TextView tvLrje,
      @NonNull TextView tvLrjeName, @NonNull TextView tvLrl, @NonNull TextView tvLrlName,
      @NonNull TextView tvLsje, @NonNull TextView tvLsjeName, @NonNull TextView tvLssl,
      @NonNull TextView tvLsslName, @NonNull TextView tvLtje, @NonNull TextView tvLtjeName,
      @NonNull TextView tvLtsl, @NonNull TextView tvLtslName, @NonNull TextView tvTbl,
      @NonNull TextView tvTblName, @NonNull TextView tvTitle, @NonNull TextView tvXsje,
      @NonNull TextView tvXsjeName, @NonNull TextView tvXssl, @NonNull TextView tvXsslName) {
    this.rootView = rootView;
    this.imgJiangzhang = imgJiangzhang;
    this.llDetailBtn = llDetailBtn;
    this.llTitleBar = llTitleBar;
    this.tvBzjjje = tvBzjjje;
    this.tvBzjjjeName = tvBzjjjeName;
    this.tvHbl = tvHbl;
    this.tvHblName = tvHblName;
    this.tvKs = tvKs;
    this.tvKsName = tvKsName;
    this.tvLine = tvLine;
    this.tvLrje = tvLrje;
    this.tvLrjeName = tvLrjeName;
    this.tvLrl = tvLrl;
    this.tvLrlName = tvLrlName;
    this.tvLsje = tvLsje;
    this.tvLsjeName = tvLsjeName;
    this.tvLssl = tvLssl;
    this.tvLsslName = tvLsslName;
    this.tvLtje = tvLtje;
    this.tvLtjeName = tvLtjeName;
    this.tvLtsl = tvLtsl;
    this.tvLtslName = tvLtslName;
    this.tvTbl = tvTbl;
    this.tvTblName = tvTblName;
    this.tvTitle = tvTitle;
    this.tvXsje = tvXsje;
    this.tvXsjeName = tvXsjeName;
    this.tvXssl = tvXssl;
    this.tvXsslName = tvXsslName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLingshouHuizongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLingshouHuizongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; attach
    // is kept false because inflating with attach true would return the parent rather than the
    // item root that bind needs.
    View root = inflater.inflate(R.layout.item_lingshou_huizong, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLingshouHuizongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so when a lookup returns null the break
    // leaves id naming exactly that view. Lookups run in field order and only the first absent
    // view is reported: if tv_hbl and tv_xssl were both missing, the exception would name tv_hbl,
    // the sixth ID checked, and later IDs would never be looked up.
    missingId: {
      id = R.id.img_jiangzhang;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, so an ID
      // placed on the root LinearLayout would not be found here.
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.ll_detail_btn;
      LinearLayout llDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (llDetailBtn == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_bzjjje;
      TextView tvBzjjje = ViewBindings.findChildViewById(rootView, id);
      if (tvBzjjje == null) {
        break missingId;
      }

      id = R.id.tv_bzjjje_name;
      TextView tvBzjjjeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBzjjjeName == null) {
        break missingId;
      }

      id = R.id.tv_hbl;
      TextView tvHbl = ViewBindings.findChildViewById(rootView, id);
      if (tvHbl == null) {
        break missingId;
      }

      id = R.id.tv_hbl_name;
      TextView tvHblName = ViewBindings.findChildViewById(rootView, id);
      if (tvHblName == null) {
        break missingId;
      }

      id = R.id.tv_ks;
      TextView tvKs = ViewBindings.findChildViewById(rootView, id);
      if (tvKs == null) {
        break missingId;
      }

      id = R.id.tv_ks_name;
      TextView tvKsName = ViewBindings.findChildViewById(rootView, id);
      if (tvKsName == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_lrje;
      TextView tvLrje = ViewBindings.findChildViewById(rootView, id);
      if (tvLrje == null) {
        break missingId;
      }

      id = R.id.tv_lrje_name;
      TextView tvLrjeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLrjeName == null) {
        break missingId;
      }

      id = R.id.tv_lrl;
      TextView tvLrl = ViewBindings.findChildViewById(rootView, id);
      if (tvLrl == null) {
        break missingId;
      }

      id = R.id.tv_lrl_name;
      TextView tvLrlName = ViewBindings.findChildViewById(rootView, id);
      if (tvLrlName == null) {
        break missingId;
      }

      id = R.id.tv_lsje;
      TextView tvLsje = ViewBindings.findChildViewById(rootView, id);
      if (tvLsje == null) {
        break missingId;
      }

      id = R.id.tv_lsje_name;
      TextView tvLsjeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLsjeName == null) {
        break missingId;
      }

      id = R.id.tv_lssl;
      TextView tvLssl = ViewBindings.findChildViewById(rootView, id);
      if (tvLssl == null) {
        break missingId;
      }

      id = R.id.tv_lssl_name;
      TextView tvLsslName = ViewBindings.findChildViewById(rootView, id);
      if (tvLsslName == null) {
        break missingId;
      }

      id = R.id.tv_ltje;
      TextView tvLtje = ViewBindings.findChildViewById(rootView, id);
      if (tvLtje == null) {
        break missingId;
      }

      id = R.id.tv_ltje_name;
      TextView tvLtjeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLtjeName == null) {
        break missingId;
      }

      id = R.id.tv_ltsl;
      TextView tvLtsl = ViewBindings.findChildViewById(rootView, id);
      if (tvLtsl == null) {
        break missingId;
      }

      id = R.id.tv_ltsl_name;
      TextView tvLtslName = ViewBindings.findChildViewById(rootView, id);
      if (tvLtslName == null) {
        break missingId;
      }

      id = R.id.tv_tbl;
      TextView tvTbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTbl == null) {
        break missingId;
      }

      id = R.id.tv_tbl_name;
      TextView tvTblName = ViewBindings.findChildViewById(rootView, id);
      if (tvTblName == null) {
        break missingId;
      }

      // tv_title and tv_line are the only text views without a Name partner; they are still
      // required, so removing either from the layout makes bind throw.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xsje;
      TextView tvXsje = ViewBindings.findChildViewById(rootView, id);
      if (tvXsje == null) {
        break missingId;
      }

      id = R.id.tv_xsje_name;
      TextView tvXsjeName = ViewBindings.findChildViewById(rootView, id);
      if (tvXsjeName == null) {
        break missingId;
      }

      id = R.id.tv_xssl;
      TextView tvXssl = ViewBindings.findChildViewById(rootView, id);
      if (tvXssl == null) {
        break missingId;
      }

      id = R.id.tv_xssl_name;
      TextView tvXsslName = ViewBindings.findChildViewById(rootView, id);
      if (tvXsslName == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null; the cast requires the root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ItemLingshouHuizongBinding((LinearLayout) rootView, imgJiangzhang, llDetailBtn,
          llTitleBar, tvBzjjje, tvBzjjjeName, tvHbl, tvHblName, tvKs, tvKsName, tvLine, tvLrje,
          tvLrjeName, tvLrl, tvLrlName, tvLsje, tvLsjeName, tvLssl, tvLsslName, tvLtje, tvLtjeName,
          tvLtsl, tvLtslName, tvTbl, tvTblName, tvTitle, tvXsje, tvXsjeName, tvXssl, tvXsslName);
    }
    // getResourceName turns the failed ID into its package:type/entry form, so the message shows
    // the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always get a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
