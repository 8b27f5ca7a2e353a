package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.ZenviMexBinding
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.ActivityProfilePage
import com.ixnevex.drive.activities.ActivityZenviMexName

/**
 * The sleep profile overview: overall progress, the name, date of birth and goal rows, and one row
 * per question tab. A row opens its page (tabs 2 to 6, personal info 10, goal 11, or the name
 * screen); Done sends the answers and closes the profile.
 */
class ProfileFragment : Fragment() {
    private val viewModel: ProfileViewModel by viewModels()
    private lateinit var binding: ZenviMexBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ZenviMexBinding(
            DataBindingUtil.getDefaultComponent(),
            inflater.inflate(R.layout.fragment_profile_main, container, false)
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.profileQuestionsNameRelative.setOnClickListener {
            startActivity(Intent(requireContext(), ActivityZenviMexName::class.java))
        }
        openPageOnClick(binding.profileQuestionsPersonalRelative, 10)
        openPageOnClick(binding.profileQuestionsSleepGoalRelative, 11)
        openPageOnClick(binding.profileQuestionsAboutMeRelative, 2)
        openPageOnClick(binding.profileQuestionsAboutMySleepRelative, 3)
        openPageOnClick(binding.profileQuestionsHealthRelative, 4)
        openPageOnClick(binding.profileQuestionsBedRelative, 5)
        openPageOnClick(binding.profileQuestionsSleepConcernsRelative, 6)
        binding.buttonDone.setOnClickListener {
            viewModel.processSendQuestions()
            requireActivity().finish()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Answers change on the pages this screen opens, so the progress is counted again on return.
        viewModel.refreshProgress()
    }

    private fun openPageOnClick(row: View, layoutClicked: Int) {
        row.setOnClickListener {
            startActivity(Intent(requireContext(), ActivityProfilePage::class.java).putExtra("layoutClicked", layoutClicked))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ProfileFragment()
    }
}
