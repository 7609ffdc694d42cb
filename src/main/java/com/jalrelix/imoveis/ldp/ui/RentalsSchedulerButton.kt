/*
 * Shows a button for scheduling a rental visit to a listing. Dependencies come from Koin. The
 * ScheduleInfo, built from the local user profile and the listing, is held in Compose state
 * together with a load flag. Scheduler.init receives a LoginNavigator that wraps an
 * activity-result launcher. When login returns RESULT_OK, the info is rebuilt with the now-known
 * user and the flag is set, and ScheduleButton receives both state holders.
 */
package com.jalrelix.imoveis.ldp.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.listing.navigation.LoginNavigator
import app.theme5.AppColors
import com.jalderex.core.Portal
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.ui.ScheduleButton
import com.jalderex.scheduler.Scheduler
import org.koin.androidx.compose.inject
import proposal.ProposalUi
import integration.AnalyticsRepository
import integration.RentalsSchedulerRepository
import integration.UserPreferencesRepository

@Composable
fun RentalsSchedulerButton(listing: Listing) {
    val userPreferencesRepository: UserPreferencesRepository by inject()
    val rentalsSchedulerRepository: RentalsSchedulerRepository by inject()
    // Kept as a Lazy rather than a delegated property, so createScheduleInfo can resolve the
    // interactor itself through value each time it builds info.
    val localUserProfileInteractor: Lazy<LocalUserProfileInteractor> = inject()
    val analyticsRepository: AnalyticsRepository by inject()
    val proposalUi: ProposalUi by inject()

    // remember keeps this first snapshot across recompositions; it is replaced only in the login
    // callback below.
    val scheduleInfoState = remember { mutableStateOf(listing.createScheduleInfo(localUserProfileInteractor)) }
    val shouldLoadScheduleInfoState = remember { mutableStateOf(false) }
    val requestLoginActivityLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The flag is set before the info is replaced, so both hold their new values when
            // ScheduleButton next reads them.
            shouldLoadScheduleInfoState.value = true
            scheduleInfoState.value = listing.createScheduleInfo(localUserProfileInteractor)
        }
    }

    // Runs on every recomposition, since it is not wrapped in remember or an effect.
    Scheduler.init(
        rentalsSchedulerRepository = rentalsSchedulerRepository,
        navigationProvider = LoginNavigator(requestLoginActivityLauncher),
        colors = AppColors.colors,
        userPreferencesRepository = userPreferencesRepository,
        analytics = analyticsRepository
    )

    ScheduleButton(
        scheduleInfo = scheduleInfoState,
        shouldLoadScheduleInfo = shouldLoadScheduleInfoState,
        resourceProvider = proposalUi
    )
}

/**
 * A null receiver still yields a ScheduleInfo, with empty listing fields and an empty address.
 * Missing profile values also become empty strings.
 */
internal fun Listing?.createScheduleInfo(
    localUserProfileInteractor: Lazy<LocalUserProfileInteractor>
): ScheduleInfo {
    val localUserProfile = localUserProfileInteractor.value.execute()
    // Both origin fields use the same uppercased portal source. The transaction type is fixed to
    // rental, and the date and id start unset.
    return ScheduleInfo(
        accountId = localUserProfile?.uuid.orEmpty(),
        advertiserId = this?.advertiserId.orEmpty(),
        name = localUserProfile?.name.orEmpty(),
        email = localUserProfile?.emails?.firstOrNull()?.email.orEmpty(),
        externalId = this?.externalId.orEmpty(),
        listingId = this?.id.orEmpty(),
        listingOrigin = Portal.ZAP.source.uppercase(),
        origin = Portal.ZAP.source.uppercase(),
        transactionType = "RENTAL",
        date = null,
        id = null,
        isVisitByVideoCall = false,
        address = this?.address?.let {
            // "street - neighborhood" when a street is present, otherwise only the neighborhood
            val street = it.street
            // The trim predicate c <= ' ' strips spaces and control characters. Example: street "
            // Rua A " and neighborhood "Centro " give "Rua A - Centro".
            if (!street.isNullOrEmpty()) {
                "${street.trim { c -> c <= ' ' }} - ${it.neighborhood.trim { c -> c <= ' ' }}"
            } else {
                // A null or empty street leaves only the trimmed neighborhood, so "Centro "
                // becomes "Centro".
                it.neighborhood.trim { c -> c <= ' ' }
            }
        }.orEmpty()
    )
}
