/*
 * Renders Code 128 barcodes and QR codes as Android bitmaps using ZXing's MultiFormatWriter. Each
 * method encodes the text with UTF-8 and zero-margin hints into a BitMatrix, then copies each set
 * module into an ARGB_8888 pixel array as opaque black. createCode128 swallows WriterException and
 * returns null, while both createQRCode methods throw it. The three-argument createQRCode can crop
 * the white border found along the diagonal and rescale the result to the requested size.
 */
package com.sybero.sdk.utils.encoding;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 类功能：生成二维码、条形码的处理类
 **/
public final class EncodingHandler
{
    /**
     * 创建Code128条形码
     *
     * @param width   图片的宽度
     * @param height  图片的高度
     * @param content 条形码包含的内容
     * @return 返回生成的条形码图片
     */
    public static Bitmap createCode128(int width, int height, String content)
    {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Zero margin asks the writer for no quiet zone around the symbol.
        hints.put(EncodeHintType.MARGIN, 0);

        try
        {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints);
            // Dimensions are read back from the matrix rather than assumed to equal width and
            // height, since the writer can return a different size.
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++)
            {
                for (int x = 0; x < matrixWidth; x++)
                {
                    if (matrix.get(x, y))
                    {
                        // Set modules become opaque black at row-major index y * width + x; every
                        // other pixel stays 0, fully transparent.
                        pixels[y * matrixWidth + x] = 0xff000000;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        }
        catch (WriterException e)
        {
            // Encoding failures are printed and null is returned, so callers must check for null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建二维码
     *
     * @param strContent 二维码内容
     * @param size 二维码的尺寸
     * @return 返回生成的二维码图片
     */
    public static Bitmap createQRCode(String strContent, int size) throws WriterException
    {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);

        // Unlike createCode128, a WriterException, such as for content too long for a QR code,
        // reaches the caller.
        BitMatrix matrix = new MultiFormatWriter().encode(strContent, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                if (matrix.get(x, y))
                {
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 生成简单二维码的Bitmap对象
     * @param strContent    待生成二维码的内容
     * @param size          二维码的目标大小
     * @param autoCropPadding   是否自动生成图片的时候剔除白边，如果为false，则生成图片大小等于size
     */
    public static Bitmap createQRCode(String strContent, int size, boolean autoCropPadding) throws WriterException {

        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);
        //设置边框大小为0,但是实际还是有白边
        BitMatrix matrix = new MultiFormatWriter().encode(strContent, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int paddingMargin = 0;
                //计算边界白边的大小
        int paddingBegin = 0;
                //沿对角线遍历(x,x)坐标,获取有效起点坐标

        if(autoCropPadding) {
            // Walking the diagonal from (0,0), the first set module is the corner of the top-left
            // finder pattern, so its x is the border width; the crop assumes the same border on
            // all four sides.
            for (int x = paddingBegin; x < width; x++) {
                if (matrix.get(x, x)) {
                    //取左上角开始的任一坐标,求出白边大小
                    paddingMargin = x - paddingBegin;
                    break;
                }
            }
        }

        // A border of 10 in a 300-pixel matrix leaves 280x280; if autoCropPadding is false or no
        // diagonal module is set, paddingMargin stays 0 and the whole matrix is kept.
        int pixelsWidth = width - 2*paddingMargin;
                //去掉白边的有效宽度
        int pixelsHeight = height - 2*paddingMargin;


        int[] pixels = new int[pixelsWidth * pixelsHeight];
        for (int y = 0; y < pixelsHeight; y++)
        //去掉白边后的循环
        {
            for (int x = 0; x < pixelsWidth; x++) {
                if (matrix.get(x + paddingMargin, y + paddingMargin))
                //取正确数据坐标,加白边偏移,计算正确位置为:偏移位置加循环坐标
                {
                    pixels[y * pixelsWidth + x] = 0xff000000;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(pixelsWidth, pixelsHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, pixelsWidth, 0, 0, pixelsWidth, pixelsHeight);

        /**
         * 进行图片大小调整
         */
        if(autoCropPadding) {
            Matrix scaleMatrix = new Matrix();
            // The cropped image is scaled back to size, e.g. 300 / 280 gives about 1.071;
            // filtering is off so module edges stay hard.
            float scale = (float) size / pixelsWidth;
            scaleMatrix.setScale(scale, scale);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, false);
        }else{
            return bitmap;
        }
    }
}
