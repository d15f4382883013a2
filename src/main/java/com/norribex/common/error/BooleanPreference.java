/*
 * Fixes the value type to Boolean, so only boolean entries reach getBooleanPreference and
 * putBooleanPreference.
 */
package com.norribex.common.error;

public final class BooleanPreference extends Preference<Boolean>
{
    public BooleanPreference(String key, Boolean defaultValue)
    {
        super(key, defaultValue);
    }
}
