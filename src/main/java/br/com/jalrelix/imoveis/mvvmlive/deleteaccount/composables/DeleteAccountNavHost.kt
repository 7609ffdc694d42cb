/*
 * Builds the account-deletion flow: a themed column holds a top bar with the title and a close
 * button, and under it a body chosen from the view model's state. Each new state value recomposes
 * the body into the matching screen, so the view model drives every transition. The body's
 * callbacks either call back into the view model or invoke finish to leave the flow.
 */
package br.com.jalrelix.imoveis.mvvmlive.deleteaccount.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme5.AppColors
import br.com.jalrelix.aluguel.R
import deleteaccount.DeleteAccountState
import deleteaccount.DeleteAccountViewModel
import br.com.jalrelix.imoveis.mvvmlive.deleteaccount.theme.DeleteAccountTheme
import theme.Spacing
import theme.TextSizes

@Composable
fun DeleteAccountNavHost(viewModel: DeleteAccountViewModel, finish: () -> Unit) {
    DeleteAccountTheme(AppColors.colors) {
        Column(verticalArrangement = Arrangement.Top) {
            TopAppBar(backgroundColor = MaterialTheme.colors.onPrimary) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.delete_account),
                        modifier = Modifier
                            .padding(start = Spacing.Md),
                        color = MaterialTheme.colors.secondary,
                        fontSize = TextSizes.SubtitleTextSize,
                        fontWeight = FontWeight.Bold
                    )

                    // The close button and RequestReceivedScreen receive the same finish callback,
                    // so both exits leave the flow the same way.
                    IconButton(onClick = finish) { ComposableSingletons.closeIcon() }
                }
            }

            // observeAsState without an initial value yields null until the LiveData first holds a
            // value; null falls to the else branch and renders an empty body under the top bar.
            when (viewModel.state.observeAsState().value) {
                DeleteAccountState.Active -> DeleteAccountScreen {
                    viewModel.deleteAccount()
                }
                DeleteAccountState.Deleted -> RequestReceivedScreen(onClick = finish)
                // Retry does not repeat the deletion itself: it posts Active so the confirmation
                // screen is shown again, and postValue applies the change later on the main
                // thread, not during this click.
                DeleteAccountState.Failed -> ErrorScreen {
                    viewModel.mutableState.postValue(DeleteAccountState.Active)
                }
                // Initial shows LoadingScreen, so while the state is Initial neither the confirm
                // nor the retry action is on screen.
                DeleteAccountState.Initial -> LoadingScreen()
                else -> {}
            }

        }
    }
}
