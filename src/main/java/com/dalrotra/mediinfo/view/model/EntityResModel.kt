/*
 * Wraps a status code, a message and an Entity list that starts empty.
 */
package com.dalrotra.mediinfo.view.model

import com.dalrotra.mediinfo.room.bean.ItemsBean

class EntityResModel {

     var StatusCode: Int = 0

     var Message: String? = ""

     var Entity: MutableList<ItemsBean> = ArrayList()

}
