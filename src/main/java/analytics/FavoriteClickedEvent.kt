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
   * The same schema version, 11.5, is reported with every instance of this event.
   */
  private val version = Version(11, 5)

  override fun getName() = EVENT_NAME

  override fun getCategory(): PageCategory = pageCategory

  override fun getReferrer() = EVENT_TYPE

  /**
   * screen repeats the page category value, so it is sent both as the category and as a parameter.
   */
  override fun getParams() = mapOf(
    "status" to status,
    "listing_id" to listingId,
    "business_type_context" to businessType.value,
    "screen" to pageCategory.value,
  )

  override fun getExtras(): Map<String, Any>? = null

  override fun getVersion() = version

  companion object {
    private const val EVENT_NAME = "FavoriteClicked"
    private const val EVENT_TYPE = "CLICK"
  }
}
