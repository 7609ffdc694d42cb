/*
 * LiveData observer that casts each emitted value to a Throwable and passes it to ErrorLogger.log,
 * exposed as one shared stateless INSTANCE.
 */
package app.filters;

import androidx.lifecycle.Observer;

import br.com.jalrelix.imoveis.ui.activities.LegacyFiltersActivity;

import logging.ErrorLogger;

public final class ErrorLogObserver implements Observer {
    public static final ErrorLogObserver INSTANCE = new ErrorLogObserver();

    @Override
    public final void onChanged(Object t) {
        Throwable th = (Throwable) t;
        int i = LegacyFiltersActivity.defaultFlag;
        ErrorLogger.log(th);
    }
}
