package provider

/**
 * Texts the listing detail page takes from the app.
 */
interface ResourceProvider {
    /** Shown in place of a price the listing does not give. */
    fun provideDefaultValue(): String
}
