/*
 * Binds the activity_self_sypay_success layout, whose root is a LinearLayout, to seven TextView
 * fields. The inflate methods create the view tree and pass its root to bind. bind checks the
 * seven ids one after another and calls the private constructor only when all of them are present.
 * If any is absent it throws NullPointerException carrying the resource name of the first one
 * missing, so no caller ever gets a binding with a null field.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivitySelfSypaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvPayAll;

  @NonNull
  public final TextView tvPayReturn;

  @NonNull
  public final TextView tvPaySfje;

  @NonNull
  public final TextView tvPayYhje;

  @NonNull
  public final TextView tvSelfJsje;

  @NonNull
  public final TextView tvSelfMoney;

  /**
   * Private; callers obtain instances only through bind or inflate, after every view has been
   * checked for null.
   */
  private ActivitySelfSypaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvPayAll, @NonNull TextView tvPayReturn,
      @NonNull TextView tvPaySfje, @NonNull TextView tvPayYhje, @NonNull TextView tvSelfJsje,
      @NonNull TextView tvSelfMoney) {
    this.rootView = rootView;
    this.tvGoodsCount = tvGoodsCount;
    this.tvPayAll = tvPayAll;
    this.tvPayReturn = tvPayReturn;
    this.tvPaySfje = tvPaySfje;
    this.tvPayYhje = tvPayYhje;
    this.tvSelfJsje = tvSelfJsje;
    this.tvSelfMoney = tvSelfMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfSypaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's layout params are not built from any parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfSypaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to LayoutInflater so that the returned view is this layout's
    // root; with true the inflater would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_self_sypay_success, parent, false);
    // A true flag with a null parent means addView is called on null, which fails before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfSypaySuccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then holds the view that was not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported; for example, a layout missing both
      // tv_pay_yhje and tv_self_money reports tv_pay_yhje, the earlier of the two.
      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_all;
      TextView tvPayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAll == null) {
        break missingId;
      }

      id = R.id.tv_pay_return;
      TextView tvPayReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvPayReturn == null) {
        break missingId;
      }

      id = R.id.tv_pay_sfje;
      TextView tvPaySfje = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySfje == null) {
        break missingId;
      }

      id = R.id.tv_pay_yhje;
      TextView tvPayYhje = ViewBindings.findChildViewById(rootView, id);
      if (tvPayYhje == null) {
        break missingId;
      }

      id = R.id.tv_self_jsje;
      TextView tvSelfJsje = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfJsje == null) {
        break missingId;
      }

      id = R.id.tv_self_money;
      TextView tvSelfMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfMoney == null) {
        break missingId;
      }

      return new ActivitySelfSypaySuccessBinding((LinearLayout) rootView, tvGoodsCount, tvPayAll,
          tvPayReturn, tvPaySfje, tvPayYhje, tvSelfJsje, tvSelfMoney);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // without a manual lookup of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
