/*
 * Backend calls made from background work, built on the inherited service and database. Two
 * methods save what arrives: the server's chosen categories become selected flags on local rows,
 * and the profile tabs replace the stored ones. Both of these ignore failures. The other fetch
 * methods hand the caller's callback straight to Retrofit. markDownloaded saves the current time
 * under a key in a private preferences file.
 */
package api

import android.content.Context
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.responses.GoodNightMessagesResponse
import com.ixnevex.drive.api.responses.PollsResponse
import com.ixnevex.drive.api.responses.PreSleepQuestionsResponse
import com.ixnevex.drive.api.responses.ProfileTabsResponse
import com.ixnevex.drive.api.responses.SelectedCategoriesResponse
import com.ixnevex.drive.api.responses.SleepTipsResponse
import com.ixnevex.drive.api.responses.SolutionsCategoriesResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The backend calls the background workers make: metadata lists, the user's stored choices,
 * new nuggets and the raw recording upload.
 */
class DriveApi : SleepScoreRepository() {

    /** Marks the solution categories the user chose on the server as selected here. */
    fun downloadSelectedCategories() {
        // Only categories the server lists are flagged, and always with true. Rows it does not
        // list are never touched here, so this method clears no selection.
        api.getSelectedCategories().enqueue(object : Callback<SelectedCategoriesResponse> {
            override fun onResponse(call: Call<SelectedCategoriesResponse>, response: Response<SelectedCategoriesResponse>) {
                // A null body, result or category list ends the callback with no database work. On
                // an error response Retrofit's body() is null, so errors end here too.
                val categories = response.body()?.result?.categories ?: return
                for (category in categories) database.solutionsCategoryDao().update(category.categoryId, true)
            }
            // The failure is dropped, and the call is not retried here.
            override fun onFailure(call: Call<SelectedCategoriesResponse>, t: Throwable) { }
        })
    }

    /** Stores the sleep-profile tabs and their questions. */
    fun getUserZenviMex() {
        api.getProfileTabs().enqueue(object : Callback<ProfileTabsResponse> {
            override fun onResponse(call: Call<ProfileTabsResponse>, response: Response<ProfileTabsResponse>) {
                val tabs = response.body()?.result ?: return
                // The old tabs are deleted only after a non-null result has arrived, so a failed
                // or bodiless response keeps the stored tabs. The delete and the insert are two
                // separate DAO calls.
                database.tabsDao().deleteAll()
                database.tabsDao().insertAll(tabs)
            }
            override fun onFailure(call: Call<ProfileTabsResponse>, t: Throwable) { }
        })
    }

    fun getGoodNightMessages(callback: Callback<GoodNightMessagesResponse>) {
        api.getGoodNightMessages().enqueue(callback)
    }

    fun getPolls(callback: Callback<PollsResponse>) {
        api.getPolls().enqueue(callback)
    }

    fun getPreSleepQuestions(callback: Callback<PreSleepQuestionsResponse>) {
        api.getPreSleepQuestions().enqueue(callback)
    }

    /** Remembers when the pre-sleep questions were last downloaded. */
    fun markDownloaded() {
        // The time goes into the "api_state" file, the same file name SleepScoreRepository uses
        // for its registered-version key, so the two share one preferences file. The application
        // instance supplies the context, so no caller context is needed.
        DriveApplication.getInstance().getSharedPreferences(STATE, Context.MODE_PRIVATE).edit()
            .putLong(METADATA_DOWNLOADED_AT, System.currentTimeMillis()).apply()
    }

    fun getSleepTips(callback: Callback<SleepTipsResponse>) {
        api.getSleepTips().enqueue(callback)
    }

    fun getSolutionsCategories(callback: Callback<SolutionsCategoriesResponse>) {
        api.getSolutionsCategories().enqueue(callback)
    }

    /** One night's raw sonar data; the server checks it against [crc]. */
    fun uploadRawRecord(recordId: Long, crc: Long, data: RequestBody): Observable<Response<Void>> =
        api.uploadRawRecord(recordId, crc, data)

    companion object {
        private const val STATE = "api_state"
        private const val METADATA_DOWNLOADED_AT = "metadata_downloaded_at"
    }
}
