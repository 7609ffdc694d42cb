package com.jalderex.proposal.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources2.R

/**
 * The text is unstyled, so it takes whatever text style the calling slot provides.
 */
val writeHereLambda: @Composable () -> Unit =
    {
        Text(
            text = stringResource(R.string.transaction_write_here)
        )
    }

val spaciousApartmentExampleLambda: @Composable () -> Unit =
    {
        Text(
            text = stringResource(R.string.transaction_need_spacious_apartment_example)
        )
    }
