/*
 * Turns the stored profile, tabs and saved answers into a completion score and per-section counts,
 * all published through LiveData. refreshProgress runs the whole pass: it checks the profile
 * fields, tallies the applicable questions in tabs 2 to 6, then combines both counts. The tabs and
 * the profile are read once, when the view model is built, and every refresh reuses those
 * snapshots.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.dalvinex.UserProfileRepository
import app.util.hasText
import app.util.parseSafely
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.dao.SavedQuestionsDao
import com.ixnevex.drive.persistence.tables.Profile
import com.ixnevex.drive.persistence.tables.Questions
import com.ixnevex.drive.persistence.tables.SavedQuestions
import com.ixnevex.drive.persistence.tables.Tabs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProfileViewModel : BaseViewModel() {
    /**
     * Filled by the injection in init; processSendQuestions throws if it is still unset.
     */
    lateinit var userProfileRepository: UserProfileRepository

    private var totalQuestions = 0
    /**
     * Holds the number of missing profile fields (0 to 3) that updateProfileStatus returns, which
     * is why calculateScore subtracts it from 3.
     */
    private var completedProfileFields = 0
    private var unansweredQuestions = 0

    /**
     * Overwritten for each answer condition that isApplicable checks; it carries nothing from one
     * call to the next.
     */
    private lateinit var savedQuestionsList: List<SavedQuestions?>
    private var tabs: List<Tabs?> = driveDatabase.tabsDao().tabs ?: emptyList()
    private var profile: Profile? = driveDatabase.profileDao().profile
    private var savedQuestionsDao: SavedQuestionsDao = driveDatabase.savedQuestionsDao()

    // Status values: 0 = complete, 1 = incomplete, 999 until the first refresh
    val nameStatus = MutableLiveData(999)
    val goalStatus = MutableLiveData(999)
    val dobStatus = MutableLiveData(999)
    /**
     * After a refresh, each section value is the number of unanswered applicable questions in that
     * tab, not the 0/1 status used above.
     */
    val section2Progress = MutableLiveData(999)
    val section3Progress = MutableLiveData(999)
    val section4Progress = MutableLiveData(999)
    val section5Progress = MutableLiveData(999)
    val section6Progress = MutableLiveData(999)
    val overallScore = MutableLiveData(0)

    init {
        DriveApplication.getAppComponentOf(DriveApplication.instance).inject(this)
    }

    /**
     * Profile fields are worth up to 10 points and questions up to 90, with integer division.
     * Example: one missing field gives (3 - 1) * 10 / 3 = 6, and 20 applicable questions with 5
     * unanswered give 15 * 90 / 20 = 67, for a score of 73.
     */
    private fun calculateScore(): Int {
        val profileScore = (3 - completedProfileFields) * 10 / 3
        val questionScore = if (totalQuestions != 0) (totalQuestions - unansweredQuestions) * 90 / totalQuestions else 0
        return questionScore + profileScore
    }

    /** Check how many questions applicable to user */
    private fun tallyQuestions() {
        // Reset so that repeated refreshes don't add to the previous counts.
        unansweredQuestions = 0
        totalQuestions = 0
        for (tab in tabs) {
            if (tab == null) continue
            // Tabs outside 2 to 6 add nothing to the totals.
            if (tab.id !in 2..6) continue
            var sectionQuestions = 0
            for (question in tab.questions) {
                if (isApplicable(question)) {
                    totalQuestions++
                    if (!isAnswered(question)) {
                        unansweredQuestions++
                        sectionQuestions++
                    }
                }
            }

            setSectionProgress(tab.id, sectionQuestions)
        }
    }

    /**
     * Returns 0 for a null date, and also when parsing fails, because dob then keeps the current
     * time. The year difference drops by one when today's day of year comes before the birth day
     * of year, for example day 100 against day 200.
     */
    private fun ageInYears(dateOfBirth: String?): Int {
        if (dateOfBirth == null) return 0
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val dob = Calendar.getInstance(Locale.getDefault())
        val dobDate = dateTimeFormat.parseSafely(dateOfBirth)
        if (dobDate != null) dob.time = dobDate
        val today: Calendar = Calendar.getInstance(Locale.getDefault())
        var age: Int = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) age--
        return age
    }

    /**
     * Each status becomes 0 when the field is present and 1 when it is missing; the return value
     * is the number missing.
     */
    private fun updateProfileStatus(): Int {
        var totalIncomplete = 0
        val nameLength = preferencesRepository.name.length
        if (nameLength > 0) {
            nameStatus.value = 0
        } else {
            totalIncomplete++
            nameStatus.value = 1
        }

        val profile = profile
        // With no profile, goalId is null, which is not 0, so the goal counts as set.
        if (profile?.goalId != 0) {
            goalStatus.value = 0
        } else {
            totalIncomplete++
            goalStatus.value = 1
        }

        if (hasText(profile?.dateOfBirth)) {
            dobStatus.value = 0
        } else {
            totalIncomplete++
            dobStatus.value = 1
        }

        return totalIncomplete
    }

    private fun isAnswered(questions: Questions): Boolean {
        // A saved row without an answerId counts as unanswered.
        val answer = savedQuestionsDao.getAnswer(questions.id)
        return (answer != null && answer.answerId != null)
    }

    /**
     * With no profile or no dependencies, the question applies. A gender dependency must equal the
     * profile gender exactly. An age dependency needs a birth date and at least one comparison
     * that holds.
     */
    private fun isApplicable(questions: Questions): Boolean {
        val userProfile = profile
        if (userProfile == null) return true
        if (questions.dependencies == null) return true
        if (questions.dependencies?.gender != null) {
            // Does the user's gender match the gender in the question?
            if (!questions.dependencies?.gender.equals(userProfile.gender)) return false
        }
        if (questions.dependencies?.dob != null) {

            // Does today's age match the age in the question?
            var dobMatches = false
            if (userProfile.dateOfBirth != null) {
                for (comp in questions.dependencies!!.dob!!) {
                    val valueInYears = comp.valueInYears.toInt()
                    val age: Int = ageInYears(userProfile.dateOfBirth)
                    if (comp.comparisonType.equals("LessEqualThan") && age <= valueInYears
                            || comp.comparisonType.equals("GreaterEqualThan") && age >= valueInYears) {
                        dobMatches = true
                        break
                    }
                }
            }
            if (!dobMatches) return false
        }
        // Conditions are alternatives, checked in order. The first satisfied condition returns
        // true. A condition reached with no saved rows, or with a row whose answerId is null,
        // returns false at once. If none is satisfied, the question does not apply.
        questions.dependencies?.questions?.let { qs ->
            for (condition in qs) {
                savedQuestionsList = savedQuestionsDao.getAnswers(condition.questionId)
                if (savedQuestionsList.isEmpty()) return false
                for (saved in savedQuestionsList) {
                    if (saved?.answerId == null) return false
                    if (condition.comparisonType.equals("NotEqual") && (saved?.answerId != condition.answerId)) {
                        return true
                    }
                    if (condition.comparisonType.equals("Equal") && (saved?.answerId == condition.answerId)) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    private fun setSectionProgress(section: Int, progress: Int) {
        when (section) {
            2 -> section2Progress.value = progress
            3 -> section3Progress.value = progress
            4 -> section4Progress.value = progress
            5 -> section5Progress.value = progress
            6 -> section6Progress.value = progress
        }
    }

    /**
     * Runs on IO inside viewModelScope, so clearing the view model cancels it.
     */
    fun processSendQuestions() {
        viewModelScope.launch(Dispatchers.IO) {
            userProfileRepository.sendSleepProfileAnswers()
        }
    }

    /**
     * The order matters: the missing-field count and the question tallies must be set before
     * calculateScore reads them. The LiveData is set with value, so this must run on the main
     * thread.
     */
    fun refreshProgress() {
        completedProfileFields = updateProfileStatus()
        tallyQuestions()
        overallScore.value = calculateScore()
    }

}
