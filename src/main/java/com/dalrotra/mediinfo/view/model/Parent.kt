package com.dalrotra.mediinfo.view.model

/**
 * isExpanded and selectedChild are declared outside the constructor, so equals, hashCode and copy
 * ignore them and a copy starts collapsed with no selection.
 */
data class Parent(
    val alphabets: String,
    val childItems: MutableList<Child>
): Item{
    var isExpanded: Boolean = false // Track whether the parent is expanded or not
    var selectedChild: Child? = null // Track the selected child for this parent

    override fun getItemType(): Int = PARENT
}
