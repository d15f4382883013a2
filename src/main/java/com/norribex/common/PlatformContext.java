/*
 * Bundles the Android context, logger, preference store and sound player that other classes
 * receive as a single object. All four are created once in the constructor and never replaced.
 * Each has two getters that return the same object. It also tells free from paid builds by
 * comparing the running package name with two constants.
 */
package com.norribex.common;

import android.content.Context;

import com.norribex.common.error.SharedPreferenceStore;

/**
 * Application context for this application.
 */
public final class PlatformContext {

    /** The application's context. */
    private final Context context;

    /** The application's logger. */
    private final Logger logger;

    /** The application's shared preferences store. */
    private final SharedPreferenceStore preferences;

    /** The application's sound player. */
    private final SoundPlayer soundPlayer;

    /** The package name for the free version of this application. */
    private final String freePackageName = "com.example.app.plates.free";

    /** The package name for the paid version of this application. */
    private final String paidPackageName = "com.example.app.plates";

    PlatformContext(final Context context, final Logger logger) {
        this.context = context;
        this.logger = logger;
        // The preference store is built from the same context. The sound player gets this object
        // and later reads its context and logger through it.
        preferences = new SharedPreferenceStore(this.context);
        // SoundPlayer's constructor only stores the reference, so passing this before construction
        // ends is harmless; nothing plays until playSound.
        soundPlayer = new SoundPlayer(this);
    }

    /**
     * A convenience method to return access to this app's information
     * and this application's operating envionment.
     *
     * @return Returns the global application context.
     */
    public Context getContext() {
        return context;
    }

    /**
     * A convenience method to return the logger instance used for this
     * application.
     *
     * @return Returns this application's globally shared logger.
     */
    public Logger getLogger() {
        // Alias of getLoggerInstance; both return the logger given to the constructor.
        return getLoggerInstance();
    }

    /**
     * A convenience method to return the sound player instance used for
     * this application.
     *
     * @return Returns the sound player attached to this application's
     * operating environment.
     */
    public SoundPlayer getSoundPlayer() {
        // Alias of getSoundPlayerInstance, returning the player created in the constructor.
        return getSoundPlayerInstance();
    }

    /**
     * A convenience method to return the preference store for this application.
     * 
     * @return Returns the application's preferences.
     */
    public SharedPreferenceStore getPreferences() {
        // Alias of getPreferencesInstance, returning the store created in the constructor.
        return getPreferencesInstance();
    }

    // ------------------------------------------------------------------------------------------------

    /**
     * A convenience method to return the application's Android context.
     * <p>
     * Note that if the application context is needed, use the following method:
     * <br><code>PlatformContext.getAppContext().getApplicationContext</code>
     * 
     * @return The context for this Android application.
     */
    public Context getAppContext() {
        // Returns exactly the context passed in, the same object as getContext, not necessarily
        // the application context.
        return context;
    }

    /**
     * Returns the logger for this application.
     *
     * @return This application's global logger.
     */
    public Logger getLoggerInstance() {
        return logger;
    }

    /**
     * Returns the sound player for this application's context.
     *
     * @return The sound player instance being shared.
     */
    public SoundPlayer getSoundPlayerInstance() {
        return soundPlayer;
    }

    /**
     * Returns the shared preference store for this application's context.
     * 
     * @return The preference store provided by this application context.
     */
    public SharedPreferenceStore getPreferencesInstance() {
        return preferences;
    }

    // ================================================================================

    /**
     * Returns whether or not this application is currently using the free version package.
     * 
     * @return true if the package name is the free version's.
     */
    public boolean isFreeVersion() {
        // Exact string match against the free package name; any other package name, including the
        // paid one, gives false.
        return freePackageName.equals(context.getPackageName());
    }

    /**
     * Both checks are false for a package name that matches neither constant.
     */
    public boolean isPaidVersion() {
        return paidPackageName.equals(context.getPackageName());
    }

}
