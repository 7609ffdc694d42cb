/*
 * Implements KeyedStore on a Paper book. put writes an entry under its key, and remove deletes it.
 * values, asMap and count list the book's keys on every call, so each result reflects what is
 * stored at that moment.
 */
package app.store

import io.paperdb.Book
import io.paperdb.Paper

/**
 * Keeps each entry as one Paper record in a book under the given folder, so the entries outlive
 * the process.
 */
internal class FileStore<T : Any>(path: String) : KeyedStore<T> {

    private val book: Book = Paper.bookOn(path)

    override fun put(key: String, entry: T) {
        book.write(key, entry)
    }

    /**
     * mapNotNull drops keys whose read returns null, so values and asMap can hold fewer entries
     * than count reports.
     */
    override fun values(): List<T> = book.allKeys.mapNotNull { book.read<T>(it) }

    override fun asMap(): Map<String, T> =
        book.allKeys.mapNotNull { key -> book.read<T>(key)?.let { key to it } }.toMap()

    override fun count(): Int = book.allKeys.size

    override fun remove(key: String) {
        book.delete(key)
    }
}
