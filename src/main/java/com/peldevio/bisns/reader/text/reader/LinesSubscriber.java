package com.peldevio.bisns.reader.text.reader;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.ui.JsonPayload;

/**
 * Turns the lines from each chunk read into live-data payloads for the reader screen.
 */
public class LinesSubscriber extends BaseAndroidViewModel.ViewModelObserver {

    public final TextReaderVM viewModel;
    public final boolean isFirst;

    public LinesSubscriber(TextReaderVM viewModel, boolean isFirst) {
        viewModel.super();
        this.viewModel = viewModel;
        this.isFirst = isFirst;
    }

    public void onLoaded(List list) {
        // Type 1 carries the lines and the same is_first flag the load started with.
        super.onNext(list);
        JsonPayload payload = new JsonPayload(1, list);
        payload.putExtra("is_first", isFirst);
        TextReaderVM.getLiveDataOf(viewModel).setValue(payload);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        JsonPayload payload = new JsonPayload(2);
        payload.putExtra("is_first", isFirst);
        // The error payload carries the same is_first flag, so the handler can tell a failed first
        // load from a failed follow-up load.
        TextReaderVM.getLiveDataOf(viewModel).setValue(payload);
    }

    @Override
    public void onNext(Object o) {
        onLoaded((List) o);
    }
}
