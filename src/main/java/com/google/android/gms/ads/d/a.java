/*
 * Holds seven integer constants, s1 through s7, in a nested ResourceIds class; nothing here
 * computes anything.
 */
package com.google.android.gms.ads.d;

public final class a {

    public static final class ResourceIds {
        /**
         * Values are consecutive, each one greater than the last.
         */
        public static final int s1 = 2131492968;
        public static final int s2 = 2131492969;
        public static final int s3 = 2131492970;
        public static final int s4 = 2131492971;
        public static final int s5 = 2131492972;
        public static final int s6 = 2131492973;
        public static final int s7 = 2131492974;
    }
}
