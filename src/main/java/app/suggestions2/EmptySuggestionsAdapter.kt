/*
 * Shows one fixed empty-suggestions row in a RecyclerView, with nothing to bind.
 */
package app.suggestions2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import recycler.BannerViewHolder

class EmptySuggestionsAdapter : RecyclerView.Adapter<BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_autocomplete_empty_suggestions, parent, false)

        return BannerViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count is always one, so the empty layout appears exactly once whatever the
        // surrounding data.
        return 1
    }

    /**
     * The inflated layout is static, so binding has nothing to do.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) = Unit
}
