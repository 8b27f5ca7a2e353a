/*
 * Lets a user ask for a password-reset email. A submit tap trims the email field and validates it,
 * then shows a progress bar and calls the repository's resetPassword. The callback hides the
 * progress bar on the UI thread and posts a dialog. A 200 response gets a dialog whose button
 * closes the screen; any other status, or a failed call, gets an error dialog that leaves the
 * screen open. Dialogs go through the main-thread executor and are dropped once the activity is
 * finishing or destroyed. The tracker is only created in onResume, so the submit handler relies on
 * onResume having run first.
 */
package com.ixnevex.drive.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.BaseActivity;

import dialogs.ConfirmDialog;
import app.util.AnalyticsLogger;
import app.util.AppExecutors;
import app.util.EmailValidator;

import api.SleepScoreRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    private static final String TAG = "DRIVE_APP " + ForgotPasswordActivity.class.getSimpleName();

    private EditText emailField;
    private ViewGroup rootView;
    private ProgressBar progressBar;

    protected AnalyticsLogger tracker;

    /**
     * Neither the back key nor a touch outside closes this dialog, so its button is the only way
     * out.
     */
    private void showDialog(String title, String message, String buttonText) {
        ConfirmDialog dialog = new ConfirmDialog(this, title, message, buttonText, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Posts the dialog to the main thread, so network callbacks can call this. A screen that was
     * left meanwhile shows none.
     */
    private void showDialogInBackground(String title, String message, String buttonText) {
        AppExecutors.mainThread().execute(() -> { if (!isFinishing() && !isDestroyed()) showDialog(title, message, buttonText); });
    }

    /**
     * Same locked dialog, but its button dismisses it and then finishes the activity; only the
     * successful reset path uses it.
     */
    private void showDialogAndClose(String title, String message, String buttonText) {
        ConfirmDialog dialog = new ConfirmDialog(this, title, message, buttonText, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnButtonClick((__) -> dismissAndFinish(dialog, __));
        dialog.show();
    }

    /**
     * Main-thread version of showDialogAndClose, with the same finishing/destroyed guard as
     * showDialogInBackground.
     */
    private void showDialogAndCloseInBackground(String title, String message, String buttonText) {
        AppExecutors.mainThread().execute(() -> { if (!isFinishing() && !isDestroyed()) showDialogAndClose(title, message, buttonText); });
    }

    private void dismissAndFinish(ConfirmDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void requestPasswordReset(String emailAddress) {
        // The spinner is shown before the call, and both callback methods hide it again, so it
        // cannot stay visible after any reply.
        progressBar.setVisibility(View.VISIBLE);
        SleepScoreRepository repository = new SleepScoreRepository();
        repository.resetPassword(emailAddress, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                hideProgressOnUiThread();

                int responseCode = response.code();
                // Only an exact 200 counts as success; any other code, even another 2xx, gets the
                // connection-error dialog.
                if (responseCode == 200) {
                    showDialogAndCloseInBackground(
                            getString(R.string.forgot_password_title_email_sent),
                            getString(R.string.forgot_password_body_email_sent),
                            getString(R.string.ok)
                    );
                } else {
                    showDialogInBackground(
                            getString(R.string.connection_error_title),
                            getString(R.string.connection_error_body),
                            getString(R.string.ok)
                    );
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                hideProgressOnUiThread();

                showDialogInBackground(
                        getString(R.string.connection_error_title),
                        getString(R.string.connection_error_body),
                        getString(R.string.ok)
                );
            }
        });
    }

    /**
     * Callbacks may arrive off the UI thread, so the visibility change is marshalled through
     * runOnUiThread.
     */
    private void hideProgressOnUiThread() {
        runOnUiThread(this::hideProgressBar);
    }

    /**
     * Falls back to the root view's window token when nothing has focus, so the keyboard can still
     * be closed after focus is cleared.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private boolean validateEmail(String enteredAddress) {
        // The empty check comes first, so blank input gets its own message rather than the format
        // error. The input is already trimmed, so "   " becomes "" and shows the empty-field
        // dialog.
        if (enteredAddress.isEmpty()) {
            showDialogInBackground(
                    getString(R.string.dialog_emptyfield_title),
                    getString(R.string.dialog_emptyfield_body),
                    getString(R.string.ok)
            );
            return false;
        }
        else if (EmailValidator.isValid(enteredAddress) == false) {
            showDialogInBackground(
                    getString(R.string.dialog_emailformat_title),
                    getString(R.string.dialog_emailformat_body),
                    getString(R.string.ok)
            );
            return false;
        }

        return true;
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    private boolean onRootTouch(View view, MotionEvent motionEvent) {
        hideKeyboard();
        // Returning false leaves the touch unconsumed, so child views still receive it after the
        // keyboard is hidden.
        return false;
    }

    private static boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false keeps the keyboard action's default behaviour; pressing it does not
        // submit the form.
        return false;
    }

    private void onSubmitClick(View button) {
        // Logged before validation, so rejected taps are counted too.
        tracker.logEvent("Forgot Password Submit", "Login", "ButtonPress");

        String emailAddress = emailField.getText().toString().trim();
        if (validateEmail(emailAddress)) {
            requestPasswordReset(emailAddress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);

        progressBar = findViewById(R.id.progressBar);

        rootView = findViewById(R.id.rootView);
        rootView.setOnTouchListener((__, ___) -> onRootTouch(__, ___));

        emailField = findViewById(R.id.editTextEmail);
        emailField.setOnEditorActionListener((__, ___, ____) -> onEditorAction(__, ___, ____));

        View submitButton = findViewById(R.id.buttonSubmitEmail);
        submitButton.setOnClickListener((view) -> onSubmitClick(view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new logger on every resume; onSubmitClick reads this field.
        tracker = new AnalyticsLogger(this);
        tracker.logScreen("ForgotPasswordViewController");
    }

}
