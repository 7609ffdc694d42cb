package viewmodels

import androidx.lifecycle.ViewModel
import app.ralvirex.LivingSpaceCounts
import app.ralvirex.LivingSpaceSource

/**
 * What the living-space selector shows: the rows (bedrooms, bathrooms, parking spaces) and the
 * counts saved in the filter.
 */
class LivingSpaceDataSource(
    val livingSpaceSource: LivingSpaceSource,
    val livingSpaceCounts: LivingSpaceCounts
) : ViewModel()
