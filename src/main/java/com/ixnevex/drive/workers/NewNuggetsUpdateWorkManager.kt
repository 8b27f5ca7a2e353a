/*
 * Fetches nuggets newer than the stored session version and saves them with their schedule time
 * converted into date and 12-hour time strings. doWork starts the request and blocks on a
 * one-count latch that both callback paths release. It then returns success for an HTTP 200, and
 * retry for a failure or any other code. mSucceeded is written by the callback before the latch is
 * released, and the volatile marking lets the worker thread see that value after await.
 */
package com.ixnevex.drive.workers

import android.content.Context
import java.util.concurrent.CountDownLatch
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.DriveApi
import app.util.DateUtils2
import app.dalvinex.AppPreferences
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.responses.DriveNuggetResponse
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.dao.NuggetDao
import com.ixnevex.drive.persistence.tables.Nugget
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewNuggetsUpdateWorkManager (appContext: Context, workerParams: WorkerParameters): Worker(appContext, workerParams) {
    @Inject
    lateinit var preferencesRepository: AppPreferences
    @Inject
    lateinit var mDriveDatabase: DriveDatabase
    private val mDone = CountDownLatch(1)
    @Volatile
    private var mSucceeded = false

    init {
        DriveApplication.getAppComponentOf( DriveApplication.getInstance()).inject(this)
    }

    private fun downloadNuggets() {
        val driveApi = DriveApi()
        driveApi.findNewNuggets(preferencesRepository.sessionVersion, object : Callback<DriveNuggetResponse> {
            override fun onFailure(call: Call<DriveNuggetResponse>, t: Throwable) {
                // A network failure resets the session index to 0 before releasing the latch.
                preferencesRepository.setSessionIndex(0)
                mDone.countDown()
            }
            override fun onResponse(call: Call<DriveNuggetResponse>, response: Response<DriveNuggetResponse>) {
                if (response.code() == 200) {
                    // Any 200 records the current time as the session alarm, even when no nuggets
                    // come back.
                    preferencesRepository.setSessionAlarm(System.currentTimeMillis())
                    if (response.body() != null && response.body()!!.getNuggets().size > 0) {
                        val nuggetsResult = ArrayList<Nugget>()
                        for (n: Nugget in response.body()!!.getNuggets()) {
                            // Each timestamp is normalised once, and the date and time strings are
                            // derived from that normalised value. dateConverted marks the nugget
                            // as already converted.
                            val isoDateUtc = DateUtils2.normalizeIsoTimestamp(n.scheduleDateUtc)
                            n.scheduleDateUtc = isoDateUtc
                            n.pstDate = DateUtils2.formatIsoAsDate(isoDateUtc)
                            n.pstTime = DateUtils2.formatIsoAsTime12(isoDateUtc)
                            n.dateConverted = true
                            nuggetsResult.add(n)
                        }
                        if (nuggetsResult.size > 0) {
                            val daoInstance: NuggetDao? = mDriveDatabase.nuggetDao()
                            daoInstance?.insertAll(nuggetsResult)
                            // The session index becomes the number stored, and step C becomes the
                            // id of the last nugget in server order. Example: three nuggets set
                            // the index to 3 and step C to the third nugget's id.
                            preferencesRepository.setSessionIndex(nuggetsResult.size)
                            preferencesRepository.setSessionStepC(nuggetsResult.last().id)
                        }
                    }
                }
                // Success depends on the status code alone; a 200 with no nuggets still counts as
                // success.
                mSucceeded = response.code() == 200
                mDone.countDown()
            }
        })
    }

    override fun doWork(): Result {
        downloadNuggets()
        // Blocks the worker thread until a callback counts down, so mSucceeded is read only after
        // it has been set.
        mDone.await()
        return if (mSucceeded) Result.success() else Result.retry()
    }
}
