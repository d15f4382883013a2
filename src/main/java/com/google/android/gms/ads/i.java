/*
 * Groups three index constants with the int array they index into.
 */
package com.google.android.gms.ads;

public final class i {

    public static final class a {
        /**
         * Indexes 0, 1 and 2 of the AdsAttrs array.
         */
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = new int[]{2130837504, 2130837505, 2130837506};

    }
}
