package app.appointment.model

/**
 * The account an appointment belongs to; nothing in the app reads its fields.
 */
class UserAccount
