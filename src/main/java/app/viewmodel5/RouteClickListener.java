/*
 * Handles two kinds of clicks, with one shared instance for each. Kind 0 opens the login route: it
 * reads the route string resource, parses it as a Uri and starts an ACTION_VIEW Intent from the
 * view's context. Any other kind passes the view to TagManagerUtil.onNotNowClick.
 */
package app.viewmodel5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import br.com.jalrelix.imoveis.mvvmlive.favorite.FavoriteFragment;
import br.com.jalrelix.imoveis.util.TagManagerUtil;

import br.com.jalrelix.aluguel.R;

public final class RouteClickListener implements View.OnClickListener {
    public static final RouteClickListener LOGIN_CLICK = new RouteClickListener(0);
    public static final RouteClickListener TAG_CLICK = new RouteClickListener(1);
    public final int kind;

    public RouteClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            default: {
                TagManagerUtil.onNotNowClick(view);
                return;
            }
            case 0: 
        }
        int initialState = FavoriteFragment.INITIAL_STATE;
        Context context = view.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String route = context.getString(R.string.route_login);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(route, "context.getString(R.string.route_login)");
        Intent intent = new Intent();
        // The Intent names no component, so the system resolves it by the Uri and the action
        // alone.
        intent.setData(Uri.parse(route));
        intent.setAction("android.intent.action.VIEW");
        context.startActivity(intent);
    }
}
