// Stand-in for the WeWork SDK's factory (com.tencent.wework.api, not served here). The WeWork app is not on this
// device, so the API it returns refuses every message: sendMessage returns false and no response ever comes.
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.BaseMessage;

public final class WWAPIFactory {
    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String appSchema) {
                // Any non-null schema counts as registered, and nothing is recorded.
                return appSchema != null;
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                return false;
            }
        };
    }
}
