/*
 * Search page built on FileListFragment. Typing, tapping the title and changing the radio group
 * each call searchKeyword. searchKeyword clears the list for an empty keyword and requests storage
 * permission when it is missing; otherwise it passes the keyword, type mode and scope mode to
 * FileSearchViewModel. The view model's search-state LiveData drives the progress bar and delivers
 * result lists to submitList.
 */
package search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.sprite.SpriteContainer;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.peldevio.bisns.R;
import com.peldevio.bisns.main.search.FileSearchViewModel;
import com.peldevio.common.utils.DensityUtils;

import java.util.List;

import app.binding.SearchPageBinding2;
import app.filelist2.FileListFragment;
import app.popup.ContextMenuPopup;
import app.ui.JsonPayload;
import app.util.FileUiUtil;
import app.util.KeyboardUtils;
import app.util.StoragePermissions;

import listener.ClickListener;

public class FileSearchFragment extends FileListFragment {

    public FileSearchViewModel viewModel;
    public SearchPageBinding2 binding;

    @Override
    public String getPageName() {
        return "fm_file_search";
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_page_b;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        swipeRefresh.setEnabled(false);

        binding.iconLeft.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                KeyboardUtils.hideKeyboard(getActivity(), binding.searchInput);

                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        binding.iconRight.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Clearing the text fires afterTextChanged, whose empty-keyword path empties the
                // list and hides the progress bar.
                binding.iconRight.setVisibility(View.INVISIBLE);
                binding.searchInput.setText("");
            }
        });
        binding.titleText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                search(FileSearchFragment.this, getKeyword());
            }
        });
        SpriteContainer threeBounce = new ThreeBounce();
        threeBounce.setColor(getResources().getColor(R.color.color_primary));
        binding.progressBar.setIndeterminateDrawable(threeBounce);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Every edit searches with the raw text; text of only spaces is not empty to
                // TextUtils, so it is searched as typed.
                search(FileSearchFragment.this, keyword);
            }
        });

        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the send action or an Enter key. The text watcher has already searched, so
            // this only hides the keyboard, or shows a toast for blank input.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The soft keyboard action arrives without a key event
                if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                    // An Enter key sends both down and up events; only the up event goes on, and
                    // the others are consumed.
                    return true;
                }
                String keyword = binding.searchInput.getText().toString().trim();
                if (!keyword.equals("")) {
                    KeyboardUtils.hideSoftInput(getActivity());
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.input_empty_tips), Toast.LENGTH_SHORT).show();

                }
                return true;
            }
            return false;
        });

        binding.subtitleText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ContextMenuPopup popup = new ContextMenuPopup(getActivity());
                popup.showAsDropDown(binding.subtitleText, 0, DensityUtils.dp2px(getActivity(), 5.0F));
            }
        });


        binding.groupOne.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Changing the radio choice reruns the search with the trimmed keyword and the
                // current option states.
                search(FileSearchFragment.this, getKeyword());
            }
        });

        // After 100 ms the search input gets a simulated tap through the base class's handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FileUiUtil.simulateClick(binding.searchInput);
            }
        }, 100L);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is set before super.onViewCreated, and the view model is created after it.
        // Until then viewModel is null, which only matters once searchKeyword gets past its empty
        // and permission checks.
        binding = SearchPageBinding2.bind(view);
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
    }

    private void hideProgress() {
        // Returns early when the bar is already hidden, so repeated end states change nothing.
        if (binding.progressBar.getVisibility() == View.GONE) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void initViewModel() {
        // The factory always builds a plain FileSearchViewModel and ignores modelClass. The
        // CreationExtras overload uses the library default, which calls the one-argument create.
        viewModel = (FileSearchViewModel) new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                return new FileSearchViewModel();
            }

            @Override
            public ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
                return ViewModelProvider.Factory.super.create(modelClass, extras);
            }
        }).get(FileSearchViewModel.class);

        // It observes the view lifecycle rather than the fragment's, matching the LiveData
        // observer below.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        viewModel.getSearchState().observe(getViewLifecycleOwner(), state -> {
            // Type 0 shows the bar, type 1 hides it and submits the payload data as the list, and
            // type 2 only hides it; other types are ignored.
            JsonPayload payload = (JsonPayload) state;
            int type = payload.getType();
            switch (type) {
                case 0:
                    showProgress();
                    break;

                case 1:
                    hideProgress();
                    List items = (List) payload.getData();
                    submitList(items);
                    break;

                case 2:
                    hideProgress();
                    break;
            }
        });
    }

    public static SearchPageBinding2 getBinding(FileSearchFragment fragment) {
        return fragment.binding;
    }

    public static String getKeyword(FileSearchFragment fragment) {
        return fragment.getKeyword();
    }

    public static void search(FileSearchFragment fragment, String keyword) {
        fragment.searchKeyword(keyword);
    }

    public void performSearch() {
        String keyword = getKeyword();
        searchKeyword(keyword);
    }

    private void searchKeyword(String keyword) {
        // An empty or null keyword hides the progress bar and clears the list without reaching the
        // view model.
        if (TextUtils.isEmpty(keyword)) {
            hideProgress();
            submitList(null);
            return;
        }
        if (binding.iconRight.getVisibility() != View.VISIBLE) {
            binding.iconRight.setVisibility(View.VISIBLE);
        }
        if (!StoragePermissions.hasStoragePermission()) {
            // Without storage permission, the permission request is raised with code 1118481 and
            // this search returns without running.
            StoragePermissions.requestStoragePermissionIfNeeded(getActivity(), 1118481);
            return;
        }
        viewModel.searchFiles(keyword, getTypeMode(), getScopeMode());
    }

    public final String getKeyword() {
        return binding.searchInput.getText().toString().trim();
    }

    public final int getScopeMode() {
        // Scope is 0 only when optionOne is checked, and type is 0 only when optionThree is
        // checked; every other case maps to 1.
        if (binding.optionOne.isChecked()) {
            return 0;
        }
        return 1;
    }

    public final int getTypeMode() {
        if (binding.optionThree.isChecked()) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onDestroyView() {
        // Clearing the text first fires the watcher, which hides progress and submits a null list
        // before super.onDestroyView; the keyboard is hidden last.
        binding.searchInput.setText("");
        super.onDestroyView();
        KeyboardUtils.hideKeyboard(getActivity(), binding.searchInput);
    }
}
