/*
 * Describes a favorite toggle on a listing as a page event: the constructor values fill the
 * parameter map, and the given page category serves as both the event category and the reported
 * screen.
 */
package analytics

import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.BusinessType
import app.common.Version

class FavoriteClickedEvent(
  private val status: Boolean,
  private val listingId: String,
  private val businessType: BusinessType,
  private val pageCategory: PageCategory,
) : PageEvent() {

  /**
   * Fixed per instance, so every event of this type reports the same schema version.
   */
  private val schemaVersion = Version(11, 5)

  /**
   * Name and referrer come from companion constants, so every instance reports FavoriteClicked
   * with the CLICK type.
   */
  override val name get() = EVENT_NAME

  override val category: PageCategory get() = pageCategory

  override val referrer get() = EVENT_TYPE

  override val params get() = mapOf(
    "status" to status,
    "listing_id" to listingId,
    "business_type_context" to businessType.value,
    "screen" to pageCategory.value,
  )

  override val extras: Map<String, Any>? get() = null

  override val version get() = schemaVersion

  companion object {
    private const val EVENT_NAME = "FavoriteClicked"
    private const val EVENT_TYPE = "CLICK"
  }
}
