/*
 * Supplies ViewPager2 with one RecommendedProductFragment per product, building each page from the
 * product at the requested position.
 */
package app.recommend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixnevex.drive.persistence.tables.CombinedRecomendedProduct

class RecommendedProductAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var products : List<CombinedRecomendedProduct> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        val product = products[position]
        return RecommendedProductFragment.newInstance(product)
    }

    override fun getItemCount() = products.size

    fun setProducts(list: List<CombinedRecomendedProduct>) {
        // Replaces only the list reference and makes no notify call, so the pager sees the new
        // count only after a notify method is invoked.
        products = list
    }
}
