/*
 * Sortable record identified by two ids, with a label and a rank plus index used for ordering.
 * COMPARATOR gives the reverse of the natural order.
 */
package com.norribex.common.plates;

import java.util.Comparator;

public class TripRecord extends ObservableModel
{
	/**
	 * Negates compareByRank, so higher ranks sort first: ranks 5 and 2 give -3, which becomes 3
	 * and puts the rank-5 record ahead.
	 */
	public static final Comparator<TripRecord> COMPARATOR = new Comparator()
	{
		public int compareReversed(TripRecord first, TripRecord second)
		{
			return (first.compareByRank(second) * -1);
		}

		@Override
		public int compare(Object first, Object second)
		{
			return compareReversed((TripRecord)first, (TripRecord)second);
		}
	};

	private final long primaryId;
	private final long secondaryId;
	private final int sortRank;
	private final int sortIndex;
	private String label;

	public TripRecord(long primaryId, long secondaryId, String label, int sortRank, int sortIndex)
	{
		this.primaryId = primaryId;
		this.secondaryId = secondaryId;
		// Null becomes an empty string and other labels are trimmed; setLabel stores its argument
		// without this.
		this.label = ((label == null) ? "" : label.trim());
		this.sortRank = sortRank;
		this.sortIndex = sortIndex;
	}

	public int getSortIndex()
	{
		return sortIndex;
	}

	public int compareByRank(TripRecord other)
	{
		int rankDiff = sortRank - other.sortRank;
		// Orders by rank, then by index when ranks tie. Ranks 2 and 5 give -3; equal ranks with
		// indexes 4 and 1 give 3.
		return ((rankDiff == 0) ? sortIndex - other.sortIndex : rankDiff);
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}

	public long getSecondaryId()
	{
		return secondaryId;
	}

	public int compareTo(Object object)
	{
		return compareByRank((TripRecord)object);
	}

	public int getSortRank()
	{
		return sortRank;
	}

	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;
		TripRecord other = (TripRecord)o;
		// Only the two ids count; label, rank and index do not affect equality.
		return (primaryId == other.primaryId && secondaryId == other.secondaryId);
	}

	public long getPrimaryId()
	{
		return primaryId;
	}

	public int hashCode()
	{
		// Folds each long into an int by XORing its high and low halves, then combines the two ids
		// with factor 31, using only the fields that equals compares.
		int result = 31 + (int)(primaryId ^ (primaryId >>> 32));
		result = result * 31 + (int)(secondaryId ^ (secondaryId >>> 32));
		return result;
	}
}
