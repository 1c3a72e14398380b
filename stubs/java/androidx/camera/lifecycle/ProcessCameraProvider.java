// Stand-in for CameraX's camera provider (androidx.camera.lifecycle, not served here), written from
// BaseScanActivity. This machine has no camera: binding starts nothing and no frame is ever delivered.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    /** There is no torch to switch. */
    private static final CameraControl NO_TORCH = torch -> {
    };

    private ProcessCameraProvider() {
    }

    /** An already completed future: its listeners run at once on their executor. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    public void unbindAll() {
        // nothing is bound
    }

    /** Returns a camera whose controls have nothing to act on (no torch). */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // The owner, selector and use cases are ignored and nothing is checked; CameraX binds the
        // use cases to the owner's lifecycle, and throws when called off the main thread or when
        // no camera matches the selector.
        return () -> NO_TORCH;
    }
}
