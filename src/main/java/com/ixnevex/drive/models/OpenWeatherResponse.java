/*
 * Reads only main.temp, main.humidity and the place name, and Gson skips every other key. Main's
 * fields are public and stay 0 when the reply lacks them.
 */
package com.ixnevex.drive.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OpenWeatherMap's current weather, as far as the app reads it.
 */
public class OpenWeatherResponse {

    @Expose
    @SerializedName("main")
    private Main main;
    @Expose
    @SerializedName("name")
    private String name;

    public Main getMain() {
        return main;
    }

    public String getName() {
        return name;
    }

    public static class Main {
        @Expose
        @SerializedName("temp")
        public double temp;
        @Expose
        @SerializedName("humidity")
        public int humidity;
    }
}
