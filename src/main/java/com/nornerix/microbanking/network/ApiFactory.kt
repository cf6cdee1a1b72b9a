/*
 * Retrofit interface with one suspend GET that fetches the load-fund bank list for a path type,
 * sending the caller's token as the Authorization header.
 */
package com.nornerix.microbanking.network

import com.nornerix.microbanking.loadFunda.banklist.model.BankListResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ApiFactory {

    @GET("/api/load_from_bank/{type}")
    suspend fun getBankListLoadFund(
        @Path("type") type: String,
        @Header("Authorization") token: String
    ): Response<BankListResponseModel>

}
