package app.util.random

internal class ThreadLocalRandomImpl : BaseRandom() {
    private val implStorage = ImplStorage()
    /**
     * Fetched from implStorage on every access; nothing is cached here.
     */
    override val impl: java.util.Random
        get() = implStorage.get()
}
