/*
 * Shows one suggestion by giving the view the item, its title as the name, and the remove
 * callback.
 */
package autocomplete

import androidx.recyclerview.widget.RecyclerView
import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.view.item.AutoCompleteItemView
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

internal class AutoCompleteItemHolder(val view: AutoCompleteItemView, val config: Config? = null) : RecyclerView.ViewHolder(view) {

    /**
     * bind does not read config.
     */
    fun bind(item: SuggestionItem, onRemoveItemTouched: (SuggestionItem) -> Unit) {
        view.item = item
        view.name = item.title
        view.setOnRemoveItemClicked(onRemoveItemTouched)
    }
}
