// Stand-in for the self-checkout terminal's scanner service (com.histonepos.npsdk); the app only names the type.
package com.histonepos.npsdk.scanner;

public interface IScannerService {
}
