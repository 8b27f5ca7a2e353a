/*
 * Builds the Drive SDK's object graph from two modules, reading audio, context and native pieces
 * from AudioConfigModule and app-side monitors and threads from AppModule. Every field is a
 * Provider, and the constructor creates none of the objects itself; each provider only captures
 * the providers it depends on. A DoubleCheck provider builds its object on the first get() and
 * returns that same object afterwards. A bare factory or lambda runs again on each get(). Each
 * provider is assigned before any later provider that receives or refers to it, so the order runs
 * from context and preferences up to the recording session manager.
 */
package app.di;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.manager.RecordingSessionManager;
import com.dorvedor.drive.manager.SmartAlarmManager;
import com.dorvedor.drive.rm25.Rm25;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Provider;

import activity.ActivityTracker;
import activity.TouchSensor;
import android.app.Application;
import app.recording.MicSilenceController;
import app.session2.AudioFocusRequester;
import app.session2.NotificationHolder;
import app.session2.UserProfileLoader;
import audiosettings.AudioParams;
import core.HandlerProvider;
import dagger.internal.DoubleCheck;
import device.DeviceMonitor;
import environment.EnvironmentMonitor;
import events.MonitorEvent;
import interruption.SessionController;
import monitoring.BusinessLogic;
import platform.PlatformService;
import playback.PlaybackController;
import sensor.SensorData;
import settings.InterruptionListener;
import state.AppStateObserver;
import volume.VolumeObserver;

