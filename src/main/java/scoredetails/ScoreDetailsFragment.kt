package scoredetails

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Score panel the recording screen shows once a session is stopped. A negative score means the
 * night is still being processed; otherwise the score is shown with the record's source.
 */
class ScoreDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val score = requireArguments().getInt(ARG_SCORE, -1)
        val source = requireArguments().getString(ARG_SOURCE).orEmpty()
        return TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 20f
            text = if (score < 0) "Processing your night…" else "Sleep score $score ($source)"
        }
    }

    companion object {
        private const val ARG_SCORE = "score"
        private const val ARG_SOURCE = "source"

        @JvmStatic
        fun newInstance(score: Int, source: String): ScoreDetailsFragment =
            ScoreDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SCORE, score)
                    putString(ARG_SOURCE, source)
                }
            }
    }
}
