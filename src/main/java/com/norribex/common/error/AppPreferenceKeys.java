/*
 * Declares the preference entries the app reads and writes, each pairing a stored key with the
 * value returned while that key is absent, for SharedPreferenceStore's typed getters.
 */
package com.norribex.common.error;

public interface AppPreferenceKeys
{
    public final static BooleanPreference appHasCrashed = new BooleanPreference(
        "appHasCrashed", false);

    public final static BooleanPreference enableSound = new BooleanPreference(
        "enableSound", true);

    public final static IntegerPreference launchCount = new IntegerPreference("launchCount",
        0);

    public final static IntegerPreference ratePromptCount = new IntegerPreference(
        "ratePromptCount",
        30);

    public final static BooleanPreference showRateDialog = new BooleanPreference(
        "showRateDialog",
        true);
}
