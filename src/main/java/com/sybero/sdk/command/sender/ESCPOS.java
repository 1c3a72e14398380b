/*
 * Builds ESC/POS-style command byte sequences for a receipt printer and pushes them through the
 * inherited sendBytes. Most setters follow one pattern: they check the argument with checkRange,
 * send an opcode plus parameter bytes, log entry and exit through DSLogUtils, and return a code.
 * The code is 1 on success, 10002 when a range check fails and 10001 when a send fails; most
 * boolean methods report only the send result. Bitmap printing first feeds paper, then splits the
 * image into segments through DSImageUtil using the shared Gray threshold. It then positions each
 * segment and sends it either raw or LZO-compressed. The printer applies commands in the order
 * they arrive, so settings must be sent before the text or codes they should affect.
 */
package com.sybero.sdk.command.sender;

import android.graphics.Bitmap;
import android.util.Log;

import com.sybero.sdk.beans.ResultCode;
import com.sybero.sdk.connection.Pipe;
import com.sybero.sdk.utils.DSLogUtils;
import com.sybero.sdk.utils.Image.DSImageUtil;
import com.sybero.sdk.utils.Image.DSSegmentsImagePart;
import com.sybero.sdk.utils.jvcompress.lzo.LZONative;

import java.io.UnsupportedEncodingException;

/**
 *<p>ESCPOS命令工具类<p>
 */

public final class ESCPOS extends CommandSender {
    /**
     * Gray threshold handed to DSImageUtil on every bitmap segmentation. It is instance state, so
     * a change affects every later print on this sender.
     */
    private int Gray = 175 ;
    private static final String TAG = ESCPOS.class.getSimpleName();
    //二维码纠错等级，L-低 M-中 Q-强 H-超强
    public static final int QRCODE_ERROR_CORRECTION_LEVEL_L = 0x30;
    /**
     * These level codes, with L above, are the ASCII digits '0' to '3', which is exactly the range
     * printQRCodeSetting accepts for QRLevel.
     */
    public static final int QRCODE_ERROR_CORRECTION_LEVEL_M = 0x31;
    public static final int QRCODE_ERROR_CORRECTION_LEVEL_Q = 0x32;
    public static final int QRCODE_ERROR_CORRECTION_LEVEL_H = 0x33;
    // 条形码下方字符可选项
    public static final int BARCODE_HUMAN_READ_POS_NO = 0; //HRI charac- ters printing position:No
    /**
     * These HRI position values 0 to 3 fall inside the numeric range printBarCodeSetting accepts
     * for HRIposition, where callers pass them cast to byte.
     */
    public static final int BARCODE_HUMAN_READ_POS_UP = 1; //above bar code
    public static final int BARCODE_HUMAN_READ_POS_DOWN = 2; //under bar code
    public static final int BARCODE_HUMAN_READ_POS_UP_AND_DOWN = 3;  //both above and under bar code

    public ESCPOS(Pipe pipe){
        super(pipe);
    }

    /**
     * Read fresh by each printBitmap call, so setGray takes effect on the next bitmap and not on
     * one already being sent.
     */
    public int getGray() {
        return Gray;
    }

    public void setGray(int gray) {
        Gray = gray;
    }

    /*
   * 计算缓冲数组的像素块b0-b7，从最高位b7开始存放数据，最低位b0,例如 :01000001 ； 0-代表不打印，1-代表打印
   *
   * 为每个像素点取三参数计算出灰度值(Grary=R*0.3+g*0.59+b*0.11）;灰度值小于阀值Gray ==> 黑点→点打印，否则 ==> 白点→不打印
   **/
    private byte calculateChar(int[] pixels, int startPos,int width) {
        byte Char=0x00;
        for (int j = 7; j >=0; j--,startPos++) {
            //计算一个字节区域内各像素点（检测到打印为1，不打印为0）的8位数据
            Char |= (startPos<pixels.length ? isPrintPoint(pixels[startPos]) : 0x00)<<j ;
        }
        return Char;
    }
    private byte isPrintPoint(int pixel){
        int R = (pixel & 0xff0000) >> 16; // Red
        int G = (pixel & 0x00ff00) >> 8; // Green
        int B = pixel & 0x0000ff; // Blue
        int Gray = (int) (R * 0.3 + G * 0.59 + B * 0.11); // 灰度值（gary的取值范围为0-255之间)

        // 灰度值小于阀值的设置为打印点
        return (byte) (Gray < this.Gray ? 0x01:0x00);
    }

