// Stand-in for the WeWork SDK's response message (com.tencent.wework.api.model, not served here).
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends BaseMessage {
    private static final int TYPE = 3;

    public int errCode;
    public String errMsg;

    @Override
    public int getType() {
        return TYPE;
    }
}
