/*
 * Holds one SQL string and serves it to three callback roles. As a database operation it executes
 * that string and then deletes every event row whose num_attempts is 16 or more, returning null.
 * As an interpolator and as a feature callback it forwards the string together with the input
 * value.
 */
package app.adapters;

import android.database.sqlite.SQLiteDatabase;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;

import app.logging.LogTag;

import app.storage.DatabaseHolder;

public final class EventCleanupTask implements Interpolator, FeatureManager.Callback, DatabaseHolder.Operation {
    public final String statement;

    /**
     * Both branches store the string unchanged, so the int argument has no effect on the instance.
     */
    public EventCleanupTask(String str, int i) {
        switch (i) {
            default:
                this.statement = str;
                return;
            case 1:
                this.statement = str;
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.statement;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        LogTag logTag = DatabaseHolder.database;
        database.compileStatement(str).execute();
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final float getInterpolation(float input) {
        return Transition.f(this.statement, input);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        FacebookException.a(this.statement, enabled);
    }

}
