/*
 * Activity for creating or editing one print item of a print template, either a text line or a
 * barcode/QR code, which is saved to the server and then handed back to the caller. On start it
 * reads the intent extras, then fills the form in one of three ways: from the server when editing
 * with a detail id, from a passed PrintField when editing without one, or from defaults.
 * Radio-group listeners switch the visible sections through updateTypeUI and updateAlignMarginUI.
 * The selection state lives in selectedFieldName, selectedBindField and selectedBarcodeFormat,
 * which the loaders, popups and save all read and overwrite. save builds a JSON request from the
 * widgets and that state, and only after the server answers with status 1 does returnResult pack
 * the same values into a PrintField and finish with RESULT_OK.
 */
package com.galronex.f8laike.view.activity.print;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.EditPhonePopupWindow;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintDetailEntity;
import com.galronex.f8laike.entity.print.PrintField;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class PrintFieldEditActivity extends XDBaseActivity {

    /**
     * Intent extra keys. EXTRA_PRINT_FIELD and EXTRA_EDIT_INDEX are read on start and also written
     * into the result intent, so the caller gets back the edited item together with the index it
     * passed in.
     */
    public static final String EXTRA_PRINT_FIELD = "printField";
    public static final String EXTRA_EDIT_INDEX = "editIndex";
    public static final String EXTRA_IS_EDIT = "isEdit";
    public static final String EXTRA_TEMPLATE_ID = "templateId";
    public static final String EXTRA_DETAIL_ID = "detailId";

    @BindView(R.id.rg_type) RadioGroup rgType;
    @BindView(R.id.rb_text) RadioButton rbText;
    @BindView(R.id.rb_barcode) RadioButton rbBarcode;
    @BindView(R.id.ll_title_row) View llTitleRow;
    @BindView(R.id.et_field_name) EditText etFieldName;
    @BindView(R.id.tv_bind_name_preview) TextView tvBindNamePreview;
    @BindView(R.id.rg_content_type) RadioGroup rgContentType;
    @BindView(R.id.rb_goods_info) RadioButton rbGoodsInfo;
    @BindView(R.id.rb_fixed_text_content) RadioButton rbFixedTextContent;
    @BindView(R.id.ll_bind_content) View llBindContent;
    @BindView(R.id.tv_bind_value) TextView tvBindValue;
    @BindView(R.id.rg_bold) RadioGroup rgBold;
    @BindView(R.id.rb_bold_yes) RadioButton rbBoldYes;
    @BindView(R.id.rb_bold_no) RadioButton rbBoldNo;
    @BindView(R.id.rg_text_fixed) RadioGroup rgTextFixed;
    @BindView(R.id.rb_text_fixed_yes) RadioButton rbTextFixedYes;
    @BindView(R.id.rb_text_fixed_no) RadioButton rbTextFixedNo;
    @BindView(R.id.rg_align) RadioGroup rgAlign;
    @BindView(R.id.rb_align_left) RadioButton rbAlignLeft;
    @BindView(R.id.rb_align_center) RadioButton rbAlignCenter;
    @BindView(R.id.rg_wrap) RadioGroup rgWrap;
    @BindView(R.id.rb_wrap_yes) RadioButton rbWrapYes;
    @BindView(R.id.rb_wrap_no) RadioButton rbWrapNo;
    @BindView(R.id.tv_bold_label) TextView tvBoldLabel;
    @BindView(R.id.et_title_size) EditText etTitleSize;
    @BindView(R.id.et_content_size) EditText etContentSize;
    @BindView(R.id.ll_text_settings) View llTextSettings;
    @BindView(R.id.ll_barcode_settings) View llBarcodeSettings;
    @BindView(R.id.ll_barcode_format_row) View llBarcodeFormatRow;
    @BindView(R.id.tv_barcode_height_label) TextView tvBarcodeHeightLabel;
    @BindView(R.id.tv_barcode_format) TextView tvBarcodeFormat;
    @BindView(R.id.et_barcode_height) EditText etBarcodeHeight;
    @BindView(R.id.rg_multi_line) RadioGroup rgMultiLine;
    @BindView(R.id.rb_multi_line_yes) RadioButton rbMultiLineYes;
    @BindView(R.id.rb_multi_line_no) RadioButton rbMultiLineNo;
    @BindView(R.id.rg_barcode_fixed) RadioGroup rgBarcodeFixed;
    @BindView(R.id.rb_barcode_fixed_yes) RadioButton rbBarcodeFixedYes;
    @BindView(R.id.rb_barcode_fixed_no) RadioButton rbBarcodeFixedNo;
    @BindView(R.id.et_top_margin) EditText etTopMargin;
    @BindView(R.id.et_left_margin) EditText etLeftMargin;
    @BindView(R.id.et_bottom_margin) EditText etBottomMargin;
    @BindView(R.id.ll_left_margin_row) View llLeftMarginRow;
    @BindView(R.id.ll_bottom_margin_row) View llBottomMarginRow;

    private boolean isEditMode = false;
    /**
     * Stays -1 when the caller passes no index; it is only echoed back in the result and never
     * used to look anything up here.
     */
    private int editIndex = -1;
    /**
     * Empty when the extra is missing; save refuses to run while this is empty.
     */
    private String templateId = "";
    /**
     * A non-empty value makes initViewsAndEvents load from the server, and save sends it as "id"
     * in the request.
     */
    private String detailId = "";

    /**
     * Text shown in tvBindValue: a display name for goods info, the literal text for fixed text,
     * or the barcode label for barcode types.
     */
    private String selectedFieldName = "";
    /**
     * Value sent as boundContent: a field code for goods info, the literal text itself for fixed
     * text, and "skuBarcode" for barcode types.
     */
    private String selectedBindField = "";
    /**
     * One of CODE128, CODE93, CODE39 or QRCODE; applyBarcodeFormat reads the old value before
     * overwriting it to detect a switch away from QR.
     */
    private String selectedBarcodeFormat = "CODE128";

    @Override public int getLayoutId() { return R.layout.activity_print_field_edit; }
    /**
     * No presenter is used; every server call goes straight through the static NetworkUtils
     * methods with inline callbacks.
     */
    @Override public Object initPresenter() { return null; }

    /**
     * Listeners, input filters and the size watcher are installed before any data is applied, so
     * the setChecked and setText calls made by the apply methods already pass through them.
     */
    @Override public void initViewsAndEvents() {
        isEditMode = getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        editIndex = getIntent().getIntExtra(EXTRA_EDIT_INDEX, -1);
        // A missing extra becomes "" so later TextUtils.isEmpty checks and JSON puts never see
        // null.
        templateId = getIntent().getStringExtra(EXTRA_TEMPLATE_ID) != null ? getIntent().getStringExtra(EXTRA_TEMPLATE_ID) : "";
        detailId = getIntent().getStringExtra(EXTRA_DETAIL_ID) != null ? getIntent().getStringExtra(EXTRA_DETAIL_ID) : "";
        setBackView();
        setTitleName(isEditMode ? "编辑打印项" : "新增打印项");
        setRightText("保存", v -> save());

        setupTypeSelector();

        setupFontSizeFilter(etTitleSize);
        setupFontSizeFilter(etContentSize);
        setupFontSizeWatcher();

        // Server data wins when editing with a detail id; the serialized PrintField is only a
        // fallback, and without either the form gets defaults.
        if (isEditMode && !TextUtils.isEmpty(detailId)) {
            loadDetailFromServer(detailId);
        } else {
            PrintField field = (PrintField) getIntent().getSerializableExtra(EXTRA_PRINT_FIELD);
            if (isEditMode && field != null) {
                applyFieldToUI(field);
            } else {
                setDefaults();
            }
        }
    }

    private void setupTypeSelector() {
        // Any checked id other than rb_text is treated as the barcode type.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_text) {
                updateTypeUI(0);
            } else {
                updateTypeUI(1);
            }
        });
        // Center alignment hides the left margin row and shows the bottom margin row, matching
        // save, which zeroes whichever margin is hidden.
        rgAlign.setOnCheckedChangeListener((group, checkedId) ->
                updateAlignMarginUI(checkedId == R.id.rb_align_center));
        // For barcodes the fixed-position radio drives the same margin rows, because save also
        // uses it as the barcode's alignment.
        rgBarcodeFixed.setOnCheckedChangeListener((group, checkedId) ->
                updateAlignMarginUI(checkedId == R.id.rb_barcode_fixed_yes));
        // Both branches clear the selection because the bound value means a field code in one mode
        // and literal text in the other. Fixed text also forces center alignment, which fires the
        // rgAlign listener and hides the left margin row.
        rgContentType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_fixed_text_content) {
                rbAlignCenter.setChecked(true);
                selectedBindField = "";
                selectedFieldName = "";
                tvBindValue.setText("");
            } else {
                selectedBindField = "";
                selectedFieldName = "";
                tvBindValue.setText("");
            }
        });
    }

    /**
     * Index 0 is text and anything else is barcode. The text branch clears the selection so a
     * barcode binding cannot leak into a text item, while the barcode branch presets it to
     * "skuBarcode". Each branch recomputes the margin rows from the radio that controls alignment
     * for that type.
     */
    private void updateTypeUI(int typeIndex) {
        if (typeIndex == 0) {
            llTitleRow.setVisibility(View.VISIBLE);
            rgContentType.setVisibility(View.VISIBLE);
            llBarcodeFormatRow.setVisibility(View.GONE);
            llBindContent.setVisibility(View.VISIBLE);
            llTextSettings.setVisibility(View.VISIBLE);
            llBarcodeSettings.setVisibility(View.GONE);
            selectedBindField = "";
            selectedFieldName = "";
            tvBindValue.setText("");
            updateAlignMarginUI(rbAlignCenter.isChecked());
        } else {
            llTitleRow.setVisibility(View.GONE);
            rgContentType.setVisibility(View.GONE);
            llBarcodeFormatRow.setVisibility(View.VISIBLE);
            llBindContent.setVisibility(View.GONE);
            llTextSettings.setVisibility(View.GONE);
            llBarcodeSettings.setVisibility(View.VISIBLE);
            selectedBindField = "skuBarcode";
            selectedFieldName = "条形码";
            updateAlignMarginUI(rbBarcodeFixedYes.isChecked());
        }
    }

    /**
     * Assumes the listeners are already installed. Note that a RadioGroup only reports a change,
     * so checking an already-checked button does not run updateTypeUI; that is why it is called
     * explicitly here.
     */
    private void setDefaults() {
        rbText.setChecked(true);
        updateTypeUI(0);

        // If this changes the content-type selection, the rgContentType listener clears the
        // selection again, which is harmless here because nothing has been chosen yet.
        rbGoodsInfo.setChecked(true);
        rbBoldNo.setChecked(true);
        rbTextFixedNo.setChecked(true);
        rbAlignLeft.setChecked(true);
        rbWrapNo.setChecked(true);
        rbMultiLineNo.setChecked(true);

        selectedBarcodeFormat = "CODE128";
        tvBarcodeFormat.setText("CODE128");
        // Checking this fires the rgBarcodeFixed listener, which switches to the centered margin
        // layout; the final updateAlignMarginUI(false) puts the left-aligned text layout back.
        rbBarcodeFixedYes.setChecked(true);
        etTopMargin.setText("1");
        etLeftMargin.setText("1");
        etBottomMargin.setText("1");
        etTitleSize.setText("");
        etContentSize.setText("");

        updateAlignMarginUI(false);
    }

    // ===== 远程加载详情 =====
    private void loadDetailFromServer(String id) {
        // Both callbacks hide this indicator before doing anything else.
        baseShowLoading("加载中...");
        NetworkUtils.getBluetoothPrintDetailById(id, new NetworkUtils.ApiCallback<BluetoothPrintDetailEntity>() {
            @Override public void onSuccess(BluetoothPrintDetailEntity entity) {
                baseHideLoading();
                // Only status 1 with data counts as success. Any other answer shows the server
                // message and falls back to defaults so the form stays usable for a new item.
                if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {
                    applyDetailToUI(entity.getData());
                } else {
                    // When the entity itself is null there is no message, so a fixed text is shown
                    // instead.
                    ToastUtils.showShort(entity != null ? entity.getMessage() : "加载失败");
                    setDefaults();
                }
            }
            @Override public void onFailure(Throwable e) {
                baseHideLoading();
                ToastUtils.showShort("加载失败: " + e.getMessage());
                LogUtils.e("加载打印项详情失败", e);
                setDefaults();
            }
        });
    }

    private void applyDetailToUI(BluetoothPrintDetailEntity.Data d) {
        // The server sends type as a string: "1" is a barcode, "2" is a QR code, and any other
        // value, including null, is treated as text.
        boolean isBarcodeType = "1".equals(d.getType()) || "2".equals(d.getType());
        int typeIndex = isBarcodeType ? 1 : 0;
        rbBarcode.setChecked(isBarcodeType);
        rbText.setChecked(!isBarcodeType);
        // Called explicitly because the radio listener does not fire when the checked button stays
        // the same.
        updateTypeUI(typeIndex);

        String title = d.getTitle() != null ? d.getTitle() : "";
        etFieldName.setText(title);
        // The preview shows the title followed by a colon, or nothing when the title is empty.
        tvBindNamePreview.setText(TextUtils.isEmpty(title) ? "" : (title + ":"));

        if (typeIndex == 0) {
            int printContent = d.getPrintContent();
            // printContent 1 means fixed text, so the bound content is the literal text and is
            // shown as is.
            boolean isFixed = printContent == 1;
            // Checking these radios can fire the content-type listener, which clears the
            // selection; the assignments below run afterwards, so the loaded values are the ones
            // that remain.
            rbFixedTextContent.setChecked(isFixed);
            rbGoodsInfo.setChecked(!isFixed);
            String bindContent = d.getBoundContent() != null ? d.getBoundContent() : "";
            selectedBindField = bindContent;
            if (isFixed) {
                selectedFieldName = bindContent;
            } else {
                // The code is first looked up in the default tables. If nothing matches, the
                // lookup returns the code itself, which triggers an asynchronous lookup in the
                // attribute list. For example, a stored "abcName" stays visible as "abcName" until
                // that lookup replaces it with the attribute's name.
                selectedFieldName = getDisplayNameForBindField(bindContent);
                if (selectedFieldName.equals(bindContent) && !TextUtils.isEmpty(bindContent)) {
                    resolveBindFieldNameFromAttr(bindContent);
                }
            }
            tvBindValue.setText(selectedFieldName);
        } else {
            selectedBindField = "skuBarcode";
            selectedFieldName = "条形码";
            // Type "2" forces QRCODE whatever format is stored; a null or unknown format falls
            // through to CODE128 inside applyBarcodeFormat.
            applyBarcodeFormat("2".equals(d.getType()) ? "QRCODE" : d.getBarcodeFormat());
        }

        int fontMag = d.getFontMagnification();
        // Magnification 1 means bold; every other value selects "no".
        rbBoldYes.setChecked(fontMag == 1);
        rbBoldNo.setChecked(fontMag != 1);
        // The same isFixedPosition value drives both the text radios and the barcode radios, so
        // whichever section is visible shows it.
        rbTextFixedYes.setChecked(d.getIsFixedPosition() == 1);
        rbTextFixedNo.setChecked(d.getIsFixedPosition() != 1);
        rbAlignLeft.setChecked(d.getAlignment() == 0);
        rbAlignCenter.setChecked(d.getAlignment() == 1);
        rbWrapYes.setChecked(d.getAutoWrap() == 1);
        rbWrapNo.setChecked(d.getAutoWrap() != 1);
        rbMultiLineYes.setChecked(d.getIsMultiLine() == 1);
        rbMultiLineNo.setChecked(d.getIsMultiLine() != 1);
        // A height of 0 or less is shown as 50. applyBarcodeFormat has already run, so for QR the
        // 1..10 range filter is active on this field when the text is set.
        etBarcodeHeight.setText(d.getBarcodeHeight() > 0 ? String.valueOf(d.getBarcodeHeight()) : "50");
        rbBarcodeFixedYes.setChecked(d.getIsFixedPosition() == 1);
        rbBarcodeFixedNo.setChecked(d.getIsFixedPosition() != 1);
        // A size of 0 or less means unset and leaves the field empty; formatSize drops a trailing
        // ".0", so 2.0 shows as "2".
        etTitleSize.setText(d.getTitleSize() > 0 ? formatSize(d.getTitleSize()) : "");
        etContentSize.setText(d.getContentSize() > 0 ? formatSize(d.getContentSize()) : "");
        etTopMargin.setText(String.valueOf(d.getTopMargin()));
        etLeftMargin.setText(String.valueOf(d.getLeftMargin()));
        etBottomMargin.setText(String.valueOf(d.getBottomMargin()));
        // Runs last so that stored alignment decides the margin rows, overriding whatever the
        // radio listeners above left behind.
        updateAlignMarginUI(d.getAlignment() == 1);
    }

    /**
     * Mirrors applyDetailToUI, but for a locally held PrintField whose type is an int and whose
     * flags are booleans. Fixed text comes from getFixedText, while goods info takes its display
     * name from getFieldName instead of looking it up.
     */
    private void applyFieldToUI(PrintField field) {
        boolean isBarcodeType = field.getType() == 1 || field.getType() == 2;
        int typeIndex = isBarcodeType ? 1 : 0;
        rbBarcode.setChecked(isBarcodeType);
        rbText.setChecked(!isBarcodeType);
        updateTypeUI(typeIndex);

        String fieldName = field.getFieldName() != null ? field.getFieldName() : "";
        etFieldName.setText(fieldName);
        tvBindNamePreview.setText(TextUtils.isEmpty(fieldName) ? "" : (fieldName + ":"));

        if (typeIndex == 0) {
            boolean isFixed = field.getContentType() == 1;
            rbFixedTextContent.setChecked(isFixed);
            rbGoodsInfo.setChecked(!isFixed);
            if (isFixed) {
                String fixedText = field.getFixedText() != null ? field.getFixedText() : "";
                selectedFieldName = fixedText;
                // For fixed text the literal text is both the display value and the bound value,
                // the same convention used by showFixedTextInput and save.
                selectedBindField = fixedText;
            } else {
                selectedFieldName = field.getFieldName() != null ? field.getFieldName() : "";
                selectedBindField = field.getBindField() != null ? field.getBindField() : "";
            }
            tvBindValue.setText(selectedFieldName);
        } else {
            selectedBindField = "skuBarcode";
            selectedFieldName = "条形码";
            applyBarcodeFormat(field.getType() == 2 ? "QRCODE" : field.getBarcodeFormat());
        }

        rbBoldYes.setChecked(field.isBold());
        rbBoldNo.setChecked(!field.isBold());
        rbTextFixedYes.setChecked(field.isFixedPosition());
        rbTextFixedNo.setChecked(!field.isFixedPosition());
        rbAlignLeft.setChecked(field.getAlign() == 0);
        rbAlignCenter.setChecked(field.getAlign() == 1);
        rbWrapYes.setChecked(field.isAutoWrap());
        rbWrapNo.setChecked(!field.isAutoWrap());
        rbMultiLineYes.setChecked(field.isMultiLine());
        rbMultiLineNo.setChecked(!field.isMultiLine());
        etBarcodeHeight.setText(field.getBarcodeHeight() > 0 ? String.valueOf(field.getBarcodeHeight()) : "50");
        rbBarcodeFixedYes.setChecked(field.isFixedPosition());
        rbBarcodeFixedNo.setChecked(!field.isFixedPosition());
        etTitleSize.setText(field.getTitleSize() > 0 ? formatSize(field.getTitleSize()) : "");
        etContentSize.setText(field.getContentSize() > 0 ? formatSize(field.getContentSize()) : "");
        // The int cast drops any fractional part of the stored margins before display.
        etTopMargin.setText(String.valueOf((int) field.getTopMargin()));
        etLeftMargin.setText(String.valueOf((int) field.getLeftMargin()));
        etBottomMargin.setText(String.valueOf((int) field.getBottomMargin()));
        updateAlignMarginUI(field.getAlign() == 1);
    }

    /**
     * Validates the text as it would look after the edit, so both typing and deleting are checked.
     * An empty result is allowed so the field can be cleared; any other result must parse as an
     * int within [min, max]. Returning "" discards the edit. With a range of 1..10, typing "1"
     * after "1" gives "11", which is rejected.
     */
    private void setupRangeFilter(EditText editText, final int min, final int max) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override public CharSequence filter(CharSequence source, int start, int end,
                    Spanned dest, int dstart, int dend) {
                String newStr = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
                if (newStr.isEmpty()) return null;
                try { int val = Integer.parseInt(newStr); return (val >= min && val <= max) ? null : ""; }
                catch (NumberFormatException e) { return ""; }
            }}});
    }

    /**
     * Allows sizes from 1.0 to 2.0 with at most one decimal digit. For example, "1.5" is accepted,
     * "1.55" fails the decimal check, "2.5" fails the range check, and "0" is rejected, so "0.5"
     * can never be typed.
     */
    private void setupFontSizeFilter(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override public CharSequence filter(CharSequence source, int start, int end,
                    Spanned dest, int dstart, int dend) {
                String newStr = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
                if (newStr.isEmpty()) return null;
                // Only digits with at most one dot pass; a letter or a second dot rejects the
                // whole edit.
                if (!newStr.matches("[0-9]*\\.?[0-9]*")) return "";
                int dotIndex = newStr.indexOf('.');
                // Counts the characters after the dot; more than one rejects the edit.
                if (dotIndex >= 0 && newStr.length() - dotIndex - 1 > 1) return "";
                // A trailing dot is accepted without parsing so "1." can be typed on the way to
                // "1.5".
                if (newStr.endsWith(".")) return null;
                try { float val = Float.parseFloat(newStr); return (val >= 1.0f && val <= 2.0f) ? null : ""; }
                catch (NumberFormatException e) { return ""; }
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * One watcher is shared by both size fields, so a change in either one refreshes the bold
     * label.
     */
    private void setupFontSizeWatcher() {
        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { updateBoldLabelHint(); }
        };
        etTitleSize.addTextChangedListener(watcher);
        etContentSize.addTextChangedListener(watcher);
    }

    /**
     * Any non-blank text in either size field counts as a set size and switches the label to say
     * that magnification is overridden.
     */
    private void updateBoldLabelHint() {
        String title = etTitleSize.getText().toString().trim();
        String content = etContentSize.getText().toString().trim();
        boolean hasFontSize = !title.isEmpty() || !content.isEmpty();
        tvBoldLabel.setText(hasFontSize ? "字体放大(已被字体大小覆盖)" : "字体放大(未设字体大小时有效)");
    }

    /**
     * The rule that save follows: a centered item uses a bottom margin and no left margin, and a
     * left-aligned item the reverse.
     */
    private void updateAlignMarginUI(boolean isCenter) {
        llLeftMarginRow.setVisibility(isCenter ? View.GONE : View.VISIBLE);
        llBottomMarginRow.setVisibility(isCenter ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or unknown format falls back to CODE128. For QR the label text is shown instead of
     * the code, and the height field is reused as the module size.
     */
    private void applyBarcodeFormat(String format) {
        boolean wasQR = "QRCODE".equals(selectedBarcodeFormat);
        if ("CODE93".equals(format)) {
            selectedBarcodeFormat = "CODE93"; tvBarcodeFormat.setText("CODE93");
        } else if ("CODE39".equals(format)) {
            selectedBarcodeFormat = "CODE39"; tvBarcodeFormat.setText("CODE39");
        } else if ("QRCODE".equals(format)) {
            selectedBarcodeFormat = "QRCODE"; tvBarcodeFormat.setText("二维码");
        } else {
            selectedBarcodeFormat = "CODE128"; tvBarcodeFormat.setText("CODE128");
        }
        boolean isQR = "QRCODE".equals(selectedBarcodeFormat);
        if (isQR) {
            tvBarcodeHeightLabel.setText("二维码模块大小(1~10)");
            // QR mode limits the field to 1..10; a current value outside that range, such as the
            // barcode default 50, is replaced by 4.
            setupRangeFilter(etBarcodeHeight, 1, 10);
            int currentVal = parseIntSafe(etBarcodeHeight.getText().toString().trim(), 0);
            if (currentVal < 1 || currentVal > 10) etBarcodeHeight.setText("4");
        } else {
            tvBarcodeHeightLabel.setText("条形码高度（mm）");
            // Leaving QR mode removes the range filter so barcode heights above 10 can be typed
            // again.
            etBarcodeHeight.setFilters(new InputFilter[]{});
            // 从二维码切回条形码时，模块大小不适合作为高度，恢复默认高度
            if (wasQR && parseIntSafe(etBarcodeHeight.getText().toString().trim(), 0) <= 10)
                etBarcodeHeight.setText("50");
        }
    }

    // ===== 弹窗选择 =====
    @OnClick(R.id.tv_barcode_format)
    public void onBarcodeFormatClick() {
        // List positions map to formats in this order; the QR label at position 3 is stored as
        // "QRCODE".
        String[] formats = {"CODE128", "CODE93", "CODE39", "二维码"};
        new XPopup.Builder(this).asBottomList("选择条码格式", formats, (pos, text) -> {
            switch (pos) {
                case 0: applyBarcodeFormat("CODE128"); break;
                case 1: applyBarcodeFormat("CODE93"); break;
                case 2: applyBarcodeFormat("CODE39"); break;
                case 3: applyBarcodeFormat("QRCODE"); break;
            }
        }).show();
    }

    @OnClick(R.id.ll_bind_content)
    public void onBindContentClick() {
        // Goods info opens the field list from the server; otherwise the fixed text entry popup
        // opens.
        if (rbGoodsInfo.isChecked()) showFieldSelectionPopup();
        else showFixedTextInput();
    }

    /**
     * Fetches the enabled goods attributes (query column qy = 1) and appends them after the
     * default fields. On failure only the defaults are offered. Each attribute adds to both lists
     * or to neither, so the lists stay index-aligned for showFieldList.
     */
    private void showFieldSelectionPopup() {
        baseShowLoading("加载字段列表...");
        NetworkUtils.getSyAttrList("com_set_spsx", "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]",
                new NetworkUtils.ApiCallback<SyGoodsAttrEntity>() {
                    @Override public void onSuccess(SyGoodsAttrEntity entity) {
                        baseHideLoading();
                        List<String> fieldNames = buildDefaultFields();
                        List<String> bindFields = buildDefaultBindFields();
                        if (entity != null && entity.getStatus() == 1 && entity.getData() != null && entity.getData().getData() != null) {
                            for (SyGoodsAttrEntity.DataDTOX.DataDTO item : entity.getData().getData()) {
                                String name = CommonUtils.getString(item.getXsmc());
                                String code = CommonUtils.getString(item.getXsdm());
                                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                                    fieldNames.add(name);
                                    // The bind code is the lower-cased attribute code plus "Name",
                                    // so code "XS" becomes "xsName"; resolveBindFieldNameFromAttr
                                    // relies on the same rule in reverse.
                                    bindFields.add(code.toLowerCase() + "Name");
                                }
                            }
                        }
                        showFieldList(fieldNames, bindFields);
                    }
                    @Override public void onFailure(Throwable e) {
                        baseHideLoading();
                        showFieldList(buildDefaultFields(), buildDefaultBindFields());
                    }
                });
    }

    /**
     * Display names whose positions must match buildDefaultBindFields exactly; adding or moving an
     * entry here needs the same change there.
     */
    private List<String> buildDefaultFields() {
        List<String> l = new ArrayList<>();
        l.add("商品名称"); l.add("颜色"); l.add("尺码"); l.add("零售价"); l.add("条形码");
        l.add("商品编号"); l.add("商品代码"); l.add("标准价");
        l.add("售价1"); l.add("售价2"); l.add("售价3"); l.add("售价4");
        l.add("条码1"); l.add("条码2"); l.add("条码3");
        return l;
    }

    private List<String> buildDefaultBindFields() {
        List<String> l = new ArrayList<>();
        l.add("goodsName"); l.add("color"); l.add("size"); l.add("price"); l.add("barCode");
        // Two display names share "goodsCode", so the reverse lookup in getDisplayNameForBindField
        // always yields the first of them, position 5.
        l.add("goodsCode"); l.add("goodsCode"); l.add("BZSJ");
        l.add("SJ1"); l.add("SJ2"); l.add("SJ3"); l.add("SJ4");
        l.add("tm1"); l.add("tm2"); l.add("tm3");
        return l;
    }

    /**
     * Linear search over the index-aligned defaults. Returning the input unchanged when nothing
     * matches is the signal applyDetailToUI uses to start the attribute lookup.
     */
    private String getDisplayNameForBindField(String bindField) {
        if (TextUtils.isEmpty(bindField)) return "";
        List<String> d = buildDefaultFields();
        List<String> b = buildDefaultBindFields();
        for (int i = 0; i < b.size(); i++) if (bindField.equals(b.get(i))) return d.get(i);
        return bindField;
    }

    /**
     * A background lookup with no loading indicator and an empty failure handler. The first
     * attribute whose derived code matches wins, and an empty attribute name falls back to the
     * code itself.
     */
    private void resolveBindFieldNameFromAttr(String bindField) {
        NetworkUtils.getSyAttrList("com_set_spsx", "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]",
                new NetworkUtils.ApiCallback<SyGoodsAttrEntity>() {
                    @Override public void onSuccess(SyGoodsAttrEntity entity) {
                        if (entity != null && entity.getStatus() == 1 && entity.getData() != null && entity.getData().getData() != null) {
                            for (SyGoodsAttrEntity.DataDTOX.DataDTO item : entity.getData().getData()) {
                                String name = CommonUtils.getString(item.getXsmc());
                                String code = CommonUtils.getString(item.getXsdm());
                                if (!TextUtils.isEmpty(code) && bindField.equals(code.toLowerCase() + "Name")) {
                                    String displayName = TextUtils.isEmpty(name) ? bindField : name;
                                    selectedFieldName = displayName; tvBindValue.setText(displayName); return;
                                }
                            }
                        }
                    }
                    @Override public void onFailure(Throwable e) {}
                });
    }

    private void showFieldList(List<String> displayNames, List<String> bindFields) {
        // 320 dp converted to pixels, so a density of 3 caps the list at 960 px.
        int maxHeight = (int) (320 * getResources().getDisplayMetrics().density);
        new XPopup.Builder(this).maxHeight(maxHeight)
                .asBottomList("选择绑定字段", displayNames.toArray(new String[0]), (pos, text) -> {
                    // The chosen position indexes both lists. The title field is filled only when
                    // it is blank, so a title the user typed is kept.
                    selectedFieldName = displayNames.get(pos);
                    selectedBindField = bindFields.get(pos);
                    tvBindValue.setText(selectedFieldName);
                    tvBindNamePreview.setText(selectedFieldName + ":");
                    if (TextUtils.isEmpty(etFieldName.getText().toString().trim()))
                        etFieldName.setText(selectedFieldName);
                }).show();
    }

    /**
     * The popup is prefilled with the current bound value. On confirm, the text read from the
     * popup's price field becomes both the display value and the bound value; Chinese and
     * multi-line input are enabled.
     */
    private void showFixedTextInput() {
        EditPhonePopupWindow popup = (EditPhonePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditPhonePopupWindow(this));
        popup.setTitle("固定文本内容");
        popup.setOldPrice(selectedBindField);
        popup.setSupportChinese(true);
        popup.setMultiLine(true);
        popup.setYesOnClickListener(v -> {
            String text = popup.price;
            selectedFieldName = text;
            selectedBindField = text;
            tvBindValue.setText(text);
        });
        popup.show();
    }

    // ===== 保存 =====
    private void save() {
        // The request ties the item to a template id, so nothing is sent until the template has
        // one.
        if (TextUtils.isEmpty(templateId)) {
            ToastUtils.showShort("请先保存模版基本信息");
            return;
        }
        // Barcode types pass this check because updateTypeUI has set "skuBarcode"; a text item
        // fails until a field or some fixed text has been chosen.
        if (TextUtils.isEmpty(selectedBindField) && TextUtils.isEmpty(selectedFieldName)) {
            ToastUtils.showShort("请选择绑定内容");
            return;
        }

        // 0 is text, 2 is QR and 1 is any other barcode, which are the same codes applyDetailToUI
        // reads back from the server.
        int type = rbText.isChecked() ? 0 : ("QRCODE".equals(selectedBarcodeFormat) ? 2 : 1);
        boolean isBarcode = type != 0;
        int contentType = (type == 0 && rbFixedTextContent.isChecked()) ? 1 : 0;
        if (isBarcode) selectedBindField = "skuBarcode";

        boolean isBold = rbBoldYes.isChecked();
        boolean isFixed = isBarcode ? rbBarcodeFixedYes.isChecked() : rbTextFixedYes.isChecked();
        // For barcodes the fixed-position radio doubles as alignment, so a fixed barcode is sent
        // as centered.
        boolean isCenter = isBarcode ? rbBarcodeFixedYes.isChecked() : rbAlignCenter.isChecked();
        boolean autoWrap = rbWrapYes.isChecked();
        // Multi-line applies only to text items; barcodes always send 0.
        boolean isMultiLine = type == 0 && rbMultiLineYes.isChecked();
        String fieldName = isBarcode ? "条形码" : etFieldName.getText().toString().trim();
        // A blank title for a goods-info item falls back to the selected display name, so a blank
        // title with the field "颜色" sends "颜色". A blank fixed-text title stays blank.
        String finalFieldName = TextUtils.isEmpty(fieldName) && contentType != 1 ? selectedFieldName : fieldName;

        // Blank or invalid margins default to 1. The margin hidden by the current alignment is
        // sent as 0, for example left 0 and bottom as typed when centered.
        int topMargin = parseIntSafe(etTopMargin.getText().toString().trim(), 1);
        int leftMargin = isCenter ? 0 : parseIntSafe(etLeftMargin.getText().toString().trim(), 1);
        int bottomMargin = isCenter ? parseIntSafe(etBottomMargin.getText().toString().trim(), 1) : 0;
        // The default depends on the mode, matching the values applyBarcodeFormat uses: 4 for a QR
        // module size and 50 for a barcode height.
        int barcodeHeight = parseIntSafe(etBarcodeHeight.getText().toString().trim(), "QRCODE".equals(selectedBarcodeFormat) ? 4 : 50);
        String barcodeFormat = isBarcode ? selectedBarcodeFormat : "";
        // A blank size becomes 0, which applyDetailToUI later treats as unset.
        float titleSize = parseFloatSafe(etTitleSize.getText().toString().trim(), 0);
        float contentSize = parseFloatSafe(etContentSize.getText().toString().trim(), 0);

        // 组装请求 JSON
        JSONObject requestObj = new JSONObject();
        // "id" is only present when a detail id was passed in; otherwise the request carries no
        // id.
        if (!TextUtils.isEmpty(detailId)) requestObj.put("id", detailId);
        requestObj.put("templateId", templateId);
        requestObj.put("type", String.valueOf(type));
        requestObj.put("title", finalFieldName);
        requestObj.put("printContent", contentType);
        requestObj.put("boundContent", selectedBindField);
        requestObj.put("fontMagnification", isBold ? 1 : 0);
        requestObj.put("isFixedPosition", isFixed ? 1 : 0);
        requestObj.put("alignment", isCenter ? 1 : 0);
        requestObj.put("autoWrap", autoWrap ? 1 : 0);
        requestObj.put("topMargin", topMargin);
        requestObj.put("leftMargin", leftMargin);
        requestObj.put("bottomMargin", bottomMargin);
        requestObj.put("isMultiLine", isMultiLine ? 1 : 0);
        // isLineBreak always carries the same value as autoWrap.
        requestObj.put("isLineBreak", autoWrap ? 1 : 0);
        requestObj.put("titleSize", titleSize);
        requestObj.put("contentSize", contentSize);
        // Barcode height and format are sent only for types 1 and 2.
        if (isBarcode) {
            requestObj.put("barcodeHeight", barcodeHeight);
            requestObj.put("barcodeFormat", barcodeFormat);
        }

        baseShowLoading("保存中...");
        // The result is returned only after the server reports status 1; on any failure the
        // activity stays open with the form intact so the user can save again.
        NetworkUtils.saveBluetoothPrintDetail(requestObj.toJSONString(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override public void onSuccess(FormNullEntity entity) {
                baseHideLoading();
                if (entity != null && entity.getStatus() == 1) {
                    ToastUtils.showShort("保存成功");
                    returnResult(type, contentType, finalFieldName, isBold,
                            isFixed, isCenter, autoWrap, isMultiLine,
                            barcodeFormat, topMargin, leftMargin, bottomMargin,
                            barcodeHeight, titleSize, contentSize);
                } else {
                    ToastUtils.showShort(entity != null ? entity.getMessage() : "保存失败");
                }
            }
            @Override public void onFailure(Throwable e) {
                baseHideLoading();
                ToastUtils.showShort("保存失败: " + e.getMessage());
                LogUtils.e("保存打印项失败", e);
            }
        });
    }

    /**
     * Rebuilds the item locally from the values that were sent. The bound value goes to fixedText
     * or to bindField depending on contentType, and the other one is cleared. editIndex is echoed
     * unchanged before the activity finishes.
     */
    private void returnResult(int type, int contentType, String fieldName,
                              boolean isBold, boolean isFixed, boolean isCenter,
                              boolean autoWrap, boolean isMultiLine,
                              String barcodeFormat, int topMargin, int leftMargin,
                              int bottomMargin, int barcodeHeight,
                              float titleSize, float contentSize) {
        PrintField field = new PrintField();
        field.setType(type);
        field.setContentType(contentType);
        field.setFieldName(fieldName);
        field.setBold(isBold);
        field.setFixedPosition(isFixed);
        field.setAlign(isCenter ? 1 : 0);
        field.setAutoWrap(autoWrap);
        field.setMultiLine(isMultiLine);
        field.setBarcodeFormat(barcodeFormat);
        field.setTopMargin(topMargin);
        field.setLeftMargin(leftMargin);
        field.setBottomMargin(bottomMargin);
        field.setBarcodeHeight(barcodeHeight);
        field.setTitleSize(titleSize);
        field.setContentSize(contentSize);
        if (contentType == 1) { field.setFixedText(selectedBindField); field.setBindField(""); }
        else { field.setBindField(selectedBindField); field.setFixedText(""); }

        Intent result = new Intent();
        result.putExtra(EXTRA_PRINT_FIELD, field);
        result.putExtra(EXTRA_EDIT_INDEX, editIndex);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Empty or non-numeric text makes parseInt throw, so the default is returned; for example ""
     * with a default of 1 gives 1.
     */
    private int parseIntSafe(String value, int defaultValue) {
        try { return Integer.parseInt(value); } catch (NumberFormatException e) { return defaultValue; }
    }
    private float parseFloatSafe(String value, float defaultValue) {
        // Empty text returns the default without attempting a parse.
        if (TextUtils.isEmpty(value)) return defaultValue;
        try { return Float.parseFloat(value); } catch (NumberFormatException e) { return defaultValue; }
    }
    /**
     * Whole values drop the decimal part: 2.0 becomes "2" and 1.5 stays "1.5". The infinity check
     * keeps an infinite value from being cast to int.
     */
    private String formatSize(float size) {
        return size == Math.floor(size) && !Float.isInfinite(size) ? String.valueOf((int) size) : String.valueOf(size);
    }
}
