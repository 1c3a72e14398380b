/*
 * Builds printer commands as text by placing the caller's numbers, chars and strings between fixed
 * literals, and sends them over the connection inherited from PrinterBase. Most builder methods go
 * through sendCommand, which ends the text with CRLF, encodes it with charSet and passes it to the
 * overridden sendData. That override forwards to the base send and logs the bytes, and it returns
 * this so calls chain. Image methods turn a Bitmap, scaled when it is not narrower than the
 * target, into a raster and send it as hex text, as raw bytes, or compressed and Base64-encoded
 * with a CRC16. PDF pages are rendered to bitmaps and fed to the compressed path, with each page
 * placed between addStart and addEnd.
 */
package net.posprinter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import net.posprinter.command.BitmapRaster;
import net.posprinter.command.BitmapUtils;
import net.posprinter.command.ByteUtil;
import net.posprinter.command.PosLogger;
import net.posprinter.model.AlgorithmType;
import net.posprinter.posprinterface.IStatusCallback;

public class ZPLPrinter extends PrinterBase{
    /**
     * Sets charSet on every new instance, so encode uses this value for all text commands unless
     * setCharSet changes it later.
     */
    public ZPLPrinter(IDeviceConnection connection) {
        super(connection);
        charSet = "";
    }

    /**
     * The fields go in the order dStart, charset, dirPos, and sendCommand ends the line.
     */
    public ZPLPrinter setCustomFont(String charset, char dStart, int dirPos) {
        sendCommand(new StringBuilder("").append(dStart).append("").append(charset).append("").append(dirPos));
        return this;
    }

    public ZPLPrinter addStart() {
        sendCommand(new StringBuilder(""));
        return this;
    }

    /**
     * Set printer width
     * number of dots
     * 设置打印机宽度
     * 点数
     */
    public ZPLPrinter setPrinterWidth(int widthPoints) {
        // widthPoints is written as decimal text with no range check.
        sendCommand(new StringBuilder("").append(widthPoints));
        return this;
    }

    /**
     * motorModel comes before the fixed literal, unlike most builders here, where the literal
     * leads.
     */
    public ZPLPrinter setCloseHeadModel(char motorModel) {
        sendCommand(new StringBuilder("" + motorModel).append(""));
        return this;
    }

    /**
     * The label length
     * 标签长度
     */
    public ZPLPrinter setLabelLength(int labelLength) {
        sendCommand(new StringBuilder("").append(labelLength));
        return this;
    }

    /**
     * The calibration of radio frequency
     * 射频校准
     */
    public ZPLPrinter rfidCalibration() {
        sendCommand(new StringBuilder(""));
        return this;
    }

    /**
     * The parameter setting of radio frequency
     */
    public ZPLPrinter rfidSetParam(char memBank, int address,
                                   int dataSize, int writeMode, char beep) {
        // The fields are memBank, address, an optional dataSize, writeMode and beep. When dataSize
        // is negative, only a literal fills its slot and no number is written.
        StringBuilder code = new StringBuilder("");
        code.append(memBank).append("").append(address).append("");
        if (dataSize >= 0){
            code.append(dataSize).append("");
        }else {
            code.append("");
        }

        code.append(writeMode).append("").append(beep);
        sendCommand(code);
        return this;
    }

    /**
     * read data of the specified memory of the RFID tag
     */
    public ZPLPrinter rfidRead(char memBank, int address, int dataSize,
                               char counterType, boolean ingoreOnReadingError) {
        // counterType is followed by an embedded CRLF, and sendCommand appends another at the end,
        // so the command spans two lines. When ingoreOnReadingError is true, an extra literal
        // segment is inserted between them.
        StringBuilder code = new StringBuilder("");
        code.append(memBank).append("").append(address).append("")
                .append(dataSize).append("")
                .append(counterType)
                .append("\r\n");
        if (ingoreOnReadingError){
            code.append("");
        }
        code.append("");
        sendCommand(code);
        return this;
    }

