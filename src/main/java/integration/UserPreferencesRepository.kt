/*
 * All three calls are plain functions, not suspend ones, and getUserInfo's return type is
 * non-null.
 */
package integration

import com.jalderex.rentalsscheduler.models.UserInfo

/**
 * The host's logged user and the details the user last typed in the scheduler and proposal forms.
 */
interface UserPreferencesRepository {
    fun isLogged(): Boolean

    fun getUserInfo(): UserInfo

    fun saveUserInfo(userInfo: UserInfo)
}
