// Stand-in for Android_CN_OAID's OAID support check (com.github.gzuliyujiang.oaid, not served here), from
// utils/AndroidID.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    /** Whether a phone maker's OAID service can be asked; this stand-in talks to none, so never. */
    public static boolean supportedOAID(Context context) {
        return false;
    }
}
