/*
 * Binds the bank-detail fragment layout, whose root is a LinearLayout, and nests a separate
 * binding for an included header. inflate builds the tree from R.layout.fragment_bank_detail and
 * calls bind. bind finds the header view and wraps it with ItemDetailHeaderHejiBinding.bind. It
 * then finds three more views and hands everything to the private constructor. Callers reach the
 * header's own views through the binding in the bankHeader field rather than through this class.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBankDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a child binding, not a view; it is built from the view found under R.id.bank_header.
   */
  @NonNull
  public final ItemDetailHeaderHejiBinding bankHeader;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  private FragmentBankDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDetailHeaderHejiBinding bankHeader,
      @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.bankHeader = bankHeader;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what gets bound; the parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_bank_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bank_header;
      // The header is fetched as a plain View because only its id matters here; its own children
      // are resolved by the nested bind call.
      View bankHeader = ViewBindings.findChildViewById(rootView, id);
      if (bankHeader == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so the nested binding is created even if a
      // later view turns out to be missing and bind then throws.
      ItemDetailHeaderHejiBinding bankHeaderBinding = ItemDetailHeaderHejiBinding.bind(bankHeader);

      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCarType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentBankDetailBinding((LinearLayout) rootView, bankHeaderBinding,
          rcvHistoryCarType, refreshLayout, relativeLayout);
    }
    // A missing rcv_history_car_type, for example, leaves id on that entry, and the exception
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
