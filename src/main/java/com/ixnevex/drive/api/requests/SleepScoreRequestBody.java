/*
 * Holds a payload set once in the constructor; when it is null, default Gson settings leave the
 * Data key out.
 */
package com.ixnevex.drive.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request envelope: the payload goes under "Data".
 */
public class SleepScoreRequestBody {

    @Expose
    @SerializedName("Data")
    private Data data;

    public SleepScoreRequestBody(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }
}
