package app.dalvinex

import app.data.Resource
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.dao.PreSleepAnswerDao
import com.ixnevex.drive.persistence.dao.PreSleepQuestionAnswersDao
import com.ixnevex.drive.persistence.dao.PreSleepQuestionDao
import com.ixnevex.drive.persistence.tables.PreSleepAnswer
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import com.ixnevex.drive.persistence.tables.PreSleepQuestionAnswer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Copies raw pre-sleep answers into the question-answers table and records when the user last
 * logged.
 */
class SleepRecordRepository(
    private val preferencesRepository: AppPreferences,
    driveDatabase: DriveDatabase
) {

    private val preSleepQuestionDao: PreSleepQuestionDao = driveDatabase.preSleepQuestionDao()
    private val preSleepAnswerDao: PreSleepAnswerDao = driveDatabase.preSleepAnswerDao()
    private val preSleepQuestionAnswersDao: PreSleepQuestionAnswersDao =
        driveDatabase.preSleepQuestionAnswersDao()

    /**
     * Flow of all pre-sleep user answers mapped from @see [PreSleepAnswerDao]'s Flow.
     *
     */
    private fun getAllPreSleepAnswers(): Flow<Resource<List<PreSleepAnswer>>> = flow {
        preSleepAnswerDao.getAllSleepAnswersAsFlow().first()
        preSleepAnswerDao.getAllSleepAnswersAsFlow().map {
            Resource.Success(it)
        }.also {
            emitAll(it)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Flow of the saved question answers from @see [PreSleepQuestionAnswersDao]'s Flow.
     */
    fun getLastSavedPreSleepAnswers(): Flow<Resource<List<PreSleepQuestionAnswer>>> = flow {
        preSleepQuestionAnswersDao.getQuestionsAnswersAsFlow().first()
        // Unlike the other DAO flows here, there is no flowOn, so this runs on the collector's
        // dispatcher.
        emitAll(
            preSleepQuestionAnswersDao.getQuestionsAnswersAsFlow()
                .map { answers -> Resource.Success(answers) }
        )
    }

    fun getPreSleepQuestionDao(): PreSleepQuestionDao {
        return preSleepQuestionDao
    }

    /**
     * Flow of the selected questions (@see [PreSleepQuestion])
     * from @see [PreSleepQuestionDao]'s Flow.
     *
     */
    fun getSelectedDisplayQuestionsFromDbAsFlow(): Flow<Resource<List<PreSleepQuestion>>> = flow {
        preSleepQuestionDao.getAllSelectedPresSleepQuestionsAsFlow().first()
        preSleepQuestionDao.getAllSelectedPresSleepQuestionsAsFlow().map {
            Resource.Success(it)
        }.also {
            emitAll(it)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Clears the answers table (@see [preSleepQuestionAnswersDao]), then collects all user
     * answers (@see [PreSleepAnswer]) and inserts them into it.
     * Stores the current time in the preferences first.
     */
    suspend fun saveOrUpdateUserDayLogged() {
        // Milliseconds since the epoch, stored before the table is touched.
        val lastLogTsUnix = System.currentTimeMillis()
        // Update the timestamp of last day this user logged
        preferencesRepository.setSessionStart(lastLogTsUnix)

        // Cleared before copying, so rows from an earlier log do not stay alongside the current
        // answers.
        preSleepQuestionAnswersDao.deleteAll()

        // The cast below always succeeds because only Success values pass this filter; a null data
        // list inserts nothing. Only the current list is taken, so this call returns once its
        // answers are inserted.
        getAllPreSleepAnswers().filter { it is Resource.Success }
            .first().let { resource ->
                (resource as Resource.Success).data?.forEach { userAnswer ->
                    preSleepQuestionAnswersDao.insert(
                        PreSleepQuestionAnswer(
                            userAnswer.questionId,
                            userAnswer.answerId,
                            userAnswer.value
                        )
                    )
                }
            }
    }

    /**
     * Writes one answer; copying it into the question-answers table happens in
     * saveOrUpdateUserDayLogged.
     */
    suspend fun saveAnswer(preSleepAnswer: PreSleepAnswer) {
        preSleepAnswerDao.insert(preSleepAnswer)
    }
}
