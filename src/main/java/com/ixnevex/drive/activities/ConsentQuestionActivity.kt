/*
 * Shows the consent questions stored in the local database as a checkbox list, uploads the answers
 * and then moves on according to the "INTENT_USER_TYPE" extra. onCreate loads the questions. In
 * "SETTINGS" mode it keeps a snapshot of the stored answers; otherwise it resets every answer to
 * false. Each checkbox change goes through onConsentChanged, which writes the row at once and
 * re-checks the required questions, switching the continue button tag between "POPUP" and
 * "ACTION". A successful upload writes the answers back and navigates on, while back presses and
 * onStop in "SETTINGS" mode can write the snapshot back over the edits.
 */
package com.ixnevex.drive.activities

import app.onboarding2.ConsentAdapter
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.onboarding.SignUpPagerActivity
import com.ixnevex.drive.api.objects.UserConsentAnswer
import com.ixnevex.drive.persistence.tables.ConsentQuestion
import com.ixnevex.drive.ui.BaseActivity
import app.databinding.ConsentBindingBase
import dialogs.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.SleepScoreRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.NetworkUtils
import app.util.ValueHelper

class ConsentQuestionActivity : BaseActivity(), ConsentAdapter.ConsentCallback {
    private lateinit var binding: ConsentBindingBase
    /**
     * Replaced in onCreate by the database rows, and the adapter, the payload and the required
     * check all read this same list.
     */
    private var consentQuestions: List<ConsentQuestion?>? = ArrayList()
    /**
     * Stays null outside "SETTINGS" mode, so the restore steps in onBackPressed and onStop find a
     * size of zero and do nothing there.
     */
    private var answers: MutableList<UserConsentAnswer>? = null
    private var userType = ""
    /**
     * Set only after a successful upload, and onStop checks it to decide whether to restore the
     * snapshot.
     */
    private var consentSubmitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_consent_question)
        // A missing extra becomes "", which falls to the default branches: a plain finish after
        // upload, and the consent-required popup on back.
        userType = intent.getStringExtra("INTENT_USER_TYPE").orEmpty()

        // The button tag decides the click: "ACTION" submits, "POPUP" explains that consent is required
        binding.continueButton.setBackgroundResource(R.drawable.xml_rounded_button_gray)
        binding.continueButton.tag = "POPUP"
        binding.continueButton.setOnClickListener { v -> onSubmitClicked(v) }

        consentQuestions = driveDatabase.consentQuestionDao().getAllConsentQuestion()
        val questions = consentQuestions
        if (questions != null) {
            if (userType == "SETTINGS") {
                consentSubmitted = false
                // Snapshot of the answers as stored on entry, taken before any checkbox can change
                // the rows.
                answers = ArrayList()
                questions.forEach { question ->
                    answers?.add(UserConsentAnswer(question!!.questionId, question.userAnswer))
                }
                // Submit starts enabled only when every required question is already answered yes.
                updateSubmitButton(questions.none { it!!.required && !it.userAnswer })
            } else {
                // A first-time flow starts with every box unticked, in memory and in the database,
                // so nothing from an earlier run counts as consent.
                questions.forEach { question ->
                    question?.userAnswer = false
                    if (question != null) {
                        driveDatabase.consentQuestionDao().updateData(false, question.questionId)
                    }
                }
            }
        }

        // Runs after the reset above, so the adapter receives rows whose userAnswer is already
        // false outside "SETTINGS" mode.
        setupRecyclerView()
    }

    private fun onSubmitClicked(button: View) {
        when {
            // The tag, not the enabled state, decides the click: the button stays clickable and
            // shows the popup until every required question is ticked.
            button.tag == "POPUP" -> ConfirmDialog(
                this,
                getString(R.string.your_concent_is_required),
                getString(R.string.consent_error_body),
                getString(R.string.ok),
                null
            ).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
            // The network is checked only once the answers are complete, so missing consent is
            // reported before a connection problem.
            NetworkUtils.isNetworkAvailable(this) -> submitConsentAnswers()
            else -> ConfirmDialog(
                this,
                getString(R.string.connection_error_title),
                getString(R.string.connection_error_body),
                getString(R.string.ok),
                null
            ).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
    }

    private fun setupRecyclerView() {
        val adapter = ConsentAdapter(applicationContext, consentQuestions as List<ConsentQuestion>, this)
        val layoutManager = LinearLayoutManager(this)
        binding.consentRecyclerView.layoutManager = layoutManager
        if (binding.consentRecyclerView.itemAnimator != null) {
            // With no change animation, a row redrawn after its checkbox changes does not flicker.
            binding.consentRecyclerView.itemAnimator?.changeDuration = 0L
        }
        binding.consentRecyclerView.adapter = adapter
    }

    private fun submitConsentAnswers() {
        binding.progressIndicator.visibility = View.VISIBLE
        val sleepScoreRepository = SleepScoreRepository()
        val payload: MutableList<UserConsentAnswer> = ArrayList()
        // Built from the in-memory list, which onConsentChanged keeps in step with the
        // checkboxes.
        consentQuestions?.forEach { question ->
            payload.add(UserConsentAnswer(question!!.questionId, question.userAnswer))
        }

        // The callback methods may run off the UI thread, which is why hideProgress posts to it.
        sleepScoreRepository.uploadConsentAnswers(payload, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideProgress()
                // Any successful status, including 204 with no body, counts as accepted. Any other
                // code shows the same connection dialog as a transport failure.
                if (response.isSuccessful || response.code() == 204) {
                    consentSubmitted = true
                    // The database is written from the payload that was sent, so it matches the
                    // server even if the list has changed since.
                    payload.forEach { answer ->
                        driveDatabase.consentQuestionDao().updateData(answer.consentReceived!!, answer.questionId!!)
                    }
                    // The preference flag is set only here, after the server has accepted the
                    // answers.
                    preferencesRepository.isConsentAnswered = true
                    navigateAfterConsent()
                } else {
                    ConfirmDialog(
                        this@ConsentQuestionActivity,
                        getString(R.string.connection_error_title),
                        getString(R.string.connection_error_body),
                        getString(R.string.ok),
                        null
                    ).apply {
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                        show()
                    }
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                hideProgress()
                ConfirmDialog(
                    this@ConsentQuestionActivity,
                    getString(R.string.connection_error_title),
                    getString(R.string.connection_error_body),
                    getString(R.string.ok),
                    null
                ).apply {
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    show()
                }
            }
        })
    }

    private fun navigateAfterConsent() {
        when (userType) {
            "NEW_SIGNUP" -> {
                val intent = Intent(this, SignUpPagerActivity::class.java)
                intent.putExtra("KEY_INT_PAGER_INDEX", 2)
                startActivity(intent)
                finish()
            }
            "EXISTING_USER" -> {
                SleepScoreRepository().postFcmTokenToServer()
                val intent = Intent(this, LandingActivity::class.java)
                intent.putExtra("FROM_LOGIN", true)
                // Clearing the task leaves nothing from the login or consent flow to return to
                // with back.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
            else -> finish()
        }
    }

    override fun onBackPressed() {
        when {
            // In settings, back is allowed only once the required questions are ticked. It then
            // writes the entry snapshot over the rows, whether or not they were submitted.
            userType == "SETTINGS" && binding.continueButton.tag == "ACTION" -> {
                if (ValueHelper.intOrZero(answers?.size) > 0) {
                    answers!!.forEach { answer ->
                        driveDatabase.consentQuestionDao().updateData(answer.consentReceived!!, answer.questionId!!)
                    }
                }
                super.onBackPressed()
            }
            // New sign-ups may go back without consenting. Every other user type gets the popup
            // and stays on this screen.
            userType == "NEW_SIGNUP" -> super.onBackPressed()
            else -> ConfirmDialog(
                this,
                getString(R.string.your_concent_is_required),
                getString(R.string.consent_error_body),
                getString(R.string.ok),
                null
            ).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
    }

    override fun onConsentChanged(consentQuestion: ConsentQuestion, checked: Boolean) {
        // The row is written before the in-memory list is updated, so the database reflects each
        // tick even if the screen is left without submitting.
        driveDatabase.consentQuestionDao().updateData(checked, consentQuestion.questionId)
        // The required-answer check runs in a coroutine on the main thread, and the button update
        // is posted to the UI thread.
        lifecycleScope.launch {
            consentQuestions?.find { it?.questionId == consentQuestion.questionId }?.userAnswer = checked
            // For example, with questions A (required, ticked), B (required, unticked) and C
            // (optional, ticked), B leaves this false and the button stays "POPUP". Ticking B
            // turns it to "ACTION".
            var shouldEnableContinue = true
            consentQuestions?.forEach { question ->
                if (question!!.required && !question.userAnswer) {
                    shouldEnableContinue = false
                }
            }
            // lifecycleScope.launch already runs on the main thread, so the posted update runs at
            // once, in order after the list change.
            runOnUiThread { updateSubmitButton(shouldEnableContinue) }
        }
    }

    private fun updateSubmitButton(enabled: Boolean) {
        // The tag is what onSubmitClicked and onBackPressed read, and the background only shows
        // the state.
        if (enabled) {
            binding.continueButton.tag = "ACTION"
            binding.continueButton.setBackgroundResource(R.drawable.rounded_button)
        } else {
            binding.continueButton.setBackgroundResource(R.drawable.xml_rounded_button_gray)
            binding.continueButton.tag = "POPUP"
        }
    }

    override fun onStop() {
        // onStop also runs when the screen only goes to the background, and without a submit it
        // writes the entry snapshot over the rows that onConsentChanged changed.
        if (userType == "SETTINGS" && !consentSubmitted && ValueHelper.intOrZero(answers?.size) > 0) {
            answers!!.forEach { answer ->
                driveDatabase.consentQuestionDao().updateData(answer.consentReceived!!, answer.questionId!!)
            }
        }
        super.onStop()
    }

    private fun hideProgress() {
        // Posted to the UI thread because the Retrofit callbacks call it.
        runOnUiThread { binding.progressIndicator.visibility = View.INVISIBLE }
    }

    companion object
}
