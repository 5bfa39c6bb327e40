/*
 * Checks the bubble marker of GoogleMapMarkerBean. Without an icon generator, checking sets no
 * icon. With one, checking sets z-index 9999 and one fill colour, and unchecking sets 8888 and
 * another. Removing the bubble leaves the map with no markers.
 */
package com.ww.track.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.wanway.google.map.ui.IconGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapMarkerBeanTest {

    @Test
    public void checkingRecoloursAndRaisesTheBubble() {
        GoogleMap map = new GoogleMap();
        GoogleMapMarkerBean bean = new GoogleMapMarkerBean();

        Marker bubble = map.addMarker(new MarkerOptions().position(new LatLng(22.5, 113.9)));
        bean.setBubbleMarker(bubble);
        bean.setDevName("Blue car");
        bean.setMarkerChecked(true);
        // No icon generator yet, so the checked state produced no icon.
        assertNull(bubble.getIcon());

        bean.setIconGenerator(new IconGenerator(RuntimeEnvironment.getApplication()));
        bean.setMarkerChecked(true);
        assertEquals(9999f, bubble.getZIndex(), 0f);
        // Pixel (0,0) of the generated bitmap gives the bubble's fill colour.
        assertEquals(Color.parseColor("#F4683D"), bubble.getIcon().getBitmap().getPixel(0, 0));

        bean.setMarkerChecked(false);
        assertEquals(8888f, bubble.getZIndex(), 0f);
        assertEquals(Color.parseColor("#4286FF"), bubble.getIcon().getBitmap().getPixel(0, 0));

        // Removal takes the marker off the map itself, not just off the bean.
        bean.removeBubbleMarker();
        assertTrue(map.getMarkers().isEmpty());
    }
}
