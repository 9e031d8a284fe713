package com.peldevio.bisns.novel.reader;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.novel.reader.adapter.TxtReaderAdapter;
import com.peldevio.bisns.reader.doc.DocReaderActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityNovelReaderBinding;
import com.peldevio.view.NoDoubleClickListener;

import com.yi.core.app.AppContext;

import data.Resource;

import analytics.Analytics;

import common.FileImageLoader;

import listener.OnItemClickListener;

import java.io.File;
import java.util.List;

import config.StorageConstants;

import record.ReadRecord;
import record.ReadRecordManager;

import file.FileIntentUtils;
import file.FileUtils;

import model.NovelTextItem;

import theme.ReaderTheme;

import org.jetbrains.annotations.NotNull;

import receiver.ReaderReceiver;

import storage.EventReporter;

import toast.ToastUtils;

import stats.StatsUtils;

import statusbar.StatusBarUtils;

import scheduler.RxSchedulers;

import reactive.Observable;
import reactive.ObservableEmitter;
import reactive.ObservableOnSubscribe;
import reactive.RxObserver;

import app.AppContextHolder;

import disposable.Disposable;

import download.DownloadCallback;
import download.DownloadManager;

public class TxtReaderActivity extends BaseActivity {

    public String filePath;
    public String fileName;
    public String downloadUrl;
    public long fileSize;
    public ReaderTheme themeConfig;
    public int themeStyleIndex;

    public LinearLayoutManager layoutManager;
    public ActivityNovelReaderBinding binding;
    public TxtReaderAdapter adapter;
    public TxtReaderViewModel viewModel;
    public ReaderReceiver fileReceiver;

    /**
     * Only forwards to uploadReadingRecord; no ReadRecord is written on this path.
     */
    private void saveReadingRecord() {
        uploadReadingRecord();
    }

