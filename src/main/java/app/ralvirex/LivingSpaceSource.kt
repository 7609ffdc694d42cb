/*
 * Provides a list of LivingSpaceItem values; DefaultLivingSpaceSource is one fixed implementation.
 */
package app.ralvirex

import com.jalderex.filter.ralvirex.domain.models.LivingSpaceItem

interface LivingSpaceSource {
    fun getItems(): List<LivingSpaceItem>
}
