package app.banner


/**
 * Wraps a sink that accepts each in-app message event and returns nothing.
 */
public class BannerEventTracker(override val sink: (InAppMessageEvent) -> Unit) : BannerTracker {

}
