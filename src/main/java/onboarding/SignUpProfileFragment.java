/*
 * Collects gender, first and last name and date of birth during onboarding, and passes a profile
 * to the hosting context's ProfilePersonalListener on Continue. The date picker writes into year,
 * month and day, with month kept 1-based, and validateInputs reads them back for its date and age
 * checks. imperialUnits, set from CountryChecker when the view is created, chooses which of the
 * two save calls Continue makes. onResume fills the name fields from preferencesRepository, and
 * Continue may write them back there.
 */
package onboarding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnevex.drive.R;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.util.Calendar;
import java.util.Locale;

import analytics.AnalyticsEvent;
import analytics.AnalyticsFacade;

import dialogs.ConfirmDialog;
import app.base.BaseFragment;
import app.dialog.DatePickerFragment;
import app.util.AnalyticsLogger;
import app.util.CountryChecker;
import app.util.EmailValidator;
import app.util.FeatureFlags;
import app.util.FormatUtils;

public class SignUpProfileFragment extends BaseFragment {
    /**
     * Implemented by the hosting context; onAttach throws if it is missing.
     */
    public interface ProfilePersonalListener {
        void saveImperialProfile(String gender, int heightFeet, int heightInches, int weightLbs, int year, int month, int day, boolean oustideUS);
        void saveMetricProfile(String gender, float height, float weight, int year, int month, int day, boolean outsideUs);

        void saveFirstName(String firstName);

        void saveLastName(String lastName);
    }

    /**
     * heightInches, heightFeet and weight are assigned only in onContinueClicked, just before the
     * save calls.
     */
    private int heightInches;
    private int heightFeet;
    private float weight;
    private String gender = "";
    /**
     * 0 marks a date of birth not yet chosen; validateInputs rejects it, and showDatePicker then
     * falls back to a default.
     */
    private int year = 0;
    /**
     * Stored 1-based, January being 1; setDate adds one to the picker's 0-based month.
     */
    private int month = 1;
    private int day = 1;
    private boolean imperialUnits;
    private ProfilePersonalListener listener;
    private TextView dobText;
    private TextView whyNeedLink;
    private ViewGroup rootLayout;
    private Button maleButton;
    private Button continueButton;
    private Button femaleButton;
    private EditText firstNameField;
    private EditText lastNameField;

    /**
     * Returns false so the touch still reaches child views after the keyboard is hidden.
     */
    private boolean onRootTouch(View view, MotionEvent event) {
        hideKeyboard(requireActivity());
        return false;
    }

    private void onDobClicked(View view) {
        showDatePicker();
    }
    /**
     * validateInputs runs once per tap: when imperialUnits is false the first condition runs it,
     * and when that fails the else-if stops at imperialUnits without running it again. When
     * imperialUnits is false the names go to preferencesRepository and saveImperialProfile gets 5
     * ft 9 in and 165, with imperialUnits as its last argument. Otherwise saveMetricProfile gets
     * 1.75 and 75.0 and the names are not saved to preferences.
     */
    private void onContinueClicked(View view) {
        AnalyticsFacade.INSTANCE.track(AnalyticsEvent.PROFILE_CONTINUE);
        if (!imperialUnits && validateInputs()) {
            (new AnalyticsLogger(requireContext())).logEvent("About You Continue", "Profile", "Continue");

            heightFeet = 5;
            heightInches = 9;
            preferencesRepository.setFirstName(firstNameField.getText().toString().trim());
            preferencesRepository.setLastName(lastNameField.getText().toString().trim());
            listener.saveImperialProfile(gender, heightFeet, heightInches, 165, year, month, day, imperialUnits);
            listener.saveFirstName(firstNameField.getText().toString().trim());
            listener.saveLastName(lastNameField.getText().toString().trim());
        } else if (imperialUnits && validateInputs()) {
            (new AnalyticsLogger(requireContext())).logEvent("About You Continue", "Profile", "Continue");

            weight = 75.0F;
            listener.saveMetricProfile(gender, 1.75F, 75.0F, year, month, day, imperialUnits);
            listener.saveFirstName(firstNameField.getText().toString().trim());
            listener.saveLastName(lastNameField.getText().toString().trim());
        }
    }
    private void onWhyClicked(View view) {
        AnalyticsFacade.INSTANCE.track(AnalyticsEvent.PROFILE_INFO);
        (new AnalyticsLogger(requireContext())).logEvent("Why do You Need This", "Profile", "ButtonPress");

        preferencesRepository.getSexFieldLabel();
        showDialog(getString(R.string.why_we_need_your_info), getString(R.string.alert_dialog_text), getString(R.string.ok));
    }

