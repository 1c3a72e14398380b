package com.sybero.sdk.command.sender;

import android.graphics.Bitmap;
import android.util.Log;

import com.sybero.sdk.beans.ResultCode;
import com.sybero.sdk.connection.Pipe;
import com.sybero.sdk.utils.DSLogUtils;
import com.sybero.sdk.utils.Image.DSImageUtil;
import com.sybero.sdk.utils.Image.DSSegmentsImagePart;

import java.util.List;

public final class TSPL extends CommandSender {
	public static final int FONT_ROTATION_0 = 0;
	public static final int FONT_ROTATION_180 = 180;
	public static final int FONT_ROTATION_270 = 270;
	public static final int FONT_ROTATION_90 = 90;
	public static final String QRCODE_ERROR_CORRECTION_LEVEL_H = "H";
	public static final String QRCODE_ERROR_CORRECTION_LEVEL_L = "L";
	public static final String QRCODE_ERROR_CORRECTION_LEVEL_M = "M";
	public static final String QRCODE_ERROR_CORRECTION_LEVEL_Q = "Q";
	private static final String TAG = "TSPL";
	private int Gray = 175;

	public TSPL(Pipe pipe) {
		super(pipe);
	}

	/**
	 * 取整型数组的一个字节的位
	 */
	private byte calculateChar(Bitmap bitmap, int index, int y) {
		byte data = 0;
		int width = bitmap.getWidth();
		// Packs 8 horizontal pixels starting at index, leftmost into the high bit. Columns past
		// the bitmap width are filled with 1, the same value as a light pixel.
		for (int i = 7; i >= 0; i--) {
			int g = index < width ? isPrintPoint(bitmap.getPixel(index, y)) : 1;
			data = (byte) (data | (g << i));
			index++;
		}
		return data;
	}

	/**
	 * 按灰度阈值判断像素：灰度低于阈值返回 0，否则返回 1
	 */
	private byte isPrintPoint(int pixel) {
		// Luma weights 0.3/0.59/0.11 on the RGB bytes; alpha is ignored, so a transparent pixel
		// counts by its colour bits. Example: pure red gives 255*0.3 = 76, which is below the
		// default 175, so it maps to 0.
		int grey = (int) ((((16711680 & pixel) >> 16) * 0.3) + (((65280 & pixel) >> 8) * 0.59) + ((pixel & 255) * 0.11));
		// Dark pixels become 0 and light ones 1. Grey never exceeds about 255, so a threshold of 0
		// or less makes every pixel 1 and one above 255 makes every pixel 0.
		return (byte) (grey < Gray ? 0 : 1);
	}

	public int getGray() {
		return Gray;
	}

	/**
	 * 设置并打印字符
	 *
	 * @param x             横坐标
	 * @param y             纵坐标
	 * @param font          字体名称 如 3
	 * @param rotation      字符串旋转角度，顺时针 0 90 180  270
	 * @param xMultiplicity x方向放大倍率
	 * @param yMultiplicity y方向放大倍率
	 * @param text          内容
	 * @see #FONT_ROTATION_0  因文本字体方向为顺时针，所以枚举如下:0 90 180  270
	 * @see #FONT_ROTATION_90
	 * @see #FONT_ROTATION_180
	 * @see #FONT_ROTATION_270
	 */
	public int printText(int x, int y, String font, int rotation, int xMultiplicity, int yMultiplicity, String text) {
		int r = 1;
		// do/while(false) lets break skip the send. Returns 1 on success, 10002 when a multiplier
		// is outside 1..8, and 10001 when the send fails.
		do {
			if (!checkRange(xMultiplicity, 1, 8) || !checkRange(yMultiplicity, 1, 8)) {
				r = 10002;
				break;
			}
			if (!sendString("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMultiplicity + "," + yMultiplicity + ",\"" + text + "\"" + "\r\n")) {
				r = 10001;
			}
		} while (false);
		return r;
	}

	/**
	 * 设置边框 长方形
	 *
	 * @param x              左上角横坐标
	 * @param y              左上角纵坐标
	 * @param width          长方形宽度
	 * @param height         长方形高度
	 * @param lineThickness  边框厚度:像素
	 */
	public boolean printBox(int x, int y, int width, int height, int lineThickness) {
		return sendString("BOX " + x + "," + y + "," + width + "," + height + "," + lineThickness + "\r\n");
	}

	/**
	 * 发送 BACKFEED 指令
	 *
	 * @param length 长度
	 */
	public boolean backFeed(int length) {
		return sendString("BACKFEED " + length + "\r\n");
	}

	/**
	 * 发送 FEED 指令
	 *
	 * @param length 长度
	 */
	public boolean feed(int length) {
		return sendString("FEED " + length + "\r\n");
	}

