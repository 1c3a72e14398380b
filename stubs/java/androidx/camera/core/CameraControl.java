// Stand-in for CameraX's camera control (androidx.camera.core, not served here), written from BaseScanActivity.
package androidx.camera.core;

public interface CameraControl {
    /**
     * CameraX's enableTorch returns a ListenableFuture; this one returns nothing.
     */
    void enableTorch(boolean torch);
}
