/*
 * Feeds a pager with one SimilarPropertiesFragment per property. Each fragment receives its
 * property as a Parcelable argument under the key "pdp".
 */
package app.similar

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesFragment

class SimilarPropertiesAdapter(
    manager: FragmentManager,
    private var properties: List<ImovelBase>
) : FragmentPagerAdapter(manager) {

    override fun getCount(): Int = properties.size

    /**
     * Each call builds a new fragment. FragmentPagerAdapter calls this only when the manager holds
     * no fragment for the position, and position must be below getCount.
     */
    override fun getItem(position: Int): Fragment {
        val image = properties[position]
        val bundle = Bundle().apply { putParcelable("pdp", image) }
        val fragment = SimilarPropertiesFragment()
        fragment.arguments = bundle
        return fragment
    }
}
