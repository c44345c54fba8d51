package com.dalrotra.mediinfo.view.model

import com.google.gson.annotations.SerializedName

/**
 * url is the base that the apps' relative icon paths are joined to.
 */
class AboutUsResModel {
    var status: String? = null
    var message: String? = null
    var url: String? = null

    /**
     * Holds the "data" key and stays null when that key is absent.
     */
    @SerializedName("data")
    var aboutUsList: List<AboutUsModel>? = null
}
