/*
 * Holds one PlateStatus for every plate of every country, plus a running count of found plates per
 * country. The statuses are kept sorted with the primary country's plates first. The trip listens
 * to each status, adjusts the counts on every flip and re-sends the same event to its own
 * listeners. Primary counts leave out the primary country's bonus plates, and getBonusFound is
 * everything else that was found.
 */
package com.norribex.common.plates;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Trip extends ObservableModel implements PropertyChangeListener, Iterable<PlateStatus>
{
	public static final String STATUS_KEY = PlateStatus.STATUS_KEY;

	public static final String PRIMARY_COUNTRY_KEY = Trip.class.getSimpleName() + ".primaryCountry";
	public static final List<PlateType> ALL_PLATES;

	/**
	 * Built once in catalog order and shared by all trips, so every trip holds the same plate
	 * objects.
	 */
	static
	{
		List<PlateType> all = new ArrayList<PlateType>();
		for(Plate country : PlateCatalog.COUNTRIES)
			all.addAll(Arrays.asList(country.getPlates()));
		ALL_PLATES = Collections.unmodifiableList(all);
	}

	private long savedAt;
	/**
	 * Reads the primary country at compare time, so the list must be sorted again whenever it
	 * changes.
	 */
	private final Comparator<PlateStatus> plateOrder = new Comparator()
	{
		public int comparePlates(PlateStatus first, PlateStatus second)
		{
			Plate primary = getPrimaryCountry();
			Plate country1 = first.getPlate().getCountry();
			Plate country2 = second.getPlate().getCountry();
			if(country1 == country2)
				return first.getPlate().compareByPriority(second.getPlate());
			else
			{
				// Plates of the primary country always sort first
				if(country1 == primary)
					return -1000;
				else
				{
					if(country2 == primary)
						return 1000;
					else
						return country1.compareTo(country2);
				}
			}
		}

		public int compare(Object first, Object second)
		{
			return comparePlates((PlateStatus)first, (PlateStatus)second);
		}
	};

	/**
	 * -1 marks the primary bonus total as not yet counted; setPrimaryCountry resets it to -1.
	 */
	private int primaryBonusTotal = -1;
	private int primaryBonusFound = 0;
	private long createdAt = System.currentTimeMillis();
	private Plate primaryCountry;
	private final List<PlateStatus> statuses;
	private final List<PlateStatus> bonusPlates;
	private final Map<Plate, Integer> countsByCountry;

	public Trip()
	{
		this(null, Plate.DEFAULT);
	}

	public Trip(Map<PlateType, Boolean> data, Plate current)
	{
		this.statuses = new ArrayList<PlateStatus>(ALL_PLATES.size());
		this.bonusPlates = new ArrayList<PlateStatus>();
		this.countsByCountry = new HashMap<Plate, Integer>(PlateCatalog.COUNTRIES.length);
		this.primaryCountry = ((current == null) ? Plate.DEFAULT : current);
		boolean noData = (data == null || data.isEmpty());
		for(PlateType plate : ALL_PLATES)
		{
			// Plates missing from data start as not found.
			boolean found = (!noData && data.containsKey(plate)) ? data.get(plate) : false;
			PlateStatus status = new PlateStatus(plate, found);
			status.addListener(this);
			statuses.add(status);
			if(plate.isBonus())
				bonusPlates.add(status);
			Plate country = status.getPlate().getCountry();
			// Every country with at least one plate gets an entry starting at 0, so later
			// increments find a value.
			if(!countsByCountry.containsKey(country))
				countsByCountry.put(country, 0);
			if(found)
				countsByCountry.put(country, countsByCountry.get(country) + 1);
		}
		Collections.sort(statuses, plateOrder);
	}

	private int countPrimaryBonus()
	{
		if(primaryBonusTotal == -1)
		{
			primaryBonusTotal = 0;
			for(PlateStatus status : bonusPlates)
			{
				if(status.getPlate().getCountry().equals(primaryCountry))
					++primaryBonusTotal;
			}
		}
		return primaryBonusTotal;
	}

	private int countPrimaryBonusFound()
	{
		// Recounted on every call; the field keeps the last result for toString.
		primaryBonusFound = 0;
		for(PlateStatus status : bonusPlates)
		{
			PlateType plate = status.getPlate();
			if(status.isFound() && plate.getCountry().equals(primaryCountry))
				++primaryBonusFound;
		}
		return primaryBonusFound;
	}

	public int getBonusFound()
	{
		// For example, 10 found in total with 6 primary regular plates gives 4: bonus plates plus
		// other countries.
		return (getTotalFound() - getPrimaryFound());
	}

	public int compareByAge(Trip other)
	{
		// Positive when the other trip was created later.
		return Long.compare(other.createdAt, createdAt);
	}

	public int compareTo(Object object)
	{
		return compareByAge((Trip)object);
	}

	public PlateStatus getStatus(int index)
	{
		return statuses.get(index);
	}

	public void setSavedAt(long savedAt)
	{
		this.savedAt = savedAt;
	}

	public int getBonusTotal()
	{
		// Counts every plate of every country minus the primary country's regular plates. With 120
		// plates in all and a primary country with 60 plates, 9 of them bonus, the result is 120 -
		// 51 = 69.
		return (getSize() - getPrimaryNonBonusCount());
	}

	public void setCreatedAt(long createdAt)
	{
		this.createdAt = createdAt;
	}

	public long getSavedAt()
	{
		return savedAt;
	}

	public void setPrimaryCountry(Plate country)
	{
		// Compared by identity; passing the current country does no sorting and fires no event.
		if(this.primaryCountry != country)
		{
			this.primaryBonusTotal = -1;
			Plate before = this.primaryCountry;
			this.primaryCountry = country;
			Collections.sort(statuses, plateOrder);
			fireChange(PRIMARY_COUNTRY_KEY, before, this.primaryCountry);
		}
	}

	public void setPlateFound(PlateType plate, boolean found)
	{
		for(PlateStatus status : statuses)
		{
			// Matched by identity; setFound fires through this trip's propertyChange, which
			// updates the counts.
			if(plate == status.getPlate())
				status.setFound(found);
		}
	}

	public int getTotalFound()
	{
		int result = 0;
		for(int count : countsByCountry.values())
			result += count;
		return result;
	}

	public int getSize()
	{
		return statuses.size();
	}

	public Plate getPrimaryCountry()
	{
		return this.primaryCountry;
	}

	public int getPrimaryFound()
	{
		// The primary found count includes its bonus plates, so these are subtracted: 14 found
		// with 2 bonus gives 12.
		return countsByCountry.get(this.primaryCountry) - countPrimaryBonusFound();
	}

	public int getPrimaryNonBonusCount()
	{
		return (primaryCountry.getPlates().length - countPrimaryBonus());
	}

	public Iterator<PlateStatus> iterator()
	{
		return new Iterator<PlateStatus>()
		{
			// Iterates a snapshot copy, so sorting again after a country change does not disturb a
			// running loop.
			private final List<PlateStatus> remaining = new ArrayList<PlateStatus>(statuses);
			private final int size = remaining.size();
			private int index = 0;

			public PlateStatus nextStatus()
			{
				return remaining.get(index++);
			}

			public boolean hasNext()
			{
				return index < size;
			}

			public PlateStatus next()
			{
				return nextStatus();
			}

			public void remove()
			{
				throw new UnsupportedOperationException();
			}
		};
	}

	public void clearFound()
	{
		// Clears the found flag of every status. Each change updates the counts and reaches the
		// listeners one by one.
		for(PlateStatus status : statuses)
		{
			if(status.isFound())
				status.setFound(false);
		}
	}

	public long getCreatedAt()
	{
		return createdAt;
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		Object object = event.getSource();
		if(object instanceof PlateStatus)
		{
			PlateStatus status = (PlateStatus)object;
			Plate country = status.getPlate().getCountry();
			// Adjusts the count by one in the direction of the flip; this stays right because
			// setFound fires only on a real change.
			if(status.isFound())
				countsByCountry.put(country, countsByCountry.get(country) + 1);
			else
				countsByCountry.put(country, countsByCountry.get(country) - 1);
			// Passes on the original event, so listeners receive the PlateStatus as its source.
			PropertyChangeListener[] listeners = getListeners();
			for(PropertyChangeListener listener : listeners)
				listener.propertyChange(event);
		}
	}

	public String toString()
	{
		// getPrimaryFound runs first in the concatenation and refreshes primaryBonusFound before
		// it is read.
		return "Primary country = " + primaryCountry.getDisplayName() +
				", Primary country plates found = " + getPrimaryFound() +
				", Bonus country plates found = " + getBonusFound() +
				", Specialty plates found = " + primaryBonusFound;
	}
}
