/*
 * Shows answer options as either single-choice radio rows or multi-select checkbox rows, and
 * answersType picks one kind for all rows. Radio mode tracks one selectedPosition and reports each
 * tap through onItemClicked. Checkbox modes keep a position-to-Boolean map and pass it to
 * onSelectionChanged after each change. In NoneOfTheAbove mode the last option excludes the
 * others, and the affected rows are redrawn with notifyItemChanged.
 */
package app.onboarding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixnevex.drive.R

class QuestionAdapter(
    private var answersType: String,
    private var options: ArrayList<String>,
    private var savedQuestionsIds: List<Int>,
    private val onListItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

    /**
     * Checking stores true and unchecking removes the key. The NoneOfTheAbove logic can leave keys
     * set to false, so readers must test the values, not only the keys.
     */
    private var checkedStates = HashMap<Int, Boolean>()
    /**
     * -1 means nothing is chosen yet, and it triggers the saved-answer restore during binding.
     */
    private var selectedPosition = -1

    companion object {
        private const val RADIO = "Radio"
        private const val NO_ANSWER_TYPE = "NoneOfTheAbove"
        private const val NO_ANSWER = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        var view: View

        // Inflate layouts based on answers type
        if (answersType == RADIO) {
            view = LayoutInflater.from(parent.context).
            inflate(R.layout.widget_question_radio, parent, false)
        } else {
            view = LayoutInflater.from(parent.context).
            inflate(R.layout.widget_question_multiselect, parent, false)
        }
        return QuestionViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        if (answersType == RADIO) {
            // handle saved answer when opening profile questions
            if (selectedPosition == NO_ANSWER) {
                if (!savedQuestionsIds.contains(NO_ANSWER) && savedQuestionsIds.isNotEmpty()) {
                    holder.radioButton.isChecked = position == savedQuestionsIds[0]
                    selectedPosition = savedQuestionsIds[0]
                }
            } else {
                holder.radioButton.isChecked = (position == selectedPosition)
            }

            holder.radioButton.text = options[position]

            // Notifies the listener, redraws the old selection so it shows unchecked, then stores
            // and redraws this row.
            holder.radioButton.setOnClickListener {
                onListItemClickListener.onItemClicked(position)
                if (selectedPosition != NO_ANSWER) {
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = holder.absoluteAdapterPosition
                holder.radioButton.isChecked = true
                notifyItemChanged(position)
            }
        } else {
            holder.multiselectText.text = options[position]

            // handle saved answers when opening profile questions
            holder.multiselectCheckMark.setOnCheckedChangeListener(null)
            if (checkedStates.containsKey(position)) {
                holder.multiselectCheckMark.isChecked = checkedStates[position] == true
            } else {
                holder.multiselectCheckMark.isChecked = false
            }

            holder.multiselectCheckMark.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkedStates[position] = true
                } else {
                    if (checkedStates.isNotEmpty() && checkedStates[position] != null) {
                        checkedStates.remove(position)
                    }
                }

                // handle check/uncheck "none of the above" scenarios respectively
                if (answersType == NO_ANSWER_TYPE) {
                    // Example with 4 options and rows 0 and 2 checked: checking row 3 gives
                    // {0=false, 2=false, 3=true}. Only values change inside the loop, never keys.
                    if (isChecked && isNoneOfTheAbove(position)) {
                        for (check in checkedStates.entries) {
                            // if a different option was previously selected, then uncheck those
                            if (!isNoneOfTheAbove(check.key)) {
                                check.setValue(false)
                                notifyItemChanged(check.key)
                            }
                        }
                        notifyItemChanged(position)
                    } else if (isChecked && !isNoneOfTheAbove(position)) {
                        // if a different option was selected after "none of the above" was selected
                        checkedStates[options.size - 1] = false
                        notifyItemChanged(options.size - 1)
                        notifyItemChanged(position)
                    }
                }
                // Passes the adapter's own map, not a copy.
                onListItemClickListener.onSelectionChanged(checkedStates)
            }
        }
    }

    private fun isNoneOfTheAbove(position: Int) : Boolean {
        return answersType == NO_ANSWER_TYPE
                && position == options.size - 1
    }

    override fun getItemCount(): Int = options.size

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
        fun onSelectionChanged(checkedStates: HashMap<Int, Boolean>)
    }

    /**
     * Only the views for the current answersType are assigned. Reading the others throws, because
     * they stay uninitialised lateinit fields.
     */
    inner class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var radioButton: RadioButton
        lateinit var multiselectText: AppCompatTextView
        lateinit var multiselectCheckMark: AppCompatCheckBox

        init {
            if (answersType == RADIO) {
                radioButton = itemView.findViewById(R.id.profile_question_radio)
            } else {
                multiselectText = itemView.findViewById(R.id.question_multiselect_text)
                multiselectCheckMark = itemView.findViewById(R.id.question_multiselect_tick_mark)

                val multiselectContainer =
                    itemView.findViewById<ConstraintLayout>(R.id.question_multiselect_container)

                // select the checkbox by clicking on whole container
                multiselectContainer.setOnClickListener() {
                    // Toggling the box fires its change listener, so a container click takes the
                    // same path as a tap on the box.
                    multiselectCheckMark.isChecked = !multiselectCheckMark.isChecked
                }
            }
        }

    }
}
