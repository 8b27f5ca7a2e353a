/*
 * Shows the feedback prompt as an AlertDialog holding one EditText, and Send passes the typed text
 * to submit, which can also be called directly. submit builds a request from the stored email, the
 * premium flag and the message, then sends it asynchronously. Its callback either tells the
 * listener or shows a toast. When no API is passed in, each new controller builds its own service
 * from AppModule.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import android.widget.Toast
import api.DoorbellRequest
import api.FeedbackApi
import app.dalvinex.AppPreferences
import app.injection.AppModule
import com.ixnevex.drive.DriveApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Beta feedback form: asks for a message and submits it to Doorbell with the user's email and
 * plan. The listener hears of a submission the service accepted.
 */
class DoorbellFeedbackController(
    private val context: Context,
    private val preferencesRepository: AppPreferences,
    private val feedbackApi: FeedbackApi = AppModule(DriveApplication.getInstance()).provideDoorbellService()
) {
    interface Listener {
        fun onSubmitted()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * AlertDialog needs a context that can host a window, such as an Activity, not the application
     * context.
     */
    fun show() {
        val input = EditText(context)
        AlertDialog.Builder(context)
            .setTitle("Send feedback")
            .setView(input)
            .setPositiveButton("Send") { _, _ -> submit(input.text.toString()) }
            .setNegativeButton("Cancel", null)
            .show()
    }

    fun submit(message: String) {
        // Blank covers empty and whitespace-only text: "  " returns here without a request or
        // toast.
        if (message.isBlank()) return
        val request = DoorbellRequest(
            preferencesRepository.getUserEmail(),
            message,
            DoorbellRequest.DoorbellProperties(
                if (preferencesRepository.isPremiumUser()) "premium" else "free",
                "beta",
                message
            )
        )
        // On Android, Retrofit delivers this callback on the main thread, so the toast and the
        // listener run there.
        feedbackApi.submitFeedback(request).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // Only a 2xx status reaches the listener; a non-2xx response calls neither the
                // listener nor the toast, while transport errors go to onFailure.
                if (response.isSuccessful) listener?.onSubmitted()
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Toast.makeText(context, "Feedback could not be sent. Please try again.", Toast.LENGTH_LONG).show()
            }
        })
    }
}
