/*
 * Groups files into date-titled sections and publishes them as LiveData of LoadState. loadSections
 * queries FileRepository for one media type and keeps the result in files; rebuildSections takes a
 * list from the caller instead. Both run buildSections on RxSchedulers.io(), deliver on
 * RxSchedulers.ui(), and write sectionsState: status 0 before the work, 1 with the sections, or 2
 * on error. countSelected counts selected items into selectedCountState, and each call first
 * passes the previous subscription to RxUtils.dispose.
 */
package com.peldevio.bisns.media.base;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppUtils;
import com.peldevio.common.utils.CollectionUtils;

import entity.FileSection;
import entity.SectionItem;

import ed.l_2;
import ed.n_2;
import ed.o_2;
import ed.s_2;

import hd.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import core.LoadState;

import helpers.DateUtils;
import helpers.RxUtils;

import media.MediaTypes;

import repository.FileRepository;

import rx.RxSchedulers;

import section.SectionBuilder;

import sorting.FileSorter;

public abstract class BaseSectionFileViewModel extends BaseAndroidViewModel {

    /**
     * Handle of the latest countSelected subscription; onSubscribe sets it, and the next call
     * passes it to RxUtils.dispose.
     */
    public b_2 disposable;

    public final MutableLiveData<LoadState> sectionsState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> selectedCountState = new MutableLiveData<>();

    /**
     * Result of the last successful loadSections query, assigned on the io scheduler.
     */
    public List<File> files;


    public BaseSectionFileViewModel() {
        super(AppUtils.getApplication());
    }


    /**
     * Null or empty input gives an empty list. Otherwise the files are sorted with FileSorter.sort
     * and grouped by the DateUtils.formatDate string of each lastModified.
     */
    public List<FileSection> buildSections(List<File> data) {
        List<FileSection> sections = new ArrayList<>();
        if (CollectionUtils.isEmpty(data)) {
            return sections;
        }

        FileSorter.sort(data);

        List<File> subList = new ArrayList<>();

        FileSection section = null;
        // Each file's title is compared only with the current section's, so grouping relies on
        // equal titles being adjacent after sorting; a title that comes back after a different one
        // starts a second section. Example: titles A, A, B give section A with two files, then
        // section B with one.
        for (int i = 0; i < data.size(); i++) {
            // foreach sorted data
            // a file with the current section's title stays in it, a new title starts a new section.
            File file = data.get(i);
            String newTitle = DateUtils.formatDate(file.lastModified());

            // section is null until the first pass, which always takes this branch, so
            // section.title below is never read on null.
            if (i == 0) { // first data
                section = SectionBuilder.createSection(newTitle);
                sections.add(section);
                subList.add(file);
            } else if (TextUtils.equals(newTitle, section.title)) {
                // with same title data
                SectionBuilder.updateSection(sections, subList);
                subList.add(file);
            } else {
                // with diff title data
                SectionBuilder.finishSection(sections, subList);
                section = SectionBuilder.createSection(newTitle);
                sections.add(section);
                subList.add(file);
            }
        }

        // Inside the loop a section is finished only when a new title appears, so the last section
        // is finished here.
        SectionBuilder.finishSection(sections, subList);

        return sections;
    }


    public MutableLiveData<LoadState> getSections() {
        return sectionsState;
    }


    public List<File> getFiles() {
        return files;
    }


    public MutableLiveData<LoadState> getSelectedCount() {
        return selectedCountState;
    }


    /**
     * Null or empty input returns without touching sectionsState, and so does a busy state
     * according to isLoading.
     */
    public void rebuildSections(List<File> files) {
        if (CollectionUtils.isEmpty(files)) {
            return;
        }
        if (isLoading(sectionsState)) {
            return;
        }
        sectionsState.l(new LoadState(0));
        l_2.create(new o_2<List<FileSection>>() {
            @Override
            public void a(n_2<List<FileSection>> emitter) {
                // This uses the parameter files, which shadows the field, so the field keeps the
                // list from the last loadSections.
                emitter.onNext(buildSections(files));
            }
        })
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.ui())
                .subscribe(new s_2<List<FileSection>>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                    }


                    @Override
                    public void onNext(List<FileSection> data) {
                        sectionsState.j(new LoadState(1, data));
                    }


                    @Override
                    public void onError(Throwable e) {
                        sectionsState.j(new LoadState(2));
                    }


                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * from selects the media type through MediaTypes.getInstance().get(from), and limit is passed
     * to queryFiles.
     */
    public void loadSections(int from, int limit) {
        if (isLoading(sectionsState)) {
            return;
        }

        sectionsState.l(new LoadState(0));

        l_2.create(new o_2<List<FileSection>>() {
            @Override
            public void a(n_2<List<FileSection>> emitter) {
                try {
                    files = FileRepository
                            .getInstance()
                            .queryFiles(limit, MediaTypes.getInstance().get(from));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A query failure is logged and replaced by a new plain Exception, so onError
                    // gets no cause and only sets status 2. The return keeps buildSections from
                    // running on the old value of files.
                    emitter.onError(new Exception());
                    return;
                }
                emitter.onNext(buildSections(files));
            }
        })
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.ui())
                .subscribe(new s_2<List<FileSection>>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                    }


                    @Override
                    public void onNext(List<FileSection> data) {
                        sectionsState.j(new LoadState(1, data));
                    }


                    @Override
                    public void onError(Throwable e) {
                        sectionsState.j(new LoadState(2));
                    }


                    @Override
                    public void onComplete() {
                    }
                });
    }


    public void countSelected(final List<FileSection> sections) {
        RxUtils.dispose(disposable);
        // Empty or null sections set status 0 with no count and start no work.
        if (CollectionUtils.isEmpty(sections)) {
            selectedCountState.l(new LoadState(0));
            return;
        }
        l_2.create(new o_2<Integer>() {
            @Override
            public void a(n_2<Integer> emitter) {
                // Hidden sections, disabled sections and sections without items are skipped; only
                // the selected items of the rest count. Example: a hidden section with 2 selected
                // items, a visible one with 2 of 3 items selected, and a disabled one give 2.
                int count = 0;
                for (FileSection section : sections) {
                    if (section.hidden) {
                        continue;
                    }
                    if (section.disabled) {
                        continue;
                    }
                    List<SectionItem> sectionFiles = section.items;
                    if (CollectionUtils.isEmpty(sectionFiles)) {
                        continue;
                    }
                    for (SectionItem sectionFile : sectionFiles) {
                        if (sectionFile.selected) {
                            count++;
                        }
                    }
                }
                emitter.onNext(count);
            }
        })
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.ui())
                .subscribe(new s_2<Integer>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        disposable = d;
                    }


                    @Override
                    public void onNext(Integer count) {
                        selectedCountState.l(new LoadState(1, count));
                    }


                    @Override
                    public void onError(Throwable e) {
                        selectedCountState.l(new LoadState(2));
                    }


                    @Override
                    public void onComplete() {
                    }
                });
    }
}
