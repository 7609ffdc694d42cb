package app.filter3

import androidx.lifecycle.ViewModel
import tracking2.EventTracker

/**
 * The EventTracker is held as repository, and no other state is kept.
 */
class FilterViewModel(
    val repository: EventTracker,
) : ViewModel()
