// Stand-in for androidx.viewbinding.ViewBinding, the interface of the build tool's view binding
// classes (not served here): a binding hands out the root of its layout.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
