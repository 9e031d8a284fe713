/*
 * Drives the analyze tab, which holds a storage usage bar, five floating bubbles, a two-column
 * grid of analysis categories and a one-time popup with a countdown. Each entry point builds or
 * takes an AnalyzeItem and passes it to handleItemClick: a grid cell, a bubble, the analyze
 * button, the storage card or the end of the countdown. handleItemClick checks storage permission,
 * then opens a category list or the analysis screen and logs an event. The binding, the countdown
 * disposable and the adapter are shared state, so onDestroyView disposes the countdown before it
 * nulls the binding that the countdown and popup code write to. Record updates and the static
 * refreshPending flag both redraw the grid through notifyDataSetChanged.
 */
package com.peldevio.bisns.main.analyze;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.bisns.analysis.AnalysisActivity;
import com.peldevio.bisns.analysis.clean.ClearFileListActivity;
import com.peldevio.bisns.main.BaseMainFragment;
import com.peldevio.file.R;
import com.peldevio.file.databinding.FragmentAnalyzeBinding;
import listener.ClickListener;

import records.AnalysisRecordManager;

import app.analytics.Analytics;

import app.config.AppConfig;
import app.util.StoragePermissions;
import app.util.RxUtil;
import app.util.FileHelper;
import com.peldevio.common.utils.DeviceUtils;

import com.peldevio.common.utils.SpUtils;

import model.AnalyzeItem;

