/*
 * Builds Canada's plate types. The getInstance singleton carries the context, and initProvinces
 * fills that singleton's provinces array with 13 entries whose parent is the CanadaRegion
 * singleton. CanadaRegion.getPlates reads that array, so it returns null until initProvinces has
 * run on the singleton.
 */
package com.norribex.common.region.country.canada;

import com.norribex.common.PlatformContext;
import com.norribex.common.plates.PlateType;
import com.norribex.common.resources.ResourceIds.DrawableIds;
import com.norribex.common.resources.ResourceIds.StringIds;

public final class CanadaProvinces extends PlateType {

    /**
     * An instance field, not a static one: only the array on the getInstance object is what
     * CanadaRegion.getPlates returns.
     */
    PlateType[] provinces;

    private CanadaProvinces() {
        super();
    }

    private CanadaProvinces(int nameResId, String plateCode, int plateResId, PlatformContext context) {
        // Every entry links to the one CanadaRegion object, creating it on first use.
        super(nameResId, plateCode, plateResId, CanadaRegion.getInstance(), context);
    }

    public static CanadaProvinces getInstance() {
        if (instance == null) {
            instance = new CanadaProvinces();
        }
        return instance;
    }


    public void initProvinces() {
        // Reads instance.context, so getInstance must have run and a context must be set first.
        // Each call replaces the old array with a new one.
        provinces = new PlateType[] {
                new CanadaProvinces(StringIds.can_ab, "AB", DrawableIds.can_ab_plate, instance.context),
                new CanadaProvinces(StringIds.can_bc, "BC", DrawableIds.can_bc_plate, instance.context),
                new CanadaProvinces(StringIds.can_mb, "MB", DrawableIds.can_mb_plate, instance.context),
                new CanadaProvinces(StringIds.can_nb, "NB", DrawableIds.can_nb_plate, instance.context),
                new CanadaProvinces(StringIds.can_nl, "NL", DrawableIds.can_nl_plate, instance.context),
                new CanadaProvinces(StringIds.can_nt, "NT", DrawableIds.can_nt_plate, instance.context),
                new CanadaProvinces(StringIds.can_ns, "NS", DrawableIds.can_ns_plate, instance.context),
                new CanadaProvinces(StringIds.can_nu, "NU", DrawableIds.can_nu_plate, instance.context),
                new CanadaProvinces(StringIds.can_on, "ON", DrawableIds.can_on_plate, instance.context),
                new CanadaProvinces(StringIds.can_pi, "PI", DrawableIds.can_pi_plate, instance.context),
                new CanadaProvinces(StringIds.can_qc, "QC", DrawableIds.can_qc_plate, instance.context),
                new CanadaProvinces(StringIds.can_sk, "SK", DrawableIds.can_sk_plate, instance.context),
                new CanadaProvinces(StringIds.can_yk, "YK", DrawableIds.can_yk_plate, instance.context)};
    }


    public static CanadaProvinces instance;
}
