/*
 * Renders an on-screen preview of one print label from a PrintItem and a PrintTemplate passed in
 * the launching intent. After the image view's first layout, generatePreview sizes the view to the
 * paper's aspect ratio and builds the bitmap on a background AsyncTask, then shows it on the UI
 * thread. buildPreviewBitmap walks the template's fields top to bottom with a running y cursor,
 * converting millimetre settings to pixels and drawing text, barcodes or QR codes. getFieldValue
 * resolves each field's text, and buildDefaultPreview is used when the template has no fields. The
 * printItem and printTemplate fields are set once at startup and read by the drawing code.
 */
package com.galronex.f8laike.view.activity.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.print.PrintField;
import com.galronex.f8laike.entity.print.PrintItem;
import com.galronex.f8laike.entity.print.PrintTemplate;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.print.LabelBitmapGenerator;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签预览
 */
public class PrintPreviewActivity extends XDBaseActivity {

    /**
     * Intent extra keys; each must hold a Serializable object of the matching type, and a missing
     * one makes the activity finish before anything is drawn.
     */
    public static final String EXTRA_PRINT_ITEM = "extra_print_item";
    public static final String EXTRA_PRINT_TEMPLATE = "extra_print_template";

    @BindView(R.id.iv_label_preview)
    ImageView ivLabelPreview;
    @BindView(R.id.tv_loading)
    TextView tvLoading;

