// Stand-in for CameraX's Camera2Config (not served here; the camera is a device).
package androidx.camera.camera2

import androidx.camera.core.CameraXConfig

object Camera2Config {
    @JvmStatic
    fun defaultConfig(): CameraXConfig = CameraXConfig("camera2")
}
