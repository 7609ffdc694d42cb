package app.banner


/**
 * Wraps a sink that accepts any value and returns nothing.
 */
public class BannerEventTracker(private val sink: Function1<Any?, Unit>) : BannerTracker {

}
