// Stand-in for the WeWork SDK's link message (com.tencent.wework.api.model, not served here), from the share popups.
package com.tencent.wework.api.model;

public class WWMediaLink extends BaseMessage {
    private static final int TYPE = 1;

    public String webpageUrl;
    public String title;
    public String description;

    @Override
    public int getType() {
        return TYPE;
    }
}
