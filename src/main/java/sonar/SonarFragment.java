/*
 * Shows the sonar demo's current step as centred text and moves through the steps as the host
 * calls onContinuePressed. currentStep counts from 1, so it indexes STEP_TEXTS at one below its
 * value. Once the demo is on the last step, each further press calls the listener set through
 * setListener with true.
 */
package sonar;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixnevex.drive.R;

/**
 * The sonar demo page: three steps (connect the charger, wave your arms, stay still), one per
 * continue press; the press after the last step tells the listener the demo is completed.
 */
public class SonarFragment extends Fragment {

    public interface Listener {
        void onDemoCompleted(boolean completed);
    }

    private static final String ARG_FROM_ONBOARDING = "FROM_ONBOARDING";
    private static final int[] STEP_TEXTS = {
            R.string.sonar_step_connect_charger, R.string.sonar_step_wave_arms, R.string.sonar_step_stay_still};

    private Listener listener;
    /**
     * One-based: step 1 shows STEP_TEXTS[0].
     */
    private int currentStep = 1;
    private TextView stepText;

    public static SonarFragment newInstance(boolean fromOnboarding) {
        SonarFragment fragment = new SonarFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_ONBOARDING, fromOnboarding);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** 1 to 3 while the demo runs. */
    public int getCurrentStep() {
        return currentStep;
    }

    public void onContinuePressed() {
        // From step 1, two presses reach step 3. Every press after that reports completion again,
        // and does nothing when no listener is set.
        if (currentStep < STEP_TEXTS.length) {
            currentStep++;
            showStep();
        } else if (listener != null) {
            listener.onDemoCompleted(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        stepText = new TextView(requireContext());
        stepText.setGravity(Gravity.CENTER);
        showStep();
        return stepText;
    }

    private void showStep() {
        // Before onCreateView the text view does not exist yet. The step still advances, and
        // onCreateView shows the step reached.
        if (stepText != null) {
            stepText.setText(STEP_TEXTS[currentStep - 1]);
        }
    }
}
