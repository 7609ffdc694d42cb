/*
 * NetworkError carries nothing, while Error may hold a null code and a null message.
 */
package network

/**
 * Outcome of one call to the tracking API.
 */
sealed class ApiResult {
    object Success : ApiResult()
    object NetworkError : ApiResult()
    data class Error(val code: Int?, val message: String?) : ApiResult()
}
