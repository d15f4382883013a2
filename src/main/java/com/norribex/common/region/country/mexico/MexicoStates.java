/*
 * Builds Mexico's plate types. The getInstance singleton holds the context, and initStates
 * replaces the static states array with 33 entries, each linked to the MexicoRegion singleton.
 * Unlike the United States list, nothing is appended after the state entries.
 * MexicoRegion.getPlates returns this array, so initStates must run on a singleton that has a
 * context before regions are listed.
 */
package com.norribex.common.region.country.mexico;

import com.norribex.common.PlatformContext;
import com.norribex.common.plates.PlateType;
import com.norribex.common.resources.ResourceIds.DrawableIds;
import com.norribex.common.resources.ResourceIds.StringIds;

public final class MexicoStates extends PlateType {

    /**
     * Static and shared. It is null until the first initStates call, then replaced on every later
     * call rather than extended.
     */
    public static PlateType[] states;

    /**
     * Creates the holder returned by getInstance; PlateType receives no name, code or plate
     * resource for it.
     */
    private MexicoStates() {
        super();
    }

    private MexicoStates(int nameResId, String plateCode, int plateResId, boolean isDistrict, PlatformContext context) {
        // Every entry gets MexicoRegion.getInstance() as its parent, so all 33 share one region
        // object, which is created here on first use.
        super(nameResId, plateCode, plateResId, MexicoRegion.getInstance(), context);

    }

    /**
     * Lazily creates the holder on the first call and returns the same object afterwards;
     * initStates depends on this having happened.
     */
    public static MexicoStates getInstance() {
        if (instance == null) {
            instance = new MexicoStates();
        }
        return instance;
    }


    public void initStates() {
        // Each entry takes its context from instance.context, so a NullPointerException results if
        // getInstance has never run. The array order is the order that MexicoRegion.getPlates
        // exposes; for example, states[0] is the AG entry and states[32] is the ZA entry.
        states = new PlateType[] {
                new MexicoStates(StringIds.mex_ag, "AG", DrawableIds.mex_ag_plate, false, instance.context),
                new MexicoStates(StringIds.mex_bc, "BC", DrawableIds.mex_bc_plate, false, instance.context),
                new MexicoStates(StringIds.mex_bs, "BS", DrawableIds.mex_bs_plate, false, instance.context),
                new MexicoStates(StringIds.mex_cm, "CM", DrawableIds.mex_cm_plate, false, instance.context),
                new MexicoStates(StringIds.mex_cs, "CS", DrawableIds.mex_cs_plate, false, instance.context),
                new MexicoStates(StringIds.mex_ch, "CH", DrawableIds.mex_ch_plate, false, instance.context),
                new MexicoStates(StringIds.mex_co, "CO", DrawableIds.mex_co_plate, false, instance.context),
                new MexicoStates(StringIds.mex_cl, "CL", DrawableIds.mex_cl_plate, false, instance.context),
                new MexicoStates(StringIds.mex_cu, "CD", DrawableIds.mex_cu_plate, true, instance.context),
                new MexicoStates(StringIds.mex_df, "DF", DrawableIds.mex_df_plate, true, instance.context),
                new MexicoStates(StringIds.mex_dg, "DG", DrawableIds.mex_dg_plate, false, instance.context),
                new MexicoStates(StringIds.mex_gt, "GT", DrawableIds.mex_gt_plate, false, instance.context),
                new MexicoStates(StringIds.mex_gr, "GR", DrawableIds.mex_gr_plate, false, instance.context),
                new MexicoStates(StringIds.mex_hg, "HG", DrawableIds.mex_hg_plate, false, instance.context),
                new MexicoStates(StringIds.mex_ja, "JA", DrawableIds.mex_ja_plate, false, instance.context),
                new MexicoStates(StringIds.mex_me, "ME", DrawableIds.mex_me_plate, false, instance.context),
                new MexicoStates(StringIds.mex_mi, "MI", DrawableIds.mex_mi_plate, false, instance.context),
                new MexicoStates(StringIds.mex_mo, "MO", DrawableIds.mex_mo_plate, false, instance.context),
                new MexicoStates(StringIds.mex_na, "NA", DrawableIds.mex_na_plate, false, instance.context),
                new MexicoStates(StringIds.mex_nl, "NL", DrawableIds.mex_nl_plate, false, instance.context),
                new MexicoStates(StringIds.mex_oa, "OA", DrawableIds.mex_oa_plate, false, instance.context),
                new MexicoStates(StringIds.mex_pb, "PB", DrawableIds.mex_pb_plate, false, instance.context),
                new MexicoStates(StringIds.mex_qe, "QE", DrawableIds.mex_qe_plate, false, instance.context),
                new MexicoStates(StringIds.mex_qr, "QR", DrawableIds.mex_qr_plate, false, instance.context),
                new MexicoStates(StringIds.mex_sl, "SL", DrawableIds.mex_sl_plate, false, instance.context),
                new MexicoStates(StringIds.mex_si, "SI", DrawableIds.mex_si_plate, false, instance.context),
                new MexicoStates(StringIds.mex_so, "SO", DrawableIds.mex_so_plate, false, instance.context),
                new MexicoStates(StringIds.mex_tm, "TM", DrawableIds.mex_tm_plate, false, instance.context),
                new MexicoStates(StringIds.mex_tl, "TL", DrawableIds.mex_tl_plate, false, instance.context),
                new MexicoStates(StringIds.mex_tb, "TB", DrawableIds.mex_tb_plate, false, instance.context),
                new MexicoStates(StringIds.mex_ve, "VE", DrawableIds.mex_ve_plate, false, instance.context),
                new MexicoStates(StringIds.mex_yu, "YU", DrawableIds.mex_yu_plate, false, instance.context),
                new MexicoStates(StringIds.mex_za, "ZA", DrawableIds.mex_za_plate, false, instance.context)};
    }


    /**
     * Filled by the first getInstance call. Because it is public and static, it is the object
     * whose context every new entry receives.
     */
    public static MexicoStates instance;
}
