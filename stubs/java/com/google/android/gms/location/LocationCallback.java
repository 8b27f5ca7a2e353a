// Stand-in for com.google.android.gms.location.LocationCallback (Play services location): told
// of each batch of locations.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
