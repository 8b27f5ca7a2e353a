/*
 * Shows a details screen that is pushed onto the back stack from the location permission screen
 * and removes itself when its close button is tapped.
 */
package meldevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.databinding.FragmentMeldeVioDetailsBinding

class PopBackFragment : BaseFragment() {

    private lateinit var binding: FragmentMeldeVioDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeldeVioDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListener()
    }

    private fun setupClickListener() {
        // Popping the back stack undoes the add transaction that showed this fragment, revealing
        // the screen beneath.
        binding.closeButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
