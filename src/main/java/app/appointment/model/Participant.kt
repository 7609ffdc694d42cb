package app.appointment.model

/**
 * A participant of an appointment; nothing in the app reads its fields.
 */
class Participant