	/**
	 * 画线
	 *
	 * @param x             横坐标
	 * @param y             纵坐标
	 * @param width         该线条宽度
	 * @param l_thickness   该线条高度
     */
	public boolean printBar(int x, int y, int width, int l_thickness) {
		return sendString("BAR " + x + "," + y + "," + width + "," + l_thickness + "\r\n");
	}

    /**
     * 设置输出的图形位图
     *
     * @param x      起始X坐标
     * @param y      起始Y坐标
     * @param mode   图形输出的位图模式：
     *               mode=0 OVERWRITE
     *               mode=1 OR
     *               mode=2 XOR
     * @param bitmap 输出位图
     */
    public boolean printBitmap(int x, int y, int mode, Bitmap bitmap) {
        DSLogUtils.SetDsLog(String.format("printBitmap x,y,mode,bitmap:%d,%d,%d,bitmap", x, y, mode));
        // Bytes per row is width/8 rounded up. Example: width 10 gives 2 bytes, and the last 6
        // bits of each row are padding from calculateChar.
        int widthBytes = (bitmap.getWidth() % 8 > 0) ? (bitmap.getWidth() / 8 + 1) : (bitmap.getWidth() / 8);
        int heightBytes = bitmap.getHeight();
        boolean res = false;
        // Row-major layout: widthBytes bytes per row, heightBytes rows, in the same order the
        // BITMAP header declares.
        byte[] data = new byte[widthBytes * heightBytes];
        int k = 0;
        for (int j = 0; j < heightBytes; j++) {
            for (int i = 0; i < widthBytes; i++) {
                data[k++] = calculateChar(bitmap, i * 8, j);
            }
        }
        // Header, raw bytes and the closing CRLF go out as one command. The && chain stops at the
        // first failed send, so later parts are not sent after a failure.
        if (sendString("BITMAP " + x + "," + y + "," + widthBytes + "," + heightBytes + "," + mode + ",") && sendBytes(data) && sendString("\r\n")) {
            res = true;
        }
        DSLogUtils.SetDsLog("printBitmap 退出 发送结果:" + res);
        return res;
    }

	/**
	 * 打印二维码
	 *
	 * @param x                    横坐标
	 * @param y                    纵坐标
	 * @param correctionLevel      推荐等级为Q 支持的等级如下
	 * @see #QRCODE_ERROR_CORRECTION_LEVEL_H
	 * @see #QRCODE_ERROR_CORRECTION_LEVEL_Q
	 * @see #QRCODE_ERROR_CORRECTION_LEVEL_M
	 * @see #QRCODE_ERROR_CORRECTION_LEVEL_L
	 * @param cellWidth            二维码大小，设置为4 ~ 15 数值越大，二维码越大
	 * @param xRotationMultiplying 如 "A"
	 * @param yRotationMultiplying 如 0
	 * @param content              二维码内容
	 */
	public boolean printQRCode(int x, int y, String correctionLevel, int cellWidth, String xRotationMultiplying, int yRotationMultiplying, String content) {
		return sendString("QRCODE " + x + "," + y + "," + correctionLevel + "," + cellWidth + "," + xRotationMultiplying + "," + yRotationMultiplying + ",\"" + content + "\"" + "\r\n");
	}

	/**
	 * 设置条形码
	 *
	 * @param codeType      一维条码类型，如 "128"
	 * @param x             横坐标
	 * @param y             纵坐标
	 * @param height        条形码高度
	 * @param readable      是否显示可读字符
	 * @param rotation      旋转方向
	 * @param narrow        窄单元条包含点宽单元：1~3之间
	 * @param wide          宽单元条包含点宽单元：1~3之间
	 * @param content       条形码内容
	 */
	public boolean printCode128(int x, int y, String codeType, int height, boolean readable, int rotation, int narrow, int wide, String content) {
		return sendString("BARCODE " + x + "," + y + ",\"" + codeType + "\"," + height
				+ "," + (readable ? "1" : "0") + "," + rotation + "," + narrow + "," + wide + ",\"" + content + "\"" + "\r\n");
	}

	/**
	 * 设置定义标签区域
	 *
	 * @param hDotNumber 标签宽度
	 * @param hZDotNumber 标签高度
	 */
	public int setSize(int hDotNumber, int hZDotNumber) {
		int r = 1;
		DSLogUtils.SetDsLog(String.format("setSize width,height:%d,%d", hDotNumber, hZDotNumber));
		do {
			// Zero sizes are accepted; only negative values return 10002 without sending.
			if (hDotNumber < 0 || hZDotNumber < 0) {
				r = 10002;
				break;
			}
			if (!sendString("SIZE " + hDotNumber + "dot," + hZDotNumber + "dot" + "\r\n")) {
				r = 10001;
				break;
			}
		} while (false);
		DSLogUtils.SetDsLog("setSize 退出 发送结果:" + r + " " + ResultCode.getMessage(r));
		return r;
	}

