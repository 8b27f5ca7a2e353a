package app.dalvinex

import api.ApiClient
import app.data.Resource
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.awaitResponse

/**
 * The products the solutions screen recommends, read from the server by id, and whether the
 * experiments tile is offered.
 */
class SolutionsRepository(
    private val preferences: AppPreferences,
    private val database: DriveDatabase
) {
    private val api = ApiClient.sleepScoreApi

    /** Blocking; throws when the server has no such product or can't be reached. */
    fun getProductByProductId(productId: Int): Product {
        val response = api.getProduct(productId).execute()
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()?.products ?: throw NoSuchElementException("No product $productId")
    }

    /** The products in the order of the ids; ids the server doesn't know are left out. */
    fun getAllRecommendedProductsByProductIds(productIds: List<Int>): Flow<Resource<List<Product>>> = flow {
        emit(Resource.Loading())
        val products = productIds.mapNotNull { id ->
            val response = api.getProduct(id).awaitResponse()
            if (response.isSuccessful) response.body()?.products else null
        }
        emit(Resource.Success(products))
    }.catch { emit(Resource.Error(it)) }

    fun isExperimentFeatureAvailable(): Flow<Boolean?> = flow {
        emit(preferences.isExperimentalFeatureEnabled())
    }
}
