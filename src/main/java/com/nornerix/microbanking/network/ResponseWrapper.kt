/*
 * Sealed result type for network calls: Success carries data, Error and AccessTokenExpired carry a
 * message and code, and Loading carries optional data, with code -1 when none is given.
 */
package com.nornerix.microbanking.network

sealed class ResponseWrapper<T>(
    val data: T? = null,
    val message: String? = null,
    val code: Int? = -1
) {
    class Success<T: Any?>(data: T) :
        ResponseWrapper<T>(data)

    class Error<T: Any?>(message: String, code: Int? = -1, data: T? = null) :
        ResponseWrapper<T>(data, message, code)

    class AccessTokenExpired<T: Any?>(message: String, code: Int? = -1, data: T? = null) :
        ResponseWrapper<T>(data, message, code)

    class Loading<T: Any?>(data: T? = null) : ResponseWrapper<T>(data)
}
