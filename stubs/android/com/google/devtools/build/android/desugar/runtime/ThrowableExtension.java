// Stand-in for the desugar runtime's ThrowableExtension (a build-tool artifact left in the
// decompiled sources). Only printStackTrace is called; it hands on to the JDK.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
