package location

import app.model.ldp.Coordinates2

/**
 * The listing's latitude: the point's own, else the original address's, else 0.0.
 */
fun resolveLatitude(point: Coordinates2?, originalLatitude: Double?): Double =
    point?.latitude?.takeIf { it != 0.0 } ?: originalLatitude ?: 0.0

/**
 * The listing's longitude: the point's own, else the original address's, else 0.0.
 */
fun resolveLongitude(point: Coordinates2?, originalLongitude: Double?): Double =
    point?.longitude?.takeIf { it != 0.0 } ?: originalLongitude ?: 0.0
