/*
 * Shows a plain-text file as a scrolling list of lines, loading it in chunks through TextReaderVM
 * and saving the first visible line so the next opening resumes there. onCreate checks the path
 * from the intent, wires the views and the view model, then asks for the first chunk. The view
 * model answers through its LiveData with payloads of type 0 (load started), 1 (lines) or 2
 * (error), each flagged is_first. Each time scrolling comes to rest, the activity stores a
 * ReadRecord, asks for more lines when the end is near and recomputes the read percentage shown in
 * the header. Theme, font size and line spacing changes go straight to the adapter.
 */
package com.peldevio.bisns.reader.text.reader;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.BannerConfig;
import app.banner.BannerHelper;
import app.binding.SortPanelBinding;
import app.config2.PrefConstants;
import app.file.FileOpenUtils;
import app.file.FileUtils;
import app.readrecord.ReadRecord;
import app.readrecord.ReadRecordManager;
import app.reader.ShortcutReceiver;
import scheduler.Schedulers;
import app.style.StyleFactory;
import app.ui.BaseActivity;
import app.ui.JsonPayload;
import app.util.FileUiUtil;

import com.peldevio.bisns.reader.doc.DocReaderActivity;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.SpUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.view.TouchUpConstraintLayout;

import geometry.Bounds;

import listener.ClickListener;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;

import reader.NovelAdapter;
import reader.NovelItem;

public class TextReaderActivity extends BaseActivity {

    /**
     * Intent extra holding the file path; openDocReader forwards the path under the same key.
     */
    private static final String KEY_PATH = "key_ext_file_path";
    /**
     * Preference key for the theme index, 0 to 3, chosen with the radio group.
     */
    private static final String PREF_THEME_STYLE = "key_theme_style";

    public SortPanelBinding binding;

    public NovelAdapter adapter;
    public String filePath;
    public LinearLayoutManager layoutManager;
    /**
     * Current style: getWidth is used as the list background colour resource and getHeight as the
     * text colour resource.
     */
    public Bounds theme;
    public int themeIndex;
    /**
     * Registered only after the file checks in onCreate pass, so it stays null when onCreate
     * returns early; onDestroy relies on that.
     */
    public ShortcutReceiver receiver;

