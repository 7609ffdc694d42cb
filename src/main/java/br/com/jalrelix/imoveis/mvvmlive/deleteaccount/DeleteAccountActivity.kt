/*
 * Entry activity for account deletion: it renders DeleteAccountNavHost with a Koin-provided view
 * model and closes itself when the host calls back to exit.
 */
package br.com.jalrelix.imoveis.mvvmlive.deleteaccount

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import br.com.jalrelix.imoveis.mvvmlive.deleteaccount.composables.DeleteAccountNavHost
import deleteaccount.DeleteAccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DeleteAccountActivity : ComponentActivity() {

    /**
     * Koin resolves this lazily, on first access inside setContent.
     */
    private val viewModel by viewModel<DeleteAccountViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            DeleteAccountNavHost(viewModel) {
                finish()
            }
        }
    }

}
