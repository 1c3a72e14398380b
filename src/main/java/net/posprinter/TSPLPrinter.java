package net.posprinter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import net.posprinter.command.BitmapRaster;
import net.posprinter.command.BitmapUtils;
import net.posprinter.command.PosLogger;
import net.posprinter.model.AlgorithmType;
import net.posprinter.posprinterface.IStatusCallback;
import net.posprinter.posprinterface.IStrCallback;

/**
 * TSPL
 *
 */
public class TSPLPrinter extends PrinterBase {


    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final StringBuilder responseBuffer = new StringBuilder();

    public TSPLPrinter(IDeviceConnection iDeviceConnection) {
        super(iDeviceConnection);

    }

    /**
     * Reads the printer model and passes it to the listener, or an empty string if nothing was read.
     *
     * @param listener receives the model
     */
    public void getPrinterModel(IStrCallback listener) {
        byte b[] = {};
        sendData(b);
        connection.readData(bytes -> {
            if (bytes!=null&&bytes.length>0) {
                listener.receive(new String(bytes));
            }else
                listener.receive("");
        });

    }


    /**
     * Sets the label size
     *
     * @param width  inch
     * @param height inch
     * @return
     */
    public TSPLPrinter sizeInch(double width, double height) {
        writeCommand("SIZE");
        writeStringArg(String.valueOf(width));
        writeLine(String.valueOf(height));
        return this;
    }

    /**
     * Sets the printer gap size
     * inch
     *
     * @param width  inch
     * @param height inch
     * @return
     */
    public TSPLPrinter gapInch(double width, double height) {
        writeCommand("GAP");
        writeStringArg(String.valueOf(width));
        writeLine(String.valueOf(height));
        return this;
    }

    /**
     * Sets the printer offset
     * inch
     *
     * @param value inch
     * @return
     */
    public TSPLPrinter offsetInch(double value) {
        writeCommand("OFFSET");
        writeLine(String.valueOf(value));
        return this;
    }

    /**
     * Sets the printer speed
     *
     * @param value inch/s
     * @return
     */
    public TSPLPrinter speed(double value) {
        writeCommand("SPEED");
        writeLine(String.valueOf(value));
        return this;
    }

    /**
     * Sets the printer black mark size
     *
     * @param width  inch
     * @param height inch
     * @return
     */
    public TSPLPrinter blineInch(double width, double height) {
        writeCommand("BLINE");
        writeStringArg(String.valueOf(width));
        writeLine(String.valueOf(height));
        return this;
    }

    /**
     * Sets the printer gray levels
     *
     * @param value
     * @return
     */
    public TSPLPrinter density(int value) {
        writeCommand("DENSITY");
        writeIntLine(value);
        return this;
    }

    /**
     * Sets the label size
     *
     * @param width  mm
     * @param height mm
     * @return
     */
    public TSPLPrinter sizeMm(double width, double height) {
        writeCommand("SIZE");
        writeStringArg(width + " mm");
        writeLine(height + " mm");
        return this;
    }

    /**
     * Sets the printer gap size
     *
     * @param width  mm
     * @param height mm
     * @return
     */
    public TSPLPrinter gapMm(double width, double height) {
        writeCommand("GAP");
        writeStringArg(width + " mm");
        writeLine(height + " mm");
        return this;
    }


    /**
     * Sets the printer offset
     *
     * @param value mm
     * @return
     */
    public TSPLPrinter offsetMm(double value) {
        writeCommand("OFFSET");
        writeLine(value + " mm");
        return this;
    }

    /**
     * Sets the printer black mark size
     *
     * @param width  mm
     * @param height mm
     * @return
     */
    public TSPLPrinter blineMm(double width, double height) {
        writeCommand("BLINE");
        writeStringArg(width + " mm");
        writeLine(height + " mm");
        return this;
    }


    /**
     * The clear image buffer command is used to clear the image buffer
     *
     * @return
     */
    public TSPLPrinter cls() {
        writeLine("CLS");
        return this;
    }


    /**
     * Use the feed command to feed a label length beyond the GAP sensor location
     *
     * @param length dots
     * @return
     */
    public TSPLPrinter feed(int length) {
        writeCommand("FEED");
        writeIntLine(length);
        return this;
    }


