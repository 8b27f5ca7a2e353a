package com.ixnevex.maxsdk.library.bt.bluetooth.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains information about the connection status of a device.
 */
public class BeDConnectionStatus implements Parcelable {

    /**
     * Parcels and the int constructor use the ordinal, not value; each value equals its ordinal,
     * so reordering constants changes what a stored or sent int means.
     */
    public enum ConnectionState
    {
        IDLE        (0),
        CONNECTED   (1),
        STREAMING   (2),
        TRACKING    (3),
        OTA         (4),
        BULK_TRANSFER(5);

        private int value;

        ConnectionState(int value) {
            this.value = value;
        }
    }

    private ConnectionState state;
    private boolean firstFlag;
    private boolean secondFlag;
    private boolean thirdFlag;

    /**
     * Constructor. The connection status will be initialized with an IDLE state.
     */
    public BeDConnectionStatus() {
        this.state = ConnectionState.IDLE;
    }

    /**
     * Constructor.
     *
     * @param state Initial connection state.
     */
    public BeDConnectionStatus(ConnectionState state) {
        this.state = state;
    }

    /**
     * Constructor.
     *
     * @param state Ordinal of the initial connection state.
     */
    public BeDConnectionStatus(int state) {
        // Accepts only ordinals 0 to 5; any other int throws ArrayIndexOutOfBoundsException,
        // including one read from a parcel.
        this.state = BeDConnectionStatus.ConnectionState.values()[state];
    }

    /**
     * Get the connection state.
     */
    public ConnectionState getState() {
        return state;
    }

    /**
     * boolean asking if the device is active or idle.
     *
     * @return true if active, false otherwise.
     */
    public boolean isActive() {
        // Every state except IDLE counts as active, so OTA and BULK_TRANSFER do too.
        return state != ConnectionState.IDLE;
    }

    public void setSecondFlag(boolean secondFlag) {
        this.secondFlag = secondFlag;
    }

    public void setThirdFlag(boolean thirdFlag) {
        this.thirdFlag = thirdFlag;
    }


    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public void setFirstFlag(boolean firstFlag) {
        this.firstFlag = firstFlag;
    }

    /**
     * Set the connection state.
     *
     * @param state New connection state.
     */
    public synchronized void setState(ConnectionState state) {
        this.state = state;
    }

    /**
     * Overrides the toString method.
     */
    @Override
    public String toString() {
        String toString = "";

        // Yields the constant's name; a null state, possible through the enum constructor, throws
        // NullPointerException here.
        switch(state){

            case IDLE:
                toString = "IDLE";
                break;
            case BULK_TRANSFER:
                toString = "BULK_TRANSFER";
                break;
            case CONNECTED:
                toString = "CONNECTED";
                break;
            case OTA:
                toString = "OTA";
                break;
            case STREAMING:
                toString = "STREAMING";
                break;
            case TRACKING:
                toString = "TRACKING";
                break;
        }

        return toString;
    }

    /**
     *  Implements writeToParcel method to allow sending the connection status as a parcel.
     *
     * @param dest Destination of writing process.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match createFromParcel: three flag bytes, then the state ordinal
        // as an int.
        dest.writeByte(this.firstFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.secondFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.thirdFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.state.ordinal());
    }

    /**
     * Creator class.
     */
    public static final Parcelable.Creator<BeDConnectionStatus> CREATOR = new Parcelable.Creator<BeDConnectionStatus>() {
        @Override
        public BeDConnectionStatus createFromParcel(Parcel source) {

            // Only a byte of exactly 1 reads as true; any other value gives false.
            boolean firstFlag = (byte)1 == source.readByte();
            boolean secondFlag = (byte)1 == source.readByte();
            boolean thirdFlag = (byte)1 == source.readByte();
            int state = source.readInt();
            BeDConnectionStatus connectionStatus = new BeDConnectionStatus(state);

            connectionStatus.setFirstFlag(firstFlag);
            connectionStatus.setSecondFlag(secondFlag);
            connectionStatus.setThirdFlag(thirdFlag);
            return connectionStatus;
        }


        @Override
        public BeDConnectionStatus[] newArray(int size) {
            return new BeDConnectionStatus[size];
        }
    };
}
