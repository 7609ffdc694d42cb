/*
 * Mutable holder for a user id and an anonymous id, both nullable.
 */
package app.user.data

data class UserData(
    var userId: String?,
    var anonymousId: String?,
)
