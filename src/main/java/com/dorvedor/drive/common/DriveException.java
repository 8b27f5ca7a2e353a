/*
 * Checked exception that carries a drive error code string alongside its message.
 */
package com.dorvedor.drive.common;

public class DriveException extends Exception {

    public String code;

    public DriveException(String errorCode, String message) {
        super(message);
        code = errorCode;
    }

    public String getExceptionCode(){
        return code;
    }
}
