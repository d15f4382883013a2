/*
 * Fixed list of supported countries. Its order sets the order of Trip.ALL_PLATES and which country
 * wins ties in locale matching.
 */
package com.norribex.common.plates;

import com.norribex.common.region.country.canada.CanadaRegion;
import com.norribex.common.region.country.mexico.MexicoRegion;
import com.norribex.common.platetype.usa.UsaRegion;

public final class PlateCatalog
{
	public static final Plate[] COUNTRIES =
			{
					UsaRegion.getInstance(),
					CanadaRegion.getInstance(),
					MexicoRegion.getInstance()
			};
}
