/*
 * Checks how handleResponse turns a Retrofit response into a ResponseWrapper. A success keeps its
 * body, while an error body is parsed for its error, error_description or message fields to choose
 * the wrapper type and code. Replies that fit none of these fall back to the raw body or a fixed
 * text.
 */
package com.nornerix.microbanking.network

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ResponseHandlerTest {

    /**
     * handleResponse runs inside runBlocking so it can be called from a plain test; the body is
     * tagged as JSON like a real error reply.
     */
    private fun error(code: Int, body: String): ResponseWrapper<String> = runBlocking {
        Response.error<String>(code, body.toResponseBody("application/json".toMediaType())).handleResponse()
    }

    @Test
    fun mapsEachKindOfAnswer() {
        val success = runBlocking { Response.success("ok").handleResponse() }
        assertTrue(success is ResponseWrapper.Success)
        assertEquals("ok", success.data)

        val expired = error(401, """{"error":"invalid_token","error_description":"Access token expired"}""")
        assertTrue(expired is ResponseWrapper.AccessTokenExpired)
        assertEquals("Access token expired", expired.message)
        assertEquals(StatusCodes.Error.value, expired.code)

        val raw = error(403, """{"message":"Forbidden"}""")
        assertTrue(raw is ResponseWrapper.Error)
        assertEquals("""{"message":"Forbidden"}""", raw.message)
        assertEquals(-1, raw.code)

        // Here the description, not the error field, decides: an unauthorized-device reply on 400
        // becomes an expired token.
        val device = error(400, """{"error":"x","error_description":"unauthorized device."}""")
        assertTrue(device is ResponseWrapper.AccessTokenExpired)
        assertEquals(StatusCodes.AccessTokenExpired.value, device.code)

        // The same status with another description stays an Error yet carries the expired-token
        // code.
        val oauth = error(400, """{"error":"invalid_grant","error_description":"Bad grant"}""")
        assertTrue(oauth is ResponseWrapper.Error)
        assertEquals("Bad grant", oauth.message)
        assertEquals(StatusCodes.AccessTokenExpired.value, oauth.code)

        val message = error(500, """{"status":"failed","message":"Insufficient balance."}""")
        assertEquals("Insufficient balance.", message.message)
        assertEquals(StatusCodes.Error.value, message.code)

        val fallback = error(500, "not json")
        assertEquals("Error encountered. Please try again later.", fallback.message)
        assertEquals(StatusCodes.Error.value, fallback.code)
    }
}
