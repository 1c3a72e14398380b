/*
 * Builds printer command bytes and sends them over the IDeviceConnection held by PrinterBase,
 * covering text, barcodes, QR and PDF417 codes, bitmaps, paper feed and cut, the cash box, page
 * mode and network setup. Most of these methods return this so calls can be chained. Many of them
 * collect byte arrays into a list, wrap the content between a justification command and a reset to
 * 0, and hand the list to sendData in one call. Status and info queries run blocking sendSync and
 * readSync pairs on POSConnect.backgroundThreadExecutor and post results to
 * POSConnect.mainThreadExecutor, while printerCheck and getSerialNumber leave the reply to
 * connection.readData. A static PosUdpNet handles network device search and IP setup.
 */
package net.posprinter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.posprinter.command.BitmapRaster;
import net.posprinter.command.BitmapUtils;
import net.posprinter.command.EscPosCommands;
import net.posprinter.command.PosLogger;
import net.posprinter.esc.PosUdpNet;
import net.posprinter.model.AlgorithmType;
import net.posprinter.model.PTable;
import net.posprinter.model.PrinterInfo;
import net.posprinter.port.PrinterPort;
import net.posprinter.posprinterface.IDataCallback;
import net.posprinter.posprinterface.IInfoCallback;
import net.posprinter.posprinterface.IStatusCallback;
import net.posprinter.posprinterface.UdpCallback;

public class POSPrinter extends PrinterBase {

    /** Send data to printer*/
    @Override
    public POSPrinter sendData(byte[] datas) {
        // Delegates to PrinterBase and returns this typed as POSPrinter, so chained calls keep
        // access to the methods of this class.
        super.sendData(datas);
        return this;
    }

    @Override
    public POSPrinter sendData(List<byte[]> datas) {
        super.sendData(datas);
        // The list variant logs the byte arrays with PosLogger after handing them to the base
        // class; the single-array variant above does not log.
        PosLogger.logBytesList(datas);
        return this;
    }

