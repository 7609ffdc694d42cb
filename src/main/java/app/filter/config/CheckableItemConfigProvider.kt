/*
 * A single-method interface, so a lambda can supply a CheckableItemConfig on demand.
 */
package app.filter.config

import com.jalderex.filter.checkableitem.domain.models.CheckableItemConfig

fun interface CheckableItemConfigProvider {
    fun getConfig(): CheckableItemConfig
}
