// Stand-in for rtf-html-java (org.rtf, served by no registry): the error its RtfReader throws for a
// file it cannot read or parse.
package org.rtf;

public class RtfParseException extends Exception {
    public RtfParseException(String message) {
        super(message);
    }
}
