/*
 * Plain holders for a version-check response: a success flag, a message and a list of per-app
 * settings records, with every field kept as a nullable string.
 */
package com.dalrotra.mediinfo.view.model

class VersionCheckResModel {
    var success: String? = null
    var msg: String? = null
    var data: List<VersionResModel> = ArrayList<VersionResModel>()

    /**
     * Being an inner class, each record keeps a reference to its enclosing response and cannot be
     * created without one.
     */
    inner class VersionResModel {
        var id: String? = null
        var app_id: String? = null
        var current_version: String? = null
        var is_force_update: String? = null
        var full_screen_ad: String? = null
        var banner_ad: String? = null
        var update_text: String? = null
        var fullscreen_ad_count: String? = null
        var appopen_ad_count: String? = null
        var source: String? = null
        var native_ad: String? = null
        var native_ad_count: String? = null
    }
}
