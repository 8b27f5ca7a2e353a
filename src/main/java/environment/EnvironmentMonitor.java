/*
 * Watches output audio devices for a headset or Bluetooth route and reports it to the session's
 * monitor hub. Once started, each add or remove of a device makes report() check the full output
 * list again and send either AudioRouteChangedEvent or AudioRouteRestoredEvent. Device callbacks
 * run on the background looper from HandlerProvider.
 */
package environment;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;

import core.HandlerProvider;
import events.AudioRouteChangedEvent;
import events.AudioRouteRestoredEvent;
import monitoring.BusinessLogic;
import monitoring.VolumeMonitorBase;
import settings.InterruptionListener;

/**
 * Watches the audio route: a headset or Bluetooth audio device takes the signal away from the
 * phone's speaker and microphone, and removing it restores the route.
 */
public class EnvironmentMonitor extends VolumeMonitorBase {
    public final AudioManager audioManager;
    public final Handler handler;
    public final InterruptionListener settings;
    public BusinessLogic listener;

    /**
     * The added and removed arrays are ignored: the full device list is read again, so each event
     * describes the route as it now is.
     */
    public final AudioDeviceCallback callback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            report();
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            report();
        }
    };

    public EnvironmentMonitor(Context context, HandlerProvider handlerProvider, InterruptionListener settings) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.handler = handlerProvider.getHandler();
        this.settings = settings;
    }

    /**
     * True if any output has one of the five types below; a phone speaker plus an A2DP headset
     * gives true.
     */
    public boolean isRouteChanged() {
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            switch (device.getType()) {
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    public void report() {
        // BusinessLogic's constructor sets the listener; until then reports are dropped.
        if (listener != null) {
            listener.dispatch(isRouteChanged() ? new AudioRouteChangedEvent() : new AudioRouteRestoredEvent());
        }
    }

    @Override
    public void startListening() {
        // Reached through VolumeMonitorBase.start, which makes repeated starts act only once.
        audioManager.registerAudioDeviceCallback(callback, handler);
    }

    @Override
    public void stopListening() {
        audioManager.unregisterAudioDeviceCallback(callback);
    }
}
