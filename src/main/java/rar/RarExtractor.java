package rar;

import com.github.junrar.Junrar;
import com.github.junrar.exception.RarException;

import java.io.File;
import java.io.IOException;

/**
 * Extracts RAR archives with junrar.
 */
public abstract class RarExtractor {

    /**
     * Extracts every entry of the archive into destDir, keeping the archive's folders. A broken,
     * unsupported (RAR5) or password-protected archive, or one that yields no entry (cut short), fails
     * with an unchecked exception, so a caller inside an Rx source sees it as onError.
     *
     * @param rarPath path of the .rar file
     * @param destDir folder to extract into; it must exist
     */
    public static void extract(String rarPath, String destDir) {
        try {
            if (Junrar.extract(new File(rarPath), new File(destDir)).isEmpty()) {
                throw new IOException("no entry extracted");
            }
        } catch (RarException | IOException e) {
            throw new IllegalStateException("rar extract failed: " + rarPath, e);
        }
    }
}
