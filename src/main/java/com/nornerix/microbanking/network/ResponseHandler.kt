/*
 * Maps a Retrofit Response into a ResponseWrapper. A 2xx reply with a body becomes Success after
 * the optional action runs; anything else is read once as text and tried against error shapes. 401
 * and 403 replies are checked only for a token-expired description, while other failures try an
 * OAuth description first, then a message field, then a fixed fallback.
 */
package com.nornerix.microbanking.network

import android.util.Log
import com.google.gson.Gson
import com.nornerix.microbanking.network.errorResponses.AccessTokenExpireError
import com.nornerix.microbanking.network.errorResponses.ErrorResponse
import com.nornerix.microbanking.support.network.errorResponses.OauthError
import java.net.HttpURLConnection
import kotlin.io.readText
import retrofit2.Response

suspend fun <T : Any> Response<T>.handleResponse(
    doActionOnSuccess: suspend (T) -> Unit = { _: T -> }
): ResponseWrapper<T> {
    var finalErrorMsg = ""

    // A 2xx reply with no body, such as 204, fails this test: its missing error body becomes the
    // text "null", Gson parses that to null, and the result is the fixed fallback Error.
    return if (isSuccessful && body() != null) {
        // The action runs before the wrapper is built, so an exception it throws escapes and no
        // Success is returned.
        doActionOnSuccess(body()!!)
        ResponseWrapper.Success(body()!!)
    } else {
        if (listOf(
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN
            ).contains(code())
        ) {

            val errorMsg = errorBody()?.charStream()?.readText()
                .toString()

            Log.e("handle response", "errorMsg: $errorMsg")
            var oauthError: AccessTokenExpireError? =
                null // to store the new error
            try {
                oauthError = Gson()
                    .fromJson(
                        errorMsg,
                        AccessTokenExpireError::class.java
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A description yields AccessTokenExpired, carrying code 2 rather than 1.
            if (oauthError != null && oauthError.errorDescription
                    .isNotBlank()
            ) {
                finalErrorMsg = oauthError.errorDescription
                return ResponseWrapper.AccessTokenExpired(
                    finalErrorMsg,
                    StatusCodes.Error.value
                )
            }
            // Without a description, the raw error text is returned with the default code -1.
            return ResponseWrapper.Error(errorMsg)
        } else {
            // The error stream can be consumed only once, so it is read into one string that both
            // parse attempts reuse.
            val errorMsg = errorBody()?.charStream()?.readText()
                .toString()

            var errorResponse: ErrorResponse? =
                null // to store the new error
            var oauthError : OauthError? = null
            try {
                errorResponse = Gson()
                    .fromJson(
                        errorMsg,
                        ErrorResponse::class.java
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                oauthError = Gson()
                    .fromJson(
                        errorMsg,
                        OauthError::class.java
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (oauthError != null && oauthError.errorDescription
                    .isNotBlank()
            ) {
                finalErrorMsg = oauthError.errorDescription

                // The match is case-sensitive and needs the trailing period; any other OAuth
                // description becomes a plain Error tagged with code 1.
                if (finalErrorMsg.contains("unauthorized device.")){
                    return ResponseWrapper.AccessTokenExpired(
                        finalErrorMsg,
                        StatusCodes.AccessTokenExpired.value
                    )
                }

                return ResponseWrapper.Error(
                    finalErrorMsg,
                    StatusCodes.AccessTokenExpired.value
                )
            }

            if (errorResponse != null && errorResponse.message
                    .isNotBlank()
            ) {
                finalErrorMsg = errorResponse.message
                return ResponseWrapper.Error(
                    finalErrorMsg,
                    StatusCodes.Error.value
                )
            }

            // Reached when neither shape parsed or both had blank text.
            ResponseWrapper.Error(
                "Error encountered. Please try again later.",
                StatusCodes.Error.value
            )
        }
    }
}

/** The plain call form, handleResponse(response), of the extension above. */
@JvmName("handleResponseOf")
suspend fun <T : Any> handleResponse(
    response: Response<T>,
    doActionOnSuccess: suspend (T) -> Unit = { _: T -> }
): ResponseWrapper<T> = response.handleResponse(doActionOnSuccess)
