// Stand-in for the WeWork SDK's mini-program message (com.tencent.wework.api.model, not served here), written from
// BottomGoodsRecPopupWindow.
package com.tencent.wework.api.model;

public class WWMediaMiniProgram extends BaseMessage {
    private static final int TYPE = 2;

    /** The mini program's original id with "@app". */
    public String username;
    public String path;
    /** The cover picture, JPEG bytes. */
    public byte[] hdImageData;
    public String schema;
    public String title;
    public String description;

    @Override
    public int getType() {
        return TYPE;
    }
}
