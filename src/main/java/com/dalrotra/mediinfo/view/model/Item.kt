/*
 * Items report their row kind through getItemType, as PARENT 0 or CHILD 1.
 */
package com.dalrotra.mediinfo.view.model

interface Item {
    fun getItemType(): Int
}

const val PARENT = 0
const val CHILD = 1
