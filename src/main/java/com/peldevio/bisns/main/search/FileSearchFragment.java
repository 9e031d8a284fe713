/*
 * Drives a file search screen where each edit to the input box runs a search through
 * FileSearchViewModel, with two radio groups choosing the mode and scope sent with it. Results
 * come back as JsonPayload states on LiveData observed with the view's lifecycle.
 * onSearchStateChanged turns those states into progress visibility and list data through the base
 * class's setData. An empty keyword clears the list and hides progress without querying. The
 * search button, the keyboard send or Enter key, and the clear icon are extra entry points into
 * the same text-watcher and doSearch path.
 */
package com.peldevio.bisns.main.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.sprite.SpriteContainer;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.peldevio.bisns.doc.base.BaseFileListFragment;
import com.peldevio.file.R;
import com.peldevio.file.databinding.FragmentSearchBinding;
import com.peldevio.view.NoDoubleClickListener;

import utils.ViewUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.JsonPayload;

import utils.KeyboardUtils;

public class FileSearchFragment extends BaseFileListFragment {
    /**
     * Assigned in onViewCreated; every view access in this class goes through it.
     */
    public FragmentSearchBinding binding;

    public FileSearchViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Pull-to-refresh from the base list is turned off, because results here come only from
        // typing, the search button or the keyboard action.
        refreshLayout.setEnabled(false);

        binding.imageOne.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideKeyboard(getActivity(), binding.searchInput);
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        binding.imageTwo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Emptying the text fires afterTextChanged with an empty string, which hides
                // progress and clears the list, so this handler only needs to hide itself.
                binding.imageTwo.setVisibility(View.INVISIBLE);
                binding.searchInput.setText("");
            }
        });
        binding.textOne.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Uses the trimmed keyword: input of two spaces becomes empty, so the list is
                // cleared instead of searched.
                String keyword = getKeyword();
                if (TextUtils.isEmpty(keyword)) {
                    hideProgress();
                    setData(null);
                    return;
                }

                doSearch(keyword);
            }
        });

        SpriteContainer spriteContainer = new ThreeBounce();
        spriteContainer.setColor(getResources().getColor(R.color.colorPrimary));
        binding.progressBar.setIndeterminateDrawable(spriteContainer);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the search button, this takes the raw text, so only a truly empty box
                // counts as empty; a lone space still runs a search.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    hideProgress();
                    setData(null);
                    return;
                }

                // The clear icon appears once there is text. showProgress returns early if the bar
                // is already visible, so the view model's loading state showing it again changes
                // nothing.
                binding.imageTwo.setVisibility(View.VISIBLE);
                showProgress();
                doSearch(keyword);
            }
        });
        // Keyboard send and Enter go through onEditorAction, which only hides the keyboard or
        // warns on empty input; the search itself has already run from the watcher.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // The soft keyboard is raised after a 100 ms delay on the base handler rather than inline
        // during setup.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showSoftInput(binding.searchInput);
            }
        }, 100);
    }

    public final String getKeyword() {
        return binding.searchInput.getText().toString().trim();
    }

    /**
     * Returns 0 when radioTwo is checked and 1 otherwise. The value goes straight to
     * viewModel.searchFiles as the mode.
     */
    public final int getSearchType() {
        if (binding.radioTwo.isChecked()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns 0 when radioFour is checked and 1 otherwise. The value goes to viewModel.searchFiles
     * as the scope.
     */
    public final int getSearchScope() {
        if (binding.radioFour.isChecked()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onDestroyView() {
        // 退出页面时清空搜索输入框
        binding.searchInput.setText("");
        // Clearing the text above fires the watcher, which hides progress and sets empty data
        // before the base tears the view down.
        super.onDestroyView();
        KeyboardUtils.hideKeyboard(getActivity(), binding.searchInput);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // binding is set before super.onViewCreated so it already exists for any setup the base
        // runs there. initViewModel comes last because it needs getViewLifecycleOwner, which is
        // valid only once the view exists.
        binding = FragmentSearchBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
    }

    public final void hideProgress() {
        // No-op when already gone, so repeated calls from the watcher and the state observer
        // change nothing.
        if (binding.progressBar.getVisibility() == View.GONE) {
            return;
        }

        binding.progressBar.setVisibility(View.GONE);
    }

    public final void initViewModel() {
        // The factory builds FileSearchViewModel with no arguments. ViewModelProvider calls create
        // only when no instance is stored for this fragment, so the same model is reused when the
        // view is recreated.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new FileSearchViewModel();
            }
        }).get(FileSearchViewModel.class);

        // Registered on the view lifecycle, so the model receives the view's lifecycle events
        // rather than the fragment's.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        // Observed with the view's lifecycle owner so updates stop once the view is destroyed.
        viewModel.getSearchState().observe(getViewLifecycleOwner(), state -> onSearchStateChanged(state));
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Key events arrive as down then up. The down is consumed without action, so the body runs
        // once per press, on ACTION_UP; a null event means a pure IME action.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }

            if (!binding.searchInput.getText().toString().trim().equals("")) {
                KeyboardUtils.hideSoftInput(getActivity());
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.empty_tip), Toast.LENGTH_SHORT).show();
            }
            // Returning true consumes the action so the default editor behaviour does not run; any
            // other action returns false.
            return true;
        }

        return false;
    }

    @Override
    public String getPageName() {
        return "file_search";
    }

    /**
     * Type 0 is loading, 1 is success with a List in data, 2 is failure. Other values are
     * ignored.
     */
    private void onSearchStateChanged(JsonPayload state) {
        switch (state.getType()) {
            case 0:
                showProgress();
                break;
            case 1:
                hideProgress();
                // Type 1 payloads must hold a List or null, or this cast throws.
                List data = (List) state.getData();
                setData(data);
                break;
            case 2:
                hideProgress();
                // 加载失败，暂时不处理
                break;
        }
    }

    public final void showProgress() {
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public final void doSearch(String keyword) {
        // The radio buttons are read at call time, so switching mode or scope takes effect only on
        // the next text change or button press.
        viewModel.searchFiles(keyword, getSearchType(), getSearchScope());
    }
}
