package com.norribex.common.plates;

import static org.junit.Assert.assertEquals;

import com.norribex.common.PlatesScreen;
import com.norribex.common.platetype.usa.UsaRegion;
import com.norribex.common.region.country.canada.CanadaRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripTest {

    private Trip trip;

    @Before
    public void start() {
        // The screen gives the plates their names, which the trip sorts by.
        Robolectric.buildActivity(PlatesScreen.class).setup();
        trip = new Trip(null, UsaRegion.getInstance());
    }

    private void find(Plate country, String code) {
        for (PlateType plate : Trip.ALL_PLATES) {
            if (plate.getCountry() == country && plate.getCode().equals(code)) {
                trip.setPlateFound(plate, true);
            }
        }
    }

    @Test
    public void countsSplitPrimaryRegularPlatesFromBonusAndOtherCountries() {
        assertEquals(51, trip.getPrimaryNonBonusCount());
        assertEquals(trip.getSize() - 51, trip.getRemainingCount());

        find(UsaRegion.getInstance(), "OH");
        find(UsaRegion.getInstance(), "TAXI");
        find(CanadaRegion.getInstance(), "ON");

        assertEquals(3, trip.getTotalFound());
        assertEquals(1, trip.getPrimaryFound());
        assertEquals(2, trip.getBonusFound());

        // Finding a plate again changes no count.
        find(UsaRegion.getInstance(), "OH");
        assertEquals(3, trip.getTotalFound());
    }
}
