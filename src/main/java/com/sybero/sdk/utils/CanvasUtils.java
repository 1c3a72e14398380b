package com.sybero.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.sybero.sdk.utils.encoding.EncodingHandler;
import com.google.zxing.WriterException;

/**
 * Draws onto a white-backed bitmap through one shared Paint. Style, color, width and path effect
 * carry over from one draw call to the next.
 */
public class CanvasUtils {

    protected Bitmap mBitmap;
    protected float lineSpacing = 0;//行间距
    protected float offset;//偏移量
    protected Paint mPaint;
    protected Canvas mCanvas;

    /**
     * 默认构造方法
     */
    private CanvasUtils() {
        // Reached only through this(), so both public constructors get the paint and the offset.
        mPaint = new Paint();
        // 设置画笔样式
        mPaint.setStyle(Style.STROKE);
        //设置偏移量
        FontMetrics fm = mPaint.getFontMetrics();
        // Ascent is negative, so offset is the distance from the line top to the baseline. For
        // example, leading 0 and ascent -22 give 22.
        offset = fm.leading - fm.ascent;
    }

    public CanvasUtils(Bitmap mBitmap) {
        this();
        this.mBitmap = mBitmap;
        mCanvas = new Canvas(mBitmap);
        // Overwrites every pixel of the supplied bitmap with white. Canvas needs a mutable bitmap
        // here.
        mCanvas.drawColor(Color.WHITE);
    }


    /**
     * Returns a mutable ARGB_8888 copy in which transparent areas show white. The source bitmap is
     * left unchanged.
     */
    public static Bitmap BackgroundWhite(Bitmap mBitmap) {
        Bitmap newBt = mBitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas c = new Canvas(newBt);
        c.drawColor(Color.WHITE);   // 这里给bitmap对象背景
        // Drawing over the white fill blends any transparency against white.
        c.drawBitmap(mBitmap,0,0,null);

        return  newBt;

    }

