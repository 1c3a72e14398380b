/*
 * Static holders share one service manager and one application context across the whole process.
 */
package com.galronex.f8laike.view.activity.zzsy;

import android.content.Context;

import com.histonepos.npsdk.api.IServiceManager;

public class GlobalDefines {

    public static IServiceManager sm;
    public static Context mApplicationContext;


}
