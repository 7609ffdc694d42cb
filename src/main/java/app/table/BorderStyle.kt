package app.table

/**
 * A border style defined by the unicode box drawing characters that can be
 * formed by combining the north, south, east and west wings.
 *
 * The wing characters are arranged in the chars string like this:
 *
 *          0
 *          1
 *         ...
 *         E
 *         F
 *
 * choose the wings you want (south = 1, north = 2, east = 4, west = 8),
 * add their indices and take the character at that position in [chars].
 *
 * EXAMPLE
 *
 * To create a joint with a south wing between east and west wings choose
 * indices 1, 4 and 8 and add them (1+4+8 = 0xD) to get the character at
 * index 0xD (┬).
 */
class BorderStyle(val chars: String) {
    /**
     * Exactly 16 characters are needed because four wings, one bit each, give indices 0x0 to 0xF.
     */
    init {
        require(chars.length == 16) { "Border string must contain exactly 16 characters" }
    }

    companion object {
        /**
         * Index 0 (no wings) is a space in every style, so unset cells stay blank.
         */
        val LIGHT = BorderStyle(" ╷╵│╶┌└├╴┐┘┤─┬┴┼")
        val ROUNDED = BorderStyle(" ╷╵│╶╭╰├╴╮╯┤─┬┴┼")
        val ASCII = BorderStyle("   | +++ +++-+++")
    }

}