    public int printBitmap(Bitmap bitmap,int x,int y){
        // Uses the default segment limits of 1680 by 250 and no compression.
        return printBitmap(bitmap,x,y,false);
    }

    public int printBitmap(Bitmap bitmap,int x,int y,boolean isCompress) {
        // Wraps the segmented print with timing and result logging; compressCommandType is fixed
        // to 0, which selects the short 7-byte compressed header.
        DSLogUtils.SetDsLog(String.format("printBitmap bitmap,x,y:%s,%d,%d,%b",bitmap==null?"":"",x,y,isCompress));
        long startTime = System.currentTimeMillis();
        int result = printBitmap(bitmap,x,y,1680,250,isCompress);
        long endTime = System.currentTimeMillis();
        Log.i(TAG, "printBitmap: 用时" + (endTime - startTime) + "");
        DSLogUtils.SetDsLog("printBitmap 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }

    public int printBitmap(Bitmap bitmap,int x,int y,boolean isCompress,int compressCommandType){
        // Same as the overload above, except the caller picks the compressed header type; any
        // value other than 0 selects the 11-byte header.
        DSLogUtils.SetDsLog(String.format("printBitmap bitmap,x,y:%s,%d,%d,%b,%d",bitmap==null?"":"",x,y,isCompress,compressCommandType));
        long startTime = System.currentTimeMillis();
        int result = printBitmap(bitmap,x,y,1680,250,isCompress,compressCommandType);
        long endTime = System.currentTimeMillis();
        Log.i(TAG, "printBitmap: 用时" + (endTime - startTime) + "");
        DSLogUtils.SetDsLog("printBitmap 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }

    private int printBitmap(Bitmap bitmap,int x,int y,int maxWidth,int maxHeight,boolean isCompress) {
        // Pins compressCommandType to 0 for callers that only choose whether to compress.
        return printBitmap(bitmap, x, y, maxWidth, maxHeight, isCompress,0);
    }

        /**
         * 分段打印位图，可选LZO压缩
         *
         **/
    private int printBitmap(Bitmap bitmap,int x,int y,int maxWidth,int maxHeight,boolean isCompress,int compressCommandType) {
        DSLogUtils.SetDsLog(String.format("printBitmap bitmap,x,y,MaxWidth,MaxHeight,isCompress,compressCommandType:%s,%d,%d,%d,%d,%b,%d",bitmap==null?"":"",x,y,maxWidth,maxHeight,isCompress,compressCommandType));

        // Paper is fed y dots once, before any segment. A failed feed returns its own code before
        // any position or image bytes go out.
        int result=printFeed(y);
        if(result!= 1){
            return result;
        }
        // LZONative is created lazily on the first compressed segment and reused for the remaining
        // segments of this call only; uncompressed prints never create it.
        LZONative lzo = null;
        // Each part is cut to at most maxWidth by maxHeight and thresholded with the current Gray.
        // If the list is empty, only the feed is sent and the method returns 1.
        for(DSSegmentsImagePart imagePart:DSImageUtil.getSegmentsImagePartList(bitmap,maxWidth,maxHeight,getGray(),false)) {
            //设置水平绝对位置
            result = setAbsolutePosition(x);
            // x is re-applied before every segment. A failure here stops the print partway, with
            // any earlier segments already sent.
            if (result != 1) {
                return result;
            }

            if(isCompress){
               if(lzo==null) {
                   lzo = new LZONative();
               }
                // lzo 初始化失败了
               if(!lzo.isLzoInitOk()){
                   // Returns 10003 without sending this segment's image bytes, although the feed
                   // and this segment's position have already gone out.
                   Log.e(TAG, "printBitmap: lzoInitFail!" );
                   return 10003;
               }

                // Width and height travel inside the compressed payload as two little-endian
                // 16-bit values ahead of the pixel data. For example, a width of 576 (0x240)
                // becomes bytes 0x40, 0x02.
                byte [] noCompressData = new byte[4+imagePart.data.length];
                //宽高各两字节，低位在前，后接图像数据
                noCompressData[0] = (byte)(imagePart.width&0xff);
                noCompressData[1] = (byte)((imagePart.width>>8)&0xff);
                noCompressData[2] = (byte)(imagePart.height&0xff);
                noCompressData[3] = (byte)((imagePart.height>>8)&0xff);
                //System.arraycopy(src, srcPos, dest, destPos, length);//src是源数组srcPos是源数组的起始位置，dest是目标数组destPos是目标数组的起始位置，length是被复制的数组长度。
                System.arraycopy(imagePart.data,0,noCompressData,4,imagePart.data.length);
                // The whole buffer is compressed, so the printer must decompress it before it can
                // read the size prefix.
                byte [] compressData =  lzo.lzo1x_1_compress(noCompressData,noCompressData.length);
                byte [] compressDataHeand ;
                // The type 0 header is 7 bytes: 0x10 0xFF 0x00, then the compressed length as a
                // 32-bit little-endian value. For example, 300 compressed bytes give 0x2C 0x01
                // 0x00 0x00.
                if(compressCommandType==0) {
                    compressDataHeand = new byte[]{0X10, (byte) 0XFF, 0X00, 0X00, 0X00, 0X00, 0X00};
                    compressDataHeand[3] = ((byte) (compressData.length & 0xFF));
                    compressDataHeand[4] = ((byte) ((compressData.length >> 8) & 0xFF));
                    compressDataHeand[5] = ((byte) ((compressData.length >> 16) & 0xFF));
                    compressDataHeand[6] = ((byte) ((compressData.length >> 24) & 0xFF));
                }else{
                    // Any other type uses 11 bytes. After the same compressed length, it adds the
                    // length of imagePart.data alone, which leaves out the 4-byte size prefix that
                    // was compressed along with it.
                    compressDataHeand = new byte[]{0X10, (byte)0XFF,0X00, 0X00, 0X00, 0X00, 0X00,0X00, 0X00, 0X00, 0X00};
                    compressDataHeand[3] = ((byte) (compressData.length & 0xFF));
                    compressDataHeand[4] = ((byte) ((compressData.length >> 8) & 0xFF));
                    compressDataHeand[5] = ((byte) ((compressData.length >> 16) & 0xFF));
                    compressDataHeand[6] = ((byte) ((compressData.length >> 24) & 0xFF));
                    compressDataHeand[7] = ((byte) (imagePart.data.length & 0xFF));
                    compressDataHeand[8] = ((byte) ((imagePart.data.length >> 8) & 0xFF));
                    compressDataHeand[9] = ((byte) ((imagePart.data.length >> 16) & 0xFF));
                    compressDataHeand[10] = ((byte) ((imagePart.data.length >> 24) & 0xFF));
                  }
                // The && skips the payload if the header send fails; either failure returns 10001
                // and abandons the remaining segments.
                if(sendBytes(compressDataHeand)&&sendBytes(compressData)){

                }else{
                    return 10001;
                }

            }else{
                byte [] compressDataHeand = new byte[]{

                };
                compressDataHeand[4] = (byte)(imagePart.width&0xff);
                compressDataHeand[5] = (byte)((imagePart.width>>8)&0xff);
                compressDataHeand[6] = (byte)(imagePart.height&0xff);
                compressDataHeand[7] = (byte)((imagePart.height>>8)&0xff);
                // The uncompressed path sends the segment data with no LZO step; a failed send
                // returns 10001 and the remaining segments are not sent.
                if(sendBytes(compressDataHeand)&&sendBytes(imagePart.data)){

                }else{
                    return 10001;
                }
            }

        }
        // Reaching this point means every segment was sent; result holds the last
        // setAbsolutePosition code, which had to be 1 to get here.
        DSLogUtils.SetDsLog("printBitmap 退出 发送结果:"+result+" "+ ResultCode.getMessage(result));
        return 1;
    }

    public boolean printText(String text, int x, int y) {
        DSLogUtils.SetDsLog(String.format("printText text,x,y:%s,%d,%d",text,x,y));
        // Short-circuits in order: feed y dots, set position x, print the text. The first failing
        // step stops the rest and makes the whole call false.
        boolean result = printFeed(y) == 1 && setAbsolutePosition(x) == 1 && printText(text);
        DSLogUtils.SetDsLog("printText 退出 发送结果:"+result);
        return result;
    }

    public boolean cancelKnajiMode() {
        DSLogUtils.SetDsLog("cancelKnajiMode ");
        boolean result = sendBytes(new byte[] {  });
        DSLogUtils.SetDsLog("cancelKnajiMode 退出 发送结果:"+result);
        return result;
    }
    public boolean cut() {
        DSLogUtils.SetDsLog("");
        boolean result = sendBytes(new byte[] {  });
        DSLogUtils.SetDsLog(""+result);
        return result;
    }

    public boolean initializePrinter() {
        DSLogUtils.SetDsLog("initializePrinter ");
        boolean result = sendBytes(new byte[] {  });
        DSLogUtils.SetDsLog("initializePrinter 退出 发送结果:"+result);
        return result;
    }

    public int printBarCodeSetting(int height, int widthScale, byte HRIposition, byte HRIFont) {
        DSLogUtils.SetDsLog(String.format("printBarCodeSetting height,width,HRIposition,HRIFont:%d,%d,%d,%d",height,widthScale,HRIposition,HRIFont));

        // Each parameter is checked just before its own command. A bad widthScale, position or
        // font therefore returns 10002 after the earlier settings were already sent.
        int result = 10002;

        if (!checkRange(height, 1,255)) {
            return result;
        }
        // GS h n sets the bar code height, so height must fit one byte as 1 to 255.
        if (sendBytes( new byte[] { (byte) 0x1D, (byte) 0x68, (byte) height })) {
            result=1;
        }
        else{
            result = 10001;
        }
        if(result!=1){
            return result;
        }
        if (!checkRange(widthScale, 2,6)) {
            return 10002;
        }
        // GS w n sets the module width; only scales 2 to 6 are accepted here.
        if (sendBytes( new byte[] { (byte) 0x1D, (byte) 0x77, (byte) widthScale })) {
            result=1;
        }
        else{
            result= 10001;
        }
        if(result!=1){
            return result;
        }
        // Accepts 0 to 3 or ASCII '0' to '3'. A byte value of 0x80 or more becomes negative as an
        // int and fails both ranges.
        if (!( checkRange(HRIposition, 0, 0x03) || checkRange(HRIposition, 0x30, 0x33))) {
            return 10002;
        }
        if (sendBytes( new byte[] { (byte) 0x1D, (byte) 'H', HRIposition })) {
            result=1;
        }
        else{
            result= 10001;
        }
        if(result!=1){
            return result;
        }


        if (!( checkRange(HRIFont, 0, 0x01) || checkRange(HRIFont, 0x30, 0x31))) {
            return 10002;
        }
        // GS f n selects the HRI font; n must be 0, 1, '0' or '1'.
        if (sendBytes( new byte[] { (byte) 0x1D, (byte) 'f', HRIFont })) {
            DSLogUtils.SetDsLog("printBarCodeSetting 退出 发送结果:"+result+" "+ ResultCode.getMessage(result));
            return 1;
        }  else {
            return  10001;
        }
    }

    public int printBitmap_DP330L(Bitmap bitmap, int xOffSet, int yOffSet) {
        DSLogUtils.SetDsLog(String.format("printBitmap_DP330L bitmap,x,y:%s,%d,%d",bitmap==null?"":"",xOffSet,yOffSet));

        // Uses narrower segments of 576 by 96 and never compresses.
        int result=printBitmap(bitmap,xOffSet,yOffSet,576,96,false);
        DSLogUtils.SetDsLog("printBitmap_DP330L 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }

    public boolean printCarriageReturn() {
        DSLogUtils.SetDsLog("printCarriageReturn ");
        boolean result = sendBytes(new byte[] { });
        DSLogUtils.SetDsLog("printCarriageReturn 退出 发送结果:"+result);
        return result;
    }
    public int printCode128(char codeABC, String contnet) {
        DSLogUtils.SetDsLog(String.format("printCode128 codeABC,contnet:%c,%s",codeABC,contnet));

        int result = 10001;
        if (contnet == null) {
            DSLogUtils.SetDsLog("printCode128 退出 发送结果: "+ ResultCode.getMessage(10002));
            return 10002;
        }

        // A set letter outside A to C silently falls back to 'B' rather than returning an error.
        if (!(checkRange(codeABC, (int)'A', (int)'C'))) {
            codeABC = 'B';
        }
        byte[] contnetBytes=null;
        try {
            contnetBytes = contnet.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            DSLogUtils.SetDsLog("printCode128 转码错误,encoding:"+contnet);
            // After an encoding failure the data is empty. An empty array still passes the 0 to
            // 253 length check below, so the call goes ahead with no content.
            contnetBytes=new byte[]{};
        }
        if (!checkRange(contnetBytes.length, 0, 253)) {
            DSLogUtils.SetDsLog("printCode128 退出 发送结果: "+ ResultCode.getMessage(10002));
            return 10002;
        }

        result=1;
       if(sendBytes( new byte[] { }) && sendBytes( contnetBytes)){

       }else{
           result=10001;
       }
        DSLogUtils.SetDsLog("printCode128 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }
    public int printCode39(String contnet) {
        DSLogUtils.SetDsLog(String.format("printCode39 contnet:%s",contnet));
        int result = 10001;
        if (contnet == null) {
            DSLogUtils.SetDsLog("printCode39 退出 发送结果: "+ ResultCode.getMessage(10002));
            return 10002;
        }
        byte[] contnetBytes=null;
        try {
            contnetBytes = contnet.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            DSLogUtils.SetDsLog("printCode39 转码错误,encoding:"+contnet);
            contnetBytes=new byte[]{};
        }
        // The length has to fit the single count byte, so 1 to 255 is allowed. An encoding failure
        // leaves zero bytes and returns 10002 here, unlike printCode128.
        if (!checkRange(contnetBytes.length, 1, 255)) {
            DSLogUtils.SetDsLog("printCode39 退出 发送结果: "+ ResultCode.getMessage(10002));
            return 10002;
        }

        result=1;
        // The command is GS k 0x45 n, followed by the data. For example, three encoded bytes
        // produce the header 1D 6B 45 03 and then those three bytes.
        if(sendBytes( new byte[] { (byte)0x1d, (byte)0x6b,0x45,(byte)contnetBytes.length}) && sendBytes( contnetBytes)){

        }else{
            result=10001;
        }
        DSLogUtils.SetDsLog("printCode39 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }
    public int printFeed(int dots) {
        DSLogUtils.SetDsLog(String.format("printFeed n:%d",dots));

        int result = 1;
        // Any non-negative dot count is accepted; a negative count returns 10002 without sending
        // anything.
        if (checkRange(dots,0,Integer.MAX_VALUE)) {
            // Splits the distance into n chunks of 255 plus a remainder m. For example, 600 dots
            // gives n = 2 and m = 90.
            int m = dots % 0xFF;
            int n = dots / 0xFF;

            byte[] feedCommand = new byte[] { };
            for (int i = 0; i < n; i++) {
                // A failed chunk returns 10001 at once, skipping the exit log.
                if (!sendBytes(feedCommand)) {
                    return 10001;
                }
            }
            feedCommand[2] = (byte) m;
            if (!sendBytes(feedCommand)) {
                result = 10001;
            }
        } else {
            result = 10002;
        }
        DSLogUtils.SetDsLog("printFeed 退出 发送结果:"+result+" "+ ResultCode.getMessage(result));
        return result;
    }
    public int printFeedLines(int n) {
        DSLogUtils.SetDsLog(String.format("printFeedLines n:%d",n));
        int result = 1;
        // ESC d n prints the buffer and feeds n lines, so n must fit one byte.
        if (checkRange(n, 0, 255)) {
            // 打印并走纸n行
            if(sendBytes( new byte[] { 0x1B,0x64,(byte)n})){

            }else{
                result=10001;
            }
        }else{
            result=10002;
        }
        DSLogUtils.SetDsLog("printFeedLines 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }
    public boolean printLineFeed() {
        DSLogUtils.SetDsLog("printLineFeed ");
        boolean result = sendBytes(new byte[] { });
        DSLogUtils.SetDsLog("printLineFeed 退出 发送结果:"+result);
        return result;
    }
    public boolean printNextLabel() {
        DSLogUtils.SetDsLog("printNextLabel ");
        boolean result = sendBytes(new byte[] { });
        DSLogUtils.SetDsLog("printNextLabel 退出 发送结果:"+result);
        return result;
    }
    public int printQRCode(String data) {
        int result = 1;

        DSLogUtils.SetDsLog(String.format("printQRCode content:%s",data));
        if (data == null) {
            DSLogUtils.SetDsLog("printQRCode 退出 发送结果: "+ ResultCode.getMessage(10002));
            return 10002;
        }
        byte[] bytes = null;
        try {
            // Always encoded as UTF-8, regardless of the inherited encoding used for text and bar
            // codes. The length is then limited to 1 to 7089 bytes.
            bytes = data.getBytes("UTF-8");

            if (!checkRange(bytes.length, 1, 7089)) {
                DSLogUtils.SetDsLog("printQRCode 退出 发送结果: "+ ResultCode.getMessage(10002));
                return 10002;
            }

            // 数据长度加三
            int n1 = bytes.length + 3;

            // The three sends are chained, so a failure skips the remaining parts and returns
            // 10001.
            if (sendBytes(new byte[]{})
                    && sendBytes(bytes)
                    && sendBytes(new byte[]{})
            ) {

            } else {
                result = 10001;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An encoding failure is reported as 10001 (send failure), not 10002.
            result = 10001;
        }
        DSLogUtils.SetDsLog("printQRCode 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }
    public int printQRCodeSetting(byte QRModel, int QRSize, byte QRLevel) {
        int result1 = 1;
        int result2 = 1;
        int result3 = 1;
        int result = 1;
        DSLogUtils.SetDsLog(String.format("printQRCodeSetting QRModel,size,level:%d,%d,%d",QRModel,QRSize,QRLevel));
        // 设置模型
        if (checkRange(QRModel, 0x31, 0x32)) {
            if(sendBytes(new byte[] { })){
            }else{
                result1=10001;
            }
        }else{
            result1=10002;
        }

        // 设置大小
        if (checkRange(QRSize, 1, 16)) {
            if(sendBytes(new byte[] {  })){
            }else{
                result2=10001;
            }
        }else{
            result2=10002;
        }

        // 设置纠错等级

        if (checkRange(QRLevel, 0x30, 0x33)) {
                if(sendBytes(new byte[] { })) {
                }else{
                    result3=10001;
                }
            }else{
                result3=10002;
            }
         // Any non-success, including a range error, collapses to 10001 overall. The separate
         // codes survive only in the log line below.
         if(result1!=1||result2!=1||result3!=1){
            result=10001;
        }
        DSLogUtils.SetDsLog("printQRCodeSetting 退出 个别发送结果:"+"QRModel-"+ResultCode.getMessage(result1)+",QRSize-"+ResultCode.getMessage(result2)+",QRLevel-"+ResultCode.getMessage(result3));
        DSLogUtils.SetDsLog("printQRCodeSetting 退出 总发送结果: "+ ResultCode.getMessage(result));
        return result;
    }

    public boolean printText(String text) {
        DSLogUtils.SetDsLog("printText text:"+text);
        byte[] stringBytes=null;
        try {
            // An encoding failure sends an empty array instead of failing, so the returned value
            // then reflects only that empty send.
            stringBytes = text.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            DSLogUtils.SetDsLog("printText 转码错误,encoding:"+text);
            stringBytes=new byte[]{};
        }
        boolean result = sendBytes(stringBytes,false);
        DSLogUtils.SetDsLog("printText 退出 发送结果:"+result);
        return result;
    }
    public int setAbsolutePosition(int offSet) {
        int result = 1;
        DSLogUtils.SetDsLog(String.format("setAbsolutePosition n:%d",offSet));
        // The offset must fit an unsigned 16-bit value.
        if (checkRange(offSet, 0, 65535)) {
            if(sendBytes( new byte[] {  })){

            }else{
                result=10001;
            }
        }else{
            result=10002;
        }
        DSLogUtils.SetDsLog("setAbsolutePosition 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }
    public int setCharacterFont(byte type) {
        DSLogUtils.SetDsLog("setCharacterFont type:"+type);
        int result=1;
        // ESC M n accepts n as 0, 1, '0' or '1'; anything else returns 10002 with nothing sent.
        if( ! (checkRange(type,0,1)||checkRange(type,0x30,0x31)) ){
             result=10002;
        }else if (sendBytes(new byte[] { 0x1B, 0x4D, type }) == false) {
             result=10001;
        }
        DSLogUtils.SetDsLog("setCharacterFont 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }

    /**
     *  width 放大的倍数，有效：0-7
     *  height 放大的倍数，有效：0-7
     */
    public int setCharacterSize(int width, int height) {
        DSLogUtils.SetDsLog(String.format("setCharacterSize width , height:%d,%d",width,height));
        int result = 1;
        // Both magnification factors must be 0 to 7; if either is out of range, the method returns
        // 10002 and sends nothing.
        if (checkRange(width,0,7)&&checkRange(height,0,7)) {
            if(sendBytes( new byte[] {  })){

            }else{
                result=10001;
            }
        }else{
            result=10002;
        }
        DSLogUtils.SetDsLog("setCharacterSize 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }
    public boolean setEmphasizedMode(boolean isOpen) {
        DSLogUtils.SetDsLog("setEmphasizedMode isOpen:"+isOpen);
        boolean result = sendBytes(new byte[] { });
        DSLogUtils.SetDsLog("setEmphasizedMode 退出 发送结果:"+result);
        return result;
    }
    public int setInternationalCharacter(int n) {
        DSLogUtils.SetDsLog(String.format("setInternationalCharacter n:%d",n));
        int result = 1;
        // ESC R n selects the country character set, with n from 0 to 15.
        if (checkRange(n, 0, 15)) {
            //设置国家码
            result = 1;
            if (!sendBytes(new byte[] { 0x1B, 0x52, (byte) n })) {
                result = 10001;
            }
        }else{
            result=10002;
        }
        DSLogUtils.SetDsLog("setInternationalCharacter 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }
    public int setJustification(byte type) {
        DSLogUtils.SetDsLog("setJustification type:"+type);
        int result=1;
        // ESC a n accepts 0 to 2 or ASCII '0' to '2'.
        if( !(checkRange(type, 0, 2)||checkRange(type, 0x30, 0x32))){
            result=10002;
        }else if(sendBytes(new byte[] { 0x1B, 0x61, type })){
        }else{
            result=10001;
        }

        DSLogUtils.SetDsLog("setJustification 退出 发送结果:"+result+" "+ ResultCode.getMessage(result));
        return result;

    }
    public boolean setKanjiMode() {
        DSLogUtils.SetDsLog("");
        boolean result = sendBytes(new byte[] { });
        DSLogUtils.SetDsLog(""+result);
        return result;
    }

    public boolean setKanjiPrintMode(boolean isDoubleWidth, boolean isDoubleHeight,boolean isUnderLine) {
        DSLogUtils.SetDsLog(String.format("setKanjiPrintMode isDoubleWidth,isDoubleHeight,isUnderLine:%b,%b,%b",isDoubleWidth,isDoubleHeight,isUnderLine));
        byte n = 0;
        n |= isDoubleWidth ? (byte) (1 << 2) : 0;
        n |= isDoubleHeight ? (byte) (1 << 3) : 0;
        boolean result = sendBytes(new byte[] { });
        DSLogUtils.SetDsLog("setKanjiPrintMode 退出 发送结果:"+result);
        return result;
    }

    public boolean setKanjiQuadrupleSize(boolean isOpen) {
        DSLogUtils.SetDsLog(String.format("setKanjiQuadrupleSize isOpen:%b",isOpen));
        boolean result = sendBytes(new byte[] { } );
        DSLogUtils.SetDsLog("setKanjiQuadrupleSize 退出 发送结果:"+result);
        return result;
    }

    public int setKanjiSpacing(int left, int right) {
        DSLogUtils.SetDsLog(String.format("setKanjiSpacing left right:%d,%d",left,right));
        int result=1;
        // FS S sends left and right spacing as one byte each, so each must be 0 to 255.
        if ( checkRange(left, 0, 255)&&checkRange(right, 0, 255)){
            if( sendBytes(new byte[] { 0x1C, 0x53, (byte) left, (byte) right })){

            }else{
                result=10001;
            }
        }else{
            result=10002;
        }
        DSLogUtils.SetDsLog("setKanjiSpacing 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }

    public int setKanjiUnderLine(byte byteParam) {
        DSLogUtils.SetDsLog("setKanjiUnderLine byte:"+byteParam);
        int result = 1;
        // Only ASCII '0' to '2' are accepted here, unlike setUnderlineMode, which also takes the
        // plain values 0 to 2.
        if (checkRange(byteParam,0x30,0x32)) {
            // 设置下划线模式
            if(sendBytes(new byte[] { 0x1C, 0x2D, byteParam })){
            }else{
                result=10001;
            }
        }else{
            result=10002;
        }
        DSLogUtils.SetDsLog("setKanjiUnderLine 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }

    public boolean setLeftMargin(int left) {
        DSLogUtils.SetDsLog("setLeftMargin width:"+left);
        // GS L nL nH is built before the check but sent only if the range check passes. A false
        // result does not tell a range failure apart from a send failure.
        byte []paras={0x1D,0x4C, (byte)left , (byte) (left >> 8)};
       boolean result =(checkRange(left,0,0x10000))&& sendBytes(paras);
        DSLogUtils.SetDsLog("setLeftMargin 退出 发送结果:"+result);
        return result;
    }

    public int setLineSpacing(int height) {
        DSLogUtils.SetDsLog("setLineSpacing n:"+height);
        int result=1;

        // 设置行间距命令
        if(checkRange(height, 0, 255)){
            // ESC 3 n takes a one-byte spacing value.
            if(sendBytes(new byte[] {  0x1B,0x33,(byte)height})){
            }else{
                result=10001;
            }
        }else{
            result=10002;
        }
        DSLogUtils.SetDsLog("setLineSpacing 退出 发送结果:"+result);
        return result;
    }

    public int setMotionUnit(int horizontal, int vertical) {
        DSLogUtils.SetDsLog(String.format("setMotionUnit x,y:%d",horizontal,vertical));
        int result=1;
        if( checkRange(horizontal, 0, 255)&&checkRange(vertical,0,255)){
            // GS P sends the horizontal and vertical units as one byte each.
            if( sendBytes( new byte[] {( byte) 0x1D, (byte) 0x50, (byte) horizontal, (byte) vertical})){
            }else{
                result=10001;
            }
        }else{
            result=10002;
        }
        DSLogUtils.SetDsLog("setMotionUnit 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }

    public int setPrintAreaWidth(int width) {
        DSLogUtils.SetDsLog("setPrintAreaWidth width:"+width);

        int result=1;
        // Little-endian split: for example, a width of 576 gives nL = 0x40 and nH = 0x02.
        int nL = width & 0xFF;
        int nH = (width >> 8) & 0xFF;
        byte[] paras={ 0x1D,0x57,(byte)nL,(byte)nH };
         if(checkRange(width,0,0x10000)){
            if(sendBytes(paras)){
            }else{
                result=10001;
            }
        }else{
            result=10002;
        }
        DSLogUtils.SetDsLog("setPrintAreaWidth 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }
    public int setRelativePosition(int offSet) {
        DSLogUtils.SetDsLog(String.format("setRelativePosition n:%d",offSet));
        int result=1;
        // Signed 16-bit range, so negative offsets are allowed.
        if( checkRange(offSet, -32768, 32767)){
            if(sendBytes( new byte[] {  })){
            }else{
                result=10001;
            }
        }else{
            result=10002;
        }
        DSLogUtils.SetDsLog("setRelativePosition 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }
    public boolean setSmoothingMode(boolean isOpen) {
        DSLogUtils.SetDsLog(String.format("setSmoothingMode isOpen:%b",isOpen));
        boolean result = sendBytes(new byte[] { });
        DSLogUtils.SetDsLog("setSmoothingMode 退出 发送结果:"+result);
        return result;
    }

    public int setSpacing(int spacing) {
        DSLogUtils.SetDsLog("setSpacing n:"+spacing);
        int result=1;
        // 设置字符间距命令
        if(checkRange(spacing, 0, 255)){
            // ESC SP n takes a one-byte spacing value.
            if(sendBytes(new byte[] {  0x1B,(byte)0x20,(byte)spacing})) {
            }else{
                result=10001;
            }
        }else{
            result=10002;
        }

        DSLogUtils.SetDsLog("setSpacing 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }

    public boolean setToDefaultLineSpacing() {
        DSLogUtils.SetDsLog("setToDefaultLineSpacing ");
        boolean result = sendBytes(new byte[] { });
        DSLogUtils.SetDsLog("setToDefaultLineSpacing 退出 发送结果:"+result);
        return result;
    }
    public int setUnderlineMode(byte type) {
        DSLogUtils.SetDsLog(String.format("setUnderlineMode type:%d",type));
        int result=1;
        // ESC - n accepts 0 to 2 or ASCII '0' to '2'.
        if( !(checkRange(type, 0, 2)||checkRange(type, 0x30, 0x32))){
            result=10002;
        }else {
            if(sendBytes(new byte[]{ 0x1B, 0x2D, type })) {
            }else{
                result=10001;
           }
        }
        DSLogUtils.SetDsLog("setUnderlineMode 退出 发送结果: "+ ResultCode.getMessage(result));
        return result;
    }
    public boolean setWhiteBlackReverse(boolean isOpen) {
        DSLogUtils.SetDsLog(String.format("setWhiteBlackReverse isOpen:%b",isOpen));
        boolean result = sendBytes(new byte[] { });
        DSLogUtils.SetDsLog("setWhiteBlackReverse 退出 发送结果:"+result);
        return result;
    }

    /**
     * Inclusive on both ends. Byte arguments are sign-extended, so bytes 0x80 to 0xFF arrive as
     * negative values and fail any non-negative range.
     */
    public boolean checkRange(int value,int min,int max){
        return value>=min&&value<=max;
    }

}