    /**
     * Use the BACKFEED command to retract a label to the pre-defined home location before feeding
     * it out prior to printing.
     *
     * @param length dots
     * @return
     */
    public TSPLPrinter backFeed(int length) {
        writeCommand("BACKFEED");
        writeIntLine(length);
        return this;
    }

    /**
     * Use the FORMFEED command to advance the label to the next tear position
     *
     * @return
     */
    public TSPLPrinter formFeed() {
        writeLine("FORMFEED");
        return this;
    }

    /**
     * Sets a limit for the feed command
     *
     * @param length inch
     * @return
     */
    public TSPLPrinter limitFeedInch(int length) {
        writeCommand("LIMITFEED");
        writeIntLine(length);
        return this;
    }

    /**
     * @param length mm
     * @return
     */
    public TSPLPrinter limitFeedMm(int length) {
        writeCommand("LIMITFEED");
        writeLine(length + " mm");
        return this;
    }

    @Deprecated
    public TSPLPrinter codePage(int value) {
        return codePage(String.valueOf(value));
    }

    /**
     * Sends the HOME command
     *
     * @return
     */
    public TSPLPrinter home() {
        writeLine("HOME");
        return this;
    }

    /**
     * Sets the reference point of the label
     *
     * @return
     */
    public TSPLPrinter reference(int x, int y) {
        writeCommand("REFERENCE");
        writeArg(x);
        writeIntLine(y);

        return this;
    }

    public TSPLPrinter sound(int level, int interval) {
        writeCommand("SOUND");
        writeArg(level);
        writeIntLine(interval);
        return this;
    }

    public TSPLPrinter cut() {
        writeLine("CUT");
        return this;
    }

    /**
     * Sets the cutter: 0 turns it off, -1 cuts per batch, any other value is sent as is.
     *
     * @param value
     * @return
     */
    public TSPLPrinter setCutter(int value) {
        String mode = String.valueOf(value);
        if (value == 0) {
            mode = "OFF";
        } else if (value == -1) {
            mode = "BATCH";
        }
        writeLine("SET CUTTER " + mode);
        return this;
    }

    public TSPLPrinter setPeel(boolean enable) {
        if (enable) {
            writeLine("SET PEEL ON");
        } else {
            writeLine("SET PEEL OFF");
        }
        return this;
    }

    public TSPLPrinter setPrinterModel(String model) {
        writeLine("SET PRINTER_NAME \"" + model + "\"");
        return this;
    }

    public TSPLPrinter setTear(boolean enable) {
        if (enable) {
            writeLine("SET TEAR ON");
        } else {
            writeLine("SET TEAR OFF");
        }
        return this;
    }

    /**
     * Select one of the internal or downloaded fonts to be used in the setup.
     *
     * @param x
     * @param y
     * @param font               FNT_X
     * @param xMultiplication    x 1-8
     * @param yMultiplication    y 1-8
     * @param content
     * @return
     */
    public TSPLPrinter text(int x, int y, String font, int xMultiplication, int yMultiplication, String content) {
        return text(x, y, font, 0, xMultiplication, yMultiplication, content);
    }


    public TSPLPrinter text(int x, int y, String font, String content) {
        return text(x, y, font, 1, 1, content);
    }

    public TSPLPrinter text(int x, int y, String font, int rotation, int xMultiplication, int yMultiplication, String content) {
        writeCommand("TEXT");
        writeArg(x);
        writeArg(y);
        writeStringArg("\"" + font + "\"");
        writeArg(rotation);
        writeArg(xMultiplication);
        writeArg(yMultiplication);
        writeLine("\"" + content + "\"");
        return this;
    }

    public void print(int copieCount) {
        writeCommand("PRINT");
        writeIntLine(copieCount);
    }

    public void print() {
        print(1);
    }

    public void printWithResponse(int copies, int waitRSPTime, IStatusCallback rspCallback) {
        long nowTime = System.currentTimeMillis();
        final int rspId = (int) (nowTime % 10000000);
        writeLine("SET RESPONSE " + rspId + ",\"{%d,%d}\",BATCH");
        print(copies);
        writeLine("SET RESPONSE OFF");

        POSConnect.backgroundThreadExecutor.execute(() -> {
            int rspResult = -2;
            while (true) {
                byte[] bytes = this.connection.readSync(500);
                if (bytes == null) {
                    break;
                }
                if (bytes.length > 0) {
                    String content = new String(bytes);
                    int result = parseResponse(content, rspId, copies);
                    if (result >= 0) {
                        rspResult = result;
                        break;
                    }
                }

                if (System.currentTimeMillis() - nowTime > waitRSPTime) {
                    rspResult = -1;
                    break;
                }

            }
            int finalRspResult = rspResult;
            POSConnect.mainThreadExecutor.execute(() -> rspCallback.receive(finalRspResult));
        });


    }

