/*
 * Represents Mexico as a plate region. A single lazily created instance holds a Spanish-Mexico
 * locale and the country code derived from it. It supplies the flag and map drawables, a localized
 * name, and the state plate types that MexicoStates builds. Regions are compared by their
 * localized names, which needs a context to be set beforehand.
 */
package com.norribex.common.region.country.mexico;

import com.norribex.common.PlatformContext;
import com.norribex.common.plates.Plate;
import com.norribex.common.plates.PlateType;
import com.norribex.common.resources.ResourceIds.DrawableIds;
import com.norribex.common.resources.ResourceIds.StringIds;

import java.util.Locale;

public final class MexicoRegion implements Plate {

    private PlatformContext context;
    private final Locale locale;
    private final String countryCode;
    private final int flagResId;

    private MexicoRegion() {
        // Built from the language "es" and the country "MX"; getISO3Country on it gives "MEX",
        // which getCode returns.
        locale = new Locale("es", "MX");
        countryCode = locale.getISO3Country();
        flagResId = DrawableIds.mex_flag;
    }

    public static Plate getInstance() {
        if (instance == null) {
            instance = new MexicoRegion();
        }
        return instance;
    }

    public int compareRegion(Plate plate) {
        return getDisplayName().compareTo(plate.getDisplayName());
    }

    public void setContext(PlatformContext context) {
        this.context = context;
    }

    @Override
    public PlateType[] getPlates() {
        // states is static and is reached here through the singleton, which getInstance creates if
        // it is missing. The array is null until initStates has run.
        return MexicoStates.getInstance().states;
    }

    @Override
    public String getCode() {
        return countryCode;
    }

    @Override
    public int getFlagResId() {
        return flagResId;
    }

    @Override
    public int compareTo(Plate other) {
        return compareRegion(other);
    }


    @Override
    public Locale getLocale() {
        return locale;
    }


    @Override
    public int getMapResId() {
        return DrawableIds.mex_map;
    }

    @Override
    public String getDisplayName() {
        // Calls context.getContext() directly, so a NullPointerException results if setContext was
        // never called.
        return context.getContext().getString(StringIds.countryMex);
    }

    @Override
    public String toString() {
        return getDisplayName();
    }


    public static Plate instance;
}
