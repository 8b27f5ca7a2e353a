/*
 * Builds a form in code with a date picker, a female/male radio group and a submit button. On
 * submit it creates a fresh Profile that holds only the date of birth and the gender. It wraps
 * that profile in a ProfileUpdateRequest and hands it to the listener captured in onAttach. The
 * button's label depends on the flag that newInstance stores in the arguments.
 */
package profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixnevex.drive.api.requests.ProfileUpdateRequest;
import com.ixnevex.drive.persistence.tables.Profile;

import java.util.Locale;

/**
 * Asks for the two profile answers tracking needs (date of birth and gender) and hands them to the
 * host as a ProfileUpdateRequest.
 */
public class ProfileCompletionFragment extends Fragment {

    public interface Listener {
        void onProfileSubmitted(ProfileUpdateRequest request);
    }

    private static final String ARG_BEFORE_TRACKING = "ARG_BEFORE_TRACKING";

    public static ProfileCompletionFragment newInstance(boolean beforeTracking) {
        ProfileCompletionFragment fragment = new ProfileCompletionFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_BEFORE_TRACKING, beforeTracking);
        fragment.setArguments(args);
        return fragment;
    }

    private Listener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is taken from the host context only when the context implements Listener.
        // Otherwise it stays null and submit does nothing.
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        DatePicker birthDate = new DatePicker(requireContext());
        // The picker starts at 1 January 1990; DatePicker months are zero-based, so 0 is January.
        birthDate.updateDate(1990, 0, 1);
        RadioGroup gender = new RadioGroup(requireContext());
        RadioButton female = new RadioButton(requireContext());
        female.setText("Female");
        // Views built in code have no ids, so generated ids let the group tell the two buttons
        // apart.
        female.setId(View.generateViewId());
        RadioButton male = new RadioButton(requireContext());
        male.setText("Male");
        male.setId(View.generateViewId());
        gender.addView(female);
        gender.addView(male);
        // Female is checked from the start, so the group holds a selection before the first tap.
        gender.check(female.getId());
        Button submit = new Button(requireContext());
        submit.setText(requireArguments().getBoolean(ARG_BEFORE_TRACKING) ? "Start tracking" : "Save");
        submit.setOnClickListener(v -> {
            Profile profile = new Profile();
            // The month is shifted back to one-based, and Locale.US keeps the digits ASCII. For
            // example, 1990, 0, 1 becomes 1990-01-01T00:00:00.
            profile.setDateOfBirth(String.format(Locale.US, "%04d-%02d-%02dT00:00:00",
                    birthDate.getYear(), birthDate.getMonth() + 1, birthDate.getDayOfMonth()));
            // Any checked id other than male's, female included, yields "F".
            profile.setGender(gender.getCheckedRadioButtonId() == male.getId() ? "M" : "F");
            if (listener != null) {
                listener.onProfileSubmitted(new ProfileUpdateRequest(profile));
            }
        });
        root.addView(birthDate);
        root.addView(gender);
        root.addView(submit);
        return root;
    }
}