    private int parseResponse(String content, int rspId, int copies) {
        if (responseBuffer.length() > 128) {
            responseBuffer.delete(0, responseBuffer.length());
        }
        responseBuffer.append(content);
        while (true) {
            int endIdx = responseBuffer.toString().indexOf('}');
            if (endIdx > 0) {
                String rsp = responseBuffer.substring(0, endIdx + 1);
                responseBuffer.delete(0, endIdx + 1);
                endIdx = parseResponseId(rsp, rspId, copies);
                if (endIdx >= 0) {
                    return endIdx;
                }

            } else {
                return -1;
            }
        }
    }

    private int parseResponseId(String rsp, int rspId, int copies) {
        int startIdx = rsp.indexOf('{');
        if (startIdx < 0) {
            return -1;
        }
        String content = rsp.substring(startIdx + 1, rsp.length() - 1);
        String[] datas = content.split(",");
        if (datas.length < 2) {
            return -1;
        } else {
            int code = Integer.parseInt(datas[0].trim());
            int id = Integer.parseInt(datas[1]);
            if (id >= rspId && id <= rspId + copies) {
                return code;
            } else {
                return -1;
            }
        }
    }

    public void printerStatus(IStatusCallback callback) {
        printerStatus(5000, callback);
    }

    public void printerStatus(int timeoutMs, IStatusCallback callback) {
        byte b[] = {};
        sendData(b);
        connection.readData(timeoutMs, readBytes -> {
            int statusCode = -1;
            if (readBytes != null && readBytes.length != 0) {
                if (readBytes.length == 1) {
                    statusCode = readBytes[0];
                } else {
                    statusCode = readBytes[1];
                }
            }

            callback.receive(statusCode);
        });
    }

    /**
     * draw a barcode
     *
     * @param x
     * @param y
     * @param type
     * @param height
     * @param content
     * @return
     */
    public TSPLPrinter barcode(int x, int y, String type, int height, String content) {
        return barcode(x, y, type, height, 1, 0, content);
    }

    public TSPLPrinter barcode(int x, int y, String type, int height, int hri, int rotation, String content) {
        return barcode(x, y, type, height, hri, rotation, 2, 2, content);
    }

    /**
     * @param x
     * @param y
     * @param type
     * @param height
     * @param hri              0(none)/1(above)/2(below)
     * @param rotation         0/90/180/270
     * @param ratioNarrow      narrow bar width
     * @param ratioWide        wide bar width
     * @param content          data
     * @return
     */
    public TSPLPrinter barcode(int x, int y, String type, int height, int hri, int rotation, int ratioNarrow, int ratioWide, String content) {

        writeCommand("BARCODE");
        writeArg(x);
        writeArg(y);
        writeStringArg("\"" + type + "\"");
        writeArg(height);
        writeArg(hri);
        writeArg(rotation);
        writeArg(ratioNarrow);
        writeArg(ratioWide);
        writeLine("\"" + content + "\"");

        return this;

    }


    /**
     * The PUTBMP command is used to render a .BMP downloaded image to
     * the printers image buffer.
     *
     * @param x
     * @param y
     * @param imageName
     * @return
     */
    public TSPLPrinter putBmp(int x, int y, String imageName) {
        writeCommand("PUTBMP");
        writeArg(x);
        writeArg(y);
        writeLine("\"" + imageName + "\"");

        return this;
    }

    /**
     * @param x
     * @param y
     * @param type
     * @param rotation         0/90/180/270
     * @param content
     * @return
     */
    public TSPLPrinter qrcode(int x, int y, int type, int rotation, String content) {
        return qrcode(x, y, "", type, rotation, content);
    }

    public TSPLPrinter qrcode(int x, int y, String ecl, int type, int rotation, String content) {
        return qrcode(x, y, ecl, type, "", rotation, content);
    }

