package confirmation

/**
 * Body of the old scheduler's confirm request; nothing in the app sets any field of it.
 */
class ConfirmBody
