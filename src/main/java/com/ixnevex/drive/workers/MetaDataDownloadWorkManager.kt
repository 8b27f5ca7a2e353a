/*
 * Refreshes locally stored reference content from the server in one background pass: consent
 * questions, polls, good-night messages, solution categories, pre-sleep questions, sleep tips, and
 * two config calls. doWork makes each request in turn and then always returns success, without
 * waiting for any callback, so the work result never reflects what the server sent. Each callback
 * acts only on HTTP 200 and writes the body through DAOs of the injected database. Every onFailure
 * body is empty, so a failed request leaves existing rows unchanged. The injected fields are
 * filled during construction, and they must be set before any callback touches them.
 */
package com.ixnevex.drive.workers

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.DriveApi
import app.dalvinex.AppPreferences
import app.util.FeatureFlags
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.responses.ConsentQuestionResponse
import com.ixnevex.drive.api.responses.GoodNightMessagesResponse
import com.ixnevex.drive.api.responses.PollsResponse
import com.ixnevex.drive.api.responses.PreSleepQuestionsResponse
import com.ixnevex.drive.api.responses.SleepTipsResponse
import com.ixnevex.drive.api.responses.SolutionsCategoriesResponse
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.dao.ConsentQuestionDao
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import logging.Logger
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MetaDataDownloadWorkManager (
        appContext: Context, workerParams: WorkerParameters): Worker(
        appContext, workerParams) {
    @Inject
    lateinit var preferencesRepository: AppPreferences
    @Inject
    lateinit var mDriveDatabase: DriveDatabase

    /**
     * One client instance is used by every request made in this worker run.
     */
    private val driveApi: DriveApi = DriveApi()

    init {
        // Field injection runs in the constructor, so preferencesRepository and mDriveDatabase are
        // set before doWork or any callback reads them; without it the lateinit fields throw on
        // first access.
        DriveApplication.getAppComponentOf( DriveApplication.getInstance()).inject(this)
    }

    private fun downloadConfig() {
        // Neither call passes a callback, so whatever is done with their results is up to DriveApi
        // and nothing is written here.
        driveApi.downloadSelectedCategories()
        driveApi.getUserZenviMex()
    }

    private fun downloadConsentQuestions() {
        driveApi.getConsentQuestion(null, object : Callback<ConsentQuestionResponse> {
            override fun onFailure(call: Call<ConsentQuestionResponse>, t: Throwable) { }
            override fun onResponse(call: Call<ConsentQuestionResponse>, response: Response<ConsentQuestionResponse>) {
                // Only a 200 with a body is acted on; any other code leaves the consent table as
                // it is.
                if (response.code() == 200 && response.body() != null) {
                    val consentQuestions: ConsentQuestionResponse? = response.body()
                    // A result with at least one question upserts each one; stored questions
                    // missing from the new list are not removed by this branch.
                    if (consentQuestions?.result != null && consentQuestions.result.questions.isNotEmpty()) {
                        for (q in consentQuestions.result.questions) {
                            val daoInstance: ConsentQuestionDao = mDriveDatabase.consentQuestionDao()
                            daoInstance.insertOrUpdate(item = q!!)
                        }
                    } else {
                        // A missing result or an empty question list deletes every stored consent
                        // question, so an empty answer from the server leaves the table empty.
                        mDriveDatabase.consentQuestionDao().deleteAll()
                    }
                }
            }
        })
    }

    private fun downloadGoodNightMessages() {
        driveApi.getGoodNightMessages(object : Callback<GoodNightMessagesResponse> {
            override fun onFailure(call: Call<GoodNightMessagesResponse>, t: Throwable) { }
            override fun onResponse(call: Call<GoodNightMessagesResponse>, response: Response<GoodNightMessagesResponse>) {
                Logger.info("getGoodNightMessages onResponse httpCode=%s", response.code())
                // A null body on a 200 is skipped; the whole goodNightMessage list is stored in
                // one insertAll call.
                if (response.code() == 200) {
                    val responseJSON = response.body()
                    if (responseJSON != null) {
                        val daoInstance = mDriveDatabase.goodNightMessagesDao()
                        val messagesList = responseJSON.goodNightMessage
                        daoInstance.insertAll(messagesList)
                    }
                }
            }
        })
    }

    private fun downloadPolls() {
        driveApi.getPolls(object : Callback<PollsResponse> {
            override fun onFailure(call: Call<PollsResponse>, t: Throwable) { }
            override fun onResponse(call: Call<PollsResponse>, response: Response<PollsResponse>) {
                if (response.code() == 200) {
                    val responseJSON = response.body()
                    if (responseJSON != null) {
                        val pollsList: List<com.ixnevex.drive.persistence.tables.Polls> = responseJSON.result.polls
                        // When the server's latest poll id differs from the stored counter, the
                        // counter takes the new id, setAppFlagP gets true and setAppFlagE gets
                        // false. An unchanged id leaves all three as they were. Example: stored 4
                        // and latestPollID 5 gives counter 5 and both flags reset.
                        if (preferencesRepository.appCount != responseJSON.result.latestPollID) {
                            preferencesRepository.setAppCounter(responseJSON.result.latestPollID)
                            preferencesRepository.setAppFlagP( true)
                            preferencesRepository.setAppFlagE(false)
                        }
                        // Polls are inserted first. Each answer and attribute gets its parent id
                        // before its own insert, so every row points at its owner. Example: poll 7
                        // with answer 31 stores the answer with parentPollId 7, and its attributes
                        // with parentPollAnswerId 31.
                        mDriveDatabase.pollsDao().insert(pollsList)
                        for (p in pollsList) {
                            for (a in p.answers) {
                                a.parentPollId = p.pollId
                                mDriveDatabase.pollAnswersDao().insert(a)
                                for (attribute in a.attributes) {
                                    attribute.parentPollAnswerId = a.answerId
                                    mDriveDatabase.pollAnswerAttributeDao().insert(attribute)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun downloadPreSleepQuestions() {
        driveApi.getPreSleepQuestions(object : Callback<PreSleepQuestionsResponse> {
            override fun onFailure(call: Call<PreSleepQuestionsResponse>, t: Throwable) {

            }
            override fun onResponse(call: Call<PreSleepQuestionsResponse>, response: Response<PreSleepQuestionsResponse>) {
                Logger.info("getPreSleepQuestions onResponse httpCode=%s", response.code())
                if (response.code() == 200) {
                    val responseJSON = response.body()
                    val resultJSON = responseJSON?.result
                    // The ids of questions already selected for trends are read before the new
                    // list is inserted, so the earlier selection can be carried over to the
                    // replacement rows.
                    val selectedTrendsIDs: MutableList<Int> = mutableListOf()
                    for (p in mDriveDatabase.preSleepQuestionDao().getSelectedTrendsPreSleepQuestions()){
                        selectedTrendsIDs.add(p.id)
                    }
                    if (resultJSON != null) {
                        val questions = resultJSON.preSleepQuestions
                        if (questions != null){
                            for (q_i in questions.indices) {
                                val question: PreSleepQuestion = questions[q_i]
                                // With isAppFlagC set, a question is marked for trends only if its
                                // id was selected before; otherwise setSelectedForTrends is not
                                // called and the parsed value stays.
                                if(preferencesRepository.isAppFlagC) {
                                    if (question.id in selectedTrendsIDs) {
                                        question.setSelectedForTrends(true)
                                    }
                                } else {
                                    // Example: eight questions give indices 0 to 7; indices 0 to 5
                                    // are marked, and 6 and 7 are not.
                                    question.setSelectedForTrends(q_i <= 5) //First 6 questions will be selected for trends.
                                }
                                // Every question starts unselected, and sortOrder keeps the
                                // server's order as 0, 1, 2 and onward.
                                question.setSelected(false)
                                question.sortOrder = q_i
                            }
                            mDriveDatabase.preSleepQuestionDao().insertAll(questions)
                            // Each display answer gets its question's id as parentId before that
                            // question's answers are stored; the list, including any null entries,
                            // is handed to insertAll whole.
                            for (q in questions){
                                for (a in q.displayAnswers) {
                                    if (a != null){
                                        a.parentId = q.id
                                    }
                                }
                                mDriveDatabase.preSleepDisplayAnswersDao().insertAll(q.displayAnswers)
                            }
                        }
                    }
                    // markDownloaded runs on every 200, even when the body or its result is null
                    // and nothing was stored.
                    driveApi.markDownloaded()
                }
            }
        })
    }

    private fun downloadSleepTips() {
        driveApi.getSleepTips(object : Callback<SleepTipsResponse> {
            override fun onFailure(call: Call<SleepTipsResponse>, t: Throwable) { }
            override fun onResponse(call: Call<SleepTipsResponse>, response: Response<SleepTipsResponse>) {
                if (response.code() == 200) {
                    val sleepTipsResponse = response.body()
                    if (sleepTipsResponse != null) {
                        val sleepTipsList = sleepTipsResponse.sleepTips
                        // Only a non-null list is stored; existing tips are not cleared first by
                        // this code.
                        if (sleepTipsList != null) {
                            mDriveDatabase.sleepTipsDao().insertAll(sleepTipsList)
                        }
                    }
                }
            }
        })
    }

    private fun downloadSolutionsCategories() {
        driveApi.getSolutionsCategories(object : Callback<SolutionsCategoriesResponse> {
            override fun onFailure(call: Call<SolutionsCategoriesResponse>, t: Throwable) { }
            override fun onResponse(call: Call<SolutionsCategoriesResponse>, response: Response<SolutionsCategoriesResponse>) {
                if (response.code() == 200) {
                    val solutionsCategoriesResponse = response.body()
                    if (solutionsCategoriesResponse != null) {
                        val categoriesDisplay = solutionsCategoriesResponse.categoriesDisplay
                        if (categoriesDisplay != null) {
                            for (c in categoriesDisplay.categories) {
                                run {
                                    // A category already in the database is left untouched, so it
                                    // keeps its isSelected value; only unknown ids are inserted,
                                    // always as not selected.
                                    val categoryD = mDriveDatabase.solutionsCategoryDao().get(c.categoryId)
                                    if (categoryD == null) {
                                        c.isSelected = false
                                        mDriveDatabase.solutionsCategoryDao().insert(c)
                                    }
                                }
                            }
                        }
                    }
                    // The broadcast goes out on every 200, including a null body or display list,
                    // so listeners are told of the response even when nothing new was stored.
                    applicationContext.sendBroadcast(Intent(RESPONSE).addCategory(Intent.CATEGORY_DEFAULT))
                }
            }
        })
    }

    /**
     * The requests are made in this order, and polls are requested only while
     * FeatureFlags.isEnabled() is false. Success is returned regardless of any response.
     */
    override fun doWork(): Result {
        downloadConsentQuestions()
        if (!FeatureFlags.isEnabled()) {
            downloadPolls()
        }
        downloadGoodNightMessages()
        downloadSolutionsCategories()
        downloadConfig()
        downloadPreSleepQuestions()
        downloadSleepTips()
        return Result.success()
    }

    companion object {
        /** Sent once the solutions categories are stored; the Solutions tab listens for it. */
        const val RESPONSE = "MetaDataDownloadWorkManager.RESPONSE"
    }
}
