/*
 * Holds one module with its package name. uniqueId hashes "name_packageName".
 */
package com.renbera.mag.performance

data class ModuleItem(
    val name: String,
    val packageName: String,
    val iconResId: Int,
    var isEnabled: Boolean = true
) {
    val uniqueId: String
        get() = "${name}_${packageName}".hashCode().toString()
}
