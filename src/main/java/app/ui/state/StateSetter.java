/*
 * Assigns a sleep record repository to the view model's repository field, replacing any earlier
 * value.
 */
package app.ui.state;

import app.dalvinex.SleepRecordRepository;

public final class StateSetter {

    public static void setState(LogYourDayViewModel instance, SleepRecordRepository sleepRecordRepository) {
        instance.repository = sleepRecordRepository;
    }
}
