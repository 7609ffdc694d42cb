/*
 * Exercises the app's SQLite storage in two ways. The first test goes through the content resolver
 * with the provider's content URI: it inserts, queries and deletes one row of the complaint types
 * table. The second test opens the database helper directly, adds a row, runs the upgrade step on
 * the open database, then checks that the row is still there and the table has gained a column.
 */
package br.com.jalrelix.imoveis.database

import android.content.ContentValues
import android.net.Uri
import app.database.AppDatabaseHelper
import br.com.jalrelix.imoveis.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's SQLite provider, installed from the manifest as the app starts. */
class ContentProviderDbTest : AppTest() {

    /**
     * Must equal the authority the provider is registered under, or the resolver finds no
     * provider; the insert's returned URI is checked against it.
     */
    private val authority = "br.com.jalrelix.aluguel.provider"
    private val complaintTypes = Uri.parse("content://$authority/complaint_types")

    @Test
    fun insertsQueriesAndDeletesARowThroughTheResolver() {
        val resolver = application.contentResolver

        // The columns code and name; the query below selects on code and reads name back at cursor
        // index 1.
        val row = ContentValues().apply {
            put("code", 7)
            put("name", "Anúncio falso")
        }
        val inserted = resolver.insert(complaintTypes, row)!!
        assertEquals(authority, inserted.authority)

        // The selection argument is bound as the string "7" and matches the integer code inserted
        // above.
        resolver.query(complaintTypes, arrayOf("code", "name"), "code = ?", arrayOf("7"), null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Anúncio falso", it.getString(1))
        }

        // delete returns the number of rows removed, so exactly one row may have matched.
        assertEquals(1, resolver.delete(complaintTypes, "code = ?", arrayOf("7")))
        // An unfiltered query returning zero rows means the table held only the row this test
        // added.
        resolver.query(complaintTypes, null, null, null, null)!!.use { assertEquals(0, it.count) }
    }

    @Test
    fun upgradeRerunsTheScriptOverExistingTablesAndKeepsTheirRows() {
        // Built straight from the application, without going through the provider, so that
        // onUpgrade can be called by hand.
        val helper = AppDatabaseHelper(application)
        val database = helper.writableDatabase
        database.insert("forma_pagamento", null, ContentValues().apply { put("code", 1); put("name", "Pix") })

        // Calls the upgrade from version 9 to 10 on the database that already holds the row
        // inserted above.
        helper.onUpgrade(database, 9, 10)

        database.query("forma_pagamento", null, null, null, null, null, null).use {
            assertEquals(1, it.count)
            // getColumnIndex returns -1 for a missing column, so a non-negative index proves the
            // upgrade added "logo" while keeping the existing row.
            assertTrue(it.getColumnIndex("logo") >= 0)
        }
        // Closing the helper releases the database opened by writableDatabase.
        helper.close()
    }
}
