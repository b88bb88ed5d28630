// Stand-in for the sign-in and VIP state (the sign-in service is not here): nobody is signed in,
// so the user is not VIP unless a test sets it.
package com.zaltabex.libbasecoreui.user

class UserInfoUtils private constructor() {
    var isVip: Boolean = false

    companion object {
        private val instance = UserInfoUtils()

        @JvmStatic
        fun getInstance(): UserInfoUtils = instance
    }
}
