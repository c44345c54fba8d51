/*
 * Holds one about-us entry read by Gson: a title, its content text under "content", and the listed
 * apps under "apps". Each app's icon is read under its own name and the rest of its fields from
 * snake_case keys.
 */
package com.dalrotra.mediinfo.view.model

import com.google.gson.annotations.SerializedName

class AboutUsModel {
    var title: String? = null

    @SerializedName("content")
    var contentData: String? = null

    /**
     * Starts empty, so a reply without an "apps" key yields no apps rather than null.
     */
    @SerializedName("apps")
    var appsInfoList: MutableList<AppsInfoModel> = ArrayList()

    class AppsInfoModel {
        @SerializedName("app_id")
        var appId: String? = null

        @SerializedName("app_name")
        var appName: String? = null

        @SerializedName("app_desc")
        var appDesc: String? = null

        var icon: String? = null

        @SerializedName("package_name")
        var packageName: String? = null

        @SerializedName("play_store_link")
        var playStoreLink: String? = null
    }
}
