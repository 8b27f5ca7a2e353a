/*
 * Holds the questionnaire screen's state as LiveData: tabs, percentage progress, last error and a
 * loading flag, each exposed read-only over a mutable holder. The fetch methods start flow
 * collections on the main dispatcher and pass each emission to one of the two collector classes.
 * Those collectors write back into the mutable holders and call the mapping and counting helpers
 * here. Progress depends on the two counters, so they must be refreshed before
 * updateProgressIndicator runs.
 */
package zenvimex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dalvinex.UserProfileRepository
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.tables.Answers
import com.ixnevex.drive.persistence.tables.QuestionnaireAnswer
import com.ixnevex.drive.persistence.tables.QuestionnaireQuestion
import com.ixnevex.drive.persistence.tables.Questions
import com.ixnevex.drive.persistence.tables.Tabs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZenviMexViewModel : ViewModel() {

    @Inject lateinit var userProfileRepository: UserProfileRepository
    private var totalQuestionsCount = 0
    private var answeredQuestionsCount = 0

    /**
     * The repository is injected here at construction, so it is ready before any fetch or send
     * method uses it.
     */
    init {
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }

    internal val tabsState = MutableLiveData<Tabs>()
    val tabs: LiveData<Tabs> = tabsState

    private val progressState = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressState

    internal val errorState = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorState

    internal val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState


    private fun mapAnswers(answers: List<QuestionnaireAnswer>): List<Answers> {
        return answers.map {
            Answers().apply {
                id = it.id
                value = it.value
                displayText = it.displayText
            }
        }
    }

    internal fun mapQuestions(questions: List<QuestionnaireQuestion>): List<Questions> {
        return questions.map {
            Questions().apply {
                id = it.id
                displayText = it.displayText
                answerType = it.answerType
                answers = mapAnswers(it.answers)
            }
        }
    }

    /**
     * Asks the repository about each question in turn, suspending on each call, and counts the
     * ones it reports as answered.
     */
    private suspend fun getAnsweredQuestionsCount(questions: List<Questions>): Int {
        var answeredQuestions = 0
        questions.forEach {
            answeredQuestions += if (isQuestionAnswered(it.id)) 1 else 0
        }
        return answeredQuestions
    }

    private suspend fun isQuestionAnswered(questionId: Int): Boolean {
        return userProfileRepository.isQuestionAnswered(questionId)
    }

    /**
     * This runs on a background dispatcher, so it uses postValue. For example, 3 answered out of 7
     * gives 300 / 7 = 42 by integer division. Zero answered gives 0, and answered reaching the
     * total gives 100.
     */
    internal fun updateProgressIndicator() {
        viewModelScope.launch(Dispatchers.Default) {
            if (answeredQuestionsCount == 0) {
                progressState.postValue(0)
            } else if (answeredQuestionsCount < totalQuestionsCount) {
                progressState.postValue((answeredQuestionsCount * 100) / totalQuestionsCount)
            } else {
                progressState.postValue(100)
            }
        }
    }

    /**
     * Both counters are replaced rather than added to, so they describe only the list from the
     * latest call.
     */
    internal suspend fun updateQuestionsCounts(questions: List<Questions>){
        totalQuestionsCount = questions.size
        answeredQuestionsCount = getAnsweredQuestionsCount(questions)
    }

    fun fetchOnboardingQuestions() {
        // Collection runs on Main because the collectors assign LiveData values directly.
        viewModelScope.launch(Dispatchers.Main) {
            userProfileRepository.getOnboardingQuestions()
                .collect(OnboardingQuestionsCollector(this@ZenviMexViewModel))
        }
    }

    fun fetchUserQuestionsByTabId(tabId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            userProfileRepository.getTabById(tabId)
                .collect(UserTabCollector(this@ZenviMexViewModel))
        }
    }

    fun sendOnboardingQuestionsAnswers() {
        viewModelScope.launch(Dispatchers.Default) {
            userProfileRepository.sendSleepProfileAnswers()
        }
    }

}
