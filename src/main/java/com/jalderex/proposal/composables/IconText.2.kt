package com.jalderex.proposal.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import resources2.R

/**
 * Shows text with an optional info icon. With a null drawable only the text is drawn, and no
 * dialog state is created.
 */
@Composable
fun IconText(
    text: String,
    @DrawableRes drawable: Int? = null,
    fontWeight: FontWeight = FontWeight.Normal,
    isStrikeThrough: Boolean = false
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            fontWeight = fontWeight,
            style = if (isStrikeThrough) TextStyle(textDecoration = TextDecoration.LineThrough) else TextStyle(),
        )
        drawable?.let {
            // This state is remembered inside the let, so it leaves composition when drawable
            // becomes null. The dialog flag then starts again as false.
            var showIPTUWarningDialog by remember { mutableStateOf(false) }
            Box {
                // The icon's touch area is fixed at 30 by 30 dp, whatever the image size.
                IconButton(
                    onClick = { showIPTUWarningDialog = true },
                    modifier = Modifier
                        .height(30.dp)
                        .width(30.dp)
                ) {
                    Image(
                        painter = painterResource(it),
                        contentDescription = stringResource(R.string.transaction_proposal_icon_info_content_description)
                    )
                }

                // Both dismissal paths set the flag back to false. Without that the dialog would
                // stay on screen, since nothing else closes it.
                if (showIPTUWarningDialog) {
                    AlertDialog(
                        onDismissRequest = {
                            showIPTUWarningDialog = false
                        },
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    showIPTUWarningDialog = false
                                },
                                content = {
                                    Text(
                                        text = stringResource(R.string.transaction_iptu_cond_price_dialog_ok_button_caption),
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            )
                        },
                        text = {
                            Text(stringResource(R.string.transaction_iptu_cond_price_dialog))
                        }
                    )
                }
            }
        }
    }
}
