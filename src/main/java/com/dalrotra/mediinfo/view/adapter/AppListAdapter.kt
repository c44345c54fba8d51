/*
 * Binds a list of AboutUsModel.AppsInfoModel entries into rows of one layout that holds two panes,
 * an app pane and a "view all apps" pane. onBindViewHolder picks which pane is visible from the
 * entry's appId. It renders the name and description as legacy HTML and loads the icon with Glide
 * from baseUrl plus a relative path. Taps on either pane go to AppClickListener with the whole
 * list and the tapped position, so the receiver must tell the two cases apart itself.
 */
package com.dalrotra.mediinfo.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrotra.mediinfo.commons.gone
import com.dalrotra.mediinfo.commons.visible
import com.dalrotra.mediinfo.databinding.RvAppListBinding
import com.dalrotra.mediinfo.view.model.AboutUsModel

class AppListAdapter(
        private var appList: List<AboutUsModel.AppsInfoModel>,
        private var baseUrl: String,
        private var appClickListener: AppClickListener,
        private var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = AppListAdapter::class.java.name

    /**
     * There is a single view type; every row gets the same binding, and the binding step chooses
     * which pane is visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppHolder(RvAppListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    class AppHolder(var viewBinding: RvAppListBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun getItemCount(): Int {
        return appList.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AppHolder.
        val viewHolder = holder as AppHolder
        // An item with app id "-100" is the "view all apps" entry
        if (appList[position].appId == "-100"){
            viewHolder.viewBinding.llApp.gone()
            viewHolder.viewBinding.idllViewAllApps.visible()
        }else{
            viewHolder.viewBinding.llApp.visible()
            viewHolder.viewBinding.idllViewAllApps.gone()
        }
        // This listener and the one on llApp send the same arguments, so the listener has to read
        // appId to know which pane was tapped.
        viewHolder.viewBinding.idllViewAllApps.setOnClickListener {
            appClickListener.onAppOption(appList, position)
        }
        // Recycled rows keep their old state, so each branch sets visibility explicitly: a null or
        // empty description hides the view.
        appList[position].appDesc?.let {
            if (it.isNotEmpty()) {
                viewHolder.viewBinding.idTvAppDesc.text = Html.fromHtml(appList[position].appDesc, Html.FROM_HTML_MODE_LEGACY)
                viewHolder.viewBinding.idTvAppDesc.visible()
            }else{
                viewHolder.viewBinding.idTvAppDesc.gone()
            }
        }?: run {
            viewHolder.viewBinding.idTvAppDesc.gone()
        }
        // A null or empty name falls back to the placeholder text "App Name" instead of leaving
        // the previous row's title.
        appList[position].appName?.let {
            if (it.isNotEmpty()) {
                viewHolder.viewBinding.idTvAppTitle.text = Html.fromHtml(appList[position].appName, Html.FROM_HTML_MODE_LEGACY)
            }else{
                viewHolder.viewBinding.idTvAppTitle.text = Html.fromHtml("App Name", Html.FROM_HTML_MODE_LEGACY)
            }
        }?: run {
            viewHolder.viewBinding.idTvAppTitle.text = Html.fromHtml("App Name", Html.FROM_HTML_MODE_LEGACY)
        }
        // The icon path is relative and joined to baseUrl; with no icon, the row shows none.
        Glide.with(context).clear(viewHolder.viewBinding.ivAppIcon)
        appList[position].icon?.let {
            if (it.isNotEmpty()) {
                // The two parts are joined with no separator added, so one of them must supply the
                // slash between them.
                val imgUrl = baseUrl + appList[position].icon
                Glide.with(context).load(imgUrl)
                        .centerCrop()
                        .into(viewHolder.viewBinding.ivAppIcon)
            }
        }
        viewHolder.viewBinding.llApp.setOnClickListener {
            appClickListener.onAppOption(appList, position)
        }
    }

    /**
     * The list and position are passed, not the item, so the receiver indexes the list itself.
     */
    interface AppClickListener {
        fun onAppOption(data: List<AboutUsModel.AppsInfoModel>, position: Int)
    }
}
