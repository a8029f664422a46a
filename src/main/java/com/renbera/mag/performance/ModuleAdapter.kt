/*
 * Binds each ModuleItem from the caller's list into an item layout through data binding, sets the
 * icon, and forwards switch changes and row clicks to the two callbacks. It keeps a reference to
 * the caller's list rather than a copy, so the caller must notify the adapter after changing that
 * list.
 */
package com.renbera.mag.performance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbera.mag.databinding.ItemModuleBinding

class ModuleAdapter(
    private val modules: List<ModuleItem>,
    private val onModuleToggle: (ModuleItem, Boolean) -> Unit,
    private val onItemClick: (ModuleItem) -> Unit
) : RecyclerView.Adapter<ModuleAdapter.ModuleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        val binding = ItemModuleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        holder.bind(modules[position])
    }

    override fun getItemCount(): Int = modules.size

    inner class ModuleViewHolder(
        private val binding: ItemModuleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(module: ModuleItem) {
            binding.module = module
            binding.ivModuleIcon.setImageResource(module.iconResId)

            // 设置开关监听
            binding.switchModule.setOnCheckedChangeListener { _, isChecked ->
                onModuleToggle(module, isChecked)
            }

            // 设置整体点击事件
            binding.root.setOnClickListener {
                // Both closures capture the module passed to this bind, so a recycled holder
                // reports the item it was most recently bound to.
                onItemClick(module)
            }
        }
    }
}
