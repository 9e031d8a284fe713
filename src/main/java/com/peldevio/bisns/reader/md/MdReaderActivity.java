/*
 * Shows a Markdown file. initViews binds the reader layout, and loadContent passes the file to the
 * binding's markdown view, which reads and renders it. The banner hooks forward this activity and
 * the banner view to BannerHelper.
 */
package com.peldevio.bisns.reader.md;

import android.view.View;

import app.banner.BannerHelper;
import app.binding.MarkdownReaderBinding;
import app.reader.ReaderActivity;

import com.peldevio.bisns.R;

public class MdReaderActivity extends ReaderActivity {
  public MarkdownReaderBinding binding;

  @Override
  public int getLayoutId() {
    return R.layout.md_reader_activity;
  }

  @Override
  public String getPageName() {
    return "ac_reader_md";
  }

  @Override
  public void hideCsjBannerView(View bannerView) {
    BannerHelper.hideBanner(this, bannerView);
  }

  @Override
  public void hideHwBannerView(View bannerView) {
    BannerHelper.onPause(this, bannerView);
  }

  @Override
  public void initViews() {
    // loadContent uses this binding, so initViews has to run first.
    this.binding = MarkdownReaderBinding.bind(findViewById(R.id.reader));
  }

  @Override
  public void onPagePause(View bannerView) {
    BannerHelper.pauseBanner(this, bannerView);
  }

  @Override
  public void onPageResume(View bannerView) {
    BannerHelper.resumeBanner(this, bannerView);
  }

  @Override
  public void loadContent(boolean toUpdate) {
    // toUpdate is ignored; every call reads and renders the whole file again.
    binding.markdownView.loadMarkdownFromFile(file);
  }

}
