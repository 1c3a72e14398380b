/*
 * Wraps the fragment_peihuohuizong layout, exposing an empty-state container, a tab RecyclerView,
 * a SmartRefreshLayout, a RelativeLayout and a SmartTable as typed fields. inflate builds the
 * tree, optionally attaches it, and passes it to bind, which finds the five children in a fixed
 * order and throws on the first absent id. Each lookup searches only under this binding's own
 * root, so ids such as refreshLayout that other layouts also declare never resolve to their views.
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

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPeihuohuizongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only stored here; nothing in this class changes its visibility, so showing or hiding the empty
   * state is left to the caller.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcvTabContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SmartTable smartTable;

  private FragmentPeihuohuizongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rcvTabContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull SmartTable smartTable) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rcvTabContent = rcvTabContent;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.smartTable = smartTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeihuohuizongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout_ attributes are not applied until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeihuohuizongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_peihuohuizong, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeihuohuizongBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    // Any of the five breaks lands at the throw below with id holding the view that was not found.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_tab_content;
      RecyclerView rcvTabContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvTabContent == null) {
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

      id = R.id.smartTable;
      // The typed local makes a view of another class under this id throw ClassCastException
      // rather than break out.
      SmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast also requires the layout's root to be
      // a LinearLayout.
      return new FragmentPeihuohuizongBinding((LinearLayout) rootView, llEmpty, rcvTabContent,
          refreshLayout, relativeLayout, smartTable);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
