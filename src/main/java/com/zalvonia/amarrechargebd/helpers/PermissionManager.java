/*
 * Holds one shared Permissions object in a static field. get throws IllegalStateException until
 * set receives a non-null value, so callers can check isLoaded first. clear returns to the
 * unloaded state.
 */
package com.zalvonia.amarrechargebd.helpers;

import com.zalvonia.amarrechargebd.models.Permissions;

public class PermissionManager {

    private static Permissions permissions;

    public static void set(Permissions p) {
        permissions = p;
    }

    public static boolean isLoaded() {
        return permissions != null;
    }

    public static Permissions get() {
        if (permissions == null) {
            throw new IllegalStateException("Permissions not loaded yet!");
        }
        return permissions;
    }

    public static void clear() {
        permissions = null;
    }

}
