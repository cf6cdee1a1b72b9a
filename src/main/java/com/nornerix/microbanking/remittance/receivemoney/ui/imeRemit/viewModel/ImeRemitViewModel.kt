/*
 * Exposes remittance receive lookups and the confirm call to the UI as LiveData, each backed by
 * one repository call launched on viewModelScope. Every public method follows one pattern: it
 * posts Loading to its own MutableLiveData, then the ResponseWrapper the repository returns, or an
 * Error carrying Utility.getErrorMessage() if the call throws. Each field is written by only one
 * method, so different requests can run in any order or at once. When the same method is called
 * again before its earlier call finishes, whichever result arrives last is the one left in the
 * field.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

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
import com.nornerix.microbanking.utility.Utility

import kotlinx.coroutines.launch

/**
 * Each method hands its work to a single repository call and does not check or reshape what comes
 * back.
 */
class ImeRemitViewModel(var repository: ImeRemitRepository) : ViewModel() {

    /**
     * Each field holds the latest state of one request. These are public vars, so assigning a new
     * MutableLiveData would leave observers attached to the old instance.
     */
    var imeRemitReceiveResponse = MutableLiveData<ResponseWrapper<ImeRemitDetailResponse>>()
    var identityTypeResponse = MutableLiveData<ResponseWrapper<IdentityApiResponse>>()
    var relationshipTypeApiResponse = MutableLiveData<ResponseWrapper<RelationshipApiResponse>>()
    var occupationsApiResponse =
        MutableLiveData<ResponseWrapper<ImeRemitOccupationApiResponse>>()
    var birthPlaceApiResponse =
        MutableLiveData<ResponseWrapper<BirthPlaceApiResponse>>()
    var purposeOfRemittanceApiResponse =
        MutableLiveData<ResponseWrapper<ImeRemitPurposeApiResponse>>()
    var districtApiResponse =
        MutableLiveData<ResponseWrapper<DistrictApiResponse>>()
    var municipalityApiResponse =
        MutableLiveData<ResponseWrapper<MunicipalityApiResponse>>()

    var imeRemitConfirmTransactionApiResponse =
        MutableLiveData<ResponseWrapper<ImeRemitConfirmTransactionApiResponse>>()

    /**
     * The control number goes to the repository unchanged; an empty or blank string is not
     * rejected here.
     */
    fun getImeRemitReceiveResponse(controlIno: String) {
        viewModelScope.launch {
            try {
                // Loading is set before the repository call so observers can show progress;
                // viewModelScope runs on the main thread, where setting value directly is allowed.
                imeRemitReceiveResponse.value = ResponseWrapper.Loading()
                // If the repository returns its own ResponseWrapper.Error, that value is passed
                // through as is; only thrown exceptions become the generic message below.
                imeRemitReceiveResponse.value = repository.getImeRemitReceiveDetails(controlIno)
            } catch (e: Exception) {
                // Catching Exception also catches the CancellationException thrown when the scope
                // is cleared, so cancellation ends here too, with the Error below.
                e.printStackTrace()
                // The generic message replaces the exception's text, so the UI never sees the
                // cause; the stack trace goes only to standard error.
                imeRemitReceiveResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }

    fun getRemittanceIdentityType() {
        viewModelScope.launch {
            try {
                identityTypeResponse.value = ResponseWrapper.Loading()
                identityTypeResponse.value = repository.getIdentityType()
            } catch (e: Exception) {
                e.printStackTrace()
                identityTypeResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }

    fun getRelationshipType() {
        viewModelScope.launch {
            try {
                relationshipTypeApiResponse.value = ResponseWrapper.Loading()
                relationshipTypeApiResponse.value = repository.getRelationshipType()
            } catch (e: Exception) {
                e.printStackTrace()
                relationshipTypeApiResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }

    fun getImeRemitOccupations() {
        viewModelScope.launch {
            try {
                occupationsApiResponse.value = ResponseWrapper.Loading()
                occupationsApiResponse.value = repository.getImeRemitOccupations()
            } catch (e: Exception) {
                e.printStackTrace()
                occupationsApiResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }

    fun getImeRemitBirthPlace() {
        viewModelScope.launch {
            try {
                birthPlaceApiResponse.value = ResponseWrapper.Loading()
                birthPlaceApiResponse.value = repository.getImeRemitBirthPlace()
            } catch (e: Exception) {
                e.printStackTrace()
                birthPlaceApiResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }

     fun getImeRemitPurpose() {
        viewModelScope.launch {
            try {
                purposeOfRemittanceApiResponse.value = ResponseWrapper.Loading()
                purposeOfRemittanceApiResponse.value = repository.getImeRemitPurpose()
            } catch (e: Exception) {
                e.printStackTrace()
                purposeOfRemittanceApiResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }

     /**
      * No district or other argument is taken, so nothing here ties this request to an earlier
      * selection.
      */
     fun getImeRemitDistrict()
     {
         viewModelScope.launch {
             try {
                 districtApiResponse.value = ResponseWrapper.Loading()
                 districtApiResponse.value = repository.getImeRemitDistrict()
             } catch (e: Exception) {
                 e.printStackTrace()
                 districtApiResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
             }
         }
     }

     /**
      * Like the district call, this takes no argument, so the municipality request is not linked
      * to a chosen district in this class.
      */
     fun getImeRemitMunicipality()
     {
         viewModelScope.launch {
             try {
                 municipalityApiResponse.value = ResponseWrapper.Loading()
                 municipalityApiResponse.value = repository.getImeRemitMunicipality()
             } catch (e: Exception) {
                 e.printStackTrace()
                 municipalityApiResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
             }
         }
     }

     /**
      * Each call launches its own coroutine and sends the given pojo, even if an earlier confirm
      * is still Loading. Observers that only react to the final state may therefore see more than
      * one result.
      */
     fun imeRemitConfirmTransaction(paymentConfirmPojo: ImeRemitReceiveConfirmPojo){
         viewModelScope.launch {
             try {
                 imeRemitConfirmTransactionApiResponse.value = ResponseWrapper.Loading()
                 // The confirm result replaces the Loading state set just above, so an observer's
                 // last value is the server outcome or the Error below.
                 imeRemitConfirmTransactionApiResponse.value = repository.imeRemitReceiveConfirm(paymentConfirmPojo)
             } catch (e: Exception) {
                 e.printStackTrace()
                 imeRemitConfirmTransactionApiResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
             }

         }
     }

}
