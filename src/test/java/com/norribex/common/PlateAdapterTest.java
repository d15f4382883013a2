/*
 * Exercises the plate list adapter against a trip whose primary country is the United States. It
 * checks how rows map to country header rows (view type 0) and plate rows (view type 1), and how
 * fast-scroll sections and country positions line up with them. It also checks how each show
 * filter shrinks the list. setCollection loads the trip; the show methods and setFilter then pick
 * which rows appear.
 */
package com.norribex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.norribex.common.plates.PlateStatus;
import com.norribex.common.plates.Finds;
import com.norribex.common.plates.Trip;
import com.norribex.common.platetype.usa.UsaRegion;
import com.norribex.common.region.country.canada.CanadaRegion;
import com.norribex.common.region.country.mexico.MexicoRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlateAdapterTest {

    private PlateAdapter adapter;
    private Trip trip;

    @Before
    public void start() {
        // The screen is built only to give the adapter a working context and resources.
        PlatesScreen screen = Robolectric.buildActivity(PlatesScreen.class).setup().get();
        adapter = new PlateAdapter(screen, new PlatformContext(screen, new Logger(PlateAdapterTest.class)));
        trip = new Trip(null, UsaRegion.getInstance());
    }


    /**
     * Valid only for plate rows; a header row holds a PlateAdapter.Section and fails the cast.
     */
    private String plateAt(int position) {
        return ((PlateStatus) adapter.getItem(position)).getPlate().getCode();
    }

    /**
     * Maps a row to its fast-scroll section index, then to that section's label.
     */
    private String section(int position) {
        return adapter.getSections()[adapter.getSectionForPosition(position)].toString();
    }

    @Test
    public void showAllMapsRowsToCountryHeadersAndPlates() {
        adapter.setCollection(trip);

        // Three country header rows plus 153 plates: 107 US, 13 Canadian and 33 Mexican, as the
        // header positions below show.
        assertEquals(3 + 153, adapter.getCount());
        assertEquals(0, adapter.getItemViewType(0));
        assertSame(UsaRegion.getInstance(), ((PlateAdapter.Section) adapter.getItem(0)).getCountry());
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals("AL", plateAt(1));
        // Row 0 is the US header and rows 1 to 107 its plates, so Canada's header lands at 1 + 107
        // = 108.
        assertEquals(108, adapter.getPositionForCountry(CanadaRegion.getInstance()));
        assertEquals(0, adapter.getItemViewType(108));
        assertEquals("AB", plateAt(109));
        // Canada's 13 plates fill rows 109 to 121, which puts Mexico's header at 122 and its 33
        // plates at 123 to 155.
        assertEquals(122, adapter.getPositionForCountry(MexicoRegion.getInstance()));
        assertEquals("ZA", plateAt(155));
        // Fast scroll names the section of getSections at or above the row.
        assertEquals("Canada", section(108));
        // Plate rows take a letter section from their code, while header rows take the country
        // name.
        assertEquals("A", section(109));
        assertEquals("Z", section(155));
        // Round trip: the section found for a header row leads back to that same row.
        assertEquals(108, adapter.getPositionForSection(adapter.getSectionForPosition(108)));
    }

    @Test
    public void filtersMapRowsToTheMatchingPlatesOnly() {
        Finds.find(trip, "USA", "OH");
        Finds.find(trip, "CAN", "ON");
        adapter.setCollection(trip);

        adapter.showFound();
        // Rows are the US header, OH, the Canada header and ON; Mexico has no found plates, so it
        // gets no header.
        assertEquals(4, adapter.getCount());
        assertEquals("OH", plateAt(1));
        assertEquals(0, adapter.getItemViewType(2));
        assertEquals("ON", plateAt(3));
        // With one header and one plate per country, sections run header, letter, header, letter,
        // so row 3 (ON) is section 3.
        assertEquals(3, adapter.getSectionForPosition(3));
        // -1 marks a country with no header among the current rows.
        assertEquals(-1, adapter.getPositionForCountry(MexicoRegion.getInstance()));

        adapter.showMissing();
        // All three headers stay, and 153 plates less the two found leaves 151.
        assertEquals(3 + 151, adapter.getCount());
        adapter.showSpecialty();
        assertEquals(1 + 56, adapter.getCount());
        adapter.showCountry(MexicoRegion.getInstance());
        assertEquals(1 + 33, adapter.getCount());
        // With only Mexico shown, its header is the first row.
        assertEquals(0, adapter.getPositionForCountry(MexicoRegion.getInstance()));
    }

    @Test
    public void unknownOrEmptyFilterShowsAll() {
        // An unrecognized name, an empty string and null each fall back to showing every row: 3 +
        // 153 = 156.
        for (String filter : new String[] {"show_nothing", "", null}) {
            adapter.setFilter(filter);
            adapter.setCollection(trip);
            assertEquals(filter, 156, adapter.getCount());
        }
        // Canada's country filter gives one header and its 13 plates.
        adapter.setFilter("show_country_CAN");
        adapter.setCollection(trip);
        assertEquals(1 + 13, adapter.getCount());
    }
}
