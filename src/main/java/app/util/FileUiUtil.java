/*
 * Static UI helpers for a file-browser app. They open a file after a permission check and an
 * archive check, and pin a home-screen shortcut to a file. They also turn two phrases of agreement
 * text into links, convert between data indexes and adapter positions, and pick folder badges,
 * thumbnails and detail text for list rows. The methods keep no shared state, and most return
 * early on null arguments. pinShortcut gets its PendingIntent flags from getPendingIntentFlags,
 * and setFileInfo hands images to setImageFileInfo so their pixel size is added.
 */
package app.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldevio.bisns.R;
import com.peldevio.bisns.splash.SplashActivity;
import com.peldevio.common.utils.AppContext;
import com.peldevio.view.audio.AudioPlayView;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.file.FileUtils;
import app.filelist.FileListAdapter;
import app.filetype.FileTypes;
import app.files2.FileItem;
import app.files2.OtherLabel;
import app.navigation.ActivityLauncher;
import app.reader.ShortcutReceiver;
import app.ui.BaseActivity;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public abstract class FileUiUtil {

    /**
     * Steps run in a fixed order: stop on missing input, then ask for storage permission and
     * return, then send archives to the unzip dialog, then open anything else. The permission path
     * returns without opening, so the user must tap again once access is granted.
     */
    public static void openFile(Activity ctx, FileItem fileItem) {
        if (ctx == null || fileItem == null || fileItem.file == null) {
            return;
        }

        if (!StoragePermissions.hasStoragePermission()) {
            StoragePermissions.requestStoragePermissionIfNeeded(ctx, 1118481);
            return;
        }
        final File file = fileItem.file;

        if (FileTypes.isArchive(file)) {
            UnzipDialogs.showUnzipDialog(ctx, file);
            return;
        }


        // The source label takes the current page name only when the activity is a BaseActivity;
        // otherwise the label keeps its default name.
        OtherLabel otherLabel = new OtherLabel();
        if (ctx instanceof BaseActivity) {
            BaseActivity navActivity = (BaseActivity) ctx;
            String name = navActivity.getPageName();
            otherLabel.name = name;
        }
        FileTypes.openFileWithSource(ctx, fileItem.file, otherLabel);
    }

    /**
     * Turns a data index into an adapter position by skipping header rows, e.g. index 3 with 1
     * header gives 4. Returns -1 for a null adapter, which callers must read as "no position".
     */
    public static int addCount(BaseQuickAdapter adapter, int index) {
        if (adapter == null) {
            return -1;
        }
        return index + adapter.getHeaderLayoutCount();
    }

    /**
     * Inverse of addCount: position 4 with 1 header gives data index 3, and a header position
     * gives a negative index.
     */
    public static int subtractCount(BaseQuickAdapter adapter, int index) {
        if (adapter == null) {
            return -1;
        }
        return index - adapter.getHeaderLayoutCount();
    }

    /**
     * Asks the launcher to pin a shortcut that reopens the file through the splash activity. It
     * returns silently when the launcher cannot pin shortcuts.
     */
    public static void pinShortcut(Context context, File file) {
        if (context == null || file == null) {
            return;
        }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }


        Intent shortcutIntent = new Intent(new Intent(context, SplashActivity.class));
        shortcutIntent.setAction(Intent.ACTION_VIEW);
        // The shortcut starts from the launcher, outside any task of this app, so it needs
        // NEW_TASK; the path and page 0 travel as extras.
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.putExtra("fileName", file.getAbsolutePath());
        shortcutIntent.putExtra("pageNum", 0);


        int fileIcon = FileHelper.getFileIconRes(file);
        IconCompat iconCompat = IconCompat.createWithResource(context, fileIcon);
        // A random id makes every call a separate shortcut, so pinning the same file twice gives
        // two shortcuts.
        ShortcutInfoCompat shortcutInfoCompat =
                new ShortcutInfoCompat.Builder(context, UUID.randomUUID().toString())
                        .setIntent(shortcutIntent)
                        .setShortLabel(file.getName())
                        .setIcon(iconCompat)
                        .build();

        // The broadcast is sent through the IntentSender once the launcher confirms the pin, and
        // ShortcutReceiver handles it by its action.
        Intent callbackIntent = new Intent();
        callbackIntent.setAction(ShortcutReceiver.ACTION_SHORTCUT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                1234,
                callbackIntent,
                getPendingIntentFlags()
        );

        ShortcutManagerCompat.requestPinShortcut(context, shortcutInfoCompat, pendingIntent.getIntentSender());
    }

    /**
     * FLAG_IMMUTABLE exists only from API 23, so older devices get ONE_SHOT alone. ONE_SHOT lets
     * each PendingIntent fire once.
     */
    public static int getPendingIntentFlags() {
        int versionCode = Build.VERSION.SDK_INT;

        if (versionCode >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            return PendingIntent.FLAG_ONE_SHOT;
        }
    }

    /**
     * The color comes from app resources, and the file argument does not change the result.
     */
    public static int getThemeColor(File file) {
        return AppContext.getContext().getResources().getColor(R.color.colorAccent);
    }

    /**
     * Makes two phrases inside the view's current text clickable, underlined and in the primary
     * color: one opens the terms screen, the other the privacy policy.
     */
    public static void linkifyAgreements(final Activity ctx, TextView view) {
        if (view == null || ctx == null) {
            return;
        }
        String text = view.getText().toString();
        SpannableString ss = new SpannableString(text);

        String term = AppContext.getContext().getResources().getString(R.string.lfk);
        // The search is literal and case-sensitive and takes the first match. For example, a
        // phrase at index 10 with length 5 gives the span [10, 15).
        int startSpan = text.indexOf(term);
        int endSpan = startSpan + term.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActivityLauncher.openTerms(ctx);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppContext.getContext().getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        };
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the link, and text
        // inserted at its end does not.
        ss.setSpan(clickableSpan, startSpan, endSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // The text, term and span variables are reused for the second phrase; the same search and
        // span rules apply.
        term = AppContext.getContext().getResources().getString(R.string.ui);
        startSpan = text.indexOf(term);
        endSpan = startSpan + term.length();

        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActivityLauncher.openPrivacyPolicy(ctx);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppContext.getContext().getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        };

        ss.setSpan(clickableSpan, startSpan, endSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        view.setText(ss);
        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick handlers.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks the index against the data list only, not header rows. With 5 items, 0..4 is valid;
     * with an empty list nothing is valid; a null adapter gives false.
     */
    public static boolean isValidIndex(BaseQuickAdapter adapter, int index) {
        if (adapter == null) {
            return false;
        }
        int length = adapter.getData().size();
        return index >= 0 && index <= length - 1;
    }

    /**
     * Sets the view GONE; a null view is ignored.
     */
    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Only VISIBLE counts; INVISIBLE, GONE and a null view all give false.
     */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    public static void showSoftInput(android.widget.EditText editText) {
        // Focus comes first because the input method shows the keyboard for the focused view.
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        editText.requestFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Keeps one player per activity, found by its id in the content frame. A player already
     * showing only swaps the file and restarts. Otherwise the player is created if needed,
     * animated in, loaded and restarted.
     */
    public static void showAudioPlayer(Activity activity, String name) {
        FrameLayout contentParent = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        AudioPlayView audioPlayView = (AudioPlayView) contentParent.findViewById(R.id.audio_player_id);
        if (audioPlayView != null && audioPlayView.getVisibility() == View.VISIBLE) {

            audioPlayView.setData(new File(name));
            audioPlayView.restart();
            return;
        }

        if (audioPlayView == null) {
            audioPlayView = new AudioPlayView(activity);
            audioPlayView.setId(R.id.audio_player_id);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the player spans the full width at
            // the bottom with its natural height.
            contentParent.addView(audioPlayView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            // The player is registered as a lifecycle observer only when it is created, so a
            // reused player is never added twice.
            if (activity instanceof ComponentActivity) {
                ((ComponentActivity) activity).getLifecycle().addObserver(audioPlayView);
            }
        }

        // A player that exists but is hidden is reused and shown again, never added to the frame
        // again.
        audioPlayView.showWithAnimation();
        audioPlayView.setData(new File(name));
        audioPlayView.restart();
    }

    /**
     * Shows a badge for known folder names and hides the view for files, null and other folders.
     * Names match case-insensitively. The first matching location group decides the result even
     * when the name is not in its list, e.g. "dcim" in the app dir gets the camera badge.
     */
    public static void setFolderIcon(File f, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (f == null || f.isFile()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        String name = f.getName();
        // This group uses the platform's standard public directory names.
        if (FileUtils.isInAppDir(f)) {
            if (name.equalsIgnoreCase("Android")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_android);
                return;
            }
            if (name.equalsIgnoreCase(Environment.DIRECTORY_DOWNLOADS)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_download);
                return;
            }
            if (name.equalsIgnoreCase(Environment.DIRECTORY_DCIM)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_camera);
                return;
            }
            if (name.equalsIgnoreCase(Environment.DIRECTORY_PICTURES)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_pictures);
                return;
            }
            if (name.equalsIgnoreCase(Environment.DIRECTORY_MOVIES)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_video);
                return;
            }
            if (name.equalsIgnoreCase(Environment.DIRECTORY_MUSIC)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_music);
                return;
            }
            if (name.equalsIgnoreCase(Environment.DIRECTORY_DOCUMENTS)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_document);
                return;
            }
            imageView.setVisibility(View.GONE);
            return;
        }


        // This group matches a fixed set of app-specific folder names inside the misc or record
        // directories.
        if (FileUtils.isInMiscDir(f) || FileUtils.isInRecordDir(f)) {
            if (name.equalsIgnoreCase("WeiXin")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_wechat2);
                return;
            }
            if (name.equalsIgnoreCase("QQ")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_qq);
                return;
            }
            if (name.equalsIgnoreCase("douyin")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_douyin2);
                return;
            }
            if (name.equalsIgnoreCase("Browser")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_browser);
                return;
            }
            if (name.equalsIgnoreCase("Screenshots")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_screenshots);
                return;
            }
            imageView.setVisibility(View.GONE);
            return;
        }

        // Folders at the storage root get badges only for their own short list of names.
        if (FileUtils.isInStorageRoot(f)) {
            if (name.equalsIgnoreCase("camera")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_camera);
                return;
            }
            if (name.equalsIgnoreCase("Screenshots")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_screenshots);
                return;
            }
            if (name.equalsIgnoreCase("alipay")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_info_folder_alipay);
                return;
            }
            imageView.setVisibility(View.GONE);
            return;
        }

        // A folder in no known location gets no badge.
        imageView.setVisibility(View.GONE);
    }

    /**
     * Images and videos get a decoded preview; APKs get their embedded icon, or a generic APK icon
     * when none can be read; every other type gets its type icon.
     */
    public static void loadThumbnail(Context c, File file, ImageView imageView) {
        if (c == null || imageView == null) {
            return;
        }
        if (FileTypes.isVideo(file) || FileTypes.isImage(file)) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Glide loads the file off the main thread. The override size decodes it at list icon
            // size, not at full resolution, and CenterCrop fills the square.
            Glide.with(c)
                    .load(file.getAbsoluteFile())
                    .transform(new CenterCrop())
                    .override(FileListAdapter.iconSize)
                    .into(imageView);
        } else if (FileTypes.isApk(file)) {
            // The application context loads the icon, not the caller's context.
            Drawable apkDrawable = FileUtils.getApkIcon(AppContext.getContext(), file.getAbsolutePath());
            if (apkDrawable == null) {
                imageView.setImageResource(R.drawable.ic_file_apk);
            } else {
                imageView.setImageDrawable(apkDrawable);
            }
        } else {
            // Type icons are fit inside the view, not cropped like previews.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int fileIcon = FileHelper.getFileIconRes(file);
            imageView.setImageResource(fileIcon);
        }

    }

    /**
     * Builds "date   size" with three spaces as separator. Images go to setImageFileInfo, which
     * adds the pixel size.
     */
    public static void setFileInfo(TextView textView, File f) {
        if (f == null || textView == null) {
            return;
        }
        if (FileTypes.isImage(f)) {
            FileUiUtil.setImageFileInfo(textView, f);
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(DateFormats.formatMinute(f.lastModified()));
        sb.append("   ");
        sb.append(FileTypes.formatSize(f.length()));
        textView.setText(sb.toString());
    }

    public static void setImageFileInfo(TextView textView, File f) {
        if (f == null || textView == null) {
            return;
        }
        // With inJustDecodeBounds only the header is read: no bitmap is allocated, and only
        // outWidth and outHeight are filled.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        StringBuilder sb = new StringBuilder();
        sb.append(DateFormats.formatMinute(f.lastModified()));
        sb.append("   ");
        sb.append(FileTypes.formatSize(f.length()));
        // The pixel size is added only when both values are non-zero, e.g. "…   1920x1080";
        // Locale.ENGLISH keeps the digits ASCII.
        if (options.outWidth != 0 && options.outHeight != 0) {
            String dimen = String.format(Locale.ENGLISH, "%1$dx%2$d", options.outWidth, options.outHeight);
            sb.append("   ");
            sb.append(dimen);
        }

        textView.setText(sb.toString());
    }

    /**
     * Sends a synthetic tap to the view, aimed at its position plus half its size. A zero width
     * falls back to an offset of 50.
     */
    public static void simulateClick(View view) {
        int width = view.getWidth() / 2;
        int height = view.getHeight() / 2;
        if(width==0) {
            width=50;
        }
        if(height==0) {
            height=0;
        }

        // A down and an up event at the same point form a tap
        long tapTime = SystemClock.uptimeMillis();
        float x2 = view.getX();
        float y2 = view.getY();
        float dx = width;
        float dy = height;
        // Both events share tapTime as their down time, so the view treats them as one gesture.
        MotionEvent touchDown = MotionEvent.obtain(
                tapTime,
                tapTime,
                MotionEvent.ACTION_DOWN,
                x2 + dx,
                y2 + dy,
                0
        );
        MotionEvent touchUp = MotionEvent.obtain(
                tapTime,
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP,
                x2 + dx,
                y2 + dy,
                0
        );

        view.dispatchTouchEvent(touchDown);
        view.dispatchTouchEvent(touchUp);
    }

    /**
     * Walks the visible range of a list whose manager is a LinearLayoutManager or a subclass, and
     * reads each bound holder's view type. Positions with no laid-out holder return null and are
     * skipped.
     */
    public static void prefetchItemTypes(RecyclerView recyclerView, String packageName) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager lla = (LinearLayoutManager) layoutManager;
        int firstVisible = lla.findFirstVisibleItemPosition();
        int lastVisible = lla.findLastVisibleItemPosition();
        // The manager reports -1 when nothing is visible, such as for an empty or not yet laid-out
        // list.
        if (firstVisible == -1 || lastVisible == -1) {
            return;
        }
        for (int position = firstVisible; position <= lastVisible; position++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {

                int itemViewType = viewHolder.getItemViewType();
            }
        }
    }

    /**
     * Any requested orientation other than landscape, including unspecified, becomes landscape;
     * landscape becomes portrait.
     */
    public static void toggleOrientation(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * VISIBLE becomes GONE, and INVISIBLE or GONE becomes VISIBLE, so a view hidden as INVISIBLE
     * does not return to INVISIBLE after two toggles.
     */
    public static void toggleVisibility(View bar) {
        if (bar == null) {
            return;
        }
        int visibilityType = bar.getVisibility();
        if (visibilityType == View.VISIBLE) {
            bar.setVisibility(View.GONE);
        } else if (visibilityType == View.INVISIBLE || visibilityType == View.GONE) {
            bar.setVisibility(View.VISIBLE);
        }
    }

}
