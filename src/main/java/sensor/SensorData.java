/*
 * Turns accelerometer events into movement start and stop events for the BusinessLogic listener.
 * startListening registers for sensor events on the handler from HandlerProvider. onSensorChanged
 * removes gravity from plain accelerometer readings and compares the remaining magnitude with
 * thresholdMs2. Each strong reading reschedules the stopped runnable, which ends movement after
 * quietMillis of calm. stopListening unregisters, cancels that runnable and clears moving.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import core.HandlerProvider;
import events.MovementStartedEvent;
import events.MovementStoppedEvent;
import monitoring.BusinessLogic;
import monitoring.VolumeMonitorBase;

/**
 * Watches the phone's movement through the (linear) accelerometer: an acceleration beyond
 * thresholdMs2 starts movement, and movement stops after quietMillis without one.
 */
public class SensorData extends VolumeMonitorBase implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public final Handler handler;
    public BusinessLogic listener;
    public float thresholdMs2 = 1.5f;
    public long quietMillis = TimeUnit.SECONDS.toMillis(3);
    public boolean moving;
    public float[] gravity = new float[3];
    private boolean gravitySeeded;

    public final Runnable stopped = new Runnable() {
        @Override
        public void run() {
            moving = false;
            if (listener != null) {
                listener.dispatch(new MovementStoppedEvent());
            }
        }
    };

    public SensorData(SensorManager sensorManager, Sensor sensor, HandlerProvider handlerProvider) {
        this.sensorManager = sensorManager;
        this.sensor = sensor;
        this.handler = handlerProvider.getHandler();
    }

    @Override
    public void startListening() {
        // Reseeding makes the first reading after a restart the new gravity estimate, instead of
        // blending it with an old one.
        gravitySeeded = false;
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL, handler);
    }

    @Override
    public void stopListening() {
        sensorManager.unregisterListener(this);
        // Removing the pending runnable means no stop event arrives after listening ends; moving
        // is cleared without dispatching one.
        handler.removeCallbacks(stopped);
        moving = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (event.sensor != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // A plain accelerometer includes gravity: a low-pass filter takes it out.
            for (int i = 0; i < 3; i++) {
                // The first reading is taken whole, so it yields zero acceleration. Later readings
                // blend 80 % of the old estimate with 20 % of the new value. For example, gravity
                // 9.8 and a reading of 10.8 give 10.0, which leaves 0.8 m/s² of motion.
                gravity[i] = gravitySeeded ? 0.8f * gravity[i] + 0.2f * event.values[i] : event.values[i];
            }
            gravitySeeded = true;
            x -= gravity[0];
            y -= gravity[1];
            z -= gravity[2];
        }
        // Other sensor types, such as the linear accelerometer, are used as they arrive. The test
        // is strict: (1, 1, 0.5) has a magnitude of exactly 1.5 and does not count as movement.
        if (Math.sqrt(x * x + y * y + z * z) > thresholdMs2) {
            // The start event fires once per movement; later strong readings only push the stop
            // further back.
            if (!moving) {
                moving = true;
                if (listener != null) {
                    listener.dispatch(new MovementStartedEvent());
                }
            }
            // Each strong reading cancels and reposts stopped, so movement ends quietMillis (3000
            // ms by default) after the last one.
            handler.removeCallbacks(stopped);
            handler.postDelayed(stopped, quietMillis);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
