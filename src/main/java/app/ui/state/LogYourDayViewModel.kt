/*
 * Feeds the pre-sleep questions chosen for display, and the last saved answers, from repository
 * flows into LiveData, and launches the saves. Each flow goes to a collector that forwards only
 * Success data. While the repository is null, every call does nothing.
 */
package app.ui.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.dalvinex.SleepRecordRepository
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.tables.PreSleepAnswer
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import com.ixnevex.drive.persistence.tables.PreSleepQuestionAnswer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import javax.inject.Inject

class LogYourDayViewModel : ViewModel() {

    @Inject
    @JvmField
    var repository : SleepRecordRepository? = null
    val preSleepQuestionsLiveData = MutableLiveData<List<PreSleepQuestion>>()

    init {
        DriveApplication.getAppComponentOf(DriveApplication.instance).inject(this)
    }
    /**
     * Uses postValue because it runs on IO. Loading and Error keep the last list, and a Success
     * with null data becomes an empty list.
     */
    private class SelectedQuestionsCollector(private val viewModel: LogYourDayViewModel) : FlowCollector<Resource<List<PreSleepQuestion>>> {
        override suspend fun emit(value: Resource<List<PreSleepQuestion>>) {
            when (value) {
                is Resource.Success -> {
                    viewModel.preSleepQuestionsLiveData.postValue(value.data ?: emptyList())
                }
                is Resource.Loading -> {
                }
                is Resource.Error -> {
                }
            }
        }
    }

    fun fetchSelectedDisplayQuestions() {
        viewModelScope.launch(Dispatchers.IO) {
            // Collects until the flow ends or the view model is cleared.
            repository?.getSelectedDisplayQuestionsFromDbAsFlow()?.collect(SelectedQuestionsCollector(this@LogYourDayViewModel))
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher and returns the Job.
     */
    fun finishLoggingUserDayAndSaveValuesToDB() = viewModelScope.launch() {
        repository?.saveOrUpdateUserDayLogged()
    }

    private class PreSleepAnswersCollector(
        private val viewModel: LogYourDayViewModel
    ) : FlowCollector<Resource<List<PreSleepQuestionAnswer>>> {
        /**
         * Unlike the questions collector, this one posts null when a Success carries no data.
         */
        override suspend fun emit(value: Resource<List<PreSleepQuestionAnswer>>) {
            when (value) {
                is Resource.Success -> {
                    viewModel.preSleepAnswersLiveData.postValue(value.data)
                }
                else -> {}
            }
        }
    }

    fun getLastSavedPreSleepAnswers() {
        viewModelScope.launch {
            repository?.getLastSavedPreSleepAnswers()?.collect(PreSleepAnswersCollector(this@LogYourDayViewModel))
        }
    }

    private var preSleepAnswersLiveData = MutableLiveData<List<PreSleepQuestionAnswer>>()
    /**
     * A read-only view for observers; only the collector writes to the backing field.
     */
    val preSleepAnswers: LiveData<List<PreSleepQuestionAnswer>> = preSleepAnswersLiveData



    fun insertPreSleepAnswerToDb(answer : PreSleepAnswer) = viewModelScope.launch() {
        repository?.saveAnswer(answer)
    }

}
