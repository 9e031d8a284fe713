/*
 * Hosts the app's four main pages (home, recent files, tools and settings) in a ViewPager driven
 * by a tab navigator. It also runs a bottom action bar for the recent-files page, back-press
 * handling, storage-permission callbacks and an ad poll. onCreate binds the layout, rebuilds the
 * fragment list, wires the pager, tabs and action buttons, then applies the launching intent's tab
 * and file extras; onNewIntent applies the same extras later. The fragments list sets page order:
 * the pager adapter, TabAdapter and the index helpers all read it. The ad poll keeps its
 * subscription in disposable, while the back-press timer keeps its state in adShown.
 */
package com.peldevio.bisns.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base2.ListenerFragment;
import app.base2.BannerPageListener;
import app.analytics.Analytics;
import app.ads2.AdSessionState;
import app.adsdk.AdManager;
import app.banner.BannerHelper;
import app.binding.PagerIndicatorBinding;
import app.config2.PrefConstants;
import app.file.FileOpenUtils;
import app.file.FileUtils;
import app.files2.OtherLabel;
import app.files.home.HomeFragment;
import app.filetype.FileTypes;
import app.navigation.ActivityLauncher;
import app.ui.BaseActivity;
import app.ui.popup.RecentFilesFragment;
import app.util.RxUtil;
import app.util.StoragePermissions;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.SpUtils;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.StatusBarUtils;

import tools.ToolsFragment;

import listener.ClickListener;
import editmode.EditModeHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import scheduler.Schedulers;

import settings.SettingFragment;

