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
 * The sonar explanation page that tells how the phone is set up for the night; the demo has its own wording.
 */
public class SonarStepFragment extends Fragment {
    private static final String ARG_FROM_DEMO = "FROM_DEMO";

    public static SonarStepFragment newInstance(boolean fromDemo) {
        SonarStepFragment fragment = new SonarStepFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_DEMO, fromDemo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        text.setGravity(Gravity.CENTER);
        text.setText(requireArguments().getBoolean(ARG_FROM_DEMO) ? R.string.sonar_step_demo : R.string.sonar_step);
        return text;
    }
}
