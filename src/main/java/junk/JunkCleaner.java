package junk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the files the analysis found for a category (1 large, 2 long-term, 3 blank) to the clean
 * list, which reads them instead of scanning again and clears them when it closes.
 */
public class JunkCleaner {
    private static final Map<Integer, List<File>> cache = new HashMap<>();

    public static synchronized void cleanFirstCategory(List<File> files) {
        cache.put(1, new ArrayList<>(files));
    }

    public static synchronized void cleanSecondCategory(List<File> files) {
        cache.put(2, new ArrayList<>(files));
    }

    public static synchronized void cleanBlankFiles(List<File> files) {
        cache.put(3, new ArrayList<>(files));
    }

    public static synchronized List<File> getCachedFiles(int type) {
        return cache.get(type);
    }

    public static synchronized void clearCache() {
        cache.clear();
    }
}
