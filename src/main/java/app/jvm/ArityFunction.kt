package app.jvm

/**
 * A function that reports how many parameters it takes.
 */
internal interface ArityFunction<out R> : Function<R> {
    /**
     * Number of parameters the function takes.
     */
    val arity: Int
}
