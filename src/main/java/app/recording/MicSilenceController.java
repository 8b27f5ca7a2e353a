/*
 * Turns changes to a stored mic-silencing preference into silenced and resumed events for a
 * BusinessLogic listener. startListening and stopListening register and unregister the preference
 * listener. When the silencing key turns on, it cancels any pending resume and reports silencing
 * at once. When silencing is cleared, it schedules timeoutTask on the provided Handler, so
 * resumption is reported after delayMillis.
 */
package app.recording;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import monitoring.BusinessLogic;
import core.HandlerProvider;
import monitoring.VolumeMonitorBase;

import app.events.MicResumedEvent;
import app.events.MicSilencedEvent;

import settings.InterruptionListener;

public class MicSilenceController extends VolumeMonitorBase {
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    private static final long DEFAULT_MIC_SILENCING_EXTENSION = TimeUnit.SECONDS.toMillis(3);

    public InterruptionListener settings;
    public Handler handler;
    public long delayMillis;

    public BusinessLogic listener;

    public MicSilenceController(final Context context, final HandlerProvider handlerProvider, InterruptionListener settings) {
        handler = handlerProvider.getHandler();
        // Default extension of three seconds; resumption is reported this long after silencing is
        // lifted.
        delayMillis = DEFAULT_MIC_SILENCING_EXTENSION;
        this.settings = settings;
        this.preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                if ("com.dorvedor.drive.isMicRecordingSilenced".equals(key)) {
                    boolean isSilenced = MicSilenceController.this.settings.preferences.getBoolean("com.dorvedor.drive.isMicRecordingSilenced", false);
                    if (isSilenced) {
                        // Cancelling first stops a resume scheduled by an earlier un-silencing
                        // from firing during silence.
                        handler.removeCallbacks(timeoutTask);
                        if (listener != null) {
                            listener.dispatch(new MicSilencedEvent());
                        }
                    } else {
                        // Removing before posting restarts the countdown, so repeated changes
                        // yield one resume, delayMillis after the last.
                        handler.removeCallbacks(timeoutTask);
                        handler.postDelayed(timeoutTask, delayMillis);
                    }
                }
            }
        };
    }

    @Override
    public void startListening() {
        settings.preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void stopListening() {
        // The same listener instance must be passed to unregister as to register.
        settings.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.dispatch(new MicResumedEvent());
            }
        }
    };

}
