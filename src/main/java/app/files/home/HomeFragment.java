/*
 * Home screen that shows four lists (category shortcuts, storage roots, draggable pinned folders
 * and document pane items) and feeds them from HomeViewModel and FileHelper. The view model's
 * operation state drives the pull-to-refresh spinner, and its file-list state fills the
 * pinned-folder grid. Database loads use fileScope, which is read from and saved to the
 * "file_scope" preference, and run only with storage permission. Storage roots are reloaded on
 * refresh, on becoming visible and, on Android 11 and later, on volume mount changes. Two static
 * flags let work queued while the screen was away run on the next resumeRefresh.
 */
package app.files.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.peldevio.bisns.R;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.main.home.HomeViewModel;
import com.peldevio.bisns.main.search.FileSearchActivity;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.LogUtils;

import java.util.Collection;

import app.adapter.CategoryAdapter;
import app.adapter.CategoryItem;
import app.adapter.SpecialFolderAdapter;
import app.banner.BannerCallback;
import app.banner.BannerConfig;
import app.base2.ListenerFragment;
import app.binding.ListScreenBinding2;
import app.files.ExportFileInfo;
import app.menu.AppMenuPopup;
import app.navigation.ActivityLauncher;
import app.popup.SortOrderPopup;
import prefs.PrefsHelper;
import app.util.FileHelper;
import app.util.StoragePermissions;
import listener.ClickListener;

