package com.file.zip;

import java.util.zip.ZipException;

/**
 * Signals that an entry exceeds the 4GByte size limit and would need Zip64.
 */
public class Zip64RequiredException extends ZipException {

    public Zip64RequiredException(String reason) {
        super(reason);
    }

    /**
     * Message for an entry over the 4GByte limit; it uses only the entry's name.
     */
    static String sizeLimitMessage(ArchiveEntry e) {
        return e.getName()+"'s size exceeds the limit of 4GByte.";
    }
}
