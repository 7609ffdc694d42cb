/*
 * Shows a listings screen for a DeduplicationData that arrives in the intent extra
 * "DEDUPLICATION_DATA", which the static launch helper sets. On first creation onCreate sets up
 * the toolbar, reads the data, builds a plural header, adds a fragment from the injected factory
 * and starts the shared view model's initial load. When the activity is recreated it reuses the
 * restored fragment and skips the load. Up and back navigation both end in onBackPressed, which
 * records a close action from the view model's listings before finishing.
 */
package br.com.jalrelix.imoveis.resultpage.deduplication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.jallelin.resultpage.ListingsFragment
import com.jallelin.resultpage.SharedListingsViewModel
import com.jallelin.resultpage.domain.ActionType
import com.jallelin.resultpage.domain.DeduplicationData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resultpage.ListingsFragmentFactory
import resultpage.R

/**
 * Activity that shows a ListingsFragment with the listings of a DeduplicationData.
 */
class DeduplicationActivity : AppCompatActivity() {
    private val fragmentFactory by inject<ListingsFragmentFactory>()
    /**
     * Scoped to this activity by Koin, so it outlives configuration changes and still holds the
     * listings that onBackPressed reports.
     */
    private val viewModel by viewModel<SharedListingsViewModel>()
    private var listingsFragment: ListingsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.deduplication_activity)
        (findViewById<Toolbar>(R.id.toolbar)).run {
            setSupportActionBar(this)
        }
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.other_advertisers)
        }

        // After recreation the fragment manager restores the fragment, so this lookup prevents
        // adding a second one and reloading the data.
        listingsFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? ListingsFragment
        if (listingsFragment == null) {
            // The cast has no null fallback, so the activity depends on being started with the
            // extra that launch puts in.
            val data = intent.extras?.get("DEDUPLICATION_DATA") as DeduplicationData
            // The count is passed twice: once to pick the plural form and once as the format
            // argument, so 3 listings pick the plural form filled with 3.
            val headerText = resources.getQuantityString(R.plurals.deduplication_header,
                data.listingsCount,
                data.listingsCount)
            val fragment = fragmentFactory.createFragment(
                isSearchEnabled = true,
                deduplicationMessage = headerText
            )
            listingsFragment = fragment
            // The commit goes through even if state was already saved, at the cost of the add
            // possibly not being restored.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
            // This runs only on first creation; a recreated activity keeps the data already loaded
            // in the view model.
            viewModel.initialLoad(data)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through the same back path, so the close action is tracked once for
        // either kind of exit.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.run {
            // Records a close with page 1 and the current list size as the count, e.g. 4
            // listings give totalCount 4.
            analyticsRepository.trackListingsAction(
                listings = this.listings,
                currentPage = 1,
                totalCount = this.listings.size,
                actionType = ActionType.CLOSE
            )
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, data: DeduplicationData) {
            val intent = Intent(context, DeduplicationActivity::class.java).apply {
                // Android requires this flag when the context passed in is not an Activity, for
                // example an application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // This key must match the one onCreate reads.
                putExtra("DEDUPLICATION_DATA", data)
            }
            context.startActivity(intent)
        }
    }
}
