/*
 * Holds one permission name as a compile-time String constant.
 */
package com.drarolin.tw;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.drarolin.tw.permission.C2D_MESSAGE";
    }
}
