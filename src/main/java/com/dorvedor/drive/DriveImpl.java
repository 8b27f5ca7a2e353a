/*
 * Puts the Drive API in front of collaborators that initialize() takes from a dependency
 * component: a recording session manager, a smart alarm manager, a profile loader and the Rm25
 * engine. Most methods either read or write boolean flags in the SharedPreferences reached through
 * the session manager's interruption listener, or refuse with a DriveException while the audio
 * session is running and otherwise delegate. setSmartAlarm checks the tone resource, the window
 * and the time, stores the settings and schedules an alarm clock. When the alarm broadcast
 * arrives, the inner receiver clears the stored alarm, marks it fired and rebroadcasts
 * SMART_ALARM_RECEIVER to the host app. The static block loads the native libraries as soon as the
 * class is initialized.
 */
package com.dorvedor.drive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import com.google.gson.JsonSyntaxException;
import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.common.DriveErrors;
import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.common.SmartAlarmStatus;
import com.dorvedor.drive.common.ValidationStatus;
import com.dorvedor.drive.manager.RecordingSessionListener;
import com.dorvedor.drive.manager.RecordingSessionManager;
import com.dorvedor.drive.manager.SmartAlarmListener;
import com.dorvedor.drive.manager.SmartAlarmManager;
import com.dorvedor.drive.model.SleepSynopsis;
import com.dorvedor.drive.model.UserProfile;
import com.dorvedor.drive.rm25.Rm25;

import audiosettings.AudioParams;
import device.SpeakerSupport;

import app.di.AppModule;
import app.di.AudioConfigModule;
import app.di.ComponentHolder;
import app.di.DriveComponent;

import inject.Checks;

import interruption.AutoPauseConfig;
import interruption.InterruptionMapper;
import interruption.InterruptionType;

import settings.InterruptionListener;
import storage.PayloadStore;

import app.session2.UserProfileLoader;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * Every collaborator field stays null until initialize() runs, and almost every method
 * dereferences them. Settings are persisted through SharedPreferences under "com.dorvedor.drive."
 * keys.
 */
public class DriveImpl implements Drive {

    /**
     * Caller-supplied context, used to resolve the init-failure string and, through its
     * application context, to register the alarm receiver.
     */
    public final Context context;
    /**
     * Set from the component's providers in initialize(); its audio session, atomic flags and
     * interruption-listener preferences back most accessors below.
     */
    public RecordingSessionManager sessionManager;
    public SmartAlarmManager smartAlarmManager;
    public UserProfileLoader profileStore;
    public Rm25 rm25;

    /**
     * Only stores the context, so initialize() must be called before any other method.
     */
    public DriveImpl(Context context) {
        this.context = context;
    }

    /**
     * Builds the component, publishes it in the process-wide ComponentHolder, pulls the
     * collaborators, initializes Rm25 and only then registers the receiver. A second call replaces
     * the held component and registers one more receiver instance.
     */
    public void initialize(AudioConfigModule audioConfigModule, AppModule appModule) {
        DriveComponent.Builder builder = new DriveComponent.Builder();
        builder.audioConfigModule = Checks.nonNull(audioConfigModule);
        builder.appModule = Checks.nonNull(appModule);
        if (builder.appModule == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
        if (builder.audioConfigModule == null) {
            throw new IllegalStateException(AudioConfigModule.class.getCanonicalName() + " must be set");
        }
        DriveComponent component = new DriveComponent(builder);

        // The holder is created once per process; each initialize() call overwrites the component
        // inside it.
        if (ComponentHolder.instance == null) {
            ComponentHolder.instance = new ComponentHolder();
        }
        ComponentHolder.instance.component = component;

        profileStore = component.profileStoreProvider.get();
        sessionManager = component.sessionManagerProvider.get();
        AudioParams audioParams = component.audioParamsProvider.get();
        AudioConfiguration audioConfiguration = component.audioConfigurationProvider.get();
        rm25 = component.rm25Provider.get();
        smartAlarmManager = component.smartAlarmManagerProvider.get();

        // Rm25 must report SUCCESS. Any other status throws before the receiver is registered,
        // although the collaborator fields have already been assigned.
        Rm25.Status driveInitStatus = rm25.initialize();
        if (driveInitStatus != Rm25.Status.SUCCESS) {
            throw new IllegalStateException(context.getString(R.string.rm25_init_failed));
        }

        // No model-specific adjustments are applied for these devices.
        String deviceModel = Build.MODEL;
        if (deviceModel.startsWith("SM-G920")) {
        } else if (deviceModel.startsWith("SM-G925")) {
        }



        // This receiver listens for the internal trigger action and rebroadcasts under the
        // separate SMART_ALARM_RECEIVER action.
        IntentFilter intentFilter = new IntentFilter("com.dorvedor.drive.SmartAlarmTriggered");
        // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
        // from other apps do not reach it; older releases use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getApplicationContext().registerReceiver(new SmartAlarmReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(new SmartAlarmReceiver(), intentFilter);
        }
    }

