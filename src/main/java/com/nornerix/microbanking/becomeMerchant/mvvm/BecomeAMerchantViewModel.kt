/*
 * Loads the merchant-registration dropdown data and submits a merchant registration, publishing
 * each outcome through its own LiveData. Each request runs as a coroutine in viewModelScope, which
 * dispatches on the main thread, so the LiveData values can be set directly. Observers first
 * receive Loading, then either the repository's wrapped result or an Error built from Utility's
 * generic message. The two streams share no state, and no call order is required between them.
 */
package com.nornerix.microbanking.becomeMerchant.mvvm

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nornerix.microbanking.becomeMerchant.pojoClass.MerchantRegistrationListResponse
import com.nornerix.microbanking.becomeMerchant.pojoClass.MerchantSaveDataResponse
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.Utility

import kotlinx.coroutines.launch

class BecomeAMerchantViewModel(val becomeAMerchantRepository: BecomeAMerchantRepository) :
    ViewModel() {

    /**
     * Declared var, so assigning a new instance leaves observers registered on the old one without
     * further updates.
     */
    var merchantRegistrationResponse: MutableLiveData<ResponseWrapper<MerchantRegistrationListResponse>> =
        MutableLiveData()

    val saveMerchantRegisterResponse: MutableLiveData<ResponseWrapper<MerchantSaveDataResponse>> =
        MutableLiveData()

    /**
     * Each call starts a separate coroutine; if calls overlap, whichever finishes last decides the
     * final value.
     */
    fun getMerchantRegistrationList() {
        viewModelScope.launch {
            try {
                // Posted before the repository call so observers can show progress while it
                // suspends.
                merchantRegistrationResponse.value = ResponseWrapper.Loading()
                merchantRegistrationResponse.value =
                    becomeAMerchantRepository.getMerchantRegistrationDropdownList()

            } catch (e: Exception) {
                // If the repository throws, the exception is printed and an Error with a generic
                // message replaces the Loading value set above.
                e.printStackTrace()
                merchantRegistrationResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }

    /**
     * All arguments, including the Context and the three image Uris, are passed to the repository
     * unchanged; nothing is validated here.
     */
    fun saveMerchantRegisterData(
        context: Context,
        requestFor: String,
        bussAccNo: String,
        merchantName: String,
        merchantAddress: String,
        bussType: String,
        panOrVatNo: String,
        companyRegNo: String,
        authPersonName: String,
        authPersonEmail: String,
        merchantPhoneNo: String,
        authContact: String,
        lineOfBusiness: String,
        signatureImgUri: Uri,
        registerCertificateImgUri: Uri,
        panOrVatImgUri: Uri,
    ) {
        viewModelScope.launch {
            try {
                saveMerchantRegisterResponse.value = ResponseWrapper.Loading()
                // The repository's own ResponseWrapper is posted as-is, so a failure it reports
                // without throwing reaches observers as given.
                saveMerchantRegisterResponse.value = becomeAMerchantRepository.saveMerchantRegistrationData(
                        context,
                    requestFor,
                    bussAccNo,
                    merchantName,
                    merchantAddress,
                    bussType,
                    panOrVatNo,
                    companyRegNo,
                    authPersonName,
                    authPersonEmail,
                    merchantPhoneNo,
                    authContact,
                    lineOfBusiness,
                    signatureImgUri,
                    registerCertificateImgUri,
                        panOrVatImgUri
                )

            } catch (e: Exception) {
                // A throw here is posted as an Error with a generic message.
                e.printStackTrace()
                saveMerchantRegisterResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }


}
