/*
 * Shows the details of one scheduled visit: its date, its hour and its address, with a cancel
 * button. ScheduleInfoScreen reads everything from a SendScheduleInfo. Its isViewInfoMode flag
 * picks between two layouts. When the flag is false, it adds a confirmation icon, a success title
 * and a divider above the details. Each detail row is drawn by ScheduleInfoItem, which resolves
 * the resource ids it is given. The cancel button sits over the details column in the same Box and
 * hands the schedule's id back to the caller through onCancel.
 */
package com.jalderex.rentalsscheduler.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import datetime.formatHour
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import resources2.R.drawable as DrawableResources
import resources2.R.string as StringResources
import scheduler.ui.SendScheduleInfo
import app.theme.AppDimens
import app.theme.AppFontSizes

/**
 * Draws one detail row: an icon on the left and, beside it, a column with a plain title above a
 * bold value. The icon and both texts share the same horizontal padding, so the gap between the
 * icon and the text, and the indent of the text, match on every row. The drawable and string
 * arguments are resource ids that are resolved during composition, while textInfo is shown exactly
 * as given.
 */
@Composable
fun ScheduleInfoItem(
    @DrawableRes imageDrawable: Int,
    @StringRes contentDescription: Int,
    @StringRes title: Int,
    textInfo: String,
) {
    Row(
        modifier = Modifier.padding(top = AppDimens.mediumPadding),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = imageDrawable),
            contentDescription = stringResource(id = contentDescription),
            modifier = Modifier.padding(horizontal = AppDimens.mediumPadding),
        )
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(id = title),
                modifier = Modifier.padding(horizontal = AppDimens.mediumPadding),
                fontSize = AppFontSizes.bodySize,
            )
            Text(
                text = textInfo,
                modifier = Modifier.padding(horizontal = AppDimens.mediumPadding),
                fontSize = AppFontSizes.bodySize,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
fun ScheduleInfoScreen(info: SendScheduleInfo, onCancel: (String) -> Unit) {
    // The Column and the OutlinedButton are both children of this Box, so the button can be
    // aligned to the bottom center of the screen on its own while the Column fills the same area
    // from the top.
    Box(
        modifier = Modifier
            .testTag("schedule-info-screen-tag")
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The confirmation icon and title appear only when isViewInfoMode is false; in
                // view mode the header is just the description text below.
                if (!info.isViewInfoMode) {
                    Image(
                        painter = painterResource(id = DrawableResources.ic_confirm),
                        contentDescription = stringResource(id = StringResources.schedule_content_description_successfully),
                        modifier = Modifier.padding(
                            top = AppDimens.xLargePadding,
                        ),
                    )
                    Text(
                        text = stringResource(id = StringResources.schedule_successfully_schedule),
                        modifier = Modifier.padding(
                            top = AppDimens.mediumPadding,
                        ),
                        fontSize = AppFontSizes.titleSize,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                }
                // The same Text slot shows one of two strings chosen by isViewInfoMode, so both
                // modes keep the same padding and alignment.
                Text(
                    text = stringResource(
                        id = if (info.isViewInfoMode) {
                            StringResources.schedule_visit_info_mode
                        } else {
                            StringResources.schedule_visit_scheduled_mode
                        },
                    ),
                    modifier = Modifier.padding(all = AppDimens.mediumPadding),
                    fontSize = AppFontSizes.bodySize,
                    textAlign = TextAlign.Center,
                )
            }

            // The divider also belongs to the confirmation layout only, so in view mode the detail
            // rows follow the header directly.
            if (!info.isViewInfoMode) {
                Divider(
                    modifier = Modifier.padding(
                        horizontal = AppDimens.mediumPadding,
                        vertical = AppDimens.xLargePadding,
                    ),
                    color = Color.LightGray,
                    thickness = 1.dp,
                )
            }

            // info.date must be an ISO-8601 date-time with an offset, or OffsetDateTime.parse
            // throws during composition. The pattern prints the date in the string's own offset
            // with no conversion to the device zone: two-digit day and month, then a four-digit
            // year, all separated by slashes.
            ScheduleInfoItem(
                imageDrawable = DrawableResources.ic_calendar,
                contentDescription = StringResources.schedule_content_description_date,
                title = StringResources.schedule_content_date,
                textInfo = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    .format(OffsetDateTime.parse(info.date)),
            )

            // The hour row formats the same date string that the date row parses, so both rows
            // always describe one instant.
            ScheduleInfoItem(
                imageDrawable = DrawableResources.ic_hour,
                contentDescription = StringResources.schedule_content_description_hour,
                title = StringResources.schedule_content_hour,
                textInfo = formatHour(info.date),
            )

            ScheduleInfoItem(
                imageDrawable = DrawableResources.ic_map,
                contentDescription = StringResources.schedule_content_description_address,
                title = StringResources.schedule_content_address,
                textInfo = info.address,
            )
        }

        // remember keys the click lambda on onCancel and info, so a new lambda is built only when
        // one of them changes. Each click passes the current info.id to the caller.
        OutlinedButton(
            onClick = remember(onCancel, info) { { onCancel(info.id) } },
            modifier = Modifier
                .padding(
                    start = AppDimens.xLargePadding,
                    end = AppDimens.xLargePadding,
                    bottom = AppDimens.mediumPadding,
                )
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter),
            shape = RoundedCornerShape(size = 10.dp),
            border = BorderStroke(2.dp, MaterialTheme.colors.primary),
            content = {
                Text(
                    text = stringResource(id = StringResources.schedule_cancel),
                    color = MaterialTheme.colors.primary,
                    fontSize = AppFontSizes.bodySize,
                )
            },
        )
    }
}
