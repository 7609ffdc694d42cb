/*
 * An RxJava Consumer whose behaviour depends on kind, with three shared instances for kinds 0, 1
 * and 2. Kind 1 passes the throwable to ErrorLogger.log. Kinds 0 and 2 cast the argument and read
 * a static value, making no other call.
 */
package app.holders;

import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;
import br.com.jalrelix.imoveis.ui.activities.MainActivity;

import com.jalderex.core.domain.entity.account.response.UserResponse;

import logging.ErrorLogger;

import io.reactivex.functions.Consumer;

public final class ThrowableHandler implements Consumer {
    public static final ThrowableHandler throwableHandler = new ThrowableHandler(0);

    public static final ThrowableHandler throwableLogger = new ThrowableHandler(1);

    public static final ThrowableHandler userHandler = new ThrowableHandler(2);

    public final int kind;

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 1 need a Throwable and every other kind a UserResponse. A mismatched
        // argument throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                ZapApplicationLegacy zapApplicationLegacy = ZapApplicationLegacy.instance;
                return;
            case 1:
                ErrorLogger.log((Throwable) obj);
                return;
            default:
                UserResponse userKt = (UserResponse) obj;
                float mapZoomLevel = MainActivity.mapZoomLevel;
                return;
        }
    }

    public ThrowableHandler(int kind) {
        this.kind = kind;
    }
}
