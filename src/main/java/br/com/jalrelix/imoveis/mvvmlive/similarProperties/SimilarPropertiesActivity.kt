/*
 * Shows listings similar to one listing in a pager. It asks the view model for recommendations by
 * the listing id from the intent and rebuilds the pager's adapter each time the list arrives.
 */
package br.com.jalrelix.imoveis.mvvmlive.similarProperties

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.listeners.ListingDetailViewModel
import app.similar.SimilarPropertiesAdapter
import app.ui.adapters.ClickDispatcher
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import org.koin.android.ext.android.inject

/**
 * Listings similar to the one in ID_LISTING_V4, one SimilarPropertiesFragment per page. Opened
 * after a lead was sent from a listing; the toolbar's back records the exit and closes it.
 */
class SimilarPropertiesActivity : AppCompatActivity() {

    val analyticsTracking: AnalyticsTracking by inject()
    private val viewModel: ListingDetailViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_similar_properties)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Up clicks go to a ClickDispatcher built on this activity.
        toolbar.setNavigationOnClickListener(ClickDispatcher(this))

        val pager = findViewById<ViewPager>(R.id.similar_pager)
        // Observed with the activity as owner; every new list replaces the adapter, so the pages
        // always match the latest emission.
        viewModel.similarListings.observe(this) { properties ->
            pager.adapter = SimilarPropertiesAdapter(supportFragmentManager, properties)
        }
        // A missing extra becomes an empty id.
        viewModel.loadRecommendation(intent.getStringExtra("ID_LISTING_V4") ?: "")
    }
}
