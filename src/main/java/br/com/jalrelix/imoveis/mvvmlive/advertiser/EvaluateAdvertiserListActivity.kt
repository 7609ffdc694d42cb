package br.com.jalrelix.imoveis.mvvmlive.advertiser

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.ContactedHeaderAdapter
import app.contacts.ContactedListingAdapter
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity
import com.jalderex.core.domain.interactor.advertiser.GetContactedListingsInteractor
import org.koin.android.ext.android.inject

class EvaluateAdvertiserListActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE_EVALUATE = 0
    }

    var recyclerView: RecyclerView? = null
    var emptyView: TextView? = null

    val listingsInteractor: GetContactedListingsInteractor by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluate_advertiser_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            title = getString(R.string.evaluate_advertisers)
        }

        emptyView = findViewById(R.id.textview_no_results)

        recyclerView = findViewById(R.id.recycler_view_contacted)
        recyclerView?.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Loaded in onResume rather than onCreate, so the list is rebuilt after returning from an
     * evaluation and listings already evaluated drop out.
     */
    override fun onResume() {
        super.onResume()
        // A null result and a list with nothing left to evaluate both end with the empty view
        // shown.
        val listings = listingsInteractor.execute()?.filter { !it.isEvaluated }
        if (listings != null) {
            val contactedHeaderAdapter = ContactedHeaderAdapter()
            val contentListingAdapter = ContactedListingAdapter(this,
                listings,
                { item ->
                    val intent = Intent(this, EvaluateAdvertiserActivity::class.java).apply {
                        putExtra("EXTRA_CONTACTED_LISTING", item)
                        // This subject reaches the evaluation screen's tracking event, marking
                        // that it was opened from this list.
                        putExtra("EXTRA_SUBJECT", "EVALUATION LIST")
                    }
                    startActivity(intent)
                }, { idListing ->
                    val intentPdp = Intent(this, PdpActivity::class.java)
                    // The listing detail screen is opened with the listing id under this key.
                    intentPdp.putExtra("ID_LISTING_V4", idListing)
                    startActivity(intentPdp)
                })
            // A fresh adapter is set on every resume, with the header placed above the listings.
            recyclerView?.adapter = ConcatAdapter(contactedHeaderAdapter, contentListingAdapter)
            if (listings.isEmpty()) emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.VISIBLE
        }
    }
}
