/*
 * Checked exception with no fields or methods of its own, so callers must catch or declare it.
 */
package com.ixnevex.maxsdk.library.bt.bluetooth.exception;

public class BluetoothNotSupportedException extends Exception {
}
