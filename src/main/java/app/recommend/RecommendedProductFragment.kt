/*
 * Shows one recommended product as a data-bound card and opens a details screen when its action
 * text is tapped. The product travels as a Parcelable in the arguments set by newInstance.
 * onCreateView reads it back and binds it to the layout, and the click handler later copies it
 * field by field into the details Intent. onCreateView must run before onViewCreated, because the
 * click wiring uses the binding it creates.
 */
package app.recommend

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.RecommendedProductCardBinding
import com.ixnevex.drive.activities.RecommendedProductDetails
import com.ixnevex.drive.persistence.tables.CombinedRecomendedProduct

class RecommendedProductFragment : Fragment() {

    private var product: CombinedRecomendedProduct? = null

    /**
     * Every extra is null if no product was read from the arguments. These string keys form the
     * contract with RecommendedProductDetails.
     */
    private fun openProductDetails(fragment: RecommendedProductFragment, view: View) {
        val intent = Intent(fragment.context, RecommendedProductDetails::class.java).apply {
            putExtra("ProductName", fragment.product?.productName)
            putExtra("ProductDescription", fragment.product?.productDescription)
            putExtra("ProductImageURL", fragment.product?.productImageURL)
            putExtra("ProductButtonAction", fragment.product?.productDetailInfoText)
            putExtra("ProductButtonLink", fragment.product?.productDetailInfoURL)
        }
        // Skips the launch when the fragment is detached, because context is then null.
        fragment.context?.apply {
            startActivity(intent)
        }
    }

    private lateinit var binding : RecommendedProductCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecommendedProductCardBinding.inflate(inflater, container, false)
        // Without arguments, product stays null and the binding's product is left unset.
        arguments?.let {
            product = it.getParcelable(PRODUCT)
            binding.product = product
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wire up the actionText
        val actionText = binding.actionText
        actionText.setOnClickListener { openProductDetails(this, it) }
    }

    companion object {
        private const val PRODUCT = "product"
        /**
         * Keeping the product in arguments rather than in a field lets it survive fragment
         * recreation when FragmentStateAdapter restores pages.
         */
        fun newInstance(combinedRecomendedProduct: Parcelable): RecommendedProductFragment =
            RecommendedProductFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PRODUCT, combinedRecomendedProduct)
                }
            }
    }
}