import com.peldevio.common.utils.DensityUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.config2.PrefConstants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnalyzeFragment extends BaseMainFragment implements View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView. maybeShowPopup and updateStorageInfo
     * return early when it is null.
     */
    public FragmentAnalyzeBinding binding;
    public AnalyzeAdapter adapter;
    /**
     * Holds the countdown subscription. startCountdown disposes any old one before it subscribes,
     * and hidePopup disposes it, so at most one countdown runs at a time.
     */
    public Disposable disposable;
    public AnalyzeItem pendingItem; // 待处理的点击项（权限未获取前暂存）

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAnalyzeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown is disposed before binding is nulled, because its onNext writes to
        // binding.tvCountdown.
        RxUtil.dispose(disposable);
        stopAnimation();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showStatusBarView();
        adjustNavigationBar();
        binding.btnPopupClose.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                hidePopup();
            }
        });
        binding.btnAnalyze.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The badge is hidden on tap even when permission is missing and the click is only
                // stored as pending.
                binding.analyzeBadge.setVisibility(View.GONE);
                handleItemClick(new AnalyzeItem.AnalyzeItemBuilder()
                        .setType(91)
                        .build());
            }
        });

        binding.layoutStorage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                handleItemClick(new AnalyzeItem.AnalyzeItemBuilder()
                        .setType(90)
                        .build());
            }
        });
        // Storage figures are read once, when the view is created; record updates do not refresh
        // them in this class.
        updateStorageInfo();
        binding.bubble1.setOnClickListener(this);
        binding.bubble2.setOnClickListener(this);
        binding.bubble3.setOnClickListener(this);
        binding.bubble4.setOnClickListener(this);
        binding.bubble5.setOnClickListener(this);
        // The popup's action button only logs an event and does not navigate.
        binding.btnPopupAction.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Analytics.logEvent("click_analyze_pop_pmn");
            }
        });

        binding.rvAnalyze.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvAnalyze.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Positions 0 and 1 form the first row of the two-column grid, so only later rows
                // get an 8dp top gap.
                if (pos != 0 && pos != 1) {
                    outRect.top = DensityUtils.dp2px(getContext(), 8);
                }
                // Even positions sit in the left column and get 4dp on their right, odd positions
                // get 4dp on their left, which makes an 8dp gutter. For example, position 5 is
                // column 1 and gets left = 4dp plus a top gap.
                int column = pos % 2;
                if (column == 0) {
                    outRect.right = DensityUtils.dp2px(getContext(), 4);
                } else if (column == 1) {
                    outRect.left = DensityUtils.dp2px(getContext(), 4);
                }
            }
        });
        adapter = new AnalyzeAdapter(AnalyzeItem.getAnalyzeItems());
        binding.rvAnalyze.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<AnalyzeItem> data = AnalyzeFragment.this.adapter.getData();
                // Ignores a position that is no longer inside the adapter's data.
                if (position >= data.size()) {
                    return;
                }
                AnalyzeItem item = data.get(position);
                handleItemClick(item);
            }
        });
        startRandomAnimations();
        observeStorage();
    }

    /**
     * Each of the five bubbles gets its own delay, drawn from 0 up to just under 2000 ms, so they
     * float out of phase. For example, Math.random() = 0.37 gives a 740 ms delay.
     */
    public final void startRandomAnimations() {
        // 延迟随机时间开始每个气泡的动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startFloatAnimation(binding.bubble1);
            }
        }, (long) (Math.random() * 2000));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startFloatAnimation(binding.bubble2);
            }
        }, (long) (Math.random() * 2000));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startFloatAnimation(binding.bubble3);
            }
        }, (long) (Math.random() * 2000));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startFloatAnimation(binding.bubble4);
            }
        }, (long) (Math.random() * 2000));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startFloatAnimation(binding.bubble5);
            }
        }, (long) (Math.random() * 2000));
    }

    /**
     * Moves the view's y from where it is at start time to 50 px lower over 1000 ms, then back.
     * REVERSE with INFINITE makes the motion bounce forever.
     */
    public final void startFloatAnimation(View view) {
        float startY = view.getY();
        float endY = startY + 50f; // 上下浮动50px

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "y", startY, endY);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }

    /**
     * Cancels the zoom animation that maybeShowPopup attaches to the popup, if there is one.
     */
    public final void stopAnimation() {
        if (binding.layoutPopup.getAnimation() != null) {
            binding.layoutPopup.getAnimation().cancel();
        }
    }

    /**
     * The guards run in order: no view, popup already visible, a dialog showing through callback,
     * then permission. Without permission, force = true leaves the popup as it is, while force =
     * false hides it. With permission the popup appears at most once, because markPopupShown is
     * set before the animation and countdown start; later calls only hide it.
     */
    public void maybeShowPopup(boolean force) {
        if (binding == null) {
            return;
        }
        if (binding.layoutPopup.getVisibility() == View.VISIBLE) {
            return;
        }
        if (callback != null && callback.isDialogShowing()) {
            return;
        }
        if (!StoragePermissions.hasStoragePermission()) {
            if (!force) {
                hidePopup();
            }
            return;
        }
        boolean done = AnalysisRecordManager.hasShownPopup();
        if (done) {
            hidePopup();
        } else {
            AnalysisRecordManager.markPopupShown();
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_inin);
            binding.layoutPopup.setAnimation(animation);
            animation.start();
            binding.layoutPopup.setVisibility(View.VISIBLE);
            startCountdown();
        }
    }

    /**
     * Also stops the countdown, so an automatic open cannot follow once the popup is closed by its
     * button or by navigation through handleItemClick.
     */
    public final void hidePopup() {
        RxUtil.dispose(disposable);
        binding.layoutPopup.setVisibility(View.GONE);
    }

    /**
     * Type 91 follows the same path as the analyze button, including the permission check.
     */
    public final void openAnalyzePage() {
        handleItemClick(new AnalyzeItem.AnalyzeItemBuilder()
                .setType(91)
                .build());
    }

    /**
     * Without storage permission, the item is kept in pendingItem and a permission request is made
     * with a fixed request code; nothing is opened or logged. With permission, the popup and its
     * countdown are stopped first. Types 53 to 57 then open ClearFileListActivity with the same
     * category numbers the adapter reads (53→1, 56→2, 54→3, 57→4, 55→5). Types 90 and 91 both open
     * AnalysisActivity but log different events.
     */
    public void handleItemClick(AnalyzeItem clickedItem) {
        if (clickedItem == null) return;
        if (!StoragePermissions.hasStoragePermission()) {
            pendingItem = clickedItem;
            StoragePermissions.requestStoragePermissionIfNeeded(getActivity(), 1118481);
            return;
        }
        hidePopup();

        String eventName;
        switch (clickedItem.getType()) {
            case 53:
                eventName = "click_large_files";
                ClearFileListActivity.startAnalysisToClear(getActivity(), 1);
                break;
            case 54:
                eventName = "click_blank_files";
                ClearFileListActivity.startAnalysisToClear(getActivity(), 3);
                break;
            case 57:
                eventName = "click_duplicate_files";
                ClearFileListActivity.startAnalysisToClear(getActivity(), 4);
                break;
            case 55:
                eventName = "click_similar_pics";
                ClearFileListActivity.startAnalysisToClear(getActivity(), 5);
                break;
            case 56:
                eventName = "click_long_term_files";
                ClearFileListActivity.startAnalysisToClear(getActivity(), 2);
                break;
            case 91:
                startActivity(new Intent(getActivity(), AnalysisActivity.class));
                eventName = "click_analyze";
                break;
            case 90:
                startActivity(new Intent(getActivity(), AnalysisActivity.class));
                eventName = "click_internal_storage";
                break;
            // Unknown types return before the logging step, so no event is sent for them.
            default:
                return;
        }
        Analytics.logEvent(eventName);
    }

    public final void observeStorage() {
        // Records are observed only if permission is already granted when the view is created; the
        // subscription is held by disposables.
        if (StoragePermissions.hasStoragePermission()) {
            AnalysisRecordManager.getInstance().observeRecords(new AnalysisRecordManager.StorageListener() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The subscription is kept in disposables rather than in the countdown's
                    // field, so hidePopup does not cancel it.
                    disposables.add(d);
                }

                @Override
                public void onUpdated() {
                    if (adapter != null) {
                        // A full refresh makes convert read every category's record again.
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed() {}
            });
        }
    }

    public final void updateStorageInfo() {
        if (binding == null) {
            return;
        }
        try {
            long total = DeviceUtils.getExternalTotalSize();
            long free = DeviceUtils.getExternalAvailableSize();

            long used = total - free;
            // percent is used space in parts per thousand. For example, total 128 GB with 32 GB
            // free gives 96 / 128 × 1000 = 750. Values below 1 are raised to 10, and values from
            // 973 up are capped at 973, before the value is set as progress.
            float percent = used * 1.0f / total * 1000f;
            if (percent < 1) {
                percent = 10f;
            }

            if (percent >= 973) {
                percent = 973f;
            }

            binding.progressStorage.setProgress((int) percent);
            // Expects the formatted size to be a number and a unit split by one space; a value
            // such as "48.2 GB" would split into "48.2" and "GB". A result without a space makes
            // index 1 throw, and the catch below absorbs that.
            String[] usedGbString = FileHelper.formatFileSize(used).split(" ");
            binding.tvUsedSize.setText(usedGbString[0]);
            binding.tvUsedUnit.setText(usedGbString[1]);
            binding.tvStorageTotal.setText(String.format("of %s used", FileHelper.formatFileSize(total)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startCountdown() {
        RxUtil.dispose(disposable);
        int TIMEOUT_COUNT = 6000;
        // The first tick comes after 6000 / 20 = 300 ms and the rest every 1000 ms. Tick n shows 6
        // - n seconds, so ticks 0 to 6 count from 6s down to 0s, about 6.3 s in all.
        Observable.interval(TIMEOUT_COUNT / 20L, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d1) {
                        disposable = d1;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        int progress = (int) (TIMEOUT_COUNT / 1000 - aLong);
                        binding.tvCountdown.setText(progress + "s");
                        // At 0 the popup is hidden, which also disposes this interval. The
                        // analysis screen then opens only if the fragment is visible to the user.
                        if (progress == 0) {
                            hidePopup();
                            if (isVisibleToUser()) {
                                openAnalyzePage();
                            }
                        }
                    }

                    // Errors are ignored and leave the countdown text as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public String getPageName() {
        return "main_analyze";
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isInitCall) {
        super.onVisibilityChanged(isVisible, isInitCall);
        if (!isVisible || !"AN".equalsIgnoreCase(AppConfig.getInstance().getCode())) {
            maybeShowPopup(true);
        }
        if (refreshPending) {
            refreshPending = false;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        SpUtils.putLong(PrefConstants.PREF_NAME, "analyze_tab_show", 0L);
    }

    /**
     * Static, so all instances share it and it outlives any one view. Once it is set, the next
     * visibility change of an instance with an adapter redraws the grid.
     */
    public static boolean refreshPending = false;

    /**
     * Maps each recognised view id to one category type and routes it through handleItemClick.
     * Bubbles therefore share the grid's permission check, navigation and event logging. Any other
     * id returns without action.
     */
    @Override
    public void onClick(View v) {
        AnalyzeItem.AnalyzeItemBuilder builder;
        switch (v.getId()) {
            case R.id.tv_file_path:
                builder = new AnalyzeItem.AnalyzeItemBuilder();
                builder.setType(53);
                break;
            case R.id.tv_file_records:
                builder = new AnalyzeItem.AnalyzeItemBuilder();
                builder.setType(56);
                break;
            case R.id.tv_date:
                builder = new AnalyzeItem.AnalyzeItemBuilder();
                builder.setType(57);
                break;
            case R.id.tv_msg4:
                builder = new AnalyzeItem.AnalyzeItemBuilder();
                builder.setType(55);
                break;
            case R.id.id_0368:
                builder = new AnalyzeItem.AnalyzeItemBuilder();
                builder.setType(54);
                break;
            default:
                return;
        }
        handleItemClick(builder.build());
    }
}
