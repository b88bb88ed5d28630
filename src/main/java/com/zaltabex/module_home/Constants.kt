package com.zaltabex.module_home

import android.os.Environment
import com.blankj.utilcode.util.AppUtils

object Constants {
    /**
     * ARGB colour: the alpha byte A0 gives a semi-transparent black behind dialogs.
     */
    const val MASK_COLOR = "#A0000000"
    const val PAGE_SIZE = 10
    var BASE_URL = "https://resource-bucket.example/resource/"
    /**
     * Read once, when Constants is first used. It ends with "/" so a file name can be appended
     * directly.
     */
    val SAVE_PARENT_PATH = Environment.getExternalStorageDirectory().path + "/DCIM/" + AppUtils.getAppName() + "/"

    sealed class AnimProperty(val name: String) {
        /** 透明度 */
        object Alpha : AnimProperty("alpha")

        /** 绕 x 轴旋转 */
        object RotationX : AnimProperty("rotationX")

        /** 绕 y 轴旋转 */
        object RotationY : AnimProperty("rotationY")

        /** 绕中心点旋转 */
        object Rotation : AnimProperty("rotation")

        /** 平移 x 轴 */
        object TranslationX : AnimProperty("translationX")

        /** 平移 y 轴 */
        object TranslationY : AnimProperty("translationY")

        /** 缩放 x 轴 */
        object ScaleX : AnimProperty("scaleX")

        /** 缩放 y 轴 */
        object ScaleY : AnimProperty("scaleY")
    }
}
