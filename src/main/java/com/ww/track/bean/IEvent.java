/*
 * Carries an int event type and a raw Map, and reads entries by key through typed getters. For an
 * absent key, each getter returns a default: null, an empty string, 0, 0f or false. For a present
 * key, it casts the stored value without checking its type, so a value of another type throws
 * ClassCastException, and a null map makes every getter throw NullPointerException.
 */
package com.ww.track.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class IEvent implements Serializable {
    private int type;
    private Map map;

    public IEvent(int type, Map map) {
        this.type = type;
        this.map = map;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    /**
     * The cast to List<T> is unchecked, so a wrong element type shows up only when an element is
     * read.
     */
    public <T> List<T> getList(String key,Class<T> tc) {
        if (map.containsKey(key)) {
            return (List<T>) map.get(key);
        }
        return null;
    }

    public String getString(String key) {
        if (map.containsKey(key)) {
            return (String) map.get(key);
        }
        return "";
    }

    public int getInt(String key) {
        if (map.containsKey(key)) {
            // A key that is present but maps to null throws NullPointerException on unboxing, and
            // the cast needs a stored Integer, so a Long under the key throws ClassCastException
            // instead of narrowing.
            return (int) map.get(key);
        }
        return 0;
    }

    public boolean getBoolean(String key) {
        if (map.containsKey(key)) {
            return (boolean) map.get(key);
        }
        return false;
    }

    public long getLong(String key) {
        if (map.containsKey(key)) {
            // Needs a stored Long; an Integer under the key throws ClassCastException instead of
            // widening.
            return (long) map.get(key);
        }
        return 0;
    }

    public float getFloat(String key) {
        if (map.containsKey(key)) {
            return (float) map.get(key);
        }
        return 0f;
    }

    public <T> T getObject(String key, Class<T> tc) {
        if (map.containsKey(key)) {
            return (T) map.get(key);
        }
        return null;
    }
}
