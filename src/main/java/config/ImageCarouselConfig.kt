package config

/**
 * Options of the image carousel.
 */
class ImageCarouselConfig {
    /**
     * A last page after the photos, showing the text; a tap on it runs onClick.
     */
    data class EndViewConfig(
        val text: String,
        val onClick: () -> Unit
    )
}
