/*
 * Hosts the filter screen by inflating a container layout with a toolbar and placing one
 * OrchestratorFragment in it. Toolbar actions are routed to that fragment. onCreate stores the
 * fragment in orchestratorFragment, and the apply menu item reaches the fragment only through that
 * field. The home button closes the activity.
 */
package br.com.jalrelix.imoveis.filter.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.jalderex.filter.orchestrator.OrchestratorFragment
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import resources.R
import tracking2.EventTracker

class FilterActivity : AppCompatActivity() {

    private var orchestratorFragment: OrchestratorFragment? = null
    private val repository: EventTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Filter_Theme)
        setContentView(R.layout.activity_filter_container)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // If setSupportActionBar throws, the error is logged and swallowed so the screen still
        // opens. The supportActionBar calls below then do nothing if no bar was set.
        try {
            setSupportActionBar(toolbar)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_gray_47)

        // newInstance also loads the Koin module that a restored fragment needs for its view model.
        val newFragment = OrchestratorFragment.newInstance(repository)
        // After a configuration change the fragment manager already holds the restored fragment,
        // so that one is reused and the freshly built one is discarded.
        val fragment = supportFragmentManager
            .findFragmentById(R.id.fragment_filter_container) as? OrchestratorFragment
            ?: newFragment
        // A reused fragment is already attached, so it is added only when it is new, which avoids
        // adding it to the container twice.
        if (!fragment.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_filter_container, fragment)
                .commit()
        }
        orchestratorFragment = fragment
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps items from being duplicated if the menu is created again.
        menu.clear()
        menuInflater.inflate(R.menu.menu_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_apply_filter -> orchestratorFragment?.applyFilters()
        }
        // Every item, including unknown IDs, is reported as handled, so the superclass handler
        // never sees them.
        return true
    }

    companion object {

        /**
         * Lets Java callers write FilterActivity.createIntent(context) without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, FilterActivity::class.java)
    }
}
