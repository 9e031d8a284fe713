/*
 * Extracts a ZIP or RAR archive passed as a file URI in the intent data, then lists the extracted
 * folder. onCreate builds the binding, obtains UnzipViewModel and subscribes to its results before
 * openArchive starts any work. onUnzipStateChanged reacts to the Resource statuses: it toggles the
 * progress bar, shows the control panel and a FileDirFragment on success, asks again on a wrong
 * password and leaves on failure. unzipDir holds the output folder once known and feeds the title
 * text and its click handler.
 */
package com.peldevio.bisns.reader.zip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ads.AdController;

import banner.BannerHelper;

import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.doc.dir.FileDirFragment;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.ScreenUtils2;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityZipReaderBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.InputDialog;

import java.io.File;

import navigation.IntentHandler;

import resource.Resource;

/** 解压ZIP/RAR页面. 接收Intent对象是一个文件URI path */
public class UnzipActivity extends BaseActivity {

  /** 数据绑定. */
  public ActivityZipReaderBinding binding;
  /** 核心逻辑. */
  public UnzipViewModel viewModel;
  /** 当前解压的文件. */
  public File file;
  /** 解压目录. */
  public String unzipDir;

  @Override
  public int getLayoutId() {
    return R.layout.activity_zip_reader;
  }

  @Override
  public String getPageName() {
    return "zip_reader";
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without a data URI, setup stops here and leaves binding, viewModel and file null.
    if (getIntent() == null || getIntent().getData() == null) {
      return;
    }
    ScreenUtils2.setStatusBarColor(this, getResources().getColor(R.color.toolbar_black), 0);

    ScreenUtils2.setLightStatusBar(this);

    Uri uri = getIntent().getData();

    // The URI path is used directly as a file path, matching the file URI that start builds with
    // Uri.fromFile.
    file = new File(uri.getPath());
    binding = ActivityZipReaderBinding.bind(findViewById(R.id.unzip_view));
    // 观察者
    observeViewModel();
    // 设置响应
    setupListeners();
    // 开始解压
    openArchive();
  }

  @Override
  public void onPageResume(View rootView) {
    BannerHelper.onPageResume(this, rootView);
  }

  @Override
  public void onPageDestroy(View rootView) {
    BannerHelper.onPageDestroy(this, rootView);
  }

  @Override
  public void onPagePause(View rootView) {
    BannerHelper.onPagePause(this, rootView);
  }

  @Override
  public void hideHwBannerView(View rootView) {
    BannerHelper.hideHwBanner(this, rootView);
  }

  @Override
  public void hideCsjBannerView(View rootView) {
    BannerHelper.hideCsjBanner(this, rootView);
  }

  /** 设置监听器. */
  public final void setupListeners() {
    binding.firstImageView.setOnClickListener(
        new NoDoubleClickListener() {
          @Override
          public void onNoDoubleClick(View v) {
            // If fragment back stack entries exist, the back icon pops one; with none it acts as a
            // back press.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
              onBackPressed();
            } else {
              getSupportFragmentManager().popBackStack();
            }
          }
        });
    binding.sizeText.setText(file.getName());
    binding.secondImageView.setOnClickListener(
        new NoDoubleClickListener() {
          @Override
          public void onNoDoubleClick(View v) {
            hideExtractingPanel();
          }
        });
    binding.titleText.setOnClickListener(
        new NoDoubleClickListener() {
          @Override
          public void onNoDoubleClick(View v) {
            // unzipDir is only set once a success result arrives, so taps before that do nothing.
            if (TextUtils.isEmpty(unzipDir)) {
              return;
            }
            // 打开该目录
            File dir = new File(unzipDir);
            FileDirActivity.start(UnzipActivity.this, dir.getAbsolutePath(), false);
          }
        });

    String zip = getResources().getString(R.string.zip);
    String text2 = getResources().getString(R.string.document_reader);

