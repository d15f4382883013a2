/*
 * One finished trip, identified by its start and end times, with a description, the score and the
 * bonus score. COMPARATOR gives the reverse of the natural order.
 */
package com.norribex.common.plates;

import java.util.Comparator;

public class TripRecord extends ObservableModel
{
	/**
	 * Negates compareByScore, so higher scores sort first: scores 5 and 2 give -3, which becomes 3
	 * and puts the score-5 record ahead.
	 */
	public static final Comparator<TripRecord> COMPARATOR = new Comparator()
	{
		public int compareReversed(TripRecord first, TripRecord second)
		{
			return (first.compareByScore(second) * -1);
		}

		@Override
		public int compare(Object first, Object second)
		{
			return compareReversed((TripRecord)first, (TripRecord)second);
		}
	};

	private final long startTime;
	private final long endTime;
	private final int score;
	private final int bonusScore;
	private String description;

	public TripRecord(long startTime, long endTime, String description, int score, int bonusScore)
	{
		this.startTime = startTime;
		this.endTime = endTime;
		// Null becomes an empty string and other descriptions are trimmed; setDescription stores
		// its argument without this.
		this.description = ((description == null) ? "" : description.trim());
		this.score = score;
		this.bonusScore = bonusScore;
	}

	public int getBonusScore()
	{
		return bonusScore;
	}

	public int compareByScore(TripRecord other)
	{
		int scoreDiff = score - other.score;
		// Orders by score, then by bonus score when scores tie. Scores 2 and 5 give -3; equal
		// scores with bonus scores 4 and 1 give 3.
		return ((scoreDiff == 0) ? bonusScore - other.bonusScore : scoreDiff);
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public int compareTo(Object object)
	{
		return compareByScore((TripRecord)object);
	}

	public int getScore()
	{
		return score;
	}

	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;
		TripRecord other = (TripRecord)o;
		// Only the two times count; description, score and bonus score do not affect equality.
		return (startTime == other.startTime && endTime == other.endTime);
	}

	public long getStartTime()
	{
		return startTime;
	}

	public int hashCode()
	{
		// Folds each long into an int by XORing its high and low halves, then combines the two
		// times with factor 31, using only the fields that equals compares.
		int result = 31 + (int)(startTime ^ (startTime >>> 32));
		result = result * 31 + (int)(endTime ^ (endTime >>> 32));
		return result;
	}
}
