/*
 * Builds the catalogue of USA bonus plate types as PlateType entries held in a shared static
 * array. getInstance lazily creates a singleton with the no-argument constructor. initPlateTypes,
 * run on that singleton, then creates one entry per plate through the five-argument constructor,
 * which forwards each entry's data to PlateType together with the UsaRegion singleton. The context
 * field read during initialization is inherited from PlateType rather than declared here.
 * plateTypes is null until the first initPlateTypes call, and each later call builds a fresh array
 * of new entries and replaces the old one.
 */
package com.norribex.common.platetype.usa;

import com.norribex.common.PlatformContext;
import com.norribex.common.plates.PlateType;
import com.norribex.common.resources.ResourceIds.DrawableIds;
import com.norribex.common.resources.ResourceIds.StringIds;

/**
 * Both the singleton and every catalogue entry are instances of this class. The singleton's
 * no-argument constructor hands no plate data to PlateType, so per-plate values exist only on the
 * entries inside plateTypes.
 */
public final class UsaPlates extends PlateType
{
    // region Public static Fields
    public static UsaPlates ourInstance;
    /**
     * The array is public, static and reassigned by initPlateTypes, so any reference taken before
     * a later call keeps pointing at the old array and its old entries. It holds 56 entries: index
     * 0 is 4H, index 28 is MP and index 55 is WILDLIFE. The list is mostly but not strictly
     * alphabetical (NATIVE comes before MP, PURPLEHEART before POWMIA, STATEGOVT before
     * SPECIALOLYMPICS), so code must not assume sorted order. Inserting an entry shifts every
     * later index, for example a new entry after AS moves ANTIQUE from 2 to 3.
     */
    public static PlateType[] plateTypes;
    // endregion Public static Fields

    // region Private Constructors
    private UsaPlates() {}
    /**
     * Used only inside initPlateTypes. It takes the display string id, the plate code, the plate
     * image id, the bonus flag and the context, and supplies the region itself.
     */
    private UsaPlates(int nameResId,
                         String plateCode,
                         int plateResId,
                         boolean bonus,
                         PlatformContext appContext)
    {
        // Arguments go to PlateType in this order: name id, code, image id, region, bonus,
        // context. The region comes from UsaRegion.getInstance() on every call, so all entries
        // share whatever region object that method returns.
        super(
            nameResId,
            plateCode,
            plateResId,
            UsaRegion.getInstance(),
            bonus,
            appContext);
    }
    // endregion Private Constructors

    // region Public Static Methods
    public static UsaPlates getInstance()
    {
        // The first call creates the instance. Once ourInstance is non-null, whether set here or
        // assigned elsewhere since the field is public, that same object is returned without
        // creating another.
        if (ourInstance == null)
            ourInstance = new UsaPlates();

        // Callers that need the catalogue must still call initPlateTypes on this result, because
        // creating the instance does not fill plateTypes.
        return ourInstance;
    }
    // endregion Public Static Methods