    /**
     * Assigned in initViewsAndEvents and then read from the AsyncTask's background thread, so they
     * are not reassigned after the preview starts.
     */
    private PrintItem printItem;
    private PrintTemplate printTemplate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_preview;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Reads both extras and finishes early if either is null, so every later method can use
     * printItem and printTemplate without null checks.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("打印预览");
        printItem = (PrintItem) getIntent().getSerializableExtra(EXTRA_PRINT_ITEM);
        printTemplate = (PrintTemplate) getIntent().getSerializableExtra(EXTRA_PRINT_TEMPLATE);
        if (printItem == null || printTemplate == null) {
            finish();
            return;
        }
        // The preview needs the ImageView's measured width, so it waits for the first global
        // layout; the listener removes itself first so the bitmap is built only once, even though
        // layout passes repeat.
        ivLabelPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivLabelPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                generatePreview();
            }
        });
    }

    private void generatePreview() {
        tvLoading.setVisibility(View.VISIBLE);
        // Non-positive paper sizes fall back to 40 x 30 mm; buildPreviewBitmap repeats the same
        // defaults, so the two must change together.
        float paperW = printTemplate.getPaperWidth() > 0 ? printTemplate.getPaperWidth() : 40f;
        float paperH = printTemplate.getPaperHeight() > 0 ? printTemplate.getPaperHeight() : 30f;
        int widthPx = ivLabelPreview.getWidth();
        // Before layout the view can report zero width, so the screen width is used instead.
        if (widthPx <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            widthPx = dm.widthPixels;
        }
        // The height keeps the paper's aspect ratio: a 720 px wide view on 40 x 30 mm paper gives
        // round(720 * 30 / 40) = 540 px.
        int heightPx = Math.round(widthPx * paperH / paperW);
        // 按宽度缩放，高度按纸张宽高比计算
        ViewGroup.LayoutParams lp = ivLabelPreview.getLayoutParams();
        // The view's height is fixed to the computed size so the bitmap, built at exactly widthPx
        // x heightPx, fills it without letterboxing.
        lp.height = heightPx;
        ivLabelPreview.setLayoutParams(lp);

        final int finalW = widthPx;
        final int finalH = heightPx;
        // Drawing runs in doInBackground; onPostExecute runs on the UI thread, hides the loading
        // text and shows the bitmap, and a null result leaves the image view as it was.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return buildPreviewBitmap(finalW, finalH);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                tvLoading.setVisibility(View.GONE);
                if (bitmap != null) {
                    ivLabelPreview.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }

    // 构建打印预览 Bitmap（按模板字段逐项绘制）
    private Bitmap buildPreviewBitmap(int widthPx, int heightPx) {
        // Millimetres map to pixels through the paper width alone, so one scale serves both axes.
        // The canvas is painted white before the fields are checked.
        float mmWidth = printTemplate.getPaperWidth() > 0 ? printTemplate.getPaperWidth() : 40f;
        float mmHeight = printTemplate.getPaperHeight() > 0 ? printTemplate.getPaperHeight() : 30f;
        // With a 720 px bitmap and 40 mm paper, pxPerMmW is 18 px per mm.
        float pxPerMmW = widthPx / mmWidth;
        // 字体大小按宽度比例缩放（每倍数约24px宽度基准）
        float basePxPerMm = pxPerMmW / 8f; // 作为字体缩放基准

        // Continuing the example, basePxPerMm is 18 / 8 = 2.25, so a size multiplier of 1 yields a
        // 24 * 2.25 = 54 px font and a multiplier of 2 yields 108 px.
        Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        List<PrintField> fields = printTemplate.getFields();
        if (fields == null || fields.isEmpty()) {
            return buildDefaultPreview(widthPx, heightPx);
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);

        // Running top edge, in pixels, of the next block; every drawing branch below advances it,
        // so fields stack in list order.
        int yPos = 0;
        // The default side margin is 2 mm, 36 px in the example, used wherever a field sets no
        // positive left margin.
        int leftMarginPx = Math.round(2 * pxPerMmW);

        // The index can be advanced inside the loop body when a multi-line field consumes the
        // field after it as its right-hand partner.
        for (int i = 0; i < fields.size(); i++) {
            PrintField field = fields.get(i);
            String fieldValue = getFieldValue(printItem, field);

            // 多行文本：同排时以最大字号为同一基线对齐
            if (field.getType() == 0 && field.isMultiLine()) {
                // Size multipliers start at 2 for bold and 1 otherwise, and a positive titleSize
                // or contentSize overrides them; the same rule is repeated in every text branch.
                float titleXMul = field.isBold() ? 2f : 1f;
                if (field.getTitleSize() > 0) titleXMul = field.getTitleSize();
                float contentXMul = field.isBold() ? 2f : 1f;
                if (field.getContentSize() > 0) contentXMul = field.getContentSize();

                int topMarginPx = Math.round(field.getTopMargin() * pxPerMmW);
                int leftMarginLinePx = leftMarginPx;
                if (field.getLeftMargin() > 0) {
                    leftMarginLinePx = Math.round(field.getLeftMargin() * pxPerMmW);
                }
                int currentY = yPos + topMarginPx;
                // Start x of the right-hand column, the midpoint between the margins: with a 36 px
                // margin and 720 px width, 36 + 648 / 2 = 360.
                int centerStartX = leftMarginLinePx + (widthPx - leftMarginLinePx * 2) / 2;
                float titleLineFontSize = titleXMul * 24f * basePxPerMm;
                float contentLineFontSize = contentXMul * 24f * basePxPerMm;
                // The row height is the larger of the two font sizes, so title and content share
                // one box whose height is used to advance yPos.
                float lineHeightPx = Math.max(titleLineFontSize, contentLineFontSize);

                if (!TextUtils.isEmpty(fieldValue)) {
                    String titleStr = field.getFieldName() != null ? field.getFieldName() : "";
                    // A title whose multiplier differs from the content's by at least 0.05 gets
                    // its own font size and is drawn just before the content on the same row.
                    if (!TextUtils.isEmpty(titleStr) && Math.abs(titleXMul - contentXMul) >= 0.05f) {
                        // 标题与绑定内容大小不同：同一行绘制，标题在前、内容紧随其后，按最大字号居中对齐
                        float titleBaseline = currentY + (lineHeightPx - titleLineFontSize) / 2f + titleLineFontSize;
                        // Each baseline centres its text in the row box: with a 54 px title and
                        // 108 px content, the title baseline is currentY + 27 + 54 = currentY + 81
                        // and the content's is currentY + 108.
                        paint.setTextSize(titleLineFontSize);
                        // Bold follows the explicit size (multiplier 2 or more) when one is set,
                        // otherwise the field's isBold flag.
                        paint.setTypeface((field.getTitleSize() > 0 ? titleXMul >= 2f : field.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        canvas.drawText(titleStr, leftMarginLinePx, titleBaseline, paint);
                        float titleWidth = paint.measureText(titleStr);

                        float contentBaseline = currentY + (lineHeightPx - contentLineFontSize) / 2f + contentLineFontSize;
                        paint.setTextSize(contentLineFontSize);
                        paint.setTypeface((field.getContentSize() > 0 ? contentXMul >= 2f : field.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        canvas.drawText(fieldValue, leftMarginLinePx + titleWidth, contentBaseline, paint);
                    } else {
                        // 同排同大小：标题与绑定字段视为同一行，整行应用同一大小
                        float lineFontSize = 24f * (TextUtils.isEmpty(titleStr) ? titleXMul : contentXMul) * basePxPerMm;
                        // With equal sizes the title and value are drawn as one concatenated
                        // string in a single font. The title multiplier applies only when the
                        // title is empty, and then it equals the content multiplier anyway.
                        paint.setTextSize(lineFontSize);
                        paint.setTypeface((TextUtils.isEmpty(titleStr) ? titleXMul : contentXMul) >= 2f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        String line = buildFieldText(field, fieldValue);
                        drawTextWrapped(canvas, paint, line, leftMarginLinePx, currentY, lineFontSize);
                    }
                }
                // 若下一个字段也是多行文字，则与当前字段并排绘制在右半区
                int nextIndex = i + 1;
                // The right-hand partner is drawn at the same currentY starting from centerStartX.
                // Its own top and left margins are not applied here, and its height does not enter
                // the yPos step below.
                if (nextIndex < fields.size()) {
                    PrintField nextField = fields.get(nextIndex);
                    if (nextField.getType() == 0 && nextField.isMultiLine()) {
                        String nextFieldValue = getFieldValue(printItem, nextField);
                        if (!TextUtils.isEmpty(nextFieldValue)) {
                            float nextContentMul = nextField.isBold() ? 2f : 1f;
                            if (nextField.getTitleSize() > 0) nextContentMul = nextField.getTitleSize();
                            float nextValueMul = nextField.isBold() ? 2f : 1f;
                            if (nextField.getContentSize() > 0) nextValueMul = nextField.getContentSize();
                            float nextValueFontSize = nextValueMul * 24f * basePxPerMm;
                            float nextContentFontSize = nextContentMul * 24f * basePxPerMm;
                            String nextTitle = nextField.getFieldName() != null ? nextField.getFieldName() : "";
                            if (!TextUtils.isEmpty(nextTitle) && Math.abs(nextContentMul - nextValueMul) >= 0.05f) {
                                float nLineHeightPx = Math.max(nextContentFontSize, nextValueFontSize);
                                float nTitleBaseline = currentY + (nLineHeightPx - nextContentFontSize) / 2f + nextContentFontSize;
                                paint.setTextSize(nextContentFontSize);
                                paint.setTypeface((nextField.getTitleSize() > 0 ? nextContentMul >= 2f : nextField.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                canvas.drawText(nextTitle, centerStartX, nTitleBaseline, paint);
                                float titleW = paint.measureText(nextTitle);
                                float nValueBaseline = currentY + (nLineHeightPx - nextValueFontSize) / 2f + nextValueFontSize;
                                paint.setTextSize(nextValueFontSize);
                                paint.setTypeface((nextField.getContentSize() > 0 ? nextValueMul >= 2f : nextField.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                canvas.drawText(nextFieldValue, centerStartX + titleW, nValueBaseline, paint);
                            } else {
                                float nLineFontSize = 24f * (TextUtils.isEmpty(nextTitle) ? nextContentMul : nextValueMul) * basePxPerMm;
                                paint.setTextSize(nLineFontSize);
                                paint.setTypeface((TextUtils.isEmpty(nextTitle) ? nextContentMul : nextValueMul) >= 2f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                String nLine = buildFieldText(nextField, nextFieldValue);
                                drawTextWrapped(canvas, paint, nLine, centerStartX, currentY, nLineFontSize);
                            }
                        }
                        // The partner is consumed even when its value is empty, so it is never
                        // drawn as a separate row.
                        i = nextIndex;
                    }
                }
                // The row advances by the left field's line height plus a 6-unit gap, e.g. 108 +
                // round(6 * 2.25) = 122 px. This runs even when the field's value is empty, so an
                // empty multi-line field still reserves its row.
                yPos = currentY + (int) lineHeightPx + Math.round(3 * 2 * basePxPerMm);
                continue;
            }
            // Other field types with no value draw nothing and leave yPos unchanged, including
            // their top margin.
            if (TextUtils.isEmpty(fieldValue)) continue;

            int topMarginPx = Math.round(field.getTopMargin() * pxPerMmW);
            // 字段左边距：>0 则按字段值生效，未设置时回退到全局内边距
            int leftMarginLinePx = leftMarginPx;
            // Field margins are in millimetres and share the width scale: a 3 mm margin is 54 px
            // in the example.
            if (field.getLeftMargin() > 0) {
                leftMarginLinePx = Math.round(field.getLeftMargin() * pxPerMmW);
            }

            // Type 1 is a linear barcode and type 2 a QR code; every other type goes to the
            // plain-text branch.
            if (field.getType() == 1 || field.getType() == 2) {
                // 条码/二维码
                StringBuilder cleanBuilder = new StringBuilder();
                // Only characters below 128 are kept, so non-ASCII text is dropped before
                // encoding; if nothing remains after trimming, the field is skipped.
                for (char c : fieldValue.toCharArray()) {
                    if (c < 128) cleanBuilder.append(c);
                }
                String cleanValue = cleanBuilder.toString().trim();
                if (TextUtils.isEmpty(cleanValue)) continue;
                int barcodeTop = yPos + topMarginPx;
                // Barcode height counts in basePxPerMm units, defaulting to 50: round(50 * 2.25) =
                // 113 px in the example.
                int barcodeHeightPx = field.getBarcodeHeight() > 0
                        ? Math.round(field.getBarcodeHeight() * basePxPerMm)
                        : Math.round(50 * basePxPerMm);
                int barcodeWidthPx = widthPx - leftMarginLinePx * 2;
                if (field.getType() == 2) {
                    // The QR side uses barcodeHeight as a multiplier only from 1 to 10, otherwise
                    // 4: round(4 * 33 * 2.25) = 297 px.
                    int qrCodeSize = Math.round((field.getBarcodeHeight() > 0 && field.getBarcodeHeight() <= 10
                            ? field.getBarcodeHeight() : 4) * 33 * basePxPerMm);
                    Bitmap qrBitmap = generateQRCodeBitmap(cleanValue, qrCodeSize);
                    if (qrBitmap != null) {
                        // The QR image is centred horizontally with integer division; if encoding
                        // fails, nothing is drawn and yPos stays put.
                        canvas.drawBitmap(qrBitmap, (widthPx - qrBitmap.getWidth()) / 2, barcodeTop, null);
                        yPos = barcodeTop + qrBitmap.getHeight() + Math.round(4 * basePxPerMm);
                    }
                } else {
                    // The requested barcode width spans the space between the two margins, and the
                    // height comes from barcodeHeightPx.
                    Bitmap barcodeBmp = generateBarcodeBitmap(cleanValue, barcodeWidthPx, barcodeHeightPx, field.getBarcodeFormat());
                    if (barcodeBmp != null) {
                        // Centring uses the returned bitmap's real width, so it still works if the
                        // encoder's matrix width differs from the request.
                        canvas.drawBitmap(barcodeBmp, (widthPx - barcodeBmp.getWidth()) / 2, barcodeTop, null);
                        yPos = barcodeTop + barcodeBmp.getHeight() + Math.round(2 * basePxPerMm);
                        {
                            // The cleaned value is printed centred under the bars at 20 units, 45
                            // px in the example, and yPos then moves past the text plus a 4-unit
                            // gap.
                            float fontSize = 20f * basePxPerMm;
                            paint.setTextSize(fontSize);
                            paint.setTypeface(Typeface.DEFAULT);
                            float textWidth = paint.measureText(cleanValue);
                            canvas.drawText(cleanValue, (widthPx - textWidth) / 2, yPos + fontSize, paint);
                            yPos += (int) fontSize + Math.round(4 * basePxPerMm);
                        }
                    }
                }
            } else {
                // Text fields apply their top margin up front; barcode fields add it to barcodeTop
                // instead.
                yPos += topMarginPx;
                // 纯文字
                // 文字类字段：titleSize/contentSize 优先（新格式），否则用 isBold（旧格式兼容）
                // titleXMul/contentXMul 是倍数，每倍数≈24px高
                float titleXMul = field.isBold() ? 2f : 1f;
                if (field.getTitleSize() > 0) {
                    titleXMul = field.getTitleSize();
                }
                float contentXMul = field.isBold() ? 2f : 1f;
                if (field.getContentSize() > 0) {
                    contentXMul = field.getContentSize();
                }
                
                // Plain-text font sizes use the same 24 px-per-multiplier rule as the multi-line
                // branch.
                float titleFontSize = titleXMul * 24f * basePxPerMm;
                float contentFontSize = contentXMul * 24f * basePxPerMm;
                
                LogUtils.i("预览文本字段: fieldName=" + field.getFieldName() 
                    + " titleSize=" + field.getTitleSize() + " contentSize=" + field.getContentSize() 
                    + " titleXMul=" + titleXMul + " contentXMul=" + contentXMul + " isLineBreak=" + field.isLineBreak());
                
                // Line-break mode puts the title left-aligned on its own lines and then the value
                // centred on the lines below.
                if (field.isLineBreak()) {
                    // 换行模式：标题在上一行，内容另起一行
                    String titleStr = field.getFieldName() != null ? field.getFieldName() : "";
                    // An empty title is skipped, so the value then starts at yPos with no gap
                    // above it.
                    if (!TextUtils.isEmpty(titleStr)) {
                        paint.setTextSize(titleFontSize);
                        paint.setTypeface((field.getTitleSize() > 0 ? titleXMul >= 2f : field.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        int titleHeight = drawTextWrapped(canvas, paint, titleStr, leftMarginLinePx, yPos, titleFontSize);
                        yPos += titleHeight + Math.round(4 * basePxPerMm);
                    }

                    // 绘制内容（居中）
                    paint.setTextSize(contentFontSize);
                    paint.setTypeface((field.getContentSize() > 0 ? contentXMul >= 2f : field.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

                    // Centring spans the full bitmap width from x = 0, so the field's left margin
                    // has no effect on the value.
                    int contentHeight = drawTextWrappedCenter(canvas, paint, fieldValue, widthPx, yPos, contentFontSize);
                    yPos += contentHeight + Math.round(3 * 2 * basePxPerMm);
                } else {
                    // 非换行模式：标题和内容同一行，字号可能不同，需要以基线对齐（中线对齐）
                    if (field.getAlign() == 1) {
                        // 居中模式
                        String titleStr = field.getFieldName() != null ? field.getFieldName() : "";
                        // Both widths are measured with the same size and typeface used to draw
                        // them, so the combined line is centred correctly.
                        if (!TextUtils.isEmpty(titleStr) && Math.abs(titleXMul - contentXMul) >= 0.05f) {
                            // 计算基线（中线对齐）
                            float maxFontSize = Math.max(titleFontSize, contentFontSize);
                            // 测量标题和内容总宽度
                            paint.setTextSize(titleFontSize);
                            paint.setTypeface((field.getTitleSize() > 0 ? titleXMul >= 2f : field.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            float titleWidth = paint.measureText(titleStr);
                            paint.setTextSize(contentFontSize);
                            paint.setTypeface((field.getContentSize() > 0 ? contentXMul >= 2f : field.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            float valueWidth = paint.measureText(fieldValue);
                            float totalWidth = titleWidth + valueWidth;
                            // The combined line is centred but never starts left of the margin: a
                            // total of 500 px in 720 gives 110, while 700 px gives 10, clamped to
                            // the margin.
                            float centerX = Math.max(leftMarginLinePx, (widthPx - totalWidth) / 2f);
                            // 标题基线（中线对齐）
                            paint.setTextSize(titleFontSize);
                            // The paint still holds the content settings from measuring, so the
                            // title settings must be restored before drawing the title.
                            paint.setTypeface((field.getTitleSize() > 0 ? titleXMul >= 2f : field.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            float titleBaseline = yPos + (maxFontSize - titleFontSize) / 2f + titleFontSize;
                            canvas.drawText(titleStr, centerX, titleBaseline, paint);
                            // 内容基线（中线对齐）
                            paint.setTextSize(contentFontSize);
                            paint.setTypeface((field.getContentSize() > 0 ? contentXMul >= 2f : field.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            float contentBaseline = yPos + (maxFontSize - contentFontSize) / 2f + contentFontSize;
                            canvas.drawText(fieldValue, centerX + titleWidth, contentBaseline, paint);
                            // A mixed-size line always takes one row of the larger font size;
                            // these strings are not split at line breaks.
                            yPos += (int) maxFontSize + Math.round(3 * 2 * basePxPerMm);
                        } else {
                            // 标题与绑定内容同倍数：按“同排同大小”处理，整行单字号绘制
                            float fontSize = 24f * (TextUtils.isEmpty(titleStr) ? titleXMul : contentXMul) * basePxPerMm;
                            String line = buildFieldText(field, fieldValue);
                            paint.setTextSize(fontSize);
                            paint.setTypeface((TextUtils.isEmpty(titleStr) ? titleXMul : contentXMul) >= 2f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            // The joined title and value are split only at line-break characters,
                            // and each line is centred separately.
                            int textHeight = drawTextWrappedCenter(canvas, paint, line, widthPx, yPos, fontSize);
                            yPos += textHeight + Math.round(3 * 2 * basePxPerMm);
                        }
                    } else {
                        // 左对齐模式（非换行）：标题和内容同一行，以基线对齐（中线对齐）
                        String titleStr = field.getFieldName() != null ? field.getFieldName() : "";
                        LogUtils.i("预览普通模式: titleStr=" + titleStr + " isEmpty=" + TextUtils.isEmpty(titleStr) 
                            + " scalesDiff=" + Math.abs(titleXMul - contentXMul));
                        // Left-aligned mixed sizes follow the same baseline rule as the centred
                        // case, with the title starting at the field's margin.
                        if (!TextUtils.isEmpty(titleStr) && Math.abs(titleXMul - contentXMul) >= 0.05f) {
                            // 计算基线（中线对齐）
                            float maxFontSize = Math.max(titleFontSize, contentFontSize);
                            float titleBaseline = yPos + (maxFontSize - titleFontSize) / 2f + titleFontSize;
                            float contentBaseline = yPos + (maxFontSize - contentFontSize) / 2f + contentFontSize;
                            // 测量标题宽度
                            paint.setTextSize(titleFontSize);
                            paint.setTypeface((field.getTitleSize() > 0 ? titleXMul >= 2f : field.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            float titleWidth = paint.measureText(titleStr);
                            // 绘制标题
                            canvas.drawText(titleStr, leftMarginLinePx, titleBaseline, paint);
                            // 绘制内容（在标题之后）
                            paint.setTextSize(contentFontSize);
                            paint.setTypeface((field.getContentSize() > 0 ? contentXMul >= 2f : field.isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            canvas.drawText(fieldValue, leftMarginLinePx + titleWidth, contentBaseline, paint);
                            yPos += (int) maxFontSize + Math.round(3 * 2 * basePxPerMm);
                        } else {
                            // 标题与绑定内容同倍数时：按“同排同大小”处理，整行应用同一大小
                            float displayMul = TextUtils.isEmpty(titleStr) ? titleXMul : contentXMul;
                            float fontSize = 24f * displayMul * basePxPerMm;
                            String line = buildFieldText(field, fieldValue);
                            paint.setTextSize(fontSize);
                            paint.setTypeface(displayMul >= 2f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            // The returned height counts one font size per line, so text with line
                            // breaks pushes later fields further down.
                            int textHeight = drawTextWrapped(canvas, paint, line, leftMarginLinePx, yPos, fontSize);
                            yPos += textHeight + Math.round(3 * 2 * basePxPerMm);
                        }
                    }
                }
            }
        }

        // 最外层边框
        Paint borderPaint = new Paint();
        // A light grey 2 px border, inset by 1 px so the whole stroke stays inside the bitmap, is
        // drawn after all fields so it overlays them.
        borderPaint.setColor(0xFFCCCCCC);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        canvas.drawRect(1, 1, widthPx - 1, heightPx - 1, borderPaint);
        return bitmap;
    }

    private Bitmap buildDefaultPreview(int widthPx, int heightPx) {
        // The barcode content joins goods, colour and size codes with nulls treated as empty, the
        // same string as the skuBarcode binding.
        String barcode = (printItem.getGoodsCode() != null ? printItem.getGoodsCode() : "")
                + (printItem.getColorCode() != null ? printItem.getColorCode() : "")
                + (printItem.getSizeCode() != null ? printItem.getSizeCode() : "");
        int barcodeTopMargin = 16;
        int barcodeBottomMargin = 16;
        int barcodeWidth = widthPx - 32;
        // The fallback layout is in fixed pixels: the barcode takes a third of the height with 16
        // px margins and is 32 px narrower than the label.
        int barcodeHeight = heightPx / 3;
        List<LabelBitmapGenerator.TextFieldInfo> textFields = new ArrayList<>();
        // Text starts 40 px below the barcode height and uses a font one tenth of the label
        // height: for 540 px, the name sits at 220 with size 54, and the SKU at 220 + 62 = 282.
        int textTopMargin = barcodeHeight + 40;
        int lineSpacing = 8;
        float goodsNameSize = heightPx / 10f;
        if (!TextUtils.isEmpty(printItem.getGoodsName())) {
            textFields.add(new LabelBitmapGenerator.TextFieldInfo(
                    printItem.getGoodsName(), widthPx / 2f, textTopMargin, goodsNameSize));
            textTopMargin += (int) (goodsNameSize + lineSpacing);
        }
        if (!TextUtils.isEmpty(printItem.getSku())) {
            textFields.add(new LabelBitmapGenerator.TextFieldInfo(
                    printItem.getSku(), widthPx / 2f, textTopMargin, goodsNameSize));
        }
        // Both text lines pass the horizontal middle as their x, and the bitmap itself is built by
        // LabelBitmapGenerator.
        return LabelBitmapGenerator.generateLabelBitmap(widthPx, heightPx, barcode,
                barcodeTopMargin, barcodeBottomMargin, barcodeWidth, barcodeHeight, textFields);
    }

    /**
     * 根据绑定字段取实际值
     */
    private String getFieldValue(PrintItem item, PrintField field) {
        // 优先使用固定文字
        if (!TextUtils.isEmpty(field.getFixedText())) {
            return field.getFixedText();
        }
        // Lookup order is fixed text, then the binding key, with "" for a missing key. Keys
        // starting with fjsx or byzd read only additional fields, fixed names map to item
        // properties, and any other key is looked up in additional fields directly.
        String bindingField = field.getBindField();
        if (TextUtils.isEmpty(bindingField)) return "";
        // 扩展资料字段（fjsx / byzd 开头）：先按 _sxmc 键取值，再回退到同名键
        if (bindingField.startsWith("fjsx") || bindingField.startsWith("byzd")) {
            // 将 Name 替换为 _sxmc 作为优先查找的键
            String rawC = bindingField.replace("Name", "_sxmc");
            // Every "Name" in the key is replaced by "_sxmc" for the first lookup, so "fjsx1Name"
            // tries "fjsx1_sxmc" first and then "fjsx1Name"; an empty value at either key moves on
            // instead of being returned.
            if (item.getAdditionalFields() != null) {
                if (item.getAdditionalFields().containsKey(rawC)) {
                    String v = item.getAdditionalFieldValue(rawC);
                    if (!TextUtils.isEmpty(v)) return v;
                }
                if (item.getAdditionalFields().containsKey(bindingField)) {
                    String v = item.getAdditionalFieldValue(bindingField);
                    if (!TextUtils.isEmpty(v)) return v;
                }
            }
            return "";
        }
        // Several spellings, including the Chinese labels, map to the same item property, so
        // templates may use any of them.
        switch (bindingField) {
            case "code":
            case "商品编码":
            case "goodsCode":
                return item.getGoodsCode() != null ? item.getGoodsCode() : "";
            case "name":
            case "商品名称":
            case "goodsName":
                return item.getGoodsName() != null ? item.getGoodsName() : "";
            case "color":
                return item.getColorName() != null ? item.getColorName() : "";
            case "size":
                return item.getSizeName() != null ? item.getSizeName() : "";
            case "SKU":
            case "sku":
                return item.getSku() != null ? item.getSku() : "";
            case "price":
                return NumberUtils.fromat2(item.getPrice());
            case "skuBarcode":
                // skuBarcode concatenates the three codes without separators, e.g. "A100" + "01" +
                // "M" gives "A10001M".
                return (item.getGoodsCode() != null ? item.getGoodsCode() : "")
                        + (item.getColorCode() != null ? item.getColorCode() : "")
                        + (item.getSizeCode() != null ? item.getSizeCode() : "");
            default:
                // 从 additionalFields 查找（如扩展资料字段等）
                if (item.getAdditionalFields() != null && item.getAdditionalFields().containsKey(bindingField)) {
                    // Unlike the fjsx/byzd branch, this returns the stored value without an
                    // emptiness check or fallback key.
                    return item.getAdditionalFieldValue(bindingField);
                }
                return "";
        }
    }

    /** 将字段名和值拼接（不带冒号） */
    private String buildFieldText(PrintField field, String value) {
        // An empty value yields "" even when a title exists, so callers draw nothing; otherwise
        // the title and value are joined directly, e.g. "Size" + "M" gives "SizeM".
        if (TextUtils.isEmpty(value)) return "";
        String titleStr = field.getFieldName();
        if (TextUtils.isEmpty(titleStr)) {
            return value;
        }
        return titleStr + value;
    }

    /** 左对齐逐行绘制文本 */
    private int drawTextWrapped(Canvas canvas, Paint paint, String text, float startX, float startY, float fontSize) {
        // CRLF and CR become LF, and split with limit -1 keeps trailing empty lines. Line i's
        // baseline sits at startY + (i + 1) * fontSize, and the height returned is fontSize times
        // the line count; for "A\nB" at 54 px the baselines are startY + 54 and + 108 and it
        // returns 108. Lines are broken only at line-break characters, never by width.
        String[] lines = text.replace("\r\n", "\n").replace("\r", "\n").split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], startX, (i + 1) * fontSize + startY, paint);
        }
        return (int) (fontSize * lines.length);
    }

    /** 居中逐行绘制文本 */
    private int drawTextWrappedCenter(Canvas canvas, Paint paint, String text, float bitmapWidth, float startY, float fontSize) {
        // Same line handling as drawTextWrapped, but each line is centred from x = 0 across
        // bitmapWidth using the paint's current size and typeface.
        String[] lines = text.replace("\r\n", "\n").replace("\r", "\n").split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            float textWidth = paint.measureText(lines[i]);
            float startX = (bitmapWidth - textWidth) / 2;
            canvas.drawText(lines[i], startX, (i + 1) * fontSize + startY, paint);
        }
        return (int) (fontSize * lines.length);
    }

    /** 生成条码图片（ZXing MultiFormatWriter） */
    private Bitmap generateBarcodeBitmap(String content, int width, int height, String format) {
        // A null or unrecognised format selects CODE_128. The matrix is copied row-major into
        // opaque black and white pixels, with a zero quiet-zone margin. Any encoding exception,
        // such as non-numeric content for EAN-13, returns null, and the caller then draws nothing
        // for the field.
        try {
            BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
            if ("CODE93".equals(format)) barcodeFormat = BarcodeFormat.CODE_93;
            else if ("CODE39".equals(format)) barcodeFormat = BarcodeFormat.CODE_39;
            else if ("EAN-13".equals(format) || "EAN13".equals(format)) barcodeFormat = BarcodeFormat.EAN_13;
            MultiFormatWriter writer = new MultiFormatWriter();
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = writer.encode(content, barcodeFormat, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap barcodeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            barcodeBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return barcodeBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /** 生成二维码图片（ZXing MultiFormatWriter） */
    private Bitmap generateQRCodeBitmap(String content, int size) {
        // Encodes a square QR code with a one-module quiet zone and copies the matrix into black
        // and white pixels; the bitmap takes the matrix's size, and a failure returns null so the
        // caller leaves yPos unchanged.
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return qrBitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