    public TSPLPrinter qrcode(int x, int y, String ecl, int type, String cellWidth, int rotation, String content) {
        writeCommand("QRCODE");
        writeArg(x);
        writeArg(y);
        writeStringArg(ecl);
        writeArg(type);
        writeStringArg(cellWidth);
        writeArg(rotation);
        writeLine("\"" + content + "\"");

        return this;
    }

    /**
     * @param x
     * @param y
     * @param ecl               0-3
     * @param type
     * @param cellWidth
     * @param rotation          0/90/180/270
     * @param model
     * @param mask
     * @param content
     * @return
     */
    public TSPLPrinter qrcode(int x, int y, String ecl, int type, String cellWidth, int rotation, String model, String mask, String content) {
        writeCommand("QRCODE");
        writeArg(x);
        writeArg(y);
        writeStringArg(ecl);
        writeArg(type);
        writeStringArg(cellWidth);
        writeArg(rotation);
        writeStringArg(model);
        writeStringArg(mask);
        writeLine("\"" + content + "\"");

        return this;
    }


    public TSPLPrinter direction(int direction) {
        return direction(direction, false);
    }


    public TSPLPrinter direction(int direction, boolean sideways) {
        writeCommand("DIRECTION");
        writeArg(direction);
        writeIntLine(sideways ? 1 : 0);
        return this;
    }

    public TSPLPrinter reverse(int x1, int y1, int x2, int y2) {
        writeCommand("REVERSE");
        writeArg(x1);
        writeArg(y1);
        writeArg(x2);
        writeIntLine(y2);
        return this;
    }

    public TSPLPrinter erase(int x1, int y1, int x2, int y2) {
        writeCommand("ERASE");
        writeArg(x1);
        writeArg(y1);
        writeArg(x2);
        writeIntLine(y2);
        return this;
    }

    public TSPLPrinter box(int x1, int y1, int width, int height, int lineThickness) {
        writeCommand("BOX");
        writeArg(x1);
        writeArg(y1);
        writeArg(x1 + width);
        writeArg(y1 + height);
        writeIntLine(lineThickness);
        return this;
    }

    public TSPLPrinter bar(int x, int y, int width, int height) {
        writeCommand("BAR");
        writeArg(x);
        writeArg(y);
        writeArg(width);
        writeIntLine(height);
        return this;
    }

    /**
     * @param x
     * @param y
     * @param bitmapScaleWidth a multiple of 8
     * @param bitmap           image
     * @return
     */
    public TSPLPrinter bitmap(int x, int y, int mode, int bitmapScaleWidth, Bitmap bitmap) {
        return bitmap(x, y, mode, bitmapScaleWidth, bitmap, AlgorithmType.Threshold);
    }

    public TSPLPrinter bitmap(int x, int y, int mode, int bitmapScaleWidth, Bitmap bitmap, AlgorithmType type) {
        Bitmap bitmap1 = bitmap;
        if (bitmap.getWidth() < bitmapScaleWidth) {
            bitmapScaleWidth = bitmap.getWidth();
        } else {
            bitmap1 = BitmapUtils.scaleBitmap(bitmap, bitmapScaleWidth);
        }
        int bwidth = (bitmapScaleWidth + 7) / 8;
        int bheight = bitmap1.getHeight();
        writeCommand("BITMAP");
        writeArg(x);
        writeArg(y);
        writeArg(bwidth);
        writeArg(bheight);
        writeArg(mode);
        writeBytes(BitmapRaster.rasterCommandFlagged(bitmap1, type, true));
        writeLine("");
        if (bitmap1 != bitmap && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }
        return this;
    }


