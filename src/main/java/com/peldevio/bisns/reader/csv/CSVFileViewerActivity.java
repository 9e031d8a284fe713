/*
 * Shows a CSV file as a table. initData creates the view model and reacts to its csvLiveData. It
 * shows a progress bar while loading, fills a new table adapter with the parsed headers and cells
 * once loaded, or shows a toast on failure. loadContent starts parsing the reader's current file,
 * and the banner callbacks delegate to BannerHelper.
 */
package com.peldevio.bisns.reader.csv;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import table.view.TableViewAdapter;
import app.banner.BannerHelper;
import app.binding.ReaderBinding;
import app.reader.ReaderActivity;

import com.peldevio.bisns.R;
import com.peldevio.common.utils.ToastUtils;

import app.tableview.adapter.TableViewDelegate;

import parser.CsvContent;

public class CSVFileViewerActivity extends ReaderActivity {
    public CSVFileViewerViewModel viewModel;
    public ReaderBinding binding;

    @Override
    public String getPageName() {
        return "ac_reader_csv";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csv_file_preview;
    }

    @Override
    public void initViews() {
        // The binding wraps the viewContainer view, and progressBar and tableView below come from
        // it.
        binding = ReaderBinding.bind(findViewById(R.id.viewContainer));
    }

    @Override
    public void initData() {
        super.initData();
        // A custom factory builds the view model through its no-argument constructor. The provider
        // returns the same instance for later get calls on this owner.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                return new CSVFileViewerViewModel();
            }
        }).get(CSVFileViewerViewModel.class);
        // 0: loading, 1: loaded, 2: failed
        viewModel.getCsvLiveData().observe(this, payload -> {
            switch (payload.getType()) {
                case 0:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.progressBar.setVisibility(View.GONE);
                    CsvContent content = (CsvContent) payload.getData();
                    // Each loaded payload gets a fresh adapter and click listener, replacing any
                    // earlier ones on the table.
                    TableViewDelegate adapter = new TableViewAdapter();

                    binding.tableView.setAdapter(adapter);

                    binding.tableView.setTableViewListener(new ClipboardCopyListener(this));

                    // Row headers include one for the first CSV row, which also supplies the
                    // column headers.
                    adapter.setData(content.columnHeaders, content.rowHeaders, content.cellData);
                    break;
                case 2:
                    binding.progressBar.setVisibility(View.GONE);
                    ToastUtils.showShortResource(R.string.string_loading_fail);
                    break;
            }
        });
    }

    @Override
    public void loadContent(boolean chapter_changed) {
        // The chapter flag is ignored. Each call asks to parse the whole file, and the view
        // model's guard decides whether parsing runs again.
        viewModel.loadCsv(file.getAbsolutePath());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageResume(View adLayout) {
        BannerHelper.resumeBanner(this, adLayout);
    }

    @Override
    public void onPagePause(View adLayout) {
        BannerHelper.pauseBanner(this, adLayout);
    }

    @Override
    public void hideCsjBannerView(View adLayout) {
        BannerHelper.hideBanner(this, adLayout);
    }

    @Override
    public void hideHwBannerView(View adLayout) {
        BannerHelper.onPause(this, adLayout);
    }
}
