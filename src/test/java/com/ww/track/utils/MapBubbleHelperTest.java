/*
 * Drives MapBubbleHelper on an in-memory BaiduMap whose overlays and marker taps the test reads
 * directly. Markers appear only after a wait, so checks of the map go through await. Bound bubble
 * views are kept by position so their background colour can be read, and clicked positions are
 * logged in order. The tests cover selection, switching all bubbles, replacing points, stopping a
 * running show, show-all mode, and calls with no points or no map.
 */
package com.ww.track.utils;

import static com.ww.track.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.ww.track.widget.BubbleTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapBubbleHelperTest {

    /**
     * Orange marks the selected bubble and blue an unselected one, as the assertions read them.
     */
    private static final int ORANGE = 0xFFF4683D, BLUE = 0xFF4286FF;
    private final BaiduMap map = new BaiduMap();
    /**
     * Three slots are enough, since no test with a bind listener uses more than three points.
     */
    private final BubbleTextView[] views = new BubbleTextView[3];
    private final List<Integer> clicks = new ArrayList<>();

    private static LatLng[] points(int n) {
        LatLng[] points = new LatLng[n];
        for (int i = 0; i < n; i++) {
            points[i] = new LatLng(22.5 + i, 114.0);
        }
        return points;
    }

    private MapBubbleHelper helper(BaiduMap map, int n) {
        return MapBubbleHelper.create(RuntimeEnvironment.getApplication(), map).setPoints(points(n))
                .setOnBindViewListener((position, view) -> views[position] = view)
                .setOnBubbleClickListener(clicks::add);
    }

    private Marker marker(int i) {
        return (Marker) map.getOverlays().get(i);
    }

    /**
     * Returns true only when every overlay has the given visibility. An empty map also gives true,
     * which is why the awaits check the overlay count as well.
     */
    private boolean visible(boolean shown) {
        for (Overlay overlay : map.getOverlays()) {
            if (overlay.isVisible() != shown) return false;
        }
        return true;
    }

    private int color(int i) {
        return ((GradientDrawable) views[i].getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void bubblesAreShownSelectedSwitchedAndReplaced() throws Exception {
        MapBubbleHelper helper = helper(map, 3);
        helper.show();
        // Bubbles start hidden unless show-all is set.
        await(() -> map.getOverlays().size() == 3 && visible(false));

        map.clickMarker(marker(1));
        assertTrue(marker(1).isVisible());
        assertEquals(ORANGE, color(1));
        // Choosing another marker hides the previous one and turns it blue.
        map.clickMarker(marker(2));
        assertArrayEquals(new boolean[]{false, true}, new boolean[]{marker(1).isVisible(), marker(2).isVisible()});
        assertArrayEquals(new int[]{BLUE, ORANGE}, new int[]{color(1), color(2)});
        // A second tap on the selected marker deselects it and leaves every bubble hidden, yet the
        // tap is still logged.
        map.clickMarker(marker(2));
        assertEquals(BLUE, color(2));
        assertTrue(visible(false));
        assertEquals(List.of(1, 2, 2), clicks);

        helper.switchBubble();
        await(() -> visible(true));
        helper.switchBubble();
        await(() -> visible(false));

        Marker old = marker(0);
        helper.update(points(2));
        await(() -> map.getOverlays().size() == 2 && !map.getOverlays().contains(old));
        // A tap on the removed marker logs nothing, so only the tap on the new marker adds 1.
        map.clickMarker(old);
        map.clickMarker(marker(1));
        assertEquals(List.of(1, 2, 2, 1), clicks);
    }

    @Test
    public void updateStopsTheShowThatIsStillAddingMarkers() throws Exception {
        // Three hundred points keep the first show still adding markers when update runs.
        MapBubbleHelper helper = MapBubbleHelper.create(RuntimeEnvironment.getApplication(), map).setPoints(points(300));
        helper.show();
        helper.update(points(2));
        await(() -> map.getOverlays().size() == 2);
        // The wait shows the first show adds nothing more after update has replaced its markers.
        Thread.sleep(500);
        assertEquals(2, map.getOverlays().size());
    }

    @Test
    public void showAllKeepsBubblesAndNothingIsShownWithoutPointsOrMap() throws Exception {
        MapBubbleHelper helper = helper(map, 2).setShowAll(true);
        helper.show();
        await(() -> map.getOverlays().size() == 2 && visible(true));
        map.clickMarker(marker(0));
        // In show-all mode a second tap does not hide the bubble, and after the two taps it is
        // blue.
        map.clickMarker(marker(0));
        assertTrue(visible(true));
        assertEquals(BLUE, color(0));

        BaiduMap other = new BaiduMap();
        // The slot is cleared so that a bind from either call below would show up here.
        views[0] = null;
        helper(other, 0).show();
        helper(null, 2).show();
        Thread.sleep(200);
        assertTrue(other.getOverlays().isEmpty());
        assertNull(views[0]);
    }
}
