// Stand-in for the office reader's charset detector (com.pellezo.docxreader.xs): guesses a text file's encoding with
// juniversalchardet.
package com.pellezo.docxreader.xs.thirdpart.mozilla.intl.chardet;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.File;
import java.io.IOException;

public class CharsetDetector {

    /** The charset name of the file, "UTF-8" when nothing else is detected (plain ASCII included). */
    public static String detect(String filePath) throws IOException {
        String charset = UniversalDetector.detectCharset(new File(filePath));
        return charset == null ? "UTF-8" : charset;
    }
}
