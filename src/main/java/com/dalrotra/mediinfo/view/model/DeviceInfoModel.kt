/*
 * Carries only a reply's status and message strings, both null until set.
 */
package com.dalrotra.mediinfo.view.model

class DeviceInfoModel {
    var status: String? = null
    var message: String? = null
}
