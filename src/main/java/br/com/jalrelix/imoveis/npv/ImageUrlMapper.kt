package br.com.jalrelix.imoveis.npv

private const val ACTION = "fit-in"
private const val DEFAULT_HEIGHT = 653
private const val DEFAULT_WIDTH = 870
private const val DEFAULT_LOGO_HEIGHT = 200
private const val DEFAULT_LOGO_WIDTH = 200

/**
 * Replaces image url placeholders with real values as {action}, {width} and {height} with predefined values.
 */
object ImageUrlMapper {
    /**
     * Every occurrence of each placeholder is replaced literally, and a url without placeholders
     * is returned unchanged.
     */
    private fun convert(url: String, width: Int, height: Int): String {
        return url.replace("{action}", ACTION)
            .replace("{width}", width.toString())
            .replace("{height}", height.toString())
    }

    /**
     * For example, "{action}/{width}x{height}" becomes "fit-in/870x653".
     */
    fun toImageUrl(url: String): String = convert(url, DEFAULT_WIDTH, DEFAULT_HEIGHT)

    fun toLogoUrl(url: String): String = convert(url, DEFAULT_LOGO_WIDTH, DEFAULT_LOGO_HEIGHT)
}
