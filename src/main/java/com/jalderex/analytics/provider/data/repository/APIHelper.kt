/*
 * Runs a suspending Retrofit call and maps its outcome to ApiResult: a 2xx response gives Success,
 * and any other response gives Error with its code and message. An IOException gives NetworkError,
 * an HttpException gives Error with its code, and any other throwable gives Error with no code.
 */
package com.jalderex.analytics.provider.data.repository

import network.ApiResult
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal suspend fun safeApiCall(apiCall: suspend () -> Response<ResponseBody>): ApiResult {
    try {
        val response = apiCall.invoke()

        when {
            response.isSuccessful -> return ApiResult.Success
            else -> return ApiResult.Error(code = response.code(), message = response.message())
        }

    } catch (throwable: Throwable) {
        return when (throwable) {
            is IOException -> ApiResult.NetworkError
            is HttpException -> {
                val code = throwable.code()
                val errorResponse = throwable.message()
                ApiResult.Error(code, errorResponse)
            }
            else -> {
                // Because the catch covers Throwable, a CancellationException also ends up here
                // and is returned as an Error instead of being rethrown.
                ApiResult.Error(null, throwable.message)
            }
        }
    }
}
