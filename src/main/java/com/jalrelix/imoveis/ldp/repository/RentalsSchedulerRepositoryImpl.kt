/*
 * Adapts the scheduler interactors to the rentals scheduler repository. It fetches free visit
 * slots grouped by calendar day, reads a listing's first existing schedule, books a visit and
 * cancels one. Nullable ids are passed on as empty strings. A booking's summary combines the
 * request info with the id the interactor returns.
 */
package com.jalrelix.imoveis.ldp.repository

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import com.jalderex.core.domain.entity.scheduler.Contact
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetDatesScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetSchedulesInteractor
import com.jalderex.core.domain.interactor.scheduler.ScheduleInteractor
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import integration.RentalsSchedulerRepository
import scheduler.ui.ScheduleDate
import scheduler.ui.SendScheduleInfo

class RentalsSchedulerRepositoryImpl(
    private val getDatesScheduleInteractor: GetDatesScheduleInteractor,
    private val getSchedulesInteractor: GetSchedulesInteractor,
    private val scheduleInteractor: ScheduleInteractor,
    private val cancelScheduleInteractor: CancelScheduleInteractor
) : RentalsSchedulerRepository {

    /**
     * Slots arrive as offset date-time strings and are grouped by their yyyy-MM-dd text. Two slots
     * on the same day at different hours fall into one group, which yields one ScheduleDate
     * holding both strings.
     */
    override suspend fun getDates(listingId: String?, advertiserId: String?) =
        getDatesScheduleInteractor.execute(listingId.orEmpty(), advertiserId.orEmpty())
            .dates
            .groupBy { OffsetDateTime.parse(it).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) }
            .map { entry ->
                val dateTime = OffsetDateTime.parse(entry.value.first())
                // All the texts come from the group's first slot. EEEE and MMMM names follow the
                // formatter's default locale, while the short weekday is upper-cased with the
                // current Compose locale.
                val day = dateTime.format(DateTimeFormatter.ofPattern("dd"))
                val dayOfWeek = dateTime.format(DateTimeFormatter.ofPattern("EEEE"))
                val dayOfWeekShort = dateTime.format(DateTimeFormatter.ofPattern("EEE")).toUpperCase(Locale.current)
                val month = dateTime.format(DateTimeFormatter.ofPattern("MMMM"))
                val monthNumber = dateTime.format(DateTimeFormatter.ofPattern("MM"))
                val year = dateTime.year.toString()
                ScheduleDate(day, month, monthNumber, year, dayOfWeek, dayOfWeekShort, entry.value)
            }

    /**
     * Only the first result is used: its id as text, paired with its date. An empty result list
     * gives null.
     */
    override suspend fun getSchedules(listingId: String?): Pair<String, String>? =
        getSchedulesInteractor.execute(listingId.orEmpty()).results.let { results ->
            if (results.isEmpty())
                null
            else
                results.first().id.toString() to results.first().date
        }

    /**
     * A null info still makes a booking call, using a body of empty strings with videoCall false.
     * The user's cpf is sent as the document, with the type CPF.
     */
    override suspend fun sendScheduler(info: ScheduleInfo?, userInfo: UserInfo) =
        (
            scheduleInteractor.execute(
                info?.let {
                    ScheduleBody(
                        it.accountId,
                        it.advertiserId,
                        it.externalId,
                        Contact(
                            document = userInfo.cpf,
                            name = it.name,
                            phoneNumber = userInfo.phoneNumber,
                            email = it.email,
                            documentType = "CPF"
                        ),
                        it.date.orEmpty(),
                        it.listingId,
                        origin = it.origin,
                        listingOrigin = it.listingOrigin,
                        transactionType = it.transactionType,
                        videoCall = it.isVisitByVideoCall
                    )
                } ?: ScheduleBody(
                    "",
                    "",
                    "",
                    Contact("", "", "", "", ""),
                    "",
                    "",
                    origin = "",
                    listingOrigin = "",
                    transactionType = "",
                    videoCall = false
                )
            )
            ).run {
                // The summary's date, address and video-call flag come from the request info; only
                // the id comes from the interactor's result.
                SendScheduleInfo(info?.date.orEmpty(), info?.address.orEmpty(), info?.isVisitByVideoCall ?: false, this.id)
            }

    override suspend fun cancelSchedule(id: String?) {
        cancelScheduleInteractor.execute(id.orEmpty())
    }
}
