/*
 * Hosts the PDF conversion screen. It inflates its layout, places a PdfConversionFragment in the
 * container, and wires the action text view to start that fragment's conversion. The same view is
 * enabled only while the sort callback reports at least one item. The banner hooks from
 * BaseActivity are forwarded to BannerHelper.
 */
package com.peldevio.bisns.txttopdf;

import com.peldevio.file.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.banner.BannerHelper;
import app.filelist2.SortChangeListener;
import listener.ClickListener;
import app.ui.BaseActivity;
import app.binding.LoadingBinding2;
import app.pdf2.PdfConversionFragment;

public class TxtToPdfActivity
        extends BaseActivity
        implements SortChangeListener {
    public LoadingBinding2 binding;

    /**
     * A null activity is ignored, so callers need no check of their own.
     */
    public static void start(final Activity activity) {
        if (activity == null) {
            return;
        }
        final Intent intent = new Intent(activity, TxtToPdfActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.txt_to_pdf_activity;
    }

    @Override
    public void hideCsjBannerView(final View prime) {
        BannerHelper.hideBanner(this, prime);
    }

    @Override
    public void hideHwBannerView(final View prime) {
        BannerHelper.onPause(this, prime);
    }

    @Override
    public String getPageName() {
        return "ac_txt_to_pdf";
    }

    @Override
    public boolean shouldTrackStartup() {
        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the click listener and onSortChanged touch
        // binding.textView.
        binding = LoadingBinding2.bind(findViewById(R.id.root_layout));

        final PdfConversionFragment fragment = new PdfConversionFragment();
        final FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.fragment_container, fragment);
        fm.commit();

        // The listener captures the fragment created in this method, so clicks go to the instance
        // committed here.
        binding.textView.setOnClickListener(
                new ClickListener() {

                    @Override
                    public void onViewClick(final View v) {
                        fragment.startConversion();
                    }

                });
    }

    @Override
    public void onPageDestroy(final View prime) {
        BannerHelper.destroyBanner(this, prime);
    }

    @Override
    public void onPagePause(final View prime) {
        BannerHelper.pauseBanner(this, prime);
    }

    @Override
    public void onPageResume(final View prime) {
        BannerHelper.resumeBanner(this, prime);
    }

    /**
     * For example, a totalCount of 0 disables the action view, and any count above zero, such as
     * 3, enables it.
     */
    @Override
    public void onSortChanged(final int totalCount) {
        binding.textView.setEnabled(totalCount > 0);
    }

}
