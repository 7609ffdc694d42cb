/*
 * Caches one Glossary object in the Paper book "glossary". Read returns the saved glossary or the
 * null default, and clearCache deletes the book.
 */
package com.jalderex.core.data.datasource.local.glossary

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.glossary.Glossary
import io.paperdb.Paper

class GlossaryStore : Store<Glossary> {
    override fun clearCache() {
        Paper.book(BOOK_GLOSSARY).destroy()
    }

    override fun read(): Glossary? = Paper.book(BOOK_GLOSSARY).read(BOOK_GLOSSARY_KEY, null)

    override fun write(glossary: Glossary?) {
        // A null glossary is dropped, leaving the stored one in place.
        glossary?.let { Paper.book(BOOK_GLOSSARY).write(BOOK_GLOSSARY_KEY, it) }
    }

    companion object {
        const val BOOK_GLOSSARY = "glossary"
        const val BOOK_GLOSSARY_KEY = "glossaryKey"
    }
}
