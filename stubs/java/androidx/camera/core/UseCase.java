// Stand-in for CameraX's use case base (androidx.camera.core, not served here); this machine has no camera.
package androidx.camera.core;

public abstract class UseCase {
}
