package com.peldevio.bisns.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import com.peldevio.R;
import com.peldevio.bisns.analysis.clean.FileCleanActivity;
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

import app.files2.FileItem;
import app.filetype.FileTypes;

/** Jobs 16 and 44: OTG volumes and the blank-file clean-up, each opened from its tile in the Tools tab. */
@RunWith(RobolectricTestRunner.class)
public class StorageToolsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void grantStorage() {
        // The clean-up and USB tiles ask for all-files access first; the app holds it.
        ShadowEnvironment.addExternalDir("emulated");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void otgListsTheMountedUsbDriveAndOpensIt() throws Exception {
        File usb = tmp.newFolder("usb");
        StorageManager sm = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("usb", usb, "USB drive",
                UserHandle.getUserHandleForUid(Process.myUid()), Environment.MEDIA_MOUNTED)
                .setIsRemovable(true).setFsUuid("abcd-1234").build());
        OtgDevicesActivity otg = Robolectric.buildActivity(OtgDevicesActivity.class,
                MainTiles.tap(MainTiles.open(2), R.id.tools_file_list, "Storage device")).setup().get();
        assertEquals(1, otg.adapter.getData().size());
        otg.binding.recyclerView.measure(0, 0);
        otg.binding.recyclerView.layout(0, 0, 1080, 1920);
        otg.binding.recyclerView.getChildAt(0).performClick();
        Intent dir = shadowOf(otg).getNextStartedActivity();
        assertEquals(FileDirActivity.class.getName(), dir.getComponent().getClassName());
        assertEquals(usb.getAbsolutePath(), dir.getStringExtra("root_dir"));
    }

    @Test
    public void blankFilesAreFoundAndDeleted() throws Exception {
        // The scan walks the folders of the storage root the app keeps (FileTypes.externalRoot).
        File folder = new File(FileTypes.externalRoot, "Download");
        folder.mkdirs();
        File blank = new File(folder, "blank.part"); // a type no reader opens
        assertTrue(blank.createNewFile());
        FileCleanActivity clean = Robolectric.buildActivity(FileCleanActivity.class,
                MainTiles.tap(MainTiles.open(2), R.id.tools_clean_list, "Blank files")).setup().get();
        for (int i = 0; i < 100 && clean.adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(blank, ((FileItem) clean.adapter.getData().get(0)).file);

        androidx.recyclerview.widget.RecyclerView rows = clean.binding.fileList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(clean.adapter.getHeaderLayoutCount()).itemView.performClick(); // a tap ticks the row
        assertTrue(((FileItem) clean.adapter.getData().get(0)).scanned);
        clean.binding.summaryText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_positive).performClick();
        for (int i = 0; i < 100 && blank.exists(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(blank.exists());
    }
}