import filescan.FileScanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends ListenerFragment implements BannerCallback {

    /**
     * Static, so the value is shared by all instances; resumeRefresh runs refreshData once when it
     * is true and clears it.
     */
    public static boolean refreshPending = false;
    /**
     * When true, resumeRefresh repeats the image preload and video page load for the current
     * scope, then clears it; the first successful load and a scope change also clear it, since
     * they already ran that work.
     */
    public static boolean reloadPending = false;

    private ListScreenBinding2 binding;
    private CategoryAdapter shortcutAdapter;
    private SpecialFolderAdapter imageAdapter;
    private SpecialFolderAdapter docAdapter;
    private FileEntryAdapter dirAdapter;
    private HomeViewModel viewModel;
    /**
     * Scope passed to every view-model load; initViews replaces this default with the stored
     * preference before any load runs.
     */
    private int fileScope = 0;

    /**
     * Never assigned in this class, so it stays null.
     */
    private StorageVolume storageVolume = null;

    /**
     * Kept so onDestroyView can unregister exactly the callback that registerStorageListener
     * added; null means none is registered.
     */
    private StorageManager.StorageVolumeCallback storageVolumeCallback = null;

    /**
     * Guards the one-time image preload and video page load that follow the first successful load
     * for this fragment instance.
     */
    private boolean firstLoad2 = true;

    @Override
    public String getPageName() {
        return "fm_main_home";
    }

    private void initViewModel() {
        // A custom factory is used because HomeViewModel is built with its no-argument
        // constructor; the cast is unchecked but holds because only HomeViewModel.class is
        // requested.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomeViewModel();
            }
        }).get(HomeViewModel.class);

        // Registering the view model as a lifecycle observer ties it to the view lifecycle, not
        // the fragment's, matching the LiveData observers below.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        // State types: 0 = loading, 1 = success, 2 = failed
        viewModel.getOperationState().observe(getViewLifecycleOwner(), operationStatus -> {
            switch (operationStatus.getType()) {
                case 0:
                    binding.swipeRefreshLayout.setRefreshing(true);
                    break;
                case 1:
                    LogUtils.logVerbose("FileStatics@HomeFragment", "load SUCCESS");
                    FileScanner.getInstance().logCounts();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    // The shortcut items are rebuilt after each successful load, so they reflect
                    // the newly loaded data.
                    shortcutAdapter.setList(FileHelper.buildMainMenuItems());
                    if (firstLoad2) {
                        firstLoad2 = false;
                        reloadPending = false;
                        viewModel.preloadImages(fileScope);
                        viewModel.loadVideoPage(fileScope);
                    }
                    break;
                case 2:
                    binding.swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        });

        viewModel.getFileListState().observe(getViewLifecycleOwner(), operationStatus -> {
            // Only success states reach the pinned-folder grid; loading and failure leave its
            // current list in place.
            if (operationStatus.getType() == 1) {
                imageAdapter.setList((Collection) operationStatus.getData());
            }
        });
    }

    private void initViews() {
        binding.textView5.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
            }
        });

        // Read before any popup or load uses the scope, so the sort popup opens with the saved
        // choice selected.
        fileScope = PrefsHelper.getInt("file_scope");
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                SortOrderPopup popup = new SortOrderPopup(getActivity(), fileScope);
                popup.setListener(new SortOrderPopup.OrderListener() {
                    @Override
                    public void onOrderSelected(int order) {
                        // Without permission the chosen order is dropped: fileScope and the
                        // preference stay unchanged and only the permission request is made.
                        if (!StoragePermissions.hasStoragePermission()) {
                            StoragePermissions.requestStoragePermissionIfNeeded(getActivity(),
                                    1118481);
                            return;
                        }
                        fileScope = order;
                        viewModel.loadFilesFromDb(fileScope);
                        // Cleared because the next two calls already do the pending reload for the
                        // new scope.
                        reloadPending = false;
                        viewModel.preloadImages(fileScope);
                        viewModel.loadVideoPage(fileScope);

                        // Saved last, after the loads have started, so the next initViews restores
                        // this scope.
                        PrefsHelper.putInt("file_scope", fileScope);
                    }
                });
                popup.showAsDropDown(binding.imageView);
            }
        });

        binding.imageView2.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileSearchActivity.start(getActivity());
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (StoragePermissions.hasStoragePermission()) {
                viewModel.loadFilesFromDb(fileScope);
            } else {
                // The gesture has already shown the spinner and no database load was started, so
                // it is stopped here or it would keep spinning.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
            // Storage roots and the file list are reloaded on every pull, with or without
            // permission.
            refreshDirList();
            viewModel.loadFileList();
        });

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        shortcutAdapter = new CategoryAdapter();
        binding.recyclerView.setAdapter(shortcutAdapter);
        shortcutAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position comes straight from the click, so it indexes the adapter data the
                // user sees.
                CategoryItem entry = (CategoryItem) shortcutAdapter.getData().get(position);
                ActivityLauncher.openFeature(getActivity(), entry);
            }
        });
        // Filled once at setup so the grid is not empty before the first load finishes.
        shortcutAdapter.setList(FileHelper.buildMainMenuItems());

        binding.recyclerView4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dirAdapter = new FileEntryAdapter();
        binding.recyclerView4.setAdapter(dirAdapter);
        dirAdapter.setList(FileHelper.getStorageRoots());
        dirAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opening any storage root needs permission; without it the request is made and
                // the click does nothing else.
                if (!StoragePermissions.hasStoragePermission()) {
                    StoragePermissions.requestStoragePermissionIfNeeded(getActivity(),
                            1118481);
                    return;
                }
                FileEntry entry = dirAdapter.getData().get(position);
                if (entry.isDirectory) {
                    FileDirActivity.start(getActivity());
                } else {
                    // A non-directory entry is a removable volume, opened at its own absolute
                    // path, which is passed as both the root and the starting directory.
                    FileDirActivity.startWithRoot(getActivity(), entry.file.getName(), entry.file.getAbsolutePath(), entry.file.getAbsolutePath());
                }
            }
        });

        // The filter arrow on the menu label depends on a stored preference, and passing all zeros
        // removes every compound drawable.
        if (!PrefsHelper.isArrowHidden()) {
            binding.textView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_file_filter, 0);
        } else {
            binding.textView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        binding.textView6.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                AppMenuPopup appMenuPopup = new AppMenuPopup(getActivity());
                appMenuPopup.showAsDropDown(binding.textView6, 0, DensityUtils.dpToPx(getActivity(), 5.0F));
            }
        });

        binding.recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        imageAdapter = new SpecialFolderAdapter();
        binding.recyclerView2.setAdapter(imageAdapter);
        ImageDragCallback bottomQuickCallback = new ImageDragCallback(imageAdapter);
        // Drag-to-reorder applies only to the pinned-folder grid; ImageDragCallback changes the
        // adapter's own list and saves the new order.
        new ItemTouchHelper(bottomQuickCallback).attachToRecyclerView(binding.recyclerView2);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!StoragePermissions.hasStoragePermission()) {
                StoragePermissions.requestStoragePermissionIfNeeded(getActivity(),
                        1118481);
                return;
            }
            CategoryItem item = (CategoryItem) imageAdapter.getData().get(position);
            FileDirActivity.startAtDir(getActivity(), item.getFile().getAbsolutePath());
        });
        // Starts empty; the fileListState observer supplies the real folders once loaded.
        imageAdapter.setList(FileHelper.emptyList());

        binding.recyclerView3.setLayoutManager(new GridLayoutManager(getContext(), 3));
        docAdapter = new SpecialFolderAdapter();
        binding.recyclerView3.setAdapter(docAdapter);
        // Unlike the other grids, pane items open without a permission check.
        docAdapter.setOnItemClickListener((adapter, view, position) -> {
            CategoryItem item = (CategoryItem) docAdapter.getData().get(position);
            ActivityLauncher.openFeature(getActivity(), item);
        });
        docAdapter.setList(FileHelper.buildPaneItems());
    }

    /**
     * Reloads the database for the current scope only when permission is granted, but always
     * reloads the file list.
     */
    public void refreshData() {
        if (StoragePermissions.hasStoragePermission()) {
            viewModel.loadFilesFromDb(fileScope);
        }
        viewModel.loadFileList();
    }

    public void registerStorageListener() {
        // StorageVolumeCallback exists only from Android 11, and a detached fragment has no
        // activity to get the service from, so both cases skip registration.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.R || getActivity() == null) {
            return;
        }

        StorageManager storageManager = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
        // Callbacks arrive on the main thread, so the root list can be updated directly.
        storageManager.registerStorageVolumeCallback(getActivity().getMainExecutor(), storageVolumeCallback = new StorageManager.StorageVolumeCallback() {
            @Override
            public void onStateChanged(@NonNull StorageVolume volume) {
                super.onStateChanged(volume);
                // Unmounted, removed and mounted volumes all rebuild the root list; every other
                // state is ignored.
                switch (volume.getState()) {
                    case Environment.MEDIA_UNMOUNTED:
                    case Environment.MEDIA_REMOVED:
                        refreshDirList();
                        break;
                    case Environment.MEDIA_MOUNTED:
                        refreshDirList();
                        break;
                }
            }
        });
    }

    /**
     * Shortcuts are rebuilt on each call; the two flag checks clear each flag before doing its
     * work.
     */
    public void resumeRefresh() {
        refreshShortcutList();
        if (refreshPending) {
            refreshPending = false;
            refreshData();
        }
        if (reloadPending) {
            reloadPending = false;
            viewModel.preloadImages(fileScope);
            viewModel.loadVideoPage(fileScope);
        }
    }

    private void refreshDirList() {
        dirAdapter.setList(FileHelper.getStorageRoots());
    }

    private void refreshShortcutList() {
        shortcutAdapter.setList(FileHelper.buildMainMenuItems());
    }

    @Override
    public void onVisible(boolean invisible, boolean isRefreshData) {
        super.onVisible(invisible, isRefreshData);
        // The root list is rebuilt only when the flag is false, while resumeRefresh runs on every
        // call.
        if (!invisible) {
            refreshDirList();
        }
        resumeRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListScreenBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the view model must exist before initViews wires listeners that call it,
        // and the adapters created in initViews must exist before refreshData and the observers
        // touch them.
        initViewModel();
        initBannerView();
        initViews();
        refreshData();
        registerStorageListener();
        showAdBanner(getActivity(), getView(), new BannerConfig
                .ConfigBuilder()
                .setSlotId(getPageName())
                .build());
        // Registered last, once the view model and adapters exist; onDestroyView unregisters it so
        // events stop with the view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregisters only if a callback was registered, and clears the field so a later view can
        // register again.
        if (storageVolumeCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && getActivity() != null) {
            ((StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE)).unregisterStorageVolumeCallback(storageVolumeCallback);
            storageVolumeCallback = null;
        }
        // Released after the callbacks are removed, because the binding holds the destroyed view
        // hierarchy.
        binding = null;
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onFileShortcutEvent(ExportFileInfo e) {
        viewModel.loadFileList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
