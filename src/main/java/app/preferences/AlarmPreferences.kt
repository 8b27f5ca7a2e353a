/*
 * Persists alarm settings in one private SharedPreferences file through a single Editor created at
 * construction and shared by every setter. Each setter stages one value and calls apply, so later
 * getters see the value at once while the disk write happens in the background. Getters read
 * straight from the preferences and return a fixed default when a key was never written. clear
 * wipes every key in this file, after which all getters fall back to those defaults.
 */
package app.preferences

import android.content.Context

class AlarmPreferences(context: Context) {

    /**
     * Internal rather than private, so other classes in the same module can read this file
     * directly instead of going through the accessors below.
     */
    internal val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    /**
     * One Editor reused by every write; whatever is staged on it, by any caller, is committed by
     * the next apply on it.
     */
    internal val editor = prefs.edit()

    fun clear() {
        // Removes every key in this file only; for example getWakeWindow then returns 30 and
        // isAlarmState returns false.
        editor.clear().apply()
    }

    companion object {
        private const val PREF_NAME = "com.ixnevex.alarm_preferences"

        /**
         * Whether the smart alarm plays sounds
         */
        private const val KEY_INT_SMART_ALARM_SOUNDS = "KEY_INT_SMART_ALARM_SOUNDS"
        const val SMART_ALARM_NO_SOUNDS = 2

        private const val INT_FORCED_ALARM_STATE = "INT_FORCED_ALARM_STATE"
        const val FORCED_ALARM_STATE_MONITORING_ON = 0

    }


    /**
     * Returns SMART_ALARM_NO_SOUNDS (2) until setSmartAlarmSounds has stored a value.
     */
    fun getSmartAlarmSounds(): Int = prefs.getInt(
        KEY_INT_SMART_ALARM_SOUNDS,
        SMART_ALARM_NO_SOUNDS
    )

    fun setSmartAlarmSounds(smartAlarmPlaysSounds: Int) {
        editor.putInt(KEY_INT_SMART_ALARM_SOUNDS, smartAlarmPlaysSounds).apply()
    }




    fun setForcedAlarmState(forcedAlarmState: Int) {
        editor.putInt(INT_FORCED_ALARM_STATE, forcedAlarmState).apply()
    }

    /**
     * Falls back to FORCED_ALARM_STATE_MONITORING_ON (0) when no state was stored.
     */
    fun getForcedAlarmState(): Int = prefs.getInt(INT_FORCED_ALARM_STATE, FORCED_ALARM_STATE_MONITORING_ON)



    /**
     * The key is an inline literal rather than a companion constant, as are the keys in
     * setSmartWindow, setLastAlarmTime and setAlarmStartTimeInDay; any reader must use exactly the
     * same string.
     */
    fun setAlarmWindow(wakeTime: Long) {
        editor.putLong("ALARM_WINDOW", wakeTime).apply()
    }


    fun setAlarmState(state: Boolean) {
        editor.putBoolean("BOOLEAN_ALARM_STATE", state).apply()
    }
    fun isAlarmState(): Boolean = prefs.getBoolean("BOOLEAN_ALARM_STATE", false)


    /**
     * KEY_LONG_TIME_BED_MINUTES: the time the user went to bed, in minutes
     * KEY_LONG_TIME_WAKE_MINUTES: the time the user woke up, in minutes
     */
    private val KEY_LONG_TIME_BED_MINUTES = "KEY_LONG_TIME_BED_MINUTES"
    private val KEY_LONG_TIME_WAKE_MINUTES = "KEY_LONG_TIME_WAKE_MINUTES"


    /**
     * Both minute getters return 0 when nothing is stored, so a stored 0 cannot be told apart from
     * an unset time.
     */
    fun getBedMinutes(): Long = prefs.getLong(
        KEY_LONG_TIME_BED_MINUTES, 0L
    )

    fun getWakeMinutes(): Long = prefs.getLong(
        KEY_LONG_TIME_WAKE_MINUTES, 0L
    )

    fun setBedMinutes(minutes: Long) {
        editor.putLong(KEY_LONG_TIME_BED_MINUTES, minutes).apply()
    }

    fun setWakeMinutes(minutes: Long) {
        editor.putLong(KEY_LONG_TIME_WAKE_MINUTES, minutes).apply()
    }


    private val KEY_STRING_TIME_WAKE = "KEY_STRING_TIME_WAKE"
    /**
     * Passing null removes the key, because putString with a null value behaves like remove.
     */
    fun setWakeTime(time: String?) {
        editor.putString(KEY_STRING_TIME_WAKE, time).apply()
    }




    /**
     * Length of the wake-up window. Default value is 30.
     */
    private val KEY_INT_WAKE_WINDOW = "KEY_INT_WAKE_WINDOW"
    fun getWakeWindow(): Int = prefs.getInt(KEY_INT_WAKE_WINDOW, 30)
    fun setWakeWindow(time: Int) {
        editor.putInt(KEY_INT_WAKE_WINDOW, time).apply()
    }



    fun setSmartWindow(wakeTime: Long) {
        editor.putLong( "alarm.smart.window", wakeTime).apply()
    }


    fun setLastAlarmTime(time: Long) {
        editor.putLong("alarm.last_time", time).apply()
    }

    fun setAlarmStartTimeInDay(wakeTime: Long) {
        editor.putLong(
            "alarm.start_time_in_day",
            wakeTime
        ).apply()
    }
}
