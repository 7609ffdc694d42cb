/*
 * Deletes a tree bottom-up, so each directory is emptied before its own delete, and strips a
 * name's last extension.
 */
package app.io.files

import java.io.File
import kotlin.io.FileWalkDirection

internal fun File.deleteRecursively(): Boolean {
    var res = true
    for (file in FileTreeWalk(this, FileWalkDirection.BOTTOM_UP)) {
        if ((!file.delete()) && file.exists()) res = false
    }
    return res
}

internal val File.nameWithoutExtension: String
    get() = name.substringBeforeLast('.', name)
