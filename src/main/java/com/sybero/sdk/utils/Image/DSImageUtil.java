/*
 * Turns a bitmap into packed one-bit-per-pixel rows split into horizontal bands, and offers
 * matrix-based resize, rotate and width-fit scaling. getSegmentsImagePartList reads one row at a
 * time into a shared int buffer. Each pixel's weighted gray is compared with mode in isPrintPoint,
 * and calculateChar packs eight pixels per byte with the leftmost in bit 7. Leftover rows form one
 * short band at the top when reserve is set, after which the list is reversed, or at the bottom
 * otherwise.
 */
package com.sybero.sdk.utils.Image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片处理类
 */
public class DSImageUtil {
    private static final String TAG = "DSImageUtil";

    /**
     * Byte width per row is width rounded down to a multiple of 8, over 8. A narrower bitmap
     * instead uses its own width over 8 rounded up, with the last byte built from widthPadding
     * pixels. A 100-pixel bitmap with width 384 gives 12 full bytes, widthPadding 4 and maxWidth
     * 13. A wider bitmap loses its pixels right of intactContentWidth. mainHeight must be non-zero
     * or the division below throws ArithmeticException.
     */
    public static List<DSSegmentsImagePart> getSegmentsImagePartList(Bitmap bitmap, int width, int mainHeight, int mode, boolean reserve) {
        List<DSSegmentsImagePart> list = new ArrayList<>();
        int originBitmapWidth = bitmap.getWidth();
        int originBitmapHeight = bitmap.getHeight();
        int maxContentWidth = originBitmapWidth / 8;
        int realContentWidth = width - (width % 8);
        int maxWidth = realContentWidth / 8;
        int intactContentWidth = realContentWidth;
        int widthPadding = 0;
        if (maxContentWidth < maxWidth) {
            widthPadding = originBitmapWidth % 8;
            maxWidth = widthPadding != 0 ? maxContentWidth + 1 : maxContentWidth;
            intactContentWidth = maxContentWidth * 8;
        }
        // A 250-row bitmap with mainHeight 100 gives two full bands and 50 leftover rows.
        int originMainHeightParts = originBitmapHeight / mainHeight;
        int originRemainHeightPixels = originBitmapHeight % mainHeight;
        Log.i(TAG, "getSegmentsImagePartList: originMainHeightParts=" + originMainHeightParts + ",originRemainHeightPixels=" + originRemainHeightPixels);
        int buffLineNum = 0;
        DSSegmentsImagePart segmentsImagePart;
        int i;
        int j;
        int x;
        // Sized to the full bitmap width so getPixels can copy a whole row; reused for every row.
        int[] pixColor = new int[originBitmapWidth];
        // 倒序时先处理顶部的剩余行
        if (originRemainHeightPixels > 0 && reserve) {
            // Main bands then start below these rows, since buffLineNum also marks the first row
            // of the next band.
            buffLineNum = originRemainHeightPixels;
            byte[] bytes = new byte[buffLineNum * maxWidth];
            int buffIndex = 0;
            for (i = 0; i < 0 + buffLineNum; ++i) {
                bitmap.getPixels(pixColor, 0, originBitmapWidth, 0, i, originBitmapWidth, 1);
                bytes[buffIndex] = 0;
                for (j = 0; j < intactContentWidth; j += 8) {
                    bytes[buffIndex] = calculateChar(pixColor, j, mode);
                    ++buffIndex;
                }
                // Trailing pixels fill the last byte from bit 7 down; with widthPadding 4, bits 7
                // to 4 carry pixels and bits 3 to 0 stay 0.
                if (widthPadding != 0) {
                    bytes[buffIndex] = 0;
                    x = intactContentWidth;
                    int k = 0;
                    for (int m = 7; k < widthPadding; --m) {
                        bytes[buffIndex] |= (isPrintPoint(bitmap.getPixel(x++, i), mode) << m);
                        ++k;
                    }
                    ++buffIndex;
                }
            }
            segmentsImagePart = new DSSegmentsImagePart(0, maxWidth, buffLineNum, bytes);
            list.add(segmentsImagePart);
        }

        // 中间部分
        int k;
        int countY;
        if (originMainHeightParts > 0) {
            // countY is the exclusive end row of the current band.
            countY = buffLineNum + mainHeight;
            for (k = 0; k < originMainHeightParts; ++k) {
                int mainBuff = 0;
                // Each row writes exactly maxWidth bytes: intactContentWidth / 8 full bytes plus
                // one padding byte when widthPadding is non-zero.
                byte[] bytes1 = new byte[mainHeight * maxWidth];
                for (int row = buffLineNum; row < countY; ++row) {
                    bitmap.getPixels(pixColor, 0, originBitmapWidth, 0, row, originBitmapWidth, 1);
                    bytes1[mainBuff] = 0;
                    for (j = 0; j < intactContentWidth; j += 8) {
                        bytes1[mainBuff] = calculateChar(pixColor, j, mode);
                        ++mainBuff;
                    }
                    if (widthPadding != 0) {
                        bytes1[mainBuff] = 0;
                        int aa = intactContentWidth;
                        int flag = 7;
                        int bb = 0;
                        while (bb < widthPadding) {
                            bytes1[mainBuff] |= (isPrintPoint(bitmap.getPixel(aa++, row), mode) << flag);
                            ++bb;
                            --flag;
                        }
                        ++mainBuff;
                    }
                }

                // Indices follow the original top-to-bottom order. With reserve set and a short top
                // band present, that band has already taken index 0.
                segmentsImagePart = new DSSegmentsImagePart((reserve && originRemainHeightPixels > 0) ? (k + 1) : k, maxWidth, mainHeight, bytes1);
                list.add(segmentsImagePart);
                buffLineNum = buffLineNum + mainHeight;
                countY = buffLineNum + mainHeight;
            }
        }

        // Here buffLineNum equals originMainHeightParts * mainHeight, and the bottom band's index
        // follows the full bands, so 250 rows at mainHeight 100 yield indices 0, 1 and 2.
        if (originRemainHeightPixels > 0 && !reserve) {
            int endBuffIndex = originMainHeightParts;
            int endBuff = 0;
            byte[] bytes2 = new byte[originRemainHeightPixels * maxWidth];

            for (i = buffLineNum; i < originBitmapHeight; ++i) {
                bitmap.getPixels(pixColor, 0, originBitmapWidth, 0, i, originBitmapWidth, 1);
                bytes2[endBuff] = 0;
                for (j = 0; j < intactContentWidth; j += 8) {
                    bytes2[endBuff] = calculateChar(pixColor, j, mode);
                    ++endBuff;
                }
                if (widthPadding != 0) {
                    bytes2[endBuff] = 0;
                    x = intactContentWidth;
                    int n = 0;
                    for (int m = 7; n < widthPadding; --m) {
                        bytes2[endBuff] |= (isPrintPoint(bitmap.getPixel(x++, i), mode) << m);
                        ++n;
                    }
                    ++endBuff;
                }
            }
            segmentsImagePart = new DSSegmentsImagePart(endBuffIndex, maxWidth, originRemainHeightPixels, bytes2);
            list.add(segmentsImagePart);
        }

        // Reversing gives bottom-to-top order: with 250 rows, mainHeight 100 and reserve set, the
        // list holds indices 2, 1, 0 with heights 100, 100, 50.
        if (reserve) {
            Collections.reverse(list);
        }
        return list;
    }

