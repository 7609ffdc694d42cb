/*
 * Opens the app's SQLite database at schema version 10 and builds it from a raw SQL resource.
 * onCreate and onUpgrade both call executeScript. That method reads the whole resource into one
 * string, splits it at each ';', and runs the pieces in order on the given database, logging each
 * one.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.RawRes;

import br.com.jalrelix.aluguel.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Scanner;

import logging.ErrorLogger;
import app.logging3.AppLog;

public class AppDatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public AppDatabaseHelper(Context context) {
        // When this number is higher than the stored version, SQLiteOpenHelper calls onUpgrade
        // with the old number on the next open.
        super(context, "zap.db", null, 10);
        this.context = context;
    }

    // Runs every ';'-separated statement of the given raw SQL resource
    public final void executeScript(@RawRes int rawRes, SQLiteDatabase database) {
        InputStream stream = context.getResources().openRawResource(rawRes);
        // The resource is decoded with the platform default charset, so its bytes are read in
        // whatever encoding the device uses by default.
        Scanner scanner = new Scanner(stream, Charset.defaultCharset().name());
        String script = "";

        String[] statements;
        label60:
        {
            try {
                // The \A delimiter matches only the start of input, so next returns the entire
                // stream as a single token.
                script = scanner.useDelimiter("\\A").next();
                stream.close();
            } catch (IOException e) {
                ErrorLogger.log(e);
                // Only close can throw here, and that happens after the script was read, so the
                // full script still runs below.
                break label60;
            } finally {
                scanner.close();
            }

            // String.split drops trailing empty strings, so a final ';' adds no empty statement.
            // Any ';' inside a statement's text is also treated as a separator.
            statements = script.split(";");
            int count = statements.length;

            for (int index = 0; index < count; ++index) {
                database.execSQL(statements[index]);
                AppLog.forest.debug(statements[index]);
            }

            return;
        }

        statements = script.split(";");
        int count = statements.length;

        for (int index = 0; index < count; ++index) {
            database.execSQL(statements[index]);
            AppLog.forest.debug(statements[index]);
        }

    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        this.executeScript(R.raw.database_v10, database);
        AppLog.forest.info("Banco de dados criado!");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every old version up to 10 reruns the full version-10 script against the existing
        // database.
        if (oldVersion <= 10) {
            this.executeScript(R.raw.database_v10, database);
        }

        AppLog.forest.info("Banco de dados atualizado!");
    }
}
