/*
 * Binds the print list screen's list, empty-state text, search bar, search field and print button
 * into the activity, and routes print-button clicks to the activity's onPrintClick. Unbind nulls
 * those fields and removes the button's listener; it may run only once per binding.
 */
package com.galronex.f8laike.view.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

/**
 * Class         :  PrintListActivity_ViewBinding
 * Description   :  打印清单界面 ViewBinding
 */
public class PrintListActivity_ViewBinding implements Unbinder {
  private PrintListActivity target;

  /**
   * The print button as found, kept so unbind can detach its listener after target.btnPrint has
   * been cleared.
   */
  private View btnPrintView;

  /**
   * Requires the content view to be set already, since lookups start at the window's decor view.
   */
  public PrintListActivity_ViewBinding(PrintListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintListActivity_ViewBinding(final PrintListActivity target, View source) {
    this.target = target;

    View view;
    target.rvPrintList = Utils.findRequiredViewAsType(source, R.id.rv_print_list, "field 'rvPrintList'", RecyclerView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    // Found untyped first and then cast, so the same object serves as the TextView field and as
    // the listener holder; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onPrintClick'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", TextView.class);
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick();
      }
    });
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    target.etSearchSku = Utils.findRequiredViewAsType(source, R.id.et_search_sku, "field 'etSearchSku'", EditText.class);
    // Only bound here; this binding attaches no click listener to the search button.
    target.tvSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintListActivity target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrintList = null;
    target.tvEmptyHint = null;
    target.btnPrint = null;
    target.llSearchBar = null;
    target.etSearchSku = null;
    target.tvSearchBtn = null;

    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
  }
}
