/*
 * Starts a recording session step by step and stops at the first failure, reporting it through the
 * owner's listener. It first records device, battery and time-zone facts in the shared payload
 * while holding its lock. It then copies a bundled asset to app storage, requests audio focus,
 * checks permissions, and loads the user profile into the engine. After that it starts the audio
 * session and the interruption monitors. Last, it writes the start payload, sets the started or
 * demo status, arms the smart alarm and reports onStarted.
 */
package app.session2;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.DateFormat;

import androidx.core.content.ContextCompat;

import com.dorvedor.drive.R;
import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.RecordingSessionManager;
import com.dorvedor.drive.model.UserProfile;
import com.dorvedor.drive.rm25.Rm25;

import interruption.SessionController;
import interruption.SessionMode;
import monitoring.BusinessLogic;
import settings.RecordingSettings;
import storage.PayloadStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionStarter implements Runnable {
    public final RecordingSessionManager owner;

    public SessionStarter(RecordingSessionManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Context context = this.owner.context;
        ((ReentrantLock) PayloadStore.lock).lock();
        try {
            // Both event arrays are replaced with empty ones, so each new session starts with no
            // auto-pause events or smart-alarm fire times left from an earlier run.
            PayloadStore.autopauseEvents = new JSONArray();
            PayloadStore.smartAlarmFireTimes = new JSONArray();
            JSONObject payload = PayloadStore.payload;
            Resources resources = context.getResources();
            String stringValue = resources.getString(R.string.payload_pp_available_disk_space);
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            long blockSize = statFs.getBlockSizeLong();
            // Free space in bytes is available blocks times block size; for example, 1,000 blocks
            // of 4,096 bytes gives 4,096,000.
            payload.put(stringValue, statFs.getAvailableBlocksLong() * blockSize);
            resources = context.getResources();
            stringValue = resources.getString(R.string.payload_pp_device_model);
            PayloadStore.payload.put(stringValue, Build.MODEL);
            resources = context.getResources();
            stringValue = resources.getString(R.string.payload_pp_device_name);
            PayloadStore.payload.put(stringValue, Build.DEVICE);
            resources = context.getResources();
            stringValue = resources.getString(R.string.payload_pp_os);
            PayloadStore.payload.put(stringValue, Build.VERSION.RELEASE);
            resources = context.getResources();
            stringValue = resources.getString(R.string.payload_pp_os_version);
            PayloadStore.payload.put(stringValue, Build.VERSION.SDK_INT);
            resources = context.getResources();
            stringValue = resources.getString(R.string.payload_pp_sdk_ver);
            // This produces "2.10.15(255)".
            String version = String.format("%s(%s)", "2.10.15", Long.valueOf(255L));
            PayloadStore.payload.put(stringValue, version);
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            resources = context.getResources();
            stringValue = resources.getString(R.string.payload_pp_session_start_battery);
            PayloadStore.payload.put(stringValue, batteryManager.getIntProperty(4));
            TimeZone timeZone = TimeZone.getDefault();
            Date date = new Date();
            boolean daylight = timeZone.inDaylightTime(date);
            // The short display name follows the daylight flag for the current moment, so the same
            // zone can yield two different names across the year.
            String displayName = timeZone.getDisplayName(daylight, TimeZone.SHORT);
            String timeZoneId = timeZone.getID();
            resources = context.getResources();
            stringValue = resources.getString(R.string.payload_pp_time_zone);
            PayloadStore.payload.put(stringValue, timeZoneId);
            resources = context.getResources();
            stringValue = resources.getString(R.string.payload_pp_time_zone_offset);
            // The offset key receives the short zone name, not a number of minutes.
            PayloadStore.payload.put(stringValue, displayName);
        } catch (JSONException e) {
        }
        ((ReentrantLock) PayloadStore.lock).unlock();
        // This value is stored as the string "true" or "false". When the preference is unset, it
        // defaults to the opposite of isMonoDevice.
        PayloadStore.put(this.owner.context.getString(R.string.payload_pp_config_has_stereo), String.valueOf(this.owner.interruptionListener.preferences.getBoolean("com.dorvedor.drive.stereoSpeakers", !RecordingSettings.isMonoDevice())));

        String statusMessage;
        try {
            // The asset is copied into the app's files directory, and the full path of the copy is
            // kept for setUserProfile below.
            statusMessage = this.owner.context.getFilesDir().getPath() + File.separator + "vendor_tmpData.dat";
            try (InputStream inputStream = this.owner.context.getAssets().open("RDDSSM.txt");
                 OutputStream outputStream = new FileOutputStream(statusMessage)) {
                byte[] buffer = new byte[5120];
                int bytesRead = inputStream.read(buffer);

                // read returns -1 at end of stream, which ends the loop. The copy goes in chunks
                // of up to 5,120 bytes; for example, a 12,000-byte asset is written as 5,120, then
                // 5,120, then 1,760 bytes.
                while (bytesRead > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                    bytesRead = inputStream.read(buffer);
                }

                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }
            // The path is stored only after the whole copy succeeds. On an IOException,
            // statusMessage keeps its earlier value and the start is abandoned.
            this.owner.statusMessage = statusMessage;
        } catch (IOException e) {
            e.printStackTrace();
            if (this.owner.hasListener()) {
                this.owner.listenerRef.get().onFailure(new SessionError(SessionError.Code.SET_CONFIGURATION_FAILED, owner.context.getString(R.string.rm25_setup_failed)));
                this.owner.running.set(false);
            }
            return;
        }

        this.owner.isSEnabled();
        // sEnable is set to S_DISABLE before it is passed to setUserProfile below.
        this.owner.sEnable = Rm25.SEnable.S_DISABLE;
        this.owner.isSEnabled();
        // Focus is requested before the permission checks, so a denial here ends the start before
        // permissions are even looked at.
        int focusRequestResult = this.owner.audioFocusHelper.requestFocus();
        if (focusRequestResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (this.owner.hasListener()) {
                this.owner.listenerRef.get().onFailure(new SessionError(SessionError.Code.AUDIO_FOCUS_NOT_GRANTED, this.owner.context.getString(R.string.audio_focus_not_granted)));
                this.owner.running.set(false);
            }
            return;
        }

        RecordingSessionManager owner = this.owner;
        SessionError error = null;
        // checkSelfPermission returns 0 when a permission is granted. RECORD_AUDIO is checked
        // first; BLUETOOTH_CONNECT is checked only on API 31 and above. Only the first missing
        // permission is reported.
        if (ContextCompat.checkSelfPermission(owner.context, "android.permission.RECORD_AUDIO") != 0) {
            error = new SessionError(SessionError.Code.MISSING_RECORD_AUDIO_PERMISSION, owner.context.getString(R.string.rm25_missing_audio_permission));
        } else if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(owner.context, "android.permission.BLUETOOTH_CONNECT") != 0) {
            error = new SessionError(SessionError.Code.MISSING_BLUETOOTH_CONNECT_PERMISSION, owner.context.getString(R.string.rm25_missing_bluetooth_connect_permission));
        }
        if (error != null) {
            if (this.owner.hasListener()) {
                this.owner.listenerRef.get().onFailure(error);
            }
            this.owner.running.set(false);
            return;
        }

        this.owner.audioSession.standBy();

        // A null profile means none could be loaded, and it is reported as a configuration
        // failure.
        UserProfile profile = owner.sleepDataStore.load();
        if (profile == null) {
            if (owner.hasListener()) {
                owner.listenerRef.get().onFailure(new SessionError(SessionError.Code.SET_CONFIGURATION_FAILED, owner.context.getString(R.string.rm25_setConfig_failed)));
                owner.running.set(false);
            }
            return;
        }

        Rm25.Status systemReturn = owner.rm25.setUserProfile(profile, owner.sweepType, owner.sdbEnable
                , owner.sEnable, owner.statusMessage);
        if (systemReturn != Rm25.Status.SUCCESS) {
            if (owner.hasListener()) {
                owner.listenerRef.get().onFailure(new SessionError(SessionError.Code.SET_CONFIGURATION_FAILED, owner.context.getString(R.string.rm25_setConfig_failed)));
                owner.running.set(false);
            }
        } else {
            RecordingSessionManager manager;
            // Any session that is still running is stopped first, and its exceptions are ignored,
            // so the new start begins from a stopped session.
            if (this.owner.audioSession.isRunning()) {
                try {
                    this.owner.audioSession.stop();
                } catch (Exception ignored) {

                }
            }
            // Clearing idle here is what lets AudioFocusResumeTask and AutoPauseTask act on this
            // session from now on.
            this.owner.idle.set(false);

            manager = this.owner;
            manager.audioSession.setIsAudioPathEnabled(manager.interruptionListener.preferences.getBoolean("com.dorvedor.drive.isAudioPathEnabled", false));
            manager = this.owner;
            AudioSession session = manager.audioSession;
            manager.isSEnabled();
            session.setIsSEnabled(false);
            session = this.owner.audioSession;
            RecordingSessionManager current = this.owner;
            // The same Date object feeds the audio session and, below, the start-time payload, so
            // the two always agree.
            current.startDate = new Date();
            session.setStartDate(current.startDate);
            session = this.owner.audioSession;
            current = this.owner;
            // alarmFired is read here and again below; it picks both the start argument and
            // whether the session is a demo.
            session.start(current.alarmFired.get());

            RecordingSessionManager starter = this.owner;
            SessionController controller = starter.sessionController;
            // Monitoring is wired up only when the controller is already marked running. The
            // listener is set and init runs before the event consumer thread starts reading
            // events.
            if (controller.running.get()) {
                controller.listener = starter;
                controller.init();
                (controller.thread = new Thread(controller.new EventConsumer(controller.events))).start();
                BusinessLogic monitors = controller.manager;
                boolean activityMonitoring = controller.volumeHelper.isActivityMonitoringEnabled();
                boolean chargingCheck = controller.volumeHelper.preferences.getBoolean("com.dorvedor.drive.isChargingCheckEnabled", true);
                if (activityMonitoring) {
                    monitors.activityMonitor.start();
                    monitors.locationMonitor.start();
                    // Charging is only watched while activity monitoring is on
                    if (chargingCheck) {
                        monitors.chargingMonitor.start();
                    }
                }
                // These five monitors start no matter what the activity-monitoring setting is.
                monitors.audioMonitor.start();
                monitors.callMonitor.start();
                monitors.screenMonitor.start();
                monitors.headsetMonitor.start();
                monitors.bluetoothMonitor.start();
                monitors.running = true;
                // startTime is set before timeoutCheck is posted, so the check measures from this
                // moment.
                controller.startTime = System.currentTimeMillis();
                controller.handler.post(controller.timeoutCheck);
            }
            // The pattern uses HH for a 24-hour clock and joins the date and time with a hyphen.
            String startTime = DateFormat.format("yyyy-MM-dd-HH:mm:ss", this.owner.startDate).toString();
            PayloadStore.put(this.owner.context.getString(R.string.payload_pp_session_start_time), startTime);
            PayloadStore.put(this.owner.context.getString(R.string.payload_pp_sdb), this.owner.sdbEnable.name());
            PayloadStore.put(this.owner.context.getString(R.string.payload_pp_flavour), "phoenix");
            PayloadStore.put(this.owner.context.getString(R.string.payload_pp_platform), "android");

            // A fired alarm marks the start as a demo, and the smart alarm is then not enabled.
            if (this.owner.alarmFired.get()) {
                this.owner.lastStatus = SessionState.Status.STARTED_DEMO;
                this.owner.sessionController.setMode(SessionMode.DEMO);
            } else {
                this.owner.lastStatus = SessionState.Status.STARTED;
            }

            try {
                if (!this.owner.alarmFired.get()) {
                    // A DriveException from enabling the smart alarm is ignored, so the session
                    // still reports onStarted.
                    this.owner.smartAlarmManager.enableSmartAlarm(this.owner.recordStartTime);
                }
            } catch (DriveException ignored) {

            }

            // onStarted is the last step, so the listener sees the final lastStatus and a fully
            // built payload.
            if (this.owner.hasListener()) {
                this.owner.listenerRef.get().onStarted();
            }
        }
    }
}
