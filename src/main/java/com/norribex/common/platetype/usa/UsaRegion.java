/*
 * Describes the United States as a plate region. A single lazily created instance reports the
 * country code, the flag and map drawables, the US locale, a localized name and the plate types
 * that UsaStates has built. Regions sort by their localized names, so setContext must run before
 * getDisplayName, compareTo or toString is used.
 */
package com.norribex.common.platetype.usa;

import com.norribex.common.PlatformContext;
import com.norribex.common.plates.Plate;
import com.norribex.common.plates.PlateType;
import com.norribex.common.resources.ResourceIds.DrawableIds;
import com.norribex.common.resources.ResourceIds.StringIds;
import com.norribex.common.util.ResourceHelper;

import java.util.Locale;

public final class UsaRegion implements Plate {

    private PlatformContext context;
    private final String countryCode;
    private final int flagResId;

    private UsaRegion() {
        // Locale.US yields "USA" here, and the code stays fixed for the life of the singleton.
        countryCode = Locale.US.getISO3Country();
        flagResId = DrawableIds.usa_flag;
    }

    /**
     * Creates the region on the first call and returns that same object afterwards. Every state
     * entry built in UsaStates calls this, so building the states also creates the region.
     */
    public static Plate getInstance() {
        if (instance == null) {
            instance = new UsaRegion();
        }
        return instance;
    }

    public int compareRegion(Plate plate) {
        // Uses plain String.compareTo on the localized names, so the order is case-sensitive and
        // goes by UTF-16 code units, not by locale-aware collation.
        return getDisplayName().compareTo(plate.getDisplayName());
    }

    public void setContext(PlatformContext context) {
        this.context = context;
    }

    @Override
    public PlateType[] getPlates() {
        // Returns the static array that UsaStates.initStates fills, which is null until that
        // method has run.
        return UsaStates.states;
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
        return Locale.US;
    }


    @Override
    public int getMapResId() {
        return DrawableIds.usa_map;
    }

    @Override
    public String getDisplayName() {
        // The name is looked up on every call through the context handed to setContext, so it
        // follows the current resources.
        return ResourceHelper.getString(context, StringIds.countryUsa);
    }

    @Override
    public String toString() {
        return getDisplayName();
    }



    public static Plate instance;

}
