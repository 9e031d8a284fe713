/*
 * Drives each image tool end to end under Robolectric with native graphics. Helpers write solid
 * red PNGs into a temporary folder, and a bare host activity launches a tool through its static
 * starter. The recorded intent is then built into the real screen, and a view on it is clicked.
 * After the click, awaitStarted pumps the main looper and polls until the screen starts its next
 * activity. resultPaths checks that this is the file-result screen and reads its paths, which the
 * tests decode with BitmapFactory or read as bytes to check size and format. The single-image
 * compress test writes into the shared pictures folder and scanned list, so it restores both at
 * the end.
 */
package com.peldevio.bisns.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.drawing_board.DrawingBoardActivity;
import com.peldevio.bisns.drawing_board.SketchView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.bisns.img.convert.ImgConvertActivity;
import com.peldevio.bisns.img.selector.ImgSelectActivity;
import com.peldevio.bisns.img.selector.SelectedImgPreviewAc;
import com.peldevio.bisns.img.tiny.LorroRaActivity;
import com.peldevio.bisns.img.tiny.batch.ImgBatchTinyActivity;
import com.peldevio.bisns.img.topdf.ImgToPdfActivity;
import com.peldevio.bisns.reader.pdf.PDFReaderActivity;
import com.peldevio.bisns.scan.save.ScanSaveActivity;
import com.peldevio.bisns.tuya.TuyaActivity;
import com.peldevio.file.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.adapter.CategoryItem;
import app.dialog.InputDialog;
import app.navigation.ActivityLauncher;

