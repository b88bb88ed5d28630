// Stand-in for the page-load adapter library's listener (not served here): asked for the next page.
package com.maxcion.pageloadadapter

interface IOnLoadMoreListener {
    fun onLoadMoreRequested()
}
