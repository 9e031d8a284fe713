/*
 * Shows image albums in a three-column grid and keeps the grid in step with ImgAlbumsViewModel.
 * onViewCreated restores the scope saved under "scope_img_album", builds the view model and its
 * observer, sets up the list, and then asks for albums. Later loads come from pull-to-refresh or
 * from setScope. Each JsonPayload the view model publishes drives the refresh spinner, a failure
 * toast or a new adapter list. A loaded list also reports its size to the host when the host is a
 * SelectionListener, and tapping an album opens AlbumImgListActivity for that folder's path.
 */
package app.album;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.binding.EmptyListBinding;
import app.media.SelectionListener;
import prefs.PrefsHelper;
import app.ui.BaseFragment;
import app.ui.JsonPayload;

import com.peldevio.bisns.media.img.folder.ImgAlbumsViewModel;
import com.peldevio.bisns.media.img.folder.sub.AlbumImgListActivity;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ToastUtils;

import java.util.List;

public class AlbumListFragment extends BaseFragment {
    public EmptyListBinding binding;
    public ImgAlbumsViewModel viewModel;
    /**
     * Passed as is to loadAlbums and saved under "scope_img_album"; this class gives its values no
     * meaning of its own.
     */
    public int scope = 0;
    public MediaFolderAdapter adapter;
    /**
     * Host callback, set in onAttach only when the context implements SelectionListener and
     * cleared in onDetach, so it may be null whenever a payload arrives.
     */
    public SelectionListener listener;

    public int getScope() {
        return scope;
    }

    /**
     * Needs viewModel, which exists only after observeViewModel has run in onViewCreated. The new
     * scope starts a load with true as the second argument and is saved, so the next onViewCreated
     * starts from it.
     */
    public void setScope(int scope) {
        this.scope = scope;
        viewModel.loadAlbums(this.scope,true);
        PrefsHelper.putInt("scope_img_album", this.scope);
    }

    @Override
    public String getPageName() {
        return "fm_img_album";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SelectionListener) {
            listener = (SelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onVisible(boolean visible, boolean onInvisible) {
        super.onVisible(visible, onInvisible);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = EmptyListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read back before the first load, so the grid opens with the scope last passed to
        // setScope.
        scope = PrefsHelper.getInt("scope_img_album");

        observeViewModel();
        setupAlbumList();

        // Runs after both setup calls, so the observer and the refresh listener find viewModel and
        // adapter already assigned.
        viewModel.loadAlbums(scope, false);
    }

    private void observeViewModel() {
        // The provider is keyed to the fragment, not its view, so the same ImgAlbumsViewModel
        // outlives a recreated view. The factory ignores modelClass and always builds an
        // ImgAlbumsViewModel.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public @NonNull
            <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ImgAlbumsViewModel();
            }
        }).get(ImgAlbumsViewModel.class);
        // Registers the view model on the view's lifecycle, so it receives that lifecycle's
        // events.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        // Bound to the view lifecycle: updates stop when the view is destroyed, and a new observer
        // is added on each onViewCreated.
        viewModel.getAlbums().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                handlePayload((JsonPayload) o);
            }

            private void handlePayload(JsonPayload payload) {
                // Types other than 0, 1 and 2 fall through and change nothing.
                switch (payload.getType()) {
                    // loading
                    case 0:
                        binding.refreshLayout.setRefreshing(true);
                        break;

                    // failed
                    case 2:
                        binding.refreshLayout.setRefreshing(false);
                        ToastUtils.showShortResource(R.string.fail_to_load);
                        break;

                    // loaded
                    case 1: {
                        binding.refreshLayout.setRefreshing(false);
                        // The data of a type 1 payload must be a list of MediaFolder, and it
                        // replaces the adapter's whole list.
                        List<MediaFolder> list = (List<MediaFolder>) payload.getData();
                        adapter.setList(list);
                        if (listener != null) {
                            // Receives the number of albums just loaded.
                            listener.onItemRemoved(list.size());
                        }
                    }
                    break;
                }
            }
        });
    }

    private void setupAlbumList() {
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadAlbums(scope,true);
            }
        });

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        final int spacing = DensityUtils.dp2px(getActivity(), 6.0f);
        // Spacing for a three-column grid
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Offsets depend only on the adapter position. With a spacing of 12 px, column 0
                // gets left 0 and right 12, column 1 gets 6 and 6, and column 2 gets 12 and 0, so
                // each cell loses 12 px of width and the columns stay equal. Every cell gets 36 px
                // below it, and only the first row gets 36 px above. A position of -1
                // (RecyclerView.NO_POSITION) still gets the top and bottom gaps but keeps its left
                // and right, because -1 % 3 is -1 in Java.
                final int position = parent.getChildAdapterPosition(view);

                if (position < 3) {
                    outRect.top = (int) (spacing * 3.0f);
                }

                final int mod = position % 3;
                if (mod == 0) {
                    outRect.left = 0;
                    outRect.right = spacing;
                } else if (mod == 1) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                } else if (mod == 2) {
                    outRect.left = spacing;
                    outRect.right = 0;
                }

                outRect.bottom = (int) (spacing * 3.0f);
            }
        });

        adapter = new MediaFolderAdapter(R.layout.list_item_media_grid);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Reads the fragment's adapter field rather than the callback parameter; position
                // indexes its current list.
                MediaFolder mediaFolder = (MediaFolder) AlbumListFragment.this.adapter.getData().get(position);
                AlbumImgListActivity.launch(getActivity(), mediaFolder.file.getAbsolutePath());
            }
        });
    }
}
