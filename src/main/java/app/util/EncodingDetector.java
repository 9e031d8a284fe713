/*
 * Guesses a file's character set with juniversalchardet's UniversalDetector. It feeds the detector
 * 4 KB chunks until the file ends or the detector has decided, then returns its answer, which is
 * null when no charset was settled on.
 */
package app.util;

import java.io.FileInputStream;
import java.io.IOException;

import org.mozilla.universalchardet.UniversalDetector;

public abstract class EncodingDetector {
    public static String detectCharset(String filePath) throws IOException {
        UniversalDetector detector = new UniversalDetector(null);
        try (FileInputStream fis = new FileInputStream(filePath)) {
            byte[] buf = new byte[4096];
            int nread;
            while ((nread = fis.read(buf)) > 0 && !detector.isDone()) {
                detector.handleData(buf, 0, nread);
            }
            detector.dataEnd();
        }
        String encoding = detector.getDetectedCharset();
        detector.reset();
        return encoding;
    }
}
