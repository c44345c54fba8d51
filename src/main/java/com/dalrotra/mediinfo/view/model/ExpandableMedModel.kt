/*
 * Wraps one row of an expandable list: either an alphabet group or one of its entries, picked by
 * which constructor runs, with type telling which.
 */
package com.dalrotra.mediinfo.view.model

class ExpandableMedModel {
    var type: Int = 0
    /**
     * Only one of these two lateinit fields is set per instance; reading the other throws
     * UninitializedPropertyAccessException.
     */
    lateinit var medAlphabetParent: MedBaseModel.MedAlphabet
    lateinit var medAlphabetChild: MedBaseModel.MedAlphabet.EntityModel
    var isExpanded: Boolean = false
    private var isCloseShown: Boolean = false

    constructor(type: Int, medAlphabetParent: MedBaseModel.MedAlphabet, isExpanded: Boolean = false, isCloseShown: Boolean = false){
        this.type = type
        this.medAlphabetParent = medAlphabetParent
        this.isExpanded = isExpanded
        this.isCloseShown = isCloseShown
    }

    constructor(type: Int, medAlphabetChild: MedBaseModel.MedAlphabet.EntityModel, isExpanded: Boolean = false, isCloseShown: Boolean = false){
        this.type = type
        this.medAlphabetChild = medAlphabetChild
        this.isExpanded = isExpanded
        this.isCloseShown = isCloseShown
    }

    /**
     * Values for type, distinct from the package-level PARENT 0 and CHILD 1.
     */
    companion object {
        const val CHILD = 2
        const val PARENT = 1
    }
}
