// Stand-in for the WeWork SDK's message base (com.tencent.wework.api.model, not served here), from the share popups.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
    /** The sending app: package, name, WeWork corp id and agent id. */
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;

    public abstract int getType();
}
