package amenity.diff

import androidx.recyclerview.widget.DiffUtil
import com.jalderex.filter.amenities.list.AmenityListItem

/**
 * Callback to compute the difference between two sets of amenity items
 * @param oldAmenities the old set of amenity items
 * @param newAmenities the updated set of amenity items
 */
class AmenityDiffCallback(
    private val oldAmenities: List<AmenityListItem>,
    private val newAmenities: List<AmenityListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldAmenities.size

    override fun getNewListSize(): Int = newAmenities.size

    /**
     * Entries whose item or id is null all match one another here, because null equals null.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldAmenities[oldItemPosition].item?.id == newAmenities[newItemPosition].item?.id

    /**
     * This uses the same id check as areItemsTheSame, so items with matching ids always count as
     * unchanged.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldAmenities[oldItemPosition].item?.id == newAmenities[newItemPosition].item?.id
}
