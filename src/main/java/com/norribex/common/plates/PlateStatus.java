/*
 * Found flag for one plate within a trip. setFound fires STATUS_KEY with Boolean values, and only
 * when the flag actually flips.
 */
package com.norribex.common.plates;

public final class PlateStatus extends ObservableModel
{
	public static final String STATUS_KEY = PlateStatus.class.getSimpleName() + ".status";

	private final PlateType plate;
	private boolean found;

	public PlateStatus(PlateType plate, boolean found)
	{
		this.plate = plate;
		this.found = found;
	}

	public int compareByPlate(PlateStatus other)
	{
		// Order follows the plate's country, then regular before bonus, then name.
		return plate.compareByPriority(other.plate);
	}

	public PlateType getPlate()
	{
		return plate;
	}

	public void setFound(boolean found)
	{
		boolean before = this.found;
		this.found = found;
		fireChange(STATUS_KEY, before, this.found);
	}

	public boolean isFound()
	{
		return found;
	}

	public int compareTo(Object object)
	{
		return compareByPlate((PlateStatus)object);
	}

	public String toString()
	{
		return (this.plate.getName() + '=' + this.found);
	}
}
