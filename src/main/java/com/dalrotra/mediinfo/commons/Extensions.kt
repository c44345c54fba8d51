/*
 * View and Context extensions: two set a view's visibility, one starts an activity, and one asks
 * the connectivity service for a connected network.
 */
package com.dalrotra.mediinfo.commons

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun Context.startActivityCustom(intent: Intent) {
    startActivity(intent)
}

/**
 * True when the device has a connected network.
 */
@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(context: Context = this): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, activeNetworkInfo is null and the comparison gives false.
    return manager.activeNetworkInfo?.isConnected == true
}
