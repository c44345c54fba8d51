package com.dalrotra.mediinfo.view.model

/**
 * Lets one list hold mixed row kinds, told apart by getItemType.
 */
interface Item {
    fun getItemType(): Int
}