    public ZPLPrinter rfidWrite(char memBank, int address, int timeout,
                                char ingoreOnWritingError, String data) {
        // data is appended exactly as given, with no length check or escaping.
        sendCommand(new StringBuilder("").append(memBank).append("").append(address)
                .append("").append(timeout).append("").append(ingoreOnWritingError)
                .append("").append(data).append(""));
        return this;
    }

    /**
     * RFID electromagnetic radiation signal control<br>
     * RFID 电磁辐射信号控制
     */
    public ZPLPrinter rfidSetPower(String order, String address) {
        sendCommand(new StringBuilder("").append(order).append("").append(address));
        return this;
    }

    public ZPLPrinter rfidDefineFont(int dStart, int dirPos, char dWidth, String font,
                                     int dSpacing, int dHeight) {
        // dWidth is followed directly by font with no separator, and dHeight is written before
        // dSpacing even though the signature lists dSpacing first.
        sendCommand(new StringBuilder("").append(dStart).append("").append(dirPos)
                .append("").append(dWidth).append(font)
                .append("").append(dHeight).append("").append(dSpacing).append(""));
        return this;
    }

    /**
     * The print speed<br>
     * 打印速度
     */
    public ZPLPrinter setPrintSpeed(int ps) {
        // The bytes are assembled in a buffer and sent as one array through sendData, bypassing
        // sendCommand. So no CRLF is added, and the digits come from getBytes with the platform
        // default charset rather than charSet. ps is not clamped.
        ByteArrayOutputStream temp = new ByteArrayOutputStream();
        writeBytes(temp, new byte[] {});
        writeBytes(temp, String.valueOf(ps).getBytes());
        writeBytes(temp, new byte[] {});
        sendData(temp.toByteArray());
        return this;
    }

    /**
     * print the number of the barcode file to be supported<br>
     * 打印要支持的条码文件的份数
     */
    public ZPLPrinter addPrintCount(int numCount) {
        // numCount is concatenated straight onto the literal.
        sendCommand(new StringBuilder("" + numCount));
        return this;
    }

    /**
     * Sets the print density of the label, limited to 0-30
     * <br>
     * 设置标签的打印密度
     */
    public ZPLPrinter setPrintDensity(int psfPara) {
        // Clamps to 0..30, for example 45 becomes 30, -3 becomes 0 and 12 stays 12. The bytes are
        // then sent the same way as in setPrintSpeed.
        if (psfPara < 0) {
            psfPara = 0;
        }
        if (psfPara > 30) {
            psfPara = 30;
        }
        ByteArrayOutputStream temp = new ByteArrayOutputStream();
        writeBytes(temp, new byte[] {});
        writeBytes(temp, String.valueOf(psfPara).getBytes());
        writeBytes(temp, new byte[] {});
        sendData(temp.toByteArray());
        return this;
    }

    /**
     * Complete format command
     * 完成格式命令
     */
    public ZPLPrinter addEnd() {
        sendCommand(new StringBuilder(""));
        return this;
    }

    /**
     * set printer direction
     */
    public ZPLPrinter setPrintOrientation(String val) {
        // The orientation char defaults to 'N' and becomes 'I' only when val equals the compared
        // literal. A null val throws NullPointerException.
        int dirValue = 'N';
        if (val.equals("")) {
            dirValue = 'I';
        }
        sendCommand(new StringBuilder("").append((char) dirValue));
        return this;
    }

    public ZPLPrinter addGraphicCircle(int dStart, int dirPos, int dWidth, int dHeight) {
        // The four ints are written in signature order.
        sendCommand(new StringBuilder("").append(dStart).append("")
                .append(dirPos).append("").append(dWidth).append("")
                .append(dHeight).append(""));
        return this;
    }

    public ZPLPrinter addGraphicDiagonalLine(int dStart, int dirPos, char dWidth, int dHeight, int dSpacing, int dOrientation) {
        // The written order differs from the signature: dStart, dirPos, dHeight, dSpacing,
        // dOrientation, and dWidth last. dWidth is a char, so it is appended as a character rather
        // than a number.
        sendCommand(new StringBuilder("").append(dStart)
                .append("").append(dirPos).append("")
                .append(dHeight).append("").append(dSpacing).append("")
                .append(dOrientation).append("")
                .append(dWidth).append(""));
        return this;
    }

