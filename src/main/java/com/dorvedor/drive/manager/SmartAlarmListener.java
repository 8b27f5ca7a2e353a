/*
 * A single callback, invoked when the smart alarm is triggered.
 */
package com.dorvedor.drive.manager;

public interface SmartAlarmListener {

    public void onSmartAlarmTriggered();

}
