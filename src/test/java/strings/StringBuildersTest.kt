/*
 * Checks that Concat, MessageBuilder and ClassNames turn parts into text: a part gives its
 * toString and null gives "null". appendClassName writes the class name into the given buffer and
 * returns the result.
 */
package strings

import org.junit.Assert.assertEquals
import org.junit.Test
import values.DescribedValue
import values.TextPart

class StringBuildersTest {

    /**
     * Implements both interfaces so that one object fits every builder under test.
     */
    private class Price : DescribedValue, TextPart {
        override fun toString() = "R$ 10"
    }

    @Test
    fun partsJoinThroughTheirTextOrClassName() {
        assertEquals("Total: R$ 10", Concat.concat("Total: ", Price()))
        assertEquals("nullnull", Concat.concat(null, null))

        val message = MessageBuilder.buildMessage("[", Price(), "]")
        assertEquals("[R$ 10]", message.toString())
        assertEquals("[null]", MessageBuilder.buildMessage("[", null, "]").toString())

        val buffer = StringBuilder("type=")
        assertEquals("type=" + Price::class.java.name, ClassNames.appendClassName(Price(), buffer))
        assertEquals("type=" + Price::class.java.name, buffer.toString())
    }
}