    /**
     * Draws a oval graphic of specified height and width.
     * <br>
     * 绘制指定高度和宽度的椭圆图形。
     */
    public ZPLPrinter addGraphicEllipse(int dStart, int dirPos, int dWidth, int dHeight, int dLineCount) {
        sendCommand(new StringBuilder("").append(dStart).append("")
                .append(dirPos).append("").append(dWidth).append("")
                .append(dHeight).append("").append(dLineCount).append(""));
        return this;
    }

    /**
     * Appends CRLF to the caller's builder itself, logs the text, then encodes it with charSet.
     * The send goes through this class's sendData override, so the bytes are logged as well.
     */
    private void sendCommand(StringBuilder command) {
        command.append("\r\n");
        PosLogger.logDebug(command.toString());
        sendData(encode(command.toString()));
    }

    /**
     * Print a barcode
     */
    public ZPLPrinter addBarcode(int dirPos, int dTimes, String s, String data) {
        // Uses a default bar height of 50.
        return addBarcode(dirPos, dTimes, s, data, 50);
    }

    public ZPLPrinter addBarcode(int dirPos, int dTimes, String s, String data, int dHeight) {
        // Passes hrpos 2 and udSpace 2. Because 2 is neither 0 nor 1, dir keeps its initial value
        // and charDir takes its non-zero branch.
        return addBarcode(dirPos, dTimes, s, "" , (byte) 2, data, 2, dHeight);
    }

    public ZPLPrinter addBarcode(int dirPos, int dTimes, String s, String rotate, byte hrpos, String data, int udSpace, int dHeight) {
        // The header fields are dirPos and dTimes, then udSpace and dHeight, written in that
        // order.
        StringBuilder command = new StringBuilder("");
        command.append(dirPos).append(',');
        command.append(dTimes).append("");
        command.append(udSpace).append("");
        command.append(dHeight);

        // Position of recognizable characters in bar code
        // 条码中可识别字符的位置
        String dir = "";
        // charDir depends only on whether hrpos is 0, and dir changes only when hrpos is 1.
        String charDir = hrpos == 0 ? "" : "";
        if (hrpos == 1) {
            dir = "";
        }

        // type
        // 类型
        command.append(s).append(rotate);

        command.append("");

        // For the types compared here, an extra literal is inserted before the height field.
        if (s.equals("")
                || s.equals("")
                || s.equals("")
                || s.equals("")
                || s.equals("")) {
            command.append("");
        }

        // dHeight is written a second time here, followed by charDir and dir.
        command.append(dHeight).append("").append(charDir).append("")
                .append(dir);

        // For this type, data must have more than two characters; otherwise nothing is sent and
        // this is returned. The first and last characters become separate fields and only the
        // middle stays as data, so "A123B" gives 'A', 'B' and "123".
        if (s.equals("")) {
            if (data.length() <= 2) {
                return this;
            }
            char dName = data.charAt(0);// 第一个字符
            char dYear = data.charAt(data.length() - 1);// 最后一个字符
            command.append("").append(dName).append("").append(dYear);
            data = data.substring(1, data.length() - 1);
        }
        command.append("");
        command.append(data).append("");
        sendCommand(command);
        return this;
    }

    public ZPLPrinter addText(int dirPos, int dTimes, String data) {
        // Defaults the font char to 'E'.
        return addText(dirPos, dTimes, 'E', data);
    }

    public ZPLPrinter addText(int dirPos, int dTimes, char ps, String data) {
        // Passing -1 for both ints makes the full overload leave out the size pair.
        return addText(dirPos, dTimes, ps, -1, -1, data);
    }

    public ZPLPrinter addText(int dirPos, int dTimes, char ps, int degree, int hrpos, String data) {
        // The degree and hrpos ints of this overload arrive as udSpace and dHeight of the next
        // one.
        return addText(dirPos, dTimes, ps, "", degree, hrpos, data);
    }

