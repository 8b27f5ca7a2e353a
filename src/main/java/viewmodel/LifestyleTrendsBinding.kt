package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import app.base.BaseViewModel
import com.ixnevex.drive.api.requests.DalviNexImageRequest
import com.ixnevex.drive.api.responses.DalviNexImageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The dream image maker's view model: sends the dream's description to the server, which makes
 * the image, and hands back its URL or the status code it failed with.
 */
class LifestyleTrendsBinding : BaseViewModel() {

    private val mutableGeneratedImageUrl = MutableLiveData<String>()
    val generatedImageUrlLiveData: LiveData<String> = mutableGeneratedImageUrl

    private val mutableErrorStatus = MutableLiveData<Int>()
    /** The HTTP status of a refused request (422 unusable prompt, 429 daily limit), 0 offline. */
    val errorStatusLiveData: LiveData<Int> = mutableErrorStatus

    fun generateImage(description: String) {
        ApiClient.sleepScoreApi
            .generateDreamImage(DalviNexImageRequest(DalviNexImageRequest.Data(description)))
            .enqueue(object : Callback<DalviNexImageResponse> {
                override fun onResponse(call: Call<DalviNexImageResponse>, response: Response<DalviNexImageResponse>) {
                    val url = response.body()?.result?.imageUrl
                    if (response.isSuccessful && !url.isNullOrEmpty()) {
                        mutableGeneratedImageUrl.postValue(url)
                    } else {
                        mutableErrorStatus.postValue(response.code())
                    }
                }

                override fun onFailure(call: Call<DalviNexImageResponse>, t: Throwable) {
                    mutableErrorStatus.postValue(0)
                }
            })
    }
}
