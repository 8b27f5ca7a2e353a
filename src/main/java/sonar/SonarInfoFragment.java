/*
 * Shows one centred line of explanatory text as the whole view of the fragment. A boolean stored
 * in the arguments picks one of two string resources, and subclasses swap the pair by overriding
 * text.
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
 * The sonar explanation page that tells what the sonar listens for; the demo has its own wording.
 */
public class SonarInfoFragment extends Fragment {
    private static final String ARG_FROM_DEMO = "FROM_DEMO";

    public static SonarInfoFragment newInstance(boolean fromDemo) {
        return withArguments(new SonarInfoFragment(), fromDemo);
    }

    /**
     * This is generic so each subclass factory gets its own type back. The flag goes into the
     * arguments Bundle, which the framework restores when it recreates the fragment, so the chosen
     * wording survives rotation.
     */
    static <T extends SonarInfoFragment> T withArguments(T fragment, boolean fromDemo) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_DEMO, fromDemo);
        fragment.setArguments(args);
        return fragment;
    }

    protected int text(boolean fromDemo) {
        return fromDemo ? R.string.sonar_info_demo : R.string.sonar_info;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        text.setGravity(Gravity.CENTER);
        // requireArguments throws if the fragment was created without going through withArguments.
        text.setText(text(requireArguments().getBoolean(ARG_FROM_DEMO)));
        return text;
    }
}
