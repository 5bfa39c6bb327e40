/*
 * Checks the typed getters of IEvent on stored values and on absent keys. The defaults for absent
 * keys are an empty string, 0, false and null.
 */
package com.ww.track.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class IEventTest {

    @Test
    public void typedGetters() {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", "860");
        map.put("type", 8);
        map.put("on", true);
        map.put("time", 5L);
        map.put("ids", Arrays.asList("a", "b"));
        IEvent event = new IEvent(1, map);
        assertEquals("860", event.getString("imei"));
        assertEquals(8, event.getInt("type"));
        assertEquals(true, event.getBoolean("on"));
        // Stored as a Long, so it is read back without conversion.
        assertEquals(5L, event.getLong("time"));
        // getList takes the element class; index 1 of the stored list is "b".
        assertEquals("b", event.getList("ids", String.class).get(1));
    }

    @Test
    public void defaultsForMissingKeys() {
        IEvent event = new IEvent(1, new HashMap<>());
        assertEquals("", event.getString("none"));
        assertEquals(0, event.getInt("none"));
        assertFalse(event.getBoolean("none"));
        assertNull(event.getObject("none", Object.class));
    }
}
