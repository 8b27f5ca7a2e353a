/*
 * Builds a sex picker with two buttons and a done button, starting from the gender stored in the
 * local profile. Taps on the sex buttons go through pick, which keeps the choice in the gender
 * field and marks one button selected. Done reads the profile again and writes the chosen value
 * into it. It then wraps the profile in a ProfileUpdateRequest and passes it to the activity, if
 * the activity implements OnProfileUpdateListener.
 */
package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixnevex.drive.R;
import com.ixnevex.drive.api.requests.ProfileUpdateRequest;
import com.ixnevex.drive.persistence.tables.Profile;

import app.base.BaseFragment;

/**
 * The personal-info page of the profile: the biological sex, picked with two buttons. Done hands
 * the stored profile with the picked sex to the host, which uploads it.
 */
public class PersonalInfoFragment extends BaseFragment {

    public interface OnProfileUpdateListener {
        void onProfileUpdate(ProfileUpdateRequest profileUpdateRequest);
    }

    private static final String ARG_FROM_ONBOARDING = "FROM_ONBOARDING";
    /**
     * Holds "M" or "F" after a pick. Before any pick it holds whatever the stored profile had,
     * possibly null, and onDoneClicked writes that value back unchanged.
     */
    private String gender;

    public static PersonalInfoFragment newInstance(boolean fromOnboarding) {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_ONBOARDING, fromOnboarding);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Profile stored = driveDatabase.profileDao().getProfile();
        gender = stored != null ? stored.getGender() : null;
        Button male = new Button(requireContext());
        male.setText(R.string.sex_male);
        Button female = new Button(requireContext());
        female.setText(R.string.sex_female);
        male.setOnClickListener(view -> pick("M", male, female));
        female.setOnClickListener(view -> pick("F", female, male));
        // Only the exact stored values "M" and "F" preselect a button; any other value leaves both
        // buttons unselected.
        if ("M".equals(gender)) {
            male.setSelected(true);
        } else if ("F".equals(gender)) {
            female.setSelected(true);
        }
        Button done = new Button(requireContext());
        done.setText(R.string.done);
        done.setOnClickListener(this::onDoneClicked);
        root.addView(male);
        root.addView(female);
        root.addView(done);
        return root;
    }

    /**
     * Selecting one button and clearing the other keeps at most one marked. For example, tapping
     * female after male leaves only female selected.
     */
    private void pick(String value, View picked, View other) {
        gender = value;
        picked.setSelected(true);
        other.setSelected(false);
    }

    private void onDoneClicked(View view) {
        // The profile is read again at tap time rather than reused from onCreateView. The request
        // therefore carries the database's current fields with only the gender replaced.
        Profile profile = driveDatabase.profileDao().getProfile();
        // When no profile is stored, or the host does not implement the listener, the tap does
        // nothing.
        if (profile == null || !(requireActivity() instanceof OnProfileUpdateListener)) {
            return;
        }
        profile.setGender(gender);
        ((OnProfileUpdateListener) requireActivity()).onProfileUpdate(new ProfileUpdateRequest(profile));
    }
}
