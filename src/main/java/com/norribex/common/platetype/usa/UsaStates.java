/*
 * Builds the plate types offered for the United States. The singleton from getInstance holds the
 * context, and initStates creates 51 entries, each tied to the UsaRegion singleton. It then
 * appends the extra plate types that UsaPlates produces. The combined result lives in the static
 * states array, which UsaRegion.getPlates returns. getInstance must be called and a context set on
 * that object before initStates, because every entry reads instance.context.
 */
package com.norribex.common.platetype.usa;

import com.norribex.common.PlatformContext;
import com.norribex.common.plates.PlateType;
import com.norribex.common.resources.ResourceIds.DrawableIds;
import com.norribex.common.resources.ResourceIds.StringIds;

public final class UsaStates extends PlateType {

    /**
     * Shared by all instances and replaced wholesale by each initStates call. It is null until the
     * first call, so readers such as UsaRegion.getPlates see null before then.
     */
    public static PlateType[] states;

    /**
     * Creates the holder object returned by getInstance; no name, code or plate resource is passed
     * to PlateType for it.
     */
    private UsaStates() {
        super();
    }

    /**
     * Shorthand for the five-argument form with the flag set to false, used by every entry except
     * DC.
     */
    private UsaStates(int nameResId, String plateCode, int plateResId, PlatformContext context) {
        this(nameResId, plateCode, plateResId, false, context);
    }

    /**
     * Passes UsaRegion.getInstance() as the parent, so every entry points at the same region
     * object, and building the first entry creates that region if it does not exist yet.
     */
    private UsaStates(int nameResId, String plateCode, int plateResId, boolean isDistrict, PlatformContext context) {
        super(nameResId, plateCode, plateResId, UsaRegion.getInstance(), context);

    }

    /**
     * Lazily creates the holder on the first call; later calls return the same object.
     */
    public static UsaStates getInstance() {
        if (instance == null) {
            instance = new UsaStates();
        }
        return instance;
    }