    public ZPLPrinter addText(int dirPos, int dTimes, char ps, String degree, int udSpace, int dHeight, String data) {
        StringBuilder command = new StringBuilder("").append(dirPos);
        command.append("");
        command.append(dTimes);
        command.append("");
        command.append(ps).append(degree);
        command.append("");
        // The size pair is written only when both values are positive, with dHeight before
        // udSpace.
        if (dHeight > 0 && udSpace > 0) {
            command.append(dHeight).append("").append(udSpace);
        }
        sendCommand(command.append("").append(data).append(""));
        return this;
    }

    public ZPLPrinter addTextBlock(int dirPos, int dTimes, int dLineCount, int dLineSpaceing, String data) {
        // Defaults the font char to 'E'.
        return addTextBlock(dirPos, dTimes, 'E', dLineCount, dLineSpaceing, data);
    }

    public ZPLPrinter addTextBlock(int dirPos, int dTimes, char ps, int dLineCount, int dLineSpaceing, String data) {
        // Traced through both overloads, dLineCount ends up as dTextWidth and dLineSpaceing as
        // dLineCount. The two -1 values become udSpace and dHeight, so the size pair is left out.
        return addTextBlock(dirPos, dTimes, ps, -1, -1, dLineCount, dLineSpaceing, data);
    }

    public ZPLPrinter addTextBlock(int dirPos, int dTimes, char ps,
                                   int degree, int hrpos, int udSpace, int dLineCount, String data) {
        // degree goes to udSpace, hrpos to dHeight and udSpace to dTextWidth of the full overload.
        return addTextBlock(dirPos, dTimes, ps, "", degree, hrpos,
                udSpace, dLineCount, data);
    }

    public ZPLPrinter addTextBlock(int dirPos, int dTimes, char ps,
                                   String degree, int udSpace, int dHeight, int dTextWidth, int dLineCount,
                                   String data) {

        StringBuilder code = new StringBuilder("");
        code.append(dirPos).append("");
        code.append(dTimes).append("");
        code.append(ps).append(degree).append("");

        // Follows the same rule as addText: the size pair is written only when both values are
        // positive.
        if (udSpace > 0 && dHeight > 0) {
            code.append(dHeight).append("").append(udSpace);
        }
        // The degree string is written again here, followed by text width, line count and data.
        code.append("")
                .append(degree).append("")
                .append(dTextWidth).append("")
                .append(dLineCount).append("")
                .append(data).append("");
        sendCommand(code);
        return this;
    }

    /**
     * Add a graphic box
     * 绘制指定大小盒子
     */
    public ZPLPrinter addBox(int dirPos, int dTimes, int degree, int hrpos, int udSpace) {
        // Uses 0 for the last field.
        return addBox(dirPos, dTimes, degree, hrpos, udSpace, 0);
    }

    public ZPLPrinter addBox(int dirPos, int dTimes, int degree, int hrpos, int udSpace, int dLineCount) {
        // The six ints are written in order, with a comma after dirPos.
        sendCommand(new StringBuilder("").append(dirPos).append(',')
                .append(dTimes).append("").append(degree)
                .append("").append(hrpos).append("")
                .append(udSpace).append("").append(dLineCount).append(""));
        return this;
    }

    /**
     * Download images (graphic images)<br>
     * 下载图像(图形图像)
     */
    public ZPLPrinter downloadBitmap(int printWidth, String imgId, Bitmap bitmap) {
        // Defaults to AlgorithmType.Threshold.
        return downloadBitmap(printWidth,imgId, bitmap, AlgorithmType.Threshold);
    }