	/**
	 * 设置间隙
	 *
	 * @param hDotNumber 间隙大小
	 * @param offsetDotNumber 偏移值
	 */
	public int setGAP(int hDotNumber, int offsetDotNumber) {
		int r = 1;
		do {
			// Negative gap or offset returns 10002 without sending; zero is sent as is.
			if (hDotNumber < 0 || offsetDotNumber < 0) {
				r = 10002;
				break;
			}
			if (!sendString("GAP " + hDotNumber + "dot," + offsetDotNumber + "dot" + "\r\n")) {
				r = 10001;
				break;
			}
		} while (false);
		return r;
	}

    /**
     * 设置标标签的打印方向
     *
     * @param direction 0，1
     */
    public int setDirection(int direction) {
        int r = 1;
        do {
            // Only 0 and 1 are accepted; anything else returns 10002 without sending.
            if (!checkRange(direction, 0, 1)) {
                r = 10002;
                break;
            }
            if (!sendString("DIRECTION " + direction + "\r\n")) {
                r = 10001;

            }
        } while (false);
        return r;
    }

	public void setGray(int gray) {
		// No bounds check; the value is used directly as the threshold by isPrintPoint and by
		// printBitmapInSegments.
		Gray = gray;
	}

	/**
	 * 设置标签开始
	 */
	public boolean setLabelStart() {
		DSLogUtils.SetDsLog("setLabelStart ");
		boolean r;
		r = sendString("CLS" + "\r\n");
		DSLogUtils.SetDsLog("setLabelStart 退出 发送结果:" + r);
		return r;
	}

	/**
	 * 标签结束
	 *
	 * @param set   打印份数
	 * @param copy  打印分数
	 */
	public int setLabelEnd(int set, int copy) {
		int r = 1;
		do {
			// Negative counts return 10002 without sending; zero is not rejected.
			if (set < 0 || copy < 0) {
				r = 10002;
				break;
			}
			if (!sendString("PRINT " + set + "," + copy + "\r\n")) {
				r = 10001;
			}
		} while (false);
		return r;
	}

	/**
	 * 标签结束
	 *
	 * @param m 打印份数
	 */
	public int setLabelEnd(int m) {
		DSLogUtils.SetDsLog(String.format("setLabelEnd m:%d", m));
		// Sends PRINT m,1.
		int r = setLabelEnd(m, 1);
		DSLogUtils.SetDsLog("setLabelEnd 退出 发送结果:" + r + " " + ResultCode.getMessage(r));
		return r;
	}

    /**
     * 切割纸
     */
    public boolean setCut() {
        boolean r;
        DSLogUtils.SetDsLog("setCut");
        r = sendString("CUT " + "\r\n");
        DSLogUtils.SetDsLog("setCut 退出 发送结果:" + r);
        return r;
    }

	public boolean formFeed() {
		boolean r;
		DSLogUtils.SetDsLog("formFeed -");
		r = sendString("FORMFEED" + "\r\n");
		DSLogUtils.SetDsLog("formFeed 退出 发送结果:" + r);
		return r;
	}

	/**
	 * 自动搜寻标签最优设置值 包括 size、GAP 等参数
	 */
	public boolean autoDetect() {
		boolean r;
		DSLogUtils.SetDsLog("autoDetect -");
		r = sendString("AUTODETECT" + "\r\n");
		DSLogUtils.SetDsLog("autoDetect 退出 发送结果:" + r);
		return r;
	}

	public boolean printBitmapInSegments(int x, int y, int mode, Bitmap bitmap, int segmentWidth, int segmentHeight, boolean selectArea, int adParam) {
		DSLogUtils.SetDsLog(String.format("printBitmap x,y,mode,bitmap:%d,%d,%d,bitmap", x, y, mode));
		boolean res = false;
		List<DSSegmentsImagePart> segmentsImageBytes = DSImageUtil.getSegmentsImagePartList(bitmap, segmentWidth, segmentHeight, getGray(), selectArea);
		// Each segment is printed as its own label: CLS, SIZE, BITMAP, then PRINT 1,1. Results of
		// setLabelStart, setSize and setLabelEnd are not checked.
		for (DSSegmentsImagePart segmentsImageByte : segmentsImageBytes) {
			int segmentIndex = segmentsImageBytes.indexOf(segmentsImageByte);
			setLabelStart();
			int labelWidth = bitmap.getWidth() + x;
			// Only the first segment is shifted down by y; later ones start at row 0. Example with
			// defaults: segment height 1200, y 0, adParam 8 gives a label height of 1192.
			int labelHeight = segmentsImageByte.height + (segmentIndex == 0 ? y : 0) - adParam;
			setSize(labelWidth, labelHeight);
			if (sendString("BITMAP " + x + "," + (segmentIndex == 0 ? y : 0) + "," + segmentsImageByte.width + "," + segmentsImageByte.height + "," + mode + ",") && sendBytes(segmentsImageByte.data) && sendString("\r\n")) {
				// res is overwritten on every pass, so the return value reflects only the last
				// segment, and an empty segment list returns false.
				res = true;
			} else {
				res = false;
			}
			setLabelEnd();
		}
		DSLogUtils.SetDsLog("printBitmap 退出 发送结果:" + res);
		return res;
	}

