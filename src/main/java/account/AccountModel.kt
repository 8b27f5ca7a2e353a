/*
 * Holds the account screen's state as read-only LiveData, each backed by a private mutable holder:
 * the saved and displayed email, its first letter, whether consent questions exist, and the
 * progress and result of a password-reset request. Account data is read from preferences at
 * construction and on every later loadAccountInfo call.
 */
package account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util.ValueHelper
import app.util.hasText
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountModel : BaseViewModel() {

    private var mutableEmail = MutableLiveData<String>()
    val email: LiveData<String> = mutableEmail
    private var mutableDisplayEmail = MutableLiveData<String>()
    val displayEmail: LiveData<String> = mutableDisplayEmail

    private var mutableInitial = MutableLiveData<String>()
    val initial: LiveData<String> = mutableInitial

    private var mutableResetSuccess = MutableLiveData<Boolean>()
    val resetSuccess: LiveData<Boolean> = mutableResetSuccess
    private var mutableResetLoading = MutableLiveData<Boolean>()
    val resetLoading: LiveData<Boolean> = mutableResetLoading
    private var mutableHasConsents = MutableLiveData<Boolean>()
    val hasConsents: LiveData<Boolean> = mutableHasConsents

    init {
        loadAccountInfo()
    }

    /**
     * The DAO query runs in viewModelScope, so it is cancelled when the model is cleared; a null
     * result skips the emptiness check and hands null to booleanOrFalse.
     */
    private fun loadConsentQuestions() {
        viewModelScope.launch {
            val allConsentQuestion = driveDatabase.consentQuestionDao().getAllConsentQuestion()
            mutableHasConsents.value = ValueHelper.booleanOrFalse(
                allConsentQuestion?.let { ValueHelper.isNotEmptyCollection(it) }
            )
        }
    }

    fun getResetPasswordUrl(): String {
        return preferencesRepository.resetUrl
    }

    /**
     * Falls back to preferences whenever displayEmail holds null.
     */
    fun getCurrentEmail(): String {
        return mutableDisplayEmail.value ?: preferencesRepository.getUserEmail()
    }

    fun loadAccountInfo() {
        val email = preferencesRepository.savedEmail
        mutableEmail.value = email
        mutableDisplayEmail.value = preferencesRepository.getUserEmail()
        // Guards toCharArray()[0] against an empty string; with no text, initial keeps its
        // previous value. For "sam", initial becomes "s".
        if (email.hasText()) {
            mutableInitial.value = email.toCharArray()[0].toString()
        }
        loadConsentQuestions()
    }

    fun resetPassword(email: String) {
        mutableResetLoading.value = true
        pendingEvents.sendResetPasswordEmail(email, object : Callback<Void?> {
            override fun onFailure(call: Call<Void?>, t: Throwable) {
                mutableResetLoading.value = false
                mutableResetSuccess.value = false
            }

            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                mutableResetLoading.value = false
                // Only an exact 200 counts as success; a 204 or any other status sets resetSuccess
                // to false, just as a transport failure does.
                if (response.code() == 200) {
                    mutableResetSuccess.value = true
                } else {
                    mutableResetSuccess.value = false
                }
            }
        })
    }

}