    /**
     * Prints a base64-encoded image, with or without a data URI prefix
     *
     * @param x
     * @param y
     * @param bitmapScaleWidth a multiple of 8
     * @param bitmapSrc        base64
     * @return
     */
    public TSPLPrinter bitmapBase64(int x, int y, int mode, int bitmapScaleWidth, String bitmapSrc, AlgorithmType type) {
        String base64 = bitmapSrc;
        if (base64.contains(",")) {
            String[ ] data = base64.split(",");
            base64 = data[1];
        }
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(base64, Base64.DEFAULT);
            Bitmap b = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            bitmapCompression(x, y, mode, bitmapScaleWidth, b, type);
            return this;
        } catch (Exception e) {
            throw new RuntimeException("parse image fail:" + e.getMessage());
        }
    }

    /**
     * Prints an image with compressed raster data.
     *
     * @param x
     * @param y
     * @param mode      OVERWRITE=0/OR=1/XOR=2
     * @param bitmapWidth   a multiple of 8
     * @param bitmapPro     image
     * @param algorithmType
     * @return
     */
    public TSPLPrinter bitmapCompression(int x, int y, int mode, int bitmapWidth, Bitmap bitmapPro, AlgorithmType algorithmType) {
        Bitmap bitmap = bitmapPro;
        if (bitmapPro.getWidth() < bitmapWidth) {
            bitmapWidth = bitmapPro.getWidth();
        } else {
            bitmap = BitmapUtils.scaleBitmap(bitmapPro, bitmapWidth);
        }
        byte[] cmd = BitmapRaster.rasterCommandFlagged(bitmap, algorithmType, true);

        cmd = BitmapUtils.deflate(cmd);

        int bwidth = (bitmapWidth + 7) / 8;
        int bheight = bitmap.getHeight();
        writeCommand("BITMAP");
        writeArg(x);
        writeArg(y);
        writeArg(bwidth);
        writeArg(bheight);
        writeArg(mode);
        writeArg(cmd.length);
        writeBytes(cmd);

        writeLine("");

        if (bitmap != bitmapPro && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return this;

    }


    public TSPLPrinter codePage(String page) {
        writeCommand("CODEPAGE");
        writeLine(page);
        return this;
    }


    public void pdfBase64(int x, int y, int pageWidth, String base64, AlgorithmType algType) {

        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        File cacheFile = new File(POSConnect.getAppCtx().getCacheDir(), "temp_pdf.pdf");
        try {
            FileOutputStream fos = new FileOutputStream(cacheFile);
            fos.write(bytes);
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(cacheFile, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(pfd);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int bitmapWidth = pageWidth;
                int bitmapHeight = bitmapWidth * page.getHeight() / page.getWidth();
                Bitmap bitmap = Bitmap.createBitmap(pageWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                double pageWidthMm = pageWidth / 8.0;
                double pageHeightMm  = bitmapHeight / 8.0;
                sizeMm(pageWidthMm,pageHeightMm);
                cls();
                bitmapCompression(x, y, 3, bitmapWidth, bitmap, algType);
                print();
                bitmap.recycle();
                page.close();
            }
            renderer.close();
            cacheFile.deleteOnExit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pdfBase64(int x, int y, double widthMm, double heightMm, int pageWidth, String base64, AlgorithmType algType) {

        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        File cacheFile = new File(POSConnect.getAppCtx().getCacheDir(), "temp_pdf.pdf");
        try {
            FileOutputStream fos = new FileOutputStream(cacheFile);
            fos.write(bytes);
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(cacheFile, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(pfd);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(pageWidth, page.getHeight() * pageWidth / page.getWidth(),
                        Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                sizeMm(widthMm, heightMm);
                cls();
                bitmapCompression(x, y, 3, pageWidth, bitmap, algType);
                print();
                bitmap.recycle();
                page.close();
            }
            renderer.close();
            cacheFile.deleteOnExit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void writeArg(int arg) {
        writeBytes(buffer, encode(arg + ","));
    }


    protected void writeStringArg(String arg) {
        writeBytes(buffer, encode(arg + ","));
    }

    protected void writeCommand(String name) {
        writeBytes(buffer, encode(name + " "));
    }

    private void flush() {
        sendData(buffer.toByteArray());
        resetBuffer();
    }

    protected void resetBuffer() {
        buffer.reset();
    }


    protected void writeBytes(byte[] data) {
        writeBytes(buffer, data);
    }


    protected void writeIntLine(int value) {
        writeBytes(buffer, encode(value + "\r\n"));
        flush();
    }

    protected void writeLine(String content) {
        writeBytes(buffer, encode(content + "\r\n"));
        flush();
    }

    @Override
    protected void requestStatus() {
        byte b[] = {};
        sendData(b);
    }

    @Override
    public TSPLPrinter sendData(byte[] data) {
        super.sendData(data);
        PosLogger.logBytes(data);
        return this;
    }


    @Override
    public TSPLPrinter sendData(List<byte[]> byteDatas) {
        super.sendData(byteDatas);
        PosLogger.logBytesList(byteDatas);
        return this;
    }
}