	public boolean printBitmapInSegments(int x, int y, int mode, Bitmap bitmap, boolean selectArea) {
		// Defaults: 1680 by 1200 segments and an adParam of 8 subtracted from each label height.
		return printBitmapInSegments(x, y, mode, bitmap, 1680, 1200, selectArea, 8);
	}

	@SuppressWarnings("SameParameterValue")
	public boolean checkRange(int i, int min, int max) {
		// Both bounds are inclusive.
		return i >= min && i <= max;
	}

    /**
     * 设置输出的图形位图，使用模式 0
     */
	public boolean printBitmap(int x, int y, Bitmap bitmap) {
		return printBitmap(x, y, 0, bitmap);
	}

    /**
     * 打印文本
     *
	 * @param x             横起始坐标
	 * @param y             纵起始坐标
	 * @param xRotating     横轴旋转角
	 * @param xFontTimes    横轴字符放大倍数
	 * @param yFontTimes    纵轴字符放大倍数
	 * @param output        输出内容
	 */
	public int printText(int x, int y, int xRotating, int xFontTimes, int yFontTimes, String output) {
		DSLogUtils.SetDsLog(String.format("printText x,y,rotation,x_multiplication,y_multiplication,text:%d,%d,%d,%d,%d,%s", x, y, xRotating, xFontTimes, yFontTimes, output));
		// Uses the font name "TSS24.BF2" for every call through this overload.
		int r = printText(x, y, "TSS24.BF2", xRotating, xFontTimes, yFontTimes, output);
		DSLogUtils.SetDsLog("printText 退出 发送结果:" + ResultCode.getMessage(r));
		return r;
	}

    /**
     * 打印条形码
     *
     * @param x         横起始坐标:最左端是0  （像素点个数）
     * @param y         纵起始坐标:最上端是0  （像素点个数）
     * @param height    条形码高度
     * @param readable  是否显示可读字符
     * @param narrow    窄单元条包含点宽单元：1~3之间
     * @param wide      宽单元条包含点宽单元：1~3之间
     * @param code      输出条形码的内容
     * @return  成功：True; 失败：False
     */
	public boolean printCode128(int x, int y, int height, boolean readable, int narrow, int wide, String code) {
		DSLogUtils.SetDsLog(String.format("printCode128 x,y,height,humanReadable,narrow,wide,code:%d,%d,%d,%b,%d,%d,%s", x, y, height, readable, narrow, wide, code));
		// Fixes the barcode type to "128" and the rotation to 0.
		boolean r = printCode128(x, y, "128", height, readable, 0, narrow, wide, code);
		DSLogUtils.SetDsLog("printCode128 退出 发送结果:" + r);
		return r;
	}

	public boolean printCode128(int x, int y, int height, boolean readable, int rotation, int narrow, int wide, String code) {
		return printCode128(x, y, "128", height, readable, rotation, narrow, wide, code);
	}

    /**
     * 打印二维码  该方法已重载
     *
     * @param x          横起始坐标:最左端是0  （像素点个数）
     * @param y          纵起始坐标:最上端是0  （像素点个数）
     * @param ECC_level  推荐等级为Q；等级  H(30%可纠错);Q(25); M(15); L(7)
     * @param cell_width 二维码大小，设置为4 ~ 15 数值越大，二维码越大
     * @param content    二维码内容
     */
	public boolean printQRCode(int x, int y, String ECC_level, int cell_width, String content) {
        Log.i(TAG, "printQRCode: " + ECC_level);
        DSLogUtils.SetDsLog(String.format("printQRCode x,y,ECC_level,cell_width,content:%d,%d,%s,%d,%s", x, y, ECC_level, cell_width, content));
        // Passes "A" and 0 as the two fixed QRCODE fields.
        boolean r = printQRCode(x, y, ECC_level, cell_width, "A", 0, content);
		DSLogUtils.SetDsLog("printQRCode 退出 发送结果:" + r);
		return r;
	}

    /**
     * 设置标签结束，打印 1 份
     */
    public int setLabelEnd(){
        // Same as PRINT 1,1.
        return setLabelEnd(1);
    }
}
