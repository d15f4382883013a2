package com.norribex.common.plates;

/** Marks plates of one trip found, by country code and plate codes. */
public final class Finds {

    private Finds() {
    }

    public static void find(Trip trip, String countryCode, String... codes) {
        for (PlateType plate : Trip.ALL_PLATES) {
            for (String code : codes) {
                if (plate.getCountry().getCode().equals(countryCode) && plate.getCode().equals(code)) {
                    trip.setPlateFound(plate, true);
                }
            }
        }
    }
}
