/*
 * Observer that casts each emitted value to Throwable and passes it to ErrorLogger.log; INSTANCE
 * is one shared, reusable instance.
 */
package app.map;

import androidx.lifecycle.Observer;

import br.com.jalrelix.imoveis.mvvmlive.map.MapFragment;

import logging.ErrorLogger;

public final class ErrorObserver implements Observer {
    public static final ErrorObserver INSTANCE = new ErrorObserver();

    @Override
    public void onChanged(Object obj) {
        Throwable it = (Throwable) obj;
        ErrorLogger.log(it);
    }
}
