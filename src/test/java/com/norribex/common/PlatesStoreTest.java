/*
 * Checks the plate store's scoring against the same preferences file the screen uses. Creating the
 * next trip finishes the current one, and that trip replaces the stored high score only when it
 * beats it. Changing the primary country through the settings store moves the open trip and the
 * score to that country and fires one change event.
 */
package com.norribex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import com.norribex.common.plates.HighScore;
import com.norribex.common.plates.Finds;
import com.norribex.common.plates.Trip;
import com.norribex.common.region.country.canada.CanadaRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatesStoreTest {

    private PlatformContext app;
    private SharedPreferences preferences;

    @Before
    public void start() {
        // A running screen supplies the context and the preferences file the store reads.
        PlatesScreen screen = Robolectric.buildActivity(PlatesScreen.class).setup().get();
        app = new PlatformContext(screen, new Logger(PlatesStoreTest.class));
        preferences = screen.getSharedPreferences("com.norribex.common", 0);
    }


    @Test
    public void onlyAStrictlyHigherCountReplacesTheHighScore() {
        // Seeds a stored US high score of 2 with no bonus key.
        preferences.edit().putInt("highScore.USA", 2).commit();
        PlatesStore store = new PlatesStore(app);

        Trip trip = store.createTrip();
        // OH and UT are primary finds and TAXI is a bonus find, going by the scores asserted
        // below.
        Finds.find(trip, "USA", "OH", "UT", "TAXI");
        // Creating a new trip scores the previous one; its 2 primary finds only tie the stored 2,
        // so nothing changes, and its bonus find is not taken either.
        trip = store.createTrip();
        assertEquals(2, store.getScore().getHighScore());
        assertEquals(0, store.getScore().getBonusScore());

        Finds.find(trip, "USA", "OH", "UT", "TX", "TAXI");
        store.createTrip();
        // Three primary finds beat 2, so the record becomes 3, along with that trip's 1 bonus
        // find.
        assertEquals(3, store.getScore().getHighScore());
        assertEquals(1, store.getScore().getBonusScore());
        // The new high score is written back to preferences.
        assertEquals(3, preferences.getInt("highScore.USA", 0));
    }

    @Test
    public void primaryCountryChangeRebuildsTheScoreForTheNewCountry() {
        preferences.edit().putInt("highScore.CAN", 4).putInt("bonusScore.CAN", 1).commit();
        PlatesStore store = new PlatesStore(app);
        Trip trip = store.createTrip();
        List<Object> scores = new ArrayList<>();
        // Records the new value carried by each change event the store fires.
        store.addListener(event -> scores.add(event.getNewValue()));

        // A separate settings store that writes the primary country still reaches this store and
        // its open trip.
        new Settings.SettingsStore(app).setPrimaryCountry("CAN");

        assertSame(CanadaRegion.getInstance(), trip.getPrimaryCountry());
        HighScore score = store.getScore();
        assertSame(CanadaRegion.getInstance(), score.getCountry());
        assertEquals(4, score.getHighScore());
        assertEquals(1, score.getBonusScore());
        // Exactly one event fires, and it carries the rebuilt score object.
        assertEquals(1, scores.size());
        assertSame(score, scores.get(0));
    }
}
