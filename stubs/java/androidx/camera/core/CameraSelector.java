// Stand-in for CameraX's camera selector (androidx.camera.core, not served here), written from BaseScanActivity.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
