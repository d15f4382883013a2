/*
 * Holds an immutable key and default value, and each subclass fixes the value type so the store
 * picks the matching typed read and write. Its constructor is package-private, so only classes in
 * this package can create entries.
 */
package com.norribex.common.error;

public abstract class Preference<T>
{
    private final T defaultValue;
    private final String key;

    Preference(String key, T defaultValue)
    {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey()
    {
        return key;
    }

    public T getDefaultValue()
    {
        return defaultValue;
    }

    @Override
    public String toString()
    {
        return this.getKey();
    }
}
