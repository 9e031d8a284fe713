/*
 * Shows a swipeable, full-screen preview of a list of image files and lets the user act on
 * whichever image is visible. onCreate gets the list from a sticky ImgSelectionEvent delivered on
 * EventBus registration, or else from the intent's path list filtered to files that exist. It then
 * clamps the start position and sets currentFile, and initViews wires up buttons that act on
 * currentFile and a ViewPager whose page selection updates it. EventBus subscribers for delete,
 * rename, move and favorite events keep currentFile, the list, the title and the favorite box in
 * sync until onDestroy unregisters them.
 */
package com.peldevio.bisns.media.img.prev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.banner.BannerHelper;
import app.ui.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peldevio.bisns.R;
import com.peldevio.bisns.img.edit.SingleImgEditActivity;
import com.peldevio.bisns.img.tiny.LorroRaActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.StatusBarUtils;

import com.peldevio.file.databinding.ImgPreviewBinding;

import app.file.more.FileMoreDialog;

import app.files.CacheFileInfo;
import app.files.FileList;
import app.files.FilePair;
import app.files.ParamsHolder;

import app.file.FileOpenUtils;
import app.file.FileUtils;

import imgdate.ImgSelectionEvent;

import java.io.File;
import java.util.ArrayList;

import listener.ClickListener;

import app.navigation.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import store.FolderStore;

public class ImgPreviewActivity extends BaseActivity {

    /**
     * Raw list whose elements are always read back by casting to File; it stays null until the
     * sticky event handler or onCreate fills it.
     */
    private ArrayList imagePaths;//文件
    /**
     * Image on the page now shown; every button and event handler reads it when it runs, so each
     * acts on the visible image.
     */
    private File currentFile;

    private ImgPreviewBinding binding;
    private ImgPrevViewModel viewModel;

    /**
     * @param context 上下文
     * @param imgPathList 文件列表
     * @param toPosition 打开到某个位置，默认为0.小于0时取0，超出末尾时取最后一个
     */
    public static void start(Context context, ArrayList imgPathList, int toPosition) {
        // A null context returns without starting anything.
        if (context == null) return;
        Intent intent = new Intent(context, ImgPreviewActivity.class);
        // Only an Activity context has its origin recorded on the intent.
        if (context instanceof Activity) ActivityLauncher.putJumpFrom((Activity) context, intent);
        Bundle bundle = new Bundle();
        // A null list leaves the extra unset, so onCreate finds it empty and finishes.
        if (imgPathList != null) bundle.putStringArrayList("extra_key_file_path_list", imgPathList);
        // Passed through unclamped; onCreate clamps it to the list bounds.
        bundle.putInt("EXTRA_KEY_IMG_PREV_TO_POS", toPosition);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_img_preview;
    }

    @Override
    public String getPageName() {
        return "ac_img_preview";
    }

    /**
     * These banner hooks pass this activity and the given container straight to the matching
     * BannerHelper calls.
     */
    @Override public void hideHwBannerView(View bannerContainer) {
        BannerHelper.onPause(this, bannerContainer);
    }
    @Override public void onPageDestroy(View bannerContainer) {
        BannerHelper.destroyBanner(this, bannerContainer);
    }
    @Override public void hideCsjBannerView(View bannerContainer) {
        BannerHelper.hideBanner(this, bannerContainer);
    }
    @Override public void onPagePause(View bannerContainer) {
        BannerHelper.pauseBanner(this, bannerContainer);
    }
    @Override public void onPageResume(View bannerContainer) {
        BannerHelper.resumeBanner(this, bannerContainer);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
        StatusBarUtils.setLightStatusBar(this);

        if (getIntent() == null) {
            finish();
            return;
        }
        setKeepScreenOn();
        setNavigationBarColor2(getResources().getColor(R.color.black_100));

        // Registering first matters: a pending sticky ImgSelectionEvent is delivered during this
        // call and sets imagePaths, so the intent's list below is skipped.
        EventBus.getDefault().register(this);

        if (imagePaths == null) {
            ArrayList<String> paths = getIntent().getStringArrayListExtra("extra_key_file_path_list");
            // A missing or empty path list closes the preview at once.
            if (CollectionUtils.isEmpty(paths)) {
                finish();
                return;
            }
            // Paths whose files no longer exist are dropped; if none remain, the check below
            // finishes the activity.
            imagePaths= FileUtils.existingFiles(paths);
        }
        if (CollectionUtils.isEmpty(imagePaths)) {
            finish();
            return;
        }

        int toPosition = getIntent().getIntExtra("EXTRA_KEY_IMG_PREV_TO_POS", 0);
        // Out-of-range positions are clamped. With 3 images, 5 becomes 2 and -1 becomes 0.
        if (toPosition<0) {
            toPosition = 0;
        } else if (toPosition > imagePaths.size()-1){
            toPosition = imagePaths.size()-1;
        }
        currentFile = (File) imagePaths.get(toPosition);
        initViewModel();
        initViews();
    }

