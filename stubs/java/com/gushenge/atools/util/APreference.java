// Stand-in for ATools (com.gushenge.atools.util.APreference): a Kotlin property delegate over the SharedPreferences file chosen by ATools.init(app).preference(name).
package com.gushenge.atools.util;

import android.content.SharedPreferences;

import com.gushenge.atools.ATools;

import kotlin.reflect.KProperty;

public class APreference<T> {
    private final String name;
    private final T defaultValue;

    public APreference(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        SharedPreferences prefs = ATools.getPreferences();
        Object value;
        if (defaultValue instanceof String) {
            value = prefs.getString(name, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(name, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(name, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(name, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(name, (Float) defaultValue);
        } else {
            throw new IllegalArgumentException("This type can't be read from Preferences");
        }
        return (T) value;
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        SharedPreferences.Editor editor = ATools.getPreferences().edit();
        if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else {
            throw new IllegalArgumentException("This type can't be saved into Preferences");
        }
        editor.apply();
    }
}
