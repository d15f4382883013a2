/*
 * Tests a trip with the USA region as its primary country. One test checks how its counts split
 * primary regular plates from bonus and other-country plates, and the other checks how
 * compareByAge orders trips by creation time.
 */
package com.norribex.common.plates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norribex.common.PlatesScreen;
import com.norribex.common.platetype.usa.UsaRegion;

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


    @Test
    public void countsSplitPrimaryRegularPlatesFromBonusAndOtherCountries() {
        assertEquals(51, trip.getPrimaryNonBonusCount());
        // Every plate beyond the 51 primary regular ones counts toward the bonus total.
        assertEquals(trip.getSize() - 51, trip.getBonusTotal());

        Finds.find(trip, "USA", "OH", "TAXI");
        Finds.find(trip, "CAN", "ON");

        // OH counts as primary, and TAXI and the Canadian ON count as bonus, giving 1 primary and
        // 2 bonus plates for 3 in all.
        assertEquals(3, trip.getTotalFound());
        assertEquals(1, trip.getPrimaryFound());
        assertEquals(2, trip.getBonusFound());

        // Finding a plate again changes no count.
        Finds.find(trip, "USA", "OH");
        assertEquals(3, trip.getTotalFound());
    }

    @Test
    public void compareByAgeIsPositiveWhenTheOtherTripIsLaterEvenMonthsApart() {
        Trip later = new Trip(null, UsaRegion.getInstance());
        trip.setCreatedAt(0L);
        // Thirty days is 2,592,000,000 ms, more than an int holds, so the sign must still come out
        // right for gaps this large.
        later.setCreatedAt(30L * 24 * 60 * 60 * 1000);
        assertTrue(trip.compareByAge(later) > 0);
        assertTrue(later.compareByAge(trip) < 0);
    }
}
