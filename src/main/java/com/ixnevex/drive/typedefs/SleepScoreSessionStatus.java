/*
 * Holds one integer session status code and carries it between processes as a Parcelable whose
 * whole payload is that single int. Comparisons go by the code alone, and toString turns the code
 * into a readable label.
 */
package com.ixnevex.drive.typedefs;

import android.os.Parcel;
import android.os.Parcelable;

public class SleepScoreSessionStatus implements Parcelable {
    /**
     * Rebuilds instances from a Parcel through the protected Parcel constructor; newArray only
     * allocates an array of the requested size.
     */
    public static final Creator<SleepScoreSessionStatus> CREATOR = new Creator<SleepScoreSessionStatus>() {
        public SleepScoreSessionStatus createFromParcel(Parcel in) {
            return new SleepScoreSessionStatus(in);
        }

        public SleepScoreSessionStatus[] newArray(int size) {
            return new SleepScoreSessionStatus[size];
        }
    };
    private int status;

    public SleepScoreSessionStatus(int status2) {
        this.status = status2;
    }

    /**
     * Reads the one int that writeToParcel writes; the two must stay in step if fields are added.
     */
    protected SleepScoreSessionStatus(Parcel in) {
        this.status = in.readInt();
    }

    public int getStatus() {
        return this.status;
    }

    public boolean differsFrom(int otherStatus) {
        return this.status != otherStatus;
    }

    public boolean matches(int otherStatus) {
        return this.status == otherStatus;
    }

    public void setStatus(int newStatus) {
        this.status = newStatus;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Equal only to another SleepScoreSessionStatus with the same code; a null or an object of any
     * other type fails the instanceof check and gives false.
     */
    public boolean equals(Object other) {
        return (other instanceof SleepScoreSessionStatus) && this.status == ((SleepScoreSessionStatus) other).status;
    }

    /**
     * Maps 0 to Idle and 2 through 8 to named states; 1, negative values and anything above 8 all
     * fall to Unknown.
     */
    public String toString() {
        int i = this.status;
        if (i != 0) {
            switch (i) {
                case 2:
                    return "Transitioning to Demo";
                case 3:
                    return "In Demo";
                case 4:
                    return "Starting Session";
                case 5:
                    return "Transitioning to Session";
                case 6:
                    return "In Session";
                case 7:
                    return "Transitioning to Idle";
                case 8:
                    return "Check Fail";
                default:
                    return "Unknown";
            }
        } else {
            return "Idle";
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
    }
}
