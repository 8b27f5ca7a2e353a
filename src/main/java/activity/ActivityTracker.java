/*
 * Tracks the most recently resumed activity of the application and tells registered listeners each
 * time one resumes. The constructor registers the tracker for lifecycle callbacks, so it sees only
 * activities resumed after construction. Until then currentActivity stays null. Both the activity
 * and the listeners are held through weak references, so the tracker keeps neither of them alive.
 */
package activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until the first onActivityResumed call; after that its referent can become null once
     * the activity is collected, because onActivityDestroyed does not clear it.
     */
    public WeakReference<Activity> currentActivity;
    public List<WeakReference<ActivityListener>> listeners;

    public interface ActivityListener {
        void onActivityChanged(Activity activity);
    }

    public ActivityTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addListener(ActivityListener activityListener) {
        // The list is created lazily, so it stays null until the first addListener call, and
        // onActivityResumed checks for that. Duplicates are not filtered, so a listener added
        // twice is notified twice.
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        this.listeners.add(new WeakReference(activityListener));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    @SuppressLint({"TimberArgCount"})
    public void onActivityResumed(Activity activity) {
        // The reference is replaced before listeners run, so a listener that asks the tracker for
        // the current activity gets the one being resumed.
        this.currentActivity = new WeakReference(activity);
        if (this.listeners == null) {
            return;
        }
        // Entries whose listener has been collected are skipped but never removed from the list.
        for (WeakReference weakReference : this.listeners) {
            if (weakReference != null && weakReference.get() != null) {
                ((ActivityListener) weakReference.get()).onActivityChanged(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
