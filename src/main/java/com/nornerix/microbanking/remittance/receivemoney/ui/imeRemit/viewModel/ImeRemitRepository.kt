/*
 * Wraps each remittance receive call on the network client in a suspend function that switches to
 * Dispatchers.Default, runs the request there and turns the raw response into a ResponseWrapper
 * through handleResponse. Callers await one function at a time, and the result comes back on the
 * caller's own context once withContext ends. No state is shared between calls apart from the one
 * NetworkClient, so calls can be made in any order, for example reading the details by control
 * number before fetching the lookup lists and confirming.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel

import android.content.Context
import com.nornerix.microbanking.network.NetworkClient
import com.nornerix.microbanking.network.handleResponse
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.pojo.ImeRemitReceiveConfirmPojo
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.BirthPlaceApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.DistrictApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.IdentityApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitConfirmTransactionApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitDetailResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitOccupationApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitPurposeApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.MunicipalityApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.RelationshipApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor keeps the Context in a public mutable property; none of the request methods
 * below reads it.
 */
class ImeRemitRepository(var context: Context) {

    /**
     * One client is built per repository instance, so every call made through the same repository
     * uses the same client.
     */
    private var networkClient: NetworkClient = NetworkClient()

    /**
     * The control number is passed on unchanged, so any empty or badly formed value reaches the
     * network client as it is.
     */
    suspend fun getImeRemitReceiveDetails(controlINo: String): ResponseWrapper<ImeRemitDetailResponse> = withContext(Dispatchers.Default){
        val response = networkClient.getImeRemitReceiveDetails(controlINo)
        handleResponse(response)
    }

    /**
     * The client method is named differently from this one, which matters when searching for the
     * endpoint behind identity types.
     */
    suspend fun getIdentityType(): ResponseWrapper<IdentityApiResponse> =
        withContext(Dispatchers.Default) {
            val response =
                networkClient.getRemittanceIdentityType()
            handleResponse(response)
        }

    suspend fun getRelationshipType(): ResponseWrapper<RelationshipApiResponse> =
        withContext(Dispatchers.Default) {
            val response =
                networkClient.getRelationshipType()
            handleResponse(response)
        }

    suspend fun getImeRemitOccupations(): ResponseWrapper<ImeRemitOccupationApiResponse> =
        withContext(Dispatchers.Default) {
            val response =
                networkClient.getImeRemitOccupations()
            handleResponse(response)
        }

    suspend fun getImeRemitBirthPlace(): ResponseWrapper<BirthPlaceApiResponse> =
        withContext(Dispatchers.Default) {
            val response =
                networkClient.getImeRemitBirthPlace()
            handleResponse(response)
        }

    suspend fun getImeRemitPurpose(): ResponseWrapper<ImeRemitPurposeApiResponse> =
        withContext(Dispatchers.Default) {
            val response =
                networkClient.getImeRemitPurpose()
            handleResponse(response)
        }


    /**
     * Only this method sends a request object; it submits the confirmation and returns the
     * transaction response wrapped the same way as the lookups.
     */
    suspend fun imeRemitReceiveConfirm(paymentConfirmPojo: ImeRemitReceiveConfirmPojo): ResponseWrapper<ImeRemitConfirmTransactionApiResponse> =
        withContext(Dispatchers.Default) {
            val response =
                networkClient.imeRemitReceiveConfirm(paymentConfirmPojo)
            handleResponse(response)
        }


    /**
     * No parameters are sent, so the district list is fetched whole rather than filtered.
     */
    suspend fun getImeRemitDistrict(): ResponseWrapper<DistrictApiResponse> =
        withContext(Dispatchers.Default) {
            val response =
                networkClient.getImeRemitDistrict()
            handleResponse(response)
        }

    /**
     * This takes no district argument, so any narrowing of municipalities by the chosen district
     * has to happen after the result returns.
     */
    suspend fun getImeRemitMunicipality(): ResponseWrapper<MunicipalityApiResponse> =
        withContext(Dispatchers.Default) {
            val response =
                networkClient.getImeRemitMunicipality()
            handleResponse(response)
        }

}
