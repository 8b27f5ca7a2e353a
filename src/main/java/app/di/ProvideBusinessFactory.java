/*
 * Assembles the BusinessLogic object from the event queue, app state observer, playback
 * controller, sensor data, device monitor, touch sensor, volume observer, environment monitor and
 * mic silence controller. get pulls each dependency from its provider in a fixed order, then
 * passes them positionally to the BusinessLogic constructor. All ten providers are called, in
 * sequence, before BusinessLogic is built, so each dependency graph is fully constructed before
 * the next is requested.
 */
package app.di;

import java.util.concurrent.BlockingQueue;

import activity.TouchSensor;
import app.recording.MicSilenceController;
import monitoring.BusinessLogic;
import dagger.internal.Preconditions;
import device.DeviceMonitor;
import environment.EnvironmentMonitor;
import javax.inject.Provider;
import platform.PlatformService;
import playback.PlaybackController;
import events.MonitorEvent;
import sensor.SensorData;
import state.AppStateObserver;
import volume.VolumeObserver;

public final class ProvideBusinessFactory implements Provider {
  public final AppModule module;

  /**
   * Supplies the MonitorEvent queue handed to the business logic; SessionControllerFactory takes a
   * provider of the same type, so whether both see one queue depends on these providers returning
   * the same instance.
   */
  public final Provider<BlockingQueue<MonitorEvent>> queueProvider;

  public final Provider<AppStateObserver> appStateObserverProvider;

  public final Provider<PlaybackController> playbackControllerProvider;

  public final Provider<PlatformService> platformServiceProvider;

  public final Provider<SensorData> sensorDataProvider;

  public final Provider<DeviceMonitor> deviceMonitorProvider;

  public final Provider<TouchSensor> touchSensorProvider;

  public final Provider<VolumeObserver> volumeObserverProvider;

  public final Provider<EnvironmentMonitor> environmentMonitorProvider;

  public final Provider<MicSilenceController> micSilenceControllerProvider;

  /**
   * Every provider parameter has a distinct type, so a mismatched pairing with a field is caught
   * at compile time.
   */
  public ProvideBusinessFactory(AppModule module,
      Provider<BlockingQueue<MonitorEvent>> queueProvider, Provider<AppStateObserver> appStateObserverProvider,
      Provider<PlaybackController> playbackControllerProvider, Provider<PlatformService> platformServiceProvider,
      Provider<SensorData> sensorDataProvider, Provider<DeviceMonitor> deviceMonitorProvider,
      Provider<TouchSensor> touchSensorProvider, Provider<VolumeObserver> volumeObserverProvider,
      Provider<EnvironmentMonitor> environmentMonitorProvider,
      Provider<MicSilenceController> micSilenceControllerProvider) {  
    this.module = module;
    this.queueProvider = queueProvider;
    this.appStateObserverProvider = appStateObserverProvider;
    this.playbackControllerProvider = playbackControllerProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.sensorDataProvider = sensorDataProvider;
    this.deviceMonitorProvider = deviceMonitorProvider;
    this.touchSensorProvider = touchSensorProvider;
    this.volumeObserverProvider = volumeObserverProvider;
    this.environmentMonitorProvider = environmentMonitorProvider;
    this.micSilenceControllerProvider = micSilenceControllerProvider;
  }

  @Override
  public BusinessLogic get() {
    // Each provider runs exactly once per get, in the order of these locals; the platform service
    // provider's call also runs in this sequence, so any work done while building a
    // PlatformService happens before the sensor data is requested.
    BlockingQueue<MonitorEvent> queue = queueProvider.get();
    AppStateObserver appStateObserver = appStateObserverProvider.get();
    PlaybackController playbackController = playbackControllerProvider.get();
    // the platform service is requested but not handed to the business logic
    platformServiceProvider.get();
    SensorData sensorData = sensorDataProvider.get();
    DeviceMonitor deviceMonitor = deviceMonitorProvider.get();
    TouchSensor touchSensor = touchSensorProvider.get();
    VolumeObserver volumeObserver = volumeObserverProvider.get();
    EnvironmentMonitor environmentMonitor = environmentMonitorProvider.get();
    MicSilenceController micSilenceController = micSilenceControllerProvider.get();
    // Arguments are positional: queue, observer, playback controller, sensor data, then device
    // monitor, touch sensor, volume observer, environment monitor and mic silence controller.
    return Preconditions.checkNotNull(
        new BusinessLogic(
            queue,
            appStateObserver,
            playbackController,
            sensorData,
            deviceMonitor,
            touchSensor,
            volumeObserver,
            environmentMonitor,
            micSilenceController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
