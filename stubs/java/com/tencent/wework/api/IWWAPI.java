// Stand-in for the WeWork (WeCom) SDK's API (com.tencent.wework.api, not served here), written from the share popups.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    /** Registers the app's WeWork schema. */
    boolean registerApp(String schema);

    /** Hands the message to the WeWork app; false when it could not be handed over. */
    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
