/*
 * Hosts a NavHostFragment, sets the bound toolbar as the action bar and reports each destination
 * change to a NavDestinationListener built on this activity.
 */
package br.com.jalrelix.imoveis.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.jalrelix.aluguel.R
import databinding.ActivityMainNavBinding
import listeners.NavDestinationListener

/**
 * Hosts the account screens' navigation graph (login, sign-up, passwords). Opened by the
 * route_login link; the login screens finish it with their result.
 */
class MainNavActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainNavBinding

    /**
     * Looked up on every access. The cast needs nav_host_fragment to be in the layout, so use it
     * only after setContentView.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
    }

    // On the first screen the close icon leaves the account flow.
    override fun onSupportNavigateUp(): Boolean {
        // navigateUp is false when nothing is left to pop, and then the activity finishes;
        // returning true always marks up as handled.
        if (!navController.navigateUp()) finish()
        return true
    }
}