    public void initStates() {
        // Each entry reads instance.context rather than this.context, so a NullPointerException
        // follows if getInstance has never run. All 51 entries receive that same context.
        PlateType[] stateTypes = new PlateType[] {
                new UsaStates(StringIds.usa_al, "AL", DrawableIds.usa_al_plate, instance.context),
                new UsaStates(StringIds.usa_ak, "AK", DrawableIds.usa_ak_plate, instance.context),
                new UsaStates(StringIds.usa_az, "AZ", DrawableIds.usa_az_plate, instance.context),
                new UsaStates(StringIds.usa_ar, "AR", DrawableIds.usa_ar_plate, instance.context),
                new UsaStates(StringIds.usa_ca, "CA", DrawableIds.usa_ca_plate, instance.context),
                new UsaStates(StringIds.usa_co, "CO", DrawableIds.usa_co_plate, instance.context),
                new UsaStates(StringIds.usa_ct, "CT", DrawableIds.usa_ct_plate, instance.context),
                new UsaStates(StringIds.usa_de, "DE", DrawableIds.usa_de_plate, instance.context),
                new UsaStates(StringIds.usa_fl, "FL", DrawableIds.usa_fl_plate, instance.context),
                new UsaStates(StringIds.usa_ga, "GA", DrawableIds.usa_ga_plate, instance.context),
                new UsaStates(StringIds.usa_hi, "HI", DrawableIds.usa_hi_plate, instance.context),
                new UsaStates(StringIds.usa_id, "ID", DrawableIds.usa_id_plate, instance.context),
                new UsaStates(StringIds.usa_il, "IL", DrawableIds.usa_il_plate, instance.context),
                new UsaStates(StringIds.usa_in, "IN", DrawableIds.usa_in_plate, instance.context),
                new UsaStates(StringIds.usa_ia, "IA", DrawableIds.usa_ia_plate, instance.context),
                new UsaStates(StringIds.usa_ks, "KS", DrawableIds.usa_ks_plate, instance.context),
                new UsaStates(StringIds.usa_ky, "KY", DrawableIds.usa_ky_plate, instance.context),
                new UsaStates(StringIds.usa_la, "LA", DrawableIds.usa_la_plate, instance.context),
                new UsaStates(StringIds.usa_me, "ME", DrawableIds.usa_me_plate, instance.context),
                new UsaStates(StringIds.usa_md, "MD", DrawableIds.usa_md_plate, instance.context),
                new UsaStates(StringIds.usa_ma, "MA", DrawableIds.usa_ma_plate, instance.context),
                new UsaStates(StringIds.usa_mi, "MI", DrawableIds.usa_mi_plate, instance.context),
                new UsaStates(StringIds.usa_mn, "MN", DrawableIds.usa_mn_plate, instance.context),
                new UsaStates(StringIds.usa_ms, "MS", DrawableIds.usa_ms_plate, instance.context),
                new UsaStates(StringIds.usa_mo, "MO", DrawableIds.usa_mo_plate, instance.context),
                new UsaStates(StringIds.usa_mt, "MT", DrawableIds.usa_mt_plate, instance.context),
                new UsaStates(StringIds.usa_ne, "NE", DrawableIds.usa_ne_plate, instance.context),
                new UsaStates(StringIds.usa_nv, "NV", DrawableIds.usa_nv_plate, instance.context),
                new UsaStates(StringIds.usa_nh, "NH", DrawableIds.usa_nh_plate, instance.context),
                new UsaStates(StringIds.usa_nj, "NJ", DrawableIds.usa_nj_plate, instance.context),
                new UsaStates(StringIds.usa_nm, "NM", DrawableIds.usa_nm_plate, instance.context),
                new UsaStates(StringIds.usa_ny, "NY", DrawableIds.usa_ny_plate, instance.context),
                new UsaStates(StringIds.usa_nc, "NC", DrawableIds.usa_nc_plate, instance.context),
                new UsaStates(StringIds.usa_nd, "ND", DrawableIds.usa_nd_plate, instance.context),
                new UsaStates(StringIds.usa_oh, "OH", DrawableIds.usa_oh_plate, instance.context),
                new UsaStates(StringIds.usa_ok, "OK", DrawableIds.usa_ok_plate, instance.context),
                new UsaStates(StringIds.usa_or, "OR", DrawableIds.usa_or_plate, instance.context),
                new UsaStates(StringIds.usa_pa, "PA", DrawableIds.usa_pa_plate, instance.context),
                new UsaStates(StringIds.usa_ri, "RI", DrawableIds.usa_ri_plate, instance.context),
                new UsaStates(StringIds.usa_sc, "SC", DrawableIds.usa_sc_plate, instance.context),
                new UsaStates(StringIds.usa_sd, "SD", DrawableIds.usa_sd_plate, instance.context),
                new UsaStates(StringIds.usa_tn, "TN", DrawableIds.usa_tn_plate, instance.context),
                new UsaStates(StringIds.usa_tx, "TX", DrawableIds.usa_tx_plate, instance.context),
                new UsaStates(StringIds.usa_ut, "UT", DrawableIds.usa_ut_plate, instance.context),
                new UsaStates(StringIds.usa_vt, "VT", DrawableIds.usa_vt_plate, instance.context),
                new UsaStates(StringIds.usa_va, "VA", DrawableIds.usa_va_plate, instance.context),
                new UsaStates(StringIds.usa_wa, "WA", DrawableIds.usa_wa_plate, instance.context),
                new UsaStates(StringIds.usa_dc, "DC", DrawableIds.usa_dc_plate, true, instance.context),
                new UsaStates(StringIds.usa_wv, "WV", DrawableIds.usa_wv_plate, instance.context),
                new UsaStates(StringIds.usa_wi, "WI", DrawableIds.usa_wi_plate, instance.context),
                new UsaStates(StringIds.usa_wy, "WY", DrawableIds.usa_wy_plate, instance.context)};
        // Uses this object's context, which matches instance.context when initStates is called on
        // the getInstance object. initPlateTypes must then fill UsaPlates.plateTypes, because its
        // length is read on the next line.
        UsaPlates.getInstance().setContext(context);
        UsaPlates.getInstance().initPlateTypes();
        // The states come first, followed by the additional plate types.
        states = new PlateType[stateTypes.length + UsaPlates.plateTypes.length];
        // Example: with 51 state entries and k extra plate types, states has 51 + k slots. The
        // states fill indexes 0 to 50, and the extra types start at index 51 in their original
        // order.
        System.arraycopy(stateTypes, 0, states, 0, stateTypes.length);
        System.arraycopy(UsaPlates.plateTypes, 0, states, stateTypes.length, UsaPlates.plateTypes.length);
    }


    /**
     * Set by the first getInstance call. Because it is public and static, initStates reads the
     * context from whatever object it holds at that moment.
     */
    public static UsaStates instance;
}