    /**
     * 调整图片的尺寸
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 得到图片的宽，高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // Axes scale independently, so the aspect ratio can change; 200x100 to 100x100 gives
        // factors 0.5 and 1.0.
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        Matrix matrix = new Matrix();
        // Rotation is about the centre, and createBitmap sizes the result to the rotated bounds,
        // so 90 degrees swaps width and height.
        matrix.postRotate(rotate, (float) (bitmap.getWidth() / 2.0), (float) (bitmap.getHeight() / 2.0));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 缩放图片
     */
    public static Bitmap scaleBitmapWithMaxWidth(Bitmap bitmap, int maxWidth) {
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();
        float thisWidth = (float) originWidth;
        // One factor for both axes makes the width maxWidth and keeps the aspect ratio; 800x600
        // with maxWidth 400 gives 400x300, and narrower bitmaps are enlarged.
        float scale = (float) maxWidth / thisWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
        Log.i(TAG, "scaleBitmapWithMaxWidth: scale:" + scale);
        Log.i(TAG, "scaleBitmapWithMaxWidth-> originWidth:" + originWidth + ",originHeight:" + originHeight + ",scaledBitmapWidth:" + (thisWidth * scale) + ",scaledBitmapHeight:" + (originHeight * scale));
        return newBitmap;
    }

    private static byte isPrintPoint(int pixels, int mode) {
        // Gray is 0.3 R + 0.59 G + 0.11 B with alpha ignored, so a transparent 0x00000000 pixel
        // counts as black; a pixel prints (1) only when gray is below mode.
        int gray = (int) (((pixels & 0xff0000) >> 16) * 0.3 + ((pixels & 0xff00) >> 8) * 0.59 + (pixels & 0xff) * 0.11);
        return (byte) (gray < mode ? 1 : 0);
    }

    /**
     * Positions past the row end read as 0. Dark, light, then six dark pixels give 0xBF.
     */
    private static byte calculateChar(int pixColor[], int x, int mode) {
        byte c = 0;
        byte x0, x1, x2, x3, x4, x5, x6, x7;
        int length = pixColor.length;
        x0 = x < length ? isPrintPoint(pixColor[x], mode) : 0;
        x1 = (x + 1) < length ? isPrintPoint(pixColor[x + 1], mode) : 0;
        x2 = (x + 2) < length ? isPrintPoint(pixColor[x + 2], mode) : 0;
        x3 = (x + 3) < length ? isPrintPoint(pixColor[x + 3], mode) : 0;
        x4 = (x + 4) < length ? isPrintPoint(pixColor[x + 4], mode) : 0;
        x5 = (x + 5) < length ? isPrintPoint(pixColor[x + 5], mode) : 0;
        x6 = (x + 6) < length ? isPrintPoint(pixColor[x + 6], mode) : 0;
        x7 = (x + 7) < length ? isPrintPoint(pixColor[x + 7], mode) : 0;

        // Shifts happen in int and are cast back, so a byte with bit 7 set is negative, e.g. 0xBF
        // becomes -65.
        c = (byte) (c | (x0 << 7));
        c = (byte) (c | (x1 << 6));
        c = (byte) (c | (x2 << 5));
        c = (byte) (c | (x3 << 4));
        c = (byte) (c | (x4 << 3));
        c = (byte) (c | (x5 << 2));
        c = (byte) (c | (x6 << 1));
        c = (byte) (c | x7);
        return c;
    }

}
