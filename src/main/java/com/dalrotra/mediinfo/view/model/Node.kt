/*
 * Tree node that records its depth once, at construction.
 */
package com.dalrotra.mediinfo.view.model

data class Node (val id: Long, val parent: Node?) {
    var isExpanded: Boolean = false
    var nestingLevel: Int = 0
    val childList = mutableListOf<Node>()

    /**
     * Must stay below the nestingLevel initializer, which would otherwise reset the computed depth
     * to 0.
     */
    init {
        calculateNestingLevel()
    }

    /**
     * Counts ancestors by walking parent links: a root gets 0, a grandchild 2.
     */
    private fun calculateNestingLevel() {
        var parent = parent
        while(parent != null){
            ++nestingLevel
            parent = parent.parent
        }
    }
}
