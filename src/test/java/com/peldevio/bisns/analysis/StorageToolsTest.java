/*
 * Robolectric tests that drive the storage tools the way a user would. Each test builds an
 * activity from the Intent that a tile tap or a start helper produces. It then lays out the
 * activity's RecyclerView by hand so that rows exist, clicks one, and checks either the next
 * started Intent or the files on disk. Background work is awaited by loops that sleep and then run
 * the main looper, so results posted back to the main thread reach the adapters. The @Before
 * method grants all-files access before every test. The TemporaryFolder rule gives each test fresh
 * files and deletes them afterwards.
 */
package com.peldevio.bisns.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import com.peldevio.R;
import com.peldevio.bisns.analysis.an.FileDirAnActivity;
import com.peldevio.bisns.analysis.clean.FileCleanActivity;
import com.peldevio.bisns.analysis.tmp.FileAnsListActivity;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.main.MainTiles;
import com.peldevio.bisns.otg.OtgDevicesActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.fileanalysis.ui.DirAnalysisFragment;
import app.files2.FileItem;
import app.filetype.FileTypes;
import app.ui.storage.FileOprDialogFragment;
import filelist.FileMoveDialogFragment;

/** Jobs 16 and 44: OTG volumes and the blank-file clean-up, each opened from its tile in the Tools tab;
 * storage analysis (folder sizes, categories, storage picker). */
@RunWith(RobolectricTestRunner.class)
public class StorageToolsTest {

