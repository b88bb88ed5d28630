// Stand-in for CameraX's CameraXConfig (not served here; the camera is a device): the
// configuration an application provides, naming the camera backend.
package androidx.camera.core

class CameraXConfig(val backend: String) {
    interface Provider {
        fun getCameraXConfig(): CameraXConfig
    }
}
