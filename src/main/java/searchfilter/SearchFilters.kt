package searchfilter

import app.json.CollectionUtils
import com.jalderex.core.domain.entity.filters.Suggestion
import search.model.Filter

/** The search filter that these query arguments and saved suggestions describe. */
fun Map<String, String>.toSearchFilter(suggestions: List<Suggestion>): Filter =
    CollectionUtils.toSearchFilter(this, suggestions)
