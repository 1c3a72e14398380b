/*
 * Binds the print-field edit screen's views into the activity's fields by resource ID and wires
 * two clickable rows to the activity's click handlers, then undoes both in unbind. Each lookup
 * throws an IllegalStateException if its ID is missing from the source view or the view has the
 * wrong type, so the layout must already be inflated. The two clickable rows are also kept in this
 * object so unbind can detach their listeners, which hold the activity, after every activity field
 * has been set back to null. A binding can be cleared only once; a second unbind throws.
 */
package com.galronex.f8laike.view.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

/**
 * Class         :  PrintFieldEditActivity_ViewBinding
 * Description   :  打印字段编辑界面 ViewBinding
 */
public class PrintFieldEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private PrintFieldEditActivity target;

  /**
   * Same view as the activity's barcode-format row, kept here so unbind can still remove its click
   * listener after the activity's own field has been nulled.
   */
  private View barcodeFormatRowView;

  /**
   * Plays the same role as barcodeFormatRowView, for the bind-content row.
   */
  private View bindContentView;

  /**
   * Looks views up from the window's decor view, so the activity must have set its content view
   * before this runs or the first lookup throws.
   */
  public PrintFieldEditActivity_ViewBinding(PrintFieldEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains all the IDs below; the first missing or mistyped ID
   * stops the constructor with an exception, leaving the fields bound before it already set.
   */
  public PrintFieldEditActivity_ViewBinding(final PrintFieldEditActivity target, View source) {
    this.target = target;

    // Holds each clickable view while its activity field, the kept copy and its listener are set
    // up; it is reused for both rows.
    View view;
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbText = Utils.findRequiredViewAsType(source, R.id.rb_text, "field 'rbText'", RadioButton.class);
    target.rbBarcode = Utils.findRequiredViewAsType(source, R.id.rb_barcode, "field 'rbBarcode'", RadioButton.class);
    target.llTitleRow = Utils.findRequiredView(source, R.id.ll_title_row, "field 'llTitleRow'");
    target.etFieldName = Utils.findRequiredViewAsType(source, R.id.et_field_name, "field 'etFieldName'", EditText.class);
    target.tvBindNamePreview = Utils.findRequiredViewAsType(source, R.id.tv_bind_name_preview, "field 'tvBindNamePreview'", TextView.class);
    target.rgContentType = Utils.findRequiredViewAsType(source, R.id.rg_content_type, "field 'rgContentType'", RadioGroup.class);
    target.rbGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rb_goods_info, "field 'rbGoodsInfo'", RadioButton.class);
    target.rbFixedTextContent = Utils.findRequiredViewAsType(source, R.id.rb_fixed_text_content, "field 'rbFixedTextContent'", RadioButton.class);
    // Looked up as a plain View rather than a subtype, so any kind of container in the layout
    // satisfies this row.
    view = Utils.findRequiredView(source, R.id.ll_barcode_format_row, "field 'llBarcodeFormatRow' and method 'onBarcodeFormatClick'");
    target.llBarcodeFormatRow = view;
    barcodeFormatRowView = view;
    // The debouncing listener drops a click that arrives before the reset posted by an earlier
    // click from any debounced view has run, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's handler with no argument; the clicked view is not passed on.
        target.onBarcodeFormatClick();
      }
    });
    target.tvBarcodeFormat = Utils.findRequiredViewAsType(source, R.id.tv_barcode_format, "field 'tvBarcodeFormat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_content, "field 'llBindContent' and method 'onBindContentClick'");
    target.llBindContent = view;
    bindContentView = view;
    // Wired the same way as the barcode-format row, routing to onBindContentClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindContentClick();
      }
    });
    target.tvBindValue = Utils.findRequiredViewAsType(source, R.id.tv_bind_value, "field 'tvBindValue'", TextView.class);
    target.llTextSettings = Utils.findRequiredView(source, R.id.ll_text_settings, "field 'llTextSettings'");
    target.rgBold = Utils.findRequiredViewAsType(source, R.id.rg_bold, "field 'rgBold'", RadioGroup.class);
    target.rbBoldYes = Utils.findRequiredViewAsType(source, R.id.rb_bold_yes, "field 'rbBoldYes'", RadioButton.class);
    target.rbBoldNo = Utils.findRequiredViewAsType(source, R.id.rb_bold_no, "field 'rbBoldNo'", RadioButton.class);
    target.rgTextFixed = Utils.findRequiredViewAsType(source, R.id.rg_text_fixed, "field 'rgTextFixed'", RadioGroup.class);
    target.rbTextFixedYes = Utils.findRequiredViewAsType(source, R.id.rb_text_fixed_yes, "field 'rbTextFixedYes'", RadioButton.class);
    target.rbTextFixedNo = Utils.findRequiredViewAsType(source, R.id.rb_text_fixed_no, "field 'rbTextFixedNo'", RadioButton.class);
    target.rgAlign = Utils.findRequiredViewAsType(source, R.id.rg_align, "field 'rgAlign'", RadioGroup.class);
    target.rbAlignLeft = Utils.findRequiredViewAsType(source, R.id.rb_align_left, "field 'rbAlignLeft'", RadioButton.class);
    target.rbAlignCenter = Utils.findRequiredViewAsType(source, R.id.rb_align_center, "field 'rbAlignCenter'", RadioButton.class);
    target.rgWrap = Utils.findRequiredViewAsType(source, R.id.rg_wrap, "field 'rgWrap'", RadioGroup.class);
    target.rbWrapYes = Utils.findRequiredViewAsType(source, R.id.rb_wrap_yes, "field 'rbWrapYes'", RadioButton.class);
    target.rbWrapNo = Utils.findRequiredViewAsType(source, R.id.rb_wrap_no, "field 'rbWrapNo'", RadioButton.class);
    target.rgMultiLine = Utils.findRequiredViewAsType(source, R.id.rg_multi_line, "field 'rgMultiLine'", RadioGroup.class);
    target.rbMultiLineYes = Utils.findRequiredViewAsType(source, R.id.rb_multi_line_yes, "field 'rbMultiLineYes'", RadioButton.class);
    target.rbMultiLineNo = Utils.findRequiredViewAsType(source, R.id.rb_multi_line_no, "field 'rbMultiLineNo'", RadioButton.class);
    target.tvBoldLabel = Utils.findRequiredViewAsType(source, R.id.tv_bold_label, "field 'tvBoldLabel'", TextView.class);
    target.etTitleSize = Utils.findRequiredViewAsType(source, R.id.et_title_size, "field 'etTitleSize'", EditText.class);
    target.etContentSize = Utils.findRequiredViewAsType(source, R.id.et_content_size, "field 'etContentSize'", EditText.class);
    target.llBarcodeSettings = Utils.findRequiredView(source, R.id.ll_barcode_settings, "field 'llBarcodeSettings'");
    target.tvBarcodeHeightLabel = Utils.findRequiredViewAsType(source, R.id.tv_barcode_height_label, "field 'tvBarcodeHeightLabel'", TextView.class);
    target.etBarcodeHeight = Utils.findRequiredViewAsType(source, R.id.et_barcode_height, "field 'etBarcodeHeight'", EditText.class);
    target.rgBarcodeFixed = Utils.findRequiredViewAsType(source, R.id.rg_barcode_fixed, "field 'rgBarcodeFixed'", RadioGroup.class);
    target.rbBarcodeFixedYes = Utils.findRequiredViewAsType(source, R.id.rb_barcode_fixed_yes, "field 'rbBarcodeFixedYes'", RadioButton.class);
    target.rbBarcodeFixedNo = Utils.findRequiredViewAsType(source, R.id.rb_barcode_fixed_no, "field 'rbBarcodeFixedNo'", RadioButton.class);
    target.etTopMargin = Utils.findRequiredViewAsType(source, R.id.et_top_margin, "field 'etTopMargin'", EditText.class);
    target.llLeftMarginRow = Utils.findRequiredView(source, R.id.ll_left_margin_row, "field 'llLeftMarginRow'");
    target.etLeftMargin = Utils.findRequiredViewAsType(source, R.id.et_left_margin, "field 'etLeftMargin'", EditText.class);
    target.llBottomMarginRow = Utils.findRequiredView(source, R.id.ll_bottom_margin_row, "field 'llBottomMarginRow'");
    target.etBottomMargin = Utils.findRequiredViewAsType(source, R.id.et_bottom_margin, "field 'etBottomMargin'", EditText.class);
  }

  /**
   * Clears every field bound in the constructor and detaches both click listeners, so the views no
   * longer reach the activity through the anonymous listeners.
   */
  @Override
  public void unbind() {
    PrintFieldEditActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.rbText = null;
    target.rbBarcode = null;
    target.llTitleRow = null;
    target.etFieldName = null;
    target.tvBindNamePreview = null;
    target.rgContentType = null;
    target.rbGoodsInfo = null;
    target.rbFixedTextContent = null;
    target.llBarcodeFormatRow = null;
    target.tvBarcodeFormat = null;
    target.llBindContent = null;
    target.tvBindValue = null;
    target.llTextSettings = null;
    target.rgBold = null;
    target.rbBoldYes = null;
    target.rbBoldNo = null;
    target.rgTextFixed = null;
    target.rbTextFixedYes = null;
    target.rbTextFixedNo = null;
    target.rgAlign = null;
    target.rbAlignLeft = null;
    target.rbAlignCenter = null;
    target.rgWrap = null;
    target.rbWrapYes = null;
    target.rbWrapNo = null;
    target.rgMultiLine = null;
    target.rbMultiLineYes = null;
    target.rbMultiLineNo = null;
    target.tvBoldLabel = null;
    target.etTitleSize = null;
    target.etContentSize = null;
    target.llBarcodeSettings = null;
    target.tvBarcodeHeightLabel = null;
    target.etBarcodeHeight = null;
    target.rgBarcodeFixed = null;
    target.rbBarcodeFixedYes = null;
    target.rbBarcodeFixedNo = null;
    target.etTopMargin = null;
    target.llLeftMarginRow = null;
    target.etLeftMargin = null;
    target.llBottomMarginRow = null;
    target.etBottomMargin = null;

    // Uses the kept copies because the activity's row fields were set to null above.
    barcodeFormatRowView.setOnClickListener(null);
    barcodeFormatRowView = null;
    bindContentView.setOnClickListener(null);
    bindContentView = null;
  }
}
