/*
 * Checks that an iterator wrapped by asSequence is read lazily and only once. Also checks that
 * sequenceOf with no elements, and take or drop on the empty sequence, all give the one
 * EmptySequence object.
 */
package sequence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SequencesTest {

    @Test
    fun iteratorSequenceIsLazyAndSingleUse() {
        var pulled = 0
        val source = generateSequence(1) { it + 1 }.onEach { pulled++ }.iterator()
        val sequence = source.asSequence()

        assertEquals(listOf(2, 4), sequence.map { it * 2 }.take(2).toList())
        // take(2) stops after two elements, so map never pulls a third one from the source.
        assertEquals(2, pulled)
        val second = runCatching { sequence.iterator() }
        assertTrue(second.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun sequenceOfEmptyIsTheSharedEmptySequence() {
        val empty = sequenceOf<String>()

        assertSame(EmptySequence, empty)
        assertSame(EmptySequence, EmptySequence.take(-1))
        assertSame(EmptySequence, EmptySequence.drop(3))
        assertEquals(emptyList<String>(), empty.toList())
        assertEquals(listOf("a", "b"), sequenceOf("a", "b").toList())
    }
}
