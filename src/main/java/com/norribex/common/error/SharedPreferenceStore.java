/*
 * Wraps one SharedPreferences file, chosen once at construction, and offers typed reads and writes
 * keyed by raw strings or by Preference entries. The file name comes from the package of the
 * passed context's runtime class. A fixed other package's file is used instead only when the own
 * file has no key starting with "trip." and that file has one. Every write goes through
 * edit().apply(), which updates the in-memory values at once and saves to disk asynchronously.
 */
package com.norribex.common.error;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class SharedPreferenceStore
{
    // Cache the SharedPreferences
    private SharedPreferences prefs;

    public SharedPreferenceStore(Context appContext)
    {
        // Use app package name
        String packageName = appContext.getClass().getPackage().getName();

        // Read from this package normally
        SharedPreferences samePrefs = appContext.getSharedPreferences(packageName, 0);

        // Read alternate package
        final String altPackageName = "com.norribex.app.plates";
        // This stays null unless the own file holds no trip keys, because the && below only opens
        // the alternate file when its left side is true.
        SharedPreferences altPrefs = null;

        // Use alternate package only if no trips are saved in the same package and it holds some
        boolean useAltPrefs = !this.containsTrips(samePrefs)
            && containsTrips(altPrefs = appContext.getSharedPreferences(altPackageName, 0));

        // When useAltPrefs is false, altPrefs is either null or a file without trips, so samePrefs
        // is the only usable choice in that branch.
        this.prefs = useAltPrefs
            ? altPrefs
            : samePrefs;
    }

    private void writeLong(String key,
        long value)
    {
        prefs.edit().putLong(key, value).apply();
    }

    private void writeString(String key,
        String value)
    {
        prefs.edit().putString(key, value).apply();
    }

    private long readLong(String key,
        long defValue)
    {
        return prefs.getLong(key, defValue);
    }

    private String readString(String key,
        String defValue)
    {
        return prefs.getString(key, defValue);
    }

    // Whether any saved trip key is present
    private boolean containsTrips(SharedPreferences prefs)
    {
        // An empty file has no keys and returns false, while a single key beginning with "trip."
        // is enough to return true.
        Set<String> keys = prefs.getAll().keySet();

        for (String key : keys)
        {
            if (key.startsWith("trip."))
            {
                return true;
            }
        }

        return false;
    }

    public boolean getBoolean(String key,
        boolean defValue)
    {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key,
        int defValue)
    {
        return prefs.getInt(key, defValue);
    }

    public void putBoolean(String key,
        boolean value)
    {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key,
        int value)
    {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBooleanPreference(BooleanPreference prefKey)
    {
        // A null default becomes false here. In the same way, getIntPreference and
        // getLongPreference use -1 and getStringPreference uses an empty string.
        boolean defValue = prefKey.getDefaultValue() != null
            ? prefKey.getDefaultValue()
            : false;

        return this.getBoolean(prefKey.getKey(), defValue);
    }

    public int getIntPreference(IntegerPreference prefKey)
    {
        int defValue = prefKey.getDefaultValue() != null
            ? prefKey.getDefaultValue()
            : -1;

        return this.getInt(prefKey.getKey(), defValue);
    }

    public long getLongPreference(LongPreference prefKey)
    {
        long defValue = prefKey.getDefaultValue() != null
            ? prefKey.getDefaultValue()
            : -1;

        return this.readLong(prefKey.getKey(), defValue);
    }

    public String getStringPreference(StringPreference prefKey)
    {
        String defValue = prefKey.getDefaultValue() != null
            ? prefKey.getDefaultValue()
            : "";

        return this.readString(prefKey.getKey(), defValue);
    }

    public List<String> getAllKeys()
    {
        Set<String> set = prefs.getAll().keySet();

        // The list wraps a new array, so it is fixed-size: add or remove throws
        // UnsupportedOperationException. Key order follows the set's iteration order.
        return Arrays.asList(set.toArray(new String[set.size()]));
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void putBooleanPreference(BooleanPreference prefKey,
        boolean value)
    {
        this.putBoolean(prefKey.getKey(), value);
    }

    public void putIntPreference(IntegerPreference prefKey,
        int value)
    {
        this.putInt(prefKey.getKey(), value);
    }

    public void putLongPreference(LongPreference prefKey,
        long value)
    {
        this.writeLong(prefKey.getKey(), value);
    }

    public void putStringPreference(StringPreference prefKey,
        String value)
    {
        // A null value is stored as an empty string, so a later getStringPreference returns that
        // empty string and not the preference's default.
        if (value == null)
        {
            value = "";
            this.writeString(prefKey.getKey(), value);
        }
        else
        {
            this.writeString(prefKey.getKey(), value);
        }
    }

    public void removeKey(String keyName)
    {
        // After removal, reads of this key return their default again. Removing an absent key
        // changes nothing.
        prefs.edit().remove(keyName).apply();
    }
}
