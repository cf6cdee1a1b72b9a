/*
 * Fetches the list of support types and submits a support ticket as a multipart form. Before it
 * attaches each picked image Uri as a JPEG file part, it copies the image into the app cache. Both
 * suspend functions return the wrapper that handleResponse builds from the network client's reply.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel

import android.content.Context
import android.net.Uri

import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.AddSupportTicketingResponse
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.AllSupportTypeResponse
import com.nornerix.microbanking.network.NetworkClient
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.network.handleResponse

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AddTicketRepository(var context: Context) {
    private var networkClient = NetworkClient()
    suspend fun getAllSupportTypeList(): ResponseWrapper<AllSupportTypeResponse> {
        // The fetch runs on Dispatchers.Default. The caller only suspends until the wrapper is
        // ready.
        return withContext(Dispatchers.Default) {
            val response = networkClient.getAllSupportTypeList()
            response.handleResponse()
        }
    }

    /**
     * The context parameter, not the constructor's, supplies contentResolver and cacheDir. If a
     * Uri opens to a null stream, this throws FileNotFoundException. Read and write failures
     * propagate to the caller.
     */
    @Throws(IOException::class)
    suspend fun postSupportingTicket(context: Context, transactionIdentifier: String?,imageList: ArrayList<Uri>, supportTypeId: Int, title: String, description: String, isTransactional: Boolean): ResponseWrapper<AddSupportTicketingResponse> {
        val multipartbodybuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        for ((index, imageUri) in imageList.withIndex()) {
            val inputStream = context.contentResolver.openInputStream(imageUri) ?: throw FileNotFoundException(imageUri.toString())
            // Files are named by list position, so each call overwrites the files of the previous
            // one. For example, three images give image_0.jpg, image_1.jpg and image_2.jpg.
            val imageFile = File(context.cacheDir, "image_$index.jpg")

            // Copy the picked image into the cache so it can be sent as a file part
            inputStream?.use { input ->
                imageFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            val requestBody = imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
            // Every image uses the same field name, so the server receives one repeated
            // screenshots part per image. An empty list adds no parts.
            multipartbodybuilder.addFormDataPart("screenshots", "image_$index.jpg", requestBody)
        }

        // Non-text values are sent as their string forms, for example "true" and "7".
        multipartbodybuilder.addFormDataPart("transactional", isTransactional.toString())
            .addFormDataPart("supportTypeId", supportTypeId.toString())
            .addFormDataPart("title", title)
            .addFormDataPart("description", description)

        // When the identifier is null, the part is left out entirely rather than sent empty.
        if(transactionIdentifier!=null){
            multipartbodybuilder.addFormDataPart("transactionIdentifier", transactionIdentifier)
        }

        val requestBody = multipartbodybuilder.build()

        // There is no withContext here, so the image copying and this call run on the caller's
        // dispatcher.
        val response = networkClient.postSupportingTicket(requestBody)
        return response.handleResponse()
    }
}
