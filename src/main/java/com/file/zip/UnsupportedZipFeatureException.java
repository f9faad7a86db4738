/*
 * Reports a ZIP entry that uses a feature this reader can't handle. The message joins the
 * feature's description with the entry's name, and both objects are kept in fields. Features come
 * from a fixed set of constants, because the private constructor blocks new instances.
 */
package com.file.zip;

import java.util.zip.ZipException;

/**
 * Exception thrown when attempting to read an archive that uses Zip
 * features not supported by this library.
 */
public class UnsupportedZipFeatureException extends ZipException {
    private final UnsupportedFeature feature;
    private final ArchiveEntry entry;

    public UnsupportedZipFeatureException(final UnsupportedFeature f, final ArchiveEntry e) {
        // For example, the encryption feature on entry a.txt gives "unsupported feature encryption
        // used in entry a.txt". A null entry throws NullPointerException here.
        super("unsupported feature " + f + " used in entry " + e.getName());
        feature = f;
        entry = e;
    }

    public static class UnsupportedFeature {
        public static final UnsupportedFeature encryption = new UnsupportedFeature("encryption");
        public static final UnsupportedFeature compressionMethod = new UnsupportedFeature("compression method");
        public static final UnsupportedFeature dataDescriptor = new UnsupportedFeature("data descriptor");

        private final String description;
        private UnsupportedFeature(String d) {
            description = d;
        }
        @Override
        public String toString() {
            return description;
        }
    }
}
