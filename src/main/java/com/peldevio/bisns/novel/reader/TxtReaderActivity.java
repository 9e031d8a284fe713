/*
 * Shows a plain-text novel as a scrolling list of lines, loaded page by page through
 * TxtReaderViewModel. onCreate reads the path and saved theme, builds the view model and its
 * observer, and wires the controls and list; only then does it start the first load. The observer
 * appends each delivered page, and on the first one it scrolls to the saved start line. When
 * scrolling stops, the activity recomputes the read percentage and asks for the next page once the
 * end is near. It also stores the first visible position as a ReadRecord, which the next first
 * load reads back.
 */
package com.peldevio.bisns.novel.reader;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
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
import listener.ClickListener;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.SpUtils;

import app.ui.JsonPayload;

import app.analytics.Analytics;

import app.util.FileUiUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.util.List;

import app.style.StyleFactory;

import app.readrecord.ReadRecord;
import app.readrecord.ReadRecordManager;

import app.file.FileOpenUtils;
import app.file.FileUtils;

import reader.NovelItem;

import geometry.Bounds;

import org.jetbrains.annotations.NotNull;

import app.config2.PrefConstants;
import app.reader.ShortcutReceiver;

import com.peldevio.common.utils.ToastUtils;

import com.peldevio.common.utils.StatusBarUtils;

import scheduler.Schedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import download.DownloadCallback;
import download.DownloadManager;

public class TxtReaderActivity extends BaseActivity {

    public String filePath;
    public String fileName;
    public String downloadUrl;
    public long fileSize;
    public Bounds themeConfig;
    public int themeStyleIndex;

    public LinearLayoutManager layoutManager;
    public ActivityNovelReaderBinding binding;
    public TxtReaderAdapter adapter;
    public TxtReaderViewModel viewModel;
    public ShortcutReceiver fileReceiver;

    /**
     * Despite its name, this only ends in logging the page name as an analytics event.
     */
    private void saveReadingRecord() {
        uploadReadingRecord();
    }

