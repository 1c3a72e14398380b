// Stand-in for CameraX's preview use case (androidx.camera.core, not served here), written from BaseScanActivity.
package androidx.camera.core;

/** No camera here, so a preview never gets frames to show. */
public final class Preview extends UseCase {
    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        // no camera frames to hand to the provider
    }

    /** What shows the preview (androidx.camera.view.PreviewView hands one out). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
