/*
 * Checks which region becomes the primary country for the JVM default locale by setting the
 * default and asking Plate.CountryFinder.forCurrentLocale. The default locale is global state, so
 * the starting one is kept in a field and put back after every test.
 */
package com.norribex.common.plates;

import static org.junit.Assert.assertSame;

import com.norribex.common.PlatesScreen;
import com.norribex.common.platetype.usa.UsaRegion;
import com.norribex.common.region.country.canada.CanadaRegion;
import com.norribex.common.region.country.mexico.MexicoRegion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlateTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static Plate defaultFor(Locale locale) {
        // The finder reads the default locale, so it must be set before the call.
        Locale.setDefault(locale);
        return Plate.CountryFinder.forCurrentLocale();
    }

    @Test
    public void newInstallsPrimaryCountryFollowsTheLocale() {
        Robolectric.buildActivity(PlatesScreen.class).setup();
        assertSame(UsaRegion.getInstance(), defaultFor(Locale.US));
        assertSame(CanadaRegion.getInstance(), defaultFor(Locale.CANADA_FRENCH));
        assertSame(MexicoRegion.getInstance(), defaultFor(new Locale("es", "MX")));
        // Germany matches none of the listed countries and falls back to the USA region.
        assertSame(UsaRegion.getInstance(), defaultFor(Locale.GERMANY));
    }
}