    // region Public Methods
    public void initPlateTypes()
    {
        // Codes do not always match the resource names. usa_temp maps to TEMPORARY, usa_govt to
        // US_GOVT and usa_state_govt to STATEGOVT. The VET entry uses the usa_veteran_plate image
        // and PURPLEHEART uses usa_purple_heart_plate, so renaming a code or resource means
        // checking each pair by hand. The codes are upper-case words, and US_GOVT is the only one
        // with an underscore.
        final PlatformContext appContext = context;
        // Each entry pairs a display string id, the plate code that its stored key carries, and
        // the plate image id; every entry passes true for bonus. Order here is the order callers
        // see when they index plateTypes. The appContext passed to each entry is the one held by the
        // instance this method runs on, so it must be set before the call.
        plateTypes = new PlateType[] {
            new UsaPlates(
                StringIds.usa_4h,
                "4H",
                DrawableIds.usa_4h_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_as,
                "AS",
                DrawableIds.usa_as_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_antique,
                "ANTIQUE",
                DrawableIds.usa_antique_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_autism,
                "AUTISM",
                DrawableIds.usa_autism_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_baseball,
                "BASEBALL",
                DrawableIds.usa_baseball_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_basketball,
                "BASKETBALL",
                DrawableIds.usa_basketball_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_bbbs,
                "BBBS",
                DrawableIds.usa_bbbs_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_breastcancer,
                "BREASTCANCER",
                DrawableIds.usa_breastcancer_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_childabuse,
                "CHILDABUSE",
                DrawableIds.usa_childabuse_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_college,
                "COLLEGE",
                DrawableIds.usa_college_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_commercial,
                "COMMERCIAL",
                DrawableIds.usa_commercial_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_consulate,
                "CONSULATE",
                DrawableIds.usa_consulate_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_dealer,
                "DEALER",
                DrawableIds.usa_dealer_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_ducks,
                "DUCKS",
                DrawableIds.usa_ducks_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_ems,
                "EMS",
                DrawableIds.usa_ems_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_fire,
                "FIRE",
                DrawableIds.usa_fire_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_fishing,
                "FISHING",
                DrawableIds.usa_fishing_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_football,
                "FOOTBALL",
                DrawableIds.usa_football_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_godtrust,
                "GODTRUST",
                DrawableIds.usa_godtrust_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_greeklife,
                "GREEKLIFE",
                DrawableIds.usa_greeklife_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_gu,
                "GU",
                DrawableIds.usa_gu_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_handicapped,
                "HANDICAPPED",
                DrawableIds.usa_handicapped_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_hockey,
                "HOCKEY",
                DrawableIds.usa_hockey_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_hwy,
                "HWY",
                DrawableIds.usa_hwy_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_life,
                "LIFE",
                DrawableIds.usa_life_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_limousine,
                "LIMOUSINE",
                DrawableIds.usa_limousine_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_motorcycle,
                "MOTORCYCLE",
                DrawableIds.usa_motorcycle_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_native,
                "NATIVE",
                DrawableIds.usa_native_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_mp,
                "MP",
                DrawableIds.usa_mp_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_ng,
                "NG",
                DrawableIds.usa_ng_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_organdonor,
                "ORGANDONOR",
                DrawableIds.usa_organdonor_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_pets,
                "PETS",
                DrawableIds.usa_pets_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_police,
                "POLICE",
                DrawableIds.usa_police_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_pr,
                "PR",
                DrawableIds.usa_pr_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_purpleheart,
                "PURPLEHEART",
                DrawableIds.usa_purple_heart_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_powmia,
                "POWMIA",
                DrawableIds.usa_powmia_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_redcross,
                "REDCROSS",
                DrawableIds.usa_redcross_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_retiredmilitary,
                "RETIREDMILITARY",
                DrawableIds.usa_retiredmilitary_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_rv,
                "RV",
                DrawableIds.usa_rv_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_shareroad,
                "SHAREROAD",
                DrawableIds.usa_shareroad_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_soccer,
                "SOCCER",
                DrawableIds.usa_soccer_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_state_govt,
                "STATEGOVT",
                DrawableIds.usa_state_govt_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_specialolympics,
                "SPECIALOLYMPICS",
                DrawableIds.usa_specialolympics_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_taxi,
                "TAXI",
                DrawableIds.usa_taxi_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_temp,
                "TEMPORARY",
                DrawableIds.usa_temp_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_trailer,
                "TRAILER",
                DrawableIds.usa_trailer_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_troops,
                "TROOPS",
                DrawableIds.usa_troops_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_usa,
                "USA",
                DrawableIds.usa_usa_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_usaf,
                "USAF",
                DrawableIds.usa_usaf_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_govt,
                "US_GOVT",
                DrawableIds.usa_govt_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_vi,
                "VI",
                DrawableIds.usa_vi_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_uscg,
                "USCG",
                DrawableIds.usa_uscg_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_usmc,
                "USMC",
                DrawableIds.usa_usmc_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_usn,
                "USN",
                DrawableIds.usa_usn_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_vet,
                "VET",
                DrawableIds.usa_veteran_plate,
                true,
                appContext
            ),
            new UsaPlates(
                StringIds.usa_wildlife,
                "WILDLIFE",
                DrawableIds.usa_wildlife_plate,
                true,
                appContext
            )
        };
    }
    // endregion Public Methods
}
