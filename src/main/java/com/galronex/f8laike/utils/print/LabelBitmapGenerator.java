/*
 * Renders a label into a new ARGB bitmap: a white background, then an optional CODE128 barcode
 * centred horizontally at the top margin, then each text line drawn in black and centred on its
 * own x. barcode() asks ZXing for a bit matrix without a quiet zone, turns it into black and white
 * pixels and scales it to the exact requested box. Text positions are absolute pixels, so callers
 * lay out every line themselves.
 */
package com.galronex.f8laike.utils.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Draws a goods label: a CODE128 barcode near the top and lines of text, black on white.
 */
public class LabelBitmapGenerator {

    /** One line of text, centred on x with its top edge at y. */
    public static class TextFieldInfo {
        final String text;
        final float x;
        final float y;
        final float textSize;

        public TextFieldInfo(String text, float x, float y, float textSize) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.textSize = textSize;
        }
    }

    /**
     * @param barcode             barcode content; no barcode is drawn when empty or not encodable
     * @param barcodeTopMargin    gap above the barcode
     * @param barcodeBottomMargin space kept free below the barcode at the label's bottom edge
     * @param barcodeWidth        barcode width, centred horizontally
     * @param barcodeHeight       barcode height (shortened if it would reach the bottom space)
     */
    public static Bitmap generateLabelBitmap(int widthPx, int heightPx, String barcode,
                                             int barcodeTopMargin, int barcodeBottomMargin,
                                             int barcodeWidth, int barcodeHeight,
                                             List<TextFieldInfo> textFields) {
        // Sizes are clamped to 1 because createBitmap rejects zero or negative sizes; the barcode
        // arithmetic below still uses the raw values.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, widthPx), Math.max(1, heightPx), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        // Example: label height 240, margins 20 and 60, and a requested height of 200 give a
        // barcode 160 tall; a zero or negative result skips the barcode.
        int height = Math.min(barcodeHeight, heightPx - barcodeTopMargin - barcodeBottomMargin);
        int width = Math.min(barcodeWidth, widthPx);
        if (!TextUtils.isEmpty(barcode) && width > 0 && height > 0) {
            Bitmap code = barcode(barcode, width, height);
            if (code != null) {
                // Centring gives x = (widthPx - width) / 2, so a 300 px barcode on a 400 px label
                // starts at 50.
                canvas.drawBitmap(code, (widthPx - width) / 2f, barcodeTopMargin, null);
            }
        }

        if (textFields != null) {
            // One anti-aliased paint is reused, and only the text size changes from line to line.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            for (TextFieldInfo field : textFields) {
                if (field == null || TextUtils.isEmpty(field.text)) {
                    continue;
                }
                paint.setTextSize(field.textSize);
                // y is the top of the text; drawText wants the baseline.
                canvas.drawText(field.text, field.x, field.y - paint.ascent(), paint);
            }
        }
        return bitmap;
    }

    private static Bitmap barcode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // A zero quiet zone makes the bars fill the requested width instead of leaving white
        // borders.
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints);
            // The matrix can come out wider than asked when the code needs more modules.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap code = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            // Scaling without filtering keeps the bars pure black and white; when the matrix
            // already matches the box, the unscaled bitmap is returned.
            return w == width && h == height ? code : Bitmap.createScaledBitmap(code, width, height, false);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
