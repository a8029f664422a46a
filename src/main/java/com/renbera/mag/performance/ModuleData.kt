/*
 * Holds one module's display fields, plus mutable enabled and removed flags. uniqueId gives a key
 * for that module.
 */
package com.renbera.mag.performance

data class ModuleData(
    val name: String,
    val version: String,
    val author: String,
    val description: String,
    val iconResId: Int,
    var isEnabled: Boolean = true,
    val moduleId: String = "", // 模块标识，为空时由名称、版本和作者生成
    val timestamp: String = "",
    var isRemoved: Boolean = false // 是否在"已移除"列表中
) {
    /**
     * Uses moduleId when set; otherwise it hashes "name_version_author", so identical triples
     * share an id.
     */
    val uniqueId: String
        get() = if (moduleId.isNotEmpty()) moduleId else "${name}_${version}_${author}".hashCode().toString()
}
