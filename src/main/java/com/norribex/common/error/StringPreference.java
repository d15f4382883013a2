/*
 * Fixes the value type to String, so only string entries reach getStringPreference and
 * putStringPreference.
 */
package com.norribex.common.error;

public final class StringPreference extends Preference<String>
{
    public StringPreference(String key, String defaultValue)
    {
        super(key, defaultValue);
    }
}
