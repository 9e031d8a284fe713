/*
 * Compound view inflated from trans_status that shows one transfer state: a progress bar, a
 * completed mark or a failed mark; each method leaves exactly one of the three visible.
 */
package com.peldevio.bisns.p2p.sender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevio.bisns.R;

import com.peldevio.bisns.p2p.sender.TransStatusBinding;

public class TransStatusView extends FrameLayout {
    public TransStatusBinding binding;

    public TransStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated into this view with attach true, so the binding is bound with this view as
        // root.
        LayoutInflater.from(context).inflate(R.layout.trans_status, this, true);
        binding = TransStatusBinding.bind(this);
    }

    /**
     * The value goes to the bar unchanged, and calling this after showCompleted or showFailed
     * brings the bar back.
     */
    public void setProgress(int progress) {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.completedView.setVisibility(View.GONE);
        binding.failedView.setVisibility(View.GONE);
        binding.progressBar.setProgress(progress);
    }

    public void showFailed() {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        binding.completedView.setVisibility(View.GONE);
        binding.failedView.setVisibility(View.VISIBLE);
    }

    public void showCompleted() {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        binding.completedView.setVisibility(View.VISIBLE);
        binding.failedView.setVisibility(View.GONE);
    }

}
