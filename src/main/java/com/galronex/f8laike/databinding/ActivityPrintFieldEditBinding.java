/*
 * Holds typed references to the views of the print field edit layout, so an activity can read and
 * set them without repeated ID lookups. Either inflate overload inflates
 * R.layout.activity_print_field_edit and hands the root to bind. bind looks up each required child
 * by ID in a fixed order and builds the instance through the private constructor. If any child is
 * absent, bind stops at the first missing one and throws with that view's resource name, so a
 * returned binding has every field set. The instance holds no state beyond these final view
 * references.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * 打印字段编辑界面的viewbinding实现
 */
public final class ActivityPrintFieldEditBinding implements ViewBinding {
    /**
     * Layout root, reachable only through getRoot; typed LinearLayout because bind casts the view
     * it is given to that type before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The EditText fields hold the user-typed values (barcode height, margins, sizes, field name);
     * callers read their text directly, and nothing here parses or validates it.
     */
    @NonNull
    public final EditText etBarcodeHeight;

    @NonNull
    public final EditText etBottomMargin;

    @NonNull
    public final EditText etContentSize;

    @NonNull
    public final EditText etFieldName;

    @NonNull
    public final EditText etLeftMargin;

    @NonNull
    public final EditText etTitleSize;

    @NonNull
    public final EditText etTopMargin;

    /**
     * LinearLayout rows and sections of the form, exposed so the activity can show or hide whole
     * blocks of settings as one unit.
     */
    @NonNull
    public final LinearLayout llBarcodeFormatRow;

    @NonNull
    public final LinearLayout llBarcodeSettings;

    @NonNull
    public final LinearLayout llBindContent;

    @NonNull
    public final LinearLayout llBottomMarginRow;

    @NonNull
    public final LinearLayout llLeftMarginRow;

    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final LinearLayout llTextSettings;

    @NonNull
    public final LinearLayout llTitleRow;

    /**
     * Individual RadioButtons are kept alongside their RadioGroups, so callers can call setChecked
     * on a specific option or query isChecked without mapping IDs from
     * RadioGroup.getCheckedRadioButtonId.
     */
    @NonNull
    public final RadioButton rbAlignCenter;

    @NonNull
    public final RadioButton rbAlignLeft;

    @NonNull
    public final RadioButton rbBarcode;

    @NonNull
    public final RadioButton rbBarcodeFixedNo;

    @NonNull
    public final RadioButton rbBarcodeFixedYes;

    @NonNull
    public final RadioButton rbBoldNo;

    @NonNull
    public final RadioButton rbBoldYes;

    @NonNull
    public final RadioButton rbFixedTextContent;

    @NonNull
    public final RadioButton rbGoodsInfo;

    @NonNull
    public final RadioButton rbMultiLineNo;

    @NonNull
    public final RadioButton rbMultiLineYes;

    @NonNull
    public final RadioButton rbText;

    @NonNull
    public final RadioButton rbTextFixedNo;

    @NonNull
    public final RadioButton rbTextFixedYes;

    @NonNull
    public final RadioButton rbWrapNo;

    @NonNull
    public final RadioButton rbWrapYes;

    /**
     * RadioGroup containers, useful for attaching a single change listener or reading the checked
     * ID for a whole choice.
     */
    @NonNull
    public final RadioGroup rgAlign;

    @NonNull
    public final RadioGroup rgBarcodeFixed;

    @NonNull
    public final RadioGroup rgBold;

    @NonNull
    public final RadioGroup rgContentType;

    @NonNull
    public final RadioGroup rgMultiLine;

    @NonNull
    public final RadioGroup rgTextFixed;

    @NonNull
    public final RadioGroup rgType;

    @NonNull
    public final RadioGroup rgWrap;

    /**
     * TextViews used as labels and display values; they are plain text holders with no input
     * handling here.
     */
    @NonNull
    public final TextView tvBarcodeFormat;

    @NonNull
    public final TextView tvBarcodeHeightLabel;

    @NonNull
    public final TextView tvBindNamePreview;

    @NonNull
    public final TextView tvBindValue;

    @NonNull
    public final TextView tvBoldLabel;

