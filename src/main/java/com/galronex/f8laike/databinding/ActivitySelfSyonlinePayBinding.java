/*
 * Binds the activity_self_syonline_pay layout, whose root is a LinearLayout, to four TextView
 * fields. Both inflate methods end in bind, which looks up tv_pay_cancel, tv_pay_info,
 * tv_self_jsje and tv_self_money in that order. It builds the object only if every one is found;
 * otherwise it throws and names the first id that is missing.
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

public final class ActivitySelfSyonlinePayBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPayCancel;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvSelfJsje;

  @NonNull
  public final TextView tvSelfMoney;

  private ActivitySelfSyonlinePayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPayCancel, @NonNull TextView tvPayInfo, @NonNull TextView tvSelfJsje,
      @NonNull TextView tvSelfMoney) {
    this.rootView = rootView;
    this.tvPayCancel = tvPayCancel;
    this.tvPayInfo = tvPayInfo;
    this.tvSelfJsje = tvSelfJsje;
    this.tvSelfMoney = tvSelfMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfSyonlinePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfSyonlinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root, not parent; when attachment is
    // requested it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_self_syonline_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfSyonlinePayBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then holds the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so if both tv_pay_info and tv_self_money are absent, the
      // exception names tv_pay_info.
      id = R.id.tv_pay_cancel;
      TextView tvPayCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCancel == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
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

      return new ActivitySelfSyonlinePayBinding((LinearLayout) rootView, tvPayCancel, tvPayInfo,
          tvSelfJsje, tvSelfMoney);
    }
    // The id is resolved to its resource name only on the failure path, so that lookup runs only
    // when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
