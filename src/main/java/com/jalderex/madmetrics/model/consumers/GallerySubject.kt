/*
 * Gallery elements, each with a value spelling its name with spaces, as PHOTO_BUTTON gives "PHOTO
 * BUTTON".
 */
package com.jalderex.madmetrics.model.consumers

enum class GallerySubject(val value: String) {
    PHOTO_BUTTON("PHOTO BUTTON"),
    PHOTO("PHOTO"),
    THUMBNAIL("THUMBNAIL")
}
