/*
 * Fixes the value type to Integer, so only int entries reach getIntPreference and
 * putIntPreference.
 */
package com.norribex.common.error;

public final class IntegerPreference extends Preference<Integer>
{
    public IntegerPreference(String key, Integer defaultValue)
    {
        super(key, defaultValue);
    }
}
