/*
 * Directory browser with an in-page file search. The starter methods pass a root, a target
 * directory, an optional title and file paths; onCreate adds a root DirFileFragment and then
 * pushes one fragment per directory down to the target through showFragment, each on the back
 * stack. Fragment lifecycle callbacks keep topFragment and the breadcrumb bar (pathAdapter) in
 * step with that stack, and currentDir records the level the screen landed on so back can finish
 * there. Typing in the search field runs FileDirAcVm.loadFiles in the top fragment's directory,
 * and the LiveData payloads drive the progress bar and fileAdapter.
 */
package com.peldevio.bisns.doc.dir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.sprite.SpriteContainer;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.peldevio.base.list.RvEmptyView;
import com.peldevio.bisns.R;
import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.common.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.banner.BannerHelper;
import app.binding.SearchListBinding;
import app.file.more.FileMoreDialog;
import app.filedir.DirAdapter;
import app.filedir.DirFileFragment;
import app.filedir.ModeProvider;
import app.filedir.Tab;
import app.filelist.FileListAdapter;
import app.files2.FileItem;
import app.filetype.FileTypes;
import listener.ClickListener;
import app.ui.BaseActivity;
import app.util.FileUiUtil;
import app.util.KeyboardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FileDirActivity extends BaseActivity implements ModeProvider {
    /**
     * Opens at the storage root, because a null target falls back to rootDir in onCreate.
     */
    public static void start(Activity activity) {
        startAtDir(activity, null);
    }

    public static void startAtDir(Activity activity, String dirPath) {
        startWithFile(activity, dirPath, "");
    }

    /**
     * Passes a list holding just filePath, so startAtDir sends a one-element list containing an
     * empty string.
     */
    public static void startWithFile(Activity activity, String targetDir, final String filePath) {
        startWithFileList(activity, targetDir, new ArrayList<String>() {
            {
                add(filePath);
            }
        });
    }

    /**
     * Unlike the other starters, this sets a title and a custom root and passes no file path list.
     */
    public static void startWithRoot(Activity activity, String dirTitle, String rootDir, String targetDir) {
        if (activity == null) return;
        Intent intent = new Intent(activity, FileDirActivity.class);
        intent.putExtra("dir_title", dirTitle);
        intent.putExtra("root_dir", rootDir);
        intent.putExtra("target_dir", targetDir);
        activity.startActivity(intent);
    }


    /**
     * Does nothing when activity is null; onCreate hands fileList only to the fragment for the
     * target directory.
     */
    public static void startWithFileList(Activity activity, String targetDir, ArrayList<String> fileList) {
        if (activity == null) return;
        Intent intent = new Intent(activity, FileDirActivity.class);
        intent.putExtra("target_dir", targetDir);
        intent.putStringArrayListExtra(INTENT_KEY_FILE_PATH_LIST, fileList);
        activity.startActivity(intent);
    }

    private SearchListBinding binding;
    private String dirTitle;
    private String rootDir;
    private String targetDir;
    private FileDirAcVm vm;
    private ArrayList<String> filePaths;

    /**
     * Directory the screen treats as its landing level: it starts as targetDir, moves up only when
     * the user backs out above it, and back finishes the activity while the top fragment shows it.
     */
    private String currentDir;
    /**
     * Newest DirFileFragment, set by the lifecycle callbacks in onCreate; it is null until the
     * first fragment view exists, which search, the more button and updatePathBar check for.
     */
    private DirFileFragment topFragment;
    private DirAdapter pathAdapter;
    private FileListAdapter fileAdapter;
    public static final String INTENT_KEY_FILE_PATH_LIST = "extra_key_file_path_list";

    /**
     * An empty query hides the spinner and clears the results without touching the view model;
     * clearing the field through iconTwo or iconThree ends up here as well.
     */
    private void search(String query) {
        if (TextUtils.isEmpty(query)) {
            hideProgressBar();
            fileAdapter.setNewData(null);
            return;
        }
        if (topFragment == null) return;
        // Shows the clear button as soon as there is text.
        if (binding.iconTwo.getVisibility() != View.VISIBLE) {
            binding.iconTwo.setVisibility(View.VISIBLE);
        }
        // Searches the directory the user is looking at now, not the one the screen opened on.
        vm.loadFiles(query, topFragment.getCurDirPath());
    }

    private void initViewModel() {
        // A custom factory is needed because FileDirAcVm takes no Application argument and gets it
        // from AppContext; ViewModelProvider still keeps the instance across configuration
        // changes.
        vm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FileDirAcVm();
            }
        }).get(FileDirAcVm.class);

        vm.getResultLive().observe(this, payload -> {
            // Type 0 is posted when a search starts, 1 by LoadObserver with the results, and 2
            // after a failed search.
            switch (payload.getType()) {

                case 0:
                    showProgressBar();
                    break;
                case 1:
                    hideProgressBar();
                    List list = (List) payload.getData();
                    fileAdapter.setNewData(list);
                    // An empty result list also installs an empty-state view.
                    if (CollectionUtils.isEmpty(list)) {
                        fileAdapter.setEmptyView(new RvEmptyView(this));
                    }
                    break;
                case 2:
                    hideProgressBar();
                    break;

            }
        });
    }

    @Override
    public void hideCsjBannerView(View bannerContainer) {
        BannerHelper.hideBanner(this, bannerContainer);
    }

    /**
     * Forwards to BannerHelper.onPause, not to hideBanner as hideCsjBannerView does.
     */
    @Override
    public void hideHwBannerView(View bannerContainer) {
        BannerHelper.onPause(this, bannerContainer);
    }

    @Override
    public void onPagePause(View bannerContainer) {
        BannerHelper.pauseBanner(this, bannerContainer);
    }

    @Override
    public void onPageDestroy(View bannerContainer) {
        BannerHelper.destroyBanner(this, bannerContainer);
    }

    @Override
    public void onPageResume(View bannerContainer) {
        BannerHelper.resumeBanner(this, bannerContainer);
    }

    private void showTitle() {
        // Falls back to the doc_manager string when no title came in the intent.
        if (!TextUtils.isEmpty(dirTitle)) {
            binding.emptyText.setText(dirTitle);
        } else {
            binding.emptyText.setText(AppContext.getContext().getString(R.string.doc_manager));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.list_search_ac_layout;
    }


    @Override
    public void onBackPressed() {
        // While the search mask is open, back closes the search through iconThree's handler
        // instead of navigating.
        if (binding.maskContainer.getVisibility() == View.VISIBLE) {
            binding.iconThree.performClick();
            return;
        }
        // Finishes when the top fragment shows currentDir and is not editing; otherwise the
        // default back handling runs. Example: opened at /s/a/b with root /s, back at b finishes
        // at once instead of stepping to /s/a.
        if (topFragment != null && TextUtils.equals(topFragment.getCurDirPath(), currentDir)
                && !topFragment.isEditing()) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public String getPageName() {
        return "ac_dir";
    }


    @Override
    public boolean isMultiSelect() {
        // True whenever a custom root other than the storage root was given.
        return !TextUtils.equals(rootDir, FileTypes.getRootPath());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_FAFAFA), 0);
        StatusBarUtils.setLightStatusMode(this);
        // Extras are read before defaults are applied: a missing root becomes the storage root and
        // a missing target becomes the root.
        if (getIntent() != null) {
            dirTitle = getIntent().getStringExtra("dir_title");
            rootDir = getIntent().getStringExtra("root_dir");
            targetDir = getIntent().getStringExtra("target_dir");
            filePaths = getIntent().getStringArrayListExtra(INTENT_KEY_FILE_PATH_LIST);
        }

        binding = SearchListBinding.bind(findViewById(R.id.container));

        if (TextUtils.isEmpty(rootDir)) {
            rootDir = FileTypes.getRootPath();
        }
        if (TextUtils.isEmpty(targetDir)) {
            targetDir = rootDir;
        }
        // A root that does not exist closes the screen with a permission hint before any view
        // model or listener is set up.
        if (!new File(rootDir).exists()) {
            finish();
            ToastUtils.showShortResource(R.string.no_permission_hint);
            return;
        }
        currentDir = targetDir;
        initViewModel();
        binding.iconOne.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        showTitle();
        // Opens the search overlay: hides the file list container, animates the mask in, shows the
        // results list, then simulates a tap on the search field 100 ms later.
        binding.iconFive.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                binding.container.setVisibility(View.INVISIBLE);
                binding.maskContainer.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(FileDirActivity.this,
                        R.anim.searchbar_show_anim);
                binding.maskContainer.startAnimation(animation);
                binding.recyclerSecondary.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FileUiUtil.simulateClick(binding.searchField);
                    }
                }, 100);

            }
        });

        binding.iconTwo.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Clearing the text fires afterTextChanged, which calls search with an empty query
                // and empties the results.
                binding.iconTwo.setVisibility(View.INVISIBLE);
                binding.searchField.setText("");
            }
        });
        binding.iconThree.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Closes the search overlay and restores the directory view; onBackPressed reuses
                // this handler through performClick.
                binding.container.setVisibility(View.VISIBLE);
                binding.maskContainer.setVisibility(View.GONE);
                binding.recyclerSecondary.setVisibility(View.GONE);
                binding.iconTwo.setVisibility(View.INVISIBLE);
                binding.searchField.setText("");
                fileAdapter.setNewData(null);
                KeyboardUtils.hideKeyboard(FileDirActivity.this);
            }
        });

        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit starts a new search; loadFiles disposes the previous one, so only the
                // latest query's results reach the list.
                search(editable.toString());
            }
        });
        SpriteContainer doubleBounce = new ThreeBounce();
        doubleBounce.setColor(getResources().getColor(R.color.color_4563FF));
        binding.progress.setIndeterminateDrawable(doubleBounce);

        binding.recyclerSecondary.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false));
        fileAdapter = new FileListAdapter(new ArrayList<>(), getPageName());
        fileAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on body_layout do anything. An image opens the previewer with every
                // image in the current results, starting at the tapped one; other files open
                // through FileUiUtil.
                List<FileItem> list = fileAdapter.getData();
                FileItem fileItem = list.get(position);
                if (view.getId() == R.id.body_layout) {
                    if (FileTypes.isImage(fileItem.file)) {
                        ArrayList<String> imgs = new ArrayList<>();
                        for (FileItem item : list) {
                            if (FileTypes.isImage(item.file)) {
                                imgs.add(item.file.getAbsolutePath());
                            }
                        }
                        // indexOf finds the tapped image because its absolute path was collected
                        // from this same list.
                        ImgPreviewActivity.start(FileDirActivity.this, imgs, imgs.indexOf(fileItem.file.getAbsolutePath()));
                        return;
                    }
                    FileUiUtil.openFile(FileDirActivity.this, fileItem);
                }
            }
        });
        binding.recyclerSecondary.setAdapter(fileAdapter);

        binding.iconFour.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (topFragment == null) return;
                // Offers actions on the directory shown by the top fragment; updatePathBar hides
                // this button at the root.
                FileMoreDialog fileDialog = FileMoreDialog.newInstanceWithTag(topFragment.getCurDirPath(), "no_top");
                fileDialog.show(getSupportFragmentManager(), "FileMoreDialogFragment");
            }
        });
        binding.recyclerPrimary.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,
                false));
        pathAdapter = new DirAdapter(null);
        pathAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Pops one back-stack entry for each tab after the tapped one. Example: with tabs
                // a, b, c and b tapped (position 1), the loop pops once and leaves b on top. The
                // root has no tab and is not on the back stack, so the bar cannot pop it.
                int itemCount = pathAdapter.getData().size();
                for (int i = itemCount - 1; i > position; i--) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
            }
        });

        binding.recyclerPrimary.setAdapter(pathAdapter);
        binding.recyclerPrimary.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The root fragment is added with replace and no back stack, so popping never removes it.
        // Deeper levels go through showFragment.
        // A recreated screen whose levels came back keeps them.
        boolean restored = fragmentManager.findFragmentById(R.id.container_file_list) != null;
        if (!restored) {
            DirFileFragment fragment = DirFileFragment.newInstance(rootDir, rootDir);
            fragmentTransaction.replace(R.id.container_file_list, fragment,
                    String.valueOf(fragment.hashCode()));
            fragmentTransaction.commit();
        }

        if (!restored && !TextUtils.equals(rootDir, targetDir)) {
            // Builds one level per path segment under the root. Example: root /s and target /s/a/b
            // give /a/b, which splits into an empty string, a and b; the empty part is skipped,
            // /s/a is pushed plain and /s/a/b is pushed with filePaths.
            final String subPaths = targetDir.replaceFirst(Pattern.quote(rootDir), "");
            String[] dirs = subPaths.split("/");
            String dir = rootDir;
            for (String name : dirs) {
                if (TextUtils.isEmpty(name)) continue;
                dir += "/" + name;
                DirFileFragment frag;
                if (TextUtils.equals(dir, targetDir)) {
                    frag = DirFileFragment.newInstanceWithTargets(rootDir, dir, filePaths);
                } else {
                    frag = DirFileFragment.newInstance(rootDir, dir);
                }
                showFragment(frag);
            }
        }
        // Registered after the commits above, yet it still sees them because commit only schedules
        // the transactions. The false flag limits the callbacks to fragments held directly by this
        // activity's manager, not their child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                // Each new DirFileFragment view becomes topFragment, so the newest pushed level
                // drives search, the more dialog and the path bar.
                if (f instanceof DirFileFragment) {
                    topFragment = (DirFileFragment) f;
                    LogUtils.logVerbose("FileManagerActivity", "onFragmentViewCreated >> " + topFragment.getCurDirPath());
                    updatePathBar();
                }
            }

            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentDetached(fm, f);
                if (f instanceof DirFileFragment) {
                    // After a level is removed, the last DirFileFragment in the manager's list
                    // becomes topFragment.
                    String detachedDirPath = ((DirFileFragment) f).getCurDirPath();
                    LogUtils.logVerbose("FileManagerActivity", "onFragmentDetached fragment >> " + detachedDirPath);
                    List<Fragment> list = getSupportFragmentManager().getFragments();
                    for (int i = list.size() - 1; i >= 0; i--) {
                        Fragment fragment = list.get(i);
                        if (fragment instanceof DirFileFragment) {
                            topFragment = (DirFileFragment) fragment;
                            final String topDir = topFragment.getCurDirPath();
                            LogUtils.logVerbose("FileManagerActivity", "onFragmentDetached cur top fragment >> " + topDir);
                            // 高亮显示真正关闭页面所在的路径
                            if (TextUtils.isEmpty(currentDir) || TextUtils.equals(currentDir,
                                    topDir) || !currentDir.startsWith(topDir)) {
                                topFragment.highlightFile(null);
                            } else {
                                topFragment.highlightFile(detachedDirPath);
                            }

                            // 实时更新当前路径
                            if (TextUtils.isEmpty(currentDir) || currentDir.startsWith(topDir)) {
                                currentDir = topDir;
                            }

                            // 更新路径导航条
                            updatePathBar();
                            break;
                        }
                    }
                }
            }
        }, false);
    }

    /**
     * Adds rather than replaces, so lower levels stay underneath, and records the transaction on
     * the back stack so back and the path bar can pop it; the fragment's hashCode serves as its
     * tag.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container_file_list, fragment, String.valueOf(fragment.hashCode()));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * 更新当前路径导航条
     */
    public void updatePathBar() {
        if (topFragment == null) return;
        final String topFragmentDir = topFragment.getCurDirPath();
        // At the root, the screen title is restored and both the path bar and the more button are
        // hidden.
        if (TextUtils.equals(topFragmentDir, rootDir)) {
            showTitle();
            binding.recyclerPrimary.setVisibility(View.GONE);
            binding.iconFour.setVisibility(View.GONE);
            pathAdapter.setNewData(null);
        } else {
            binding.emptyText.setText(new File(topFragmentDir).getName());
            binding.recyclerPrimary.setVisibility(View.VISIBLE);
            binding.iconFour.setVisibility(View.VISIBLE);
            // 构造 Tab 导航条列表
            final String relativeDir = topFragmentDir.replaceFirst(Pattern.quote(rootDir), "");
            final List<Tab> tabs = new ArrayList<>();


            String[] dirs = relativeDir.split("/");
            for (String path : dirs) {
                if (TextUtils.isEmpty(path)) continue;
                Tab tab = new Tab();
                tab.text = path;
                tabs.add(tab);
            }
            // 绑定数据源至适配器
            pathAdapter.setNewData(tabs);
            // Posting defers the scroll until the list has taken the new tabs, so the last tab
            // becomes visible.
            binding.recyclerPrimary.post(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerPrimary.scrollToPosition(tabs.size() - 1);
                }
            });
        }
    }


}
