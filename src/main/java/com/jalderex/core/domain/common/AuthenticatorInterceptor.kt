/*
 * Handles OkHttp authentication challenges for requests that carried a non-empty Authorization
 * header by refreshing the access token and resending the request with a Bearer header. A counter
 * header travels on the rewritten request, so the next challenge for it sees a higher count and
 * gives up once MAX_RETRY is exceeded. When no refresh token is stored, or the refresh yields no
 * access token, the stored account is deleted and null stops the retry.
 */
package com.jalderex.core.domain.common

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.interactor.account.RefreshTokenInteractor
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

class AuthenticatorInterceptor(
    private val accountLocalRepository: AccountLocalRepository,
    private val refreshTokenInteractor: RefreshTokenInteractor
) : Authenticator {

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_RETRY = "xAlfredRetryCount"
        const val MAX_RETRY = 1
    }

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {

        response.request?.let {
            if (hasAuthorizationToken(it)) {
                return reAuthenticateWithRefreshToken(it, retryCount(it))
            }
        }

        return null

    }

    private fun hasAuthorizationToken(request: Request) =
        request.header(HEADER_AUTHORIZATION)?.isNotEmpty() == true

    /**
     * Synchronized so that concurrent challenges run their refreshes one at a time rather than in
     * parallel.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun reAuthenticateWithRefreshToken(request: Request, retryCount: Int): Request? {

        // Example: the first 401 has no counter header, so the count is 1 and a refresh runs. The
        // retry carries "1", so its 401 gives 2, which exceeds 1 and returns null without deleting
        // the account.
        if (retryCount > MAX_RETRY) return null

        accountLocalRepository.refreshToken
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                refreshTokenInteractor.execute()?.accessToken?.let {
                    return rewriteRequest(request, retryCount, it)
                }
            }

        // Reached when the refresh token is null or empty, or when execute() or its accessToken is
        // null.
        accountLocalRepository.deleteAccount()

        return null

    }

    private fun retryCount(request: Request): Int {

        request.header(HEADER_RETRY)?.let {
            return it.toInt() + 1
        }

        return 1

    }

    private fun rewriteRequest(
        request: Request,
        retryCount: Int,
        accessToken: String
    ): Request? {

        return request.newBuilder()
            .header(HEADER_AUTHORIZATION, "Bearer $accessToken")
            .header(HEADER_RETRY, retryCount.toString())
            .build()

    }

}