    /**
     * Shows how far the last visible line is into the file, as a percentage of bytes. Returns
     * early when the adapter has no valid item at that position.
     */
    public final void updateReadPercent() {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        final int position = FileImageLoader.getValidPosition(adapter, lastVisibleItemPosition);
        if (!FileImageLoader.isValidPosition(adapter, position)) {
            return;
        }
        // The sum walks every loaded line up to the position, so it runs on the io scheduler. The
        // text is set back on the main thread.
        Observable.create(new ObservableOnSubscribe<Float>() {
            @Override
            public void subscribe(ObservableEmitter<Float> emitter) {
                long total = 0;
                List<NovelTextItem> data = adapter.getData();
                // Counts items 0 through position inclusive and skips headers. Example: lines
                // totalling 2,000 bytes in a 10,000-byte file give 0.2, shown as "20.00%".
                for (int i = 0; i < data.size(); i++) {
                    if (i > position) {
                        break;
                    }
                    NovelTextItem item = data.get(i);
                    if (item.isHeader()) {
                        continue;
                    }
                    // Line separators are not counted in the total.
                    total += item.content.getBytes().length;
                }
                // Divides by the file's length on disk, not by the fileSize extra. This is float
                // division, so a zero-length file gives NaN or Infinity here, not an exception.
                emitter.onNext((float) total * 1f / viewModel.getFileSize());
            }
        }).subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new RxObserver<Float>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Float percent) {
                        percent = percent * 100f;
                        binding.textView5.setText(String.format("%.2f", percent) + "%");
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Does nothing until binding is set.
     */
    public final void toggleFirstView() {
        if (binding == null) {
            return;
        }
        // The first view follows the visibility of the layer layout.
        binding.firstView.setVisibility(binding.layerLinearLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Skipped when no theme is selected. Every row is redrawn because the text color is held by
     * the adapter.
     */
    public void applyTheme() {
        if (themeConfig == null) {
            return;
        }
        binding.recyclerView.setBackgroundColor(AppContext.getContext().getResources()
                .getColor(themeConfig.getBackgroundColorRes()));
        adapter.setTextColorRes(themeConfig.getTextColorRes());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_novel_reader;
    }

    @Override
    public String getPageName() {
        return "txt_reader";
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Must run after binding and themeConfig are set, since both are dereferenced here. It must
     * also run before the first load, because the content observer adds items to the adapter
     * created here.
     */
    public final void initListeners() {

        binding.textView8.setText(FileUtils.getBaseName(fileName));

        binding.imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Maps radio ids to stored theme indexes, and the restore switch below must use
                // the same mapping. Any other id falls back to index 0.
                int themeIndex = 0;
                switch (i) {
                    case R.id.radioButton3:
                        themeIndex = 1;
                        break;
                    case R.id.radioButton1:
                        themeIndex = 2;
                        break;
                    case R.id.radioButton:
                        themeIndex = 3;
                        break;
                }
                themeConfig = StorageConstants.getTheme(themeIndex);
                applyTheme();

                // Stored under the same key onCreate reads, so the choice is kept across launches.
                EventReporter.putInt(AppContextHolder.context,
                        "key_theme_style", themeIndex);
            }
        });

        binding.textView6.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileIntentUtils.shareFile(TxtReaderActivity.this, new File(filePath));
                Analytics.trackEvent("click_share_novel");
            }
        });

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.constraintLayout1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        binding.textView7.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Ignored when no path is set.
                if (!TextUtils.isEmpty(filePath)) {
                    FileImageLoader.createShortcut(TxtReaderActivity.this, new File(filePath));
                    Analytics.trackEvent("click_create_shortcut_novel");
                }
            }
        });

        binding.textView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.increaseLineSpace();
                adapter.notifyDataSetChanged();
            }
        });

        binding.textView1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.decreaseFontSize();
                adapter.notifyDataSetChanged();
            }
        });

        binding.textView2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.decreaseLineSpace();
                adapter.notifyDataSetChanged();
            }
        });

        binding.textView3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.increaseFontSize();
                adapter.notifyDataSetChanged();
            }
        });

        // The layout manager and adapter are created before the radio restore below. A check
        // change there calls applyTheme, which notifies the adapter.
        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new TxtReaderAdapter();
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FileImageLoader.hideView(binding.layerMaskConstraintLayout);
                FileImageLoader.hideView(binding.layerLinearLayout);
                toggleFirstView();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // This runs once each time scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateReadPercent();

                    // Requests the next page once the view is within 50 items of the end.
                    // loadContent ignores the call while a load is still running.
                    if (layoutManager.findLastVisibleItemPosition()
                            + 50 >= adapter.getData().size()) {
                        viewModel.loadContent(false);
                    }

                    int positionLine = layoutManager.findFirstVisibleItemPosition();
                    final ReadRecord readRecord = new ReadRecord();
                    readRecord.updateTime = System.currentTimeMillis();
                    readRecord.filePath = TxtReaderActivity.this.filePath;
                    readRecord.position = positionLine;

                    ReadRecordManager.getInstance().saveRecord(readRecord);

                    uploadReadingRecord();
                }
            }
        });

        // themeConfig must be non-null here; onCreate sets it before calling this.
        binding.recyclerView.setBackgroundColor(AppContext.getContext().getResources()
                .getColor(themeConfig.getBackgroundColorRes()));
        adapter.setTextColorRes(themeConfig.getTextColorRes());

        // Checking a button fires the group listener registered above when the selection changes,
        // which reapplies and stores the theme. An index outside 0..3 leaves every button
        // unchecked.
        switch (themeStyleIndex) {
            case 1:
                binding.radioButton3.setChecked(true);
                break;
            case 2:
                binding.radioButton1.setChecked(true);
                break;
            case 3:
                binding.radioButton.setChecked(true);
                break;
            case 0:
                binding.radioButton2.setChecked(true);
                break;
        }


        binding.textView4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                goToDocReader();

                StatsUtils.reportClick();
            }
        });
    }

    public final void initViewModel() {
        // ViewModelProvider calls the factory only when this activity has no instance yet, so
        // filePath is captured at first creation.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new TxtReaderViewModel(filePath);
            }
        }).get(TxtReaderViewModel.class);

        getLifecycle().addObserver(viewModel);

        viewModel.getContentLiveData().observe(this, new Observer<Resource<List<NovelTextItem>>>() {
            @Override
            public void onChanged(Resource<List<NovelTextItem>> bookResource) {
                // The progress bar and the restore scroll apply only to the first load.
                boolean isFirst = bookResource.getExtras().getBoolean("is_first");
                // 0 is loading, 1 is loaded and 2 is failed, as set by loadContent and
                // LoadSubscriber.
                switch (bookResource.getStatus()) {
                    case 0:
                        if (isFirst) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }

                        break;

                    case 1:
                        binding.progressBar.setVisibility(View.GONE);
                        List<NovelTextItem> list = bookResource.getData();
                        adapter.addData(list);
                        if (isFirst) {
                            binding.recyclerView.scrollToPosition(viewModel.getStartLine());

                            // Posted so the percent and exposure are read after this callback, not
                            // from positions taken before the scroll is applied.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateReadPercent();
                                    uploadReadingRecord();
                                }
                            });

                        }
                        break;

                    case 2:
                        binding.progressBar.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    public final void goToDocReader() {
        Intent intent = new Intent(this, DocReaderActivity.class);
        intent.putExtra("key_ext_file_path", this.filePath);
        this.startActivity(intent);
    }

    public final void uploadReadingRecord() {
        FileImageLoader.trackPageExposure(binding.recyclerView, getPageName());
    }

    /**
     * Posted so it runs after onResume returns.
     */
    public void scheduleSaveRecord() {
        handler.post(() -> saveReadingRecord());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, 255);
        StatusBarUtils.setStatusBarTranslucent(this);
        super.onCreate(savedInstanceState);

        // Defaults to theme 2 when nothing is stored. It must be set before initListeners
        // dereferences themeConfig.
        themeStyleIndex = EventReporter.getInt(AppContextHolder.context,
                "key_theme_style", 2);
        themeConfig = StorageConstants.getTheme(themeStyleIndex);

        filePath = getIntent().getStringExtra("key_ext_file_path");
        // A missing path ends the activity before anything parses the path.
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }

        downloadUrl = getIntent().getStringExtra("key_ext_download_url");

        // With no separator, lastIndexOf returns -1, so the whole path becomes the name.
        fileName = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
        fileSize = getIntent().getLongExtra("key_ext_file_size", 0);

        binding = ActivityNovelReaderBinding.bind(findViewById(R.id.layer_linear_layout));
        initBaseViews();
        initBaseEvents();

        // Order matters: the view model and the adapter must both exist before loadContent posts
        // results to the observer.
        initViewModel();
        initListeners();

        File file = new File(filePath);
        // On a missing file the activity finishes before the receiver is registered. This is why
        // onDestroy checks fileReceiver for null.
        if (file.exists() && file.isFile()) {
            viewModel.loadContent(true);
        } else {
            ToastUtils.showToast(R.string.message_novel_not_found);
            finish();
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ReaderReceiver.ACTION);
        fileReceiver = new ReaderReceiver();
        registerReceiver(fileReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // fileReceiver is null when onCreate returned early.
        if (fileReceiver != null) {
            unregisterReceiver(fileReceiver);
        }

        DownloadManager.getInstance().cancelDownload(downloadUrl, new DownloadCallback() {

        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleSaveRecord();
    }
}
