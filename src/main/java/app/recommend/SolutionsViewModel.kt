/*
 * Loads the data for a recommended-solutions screen and exposes it as LiveData: a fixed list of
 * recommended products, an experiments-visibility flag, a support-feature flag and, on request, a
 * sleep report covering the last 30 days. The init block starts every load except the report.
 * Products are first built from per-id repository lookups and then refreshed from a repository
 * flow that RecommendedProductsCollector consumes. The report result arrives through a Retrofit
 * callback. Most updates use postValue because they run on the IO dispatcher or inside callbacks.
 */
package app.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.Resource
import app.dalvinex.SolutionsRepository
import app.util.ValueHelper
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.responses.IntercomUserAccountInfoResponse
import com.ixnevex.drive.api.responses.SleepReportResponse
import com.ixnevex.drive.persistence.tables.CombinedRecomendedProduct
import com.ixnevex.drive.persistence.tables.Product
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class SolutionsViewModel : BaseViewModel() {

    @Inject
    lateinit var solutionsRepository: SolutionsRepository

    private val _sleepReport = MutableLiveData<SleepReportResponse.Result>()
    val sleepReport: LiveData<SleepReportResponse.Result> = _sleepReport

    private val _reportLoading = MutableLiveData(false)
    private val reportLoading: LiveData<Boolean> = _reportLoading

    private val _experimentsVisibility = MutableLiveData(false)
    val experimentsVisibility: LiveData<Boolean> = _experimentsVisibility

    private val _supportFeatureEnabled = MutableLiveData(false)
    val supportFeatureEnabled: LiveData<Boolean> = _supportFeatureEnabled

    private val _intercomAccountInfo = MutableLiveData<IntercomUserAccountInfoResponse>()

    val intercomAccountInfo: LiveData<IntercomUserAccountInfoResponse> = _intercomAccountInfo

    private val _productsLoading = MutableLiveData<Boolean>()
    val productsLoading: LiveData<Boolean> = _productsLoading

    private val _recommendedProducts = MutableLiveData<List<CombinedRecomendedProduct>>()
    val recommendedProducts: LiveData<List<CombinedRecomendedProduct>> = _recommendedProducts

    init {
        // Injection must run before the loaders below, because they read the lateinit
        // solutionsRepository, and reading it uninitialized throws.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
        initialize()
        getRecommendedProducts()
        getExperimentsFeatureVisibilityState()
        loadSupportFeatureEnabled()
    }

    //region initialization

    private fun initialize() {
    }


    //endregion

    //region private methods
    private fun getRecommendedProducts() {
        // If a lookup throws partway, the catch starts the flow fetch and the size check below
        // fails. For example, if ids 9 and 5 are found and 23 throws, products holds 2 entries
        // against 4 ids, so only the catch's fetch runs.
        viewModelScope.launch(Dispatchers.IO) {
            val products: MutableList<CombinedRecomendedProduct> = mutableListOf()
            try {
                getRecommendedProductIds().forEach { id ->

                        val product = solutionsRepository.getProductByProductId(id)

                        // A null name or description becomes an empty string, while the image and
                        // info fields are passed through as they are.
                        products.add(
                            CombinedRecomendedProduct(
                                productID = ValueHelper.intOrZero(product.productId.toInt()),
                                productName = product.name ?: "",
                                productDescription = product.description ?: "",
                                productImageURL = product.imageUrl,
                                productDetailInfoText = product.infoText,
                                productDetailInfoURL = product.infoUrl
                            )
                        )
                }
            } catch (_: Throwable) {

                fetchRecommendedProducts()
            }
            // Only publish the local products when every recommended id was found
            if (getRecommendedProductIds().size == products.size) {
                _recommendedProducts.postValue(products)
                // The local list is shown at once, and the fetch then lets the collector replace
                // it with whatever the repository flow emits.
                fetchRecommendedProducts()
            }
        }
    }

    private fun getExperimentsFeatureVisibilityState() {
        viewModelScope.launch(Dispatchers.IO) {
            // first() suspends until the flow emits once and then stops collecting, so later
            // changes to the flag are not reflected.
            _experimentsVisibility.postValue(
                ValueHelper.booleanOrFalse(solutionsRepository.isExperimentFeatureAvailable().first()))
        }
    }

    private fun loadSupportFeatureEnabled() {
        // This runs synchronously inside init, without a coroutine.
        _supportFeatureEnabled.postValue(preferencesRepository.isSupportFeatureEnabled())
    }

    private fun getRecommendedProductIds(): List<Int> = listOf(9, 5, 23, 6)

    private fun fetchRecommendedProducts() {
        viewModelScope.launch(Dispatchers.IO) {
            solutionsRepository.getAllRecommendedProductsByProductIds(getRecommendedProductIds()).collect(RecommendedProductsCollector())
        }
    }

    /**
     * Loading sets productsLoading to true, and both Success and Error set it back to false. Only
     * Success replaces the list. A null data value posts an empty list, and Error keeps the
     * previous list.
     */
    private inner class RecommendedProductsCollector : kotlinx.coroutines.flow.FlowCollector<Resource<List<Product>>> {
        override suspend fun emit(value: Resource<List<Product>>) {
            when (value) {
                is Resource.Loading -> {
                    _productsLoading.postValue(true)
                }
                is Resource.Success -> {
                    _productsLoading.postValue(false)
                    val products: MutableList<CombinedRecomendedProduct> = mutableListOf()
                    value.data?.forEach {
                        products.add(
                            CombinedRecomendedProduct(productID = ValueHelper.intOrZero(it.productId.toInt()),
                                productName = it.name ?: "",
                                productDescription = it.description ?: "",
                                productImageURL = it.imageUrl,
                                productDetailInfoText = it.infoText,
                                productDetailInfoURL = it.infoUrl))
                    }
                    _recommendedProducts.postValue(products)
                }
                is Resource.Error -> {
                    _productsLoading.postValue(false)
                }
            }
        }
    }

    //endregion

    //region private classes

    private inner class SleepReportCallback : Callback<SleepReportResponse> {
        override fun onResponse(call: Call<SleepReportResponse>, response: Response<SleepReportResponse>) {
            // Only exactly 200 is handled as success. A 200 response with a null body or result
            // posts nothing, not even a message.
            if (response.code() == 200) {
                response.body()?.result?.let { result ->
                    _sleepReport.postValue(result)
                }

            } else {
                // A non-200 response and a transport failure post the same message string.
                messages.postValue("getSleepReportForDoctors")
            }
        }

        override fun onFailure(call: Call<SleepReportResponse>, t: Throwable) {
            messages.postValue("getSleepReportForDoctors")
        }
    }
    //endregion

    fun getSleepReportForDoctors(emailRequested: String) {
        viewModelScope.launch {
            // After the date is shifted back 30 days, `to` is the current day and `from` is 30
            // calendar days earlier. Both are formatted with the same pattern.
            val instance = Calendar.getInstance(Locale.getDefault())
            instance.timeZone = TimeZone.getTimeZone("UTC")

            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            val to = formatter.format(instance.time)
            // Calendar.add with a negative amount carries across month and year boundaries.
            instance.add(Calendar.DATE, -30)
            val from = formatter.format(instance.time)

            // String.toBoolean yields true only for "true", ignoring case. Any other text passes
            // false.
            pendingEvents.requestSleepReport(
                from = from,
                to = to,
                email = emailRequested.toBoolean(),
                report = "SleepReport",
                sleepReportCallback = SleepReportCallback()
            )
        }
    }
}
