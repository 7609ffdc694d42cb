/*
 * Holds two CheckableItemConfigProvider instances so both travel together as one value.
 */
package app.filter

import app.filter.config.CheckableItemConfigProvider

class CheckableRepositoryPair(
    val checkableVideoTourRepository: CheckableItemConfigProvider,
    val zapWayCheckableRepository: CheckableItemConfigProvider
)
