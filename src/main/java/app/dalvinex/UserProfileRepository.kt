/*
 * Keeps questionnaire answers in the local database and talks to the backend for the questions,
 * the answer upload and the sleep goal. Database reads and writes run on the IO dispatcher through
 * withContext. Network reads are cold Flows that emit Loading, then Success or Error, with thrown
 * exceptions caught into Error and the work moved to IO by flowOn. Rows written through the save
 * methods are what sendSleepProfileAnswers later reads back and uploads in one request.
 */
package app.dalvinex

import api.ApiClient
import app.data.Resource
import com.ixnevex.drive.api.objects.GoalData
import com.ixnevex.drive.api.requests.GoalUpdateRequest
import com.ixnevex.drive.api.requests.SavedAnswersRequest
import com.ixnevex.drive.api.responses.UserGoalResponse
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.QuestionnaireQuestion
import com.ixnevex.drive.persistence.tables.SavedQuestions
import com.ixnevex.drive.persistence.tables.Tabs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.awaitResponse

/**
 * The sleep profile: the questionnaire, the answers kept on the phone and sent to the server,
 * and the sleep goal.
 */
class UserProfileRepository(private val preferences: AppPreferences, private val database: DriveDatabase) {

    private val api = ApiClient.sleepScoreApi

    fun getSavedAnswers(questionId: Int): Flow<List<SavedQuestions?>> =
        database.savedQuestionsDao().getAnswersAsFlow(questionId)

    /**
     * Single-choice save: any row for this tab and question is deleted first, so answering again
     * replaces the earlier answer instead of adding a second row.
     */
    suspend fun saveAnswer(tabId: Int, questionId: Int, answerId: Int) = withContext(Dispatchers.IO) {
        database.savedQuestionsDao().deleteQuestionByTabIdAndQuestionId(tabId, questionId)
        database.savedQuestionsDao().insert(SavedQuestions(tabId, questionId, answerId))
    }

    /**
     * Multi-choice save: inserts one row per answer id and deletes nothing itself, so clearing
     * earlier answers is up to a prior deleteAnswersByIds call; an empty set writes nothing.
     */
    suspend fun saveAnswers(tabId: Int, questionId: Int, answerIds: Set<Int>) = withContext(Dispatchers.IO) {
        for (answerId in answerIds) database.savedQuestionsDao().insert(SavedQuestions(tabId, questionId, answerId))
    }

    suspend fun deleteAnswersByIds(questionIds: List<Int>) = withContext(Dispatchers.IO) {
        for (questionId in questionIds) database.savedQuestionsDao().deleteQuestion(questionId)
    }

    suspend fun isQuestionAnswered(questionId: Int): Boolean = withContext(Dispatchers.IO) {
        database.savedQuestionsDao().getAnswer(questionId) != null
    }

    /** Sends every answer kept on the phone. */
    suspend fun sendSleepProfileAnswers() = withContext(Dispatchers.IO) {
        // Reads the rows from getAnswers at the moment of sending and returns the raw Response; a
        // failed status is not thrown here, so callers have to check isSuccessful, while a network
        // exception propagates.
        val data = SavedAnswersRequest.Data()
        data.questions = database.savedQuestionsDao().getAnswers()
        api.sendSavedAnswers(SavedAnswersRequest(data)).awaitResponse()
    }

    fun getOnboardingQuestions(): Flow<Resource<List<QuestionnaireQuestion>>> = flow {
        emit(Resource.Loading())
        val response = api.getOnboardingQuestions().awaitResponse()
        emit(if (response.isSuccessful) Resource.Success(response.body()?.result) else Resource.Error(HttpException(response)))
    }.catch { emit(Resource.Error(it)) }.flowOn(Dispatchers.IO)

    fun getTabById(tabId: Int): Flow<Tabs> = database.tabsDao().getTabByTabId(tabId)

    fun getSelectedGoal(): Flow<Resource<Int>> = flow {
        emit(Resource.Loading())
        val response = api.getUserGoal().awaitResponse()
        // Success carries the goal id, or null when the body or its result is missing.
        emit(if (response.isSuccessful) Resource.Success(response.body()?.result?.goalId) else Resource.Error(HttpException(response)))
    }.catch { emit(Resource.Error(it)) }.flowOn(Dispatchers.IO)

    fun updateUserGoal(goal: Int): Flow<Resource<UserGoalResponse>> = flow {
        emit(Resource.Loading())
        val response = api.updateUserGoal(GoalUpdateRequest(GoalData(goal))).awaitResponse()
        emit(if (response.isSuccessful) Resource.Success(response.body()) else Resource.Error(HttpException(response)))
    }.catch { emit(Resource.Error(it)) }.flowOn(Dispatchers.IO)
}