    /**
     * Estimates progress as the share of file bytes up to the last visible line, working off the
     * main thread and showing the result in txts2. The visible position is first adjusted by
     * FileUiUtil.subtractCount and dropped if it is not a valid adapter index.
     */
    public final void updateReadPercent() {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        final int position = FileUiUtil.subtractCount(adapter, lastVisibleItemPosition);
        if (!FileUiUtil.isValidIndex(adapter, position)) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Float>() {
            @Override
            public void subscribe(ObservableEmitter<Float> emitter) {
                // Sums the byte length of every non-title item from index 0 through position
                // inclusive. For example, 5000 bytes against a 200000-byte file emits 0.025, which
                // shows as "2.50%".
                long total = 0;
                List<NovelItem> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i > position) {
                        break;
                    }
                    NovelItem item = data.get(i);
                    if (item.isTitle()) {
                        continue;
                    }
                    total += item.text.getBytes().length;
                }
                emitter.onNext((float) total * 1f / viewModel.getFileSize());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<Float>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the inherited disposables collection rather
                        // than dropped.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Float percent) {
                        percent = percent * 100f;
                        binding.txts2.setText(String.format("%.2f", percent) + "%");
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public final void toggleFirstView() {
        if (binding == null) {
            return;
        }
        // The first view follows the visibility of the layer layout.
        binding.txtsplit1.setVisibility(binding.txtmenu2.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Re-colours the list and text from themeConfig and rebinds every row. Its width is used as
     * the background colour resource and its height as the text colour resource. A null theme
     * leaves the current colours untouched.
     */
    public void applyTheme() {
        if (themeConfig == null) {
            return;
        }
        binding.txtTopmenu.setBackgroundColor(AppContext.getContext().getResources()
                .getColor(themeConfig.getWidth()));
        adapter.setTextColorRes(themeConfig.getHeight());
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

    /**
     * Must run after initViewModel and after themeConfig is set, since the code below reads
     * themeConfig without the null check applyTheme has.
     */
    public final void initListeners() {

        binding.txts5.setText(FileUtils.getFileBaseName(fileName));

        binding.imgBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        // Maps the checked radio button to a theme index (txt_theme4 to 1, txt_theme2 to 2,
        // txt_theme1 to 3, anything else to 0). It applies the theme and persists the index under
        // key_theme_style, which onCreate reads back.
        binding.txtThemes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                int themeIndex = 0;
                switch (i) {
                    case R.id.txt_theme4:
                        themeIndex = 1;
                        break;
                    case R.id.txt_theme2:
                        themeIndex = 2;
                        break;
                    case R.id.txt_theme1:
                        themeIndex = 3;
                        break;
                }
                themeConfig = StyleFactory.createStyle(themeIndex);
                applyTheme();

                SpUtils.putInt(PrefConstants.PREF_NAME,
                        "key_theme_style", themeIndex);
            }
        });

        binding.txts3.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileOpenUtils.openFile(TxtReaderActivity.this, new File(filePath));
                Analytics.logEvent("click_share_novel");
            }
        });

        // Checking the eye-protection box shows txtmenu and unchecking hides it.
        binding.cbEyeProtecting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.txtmenu.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        binding.txts4.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!TextUtils.isEmpty(filePath)) {
                    FileUiUtil.pinShortcut(TxtReaderActivity.this, new File(filePath));
                    Analytics.logEvent("click_create_shortcut_novel");
                }
            }
        });

        // Each of these four buttons changes a spacing or size setting on the adapter and then
        // rebinds all rows so visible lines pick up the change. novelName increases line spacing,
        // nextTitle decreases font size, txHint decreases line spacing and lastseTitle increases
        // font size.
        binding.novelName.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                adapter.increaseLineSpace();
                adapter.notifyDataSetChanged();
            }
        });

        binding.nextTitle.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                adapter.decreaseFontSize();
                adapter.notifyDataSetChanged();
            }
        });

        binding.txHint.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                adapter.decreaseLineSpace();
                adapter.notifyDataSetChanged();
            }
        });

        binding.lastseTitle.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                adapter.increaseFontSize();
                adapter.notifyDataSetChanged();
            }
        });

        // The adapter is created here, before the theme radio button is checked below. That check
        // can fire the theme listener, whose applyTheme needs the adapter.
        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        binding.txtTopmenu.setLayoutManager(layoutManager);
        adapter = new TxtReaderAdapter();
        binding.txtTopmenu.setAdapter(adapter);

        // Tapping any line hides both menu layers and then syncs txtsplit1 with txtmenu2.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FileUiUtil.hideView(binding.txtmenu3);
                FileUiUtil.hideView(binding.txtmenu2);
                toggleFirstView();
            }
        });

        binding.txtTopmenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Work is done only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateReadPercent();

                    // Requests the next page when the last visible row is within 50 rows of the
                    // loaded end. With 190 rows loaded, a last visible position of 145 gives 195 ≥
                    // 190 and triggers a load. loadContent returns early if a load is already in
                    // progress, so repeated idle events do not overlap.
                    if (layoutManager.findLastVisibleItemPosition()
                            + 50 >= adapter.getData().size()) {
                        viewModel.loadContent(false);
                    }

                    int positionLine = layoutManager.findFirstVisibleItemPosition();
                    final ReadRecord readRecord = new ReadRecord();
                    readRecord.timeStamp = System.currentTimeMillis();
                    readRecord.path = TxtReaderActivity.this.filePath;
                    readRecord.lineNum = positionLine;

                    ReadRecordManager.getInstance().save(readRecord);

                    uploadReadingRecord();
                }
            }
        });

        binding.txtTopmenu.setBackgroundColor(AppContext.getContext().getResources()
                .getColor(themeConfig.getWidth()));
        adapter.setTextColorRes(themeConfig.getHeight());

        // Checks the radio button matching the saved index, using the reverse of the listener's
        // mapping. Because the group listener is already set, a change of checked state re-runs it
        // and rewrites the same preference.
        switch (themeStyleIndex) {
            case 1:
                binding.txtTheme4.setChecked(true);
                break;
            case 2:
                binding.txtTheme2.setChecked(true);
                break;
            case 3:
                binding.txtTheme1.setChecked(true);
                break;
            case 0:
                binding.txtTheme3.setChecked(true);
                break;
        }


        binding.txts1.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                goToDocReader();

                Analytics.logEvent("click_doc_reader_novel");
            }
        });
    }

    /**
     * The custom factory lets the view model be built with the file path. ViewModelProvider calls
     * it only when no instance is already stored for this activity, so a recreated activity reuses
     * the existing view model and its loaded state.
     */
    public final void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new TxtReaderViewModel(filePath);
            }
        }).get(TxtReaderViewModel.class);

        // This registration compiles only because BaseAndroidViewModel is a lifecycle observer, so
        // the view model receives this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);

        viewModel.getContentLiveData().observe(this, new androidx.lifecycle.Observer<JsonPayload<List<NovelItem>>>() {
            @Override
            public void onChanged(JsonPayload<List<NovelItem>> bookResource) {
                boolean isFirst = bookResource.getExtras().optBoolean("is_first");
                // Type 0 is the in-progress payload set by loadContent, type 1 comes from
                // LoadSubscriber with items, and type 2 comes from LoadSubscriber on error.
                // txtLine is shown only while a first load runs and is hidden on either outcome.
                switch (bookResource.getType()) {
                    case 0:
                        if (isFirst) {
                            binding.txtLine.setVisibility(View.VISIBLE);
                        }

                        break;

                    case 1:
                        binding.txtLine.setVisibility(View.GONE);
                        List<NovelItem> list = bookResource.getData();
                        adapter.addData(list);
                        if (isFirst) {
                            binding.txtTopmenu.scrollToPosition(viewModel.getStartLine());

                            // Percent and record logging are deferred to a later main-thread
                            // message so the layout manager can apply the scroll before visible
                            // positions are read.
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
                        binding.txtLine.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Opens the same file in DocReaderActivity, passing the path under the key this activity also
     * reads.
     */
    public final void goToDocReader() {
        Intent intent = new Intent(this, DocReaderActivity.class);
        intent.putExtra("key_ext_file_path", this.filePath);
        this.startActivity(intent);
    }

    public final void uploadReadingRecord() {
        Analytics.logEvent(getPageName());
    }

    /**
     * Posted to the inherited handler so the work runs after the current lifecycle callback
     * returns.
     */
    public void scheduleSaveRecord() {
        handler.post(() -> saveReadingRecord());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Status bar styling is applied before super.onCreate.
        StatusBarUtils.setStatusBarAlpha(this, 255);
        StatusBarUtils.applyStatusBarStyle(this);
        super.onCreate(savedInstanceState);

        // Defaults to theme index 2 when nothing is stored. The style is built now because
        // initListeners reads themeConfig directly.
        themeStyleIndex = SpUtils.getInt2(PrefConstants.PREF_NAME,
                "key_theme_style", 2);
        themeConfig = StyleFactory.createStyle(themeStyleIndex);

        filePath = getIntent().getStringExtra("key_ext_file_path");
        // Without a path there is nothing to open, so the activity closes before any view or view
        // model is set up.
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }

        downloadUrl = getIntent().getStringExtra("key_ext_download_url");

        // The name is the part after the last separator, or the whole path if it has none.
        fileName = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
        fileSize = getIntent().getLongExtra("key_ext_file_size", 0);

        binding = ActivityNovelReaderBinding.bind(findViewById(R.id.layer_linear_layout));
        showStatusBarView();

        // The view model and its observer, then the adapter and listeners, must exist before the
        // first load is started below.
        initViewModel();
        initListeners();

        File file = new File(filePath);
        // A missing path or a directory closes the activity before the receiver is registered;
        // onDestroy's null check covers that case.
        if (file.exists() && file.isFile()) {
            viewModel.loadContent(true);
        } else {
            ToastUtils.show(R.string.message_novel_not_found);
            finish();
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ShortcutReceiver.ACTION_SHORTCUT);
        fileReceiver = new ShortcutReceiver();
        registerReceiver(fileReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fileReceiver != null) {
            unregisterReceiver(fileReceiver);
        }

        // Any download for this activity's URL is cancelled with an empty callback.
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
