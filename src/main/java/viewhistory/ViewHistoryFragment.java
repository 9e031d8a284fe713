/*
 * Shows the view-history list on top of FileListFragment. ViewHistoryViewModel loads the history
 * and publishes JsonPayload status updates, which this fragment maps to the refresh indicator, the
 * list, and an empty view or error toast. Tapping the title opens a dialog that can clear the
 * history. The view model is created and observed in onViewCreated, before the first refresh.
 */
package viewhistory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.binding.MaskedListBinding2;
import app.dialog.CommonDialog;
import app.filelist.FileListAdapter;
import app.filelist2.FileListFragment;
import app.ui.JsonPayload;

import com.peldevio.bisns.R;
import com.peldevio.bisns.doc.history.ViewHistoryViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.ToastUtils;

import listener.ClickListener;

import java.util.List;

public class ViewHistoryFragment extends FileListFragment {

    public ViewHistoryViewModel viewModel;
    /**
     * Bound in onViewCreated from the fragment's inflated view.
     */
    public MaskedListBinding2 binding;

    @Override
    public String getPageName() {
        return "fm_view_history";
    }

    @Override
    public int getLayoutId() {
        return R.layout.list;
    }

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.view_history);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Tapping the title opens a confirm dialog whose button labels are upper-cased string
        // resources.
        binding.titleText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                new CommonDialog(getContext()).setHintText(getResources().getString(R.string.clear_view_history)).hideDescription()
                        .setPositiveText(getResources().getString(R.string.yes).toUpperCase()).setNegativeText(getResources().getString(R.string.cancel).toUpperCase()).setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCancel(CommonDialog dialog) {
                                // onCancel is the callback that clears: it drops the history in
                                // the view model, shows an empty page through showPageData(null)
                                // and toasts success.
                                dialog.dismiss();
                                viewModel.clearHistory();
                                showPageData(null);
                                ToastUtils.showShortResource(R.string.clear_view_history_success);
                            }

                            @Override
                            public void onExtra(CommonDialog dialog) {
                                // onExtra only closes the dialog and leaves the history as it is.
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void requestData(boolean refresh) {
        super.requestData(refresh);
        // Only a refresh reloads the history; for a load-more request nothing happens beyond the
        // base class call.
        if(refresh){
            viewModel.loadHistory();
        }
    }

    private void initViewModel() {
        // The factory builds ViewHistoryViewModel with no arguments; the provider keeps one
        // instance per fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public ViewModel create(@NonNull Class modelClass) {
                return new ViewHistoryViewModel() ;
            }
        }).get(ViewHistoryViewModel.class);

        // Registered on the view lifecycle, so the view model receives the view's lifecycle
        // events.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        viewModel.getHistoryList().observe(getViewLifecycleOwner(), new Observer<JsonPayload>() {
            @Override
            public void onChanged(JsonPayload jsonPayload) {
                // status: 0 loading, 1 loaded, 2 failed
                int type = jsonPayload.getType();
                switch (type){
                    case 2:
                        onLoadMoreFailed();
                        // On failure an empty list gets the empty view; a list that still shows
                        // rows gets the error toast.
                        if (isAdapterEmpty()) {
                            ((FileListAdapter) adapter).setEmptyView(createEmptyView());
                        } else {
                            ToastUtils.showShortResource(R.string.json_parse_error);
                        }
                        break;
                    case 0:
                        // The refresh indicator starts only for an explicit refresh.
                        if(isNewQuery){
                            startRefreshing();
                        }
                        break;
                    case 1:
                        // The indicator stops before the data is shown. The payload is cast to
                        // List without checking, so a type 1 payload must carry a List.
                        stopRefreshing();
                        List pageItems = (List) jsonPayload.getData();
                        showPageData(pageItems);
                        break;
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The binding is created before anything else because initToolbar reads binding.titleText
        // and needs it to be set.
        binding = MaskedListBinding2.bind(view);
        super.onViewCreated(view, savedInstanceState);
        // The view model has to exist before refresh, because requestData(true) calls loadHistory
        // on it.
        initViewModel();
        refresh();
    }
}
