/*
 * Base for one kind of plate: name and image resource ids, a code, its country and a bonus flag.
 * Plates order by country, then regular before bonus, then by display name. getName resolves the
 * name through context, so context must be set by the constructor or setContext before names are
 * needed.
 */
package com.norribex.common.plates;

import com.norribex.common.PlatformContext;

public abstract class PlateType implements Comparable
{
	private String code = null;
	private Plate country = null;
	private int nameResId = 0;
	private int plateResId = 0;
	private boolean bonus = false;

	public PlatformContext context;

	protected PlateType()
	{
	}

	protected PlateType(int nameResId, String code, int plateResId, Plate country, PlatformContext app)
	{
		this(nameResId, code, plateResId, country, false, app);
	}

	protected PlateType(int nameResId, String code, int plateResId, Plate country, boolean bonus, PlatformContext app)
	{
		this.nameResId = nameResId;
		this.code = code;
		this.plateResId = plateResId;
		this.country = country;
		this.bonus = bonus;
		this.context = app;
	}

	public int compareByPriority(PlateType other)
	{
		// Country order decides first. Within one country, a regular plate sorts before a bonus
		// one, and two plates of the same kind compare by localized name.
		int result = country.compareTo(other.country);
		if(result == 0)
		{
			if(bonus == other.bonus)
				return getName().compareTo(other.getName());
			else
				return (bonus ? 1 : -1);
		}
		return result;
	}

	public String getCode()
	{
		return code;
	}

	public void setContext(PlatformContext app)
	{
		this.context = app;
	}

	public Plate getCountry()
	{
		return country;
	}

	public String getName()
	{
		// Throws if context is null; the no-argument constructor leaves it unset.
		return context.getAppContext().getString(nameResId);
	}

	public int compareTo(Object object)
	{
		return compareByPriority((PlateType)object);
	}

	public int getPlateResId()
	{
		return plateResId;
	}

	public boolean isBonus()
	{
		return bonus;
	}

	public String toString()
	{
		return getName();
	}
}
