@file:JvmName("ItemKt")

package com.dalrotra.mediinfo.view.model

/**
 * Not the same values as ExpandableMedModel's constants, so never mix the two sets.
 */
const val PARENT = 0
const val CHILD = 1
