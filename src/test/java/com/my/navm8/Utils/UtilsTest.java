/*
 * Runs under Robolectric so that PreferenceUtils and GoogleMapHelper have an Android application
 * and its shared preferences. One test reads the preference defaults, writes values, reads them
 * back, checks the raw store and then clears it. The other applies the default map settings to a
 * GoogleMap built on a recording delegate and compares every setting that was recorded.
 */
package com.my.navm8.Utils;

import static org.junit.Assert.*;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.StandInGoogleMapDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void preferencesWorkFromTheAppStartAndClearToDefaults() {
        // These are the values before any write.
        assertEquals(10, PreferenceUtils.getMile());
        assertEquals(-1, PreferenceUtils.getCurrentSelectPosition());
        assertTrue(PreferenceUtils.getCluster());
        PreferenceUtils.setMile(3);
        PreferenceUtils.setUserId("driver-7");
        PreferenceUtils.setFromTop(true);
        PreferenceUtils.setMapView(2);
        assertEquals(3, PreferenceUtils.getMile());
        assertEquals("driver-7", PreferenceUtils.getUserId());
        assertTrue(PreferenceUtils.getFromTop());
        assertEquals(2, PreferenceUtils.getMapView());
        // Kept in this app's own store, so init ran at this app's start.
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("NAVM8", 0).getInt("zoom_level", 0));
        // After clearAll the getters fall back to their defaults.
        PreferenceUtils.clearAll();
        assertEquals("", PreferenceUtils.getUserId());
        assertFalse(PreferenceUtils.getFromTop());
    }

    @Test
    public void defaultMapSettingsReachTheMap() {
        StandInGoogleMapDelegate renderer = new StandInGoogleMapDelegate();
        // The delegate stores each setXxx(value) call under the key Xxx in renderer.settings,
        // including calls on the UiSettings it returns.
        GoogleMapHelper.defaultMapSettings(new GoogleMap(renderer.map));
        Map<String, Object> expected = new HashMap<>();
        for (String on : new String[]{"ZoomControlsEnabled", "RotateGesturesEnabled", "TiltGesturesEnabled", "MyLocationEnabled",
                "IndoorLevelPickerEnabled", "MyLocationButtonEnabled", "BuildingsEnabled"}) {
            expected.put(on, true);
        }
        expected.put("MapToolbarEnabled", false);
        expected.put("CompassEnabled", false);
        // Comparing the whole map means no setting beyond these nine (seven on, two off) may be
        // set.
        assertEquals(expected, renderer.settings);
    }
}
