/*
 * Fetches the merchant registration dropdown data and submits a merchant registration as a
 * multipart form. Each NetworkClient response goes through handleResponse to give a
 * ResponseWrapper. The save path copies three images from content URIs into fixed cache files and
 * wraps them as JPEG parts. It then adds the text fields and sends the built body in one call.
 * Both methods suspend, but only the dropdown call switches dispatcher.
 */
package com.nornerix.microbanking.becomeMerchant.mvvm

import android.content.Context
import android.net.Uri

import com.nornerix.microbanking.becomeMerchant.pojoClass.MerchantRegistrationListResponse
import com.nornerix.microbanking.becomeMerchant.pojoClass.MerchantSaveDataResponse
import com.nornerix.microbanking.network.NetworkClient
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.network.handleResponse

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BecomeAMerchantRepository {

    /**
     * One client per repository instance, shared by both calls.
     */
    private val networkClient = NetworkClient()

    suspend fun getMerchantRegistrationDropdownList():ResponseWrapper<MerchantRegistrationListResponse> {
        // Moves the request onto the Default dispatcher, so callers may start it from the main
        // thread.
        return withContext(Dispatchers.Default) {
            val response = networkClient.getMerchantRegistrationDropdownList()
            handleResponse(response)
        }
    }

    /**
     * Runs on the caller's dispatcher because it is not wrapped in withContext. All three streams
     * are opened before any file is written, so one unreadable URI throws before the cache is
     * touched. Any exception from reading, copying or the network propagates to the caller.
     */
    suspend fun saveMerchantRegistrationData(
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
        panOrVatImgUri: Uri
    ):ResponseWrapper<MerchantSaveDataResponse> {
        val multipartBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // openInputStream can return null. That fails the save, so an image cached by an earlier
        // call is never sent in its place.
        val signatureStream = context.contentResolver.openInputStream(signatureImgUri) ?: throw FileNotFoundException(signatureImgUri.toString())
        val registerCertificateStream = context.contentResolver.openInputStream(registerCertificateImgUri) ?: throw FileNotFoundException(registerCertificateImgUri.toString())
        val panOrVatStream = context.contentResolver.openInputStream(panOrVatImgUri) ?: throw FileNotFoundException(panOrVatImgUri.toString())

        // The names are fixed, so each call overwrites the files that the previous call wrote.
        val signatureFile = File(context.cacheDir, "image1.jpg")
        val certificateFile = File(context.cacheDir, "image2.jpg")
        val panOrVatFile = File(context.cacheDir, "image3.jpg")

        signatureStream?.use { input ->
            FileOutputStream(signatureFile).use { output ->
                input.copyTo(output)
            }
        }

        registerCertificateStream?.use { input ->
            FileOutputStream(certificateFile).use { output ->
                input.copyTo(output)
            }
        }

        panOrVatStream?.use { input ->
            FileOutputStream(panOrVatFile).use { output ->
                input.copyTo(output)
            }
        }

        // These bodies read from the cache files, so the copies above must finish before the
        // request is sent.
        val signaturePart = RequestBody.create("image/jpeg".toMediaTypeOrNull(), signatureFile)
        val certificatePart = RequestBody.create("image/jpeg".toMediaTypeOrNull(), certificateFile)
        val panOrVatPart = RequestBody.create("image/jpeg".toMediaTypeOrNull(), panOrVatFile)

        // All three images share one upload file name, and only the form field names tell them
        // apart in the request.
        multipartBuilder.addFormDataPart("signature", "image.jpg", signaturePart)
        multipartBuilder.addFormDataPart("registrationCertificateCopy", "image.jpg", certificatePart)
        multipartBuilder.addFormDataPart("panOrVatCopy", "image.jpg", panOrVatPart)
        // Text fields are added exactly as given, with no check for blank values.
        multipartBuilder.addFormDataPart("requestFor", requestFor)
        multipartBuilder.addFormDataPart("businessAccountNumber", bussAccNo)
        multipartBuilder.addFormDataPart("merchantName", merchantName)
        multipartBuilder.addFormDataPart("merchantAddress", merchantAddress)
        multipartBuilder.addFormDataPart("businessType", bussType)
        multipartBuilder.addFormDataPart("panOrVatNumber", panOrVatNo)
        multipartBuilder.addFormDataPart("companyRegistrationNumber", companyRegNo)
        multipartBuilder.addFormDataPart("authorizedPersonName", authPersonName)
        multipartBuilder.addFormDataPart("authorizedPersonEmail", authPersonEmail)
        multipartBuilder.addFormDataPart("merchantPhoneNumber", merchantPhoneNo)
        multipartBuilder.addFormDataPart("authContactNumber", authContact)
        multipartBuilder.addFormDataPart("lineOfBusiness", lineOfBusiness)

        Dispatchers.IO
        val requestBody: RequestBody = multipartBuilder.build()

        // The response goes through the same handleResponse as the dropdown call, so both methods
        // return a ResponseWrapper.
        val response = networkClient.saveMerchantRegistrationData(requestBody)
        return handleResponse(response)
    }
}
