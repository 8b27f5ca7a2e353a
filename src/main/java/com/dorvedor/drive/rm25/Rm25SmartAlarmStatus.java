/*
 * Declares an empty class with no fields or methods.
 */
package com.dorvedor.drive.rm25;

public class Rm25SmartAlarmStatus {
}