    public TextReaderVM viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reader;
    }

    @Override
    public String getPageName() {
        return "ac_reader_txt";
    }

    private void loadBanner() {
        showAdBanner(this, binding.getRoot(), new BannerConfig.ConfigBuilder().setSlotId(getPageName()).build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarAlpha(this, 255);
        StatusBarUtils.applyStatusBarStyle(this);
        super.onCreate(savedInstanceState);
        // The saved theme index defaults to 2 when none was stored; themeIndex is used only to
        // check the matching radio button in bindListeners.
        int styleIndex = SpUtils.getInt2(PrefConstants.PREF_NAME, PREF_THEME_STYLE, 2);
        themeIndex = styleIndex;
        theme = StyleFactory.createStyle(styleIndex);

        filePath = getIntent().getStringExtra(KEY_PATH);
        // Without a path there is nothing to show, so the activity closes.
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        File file = new File(filePath);
        // For a missing path or a directory, onCreate only shows a toast and returns before
        // binding, the view model and the receiver are set up.
        if (!file.exists() || !file.isFile()) {
            ToastUtils.show(R.string.hint_file_not_exist);
            return;
        }
        setKeepScreenOn();
        binding = SortPanelBinding.bind(findViewById(R.id.rootContent));
        initBannerView();

        updateBottomBanner();

        // initViewModel and bindListeners both run before loadContent(true), because payload
        // handling uses the binding and the adapter that bindListeners creates.
        initViewModel();
        bindListeners();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ShortcutReceiver.ACTION_SHORTCUT);
        receiver = new ShortcutReceiver();
        // From API level 33 the three-argument registerReceiver with a flag is used; older levels
        // take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, 2);
        } else {
            registerReceiver(receiver, filter);
        }
        viewModel.loadContent(true, filePath);
        loadBanner();
    }

    private void initViewModel() {
        // The factory builds a new TextReaderVM only when the provider holds none for this owner;
        // otherwise the stored one is returned.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            public ViewModel create(Class modelClass) {
                return new TextReaderVM();
            }
        }).get(TextReaderVM.class);
        getLifecycle().addObserver(viewModel);
        viewModel.getLiveData().observe(this, new Observer() {
            public void onChanged(Object value) {
                handlePayload((JsonPayload) value);
            }

            public void handlePayload(JsonPayload payload) {
                boolean isFirstLoad;
                try {
                    // A payload without a readable is_first flag is treated as a follow-up load.
                    isFirstLoad = payload.getExtras().getBoolean("is_first");
                } catch (JSONException e) {
                    isFirstLoad = false;
                }
                // The spinner is shown only for the first load, so chunk loads during scrolling
                // stay silent; both the lines case and the error case hide it.
                switch (payload.getType()) {
                    case 0:
                        if (isFirstLoad) {
                            binding.progress.setVisibility(View.VISIBLE);
                            break;
                        }
                        break;
                    case 1:
                        binding.progress.setVisibility(View.GONE);
                        List<NovelItem> data = (List<NovelItem>) payload.getData();
                        adapter.addData(data);
                        if (isFirstLoad) {
                            // On the first chunk the list jumps to the saved line number, used
                            // directly as an adapter position. Progress is computed in a posted
                            // task so that the layout after the jump is in place when visible
                            // positions are read.
                            binding.rvList.scrollToPosition(viewModel.getSavedLine());
                            handler.post(new Runnable() {
                                public void run() {
                                    updateReadProgress();
                                }
                            });
                            break;
                        }
                        break;
                    case 2:
                        binding.progress.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void bindListeners() {
        binding.tagHeaderType.setText(FileUtils.getFileBaseName(filePath));

        binding.ivLabel.setOnClickListener(new ClickListener() {
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId maps to a theme index: white 0, yellow 1, green 2, dark 3, and any
                // other id falls back to 0. The new style is applied at once and saved for the
                // next opening.
                int selectedTheme = 0;
                if (checkedId != R.id.rb_white) {
                    if (checkedId == R.id.rb_yellow) {
                        selectedTheme = 1;
                    } else if (checkedId == R.id.rb_green) {
                        selectedTheme = 2;
                    } else if (checkedId == R.id.rb_dark) {
                        selectedTheme = 3;
                    }
                }
                theme = StyleFactory.createStyle(selectedTheme);
                refreshTheme();
                SpUtils.putInt(PrefConstants.PREF_NAME, PREF_THEME_STYLE, selectedTheme);
            }
        });

        binding.tagHeaderPly.setOnClickListener(new ClickListener() {
            public void onViewClick(View v) {
                FileOpenUtils.openFile(TextReaderActivity.this, new File(TextReaderActivity.this.filePath));
            }
        });

        binding.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    TextReaderActivity.this.binding.sortEmptyView.setVisibility(View.VISIBLE);
                } else {
                    TextReaderActivity.this.binding.sortEmptyView.setVisibility(View.GONE);
                }
            }
        });

        binding.tagHeaderPy.setOnClickListener(new ClickListener() {
            public void onViewClick(View v) {
                if (!TextUtils.isEmpty(TextReaderActivity.this.filePath)) {
                    FileUiUtil.pinShortcut(TextReaderActivity.this, new File(TextReaderActivity.this.filePath));
                }
            }
        });

        // The four size buttons change an adapter setting and then rebind every row, since the
        // setting applies to all items.
        binding.labelTitle.setOnClickListener(new ClickListener() {
            public void onViewClick(View v) {
                TextReaderActivity.this.adapter.increaseFontSize();
                TextReaderActivity.this.adapter.notifyDataSetChanged();
            }
        });

        binding.labelTrigger.setOnClickListener(new ClickListener() {
            public void onViewClick(View v) {
                TextReaderActivity.this.adapter.decreaseFontSize();
                TextReaderActivity.this.adapter.notifyDataSetChanged();
            }
        });

        binding.labelTrigger2.setOnClickListener(new ClickListener() {
            public void onViewClick(View v) {
                TextReaderActivity.this.adapter.increaseLineSpacing();
                TextReaderActivity.this.adapter.notifyDataSetChanged();
            }
        });

        binding.labelTrigger3.setOnClickListener(new ClickListener() {
            public void onViewClick(View v) {
                TextReaderActivity.this.adapter.decreaseLineSpacing();
                TextReaderActivity.this.adapter.notifyDataSetChanged();
            }
        });

        // A vertical, non-reversed list. The adapter must exist before the radio button is checked
        // below, because that check fires the theme listener, which calls refreshTheme on the
        // adapter.
        layoutManager = new LinearLayoutManager(this, 1, false);
        binding.rvList.setLayoutManager(layoutManager);

        adapter = new NovelAdapter();
        binding.rvList.setAdapter(adapter);

        // A tap released on the root toggles both control panels together.
        binding.root.setOnTouchUpListener(new TouchUpConstraintLayout.TouchUpListener() {
            public void onTouchUp() {
                FileUiUtil.toggleVisibility(TextReaderActivity.this.binding.sortPanel);
                FileUiUtil.toggleVisibility(TextReaderActivity.this.binding.sortLayout);
            }
        });

        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is SCROLL_STATE_IDLE, so this work runs once each time scrolling
                // settles, not on every frame.
                if (newState == 0) {
                    TextReaderActivity.this.updateReadProgress();
                    // Load the next chunk once the end of the loaded lines comes near
                    if (TextReaderActivity.this.layoutManager.findLastVisibleItemPosition() + 50 >= TextReaderActivity.this.adapter.getData().size()) {
                        TextReaderActivity.this.viewModel.loadContent(false, TextReaderActivity.this.filePath);
                    }
                    // The first visible position is stored as the line number. It becomes
                    // savedLine on the next first load, serving as both the scroll target and the
                    // line bound.
                    int firstPos = TextReaderActivity.this.layoutManager.findFirstVisibleItemPosition();
                    ReadRecord record = new ReadRecord();
                    record.timeStamp = System.currentTimeMillis();
                    record.path = TextReaderActivity.this.filePath;
                    record.lineNum = firstPos;
                    ReadRecordManager.getInstance().save(record);
                }
            }
        });

        binding.rvList.setBackgroundColor(AppContext.getContext().getResources().getColor(theme.getWidth()));
        adapter.setTextColorRes(theme.getHeight());

        // Checking the button fires the radio group listener set above. That listener rebuilds the
        // theme from the checked id, refreshes the list and writes the preference again.
        switch (themeIndex) {
            case 0:
                binding.rb3.setChecked(true);
                break;
            case 1:
                binding.rb4.setChecked(true);
                break;
            case 2:
                binding.rb2.setChecked(true);
                break;
            case 3:
                binding.rb1.setChecked(true);
                break;
        }

        binding.tagHeaderExclude.setOnClickListener(new ClickListener() {
            public void onViewClick(View v) {
                TextReaderActivity.this.openDocReader();
            }
        });
    }

    /**
     * The banner hooks pass the given banner view straight to BannerHelper.
     */
    public void hideHwBannerView(View htBanner) {
        BannerHelper.onPause(this, htBanner);
    }

    public void hideCsjBannerView(View adBanner) {
        BannerHelper.hideBanner(this, adBanner);
    }

    public void onPagePause(View htBanner) {
        BannerHelper.pauseBanner(this, htBanner);
    }

    public void onPageResume(View htBanner) {
        BannerHelper.resumeBanner(this, htBanner);
    }

    public void onPageDestroy(View htBanner) {
        BannerHelper.destroyBanner(this, htBanner);
    }

    /**
     * The count runs only when the last visible position, adjusted by FileUiUtil.subtractCount, is
     * a valid adapter index. The byte count then runs on a background scheduler, and the
     * percentage is written to the header on the main thread.
     */
    public final void updateReadProgress() {
        int visible_index = layoutManager.findLastVisibleItemPosition();
        int after_transform_index = FileUiUtil.subtractCount(this.adapter, visible_index);
        if (FileUiUtil.isValidIndex(this.adapter, after_transform_index)) {
            // Progress is the byte size of the loaded text up to the last visible line over the file size
            Observable.create(emitter -> {
                File file = new File(TextReaderActivity.this.filePath);
                // A zero-length file counts as fully read, which also avoids dividing by zero.
                long fileSize = file.length();
                if (fileSize == 0) {
                    emitter.onNext(Float.valueOf(1.0f));
                    return;
                }
                List<NovelItem> items = TextReaderActivity.this.adapter.getData();
                long readBytes = 0;
                // Lines up to and including the adjusted index are counted, with title items left
                // out. Bytes use the platform default charset, and line breaks are not added. For
                // example, three 10-byte lines in a 300-byte file give 30 / 300 = 0.1, shown as
                // 10.00%.
                for (int bytesCount = 0; bytesCount < items.size() && bytesCount <= after_transform_index; bytesCount++) {
                    NovelItem item = items.get(bytesCount);
                    if (!item.isTitle()) {
                        readBytes += (long) item.text.getBytes().length;
                    }
                }
                emitter.onNext(Float.valueOf((((float) readBytes) * 1.0f) / ((float) fileSize)));
            }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {
                // Errors are dropped, which leaves the previous percentage in the header.
                public void onError(Throwable e) {
                }

                public void onSubscribe(Disposable disposable) {
                    // The subscription joins the disposables the activity inherits from its base
                    // class.
                    TextReaderActivity.this.disposables.add(disposable);
                }

                public void onNext(Object aFloat) {
                    onProgress((Float) aFloat);
                }

                public void onProgress(Float aFloat) {
                    float progress = 100.0f * aFloat.floatValue();
                    // Formatted with two decimals in the default locale.
                    TextReaderActivity.this.binding.tagHeaderInclude.setText(String.format("%.2f", new Object[]{Float.valueOf(progress)}) + "%");
                }

                public void onComplete() {
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearKeepScreenOn();
        // receiver is null when onCreate returned before registering it, and unregistering a
        // receiver that was never registered throws.
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
        }
    }

    public final void openDocReader() {
        Intent intent = new Intent(this, DocReaderActivity.class);
        intent.putExtra(KEY_PATH, this.filePath);
        startActivity(intent);
    }

    public void refreshTheme() {
        if (this.theme == null) {
            return;
        }
        // The background and text colours change together, and every row is rebound so it picks up
        // the new text colour.
        this.binding.rvList.setBackgroundColor(AppContext.getContext().getResources().getColor(this.theme.getWidth()));
        this.adapter.setTextColorRes(this.theme.getHeight());
        this.adapter.notifyDataSetChanged();
    }
}