    @Override
    public void addInformation(String key, String value) throws DriveException {
        // Client keys are stored with an underscore prefix, so addInformation("trip", "x") stores
        // "trip" under "_trip" in the shared payload.
        key = "_" + key;
        ((ReentrantLock) PayloadStore.lock).lock();
        try {
            // The put runs while the PayloadStore lock is held; a JSONException from it is ignored
            // and the call returns normally.
            PayloadStore.payload.put(key, value);
        } catch (JSONException e) {
        }
        ((ReentrantLock) PayloadStore.lock).unlock();
    }

    /**
     * Returns all reasons for auto-pause.
     *
     * @return The reasons which currently allow for auto-pause.
     */
    @Override
    public InterruptionReason[] getAllAutoPauseReasons() throws DriveException {
        // Each flag of the session controller's auto-pause config adds one reason, in the order of
        // these checks. Some flags are positive ("Enabled") and others are negated ("Disabled").
        // With every flag false, for example, the result is PHONE_CALL, OTHER_AUDIO_PLAYING,
        // AUDIO_ROUTE_CHANGED and PHONE_NOT_CHARGING.
        AutoPauseConfig config = sessionManager.sessionController.autoPauseConfig;
        ArrayList<InterruptionReason> reasons = new ArrayList<>();
        if (config.accelerometerEnabled) {
            reasons.add(InterruptionMapper.toReason(InterruptionType.ACCELEROMETER_MOVEMENT));
        }
        if (config.userActivityEnabled) {
            reasons.add(InterruptionMapper.toReason(InterruptionType.USER_ACTIVITY));
        }
        if (!config.phoneCallDisabled) {
            reasons.add(InterruptionMapper.toReason(InterruptionType.PHONE_CALL));
        }
        if (!config.otherAudioDisabled) {
            reasons.add(InterruptionMapper.toReason(InterruptionType.OTHER_AUDIO_PLAYING));
        }
        if (!config.audioRouteDisabled) {
            reasons.add(InterruptionMapper.toReason(InterruptionType.AUDIO_ROUTE_CHANGED));
        }
        if (config.audioSilencedEnabled) {
            reasons.add(InterruptionMapper.toReason(InterruptionType.AUDIO_SILENCED));
        }
        if (!config.chargingDisabled) {
            reasons.add(InterruptionMapper.toReason(InterruptionType.PHONE_NOT_CHARGING));
        }
        if (config.userInteractionEnabled) {
            reasons.add(InterruptionMapper.toReason(InterruptionType.USER_ACTIVITY));
        }
        // An empty list yields a zero-length array, not null.
        return reasons.toArray(new InterruptionReason[reasons.size()]);
    }

    /**
     * Returns the current reason for auto-pause.
     */
    @Override
    public InterruptionReason getCurrentAutoPauseReason() throws DriveException {
        // Read straight from the session controller's current state, without checking the session
        // status.
        return sessionManager.sessionController.state.reason;
    }

