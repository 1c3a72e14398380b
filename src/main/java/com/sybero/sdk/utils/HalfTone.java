/*
 * Turns bitmaps into pure black-and-white images by one of several methods. Grayscale conversion
 * uses a saturation-zero color filter. Error diffusion spreads the rounding error of each pixel to
 * its neighbours. Ordered dithering compares each pixel with an 8x8 threshold matrix. Otsu's
 * method picks one global threshold from the gray-level histogram. Every binarizing method
 * measures brightness on a 0-255 scale and writes only opaque white or opaque black into a new
 * ARGB_8888 bitmap.
 */
package com.sybero.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.TreeSet;

/**
 * @brief 半色调
 * @details 黑白
 */
public final class HalfTone {
    // 8x8 Bayer 抖动矩阵
    private static byte[][] BayerMatrix3 = {
            {0, 32, 8, 40, 2, 34, 10, 42},
            {48, 16, 56, 24, 50, 18, 58, 26},
            {12, 44, 4, 36, 14, 46, 6, 38},
            {60, 28, 52, 20, 62, 30, 54, 22},
            {3, 35, 11, 43, 1, 33, 9, 41},
            {51, 19, 59, 27, 49, 17, 57, 25},
            {15, 47, 7, 39, 13, 45, 5, 37},
            {63, 31, 55, 23, 61, 29, 53, 21}
    };

    //Point-Spread
    private static byte[][] PointSpread = {
            {34, 48, 40, 32, 29, 15, 23, 31},
            {42, 58, 56, 53, 21, 5, 7, 10},
            {50, 62, 61, 45, 13, 1, 2, 18},
            {38, 46, 54, 37, 25, 17, 9, 26},
            {28, 14, 22, 30, 35, 49, 41, 33},
            {20, 4, 6, 41, 43, 59, 57, 52},
            {12, 0, 3, 19, 51, 63, 60, 44},
            {24, 16, 8, 27, 39, 47, 55, 36}
    };

    // 转为灰度
    public static Bitmap ToGrayscale(Bitmap bmpOriginal)
    {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        // The result is RGB_565, so alpha is dropped and color precision is reduced to 16 bits per
        // pixel.
        Bitmap bmpGrayScale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayScale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayScale;
    }

    // 计算像素灰度值
    private static int isPrintPoint(int pixel) {
        // Weighted luma with weights 0.3, 0.59 and 0.11, giving 0-255; pure white gives 255 and
        // pure red gives 76.
        return (int) (((pixel & 0xff0000) >> 16) * 0.3 + ((pixel & 0xff00) >> 8) * 0.59 + (pixel & 0xff) * 0.11);
    }

    //----------------------------------------------------------------------------------
    public static Bitmap FloydSteinberg(Bitmap mBitmap) {
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        int[] data = new int[width];
        // Error buffer of two rows: entries 0..width-1 hold error already pushed into the current
        // row, entries width..2*width-1 collect error for the next row.
        int[] bc = new int[width * 2];

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int g, b, e;
        int threshold = 128; //这里使用灰度阈值

        for (int y = 0; y < height; y++) {
            mBitmap.getPixels(data, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                g = isPrintPoint(data[x]);
                // Adding the carried error can push g below 0 or above 255; the threshold test
                // still works on the raw sum.
                g += bc[x];
                if (g > threshold) { //大于阈值，则为白色
                    data[x] = 0xffffffff;//使用argb
                    // The error is the gap between the adjusted gray and the chosen output: white
                    // gives a zero or negative error, black gives g itself.
                    e = g - 255;//计算误差值
                } else {
                    data[x] = 0xff000000;
                    e = g - 0;
                }
                if (x + 1 < width) {
                    // With g = 100 the pixel turns black with e = 100, and neighbours get 43, 18,
                    // 31 and 6 through integer division, so a little error is lost.
                    bc[x + 1] = bc[x + 1] + ((7 * e) / 16);//右边像素承担7/16误差值
                }
                if (y + 1 < height) {
                    if (x - 1 >= 0) {
                        bc[x - 1 + width] = bc[x - 1 + width] + ((3 * e) / 16); //左下角像素承担3/16误差值
                    }
                    bc[x + width] = bc[x + width] + ((5 * e) / 16);//下面像素承担5/16误差值
                    if (x + 1 < width) {
                        bc[x + 1 + width] = bc[x + 1 + width] + (e / 16);//右下角像素承担1/16误差值
                    }
                }

            }
            // After a row, the next-row errors become the current row and the second half is
            // cleared for the following row.
            System.arraycopy(bc, width, bc, 0, width); // 误差值复制到前一行
            Arrays.fill(bc, width, width * 2, 0);//后一行作为缓冲

            bitmap.setPixels(data, 0, width, 0, y, width, 1);
        }

        return bitmap;
    }

