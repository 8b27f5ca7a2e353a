/*
 * Collects an email and password for sign-up, checks the password on every keystroke against four
 * criteria shown as icons, and lists consent questions whose required answers decide whether
 * Continue is clickable. onCreateView binds the views, wires the listeners and then loads the
 * consent questions from the database. Each password edit reruns the criteria check, which stores
 * its result in passwordValid. Each consent toggle is written to the database, and the button
 * state is recomputed from there. A Continue tap is debounced and validated, then passed with the
 * email and password to the host's SignUpListener, which onAttach requires and onDetach clears.
 */
package onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.tables.ConsentQuestion;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import analytics.AnalyticsEvent;
import analytics.AnalyticsFacade;

import dialogs.ConfirmDialog;
import app.base.BaseFragment;
import app.onboarding2.ConsentAdapter;
import app.util.AnalyticsLogger;
import app.util.EmailValidator;
import app.util.FeatureFlags;
import app.util.ViewExtensionsKt;

public class SignUpEmailFragment extends BaseFragment implements TextWatcher, ConsentAdapter.ConsentCallback {
    /**
     * Implemented by the hosting context; on failure success is false and email and password are
     * empty strings, and v is always the Continue button that was tapped.
     */
    public interface SignUpListener {
        void onEmailContinue(boolean success, String email, String password, View v);
    }

    private ImageView criteriaOneIcon;
    private ImageView criteriaTwoIcon;
    private ImageView criteriaThreeIcon;
    private ImageView criteriaFourIcon;
    private View passwordRequiredLayout;
    private ViewGroup rootLayout;
    private EditText emailField;
    private EditText passwordField;
    private RecyclerView consentRecyclerView;
    private Button continueButton;
    private SignUpListener listener;
    /**
     * Result of the last updatePasswordCriteria run; validateInput reads this instead of checking
     * the password text again.
     */
    private boolean passwordValid = false;
    /**
     * elapsedRealtime of the last Continue tap that passed the debounce; 0 until the first one.
     */
    private long lastClickTime = 0;

    private void openTermsOfService(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-vendor.example/legal/terms-of-service"));
        startActivity(intent);
    }

