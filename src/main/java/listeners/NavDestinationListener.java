/*
 * On each navigation change, reconfigures the activity's action bar and toolbar from the new
 * destination's id. The home button is enabled as an up indicator tinted with the primary color: a
 * close icon on the login select screen and a back icon elsewhere. The toolbar is then made
 * visible or invisible by an id list, and its title is cleared on the login select, Facebook
 * register and temporary password screens. Each action bar step is skipped when the activity has
 * no action bar, while an unset binding throws.
 */
package listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.navigation.MainNavActivity;

import databinding.ActivityMainNavBinding;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the action bar and toolbar of {@link MainNavActivity} for each destination.
 */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainNavActivity activity;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        MainNavActivity activity = this.activity;
        int id = destination.getId();
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        ActionBar supportActionBar1 = activity.getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayHomeAsUpEnabled(true);
        }
        // Example: destination loginSelectFragment gives ic_base_close, and any other id gives
        // ic_base_back.
        int icon = ArraysKt.contains(new Integer[]{Integer.valueOf(R.id.loginSelectFragment)}, Integer.valueOf(id))
                ? R.drawable.ic_base_close : R.drawable.ic_base_back;
        ActionBar supportActionBar2 = activity.getSupportActionBar();
        if (supportActionBar2 != null) {
            Drawable drawable = ContextCompat.getDrawable(activity, icon);
            Drawable tinted;
            if (drawable == null) {
                tinted = null;
            } else {
                // mutate gives this drawable its own state, so the tint does not change other uses
                // of the same resource.
                drawable.mutate();
                int color = ContextCompat.getColor(activity, R.color.primary);
                tinted = DrawableCompat.wrap(drawable).mutate();
                // SRC_IN keeps the icon's shape and replaces its color with the primary color.
                tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            // When the drawable is missing, null is passed, and the action bar then uses the
            // theme's default indicator.
            supportActionBar2.setHomeAsUpIndicator(tinted);
        }
        int id1 = destination.getId();
        // The id list here is empty, so contains returns false and the else branch shows the
        // toolbar.
        if (ArraysKt.contains(new Integer[0], Integer.valueOf(id1))) {
            ActionBar unused = null;
            ActivityMainNavBinding binding = activity.binding;
            if (binding == null) {
                // An unset binding throws UninitializedPropertyAccessException naming "binding".
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 4 is View.INVISIBLE, which hides the toolbar but keeps its layout space.
            binding.toolbarLayout.toolbar.setVisibility(4);
        } else {
            ActivityMainNavBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE.
            binding.toolbarLayout.toolbar.setVisibility(0);
        }
        int id2 = destination.getId();
        if (ArraysKt.contains(new Integer[]{R.id.loginSelectFragment, R.id.registerFacebookFragment,
                R.id.temporaryPasswordFragment}, Integer.valueOf(id2))) {
            ActivityMainNavBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clears the title only for these three screens, and other destinations keep the title
            // they already had.
            binding.toolbarLayout.toolbar.setTitle("");
        }
    }

    public NavDestinationListener(MainNavActivity activity) {
        this.activity = activity;
    }
}
