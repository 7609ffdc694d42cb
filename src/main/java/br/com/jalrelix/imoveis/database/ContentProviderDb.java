/*
 * Exposes the AppDatabaseHelper SQLite database through content URIs whose first path segment
 * names the table, passing selection, arguments and values straight to SQLiteDatabase. onCreate
 * must run before any other call, since it builds the helper every operation uses.
 */
package br.com.jalrelix.imoveis.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.database.AppDatabaseHelper;

/**
 * Provider para integração com o banco de dados SQLITE através de URIs.
 * Exemplo: content://br.com.jalrelix.aluguel.provider/table
 *
 */
public class ContentProviderDb extends ContentProvider {

    // ###################################################
    // ########## ATRIBUTOS #########
    // ###################################################
    public AppDatabaseHelper dbHelper;

    // ###################################################
    // ########## METODOS #########
    // ###################################################
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // A URI without a path segment makes get(0) throw IndexOutOfBoundsException; the same
        // holds for every operation here.
        String table = uri.getPathSegments().get(0);
        SQLiteDatabase sqldb = dbHelper.getWritableDatabase();
        // Returns the number of rows removed; a null selection deletes every row of the table.
        return sqldb.delete(table, selection, selectionArgs);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        // Returns the provider's class name for every URI rather than a per-table MIME type.
        return getClass().getName();
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        String table = uri.getPathSegments().get(0);
        SQLiteDatabase mDatabase = dbHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        long id = mDatabase.insert(table, null, values);
        // The result drops the table segment and keeps only the authority plus the id, e.g. row 42
        // of any table ends in "/42" and a failed insert in "/-1".
        return Uri.withAppendedPath(Uri.parse("content://br.com.jalrelix.aluguel.provider"), String.valueOf(id));
    }

    @Override
    public boolean onCreate() {
        dbHelper = new AppDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // No grouping or having clause is applied; the returned cursor is left open for the caller
        // to close.
        return database.query(uri.getPathSegments().get(0), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rowsUpdated;
        String table = uri.getPathSegments().get(0);

        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        // Returns the count of changed rows; a null selection updates every row of the table.
        rowsUpdated = sqLiteDatabase.update(table, values, selection, selectionArgs);

        return rowsUpdated;
    }

}
