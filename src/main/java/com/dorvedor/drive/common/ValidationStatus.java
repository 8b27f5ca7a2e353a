package com.dorvedor.drive.common;

/**
 * Result of validating a user profile
 */
public enum ValidationStatus {
    /**
     * USER_OK is the passing result; each other value names one failing field.
     */
    USER_OK,
    USER_AGE_OUTSIDE_BOUNDS,
    USER_WEIGHT_OUTSIDE_BOUNDS,
    USER_HEIGHT_OUTSIDE_BOUNDS,
    USER_GENDER_NOT_SET
}