    /**
     * Download images (graphic images)<br>
     * 下载图像（图形图像）
     */
    public ZPLPrinter downloadBitmap(int printWidth, String imgId, Bitmap img, AlgorithmType type) {
        int width = img.getWidth();
        Bitmap bitmap;
        // An image narrower than printWidth is kept as is, and printWidth is lowered to its width
        // so the byte counts below match. Any other image goes through BitmapUtils.scaleBitmap.
        if (width < printWidth) {
            bitmap = img;
            printWidth = width;
        } else {
            bitmap = BitmapUtils.scaleBitmap(img, printWidth);
        }
        // Rounds dots up to whole bytes. A width of 203 gives (203+7)/8 = 26 bytes per row, and
        // with a height of 100, dataLength is 2600.
        int rowBytes = (printWidth + 7) / 8;
        int dataLength = rowBytes * bitmap.getHeight();
        StringBuilder code = new StringBuilder("");
        code.append(imgId).append("");
        code.append(dataLength).append("");
        code.append(rowBytes).append("");
        // The raster is hex-encoded into the command text, so the whole image travels through
        // sendCommand as one line.
        byte[] bytes = BitmapRaster.rasterCommandFlagged(bitmap,type,false);
        code.append(ByteUtil.toHex(bytes));
        sendCommand(code);
        // Only a scaled copy is recycled, so the caller's Bitmap stays usable.
        if (bitmap != img){
            if (!bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        return this;
    }

    /**
     * Print existing images (graphic images)<br>
     * 打印已有图像（图形图像）
     */
    public ZPLPrinter addBitmap(int origin_x, int origin_y, String pic_id) {
        return addBitmap(origin_x,origin_y,pic_id,1,1);
    }

    public ZPLPrinter addBitmap(int origin_x, int origin_y, String pic_id,int magX,int magY) {
        // Each magnification is clamped to 1..10, for example 0 becomes 1 and 15 becomes 10.
        if (magX < 1){
            magX = 1;
        }else if (magX > 10){
            magX = 10;
        }

        if (magY < 1){
            magY = 1;
        }else if (magY > 10){
            magY = 10;
        }

        sendCommand(new StringBuilder("").append(origin_x).append("")
                .append(origin_y).append("")
                .append(pic_id).append("")
                .append(magX).append("")
                .append(magY).append(""));
        return this;
    }

    /**
     * Retrieve printer status
     * 检索打印机状态
     */
    public void printerStatus(IStatusCallback statusCallback) {
        // Uses a default timeout of 5000.
        printerStatus(5000,statusCallback);
    }
    public void printerStatus(int timeout,IStatusCallback statusCallback) {
        // Sends the status query, then reads asynchronously, and the callback runs whenever
        // readData delivers a result.
        sendData(new byte[]{});
        connection.readData(timeout,(bytes -> {
            // -1 means no reply, either null or empty. A one-byte reply yields that byte, while a
            // longer one yields the second byte, so {0x00, 0x12} gives 18. Java bytes are signed,
            // so 0x80 arrives as -128.
            if (bytes == null || bytes.length == 0){
                statusCallback.receive(-1);
            }else {
                statusCallback.receive(bytes.length == 1?(int)bytes[0]:(int)bytes[1]);
            }
        }));
    }

    /**
     * print bitmap<br>
     * 打印图片
     */
    public ZPLPrinter printBitmap(int x, int y, Bitmap bitmap, int maxWidth) {
        return printBitmap(x, y, bitmap, maxWidth, AlgorithmType.Threshold);
    }

    public ZPLPrinter printBitmap(int x, int y, Bitmap bitmap, int maxWidth, AlgorithmType type) {
        int width = bitmap.getWidth();
        Bitmap map;
        // Sizes the image the same way as downloadBitmap: narrower images are kept and wider ones
        // are scaled.
        if (width < maxWidth) {
            map = bitmap;
            maxWidth = width;
        } else {
            map = BitmapUtils.scaleBitmap(bitmap, maxWidth);
        }
        // dataLength is the raster's actual length, while totalBytes is computed as rowBytes times
        // the bitmap height.
        byte[] data = BitmapRaster.rasterCommandFlagged(map,type,false);

        StringBuilder sb = new StringBuilder("")
                .append(x)
                .append("")
                .append(y);
        int dataLength = data.length;
        int rowBytes = (maxWidth + 7) / 8;
        int totalBytes = rowBytes * map.getHeight();
        // The order is the position command, then the header with dataLength, totalBytes and
        // rowBytes, then the raster as raw binary. The header goes through encode directly, so it
        // gets no CRLF.
        sendCommand(sb);
        sendData(encode("" + dataLength + "" + totalBytes + "" + rowBytes + ""));
        sendData(data);

        if (map != bitmap) {
            if (!map.isRecycled()) {
                map.recycle();
            }
        }
        return this;
    }

    /**
     * print base64 img<br>
     * 打印Base64图片
     */
    public ZPLPrinter printBase64Img(int x, int y, String base64, int maxWidth) {
        return printBase64Img(x,y,base64,maxWidth,AlgorithmType.Threshold);
    }

    public ZPLPrinter printBase64Img(int x, int y, String base64, int maxWidth, AlgorithmType type) {
        if (base64.contains("")) {
            String[] infos = base64.split("");
            base64 = infos[1];
        }

        byte[] imgs;
        try {
            // If BitmapFactory cannot decode the bytes it returns null, and the getWidth call in
            // printBmpCompress then fails. That failure, like a Base64 error, surfaces as a
            // RuntimeException carrying only the original message.
            imgs = Base64.decode(base64, Base64.DEFAULT);
            Bitmap map = BitmapFactory.decodeByteArray(imgs, 0, imgs.length);
            printBmpCompress(x, y, map, maxWidth,type);
        } catch (Exception e) {
            throw new RuntimeException("" + e.getMessage());
        }
        return this;
    }

    /**
     * print bitmap compress<br>
     * 打印压缩图片
     */
    public ZPLPrinter printBmpCompress(int x, int y, Bitmap bmp, int maxWidth) {
        return printBmpCompress(x, y, bmp, maxWidth, AlgorithmType.Threshold);
    }

    /**
     * Builds the compressed bitmap command data without sending it.
     */
    public static byte[] getBmpCompressData(int x, int y, Bitmap bmp, int maxWidth, AlgorithmType type) {
        // Static and independent of any connection, so the bytes can be built ahead of sending.
        int width = bmp.getWidth();
        Bitmap bitmap;
        if (width < maxWidth) {
            bitmap = bmp;
            maxWidth = width;
        } else {
            bitmap = BitmapUtils.scaleBitmap(bmp, maxWidth);
        }

        byte[] data = BitmapRaster.rasterCommandFlagged(bitmap,type,false);
        // The raster is compressed by BitmapUtils.compress and then Base64-encoded. The CRC16
        // below covers these Base64 bytes, not the raw raster.
        byte[] newd = Base64.encode(BitmapUtils.compress(data), Base64.DEFAULT);
        int width1 = (maxWidth + 7) / 8;
        // The header carries the uncompressed raster length twice, plus the row width in bytes.
        String header = "" + data.length + "" + data.length + "" + width1 + "";

        // Joins the position text, header, Base64 body and CRC in that order. Because the method
        // is static, it encodes with ByteUtil.encodeString and a literal charset instead of the
        // charSet field.
        byte[] result = ByteUtil.concat(
                ByteUtil.concat(
                        ByteUtil.concat(ByteUtil.encodeString("" + x + "" + y, ""), ByteUtil.encodeString(header, "")),
                        newd),
                ByteUtil.crc16(newd));

        // Recycles only a scaled copy, never the caller's bitmap.
        if (bitmap != bmp) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return result;
    }

    /**
     * print compress bitmap<br>
     * 打印压缩图片
     */
    public ZPLPrinter printBmpCompress(int x, int y, Bitmap bmp, int maxWidth, AlgorithmType type) {
        int width = bmp.getWidth();
        Bitmap bitmap;
        if (width < maxWidth) {
            bitmap = bmp;
            maxWidth = width;
        } else {
            bitmap = BitmapUtils.scaleBitmap(bmp, maxWidth);
        }

        StringBuilder sb = new StringBuilder("")
                .append(x)
                .append("")
                .append(y);

        byte[] data = BitmapRaster.rasterCommandFlagged(bitmap,type,false);

        // Both header sizes below are taken from the uncompressed raster length, as in
        // getBmpCompressData.
        byte[] zip = BitmapUtils.compress(data);
        int zipedSize = data.length;
        int plainInt = data.length;
        int width1 = (maxWidth + 7) / 8;

        byte[] newd = Base64.encode(zip, Base64.DEFAULT);

        // The four parts are sent as separate writes in a fixed order: position line, header with
        // no CRLF, Base64 body, then the CRC16 of that body.
        sendCommand(sb);
        sendData(encode("" + zipedSize + "" + plainInt + "" + width1 + ""));
        sendData(newd);
        sendData(ByteUtil.crc16(newd));

        if (bitmap != bmp) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return this;
    }

    /**
     * print base64 pdf
     * 打印base64的pdf文件
     */
    public ZPLPrinter printBase64Pdf(int x, int y, String base64, int printWidth) throws IOException {
        return printBase64Pdf(x,y,base64,printWidth,AlgorithmType.Threshold);
    }

    public ZPLPrinter printBase64Pdf(int x, int y, String base64, int printWidth, AlgorithmType type) throws IOException {
        // Android's Base64.decode throws IllegalArgumentException on malformed input before any
        // file is written.
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        File tempFile = new File(POSConnect.getAppCtx()
                .getCacheDir(), "");
        // try-with-resources closes the stream, so the file is fully written before printPdf opens
        // it.
        try (FileOutputStream fos = new FileOutputStream(tempFile)) {
            fos.write(data);
        }
        printPdf(x, y, tempFile.getAbsolutePath(), printWidth,type);
        // deleteOnExit only schedules removal for when the VM exits, so the file stays in the
        // cache directory until then.
        tempFile.deleteOnExit();
        return this;
    }

    /**
     * print pdf file from local
     * 打印本地pdf文件
     */
    public ZPLPrinter printPdf(int x, int y, String pdf, int printWidth) throws IOException {
        return printPdf(x,y,pdf,printWidth,AlgorithmType.Threshold);
    }

    /**
     * print pdf with style
     *
     * @param x        start draw pixel
     * @param y        start draw pixel
     * @param pdf      pdf
     * @param printWidth  pdf draw with,            pixel
     * @param type      algorithm
     */
    public ZPLPrinter printPdf(int x, int y, String pdf, int printWidth, AlgorithmType type) throws IOException {
        File file = new File(pdf);
        // A missing path fails with FileNotFoundException before any renderer is opened.
        if (!file.exists()) {
            throw new FileNotFoundException(pdf);
        }
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer pdfRenderer = new PdfRenderer(pfd);

        final int pageCount = pdfRenderer.getPageCount();
        for (int i = 0; i < pageCount; i++) {
            PdfRenderer.Page page = pdfRenderer.openPage(i);
            int newWidth = printWidth;
            // The height is scaled in proportion using integer division. A 612x792 page at
            // printWidth 576 gives 792*576/612 = 745.
            int newheight = page.getHeight() * newWidth / page.getWidth();

            // Each page gets a new ARGB_8888 bitmap of exactly printWidth by the scaled height,
            // rendered with no clip or transform.
            Bitmap bitmap = Bitmap.createBitmap(newWidth, newheight, Bitmap.Config.ARGB_8888);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            // Each page is placed in its own addStart/addEnd pair, so a PDF with several pages
            // produces one label format per page.
            addStart();
            printBmpCompress(x, y, bitmap, printWidth,type);
            addEnd();
            // The page is closed before the next openPage call, because PdfRenderer allows only
            // one open page at a time.
            bitmap.recycle();
            page.close();

        }
        pdfRenderer.close();
        return this;
    }

    @Override
    protected void requestStatus() {
        sendData(new byte[]{});
    }

    @Override
    public ZPLPrinter sendData(byte[] data) {
        super.sendData(data);
        PosLogger.logBytes(data);
        return this;
    }

    @Override
    public ZPLPrinter sendData(List<byte[]> data) {
        // Works the same way for a list of arrays, logging the list after the base send.
        super.sendData(data);
        PosLogger.logBytesList(data);
        return this;
    }
}
