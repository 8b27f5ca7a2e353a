/*
 * Shows the dashboard screen. It inflates the layout, puts the adapter in a vertical list, watches
 * the view model's content and error streams, and then asks it to load. Each new list hides the
 * loading view and replaces the adapter's rows. Each error hides it and shows a long toast. A
 * click on a featured or trending row opens SettingsExtraActivity with that item's buttonUrl.
 */
package contentdashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.ixnevex.drive.activities.SettingsExtraActivity
import com.ixnevex.drive.ui.BottomNavigationView
import app.databinding.DashboardFragmentBinding

class ContentDashboardFragment : BaseFragment() {
    private lateinit var binding: DashboardFragmentBinding

    private val viewModel: ContentViewModel by viewModels()

    /**
     * The adapter is built once per fragment and outlives each view, so onDestroyView detaches it.
     */
    private val adapter: ContentAdapter = ContentAdapter(object : ContentAdapter.ItemClickListener {
        override fun onItemClick(content: ContentItem) {
            openUrl(content.buttonUrl)
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DashboardFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // Binds the layout's LiveData to the view's lifecycle, so the layout updates only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list and observers are set up before loadContent, so the adapter is attached before
        // any rows arrive.
        setupRecyclerView()
        observeViewModel()
        BottomNavigationView.updateBadges(preferencesRepository)

        viewModel.loadContent()
    }

    override fun onDestroyView() {
        // Detaching the adapter stops it holding the old RecyclerView after the view is gone.
        binding.trendingRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.trendingRecyclerView.apply {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setLayoutManager(layoutManager)
            adapter = this@ContentDashboardFragment.adapter
        }
    }

    private fun observeViewModel() {
        // Tied to the view's lifecycle, so a new view after recreation gets the last list again.
        viewModel.content.observe(viewLifecycleOwner) { content ->
            binding.loading.isVisible = false
            adapter.setItems(content)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.loading.isVisible = false
            Toast.makeText(requireActivity(), it, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The URL may be null and is passed on as it is under "web_url".
     */
    private fun openUrl(url: String?) {
        val i = Intent(requireActivity(), SettingsExtraActivity::class.java)
        i.putExtra("web_url", url)
        i.putExtra("done_close_button", true)
        startActivity(i)
    }
}
