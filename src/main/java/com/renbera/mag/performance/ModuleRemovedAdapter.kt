/*
 * Shows ModuleData items in one removed-module layout, with the download icon as its only wired
 * control. onCreateViewHolder inflates the card, onBindViewHolder binds the module at the
 * position, and bind passes download taps to the constructor callback.
 */
package com.renbera.mag.performance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbera.mag.databinding.ItemModuleRemovedBinding

class ModuleRemovedAdapter(
    private val modules: List<ModuleData>,
    private val onDownloadClick: (ModuleData) -> Unit
) : RecyclerView.Adapter<ModuleRemovedAdapter.ModuleRemovedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleRemovedViewHolder {
        val binding = ItemModuleRemovedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModuleRemovedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModuleRemovedViewHolder, position: Int) {
        holder.bind(modules[position])
    }

    override fun getItemCount() = modules.size

    inner class ModuleRemovedViewHolder(
        private val binding: ItemModuleRemovedBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Unlike RemovedViewHolder in ModuleCardAdapter, this sets no card click listener and
         * leaves the visibility of the download icon and progress bar unchanged.
         */
        fun bind(module: ModuleData) {
            binding.module = module

            // 下载按钮
            binding.ivDownload.setOnClickListener {
                // The module passed here is the one captured at bind time, and each rebind
                // replaces the listener.
                onDownloadClick(module)
            }
        }
    }
}
