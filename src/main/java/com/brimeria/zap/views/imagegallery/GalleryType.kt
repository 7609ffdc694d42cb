/*
 * Three gallery display modes, each storing its name as a string.
 */
package com.brimeria.zap.views.imagegallery

enum class GalleryType(private val value: String) {
    COUNTER("COUNTER"),
    INDICATOR("INDICATOR"),
    ONLY_FIRST_IMAGE("ONLY_FIRST_IMAGE");
}
