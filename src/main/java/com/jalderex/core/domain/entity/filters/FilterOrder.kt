/*
 * Joins sort terms with plus signs to form one sort value.
 */
package com.jalderex.core.domain.entity.filters

data class FilterOrder(
    private val arguments: List<String>
) {

    override fun toString(): String {
        return arguments.joinToString("+")
    }
}