    binding.statusText.setText(getResources().getString(R.string.full_zip_done, zip, text2));
  }

  /** 打开压缩包进行解压. */
  public final void openArchive() {
    String path = file.getAbsolutePath();
    // The extension is taken from the last dot anywhere in the path and compared ignoring case.
    // /sdcard/Book.RAR gives .RAR and goes to extractRar, while a path with no dot gives an empty
    // string and falls to the ZIP branch.
    int dot = path.lastIndexOf(".");
    String ext = dot < 0 ? "" : path.substring(dot);
    if (".rar".equalsIgnoreCase(ext)) {
      viewModel.extractRar(path);
      return;
    }
    yc.a_2 zipArchive = new yc.a_2(path);
    try {
      // When r() returns true the user is asked for a password first; otherwise, or if cd.a_2 is
      // thrown, extraction starts with an empty password.
      boolean encrypted = zipArchive.r();
      if (encrypted) {
        // 加密的.
        showPasswordDialog();
      } else {
        // 未加密
        viewModel.extractZip(path, "");
      }
    } catch (cd.a_2 e) {
      viewModel.extractZip(path, "");
    }
  }

  /** 隐藏解压后的面板. */
  public final void hideExtractingPanel() {
    binding.controlLayout.setVisibility(View.GONE);
  }

  /** 显示解压面板. */
  public final void showExtractingPanel() {
    binding.controlLayout.setVisibility(View.VISIBLE);
    // Shows the output folder in the title text; tapping it opens that folder in FileDirActivity.
    binding.titleText.setText(getResources().getString(R.string.unzip_done, unzipDir));
  }

  public final void hideProcessing() {
    binding.progressBar.setVisibility(View.GONE);
  }

  public final void showProcessing() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  /** 显示输入密码对话框. */
  public final void showPasswordDialog() {
    new InputDialog(this)
        .setTitle(AppContext.getContext().getString(R.string.extract_zip))
        .setHint(getResources().getString(R.string.input_password))
        .setNegativeText(AppContext.getContext().getString(R.string.dialog_negative_text))
        .setPositiveText(AppContext.getContext().getString(R.string.dialog_positive_text))
        .setOnClickListener(
            new InputDialog.onBtnClickListener() {
              @Override
              public void onNegativeClick(InputDialog dialog) {
                dialog.dismiss();
                // Cancelling the password prompt closes the page.
                finish();
              }

              @Override
              public void onPositiveClick(InputDialog dialog) {
                dialog.dismiss();
                String content = dialog.getInputContent();
                // The entered text is passed even when empty; a wrong one comes back as status 4
                // and reopens this dialog.
                viewModel.extractZip(file.getAbsolutePath(), content);
              }
            })
        .show();
  }

  public final void observeViewModel() {
    // The factory is only used when this activity has no UnzipViewModel yet, so across
    // configuration changes the same instance and its result LiveData are reused.
    viewModel =
        new ViewModelProvider(
                this,
                new ViewModelProvider.Factory() {
                  @NonNull
                  @Override
                  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    return (T) new UnzipViewModel();
                  }
                })
            .get(UnzipViewModel.class);
    viewModel.getResultData().observe(this, resource -> onUnzipStateChanged(resource));
  }

  /**
   * 解压状态改变.
   *
   * @param resource 资源
   */
  private void onUnzipStateChanged(Resource<String> resource) {
    switch (resource.getStatus()) {
      // The view model sets status 0 as each extraction starts.
      case 0:
        showProcessing();
        break;
      case 1:
        hideProcessing();
        // 拿到成功的路径
        unzipDir = resource.getData();
        // A success result with an empty path drops through to the failure case below.
        if (!TextUtils.isEmpty(unzipDir)) {
          showExtractingPanel();
          // 显示解压后的文件夹
          FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
          transaction.replace(R.id.fl_container, FileDirFragment.newInstance(unzipDir, unzipDir));
          // commitAllowingStateLoss lets the transaction go through even if the result lands after
          // the activity state was saved, where commit would throw.
          transaction.commitAllowingStateLoss();
          AdController.getInstance().showBanner(this, null);
          return;
        }
        // 路径为空时按失败处理
      case 2:
        hideProcessing();
        ToastUtils.show(this, getResources().getString(R.string.unzip_fail));
        onBackPressed();
        break;
      case 4:
        hideProcessing();
        ToastUtils.show(this, getResources().getString(R.string.error_password));
        // Status 4 comes from UnzipZipObserver for a wrong password; the dialog is shown again for
        // another try.
        showPasswordDialog();
        break;
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * 开始.
   *
   * @param context 上下文
   * @param file 要查看的文件
   */
  public static void start(Context context, File file) {
    // A null context or file is ignored and nothing is started.
    if (file == null || context == null) {
      return;
    }
    Intent intent = new Intent(context, UnzipActivity.class);
    // The file becomes the intent data URI that onCreate reads back.
    intent.setData(Uri.fromFile(file));
    if (context instanceof Activity) {
      IntentHandler.startWithTransition((Activity) context, intent);
    }
    context.startActivity(intent);
  }
}
