/*
 * Mirrors chip selection into the fragment's ratingOptions: selecting stores reasons[index] under
 * that index and deselecting removes the index, so chip order must match the reasons list.
 */
package app.contacts

import app.labels.EvaluateLabel
import br.com.jalrelix.imoveis.mvvmlive.advertiser.EvaluateAdvertiserFragment
import com.adroitandroid.chipcloud.ChipListener

class ChipSelectionListener(private val reasons: List<EvaluateLabel>, private val fragment: EvaluateAdvertiserFragment) : ChipListener {
    override fun chipSelected(index: Int) {
        fragment.ratingOptions[index] = reasons[index]
    }

    override fun chipDeselected(index: Int) {
        fragment.ratingOptions.remove(index)
    }
}
