/*
 * Adds an Authorization header to each request passing through this OkHttp interceptor. The value
 * comes from Utility.getToken applied to the first stored TokenResponse, and the lookup runs
 * inside runBlocking, so the OkHttp call thread waits for it.
 */
package com.nornerix.microbanking.network

import android.content.Context
import com.nornerix.microbanking.MoboScanApplication
import com.nornerix.microbanking.model.TokenResponse
import com.nornerix.microbanking.utility.Utility
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationTokenInterceptor (private val context: Context) : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().addHeader("Authorization",
            getAuthorizationToken(context)
        ).build())
    }

    /** Reads the stored token from the first saved token response. */
    private fun getAuthorizationToken(context: Context): String = runBlocking {

        val tokenDao = ((Utility.getApplicationContext()) as MoboScanApplication).daoSession.tokenResponseDao
        // At least one token row must exist; an empty table makes the index throw, which fails the
        // request before it is sent.
        val tokenResponse = tokenDao.loadAll()[0] as TokenResponse
        Utility.getToken(tokenResponse)
    }

}
