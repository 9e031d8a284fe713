package com.peldevio.bisns.labels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.label.LabelDao;
import app.ui.BaseActivity;
import app.ui.labels.FileLabelAdapter;

import com.peldevio.R;
import com.peldevio.bisns.labels.files.LabelFilesActivity;
import com.peldevio.db.entity.FileLabel;
import com.peldevio.db.label.FileLabelsDatabase;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import listener.ClickListener;
import record.DocGroupRecord;
import scheduler.Schedulers;

/**
 * The label list: every stored label, newest first, with the number of files that carry it.
 * Tapping a label opens LabelFilesActivity for it. The list is reloaded each time the screen
 * comes back, so counts follow changes made on the files screen.
 */
public class FileLabelsActivity extends BaseActivity {

    public FileLabelAdapter adapter;

    public static void start(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, FileLabelsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_labels_activity;
    }

    @Override
    public String getPageName() {
        return "ac_file_labels";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.label_list);
        RecyclerView recyclerView = findViewById(R.id.rv_labels);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileLabelAdapter();
        adapter.setOnItemClickListener((a, view, position) -> {
            FileLabel label = (FileLabel) adapter.getData().get(position);
            LabelFilesActivity.start(FileLabelsActivity.this, label.label);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLabels();
    }

    /**
     * Reads the labels and the label records on a background thread; a label's count is the
     * number of records whose label list holds it.
     */
    public void loadLabels() {
        disposables.add(Observable.fromCallable(() -> {
                    LabelDao dao = FileLabelsDatabase.getInstance().fileLabelDao();
                    List<FileLabel> labels = dao.getAllLabels();
                    List<DocGroupRecord> records = dao.getAllRecords();
                    for (FileLabel label : labels) {
                        int count = 0;
                        for (DocGroupRecord record : records) {
                            if (record.items != null && record.items.contains(label.label)) {
                                count++;
                            }
                        }
                        label.fileCount = count;
                    }
                    return labels;
                })
                .subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(labels -> adapter.setList(labels), Throwable::printStackTrace));
    }
}
