/*
 * Shows a file list loaded through a CommonFileListViewModel, with an in-memory name search, a
 * saved sort order and a long-press multi-select mode whose buttons share, delete, move or open a
 * menu for the selected items. onViewCreated binds the view, lets the superclass build the views
 * and toolbar, then attaches the view model and calls refresh; requestData(true) asks the view
 * model for items of the subclass's getFileType. Loaded results are kept in fileList, which the
 * search filters and restores without reloading. The back callback is enabled while search or
 * selection is open and closes selection first, then search.
 */
package app.filelist2;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.binding.SearchPageBinding;
import app.file.FileOpenUtils;
import app.file.FileUtils;
import app.files2.FileItem;
import app.filelist.FileListAdapter;
import app.popup.SortOrderPopup;
import app.util.FileUiUtil;
import app.util.KeyboardUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.peldevio.bisns.doc.R;
import com.peldevio.bisns.doc.base.CommonFileListViewModel;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import listener.ClickListener;

import editmode.EditModeHelper;

import prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply getFileType, and may override allowsSelection to enable long-press
 * selection and getScopeKey to change or disable where the sort order is stored.
 */
public abstract class BaseFileListFragment extends FileListFragment {
    public SearchPageBinding binding;
    public SortChangeListener callback;
    public CommonFileListViewModel viewModel;
    public int sortMode = 0;
    /**
     * Last full result delivered by the view model, holding FileItem elements; the search filters
     * it and clearing the search resubmits it, so it must stay unfiltered.
     */
    public List fileList;
    /**
     * Visibility of the tab bar and search bar captured at the long press that entered selection
     * mode, so leaving selection can put them back as they were.
     */
    public SelectionState savedState;
    /**
     * Created disabled so back presses go to the host until a search or selection bar turns it on.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // Leave selection mode first, otherwise close the search bar
            int visibility = binding.headerLayout.getVisibility();
            if (visibility == View.VISIBLE) {
                binding.filterIcon.performClick();
            } else if (binding.sortLayout.getVisibility() == View.VISIBLE) {
                binding.micIcon.performClick();
            }
        }
    };


    /**
     * The null check lets this run after onDestroyView has cleared the binding.
     */
    public void hideEmptyView() {
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    public void setupViewModel() {
        // The factory ignores the requested class and always builds a CommonFileListViewModel; the
        // provider is scoped to the fragment, so the same instance is reused when only the view is
        // recreated.
        viewModel = new ViewModelProvider(
                this,
                new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new CommonFileListViewModel();
                    }
                }
        ).get(CommonFileListViewModel.class);
        // Registered with the view lifecycle, not the fragment's, so the observer is tied to the
        // current view.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        viewModel.getLoadState().observe(getViewLifecycleOwner(),
                payload -> {
                    switch (payload.getType()) {
                        case 0:
                            // The spinner is started only for a new query, so a background reload
                            // does not flash it.
                            if (isNewQuery) startRefreshing();
                            break;
                        case 1:
                            stopRefreshing();
                            fileList = (List) payload.getData();
                            submitList(fileList);
                            // A null list counts as zero items for the title.
                            updateTitleCount(fileList == null ? 0 : fileList.size());
                            // The tip label shows only when there are files and the tip has not
                            // been dismissed before.
                            if (CollectionUtils.isNotEmpty(fileList) && !PrefsHelper.isTipDismissed()) {
                                binding.labelOne.setVisibility(View.VISIBLE);
                            } else {
                                binding.labelOne.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            onLoadMoreFailed();
                            // A failure on an empty list puts an empty view into the adapter; otherwise
                            // only a toast is shown.
                            if (isAdapterEmpty()) {
                                ((FileListAdapter) adapter)
                                        .setEmptyView(createEmptyView());
                            } else {
                                ToastUtils.showShortResource(R.string.request_fail);
                            }
                            break;

                    }
                });
    }

    /**
     * The early return skips a redundant visibility change when the button is already hidden.
     */
    private void hideClearButton(){
        if (binding.searchIcon.getVisibility()==View.INVISIBLE){return;}
        binding.searchIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Same guard as hideClearButton, for the visible state.
     */
    private void showClearButton(){
        if (binding.searchIcon.getVisibility()==View.VISIBLE){return;}
        binding.searchIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Case-insensitive substring match on file names against the full fileList, skipping items
     * whose file is null; for example key "Doc" becomes "doc" and matches "mydocs.pdf". With no
     * loaded files it submits null instead.
     */
    private void filterByName(final String key){
        if (CollectionUtils.isEmpty(fileList)){
            submitList(null);
            return;
        }
        String lowerKey = key.toLowerCase();
        List<FileItem> filter = new ArrayList<>();
        for(FileItem item:(List<FileItem>) fileList){
            if (item.file==null){continue;}
            if (item.file.getName().toLowerCase().contains(lowerKey)){
                filter.add(item);
            }
        }
        submitList(filter);
    }

    public abstract int getFileType();

    /**
     * An empty key makes initToolbar skip loading a stored sort mode, leaving it at 0.
     */
    public String getScopeKey() {
        return "file_scope";
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_page;
    }

    /**
     * Shows the progress bar; guarded like hideEmptyView for calls after the view is destroyed.
     */
    public void showEmptyView() {
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        binding.labelOne.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                binding.labelOne.setVisibility(View.GONE);
                PrefsHelper.dismissTip();
            }
        });
        // Restores the sort mode saved under this scope before the sort popup or the first load
        // reads it.
        String scopeKey = getScopeKey();
        if (!TextUtils.isEmpty(scopeKey)){
            sortMode = PrefsHelper.getSortMode(scopeKey);
        }
        binding.sortIcon.setOnClickListener(new SortPopupClickListener(this,scopeKey));

        binding.deleteIcon.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                showSelectionBar();
            }
        });

        // Closes the search bar, restores the unfiltered list and hands back presses to the host
        // again.
        binding.micIcon.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                showNormalBar();
                submitList(fileList);
                backPressedCallback.setEnabled(false);
            }
        });

        binding.searchIcon.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                hideClearButton();
                binding.searchInput.setText("");
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is trimmed, so input of only spaces counts as empty and shows the full
                // list.
                String key = s.toString().trim();
                if (TextUtils.isEmpty(key)){
                    hideClearButton();
                    submitList(fileList);
                }else {
                    showClearButton();
                    filterByName(key);
                }

            }
        });


        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // A null event means the IME action itself; for a hardware Enter key, only the
            // ACTION_UP event acts, so one press does not hide the keyboard or toast twice.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    if (!binding.searchInput.getText().toString().trim().equals("")) {
                        KeyboardUtils.hideSoftInput(getActivity());
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.toast_hint_name_required), Toast.LENGTH_SHORT).show();
                    }
                }
                // Both down and up events are consumed, so Enter never reaches other handlers.
                return true;
            }
            return false;
        });

        binding.filterIcon.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Clears the selection flag on every adapter item before leaving selection mode.
                List<FileItem> files = ((FileListAdapter)adapter).getData();
                for(FileItem item:files){
                    item.scanned = false;
                }
                updateSelectionMode(false,false);
                binding.headerLayout.setVisibility(View.GONE);
                EditModeHelper.dismissMenu(binding.tagThree);
                binding.filterPanel.setVisibility(View.GONE);
                binding.labelThree.setText(getString(R.string.select_item));
                // savedState is null if selection was never entered by a long press, and then the
                // bars are left as they are.
                if (savedState!=null){
                    binding.tabLayout.setVisibility(savedState.headerVisible ? View.VISIBLE : View.GONE);
                    binding.sortLayout.setVisibility(savedState.footerVisible ? View.VISIBLE : View.GONE);
                    // The back callback stays enabled if the search bar is being restored, so the
                    // next back press still closes it.
                    if (!savedState.footerVisible){
                        backPressedCallback.setEnabled(false);
                    }
                }
            }
        });


        ((FileListAdapter)adapter).setListener(new FileListAdapter.ActionListener() {
            @Override
            public void onAction() {
                // The selected count decides between the count label with the overlay hidden and
                // the prompt label with the overlay shown.
                int num = countSelected();
                if (num > 0) {
                    binding.overlayView.setVisibility(View.GONE);
                    binding.labelThree.setText(getString(R.string.selected_num,String.valueOf(num)));
                } else {
                    binding.overlayView.setVisibility(View.VISIBLE);
                    binding.labelThree.setText(getString(R.string.select_item));
                }
            }
        });
        ((FileListAdapter)adapter).setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter listAdapter, View view, int position) {
                // Returning false leaves the long press unhandled when the subclass does not allow
                // selection, which is the default.
                if (!allowsSelection())return false;
                savedState = new SelectionState();
                savedState.headerVisible = binding.tabLayout.getVisibility()==View.VISIBLE;
                savedState.footerVisible = binding.sortLayout.getVisibility()==View.VISIBLE;
                // The long-pressed item becomes the first selected one; position indexes the
                // adapter's current, possibly filtered, data.
                FileItem item = (FileItem)((FileListAdapter)adapter).getData().get(position);
                item.scanned=true;
                binding.tabLayout.setVisibility(View.GONE);
                binding.sortLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.filterPanel.setVisibility(View.VISIBLE);
                updateSelectionMode(true,true);
                ((FileListAdapter)adapter).notifyListener();
                // Enabled so back leaves selection mode through the filterIcon handler.
                backPressedCallback.setEnabled(true);
                return true;
            }
        });

        binding.tagFive.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Each action button reads the selection at click time, so it reflects changes
                // made after selection mode started.
                List<FileItem> selected = getSelectedFiles();
                FileOpenUtils.share(getActivity(),selected);
            }
        });

        binding.tagTwo.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                List<FileItem> selected = getSelectedFiles();
                FileUtils.confirmDeleteList(getActivity(), selected, null);
            }
        });

        binding.tagOne.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // getSelectedFiles is cast to ArrayList here; tagOne and tagFour both open the
                // move dialog and differ only in the mode argument, 1 versus 0.
                final ArrayList<FileItem> files = (ArrayList<FileItem>) getSelectedFiles();
                FileUtils.showMoveDialog(getChildFragmentManager(), 1, FileUtils.toFileList(files));
            }
        });

        binding.tagFour.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                final ArrayList<FileItem> files = (ArrayList<FileItem>) getSelectedFiles();
                FileUtils.showMoveDialog(getChildFragmentManager(), 0, FileUtils.toFileList(files));
            }
        });

        binding.tagThree.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                List<FileItem> files = getSelectedFiles();
                EditModeHelper.showMenu(getActivity(), binding.tagThree, files);
            }
        });




    }

    @Override
    public void requestData(boolean reset) {
        super.requestData(reset);
        // Only a reset load asks the view model for items, passing the current sort mode; other
        // calls just run the superclass logic.
        if (reset){
            viewModel.loadItems(getFileType(),null,sortMode);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as callback only when it implements SortChangeListener; otherwise
        // callback stays null.
        if (context instanceof SortChangeListener) {
            this.callback = (SortChangeListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view is gone; methods that can run later check binding for null.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // binding must be set before super (which runs initViews and initToolbar), setupViewModel
        // and refresh, because their observers and listeners dereference it. initViews has run
        // inside super; running it again would swap in an adapter the list does not show.
        binding = SearchPageBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
        setupViewModel();
        refresh();
        // Registered against the view lifecycle, so the callback is removed when this view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    /**
     * Default is false, so long presses do nothing unless a subclass returns true.
     */
    public boolean allowsSelection(){
        return false;
    }

    /**
     * scan turns off swipe-to-refresh and puts the adapter into selection mode; select turns on
     * multi-select; the full redraw makes every row show the new mode.
     */
    public void updateSelectionMode(boolean scan, boolean select){
        disableRefresh = scan;
        multiSelect = select;
        if (disableRefresh){
            swipeRefresh.setEnabled(false);
        }else {
            swipeRefresh.setEnabled(true);
        }
        ((FileListAdapter)adapter).setSelectMode(scan);
        ((FileListAdapter)adapter).setMultiSelect(select);
        ((FileListAdapter)adapter).notifyDataSetChanged();
    }

    /**
     * Returns to the tab bar with the search bar hidden, re-enables pull to refresh and dismisses
     * the keyboard.
     */
    public final void showNormalBar(){
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.sortLayout.setVisibility(View.GONE);
        binding.refreshLayout.setEnabled(true);
        KeyboardUtils.dismissKeyboard(getActivity());
    }

    /**
     * Opens the search bar with an animation and turns off pull to refresh while searching.
     */
    public final void showSelectionBar(){
        binding.tabLayout.setVisibility(View.GONE);
        binding.sortLayout.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.popup_anim_style);
        binding.sortLayout.startAnimation(loadAnimation);
        binding.refreshLayout.setEnabled(false);
        // The keyboard is requested 100 ms later, in a posted task that runs after the bar has
        // been made visible.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FileUiUtil.showSoftInput(binding.searchInput);
            }
        },100L);
        backPressedCallback.setEnabled(true);
    }

    /**
     * Holds the tab bar and search bar visibility captured at a long press.
     */
    public static class SelectionState{
        public boolean headerVisible;
        public boolean footerVisible;
    }

    /**
     * Static nested listener that reaches the fragment through an explicit reference and knows
     * which scope key to save the chosen order under.
     */
    private static class SortPopupClickListener extends ClickListener {

        private final BaseFileListFragment fragment;

        private final String scopeKey;

        public SortPopupClickListener(BaseFileListFragment fragment,String key) {
            this.fragment = fragment;
            this.scopeKey = key;
        }

        @Override
        public void onViewClick(View v) {
            // The popup starts from the fragment's current sort mode.
            SortOrderPopup menu = new SortOrderPopup(fragment.getActivity(), fragment.sortMode);
            menu.setListener(new SortItemListener(this));
            menu.showAsDropDown(fragment.binding.sortIcon);
        }

        private static class SortItemListener implements SortOrderPopup.OrderListener{

            private final SortPopupClickListener clickListener;

            public SortItemListener(SortPopupClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onOrderSelected(int order) {
                // The new order is applied and reloaded before it is saved, so the list changes
                // even if the scope key is empty.
                clickListener.fragment.sortMode = order;
                clickListener.fragment.refresh();
                PrefsHelper.saveSortMode(clickListener.scopeKey, clickListener.fragment.sortMode);
            }
        }
    }
}
