/*
 * Shows a two-level list in a RecyclerView. Each parent row carries a label and can be opened,
 * which inserts its children as rows right below it; tapping a child row passes that Child to
 * MedAppListener. itemList holds the parents, and itemListFiltered is the shown list that
 * getItemCount, getItemViewType and binding all read. Expanding and collapsing edit only the shown
 * list, in place, and send the matching range notify. The filter rebuilds the shown list from
 * itemList, keeps each parent that has a child whose shown name contains the query, and resets
 * every kept parent to collapsed.
 */
package com.dalrotra.mediinfo.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.mediinfo.commons.gone
import com.dalrotra.mediinfo.commons.visible
import com.dalrotra.mediinfo.databinding.MedExpandChildItemBinding
import com.dalrotra.mediinfo.databinding.MedExpandParentItemBinding
import com.dalrotra.mediinfo.view.model.CHILD
import com.dalrotra.mediinfo.view.model.Child
import com.dalrotra.mediinfo.view.model.Item
import com.dalrotra.mediinfo.view.model.Parent
import java.util.Locale

/**
 * itemList must hold only Parent items, since both the filter and publishResults cast each of its
 * items to Parent.
 */
class MedAdapter(
    var itemList: MutableList<Item>,
    var context: Context,
    var medAppListener: MedAppListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    /**
     * Positions in this list are the adapter positions, including any children inserted by
     * expanding a parent.
     */
    var itemListFiltered: MutableList<Item> = ArrayList()

    interface MedAppListener {
        fun onMedClick(data: Child)
    }

    init {
        // A copy, so expanding a parent inserts its children into the shown list only and
        // itemList keeps just the parents.
        itemListFiltered = ArrayList(itemList)
    }

    override fun getItemCount() = itemListFiltered.size

    /**
     * The type comes from the item itself, so a child inserted at a position gets CHILD and
     * therefore the child layout.
     */
    override fun getItemViewType(position: Int) = itemListFiltered[position].getItemType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type CHILD means a child row; any other value is taken as a parent row, and
        // onBindViewHolder relies on the same split.
        return if (viewType == CHILD) {
            val binding = MedExpandChildItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            MedChildViewHolder(binding)
        } else {
            val binding = MedExpandParentItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            MedParentViewHolder(binding)
        }
    }

    /**
     * The casts hold as long as each item's type matches the holder that onCreateViewHolder made
     * for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == CHILD) {
            val view = holder as MedChildViewHolder
            view.childItem = itemListFiltered[position] as Child
            view.bind()
        } else {
            val view = holder as MedParentViewHolder
            view.parentItem = itemListFiltered[position] as Parent
            view.bind()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this method on a worker thread, so it only builds a new list and never
             * touches itemListFiltered.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query shows a fresh copy of itemList, so later expand and collapse edits
                // leave itemList as it is.
                val resultList: MutableList<Item> = if (charString.isEmpty()) {
                    ArrayList(itemList)
                } else {
                    // A parent is kept when any of its children matches the query
                    val filteredList: MutableList<Item> = ArrayList()
                    for (item in itemList) {
                        // itemList holds only parents, as expanded children go to the shown copy.
                        for (child in (item as Parent).childItems) {
                            // test_Name wins over name when both are non-empty; for example, name
                            // "Aspirin" with test_Name "CBC" gives "CBC". A child with both empty
                            // keeps "", which never matches a non-empty query.
                            var name = ""
                            if (child.name != null && child.name!!.length > 0) {
                                name = child.name!!
                            }

                            if (child.test_Name != null && child.test_Name!!.length > 0) {
                                name = child.test_Name!!
                            }

                            // The match is a case-insensitive substring check in the default
                            // locale, so the query "asp" matches "Aspirin".
                            if (name.lowercase(Locale.getDefault())
                                    .contains(charString.lowercase(Locale.getDefault()))
                            ) {
                                // The contains check stops a parent with several matching children
                                // from being added once per matching child.
                                if (!filteredList.contains(item)) filteredList.add(item)
                            }
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                // The shown list is replaced only in publishResults, on the main thread, before
                // notifying.
                filterResults.values = resultList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Null result values fall back to an empty list.
                itemListFiltered =
                    (if (filterResults.values != null) filterResults.values else ArrayList<Any>()) as MutableList<Item>
                // The new list holds no children, so every parent in it starts collapsed.
                itemListFiltered.forEach { (it as Parent).isExpanded = false }
                notifyDataSetChanged()
            }
        }
    }

    inner class MedParentViewHolder(var viewBinding: MedExpandParentItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * onBindViewHolder sets this before calling bind. The click listener reads it at click
         * time, so a click acts on the parent last bound to this holder.
         */
        lateinit var parentItem: Parent

        init {
            viewBinding.idClParent.setOnClickListener {
                // For example, a parent at position 2 with 3 children inserts them at 3, 4 and 5.
                // Collapsing removes that same range, so the children must still sit directly
                // after the parent.
                val adapterPosition = adapterPosition
                val expandedChildItemsCount: Int = parentItem.childItems.size
                if (parentItem.isExpanded) {
                    // Removal matches the children by equality, not by position.
                    itemListFiltered.removeAll(parentItem.childItems.toSet())
                    notifyItemRangeRemoved(adapterPosition + 1, expandedChildItemsCount)
                    parentItem.isExpanded = false
                } else {
                    itemListFiltered.addAll(adapterPosition + 1, parentItem.childItems)
                    notifyItemRangeInserted(adapterPosition + 1, expandedChildItemsCount)
                    parentItem.isExpanded = true
                }

                // Refreshes the icons to show the state just switched to.
                updateViewState()
            }
        }

        fun bind() {
            viewBinding.idTvAlpha.text = parentItem.alphabets
            updateViewState()
        }

        /**
         * The up icon shows for an expanded parent and the close icon for a collapsed one.
         */
        private fun updateViewState() {
            if (parentItem.isExpanded) {
                viewBinding.idIvUp.visible()
                viewBinding.idIvClose.gone()
            } else {
                viewBinding.idIvUp.gone()
                viewBinding.idIvClose.visible()
            }
        }
    }

    inner class MedChildViewHolder(var viewBinding: MedExpandChildItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        lateinit var childItem: Child
        /**
         * The name rule matches the filter's, so the row shows the same text the query is matched
         * against.
         */
        fun bind() {
            var name: String = ""
            if (childItem.name != null && childItem.name!!.length > 0) {
                name = childItem.name!!
            }

            if (childItem.test_Name != null && childItem.test_Name!!.length > 0) {
                name = childItem.test_Name!!
            }

            // Shown with a "- " prefix, for example "- CBC".
            viewBinding.idTvMedName.text = "- $name"

            // This listener is set on every bind and replaces the one left from the row's earlier
            // item.
            viewBinding.idRlChildItem.setOnClickListener { medAppListener.onMedClick(childItem) }
        }
    }
}
