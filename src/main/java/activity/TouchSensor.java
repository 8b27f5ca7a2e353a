/*
 * Detects touches on the foreground activity by laying a LinearLayout over its content view, and
 * turns those touches into start and end events for a BusinessLogic receiver. The ActivityTracker
 * supplies the current activity. On each activity change the overlay is removed from the newly
 * resumed activity and added again if the monitor is active. Each touch dispatches a
 * UserActivityStartedEvent and restarts a timer, so the matching UserActivityEndedEvent is sent
 * only after timeoutMillis pass with no further touch. View changes are posted to the activity's
 * main looper.
 */
package activity;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.concurrent.TimeUnit;

import events.UserActivityEndedEvent;
import events.UserActivityStartedEvent;
import monitoring.BusinessLogic;
import monitoring.VolumeMonitorBase;

public class TouchSensor extends VolumeMonitorBase implements View.OnTouchListener, ActivityTracker.ActivityListener {
    public Handler handler;
    public LinearLayout layout;
    /**
     * Runs on handler's thread once the touch timeout expires. It does nothing while touchListener
     * is null.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            BusinessLogic businessLogic = touchListener;
            if (businessLogic != null) {
                businessLogic.dispatch(new UserActivityEndedEvent());
            }
        }
    };
    public final ActivityTracker tracker;
    public BusinessLogic touchListener;
    public long timeoutMillis;

    /**
     * The sensor registers itself with the tracker here. The no-argument Handler binds to the
     * looper of the constructing thread, which therefore needs one. The timeout defaults to 3
     * seconds, which is 3000 ms.
     */
    public TouchSensor(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
        activityTracker.addListener(this);
        this.handler = new Handler();
        this.timeoutMillis = TimeUnit.SECONDS.toMillis(3);
    }

    @Override
    public void onActivityChanged(Activity activity) {
        hideLayout();
        // The overlay is added back only while the monitor is active, so an inactive sensor leaves
        // the new activity with no overlay.
        if (active.get()) {
            showLayout();
        }
    }

    @Override
    public void onStart() {
        showLayout();
    }

    @Override
    public void onStop() {
        hideLayout();
    }

    /**
     * Returns null when the tracker, its reference or the referent is missing. Both showLayout and
     * hideLayout then skip all view work.
     */
    public final Activity currentActivity() {
        ActivityTracker activityTracker = this.tracker;
        boolean z = true;
        if (activityTracker == null || activityTracker.currentActivity == null || this.tracker.currentActivity.get() == null) {
            z = false;
        }
        return z ? (Activity) this.tracker.currentActivity.get() : null;
    }

    public final void showLayout() {
        Activity currentActivity = currentActivity();
        if (currentActivity != null) {
            // A new layout is built on every call and overwrites this field. hideLayout therefore
            // finds the overlay by its tag rather than through the field.
            this.layout = new LinearLayout(currentActivity);
            this.layout.setTag("TouchSensorLayout");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            layoutParams.gravity = 51;
            this.layout.setLayoutParams(layoutParams);
            this.layout.setOnTouchListener(this);
            Window window = currentActivity.getWindow();
            if (window != null) {
                // The overlay is attached to the window's content container, so it sits over the
                // activity's own views.
                ViewGroup viewGroup = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
                if (viewGroup != null) {
                    Handler handler = new Handler(currentActivity.getMainLooper());
                    final ViewGroup viewGroup2 = viewGroup;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The add runs on the main looper, where view changes belong. Any
                                // exception, such as the layout already having a parent, is
                                // ignored.
                                viewGroup2.addView(layout);
                            } catch (Exception unused) {
                            }
                        }
                    });
                }
            }
        }
    }

    public final void hideLayout() {
        Activity currentActivity = currentActivity();
        if (currentActivity != null) {
            Window window = currentActivity.getWindow();
            if (window != null) {
                ViewGroup viewGroup = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
                if (viewGroup != null) {
                    // Only the first view carrying the tag is found and removed, whichever layout
                    // instance it is.
                    final ViewGroup viewGroup2 = (ViewGroup) viewGroup.findViewWithTag("TouchSensorLayout");
                    if (viewGroup2 != null) {
                        Handler handler = new Handler(currentActivity.getMainLooper());
                        final ViewGroup viewGroup3 = viewGroup;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    viewGroup3.removeView(viewGroup2);
                                } catch (Exception unused) {
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        BusinessLogic businessLogic = this.touchListener;
        if (businessLogic != null) {
            businessLogic.dispatch(new UserActivityStartedEvent());
        }
        // Removing the pending runnable before posting it again means only the latest touch
        // counts. With the 3000 ms default, touches at 0 ms and at 2000 ms send the end event at
        // about 5000 ms.
        this.handler.removeCallbacks(this.hideRunnable);
        this.handler.postDelayed(this.hideRunnable, this.timeoutMillis);
        // Returning false reports the event as not consumed by this listener.
        return false;
    }
}
