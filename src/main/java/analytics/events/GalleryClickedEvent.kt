/*
 * Describes a gallery interaction as a click-referred page event. The constructor captures the
 * photo position, listing, photo count, subject and action, and params flattens them into a
 * string-keyed map, sending subject, action and category through their value property.
 */
package analytics.events

import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.GallerySubject
import app.common.Version

class GalleryClickedEvent(
    private val photoPosition: Int,
    private val listingId: String,
    private val photosCount: Int,
    private val subject: GallerySubject,
    private val action: Action,
    override val category: PageCategory,
) : PageEvent() {
    override val name = "GalleryClicked"
    override val referrer = "CLICK"

    /**
     * The map is rebuilt on each read, and screen is taken from the overridden category.
     */
    override val params: Map<String, Any>
        get() = mapOf(
            "action" to action.value,
            "current_photo_position" to photoPosition,
            "listing_id" to listingId,
            "photos_count" to photosCount,
            "subject" to subject.value,
            "screen" to category.value
        )

    /**
     * No extras are sent for this event, and its version is built from 2 and 5.
     */
    override val extras: Map<String, Any>?
        get() = null
    override val version: Version = Version(2, 5)
}
