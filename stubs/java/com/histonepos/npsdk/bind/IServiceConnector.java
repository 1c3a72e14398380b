// Stand-in for the self-checkout terminal's service connection callback (com.histonepos.npsdk), from the app's calls.
package com.histonepos.npsdk.bind;

import com.histonepos.npsdk.api.IServiceManager;

public interface IServiceConnector {
    void onServiceConnected(IServiceManager serviceManager);

    void onServiceDisconnected();
}
