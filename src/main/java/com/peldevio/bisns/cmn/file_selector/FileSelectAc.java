/*
 * Lets the user pick files from five type tabs and either opens a zip dialog with them or returns
 * their paths to the caller. onCreate reads the mode and the stored scope, binds the views,
 * registers on EventBus, wires the view model and the views, and then asks the view model to load
 * files. The view model's three LiveData streams drive the progress spinners, the tab titles and
 * their counts, the search results and the select button count. EventBus delete, rename and move
 * events patch the search result list in place. On confirm, the selection is read from the view
 * model's per-type map.
 */
package com.peldevio.bisns.cmn.file_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import com.github.ybq.android.spinkit.sprite.SpriteContainer;
import com.github.ybq.android.spinkit.style.ThreeBounce;

import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.StatusBarUtils;

import app.banner.BannerHelper;
import app.binding.MainPagerBinding;
import app.fileselect.FileSelectFragment;
import app.fileselect.FileSelectListener;
import app.fileselect.FileType;
import app.filelist.FileListAdapter;
import app.files2.FileItem;
import app.files.FileList;
import app.files.FilePair;
import app.files.ParamsHolder;
import listener.ClickListener;
import app.popup.SortOrderPopup;
import prefs.PrefsHelper;
import app.ui.BaseActivity;
import app.util.FileHelper;
import app.util.FileUiUtil;
import app.util.KeyboardUtils;
import zip.ZipDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;


/**
 * 文件选择界面
 */
public class FileSelectAc extends BaseActivity implements FileSelectListener {

  /**
   * Bound in onCreate to the view with id fileTabLayout, and every view reference below goes
   * through it, so it must be set before initViewModel and initViews run.
   */
  public MainPagerBinding binding;
  /**
   * The list-state observer and updateTabTitle treat a FileType code as an index into this list,
   * so the add order in initViews has to follow the codes.
   */
  public List fragments;
  public FragmentStatePagerAdapter pagerAdapter;
  public FileSelectVm viewModel;
  /**
   * Holds search results shown in recyclerView, not the tab lists, and is the only list the
   * EventBus handlers patch.
   */
  public FileListAdapter fileAdapter;

  // 文件选择类型，0 - 选择压缩文件，1 - 选择其他文件
  public int selectFor;

  /**
   * Starts from the file_scope preference and is replaced when a SortOrderPopup choice is made; it
   * is not written back to preferences here.
   */
  public int fileScope = 0;

  /**
   * 启动入口
   *
   * @param activity  启动页面
   * @param selectFor 选择文件的类型 0 - 压缩包解压 1 - 其他
   */
  public static void start(Activity activity, int selectFor) {
    // A null activity is ignored silently, with no intent sent.
    if (activity == null) {
      return;
    }
    Intent intent = new Intent(activity, FileSelectAc.class);
    // Read back in onCreate with default 0, so a missing extra means zip mode.
    intent.putExtra("select_for", selectFor);
    activity.startActivity(intent);
  }

