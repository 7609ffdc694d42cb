/*
 * Static helpers that pass a content description or tooltip text to a SupportMenuItem and return
 * the MenuItem its setter returns, so calls can be chained.
 */
package app.menu.compat;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompatKt {
    public static final MenuItem setContentDescription(final SupportMenuItem supportMenuItem, final CharSequence charSequence) {
        return supportMenuItem.setContentDescription(charSequence);
    }

    public static final MenuItem setTooltipText(final SupportMenuItem supportMenuItem, final CharSequence charSequence) {
        return supportMenuItem.setTooltipText(charSequence);
    }
}
