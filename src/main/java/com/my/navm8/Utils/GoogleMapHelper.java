/*
 * Applies one fixed set of map UI options to a GoogleMap: zoom controls, rotate and tilt gestures,
 * the indoor level picker, the my-location layer and button, and 3D buildings are on, while the
 * compass and map toolbar are off.
 */
package com.my.navm8.Utils;

import android.annotation.SuppressLint;

import com.google.android.gms.maps.GoogleMap;

import org.jetbrains.annotations.NotNull;

public class GoogleMapHelper {
    /**
     * The suppression only hides the permission lint; if location permission is not granted at
     * runtime, setMyLocationEnabled throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    public static void defaultMapSettings(@NotNull GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setIndoorLevelPickerEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.setBuildingsEnabled(true);
    }

}