    private void initViewModel() {
        // The provider returns the instance already kept for this activity if there is one, and
        // the factory runs only when there is none.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ImgPrevViewModel();
            }
        }).get(ImgPrevViewModel.class);
        // The view model receives this activity's lifecycle callbacks from here on.
        getLifecycle().addObserver(viewModel);
    }

    private void initViews() {
        // Binds to the view tree that is already inflated, found by its root id, rather than
        // inflating a new one.
        binding = ImgPreviewBinding.bind(findViewById(R.id.rootView));

        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        binding.moreButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                FileMoreDialog.newInstance(currentFile.getAbsolutePath())
                        .show(getSupportFragmentManager(), "FileMoreDialogFragment");
            }
        });

        updateFileName();
        // The first title and favorite state are set before the checkbox listener below is
        // attached, so this setChecked call does not change the store.
        updateFavoriteState();

        binding.openButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                FileOpenUtils.openFile(ImgPreviewActivity.this, currentFile);
            }
        });

        // Checking adds currentFile to FolderStore and unchecking removes it; setChecked calls
        // from updateFavoriteState also reach this listener.
        binding.favoriteCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                FolderStore.getInstance().addFolder(currentFile,  null);
            } else {
                FolderStore.getInstance().removeFolder(currentFile, null);
            }
        });

        binding.deleteButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                FileUtils.confirmDelete(ImgPreviewActivity.this, currentFile, null);
            }
        });

        binding.renameButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                FileUtils.showRenameDialog(ImgPreviewActivity.this, currentFile, null);
            }
        });

        binding.editButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                SingleImgEditActivity.start(ImgPreviewActivity.this, currentFile);
            }
        });

        binding.compressButton.setOnClickListener(new ClickListener() {//打开压缩页面
            @Override
            public void onViewClick(View view) {
                LorroRaActivity.launchWithPath(ImgPreviewActivity.this, currentFile.getAbsolutePath());
            }
        });

        // Each page inflates its own item layout and loads its file with Glide; the inflated
        // layout itself is the key object returned to the pager.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imagePaths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key is the page view itself, so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ViewGroup layout = (ViewGroup) LayoutInflater.from(ImgPreviewActivity.this)
                        .inflate(R.layout.img_prev_item, container, false);
                ImageView imageView = (ImageView) layout.findViewById(R.id.photo_view);
                // Integer.MIN_VALUE is Glide's original-size value, so the image is decoded at its
                // own size, not the view's.
                RequestBuilder<Drawable> preRequest = Glide.with(ImgPreviewActivity.this)
                        .load((File) imagePaths.get(position))
                        .override(Integer.MIN_VALUE);
                preRequest.into(imageView);
                // Tapping an image shows or hides the top and bottom bars.
                imageView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        toggleOverlay();
                    }
                });
                // The adapter must add the page to the container itself; the pager only keeps the
                // returned key.
                container.addView(layout);
                return layout;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same layout that instantiateItem returned as the key.
                container.removeView((View) object);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping moves every button's target to the new image and refreshes the title and
                // favorite box.
                currentFile = (File) imagePaths.get(position);
                updateFileName();
                updateFavoriteState();
            }
        });

        // The listener is already attached, so a non-zero index fires onPageSelected. Index 0
        // fires nothing, but the title and favorite state were already set above.
        binding.viewPager.setCurrentItem(findCurrentIndex());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearKeepScreenOn();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onImgListReceived(ImgSelectionEvent event) {
        // Replaces the whole list. Removing the sticky event means it is delivered once, not again
        // to a later registration.
        imagePaths = event.getPaths();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList event) {
        // Any delete batch that includes the shown file closes the preview; File.equals compares
        // paths.
        if (event == null || CollectionUtils.isEmpty(event.items)) return;
        if (event.items.contains(currentFile)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair event) {
        // Only a rename whose source equals currentFile is applied.
        if (event == null || event.target == null || !event.source.equals(currentFile)) return;
        updateFilePath(event.target);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder event) {
        // The map goes from old absolute path to new path; only an entry keyed by the shown file's
        // path applies, and an empty new path is ignored.
        if (event == null || event.params == null ||  event.params.isEmpty()) return;
        for (String key : event.params.keySet()) {
            if (TextUtils.equals(key, currentFile.getAbsolutePath())) {
                String value = event.params.get(key);
                if (!TextUtils.isEmpty(value)) {
                    updateFilePath(new File(value));
                }
                // Stops at the first matching key, whether or not it moved the file.
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileFavorEvent(CacheFileInfo filesChangedPair) {
        // Only a change to the shown file refreshes the checkbox.
        if (filesChangedPair == null || filesChangedPair.file == null) return;
        if (filesChangedPair.file.equals(currentFile)) {
            updateFavoriteState();
        }
    }


    /**
     * Linear search by File.equals; returns 0 when currentFile is not in the list.
     */
    private int findCurrentIndex() {
        for (int i=0; i<imagePaths.size(); i++) {
            File file = (File) imagePaths.get(i);
            if (file.equals(currentFile)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The list is updated before currentFile is reassigned, because replaceInList is given the old
     * file to find.
     */
    private void updateFilePath(File file) {
        FileUtils.replaceInList(currentFile, file, imagePaths);
        currentFile = file;
        // Event handlers can reach here before initViews has set binding; the list and currentFile
        // are still updated.
        if (binding == null) return;
        binding.titleText.setText(file.getName());
    }

    private void updateFavoriteState() {
        // Skips the update before views exist or before a current file is chosen.
        if (binding == null || currentFile == null) return;
        boolean isFavorite = FolderStore.getInstance().contains(currentFile.getAbsolutePath());
        binding.favoriteCheck.setChecked(isFavorite);
    }

    private void updateFileName() {
        // Callers run it only after initViews has set binding and currentFile is set.
        binding.titleText.setText(currentFile.getName());
    }

    // 点击图片时切换上下两栏的显示
    private void toggleOverlay() {
        // Each bar is flipped from its own visibility, so the two bars change independently.
        if (binding.topBar.getVisibility()==View.VISIBLE) {
            binding.topBar.setVisibility(View.GONE);
        } else {
            binding.topBar.setVisibility(View.VISIBLE);
        }
        if (binding.bottomBar.getVisibility()==View.VISIBLE) {
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            binding.bottomBar.setVisibility(View.VISIBLE);
        }
    }

}
