/*
 * Checks the trip history store on a fresh install. It starts empty, and a saved record reads back
 * with every field intact. A second record with the same start time leaves the first in place
 * rather than adding a row or replacing it.
 */
package com.norribex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norribex.common.plates.TripRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryStoreTest {

    @Test
    public void keepsWhatItSavesAndOneRecordPerStartDate() {
        // Built on the Robolectric application context alone; no screen is needed.
        HistoryStore store = new HistoryStore(RuntimeEnvironment.getApplication());
        // A fresh Robolectric application has no stored history, so the list starts empty.
        assertTrue(store.loadGames().isEmpty());

        store.saveGame(new TripRecord(1000L, 5000L, "Coast trip", 12, 4));
        // Same start time of 1000 as the record above; the assertions below show the first record
        // is the one kept.
        store.saveGame(new TripRecord(1000L, 9000L, "Same start", 20, 0));
        List<TripRecord> games = store.loadGames();

        assertEquals(1, games.size());
        TripRecord game = games.get(0);
        assertEquals(1000L, game.getStartTime());
        assertEquals(5000L, game.getEndTime());
        assertEquals("Coast trip", game.getDescription());
        assertEquals(12, game.getScore());
        assertEquals(4, game.getBonusScore());
    }
}
