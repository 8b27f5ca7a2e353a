/*
 * Shows the lifestyle trends list for editing and saves the chosen set through the view model when
 * the user leaves with back. onCreate binds the layout, starts observing trends, wires the adapter
 * to the RecyclerView, then asks the view model to fetch. Each emitted list goes into the adapter.
 * Tap changes flow from the adapter back to this activity through SelectionListener, and it
 * redraws the touched row.
 */
package com.ixnevex.drive.ui.lifestyleTrends

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerViewBinding
import app.lifestyle.trends.LifestyleTrendsEditViewModel
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import com.ixnevex.drive.ui.BaseActivity

class LifestyleTrendsEditActivity : BaseActivity(), TrendsAdapter.SelectionListener {

    private lateinit var binding: RecyclerViewBinding

    private val adapter by lazy { TrendsAdapter() }

    private val viewModel: LifestyleTrendsEditViewModel by viewModels()

    private fun observeViewModel() {
        // Each emission replaces the adapter's whole list and rebuilds its selection from the
        // items' own flags.
        viewModel.trends.observe(this) {
            adapter.addItems(it)
        }
    }

    private fun setupRecyclerView() {
        adapter.setListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter
    }

    override fun onBackPressed() {
        // Selection is handed to the view model only here, so leaving by another route does not
        // pass it on; both the selected subset and the full list are given.
        val selected = adapter.getSelectedItems()
        viewModel.updateSelectedTrends(selected, adapter.getItems())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@LifestyleTrendsEditActivity, R.layout.activity_lifestyle_trends_edit)
        observeViewModel()
        setupRecyclerView()
        viewModel.fetchTrends()
    }

    override fun onTrendSelectionChanged(position: Int, trend: PreSleepQuestion) {
        // Passing the trend as payload makes RecyclerView rebind just that row instead of the
        // whole list.
        adapter.notifyItemChanged(position, trend)
    }
}
