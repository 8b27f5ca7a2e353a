/*
 * Loads the sorted display questions into observable state and writes back a selection flag for
 * every question passed in.
 */
package app.lifestyle.trends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.google.android.gms.common.util.ArrayUtils
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import kotlinx.coroutines.launch

class LifestyleTrendsEditViewModel : BaseViewModel() {

    private val mutableTrends = MutableLiveData<List<PreSleepQuestion>>()
    val trends: LiveData<List<PreSleepQuestion>> = mutableTrends

    /**
     * Runs in viewModelScope, so the result is dropped if the model is cleared first.
     */
    fun fetchTrends() {
        viewModelScope.launch {
            mutableTrends.value = driveDatabase.preSleepQuestionDao()
                .getDisplayQuestionsSorted()
        }
    }

    fun updateSelectedTrends(selectedTrends: List<PreSleepQuestion>, allTrends: List<PreSleepQuestion>) {

        // Each trend in allTrends is flagged true only if its id is here; e.g. selected ids [3, 7]
        // with all ids [3, 5, 7] writes true, false, true.
        val selectedIds = IntArray(selectedTrends.size)
        for (j in selectedTrends.indices) {
            selectedIds[j] = selectedTrends[j].id
        }

        for (trend in allTrends)
            driveDatabase.preSleepQuestionDao().updatedSelectedTrend(trend.id, ArrayUtils.contains(selectedIds, trend.id))
    }

}
