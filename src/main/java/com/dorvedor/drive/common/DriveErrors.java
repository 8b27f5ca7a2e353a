/*
 * Catalogue of error codes for the drive library and recording session, plus a factory that turns
 * one into a DriveException. Each code pairs a four-digit code string with a readable message. The
 * first digit groups them: 1xxx for setup, write, start, stop, configuration and callback calls;
 * 2xxx for reading configuration and smart alarm data; 3xxx for output getters; 4xxx for state and
 * counters; 5xxx for user profile and session checks.
 */
package com.dorvedor.drive.common;

public class DriveErrors {

    /**
     * Each constant name repeats its code string, so CODE_1015 carries "1015". Keep the two in
     * step when adding entries.
     */
    public enum ErrorCode {
        /**
         * In these messages, "Not X" names the state the call requires, while a bare state such as
         * (POWER_UP) names the state that rejects the call.
         */
        CODE_1001 ( "1001", "Drive Library initialisation process failed" ),
        CODE_1002 ( "1002", "Drive Library initialisation process called from a wrong state (Not POWER_UP)" ),
        CODE_1003 ( "1003", "Drive Library Write Audio Data failed" ),
        CODE_1004 ( "1004", "Drive Library Write Audio Data called from a wrong state (Not GO) "),
        CODE_1005 ( "1005", "Drive Library Write Audio Data called with a NULL parameter" ),
        CODE_1006 ( "1006", "Drive Library Write Demo Audio Data failed" ),
        CODE_1007 ( "1007", "Drive Library Write Demo Audio Data called from a wrong state (Not DEMO)" ),
        CODE_1008 ( "1008", "Drive Library Standby function failed" ),
        CODE_1009 ( "1009", "Drive Library Standby function called from wrong state (POWER_UP)" ),
        CODE_1010 ( "1010", "Drive Library Start Process failed" ),
        CODE_1011 ( "1011", "Drive Library Start Process called from a wrong state (not STANDBY)" ),
        CODE_1012 ( "1012", "Drive Library Start Demo Mode failed" ),
        CODE_1013 ( "1013", "Drive Library Start Demo Mode called from a wrong state (not STANDBY)" ),
        CODE_1014 ( "1014", "Drive Library Stop Process failed" ),
        /**
         * The message equates 20 epochs with 10 minutes, which is 30 seconds per epoch.
         */
        CODE_1015 ( "1015", "Drive Library Stop Process - Number of valid epoch less than 20 (10 minutes) " ),
        CODE_1016 ( "1016", "Drive Library Stop Process called from a wrong state (not GO)" ),
        CODE_1017 ( "1017", "Drive Library Set Config failed" ),
        CODE_1018 ( "1018", "Drive Library Set Config called from a wrong state (not STANDBY)" ),
        CODE_1019 ( "1019", "Drive Library Write Data Gap failed" ),
        CODE_1020 ( "1020", "Drive Library Write Data Gap called from a wrong state (not STANDBY)" ),
        CODE_1021 ( "1021", "Drive Library Set Signal Callback called from a wrong state (not STANDBY)" ),
        CODE_1022 ( "1022", "Drive Library Set Signal Callback called with a NULL parameter" ),
        CODE_1023 ( "1023", "Drive Library Set SmartAlarm failed" ),
        CODE_1024 ( "1024", "Drive Library Set SmartAlarm called from a wrong state (not GO or STANDBY)" ),
        /**
         * The message sets the largest smart alarm window at 24 hours.
         */
        CODE_1025 ( "1025", "Drive Library Smart Alarm window exceeds the maximum size of the overnight (24 hours)" ),
        CODE_1026 ( "1026", "Drive Library Set Relax Callbacks called from a wrong state (not STANDBY)"),
        CODE_1027 ( "1027", "Drive Library Set Relax Callbacks called with a NULL parameter" ),
        CODE_1028 ( "1028", "Drive Library Set AutoStop Callback called from a wrong state (not STANDBY)"),
        CODE_1029 ( "1029", "Drive Library Set AutoStop Callback called with a NULL parameter" ),
        CODE_1030 ( "1030", "Drive Library Set User profile called from a wrong state (GO) " ),
        CODE_1031 ( "1031", "Drive Library Set device has dual speakers called from a wrong state (GO) " ),
        CODE_1032 ( "1032", "Drive Library Set IsHardwareAndInterferenceCheckEnabledForTest called from a wrong state (GO) " ),
        CODE_1033 ( "1033", "Drive Library Set setDeviceHasDualSpeakers called using wrong mono stereo configuration (GO) " ),
        /**
         * 2xxx codes separate plain failures, calls from the wrong state and null inputs for the
         * configuration and smart alarm getters.
         */
        CODE_2001 ( "2001", "Drive Library Get Config failed" ),
        CODE_2002 ( "2002", "Drive Library Get Config called from a wrong state (POWER_UP)" ),
        CODE_2003 ( "2003", "Drive Library Get Config received a NULL configuration file as parameter" ),
        CODE_2004 ( "2004", "Drive Library Get Smart Alarm failed" ),
        CODE_2005 ( "2005", "Drive Library Get Smart Alarm called from a wrong state (POWER_UP)" ),
        CODE_2006 ( "2006", "Drive Library Get Smart Alarm received a NULL parameter as input" ),
        /**
         * 3xxx codes cover the per-second, 30-second and EON output getters, each with a
         * wrong-state code and a null-parameter code.
         */
        CODE_3001 ( "3001", "Drive Library Get 1Hz Output called from a wrong state (Not GO)." ),
        CODE_3002 ( "3002", "Drive Library Get 1Hz Output received a NULL configuration file as parameter" ),
        CODE_3003 ( "3003", "Drive Library Get 30 Sec Output called from a wrong state (Not GO)." ),
        CODE_3004 ( "3004", "Drive Library Get 30 Sec Output received a NULL configuration file as parameter" ),
        CODE_3005 ( "3005", "Drive Library Get EON Output called from a wrong state (Not CALC_PARAMS)." ),
        CODE_3006 ( "3006", "Drive Library Get EON Output received a NULL configuration file as parameter" ),
        CODE_4001 ( "4001", "Drive Library Get State received a NULL parameter as input" ),
        CODE_4002 ( "4002", "Drive Library Get Second Count received a NULL parameter as input" ),
        CODE_4003 ( "4003", "Drive Library Get Second Count called from a wrong state (Not GO)." ),
        CODE_4004 ( "4004", "Drive Library Get Epoch Count received a NULL parameter as input" ),
        CODE_4005 ( "4005", "Drive Library Get Epoch Count called from a wrong state (Not GO)" ),
        CODE_4006 ( "4006", "Drive Library Get Last Synopsis called from a wrong state (GO)" ),
        /**
         * These messages only quote the age, weight and height bounds; the enum itself checks no
         * values.
         */
        CODE_5001 ( "5001", "User age is not between 12 and 100 years. Cannot set user profile." ),
        CODE_5002 ( "5002", "User weight not between 60 and 300 pounds. Cannot set user profile." ),
        CODE_5003 ( "5003", "User height not between 4 and 8 feet. Cannot set user profile." ),
        CODE_5004 ( "5004", "User profile has not been set" ),
        CODE_5005 ( "5005", "Recording already in progress" ),
        CODE_5006 ( "5006", "Recording session not started" ),
        CODE_5007 ( "5007", "User gender has not been set" ),
        CODE_5008 ( "5008", "User Profile cannot set - Unknown Reason." ),
        CODE_5009 ( "5009", "" ),
        CODE_5010 ( "5010", "" ),
        CODE_5011 ( "5011", "" ),
        CODE_5012 ( "5012", "" ),
        CODE_5013 ( "5013", "" ),
        CODE_5014 ( "5014", "" ),
        CODE_5015 ( "5015", "" ),
        CODE_5016 ( "5016", "" );

        /**
         * Set once per constant by the constructor and read directly by createException.
         */
        public String code, message;

        ErrorCode (String c, String m) {
            code = c;
            message = m;
        }
    }

    /**
     * Builds a new exception on each call and copies the code and message into it, so callers can
     * branch on getExceptionCode().
     */
    public static DriveException createException(ErrorCode errorCode) {
        return new DriveException(errorCode.code, errorCode.message);
    }
}