/** The image tools: format convert, compress (one and batch), images to PDF and the drawing board, each writing a real file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToolsTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so source PNGs never carry
     * over between tests; files the tools write elsewhere are not covered by it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a width-by-height solid red PNG; for example png("photo.png", 40, 30) gives the 40x30
     * file whose width convertPngToJpg expects to survive. tmp.newFile throws if the name already
     * exists in the folder, so names must be unique within one test.
     */
    private File png(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Solid red matters: doodleOnAnImageAndSave reads the saved picture's centre pixel and
        // expects exactly Color.RED.
        bitmap.eraseColor(Color.RED);
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * setup() creates, starts and resumes a plain Activity; it only serves as the context whose
     * startActivity calls the shadow records, so tests can take the intent back with
     * getNextStartedActivity.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until the activity starts another one (background work finishes on its own threads). */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // 3000 rounds with a 10 ms sleep give the tool about 30 seconds, plus looper time, before
        // the helper fails with an AssertionError.
        for (int i = 0; i < 3000; i++) {
            // Idling first runs callbacks that worker threads posted back to the main thread; the
            // sleep then lets those threads progress before the next poll.
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so a later call for the same
            // start sees null.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started");
    }

    /** Opens the result screen the tool ends on and returns the files it shows. */
    private static ArrayList<String> resultPaths(Activity screen) throws InterruptedException {
        Intent intent = awaitStarted(screen);
        assertEquals(FileOprResultActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the result screen through create, start and resume, so the fields it sets
        // while starting up are in place before filePaths and currentPath are read.
        FileOprResultActivity result = Robolectric.buildActivity(FileOprResultActivity.class, intent).setup().get();
        // Ties what the screen displays to the path it holds: the time text must end with
        // currentPath.
        assertTrue(result.binding.timeText.getText().toString().endsWith(result.currentPath));
        return result.filePaths;
    }

    /**
     * With inJustDecodeBounds set, decodeFile allocates no pixels and fills only outWidth,
     * outHeight and outMimeType. For a missing or undecodable file, outWidth stays -1 and
     * outMimeType stays null, which is why the compress test can assert a width above 0.
     */
    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    @Test
    public void selectedImageIsRemovedFromThePreviewOnConfirm() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png("one.png", 20, 20).getAbsolutePath());
        paths.add(png("two.png", 20, 20).getAbsolutePath());
        Activity host = host();
        SelectedImgPreviewAc.start(host, paths, null); // the picker's preview of the ticked images
        SelectedImgPreviewAc preview = Robolectric.buildActivity(SelectedImgPreviewAc.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        preview.binding.detailView.performClick(); // remove this image?
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick(); // cancel
        // Cancelling must leave both images in the adapter; only the positive button below removes
        // one, taking the count from 2 to 1.
        assertEquals(2, preview.adapter.getData().size());
        preview.binding.detailView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick(); // confirm
        assertEquals(1, preview.adapter.getData().size());
    }

    @Test
    public void convertPngToJpg() throws Exception {
        File source = png("photo.png", 40, 30);
        Activity host = host();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(source.getAbsolutePath());
        ImgConvertActivity.startWithFiles(host, paths);
        ImgConvertActivity screen = Robolectric.buildActivity(ImgConvertActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        screen.binding.textView4.performClick(); // convert, JPG is preselected
        String out = resultPaths(screen).get(0);
        // The output keeps the source's base name with a "convert-" prefix and the new extension:
        // photo.png becomes convert-photo.jpg.
        assertTrue(out.endsWith("convert-photo.jpg"));
        BitmapFactory.Options options = bounds(out);
        // Width 40 shows the conversion keeps the pixel size, and outMimeType shows the bytes are
        // really JPEG, not just renamed.
        assertEquals(40, options.outWidth);
        assertEquals("image/jpeg", options.outMimeType);
    }

    @Test
    public void compressOneImage() throws Exception {
        File source = new File(filescan.FileScanner.picturesDir, "big.png"); // where the image picker finds it
        // The pictures directory may not exist yet on fresh emulated storage.
        source.getParentFile().mkdirs();
        // Files.copy without REPLACE_EXISTING throws if big.png is already there, so a copy left
        // behind by an earlier failed run stops the test here.
        java.nio.file.Files.copy(png("big.png", 200, 100).toPath(), source.toPath());
        Activity host = host();
        ActivityLauncher.openFeature(host, new CategoryItem.Builder().setType(87).build()); // Tools: compress one image
        LorroRaActivity empty = Robolectric.buildActivity(LorroRaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        empty.binding.counterText.performClick(); // choose an image
        ImgSelectActivity picker = Robolectric.buildActivity(ImgSelectActivity.class,
                shadowOf(empty).getNextStartedActivity()).setup().get();
        // The picker loads its album in the background; polling until the adapter has data avoids
        // laying out an empty list.
        for (int i = 0; i < 3000 && picker.adapter.getData().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Robolectric does not lay out views by itself, so the list is measured and laid out at
        // 1080x1920 to create its children; without this, getChildAt returns null.
        picker.binding.listView.measure(0, 0);
        picker.binding.listView.layout(0, 0, 1080, 1920);
        RecyclerView grid = picker.binding.listView.getChildAt(1).findViewById(R.id.list_container); // below the date
        // The nested grid needs its own measure and layout pass before its first cell exists to be
        // clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick(); // tick the image
        picker.binding.timeText.performClick(); // go on with the ticked image
        Intent chosen = shadowOf(picker).getNextStartedActivity();
        // The picker returns the chosen file under "extra_key_file_path", and it must be the copy
        // in the pictures folder, not the temporary original.
        assertEquals(source.getAbsolutePath(), chosen.getStringExtra("extra_key_file_path"));
        LorroRaActivity screen = Robolectric.buildActivity(LorroRaActivity.class, chosen).setup().get();
        for (int i = 0; i < 3000 && screen.tinyResult == null; i++) { // size, then the preview compression
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The loop above ends silently after 3000 rounds, so this assertion is what turns a
        // timeout into a failure.
        assertNotNull(screen.tinyResult);

        screen.binding.text8.performClick(); // save
        String out = resultPaths(screen).get(0);
        assertTrue(new File(out).length() > 0);
        assertTrue(bounds(out).outWidth > 0);
        // The scanned folders and the app's scanned image list outlive the test; leave them as found.
        source.delete();
        new File(out).delete();
        // Clearing the scanner's list keeps big.png out of later tests that share the same
        // process-wide instance.
        app.scanner.FileScanner.getInstance().setFiles(null);
    }

    @Test
    public void imagePickerWithNoImagesShowsAnEmptyAlbum() throws Exception {
        Activity host = host();
        ActivityLauncher.openFeature(host, new CategoryItem.Builder().setType(87).build()); // Tools: compress one image
        LorroRaActivity empty = Robolectric.buildActivity(LorroRaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        empty.binding.counterText.performClick(); // choose an image, with none on the phone
        ImgSelectActivity picker = Robolectric.buildActivity(ImgSelectActivity.class,
                shadowOf(empty).getNextStartedActivity()).setup().get();
        // Waits while the progress bar shows, that is, until loading ends; after about 30 seconds
        // the loop stops anyway and the count check below decides.
        for (int i = 0; i < 3000 && picker.binding.progressBar.getVisibility() == android.view.View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Relies on no image being in the scanned folders, which is why compressOneImage deletes
        // its copy and clears the scanner.
        assertTrue(picker.binding.countText.getText().toString().endsWith("(0)"));
    }

    /** Storage access granted, as the drawing boards' save button needs. */
    private static void grantStorage() {
        Context app = RuntimeEnvironment.getApplication();
        // Registers an external storage directory so the save path has a mounted volume.
        ShadowEnvironment.addExternalDir("sdcard");
        // Marks all-files access as allowed for this app's uid and package through the shadow
        // AppOpsManager.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Sends a down at (10,10), a move to (60,40) and an up at (90,80), 10 ms apart and sharing
     * downTime t, with meta state 0. One down-to-up sequence is expected to add exactly one path.
     */
    private static void stroke(SketchView sketch) {
        long t = SystemClock.uptimeMillis();
        sketch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sketch.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        sketch.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 80, 0));
    }

    @Test
    public void drawAndSave() throws Exception {
        grantStorage();
        Activity host = host();
        DrawingBoardActivity.start(host);
        DrawingBoardActivity screen = Robolectric.buildActivity(DrawingBoardActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Runs work posted during setup, such as the fragment's creation, before its sketch view
        // is read.
        ShadowLooper.idleMainLooper();
        SketchView sketch = screen.drawingFragment.binding.sketchView;

        stroke(sketch);
        assertEquals(1, sketch.getPaths().size());

        screen.drawingFragment.binding.titleText.performClick(); // save
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.binding.inputText.setText("my-drawing");
        // valueText confirms the dialog and starts the save with the typed name.
        dialog.binding.valueText.performClick();
        File saved = new File(resultPaths(screen).get(0));
        // Only the prefix is fixed: the saved file name must begin with the text typed into the
        // dialog.
        assertTrue(saved.getName().startsWith("my-drawing"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // The saved bitmap is as wide as the sketch view, so the drawing is rendered at the view's
        // size.
        assertEquals(sketch.getWidth(), bitmap.getWidth());
    }

    @Test
    public void compressBatch() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png("a.png", 120, 80).getAbsolutePath());
        paths.add(png("b.png", 60, 60).getAbsolutePath());
        Activity host = host();
        ImgBatchTinyActivity.startWithPaths(host, paths);
        ImgBatchTinyActivity screen = Robolectric.buildActivity(ImgBatchTinyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        screen.binding.infoText.performClick(); // compress all and save
        ArrayList<String> outs = resultPaths(screen);
        // One output per input, in input order: output 0 comes from a.png yet must be JPEG, and
        // output 1 from b.png carries the "tiny-" prefix.
        assertEquals(2, outs.size());
        assertEquals("image/jpeg", bounds(outs.get(0)).outMimeType);
        assertTrue(new File(outs.get(1)).getName().startsWith("tiny-b"));
    }

    @Test
    public void imagesToPdf() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // One portrait and one landscape page, so the PDF holds pages of differing shape.
        paths.add(png("p1.png", 50, 70).getAbsolutePath());
        paths.add(png("p2.png", 70, 50).getAbsolutePath());
        Activity host = host();
        ImgToPdfActivity.start(host, paths);
        ImgToPdfActivity screen = Robolectric.buildActivity(ImgToPdfActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        screen.binding.confirmButton.performClick();
        File pdf = new File(resultPaths(screen).get(0));
        assertTrue(pdf.getName().endsWith(".pdf"));
        // Every PDF file starts with the ASCII header "%PDF". read may return fewer bytes than
        // asked, so asserting 4 also catches a file that is too short.
        byte[] head = new byte[4];
        try (java.io.FileInputStream in = new java.io.FileInputStream(pdf)) {
            assertEquals(4, in.read(head));
        }
        assertEquals("%PDF", new String(head, "US-ASCII"));
    }

    @Test
    public void doodleOnAnImageAndSave() throws Exception {
        grantStorage();
        Activity host = host();
        TuyaActivity.launch(host);
        ActivityController<TuyaActivity> board = Robolectric.buildActivity(TuyaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        TuyaActivity screen = board.get();
        ArrayList<File> images = new ArrayList<>();
        images.add(png("photo.png", 60, 40));
        TuyaActivity.launchWithImages(screen, images); // the board is singleTask: the image comes back to it
        // newIntent delivers the intent to the board that already exists, as singleTask would,
        // instead of building a second board.
        board.newIntent(shadowOf(screen).getNextStartedActivity());
        SketchView sketch = screen.sketchFragment.binding.sketchView;
        // The image is loaded asynchronously; the stroke must wait until the sketch holds its
        // bitmap.
        for (int i = 0; i < 3000 && sketch.getImgBitmap() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        stroke(sketch);

        screen.sketchFragment.binding.titleText.performClick(); // save, with the image
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.binding.inputText.setText("doodle");
        // The centre-pixel check below relies on this second option, which the test uses to keep
        // the image in the saved output.
        dialog.binding.secondRadio.setChecked(true);
        dialog.binding.valueText.performClick();
        // Unlike the other tests, the result screen is not built here; the saved path is read
        // straight from the intent's "extra_key_file_path_list" extra.
        Intent result = awaitStarted(screen);

        assertEquals(FileOprResultActivity.class.getName(), result.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(result.getStringArrayListExtra("extra_key_file_path_list").get(0));
        // The stroke runs well away from the centre, so the centre of the saved picture must still
        // show the red source image.
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)); // the image, centred
    }

    @Test
    public void scanSaveShowsImagesSavesAndShares() throws Exception {
        ArrayList<File> images = new ArrayList<>(); // scanned pages in the app's cache, which other apps may be given
        for (File page : new File[]{png("page1.png", 50, 70), png("page2.png", 70, 50)}) {
            // Files.copy returns the target path, so each page lands in the app's cache directory
            // under its own name, and the list holds those copies.
            images.add(java.nio.file.Files.copy(page.toPath(), new File(RuntimeEnvironment.getApplication().getCacheDir(), page.getName()).toPath()).toFile());
        }
        ScanSaveActivity screen = Robolectric.buildActivity(ScanSaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanSaveActivity.class)
                        .putExtra("extra_key_img_list", images).putExtra("EXTRA_KEY_TITLE", "receipts")).setup().get();
        // Lets the recycler bind its first rows so position 0 has a view holder.
        ShadowLooper.idleMainLooper();
        android.widget.ImageView first = screen.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv);
        assertEquals(2, screen.binding.recyclerView.getAdapter().getItemCount());
        // A non-null drawable shows the first page was loaded into its thumbnail.
        assertNotNull(first.getDrawable());

        screen.binding.btnSavePdf.performClick(); // the PDF is written and opened
        Intent opened = awaitStarted(screen);
        assertEquals(PDFReaderActivity.class.getName(), opened.getComponent().getClassName());
        // PDFBox loads the written file from the "key_ext_file_path" extra, and try-with-resources
        // closes it. Two pages means one page per image.
        try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(new File(opened.getStringExtra("key_ext_file_path")))) {
            assertEquals(2, pdf.getNumberOfPages());
        }

        screen.binding.btnSaveImg.performClick(); // copies into the album
        // Polls until the result's type changes from 0, or about 30 seconds pass.
        for (int i = 0; i < 3000 && screen.viewModel.getResultLiveData().getValue().getType() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The unchecked cast reads the result data as the copied files in input order. Matching
        // the second copy's length to its source shows the bytes were copied in full.
        java.util.List<File> copies = (java.util.List<File>) screen.viewModel.getResultLiveData().getValue().getData();
        assertEquals(images.get(1).length(), copies.get(1).length());

        screen.binding.btnShare.performClick(); // the pop-up's second row shares the images
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pdf_page_manager).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share is wrapped in a chooser, whose EXTRA_INTENT holds the real send intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Both images go out as streams in one ACTION_SEND_MULTIPLE.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
