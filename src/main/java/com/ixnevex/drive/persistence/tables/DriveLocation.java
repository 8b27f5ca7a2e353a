/*
 * Holds a latitude, longitude and time-zone offset that convert to and from an Android Bundle.
 * asBundle omits a null coordinate, and fromBundle turns a missing key back into null through
 * sentinel defaults, so a location with no coordinates survives the round trip. The Gson
 * annotations map the three values to JSON, and locationUid is not carried in the bundle.
 */
package com.ixnevex.drive.persistence.tables;

import android.os.Bundle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriveLocation {

    private int locationUid;


    @Expose
    @SerializedName("Latitude")
    private Double latitude;
    @Expose
    @SerializedName("Longitude")
    private Double longitude;
    @Expose
    @SerializedName("TimeZone")
    private int timeZone;

    public DriveLocation(Double latitude, Double longitude, int timeZone) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
    }

    public DriveLocation() {
    }

    public static DriveLocation fromBundle(Bundle bundle) {
        // out-of-range defaults mark a missing coordinate
        double defLatitude = 99;
        // Valid latitudes lie within ±90 and longitudes within ±180, so 99 and 189 cannot be real
        // readings.
        double defLongitude = 189;

        DriveLocation driveLocation = new DriveLocation();

        double latitude = bundle.getDouble("latitude", defLatitude);
        double longitude = bundle.getDouble("longitude", defLongitude);



        // The check is an exact equality, so a key absent from the bundle yields null while any
        // stored value comes back unchanged.
        if (latitude == defLatitude) driveLocation.setLatitude(null);
        else driveLocation.setLatitude(latitude);

        if (longitude == defLongitude) driveLocation.setLongitude(null);
        else driveLocation.setLongitude(longitude);

        // getInt returns 0 when the key is absent, so a missing time zone reads as 0.
        driveLocation.setTimeZone(bundle.getInt("timeZone"));


        return driveLocation;
    }

    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        if (latitude != null)
            bundle.putDouble("latitude", latitude);

        if (longitude != null)
            bundle.putDouble("longitude", longitude);


        bundle.putInt("timeZone", timeZone);

        return bundle;
    }

    public Double getLatitude() {
        return latitude;
    }

    public int getLocationUid() {
        return locationUid;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocationUid(int locationUid) {
        this.locationUid = locationUid;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

}
