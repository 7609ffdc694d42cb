package app.holders;

import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;

import com.jalderex.core.domain.entity.account.response.UserResponse;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

public final class UserResponseHandler implements Consumer {
    public static final UserResponseHandler userHandler = new UserResponseHandler(0);

    public static final UserResponseHandler otherHandler = new UserResponseHandler(1);

    public final int kind;

    @Override
    public final void accept(Object obj) {
        // Kind 0 expects a UserResponse and every other kind a Unit. An argument of the wrong type
        // throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                UserResponse userKt = (UserResponse) obj;
                ZapApplicationLegacy zapApplicationLegacy = ZapApplicationLegacy.instance;
                return;
            default:
                Unit value = (Unit) obj;
                return;
        }
    }

    public UserResponseHandler(int kind) {
        this.kind = kind;
    }
}
