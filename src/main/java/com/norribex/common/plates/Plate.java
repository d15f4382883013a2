/*
 * A country whose plates can be collected, with lookups that pick a country from the device locale
 * or from a stored code. DEFAULT is fixed once, from the locale in effect when the interface is
 * first used.
 */
package com.norribex.common.plates;

import com.norribex.common.platetype.usa.UsaRegion;
import com.norribex.common.util.ResourceHelper;

import java.util.Locale;

public interface Plate extends Comparable<Plate>
{
	Plate DEFAULT = CountryFinder.forCurrentLocale();

	PlateType[] getPlates();

	String getCode();

	int getFlagResId();

	Locale getLocale();

	int getMapResId();

	String getDisplayName();

	public static class CountryFinder
	{
		/**
		 * An exact locale match returns at once. Otherwise the first same-language entry is kept,
		 * and it is replaced by the first entry that also shares the country. For example, with
		 * current en_GB and catalog locales en_US then en_CA, en_US is chosen; with no language
		 * match at all, UsaRegion.instance is used.
		 */
		static Plate forCurrentLocale()
		{
			Locale current = Locale.getDefault();
			Plate best = null;
			boolean languageFound = false;
			boolean countryFound = false;
			for(Plate attempt : PlateCatalog.COUNTRIES)
			{
				Locale country = attempt.getLocale();
				if(country.equals(current))
					return attempt;
				else
				{
					if(current.getLanguage().equals(country.getLanguage()))
					{
						if(!languageFound)
						{
							best = attempt;
							languageFound = true;
						}
						if(current.getCountry().equals(country.getCountry()))
						{
							if(!countryFound)
							{
								best = attempt;
								countryFound = true;
							}
							if(current.getVariant().equals(country.getVariant()))
								return attempt;
						}
					}
				}
			}
			return ((best == null) ? UsaRegion.instance : best);
		}

		public static Plate forCode(String code)
		{
			// An empty code and an unknown code both fall back to DEFAULT.
			if(ResourceHelper.isEmpty(code))
				return Plate.DEFAULT;
			else
			{
				for(Plate country : PlateCatalog.COUNTRIES)
				{
					if(country.getCode().equals(code))
						return country;
				}
			}
			return Plate.DEFAULT;
		}
	}
}