    /**
     * 通过指定宽度和高度构造方法
     *
     * @param width  位图的宽度
     * @param height 位图的高度
     */
    public CanvasUtils(int width, int height) {
        this();
        mBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);//底色
    }

    /**
     * 将Bitmap输出到指定的绘制区域
     * @param bitmap
     * @param destx [in]绘制区域的X值
     * @param desty [in]绘制区域的Y值
     */
    public void drawBitmap(Bitmap bitmap, float destx, float desty) {
        mCanvas.drawBitmap(bitmap, destx, desty, null);
    }

    /**
     * 根据内容绘制CODE128类型的Bitmap并且绘制到指定位置
     *
     * @param destx   [in]绘制区域X
     * @param desty   [in]绘制区域Y
     * @param width   [in]绘制区域宽度
     * @param hight   [in]绘制区域高度
     * @param message [in]位图绘制的内容
     * @return 绘制成功返回true，绘制失败返回false
     */
    public boolean drawCode128(float destx, float desty, int width, int hight, String message) {
        Bitmap bmp = EncodingHandler.createCode128(width, hight, message);
        // False only when the encoder returns no bitmap.
        if (bmp == null){
            return false;
        }
        mCanvas.drawBitmap(bmp, destx, desty, mPaint);
        return true;
    }

    /**
     * 在Bitmap上绘制一条虚线
     *
     * @param destx1 [in]起始点x坐标
     * @param desty1 [in]起始点y坐标
     * @param destx2 [in]结束点x坐标
     * @param desty2 [in]结束点y坐标
     */
    public boolean drawDottedLine(float destx1, float desty1, float destx2, float desty2) {
        // 设置为抗锯齿
        mPaint.setAntiAlias(true);
        // Draws 2 px on and 2 px off. The effect stays on the paint, so later lines and rectangles
        // are dashed too until it is replaced.
        float[] pathEffect = new float[]{2, 2, 2, 2};
        DashPathEffect effects = new DashPathEffect(pathEffect, 0);
        mPaint.setPathEffect(effects);

        Path path = new Path();
        path.moveTo(destx1, desty1);// 此点为起始点
        path.lineTo(destx2, desty2);
        mCanvas.drawPath(path, mPaint);
        return true;
    }

    /**
     * 在Bitmap上绘制一条水平直线
     *
     * @param destx  [in]起始点x坐标
     * @param desty  [in]起始点y坐标
     * @param lengthpixel [in]从起始点开始绘制长度
     */
    public void drawHorizontalLine(float destx, float desty, int lengthpixel) {
        float destx1 = destx + lengthpixel;
        float desty1 = desty;
        mCanvas.drawLine(destx, desty, destx1, desty1, mPaint);

    }

    /**
     * 在Bitmap上绘制一条直线
     *
     * @param destx1 [in]起始点x坐标
     * @param desty1 [in]起始点y坐标
     * @param destx2 [in]结束点x坐标
     * @param desty2 [in]结束点y坐标
     */
    public void drawLine(float destx1, float desty1, float destx2, float desty2) {
        mCanvas.drawLine(destx1, desty1, destx2, desty2, mPaint);
    }

    /**
     * 根据内容绘制指定大小的二维码图片并且绘制到指定位置
     *
     * @param destx   [in]X
     * @param desty   [in]Y
     * @param size    [in]二维码尺寸
     * @param message [in]二维码内容
     * @return 绘制成功返回true，绘制失败返回false
     */
    public boolean drawQRCode(float destx, float desty, int size, String message) {
        try {
            Bitmap bmp = EncodingHandler.createQRCode(message, size);
            mCanvas.drawBitmap(bmp, destx, desty, mPaint);
        } catch (WriterException e) {
            // A QR encoding failure returns false and draws nothing.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 在Bitmap上绘制一个矩形
     *
     * @param destx1 [in]起始点x坐标
     * @param desty1 [in]起始点y坐标
     * @param destx2 [in]结束点x坐标
     * @param desty2 [in]结束点y坐标
     */
    public void drawRectangle(float destx1, float desty1, float destx2, float desty2) {
        mCanvas.drawRect(destx1, desty1, destx2, desty2, mPaint);
    }

    /**
     * 在Bitmap上绘制文字，Y坐标会加上字体偏移量
     *
     * @param destx   [in]X轴位置
     * @param desty   [in]Y轴位置
     * @param message [in]文字内容
     */
    public void drawText(float destx, float desty, String message) {
        // Makes desty the top of the text rather than its baseline.
        desty = desty + offset;
        mCanvas.drawText(message, destx, desty, mPaint);
    }

    /**
     * 文本折行，自动计算要多少行
     *
     * @param message 要折行的文字
     * @param maxWidth 文字一行的最大宽度
     * @param startX  X坐标
     * @param startY  Y坐标
     */
    public void drawTextWrap(String message, float maxWidth, float startX,
                             float startY) {
        // 整个文本全部都要进行循环绘制

        //计算高度
        Rect rect = new Rect();
        mPaint.getTextBounds(message, 0, message.length(), rect);
        int start = 0;
        while (true) {

            // Returns how many characters from start fit in maxWidth. It returns 0 at the end of
            // the message, or when one character is wider than maxWidth, which ends the loop.
            int i = mPaint.breakText(message, start, message.length(), true,
                    maxWidth, null);
            if (i <= 0){
                break;
            }

            mCanvas.drawText(message, start, start + i, startX, startY + offset, mPaint);

            mCanvas.drawText(message, start, start + i, startX, startY + offset, mPaint);

            // Line advance is the text bounds height plus lineSpacing. For example, 20 + 4 moves
            // down 24.
            startY += rect.height() + lineSpacing;
            start += i;
        }

    }

    /**
     * 在Bitmap上绘制一条垂直直线
     *
     * @param destx  [in]起始点x坐标
     * @param desty  [in]起始点y坐标
     * @param lengthpixel [in]从起始点开始绘制长度
     */
    public void drawVerticalLine(float destx, float desty, int lengthpixel) {
        float destx1 = destx;
        float desty1 = desty + lengthpixel;
        mCanvas.drawLine(destx, desty, destx1, desty1, mPaint);
    }

    /**
     * 在Bitmap上绘制一条波浪线
     *
     * @param destx1 [in]起始点x坐标
     * @param desty1 [in]起始点y坐标
     * @param destx2 [in]结束点x坐标
     * @param desty2 [in]结束点y坐标
     */
    public boolean drawWavyLine(float destx1, float desty1, float destx2, float desty2) {

        // 设置为抗锯齿
        mPaint.setAntiAlias(true);
        float[] pathEffect = new float[]{2, 2, 2, 2};
        DashPathEffect effects = new DashPathEffect(pathEffect, 0);
        mPaint.setPathEffect(effects);

        Path path = new Path();
        Path path1 = new Path();
        path.moveTo(destx1, desty1);// 此点为起始点
        path.lineTo(destx2, desty2);
        // A second dashed line, offset 2 px right and down.
        path1.moveTo(destx1 + 2, desty1 + 2);
        path1.lineTo(destx2 + 2, desty2 + 2);

        mCanvas.drawPath(path, mPaint);
        mCanvas.drawPath(path1, mPaint);

        // Resets every paint setting to its default, including color, stroke width, text size and
        // the STROKE style set in the constructor.
        mPaint.reset();
        return true;

    }

    /**
     * 绘制椭圆形
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void drawOval (float left, float top, float right, float bottom) {
        RectF rectF = new RectF(left, top, right, bottom);
        mCanvas.drawOval(rectF, mPaint);

    }

    /**
     * 获取Bitmap
     *
     * @return Bitmap
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * 获取画布
     *
     * @return Canvas
     */
    public Canvas getCanvas() {
        return mCanvas;
    }

    /**
     * 获取行间距
     *
     * @return 行间距
     */
    public float getLineSpacing() {
        return lineSpacing;
    }

    /**
     * 设置行间距
     */
    public void setLineSpacing(float newlinespacing) {
        lineSpacing = newlinespacing;
    }

    /**
     * 获取画笔
     *
     * @return Paint
     */
    public Paint getPaint() {
        return mPaint;
    }

    /**
     * 获得文字实际高度
     *
     * @return
     */
    public float getTextHeight() {
        FontMetrics fm = mPaint.getFontMetrics();
        // For example, descent 6 and ascent -22 give a height of 28.
        return fm.descent - fm.ascent;
    }

    /**
     * 获取指定文本的边界
     *
     * @param message [in]文本内容
     * @param rect    [out]文本的边界
     */
    public void measureText(String message, Rect rect) {
        mPaint.getTextBounds(message, 0, message.length(), rect);
    }

    /**
     * 设置字符大小
     *
     * @param dFontPointSize
     */
    public void setFontSize(float dFontPointSize) {
        mPaint.setTextSize(dFontPointSize);
        FontMetrics fm = mPaint.getFontMetrics();
        // Offset depends on text size, so it is recomputed with each size change.
        offset = fm.leading - fm.ascent;
    }

    /**
     * 设置画笔
     *
     * @param mPaint [in]画笔
     */
    public void setPaint(Paint mPaint) {
        // Offset still comes from the previous paint until setFontSize is called.
        this.mPaint = mPaint;
    }

    /**
     * 设置画笔颜色
     *
     * @param color
     * @return
     */
    public boolean setPaintColor(int color) {
        mPaint.setColor(color);
        return true;
    }

    /**
     * 设置画线的宽度
     *
     * @param width
     */
    public void setPaintLineWidth(float width) {
        mPaint.setStrokeWidth(width);
    }

    /**
     * 设置画笔样式
     *
     * @param style 样式名称：Paint.Style.FILL：实心填充；Paint.Style.STROKE：画线样式
     */
    public void setPaintStyle(Style style) {
        mPaint.setStyle(style);
    }

    /**
     * 设置文字样式
     *
     * @param isItalic [in]设置是否斜体
     * @param isBold   [in]设置是否加粗
     */
    public void setTextPaintProperty(boolean isItalic, boolean isBold) {
        // Style flags combine. Both true gives BOLD | ITALIC, which is BOLD_ITALIC.
        Typeface fontStyle = Typeface.create(Typeface.DEFAULT, (isItalic ? Typeface.ITALIC : Typeface.NORMAL) | (isBold ? Typeface.BOLD : Typeface.NORMAL));
        mPaint.setTypeface(fontStyle);
    }

}
