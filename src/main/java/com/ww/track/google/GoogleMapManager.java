/*
 * Puts a SupportMapFragment into a container and keeps the GoogleMap once it arrives
 * asynchronously. Until then googleMap is null, so the camera, marker, type and traffic methods
 * may only be called after OnMapReadyListener fires. setMapStyle is the one method that checks for
 * this. Own-location updates come from the GPS provider between onStart and onStop, through one
 * listener field. That field forwards each fix to the optional LocationListener. Marker icons are
 * found by name and drawn into a square bitmap of 32 dp.
 */
package com.ww.track.google;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A Google map in a container of the screen: markers, camera, map type, traffic, the night style
 * and the user's own location while started.
 */
public class GoogleMapManager {
    /**
     * The zoom level used by setCenterPointWithZoom.
     */
    private static final float ZOOM = 16f;
    /**
     * A map style JSON that inverts lightness, applied only in night mode.
     */
    private static final String NIGHT_STYLE = "[{\"stylers\":[{\"invert_lightness\":true}]}]";

    private final Activity activity;
    private GoogleMap googleMap;
    private LocationListener locationListener;
    /**
     * Kept as a field so onStop removes the same listener that onStart registered. Fixes are
     * dropped while no LocationListener is set.
     */
    private final android.location.LocationListener locationUpdates = location -> {
        if (locationListener != null) {
            locationListener.onSuccess(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    };

    public GoogleMapManager(Activity activity, FragmentManager manager, int containerId, final OnMapReadyListener listener) {
        this.activity = activity;
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        manager.beginTransaction().replace(containerId, mapFragment).commit();
        // The callback comes later on the main thread; googleMap stays null until it runs.
        mapFragment.getMapAsync(map -> {
            googleMap = map;
            // The style is applied before the caller's callback, so the map already matches day or
            // night mode when the caller first uses it.
            setMapStyle();
            listener.onMapReady(map);
        });
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /** Starts the own-location updates; without the permission or GPS the listener hears of a failure. */
    public void onStart() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // requestLocationUpdates throws without the permission. The GPS check turns a disabled
        // provider into onFailed instead of silence.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (locationListener != null) {
                locationListener.onFailed();
            }
            return;
        }
        // Updates arrive at most every 10 000 ms and only after a move of at least 10 metres.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10 * 1000, 10, locationUpdates);
    }

    /**
     * Pairs with onStart; removing a listener that was never registered is harmless.
     */
    public void onStop() {
        ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationUpdates);
    }

    public void setCenterPoint(LatLng point) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(point));
    }

    public void setCenterPointWithZoom(LatLng point) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, ZOOM));
    }

    public Marker addMarker(LatLng point, int drawableId) {
        return addMarker(point, drawableId, 0);
    }

    public Marker addMarker(LatLng point, int drawableId, int course) {
        // The rotation is in degrees clockwise, so a course of 90 points the icon east.
        return googleMap.addMarker(new MarkerOptions().position(point).icon(getFitBitmapDescriptor(drawableId)).rotation(course));
    }

    /**
     * The icon for a device: ic_device_{iconId}_{run|stop|off} by status (1 moving, 10 static,
     * others off); icon ids without their own icons use those of id 1.
     */
    public int getDeviceMarker(int status, int iconId) {
        // For example, status 10 with iconId 3 asks for ic_device_3_stop. Any status other than 1
        // or 10, such as 0, gives "off".
        String state = status == 1 ? "run" : status == 10 ? "stop" : "off";
        int id = activity.getResources().getIdentifier("ic_device_" + iconId + "_" + state, "drawable", activity.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so the id-1 icon of the same
        // state is used. If that is also missing, 0 is returned.
        return id != 0 ? id : activity.getResources().getIdentifier("ic_device_1_" + state, "drawable", activity.getPackageName());
    }

    /** The drawable drawn at marker size. */
    public BitmapDescriptor getFitBitmapDescriptor(int drawableId) {
        // 32 dp in pixels; at a density of 2.0 the bitmap is 64 by 64.
        int size = (int) (32 * activity.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable drawable = ContextCompat.getDrawable(activity, drawableId);
        // The drawable is stretched to fill the square, whatever its own aspect ratio.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /** Switches between the normal and the satellite map; the button is active on satellite. */
    public void toggleMapType(ImageView button) {
        // True when the map is not already satellite, so normal, terrain or hybrid all switch to
        // satellite, and satellite switches back to normal.
        boolean satellite = googleMap.getMapType() != GoogleMap.MAP_TYPE_SATELLITE;
        googleMap.setMapType(satellite ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
        button.setActivated(satellite);
    }

    public void setTraffic(boolean enabled) {
        googleMap.setTrafficEnabled(enabled);
    }

    /** The night style in night mode, the default style otherwise. */
    public void setMapStyle() {
        // May run before the map is ready, for example on a configuration change, so the missing
        // map is skipped.
        if (googleMap == null) return;
        // uiMode holds several flags; the mask isolates the night bits before comparing.
        boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // A null style restores Google's default look.
        googleMap.setMapStyle(night ? new MapStyleOptions(NIGHT_STYLE) : null);
    }

    public interface OnMapReadyListener {
        void onMapReady(GoogleMap map);
    }

    public interface LocationListener {
        void onSuccess(LatLng point);

        void onFailed();
    }
}
