/*
 * Fixes the value type to Long, so only long entries reach getLongPreference and
 * putLongPreference.
 */
package com.norribex.common.error;

public final class LongPreference extends Preference<Long>
{
    public LongPreference(String key, Long defaultValue)
    {
        super(key, defaultValue);
    }
}
