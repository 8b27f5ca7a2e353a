/*
 * Shows each pre-sleep question as a seek bar, choosing a discrete layout or a continuous slider
 * layout by whether the question's answer type contains "slider". Every bar reports to the single
 * change listener the adapter is given. Each bar's tag holds its bound adapter position, so the
 * listener can tell the rows apart. seekBarsByQuestionId maps each question id to the bar
 * currently showing it. updateAnswers uses that map to put stored answers onto bound bars and
 * reveal their thumbs, which start far off-track. It then rebinds every row so the discrete bars
 * pick up the new zero-value flag.
 */
package app.onboarding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.PreSleepAnswer
import com.ixnevex.drive.persistence.tables.PreSleepDisplayAnswer
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import com.ixnevex.drive.views.PreSleepQuestionSeekBar

class PreSleepSeekBarAdapter(private val mQuestions: List<PreSleepQuestion>,
                             private val mChangeListener: SeekBar.OnSeekBarChangeListener) : Adapter<ViewHolder>() {

    /**
     * Filled only while binding; a question whose row has never been bound has no entry, so
     * updateAnswers cannot reach it.
     */
    private val seekBarsByQuestionId = HashMap<Int, PreSleepQuestionSeekBar>()
    /**
     * Pushed into discrete bars on each bind; only updateAnswers changes it.
     */
    private var showZeroValues: Boolean = false

    class ContinuousViewHolder(continuousSeekBarView: View) : ViewHolder(continuousSeekBarView) {
        val title: TextView = continuousSeekBarView.findViewById(R.id.textViewContinuousTitle)
        val seekBar: PreSleepQuestionSeekBar = continuousSeekBarView.findViewById(R.id.seekBarContinuous)
        val minValue: TextView = continuousSeekBarView.findViewById(R.id.textViewContinuousMinVal)
        val maxValue: TextView = continuousSeekBarView.findViewById(R.id.textViewContinuousMaxVal)
    }

    class DiscreteViewHolder(discreteSeekBarView: View) : ViewHolder(discreteSeekBarView) {
        val title: TextView = discreteSeekBarView.findViewById(R.id.textViewDiscreteTitle)
        val seekBar: PreSleepQuestionSeekBar = discreteSeekBarView.findViewById(R.id.seekBarDiscrete)
        val minValue: TextView = discreteSeekBarView.findViewById(R.id.textViewDiscreteMinVal)
        val maxValue: TextView = discreteSeekBarView.findViewById(R.id.textViewDiscreteMaxVal)
    }

    override fun getItemCount(): Int = mQuestions.size

    override fun getItemViewType(position: Int): Int {
        return answerTypeToViewType(mQuestions[position].answerType)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val question = mQuestions[position]
        val questionText = question.displayText
        val answersSize = question.displayAnswers.size
        val viewType = answerTypeToViewType(question.answerType)

        when (viewType) {
            BTN_VIEWHOLDER_TYPE -> {
                viewHolder as DiscreteViewHolder
                // The maximum comes from the last display answer, so the answers are read as
                // ascending; an empty displayAnswers list throws here.
                var maxValue = question.displayAnswers[answersSize - 1].value
                // A recycled bar is first removed from under the question it showed before, so
                // each bar sits under at most one question id.
                seekBarsByQuestionId.values.remove(viewHolder.seekBar)
                seekBarsByQuestionId[question.id] = viewHolder.seekBar
                viewHolder.seekBar.tag = position
                viewHolder.seekBar.setShouldDrawThumbHint(true)
                viewHolder.seekBar.max = maxValue
                // The min label shows the first answer's numeric value, while the max label keeps
                // only the first space-separated word of the last answer's text, e.g. "10 hours"
                // becomes "10".
                var minText = question.displayAnswers[0].value.toString()
                var maxText = question.displayAnswers[answersSize - 1].text
                maxText = maxText.split(" ".toRegex()).toTypedArray()[0]
                viewHolder.title.text = questionText
                viewHolder.minValue.text = minText
                viewHolder.maxValue.text = maxText

                viewHolder.seekBar.setShouldShowZeroValue(showZeroValues)
            }

            SLIDER_VIEWHOLDER_TYPE -> {
                viewHolder as ContinuousViewHolder
                var maxValue = question.displayAnswers[answersSize - 1].value
                // Unlike the discrete row, the slider shows both end texts in full, read through
                // PreSleepDisplayAnswer.
                var minText = (question.displayAnswers[0] as PreSleepDisplayAnswer).text
                var maxText = (question.displayAnswers[answersSize - 1] as PreSleepDisplayAnswer).text
                seekBarsByQuestionId.values.remove(viewHolder.seekBar)
                seekBarsByQuestionId[question.id] = viewHolder.seekBar
                // The slider draws no thumb hint, and showZeroValues is applied only to discrete
                // bars.
                viewHolder.seekBar.setShouldDrawThumbHint(false)
                viewHolder.seekBar.max = maxValue
                viewHolder.seekBar.tag = position
                viewHolder.title.text = questionText
                viewHolder.minValue.text = minText
                viewHolder.maxValue.text = maxText
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            BTN_VIEWHOLDER_TYPE -> {
                val discreteSeekBarView = inflater.inflate(R.layout.list_item_presleep_discrete, parent, false)
                val holder = DiscreteViewHolder(discreteSeekBarView)
                holder.seekBar.setOnSeekBarChangeListener(mChangeListener)
                // -1 until the holder is bound to a position
                holder.seekBar.tag = -1
                // A generated id keeps each inflated discrete bar from sharing the single id the
                // layout gives it.
                holder.seekBar.id = View.generateViewId()
                // keeps the thumb out of sight until an answer is set
                holder.seekBar.setThumbOffset(10_000)
                holder

            }

            SLIDER_VIEWHOLDER_TYPE -> {
                val continuousSeekBarView = inflater.inflate(R.layout.list_item_presleep_conintuous, parent, false)
                val holder = ContinuousViewHolder(continuousSeekBarView)
                holder.seekBar.setOnSeekBarChangeListener(mChangeListener)
                // -1 until the holder is bound to a position
                holder.seekBar.tag = -1
                // keeps the thumb out of sight until an answer is set
                holder.seekBar.setThumbOffset(10_000)
                holder
            }

            else -> {
                val defaultSeekBarView = inflater.inflate(R.layout.list_item_presleep_discrete, parent, false)
                DiscreteViewHolder(defaultSeekBarView)
            }
        }
    }

    /**
     * Matching ignores case, so "Slider" or "range_slider" map to the slider type and any other
     * value to the discrete type.
     */
    private fun answerTypeToViewType(answerType: String): Int {
        return if (answerType.contains("slider", ignoreCase = true)) {
            SLIDER_VIEWHOLDER_TYPE
        } else {
            BTN_VIEWHOLDER_TYPE
        }
    }

    fun updateAnswers(questionAnswers: List<PreSleepAnswer>?,
                      showZeroValues: Boolean) {
        // A null list returns without touching the bars or showZeroValues and without rebinding.
        questionAnswers?.let {
            for (answer in it) {
                val seekBar = seekBarsByQuestionId[answer.questionId]
                if (seekBar != null) {
                    // Offset 0 brings the thumb back onto the track. Setting progress to a
                    // different value also calls the shared listener's onProgressChanged with
                    // fromUser false.
                    seekBar.setThumbOffset(0)
                    seekBar.progress = answer.value
                }
            }
            this.showZeroValues = showZeroValues
            // A full rebind is needed because the discrete bars read showZeroValues only in
            // onBindViewHolder.
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Values returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch on
         * them.
         */
        private const val BTN_VIEWHOLDER_TYPE = 0
        private const val SLIDER_VIEWHOLDER_TYPE = 1
    }
}