  /**
   * 启动入口
   *
   * @param activity  启动页面
   * @param selectFor 选择文件的类型 0 - 压缩包解压 1 - 其他
   */
  public static void startForResult(Activity activity, int selectFor, int requestCode) {
    if (activity == null) {
      return;
    }
    Intent intent = new Intent(activity, FileSelectAc.class);
    intent.putExtra("select_for", selectFor);
    // When selectFor is not 0, the result comes back as RESULT_OK with the paths under
    // "select_file_paths".
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The status bar is styled before super.onCreate.
    StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorWhite), 0);
    StatusBarUtils.setLightMode(this);
    super.onCreate(savedInstanceState);

    selectFor = getIntent().getIntExtra("select_for", 0);
    fileScope = PrefsHelper.getInt("file_scope");

    View view = findViewById(R.id.fileTabLayout);
    binding = MainPagerBinding.bind(view);
    // Paired with unregister in onDestroy, and needed for the three @Subscribe handlers, which run
    // on the main thread.
    EventBus.getDefault().register(this);
    initViewModel();
    initViews();

    // Runs after initViews, so the fragments and the adapter exist when results arrive. The sort
    // popup path passes true here instead of false.
    viewModel.loadFiles(fileScope, false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFilesDeleteEvent(FileList fileList) {
    if (fileAdapter == null) {
      return;
    }
    final List<File> targetFiles = fileList.items;
    if (CollectionUtils.isEmpty(targetFiles)) {
      return;
    }
    List<FileItem> items = fileAdapter.getData();
    if (!CollectionUtils.isNotEmpty(items)) {
      return;
    }
    for (FileItem item : new ArrayList<>(items)) {
      if (item.checked || item.invalid) {
        continue;
      }
      if (targetFiles.contains(item.file)) {
        fileAdapter.remove(item);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFileRenameEvent(FilePair pair) {
    if (fileAdapter == null) {
      return;
    }
    List<FileItem> items = fileAdapter.getData();
    if (!CollectionUtils.isNotEmpty(items)) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      FileItem item = items.get(i);
      if (item.checked || item.invalid) {
        continue;
      }
      if (pair.source.equals(item.file)) {
        item.file = pair.target;
        fileAdapter.notifyItemChanged(i + fileAdapter.getHeaderLayoutCount());
        break;
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFileMoveEvent(ParamsHolder holder) {
    if (fileAdapter == null || holder == null) {
      return;
    }
    Map<String, String> params = holder.params;
    if (params == null || params.isEmpty()) {
      return;
    }
    Set<String> keySet = params.keySet();
    List<FileItem> items = fileAdapter.getData();
    for (String key : keySet) {
      for (int i = 0; i < items.size(); i++) {
        FileItem item = items.get(i);
        if (item.file != null && TextUtils.equals(item.file.getAbsolutePath(), key)) {
          String newPath = params.get(key);
          if (!TextUtils.isEmpty(newPath)) {
            item.file = new File(newPath);
            fileAdapter.notifyItemChanged(i + fileAdapter.getHeaderLayoutCount());
          }
        }
      }
    }
  }

  private void initViews() {
    fragments = new ArrayList<>();
    // Tab order is ALL_DOC, IMG, VIDEO, AUDIO, OTHER, matching the fragments list indexing.
    fragments.add(FileSelectFragment.newInstance(FileType.ALL_DOC));
    fragments.add(FileSelectFragment.newInstance(FileType.IMG));
    fragments.add(FileSelectFragment.newInstance(FileType.VIDEO));
    fragments.add(FileSelectFragment.newInstance(FileType.AUDIO));
    fragments.add(FileSelectFragment.newInstance(FileType.OTHER));

    // Routes through onBackPressed, so an open search panel closes before the activity does.
    binding.searchIcon.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        onBackPressed();
      }
    });
    // Starts at zero, so the button starts disabled.
    updateSelectButton(0);
    binding.moreIcon.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        // The popup opens with the current scope, and a choice reloads all files with it.
        SortOrderPopup popup = new SortOrderPopup(FileSelectAc.this, fileScope);
        popup.setListener(new SortOrderPopup.OrderListener() {
          @Override
          public void onOrderSelected(int targetScope) {
            fileScope = targetScope;
            viewModel.loadFiles(fileScope, true);
          }
        });
        popup.showAsDropDown(binding.moreIcon);
      }
    });

    final CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new TitleAdapter(this));
    // Converts 26sp to pixels, with +0.5 rounding. For example, scaledDensity 3.0 gives 78.5,
    // which truncates to 78.
    int actualSize = (int) (getResources().getDisplayMetrics().scaledDensity * 26.0f + 0.5);
    binding.tabIndicator.getLayoutParams().height = actualSize;
    binding.tabIndicator.setNavigator(commonNavigator);

    // Pages come straight from the fragments list, and saveState returning null means this adapter
    // hands the pager no saved state.
    binding.viewPager.setAdapter(pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
      }

      @Override
      public int getCount() {
        return fragments.size();
      }

      @Override
      public Parcelable saveState() {
        return null;
      }
    });

    // Forwards pager motion to the indicator so the underline follows swipes. The indicator then
    // drives TitleChangeListener to toggle the tab checkboxes.
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        binding.tabIndicator.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        binding.tabIndicator.onPageScrollStateChanged(state);
      }
    });

    // Keeps one page on each side of the current one.
    binding.viewPager.setOffscreenPageLimit(1);
    binding.viewPager.setCurrentItem(0);

    binding.titleText.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        showSearchInput();
      }
    });

    binding.recyclerView.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // Starts with null data; results arrive from the search-state observer.
    fileAdapter = new FileListAdapter(null, getPageName());
    fileAdapter.setSelectMode(true);
    fileAdapter.setMultiSelect(true);
    // An adapter action leads through onRefreshRequested and reloadFiles to
    // viewModel.countSelected, whose count updates the select button.
    fileAdapter.setListener(new FileListAdapter.ActionListener() {
      @Override
      public void onAction() {
        onRefreshRequested();
      }
    });
    fileAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FileItem item = (FileItem) fileAdapter.getData().get(position);
        FileUiUtil.openFile(FileSelectAc.this, item);
      }
    });
    binding.recyclerView.setAdapter(fileAdapter);
    SpriteContainer progressStyle = new ThreeBounce();
    progressStyle.setColor(getResources().getColor(R.color.blue_cmn));
    binding.rightProgress.setIndeterminateDrawable(progressStyle);

    // Closes search by hiding the panel, emptying results and refreshing every tab, so choices
    // made in search show in the tabs.
    binding.closeIcon.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        clearSelection();
      }
    });

    binding.backIcon.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        // Clearing the text also fires afterTextChanged with an empty keyword, which hides the bar
        // and empties the list again.
        hideSearchBar();
        binding.searchEdit.setText("");
      }
    });
    binding.searchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Text is trimmed first, so whitespace alone counts as empty. Each edit starts a new
        // search.
        String keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
          hideSearchBar();
          fileAdapter.setList(null);
        } else {
          showSearchBar();
          searchFiles(keyword);
        }
      }
    });
    // Handles the send action or Enter, but only hides the keyboard or shows a toast, since the
    // watcher has already searched. It returns true to consume the event.
    binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEND ||
          (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
        // IME actions may arrive without a key event
        if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
          String keyword = binding.searchEdit.getText().toString().trim();
          if (!keyword.isEmpty()) {
            KeyboardUtils.hideKeyboard(FileSelectAc.this);
          } else {
            Toast.makeText(FileSelectAc.this, getResources().getString(R.string.plz_input_content),
                Toast.LENGTH_SHORT).show();
          }
        }
        return true;
      }

      return false;
    });

    binding.selectButton.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        // Collects items with scanned set from every type, holding the map's lock while iterating.
        // addFileIfAbsent drops a file listed under two types.
        androidx.collection.ArrayMap filesByType = viewModel.getFilesByType();
        if (filesByType == null) {
          return;
        }
        List<File> files = new ArrayList<>();
        synchronized (filesByType) {
          for (Map.Entry entry : (Set<Map.Entry>) filesByType.entrySet()) {
            List<FileItem> typeFiles = (List<FileItem>) entry.getValue();
            if (CollectionUtils.isNotEmpty(typeFiles)) {
              for (FileItem item : typeFiles) {
                if (item.scanned) {
                  addFileIfAbsent(item.file, files);
                }
              }
            }
          }
        }
        // With nothing selected, the click does nothing.
        if (CollectionUtils.isEmpty(files)) {
          return;
        }
        ArrayList<String> paths = FileHelper.toAbsolutePaths(files);
        // Zip mode shows the dialog and stays open. Any other value returns the paths and
        // finishes.
        if (selectFor == 0) {
          // 压缩包解压
          ZipDialogFragment fragment = ZipDialogFragment.newInstance(paths);
          fragment.show(getSupportFragmentManager(), "FileZipDialogFragment");
        } else {
          // 其他
          Intent returnIntent = new Intent();
          returnIntent.putStringArrayListExtra("select_file_paths", paths);
          setResult(RESULT_OK, returnIntent);
          finish();
        }
      }
    });
  }

  /**
   * Uses a linear contains check, so duplicates are dropped by File.equals. A null file or null
   * list is ignored.
   */
  public final void addFileIfAbsent(File file, List<File> files) {
    if (file == null || files == null) {
      return;
    }
    if (!files.contains(file)) {
      files.add(file);
    }
  }

  @Override
  public String getPageName() {
    // Passed to FileListAdapter in initViews.
    if (selectFor == 0) {
      return "ac_file_select_zip";
    }
    return "ac_file_select_other";
  }

  @Override
  public int getLayoutId() {
    return R.layout.file_select_ac;
  }

  @Override
  public void hideHwBannerView(View bannerView) {
    // The banner hooks in this group only delegate to BannerHelper with this activity.
    BannerHelper.onPause(this, bannerView);
  }

  @Override
  public void hideCsjBannerView(View bannerView) {
    BannerHelper.hideBanner(this, bannerView);
  }

  @Override
  public void onPageDestroy(View bannerView) {
    BannerHelper.destroyBanner(this, bannerView);
  }

  @Override
  public void onPagePause(View bannerView) {
    BannerHelper.pauseBanner(this, bannerView);
  }

  @Override
  public void onPageResume(View bannerView) {
    BannerHelper.resumeBanner(this, bannerView);
  }

  public void reloadFiles() {
    if (viewModel != null) {
      // Only recounts the selection; no file list is reloaded.
      viewModel.countSelected();
    }
  }

  @Override
  public void onRefreshRequested() {
    reloadFiles();
  }

  @Override
  public void onTabChanged(FileType type) {
    if (type == null) {
      return;
    }
    // The type's code is used as the tab index.
    updateTabTitle(type.getCode());
  }

  @Override
  public void onBackPressed() {
    // When the search mask is visible, back closes search through closeIcon instead of leaving the
    // activity.
    if (binding.maskLayoutBottom.getVisibility() == View.VISIBLE) {
      binding.closeIcon.performClick();
      return;
    }
    super.onBackPressed();
  }

  public final void hideSearchBar() {
    // These two guards skip redundant visibility changes. INVISIBLE keeps the back icon's layout
    // space.
    if (binding.backIcon.getVisibility() == View.INVISIBLE) {
      return;
    }
    binding.backIcon.setVisibility(View.INVISIBLE);
  }

  public final void showSearchBar() {
    if (binding.backIcon.getVisibility() == View.VISIBLE) {
      return;
    }
    binding.backIcon.setVisibility(View.VISIBLE);
  }

  public final void searchFiles(String keyword) {
    if (viewModel == null) {
      return;
    }
    viewModel.search(keyword);
  }

  public final void clearSelection() {
    binding.groupView.setVisibility(View.GONE);
    fileAdapter.setList(null);
    // refreshList is called on each tab so the tab lists reflect changes made from search.
    for (FileSelectFragment fragment : (List<FileSelectFragment>) fragments) {
      fragment.refreshList();
    }
  }

  public final void showSearchInput() {
    binding.groupView.setVisibility(View.VISIBLE);
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_title_search);
    binding.maskLayoutBottom.startAnimation(animation);

    // Clicks the search field 100 ms later, after the mask animation has started.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        FileUiUtil.simulateClick(binding.searchEdit);
      }
    }, 100);
  }

  public final void updateSelectButton(int count) {
    // Disabled at zero. The label becomes the select_file or zip_file string plus the count, for
    // example "…(3)". Only selectFor 1 picks select_file.
    binding.selectButton.setEnabled(count > 0);
    String title = selectFor == 1 ? getString(R.string.select_file) : getString(R.string.zip_file);
    title = title + "(" + count + ")";
    binding.selectButton.setText(title);
  }

  public final void updateTabTitle(int position) {
    final CommonNavigator commonNavigator = (CommonNavigator) binding.tabIndicator.getNavigator();
    FileType[] typeEnums = FileType.values();
    // An index at or past FileType.values().length is ignored. Otherwise the title becomes the
    // type name plus its count in parentheses.
    if (position < typeEnums.length) {
      FileType type = typeEnums[position];
      CommonPagerTitleView titleView = (CommonPagerTitleView) commonNavigator.getPagerTitleView(position);
      CheckBox titleText = titleView.findViewById(R.id.titleText);
      titleText.setText(type.getName() + "(" + viewModel.getTypeCount(type) + ")");
    }
  }

  public void initViewModel() {
    // The factory builds a plain FileSelectVm, and ViewModelProvider keeps one instance per
    // activity scope.
    viewModel = new ViewModelProvider(this,
        new ViewModelProvider.Factory() {
          @Override
          public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new FileSelectVm();
          }
        }).get(FileSelectVm.class);

    viewModel.getSearchState().observe(this, jsonPayload -> {
      // Type 0 shows the right spinner, type 1 hides it and shows the FileItem list, and type 2
      // only hides it.
      switch (jsonPayload.getType()) {
        case 0:
          binding.rightProgress.setVisibility(View.VISIBLE);
          break;
        case 1:
          binding.rightProgress.setVisibility(View.GONE);
          List<FileItem> files = (List<FileItem>) jsonPayload.getData();
          fileAdapter.setList(files);
          break;
        case 2:
          binding.rightProgress.setVisibility(View.GONE);
          break;
      }
    });

    viewModel.getListState().observe(this, jsonPayload -> {
      switch (jsonPayload.getType()) {
        case 0:
          binding.leftProgress.setVisibility(View.VISIBLE);
          break;
        case 1:
          binding.leftProgress.setVisibility(View.GONE);
          // A type 1 payload carries the FileType whose tab title and fragment list are refreshed.
          FileType fileType = (FileType) jsonPayload.getData();
          int typeCode = fileType.getCode();
          updateTabTitle(typeCode);
          FileSelectFragment fragment = (FileSelectFragment) fragments.get(typeCode);
          fragment.refreshList();
          break;
        case 2:
          binding.leftProgress.setVisibility(View.GONE);
          break;
      }
    });

    viewModel.getCountState().observe(this, jsonPayload -> {
      switch (jsonPayload.getType()) {
        // Only type 1 is handled, and its data must be an Integer count.
        case 1:
          updateSelectButton((Integer) jsonPayload.getData());
          break;
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the register call in onCreate.
    EventBus.getDefault().unregister(this);
  }
}
