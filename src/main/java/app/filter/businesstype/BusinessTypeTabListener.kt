/*
 * Forwards a TabLayout selection to the fragment by tab position and ignores reselect and
 * unselect.
 */
package app.filter.businesstype

import com.google.android.material.tabs.TabLayout
import com.jalderex.filter.businesstype.view.BusinessTypeSelectorFragment

class BusinessTypeTabListener(

    private val fragment: BusinessTypeSelectorFragment

) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) { }

    override fun onTabUnselected(tab: TabLayout.Tab?) { }

    override fun onTabSelected(tab: TabLayout.Tab?) {

        // A null tab selects position 0.
        val position = tab?.position ?: 0
        this.fragment.selectTab(position)
    }

}
