package com.ralteno.ddc.run;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.APSService;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's position for a run: the system property "device.location" ("lat,lng", e.g.
 * -Ddevice.location=31.2304,121.4737) makes the device a GPS receiver at that place: the user has
 * allowed the location permission, and Robolectric's location manager reports that fix once a
 * second, which the app's location client (AMap, device-sensor mode) reads through AMap's location
 * service. Without the property the device has no fix. Either way AMap's own https requests go to
 * the backend stand-in (and fail there), never out.
 */
public final class DeviceLocation {

    private DeviceLocation() {
    }

    public static void apply(Application app) {
        // AMap's own requests go over https: to the local backend stand-in as well, never out.
        if (System.getProperty("http.proxyPort") != null) {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", System.getProperty("http.proxyPort"));
        }
        String at = System.getProperty("device.location");
        if (at == null || !at.contains(",")) {
            return;
        }
        String[] latLng = at.split(",");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(latLng[0].trim()));
                fix.setLongitude(Double.parseDouble(latLng[1].trim()));
                fix.setAccuracy(10);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(manager).simulateLocation(fix);
                main.postDelayed(this, 1000);
            }
        });
        // The device runs AMap's location service (declared in the manifest) for the app that binds it.
        Intent intent = new Intent(app, APSService.class);
        APSService service = Robolectric.buildService(APSService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, APSService.class), service.onBind(intent));
    }
}
