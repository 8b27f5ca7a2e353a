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
 * The products the Solutions tab recommends: from the stored product cards first, then from the
 * server's product details.
 */
class SolutionsRepository(
    private val preferences: AppPreferences,
    private val database: DriveDatabase
) {
    private val api = ApiClient.sleepScoreApi

    /** The stored card of the product; throws NoSuchElementException when none is stored. */
    fun getProductByProductId(productId: Int): Product {
        val card = database.combinedProductsDao().getCombinedProduct().first { it.productID == productId }
        return Product().apply {
            setProductId(card.productID.toLong())
            setName(card.productName)
            setDescription(card.productDescription)
            setImageUrl(card.productImageURL)
            setInfoText(card.productInfoText)
            setInfoUrl(card.productInfoURL)
        }
    }

    fun isExperimentFeatureAvailable(): Flow<Boolean?> = flow {
        emit(preferences.isExperimentalFeatureEnabled())
    }

    /** The server's details of each product, in the order of the ids; an id it lacks fails all. */
    fun getAllRecommendedProductsByProductIds(productIds: List<Int>): Flow<Resource<List<Product>>> = flow {
        emit(Resource.Loading())
        val products = ArrayList<Product>()
        for (id in productIds) {
            val response = api.getProduct(id).awaitResponse()
            if (!response.isSuccessful) {
                emit(Resource.Error(HttpException(response)))
                return@flow
            }
            response.body()?.products?.let { products.add(it) }
        }
        emit(Resource.Success(products))
    }.catch { emit(Resource.Error(it)) }
}
