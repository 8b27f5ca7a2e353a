/*
 * Loads one question's saved answers from UserProfileRepository into answerLiveData as option
 * positions, and saves new radio or multiselect answers. SavedAnswersCollector converts saved rows
 * and keeps their question ids for the delete step of a multiselect save.
 */
package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dalvinex.UserProfileRepository
import app.util.ValueHelper
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.tables.SavedQuestions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SleepProfileSingleQuestionViewModel : ViewModel() {

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    private val answersLiveData: MutableLiveData<List<Int>> = MutableLiveData()
    val answerLiveData: LiveData<List<Int>> = answersLiveData
    /**
     * Set from each saved row's questionId and passed to deleteAnswersByIds before a multiselect
     * save; empty until a non-empty emission.
     */
    private var savedAnswerIds: List<Int> = emptyList()

    init {
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }

    fun loadSavedAnswers(questionId: Int, answersIds: List<Int>) {
        // Each call starts another collector, running until the flow completes or viewModelScope
        // is cancelled.
        viewModelScope.launch(Dispatchers.Main) {
            userProfileRepository.getSavedAnswers(questionId).collect(
                SavedAnswersCollector(answersIds)
            )
        }
    }

    private inner class SavedAnswersCollector(private val answersIds: List<Int>) :
        FlowCollector<List<SavedQuestions?>> {
        override suspend fun emit(value: List<SavedQuestions?>) {
            this.handleSavedQuestions(value)
        }

        /**
         * An empty emission changes nothing, so the LiveData keeps its last value or stays unset.
         */
        private fun handleSavedQuestions(value: List<SavedQuestions?>) {
            if (value.isNotEmpty()) {
                val answersIds: MutableList<Int> = ArrayList()
                val questionsIds: MutableList<Int> = ArrayList()
                for (question in value) {
                    val answerId = question?.answerId
                    if (answerId != null) {
                        // With answersIds [10,20,30], a saved 30 becomes 2; an id not among them
                        // becomes -1.
                        answersIds.add(this.answersIds.indexOf(answerId))
                    }
                    if (question?.questionId != null) {
                        questionsIds.add(question.questionId)
                    }
                }

                answersLiveData.value = answersIds
                savedAnswerIds = questionsIds
            }
        }
    }

    fun saveMultiselectAnswer(tabId: Int, questionId: Int, checkBoxIds: HashSet<Int>) {
        viewModelScope.launch(Dispatchers.Main) {
            // Earlier rows are deleted before the new set is saved.
            if (ValueHelper.isNotEmptyCollection(savedAnswerIds)) {
                userProfileRepository.deleteAnswersByIds(savedAnswerIds)
            }
            userProfileRepository.saveAnswers(tabId, questionId, checkBoxIds)
        }
    }

    fun saveRadioAnswer(tabId: Int, questionId: Int, answerId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            userProfileRepository.saveAnswer(tabId, questionId, answerId)
        }
    }
}
