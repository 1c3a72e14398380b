// Stand-in for CameraX's image analysis use case (androidx.camera.core, not served here), written from
// BaseScanActivity; no camera here, so the analyzer is never handed a frame.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer imageAnalyzer) {
        // no camera frames arrive, so the analyzer is never called
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /** The camera's frame size; there is no camera to apply it to. */
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        /** How frames queue up for the analyzer; no frames arrive here. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
