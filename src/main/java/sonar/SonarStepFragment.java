package sonar;

import com.ixnevex.drive.R;

/**
 * The sonar explanation page that tells how the phone is set up for the night; the demo has its own wording.
 */
public class SonarStepFragment extends SonarInfoFragment {

    public static SonarStepFragment newInstance(boolean fromDemo) {
        return withArguments(new SonarStepFragment(), fromDemo);
    }

    @Override
    protected int text(boolean fromDemo) {
        return fromDemo ? R.string.sonar_step_demo : R.string.sonar_step;
    }
}
