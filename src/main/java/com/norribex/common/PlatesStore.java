/*
 * Keeps the current Trip in step with stored preferences and tracks the best score for the primary
 * country. createTrip must run before any preference change arrives, since
 * onSharedPreferenceChanged uses the trip. Each call to createTrip replaces the trip. When
 * an earlier trip exists, it is first scored against the high score and its stored plate states
 * are dropped. This object listens to the trip and writes each found flag to preferences. A change
 * to the primary country key or a score key rebuilds the HighScore and fires HIGH_SCORE_KEY.
 */
package com.norribex.common;

import android.content.SharedPreferences;

import com.norribex.common.plates.HighScore;
import com.norribex.common.plates.ObservableModel;
import com.norribex.common.plates.Plate;
import com.norribex.common.plates.PlateStatus;
import com.norribex.common.plates.PlateType;
import com.norribex.common.plates.Trip;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PlatesStore extends ObservableModel implements SharedPreferences.OnSharedPreferenceChangeListener, PropertyChangeListener
{
	/**
	 * Property name used when onSharedPreferenceChanged replaces the score object.
	 */
	public static final String HIGH_SCORE_KEY = PlatesStore.class.getSimpleName() + ".highScore";

	private final Settings.SettingsStore scoreStorage;
	private final PlatformContext app;
	private HighScore score;
	private Trip collection;

	PlatesStore(PlatformContext app)
	{
		this.app = app;
		this.scoreStorage = new Settings.SettingsStore(app);
		// From here on, every preference change reaches onSharedPreferenceChanged.
		this.app.getPreferences().registerListener(this);
	}

	private void saveTrip(Trip trip)
	{
		// Only a strictly greater count replaces the record. With a stored 12, a trip with 12
		// primary plates keeps the old score, while 13 saves a new one that carries the trip's
		// bonus count.
		if(trip.getPrimaryFound() > getScore().getHighScore())
		{
			Plate primary = trip.getPrimaryCountry();
			score = new HighScore(primary);
			score.setHighScore(trip.getPrimaryFound());
			score.setBonusScore(trip.getBonusFound());
			scoreStorage.saveCountryScore(primary, score);
		}
		app.getPreferences().putLongPreference(Settings.startDateKey, System.currentTimeMillis());
		// Drop the stored plate states of the finished trip
		for(String key : app.getPreferences().getAllKeys())
		{
			if(key.startsWith("trip."))
				app.getPreferences().removeKey(key);
		}
	}

	/**
	 * Returns 0 only for the same instance; any other store is logged and ordered before.
	 */
	public int compareStore(PlatesStore other)
	{
		if(this == other)
			return 0;
		else
		{
			app.getLogger().warn("More than one PlatesStore found");
			return -1;
		}
	}

	HighScore getScore()
	{
		// Loaded lazily on first use, then cached until a trip beats it or a preference change
		// rebuilds it.
		if(this.score == null)
			this.score = scoreStorage.getCountryScore();
		return score;
	}

	Trip createTrip()
	{
		// first is true only on the very first call, so stored found flags are restored once;
		// later calls start an empty trip after saving the old one.
		boolean first = (this.collection == null);
		Trip trip = this.collection;
		this.collection = new Trip();
		if(!first)
		{
			trip.removeListener(this);
			saveTrip(trip);
		}
		Plate primary = Plate.CountryFinder.forCode(scoreStorage.getPrimaryCountryCode());
		collection.setPrimaryCountry(primary);
		collection.setCreatedAt(scoreStorage.getStartDate());
		for(PlateType plate : Trip.ALL_PLATES)
		{
			boolean found = first && app.getPreferences().getBoolean(Settings.SettingsStore.getTripKey(plate), false);
			if(found)
				collection.setPlateFound(plate, true);
		}
		// Added after the restore loop, so restoring flags does not write them back to
		// preferences.
		collection.addListener(this);
		return collection;
	}

	public int compareTo(Object object)
	{
		return compareStore((PlatesStore)object);
	}

	public void onSharedPreferenceChanged(SharedPreferences preferences, String key)
	{
		Plate primary = scoreStorage.getPrimaryCountry();
		boolean change = false;
		if(Settings.primaryCountryKey.getKey().equals(key))
		{
			collection.setPrimaryCountry(primary);
			// Rebuild when there is no score yet or it belongs to another country.
			change = (score == null || !score.getCountry().equals(primary));
		}
		else if(Settings.SettingsStore.isScoreKey(key))
			change = true;
		if(change)
		{
			HighScore before = this.score;
			// Scores are read straight from preferences, with 0 for missing keys.
			int score = app.getPreferences().getInt(Settings.SettingsStore.getHighScoreKey(primary), 0);
			int bonus = app.getPreferences().getInt(Settings.SettingsStore.getBonusScoreKey(primary), 0);
			this.score = new HighScore(primary);
			this.score.setHighScore(score);
			this.score.setBonusScore(bonus);
			// No event fires when the rebuilt score equals the old one in country, high score and
			// bonus.
			fireChange(HIGH_SCORE_KEY, before, this.score);
		}
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		final String key = event.getPropertyName();
		if(Trip.STATUS_KEY.equals(key))
		{
			// Trip forwards status events unchanged, so the source is the PlateStatus itself.
			PlateStatus status = (PlateStatus)event.getSource();
			// A found plate is stored as true; a cleared plate has its key removed, so a missing
			// key reads as not found.
			if((Boolean)event.getNewValue())
				app.getPreferences().putBoolean(Settings.SettingsStore.getTripKey(status.getPlate()), true);
			else
				app.getPreferences().removeKey(Settings.SettingsStore.getTripKey(status.getPlate()));
		}
	}
}
