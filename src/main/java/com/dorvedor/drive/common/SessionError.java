/*
 * Mutable holder that pairs a session error code with a free-text message; toString prints both as
 * a small block in braces.
 */
package com.dorvedor.drive.common;

public class SessionError {

    public enum Code {
        MISSING_RECORD_AUDIO_PERMISSION(1),
        MISSING_WRITE_EXTERNAL_STORAGE_PERMISSION(2),
        SET_CONFIGURATION_FAILED(3),
        MISSING_PHONE_STATE_PERMISSION(4),
        AUDIO_FOCUS_NOT_GRANTED(5),
        AUDIO_PLAYBACK_ERROR(6),
        AUDIO_INTERRUPTION(7),
        HARDWARE_ISSUE(8),
        MISSING_DND_PERMISSION(9),
        NOT_ENOUGH_SPACE(10),
        MISSING_BLUETOOTH_CONNECT_PERMISSION(11);

        /**
         * The int argument is not stored, so ordinal() is the only number available, and it starts
         * at 0, one below the listed values.
         */
        Code(int i) {
        }
    }

    public Code code;
    public String message;

    public SessionError(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    public Code getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Uses code.name(), so a null code throws NullPointerException, while a null message
        // prints as "null".
        return String.format("{\ncode:%s, \nmessage:%s\n}", code.name(), message);
    }

}
