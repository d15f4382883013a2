/*
 * Gathers the shared constants and preference definitions: plate-list filter values, keys for
 * primary country, view filter and start date, and helpers that build per-country preference keys.
 * SettingsStore reads and writes these values through the PlatformContext's preference store.
 * Every score or filter for a country is found by composing the country's code into a key. The
 * remaining preference keys are inherited from AppPreferenceKeys.
 */
package com.norribex.common;

import com.norribex.common.error.AppPreferenceKeys;
import com.norribex.common.error.LongPreference;
import com.norribex.common.error.SharedPreferenceStore;
import com.norribex.common.error.StringPreference;
import com.norribex.common.plates.HighScore;
import com.norribex.common.plates.Plate;
import com.norribex.common.plates.PlateType;

public interface Settings extends AppPreferenceKeys {

    /** Plate list filter values */
    public static final String SHOW_ALL = "show_all";
    /**
     * These exact strings are stored by setViewPlates and recognized by PlateAdapter.setFilter;
     * country filters use the show_country_ prefix instead.
     */
    public static final String SHOW_FOUND = "show_found";
    public static final String SHOW_MISSING = "show_missing";
    public static final String SHOW_BONUS = "show_specialty";

    // Pref Key constants
    public static final StringPreference primaryCountryKey = new StringPreference(
            "primaryCountry", Plate.DEFAULT.getCode());
    /**
     * Defaults to SHOW_ALL when nothing is stored.
     */
    public static final StringPreference viewPlatesKey = new StringPreference(
            "viewPlates", SHOW_ALL);
    /**
     * The default is read from the clock once, when this interface is first initialized in the
     * process. It stays the same value for every read until a start date is saved.
     */
    public static final LongPreference startDateKey = new LongPreference(
            "startDate", System.currentTimeMillis());

    /*
     * ========================================================================
     * Static Classes
     * ========================================================================
     */

    public static class SettingsStore {

        private final PlatformContext appContext;

        SettingsStore(final PlatformContext appContext) {
            this.appContext = appContext;
        }

        public static String getTripKey(final PlateType type) {
            // Example: a type with code t whose country has code c yields trip.c.t, giving one key
            // per plate type.
            return "trip." + type.getCountry().getCode() + "." + type.getCode();
        }

        public static String getBonusScoreKey(final Plate country) {
            return "bonusScore." + country.getCode();
        }

        public static boolean isScoreKey(final String key) {
            // Recognizes keys made by getHighScoreKey and getBonusScoreKey by their prefixes.
            return key.startsWith("highScore.") || key.startsWith("bonusScore.");
        }

        public static String getHighScoreKey(final Plate country) {
            return "highScore." + country.getCode();
        }

        public static String getCountryFilterKey(final Plate country) {
            return "show_country_" + country.getCode();
        }

        /**
         * Inverse of getCountryFilterKey: show_country_ab yields the country whose code is ab, and
         * any other filter yields null. filter must not be null.
         */
        public static Plate parseCountryFilter(final String filter) {
            if (filter.startsWith("show_country_")) {
                return Plate.CountryFinder.forCode(filter.substring("show_country_".length()));
            } else {
                return null;
            }
        }

        public void clearCountryScores() {
            // Only the primary country's two score entries are removed; scores for other countries
            // stay.
            final SharedPreferenceStore store = appContext.getPreferences();
            final Plate country = getPrimaryCountry();

            store.removeKey(getHighScoreKey(country));
            store.removeKey(getBonusScoreKey(country));
        }

        /**
         * Writes both scores under the given country's keys, which need not be the primary
         * country's.
         */
        public void saveCountryScore(final Plate country, final HighScore score) {
            final SharedPreferenceStore store = appContext.getPreferences();
            store.putInt(getBonusScoreKey(country), score.getBonusScore());
            store.putInt(getHighScoreKey(country), score.getHighScore());
        }

        public void setSoundEnabled(final boolean enabled) {
            appContext.getPreferences().putBooleanPreference(enableSound, enabled);
        }

        public HighScore getCountryScore() {
            final SharedPreferenceStore store = appContext.getPreferences();
            // Reads the primary country code directly; scores that were never saved read as 0.
            final Plate country = Plate.CountryFinder.forCode(store.getStringPreference(primaryCountryKey));
            final int highScore = store.getInt(getHighScoreKey(country), 0);
            final int bonusScore = store.getInt(getBonusScoreKey(country), 0);

            final HighScore countryScore = new HighScore(country);
            countryScore.setHighScore(highScore);
            countryScore.setBonusScore(bonusScore);

            return countryScore;
        }

        /*
         * ================================================================================
         * Setters & Getters
         * ================================================================================
         */

        public void setPrimaryCountry(final String primaryCountry) {
            // Stored as given, with no check that the code maps to a country.
            appContext.getPreferences().putStringPreference(primaryCountryKey, primaryCountry);
        }

        public Plate getPrimaryCountry() {
            return Plate.CountryFinder.forCode(getPrimaryCountryCode());
        }

        public void setViewPlates(final String viewPlates) {
            // Stored unvalidated; PlateAdapter.setFilter is what turns unknown values into
            // SHOW_ALL.
            appContext.getPreferences().putStringPreference(viewPlatesKey, viewPlates);
        }

        public String getPrimaryCountryCode() {
            return appContext.getPreferences().getStringPreference(primaryCountryKey);
        }

        public String getViewPlates() {
            return appContext.getPreferences().getStringPreference(viewPlatesKey);
        }

        public boolean isSoundEnabled() {
            return appContext.getPreferences().getBooleanPreference(enableSound);
        }

        public long getStartDate() {
            // Returns the startDateKey default when no start date has been saved.
            return appContext.getPreferences().getLongPreference(startDateKey);
        }

    }

}
