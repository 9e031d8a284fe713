/*
 * Screen for directory storage analysis, with one DirAnalysisFragment per directory in
 * fragment_container and a horizontal breadcrumb list that mirrors the path of the current
 * fragment. Fragment lifecycle callbacks keep currentFragment up to date: it is set when a
 * fragment's view is created and chosen again when one is detached. Each change runs refreshList
 * to rebuild the title and crumbs. Clicking a crumb pops the back stack back to that level, and
 * back presses pop fragments before leaving the activity.
 */
package com.peldevio.bisns.analysis.an;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.banner.BannerHelper;
import app.binding.ListPageBinding;
import app.fileanalysis.ui.DirAnalysisFragment;
import app.filedir.DirAdapter;
import app.filedir.Tab;
import app.filetype.FileTypes;
import app.ui.BaseActivity;
import listener.ClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.file.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDirAnActivity extends BaseActivity {

  /**
   * Starts with no extras; the root path is read from FileTypes when initView runs.
   */
  public static void start(Activity activity) {
    Intent intent = new Intent(activity, FileDirAnActivity.class);
    activity.startActivity(intent);
  }

  public ListPageBinding binding;
  public String rootPath;
  public DirAdapter adapter;
  /**
   * The fragment whose directory the title and breadcrumbs describe; it is null until the first
   * fragment view is created, and refreshList does nothing while it is null.
   */
  public DirAnalysisFragment currentFragment;

  @Override
  public int getLayoutId() { return R.layout.activity_list_page; }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    int statusBarColor = getResources().getColor(R.color.color_FBEDE9);
    StatusBarUtils.setStatusBarColor(this, statusBarColor,
        0);
    StatusBarUtils.setLightMode(this);

    // binding must be set before initView, which reads its views.
    binding = ListPageBinding.bind(findViewById(R.id.root_view));
    initView();
    postDelayedEmpty();
  }

  public final void postDelayedEmpty() {
    binding.frameLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
      }
    }, 300);
  }

  public final void setTitleText() { binding.titleText.setText(AppContext.getContext().getString(R.string.file_dir_analysis)); }

  private void initView() {
    // rootPath is both the starting directory and the prefix that refreshList strips from paths.
    rootPath = FileTypes.getRootPath();
    binding.imageView.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) { onBackPressed(); }
    });

    setTitleText();
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,
        LinearLayoutManager.HORIZONTAL, false));

    // Starts with no data; refreshList fills and clears it.
    adapter = new DirAdapter(null);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
          int position) {
        // Calls popBackStackImmediate once for each crumb after the clicked one. For example, with 5 crumbs
        // (lastIndex 4), a click on position 1 calls it 3 times. A click on the last crumb does
        // nothing.
        int lastIndex = FileDirAnActivity.this.adapter.getData().size() - 1;
        if (position < lastIndex) {
          for (int i = lastIndex; i > position; i--) {
            getSupportFragmentManager().popBackStackImmediate();
          }
        }
      }
    });
    binding.recyclerView.setAdapter(adapter);

    // Crumbs stay hidden at the root; refreshList shows them for any deeper directory.
    binding.recyclerView.setVisibility(View.GONE);

    // The root fragment is added only when the container is empty, so a restored activity keeps
    // its restored fragments instead of stacking a second root. No addToBackStack is called, so
    // the root is not a back-stack entry.
    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      DirAnalysisFragment fragment = DirAnalysisFragment.newInstance(rootPath,
          rootPath);
      transaction.replace(R.id.fragment_container, fragment,
          String.valueOf(fragment.hashCode()));
      transaction.commit();
    }

    // Passing false limits the callbacks to fragments of this manager, not their child fragments.
    getSupportFragmentManager().registerFragmentLifecycleCallbacks(
        new FragmentManager.FragmentLifecycleCallbacks() {
          @Override
          public void onFragmentDetached(
              FragmentManager fm,
              Fragment f) {
            super.onFragmentDetached(fm, f);
            if (f instanceof DirAnalysisFragment) {
              LogUtils.logVerbose("FileDirAnActivity",
                  "onFragmentDetached fragment >> " + ((DirAnalysisFragment)f).getCurDirPath());

              List<Fragment> fragmentList =
                  getSupportFragmentManager().getFragments();
              // Walks getFragments() from the end and takes the last DirAnalysisFragment as current. It
              // stops at the first match, so at most one refresh happens per event.
              for (int i = fragmentList.size() - 1; i >= 0; i--) {
                Fragment fragment = fragmentList.get(i);
                if (fragment instanceof DirAnalysisFragment) {
                  currentFragment =
                      (DirAnalysisFragment)fragment;
                  LogUtils.logVerbose("FileDirAnActivity",
                      "onFragmentDetached cur top fragment >> " + currentFragment.getCurDirPath());
                  refreshList();
                  return;
                }
              }
            }
          }

          @Override
          public void onFragmentViewCreated(
              FragmentManager fm,
              Fragment f,
              View v,
              Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);

            // A newly created view makes its fragment current, so the crumbs follow each step into
            // a deeper directory.
            if (f instanceof DirAnalysisFragment) {
              currentFragment =
                  (DirAnalysisFragment)f;
              LogUtils.logVerbose("FileDirAnActivity",
                  "onFragmentViewCreated >> " + currentFragment.getCurDirPath());
              refreshList();
            }
          }
        },
        false);
  }

  /**
   * At the root, the title reverts to the default and the crumb list is emptied and hidden.
   * Otherwise the title is the directory name, and the crumbs are the path segments below the
   * root. For rootPath /r and current /r/a/b, subDirPath is /a/b and split gives "", a and b; the
   * empty segment is skipped, so two tabs result.
   */
  public void refreshList() {
    if (currentFragment == null) {
      return;
    }
    String curDirPath = currentFragment.getCurDirPath();
    if (TextUtils.equals(curDirPath, rootPath)) {
      setTitleText();

      binding.recyclerView.setVisibility(View.GONE);
      adapter.setList(null);
    } else {
      binding.titleText.setText(new File(curDirPath).getName());
      binding.recyclerView.setVisibility(View.VISIBLE);

      // Removes the root prefix so that only the segments below it remain.
      String subDirPath = curDirPath.replaceFirst(rootPath, "");

      List<Tab> sources = new ArrayList<>();
      String[] split = subDirPath.split("/");
      for (String name : split) {
        if (TextUtils.isEmpty(name)) {
          continue;
        }
        Tab file = new Tab();
        file.text = name;
        sources.add(file);
      }

      adapter.setList(sources);
      // The scroll is posted so it runs after the RecyclerView has taken the new list, bringing
      // the last and deepest crumb into view.
      binding.recyclerView.post(new Runnable() {
        @Override
        public void run() { binding.recyclerView.scrollToPosition(sources.size() - 1); }
      });
    }
  }

  @Override
  public void onBackPressed() {
    // Pops one level while any back-stack entry exists; only with an empty stack does the default
    // handling finish the activity.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      super.onBackPressed();
    } else getSupportFragmentManager().popBackStack();
  }

  @Override
  public void onPageResume(View view) { BannerHelper.resumeBanner(this, view); }

  @Override
  public void hideCsjBannerView(View view) { BannerHelper.hideBanner(this, view); }

  @Override
  public void hideHwBannerView(View bannerView) { BannerHelper.onPause(this, bannerView); }

  @Override
  public void onPagePause(View view) { BannerHelper.pauseBanner(this, view); }

  @Override
  public void onPageDestroy(View view) { BannerHelper.destroyBanner(this, view); }

  @Override
  public String getPageName() { return "ac_dir_analysis"; }
}
