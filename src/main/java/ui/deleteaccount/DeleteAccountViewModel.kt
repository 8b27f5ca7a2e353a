/*
 * Holds deletion and feedback logic for the survey screen, with its repositories filled by field
 * injection in init. deleteAccount and checkForActiveSubscription collect repository flows in
 * viewModelScope through small collector classes that write the private LiveData. The fragment
 * observes the public LiveData. Feedback goes out through FeedbackApi calls enqueued
 * asynchronously, whose callbacks do not touch view state.
 */
package ui.deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.DoorbellRequest
import api.FeedbackApi
import app.dalvinex.AppPreferences
import app.dalvinex.SettingsRepository
import com.ixnevex.drive.DriveApplication
import javax.inject.Inject
import com.ixnevex.drive.api.responses.DeleteResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.data.Resource

class DeleteAccountViewModel() : ViewModel() {

	@Inject
	lateinit var settingsRepository: SettingsRepository

	@Inject
	lateinit var preferencesRepository: AppPreferences

	@Inject
	lateinit var doorBellService: FeedbackApi

	//region Observables

	private val _deleteInProgress = MutableLiveData<Boolean>()
	val deleteInProgress: LiveData<Boolean> get() = _deleteInProgress
	private val _deleteSuccess = MutableLiveData<Boolean>()
	/**
	 * Backed by _deleteSuccess, which the delete collector sets true while Loading and false on
	 * Success or Error.
	 */
	val deleteInProgressLive: LiveData<Boolean> get() = _deleteSuccess
	private val _deleteError = MutableLiveData<Boolean>()
	val deleteError: LiveData<Boolean> get() = _deleteError
	//endregion

	private val _subscription = MutableLiveData<Boolean>()

	val subscription: LiveData<Boolean>
		get() = _subscription

	/**
	 * Uses setValue, so it must be called on the main thread.
	 */
	fun setSubscriptionActive(value: Boolean) {
		this._subscription.value = value;
	}

	/**
	 * Fills the injected fields before any method can run; the empty constructor lets the default
	 * viewModels() factory create this class.
	 */
	init {
		DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
	}

	fun checkForActiveSubscription() {

		viewModelScope.launch {
			// Each emitted Boolean is written to _deleteError, not to _subscription.
			settingsRepository.isUserHavingActiveSubscription().collect(
				SubscriptionCollector(this@DeleteAccountViewModel)
			)
		}
	}

	/**
	 * Writes with setValue, which relies on collection running on viewModelScope's main
	 * dispatcher.
	 */
	private class SubscriptionCollector(private val viewModel: DeleteAccountViewModel) :
		FlowCollector<Boolean> {

		override suspend fun emit(value: Boolean) {
			handleSubscription(value)
		}

		private suspend fun handleSubscription(value: Boolean) {
			viewModel._deleteError.value = value
		}
	}

	fun deleteAccount() {
		viewModelScope.launch {
			settingsRepository.deleteUserAccount()
				.collect(DeleteResultCollector(this@DeleteAccountViewModel))
		}
	}

	private class DeleteResultCollector(private val viewModel: DeleteAccountViewModel) :
		FlowCollector<Resource<DeleteResult>> {

		override suspend fun emit(value: Resource<DeleteResult>) {
			handleDeleteResult(value)
		}

		/**
		 * Handles delete account result
		 */
		private suspend fun handleDeleteResult(deleteAccountResult: Resource<DeleteResult>) {

			// Trace: Loading gives deleteInProgressLive true; Success gives deleteInProgressLive
			// false and deleteInProgress true; Error leaves both false.
			when (deleteAccountResult) {
				is Resource.Loading -> {
					viewModel._deleteSuccess.value = true
				}

				is Resource.Success -> {
					viewModel._deleteSuccess.value = false;
					viewModel._deleteInProgress.value =
						true
				}

				is Resource.Error -> {
					viewModel._deleteSuccess.value = false
					viewModel._deleteInProgress.value =
						false
				}
			}
		}
	}

	fun refreshDoorBell() {
		val call : Call<Void> = doorBellService.openFeedbackForm()
		call.enqueue(DeleteSurveyCallback())
	}

	/**
	 * Both callbacks are empty, so success and failure of openFeedbackForm are treated alike.
	 */
	private class DeleteSurveyCallback : Callback<Void> {
		override fun onResponse(call: Call<Void>, response: Response<Void>) {
		}

		override fun onFailure(call: Call<Void>, t: Throwable) {
		}
	}
	fun submitFeedback(feedback: String, reason: String) {

		// Status sent is Premium when isUserOptedIn() returns false, otherwise Free; an opted-in
		// user is reported as Free.
		var subscriptionStatus = "Free"
		if (!preferencesRepository.isUserOptedIn()) {
			subscriptionStatus = "Premium"
		}

		// Fixed sender and subject, with properties carrying the status above, the radio label as
		// reason and the free text as feedback.
		val request = DoorbellRequest(
			"doNotSubmitEmail@mail.example",
			"Delete Account",
			DoorbellRequest.DoorbellProperties(
				subscriptionStatus,
				reason,
				feedback
			)
		)

		val call = doorBellService.submitFeedback(request = request)
		call.enqueue(FeedbackCallback())
	}

	private class FeedbackCallback : Callback<Void> {
		override fun onResponse(call: Call<Void>, response: Response<Void>) {

		}

		/**
		 * Only failures are logged, with the throwable's message; a completed response of any
		 * status code is ignored.
		 */
		override fun onFailure(call: Call<Void>, t: Throwable) {
			" delete survey failed: ${t.message}".also { DriveApplication().logMessage("DoorBell submitFeedback failed: ${t.message}") }
		}
	}
}
