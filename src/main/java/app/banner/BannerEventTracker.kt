package app.banner

import function.UnaryFunction

/**
 * Wraps a sink that accepts any value and returns nothing.
 */
public class BannerEventTracker(private val sink: UnaryFunction<Any?, Unit>) : BannerTracker {

}
