/*
 * Represents Canada as a plate region through a single lazily created instance. It reports the
 * country code, the flag and map drawables, the Canadian French locale and a localized name. Its
 * plate types come from the CanadaProvinces singleton, and regions are ordered by their localized
 * names, so a context must be set first.
 */
package com.norribex.common.region.country.canada;

import com.norribex.common.PlatformContext;
import com.norribex.common.plates.Plate;
import com.norribex.common.plates.PlateType;
import com.norribex.common.resources.ResourceIds.DrawableIds;
import com.norribex.common.resources.ResourceIds.StringIds;

import java.util.Locale;

public final class CanadaRegion implements Plate {

    private PlatformContext context;
    private final String countryCode;
    private final int flagResId;

    private CanadaRegion() {
        // CANADA_FRENCH carries the country CA, so this yields "CAN"; the language part plays no
        // role in the code.
        countryCode = Locale.CANADA_FRENCH.getISO3Country();
        flagResId = DrawableIds.can_flag;
    }

    public static Plate getInstance() {
        if (instance == null) {
            instance = new CanadaRegion();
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
        // Null until initProvinces has run on the CanadaProvinces singleton; calling getInstance
        // here also creates that singleton if it is absent.
        return CanadaProvinces.getInstance().provinces;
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
        return Locale.CANADA_FRENCH;
    }


    @Override
    public int getMapResId() {
        return DrawableIds.can_map;
    }

    @Override
    public String getDisplayName() {
        // Goes straight through context.getContext(), so setContext must have been called, or this
        // throws a NullPointerException.
        return context.getContext().getString(StringIds.countryCan);
    }

    @Override
    public String toString() {
        return getDisplayName();
    }



    public static Plate instance;

}
