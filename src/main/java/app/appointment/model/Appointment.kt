package app.appointment.model

/**
 * Every field is nullable, so each must be null-checked before use.
 */
data class Appointment(
    val id: String?,
    val listingId: String?,
    val externalId: String?,
    val publisherId: String?,
    val datetime: String?,
    val account: UserAccount?,
    val pricingInfos: List<PricingInfo>?,
    val address: Address?,
    val medias: List<Media>?,
    val participants: List<Participant>?,
    val status: AppointmentStatus?
)
