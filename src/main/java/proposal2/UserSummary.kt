/*
 * Plain summary of a user's household, pet and about text.
 */
package proposal2

data class UserSummary(
    val liveWith: String,
    val hasPet: Boolean,
    val about: String,
)
