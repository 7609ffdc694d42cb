/*
 * Holds a filter entry's display name, header flag and optional rule.
 */
package filters

import com.jalderex.core.domain.entity.filters.FilterRule

data class FilterDescriptor(
  val name: String? = "",
  val isHeader: Boolean = false,
  val filterRule: FilterRule? = null,
)
