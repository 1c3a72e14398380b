/*
 * Holds typed references to the views of the item_header_vip_comsumer_detail layout: a
 * LinearLayout root containing a horizontal bar chart, a no-data image, a radio group, three radio
 * buttons and fourteen text views. Both inflate overloads build the view tree and hand it to bind,
 * which can also be called on a tree inflated elsewhere. bind looks up every child id in a fixed
 * order and stops at the first one that is absent. Only when all ids are found does it pass the
 * views to the private constructor, which stores them in final fields so callers read fields
 * instead of repeating view lookups.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class ItemHeaderVipComsumerDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to LinearLayout, so a layout
   * whose root is another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bar chart from the MPAndroidChart library; nothing in this class sets its data or styling.
   */
  @NonNull
  public final HorizontalBarChart horizontalbarchart;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final RadioButton radioCategory;

  @NonNull
  public final RadioButton radioCategoryYear;

  @NonNull
  public final RadioButton radioSingle;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView tvBgvipxfje;

  @NonNull
  public final TextView tvBqlhyxfje;

  @NonNull
  public final TextView tvBqlhyxfrs;

  @NonNull
  public final TextView tvBqvipxfrs;

  @NonNull
  public final TextView tvBqxzhy;

  @NonNull
  public final TextView tvHys;

  @NonNull
  public final TextView tvLdl;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvQxfe;

  @NonNull
  public final TextView tvSyzs;

  @NonNull
  public final TextView tvWsyzs;

  @NonNull
  public final TextView tvYlzs;

  @NonNull
  public final TextView tvYqxps;

  @NonNull
  public final TextView tvYqzb;

  private ItemHeaderVipComsumerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart horizontalbarchart, @NonNull ImageView imgNoData,
      @NonNull RadioButton radioCategory, @NonNull RadioButton radioCategoryYear,
      @NonNull RadioButton radioSingle, @NonNull RadioGroup radiogroup,
      @NonNull TextView tvBgvipxfje, @NonNull TextView tvBqlhyxfje, @NonNull TextView tvBqlhyxfrs,
      @NonNull TextView tvBqvipxfrs, @NonNull TextView tvBqxzhy, @NonNull TextView tvHys,
      @NonNull TextView tvLdl, @NonNull TextView tvName2, @NonNull TextView tvQxfe,
      @NonNull TextView tvSyzs, @NonNull TextView tvWsyzs, @NonNull TextView tvYlzs,
      @NonNull TextView tvYqxps, @NonNull TextView tvYqzb) {
    this.rootView = rootView;
    this.horizontalbarchart = horizontalbarchart;
    this.imgNoData = imgNoData;
    this.radioCategory = radioCategory;
    this.radioCategoryYear = radioCategoryYear;
    this.radioSingle = radioSingle;
    this.radiogroup = radiogroup;
    this.tvBgvipxfje = tvBgvipxfje;
    this.tvBqlhyxfje = tvBqlhyxfje;
    this.tvBqlhyxfrs = tvBqlhyxfrs;
    this.tvBqvipxfrs = tvBqvipxfrs;
    this.tvBqxzhy = tvBqxzhy;
    this.tvHys = tvHys;
    this.tvLdl = tvLdl;
    this.tvName2 = tvName2;
    this.tvQxfe = tvQxfe;
    this.tvSyzs = tvSyzs;
    this.tvWsyzs = tvWsyzs;
    this.tvYlzs = tvYlzs;
    this.tvYqxps = tvYqxps;
    this.tvYqzb = tvYqzb;
  }

  /**
   * Lets callers that know only the ViewBinding interface reach the root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container and the view is left unattached.
   */
  @NonNull
  public static ItemHeaderVipComsumerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderVipComsumerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater generate the root's layout parameters for that container type, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_header_vip_comsumer_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with parent null this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding happens after attaching, so with attachToParent true a missing view throws while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ItemHeaderVipComsumerDetailBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out to the error path below, while success returns from inside the
    // block, so the code after the block runs only for a missing view.
    missingId: {
      // Ids are checked in constructor-parameter order. If img_no_data and tv_ldl are both absent,
      // the chart lookup passes, id becomes R.id.img_no_data, that lookup returns null, and the
      // error names img_no_data, never tv_ldl.
      id = R.id.horizontalbarchart;
      HorizontalBarChart horizontalbarchart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalbarchart == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.radio_category;
      RadioButton radioCategory = ViewBindings.findChildViewById(rootView, id);
      if (radioCategory == null) {
        break missingId;
      }

      id = R.id.radio_category_year;
      RadioButton radioCategoryYear = ViewBindings.findChildViewById(rootView, id);
      if (radioCategoryYear == null) {
        break missingId;
      }

      id = R.id.radio_single;
      RadioButton radioSingle = ViewBindings.findChildViewById(rootView, id);
      if (radioSingle == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.tv_bgvipxfje;
      TextView tvBgvipxfje = ViewBindings.findChildViewById(rootView, id);
      if (tvBgvipxfje == null) {
        break missingId;
      }

      id = R.id.tv_bqlhyxfje;
      TextView tvBqlhyxfje = ViewBindings.findChildViewById(rootView, id);
      if (tvBqlhyxfje == null) {
        break missingId;
      }

      id = R.id.tv_bqlhyxfrs;
      TextView tvBqlhyxfrs = ViewBindings.findChildViewById(rootView, id);
      if (tvBqlhyxfrs == null) {
        break missingId;
      }

      id = R.id.tv_bqvipxfrs;
      TextView tvBqvipxfrs = ViewBindings.findChildViewById(rootView, id);
      if (tvBqvipxfrs == null) {
        break missingId;
      }

      id = R.id.tv_bqxzhy;
      TextView tvBqxzhy = ViewBindings.findChildViewById(rootView, id);
      if (tvBqxzhy == null) {
        break missingId;
      }

      id = R.id.tv_hys;
      TextView tvHys = ViewBindings.findChildViewById(rootView, id);
      if (tvHys == null) {
        break missingId;
      }

      id = R.id.tv_ldl;
      TextView tvLdl = ViewBindings.findChildViewById(rootView, id);
      if (tvLdl == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_qxfe;
      TextView tvQxfe = ViewBindings.findChildViewById(rootView, id);
      if (tvQxfe == null) {
        break missingId;
      }

      id = R.id.tv_syzs;
      TextView tvSyzs = ViewBindings.findChildViewById(rootView, id);
      if (tvSyzs == null) {
        break missingId;
      }

      id = R.id.tv_wsyzs;
      TextView tvWsyzs = ViewBindings.findChildViewById(rootView, id);
      if (tvWsyzs == null) {
        break missingId;
      }

      id = R.id.tv_ylzs;
      TextView tvYlzs = ViewBindings.findChildViewById(rootView, id);
      if (tvYlzs == null) {
        break missingId;
      }

      id = R.id.tv_yqxps;
      TextView tvYqxps = ViewBindings.findChildViewById(rootView, id);
      if (tvYqxps == null) {
        break missingId;
      }

      id = R.id.tv_yqzb;
      TextView tvYqzb = ViewBindings.findChildViewById(rootView, id);
      if (tvYqzb == null) {
        break missingId;
      }

      // Reached only when all twenty child lookups returned non-null views.
      return new ItemHeaderVipComsumerDetailBinding((LinearLayout) rootView, horizontalbarchart,
          imgNoData, radioCategory, radioCategoryYear, radioSingle, radiogroup, tvBgvipxfje,
          tvBqlhyxfje, tvBqlhyxfrs, tvBqvipxfrs, tvBqxzhy, tvHys, tvLdl, tvName2, tvQxfe, tvSyzs,
          tvWsyzs, tvYlzs, tvYqxps, tvYqzb);
    }
    // getResourceName gives the package-qualified form, so a missing img_no_data is reported with
    // a name ending in id/img_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; the message carries the name built
    // on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