import store.FolderStore;
import store.PinnedStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity implements BannerPageListener, View.OnClickListener, RecentFilesFragment.RecentFilesListener {

    private static final String TAG = "MainActivity";

    /**
     * Page fragments, created afresh by initFragments; the index helpers and tab titles find pages
     * by identity in fragments, so these must be the same instances held there.
     */
    public HomeFragment homeFragment;
    public RecentFilesFragment recentFragment;
    public SettingFragment settingFragment;
    public ToolsFragment toolsFragment;

    /**
     * Subscription of the ad poll started by startAdCheck; disposed when the poll ends, when a new
     * poll starts and in onDestroy.
     */
    public Disposable disposable;

    public PagerIndicatorBinding binding;


    /**
     * Keys under which onSaveInstanceState stores each page fragment in the saved state bundle.
     */
    private final static String FM_KEY_HOME = "FM_KEY_HOME";
    private final static String FM_KEY_RECENT = "FM_KEY_RECENT";
    private final static String FM_KEY_TOOLS = "FM_KEY_TOOLS";
    private final static String FM_KEY_SETTING = "FM_KEY_SETTING";
    /**
     * Page order for the pager and tab bar as filled by initFragments: 0 home, 1 recent, 2 tools,
     * 3 settings; onPageSelected, handleTabIntent, onBackPressed and startWithRecordType rely on
     * these positions.
     */
    public final List fragments = new ArrayList();

    /**
     * Value of the jump_from extra of the launching intent, or null when absent; read once in
     * onCreate.
     */
    public String jumpFrom;

    private void readJumpFrom() {
        if (getIntent() != null) {
            jumpFrom = getIntent().getStringExtra("jump_from");
        }
    }


    /**
     * Launches the main screen; when started from an activity, ActivityLauncher adds that
     * activity's jump-from data to the intent. A null context does nothing.
     */
    public static void start(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        if (context instanceof Activity) {
            ActivityLauncher.putJumpFrom((Activity) context, intent);
        }
        context.startActivity(intent);
    }

    /**
     * Launches the main screen with the file's absolute path in extra_key_outer_file_path, which
     * handleOuterFile opens once the screen is up; file must not be null, since its path is read
     * unguarded.
     */
    public static void startWithFile(Context context, File file) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        if (context instanceof Activity) {
            ActivityLauncher.putJumpFrom((Activity) context, intent);
        }
        intent.putExtra("extra_key_outer_file_path", file.getAbsolutePath());
        context.startActivity(intent);
    }

    /**
     * Launches the main screen on tab index 2, the tools page, with recordType passed for
     * handleTabIntent to hand to the tools fragment.
     */
    public static void startWithRecordType(int recordType, Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        if (context instanceof Activity) {
            ActivityLauncher.putJumpFrom((Activity) context, intent);
        }
        intent.putExtra("extra_key_tab_index", 2);
        intent.putExtra("extra_key_file_record_type", recordType);
        context.startActivity(intent);
    }






    /**
     * Position of each page in fragments, found by identity; -1 when the field is null or its
     * fragment is not in the list, as before initFragments runs.
     */
    public final int homeIndex() {
        return fragments.indexOf(homeFragment);
    }

    public final int recentIndex() {
        return fragments.indexOf(recentFragment);
    }

    public final int settingIndex() {
        return fragments.indexOf(settingFragment);
    }

    public final int toolsIndex() {
        return fragments.indexOf(toolsFragment);
    }

    /**
     * Clears and refills fragments with new instances in a fixed order, so repeated calls never
     * leave duplicate or stale pages.
     */
    public final void initFragments() {
        fragments.clear();
        homeFragment = new HomeFragment();
        fragments.add(homeFragment);
        recentFragment = new RecentFilesFragment();
        fragments.add(recentFragment);
        toolsFragment = new ToolsFragment();
        fragments.add(toolsFragment);
        settingFragment = new SettingFragment();
        fragments.add(settingFragment);
    }

    /**
     * Fragments the FragmentManager recreated from a previous instance are removed if they are
     * ListenerFragment instances, so only the fresh ones from initFragments are shown; the bundle
     * itself is not read.
     */
    public final void restoreFragments(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> storedFragments = fragmentManager.getFragments();
        if (!storedFragments.isEmpty()) {
            // Drop fragments left over from a previous instance before creating new ones
            for (Fragment fragment : storedFragments) {
                if (fragment instanceof ListenerFragment) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
            }
        }
        initFragments();
    }

    /**
     * True from the first back press until its two-second timer fires; while true, the next back
     * press leaves the activity.
     */
    public boolean adShown = false;

    // First back press shows a hint; a second one within two seconds leaves the activity
    public final void handleBack() {
        if (!adShown) {
            LogUtils.logDebug(TAG, "time : " + System.currentTimeMillis());
            // A single item is emitted; adShown is set and the toast shown at subscription on the
            // calling thread, and the item, delayed two seconds, clears adShown in onNext.
            // Example: presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s show the hint
            // twice.
            Observable.create(new ObservableOnSubscribe<Object>() {

                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                    emitter.onNext(new Object());
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Throwable {
                    LogUtils.logDebug(TAG, "doOnSubscribe");
                    adShown = true;
                    Toast.makeText(getApplicationContext(), R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show();
                }
            }).delay(2, TimeUnit.SECONDS).subscribe(new Observer<Object>() {

                private Disposable mDisposable;

                @Override
                public void onSubscribe(Disposable disposable) {
                    mDisposable = disposable;
                }

                @Override
                public void onNext(Object o) {
                    LogUtils.logDebug(TAG, "subscribe time : " + System.currentTimeMillis());
                    adShown = false;
                }

                @Override
                public void onError(Throwable throwable) {
                    if (mDisposable != null && mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }
                }

                @Override
                public void onComplete() {
                    if (mDisposable != null && mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }
                }
            });

        } else {
            // super is called directly so the activity closes instead of going back through this
            // class's onBackPressed.
            super.onBackPressed();
        }
    }

    /**
     * Binds the ad manager to this activity first. On a launch without storage permission whose
     * dialog flag is not yet stored, only the flag is written and no ad is loaded; any other
     * launch loads an interstitial and starts the poll. Example: first launch without permission
     * stores the flag; the next launch, flag true, loads the ad.
     */
    public final void checkPrivacy() {

        AdManager.getInstance().bindActivity(this);

        if (!(StoragePermissions.hasStoragePermission() || SpUtils.getBoolean2(PrefConstants.PREF_NAME, "is_pmn_dialog_shown", false))) {
            SpUtils.putBoolean(PrefConstants.PREF_NAME, "is_pmn_dialog_shown", true);
        } else {
            AdManager.getInstance().loadInterstitialAd();
            startAdCheck();
        }
    }

    // Polls every 200 ms for up to 6 s until an interstitial ad can be shown
    public final void startAdCheck() {
        // Ends any earlier poll so only one runs at a time; onSubscribe then stores the new
        // subscription in disposable.
        RxUtil.dispose(disposable);
        Observable
                .interval( 200L,TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe( Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext( Long aLong) { LogUtils.logVerbose("ad@" + TAG, "startAdCheck aLong >> " + aLong);
                        // Ticks count from 0 every 200 ms, so tick 30 gives 6000 ms and stops the
                        // poll; ticks 0 to 29 each check the ad manager.
                        long wait = 200 * aLong;
                        if (wait >= 6000L) {
                            LogUtils.logVerbose("ad@" + TAG, "startAdCheck >> wait >= AD_CHECK_TIME_MAX");
                            RxUtil.dispose(disposable);
                            return;
                        }
                        // The poll is disposed before the interstitial is shown, so it is shown at
                        // most once per poll.
                        if (AdManager.getInstance().hasFeedAd()) {
                            LogUtils.logVerbose("ad@" + TAG, "startAdCheck >> AdManager.isIntAdAvailable()");
                            RxUtil.dispose(disposable);
                            AdManager.getInstance().showInterstitialAd(MainActivity.this, 20L, null);
                            return;
                        }
                        // A reward ad also ends the poll, but without showing anything.
                        if(AdManager.getInstance().hasRewardAd()){
                            LogUtils.logVerbose("ad@" + TAG, "startAdCheck >> ad is showing");
                            RxUtil.dispose(disposable);
                        }
                    }

                    @Override
                    public void onError( Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }


                });


    }


    private void initViews() {

        // Adjust mode spreads the tab titles over the navigator width; TabAdapter builds one title
        // per fragment.
        final CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TabAdapter(this));
        binding.indicator.setNavigator(navigator);

        // With view state saving off, the pager does not restore its page position after
        // recreation and starts at page 0 unless an intent extra selects another.
        binding.viewPager.setSaveEnabled(false);

        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Pages come straight from fragments, so the adapter never creates fragments of
                // its own.
                return (Fragment) fragments.get(position);
            }

            // Pager state is neither saved nor restored
            @Nullable
            @Override
            public Parcelable saveState() {
                return null;
            }

            @Override
            public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            }

        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // Scroll events are forwarded so the tab navigator follows the pager.
                binding.indicator.onPageScrollStateChanged(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                binding.indicator.onPageScrolled(arg0, arg1, arg2);
            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.onPageSelected(position);

                // Home and tools pages use the primary status bar colour, recent and settings the
                // hint colour.
                if (position == 0 || position == 2) {
                    StatusBarUtils.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.colorPrimary), 0);
                } else {
                    StatusBarUtils.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.colorPageHint), 0);
                }

                // Leaving the recent page hides its selection action bar, re-enables swiping and
                // calls triggerSelectAll, the same call onBackPressed makes when that page has a
                // selection.
                if (position != 1) {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.viewPager.setPagingEnabled(true);
                    RecentFilesFragment fragment = recentFragment;
                    if (fragment != null) {
                        fragment.triggerSelectAll();
                    }
                }
            }

        });

        // With four pages, a limit of three keeps every page alive once created.
        binding.viewPager.setOffscreenPageLimit(3);

        // Applies the launch intent's tab extra now that the pager and fragments exist.
        handleTabIntent(getIntent());

        // Buttons of the bottom action bar shown during selection on the recent page; this one
        // opens the selected files.
        binding.secondTab.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                RecentFilesFragment fragment = recentFragment;
                if (fragment == null) {
                    return;
                }
                List selector = fragment.getSelectedFiles();
                FileOpenUtils.openFiles(MainActivity.this, selector);
            }
        });

        // Asks for confirmation before deleting the selected files.
        binding.fifthTab.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View v) {
                RecentFilesFragment fragment = recentFragment;
                if (fragment == null) {
                    return;
                }
                List selector = fragment.getSelectedFiles();
                FileUtils.confirmDeleteList(MainActivity.this, selector, null);
            }
        });

        // Both move-dialog buttons pass the selected files as absolute paths; this one passes mode
        // 1, the fourth tab mode 0.
        binding.firstTab.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                List selector = recentFragment.getSelectedFiles();
                FileUtils.showMoveDialog(getSupportFragmentManager(), 1, FileUtils.toAbsolutePaths(selector));
            }
        });

        binding.fourthTab.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                List selector = recentFragment.getSelectedFiles();
                FileUtils.showMoveDialog(getSupportFragmentManager(), 0, FileUtils.toAbsolutePaths(selector));
            }
        });

        // Shows the edit menu anchored to this button; onSelectionCleared dismisses it through the
        // same view.
        binding.thirdTab.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                RecentFilesFragment fragment = recentFragment;
                if (fragment == null) {
                    return;
                }
                List selector = fragment.getSelectedFiles();
                EditModeHelper.showMenu(MainActivity.this, binding.thirdTab, selector);
            }
        });
    }

    /**
     * Switches to the page whose index is in extra_key_tab_index; a missing or negative index does
     * nothing. Index 1 hands extra_key_target_filepath to the recent fragment as a pending path.
     * Index 2 gives the tools fragment the record type and refreshes it now only when it is
     * visible. Example: startWithRecordType(5, ctx) gives tab 2 and record type 5. Does nothing
     * while binding is null.
     */
    public final void handleTabIntent(Intent intent) {
        if (intent == null || binding == null) {
            return;
        }
        int tabIndex = intent.getIntExtra("extra_key_tab_index", -1);
        if (tabIndex < 0) {
            return;
        }
        switch (tabIndex) {
            case 0:
                break;
            case 1:
                String targetFilepath = intent.getStringExtra("extra_key_target_filepath");
                RecentFilesFragment fragment = recentFragment;
                if (fragment != null) {
                    fragment.setPendingPath(targetFilepath);
                }
                break;
            case 2:
                int recordType = intent.getIntExtra("extra_key_file_record_type", -1);
                if (toolsFragment != null) {
                    toolsFragment.recordType = recordType;
                    if (toolsFragment.isVisibleToUser()) {
                        toolsFragment.refresh();
                    }
                }
                break;
        }
        binding.viewPager.setCurrentItem(tabIndex);
    }

    /**
     * Opens the file whose path is in extra_key_outer_file_path, tagged with this page's name as
     * its source; an absent or empty path does nothing.
     */
    public final void handleOuterFile(Intent intent) {
        if (intent == null) {
            return;
        }
        String outerFilePath = intent.getStringExtra("extra_key_outer_file_path");
        if (!TextUtils.isEmpty(outerFilePath)) {
            OtherLabel label = new OtherLabel();
            label.name = getPageName();
            FileTypes.openFileWithSource(this, new File(outerFilePath), label);
        }
    }

    @Override
    public boolean isMainOnBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.logVerbose(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        AdSessionState.recordShowTime();

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), 0);
        StatusBarUtils.makeTransparent(this);

        // binding must exist before initViews and handleTabIntent read it.
        binding = PagerIndicatorBinding.bind(findViewById(R.id.activity_main));
        updateBottomBanner();

        readJumpFrom();

        // fragments must be filled before initViews hands the list to the pager and TabAdapter.
        restoreFragments(savedInstanceState);

        initViews();

        // The outer file from the launch intent is opened after the pages are in place.
        handleOuterFile(getIntent());

        checkPrivacy();

        // Stores are reloaded last; a failing pinned-store reload is rethrown unchecked, so
        // onCreate fails rather than continuing without it.
        FolderStore.getInstance().reload();
        try {
            PinnedStore.getInstance().reload();
        } catch (Exception e) {
            // reload declares the checked exceptions of FilesDatabase.getInstance()
            throw new IllegalStateException(e);
        }
    }


    /**
     * Static accessors give TabAdapter, TapListener and other callers the activity's fields and
     * page indexes through an instance.
     */
    public static Disposable getDisposable(MainActivity mainActivity) {
        return mainActivity.disposable;
    }

    public static PagerIndicatorBinding getBinding(MainActivity mainActivity) {
        return mainActivity.binding;
    }

    public static List getFragments(MainActivity mainActivity) {
        return mainActivity.fragments;
    }

    public static RecentFilesFragment getRecentFragment(MainActivity mainActivity) {
        return mainActivity.recentFragment;
    }

    public static void setDisposable(MainActivity mainActivity, Disposable disposable) {
        mainActivity.disposable = disposable;
    }

    public static void setAdShown(MainActivity mainActivity, boolean adShown) {
        mainActivity.adShown = adShown;
    }

    public static int getHomeIndex(MainActivity mainActivity) {
        return mainActivity.homeIndex();
    }

    public static int getRecentIndex(MainActivity mainActivity) {
        return mainActivity.recentIndex();
    }

    public static int getSettingIndex(MainActivity mainActivity) {
        return mainActivity.settingIndex();
    }

    public static int getToolsIndex(MainActivity mainActivity) {
        return mainActivity.toolsIndex();
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logVerbose("ad@" + TAG, "onResume >> " + MainApp.getInstance().isLaunchPending());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int permissionCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permissionCode, permissions, grantResults);
        // For request 2001, a grant of the first requested permission refreshes the recent page
        // now, while the home page is only marked to refresh later through refreshPending.
        if (permissionCode == 2001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recentFragment.refresh();
            HomeFragment.refreshPending = true;
            Analytics.logStorageGranted();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleTabIntent(intent);
        handleOuterFile(intent);
    }

    /**
     * Refreshes each existing page directly; home is refreshed here, so its pending-refresh flag
     * is cleared. Also creates the pinned store's folders and loads an interstitial.
     */
    @Override
    public void onStorageGranted() {
        super.onStorageGranted();
        PinnedStore.getInstance().createFolders();
        if (homeFragment != null) {
            homeFragment.refreshData();
            HomeFragment.refreshPending = false;
        }
        if (recentFragment != null) {
            recentFragment.refresh();
        }
        if (toolsFragment != null) {
            toolsFragment.refresh();
        }
        AdManager.getInstance().loadInterstitialAd();
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.pauseBanner(this,view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.resumeBanner(this,view);
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(this,view);
    }

    @Override
    public void hideCsjBannerView(View container) { BannerHelper.hideBanner(this,container);}

    @Override
    public void hideHwBannerView(View container) {
        BannerHelper.onPause(this,container);
    }


    @Override
    public void onDestroy() {
        // Reports the process end to the analytics agent before teardown; the running ad poll is
        // then disposed and the user is marked as no longer new.
        com.umeng.analytics.MobclickAgent.onKillProcess(AppContext.getContext());
        super.onDestroy();
        RxUtil.dispose(disposable);
        SpUtils.putBoolean(PrefConstants.PREF_NAME, "is_new_user", false);
    }

    @Override
    public String getPageName() {
        return "ac_main";
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        if (homeFragment != null) {
            getSupportFragmentManager().putFragment(outState, FM_KEY_HOME, homeFragment);
        }
        if (recentFragment != null) {
            getSupportFragmentManager().putFragment(outState, FM_KEY_RECENT, recentFragment);
        }
        if (toolsFragment != null) {
            getSupportFragmentManager().putFragment(outState, FM_KEY_TOOLS, toolsFragment);
        }
        if (settingFragment != null) {
            getSupportFragmentManager().putFragment(outState, FM_KEY_SETTING, settingFragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2001 returning on Android 11 or later counts only when all-files access is now
        // held; the effect then matches onRequestPermissionsResult.
        if (requestCode == 2001 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            recentFragment.refresh();
            HomeFragment.refreshPending = true;
            Analytics.logStorageGranted();
        }
    }




    @Override
    public void onClick( View view) {
    }

    @Override
    public void onCountChanged(int count) {
        if (binding == null) {
            return;
        }
        // The mask view is shown while count is 0 or less and hidden once it is positive.
        binding.maskView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Entering selection on the recent page locks the pager and shows the action bar;
     * onSelectionCleared reverses both.
     */
    @Override
    public void onSelectionStarted() {
        if (binding == null) {
            return;
        }
        binding.viewPager.setPagingEnabled(false);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectionCleared() {
        if (binding == null) {
            return;
        }
        binding.viewPager.setPagingEnabled(true);
        binding.contentLayout.setVisibility(View.GONE);
        EditModeHelper.dismissMenu(binding.thirdTab);
    }



    /**
     * On the recent page with a visible selection, back only calls triggerSelectAll and does not
     * start the exit window; otherwise the two-press exit logic runs.
     */
    @Override
    public void onBackPressed() {
        if (binding.viewPager.getCurrentItem() == 1 && recentFragment != null) {
            if (recentFragment.isVisibleToUser() && recentFragment.hasSelection()) {
                recentFragment.triggerSelectAll();
                return;
            }
        }
        handleBack();
    }
}