    public static Bitmap BayerMatrix3(Bitmap bitmap) {

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int x = 0, y = 0;
        int[] Pixels = new int[bitmapWidth * bitmapHeight];

        int Shades;
        int ThreshId;
        for (int j = 0; j < bitmapHeight; j++) {
            for (int i = 0; i < bitmapWidth; i++) {
                // Shifting the 0-255 gray right by two maps it to 0-63, the same range as the
                // matrix entries.
                Shades = isPrintPoint(bitmap.getPixel(i, j)) >> 2;
                // x follows the column and y follows the row, each wrapping every 8 pixels, so the
                // matrix tiles the image; gray 130 gives 32, black against entry 32 and white
                // against entry 8.
                ThreshId = BayerMatrix3[x][y];
                if (Shades > ThreshId) {
                    Pixels[j * bitmapWidth + i] = 0xFFFFFFFF;
                } else {
                    Pixels[j * bitmapWidth + i] = 0xFF000000;
                }
                x = (x + 1) % 8;
            }
            x = 0;
            y = (y + 1) % 8;
        }
        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(Pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        return bitmap;
    }

    //浓淡图像抖动处理函数(最大方差法确定二值化域值)
    public static Bitmap Otsu(Bitmap RawImage) {
        int ExHeight;
        int ExWidth;
        int Threshold = 0;
        int x, y;
        int RawPixel;
        int[] OutPixel;
        int[] RawPixelAry;//原像素数组

        ExWidth = RawImage.getWidth();
        ExHeight = RawImage.getHeight();
        int ImageSize = ExWidth * ExHeight;

        OutPixel = new int[ImageSize];//存放新像素数组

        RawPixelAry = new int[ImageSize];
        int i = 0;
        for (y = 0; y < ExHeight; y++)
            for (x = 0; x < ExWidth; x++) {
                // Gray values are stored in row-major order, matching the layout setPixels expects
                // for the output.
                RawPixelAry[i++] = isPrintPoint(RawImage.getPixel(x, y));
            }

        Threshold = otsuTreshold(RawPixelAry);

        i = 0;
        for (int t = 0; t < ImageSize; t++) {
            // Pixels strictly brighter than the threshold become white; pixels equal to it stay
            // black.
            if (Threshold < RawPixelAry[t]) {
                RawPixel = 0xffffffff;
            } else {
                RawPixel = 0xff000000;
            }
            OutPixel[i++] = RawPixel;
        }

        RawImage = Bitmap.createBitmap(ExWidth, ExHeight, Bitmap.Config.ARGB_8888);
        RawImage.setPixels(OutPixel, 0, ExWidth, 0, 0, ExWidth, ExHeight);
        return RawImage;
    }

    //抖动处理
    public static Bitmap PointSpread(Bitmap bitmap) {

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int x = 0, y = 0;
        int[] Pixels = new int[bitmapWidth * bitmapHeight];

        int Shades;
        int ThreshId;
        for (int j = 0; j < bitmapHeight; j++) {
            for (int i = 0; i < bitmapWidth; i++) {
                // Only the red channel is used here, not the weighted luma, before scaling to 0-63
                // against the matrix.
                Shades = (bitmap.getPixel(i, j) & 0x00ff0000) >> 16 >> 2;
                ThreshId = PointSpread[x][y];
                if (Shades > ThreshId) {
                    Pixels[j * bitmapWidth + i] = 0xFFFFFFFF;
                } else {
                    Pixels[j * bitmapWidth + i] = 0xFF000000;
                }
                x = (x + 1) % 8;
            }
            x = 0;
            y = (y + 1) % 8;
        }
        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(Pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        return bitmap;
    }


    /**
     * 根据数据存储的数据生成直方图
     *
     * @param data 输入原始数据
     * @return 直方图数据
     */
    private static Hashtable<Integer, Integer> makeHistogram(int[] data) {
        // For an int array this equals data.length; the map goes from each gray value to how many
        // pixels have it.
        final int len = Array.getLength(data);
        Hashtable<Integer, Integer> histogram = new Hashtable<>();
        for (int i = 0; i < len; i++) {
            if (histogram.containsKey(data[i])) {
                histogram.put(data[i], histogram.get(data[i]) + 1);
            } else {
                histogram.put(data[i], 1);
            }
        }
        return histogram;
    }

    /**
     * 最大方差法确定二值化域值
     *
     * @param gray 灰度图像数据
     * @return 阈值
     */
    private static int otsuTreshold(int[] gray) {
        Hashtable<Integer, Integer> histogram = makeHistogram(gray); // 生成直方图
        final int total = gray.length; // 所有像素点数

        float sum = 0;
        // Total of gray value times count over all levels, used later for the mean of the upper
        // class.
        for (Integer i : histogram.keySet())
            sum += i * histogram.get(i);  // x*f(x)质量矩

        int threshold = 0;
        float minVariance = Float.MAX_VALUE;
        float maxVariance = 0;
        float sumB = 0; // x*f(x)质量矩
        int pixelPb = 0; // 在域值左边的像素点
        // Gray levels are visited in ascending order so pixelPb is the count of pixels at or below
        // t.
        for (Integer t : new TreeSet<>(histogram.keySet())) {
            pixelPb += histogram.get(t);
            if (pixelPb == 0) continue;

            int pixelPf = total - pixelPb; // 在域值右边的像素点
            // Stops once every pixel is on the left; an image with one gray level stops at once
            // and keeps threshold 0.
            if (pixelPf == 0) break;

            sumB += t * histogram.get(t);

            float w0 = pixelPb;//在域值左边的像素点个数
            float w1 = pixelPf; //在域值右边的像素点个数
            // bias is the lower-class mean minus the upper-class mean, and w0*w1*bias² is the
            // between-class variance for threshold t.
            float bias = sumB / w0 - (sum - sumB) / w1;
            float Variance = w0 * w1 * (bias * bias);
            // 最小方差
            if (Variance < minVariance) {
                minVariance = Variance;
            }
            // 最大类间方差法
            if (Variance > maxVariance) {
                maxVariance = Variance;
                threshold = t;
            }
        }

        System.out.println("Minimum mixed variance: " + minVariance);
        System.out.println("Threshold: " + threshold);
        return threshold;// 返回阈值
    }

}