    public static SignUpProfileFragment newInstance() {
        return new SignUpProfileFragment();
    }
    /**
     * Method references bind each view to its handler; call this after onCreateView has assigned
     * every view field.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        femaleButton.setOnClickListener(this::selectFemale);
        maleButton.setOnClickListener(this::selectMale);
        rootLayout.setOnTouchListener(this::onRootTouch);
        dobText.setOnClickListener(this::onDobClicked);
        continueButton.setOnClickListener(this::onContinueClicked);
        whyNeedLink.setOnClickListener(this::onWhyClicked);
    }
    /**
     * Back presses and outside taps cannot close the dialog, because both cancel settings are
     * false.
     */
    private void showDialog(String title, String body, String btnName) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), title, body, btnName,null);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Defaults to today minus 12 years, and switches to the stored date only when day, month and
     * year are all non-zero. For example, a stored 1990, 3, 15 opens the picker on 1990, month
     * index 2, day 15.
     */
    private void showDatePicker() {
        final Calendar c = Calendar.getInstance(Locale.getDefault());
        int year1 = c.get(Calendar.YEAR) - 12;
        int month1 = c.get(Calendar.MONTH);
        int day1 = c.get(Calendar.DAY_OF_MONTH);
        if (day != 0) {
            if (month != 0) {
                if (year != 0) {
                    day1 = day;
                    // the stored month is 1-based, the picker expects a 0-based month
                    month1 = month - 1;
                    year1 = year;
                }
            }
        }
        new SpinnerDatePickerDialogBuilder().context(getActivity()).callback(dateListener).defaultDate(year1, month1, day1).build().show();
    }

    /**
     * Built when the fragment is constructed, so it is ready before showDatePicker passes it to
     * the builder.
     */
    private final DatePickerDialog.OnDateSetListener dateListener =
            (view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth);

    /**
     * month comes in 0-based from the picker. Under Locale.GERMANY, day 15, month 2, year 1990
     * shows as "15.3.1990"; in every other locale it shows as the short month name followed by "
     * 15, 1990". The fields keep month as 3.
     */
    private void setDate(int year, int month, int day) {
        String dateFormat;
        String dobString;
        if (Locale.getDefault().equals(Locale.GERMANY)) {
            dateFormat = day + "." + (month + 1) + "." + year;
            dobString = dateFormat;
        } else {
            dobString = DatePickerFragment.getShortMonthName(month) + " " + day + ", " + year;
        }
        this.year = year;
        this.month = month + 1;
        this.day = day;

        dobText.setText(dobString);
    }

    private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        setDate(year, monthOfYear, dayOfMonth);
    }

    /**
     * With no focused view, the root layout's window token is used, so the keyboard can still be
     * hidden.
     */
    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        android.view.View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * For any label other than exactly "Gender", the description text is swapped, the why link is
     * made INVISIBLE so it keeps its layout space, and the biological sex label is shown.
     */
    private void showAlternateDescription(View view) {
        if (!preferencesRepository.getSexFieldLabel().equals("Gender")) {
            TextView description = (TextView)view.findViewById(R.id.fragment_sign_up_profile_description);
            description.setText(R.string.onboarding_profile_body_alternate);
            TextView why = view.findViewById(R.id.tv_why_do_we_need_this);
            why.setVisibility(View.INVISIBLE);
            TextView biologicalSex = view.findViewById(R.id.tv_biological_sex);
            biologicalSex.setVisibility(View.VISIBLE);
        }

    }

    /**
     * selectFemale and selectMale mirror each other: the chosen button gets the filled background
     * and the selected colour, and the other goes back to outline and white text.
     */
    private void selectFemale(View view) {
        gender = "F";
        femaleButton.setBackgroundResource(R.drawable.xml_rounded_button_white_filled);
        femaleButton.setTextColor(getResources().getColor(R.color.transparent_selected_button_color, requireActivity().getTheme()));
        maleButton.setBackgroundResource(R.drawable.xml_rounded_button_white);
        maleButton.setTextColor(Color.WHITE);
    }
    private void selectMale(View view) {
        gender = "M";
        femaleButton.setBackgroundResource(R.drawable.xml_rounded_button_white);
        femaleButton.setTextColor(Color.WHITE);
        maleButton.setBackgroundResource(R.drawable.xml_rounded_button_white_filled);
        maleButton.setTextColor(getResources().getColor(R.color.transparent_selected_button_color, requireActivity().getTheme()));
    }

    /**
     * Stops at the first failure in this order: gender, first name, then last name when either
     * feature flag is on, then date, then age. That last-name rule matches onCreateView, which
     * hides the field only when both flags are off. Age comes from the stored 1-based month.
     */
    private boolean validateInputs() {
        if (gender.isEmpty()) {
            (new AnalyticsLogger(requireContext())).logEvent("Blank Fields Ok", "Profile", "OK");
            showDialog(getString(R.string.dialog_signup_gender_empty_title),
                    getString(R.string.dialog_signup_gender_empty_body),
                    getString(R.string.ok));
            return false;
        }
        else if (firstNameField.getText().toString().trim().length() < 1 || ((FeatureFlags.isLastNameEnabled() || FeatureFlags.isLegalLinksEnabled()) && lastNameField.getText().toString().trim().length() < 1)) {
            showDialog(getString(R.string.dialog_emptyfield_title),
                    getString(R.string.dialog_emptyfield_body),
                    getString(R.string.ok));
            (new AnalyticsLogger(requireContext())).logEvent("Sign up UnSuccessful", "Onboarding", "SignUp");
            return false;
        }
        else if (year == 0 || month == 0 || day == 0) {
            showDialog(getString(R.string.dialog_emptyfield_title),
                    getString(R.string.dialog_emptyfield_body),
                    getString(R.string.ok));
            return false;
        }
        else {
            int age = FormatUtils.yearsSince(this.year, this.month, this.day);
            if (EmailValidator.isValidAge(age)) {
                return true;
            }
            else {
                showDialog(getString(R.string.profile_invalid_age_title)
                        , getString(R.string.profile_invalid_age),
                        getString(R.string.ok));
                return false;
            }
        }
    }

    /**
     * Same contract as the email step: the host must implement the listener, and onDetach clears
     * it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof ProfilePersonalListener)) {
            throw new RuntimeException(context + " must implement ProfilePersonalListener");
        }
        listener = (ProfilePersonalListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsFacade.INSTANCE.trackWithProperties(AnalyticsEvent.PROFILE_SCREEN, new String[]{"Flow", "Onboarding"});
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_profile, container, false);
        dobText = view.findViewById(R.id.textViewDob);
        rootLayout = view.findViewById(R.id.profilePersonalRootLayout);
        maleButton = view.findViewById(R.id.btnMale);
        femaleButton = view.findViewById(R.id.btnFemale);
        continueButton = view.findViewById(R.id.buttonContinue);
        whyNeedLink = view.findViewById(R.id.tv_why_do_we_need_this);
        firstNameField = view.findViewById(R.id.editTextFirstName);
        lastNameField = view.findViewById(R.id.editTextLastName);
        if(!FeatureFlags.isLastNameEnabled() && !FeatureFlags.isLegalLinksEnabled()){
            lastNameField.setVisibility(View.GONE);
        }
        // Set once per view creation; onContinueClicked reads it to choose between
        // saveImperialProfile and saveMetricProfile.
        this.imperialUnits = CountryChecker.isOutsideUs(requireActivity());

        setupListeners();
        showAlternateDescription(view);

        // Tracking
        (new AnalyticsLogger(requireContext())).logScreen("AboutYouViewController");

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Runs on every resume and replaces whatever is typed with the stored name when one exists. A
     * stored "-" shows as a blank field, and an empty stored value leaves the field as it is.
     */
    @Override
    public void onResume() {
        super.onResume();

        String firstNameText = preferencesRepository.getFirstName();
        if (!firstNameText.isEmpty()) {
            if (firstNameText.equals("-")) {
                firstNameText = "";
            }
            firstNameField.setText(firstNameText);
        }

        String lastNameText = preferencesRepository.getLastName();
        if (!lastNameText.isEmpty()) {
            if (lastNameText.equals("-")) {
                lastNameText = "";
            }
            lastNameField.setText(lastNameText);
        }
    }
}