    /**
     * A fresh folder is created before each test and deleted after it, so the USB volume path and
     * the picked files never outlive one test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void grantStorage() {
        // The clean-up and USB tiles ask for all-files access first; the app holds it.
        ShadowEnvironment.addExternalDir("emulated");
        // The app's uid is mapped to its package first, so that a check keyed by uid and package
        // finds the MODE_ALLOWED entry set on the next line.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void otgListsTheMountedUsbDriveAndOpensIt() throws Exception {
        // This temp folder becomes the USB volume's path, and its absolute path is what the tapped
        // row must hand on as root_dir.
        File usb = tmp.newFolder("usb");
        StorageManager sm = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // Registers one removable, mounted volume owned by the current user, which is why the
        // screen is expected to list exactly one row.
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("usb", usb, "USB drive",
                UserHandle.getUserHandleForUid(Process.myUid()), Environment.MEDIA_MOUNTED)
                .setIsRemovable(true).setFsUuid("abcd-1234").build());
        // setup() runs create, start and resume on the screen built from the Intent that tapping
        // "Storage device" yields, so the adapter is filled before the assertions.
        OtgDevicesActivity otg = Robolectric.buildActivity(OtgDevicesActivity.class,
                MainTiles.tap(MainTiles.open(2), R.id.tools_file_list, "Storage device")).setup().get();
        assertEquals(1, otg.adapter.getData().size());
        // RecyclerView creates child views only during layout; measuring and laying out at a fixed
        // 1080x1920 makes child 0 exist so it can be clicked.
        otg.binding.recyclerView.measure(0, 0);
        otg.binding.recyclerView.layout(0, 0, 1080, 1920);
        otg.binding.recyclerView.getChildAt(0).performClick();
        // getNextStartedActivity pops the Intent fired by the click, which must name the folder
        // browser and carry the drive path.
        Intent dir = shadowOf(otg).getNextStartedActivity();
        assertEquals(FileDirActivity.class.getName(), dir.getComponent().getClassName());
        assertEquals(usb.getAbsolutePath(), dir.getStringExtra("root_dir"));
    }

    @Test
    public void blankFilesAreFoundAndDeleted() throws Exception {
        // The scan walks the folders of the storage root the app keeps (FileTypes.externalRoot).
        File folder = new File(FileTypes.externalRoot, "Download");
        // mkdirs returns false when the folder already exists; the result is ignored, so a
        // leftover Download folder does no harm.
        folder.mkdirs();
        File blank = new File(folder, "blank.part"); // a type no reader opens
        // createNewFile makes a zero-length file and returns false if the file already exists, so
        // the assert also catches a leftover from an earlier run.
        assertTrue(blank.createNewFile());
        FileCleanActivity clean = Robolectric.buildActivity(FileCleanActivity.class,
                MainTiles.tap(MainTiles.open(2), R.id.tools_clean_list, "Blank files")).setup().get();
        // The scan finishes off the main thread, so the loop polls up to 300 times at 100 ms
        // (about 30 s), idling the main looper each time; if no data ever arrives, get(0) below
        // throws.
        for (int i = 0; i < 300 && clean.adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The blank file must be the first data item, so any other empty file under the scanned
        // root could take position 0 and fail this check.
        assertEquals(blank, ((FileItem) clean.adapter.getData().get(0)).file);

        androidx.recyclerview.widget.RecyclerView rows = clean.binding.fileList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The adapter counts header views in its positions, so the first data row sits at
        // getHeaderLayoutCount() and not at 0.
        rows.findViewHolderForAdapterPosition(clean.adapter.getHeaderLayoutCount()).itemView.performClick(); // a tap ticks the row
        assertTrue(((FileItem) clean.adapter.getData().get(0)).scanned);
        // Clicking the summary text brings up the confirmation dialog, and its tv_positive button
        // starts the deletion.
        clean.binding.summaryText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_positive).performClick();
        // Deletion is also asynchronous: up to 600 polls of 50 ms, stopping as soon as the file is
        // gone.
        for (int i = 0; i < 600 && blank.exists(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(blank.exists());
    }

    /**
     * Polls at most 600 times with a 50 ms sleep followed by a main-looper idle (about 30 s in
     * all) and returns quietly on timeout, leaving the caller's next assertion to report the
     * failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * A forced measure and layout at 1080x1920 makes the list bind views for its visible
     * positions; without it getChildAt returns null.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void folderAnalysisListsSizesAndOpensASubfolder() throws Exception {
        File docs = new File(FileTypes.getRootPath(), "Docs");
        docs.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(docs, "a.txt"))) {
            // 3000 zero bytes give Docs a known content size for the folder row to report.
            out.write(new byte[3000]);
        }
        // A plain host Activity lets its shadow record the Intent that FileDirAnActivity.start
        // fires; the analysis screen is then built from that Intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileDirAnActivity.start(host);
        FileDirAnActivity an = Robolectric.buildActivity(FileDirAnActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The root fragment is captured now, because currentFragment is replaced once a subfolder
        // is entered.
        DirAnalysisFragment root = an.currentFragment;
        waitFor(() -> !root.adapter.getData().isEmpty());
        FileItem item = (FileItem) root.adapter.getData().get(0);
        assertEquals(docs, item.file);
        // The folder row's lastModified field is expected to hold 3000, the bytes written into
        // a.txt, so in this listing that field carries the folder's size.
        assertEquals(3000L, item.lastModified);

        layout(root.binding.recycler);
        // The click goes to the file_item view from the fileanalysis module's R inside the row,
        // not to the row view itself.
        root.binding.recycler.getChildAt(0).findViewById(app.fileanalysis.ui.R.id.file_item).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(docs.getAbsolutePath(), an.currentFragment.getCurDirPath());
        assertEquals("Docs", an.binding.titleText.getText().toString());
        // The subfolder level loads asynchronously; it must reach two rows, with a.txt second.
        waitFor(() -> an.currentFragment.adapter.getData().size() == 2);
        assertEquals(new File(docs, "a.txt"), ((FileItem) an.currentFragment.adapter.getData().get(1)).file);
    }

    @Test
    public void categoryListOpensTheCleanPageOfTheTappedCategory() {
        Context app = RuntimeEnvironment.getApplication();
        FileAnsListActivity list = Robolectric.buildActivity(FileAnsListActivity.class,
                new Intent(app, FileAnsListActivity.class)).setup().get();
        // The category list is built at creation with six rows, so no waiting is needed.
        assertEquals(6, list.adapter.getData().size());
        layout(list.binding.recyclerView);
        list.binding.recyclerView.getChildAt(1).performClick();
        Intent clean = shadowOf(list).getNextStartedActivity();
        assertEquals(FileCleanActivity.class.getName(), clean.getComponent().getClassName());
        // The default of -1 makes a missing analysis_type extra fail the check, because the tapped
        // row at child index 1 must send 5.
        assertEquals(5, clean.getIntExtra("analysis_type", -1));
    }

    @Test
    public void storagePickerOpensTheMoveDialogOnTheChosenStorage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<String> files = new ArrayList<>();
        files.add(tmp.newFile("a.txt").getAbsolutePath());
        // The picker is shown under its tag, and the looper is idled so that the dialog and its
        // rv_list exist before layout.
        FileOprDialogFragment picker = FileOprDialogFragment.newInstance(1, files);
        picker.show(host.getSupportFragmentManager(), "FileOprDialogFragment");
        ShadowLooper.idleMainLooper();
        RecyclerView roots = picker.getDialog().findViewById(R.id.rv_list);
        layout(roots);
        roots.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the first storage root must replace the picker: the move dialog is found by its
        // tag, and the picker's tag no longer resolves.
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("FileMoveDialogFragment") instanceof FileMoveDialogFragment);
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("FileOprDialogFragment"));
    }
}
