/*
 * Shows a fixed list of consent questions as rows of text with a checkbox, and reports each
 * checkbox change to the supplied ConsentCallback. The adapter never changes the list or the
 * questions' stored answers itself, so the caller owns the list and decides what each change
 * means.
 */
package app.onboarding2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.ConsentQuestion
import javax.inject.Inject

class ConsentAdapter(
    private val context: Context,
    private val mConsentQuestionList: List<ConsentQuestion>,
    private val mConsentQuestionCallback: ConsentCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    lateinit var database: DriveDatabase

    init {
        // Stable ids come from getItemId, so each questionId in the list must be unique.
        setHasStableIds(true)
    }

    interface ConsentCallback {
        fun onConsentChanged(consentQuestion: ConsentQuestion, checked: Boolean)
    }

    class ConsentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val questionText: TextView = view.findViewById(R.id.txtConsentQuestion)
        val consentCheckBox: CheckBox = view.findViewById(R.id.checkConsent)
    }

    private fun bindItem(holder: ConsentViewHolder, position: Int) {
        val consentQuestion = mConsentQuestionList.get(position)
        val htmlTagPattern = Regex("<[^>]+>")
        if (htmlTagPattern.containsMatchIn(consentQuestion.text)) {
            holder.questionText.text = consentQuestion.text.replace(htmlTagPattern, "")
        } else {
            holder.questionText.text = consentQuestion.text
        }
        val userAnswer = consentQuestion.userAnswer
        holder.consentCheckBox.isChecked = userAnswer
        // The listener reports the question bound here and the new checked state.
        holder.consentCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            mConsentQuestionCallback.onConsentChanged(consentQuestion, isChecked)
        }
    }

    override fun getItemCount(): Int {
        return mConsentQuestionList.size
    }

    override fun getItemId(position: Int): Long = mConsentQuestionList[position].questionId.toLong()

    /**
     * Each position gets its own view type, so a recycled holder is only reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindItem(viewHolder as ConsentViewHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Injection runs each time a holder is created, so database is set only after the first
        // row has been created.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)

        return ConsentViewHolder(
            LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_consent_item, viewGroup, false)
        )
    }
}