    /**
     * Returning false leaves the touch unconsumed, so hiding the keyboard does not stop child
     * views from getting the event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onRootTouch(View v, MotionEvent event) {
        ViewExtensionsKt.hideKeyboard(rootLayout);
        return false;
    }

    /**
     * Returning false lets the default IME action handling go ahead.
     */
    private static boolean onEmailEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return false;
    }

    private static boolean onPasswordEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return false;
    }

    private String email;
    private String password;

    /**
     * Taps less than 500 ms after the last accepted one are dropped; for example, an accepted tap
     * at 10000 ms followed by one at 10300 ms gives 300 < 500, so the second is ignored and
     * lastClickTime stays at 10000.
     */
    private void onContinueClicked(View v) {
        if(SystemClock.elapsedRealtime() - lastClickTime < TimeUnit.MILLISECONDS.toMillis(500)) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        AnalyticsFacade.INSTANCE.trackWithLabel(AnalyticsEvent.EMAIL_SIGNUP_EVT, "Continue");
        // On success the button is made unclickable, and nothing in this class makes it clickable
        // again, so the listener gets the view and is the only one who can restore it. The email
        // is also saved to preferencesRepository before the callback.
        if (validateInput()) {
            v.setClickable(false);
            email = emailField.getText().toString();
            preferencesRepository.setEmail(email);
            password = passwordField.getText().toString();
            listener.onEmailContinue(true, email, password, v);
        } else {
            // A failed check has already shown its dialog inside validateInput, and the listener
            // is told with empty credentials.
            v.setClickable(true);
            listener.onEmailContinue(false, "", "", v);
        }
    }

    public static SignUpEmailFragment newInstance() {
        return new SignUpEmailFragment();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Registered only on the password field, so each change to the password refreshes the criteria
     * icons and passwordValid.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updatePasswordCriteria();
    }

    /**
     * When the consent has not been answered yet, every stored answer is reset to false and the
     * list is read again so the adapter shows the reset values. With at least one question,
     * Continue starts disabled until onConsentChanged finds every required one answered. A null or
     * empty list leaves Continue enabled.
     */
    private void loadConsentQuestions(){
        List<ConsentQuestion> consentQuestionList = driveDatabase.consentQuestionDao().getAllConsentQuestion();
        if(consentQuestionList != null && consentQuestionList.size() > 0) {
            if (!preferencesRepository.isConsentAnswered()) {
                for (ConsentQuestion config:consentQuestionList) {
                    driveDatabase.consentQuestionDao().updateData(false, config.getQuestionId());
                }
                consentQuestionList = driveDatabase.consentQuestionDao().getAllConsentQuestion();
            }
            ConsentAdapter consentAdapter = new ConsentAdapter(requireActivity().getApplicationContext(), consentQuestionList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            consentRecyclerView.setLayoutManager(linearLayoutManager);
            if (consentRecyclerView.getItemAnimator() != null) {
                // A zero change duration stops the checkbox rows from flashing a change animation
                // when the adapter updates them.
                consentRecyclerView.getItemAnimator().setChangeDuration(0);
            }
            consentRecyclerView.setAdapter(consentAdapter);
            continueButton.setClickable(false);
            continueButton.setTextColor(requireContext().getColor(R.color.gray_text));
        } else {
            continueButton.setClickable(true);
            continueButton.setTextColor(requireContext().getColor(R.color.primary_button));
        }
    }

    /**
     * setOnClickListener also makes the button clickable, so this must run before
     * loadConsentQuestions, which may disable it again; in the other order Continue would stay
     * enabled with unanswered consents.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        rootLayout.setOnTouchListener((v, event) -> onRootTouch(v, event));
        emailField.setOnEditorActionListener((textView, actionId, keyEvent) -> onEmailEditorAction(textView, actionId, keyEvent));
        passwordField.setOnEditorActionListener((textView, actionId, keyEvent) -> onPasswordEditorAction(textView, actionId, keyEvent));
        continueButton.setOnClickListener((v) -> onContinueClicked(v));
    }

    /**
     * setCancelable(false) and setCanceledOnTouchOutside(false) keep the back button and outside
     * taps from closing the dialog.
     */
    private void showDialog(String title, String body, String btnName) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), title, body, btnName,null);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The password is trimmed first, so spaces at either end count neither toward length nor
     * toward any check. An empty password marks all four icons as failed and returns without
     * touching passwordRequiredLayout.
     */
    private void updatePasswordCriteria (){
        String text = passwordField.getText().toString().trim();
        boolean b = true;
        if(text.isEmpty()){
            criteriaOneIcon.setImageResource(R.drawable.xml_close_thick_small_white);
            criteriaTwoIcon.setImageResource(R.drawable.xml_close_thick_small_white);
            criteriaThreeIcon.setImageResource(R.drawable.xml_close_thick_small_white);
            criteriaFourIcon.setImageResource(R.drawable.xml_close_thick_small_white);
            passwordValid =  false;
            return;
        }
        Pattern oneDigit = Pattern.compile("^.*\\d+.*$");
        // Matches only when no character appears three times in a row and every character is in
        // the listed class; for example "Abcdef12" passes, and "Abccc123" fails on the "ccc".
        Pattern underTen = Pattern.compile("^(?!.*(.)\\1\\1)[a-zA-Z0-9@!#$%^&*~()_+=-\\|]{1,}$");
        int count = 0;
        if(text.length() >= 8){
            criteriaOneIcon.setImageResource(R.drawable.xml_checkmark);
            count ++;
        }else {
            criteriaOneIcon.setImageResource(R.drawable.xml_close_thick_small_white);
            b = false;
        }

        if(oneDigit.matcher(text).matches()) {
            criteriaTwoIcon.setImageResource(R.drawable.xml_checkmark);
            count ++;
        }else{
            criteriaTwoIcon.setImageResource(R.drawable.xml_close_thick_small_white);
            b = false;
        }

        // Met when toLowerCase changes the text, that is when it holds at least one character that
        // has a lowercase form different from itself.
        if(!text.equals(text.toLowerCase())) {
            criteriaThreeIcon.setImageResource(R.drawable.xml_checkmark);
            count ++;
        }else{
            criteriaThreeIcon.setImageResource(R.drawable.xml_close_thick_small_white);
            b = false;
        }

        if(underTen.matcher(text).matches()){
            criteriaFourIcon.setImageResource(R.drawable.xml_checkmark);
            count ++;
        }else {
            criteriaFourIcon.setImageResource(R.drawable.xml_close_thick_small_white);
            b = false;
        }

        // count and b always agree, because each failed check increments nothing and clears b; for
        // example "Abcdef12" passes all four, so the layout is hidden and passwordValid becomes
        // true.
        if(count == 4){
            passwordRequiredLayout.setVisibility(View.GONE);
        }else {
            passwordRequiredLayout.setVisibility(View.VISIBLE);
        }
        passwordValid = b;
    }

    /**
     * Clickability and text colour change together, so a grey button can never be tapped and a
     * primary-coloured one always can.
     */
    @SuppressLint("ResourceAsColor")
    private void updateContinueButton(Boolean isValid) {
        if (isValid) {
            continueButton.setClickable(true);
            continueButton.setTextColor(requireContext().getColor(R.color.primary_button));
        } else {
            continueButton.setClickable(false);
            continueButton.setTextColor(requireContext().getColor(R.color.gray_text));
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own dialog:
     * empty email, then email format, then the stored password result. The email is not trimmed,
     * so a field holding only spaces passes the empty check and is left to isValidEmail.
     */
    private boolean validateInput(){
        if(emailField.getText().toString().length() < 1){
            (new AnalyticsLogger(requireContext())).logEvent("Sign up UnSuccessful", "Onboarding", "SignUp");
            this.showDialog(getString(R.string.dialog_emptyfield_title),
                    getString(R.string.dialog_emptyfield_body),
                    getString(R.string.ok));
            return false;
        }
        if (EmailValidator.isValidEmail(emailField.getText().toString())){
            if(passwordValid){
                return true;
            }else{
                (new AnalyticsLogger(requireContext())).logEvent("Sign up password invalid", "Onboarding", "SignUp");
                this.showDialog(getString(R.string.password_format_hint_title),
                        getString(R.string.password_format_hint_body),
                        getString(R.string.ok));
                return false;
            }
        }else{
            (new AnalyticsLogger(requireContext())).logEvent("Sign up email invalid", "Onboarding", "SignUp");
            this.showDialog(getString(R.string.dialog_emailformat_title),
                    getString(R.string.dialog_emailformat_body),
                    getString(R.string.ok));
            return false;
        }
    }

    /**
     * The hosting context must implement SignUpListener or attaching throws; the reference is
     * dropped again in onDetach.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof SignUpListener)) {
            throw new RuntimeException(context + " must implement SignUpListener");
        }
        listener = (SignUpListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView uses the database through loadConsentQuestions.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);
        AnalyticsFacade.INSTANCE.trackWithProperties(AnalyticsEvent.EMAIL_SIGNUP_SCREEN, new String[]{"Flow", "Registration"});
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_email, container, false);
        rootLayout = view.findViewById(R.id.profilePersonalRootLayout);
        emailField = view.findViewById(R.id.editTextEmail);
        passwordField = view.findViewById(R.id.editTextPassword);
        continueButton = view.findViewById(R.id.btnContinue);
        criteriaOneIcon = view.findViewById(R.id.iv_criteria_one);
        criteriaTwoIcon = view.findViewById(R.id.iv_criteria_two);
        criteriaThreeIcon = view.findViewById(R.id.iv_criteria_three);
        criteriaFourIcon = view.findViewById(R.id.iv_criteria_four);
        passwordRequiredLayout = view.findViewById(R.id.viewPasswordRequiredLayout);
        consentRecyclerView = view.findViewById(R.id.consentRecyclerView);
        passwordField.addTextChangedListener(this);
        // The criteria layout is shown when the password field gains or loses focus, and hidden
        // again only by a full pass in updatePasswordCriteria or by email focus with an empty
        // password.
        passwordField.setOnFocusChangeListener((v, hasFocus) -> { onPasswordFocusChanged(v, hasFocus); });
        emailField.setOnFocusChangeListener((v, hasFocus) -> { onEmailFocusChanged(v, hasFocus); });
        ConstraintLayout legalButtons = view.findViewById(R.id.terms_and_privacy_buttons_container);
        if(FeatureFlags.isLegalLinksEnabled()) {
            legalButtons.setVisibility(View.VISIBLE);
            legalButtons.findViewById(R.id.privacy_policy_hyperlink_button).setOnClickListener(v -> openPrivacyPolicy(v));
            legalButtons.findViewById(R.id.terms_and_conditions_hyperlink_button).setOnClickListener(v -> openTermsOfService(v));
        }else{
            legalButtons.setVisibility(View.GONE);
        }

        // Must come before loadConsentQuestions; see setupListeners.
        setupListeners();


        loadConsentQuestions();

        // Tracking
        AnalyticsFacade.INSTANCE.trackWithProperties(AnalyticsEvent.PERSONAL_INFO_SCREEN, new String[]{"Flow", "Onboarding"});
        return view;
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        passwordRequiredLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on both focus gain and loss; the criteria panel is hidden only while the password is
     * blank.
     */
    private void onEmailFocusChanged(View v, boolean hasFocus) {
        if (passwordField.getText().toString().trim().isEmpty()) {
            passwordRequiredLayout.setVisibility(View.GONE);
        }
    }

    private void openPrivacyPolicy(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-vendor.example/legal/privacy-policy"));
        startActivity(intent);
    }

    /**
     * Clears the listener, so a Continue tap after detach would find it null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        (new AnalyticsLogger(requireContext())).logScreen("SignUpViewController");
    }

    /**
     * The new answer is stored before the list is reread, so the check below already includes this
     * change. Continue is enabled only when every question with getRequired true has getUserAnswer
     * true; optional questions never block it. A null list enables it.
     */
    @Override
    public void onConsentChanged(ConsentQuestion consentQuestion, boolean isChecked) {
        driveDatabase.consentQuestionDao().updateData(isChecked, consentQuestion.getQuestionId());
        List<ConsentQuestion> consentQuestionList = driveDatabase.consentQuestionDao().getAllConsentQuestion();
        if(consentQuestionList != null) {
            boolean b = true;
            for(ConsentQuestion consentQuestion1:consentQuestionList){
                if(consentQuestion1.getRequired() && !consentQuestion1.getUserAnswer()){
                    b = false;
                    break;
                }
            }
            updateContinueButton(b);
        } else {
            updateContinueButton(true);
        }
    }
}
