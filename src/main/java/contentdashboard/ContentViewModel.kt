/*
 * Builds the dashboard rows from posts, first from the database cache and then from the server.
 * loadContent shows cached posts if there are any. It then fetches fresh ones, saves them and
 * rebuilds the list. If the server returns an error or the call fails, a message goes to
 * errorMessage and the last list stays. The repository and database are injected in init, so they
 * are set before loadContent can run.
 */
package contentdashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.objects.Posts
import com.ixnevex.drive.api.responses.ContentDashboardResult
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.Content
import app.dalvinex.DashboardApi
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.SingleLiveEvent

class ContentViewModel : ViewModel() {
    /**
     * Set by the injection in init, not by the constructor.
     */
    @Inject
    lateinit var driveRepository: DashboardApi

    @Inject
    lateinit var driveDatabase: DriveDatabase

    private val mutableContent = MutableLiveData<List<ContentItem>>()
    val content: LiveData<List<ContentItem>> = mutableContent

    val errorMessage = SingleLiveEvent<String>()

    init {
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }

    /**
     * The list is one header, the featured posts, a "Trending now" title and the recent posts, so
     * 2 featured and 3 recent give 7 rows. With null posts only the header row is shown.
     */
    private fun buildList(posts: Posts?) {
        val list = mutableListOf<ContentItem>().apply {
            add(ContentItem(ContentItem.ContentType.HEADER))

            if (posts != null) {
                addAll(posts.featured.map {
                    ContentItem(
                        ContentItem.ContentType.FEATURED,
                        it.title,
                        it.description,
                        it.buttonText,
                        it.buttonUrl,
                        it.imageUrl
                    )
                })
                add(ContentItem(ContentItem.ContentType.HEAD_TITLE, "Trending now"))
                addAll(posts.recent.map {
                    ContentItem(
                        ContentItem.ContentType.TRENDING,
                        it.title,
                        it.description,
                        it.buttonText,
                        it.buttonUrl,
                        it.imageUrl
                    )
                })
            }
        }
        // postValue can be called from any thread. If two lists are posted before the main thread
        // runs, observers get only the last one.
        mutableContent.postValue(list)
    }

    fun loadContent() {
        viewModelScope.launch {
            // Show the cached posts first, then refresh them from the server
            driveDatabase.dashboardContentDao().getContent()?.let { cached ->
                buildList(cached.posts)
            }

            // The callback's results come after this coroutine ends, so cached rows are shown
            // first and fresh rows replace them later.
            driveRepository.fetchDashboardContent(object : Callback<ContentDashboardResult?> {
                override fun onResponse(call: Call<ContentDashboardResult?>, response: Response<ContentDashboardResult?>) {
                    if (!response.isSuccessful) {
                        // Keep the cached posts on screen and report the error status
                        errorMessage.postValue(response.message())
                        // Returns before touching the cache, so a failed response never overwrites
                        // saved posts.
                        return
                    }
                    // A missing body or result gives null posts, which are still saved and leave
                    // only the header row.
                    val posts = response.body()?.result?.posts
                    // Saved before the rebuild, so the next loadContent shows these posts straight
                    // away.
                    driveDatabase.dashboardContentDao().updateContent(Content(posts = posts))
                    buildList(posts)
                }

                override fun onFailure(call: Call<ContentDashboardResult?>, t: Throwable) {
                    // The throwable's message may be null, and it is posted as it is.
                    errorMessage.postValue(t.message)
                }
            })
        }
    }
}
