package com.zaltabex

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Collections
import java.util.Enumeration
import java.util.jar.JarFile

/**
 * Stands in for Android's dex listing, which Robolectric lacks (host, not app): ARouter.init lists
 * the app's dex files to find its route classes, so this lists the classes on the class path
 * under ARouter's routes package.
 */
@Implements(DexFile::class)
class ShadowDexFile {
    @Implementation
    protected fun __constructor__(fileName: String) {
    }

    @Implementation
    protected fun entries(): Enumeration<String> {
        val pkg = "com/alibaba/android/arouter/routes"
        val names = mutableListOf<String>()
        for (url in javaClass.classLoader!!.getResources(pkg)) {
            val entries = if (url.protocol == "jar") {
                JarFile(url.path.substringAfter("file:").substringBefore("!")).use { jar -> jar.entries().toList().map { it.name } }
            } else {
                File(url.toURI()).list()!!.map { "$pkg/$it" }
            }
            entries.filter { it.startsWith(pkg) && it.endsWith(".class") }
                .mapTo(names) { it.removeSuffix(".class").replace('/', '.') }
        }
        return Collections.enumeration(names)
    }

    @Implementation
    protected fun close() {
    }
}
