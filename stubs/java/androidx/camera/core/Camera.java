// Stand-in for CameraX's bound camera (androidx.camera.core, not served here), written from BaseScanActivity.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
