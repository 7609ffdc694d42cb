/*
 * Shows a heading that confirms the delete-account request was received, with a description below
 * it. The content is stacked at its natural size inside Lg padding and paints no background,
 * unlike the error and loading screens.
 */
package br.com.jalrelix.imoveis.mvvmlive.deleteaccount.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.jalrelix.aluguel.R
import theme.Spacing
import theme.TextSizes

@Composable
fun RequestReceivedScreen(onClick: () -> Unit){
    // `wrapContentSize` sizes the Column to its two texts, and the Lg padding is then added around
    // them.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(Spacing.Lg),
        verticalArrangement = Arrangement.Top
    ) {
        // Bottom padding of Md is the only gap between the heading and the description.
        Text(
            text = stringResource(R.string.delete_account_received),
            modifier = Modifier.padding(bottom = Spacing.Md),
            fontSize = TextSizes.HeadingTextSize
        )

        Text(
            text = stringResource(R.string.delete_account_received_desc),
            fontSize = TextSizes.BodyTextSize
        )
    }
}