    /**
     * Private so that bind is the only way to create an instance, which guarantees each non-null
     * annotation holds because bind checks every view before calling this.
     */
    private ActivityPrintFieldEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etBarcodeHeight,
            @NonNull EditText etBottomMargin, @NonNull EditText etContentSize, @NonNull EditText etFieldName,
            @NonNull EditText etLeftMargin, @NonNull EditText etTitleSize, @NonNull EditText etTopMargin,
            @NonNull LinearLayout llBarcodeFormatRow, @NonNull LinearLayout llBarcodeSettings,
            @NonNull LinearLayout llBindContent, @NonNull LinearLayout llBottomMarginRow,
            @NonNull LinearLayout llLeftMarginRow, @NonNull LinearLayout llSettings,
            @NonNull LinearLayout llTextSettings, @NonNull LinearLayout llTitleRow,
            @NonNull RadioButton rbAlignCenter, @NonNull RadioButton rbAlignLeft,
            @NonNull RadioButton rbBarcode, @NonNull RadioButton rbBarcodeFixedNo,
            @NonNull RadioButton rbBarcodeFixedYes, @NonNull RadioButton rbBoldNo,
            @NonNull RadioButton rbBoldYes, @NonNull RadioButton rbFixedTextContent,
            @NonNull RadioButton rbGoodsInfo, @NonNull RadioButton rbMultiLineNo,
            @NonNull RadioButton rbMultiLineYes, @NonNull RadioButton rbText,
            @NonNull RadioButton rbTextFixedNo, @NonNull RadioButton rbTextFixedYes,
            @NonNull RadioButton rbWrapNo, @NonNull RadioButton rbWrapYes,
            @NonNull RadioGroup rgAlign, @NonNull RadioGroup rgBarcodeFixed,
            @NonNull RadioGroup rgBold, @NonNull RadioGroup rgContentType,
            @NonNull RadioGroup rgMultiLine, @NonNull RadioGroup rgTextFixed,
            @NonNull RadioGroup rgType, @NonNull RadioGroup rgWrap,
            @NonNull TextView tvBarcodeFormat, @NonNull TextView tvBarcodeHeightLabel,
            @NonNull TextView tvBindNamePreview, @NonNull TextView tvBindValue,
            @NonNull TextView tvBoldLabel) {
        // Plain field copies with no checks; correctness depends on bind passing arguments in
        // exactly this parameter order, because many parameters share a type and swapping two
        // EditTexts or RadioButtons would still compile.
        this.rootView = rootView;
        this.etBarcodeHeight = etBarcodeHeight;
        this.etBottomMargin = etBottomMargin;
        this.etContentSize = etContentSize;
        this.etFieldName = etFieldName;
        this.etLeftMargin = etLeftMargin;
        this.etTitleSize = etTitleSize;
        this.etTopMargin = etTopMargin;
        this.llBarcodeFormatRow = llBarcodeFormatRow;
        this.llBarcodeSettings = llBarcodeSettings;
        this.llBindContent = llBindContent;
        this.llBottomMarginRow = llBottomMarginRow;
        this.llLeftMarginRow = llLeftMarginRow;
        this.llSettings = llSettings;
        this.llTextSettings = llTextSettings;
        this.llTitleRow = llTitleRow;
        this.rbAlignCenter = rbAlignCenter;
        this.rbAlignLeft = rbAlignLeft;
        this.rbBarcode = rbBarcode;
        this.rbBarcodeFixedNo = rbBarcodeFixedNo;
        this.rbBarcodeFixedYes = rbBarcodeFixedYes;
        this.rbBoldNo = rbBoldNo;
        this.rbBoldYes = rbBoldYes;
        this.rbFixedTextContent = rbFixedTextContent;
        this.rbGoodsInfo = rbGoodsInfo;
        this.rbMultiLineNo = rbMultiLineNo;
        this.rbMultiLineYes = rbMultiLineYes;
        this.rbText = rbText;
        this.rbTextFixedNo = rbTextFixedNo;
        this.rbTextFixedYes = rbTextFixedYes;
        this.rbWrapNo = rbWrapNo;
        this.rbWrapYes = rbWrapYes;
        this.rgAlign = rgAlign;
        this.rgBarcodeFixed = rgBarcodeFixed;
        this.rgBold = rgBold;
        this.rgContentType = rgContentType;
        this.rgMultiLine = rgMultiLine;
        this.rgTextFixed = rgTextFixed;
        this.rgType = rgType;
        this.rgWrap = rgWrap;
        this.tvBarcodeFormat = tvBarcodeFormat;
        this.tvBarcodeHeightLabel = tvBarcodeHeightLabel;
        this.tvBindNamePreview = tvBindNamePreview;
        this.tvBindValue = tvBindValue;
        this.tvBoldLabel = tvBoldLabel;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * type without casting, for example when passing it to setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's root get no LayoutParams from
     * a parent; this suits an activity's setContentView, which supplies its own container.
     */
    @NonNull
    public static ActivityPrintFieldEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against an optional parent and optionally attaches the root to it; when
     * attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ActivityPrintFieldEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so the inflater returns the layout's own root rather than
        // the parent; with true it would return parent, and bind would then cast the wrong view.
        // Passing parent still lets the inflater build LayoutParams from it.
        View root = inflater.inflate(R.layout.activity_print_field_edit, parent, false);
        if (attachToParent) {
            // Attachment is done as a separate step after a detached inflate, which keeps the
            // returned root independent of whether it was attached.
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required ID, so a layout edit that drops a
        // view fails here at creation time rather than later at first use.
        return bind(root);
    }

    /**
     * Binds to an already inflated view tree; rootView must be a LinearLayout or the final cast
     * throws ClassCastException, and it must contain every required child ID.
     */
    @NonNull
    public static ActivityPrintFieldEditBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup just failed and can be turned into a name for the exception.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below, and a successful run
        // returns from inside, so control reaches the code after the block only on a missing view.
        missingId:
        {
            // Each step sets id first, then looks up the view and breaks if it is null; keeping
            // that order is what makes the reported ID match the view that was actually missing.
            id = R.id.et_barcode_height;
            // ViewBindings.findChildViewById searches beneath rootView, not rootView itself; the
            // cast throws ClassCastException if a view with this ID exists but has a different
            // class.
            EditText etBarcodeHeight = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etBarcodeHeight == null) {
                break missingId;
            }
            id = R.id.et_bottom_margin;
            EditText etBottomMargin = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etBottomMargin == null) {
                break missingId;
            }
            id = R.id.et_content_size;
            EditText etContentSize = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etContentSize == null) {
                break missingId;
            }
            id = R.id.et_field_name;
            EditText etFieldName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etFieldName == null) {
                break missingId;
            }
            id = R.id.et_left_margin;
            EditText etLeftMargin = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etLeftMargin == null) {
                break missingId;
            }
            id = R.id.et_title_size;
            EditText etTitleSize = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etTitleSize == null) {
                break missingId;
            }
            id = R.id.et_top_margin;
            EditText etTopMargin = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etTopMargin == null) {
                break missingId;
            }
            // The same lookup-then-check pattern continues for the LinearLayout sections; the
            // first absent ID in this order is the one reported, even if later ones are also
            // missing.
            id = R.id.ll_barcode_format_row;
            LinearLayout llBarcodeFormatRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBarcodeFormatRow == null) {
                break missingId;
            }
            id = R.id.ll_barcode_settings;
            LinearLayout llBarcodeSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBarcodeSettings == null) {
                break missingId;
            }
            id = R.id.ll_bind_content;
            LinearLayout llBindContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBindContent == null) {
                break missingId;
            }
            id = R.id.ll_bottom_margin_row;
            LinearLayout llBottomMarginRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomMarginRow == null) {
                break missingId;
            }
            id = R.id.ll_left_margin_row;
            LinearLayout llLeftMarginRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLeftMarginRow == null) {
                break missingId;
            }
            id = R.id.ll_settings;
            LinearLayout llSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSettings == null) {
                break missingId;
            }
            id = R.id.ll_text_settings;
            LinearLayout llTextSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTextSettings == null) {
                break missingId;
            }
            id = R.id.ll_title_row;
            LinearLayout llTitleRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTitleRow == null) {
                break missingId;
            }
            // RadioButton lookups: both options of each yes/no or left/center pair are required
            // individually, so a layout that keeps the group but drops one button still fails
            // here.
            id = R.id.rb_align_center;
            RadioButton rbAlignCenter = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbAlignCenter == null) {
                break missingId;
            }
            id = R.id.rb_align_left;
            RadioButton rbAlignLeft = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbAlignLeft == null) {
                break missingId;
            }
            id = R.id.rb_barcode;
            RadioButton rbBarcode = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbBarcode == null) {
                break missingId;
            }
            id = R.id.rb_barcode_fixed_no;
            RadioButton rbBarcodeFixedNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbBarcodeFixedNo == null) {
                break missingId;
            }
            id = R.id.rb_barcode_fixed_yes;
            RadioButton rbBarcodeFixedYes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbBarcodeFixedYes == null) {
                break missingId;
            }
            id = R.id.rb_bold_no;
            RadioButton rbBoldNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbBoldNo == null) {
                break missingId;
            }
            id = R.id.rb_bold_yes;
            RadioButton rbBoldYes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbBoldYes == null) {
                break missingId;
            }
            id = R.id.rb_fixed_text_content;
            RadioButton rbFixedTextContent = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbFixedTextContent == null) {
                break missingId;
            }
            id = R.id.rb_goods_info;
            RadioButton rbGoodsInfo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbGoodsInfo == null) {
                break missingId;
            }
            id = R.id.rb_multi_line_no;
            RadioButton rbMultiLineNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbMultiLineNo == null) {
                break missingId;
            }
            id = R.id.rb_multi_line_yes;
            RadioButton rbMultiLineYes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbMultiLineYes == null) {
                break missingId;
            }
            id = R.id.rb_text;
            RadioButton rbText = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbText == null) {
                break missingId;
            }
            id = R.id.rb_text_fixed_no;
            RadioButton rbTextFixedNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbTextFixedNo == null) {
                break missingId;
            }
            id = R.id.rb_text_fixed_yes;
            RadioButton rbTextFixedYes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbTextFixedYes == null) {
                break missingId;
            }
            id = R.id.rb_wrap_no;
            RadioButton rbWrapNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbWrapNo == null) {
                break missingId;
            }
            id = R.id.rb_wrap_yes;
            RadioButton rbWrapYes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbWrapYes == null) {
                break missingId;
            }
            // RadioGroup lookups follow the buttons; each group is a separate required ID,
            // independent of whether its buttons were found above.
            id = R.id.rg_align;
            RadioGroup rgAlign = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgAlign == null) {
                break missingId;
            }
            id = R.id.rg_barcode_fixed;
            RadioGroup rgBarcodeFixed = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgBarcodeFixed == null) {
                break missingId;
            }
            id = R.id.rg_bold;
            RadioGroup rgBold = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgBold == null) {
                break missingId;
            }
            id = R.id.rg_content_type;
            RadioGroup rgContentType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgContentType == null) {
                break missingId;
            }
            id = R.id.rg_multi_line;
            RadioGroup rgMultiLine = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgMultiLine == null) {
                break missingId;
            }
            id = R.id.rg_text_fixed;
            RadioGroup rgTextFixed = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgTextFixed == null) {
                break missingId;
            }
            id = R.id.rg_type;
            RadioGroup rgType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgType == null) {
                break missingId;
            }
            id = R.id.rg_wrap;
            RadioGroup rgWrap = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgWrap == null) {
                break missingId;
            }
            // TextView lookups; these are the last required views, and any of them missing stops
            // the binding before construction.
            id = R.id.tv_barcode_format;
            TextView tvBarcodeFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBarcodeFormat == null) {
                break missingId;
            }
            id = R.id.tv_barcode_height_label;
            TextView tvBarcodeHeightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBarcodeHeightLabel == null) {
                break missingId;
            }
            id = R.id.tv_bind_name_preview;
            TextView tvBindNamePreview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBindNamePreview == null) {
                break missingId;
            }
            id = R.id.tv_bind_value;
            TextView tvBindValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBindValue == null) {
                break missingId;
            }
            // Final check; passing it means all of the required children were found and the
            // constructor call below cannot receive a null view.
            id = R.id.tv_bold_label;
            TextView tvBoldLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBoldLabel == null) {
                break missingId;
            }
            // Casts the root to LinearLayout and passes the views in the constructor's parameter
            // order; adding a view means updating the field, the constructor and this argument
            // list together.
            return new ActivityPrintFieldEditBinding((LinearLayout) rootView, etBarcodeHeight, etBottomMargin, etContentSize, etFieldName, etLeftMargin, etTitleSize, etTopMargin, llBarcodeFormatRow, llBarcodeSettings, llBindContent, llBottomMarginRow, llLeftMarginRow, llSettings, llTextSettings, llTitleRow, rbAlignCenter, rbAlignLeft, rbBarcode, rbBarcodeFixedNo, rbBarcodeFixedYes, rbBoldNo, rbBoldYes, rbFixedTextContent, rbGoodsInfo, rbMultiLineNo, rbMultiLineYes, rbText, rbTextFixedNo, rbTextFixedYes, rbWrapNo, rbWrapYes, rgAlign, rgBarcodeFixed, rgBold, rgContentType, rgMultiLine, rgTextFixed, rgType, rgWrap, tvBarcodeFormat, tvBarcodeHeightLabel, tvBindNamePreview, tvBindValue, tvBoldLabel);
        }
        // getResourceName gives the full package:type/entry form, e.g.
        // "com.galronex.f8laike:id/et_top_margin", which is more useful in a crash log than the raw
        // integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only via break; the exception names the first missing view. The String local and
        // the block label share the name missingId without clashing, because Java keeps labels and
        // variables in separate namespaces.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
