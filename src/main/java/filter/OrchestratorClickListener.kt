/*
 * One listener class serves both buttons, told apart by the code given at construction.
 */
package filter

import android.view.View
import com.jalderex.filter.orchestrator.OrchestratorFragment

/**
 * The orchestrator's buttons: code 0 applies the filters, code 1 clears them.
 */
internal class OrchestratorClickListener(
    private val fragment: OrchestratorFragment,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any code other than 0 or 1 ignores the click, and the clicked view is never read.
        when (code) {
            0 -> fragment.applyFilters()
            1 -> fragment.clearFilters()
        }
    }
}