/**
 * The Drive SDK's dependency graph, wired by hand in the form Dagger generates. One graph holds
 * one of each part (one settings store, one event queue, one monitor hub, one session manager);
 * only DriveJni, AudioParams and PlatformService are made anew on each get().
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DriveComponent {

    // The constructor reads both modules once and does not check either for null.
    public static final class Builder {
        public AudioConfigModule audioConfigModule;
        public AppModule appModule;
    }

    // Not wrapped in DoubleCheck, so each get() goes back to ContextFactory.
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<InterruptionListener> preferencesProvider;
    public final Provider<UserProfileLoader> profileStoreProvider;
    public final Provider<AudioParams> audioParamsProvider;
    public final Provider<AudioConfiguration> audioConfigurationProvider;
    public final Provider<DriveJni> driveJniProvider;
    public final Provider<Rm25> rm25Provider;
    public final Provider<AudioSession> audioSessionProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ActivityTracker> activityTrackerProvider;
    public final Provider<AppStateObserver> appStateObserverProvider;
    public final Provider<AudioFocusRequester> audioFocusRequesterProvider;
    public final Provider<NotificationManager> notificationManagerProvider;
    public final Provider<NotificationHolder> notificationHolderProvider;
    public final Provider<PlaybackController> playbackControllerProvider;
    public final Provider<PlatformService> platformServiceProvider;
    public final Provider<SensorManager> sensorManagerProvider;
    public final Provider<Sensor> sensorProvider;
    public final Provider<HandlerProvider> movementThreadProvider;
    public final Provider<HandlerProvider> smartAlarmThreadProvider;
    public final Provider<SensorData> sensorDataProvider;
    public final Provider<DeviceMonitor> deviceMonitorProvider;
    public final Provider<TouchSensor> touchSensorProvider;
    public final Provider<VolumeObserver> volumeObserverProvider;
    public final Provider<EnvironmentMonitor> environmentMonitorProvider;
    public final Provider<MicSilenceController> micSilenceControllerProvider;
    public final Provider<BlockingQueue<MonitorEvent>> queueProvider;
    public final Provider<BusinessLogic> businessLogicProvider;
    public final Provider<SessionController> sessionControllerProvider;
    public final Provider<SmartAlarmManager> smartAlarmManagerProvider;
    public final Provider<RecordingSessionManager> sessionManagerProvider;

    public DriveComponent(Builder builder) {
        final AudioConfigModule audio = builder.audioConfigModule;
        final AppModule app = builder.appModule;

        contextProvider = new ContextFactory(audio);
        // Cached on the first get(); the file is opened with MODE_PRIVATE, so only this app's user
        // id can read it.
        sharedPreferencesProvider = DoubleCheck.provider(() ->
                contextProvider.get().getSharedPreferences("com.dorvedor.drive.prefs", Context.MODE_PRIVATE));
        // Seven later providers take this one cached object: profile store, audio session,
        // environment monitor, mic controller, session controller, smart alarm and session
        // manager.
        preferencesProvider = DoubleCheck.provider(new PreferencesFactory(audio, sharedPreferencesProvider));
        profileStoreProvider = DoubleCheck.provider(() -> new UserProfileLoader(preferencesProvider.get()));
        // Unscoped, but audioConfigurationProvider is scoped. The AudioParams taken on its first
        // get() is therefore the one the configuration keeps, while any other caller of this
        // provider gets a fresh object.
        audioParamsProvider = new AudioParamsFactory(audio);
        audioConfigurationProvider = DoubleCheck.provider(new AudioConfigurationFactory(audio, audioParamsProvider));
        // Unscoped, so the audio session and the smart alarm manager each obtain their DriveJni
        // through separate get() calls.
        driveJniProvider = new DriveJniFactory(audio);
        rm25Provider = DoubleCheck.provider(Rm25::new);
        audioSessionProvider = DoubleCheck.provider(new AudioSessionFactory(audio, audioConfigurationProvider,
                driveJniProvider, rm25Provider, preferencesProvider));

        applicationProvider = new ApplicationFactory(audio);
        activityTrackerProvider = DoubleCheck.provider(new ApplicationAudioFactory(app, applicationProvider));
        appStateObserverProvider = DoubleCheck.provider(new AppStateObserverFactory(app, activityTrackerProvider));
        audioFocusRequesterProvider = DoubleCheck.provider(new AudioManagerFactory(audio, appStateObserverProvider));
        // A bare lambda that looks up the system service on each call; its only user,
        // notificationHolderProvider, is scoped, so it runs once per graph.
        notificationManagerProvider = () ->
                (NotificationManager) contextProvider.get().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationHolderProvider = DoubleCheck.provider(new NotifierFactory(audio, audioFocusRequesterProvider,
                notificationManagerProvider));
        playbackControllerProvider = DoubleCheck.provider(new PlaybackControllerFactory(app, audioFocusRequesterProvider));
        platformServiceProvider = new PlatformServiceFactory(app);
        // The sensor manager and default sensor are unscoped, but sensorDataProvider is scoped, so
        // only the values it takes on its first get() stay in use.
        sensorManagerProvider = new SensorManagerFactory(app);
        sensorProvider = new DefaultSensorFactory(app, sensorManagerProvider);
        // Two separate scoped HandlerProvider instances: the movement one goes only to sensor
        // data, and the smart-alarm one is shared by the volume observer, the environment monitor
        // and the mic silence controller.
        movementThreadProvider = DoubleCheck.provider(new MovementSensorThreadFactory(app));
        smartAlarmThreadProvider = DoubleCheck.provider(new SmartAlarmSensorThreadFactory(app));
        sensorDataProvider = DoubleCheck.provider(new SensorDataFactory(app, sensorManagerProvider, sensorProvider,
                movementThreadProvider));
        deviceMonitorProvider = DoubleCheck.provider(new DeviceMonitorFactory(app));
        touchSensorProvider = DoubleCheck.provider(new TouchSensorFactory(app, activityTrackerProvider));
        volumeObserverProvider = DoubleCheck.provider(new VolumeObserverFactory(app, smartAlarmThreadProvider,
                audioFocusRequesterProvider, notificationHolderProvider));
        environmentMonitorProvider = DoubleCheck.provider(new EnvironmentMonitorFactory(app, smartAlarmThreadProvider,
                preferencesProvider));
        micSilenceControllerProvider = DoubleCheck.provider(() ->
                new MicSilenceController(app.context, smartAlarmThreadProvider.get(), preferencesProvider.get()));
        // One unbounded LinkedBlockingQueue, given to both business logic and the session
        // controller, so events either side puts in reach the other through this same queue.
        queueProvider = DoubleCheck.provider(LinkedBlockingQueue::new);
        businessLogicProvider = DoubleCheck.provider(new ProvideBusinessFactory(app, queueProvider,
                appStateObserverProvider, playbackControllerProvider, platformServiceProvider, sensorDataProvider,
                deviceMonitorProvider, touchSensorProvider, volumeObserverProvider, environmentMonitorProvider,
                micSilenceControllerProvider));
        sessionControllerProvider = DoubleCheck.provider(new SessionControllerFactory(app, businessLogicProvider,
                queueProvider, preferencesProvider));

        // Hands the manager getApplicationContext() rather than whatever contextProvider returns.
        smartAlarmManagerProvider = DoubleCheck.provider(() -> new SmartAlarmManager(
                contextProvider.get().getApplicationContext(), driveJniProvider.get(), preferencesProvider.get()));
        // The root of the graph. The first get() builds the chain it needs, for example
        // profileStoreProvider.get() builds UserProfileLoader, which pulls preferencesProvider,
        // which pulls sharedPreferencesProvider. A second get() returns the same
        // RecordingSessionManager without rebuilding anything.
        sessionManagerProvider = DoubleCheck.provider(() -> new RecordingSessionManager(contextProvider.get(),
                profileStoreProvider.get(), audioConfigurationProvider.get(), rm25Provider.get(),
                audioSessionProvider.get(), audioFocusRequesterProvider.get(), smartAlarmManagerProvider.get(),
                preferencesProvider.get(), sessionControllerProvider.get(), notificationHolderProvider.get()));
    }
}
