/*
 * A common ViewModel type that bounds the VM parameter of both base screens.
 */
package com.zaltabex.libbasecoreui.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel2 : ViewModel()
