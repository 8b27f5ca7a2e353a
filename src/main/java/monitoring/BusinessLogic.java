/*
 * Collects the events of seven session monitors into one queue. The constructor registers itself
 * as the listener of each monitor it is given, then stores the same objects under several names.
 * Because names share an object, starting or stopping through one name also acts through the
 * others, since VolumeMonitorBase keeps a single active flag per object. Build this object before
 * starting any monitor: EnvironmentMonitor, for one, drops its reports while its listener is null.
 */
package monitoring;

import java.util.concurrent.BlockingQueue;

import activity.TouchSensor;
import app.recording.MicSilenceController;
import charging.ChargingMonitor;
import device.DeviceMonitor;
import environment.EnvironmentMonitor;
import events.MonitorEvent;
import playback.PlaybackController;
import sensor.SensorData;
import state.AppStateObserver;
import volume.VolumeController;
import volume.VolumeListener;
import volume.VolumeObserver;

/**
 * The monitor hub of a session: each monitor reports here, and dispatch puts its events on the
 * queue that SessionController's consumer reads. The session code reaches the monitors under
 * several names; each name below is one of the monitors handed in.
 */
public class BusinessLogic implements VolumeListener {
    /**
     * Filled by dispatch from monitor callback threads and read by the session's consumer.
     */
    public final BlockingQueue<MonitorEvent> queue;
    public boolean running;
    public final VolumeController volumeController;
    public final AppStateObserver audioMonitor;
    public final ChargingMonitor chargingMonitor;
    public final VolumeMonitorBase activityMonitor;
    public final VolumeMonitorBase locationMonitor;
    public final VolumeMonitorBase callMonitor;
    public final VolumeMonitorBase screenMonitor;
    public final VolumeMonitorBase headsetMonitor;
    public final VolumeMonitorBase bluetoothMonitor;
    public final VolumeMonitorBase signalMonitor;
    public final VolumeMonitorBase respirationMonitor;
    public final VolumeMonitorBase noiseMonitor;
    public final VolumeMonitorBase motionMonitor;
    public final VolumeMonitorBase snoreMonitor;
    public final VolumeMonitorBase alarmMonitor;
    public final VolumeMonitorBase pauseMonitor;
    public final VolumeMonitorBase eventMonitor;

    public BusinessLogic(BlockingQueue<MonitorEvent> queue, AppStateObserver appStateObserver,
                         PlaybackController playbackController, SensorData sensorData,
                         DeviceMonitor deviceMonitor, TouchSensor touchSensor, VolumeObserver volumeObserver,
                         EnvironmentMonitor environmentMonitor, MicSilenceController micSilenceController) {
        this.queue = queue;
        // The playback controller, kept as the volume controller.
        this.volumeController = playbackController;
        // Each monitor receives this object as its listener before any name below refers to it.
        appStateObserver.listener = this;
        sensorData.listener = this;
        deviceMonitor.listener = this;
        touchSensor.touchListener = this;
        volumeObserver.listener = this;
        environmentMonitor.listener = this;
        micSilenceController.listener = this;
        // audio focus
        audioMonitor = appStateObserver;
        // Same object as audioMonitor, so a second start through this name does nothing.
        signalMonitor = appStateObserver;
        // touches on the screen
        activityMonitor = touchSensor;
        pauseMonitor = touchSensor;
        // phone movement
        locationMonitor = sensorData;
        motionMonitor = sensorData;
        // charger
        chargingMonitor = deviceMonitor;
        eventMonitor = deviceMonitor;
        // volume keys
        screenMonitor = volumeObserver;
        noiseMonitor = volumeObserver;
        // microphone silenced by the system
        callMonitor = micSilenceController;
        respirationMonitor = micSilenceController;
        // headset and bluetooth audio routes
        headsetMonitor = environmentMonitor;
        bluetoothMonitor = environmentMonitor;
        snoreMonitor = environmentMonitor;
        alarmMonitor = environmentMonitor;
    }

    public void dispatch(MonitorEvent event) {
        // offer does not block, so a monitor's callback thread never waits on the consumer.
        queue.offer(event);
    }
}
