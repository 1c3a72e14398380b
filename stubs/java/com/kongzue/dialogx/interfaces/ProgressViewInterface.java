// Stand-in for DialogXInterface (com.kongzue.dialogx.style:DialogXInterface), not served here: the
// progress/tip indicator contract that DialogX's WaitDialog/TipDialog drive and that DialogX's own
// ProgressView and NoArticulatedProgressView implement. Written from the calls in DialogX 0.0.49's classes.
package com.kongzue.dialogx.interfaces;

public interface ProgressViewInterface {
    void noLoading();

    void success();

    void warning();

    void error();

    void progress(float progress);

    void loading();

    ProgressViewInterface setColor(int color);

    /** Runs the runnable once the tip's tick (success/warning/error mark) is shown. */
    ProgressViewInterface whenShowTick(Runnable runnable);
}
