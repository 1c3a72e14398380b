/*
 * JNI wrapper over native LZO compress and decompress routines from the DsThermal library; the
 * constructor runs lzo_init and records whether it returned 0.
 */
package com.sybero.sdk.utils.jvcompress.lzo;

public class LZONative {

    private boolean isLzoInitOk;

    public native int     lzo_init();

    public native byte[]     lzo1x_1_compress(byte[] src, int len);

    public native byte[]     lzo1x_decompress(byte[] src, int src_len);

    public boolean isLzoInitOk() {
        return isLzoInitOk;
    }

    public LZONative(){
        this.isLzoInitOk = this.lzo_init()==0;
    }

    static {
        System.loadLibrary("DsThermal");
    }

}
