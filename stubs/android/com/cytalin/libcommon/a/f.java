package com.cytalin.libcommon.a;

/**
 * Stand-in for the liveness SDK's common library context holder (not served by any registry): the package name
 * under which the SDK looks up its layouts, ids, strings and sounds by name.
 */
public class f {
    private static String packageName;

    /** Whether a package name has been set. */
    public static boolean b() {
        return packageName != null;
    }

    public static void a(String name) {
        packageName = name;
    }

    public static String a() {
        return packageName;
    }
}
