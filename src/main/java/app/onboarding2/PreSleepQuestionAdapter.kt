/*
 * Shows pre-sleep questions with a check icon and lets the user keep between one and five of them
 * selected. The init block seeds selectedQuestions from the questions already flagged, and each
 * click updates both that list and the question's isSelected flag. A click that would drop the
 * selection below one or push it above five changes nothing. Even then the listener is still
 * called with the row index and the question. Binding hides or shows the icon and disables the
 * text of unselected rows once five are chosen.
 */
package app.onboarding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.util.setGone
import app.util.setVisible
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.PreSleepQuestion

class PreSleepQuestionAdapter(mQuestions: List<PreSleepQuestion>,
                              private val mActivityCallback: QuestionSelectionListener) : RecyclerView.Adapter<ViewHolder>() {
    private val questions: List<PreSleepQuestion> = mQuestions
    private val selectedQuestions: MutableList<PreSleepQuestion>  = mutableListOf()

    interface QuestionSelectionListener {
        fun onQuestionSelected(index: Int, question: PreSleepQuestion)
    }

    class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val questionText: TextView = view.findViewById(R.id.txtListQuestions)
        val checkIcon: ImageView = view.findViewById(R.id.CheckQuestions)
    }

    private fun onQuestionClicked(question: PreSleepQuestion, viewHolder: PreSleepQuestionAdapter, questionHolder: QuestionViewHolder, position: Int, view: View) {
        // Deselecting is refused when this is the only selection, and selecting is refused at
        // five. For example, with five chosen, tapping an unchosen question falls through both
        // branches, and tapping the sole chosen one does the same.
        if (question.isSelected && viewHolder.selectedQuestions.size != 1) {
            viewHolder.selectedQuestions.remove(question)
            questionHolder.checkIcon.setGone()
            question.isSelected = false
        } else if (!question.isSelected && viewHolder.selectedQuestions.size < 5) {
            questionHolder.checkIcon.setVisible()
            question.isSelected = true
            viewHolder.selectedQuestions.add(question)
        }
        // The listener is called even when neither branch ran, so it has to read
        // question.isSelected rather than assume the state flipped.
        notifySelectionChanged(position, question)
    }

    private fun notifySelectionChanged(index: Int, question: PreSleepQuestion){
        mActivityCallback.onQuestionSelected(index, question)
    }

    init {
        mQuestions.forEach {
            if (it.isSelected)
                selectedQuestions.add(it)
        }
    }

    override fun getItemCount(): Int = questions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates QuestionViewHolder.
        val questionHolder = holder as QuestionViewHolder
        val question = questions[position]
        questionHolder.questionText.text = question.displayText
        if (question.isSelected){
            questionHolder.checkIcon.setVisible()
            questionHolder.questionText.isEnabled = true
        }
        else {
            questionHolder.checkIcon.setGone()
            // At the cap, unselected rows get disabled text; a disabled view ignores clicks, so
            // only selected rows stay tappable until one is cleared and the list is rebound.
            if (selectedQuestions.size == 5)
                questionHolder.questionText.isEnabled = false
            else
                questionHolder.questionText.isEnabled = true
        }
        questionHolder.questionText.setOnClickListener {
            // The position is the one captured at bind time and is passed unchanged to the
            // listener.
            onQuestionClicked(question, this, questionHolder, position, it)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_pre_sleep_questions, parent, false)

        return QuestionViewHolder(itemView)
    }
}
