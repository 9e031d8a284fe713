/*
 * Shows the bookmarked files inside the shared FileListFragment page. Once the view exists, a
 * FavorVm scoped to this fragment is created and bound to the view lifecycle, and its list
 * payloads are observed. Those payloads then drive the refresh spinner, the page rows and the
 * failure handling. The first load starts from refresh() in onViewCreated, and later refreshes
 * come back through requestData.
 */
package bookmark;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.R;
import com.peldevio.bisns.doc.favor.FavorVm;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.ToastUtils;

import java.util.List;

import app.filelist.FileListAdapter;
import app.filelist2.FileListFragment;
import app.ui.JsonPayload;

public class BookmarkFragment extends FileListFragment {
    public FavorVm viewModel;

    private void initViewModel() {
        // ViewModelProvider calls this factory only when no FavorVm is stored for this fragment
        // yet, so a recreated view gets the existing instance back instead of a new one.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FavorVm();
            }
        }).get(FavorVm.class);
        // The view model observes the view's lifecycle, not the fragment's, so it is tied to each
        // view instance the fragment creates.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        viewModel.getFavorList().observe(getViewLifecycleOwner(), new Observer<JsonPayload>() {
            public void handlePayload(JsonPayload payload) {
                // 0: started, 1: succeeded, 2: failed
                switch (payload.getType()) {
                    // On failure an empty list gets the empty view; a list that still shows rows
                    // gets a toast.
                    case 2:
                        onLoadMoreFailed();
                        if (isAdapterEmpty()) {
                            ((FileListAdapter) adapter).setEmptyView(createEmptyView());
                        } else {
                            ToastUtils.showShortResource(R.string.load_failed);
                        }
                        break;

                    case 0:
                        // The spinner starts only for an explicit refresh, not for pull-to-refresh.
                        if (isNewQuery) {
                            startRefreshing();
                        }
                        break;

                    case 1:
                        stopRefreshing();
                        // The success payload must carry a List, because the unchecked cast fails
                        // with ClassCastException on any other data.
                        List items = (List) payload.getData();
                        showPageData(items);
                        break;
                }
            }

            @Override
            public void onChanged(JsonPayload payload) {
                handlePayload(payload);
            }
        });
    }

    @Override
    public String getPageName() {
        return "fm_bookmark_list";
    }

    @Override
    public boolean shouldReportPage() {
        // Returning false keeps this page out of whatever page reporting the base class performs.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookmark;
    }

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.bookmarks);
    }

    @Override
    public void requestData(boolean refresh) {
        super.requestData(refresh);
        // Only a refresh asks the view model to reload. A call with refresh false does nothing
        // beyond the base class's handling.
        if (refresh) {
            viewModel.loadFavors();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getViewLifecycleOwner() is valid only once the view exists, so the view model is set up
        // here and before refresh(), whose requestData(true) goes through it.
        initViewModel();
        refresh();
    }
}
