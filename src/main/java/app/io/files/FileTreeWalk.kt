/*
 * Lazily walks a file and, for a directory, everything beneath it, depth first. WalkIterator keeps
 * a stack of nodes, one per directory on the current path; each node hands out its own file and
 * its children one call at a time. A child directory is pushed as a new node, and a node that
 * returns null is popped. The direction picks the node type, which puts a directory before or
 * after its contents.
 */
package app.io.files

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

/**
 * A sequence which lazily traverses the file tree below [root] in depth-first order.
 * With [FileWalkDirection.TOP_DOWN] a directory is returned before its children,
 * with [FileWalkDirection.BOTTOM_UP] after them. If [root] is a plain file,
 * only that file is returned.
 */
internal class FileTreeWalk(
    private val root: File,
    private val direction: FileWalkDirection,
) : Sequence<File> {

    /**
     * Stack size at which a child directory is returned as it is instead of being entered.
     */
    private val maxDepth = Integer.MAX_VALUE

    override fun iterator(): Iterator<File> = WalkIterator()

    private inner class WalkIterator : AbstractIterator<File>() {

        // Stack of nodes being traversed, beginning from the start file
        private val stack: ArrayDeque<FileTreeNode> = ArrayDeque()

        // A root that is neither a directory nor a file, for example a missing path, gives an
        // empty sequence.
        init {
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(FileNode(root))
            } else {
                done()
            }
        }

        override fun computeNext() {
            val top = stack.peek()
            if (top == null) {
                done()
                return
            }
            val file = top.next()
            if (file == null) {
                stack.pop()
                computeNext()
            } else if (file == top.file || !file.isDirectory || stack.size >= maxDepth) {
                setNext(file)
            } else {
                stack.push(createNode(file))
                computeNext()
            }
        }
    }

    private fun createNode(file: File): DirectoryNode {
        return when (direction) {
            FileWalkDirection.TOP_DOWN -> TopDownDirectoryNode(file)
            FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryNode(file)
        }
    }

    internal abstract class FileTreeNode(val file: File) {
        abstract fun next(): File?
    }

    internal abstract class DirectoryNode(file: File) : FileTreeNode(file)

    private inner class TopDownDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {
        private var visited = false
        private var children: Array<File>? = null
        private var childIndex: Int = 0

        /**
         * Example with children a and b: successive calls return the directory, a, b, then null;
         * listFiles runs on the second call.
         */
        override fun next(): File? {
            val children = children
            if (!visited) {
                visited = true
                return file
            } else if (children != null && childIndex < children.size) {
                val next = children[childIndex++]
                return next
            } else if (children == null) {
                val rootFiles = file.listFiles()
                this.children = rootFiles
                // An unreadable directory ends after itself, since listFiles gave null.
                if (rootFiles == null) {
                    return null
                }
            } else {
                return null
            }

            return if (this.children!!.isEmpty()) {
                null
            } else {
                this.children!![childIndex++]
            }
        }
    }

    // Bottom-up directory walk
    private inner class BottomUpDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {
        private var visited = false
        private var children: Array<File>? = null
        private var childIndex: Int = 0
        /**
         * Set when listFiles returns null, so the listing is not retried on later calls.
         */
        private var failed: Boolean = false

        /**
         * Returns each child, then the directory itself, then null; after a failed listing it goes
         * straight to the directory.
         */
        override fun next(): File? {
            // Perform the initial children listing
            if (!failed && children == null) {
                children = file.listFiles()
                if (children == null) {
                    failed = true
                }
            }

            // Check remaining children
            if (children?.let { childIndex < it.size } == true) {
                return children!![childIndex++]
            }

            // Check the root directory
            if (!visited) {
                visited = true
                return file
            }

            return null
        }
    }

    // File node for generic file
    private inner class FileNode(rootFile: File) : FileTreeNode(rootFile) {
        private var visited = false

        /**
         * Returns the plain file once, then null so the iterator pops this node.
         */
        override fun next(): File? {
            if (visited) {
                return null
            } else {
                visited = true
                return file
            }
        }
    }
}
