/*
 * Reports app-open ad outcomes: an ad is ready, or the flow has finished.
 */
package com.dalrotra.mediinfo.ads

interface OnShowAdCompleteListener {
    fun onShowAdComplete()
    fun onAdLoaded()
}
