/*
 * Holds the app's custom permission name strings as constants in a nested class.
 */
package com.fenvodor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.fenvodor.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.fenvodor.permission.MAPS_RECEIVE";
    }
}
