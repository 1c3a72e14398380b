// Stand-in for the WeWork SDK's response handler (com.tencent.wework.api, not served here).
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage response);
}
