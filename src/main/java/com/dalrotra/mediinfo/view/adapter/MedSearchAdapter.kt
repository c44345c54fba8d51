/*
 * Lists ItemsBean search results in a RecyclerView with a single row layout. Each row is labelled
 * by test_Name when that is non-empty, otherwise by name. A tap on a row reports that bean to
 * MedAppClickListener. medList is read directly on every bind, so the rows reflect that list as it
 * stands when each one is bound.
 */
package com.dalrotra.mediinfo.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.mediinfo.databinding.RvMedSearchBinding
import com.dalrotra.mediinfo.room.bean.ItemsBean

class MedSearchAdapter(
    private var medList: MutableList<ItemsBean>,
    private var medClickListener: MedAppClickListener,
    private var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface MedAppClickListener {
        fun onMedAppOption(data: ItemsBean)
    }

    private val TAG = MedSearchAdapter::class.java.name

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvMedSearchBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MedSearchHolder(binding)
    }

    /**
     * The row count follows medList directly, so changes to that list need a notify call before
     * they show.
     */
    override fun getItemCount(): Int = medList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as MedSearchHolder
        // The bean is captured here, so the click listener set below passes the item that was at
        // this position when the row was bound.
        val bean = medList[position]

        // test_Name overrides name when both are non-empty; when both are empty, the row shows
        // just "- ".
        var name = ""
        if (bean.name != null && bean.name!!.length > 0) {
            name = bean.name!!
        }

        if (bean.test_Name != null && bean.test_Name!!.length > 0) {
            name = bean.test_Name!!
        }

        view.viewBinding.idTvMedName.text = "- $name"

        view.viewBinding.idRlChildItem.setOnClickListener { medClickListener.onMedAppOption(bean) }
    }

    /**
     * The holder keeps only the binding; onBindViewHolder fills in the text and sets the click
     * listener.
     */
    class MedSearchHolder(var viewBinding: RvMedSearchBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }
}
