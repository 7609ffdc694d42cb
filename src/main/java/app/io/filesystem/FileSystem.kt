/*
 * File-system abstraction over java.io.File that exposes okio sources and sinks, along with
 * delete, rename, mkdirs, exists and size operations, so callers can swap implementations; methods
 * declare the IO exceptions they may throw.
 */
package app.io.filesystem

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink
import okio.Source

interface FileSystem {
    @Throws(FileNotFoundException::class)
    fun openSource(file: File): Source
    @Throws(FileNotFoundException::class)
    fun openSink(file: File): Sink
    @Throws(IOException::class)
    fun delete(file: File)
    fun exists(file: File): Boolean
    @Throws(IOException::class)
    fun rename(from: File, to: File)
    @Throws(IOException::class)
    fun mkdirs(file: File)
    @Throws(FileNotFoundException::class)
    fun readSource(file: File): Sink
    fun size(file: File): Long

    companion object {
        /**
         * One shared default instance, created when the companion object loads.
         */
        val DEFAULT: FileSystem = DefaultFileSystem()
    }
}
