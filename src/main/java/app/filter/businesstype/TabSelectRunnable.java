/*
 * Selects the tab at tabIndex in the fragment's TabLayout when run, and does nothing if the layout
 * is null or has no tab there.
 */
package app.filter.businesstype;

import com.google.android.material.tabs.TabLayout;
import com.jalderex.filter.businesstype.view.BusinessTypeSelectorFragment;

public final class TabSelectRunnable implements Runnable {
    public final BusinessTypeSelectorFragment fragment;
    public final int tabIndex;

    @Override // java.lang.Runnable
    public final void run() {
        BusinessTypeSelectorFragment businessTypeSelectorFragment = this.fragment;
        int i = this.tabIndex;
        TabLayout tabLayout = businessTypeSelectorFragment.getResourceProvider().getTabLayout();
        if (tabLayout != null) {
            // getTabAt gives null for an index below zero or past the last tab, so such an index
            // is skipped instead of thrown.
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    }

    public TabSelectRunnable(BusinessTypeSelectorFragment businessTypeSelectorFragment, int tabIndex) {
        this.fragment = businessTypeSelectorFragment;
        this.tabIndex = tabIndex;
    }
}
