/*
 * Best score for one country: a regular count and a bonus count. Each setter fires a change event
 * when the stored value changes.
 */
package com.norribex.common.plates;

public final class HighScore extends ObservableModel
{
	private static final String BONUS_SCORE_KEY = HighScore.class.getSimpleName() + ".bonusScore";
	private static final String HIGH_SCORE_KEY = HighScore.class.getSimpleName() + ".highScore";

	private final Plate country;
	private int bonusScore = 0;
	private int highScore = 0;

	public HighScore(Plate country)
	{
		this.country = country;
	}

	public int getBonusScore()
	{
		return this.bonusScore;
	}

	public int compareByCountry(HighScore other)
	{
		return this.country.compareTo(other.country);
	}

	public void setBonusScore(int score)
	{
		// Negative values are stored as 0, so -3 becomes 0.
		int actual = ((score < 0) ? 0 : score);
		int before = this.bonusScore;
		this.bonusScore = actual;
		fireChange(BONUS_SCORE_KEY, before, this.bonusScore);
	}

	public Plate getCountry()
	{
		return this.country;
	}

	public void setHighScore(int score)
	{
		// Same clamp as the bonus score: negative input stores 0.
		int actual = ((score < 0) ? 0 : score);
		int before = this.highScore;
		this.highScore = actual;
		fireChange(HIGH_SCORE_KEY, before, this.highScore);
	}

	public int getHighScore()
	{
		return this.highScore;
	}

	public int compareTo(Object object)
	{
		return compareByCountry((HighScore)object);
	}

	public boolean equals(Object object)
	{
		boolean result = false;
		if(object != null && getClass().equals(object.getClass()))
		{
			HighScore other = (HighScore)object;
			// The country is compared by identity, so two scores match only when they share the
			// same country object.
			result = this.country == other.country && this.bonusScore == other.bonusScore && this.highScore == other.highScore;
		}
		return result;
	}

	public int hashCode()
	{
		// Uses the same fields as equals, so equal scores share a hash.
		return this.country.hashCode() + this.bonusScore + this.highScore;
	}
}
