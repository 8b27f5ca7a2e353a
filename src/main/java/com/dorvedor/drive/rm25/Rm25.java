/*
 * Declares the Java face of a native library: every method marked native is implemented outside
 * Java through JNI, and several nested enums serve as its argument and result types. initialize()
 * runs Rm25ProcessInit and then checks that the reported State is STANDBY. setUserProfile() turns
 * a UserProfile into an Rm25Config and passes it to Rm25SetConfig. Output comes back from
 * Rm25GetEonOutputs as an Rm25SleepParameters.
 */
package com.dorvedor.drive.rm25;

import com.dorvedor.drive.model.UserProfile;

public class Rm25 {
    public static final String TAG = "Rm25";
    public native Rm25SleepParameters Rm25GetEonOutputs();

    public native int Rm25GetEpochCount();

    public native String Rm25GetLibVersion();

    public native long Rm25GetSecondCount();

    public native State Rm25GetState();

    public native SweepType Rm25GetSweepType();

    public native Status Rm25ProcessInit();

    public native Status Rm25SetConfig(Rm25Config conf);

    public native Status Rm25Standby();

    public native Status Rm25StartProcess();

    public native Status Rm25StopProcess();

    public enum SweepType {
        SWEEP_LOWER(1),
        SWEEP_HIGHER(2),
        SWEEP_AUTO(3);

        SweepType(int i) {
        }
    }

    public enum Gender {
        MALE(0),
        FEMALE(1);

        Gender(int i) {
        }
    }

    public enum Status {
        FAIL(-1),
        SUCCESS(0),
        UNFINISHED(1),
        BUSY(2),
        CANCELLED(3),
        INSUFFICIENT_DATA(4),
        READY(5),
        RECORDING(6),
        BAD_EPOCH_INDEX(7),
        BAD_TIME(8),
        BAD_POINTER(9),
        BAD_STATE(10),
        ADDON_FAIL(11);

        Status(int i) {
        }
    }

    /**
     * value keeps the constructor argument, so USER_AWAKE.toInt() returns 0 and
     * USER_UNKNOWN.toInt() returns 1.
     */
    public enum BreakFlag {
        USER_AWAKE(0),
        USER_UNKNOWN(1);
        public int value;

        BreakFlag(int i) {
            this.value = i;
        }

        public int toInt() {
            return value;
        }
    }

    public enum SDBEnable {
        SDB_DISABLE(0),
        SDB_ENABLE(1);

        SDBEnable(int i) {
        }
    }

    public enum SEnable {
        S_DISABLE(0),
        S_ENABLE(1);

        SEnable(int i) {
        }
    }

    public enum AudioMessage {
        START_WAVEFORM,
        CHANGE_WAVEFORM,
        INTERFERENCE,
        HARDWARE_ISSUE,
        HARDWARE_CHECK_PASSED,
        SWAP_SPEAKER,
        AUDIO_RESET;
    }

    public enum State {
        POWER_UP,
        STANDBY,
        GO,
        CALC_PARAMS,
        DEMO;
    }

    /**
     * Returns any non-SUCCESS status from Rm25ProcessInit unchanged, so BUSY comes back as BUSY.
     * After SUCCESS it reads the state again and returns BAD_STATE unless that state is STANDBY,
     * and SUCCESS otherwise.
     */
    public Status initialize() {

        Rm25GetLibVersion();
        Rm25GetState().name();
        Status status = Rm25ProcessInit();

        if (status != Status.SUCCESS) {
            return status;
        }
        status.name();
        State state = Rm25GetState();
        state.name();

        if (state != State.STANDBY) {
            return Status.BAD_STATE;
        }

        return Status.SUCCESS;
    }

    /**
     * Returns whatever Rm25SetConfig reports; sweepType, sdbEnable, sEnable and path pass through
     * unchanged.
     */
    public Status setUserProfile(UserProfile userProfile, SweepType sweepType, SDBEnable sdbEnable, SEnable sEnable,
                                 String path) {

        Gender gender;
        // Any gender value other than MALE falls into the default branch and is sent as FEMALE. A
        // null from getGender() makes the switch throw NullPointerException.
        switch (userProfile.getGender()) {
            case MALE:
                gender = Gender.MALE;
                break;
            case FEMALE:
                gender = Gender.FEMALE;
                break;
            default:
                gender = Gender.FEMALE;
                break;
        }

        // The cast to short keeps only the low 16 bits: age 30 stays 30, but 40000 would become
        // -25536.
        Rm25UserInfo rm25UserInfo = new Rm25UserInfo((short) userProfile.getAge(), gender);
        Rm25Config rm25Config = new Rm25Config(rm25UserInfo, sweepType, sdbEnable, sEnable, path);
        return Rm25SetConfig(rm25Config);
    }
}
