/*
 * Taps every tile on the main screen's home and tools grids and compares, label by label, the
 * screen each tap opens against an expected table. For each grid, opened() asks MainTiles for the
 * labels, taps each one to get an intent, and uses screen() to reduce that intent to a short
 * string. screen() builds a file list just to read its title, and adds the tool extra for PDF and
 * clean-up screens. The @Before method grants storage access before any test opens the main
 * screen.
 */
package com.peldevio.bisns.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;

import com.peldevio.R;
import com.peldevio.bisns.doc.FileListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.filelist2.FileListFragment;

/** The main screen's Home and Tools tiles: each opens the screen its label names. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs before each test, so access is already granted when the main screen starts.
     */
    @Before
    public void grantStorage() {
        ShadowEnvironment.addExternalDir("emulated");
        Context app = RuntimeEnvironment.getApplication();
        // Maps the app's uid to its package, so a permission check made for that uid and package
        // pair can find the app.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // Marks all-files access as allowed for that uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** The screen an intent opens: its class, the tool it is set to, and for a file list the list's title. */
    private static String screen(Intent intent) {
        // getShortClassName may be relative, such as ".bisns.doc.FileListActivity"; the greedy
        // regex strips everything up to the last dot, leaving "FileListActivity".
        String name = intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
        if (name.equals("FileListActivity")) {
            // File-list tiles differ only by title, so the activity is built and the fragment in
            // R.id.container gives its title, for example "FileListActivity PDF".
            FileListActivity list = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
            return name + " " + ((FileListFragment) list.getSupportFragmentManager().findFragmentById(R.id.container)).getTitle();
        }
        // The first key present wins; because hasExtra is checked first, the default 0 is never
        // used, giving for example "PdfSelectorActivity pdf_opr_type=1".
        for (String key : Arrays.asList("pdf_opr_type", "analysis_type")) {
            if (intent.hasExtra(key)) return name + " " + key + "=" + intent.getIntExtra(key, 0);
        }
        return name;
    }

    private static Map<String, String> opened(MainActivity main, int gridId) {
        // Map equality ignores order, so keeping insertion order only makes failure messages list
        // tiles as they appear. A duplicate label would keep only the last tap's screen.
        Map<String, String> opened = new LinkedHashMap<>();
        for (String label : MainTiles.labels(main, gridId)) {
            opened.put(label, screen(MainTiles.tap(main, gridId, label)));
        }
        return opened;
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        // Reads the arguments two at a time as label and screen; an odd count throws
        // ArrayIndexOutOfBoundsException, and a repeated label overwrites the earlier one.
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void everyTileOpensTheScreenItsLabelNames() {
        MainActivity main = MainTiles.open(0);
        assertEquals(map("All documents", "FileListActivity All documents", "PDF", "FileListActivity PDF",
                "PPT", "FileListActivity PPT", "Word", "FileListActivity Word", "Excel", "FileListActivity Excel",
                "Text", "FileListActivity Text", "Zip", "FileListActivity Zip", "APK", "FileListActivity APK",
                "Image", "ImgFileListActivity", "Video", "VideoFileListActivity", "Audio", "FileListActivity Audio"),
                opened(main, R.id.rv_docs));
        assertEquals(map("Bookmarks", "FavorActivity", "Labels", "FileLabelsActivity",
                "View history", "ViewHistoryActivity", "Recycle bin", "TrashedActivity"), opened(main, R.id.rv_others));

        // The tools grids are tapped only after the pager moves to item 2.
        main.binding.viewPager.setCurrentItem(2);
        assertEquals(map("Image compress", "LorroRaActivity", "Batch image compress", "ImgBatchTinyActivity",
                "Image format convert", "ImgConvertActivity", "Images to PDF", "ImgToPdfActivity"), opened(main, R.id.tools_list));
        assertEquals(map("Split PDF", "PdfSelectorActivity pdf_opr_type=1", "PDF pages", "PdfSelectorActivity pdf_opr_type=5",
                "Merge PDF", "PdfSelectorActivity pdf_opr_type=2", "Encrypt PDF", "PdfSelectorActivity pdf_opr_type=3",
                "PDF watermark", "PdfSelectorActivity pdf_opr_type=7", "Compress PDF", "PdfSelectorActivity pdf_opr_type=4"),
                opened(main, R.id.tools_document_list));
        // "Unzip" yields a FileListActivity too, so its expected value includes that list's title,
        // "Unzip file".
        assertEquals(map("Zip", "FileSelectAc", "Unzip", "FileListActivity Unzip file", "Text to PDF", "TxtToPdfActivity",
                "Drawing board", "DrawingBoardActivity", "Wi-Fi transfer", "WifiP2pActivity", "Storage device", "OtgDevicesActivity"),
                opened(main, R.id.tools_file_list));
        assertEquals(map("Large files", "FileCleanActivity analysis_type=1", "Similar images", "FileCleanActivity analysis_type=5",
                "Similar videos", "FileCleanActivity analysis_type=6", "Similar files", "FileCleanActivity analysis_type=4",
                "Long-unused files", "FileCleanActivity analysis_type=2", "Blank files", "FileCleanActivity analysis_type=3"),
                opened(main, R.id.tools_clean_list));
    }
}