    /**
     * Returns <code>true</code> if the charging check is enabled.
     * @return <code>true</code> if the charging check is enabled, which is the default.
     */
    @Override
    public boolean isChargingCheckEnabled() {
        // When the key has never been written, the result is true.
        return sessionManager.interruptionListener.preferences.getBoolean("com.dorvedor.drive.isChargingCheckEnabled", true);
    }

    /**
     * Enables or disables the check that detects whether the device is being charged.
     * @param enabled True to enable the charging check, False otherwise.
     */
    @Override
    public void setEnableChargingCheck(boolean enabled) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so isChargingCheckEnabled sees the new value immediately.
        sessionManager.interruptionListener.preferences.edit().putBoolean("com.dorvedor.drive.isChargingCheckEnabled", enabled).apply();
    }

    /**
     * Returns <code>true</code> if the device has a dual speaker configuration.
     *
     * @return <code>true</code> if the device has a dual speaker configuration, otherwise <code>false</code>.
     */
    @Override
    public boolean getDeviceHasDualSpeakers() {
        // Until setDeviceHasDualSpeakers stores a value, the answer falls back to what
        // SpeakerSupport reports for this device.
        return sessionManager.interruptionListener.preferences.getBoolean("com.dorvedor.drive.stereoSpeakers", SpeakerSupport.supportsDualSpeakers());
    }


    /**
     * Returns all session information that was manually added by the Drive client.
     *
     * @return The information added as a JSON string.
     */
    @Override
    public String getInformation() throws DriveException {
        // Returns the string form of the whole payload, including the underscore-prefixed entries
        // written by addInformation.
        return PayloadStore.payload.toString();
    }

    @Override
    public SleepSynopsis getLastSleepSynopsis() throws DriveException {
        // The stored synopsis cannot be read while a recording runs; CODE_4006 is thrown instead.
        if (sessionManager.audioSession.isRunning()) {
            throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_4006);
        }
        InterruptionListener settings = profileStore.preferences;
        // The result is null in three cases: the key is absent, the stored string reads back as
        // null (the entry is then removed so later calls skip it), or the JSON fails to parse.
        boolean contains = settings.preferences.contains("com.dorvedor.drive.sleepSynopsis");
        SleepSynopsis synopsis = null;
        if (contains) {
            String json = settings.preferences.getString("com.dorvedor.drive.sleepSynopsis", null);
            if (json == null) {
                SharedPreferences.Editor editor = settings.preferences.edit();
                editor.remove("com.dorvedor.drive.sleepSynopsis");
                editor.apply();
            } else {
                try {
                    // Parsing errors are printed and swallowed, leaving synopsis null rather than
                    // throwing.
                    synopsis = new com.google.gson.GsonBuilder().serializeSpecialFloatingPointValues().create().fromJson(json, SleepSynopsis.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        return synopsis;
    }

    /**
     * Enables or disables the user-oriented automatic pause feature of a session.
     * @param enable True to enable auto-pause, false to disable it.
     */
    @Override
    public void setAutoPauseEnabled(boolean enable) {
        // Stored under the isAutoPauseEnabled key; isAutoPauseEnabled() reads back through the
        // interruption listener rather than reading this preference directly.
        sessionManager.interruptionListener.preferences.edit().putBoolean("com.dorvedor.drive.isAutoPauseEnabled", enable).apply();
    }

    /**
     * Has no effect.
     * @param enable Ignored.
     */
    public void setAutoPauseVolumeSensor(Boolean enable) {

    }

    /**
     * Returns true if the user-oriented automatic pause feature is enabled.
     * @return true if the user-oriented automatic pause feature is enabled.
     */
    @Override
    public boolean isAutoPauseEnabled() throws DriveException {
        return sessionManager.interruptionListener.isAutoPauseEnabled();
    }

    public boolean isSnoreEnabled() throws DriveException {
        sessionManager.isSEnabled();
        return false;
    }

    public void setSnoreEnabled(boolean enabled) throws DriveException {
        sessionManager.interruptionListener.preferences.edit().putBoolean("com.dorvedor.drive.isSEnabled", false).apply();
    }

    /**
     * Indicates whether the audio path is enabled. It is disabled by default.
     * @return <code>true</code> if the audio path is enabled.
     */
    @Override
    public boolean isAudioPathEnabled() {
        // The key defaults to false, so the audio path is off until setAudioPathEnabled(true) is
        // called.
        return sessionManager.interruptionListener.preferences.getBoolean("com.dorvedor.drive.isAudioPathEnabled", false);
    }

    /**
     * Enables or disables the audio path.
     * @param enabled <code>true</code> to enable, <code>false</code> to disable the audio path.
     */
    @Override
    public void setAudioPathEnabled(boolean enabled) {
        sessionManager.interruptionListener.preferences.edit().putBoolean("com.dorvedor.drive.isAudioPathEnabled", enabled).apply();
    }


    /**
     * Sets whether the device has a dual speaker configuration.
     * @param hasDualSpeakers <code>true</code> if the phone has a two speaker configuration, otherwise <code>false</code>
     */
    @Override
    public void setDeviceHasDualSpeakers(boolean hasDualSpeakers) throws DriveException {
        // The speaker configuration cannot change during a recording; CODE_1031 is thrown.
        if (sessionManager.audioSession.isRunning()) {
            throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_1031);
        }
        Map<String, SpeakerSupport.ModelInfo> models = SpeakerSupport.models;
        String deviceModel = Build.MODEL;
        ConcurrentHashMap<String, SpeakerSupport.ModelInfo> modelMap = (ConcurrentHashMap<String, SpeakerSupport.ModelInfo>) models;
        // A model absent from the SpeakerSupport map may always use a single speaker. A listed
        // model may do so only when its dualSpeakersRequired flag is false.
        boolean singleSpeakerAllowed = modelMap.containsKey(deviceModel) ? !modelMap.get(deviceModel).dualSpeakersRequired : true;
        boolean dualSpeakersAllowed = SpeakerSupport.supportsDualSpeakers();
        // The request passes only if the chosen configuration is allowed. For example, a listed
        // model with dualSpeakersRequired = true and hasDualSpeakers = false makes
        // singleSpeakerAllowed false, and CODE_1033 is thrown.
        if (!(hasDualSpeakers && dualSpeakersAllowed || !hasDualSpeakers && singleSpeakerAllowed)) {
            throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_1033);
        }
        RecordingSessionManager manager = sessionManager;
        // Written under the key getDeviceHasDualSpeakers reads, and the same value is copied into
        // the manager's sessionStarted field.
        manager.interruptionListener.preferences.edit().putBoolean("com.dorvedor.drive.stereoSpeakers", hasDualSpeakers).apply();
        manager.sessionStarted = hasDualSpeakers;
    }

    @Override
    public void setIsHardwareAndInterferenceCheckEnabledForTest(boolean isHardwareAndInterferenceCheckEnabledForTest) throws DriveException {
        // Like the speaker setting, this flag is locked while recording and throws CODE_1032.
        if (sessionManager.audioSession.isRunning()) {
            throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_1032);
        }
        sessionManager.interruptionListener.preferences.edit().putBoolean("com.dorvedor.drive.isHardwareAndInterferenceCheckEnabled", isHardwareAndInterferenceCheckEnabledForTest).apply();
    }

    @Override
    public boolean isHardwareAndInterferenceCheckEnabledForTest() throws DriveException {
        // The check defaults to true when nothing has been stored.
        return sessionManager.interruptionListener.preferences.getBoolean("com.dorvedor.drive.isHardwareAndInterferenceCheckEnabled", true);
    }

    @Override
    public void setRecordingSessionListener(RecordingSessionListener listener) {
        // The manager holds the listener only softly, so the caller must keep its own strong
        // reference or the garbage collector may clear it under memory pressure.
        sessionManager.listenerRef = new SoftReference<>(listener);
    }

    @Override
    public SmartAlarmStatus setSmartAlarm(long time, int windowMinutes, int smartAlarmTone) throws DriveException {
        SmartAlarmManager manager = smartAlarmManager;
        // The tone is valid when the resource has a readable duration.
        boolean toneValid;
        try {
            // The tone is looked up as an android.resource URI built from the app package and the
            // resource id. Any RuntimeException from parsing or setDataSource, such as a missing
            // resource, marks the tone invalid.
            Uri uri = Uri.parse("android.resource://" + manager.appContext.getPackageName() + "/" + smartAlarmTone);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(manager.appContext, uri);
                toneValid = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) != null;
            } finally {
                try {
                    // release() declares IOException here; it is ignored because the duration has
                    // already been read.
                    retriever.release();
                } catch (IOException e) {
                }
            }
        } catch (RuntimeException e) {
            toneValid = false;
        }

        // The checks run in order: tone, then window, then time, and the first failure decides the
        // status. A window of 14 or 31 gives WINDOW_INCORRECT; 15 and 30 are both accepted.
        SmartAlarmStatus status;
        if (!toneValid) {
            status = SmartAlarmStatus.SMART_ALARM_SOUND_INCORRECT;
        } else if (windowMinutes <= 30 && windowMinutes >= 15) {
            Calendar alarmTime = Calendar.getInstance();
            alarmTime.setTimeInMillis(time);
            Calendar now = Calendar.getInstance();
            // A time in the past fails here. A time equal to now passes before() but gives delta
            // 0, which fails just below.
            if (alarmTime.before(now)) {
                status = SmartAlarmStatus.SMART_ALARM_FAILED_TO_SET;
            } else {
                long nowMillis = now.getTimeInMillis();
                long alarmMillis = alarmTime.getTimeInMillis();
                long delta = alarmMillis - nowMillis;
                if (delta <= 0L) {
                    status = SmartAlarmStatus.SMART_ALARM_FAILED_TO_SET;
                } else {
                    // Enabled flag, time, window and tone are stored before scheduling. If
                    // scheduling fails, only the enabled flag is reset; the time, window and tone
                    // stay stored.
                    manager.alarmSettings.setAlarmEnabled(true);
                    manager.alarmSettings.setAlarmTime(alarmMillis);
                    manager.alarmSettings.preferences.edit().putInt("alarm.window", windowMinutes).apply();
                    manager.alarmSettings.preferences.edit().putInt("com.dorvedor.drive.smartAlarmCustomTone", smartAlarmTone).apply();
                    // Splits the delay into parts. For example, 5,430,000 ms is 5430 s, which is 1
                    // hour, 30 minutes and 30 seconds.
                    long seconds = delta / 1000L;
                    long hours = seconds / 3600L;
                    long minutes = seconds % 3600L / 60L;
                    long remainingSeconds = seconds % 60L;
                    String.format(Locale.ENGLISH,
                            "SmartAlarmManager.setSmartAlarm() setting alarm for %d hours, %d minutes and %d seconds from now...",
                            hours, minutes, remainingSeconds);
                    // Any previously scheduled alarm is cancelled first, so only the new alarm
                    // clock is pending.
                    manager.cancelAlarm();
                    if (SmartAlarmManager.scheduleAlarmClock(manager.appContext, alarmMillis)) {
                        status = SmartAlarmStatus.SMART_ALARM_SET;
                    } else {
                        manager.alarmSettings.setAlarmEnabled(false);
                        status = SmartAlarmStatus.SMART_ALARM_FAILED_TO_SET;
                    }
                }
            }
        } else {
            status = SmartAlarmStatus.SMART_ALARM_WINDOW_INCORRECT;
        }

        // This runs whatever status was computed: during a recording whose alarmFired flag is
        // still false, the smart alarm is re-enabled from the recording start time.
        if (sessionManager.audioSession.isRunning() && !sessionManager.alarmFired.get()) {
            smartAlarmManager.enableSmartAlarm(sessionManager.recordStartTime);
        }
        return status;
    }

    @Override
    public void setSmartAlarmListener(SmartAlarmListener listener) throws DriveException {
        // The listener reference is not kept.
        new SoftReference<>(listener);
    }

    /**
     * Sets the user profile.
     *
     * @param userProfile The profile of the user whose data is analyzed, or null to clear it
     * @throws DriveException Code 1030 while recording, or a 5xxx code if the profile is not valid
     */
    @Override
    public void setUserProfile(UserProfile userProfile) throws DriveException {
        // The profile cannot change during a recording; CODE_1030 is thrown.
        if (sessionManager.audioSession.isRunning()) {
            throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_1030);
        }
        UserProfileLoader loader = profileStore;
        ValidationStatus validationStatus;
        // Passing null clears the stored profile and counts as valid.
        if (userProfile == null) {
            loader.preferences.saveProfile(null);
            validationStatus = ValidationStatus.USER_OK;
        } else if (userProfile.getAge() >= 12 && userProfile.getAge() <= 100) {
            if (!(userProfile.getWeight() < 10.0F) && !(userProfile.getWeight() > 1000.0F)) {
                if (userProfile.getHeightFeet() >= 3 && userProfile.getHeightFeet() <= 12) {
                    if (userProfile.getGender() == UserProfile.Gender.GENDER_NOT_SET) {
                        validationStatus = ValidationStatus.USER_GENDER_NOT_SET;
                    } else {
                        loader.preferences.saveProfile(userProfile);
                        validationStatus = ValidationStatus.USER_OK;
                    }
                } else {
                    validationStatus = ValidationStatus.USER_HEIGHT_OUTSIDE_BOUNDS;
                }
            } else {
                validationStatus = ValidationStatus.USER_WEIGHT_OUTSIDE_BOUNDS;
            }
        } else {
            validationStatus = ValidationStatus.USER_AGE_OUTSIDE_BOUNDS;
        }
        // Each failure status maps to its own 5xxx code; any other status maps to CODE_5008.
        switch (validationStatus) {
            case USER_OK:
                break;
            case USER_AGE_OUTSIDE_BOUNDS:
                throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_5001);
            case USER_WEIGHT_OUTSIDE_BOUNDS:
                throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_5002);
            case USER_HEIGHT_OUTSIDE_BOUNDS:
                throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_5003);
            case USER_GENDER_NOT_SET:
                throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_5007);
            default:
                throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_5008);
        }
    }

    @Override
    public void startRecording() throws DriveException {
        // The running check comes first, then a stored profile is required (CODE_5004), and only
        // then does the non-demo session start.
        if (sessionManager.audioSession.isRunning()) {
            throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_1011);
        }

        if (profileStore.load() == null) {
            throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_5004);
        }

        sessionManager.start(false);
    }

    @Override
    public void startDemoRecording() throws DriveException {
        if (sessionManager.audioSession.isRunning()) {
            throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_1013);
        }
        // Demo mode starts without requiring a stored profile.
        sessionManager.start(true);
    }

    @Override
    public void stopRecording()
            throws DriveException {
        // The stop is allowed only from STARTED, STARTED_DEMO or AUTO_PAUSED as derived by
        // getSessionStatus, so a paused session can be stopped too.
        SessionState.Status sessionStatus = getSessionStatus();
        if (sessionStatus == null || (sessionStatus != SessionState.Status.STARTED && sessionStatus != SessionState.Status.STARTED_DEMO && sessionStatus != SessionState.Status.AUTO_PAUSED)) {
            throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_5006);
        }

        // The stop is recorded as STOPPED_BY_USER.
        sessionManager.stop(SessionState.Status.STOPPED_BY_USER);
    }

    @Override
    public void stopSmartAlarm() throws DriveException {
        // Only the fired flag is cleared; a scheduled alarm stays pending until removeSmartAlarm
        // is called.
        smartAlarmManager.alarmSettings.setAlarmFired(false);
    }

    @Override
    public SessionState.Status getSessionStatus()
            throws DriveException {
        // The status is derived from the manager's flags. A system stop with nothing running reads
        // as INACTIVE. The next condition reduces to "running or not stopping", so a session that
        // is stopping but no longer running returns the manager's stored status. For example,
        // running=false, stopping=true and status=STOPPED_BY_USER returns STOPPED_BY_USER.
        RecordingSessionManager manager = sessionManager;
        if (manager.status == SessionState.Status.STOPPED_BY_SYSTEM && !manager.running.get()) {
            return SessionState.Status.INACTIVE;
        }
        if (!manager.running.get() && !manager.stopping.get() || manager.running.get()) {
            // The pause check comes before the running check, so a paused controller reports
            // AUTO_PAUSED even when the running flag is false.
            if (manager.sessionController.state.isPaused()) {
                return SessionState.Status.AUTO_PAUSED;
            }
            if (manager.running.get()) {
                // While running, the alarmFired flag decides between STARTED_DEMO and STARTED.
                return manager.alarmFired.get() ? SessionState.Status.STARTED_DEMO : SessionState.Status.STARTED;
            }
            return SessionState.Status.INACTIVE;
        }
        return manager.status;
    }

    @Override
    public long getSmartAlarmTime() throws DriveException {
        return Long.valueOf(smartAlarmManager.alarmSettings.getAlarmTime());
    }

    @Override
    public int getSmartAlarmWindowMinutes() throws DriveException {
        // Reads the window written by setSmartAlarm, or 0 when none is stored.
        return smartAlarmManager.alarmSettings.preferences.getInt("alarm.window", 0);
    }

    @Override
    public UserProfile getUserProfile() throws DriveException {
        // A missing profile throws CODE_5004 rather than returning null.
        UserProfile profile = profileStore.load();
        if (profile == null) {
            throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_5004);
        }
        return profile;
    }

    @Override
    public String getVersion() {
        return String.format("%s", "2.10.15");
    }

    @Override
    public boolean isSmartAlarmSet() throws DriveException {
        return smartAlarmManager.alarmSettings.isSmartAlarmSet();
    }

    @Override
    public void removeSmartAlarm() {
        // Cancels the scheduled alarm, resets the stored alarm state, then tells the native engine
        // to drop its alarm, in that order.
        SmartAlarmManager manager = smartAlarmManager;
        manager.cancelAlarm();
        manager.resetAlarmState();
        manager.driveJni.removeSmartAlarm();
    }

    @Override
    public void setForceSleepSynopsis(SleepSynopsis synopsis) {
        // The dataAvailable flag always matches whether a forced synopsis is stored, and
        // isForceSynopsisEnabled reads that flag.
        RecordingSessionManager manager = sessionManager;
        if (synopsis == null) {
            manager.dataAvailable.set(false);
            manager.synopsis = null;
        } else {
            manager.dataAvailable.set(true);
            manager.synopsis = synopsis;
        }
    }

    @Override
    public boolean isForceSynopsisEnabled() {
        return sessionManager.dataAvailable.get();
    }

    /**
     * An inner, non-static class, so each instance holds a reference to the DriveImpl that
     * registered it. Registration on the application context keeps it alive beyond any activity.
     */
    public class SmartAlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // A fresh settings wrapper over the "com.dorvedor.drive.prefs" file is built on every
            // broadcast.
            InterruptionListener alarmSettings = new InterruptionListener(context.getSharedPreferences("com.dorvedor.drive.prefs", Context.MODE_PRIVATE));

            // Only forward when a smart alarm is set.
            if (alarmSettings.isSmartAlarmSet()) {
                // setPackage limits the rebroadcast to components of the host app. The stored
                // alarm is cleared and marked fired before the rebroadcast is sent.
                Intent smartAlarmIntent = new Intent(SMART_ALARM_RECEIVER);
                smartAlarmIntent.setPackage(context.getApplicationContext().getPackageName());
                alarmSettings.setAlarmEnabled(false);
                alarmSettings.setAlarmWindow(0);
                alarmSettings.setAlarmTime(0L);
                alarmSettings.setAlarmFired(true);

                context.sendBroadcast(smartAlarmIntent);
            }

        }
    }

    static {
        // Runs once when the class is initialized, before any instance exists, and loads the three
        // libraries in this order. A missing library throws UnsatisfiedLinkError during class
        // initialization.
        System.loadLibrary("RM25BspLib");
        System.loadLibrary("RM26Lib");
        System.loadLibrary("drive-lib");

    }
}
