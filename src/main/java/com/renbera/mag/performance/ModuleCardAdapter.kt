/*
 * Displays a list of ModuleData in a RecyclerView using two card layouts. Modules flagged
 * isRemoved get the removed layout with a download button, and all others get the normal card with
 * a switch, a remove button and a delete button. getItemViewType picks the layout for each
 * position, onCreateViewHolder inflates the matching binding, and onBindViewHolder sends the
 * module to that holder's bind. Each bind hands the module to the layout and routes its controls
 * to the constructor callbacks, so the caller decides what each tap changes.
 */
package com.renbera.mag.performance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbera.mag.databinding.ItemModuleCardBinding
import com.renbera.mag.databinding.ItemModuleRemovedBinding

class ModuleCardAdapter(
    private val modules: List<ModuleData>,
    private val onModuleToggle: (ModuleData, Boolean) -> Unit,
    private val onRemoveClick: (ModuleData) -> Unit,
    private val onDeleteClick: (ModuleData) -> Unit,
    private val onDownloadClick: (ModuleData) -> Unit = {},
    private val onItemClick: (ModuleData) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These two values only need to differ. getItemViewType returns them and
         * onCreateViewHolder matches on them, and any other value makes it throw.
         */
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_REMOVED = 1
    }

    override fun getItemViewType(position: Int): Int {
        // isRemoved is a var, so flipping it moves an item to the other layout only once
        // RecyclerView asks for its view type again, for example after a notify call.
        return if (modules[position].isRemoved) VIEW_TYPE_REMOVED else VIEW_TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                // attachToParent is false because RecyclerView adds the item view itself; parent
                // is passed only so the root's layout params get resolved.
                val binding = ItemModuleCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NormalViewHolder(binding)
            }
            VIEW_TYPE_REMOVED -> {
                val binding = ItemModuleRemovedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RemovedViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders only come from onCreateViewHolder, so these two branches cover every holder this
        // adapter creates.
        when (holder) {
            is NormalViewHolder -> holder.bind(modules[position])
            is RemovedViewHolder -> holder.bind(modules[position])
        }
    }

    override fun getItemCount() = modules.size

    inner class NormalViewHolder(
        private val binding: ItemModuleCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(module: ModuleData) {
            // The listeners set below capture this module, so each rebind of a recycled holder
            // replaces them with ones for the new item.
            binding.module = module
            // Sets the icon in code from the resource id instead of through the layout's binding
            // expressions.
            binding.ivModuleIcon.setImageResource(module.iconResId)

            // 卡片点击
            binding.root.setOnClickListener {
                // Example: a card at position 3 passes the module at index 3 as it was at bind
                // time, not the item now at that position.
                onItemClick(module)
            }

            // 开关切换
            binding.switchModule.setOnCheckedChangeListener { _, isChecked ->
                onModuleToggle(module, isChecked)
            }

            // 移除按钮
            binding.tvRemove.setOnClickListener {
                onRemoveClick(module)
            }

            // 删除按钮
            binding.ivDelete.setOnClickListener {
                onDeleteClick(module)
            }
        }
    }

    inner class RemovedViewHolder(
        private val binding: ItemModuleRemovedBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(module: ModuleData) {
            // This holder wires only the card and the download icon, with no switch or remove and
            // delete buttons.
            binding.module = module
            hideDownloadProgress()

            // 卡片点击
            binding.root.setOnClickListener {
                onItemClick(module)
            }

            // 下载按钮
            binding.ivDownload.setOnClickListener {
                onDownloadClick(module)
            }
        }

        /**
         * Swaps the download icon for the progress bar. The state lives on the recycled view, so
         * bind resets it to the download icon.
         */
        fun showDownloadProgress() {
            binding.ivDownload.visibility = android.view.View.GONE
            binding.progressDownload.visibility = android.view.View.VISIBLE
        }

        /**
         * This and showDownloadProgress always leave exactly one of the download icon and the
         * progress bar visible.
         */
        fun hideDownloadProgress() {
            binding.ivDownload.visibility = android.view.View.VISIBLE
            binding.progressDownload.visibility = android.view.View.GONE
        }
    }
}
