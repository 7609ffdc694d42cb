/*
 * Pair of optional user identifiers whose toString prints the UserInfo label.
 */
package app.user

data class UserInfo2(val userId: String?, val uuid: String?) {
    override fun toString(): String = "UserInfo(userId=$userId, uuid=$uuid)"
}