    /** Send data and report whether the printer answered afterwards*/
    public void sendData(final byte[] datas, final IStatusCallback callback){
        // The send and the wait for a reply block, so they run on the background executor and only
        // the result goes back to the main thread.
        POSConnect.backgroundThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The data goes out first and the query bytes follow it, so a reply can only come
                // after the printer has taken the data.
                connection.sendSync(datas);
                connection.sendSync(new byte[]{});

                // Waits up to 2000 ms; a timeout or an empty read ends up as status 0 below.
                final byte[] readData = connection.readSync(2000);

                POSConnect.mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Any non-empty reply counts as 1, whatever its content. Null and empty
                        // replies both give 0.
                        if(readData != null && readData.length > 0){
                            callback.receive(1);
                        }else{
                            callback.receive(0);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void requestStatus() {
        //query status
        byte[] status = new byte[]{};
        // Without a connection the query is skipped silently and nothing is reported.
        if(connection != null ){
            connection.sendSync(status);
        }

    }

    /**
     * Static, so every POSPrinter instance and both static methods below share this one UDP
     * helper.
     */
    public static PosUdpNet posUdpNet = new PosUdpNet();

    public static void searchNetDevice(UdpCallback callback) throws SocketException {
        // searchNetDevice needs POSConnect.appCtx to be set. Without it, the method throws
        // NullPointerException before any search starts.
        if(POSConnect.appCtx == null){
            throw new NullPointerException("Please call init method first");
        }
        posUdpNet.searchNetDevice(callback);
    }

    /** Used to specify the IP used by the connection*/
    public static void udpNetConfig(byte[] ip, byte[] mask, byte[] dns, byte[] gateway, boolean isDhcp){
        // Passes the addresses and the DHCP flag straight to the shared PosUdpNet; this class does
        // no checking or conversion on them.
        posUdpNet.udpNetConfig(ip,mask,dns,gateway,isDhcp);
    }

    /** POSPrinter Construct a new POSPrinter with the IDeviceConnection*/
    public POSPrinter(IDeviceConnection connection) {
        super(connection);
    }

    /**Set pint bitmap with specify algorithm */
    public POSPrinter printBitmap(Bitmap bitmap, int pos, int width,int nWidthTimes, AlgorithmType type) {
        //scale the bitmap
        Bitmap resizeBitmap = BitmapUtils.scaleBitmap(bitmap, width);
        //set justification
        List<byte[]> datas = new ArrayList<>();
        // The justification goes first so it applies to every raster band; the reset to 0 near the
        // end keeps it from affecting later output.
        datas.add(EscPosCommands.setJustification(pos));
        // splitBitmap cuts the scaled image into pieces using 312 as the band size, and each piece
        // becomes its own raster command in the list.
        List<Bitmap> bitmaps = BitmapUtils.splitBitmap(312, resizeBitmap);
        for (int i = 0; i < bitmaps.size(); i++) {
            byte[] bhead = BitmapRaster.rasterImageCommand(nWidthTimes, bitmaps.get(i), type);
            datas.add(bhead);

            // Each band can be recycled as soon as its command bytes are built, because only the
            // bytes are kept in datas.
            if(!bitmaps.get(i).isRecycled()){//release bitmap
                bitmaps.get(i).recycle();
            }
        }

        //if bitmap is resized,then recycled it
        if (resizeBitmap != bitmap) {
            // scaleBitmap may return the caller's bitmap itself. The identity check above
            // therefore limits recycling to a copy made here and leaves the caller's image usable.
            if(!resizeBitmap.isRecycled()){
                resizeBitmap.recycle();
            }
        }

        datas.add(EscPosCommands.setJustification(0));
        sendData(datas);
        return this;
    }

    /**Set pint bitmap with specify algorithm */
    public POSPrinter printBitmap(String uri, int pos, int width,int nWidthTimes, AlgorithmType type){
        //get the scaled bitmapFactory
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass only reads the image size into opts.outWidth and opts.outHeight, without
        // allocating pixels.
        opts.inJustDecodeBounds = true;//only get the outfit size
        BitmapFactory.decodeFile(uri, opts);
        int imgWidth = opts.outWidth;//get the bitmap width
        int imgHeight = opts.outHeight;//get the bitmap height
        if (imgWidth > width) {//need to scale the bitmap
            // The target height keeps the aspect ratio at twice the print width. Example: a
            // 1600x1200 file with width 384 gives nHeight 1200*384*2/1600 = 576 and a requested
            // width of 768.
            int nHeight = imgHeight * width * 2 / imgWidth;
            opts.inJustDecodeBounds = false;//decode and scale the bitmap
            // For that example, calculateInSampleSize returns 2, so the file decodes at 800x600
            // and printBitmap then scales it down to 384.
            opts.inSampleSize = calculateInSampleSize(opts, width * 2, nHeight);
            Bitmap bm = BitmapFactory.decodeFile(uri, opts);
            printBitmap(bm,pos,width,nWidthTimes,type);
        } else {
            // Images no wider than width are decoded at full size with no sampling.
            Bitmap bitmap = BitmapFactory.decodeFile(uri);
            printBitmap(bitmap,pos,width,nWidthTimes,type);
        }
        return this;
    }

    /** Print two color bitmap*/
    public POSPrinter printTwoColorBitmap(Bitmap bitmap, int pos, int width, int nWidthTimes, int nBlackColorThreshold) {
        //scale the bitmap
        Bitmap resizeBitmap = BitmapUtils.scaleBitmap(bitmap, width);
        //set justification
        List<byte[]> datas = new ArrayList<>();
        // Same flow as the raster printBitmap above, except each band goes through
        // colorRasterCommand with nBlackColorThreshold.
        datas.add(EscPosCommands.setJustification(pos));

        List<Bitmap> bitmaps = BitmapUtils.splitBitmap(312, resizeBitmap);

        for (int i = 0; i < bitmaps.size(); i++) {
            byte[] bhead = BitmapRaster.colorRasterCommand(nWidthTimes, bitmaps.get(i), nBlackColorThreshold);
            datas.add(bhead);
            if(!bitmaps.get(i).isRecycled()) //free the subBitmap memory
                bitmaps.get(i).recycle();
        }

        //if bitmap is resized,then recycled it
        if (resizeBitmap != bitmap) {
            if(!resizeBitmap.isRecycled()){
                resizeBitmap.recycle();
            }
        }

        // Justification goes back to 0 after the last band, as in the other bitmap methods.
        datas.add(EscPosCommands.setJustification(0));//reset justification
        sendData(datas);
        return this;
    }

    /** Used for downloading raster bitmaps to the printer nonvolatile memory, paths are separated by commas*/
    public POSPrinter downloadNVImage(String imagePaths,int width){
        // Uses AlgorithmType.None when no algorithm is given.
        return downloadNVImage(imagePaths,width, AlgorithmType.None);
    }

    /** Used for downloading raster bitmaps to the printer nonvolatile memory, paths are separated by commas*/
    public POSPrinter downloadNVImage(String imagePaths,int width,AlgorithmType type){
        // Every comma-separated path is decoded. Unlike printBitmap(String,...), there is no size
        // check, so images narrower than width still go through the two-pass decode. There,
        // calculateInSampleSize returns 1 because the image is not larger than the request.
        String[] paths = imagePaths.split(",");
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (String path : paths){
            //get the scaled bitmapFactory
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;//only get the outfit size
            BitmapFactory.decodeFile(path, opts);
            int imgWidth = opts.outWidth;//get the bitmap width
            // Same target arithmetic as printBitmap(String,...): the height is scaled for a width
            // of twice the requested width.
            int nHeight = opts.outHeight * width * 2 / imgWidth;
            opts.inJustDecodeBounds = false;//decode and scale the bitmap
            opts.inSampleSize = calculateInSampleSize(opts, width * 2, nHeight);
            bitmaps.add(BitmapFactory.decodeFile(path, opts));
        }

        // All decoded bitmaps go to the list variant together, in the same order as the paths.
        downloadNVImage(bitmaps,width,type);
        return this;
    }

    /** Used for downloading raster bitmaps to the printer nonvolatile memory*/
    public POSPrinter downloadNVImage(List<Bitmap> bitmaps, int nWidthTimes) {
        return downloadNVImage(bitmaps,nWidthTimes, AlgorithmType.None);
    }

    /** Used for downloading raster bitmaps to the printer nonvolatile memory*/
    public POSPrinter downloadNVImage(List<Bitmap> bitmaps, int nWidthTimes, AlgorithmType type) {
        // bitmapsCommand packs every bitmap of the list into one byte array, so all images go out
        // in a single send.
        byte[] datas = EscPosCommands.bitmapsCommand(bitmaps,nWidthTimes,type);
        sendData(datas);
        return this;
    }

    /** Used to print raster bitmaps in the nonvolatile memory*/
    public POSPrinter printNVImage(int key1, int key2) {
        // key1 and key2 are passed unchanged to printNvBitmap to select the stored image.
        byte[] datas = EscPosCommands.printNvBitmap(key1, key2);
        sendData(datas);
        return this;
    }

    /** Used for clearing nonvolatile memory*/
    public POSPrinter clearNVImage() {
        // Sends a fixed byte sequence and takes no arguments.
        byte[] datas = new byte[]{};
        sendData(datas);
        return this;
    }

    /** Print bar code*/
    public POSPrinter printBarCode(String data, int codeSystem) {
        // The overloads fill in defaults in a chain: height 162, then width 3 and alignment 1,
        // then text position 2.
        return printBarCode(data, codeSystem, 162);
    }

    /** Print bar code*/
    public POSPrinter printBarCode(String data, int codeSystem, int height) {
        return printBarCode(data, codeSystem, 3, height, 1);
    }

    /** Print bar code*/
    public POSPrinter printBarCode(String data, int codeSystem, int width, int height,
                                   int alignment) {
        return printBarCode(data, codeSystem, width, height, alignment, 2);
    }

    /** Print bar code*/
    public POSPrinter printBarCode(String data, int codeSystem, int width, int height,
                                   int alignment, int textPos) {
        List<byte[]> datas = new ArrayList<>();
        // Order matters: alignment, HRI text position, bar width and height must all be set before
        // the barcode data command that uses them.
        datas.add(EscPosCommands.setJustification(alignment));
        datas.add(EscPosCommands.setHriPosition(textPos));
        datas.add(EscPosCommands.setBarcodeWidth(width));
        datas.add(EscPosCommands.setBarcodeHeight(height));
        // The length argument is data.length(), the character count of the string; charSet is
        // passed along for the encoding.
        datas.add(EscPosCommands.barcode(codeSystem, data.length(), data, charSet));
        // The reset to alignment 0 after the barcode keeps later text from inheriting the barcode
        // alignment.
        datas.add(EscPosCommands.setJustification(0));
        sendData(datas);
        return this;
    }

    /** Print PDF417 code*/
    public POSPrinter printPDF417(String data){
        // Defaults: module width 3, row height 3, columns 0, rows 0, error level 48, percent 0 and
        // alignment 0.
        return printPDF417(data, 3, 3, 0, 0, 48, 0, 0);
    }

    /** Print PDF417 code*/
    public POSPrinter printPDF417(String data,int width,int rowHeight,int columnNum,
                                  int rowNum,int ecLevel,int ecPercent,int alignment){

        // Module width and row height are both clamped to the range 2 to 8, so 1 becomes 2 and 12
        // becomes 8.
        if(width < 2){
            width = 2;
        }

        if(width > 8){
            width = 8;
        }

        if(rowHeight < 2){
            rowHeight = 2;
        }

        if(rowHeight > 8){
            rowHeight = 8;
        }

        // A column count below 3, including a negative one, becomes 0. Counts above 30 are capped
        // at 30.
        if(columnNum < 3){
            columnNum = 0;
        }

        if(columnNum > 30){
            columnNum = 30;
        }

        // Zero rows is kept as it is, while any other count below 3, negatives included, becomes
        // 3. Counts above 90 are capped at 90.
        if(rowNum < 3 && rowNum != 0){
            rowNum = 3;
        }

        if(rowNum > 90){
            rowNum = 90;
        }

        // ecLevel is forced to 48 or 49, and it decides how ecPercent is read below.
        if(ecLevel < 48){
            ecLevel = 48;
        }

        if(ecLevel > 49){
            ecLevel = 49;
        }

        if(ecPercent < 0){
            ecPercent = 0;
        }

        // With level 48, ecPercent is limited to 0 to 8 and shifted by 48, so 5 becomes 53. With
        // level 49 it stays a plain value from 0 to 40.
        if(ecLevel == 48){
            if(ecPercent > 8){
                ecPercent = 8;
            }
            ecPercent = ecPercent + 48 ;
        }else{
            if(ecPercent > 40){
                ecPercent = 40;
            }
        }

        byte moduleWidth              = (byte)width;
        byte[] cmdSetModuleWidth      = new byte[]{};
        byte[] cmdSetRowHeight        = new byte[]{};
        byte[] cmdSetColumns          = new byte[]{};
        byte[] cmdSetRows             = new byte[]{};
        // Bytes 7 and 8 of this options command are overwritten with the clamped level and percent
        // just below.
        byte[] cmdSetOptions          = new byte[]{
                0x1D, 0x28, 0x6B, 0x04, 0x00, 0x30, 0x45, 0x30, 0x00
        };
        byte[] lenData                = new byte[]{0x1D, 0x28, 0x6B, 0x00, 0x00, 0x30, 0x50, 0x30};
        cmdSetOptions[7] = (byte)ecLevel;
        cmdSetOptions[8] = (byte)ecPercent;
        try {
            byte[] code = data.getBytes(charSet);
            // The length field counts the data bytes plus the three bytes after the length field
            // (indices 5 to 7), stored low byte first. Example: 300 encoded bytes give 303, stored
            // as 47 and 1.
            lenData[3] = (byte)((code.length + 3) % 256);
            lenData[4] = (byte)((code.length + 3) / 256);
            // The alignment is sent before the symbol commands and restored to 0 afterwards, but
            // only when it was changed.
            setAlignment(alignment);
            sendData(cmdSetColumns);
            sendData(cmdSetRows);
            sendData(cmdSetModuleWidth);
            sendData(cmdSetRowHeight);
            sendData(cmdSetOptions);
            sendData(lenData);
            sendData(code);
            // Sent last, after the store command and its data, so the symbol that is printed is
            // the one just stored.
            sendData(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x51, 0x30});
            if(alignment != 0){
                setAlignment(0);//recover the alignment
            }
        } catch (UnsupportedEncodingException e) {
            // An unsupported charSet name surfaces as an unchecked RuntimeException, so callers
            // need no checked handler.
            throw  new RuntimeException(e);
        }

        return this;
    }

    /** Print QR code*/
    public POSPrinter printQRCode(String data)
    {
        // The QR overloads default to alignment 1, module size 8 and level 48.
        return printQRCode(data, 1);
    }

    /** Print QR code*/
    public POSPrinter printQRCode(String data, int alignment)
    {
        return printQRCode(data, 8, alignment);
    }

    /** Print QR code*/
    public POSPrinter printQRCode(String data,int moudleSize,int alignment)
    {
        return printQRCode(data, moudleSize,48,alignment);
    }

    public POSPrinter printQRCode(String data,int moudleSize,int level,int alignment)
    {
        List<byte[]> datas = new ArrayList<>();
        datas.add(EscPosCommands.setJustification(alignment));
        // The module size, level, data and charSet all go to qrCode, which builds the full QR
        // command; it sits between the justification set and its reset.
        datas.add(EscPosCommands.qrCode(moudleSize,level,data,charSet));
        datas.add(EscPosCommands.setJustification(0));
        sendData(datas);
        return this;
    }

    /** Print raw data to the printer*/
    public POSPrinter printString(String str) {

        // encode converts the string with the current charSet and adds no alignment or style
        // commands.
        byte[] bytes = encode(str);
        sendData(bytes);
        return this;
    }

    /** Print table data to the printer*/
    public POSPrinter printTable(PTable table){
        try {
            // The table writes itself through the connection using charSet, so this path skips
            // sendData and its list logging.
            table.print(connection,charSet);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    /** Send some text to print with specify*/
    public POSPrinter printText(String text, int alignment, int attribute, int format) {
        // attribute is a bit mask: 0x01 selects print mode 1, 0x08 bold, 0x10 inverted, 0x100
        // double underline and 0x80 single underline. Example: 0x188 gives bold plus double
        // underline.
        List<byte[]> datas = new ArrayList<byte[]>();
        //set justification
        datas.add(EscPosCommands.setJustification(alignment));

        //set attribute
        if((attribute & 0x01) > 0){
            datas.add(EscPosCommands.setPrintMode(1));
        }

        if((attribute & 0x08) > 0){
            datas.add(EscPosCommands.setBold(1));
        }

        if((attribute & 0x10) > 0){
            datas.add(EscPosCommands.setInvert(1));
        }

        // 0x100 is checked first, so with both underline bits set the double underline wins.
        if((attribute & 0x100) > 0){
            datas.add(EscPosCommands.setUnderline(2));
        }else if((attribute & 0x80) > 0){
            datas.add(EscPosCommands.setUnderline(1));
        }

        //set font format
        datas.add(EscPosCommands.setCharacterSize(format));

        //print out the content
        datas.add(encode(text));

        //reset justification
        datas.add(EscPosCommands.setJustification(0));

        //reset attribute
        datas.add(EscPosCommands.setPrintMode(0));
        // Every style is switched off after the text whether or not it was set, so one printText
        // call never leaks its style into later output.
        datas.add(EscPosCommands.setBold(0));
        datas.add(EscPosCommands.setInvert(0));
        datas.add(EscPosCommands.setUnderline(0));

        //reset format
        datas.add(EscPosCommands.setCharacterSize(0));

        sendData(datas);
        return this;
    }

    /** Print text with specify justification*/
    public POSPrinter printTextAlignment(String content, int alignment) {
        // These three wrappers each vary one of alignment, attribute or size and pass 0 for the
        // other two.
        printText(content, alignment, 0, 0);
        return this;
    }

    /** Send some text to print with specify attribute*/
    public POSPrinter printTextAttribute(String content, int attribute) {
        printText(content,0, attribute, 0);
        return this;
    }

    /** Send some text to print with specify size*/
    public POSPrinter printTextSize(String content, int size) {
        printText(content,0, 0, size);
        return this;
    }

    /**Set pint bitmap*/
    public POSPrinter printBitmap(Bitmap bitmap, int pos, int width) {
        // The Bitmap and uri overloads default nWidthTimes to 0 and the algorithm to
        // AlgorithmType.None.
        return printBitmap(bitmap,pos, width,0);
    }

    /**Set pint bitmap*/
    public POSPrinter printBitmap(Bitmap bitmap, int pos, int width,int nWidthTimes) {
        return printBitmap(bitmap,pos, width,nWidthTimes,AlgorithmType.None);
    }

    /**Compress Set pint bitmap */
    public POSPrinter printBitmapCompress(Bitmap bitmap, int pos, int width) {
        return printBitmapCompress(bitmap,pos,width,0);
    }

    /**Compress Set pint bitmap */
    public POSPrinter printBitmapCompress(Bitmap bitmap, int pos, int width,int nWidthTimes) {

        // The compressed variant turns the whole scaled image into one run-length command, without
        // splitting it into bands.
        Bitmap resizeBitmap = BitmapUtils.scaleBitmap(bitmap, width);

        //set justification
        List<byte[]> datas = new ArrayList<>();
        datas.add(EscPosCommands.setJustification(pos));
          byte[] bhead = BitmapRaster.runLengthCommand(nWidthTimes, resizeBitmap);//compress mode
         datas.add(bhead);

        //if bitmap is resized,then recycled it
        if (resizeBitmap != bitmap) {
            // As in printBitmap, the image is recycled only when scaleBitmap made a new one.
            if(!resizeBitmap.isRecycled()){
                resizeBitmap.recycle();
            }
        }

        datas.add(EscPosCommands.setJustification(0));

        sendData(datas);

        return this;
    }

    /**Set pint bitmap with uri*/
    public POSPrinter printBitmap(String uri, int pos, int width){
        return printBitmap(uri, pos, width,0);
    }

    /**Set pint bitmap with uri*/
    public POSPrinter printBitmap(String uri, int pos, int width,int nWidthTimes){
        return printBitmap(uri, pos, width,nWidthTimes,AlgorithmType.None);
    }

    /** Switch between page mode and standard mode*/
    public POSPrinter setPageModel(boolean isPageModel) {
        if (isPageModel) {
            sendData(EscPosCommands.selectPageMode());
        } else {
            sendData(EscPosCommands.selectStandardMode());
        }
        return this;
    }

    /**Specify the printing area*/
    public POSPrinter setPrintArea(int startX, int startY, int width, int height) {
        // Each value is split into a low byte (value % 256) and a high byte (value / 256, capped
        // at 255). Example: 600 gives 88 and 2. Above 65535 only the high byte is capped, while
        // the low byte still wraps.
        int startXL = startX % 256;
        int startXH = startX / 256 > 255 ? 255 : startX / 256;
        int startYL = startY % 256;
        int startYH = startY / 256 > 255 ? 255 : startY / 256;

        int areaWidth = width % 256;
        int areaWidth1 = width / 256 > 255 ? 255 : width / 256;
        int areaHeight = height % 256;
        int areaHeight1 = height / 256 > 255 ? 255 : height / 256;

        sendData(EscPosCommands.setPrintArea(startXL, startXH, startYL, startYH, areaWidth, areaWidth1, areaHeight, areaHeight1));

        return this;
    }

    /**Specify the printing area*/
    public POSPrinter setPrintArea(int width, int height) {
        // Starts the area at the origin, 0 and 0.
        setPrintArea(0, 0, width, height);
        return this;
    }

    /** Set print direction*/
    public POSPrinter setPrintDirection(int direction) {
        sendData(EscPosCommands.setPrintDirection(direction));
        return this;
    }

    /**Specify the relative vertical print start position, the starting point is  the current print position*/
    public POSPrinter setRelativeVertical(int value) {
        // Same low/high byte split as setPrintArea: 300 gives 44 and 1.
        int topDot = value % 256;
        int topDot1 = value / 256 > 255 ? 255 : value / 256;

        sendData(EscPosCommands.setRelativeVerticalPosition(topDot, topDot1));
        return this;
    }

    /** Send the data in pageModel to print */
    public POSPrinter printPageModelData(){
        // In page mode the printer holds the data until this form feed prints it.
        sendData(EscPosCommands.formFeed());
        return this;
    }

    /**Set absolute vertical print start position, the position of the starting position is distance from the printer paper boundary*/
    public POSPrinter setAbsoluteVertical(int value) {

        int topDot = value % 256;
        int topDot1 = value / 256 > 255 ? 255 : value / 256;

        sendData(EscPosCommands.setAbsolutePosition(topDot, topDot1));
        return this;
    }

    /**Set absolute horizontal print start position, the position of the starting position is distance from the printer paper boundary*/
    public POSPrinter setAbsoluteHorizontal(int value) {
        int topDot = value % 256;
        int topDot1 = value / 256 > 255 ? 255 : value / 256;

        sendData(EscPosCommands.setHorizontalPosition(topDot, topDot1));
        return this;
    }

    /**Set horizontal print start position*/
    public POSPrinter setRelativeHorizontal(int value) {
        int topDot = value % 256;
        int topDot1 = value / 256 > 255 ? 255 : value / 256;

        sendData(EscPosCommands.setRelativePosition(topDot, topDot1));
        return this;
    }

    /** Turn on/off upside down printing mode*/
    public POSPrinter setTurnUpsideDownMode(boolean turnUpsideDown) {
        // The boolean is mapped to 1 (on) or 0 (off).
        sendData(EscPosCommands.setUpsideDown(turnUpsideDown ? 1 : 0));
        return this;
    }

    /**Set the character line spacing, -1 restores the default*/
    public POSPrinter setLineSpacing(int lineSpacing) {
        // -1 is a sentinel that sends the default spacing command instead of a value.
        if (lineSpacing == -1) {
            sendData(EscPosCommands.defaultLineSpacing());
        } else {
            sendData(EscPosCommands.setLineSpacing(lineSpacing));
        }

        return this;
    }

    /**Set the character right-side spacing*/
    public POSPrinter setCharRightSpace(byte size) {
        sendData(EscPosCommands.setCharSpacing(size));
        return this;
    }

    /**Select character print mode*/
    public POSPrinter setTextStyle(int attribute, int format) {
        // Unlike printText, every unset bit sends an explicit off command and nothing is reset
        // afterwards, so this replaces the whole style and it stays in effect for later text.
        List<byte[]> datas = new ArrayList<byte[]>();

        if ((attribute & 0x01) > 0) {
            datas.add(EscPosCommands.setPrintMode(1));
        } else {
            datas.add(EscPosCommands.setPrintMode(0));
        }

        if ((attribute & 0x08) > 0) {
            datas.add(EscPosCommands.setBold(1));
        } else {
            datas.add(EscPosCommands.setBold(0));
        }

        if ((attribute & 0x10) > 0) {
            datas.add(EscPosCommands.setInvert(1));
        } else {
            datas.add(EscPosCommands.setInvert(0));
        }

        if ((attribute & 0x100) > 0) {
            datas.add(EscPosCommands.setUnderline(2));
        } else if ((attribute & 0x80) > 0) {
            datas.add(EscPosCommands.setUnderline(1));
        } else {
            datas.add(EscPosCommands.setUnderline(0));
        }

        datas.add(EscPosCommands.setCharacterSize(format));

        sendData(datas);
        return this;
    }

    /**Print bitmap data defined with ESC *:ESC/POS-compatible*/
    public POSPrinter selectBitmapModel(int mode, int width, Bitmap bmp) {

        //modes 32 and 33 print 24 dot rows, the others 8 dot rows
        List<Bitmap> bitmapList = BitmapUtils.splitBitmap(mode != 32 && mode != 33 ? 8 : 24, BitmapUtils.scaleBitmap(bmp, width));

        // The header carries the mode and the width as low and high bytes; width 384 gives 128 and
        // 1. The same header array goes before every band.
        byte[] selectHeaderData = new byte[]{0x1B, 0x2A, (byte) mode, (byte) (width % 256), (byte) (width / 256)};

        List<byte[]> printDatas = new ArrayList<>();
        printDatas.add(new byte[]{});

        //raster bit image printing the whole image
        for (Bitmap subBitmap : bitmapList) {
            printDatas.add(selectHeaderData);

            // Eight-dot modes pack each band row by row, while modes 32 and 33 pack three column
            // bytes per dot column.
            if (mode != 32 && mode != 33) {
                printDatas.add(BitmapRaster.packMonochromeRows(subBitmap, width));
            } else {
                printDatas.add(BitmapRaster.packColumnBytes(subBitmap, width));
            }

            printDatas.add(new byte[]{});
        }

        printDatas.add(new byte[]{});

        sendData(printDatas);
        return this;
    }

    /** Check whether the cash box is open*/
    public void cashBoxCheck(final IStatusCallback callback){
        // Asks for real-time status 1 and waits up to 5000 ms. A single reply byte with bit 0x04
        // set reports 1, otherwise 0. Null or any other length reports -1.
        printerCheck(1, 5000, new IDataCallback() {
            @Override
            public void receive(byte[] data) {
                if(data != null && data.length == 1){
                    if((data[0] & 0x04) > 0){
                        callback.receive(1);
                    }else{
                        callback.receive(0);
                    }
                }else{
                    callback.receive(-1);
                }
            }
        });
    }

    /**Set the cash box pin states*/
    public POSPrinter openCashBox(int pin) {
        // Defaults: on time 30 and off time 255.
        openCashBox(pin, 30, 255);
        return this;
    }

    /**Set the cash box pin states*/
    public POSPrinter openCashBox(int pin, int onTime, int offTime) {
        byte[] datas1 = EscPosCommands.pulse(pin, onTime, offTime);
        sendData(datas1);
        return this;
    }

    /**Feed paper and cut*/
    public POSPrinter cutHalfAndFeed(int n) {
        // 66 is passed to cut as the cut mode, with n as the feed amount.
        byte[] datas1 = EscPosCommands.cut( 66, n);
        sendData(datas1);
        return this;
    }

    /** Make printer cut the  paper */
    public POSPrinter cutPaper() {
        // Mode 1 is the default when no cut mode is given.
        cutPaper(1);
        return this;
    }

    /** Make printer cut the  paper */
    public POSPrinter cutPaper(int cutMode) {
        byte[] datas1 = EscPosCommands.cutPaper(cutMode);
        sendData(datas1);
        return this;
    }

    /**Print bit image data*/
    @Deprecated
    public POSPrinter selectBitmapModel(int modeType, byte[] datas1) {
        // Modes 32 and 33 use three bytes per column, so the column count is the length divided by
        // 3. Example: 1152 bytes gives 384 columns, stored as 128 and 1.
        int nLen = datas1.length;
        int nL = 0, nH = 0;
        if (modeType == 32 || (modeType == 33)) {
            nLen = nLen / 3;
        }
        nL = (nLen % 256);
        nH = (nLen / 256);

        sendData(EscPosCommands.bitImageData(modeType, nL, nH, datas1));
        return this;
    }

    /**Print and line feed*/
    public POSPrinter feedLine() {
        return feedLine(1);
    }

     /**Print and line feed*/
    public POSPrinter feedLine(int lineCount) {
        // One line feed byte per line. A count of 0 sends an empty array, and a negative count
        // makes the allocation throw NegativeArraySizeException.
        byte[] buffer = new byte[lineCount];
        Arrays.fill(buffer, (byte) 0x0a);
        sendData(buffer);
        return this;
    }

    /**Print and feed paper with specified height*/
    public POSPrinter feedDot(int n) {
        sendData(EscPosCommands.feedDots(n));
        return this;
    }

    /** Used for clearing transaction*/
    public void clearTransaction(){
        // Both transaction calls go straight to the connection; this class keeps no transaction
        // state of its own.
        connection.clearTransaction();
    }

    /** Used for opening or closing printer transaction*/
    public void setTransaction(boolean isBegin){
        connection.setTransaction(isBegin);
    }

    /** Used for committing transmit all the buffer*/
    public void transactionPrint(final IStatusCallback callback){
        // connection must be a PrinterPort, because clearInput is called through an unchecked
        // cast; any other connection type throws ClassCastException on the background thread.
        POSConnect.backgroundThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                ((PrinterPort)connection).clearInput();

                // Stale input is cleared before the buffered data is flushed, so the read after
                // the status query only sees the reply to this commit.
                connection.transactionPrint();

                byte[] status = new byte[]{};
                connection.sendSync(status);

                // Waits up to 5000 ms. Any non-empty reply reports 1, and a timeout or an empty
                // reply reports 0.
                final byte[] readData = connection.readSync(5000);

                POSConnect.mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if(readData != null && readData.length > 0){
                            callback.receive(1);
                        }else{
                            callback.receive(0);
                        }
                    }
                });
            }
        });
    }

    /** Used for turning automatic status back on or off*/
    public POSPrinter openOrCloseAutoReturnPrintState(int state) {
        sendData(EscPosCommands.setAutoStatus(state));
        return this;
    }

    /** Initialize the printer*/
    public POSPrinter initializePrinter() {
        sendData(EscPosCommands.initializePrinter());
        return this;
    }

    /**Set Code Page*/
    public POSPrinter selectCodePage(int codePage) {
        sendData(EscPosCommands.setCodePage(codePage));
        return this;
    }

    /**Select character function*/
    public POSPrinter selectCharacterFont(int code) {
        sendData(EscPosCommands.setFont(code));
        return this;
    }

    /**Set alignment*/
    public POSPrinter setAlignment(int alignment) {
        sendData(EscPosCommands.setJustification(alignment));
        return this;
    }

    /** Select default character set*/
    public POSPrinter selectDefaultCodePage(int defaultCode) {
        sendData(EscPosCommands.setCharacterSet(defaultCode));
        return this;
    }

    /** Used to set characters to Chinese mode*/
    public void setChineseModel(boolean isChinese){
        sendData(EscPosCommands.setSpecialCode(isChinese ? 0x80 : 0x88));
    }

    /** Reports missing, empty or multi-byte replies to the callback; true when a single status byte is left to check*/
    private boolean baseStatusCheck(byte[] data, IStatusCallback callback){
        // Reports null as -3 and empty as -4. A reply of two to four bytes is combined low byte
        // first and reported as is; for example {0x12, 0x01} gives 274. It returns true only when
        // exactly one byte remains to be decoded.
        if(data == null){
            PosLogger.logDebug("baseStatusCheck data is null");
            callback.receive(-3);
            return false;
        }
        if(data.length == 0){
            PosLogger.logDebug("baseStatusCheck data length is 0");
            callback.receive(-4);
            return false;
        }
        if(data.length > 1){
            int value = data[0] + (data[1] << 8);
            if(data.length > 2){
                value += data[2] << 16;
            }
            callback.receive(data.length > 3 ? value + (data[3] << 24) : value);
            return false;
        }
        return true;
    }

    /** Check the roll paper sensor status*/
    private void checkRollPaperStatus(final IStatusCallback callback){
        printerCheck(4, 2000, new IDataCallback() {
            @Override
            public void receive(byte[] data) {
                if(baseStatusCheck(data, callback)){
                    byte status = data[0];
                    // Java bytes are signed, so a status byte with the high bit set is negative
                    // and goes to the callback unchanged.
                    if(status < 0){
                        callback.receive(status);
                    } else if((status & 0x0C) > 0){
                        // Either bit of 0x0C set gives 12; neither gives 0.
                        callback.receive(12);
                    } else{
                        callback.receive(0);
                    }
                }
            }
        });
    }

     /**Get printer status*/
    public void printerStatus(final IStatusCallback callback){
        PosLogger.logDebug("printerStatus");
        // Asks for real-time status 2 with a 5000 ms timeout. The first matching bit wins: 0x08
        // gives 8, 0x04 gives 16, 0x20 gives 1 and 0x40 gives 64. Example: 0x28 gives 8, not 1.
        printerCheck(2,5000, new IDataCallback() {//get the printer status
            @Override
            public void receive(byte[] data) {
                if(baseStatusCheck(data, callback)){
                    byte status = data[0];
                    if(status < 0){//check if the error code exist
                        callback.receive(status);
                    } else if((status & 0x08) > 0){
                        callback.receive(8);
                    } else if((status & 0x04) > 0){
                        callback.receive(16);
                    } else if((status & 0x20) > 0){
                        callback.receive(1);
                    } else if((status & 0x40) > 0){
                        // Only when both 0x10 and 0x02 are set does a second query for status 4
                        // run; the callback then gets the roll paper result from
                        // checkRollPaperStatus instead.
                        callback.receive(64);
                    } else if((status & 0x10) > 0 && (status & 0x02) > 0){
                        //check the sensor states
                        checkRollPaperStatus(callback);
                    } else{
                        // Any other pattern, 0x10 alone for example, gives -1.
                        callback.receive(-1);
                    }
                }
            }
        });
    }

    /**Get printer status flags*/
    public void printerStatusII(final IStatusCallback callback){

        PosLogger.logDebug("printerStatusII");
        POSConnect.backgroundThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                // Unlike transactionPrint, this checks the type before clearing input, so other
                // connection types skip the clear.
                if(connection instanceof PrinterPort){
                    ((PrinterPort)connection).clearInput();
                }

                //query printer status
                sendData(new byte[]{});

                // Waits up to 3000 ms. Null gives -3 and fewer than 4 bytes gives -4, as the
                // checks below show.
                final byte[] readData = connection.readSync(3000);

                final int code;
                if(readData == null){
                    code = -3;
                } else if(readData.length < 4){
                    code = -4;
                } else {
                    //pack the status bytes into flags
                    int notice_status = 0x00;
                    // The first byte and several later ones set their flag when the bit is clear,
                    // not set: 0x01 is set when bit 0x10 of byte 0 is 0, and likewise 0x02 and
                    // 0x10 from byte 1.
                    if((readData[0] & 0x10) == 0x00){
                        notice_status = 0x01;
                    }

                    if((readData[1] & 0x80) == 0x00){
                        notice_status |= 0x02;
                    }

                    if((readData[1] & 0x24) > 0x00){
                        notice_status |= 0x04;
                    }

                    if((readData[1] & 0x02) > 0x00){
                        notice_status |= 0x08;
                    }

                    if((readData[1] & 0x10) == 0x00){
                        notice_status |= 0x10;
                    }

                    if((readData[1] & 0x40) > 0x00){
                        notice_status |= 0x20;
                    }

                    if((readData[2] & 0x08) > 0x00){
                        notice_status |= 0x40;
                    }

                    if((readData[3] & 0x04) > 0x00){
                        notice_status |= 0x80;
                    }

                    // code is final, so the value computed on this worker thread can be captured
                    // by the main-thread runnable below.
                    code = notice_status;
                }

                POSConnect.mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.receive(code);
                    }
                });
            }
        });
    }

    /**Get printer status*/
    public void pingPrinter(final IStatusCallback callback){
        // Turns the printerStatusII flags into one code by priority: 0x01 gives 1, 0x02 gives 2,
        // 0x04 gives 3, 0x20 gives 4, 0x40 gives 5 and 0x80 gives 6. Example: 0x06 gives 2. Flags
        // 0x08 and 0x10 have no code of their own, so a status with only those gives 0.
        printerStatusII(new IStatusCallback() {
            @Override
            public void receive(int status) {

                if(status < 0){//return the error code not the status
                    callback.receive(status);
                } else if((status & 0x01) > 0){
                    callback.receive(1);
                } else if((status & 0x02) > 0){
                    callback.receive(2);
                } else if((status & 0x04) > 0){
                    callback.receive(3);
                } else if((status & 0x20) > 0){
                    callback.receive(4);
                } else if((status & 0x40) > 0){
                    callback.receive(5);
                } else if((status & 0x80) > 0){
                    callback.receive(6);
                } else{
                    callback.receive(0);
                }
            }
        });
    }

    /** Used for querying printer status*/
    public void printerCheck(int code,int timeout,final IDataCallback callback) {
        PosLogger.logDebug("printerCheck");
        // With no connection it returns without ever calling the callback, so callers waiting on a
        // reply will not be notified.
        if(connection == null){
            return;
        }

        byte[] buffer = EscPosCommands.realTimeStatus(code);
        sendData(buffer);

        // readData delivers the reply, or its absence after timeout ms, to the IDataCallback; the
        // status decoding in the callers depends on this.
        connection.readData(timeout,callback);
    }

    /** Used to set the Bluetooth device name and password*/
    public  void setBluetooth(String name , String password){

        // Name and password are encoded with charSet. TextUtils.isEmpty is true for null and empty
        // strings, so either can be left out while the fixed sections around it are still sent.
        ByteArrayOutputStream send = new ByteArrayOutputStream();
        writeBytes(send, new byte[]{});
        if(!TextUtils.isEmpty(name)){
            writeBytes(send, encode(name));
        }
        writeBytes(send, new byte[]{});
        if(!TextUtils.isEmpty(password)){
            writeBytes(send, encode(password));
        }
        writeBytes(send, new byte[]{});
        sendData(send.toByteArray());
    }

    /** Used for Wi-Fi configuration*/
    public  void wifiConfig(byte[] ip,byte[] mask,byte[] dns,String ssid,String pw,byte lan){
        // Fields go in a fixed order: ip, mask, dns, the lan byte, the SSID with a 0 terminator,
        // then the optional password with a 0 terminator.
        ByteArrayOutputStream send = new ByteArrayOutputStream();
        writeBytes(send, new byte[]{});
        writeBytes(send, ip);
        writeBytes(send, mask);
        writeBytes(send, dns);
        send.write(lan);
        writeBytes(send, encode(ssid));
        send.write(0x00);
        if(!TextUtils.isEmpty(pw)){
            writeBytes(send, encode(pw));
        }
        send.write(0x00);
        sendData(send.toByteArray());

    }

    /** Used for setting printer density*/
    public  void setDensity(byte level){
        if(level <= 0){
            level = 0x01;
        }

        sendData(new byte[]{});
    }

    /** Used for setting two color printing mode*/
    public POSPrinter setTwoColorMode(boolean isPrimary){
        sendData(new byte[]{});
        return this;
    }

    /** Network configuration: ip*/
    public void setIp(byte[] ips){
        // setIp, setMask and setGateway all send a fixed prefix followed by the caller's raw
        // bytes, with no length or format check.
        ByteArrayOutputStream send = new ByteArrayOutputStream();
        writeBytes(send, new byte[]{});
        writeBytes(send,ips);
        sendData(send.toByteArray());
    }

    /** Network configuration: mask*/
    public void setMask(byte[] masks){
        ByteArrayOutputStream send = new ByteArrayOutputStream();
        writeBytes(send, new byte[]{});
        writeBytes(send,masks);
        sendData(send.toByteArray());
    }

    /** Network configuration: gateway*/
    public void setGateway(byte[] gateways){
        ByteArrayOutputStream send = new ByteArrayOutputStream();
        writeBytes(send, new byte[]{});
        writeBytes(send,gateways);
        sendData(send.toByteArray());
    }

    /** Network configuration: all*/
    public void setNetAll(byte[] ips,byte[] gateways,byte[] masks,boolean useDhcp){
        // Layout: fixed prefix, DHCP flag (1 or 0), the byte 0x5a, then ip, gateway and mask bytes
        // in that order.
        ByteArrayOutputStream send = new ByteArrayOutputStream();
        writeBytes(send, new byte[]{});
        send.write(useDhcp ? (byte)0x01:(byte)0x00);
        send.write((byte)0x5a);
        writeBytes(send,ips);
        writeBytes(send,gateways);
        writeBytes(send,masks);
        sendData(send.toByteArray());
    }

    /** Get the serial number of printer*/
    public void getSerialNumber(final IDataCallback callback){
        // As in printerCheck, a missing connection returns without calling the callback. Otherwise
        // the raw reply, or its absence after 3000 ms, goes to readData's callback.
        if(connection == null){
            return;
        }

        byte[] data = new byte[]{};
        sendData(data);

        connection.readData(3000,callback);
    }

    /** Get the information of printer*/
    public void getPrinterInfo(final IInfoCallback callback){

        // Five queries run one after another on the background thread, each waiting for its reply.
        // The cast to PrinterPort is unchecked, as in transactionPrint.
        POSConnect.backgroundThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ((PrinterPort)connection).clearInput();

                byte[] data = new byte[]{};

                PrinterInfo info = new PrinterInfo(connection.getConnectType());

                // Each readStringResponse that fails has already posted null to the callback, so
                // returning here stops the remaining queries and the callback is called exactly
                // once.
                String model = readStringResponse(data,callback);
                if(model == null){
                    return;
                }
                info.modelId = model;

                data = new byte[]{}; //version
                model = readStringResponse(data,callback);
                if(model == null){
                    return;
                }
                info.firmwareVersion = model;

                data = new byte[]{}; //marker
                model = readStringResponse(data,callback);
                if(model == null){
                    return;
                }
                info.markerName = model;

                data = new byte[]{}; //serial  number
                model = readStringResponse(data,callback);
                if(model == null){
                    return;
                }
                info.serialNumber = model;
                // The serial number string also serves as printerUniqueId.
                info.printerUniqueId = model;

                data = new byte[]{}; //model name
                model = readStringResponse(data,callback);
                if(model == null){
                    return;
                }
                info.modelName = model;

                // The filled PrinterInfo is delivered on the main thread only after all five
                // replies arrived.
                final PrinterInfo finalInfo = info;
                POSConnect.mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.receive(finalInfo);
                    }
                });
            }
        });
    }

    /**
     * Sends one query and waits up to 2000 ms. On null or empty it posts null to the callback and
     * returns null so the caller stops. new String(byte[]) decodes the reply with the platform
     * default charset, not charSet.
     */
    private String readStringResponse(byte[] data,final IInfoCallback callback){
        connection.sendSync(data);
        final byte[] readData = connection.readSync(2000);
        if(readData == null || readData.length <= 0){
            POSConnect.mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.receive(null);
                }
            });

            return null;
        }

        return new String(readData);
    }

    /**
     * Returns the larger of the rounded height and width ratios, or 1 when the image fits both
     * limits. Example: 1600x1200 against 768x576 gives round(2.08) = 2 for both. Rounding means a
     * ratio of 1.4 still gives 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = Math.max(heightRatio, widthRatio);
        }

        return inSampleSize;
    }
}
