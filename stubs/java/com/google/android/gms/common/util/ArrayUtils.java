// Stands in for com.google.android.gms.common.util.ArrayUtils of Google Play services (basement),
// beside the other Play services stand-ins here: only the member the app calls.
package com.google.android.gms.common.util;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** Whether the array holds the value. */
    public static boolean contains(int[] array, int value) {
        if (array == null) {
            return false;
        }
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
